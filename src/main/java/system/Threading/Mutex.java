/*
 * Reentrant mutex kept in an owner thread and a hold count guarded by the object's monitor.
 * WaitOne either re-enters for the owner or waits until the count is zero, then takes ownership.
 * ReleaseMutex is allowed only for the owner; the last release clears ownership and wakes one
 * waiter.
 */
package system.Threading;

import system.ApplicationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.TimeSpan;

import utils.ByrefPtr;

public class Mutex extends WaitHandle
{

	public Mutex(boolean initiallyOwned, String name)
	{
		this(initiallyOwned, name, false, null);
	}

	public Mutex(boolean initiallyOwned)
	{
		this(initiallyOwned, null, false, null);
	}

	public Mutex()
	{
		this(false, null, false, null);
	}

	public Mutex(TransparentProxy value) {
		super(value);
	}
	/**
	 * With initiallyOwned, the constructing thread becomes owner with a count of 1 and must
	 * release once before others can enter.
	 */
	public Mutex(boolean initiallyOwned, String name, boolean gotOwnership, ByrefPtr value)
	{
		InitiallyOwned = false;
		lock = 0;
		owner = null;
		InitiallyOwned = initiallyOwned;
		Name = name;
		gotOwnership = initiallyOwned;
		if(initiallyOwned) {
			lock++;
			owner = Thread.currentThread();
		}
	}

	public synchronized boolean WaitOne()
	{
		try
		{
			// Re-entry only raises the count, so each WaitOne needs its own ReleaseMutex; e.g. two
			// WaitOne calls need two releases before another thread gets in.
			if(Thread.currentThread() == owner)
			{
				lock++;
				return true;
			}
			while(lock > 0) {
				this.wait();
			}
			lock++;
			owner = Thread.currentThread();
			return true;
		}
		catch(Exception e){}
		return false;
	}

	public synchronized boolean WaitOne(int millisecondsTimeout, boolean exitContext)
	{
		try
		{
			if(Thread.currentThread() == owner)
			{
				lock++;
				return true;
			}
			// A positive timeout waits once; if the mutex is still held after that wake, the
			// method returns false.
			if(lock > 0) {
				if(millisecondsTimeout < 0) {
					while(lock > 0)
						this.wait();
				} else if(millisecondsTimeout > 0) {
					this.wait(millisecondsTimeout);
				}
			}
			if(lock != 0)
				return false;
			lock++;
			owner = Thread.currentThread();
			return true;
		}
		catch(Exception e){}
		return false;
	}

	public synchronized boolean WaitOne(TimeSpan timeout, boolean exitContext)
	{
		return WaitOne((int) timeout.get_TotalMilliseconds(), exitContext);
	}

	public synchronized void ReleaseMutex()
	{
		// A call from any thread other than the owner throws ApplicationException, including when
		// the mutex has no owner.
		if(Thread.currentThread() != owner)
			throw new ApplicationException("Attempt to release mutex not owned by caller.");
		if(lock > 0)
		{
			lock--;
			if(lock == 0)
			{
				owner = null;
				// notify wakes one waiter, which rechecks the count before taking ownership.
				this.notify();
			}
		}
	}

	public String ToString()
	{
		return "System.Threading.Mutex";
	}

	private boolean InitiallyOwned;
	private String Name;
	private int lock;
	private Thread owner;
	public static final String AN_iNET = "mscorlib";
}
