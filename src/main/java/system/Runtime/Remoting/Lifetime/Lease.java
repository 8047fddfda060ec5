/*
 * Manages the lifetime of a remoted object. A lease holds an absolute expiry time, pushes it later
 * on renewals and on calls, and, once expiry is found to have passed, asks registered sponsors one
 * at a time for more time before it cancels itself and disconnects the managed object. The
 * constructor leaves the lease Initial, and ActivateLease sets the first expiry and hands the
 * lease to the shared LeaseManager; the timing setters work only while the lease is Initial.
 * Sponsors live in sponsorTable keyed by a sponsor id, and ProcessNextSponsor, SponsorCall,
 * SponsorCallback and SponsorTimeout pass control among themselves until one sponsor renews or
 * none is left. Register, Unregister and SponsorTimeout lock the lease first and sponsorTable
 * second.
 */
package system.Runtime.Remoting.Lifetime;

import java.lang.reflect.Method;
import java.util.HashMap;

import system.AsyncCallback;
import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.DateTime;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MarshalByRefObject;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Messaging.AsyncResult;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Runtime.Remoting.Proxies.RemotingProxy;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Threading.Monitor;
import system.Threading.ThreadPool;
import system.Threading.WaitCallback;
import system.Threading.thread;
import system.TimeSpan;
import system.Type;
import system.environment;
import system.exception;
import system.string;

/**
 * Most ILease members come in pairs, where the *_ILease form only forwards to the plain method, so
 * behaviour lives in the plain one.
 */
public class Lease extends MarshalByRefObject implements ILease
{
	public static final String AN_iNET = "mscorlib";

	/**
	 * Delegate over a sponsor's Renewal_ISponsor method, so that SponsorCall can start the renewal
	 * request asynchronously and SponsorCallback can collect its TimeSpan.
	 */
	public class AsyncRenewal extends MulticastDelegate
	{	
		public static final String AN_iNET = "mscorlib";

		public AsyncRenewal(Object object, MethodInfo method)
		{
			super(object, method);
		}

		/**
		 * Synchronous path through DynamicInvoke; the result is cast to TimeSpan, so a target that
		 * returns anything else raises ClassCastException here.
		 */
		public TimeSpan Invoke(ILease lease)
		{
			Object result = null;
			Object[] InvokeMethodParams = {lease};

			result = DynamicInvoke(InvokeMethodParams);
			return (TimeSpan) result;
		}

		/**
		 * Finds this class's Invoke(ILease) by reflection and gives it, with the lease, callback
		 * and state, to DelegateHelper, whose IAsyncResult later feeds EndInvoke.
		 */
		public IAsyncResult BeginInvoke(ILease lease, AsyncCallback callback, Object asyncState)
		{
			Object[] InvokeMethodParams = {lease, callback, asyncState};
			try
			{
				// look up 'Invoke' by its name and parameter types
				Method method = AsyncRenewal.this.getClass().getMethod(
						"Invoke", 
						iLeaseClass == null? 
								(iLeaseClass = classForName("system.Runtime.Remoting.Lifetime.ILease")):
								iLeaseClass);
				return DelegateHelper.BeginInvoke(this, new MethodInfo(method), InvokeMethodParams);
			}
			catch (NoSuchMethodException e)
			{
				throw new MissingMethodException("There is no such method.");
			}
		}

		/**
		 * Returns the sponsor's answer; an exception from the sponsor surfaces here, and
		 * SponsorCallback catches it to drop that sponsor.
		 */
		public TimeSpan EndInvoke(IAsyncResult IAsyncResult)
		{
			Object result = null;
			result = DelegateHelper.EndInvoke(this, IAsyncResult);

			return (TimeSpan) result;
		}
	}

	public int id;

	/**
	 * Absolute expiry time, first set by ActivateLease and afterwards moved only forward, by
	 * AddTime.
	 */
	public DateTime leaseTime = new DateTime();

	public TimeSpan initialLeaseTime = new TimeSpan();

	public TimeSpan renewOnCallTime = new TimeSpan();

	public TimeSpan sponsorshipTimeout = new TimeSpan();

	public boolean isInfinite;

	/**
	 * Maps each sponsor id to its SponsorStateInfo; the table object also serves as the lock for
	 * every read or write of sponsor state.
	 */
	public hashtable sponsorTable;

	/**
	 * Hash code of the thread that is running SponsorCall, reset to 0 when the call is issued or
	 * fails; SponsorCallback compares against it to detect being run on that same thread.
	 */
	public int sponsorCallThread;

	public LeaseManager leaseManager;

	public MarshalByRefObject managedObject;

	public LeaseState state = new LeaseState();

	/**
	 * Shared counter for ids; the constructor increments it directly, while GetNextId increments
	 * it under a monitor.
	 */
	public static int nextId = 0;

	/**
	 * We use a hashtable to cache sponsorId, 
	 * to avoid creating RemotingProxy for the same sponsor too many times.
	 */
	private static HashMap cacheSponsorId = new HashMap();

	public Lease()
	{
	}

	public Lease(TransparentProxy proxy)
	{
		super(proxy);
	}

	/**
	 * Stores the timing values and managed object, takes the shared LeaseManager and starts
	 * Initial; leaseTime keeps its default value until ActivateLease runs.
	 */
	public Lease(TimeSpan initialLeaseTime, TimeSpan renewOnCallTime, 
			TimeSpan sponsorshipTimeout, MarshalByRefObject mbr)
	{
		id = 0;
		isInfinite = false;

		id = nextId++;

		this.renewOnCallTime = renewOnCallTime;
		this.sponsorshipTimeout = sponsorshipTimeout;
		this.initialLeaseTime = initialLeaseTime;
		managedObject = mbr;

		leaseManager = LeaseManager.GetLeaseManager();
		sponsorTable = new hashtable(10);

		state = LeaseState.Initial;
	}

	/**
	 * Expiry becomes now plus initialLeaseTime, e.g. 5 minutes at 10:00 gives 10:05, and the lease
	 * is marked Active before being passed to the lease manager.
	 */
	public void ActivateLease()
	{
		DateTime now = new DateTime();

		now = DateTime.get_Now();

		leaseTime = now.Add(initialLeaseTime);
		state = LeaseState.Active;
		leaseManager.ActivateLease(this);
	}

	/**
	 * Returns the current nextId and then increments it, holding a monitor on the Type object
	 * found by name.
	 */
	public int GetNextId()
	{
		int ret = 0;

		Type obj = null;
		obj = Type.GetType("System.Runtime.Remoting.Lifetime.Lease,"+AN_iNET, null);
		Monitor.Enter(obj);
		try
		{
			ret = nextId++;
		}
		finally
		{
			Monitor.Exit(obj);
		}

		return ret;
	}

	public int GetId()
	{
		return id;
	}

	public Object InitializeLifetimeService()
	{
		return null;
	}

	public TimeSpan get_RenewOnCallTime()
	{
		return renewOnCallTime;
	}

	public TimeSpan get_RenewOnCallTime_ILease()
	{
		return this.get_RenewOnCallTime();
	}

	/**
	 * In any other state it throws a RemotingException whose message includes the current state.
	 */
	public void set_RenewOnCallTime(TimeSpan value)
	{
		// Only allowed while the lease is in initial state
		if (state.Equals(LeaseState.Initial))
		{
			renewOnCallTime = value;
		}
		else
		{
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Lifetime_InitialStateRenewOnCall"), state.ToString()));
		}
	}

	public void set_RenewOnCallTime_ILease(TimeSpan value)
	{
		this.set_RenewOnCallTime(value);
	}

	public TimeSpan get_SponsorshipTimeout()
	{
		return sponsorshipTimeout;
	}

	public TimeSpan get_SponsorshipTimeout_ILease()
	{
		return this.get_SponsorshipTimeout();
	}

	public void set_SponsorshipTimeout(TimeSpan value)
	{
		// Only allowed while the lease is in initial state
		if (state.Equals(LeaseState.Initial))
		{
			sponsorshipTimeout = value;
		}
		else
		{
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Lifetime_InitialStateSponsorshipTimeout"), state.ToString()));
		}
	}

	public void set_SponsorshipTimeout_ILease(TimeSpan value)
	{
		this.set_SponsorshipTimeout(value);
	}

	public TimeSpan get_InitialLeaseTime()
	{
		return initialLeaseTime;
	}

	public TimeSpan get_InitialLeaseTime_ILease()
	{
		return this.get_InitialLeaseTime();
	}

	/**
	 * The value is stored before it is checked, so a non-positive time is kept as well as
	 * switching the state.
	 */
	public void set_InitialLeaseTime(TimeSpan value)
	{
		TimeSpan timeSpan = new TimeSpan();

		// Only allowed while the lease is in initial state; a non-positive
		// value puts the lease into the null state
		if (state.Equals(LeaseState.Initial))
		{
			initialLeaseTime = value;

			timeSpan = TimeSpan.Zero;

			// Zero.CompareTo(value) < 0 only for a positive value: 30 seconds returns and stays
			// Initial, while 0 or -1 second falls through to Null.
			if (timeSpan.CompareTo(value) < 0)
			{
				return;
			}

			state = LeaseState.Null;
		}
		else
		{
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Lifetime_InitialStateInitialLeaseTime"), state.ToString()));
		}
	}

	public void set_InitialLeaseTime_ILease(TimeSpan value)
	{
		this.set_InitialLeaseTime(value);
	}

	/**
	 * Remaining time as expiry minus now; it turns negative once expiry has passed.
	 */
	public TimeSpan get_CurrentLeaseTime()
	{
		TimeSpan timeSpan;
		DateTime now;

		now = DateTime.get_Now();
		timeSpan = leaseTime.Subtract(now);
		return timeSpan;
	}

	public TimeSpan get_CurrentLeaseTime_ILease()
	{
		return this.get_CurrentLeaseTime();
	}

	public LeaseState get_CurrentState()
	{
		return state;
	}

	public LeaseState get_CurrentState_ILease()
	{
		return this.get_CurrentState();
	}

	public MarshalByRefObject get_ManagedObject()
	{
		return managedObject;
	}

	public void Register(ISponsor obj)
	{
		this.Register(obj, TimeSpan.Zero);
	}

	public void Register_ILease(ISponsor obj)
	{
		this.Register(obj);
	}

	/**
	 * Holds the lease lock, then the table lock. It does nothing after expiry or when
	 * sponsorshipTimeout is zero; otherwise a positive renewalTime extends the lease at once, and
	 * a new sponsor is recorded as Initial with that time.
	 */
	public void Register(ISponsor obj, TimeSpan renewalTime)
	{
		Object sponsorId = null;
		hashtable mylock = null;

		Monitor.Enter(this);
		try
		{
			if (!state.Equals(LeaseState.Expired))
			{
				if (TimeSpan.op_Equality_Boolean(sponsorshipTimeout, TimeSpan.Zero))
				{
					return;
				}
				sponsorId = GetSponsorId(obj);

				mylock = sponsorTable;
				Monitor.Enter(mylock);
				try
				{
					if (TimeSpan.op_GreaterThan_Boolean(renewalTime, TimeSpan.Zero))
					{
						// Runs before the duplicate check, so re-registering a known sponsor still
						// adds time but keeps its old table entry.
						this.AddTime((TimeSpan) renewalTime.MemberwiseClone());
					}

					if (!sponsorTable.ContainsKey(sponsorId))
					{
						sponsorTable.set_Item(sponsorId, new SponsorStateInfo(renewalTime, SponsorState.Initial));
					}
				}
				finally
				{
					Monitor.Exit(mylock);
				}
			}
		}
		finally
		{
			Monitor.Exit(this);
		}
	}

	public void Register_ILease(ISponsor obj, TimeSpan renewalTime)
	{
		this.Register(obj, renewalTime);
	}

	/**
	 * For a null sponsor GetSponsorId yields null and nothing is removed; otherwise the lease
	 * manager is told to delete the id before its entry is dropped.
	 */
	public void Unregister(ISponsor sponsor)
	{
		Object sponsorId = null;
		hashtable mylock = null;

		Monitor.Enter(this);
		try
		{
			if (!state.Equals(LeaseState.Expired))
			{
				sponsorId = GetSponsorId(sponsor);

				mylock = sponsorTable;
				Monitor.Enter(mylock);
				try
				{
					if (sponsorId != null)
					{
						leaseManager.DeleteSponsor(sponsorId);

						sponsorTable.get_Item(sponsorId);
						sponsorTable.Remove(sponsorId);
					}
				}
				finally
				{
					Monitor.Exit(mylock);
				}
			}
		}
		finally
		{
			Monitor.Exit(this);
		}
	}

	public void Unregister_ILease(ISponsor sponsor)
	{
		this.Unregister(sponsor);
	}

	/**
	 * Null gives null, and an in-process sponsor is its own id. A transparent proxy is wrapped in
	 * a cached RemotingProxy, which is reused so repeated calls give the same hashtable key.
	 */
	private Object GetSponsorId(ISponsor obj)
	{
		Object sponsorId = null;
		Object ret = null;

		sponsorId = null;

		if (obj == null)
		{
			return sponsorId;
		}

		if (RemotingServices.IsTransparentProxy(obj))
		{
			// Sponsor from outside process. We create a remoting proxy to encapsulate the transparent proxy
			Object proxy = cacheSponsorId.get(obj);
			if (proxy == null)
			{
				ret = new RemotingProxy();
				cacheSponsorId.put(obj, ret);
			}
			else
			{
				ret = proxy;
			}

			((RemotingProxy) ret).set_TransparentProxy(obj);
			sponsorId = ret;
		}
		else
		{
			// Sponsor from in process
			sponsorId = obj;
		}

		return sponsorId;
	}

	/**
	 * Inverse of GetSponsorId: an id that is a RealProxy yields its transparent proxy, and any
	 * other id is the sponsor itself.
	 */
	private ISponsor GetSponsorFromId(Object sponsorId)
	{
		Object obj = null;
		RealProxy rp = null;

		obj = null;

		rp = sponsorId instanceof RealProxy ? (RealProxy)sponsorId : null;
		if (rp != null)
		{
			obj = rp.GetTransparentProxy();
		}
		else
		{
			obj = sponsorId;
		}

		return (ISponsor)obj;
	}

	public TimeSpan Renew(TimeSpan renewalTime)
	{
		return this.RenewInternal(renewalTime);
	}

	public TimeSpan Renew_ILease(TimeSpan renewalTime)
	{
		return this.Renew(renewalTime);
	}

	/**
	 * Because AddTime only moves expiry later, a short renewal may change nothing: with 10 minutes
	 * left, renewing by 2 minutes still returns about 10 minutes.
	 */
	public TimeSpan RenewInternal(TimeSpan renewalTime)
	{
		// Renews lease and returns current lease time

		TimeSpan timeSpan = new TimeSpan();

		Monitor.Enter(this);
		try
		{
			if (state.Equals(LeaseState.Expired))
			{
				timeSpan = TimeSpan.Zero;
			}
			else
			{
				this.AddTime(renewalTime);

				timeSpan = leaseTime.Subtract(DateTime.get_Now());
			}
		}
		finally
		{
			Monitor.Exit(this);
		}

		return timeSpan;
	}

	/**
	 * Takes no lock itself; Cancel calls it while holding the lease lock.
	 */
	public void Remove()
	{
		// Mark the lease as expired and remove it from the
		// leasemanager. Do nothing if lease is already in expired state.
		if (state.Equals(LeaseState.Expired))
		{
			return;
		}

		state = LeaseState.Expired;
		leaseManager.DeleteLease(this);
	}

	/**
	 * Expires the lease, then disconnects the managed object and the lease itself;
	 * ProcessNextSponsor reaches this when no sponsor is left to ask.
	 */
	public void Cancel()
	{
		Monitor.Enter(this);
		try
		{
			if (!state.Equals(LeaseState.Expired))
			{
				this.Remove();
				RemotingServices.Disconnect(managedObject, false);
				RemotingServices.Disconnect(this);
			}
		}
		finally
		{
			Monitor.Exit(this);
		}
	}

	/**
	 * With renewOnCallTime of 2 minutes, an expiry 30 seconds away moves to now plus 2 minutes,
	 * while one 5 minutes away is unchanged.
	 */
	public void RenewOnCall()
	{
		// Does nothing if lease is in initial or expired state, otherwise
		// renews lease

		Monitor.Enter(this);
		try
		{
			if (!state.Equals(LeaseState.Initial) && !state.Equals(LeaseState.Expired))
			{
				this.AddTime(renewOnCallTime);
			}
		}
		finally
		{
			Monitor.Exit(this);
		}
	}

	/**
	 * Starts the sponsor round only when expiry is strictly earlier than the given time; an equal
	 * time does nothing.
	 */
	public void LeaseExpired(DateTime now)
	{
		Monitor.Enter(this);
		try
		{
			if (!state.Equals(LeaseState.Expired))
			{
				// If currentTime > leasetime renewal, it means the lease has
				// expired, initiate process for sponsors
				if (leaseTime.CompareTo(now) < 0)
				{
					this.ProcessNextSponsor();
				}
			}
		}
		finally
		{
			Monitor.Exit(this);
		}
	}

	/**
	 * Marks the sponsor Waiting, starts its Renewal_ISponsor asynchronously with SponsorCallback
	 * as the callback, and has the lease manager time the call by sponsorshipTimeout. A failed
	 * start drops the sponsor and moves on to the next one.
	 */
	public void SponsorCall(ISponsor sponsor)
	{
		boolean exception = false;
		Object sponsorId = null;
		AsyncRenewal ard = null;
		IAsyncResult iar = null;
		SponsorStateInfo sponsorStateInfo = null;
		hashtable mylock = null;

		exception = false;
		if (state.Equals(LeaseState.Expired))
		{
			return;
		}

		mylock = sponsorTable;
		Monitor.Enter(mylock);
		try
		{
			try
			{
				sponsorId = GetSponsorId(sponsor);

				// Lets SponsorCallback recognise a callback that runs on this thread while the
				// table lock is still held, and re-queue it to the thread pool.
				sponsorCallThread = thread.get_CurrentThread().GetHashCode();
				ard = new AsyncRenewal(sponsor,
						MethodInfo.GetMethodInfo(sponsor.getClass(), "Renewal_ISponsor", 
								new Class[] {iLeaseClass == null? 
										(iLeaseClass = classForName("system.Runtime.Remoting.Lifetime.ILease")):
										iLeaseClass}));

				sponsorStateInfo = (SponsorStateInfo) sponsorTable.get_Item(sponsorId);
				sponsorStateInfo.sponsorState = SponsorState.Waiting;

				iar = ard.BeginInvoke(this, new AsyncCallback(this, 
						MethodInfo.GetMethodInfo(this.getClass(), "SponsorCallback", 
								new Class[] {iAsyncResultClass == null? 
										(iAsyncResultClass = classForName("system.IAsyncResult")):
										iAsyncResultClass})), null);
				// Register the sponsor call with the lease manager so that it can time out
				if (sponsorStateInfo.sponsorState.Equals(SponsorState.Waiting) && !state.Equals(LeaseState.Expired))
				{
					leaseManager.RegisterSponsorCall(this, sponsorId, sponsorshipTimeout);
				}

				// A null result is treated as a failed call, and this thread resets
				// sponsorCallThread only after trying the next sponsor.
				if (iar == null)
				{
					if (!state.Equals(LeaseState.Expired))
					{
						this.Unregister(sponsor);
						this.ProcessNextSponsor();
						sponsorCallThread = 0;
					}
				}
				else
				{
					sponsorCallThread = 0;
				}

			}
			catch (exception e)
			{
				exception = true;
				sponsorCallThread = 0;
			}
		}
		finally
		{
			Monitor.Exit(mylock);
		}

		// If the sponsor call failed, drop the sponsor and
		// process the next one
		if (exception)
		{
			this.Unregister(sponsor);
			this.ProcessNextSponsor();
		}
	}

	/**
	 * Drops only a sponsor that is still Waiting; if its answer already arrived and marked it
	 * Completed, the timeout does nothing.
	 */
	public void SponsorTimeout(Object sponsorId)
	{
		SponsorStateInfo sponsorStateInfo = null;
		hashtable mylock = null;

		Monitor.Enter(this);
		try
		{
			if (sponsorTable.ContainsKey(sponsorId))
			{
				mylock = sponsorTable;
				Monitor.Enter(mylock);
				try
				{
					// means the sponsor's call timed out
					// disassociate the sponsor from the lease
					sponsorStateInfo = (SponsorStateInfo) sponsorTable.get_Item(sponsorId);
					if (sponsorStateInfo.sponsorState.Equals(SponsorState.Waiting))
					{
						this.Unregister(this.GetSponsorFromId(sponsorId));
						// process next sponsor
						this.ProcessNextSponsor();
					}
				}
				finally
				{
					Monitor.Exit(mylock);
				}
			}
		}
		finally
		{
			Monitor.Exit(this);
		}
	}

	/**
	 * Among Initial sponsors it picks the largest renewal time, and while the best is zero each
	 * later Initial entry replaces it. For A Initial 0s, B Initial 30s and C Completed 60s: A is
	 * taken, then B replaces it, C is skipped, and B is called.
	 */
	private void ProcessNextSponsor()
	{
		// Finds next sponsor to be called. If it finds no sponsor, then dispatches
		// the lease.

		TimeSpan timeSpan = new TimeSpan();
		IDictionaryEnumerator myEnumerator = null;
		SponsorStateInfo sponsorStateInfo = null;
		Object sponsorId = null;
		Object currentSponsorId = null;
		hashtable mylock = null;

		sponsorId = null;

		timeSpan = TimeSpan.Zero;

		mylock = sponsorTable;
		Monitor.Enter(mylock);
		try
		{
			myEnumerator = sponsorTable.GetEnumerator();

			while (myEnumerator.MoveNext_IEnumerator())
			{
				currentSponsorId = myEnumerator.get_Key_IDictionaryEnumerator();
				sponsorStateInfo = (SponsorStateInfo) myEnumerator.get_Value_IDictionaryEnumerator();

				if (sponsorStateInfo.sponsorState.Equals(SponsorState.Initial) && TimeSpan.op_Equality_Boolean(timeSpan, TimeSpan.Zero))
				{
					timeSpan = sponsorStateInfo.renewalTime;
					sponsorId = currentSponsorId;
				}
				else if (sponsorStateInfo.sponsorState.Equals(SponsorState.Initial) && TimeSpan.op_GreaterThan_Boolean(sponsorStateInfo.renewalTime, timeSpan))
				{
					timeSpan = sponsorStateInfo.renewalTime;
					sponsorId = currentSponsorId;
				}
			}
		}
		finally
		{
			Monitor.Exit(mylock);
		}

		// The sponsor is called after the table lock is released.
		if (sponsorId != null)
		{
			SponsorCall(this.GetSponsorFromId(sponsorId));
		}
		else
		{
			this.Cancel();
		}
	}

	/**
	 * Target of the thread-pool WaitCallback; it casts back to IAsyncResult.
	 */
	public void SponsorCallback(Object o)
	{
		this.SponsorCallback((IAsyncResult) o);
	}

	/**
	 * Ignored once expired. A failed, unfinished or zero answer drops the sponsor and tries the
	 * next one; a nonzero answer marks it Completed and renews with that time.
	 */
	public void SponsorCallback(IAsyncResult iar)
	{
		exception e = null;
		int callThread = 0;
		AsyncResult mlre = null;
		WaitCallback cb = null;
		AsyncRenewal ard = null;
		ISponsor sponsor = null;
		SponsorStateInfo sponsorStateInfo = null;
		boolean exception = false;

		TimeSpan ts = new TimeSpan();
		Object sponsorId = null;
		hashtable mylock = null;

		if (state.Equals(LeaseState.Expired))
		{
			return;
		}

		callThread = thread.get_CurrentThread().GetHashCode();
		// When called back on the thread that issued the sponsor call,
		// queue the callback to the thread pool instead
		if (callThread == sponsorCallThread)
		{
			cb = new WaitCallback(this, MethodInfo.GetMethodInfo(this.getClass(), "SponsorCallback",
					new Class[] {objectClass == null?
							(objectClass = classForName("java.lang.Object")):
							objectClass}));
			ThreadPool.QueueUserWorkItem(cb, iar);
			return;
		}

		// Assumes iar came from AsyncRenewal.BeginInvoke, so its delegate's target is the sponsor.
		mlre = (AsyncResult)iar;
		ard = (AsyncRenewal) mlre.get_AsyncDelegate();
		sponsor = (ISponsor) ard.get_Target();
		sponsorStateInfo = null;
		if(iar.get_IsCompleted_IAsyncResult())
		{
			exception = false;
			ts = TimeSpan.Zero;

			try
			{
				ts = ard.EndInvoke(iar);
			}
			catch (exception exp)
			{
				e = exp;
				exception = true;
			}

			// if the sponsor is faulty, just process the next sponsor's
			// renewal time, careful we don't let sponsor's exception
			// mess up with our call back mechanism
			if (exception)
			{
				this.Unregister(sponsor);
				this.ProcessNextSponsor();
				return;
			}

			// get the new renewal time from sponsor
			sponsorId = GetSponsorId(sponsor);

			mylock = sponsorTable;
			Monitor.Enter(mylock);
			try
			{
				if (sponsorTable.ContainsKey(sponsorId))
				{
					sponsorStateInfo = (SponsorStateInfo) sponsorTable.get_Item(sponsorId);
					sponsorStateInfo.sponsorState = SponsorState.Completed;
					sponsorStateInfo.renewalTime = ts;
				}
			}
			finally
			{
				Monitor.Exit(mylock);
			}

			// The entry may already be gone, for example after SponsorTimeout dropped the sponsor;
			// then only the next sponsor is tried.
			if (sponsorStateInfo == null)
			{
				this.ProcessNextSponsor();
				return;
			}

			// Zero means the sponsor declines: it is dropped. A value of 2 minutes renews to now
			// plus 2 minutes if that is later than the current expiry.
			if (TimeSpan.op_Equality_Boolean(sponsorStateInfo.renewalTime, TimeSpan.Zero))
			{
				this.Unregister(sponsor);
				this.ProcessNextSponsor();
			}
			else
			{
				this.Renew(sponsorStateInfo.renewalTime);
			}
		}
		else
		{
			this.Unregister(sponsor);
			this.ProcessNextSponsor();
		}
	}

	/**
	 * The lease manager is told the new time before leaseTime changes, and the state becomes
	 * Active, so a renewal while Initial (e.g. Register with time) activates it. Expiry 10:05 at
	 * 10:03: +1 min gives 10:04, unchanged; +5 min gives 10:08.
	 */
	private void AddTime(TimeSpan renewalSpan)
	{
		// Calculates new lease duration when a lease is renewed. Does nothing if lease is in
		// expired state or when the proposed lease time is not later than the current one,
		// else updates lease properties.

		DateTime now = new DateTime();
		DateTime proposedLease = new DateTime();

		if (state.Equals(LeaseState.Expired))
		{
			return;
		}

		now = DateTime.get_Now();
		proposedLease = now.Add(renewalSpan);

		if (leaseTime.CompareTo(proposedLease) >= 0)
		{
			return;
		}

		leaseManager.ChangedLeaseTime(this, proposedLease);
		leaseTime = proposedLease;
		state = LeaseState.Active;
	}

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError; it fills the static
     * Class caches below on first use.
     */
    static Class classForName(String className){
    	try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

    static Class objectClass;
    static Class iAsyncResultClass;
    static Class iLeaseClass;

	/**
	 * Progress of one sponsor in a round: Initial means not yet asked, Waiting means a call is
	 * pending, and Completed means it answered.
	 */
	public static class SponsorState extends system.Enum
	{
		public static final String AN_iNET = "mscorlib";
		public static final SponsorState Initial = new SponsorState(0);

		public static final SponsorState Waiting = new SponsorState(1);

		public static final SponsorState Completed = new SponsorState(2);

		public SponsorState(){
			type = 3;
		}


		public SponsorState(int i)
		{
			value__ = i;
			type = 3;
		}
	}

	/**
	 * Mutable per-sponsor record stored in sponsorTable; SponsorCall and SponsorCallback update it
	 * in place under the table lock.
	 */
	public static class SponsorStateInfo extends Objectpeer
	{	
		public static final String AN_iNET = "mscorlib";

		public TimeSpan renewalTime = new TimeSpan();

		public SponsorState sponsorState = new SponsorState();

		public SponsorStateInfo(TimeSpan timespan, SponsorState state)
		{
			renewalTime = timespan;
			sponsorState = state;
		}
	}
}
