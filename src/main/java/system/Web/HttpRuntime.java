/*
 * A servlet filter that sets up a runtime for one servlet context in init. For each request it
 * builds an HttpWorkerRequest, raises the application's early request events under a lock, and
 * then lets the servlet chain continue unless those events ended the request. Most static members
 * read or write fields of the shared _theRuntime, so they throw NullPointerException until some
 * instance has been constructed. init(FilterConfig) sets contextName before calling Init and only
 * afterwards registers the runtime with HttpApplicationFactoryGroup. The resource-string helpers
 * build text by plain concatenation.
 */
package system.Web;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import system.AppDomain;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.EventArgs;
import system.HttpRedirectEndError;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Resources.ResourceManager;
import system.Threading.thread;
import system.Type;
import system.Web.Caching.Cache;
import system.Web.Caching.CacheInternal;
import system.Web.Configuration.HttpConfigurationSystem;
import system.Web.Configuration.HttpConfigurationSystemBase;
import system.Web.Configuration.TraceConfig;
import system.Web.Hosting.ISAPIWorkerRequest;
import system.Web.SessionState.HttpSessionState;
import system.Web.Util.Profiler;
import system.activator;
import system.exception;
import system.string;

public class HttpRuntime extends Objectpeer implements Filter
{
	public static final String AN_iNET = "system.web";
	/**
	 * The instance that the static accessors use. The most recently constructed runtime, or the
	 * last one to handle a request, replaces any earlier one.
	 */
	public static HttpRuntime _theRuntime;
	private String myAppDomainAppId;
	private String myAppDomainAppPath;
	private String myAppDomainAppVPath;
	private String myAppDomainId;
	private CacheInternal myCache;
	private boolean myConfigInited;
	private boolean myDebuggingEnabled;
	private AsyncCallback myHandlerCompletionCallback;
	private boolean myIsOnUNCShare;
	private Profiler myProfiler;
	private ResourceManager myResourceManager;
	private boolean myShutdownInProgress;
	private boolean myVsDebugAttach;
	/**
	 * Stays true until a request gets through both FirstRequestInit and InitInternal. If either
	 * throws, it stays true and the next request tries again.
	 */
	private boolean _beforeFirstRequest;
	String contextName;
	/**
	 * ProcessRequestInternal clears this when a redirect or an Error ends the request. doFilter
	 * resets it and reads it back inside the same lock to decide whether to call the rest of the
	 * chain.
	 */
	boolean dofilter = true;
	
	private FilterConfig config = null;
 
	public void init(FilterConfig config) throws ServletException 
	{
		this.config = config;
		// The servlet context name is the prefix for the AppDomain keys that Init reads and the
		// key for the factory registration, so it must be set before Init runs.
		contextName = this.config.getServletContext().getServletContextName();
		Init();
		HttpApplicationFactoryGroup.setHttpRuntime(contextName, this);
	}
	
	public void destroy() 
	{
	}
	
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) 
		throws IOException, ServletException 
	{
		// The refused path also calls checkout, like the finally block below, so each checkin is
		// followed by exactly one checkout.
		if (!control.checkin(res)) 
		{
			control.checkout();
			return;
		}
		
		try 
		{
			ServletContext sc = config.getServletContext();
			HttpServletRequest hreq = (HttpServletRequest) req;
			HttpServletResponse hres = (HttpServletResponse) res;
			HttpWorkerRequest wr = ISAPIWorkerRequest.CreateWorkerRequest(hreq, hres, sc);
			
			boolean runChain;
			// The lock keeps one request's reset of dofilter, its publication of _theRuntime and
			// its read of the flag from interleaving with another request. The chain itself runs
			// outside the lock.
			synchronized (this)
			{
				dofilter = true;
				_theRuntime = this;
				
				ProcessRequestInternal(wr);
				runChain = dofilter;
			}
			
			if (runChain)
				chain.doFilter(req, res);
		}
		finally
		{
			control.checkout();
		}
	}
	
	public HttpRuntime() 
	{
		dofilter = true;
		config = null;
		dofilter = true;
		config = null;
		_beforeFirstRequest = true;
		myDebuggingEnabled = false;
		myVsDebugAttach = false;
		// Publishing the instance here lets the static accessors reach this runtime even before it
		// has handled a request.
		_theRuntime = this;
	}

	public static void Close() 
	{
	}
	
	public static void ProcessRequest(HttpWorkerRequest wr) 
	{
		if (wr == null) 
		{
			throw new ArgumentNullException("custom");
		}
		// The request goes to the shared runtime, not to any particular filter instance.
		_theRuntime.ProcessRequestInternal(wr);
	}
	
	public static String get_AppDomainAppId()
	{
		HttpRuntime runtime = _theRuntime;
		return get_AppDomainAppIdInternal();
	}
	
	public static String get_AppDomainAppPath()
	{
		HttpRuntime runtime = _theRuntime;
		return get_AppDomainAppPathInternal();
	}
	
	public static String get_AppDomainAppVirtualPath()
	{
		return _theRuntime.myAppDomainAppVPath;
	}
	
	public static String get_AppDomainId()
	{
		HttpRuntime runtime = _theRuntime;
		return get_AppDomainIdInternal();
	}
	
	public static String get_AspInstallDirectory()
	{
		HttpRuntime runtime = _theRuntime;
		return get_AspInstallDirectoryInternal();
	}
	
	public static String get_BinDirectory()
	{
		HttpRuntime runtime = _theRuntime;
		return get_BinDirectoryInternal();
	}
	
	public static Cache get_Cache()
	{
		return _theRuntime.myCache.get_CachePublic();
	}
	
	public static CacheInternal get_CacheInternal() 
	{
		return _theRuntime.myCache;
	}
	
	public static String get_ClrInstallDirectory()
	{
		HttpRuntime runtime = _theRuntime;
		return get_ClrInstallDirectoryInternal();
	}
	
	public static String get_ClrInstallDirectoryInternal()
	{
		return null;
	}
	
	public static String get_CodegenDir()
	{
		HttpRuntime runtime = _theRuntime;
		return get_CodegenDirInternal();
	}
	
	public static boolean get_IsOnUNCShare()
	{
		HttpRuntime runtime = _theRuntime;
		return get_IsOnUNCShareInternal();
	}
	
	public static Profiler get_Profile()
	{
		return _theRuntime.myProfiler;
	}
	
	public static boolean get_VSDebugAttach()
	{
		return _theRuntime.myVsDebugAttach;
	}
	
	public static void set_VSDebugAttach(boolean value)
	{
		_theRuntime.myVsDebugAttach = value;
	}
	
	public static String get_RootOfCurrentWebApp()
	{
		// Needs a current HttpContext that has an application instance. The result is the real
		// filesystem path of that application's servlet context root.
		HttpContext context = HttpContext.get_Current();
		HttpApplication app = context.get_ApplicationInstance();
        ServletContext servletcontext = app.getServletContext();
        return servletcontext.getRealPath("");
	}
	
	public static Object CreateNonPublicInstance(Type type)
	{
		return CreateNonPublicInstance(type, null);
	}
	
	public static Object CreatePublicInstance(Type type)
	{
		// The public and non-public variants both create the instance through activator with no
		// constructor arguments.
		return CreateNonPublicInstance(type, null);
	}
	
	public static Object CreateNonPublicInstance(Type type, Object[] args)
	{
		return activator.CreateInstance(type, args);
	}
	
	public static void Dispose() 
	{
		
	}
	
	/**
	 * No placeholders are substituted: the arguments are appended to the key in order, so key "K"
	 * with "a" and "b" gives "Kab".
	 */
	public static String FormatResourceString(String key, String arg0, String arg1, String arg2)
	{
		return key + arg0 + arg1 + arg2;
	}
	
	public static String FormatResourceString(String key, String[] args)
	{
		return key + string.Concat(args);
	}
	
	public static String FormatResourceString(String key, String arg0, String arg1)
	{
		return key + arg0 + arg1;
	}
	
	public static String FormatResourceString(String key, String arg0)
	{
		return key + arg0;
	}
	
	public static String FormatResourceString(String key)
	{
		return key;
	}
	
	public static String GetAppDomainString(String key)
	{
		// Only String values are returned. A missing key or a value of any other type gives null.
		Object val = thread.GetDomain().GetData(key);
		if (val != null && val instanceof String) 
		{
			return (String) val;
		}
		return null;
	}
	
	public static Type GetAssemblyType(String assemblyName, String className) 
	{
		return GetAssemblyType(assemblyName, className, true);
	}
	
	public static Type GetAssemblyType(String assemblyName, String className, boolean throwOnFail) 
	{
		// When throwOnFail is false, a failed load yields a null assembly and so a null Type
		// rather than an exception.
		Assembly assembly = LoadAssembly(assemblyName, throwOnFail);
		if (assembly == null) 
		{
			return null;
		}
		return assembly.GetType(className);
	}
	
	public static String GetResourceString(String key)
	{
		return GetResourceStringFromResourceManager(key);
	}

	public static String GetResourceStringFromResourceManager(String key)
	{
		// The resource manager is created on the first lookup, stored on the shared runtime and
		// reused by every later call.
		if (_theRuntime.myResourceManager == null) 
		{
			if (_theRuntime.myResourceManager == null) 
			{
				_theRuntime.myResourceManager = new ResourceManager(Type.GetType("System.Web.HttpRuntime,system.web",null));
			}
		}
		return _theRuntime.myResourceManager.GetString(key, null);
	}
	
	public static boolean HasUnmanagedPermission() 
	{
		return false;
	}
	
	public static boolean HaveFilePermission(String path)
	{ 
		return true;
	}
	
	public void Init()
	{
		 try
		 {
			myCache = CacheInternal.Create();
			myProfiler = new Profiler();
			// The app-domain fields are filled only when a "<contextName>.appDomain" entry exists.
			// Otherwise they stay null, and IsPathWithinAppRoot then accepts every path. A
			// system.exception thrown anywhere in this block is swallowed, leaving the later
			// fields unset.
			if (GetAppDomainString(contextName + ".appDomain") != null) 
		    {
				myAppDomainAppId = GetAppDomainString(contextName + ".appId");
				myAppDomainAppPath = GetAppDomainString(contextName + ".appPath");
				myAppDomainAppVPath = GetAppDomainString(contextName + ".appVPath");
				myAppDomainId = GetAppDomainString(contextName + ".domainId");
				// A path that starts with two backslashes, such as "\\host\share\app", counts as a
				// UNC share.
				myIsOnUNCShare = myAppDomainAppPath.startsWith("\\\\");
			}
		 }
		 catch(exception e)
		 {
		 }
	}
	
	public static void InitConfiguration(HttpContext context) 
	{
		// The flag is set before the two init calls. Configuration is therefore attempted once per
		// runtime, and a failure in EnsureInit or Init is not retried.
		if (_theRuntime.myConfigInited) 
		{
			return;
		}
		_theRuntime.myConfigInited = true;
		HttpConfigurationSystemBase.EnsureInit();
		HttpConfigurationSystem.Init(context);
	}
	
	public void InitDebuggingSupport()
	{
	}
	
	private void InitFusion() 
	{
	}
	
	public void InitTrace() 
	{
		TraceConfig conf = (TraceConfig) HttpContext.GetAppConfig("system.web/trace");
		// When no trace configuration exists, the profiler keeps its current settings. Otherwise
		// every listed setting is copied and the profiler is then reset.
		if (conf != null) 
		{
			get_Profile().set_RequestsToProfile(conf.get_RequestLimit());
			get_Profile().set_PageOutput(conf.get_PageOutput());
			get_Profile().set_OutputMode(conf.get_OutputMode());
			get_Profile().set_LocalOnly(conf.get_LocalOnly());
			get_Profile().set_IsEnabled(conf.get_IsEnabled());
			get_Profile().Reset();
		}
	}
	
	/**
	 * Only the first caller gets true; every later call returns false.
	 */
	private static boolean InitiateShutdownOnce() 
	{
		if (_theRuntime.myShutdownInProgress) 
		{
			return false;
		}
		_theRuntime.myShutdownInProgress = true;
		return true;
	}
	
	public static boolean IsPathWithinAppRoot(String path)
	{
		// Without an app domain id, every path is in scope.
		if (get_AppDomainIdInternal() == null) 
        {
            return true;
        }
        String appVirtualPath = get_AppDomainAppVirtualPath();
        int len = appVirtualPath.length();
        // The prefix match ignores case, and the character after the prefix must be '/' unless the
        // root is at most one character long or the path equals it. With root "/app": "/APP" and
        // "/app/x" are inside, "/apple" is outside. A root of "/" accepts any path that starts
        // with "/".
        if ((path.length() >= len) && 
        		path.substring(0, len).equalsIgnoreCase(appVirtualPath))
        {
            return ((len <= 1) || (path.length() == len) || path.charAt(len)=='/');
        }
        return false;
	}
	
	public static Assembly LoadAssembly(String assemblyName)
	{
		return Assembly.Load (assemblyName);
	}
	
	public static Assembly LoadAssembly(String assemblyName, boolean throwOnFail)
	{
		Assembly assembly = null;
		
		try
		{
			assembly = Assembly.Load(assemblyName);
		}
		catch(exception e)
		{
			if (throwOnFail) 
			{
				throw new HttpException("Could_not_load_assembly " 
						+ assemblyName + e.get_Message());
			}
		}
		return assembly;
	}
	
	private synchronized void ProcessRequestInternal(HttpWorkerRequest wr) 
	{
		// A new HttpContext is created for each request. Failures while looking up the application
		// or running Application_OnStart are printed, not rethrown. If no application instance was
		// obtained, the method falls back to the context's instance and throws HttpException only
		// when that is null too.
		HttpContext context = new HttpContext(wr, false);
		HttpApplication app = null;
		HttpApplicationFactory factory = null;
		
		try
		{
			AppDomain domain = AppDomain.getAppDomainByName(contextName);
			// Binds the context's AppDomain to the current thread's hashCode before the factory is
			// consulted.
			AppDomain.setAppDomainByThread(domain, Thread.currentThread().hashCode());
			factory = HttpApplicationFactoryGroup.GetApplicationFactory(
					contextName);
			app = factory.GetNormalApplicationInstance();
			context.set_ApplicationInstance(app);
			app.myContext = context;
			app.myRequestCompleted = false;
			
			// Application_OnStart runs once per application instance, and its flag is set only
			// after it returns normally.
			if (!app.Application_OnStart_Flag)
			{
				app.Application_OnStart(app, EventArgs.Empty);
				app.Application_OnStart_Flag = true;
			}
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		if (app == null) 
		{
			app = context.get_ApplicationInstance();
		}
		if (app == null) 
		{
			throw new HttpException("Could_not_get_application_instance " + contextName);
		}
		
		// First-request init and response-writer setup are skipped when the application already
		// has an error or has completed the request. On a system.exception the writer is still
		// initialised and the error recorded. The method then returns before the events are
		// raised, leaving dofilter true, so the chain still runs.
		if ((app.get_LastError() == null) && !app.myRequestCompleted)
		{
			try
			{
				if(_beforeFirstRequest)
				{
					FirstRequestInit(context);
					app.InitInternal();
					_beforeFirstRequest = false;
				}
				context.get_Response().InitResponseWriter();
			}
			catch(exception e)
			{
				e.printStackTrace();
				context.get_Response().InitResponseWriter();
				app.RecordError(e);
				return;
			}
		}
		
		try
		{
			// The four early events are raised in this order. A system.exception is recorded on
			// the application. Any other Exception marks the current HttpContext as an internal
			// error. In both cases dofilter stays true.
			app.RaiseOnBeginRequest();
			app.RaiseOnAuthenticateRequest();
			app.RaiseOnAuthorizeRequest();
			app.RaiseOnResolveRequestCache();
		}
		 catch(exception e)
		 {
			 app.RecordError(e);
		 }catch(Exception e){
			 HttpContext.get_Current().inetInternalError=true;
			 e.printStackTrace();
		 }
		catch(HttpRedirectEndError error)
		{
			// a redirect ends the request: give the application back and skip the rest of the chain
			if (factory != null) 
            {
                factory.RecycleApplicationInstance(app);
            }
			dofilter=false;
		}
		catch(Error err)
		{
			// Any other Error also stops the chain, but unlike a redirect it does not hand the
			// application instance back to the factory.
			err.printStackTrace();
			dofilter=false;
		}
	}
	
	public static void ShutdownAppDomain()
	{
		throw new exception("ShutdownAppDomain not implement");
	}
	
	public static void UnloadAppDomain() 
	{
		throw new exception("UnloadAppDomain not implement");
	}
	
	public void StartMonitoringDirectoryRenamesAndBinDirectory() 
	{
	}
	
	public static String get_AppDomainAppIdInternal()
	{
		return _theRuntime.myAppDomainAppId;
	}
	
	public static String get_AppDomainAppPathInternal()
	{
		return _theRuntime.myAppDomainAppPath;
	}
	
	public static String get_AppDomainIdInternal()
	{
		return _theRuntime.myAppDomainId;
	}
	
	public static String get_AspInstallDirectoryInternal()
	{
		return "";
	}
	
	public static String get_BinDirectoryInternal() 
	{
		// The result is the app path with "bin\" appended, so it relies on the stored path ending
		// in a separator. For example, "C:\site\" gives "C:\site\bin\".
		return _theRuntime.myAppDomainAppPath + "bin\\";
	}
	
	public static String get_CodegenDirInternal()
	{
		return "";
	}
	
	public static boolean get_DebuggingEnabled() 
	{
		return _theRuntime.myDebuggingEnabled;
	}
	
	public static boolean get_IsOnUNCShareInternal()
	{
		return _theRuntime.myIsOnUNCShare;
	}
	
	public static void OnConfigChange(Object sender, FileChangeEvent e) 
	{
		// This reaches the no-argument ShutdownAppDomain, which throws, so every config change
		// notification ends in an exception.
		ShutdownAppDomain("CONFIG change");
	}
	
	public static void ShutdownAppDomain(String message)
	{
		 // A non-null message is passed to SetShutdownMessage first. Both branches end in the
		 // no-argument overload, so this method never returns normally.
		 if (message != null) 
		 {
			SetShutdownMessage(message);
		    ShutdownAppDomain();
		 } 
		 else
		 {
			 ShutdownAppDomain();
		 }
	}

	public static void SetShutdownMessage(String message)
	{
	}
	
	public static void FirstRequestInit(HttpContext context) 
	{
		// The only first-request step here is the configuration init, which InitConfiguration
		// guards so it runs once.
		InitConfiguration(context);
	}
	
	private void iNetInitInternal(ServletRequest req, ServletResponse res, 
			FilterChain chain)
	{
		try
		{
			HttpApplication app = null;
			HttpSessionState sessionState = null;
			HttpContext context = null;
			
			String contextName = config.getServletContext().getServletContextName();
			AppDomain domain = AppDomain.getAppDomainByName(contextName);
			// Binds the AppDomain and gets the application exactly as ProcessRequestInternal does.
			// After that, it fetches or creates the servlet session.
			AppDomain.setAppDomainByThread(domain, Thread.currentThread().hashCode());
	        HttpApplicationFactory factory = HttpApplicationFactoryGroup.GetApplicationFactory(
	        		contextName);  
	        app = factory.GetNormalApplicationInstance();
	        app.myContext = context;
	        app.myRequestCompleted = false;
	        
	        if (!app.Application_OnStart_Flag)
			{
				app.Application_OnStart(app, EventArgs.Empty);
				app.Application_OnStart_Flag = true;
			}
	        
	        HttpSession session = 
        		((HttpServletRequest)req).getSession(true);
	        sessionState = (HttpSessionState)session.getAttribute(
        		contextName);
	        
	        // A new HttpSessionState is created, stored on the servlet session under the context
	        // name and followed by Session_OnStart only when the session has none yet. Any
	        // exception in the method is printed, not rethrown.
	        if(sessionState == null)
	        {
	        	sessionState = new HttpSessionState(session);
	        	session.setAttribute(app.servletContext.getServletContextName(), 
        			sessionState);
	        	context.set_Session(sessionState);
	        	app.Session_OnStart(app, EventArgs.Empty);
	        }
	        else  
	        {      	
	        	context.set_Session(sessionState);
	        }
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
