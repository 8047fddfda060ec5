/*
 * Waits on a handle and calls the callback with the state and a timed-out flag. When
 * _executeOnlyOnce is false, it repeats forever.
 */
package system.Threading;

class _RSimpleProcess implements Runnable {
	private WaitHandle _waitObject;
	private WaitOrTimerCallback _callBack;
	private Object _state;
	private int _millisecondsTimeOutInterval;
	boolean _executeOnlyOnce;

	_RSimpleProcess(WaitHandle waitObject, WaitOrTimerCallback callBack,
			Object state, int millisecondsTimeOutInterval, boolean executeOnlyOnce) {
		_waitObject = waitObject;
		_callBack = callBack;
		_state = state;
		_millisecondsTimeOutInterval = millisecondsTimeOutInterval;
		_executeOnlyOnce = executeOnlyOnce;
	}

	public void run() {
		while (true) {
			// A false result from WaitOne within the interval counts as a timeout and is passed to
			// the callback as true.
			boolean isTimedOut = !_waitObject.WaitOne(
					_millisecondsTimeOutInterval, true);
			_callBack.Invoke(_state, isTimedOut);
			if (_executeOnlyOnce)
				break;
		}
	}
}
