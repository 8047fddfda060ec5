/*
 * Decides whether each incoming socket request runs now, waits, or is rejected.
 * GetRequestToExecute compares free thread pool threads with two thresholds, queues requests in a
 * local or an external queue, and rejects once _count reaches _queueLimit. Queued requests are
 * served by thread pool work items running WorkItemCallback, and no new item is scheduled while
 * two or more are outstanding. Local requests are dequeued before external ones. Drain stops
 * scheduling and rejects whatever remains.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.Queue;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Threading.Interlocked;
import system.Threading.Monitor;
import system.Threading.ThreadPool;
import system.Threading.WaitCallback;
import system.Threading.thread;

import utils.ByrefPtr;

public class RequestQueue extends Objectpeer
{
	public static final String AN_iNET="system.runtime.remoting";
	public Queue _localQueue;
	public Queue _externQueue;
	public int _queueLimit;
	public int _minExternFreeThreads;
	public int _minLocalFreeThreads;
	/**
	 * Total queued across both queues; changed only inside the monitor.
	 */
	public int _count;
	public WaitCallback _workItemCallback;
	/**
	 * Work items queued to the thread pool whose WorkItemCallback has not yet started; Drain waits
	 * for this to reach zero.
	 */
	public int _workItemCount;
	public boolean _draining;
	public static int _workItemLimit;
	static Class objectClass;
	public static boolean IsLocal(SocketHandler sh)
	{
		return sh.IsLocal();
	}
	public void QueueRequest(SocketHandler sh, boolean isLocal)
	{
		RequestQueue requestQue=null;
		requestQue=this;
		Monitor.Enter(this);
		Throwable failure;
		try
		{
			if(isLocal)
			{
				_localQueue.Enqueue(sh);
			}
			else
			{
				_externQueue.Enqueue(sh);
			}
			_count++;
		}
		catch(Throwable ex)
		{
			// The monitor is released on the failure path too, and the throwable is rethrown
			// unchanged.
			failure=ex;
			Monitor.Exit(requestQue);
			throw rethrow(failure);
		}
		Monitor.Exit(requestQue);
	}
	public SocketHandler DequeueRequest(boolean localOnly)
	{
		Object obj=null;
		RequestQueue requestQue=null;
		SocketHandler handler;
		{
			obj=null;
			// _count is read before locking, so an empty backlog returns null without taking the
			// monitor; inside the lock the local queue is tried first, and the external queue only
			// when localOnly is false.
			if(_count>0)
			{
				requestQue=this;
				Monitor.Enter(this);
				try
				{
					if(_localQueue.get_Count()>0)
					{
						obj=_localQueue.Dequeue();
						_count--;
					}
					else
					{
						if(!localOnly)
						{
							if(_externQueue.get_Count()>0)
							{
								obj=_externQueue.Dequeue();
								_count--;
							}
						}
					}
					handler=(SocketHandler)obj;
				}
				catch(Throwable ex)
				{
					Throwable failure;
					failure=ex;
					Monitor.Exit(requestQue);
					throw rethrow(failure);
				}
				Monitor.Exit(requestQue);
				return handler;
			}
			else
			{
				return (SocketHandler)obj;
			}
		}
	}
	public RequestQueue(int minExternFreeThreads, int minLocalFreeThreads, int queueLimit)
	{
		super();
		_localQueue=new Queue();
		_externQueue=new Queue();
		_minExternFreeThreads=minExternFreeThreads;
		_minLocalFreeThreads=minLocalFreeThreads;
		_queueLimit=queueLimit;
		// The callback is bound by reflection to WorkItemCallback(Object); the java.lang.Object
		// class is looked up once and cached in objectClass.
		Class[] paramTypes=new Class[]{objectClass==null?(objectClass=classForName("java.lang.Object")):objectClass};
		_workItemCallback=new WaitCallback(this, MethodInfo.GetMethodInfo(this.getClass(), "WorkItemCallback",
				paramTypes));
	}
	public void ProcessNextRequest(SocketHandler sh)
	{
		sh=GetRequestToExecute(sh);
		// A null result means the request was queued or rejected, so nothing runs here.
		if(sh==null)
		{
		
		}
		else
		{
			sh.ProcessRequestNow();
		}
	}
	public SocketHandler GetRequestToExecute(SocketHandler sh)
	{
		int minThreads=0;
		int workerThreads=0;
		int completionThreads=0;
		int freeThreads=0;
		boolean isLocal=false;
		ByrefPtr workerRef=new ByrefPtr(workerThreads);
		ByrefPtr completionRef=new ByrefPtr(completionThreads);
		ThreadPool.GetAvailableThreads(workerThreads, workerRef, completionThreads, completionRef);
		workerThreads=(int)workerRef.value;
		completionThreads=(int)completionRef.value;
		// Free threads is the smaller of available worker and completion threads; for example, 30
		// workers and 12 completion threads give 12.
		minThreads=((completionThreads<=workerThreads)?completionThreads:workerThreads);
		freeThreads=minThreads;
		// With no backlog, any request runs at once if free threads reach _minExternFreeThreads; a
		// local request gets a second check against _minLocalFreeThreads.
		if(freeThreads>=_minExternFreeThreads&&_count==0)
		{
			return sh;
		}
		isLocal=IsLocal(sh);
		if(isLocal&&freeThreads>=_minLocalFreeThreads&&_count==0)
		{
			return sh;
		}
		else
		{
			// For example, with _queueLimit 100 and 100 already queued, the request is rejected
			// and null returned.
			if(_count>=_queueLimit)
			{
				sh.RejectRequestNowSinceServerIsBusy();
				return null;
			}
			else
			{
				// Queued requests keep their order, so with enough threads the oldest eligible
				// request is dequeued and returned, which may be a different handler than sh.
				QueueRequest(sh, isLocal);
				if(freeThreads>=_minExternFreeThreads)
				{
					sh=DequeueRequest(false);
					return sh;
				}
				else
				{
					if(freeThreads>=_minLocalFreeThreads)
					{
						sh=DequeueRequest(true);
						return sh;
					}
					else
					{
						// With too few threads nothing runs on the caller's thread, and a work
						// item may be scheduled to serve the backlog later.
						sh=null;
						ScheduleMoreWorkIfNeeded();
						return sh;
					}
				}
			}
		}
	}
	public void ScheduleMoreWorkIfNeeded()
	{
		// No work item is queued while draining, when nothing is queued, or when two or more are
		// already outstanding.
		if(_draining)
		{
		
		}
		else
		{
			if(_count==0)
			{
			
			}
			else
			{
				if(_workItemCount>=2)
				{
				
				}
				else
				{
					synchronized(this)
					{
						ByrefPtr countRef=new ByrefPtr(_workItemCount);
						// The increment goes through a ByrefPtr, and the result is copied back to
						// the field inside the synchronized block.
						Interlocked.Increment(_workItemCount, countRef);
						_workItemCount=(int)countRef.value;
					}
					ThreadPool.QueueUserWorkItem(_workItemCallback);
				}
			}
		}
	}
	public boolean get_IsEmpty()
	{
		return _count==0;
	}
	public void WorkItemCallback(Object state)
	{
		boolean processed=false;
		int workerThreads=0;
		int completionThreads=0;
		SocketHandler sockHandle=null;
		synchronized(this)
		{
			ByrefPtr countRef=new ByrefPtr(_workItemCount);
			// The pending count drops as soon as the callback starts, before any dequeue.
			Interlocked.Decrement(_workItemCount, countRef);
			_workItemCount=(int)countRef.value;
		}
		if(_draining)
		{
		
		}
		else
		{
			if(_count==0)
			{
			
			}
			else
			{
				ByrefPtr workerRef=new ByrefPtr(workerThreads);
				ByrefPtr completionRef=new ByrefPtr(completionThreads);
				ThreadPool.GetAvailableThreads(workerThreads, workerRef, completionThreads, completionRef);
				workerThreads=(int)workerRef.value;
				completionThreads=(int)completionRef.value;
				processed=false;
				// Only worker threads are checked here, and below _minExternFreeThreads only local
				// requests are taken; for example, with thresholds 8 and 4 and 6 free workers,
				// only the local queue is tried.
				if(workerThreads>=_minLocalFreeThreads)
				{
					sockHandle=DequeueRequest(workerThreads<_minExternFreeThreads);
					if(sockHandle!=null)
					{
						sockHandle.ProcessRequestNow();
						processed=true;
					}
				}
				if(processed)
				{
				
				}
				else
				{
					// If nothing ran, another work item may be scheduled to retry while a backlog
					// remains.
					ScheduleMoreWorkIfNeeded();
				}
			}
		}
	}
	public void Drain()
	{
		SocketHandler sockHandle=null;
		// Setting _draining first stops new work items from being scheduled; the loop then polls
		// every 100 ms until the pending ones have started.
		_draining=true;
		while(_workItemCount>0)
		{
			thread.Sleep(100);
		}
		if(_count==0)
		{
		
		}
		else
		{
			while(true)
			{
				sockHandle=DequeueRequest(false);
				if(sockHandle==null)
				{
					break;
				}
				// Each remaining request, local or external, is rejected until both queues are
				// empty.
				sockHandle.RejectRequestNowSinceServerIsBusy();
			}
		}
	}
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// A missing class surfaces as an unchecked NoClassDefFoundError carrying the original
			// message.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	// Rethrows any throwable without declaring it as a checked exception.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
