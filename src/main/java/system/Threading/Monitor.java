package system.Threading;

import java.util.Vector;

import system.Objectpeer;
import system.TimeSpan;

public final class Monitor extends Objectpeer
{

	public Monitor()
	{
	}

	/**
	 * Ownership means membership in lockobj, not holding obj's Java monitor. A second Enter on the
	 * same object blocks even from the same thread.
	 */
	public static void Enter(Object obj)
	{
		boolean wait = true;
		while(wait)
		{
			synchronized(obj)
			{
				// Vector.contains uses equals, so two distinct but equal objects share one lock
				// entry.
				if(lockobj.contains(obj))
				{
					try
					{
						// Releases obj's monitor while blocked. Exit's notifyAll wakes it, and the
						// loop checks lockobj again.
						obj.wait();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				} else
				{
					lockobj.addElement(obj);
					wait = false;
				}
			}
		}
	}

	/**
	 * notifyAll wakes every Enter waiter, and only the first to recheck lockobj takes the lock.
	 */
	public static void Exit(Object obj)
	{
		synchronized(obj)
		{
			try {
				lockobj.remove(obj);
				obj.notifyAll();
			}
			catch(Exception e){e.printStackTrace();}
		}
	}

	/**
	 * Acts only on an Objectpeer whose lock flag is set, and only when the caller is the one
	 * static owner shared by all objects. Otherwise it does nothing.
	 */
	public static void Pulse(Object obj)
	{
		if(obj instanceof Objectpeer) {
			synchronized(obj)
			{
				try
				{
					if(((Objectpeer)obj).lock && Monitor.owner == Thread.currentThread())
					{
						obj.notify();
					}
				}
				catch(Exception e)
				{
				}
			}
		}
	}

	public static void PulseAll(Object obj)
	{
		if(obj instanceof Objectpeer) {
			synchronized(obj)
			{
				try
				{
					if(((Objectpeer)obj).lock && Monitor.owner == Thread.currentThread())
					{
						obj.notifyAll();
					}
				}
				catch(Exception e)
				{
				}
			}
		}
	}

	public static boolean Wait(Object obj)
	{
		if(obj instanceof Objectpeer) {
			// The lock flag is cleared before blocking. After waking, the thread re-enters through
			// Enter, and it returns true even if the wait timed out.
			if(((Objectpeer)obj).lock && Monitor.owner == Thread.currentThread())
			{
				((Objectpeer)obj).lock = false;
				synchronized(obj)
				{
					try
					{
						obj.wait();
					}
					catch(Exception e){}
				}
				Monitor.Enter(obj);
				return true;
			} else
			{
				return false;
			}
		} else
		{
			return false;
		}
	}

	public static boolean Wait(Object obj, TimeSpan timeout)
	{
		return Wait(obj, (int) timeout.get_TotalMilliseconds());
	}

	public static boolean Wait(Object obj, int millisecondsTimeout)
	{
		if(obj instanceof Objectpeer) {
			if(((Objectpeer)obj).lock && Monitor.owner == Thread.currentThread())
			{
				((Objectpeer)obj).lock = false;
				synchronized(obj)
				{
					try
					{
						obj.wait(millisecondsTimeout);
					}
					catch(Exception e){}
				}
				Monitor.Enter(obj);
				return true;
			} else
			{
				return false;
			}
		} else
		{
			return false;
		}
	}

	public static boolean Wait(Object obj, TimeSpan timeout, boolean exitContext)
	{
		return Wait(obj, timeout);
	}

	public static boolean Wait(Object obj, int millisecondsTimeout, boolean exitContext)
	{
		return Wait(obj, millisecondsTimeout);
	}

	/**
	 * Uses the Objectpeer lock flag, separate from lockobj. When already locked, it returns true
	 * only for the recorded owner and does not count re-entries.
	 */
	public static boolean TryEnter(Object obj)
	{
		if(obj instanceof Objectpeer) {
			if(((Objectpeer)obj).lock)
			{
				return Monitor.owner == Thread.currentThread();
			} else
			{
				Monitor.owner = Thread.currentThread();
				((Objectpeer)obj).lock = true;
				return true;
			}
		} else
		{
			return false;
		}
	}

	public static boolean TryEnter(Object obj, TimeSpan timeout)
	{
		return TryEnter(obj, (int)timeout.get_TotalMilliseconds());
	}

	public static boolean TryEnter(Object obj, int millisecondsTimeout)
	{
		if(obj instanceof Objectpeer) {
			try
			{
				Objectpeer pobj = (Objectpeer)obj;
				// Polls every 10 ms. For example, 35 gives c = 3, which means four checks and
				// about 40 ms. A timeout of 0 or less checks once.
				int c = millisecondsTimeout/10;
				do
				{
					if(!pobj.lock)
					{
						pobj.lock = true;
						return true;
					}
					Thread.sleep(10L);
				} while(c-- > 0);
			}
			catch(Exception exception) { }
			return false;
		} else
		{
			return false;
		}
	}

	static Thread owner;
	static Vector lockobj = new Vector(30);
	public static final String AN_iNET = "mscorlib";

}
