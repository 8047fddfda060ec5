/*
 * Single-waiter event built on the object's own monitor: Set raises the signaled flag and wakes
 * every thread blocked in WaitOne, and a successful WaitOne clears the flag again. At most one
 * waiter gets through per Set, and Reset clears a pending signal. Close marks the event closed so
 * later waits throw.
 */
package system.Threading;

import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.TimeSpan;
import system.exception;

public class AutoResetEvent extends WaitHandle
{
    public AutoResetEvent(boolean initialState)
    {
    	signaled=initialState;
    }
    public AutoResetEvent()
    {
    	
    }
    public AutoResetEvent(TransparentProxy rp) {
		super(rp);
	}

    public synchronized boolean Reset()
    {
    	signaled=false;
    	return true;
    }
    public synchronized boolean Set()
    {
    	try
    	{
    	signaled=true;
    	notifyAll();
    	return true;
    	}
    	catch(Exception e){}
    	return false;
    }
    /**
     * When several threads are woken by one notifyAll, only the first to reacquire the monitor
     * finds signaled still true and clears it; the rest return false rather than waiting again.
     */
    public synchronized boolean WaitOne()
    {
    	if(closed)throw new exception();
    	if (signaled) {signaled=false;return true;}
    	try
    	{
    		wait();
    	}
    	catch(Exception e){}
    	if (signaled) {signaled=false; return true;}
    	return false;
    }
    public synchronized boolean WaitOne(int millisecondsTimeout, boolean exitContext)
    {
    	if(closed)throw new exception();
    	if (signaled) {signaled=false;return true;}
    	try
    	{
    		// A negative timeout waits with no limit, zero only checks the current flag, and a
    		// positive value waits at most that many milliseconds.
    		if(millisecondsTimeout < 0)
    			wait();
    		else if(millisecondsTimeout > 0)
    			wait(millisecondsTimeout);
    	}
    	catch(Exception e){}
    	if (signaled) {signaled=false; return true;}
    	return false;
    }
    public synchronized boolean WaitOne(TimeSpan timeout, boolean exitContext)
    {
    	// The TimeSpan is truncated to whole milliseconds, so 1.5 seconds becomes a 1500 ms wait.
    	return this.WaitOne((int) timeout.get_TotalMilliseconds(), exitContext);
    }
    public void Close()
    {
    	// Setting closed first makes every later WaitOne throw before it checks the flag.
    	closed = true;
    	Finalize();
    }
    protected boolean signaled;
    protected boolean closed = false;
    public static final String AN_iNET = "mscorlib";

}
