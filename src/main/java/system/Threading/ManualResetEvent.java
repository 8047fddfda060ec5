/*
 * Event built on the object's monitor whose signal stays raised after a wait succeeds. Set wakes
 * all waiters and each sees the flag still set, until Reset clears it.
 */
package system.Threading;

import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.TimeSpan;
import system.exception;

public class ManualResetEvent
extends WaitHandle
{

	public ManualResetEvent(boolean initialState)
	{
		signaled = initialState;
	}
    public ManualResetEvent()
    {
    	
    }
	public ManualResetEvent(TransparentProxy rp) {
		super(rp);
	}

	public synchronized boolean Reset()
	{
		signaled = false;
		return true;
	}

	public synchronized boolean Set()
	{
		try
		{
			signaled = true;
			notifyAll();
			return true;
		}
		catch(Exception e) { }
		return false;
	}

	public synchronized boolean WaitOne()
	{
		if(closed)
			throw new exception();
		if(signaled)
			return true;
		try
		{
			wait();
		}
		catch(Exception exception) { }
		// Returns the flag after waking, so a wake without a Set (such as an interrupt) reports
		// false.
		return signaled;
	}

	public synchronized boolean WaitOne(int millisecondsTimeout, boolean exitContext)
	{
		if(closed)
			throw new exception();
		if(signaled) {
			return true;
		}
		try
		{
			// A negative timeout waits with no limit, zero only checks the flag, and a positive
			// value waits at most that many milliseconds before the flag is reported.
			if(millisecondsTimeout < 0)
				wait();
			else if(millisecondsTimeout > 0)
				wait(millisecondsTimeout);
		}
		catch(Exception exception) { }
		return signaled;
	}

	public synchronized boolean WaitOne(TimeSpan timeout, boolean exitContext)
	{
		// The TimeSpan is truncated to whole milliseconds before the int overload runs.
		return WaitOne((int) timeout.get_TotalMilliseconds(), exitContext);
	}

	protected boolean signaled;
	protected boolean closed = false;
    public static final String AN_iNET = "mscorlib";
}
