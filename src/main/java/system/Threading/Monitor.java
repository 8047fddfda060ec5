package system.Threading;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import system.Objectpeer;
import system.TimeSpan;

public final class Monitor extends Objectpeer
{

	public Monitor()
	{
	}

	/**
	 * Ownership is an entry in lockobj, keyed by the object's identity, holding the owning thread
	 * and how many times it entered. The owner may enter again; any other thread waits until the
	 * owner's last Exit.
	 */
	public static void Enter(Object obj)
	{
		synchronized(obj)
		{
			Thread me = Thread.currentThread();
			while(true)
			{
				Object[] entry = (Object[]) lockobj.get(obj);
				if(entry == null)
				{
					lockobj.put(obj, new Object[] {me, new int[] {1}});
					return;
				}
				if(entry[0] == me)
				{
					((int[]) entry[1])[0]++;
					return;
				}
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
			}
		}
	}

	/**
	 * The owner's last Exit frees the object; notifyAll wakes every Enter waiter, and only the
	 * first to recheck lockobj takes the lock.
	 */
	public static void Exit(Object obj)
	{
		synchronized(obj)
		{
			try {
				Object[] entry = (Object[]) lockobj.get(obj);
				if(entry != null && entry[0] == Thread.currentThread() && --((int[]) entry[1])[0] > 0)
					return;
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
	static Map lockobj = Collections.synchronizedMap(new IdentityHashMap(30));
	public static final String AN_iNET = "mscorlib";

}
