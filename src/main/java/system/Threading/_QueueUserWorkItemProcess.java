/*
 * Queues one callback so that it runs on a free slot of the shared ThreadPool.threads array. The
 * constructor starts a daemon helper thread. That helper scans 25 slots for an empty or dead one,
 * starts the inner runner there and exits. When all 25 are busy, it rescans every 10 ms. The
 * runner reads the outer instance's callback, state and array flag.
 */
package system.Threading;

import java.lang.reflect.Array;

import system.AppDomain;
import system.Runtime.Remoting.Messaging.AsyncResult;
import system.Runtime.Remoting.RemotingServices;

class _QueueUserWorkItemProcess implements Runnable {
	private WaitCallback _callBack;
	private Object _state;
	private boolean _isArray = false;

	_QueueUserWorkItemProcess(WaitCallback callBack, Object state,
			boolean isArray) {
		_callBack = callBack;
		_state = state;
		_isArray = isArray;
		// Each thread started here is first registered under its hashCode with the current
		// AppDomain in RemotingServices.ThreadAndAppDomain.
		Thread t = new Thread(this);
		RemotingServices.ThreadAndAppDomain.put(new Integer(t.hashCode()),
				AppDomain.get_CurrentDomain());
		t.setDaemon(true);
		t.start();

	}

	/**
	 * This inner class hides the package-level _QSimpleProcess inside this file, so the
	 * no-argument construction in run creates this runner.
	 */
	class _QSimpleProcess implements Runnable {

		public void run() {
			try {
				if (_isArray) {
					int len = Array.getLength(_state);
					Object[] objs = new Object[len];
					for (int i = 0; i < len; i++) {
						objs[i] = Array.get(_state, i);
					}
					_callBack.resultval = _callBack.DynamicInvoke(objs);
				} else {
					_callBack.Invoke(_state);
				}
				// 将结果赋予AsyncResult和IsComplete
				if (_callBack.resultval != null) {
					((AsyncResult) _callBack.result).result = _callBack.resultval;
				}
				((AsyncResult) _callBack.result).set_IsCompleted(true);
			} catch (Exception e) {
				e.printStackTrace();
				if (_callBack.result instanceof AsyncResult) {
					((AsyncResult) _callBack.result).set_IsCompleted(true);
				}
			}
		}
	}

	public void run() {
		while (true) {
			for (int i = 0; i < 25; i++) {
				if (ThreadPool.threads[i] == null
						|| !ThreadPool.threads[i].isAlive()) {
					ThreadPool.threads[i] = new Thread(
							new _QSimpleProcess());
					RemotingServices.ThreadAndAppDomain.put(
							new Integer(ThreadPool.threads[i].hashCode()),
							AppDomain.get_CurrentDomain());
					ThreadPool.threads[i].setDaemon(true);
					ThreadPool.threads[i].start();
					return;
				}
			}
			try {
				Thread.sleep(10);
			} catch (Exception ee) {
			}
		}
	}
}
