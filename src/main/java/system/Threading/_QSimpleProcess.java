/*
 * Runs one queued callback and then reports completion through its AsyncResult and optional
 * AsyncCallback. An array state is spread into separate arguments for DynamicInvoke. Any other
 * state is passed whole to Invoke. A failure is printed, and completion is still marked so that
 * waiters are not left pending.
 */
package system.Threading;

import java.lang.reflect.Array;

import system.AsyncCallback;
import system.Runtime.Remoting.Messaging.AsyncResult;

class _QSimpleProcess implements Runnable {
	private WaitCallback _callBack;
	private Object _state;
	private boolean _isArray = false;
	private AsyncCallback _asycall;

	_QSimpleProcess(WaitCallback callBack, Object state, boolean isArray) {
		_callBack = callBack;
		_state = state;
		_isArray = isArray;
	}

	_QSimpleProcess(WaitCallback callBack, Object state, boolean isArray,
			AsyncCallback acb) {
		_callBack = callBack;
		_state = state;
		_isArray = isArray;
		_asycall = acb;
	}

	public void run() {
		try {
			if (_isArray) {
				// java.lang.reflect.Array also reads primitive arrays and boxes each element, so
				// int[]{1,2} becomes Object[]{1,2}.
				int len = Array.getLength(_state);
				Object[] objs = new Object[len];
				for (int i = 0; i < len; i++) {
					objs[i] = Array.get(_state, i);
				}
				_callBack.resultval = _callBack.DynamicInvoke(objs);
			} else {
				// The Invoke path produces no return value, so any value left over from an earlier
				// run is cleared before it could be copied into the AsyncResult.
				_callBack.resultval = null;
				_callBack.Invoke(_state);
			}
			// 争取在这里设置isComplete值
			if (_callBack.result != null) {
				((AsyncResult) _callBack.result).result = _callBack.resultval;
				((AsyncResult) _callBack.result).set_IsCompleted(true);
			}
			// The callback is invoked before the wait handle is set, so a thread blocked on the
			// handle wakes only after the callback has returned.
			if (_asycall != null) {
				_asycall.Invoke(_callBack.result);
				((ManualResetEvent) _callBack.result
						.get_AsyncWaitHandle_IAsyncResult()).Set();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (_callBack.result != null) {
				((AsyncResult) _callBack.result).set_IsCompleted(true);
			}
		}
	}
}
