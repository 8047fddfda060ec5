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
	 * Wakes the longest waiting Wait on obj, if the caller holds obj. The waiter takes the hold
	 * back once the caller's last Exit frees it.
	 */
	public static void Pulse(Object obj)
	{
		Pulse(obj, false);
	}

	public static void PulseAll(Object obj)
	{
		Pulse(obj, true);
	}

	private static void Pulse(Object obj, boolean all)
	{
		synchronized(obj)
		{
			Object[] entry = (Object[]) lockobj.get(obj);
			java.util.List queue = (java.util.List) waiters.get(obj);
			if(entry == null || entry[0] != Thread.currentThread() || queue == null)
				return;
			for(int i = 0; i < queue.size(); i++)
			{
				boolean[] pulsed = (boolean[]) queue.get(i);
				if(!pulsed[0])
				{
					pulsed[0] = true;
					if(!all)
						break;
				}
			}
			obj.notifyAll();
		}
	}

	public static boolean Wait(Object obj)
	{
		return Wait(obj, Timeout.Infinite);
	}

	public static boolean Wait(Object obj, TimeSpan timeout)
	{
		return Wait(obj, (int) timeout.get_TotalMilliseconds());
	}

	/**
	 * Gives up the caller's hold on obj, however many times it entered, until a Pulse or the
	 * timeout, then takes the hold back with the same count. False when the timeout ended the wait,
	 * or when the caller does not hold obj.
	 */
	public static boolean Wait(Object obj, int millisecondsTimeout)
	{
		synchronized(obj)
		{
			Object[] entry = (Object[]) lockobj.get(obj);
			if(entry == null || entry[0] != Thread.currentThread())
				return false;
			boolean[] pulsed = {false};
			java.util.List queue = (java.util.List) waiters.get(obj);
			if(queue == null)
				waiters.put(obj, queue = new java.util.ArrayList());
			queue.add(pulsed);
			lockobj.remove(obj);
			obj.notifyAll();
			long deadline = System.currentTimeMillis() + millisecondsTimeout;
			try
			{
				while(!pulsed[0])
				{
					long left = deadline - System.currentTimeMillis();
					if(millisecondsTimeout != Timeout.Infinite && left <= 0)
						break;
					obj.wait(millisecondsTimeout == Timeout.Infinite ? 0 : left);
				}
			}
			catch(InterruptedException e)
			{
				throw new ThreadInterruptedException();
			}
			finally
			{
				queue.remove(pulsed);
				if(queue.isEmpty())
					waiters.remove(obj);
				while(lockobj.get(obj) != null)
				{
					try
					{
						obj.wait();
					}
					catch(InterruptedException e) { }
				}
				lockobj.put(obj, entry);
			}
			return pulsed[0];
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
	 * Takes the same hold as Enter, when it is free or the caller's own, without waiting.
	 */
	public static boolean TryEnter(Object obj)
	{
		return TryEnter(obj, 0);
	}

	public static boolean TryEnter(Object obj, TimeSpan timeout)
	{
		return TryEnter(obj, (int)timeout.get_TotalMilliseconds());
	}

	/**
	 * Takes the same hold as Enter, waiting at most millisecondsTimeout (Timeout.Infinite: as long
	 * as it takes) for the owner's last Exit.
	 */
	public static boolean TryEnter(Object obj, int millisecondsTimeout)
	{
		synchronized(obj)
		{
			Thread me = Thread.currentThread();
			long deadline = System.currentTimeMillis() + millisecondsTimeout;
			while(true)
			{
				Object[] entry = (Object[]) lockobj.get(obj);
				if(entry == null)
				{
					lockobj.put(obj, new Object[] {me, new int[] {1}});
					return true;
				}
				if(entry[0] == me)
				{
					((int[]) entry[1])[0]++;
					return true;
				}
				long left = deadline - System.currentTimeMillis();
				if(millisecondsTimeout != Timeout.Infinite && left <= 0)
					return false;
				try
				{
					obj.wait(millisecondsTimeout == Timeout.Infinite ? 0 : left);
				}
				catch(InterruptedException e)
				{
					throw new ThreadInterruptedException();
				}
			}
		}
	}

	static Map lockobj = Collections.synchronizedMap(new IdentityHashMap(30));
	/** Per object, the Waits on it in the order they began: each a flag its Pulse sets. */
	static Map waiters = Collections.synchronizedMap(new IdentityHashMap());
	public static final String AN_iNET = "mscorlib";

}
