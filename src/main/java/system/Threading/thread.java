/*
 * Presents a .NET-style thread over a wrapped java.lang.Thread peer. Most state-changing calls
 * record a ThreadState in this object instead of reading it from the peer. Liveness, priority, the
 * background flag and joining are delegated to the peer. Cultures, call contexts and the remoting
 * Context are created lazily for each instance. The wrapper for the running thread comes from a
 * ThreadLocal. Named data slots sit in one static table shared by every thread. Context entry and
 * return switch the Context's AppDomain using RemotingServices.appDomainCach, keyed by the domain
 * id as a decimal string.
 */
package system.Threading;

import java.util.Hashtable;
import java.util.Locale;

import system.AppDomain;
import system.ArgumentException;
import system.ArgumentNullException;
import system.Configuration.ConfigurationSettings;
import system.Globalization.CultureInfo;
import system.InvalidOperationException;
import system.LocalDataStoreSlot;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.ContextTransitionFrame;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.IllogicalCallContext;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Security.Principal.IPrincipal;
import system.TimeSpan;
import system.Web.Configuration.GlobalizationConfig;

import utils.ByrefPtr;

public class thread extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	private ApartmentState m_ApartmentState;

	private Object m_ExceptionStateInfo;

	private static IPrincipal m_CurrentPrincipal;

	/**
	 * Each thread instance keeps its own state. get_ThreadState reports the last state set on
	 * this instance.
	 */
	private ThreadState m_threadstate;

	private CultureInfo m_CurrentCulture;

	private CultureInfo m_CurrentUICulture;

	/**
	 * Maps slot names to slots for all threads together: AllocateNamedDataSlot rejects an existing
	 * name, while GetNamedDataSlot creates one on demand.
	 */
	private static Hashtable m_LocalDataStoreSlots = new Hashtable();

	private LogicalCallContext m_LogicalCallContext;

	private IllogicalCallContext m_IllogicalCallContext;

	private Context m_Context;

	/**
	 * Start keeps waiting while this counter is nonzero.
	 */
	public int mutexlock = 0;

	/**
	 * Stays null until set_Name runs, which is what makes get_Name return null and lets a name be
	 * set only once.
	 */
	private String name;

	Thread _javapeer;

	/**
	 * Clearing the culture makes the next get_CurrentCulture read the OS culture again.
	 */
	public void clear() {
		m_ExceptionStateInfo = null;
		m_CurrentCulture = null;
	}

	// Methods
	public thread(ThreadStart start) {
		// Construct an instance
		m_ApartmentState = ApartmentState.STA;
		if (start == null) {
			throw new ArgumentNullException("Value can not be null.");
		}

		_javapeer = new Thread(start);
		m_threadstate = ThreadState.Unstarted;

		// When the creating thread already has a context, the new peer is tied to the current
		// AppDomain and inherits that context. Otherwise m_Context stays null until
		// GetCurrentContextInternal supplies the default.
		if (thread.get_CurrentThread() != null && thread.get_CurrentThread().get_Context() != null) {
			AppDomain.setAppDomainByThread(AppDomain.get_CurrentDomain(),
					_javapeer.hashCode());
			this.m_Context = thread.get_CurrentThread().get_Context();
		}

	}

	// Methods
	public thread() {
		// Construct an instance
		m_ApartmentState = ApartmentState.STA;
	}

	private Context get_Context() {
		return this.m_Context;

	}

	public ApartmentState get_ApartmentState() {
		return m_ApartmentState;
	}

	public void set_ApartmentState(ApartmentState value) {
		m_ApartmentState = value;
	}

	public static Context get_CurrentContext() {
		return get_CurrentThread().GetCurrentContextInternal();
	}

	public CultureInfo get_CurrentCulture() {
		if (m_CurrentCulture == null) {
			m_CurrentCulture = CultureInfo.getNativeOSCultureInfo();
		}
		return m_CurrentCulture;
	}

	public void set_CurrentCulture(CultureInfo value) {
		if (value == null) {
			throw new ArgumentNullException("Value can not be null.");
		}
		// Work is done only when the value is a different object. NotSupportedException from
		// CheckNeutral is rethrown, and other exceptions are swallowed.
		try {
			if (m_CurrentCulture != value) {
				CultureInfo.CheckNeutral(value);
				String str = value.get_Name();
				// A name such as "en-US" becomes Locale("en","US"). Locale.setDefault changes the
				// default for the whole JVM. A name without a hyphen is stored without touching
				// the Locale.
				int i = str.indexOf("-");
				if (i != -1) {
					Locale tmp = new Locale(str.substring(0, i), str
							.substring(i + 1));
					Locale.setDefault(tmp);
				}
				m_CurrentCulture = value;
			}
		} catch (NotSupportedException nse) {
			throw nse;
		} catch (Exception ex) {
		}
	}

	public static IPrincipal get_CurrentPrincipal() {
		IPrincipal currentPrincipal = null;
		thread ct = thread.get_CurrentThread();
		// The principal is read from the call context's security data. If it is null, the
		// AppDomain's thread principal is used and cached back into the call context.
		synchronized (ct) {
			try {
				currentPrincipal = CallContext.get_SecurityData()
						.get_Principal();
				if (currentPrincipal == null) {
					currentPrincipal = thread.GetDomain()
							.GetThreadPrincipal();
					CallContext.get_SecurityData().set_Principal(
							currentPrincipal);
				}
			} catch (Throwable th) {
				throw th;
			}
		}
		return currentPrincipal;
	}

	public static void set_CurrentPrincipal(IPrincipal value) {
		CallContext.get_SecurityData().set_Principal(value);
	}

	public CultureInfo get_CurrentUICulture() {
		if (m_CurrentUICulture == null) {
			// Web applications take the UI culture from the system.web/globalization configuration
			// section; other applications use the user default. Either value is cached.
			if (AppDomain.get_CurrentDomain().get_SetupInformation().iswebapp) {
				GlobalizationConfig global_cfg = (GlobalizationConfig) ConfigurationSettings
						.GetConfig("system.web/globalization");
				m_CurrentUICulture = global_cfg.get_UICulture();
			} else {
				m_CurrentUICulture = CultureInfo.get_UserDefaultUICulture();
			}
		}
		return m_CurrentUICulture;
	}

	public void set_CurrentUICulture(CultureInfo value) {
		if (value == null) {
			throw new ArgumentNullException("Value can not be null.");
		}
		CultureInfo.VerifyCultureName(value, true);
		m_CurrentUICulture = value;
	}

	/**
	 * On the first call from each Java thread, a Running wrapper is built around that thread.
	 * Calling set_Name here marks the name as set, so a later set_Name on the current thread
	 * throws.
	 */
	private static ThreadLocal current = new ThreadLocal() {
		protected synchronized Object initialValue() {
			thread ct = new thread();
			ct._javapeer = Thread.currentThread();
			ct.m_threadstate = ThreadState.Running;
			ct.set_Name(ct._javapeer.getName());
			return ct;
		}
	};

	public static thread get_CurrentThread() {
		return (thread) current.get();
	}

	public boolean get_IsAlive() {
		return _javapeer.isAlive();
	}

	public boolean get_IsBackground() {
		return _javapeer.isDaemon();
	}

	public boolean get_IsThreadPoolThread() {
		return false;
	}

	/**
	 * setDaemon fails once the peer is running; the exception is swallowed, so the call then has
	 * no effect.
	 */
	public void set_IsBackground(boolean value) {
		try {
			_javapeer.setDaemon(value);
		} catch (Exception e) {
		}
	}

	public String get_Name() {
		if (name == null)
			return null;
		else
			return _javapeer.getName();
	}

	public void set_Name(String value) {
		if (name != null) {
			throw new InvalidOperationException(
					"The name can not set again!");
		} else {
			_javapeer.setName(value);
			name = value;
		}
	}

	/**
	 * Java priority 10 maps to Highest, 5 to Normal and 1 to Lowest; 2 to 4 give BelowNormal and 6
	 * to 9 give AboveNormal. For example, 7 yields AboveNormal.
	 */
	public ThreadPriority get_Priority() {
		int i = _javapeer.getPriority();
		ThreadPriority tp;
		if (i == 10) {
			tp = ThreadPriority.Highest;
		} else if (i == 5) {
			tp = ThreadPriority.Normal;
		} else if (i == 1) {
			tp = ThreadPriority.Lowest;
		} else if (i < 5) {
			tp = ThreadPriority.BelowNormal;
		} else {
			tp = ThreadPriority.AboveNormal;
		}
		return tp;
	}

	/**
	 * Each level maps to one Java priority, and any unmatched level, Lowest included, becomes 1.
	 * AboveNormal becomes 6 and reads back as AboveNormal.
	 */
	public void set_Priority(ThreadPriority value) {
		if (value.value__ == ThreadPriority.Highest.value__) {
			_javapeer.setPriority(10);
		} else if (value.value__ == ThreadPriority.AboveNormal.value__) {
			_javapeer.setPriority(6);
		} else if (value.value__ == ThreadPriority.Normal.value__) {
			_javapeer.setPriority(5);
		} else if (value.value__ == ThreadPriority.BelowNormal.value__) {
			_javapeer.setPriority(4);
		} else {
			_javapeer.setPriority(1);
		}
	}

	public ThreadState get_ThreadState() {
		return m_threadstate;
	}

	public boolean Equals(Object obj) {
		try {
			// A null argument or one that is not a thread throws inside the try, so the result is
			// false.
			return _javapeer.equals(((thread) obj)._javapeer);
		} catch (Exception e) {
			return false;
		}
	}

	public int GetHashCode() {
		return _javapeer.hashCode();
	}

	/**
	 * A failure of interrupt is reported as ThreadAbortException. Only a successful interrupt
	 * records Aborted.
	 */
	public void Abort() {
		try {
			_javapeer.interrupt();
		} catch (Exception e) {
			throw new ThreadAbortException(
					"Thread was being aborted.");
		}
		m_threadstate = ThreadState.Aborted;

	}

	public void Abort(Object stateInfo) {
		Abort();
	}

	public static LocalDataStoreSlot AllocateDataSlot() {
		return new LocalDataStoreSlot();
	}

	/**
	 * The slot is created before the duplicate check, and a repeated name throws before anything
	 * is stored.
	 */
	public static LocalDataStoreSlot AllocateNamedDataSlot(String name) {
		LocalDataStoreSlot lds;
		lds = new LocalDataStoreSlot();
		if (m_LocalDataStoreSlots.containsKey(name)) {
			throw new ArgumentException(
					"Item has already been added.  Key in dictionary: \"" + name
							+ "\" Key being added: \"" + name + "\"");
		}
		m_LocalDataStoreSlots.put(name, lds);
		return lds;
	}

	public static void FreeNamedDataSlot(String name) {
		m_LocalDataStoreSlots.remove(name);
	}

	public static Object GetData(LocalDataStoreSlot slot) {
		return slot.GetData();
	}

	public static void SetData(LocalDataStoreSlot slot, Object data) {
		slot.SetData(data);
	}

	public static AppDomain GetDomain() {
		return AppDomain.get_CurrentDomain();
	}

	/**
	 * Returns the current Java thread's hashCode.
	 */
	public static int GetDomainID() {
		return Thread.currentThread().hashCode();
	}

	/**
	 * If the name is unknown, or was removed by FreeNamedDataSlot, a fresh slot is stored and
	 * returned.
	 */
	public static LocalDataStoreSlot GetNamedDataSlot(String name) {
		LocalDataStoreSlot tempSlot = (LocalDataStoreSlot) m_LocalDataStoreSlots
				.get(name);
		if (tempSlot == null) {
			tempSlot = new LocalDataStoreSlot();
			m_LocalDataStoreSlots.put(name, tempSlot);
		}
		return tempSlot;
	}

	public void GetObjectData(SerializationInfo info, StreamingContext context) {
	}

	public void Interrupt() {
		try {
			_javapeer.interrupt();
		} catch (Exception e) {
		}
		m_threadstate = ThreadState.Background;
	}

	/**
	 * Waits without limit and records Stopped afterwards. An interruption surfaces as
	 * ThreadInterruptedException.
	 */
	public void Join() {
		try {
			_javapeer.join();
			m_threadstate = ThreadState.Stopped;
		} catch (Exception e) {
			throw new ThreadInterruptedException(
					"The thread has not been started or The thread is interrupted while waiting.");
		}
	}

	public boolean Join(int millisecondsTimeout) {
		// Negative values are rejected. A value of 0 only tells whether the thread has ended.
		if (millisecondsTimeout < 0) {
			throw new ArgumentException("The timeout value is less than zero.");
		}
		try {
			// Java's join(0) would wait forever, so zero skips the join. Join(0) on a running peer
			// therefore returns false at once.
			if (millisecondsTimeout > 0)
				_javapeer.join(millisecondsTimeout);
			if (_javapeer.isAlive()) {
				return false;
			}
			m_threadstate = ThreadState.Stopped;
			return true;
		} catch (Exception e) {
			throw new ThreadInterruptedException(
					"The thread has not been started or The thread is interrupted while waiting.");
		}
	}

	public boolean Join(TimeSpan timeout) {
		// Fractions of a millisecond are dropped by the int cast, so 1.9 ms waits 1 ms.
		return Join((int) timeout.get_TotalMilliseconds());
	}

	public static void ResetAbort() {
		// Throws unless the recorded state is AbortRequested, then runs Abort on the current
		// thread.
		if (thread.get_CurrentThread().get_ThreadState() != ThreadState.AbortRequested) {
			throw new ThreadStateException("ThreadState_NoAbortRequested");
		}
		thread.get_CurrentThread().Abort();
	}

	public void Resume() {
		try {
			_javapeer.resume();
		} catch (Exception e) {
			throw new ThreadStateException(
					"The thread has not been started, is dead, or is not in the suspended state.");
		}
		m_threadstate = ThreadState.Background;
	}

	public static void Sleep(int millisecondsTimeout) {
		Sleep((long) millisecondsTimeout);
	}

	public static void Sleep(TimeSpan timeout) {
		if (timeout == null) {
			throw new ArgumentNullException("Value can not be null.");
		}
		Sleep((long) timeout.get_TotalMilliseconds());
	}

	private static void Sleep(long millisecondsTimeout) {
		// The thread-pool queue is notified before sleeping.
		ThreadPool.NotifyThreadQueue();

		// A value of -1 waits on a private monitor that nothing notifies, so this ends only
		// through interruption.
		if (millisecondsTimeout == (-1L)) {
			try {
				Object waiter = new Object();
				synchronized (waiter) {
					waiter.wait();
				}
			} catch (Exception e) {
				throw new ThreadInterruptedException(
						"The thread is interrupted while sleeping.");
			}
		}
		// Other negative values only print an ArgumentException trace here.
		if (millisecondsTimeout < 0) {
			new ArgumentException("The timeout value is less than zero.")
					.printStackTrace();
		}

		// Thread.sleep rejects negative values and throws on interruption. Either failure surfaces
		// as ThreadAbortException.
		try {
			Thread.sleep(millisecondsTimeout);
		} catch (Exception ex) {
			throw new ThreadAbortException(
					"Thread was being aborted.");
		}
		// WaitSleepJoin is recorded on the current thread only after the sleep has returned.
		thread.get_CurrentThread().m_threadstate = ThreadState.WaitSleepJoin;
	}

	/**
	 * Returns at once whatever the iteration count.
	 */
	public static void SpinWait(int iterations) {
	}

	public void Start() {
		// Any exception from wait ends the loop, and the start is then attempted.
		while (mutexlock != 0) {
			try {
				this.wait();
			} catch (Exception e) {
				break;
			}
		}
		try {
			// A second start of the same peer fails and is reported as ThreadStateException.
			_javapeer.start();
		} catch (Exception e) {
			throw new ThreadStateException("The thread has already been started.");
		}
		m_threadstate = ThreadState.Running;
	}

	public void Suspend() {
		// This check uses the recorded state, not this peer's own Java state.
		if (get_ThreadState().equals(ThreadState.Aborted)
				|| get_ThreadState().equals(ThreadState.Stopped)
				|| get_ThreadState().equals(ThreadState.Unstarted)) {
			throw new ThreadStateException("The thread has not been started or is dead.");
		}
		try {
			_javapeer.suspend();
			m_threadstate = ThreadState.Suspended;
		} catch (Exception e) {
			throw new ThreadStateException(
					"The thread has not been started or is dead..");
		}
	}

	protected Object get_ExceptionState() {
		return m_ExceptionStateInfo;
	}

	public LogicalCallContext GetLogicalCallContext() {
		if (m_LogicalCallContext != null)
			return m_LogicalCallContext;
		m_LogicalCallContext = new LogicalCallContext();
		return m_LogicalCallContext;
	}

	/**
	 * Returns the previous context, which is null if none was set or created before.
	 */
	public LogicalCallContext SetLogicalCallContext(LogicalCallContext callCtx) {
		LogicalCallContext tmp = m_LogicalCallContext;
		m_LogicalCallContext = callCtx;
		return tmp;
	}

	public IllogicalCallContext GetIllogicalCallContext() {
		if (m_IllogicalCallContext != null)
			return m_IllogicalCallContext;

		m_IllogicalCallContext = new IllogicalCallContext();
		return m_IllogicalCallContext;
	}

	// Falls back to the default context when none is set
	public Context GetCurrentContextInternal() {
		if (m_Context != null)
			return m_Context;
		// The default context is cached, so later calls return the same object.
		m_Context = Context.get_DefaultContext();
		return m_Context;
	}

	public String ToString() {
		return ( "System.Threading.Thread");
	}

	/**
	 * Returns null for every domain id.
	 */
	public static Context GetContextInternal(int domainID) {
		return null;
	}

	/**
	 * Uses the current thread's own context without creating a default, so the result is null when
	 * no context is set.
	 */
	public static AppDomain GetDomainTwo() {
		AppDomain domain = null;
		if (thread.get_CurrentThread().m_Context != null) {
			return thread.get_CurrentThread().m_Context.get_AppDomain();
		}
		return domain;
	}

	public boolean EnterContextInternal(Context ctx, int id, int appdomainID,
			ContextTransitionFrame frame, ByrefPtr refObj) {
		// A nonzero id looks up the cached AppDomain by its decimal string, for example 3 as "3".
		// It assigns that domain to the current context and stores the returning domain id in the
		// frame. The frame is handed back through refObj and the default-domain flag is cleared. A
		// zero id changes nothing.
		if (appdomainID != 0) {
			Context contex = GetCurrentContextInternal();
			String key = String.valueOf(appdomainID);
			AppDomain dom = (AppDomain) RemotingServices.appDomainCach.get(key);
			contex.set_AppDomain(dom);

			frame._returnDomainID = AppDomain.get_CurrentDomain().GetId();
			refObj.obj = frame;
			AppDomain.isDefault = false;
			return true;
		}
		return true;
	}

	public boolean ReturnToContext(ContextTransitionFrame frame, ByrefPtr refObj) {
		// A return id of zero restores the default-domain flag and the current domain. Any other
		// id reloads that domain from the cache. m_Context must already be set, as
		// EnterContextInternal ensures.
		if (frame._returnDomainID == 0) {
			AppDomain.isDefault = true;
			m_Context.set_AppDomain(AppDomain.get_CurrentDomain());
		} else {
			m_Context
					.set_AppDomain((AppDomain) RemotingServices.appDomainCach
							.get(String.valueOf(frame._returnDomainID)));
		}
		return true;
	}
}
