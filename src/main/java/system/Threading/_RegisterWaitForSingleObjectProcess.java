/*
 * Registers a callback that runs whenever a wait handle is signalled or its timeout expires. Like
 * the queue-item variant, the constructor starts a daemon helper. That helper places the inner
 * waiting loop on the first empty or dead slot among 25 in ThreadPool.threads, polling every 10 ms
 * while all slots are busy. The inner loop reads this instance's handle, interval, state and
 * once-only flag.
 */
package system.Threading;

import system.AppDomain;
import system.Runtime.Remoting.RemotingServices;

class _RegisterWaitForSingleObjectProcess implements Runnable {
	private WaitHandle _waitObject;
	private WaitOrTimerCallback _callBack;
	private Object _state;
	private int _millisecondsTimeOutInterval;
	boolean _executeOnlyOnce;

	_RegisterWaitForSingleObjectProcess(WaitHandle waitObject,
			WaitOrTimerCallback callBack, Object state,
			int millisecondsTimeOutInterval, boolean executeOnlyOnce) {
		_waitObject = waitObject;
		_callBack = callBack;
		_state = state;
		_millisecondsTimeOutInterval = millisecondsTimeOutInterval;
		_executeOnlyOnce = executeOnlyOnce;
		Thread t = new Thread(this);
		RemotingServices.ThreadAndAppDomain.put(new Integer(t.hashCode()),
				AppDomain.get_CurrentDomain());
		t.setDaemon(true);
		t.start();

	}

	/**
	 * This inner class hides the package-level _RSimpleProcess here, so the construction in run
	 * uses this inner class.
	 */
	class _RSimpleProcess implements Runnable {

		public void run() {
			while (true) {
				boolean isTimedOut = !_waitObject.WaitOne(
						_millisecondsTimeOutInterval, true);
				_callBack.Invoke(_state, isTimedOut);
				if (_executeOnlyOnce)
					break;
			}
		}
	}

	public void run() {
		while (true) {
			for (int i = 0; i < 25; i++) {
				if (ThreadPool.threads[i] == null
						|| !ThreadPool.threads[i].isAlive()) {
					ThreadPool.threads[i] = new Thread(
							new _RSimpleProcess());
					RemotingServices.ThreadAndAppDomain.put(
							new Integer(ThreadPool.threads[i].hashCode()),
							AppDomain.get_CurrentDomain());
					ThreadPool.threads[i].setDaemon(true);
					ThreadPool.threads[i].start();
					// Returning after one slot is filled ends the helper thread, so each
					// registration occupies at most one pool slot.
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
