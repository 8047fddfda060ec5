/*
 * Hosts a web application on a servlet container: as a context listener it prepares an application
 * domain, builds the shared application state and registers both with HttpApplicationFactoryGroup
 * under the servlet context name, and as a session listener it wraps servlet sessions. For each
 * request, modules subscribe synchronous handlers in an EventHandlerList keyed by static sentinel
 * objects, or begin/end pairs held in AsyncAppEventHandler instances. Each RaiseOn method turns
 * the current subscribers of one stage into a Vector of IExecutionStep objects, with async steps
 * first and sync steps after, and runs them through ExecuteSteps and ExecuteStep. Errors are
 * routed into RecordError before the overridable Application_On hook for that stage is called. The
 * add methods accept subscriptions only until InitInternal sets _initInternalComplete.
 * MapHttpHandler resolves a request to a handler through GetHandlerMapping and a factory cache
 * keyed by type name.
 */
package system.Web;

import java.io.File;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import system.AppDomain;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.ComponentModel.EventHandlerList;
import system.ComponentModel.IComponent;
import system.ComponentModel.ISite;
import system.Configuration.ConfigurationSettings;
import system.DateTime;
import system.Delegate;
import system.EventArgs;
import system.IAsyncResult;
import system.IO.DirectoryNotFoundException;
import system.IO.FileNotFoundException;
import system.IO.PathTooLongException;
import system.Objectpeer;
import system.Security.Principal.IPrincipal;
import system.Threading.ThreadAbortException;
import system.Threading.thread;
import system.Type;
import system.Web.Configuration.HandlerFactoryCache;
import system.Web.Configuration.HandlerMap;
import system.Web.Configuration.HandlerMapping;
import system.Web.Configuration.HandlerMappingMemo;
import system.Web.Configuration.HttpConfigurationRecord;
import system.Web.Configuration.HttpModulesConfiguration;
import system.Web.SessionState.HttpSessionState;
import system.Web.Util.UrlPath;
import system.eventHandler;
import system.exception;

import utils.sysinfo;

public class HttpApplication
    extends Objectpeer
    implements IHttpAsyncHandler, IHttpHandler, IComponent,ServletContextListener,HttpSessionListener
{
	/**
	 * Begin/end handler pairs for one pipeline stage each, created lazily by the matching
	 * AddOn...Async method; a null field means the stage has no async subscribers, and
	 * CreateAsyncEventExecutionSteps then adds nothing.
	 */
	private AsyncAppEventHandler myAcquireRequestStateEventHandlerAsync;
	private AsyncAppEventHandler myAuthenticateRequestEventHandlerAsync;
	private AsyncAppEventHandler myAuthorizeRequestEventHandlerAsync;
	private AsyncAppEventHandler myBeginRequestEventHandlerAsync;
	private AsyncAppEventHandler myEndRequestEventHandlerAsync;
	private AsyncAppEventHandler myPostRequestHandlerExecuteEventHandlerAsync;
	private AsyncAppEventHandler myPreRequestHandlerExecuteEventHandlerAsync;
	private AsyncAppEventHandler myReleaseRequestStateEventHandlerAsync;
	private AsyncAppEventHandler myResolveRequestCacheEventHandlerAsync;
	private AsyncAppEventHandler myUpdateRequestCacheEventHandlerAsync;
	/**
	 * A single EventArgs instance passed to every sync and async step, created lazily by
	 * get_AppEvent.
	 */
	private EventArgs myAppEvent;
	private HttpAsyncResult myAr;
	/**
	 * Context of the request being served; get_Request fills it from HttpContext.get_Current when
	 * it is null, and get_Response reassigns it on every call.
	 */
	public HttpContext myContext;
	private int myCurrentStepIndex;
	private int myEndRequestStepIndex;
	/**
	 * Synchronous handlers for every stage, stored under the static sentinel keys declared below.
	 */
	private EventHandlerList myEvents;
	private IExecutionStep[] myExecSteps;
	private IExecutionStep[] myExecStepsFirst;
	private IExecutionStep[] myExecStepsSecond;
	private arrayList myHandlerRecycleList;
	private boolean myHideRequestResponse;
	private HttpContext myInitContext;
	/**
	 * Error holder used only while no context is set; RecordError writes it and get_LastError
	 * reads it in that case.
	 */
	private exception myLastError;
	public HttpModuleCollection myModuleCollection;
	private int myNumStepCalls;
	private int myNumSyncStepCalls;
	/**
	 * Set by CompleteRequest and by ExecuteStep when a step is cancelled without a timeout;
	 * BeginProcessRequest resets it to false.
	 */
	public boolean myRequestCompleted;
	private HttpSessionState mySession;
	private ISite mySite;
	private HttpApplicationState myState;	
	/**
	 * Each key is a distinct Object used by identity in myEvents, so handler lists for different
	 * stages never mix; being static, the same keys serve every instance.
	 */
	protected static Object myEventAcquireRequestState = new Object();
	protected static Object myEventAuthenticateRequest = new Object();
	protected static Object myEventAuthorizeRequest = new Object();
	protected static Object myEventBeginRequest = new Object();
	public static Object myEventDefaultAuthentication = new Object();
	public static Object myEventDisposed = new Object();
	protected static Object myEventEndRequest = new Object();
	protected static Object myEventErrorRecorded = new Object();
	protected static Object myEventPostRequestHandlerExecute = new Object();
	protected static Object myEventPreRequestHandlerExecute = new Object();
	protected static Object myEventPreSendRequestContent = new Object();
	protected static Object myEventPreSendRequestHeaders = new Object();
	protected static Object myEventReleaseRequestState = new Object();
	protected static Object myEventResolveRequestCache = new Object();
	protected static Object myEventUpdateRequestCache = new Object();
	/**
	 * Assigned in contextInitialized; sessionCreatedInternal uses its context name as the session
	 * attribute key, so sessions can be wrapped only after the context has been initialized.
	 */
	public ServletContext servletContext=null;
	private int execStepIndexFirst; 
	private int execStepIndexSecond;
	public boolean cacheHandle;
	/**
	 * Set once by InitInternal; after that the add methods and the AddOn...Async methods return
	 * without registering anything.
	 */
	private boolean _initInternalComplete=false;
	public boolean Application_OnStart_Flag=false;
	/**
	 * Factory cache for GetFactory, keyed by the mapping's type name, so each handler type gets
	 * one HandlerFactoryCache per application instance.
	 */
	public hashtable _handlerFactories=new hashtable();
	public static final String AN_iNET = "system.web";    //命名空间定义
	public ClassLoader currentClassLoader=null;
	
    /**
     * Order matters here: the home path is set before the domain is built, InitAppDomain writes
     * its keys before domain.Init runs, and the state is created before the factory that wraps it
     * is registered under the application name.
     */
    public void contextInitialized(ServletContextEvent e)
    {
        try
        {
        	Type.isWebApp=true;
            servletContext=e.getServletContext();
            //初始化提取系统属性参数
            String inetHome=System.getProperty("iNET_HOME");
            // The iNET_HOME system property wins; the context init parameter is read only when the
            // property is unset.
            if(inetHome==null)
            {//由ServletContext获取参数
        		inetHome=servletContext.getInitParameter("iNET_HOME");
        	}
        	sysinfo.setHomePath(inetHome);
        	
            //分析应用程序
            String appName=servletContext.getServletContextName();
            // Physical directory of the web application as reported by the container;
            // InitAppDomain appends a separator when it does not end with '/'.
            String phypath=servletContext.getRealPath("");
            AppDomain domain=AppDomain.getAppDomainByName(appName);
            InitAppDomain(domain,appName,phypath);
            // Binds the domain to the hash code of the container thread running this listener.
            AppDomain.setAppDomainByThread(domain,Thread.currentThread().hashCode());
            domain.Init(appName,true,phypath);
			myModuleCollection = new HttpModuleCollection();
    		myEvents = new EventHandlerList();

            // The same state object is handed to the factory and to the group, so both see one
            // shared application state for this name.
            HttpApplicationState state=new HttpApplicationState(this);
      		myState=state;
      		HttpApplicationFactory factory=new HttpApplicationFactory(this,state);
      		HttpApplicationFactoryGroup.AddFactory(appName,factory);
      		HttpApplicationFactoryGroup.AddApplicationState(appName,state);
        }
        catch(Exception ex)
        {
        	// Any failure is only printed; the listener returns normally and the fields assigned
        	// before the failure stay set.
        	ex.printStackTrace();
        }
    }
    
    /**
     * A null event is rejected; otherwise only the Application_OnEnd hook runs, with no subscriber
     * steps.
     */
    public void contextDestroyed(ServletContextEvent e)
    {
        if(e==null) throw new ArgumentNullException();
        Application_OnEnd(this,EventArgs.Empty);
    }
    
    public void sessionCreated(HttpSessionEvent e)
    {
    	// The container's listener instance forwards to the application instance attached to the
    	// current request; with no current context the event is dropped.
    	HttpContext c=HttpContext.get_Current();
    	if(c!=null) c.get_ApplicationInstance().sessionCreatedInternal(e);
    }
    
    public void sessionCreatedInternal(HttpSessionEvent e)
    {
    	HttpSession session=e.getSession();
    	// The servlet session is wrapped, stored under the servlet context name, attached to the
    	// current context, and only then is Session_OnStart raised, so the hook can already read
    	// the session; myContext and servletContext must both be set.
    	HttpSessionState s=new HttpSessionState(session);
        session.setAttribute(servletContext.getServletContextName(),s);      
        myContext.set_Session(s);
        Session_OnStart(this,EventArgs.Empty);
    }
    
    public void sessionDestroyed(HttpSessionEvent e)
    {
    	Session_OnEnd(e);
    }
    
    public ServletContext getServletContext()
    {
    	return servletContext;
    }
    
    /**
     * The Application_On and Session_On methods below are empty hooks for subclasses; each RaiseOn
     * method calls its hook after all subscribed steps of that stage have run.
     */
    public void Application_OnStart(Object Sender,EventArgs E)
    {}  
    
    public void Application_OnBeginRequest(Object Sender,EventArgs E)
    {}    
    
    public void Application_OnAuthenticateRequest(Object Sender,EventArgs E)
    {}
    
    public void Application_OnAuthorizeRequest(Object Sender,EventArgs E)
    {}
    
    public void Application_OnResolveRequestCache(Object Sender,EventArgs E)
    {}
    
    public void Session_OnStart(Object Sender,EventArgs E)
    {
    }
    
    
    public void Application_OnAcquireRequestState(Object Sender,EventArgs E)
    {}
    
    
    public void Application_OnPreRequestHandlerExecute(Object Sender,EventArgs E)
    {}
    
    public void Application_OnPostRequestHandlerExecute(Object Sender,EventArgs E)
    {}
    
    public void Application_OnReleaseRequestState(Object Sender,EventArgs E)
    {}

    public void Application_OnUpdateRequestCache(Object Sender,EventArgs E)
    {}

    public void Application_OnEndRequest(Object Sender,EventArgs E)
    {}

    public void Application_OnPreSendRequestHeaders(Object Sender,EventArgs E)
    {}

    public void Application_OnPreSendRequestContent(Object Sender,EventArgs E)
    {}

    public void Session_OnEnd(HttpSessionEvent e)
    {
    }

    public void Application_OnEnd(Object Sender,EventArgs E)
    {}
    
    public void Application_OnDisposed(Object Sender,EventArgs E)
    {}
    
    public void Application_OnError(Object Sender,EventArgs E)
    {}
    
    public void RaiseOnBeginRequest()
    {
        // A fresh step list is built on each raise, so handlers added or removed since the last
        // request are reflected; async pairs are placed before sync handlers.
        Vector vec=new Vector();
        CreateAsyncEventExecutionSteps(myBeginRequestEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventBeginRequest,vec);
        // Step errors come back from ExecuteStep and are passed to RecordError instead of being
        // thrown here.
        ExecuteSteps(vec);
        Application_OnBeginRequest(this,EventArgs.Empty);
    }
    
    public void RaiseOnAuthenticateRequest()
    {
        Vector vec=new Vector();
        CreateAsyncEventExecutionSteps(myAuthenticateRequestEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventAuthenticateRequest,vec);
        // Default authentication handlers run after the AuthenticateRequest handlers, in the same
        // step list.
        CreateSyncEventExecutionSteps(myEventDefaultAuthentication,vec);
        ExecuteSteps(vec);
        Application_OnAuthenticateRequest(this,EventArgs.Empty);
    }
    
    public void RaiseOnAuthorizeRequest()
    {
        Vector vec=new Vector();
        CreateAsyncEventExecutionSteps(myAuthorizeRequestEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventAuthorizeRequest,vec);
        ExecuteSteps(vec);
        Application_OnAuthorizeRequest(this,EventArgs.Empty);
    }
    
    public void RaiseOnResolveRequestCache()
    {
        Vector vec=new Vector();
       CreateAsyncEventExecutionSteps(myResolveRequestCacheEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventResolveRequestCache,vec);
        ExecuteSteps(vec);
        Application_OnResolveRequestCache(this,EventArgs.Empty);
    }
    
    public void RaiseOnAcquireRequestState()
    {
        Vector vec=new Vector();
        CreateAsyncEventExecutionSteps(myAcquireRequestStateEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventAcquireRequestState,vec);
        ExecuteSteps(vec);
        Application_OnAcquireRequestState(this,EventArgs.Empty);
    }
    
    public void RaiseOnPreRequestHandlerExecute()
    {
        Vector vec=new Vector();
        CreateAsyncEventExecutionSteps(myPreRequestHandlerExecuteEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventPreRequestHandlerExecute,vec);
        ExecuteSteps(vec);
        Application_OnPreRequestHandlerExecute(this,EventArgs.Empty);
    }
        
    public void RaiseOnPostRequestHandlerExecute()
    {
        Vector vec=new Vector();
        CreateAsyncEventExecutionSteps(myPostRequestHandlerExecuteEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventPostRequestHandlerExecute,vec);
        ExecuteSteps(vec);
        Application_OnPostRequestHandlerExecute(this,EventArgs.Empty);
    }
    
    public void RaiseOnReleaseRequestState()
    {
        Vector vec=new Vector();
        CreateAsyncEventExecutionSteps(myReleaseRequestStateEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventReleaseRequestState,vec);
        ExecuteSteps(vec);
        Application_OnReleaseRequestState(this,EventArgs.Empty);
    }
    
    public void RaiseOnUpdateRequestCache()
    {
        Vector vec=new Vector();
        CreateAsyncEventExecutionSteps(myUpdateRequestCacheEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventUpdateRequestCache,vec);
        ExecuteSteps(vec);
        Application_OnUpdateRequestCache(this,EventArgs.Empty);
    }
    
    /**
     * Runs the EndRequest subscribers and hook, then reports any error left from the request
     * through the response.
     */
    public void RaiseOnEndRequest()
    {   
        Vector vec=new Vector();
        exception e=null;
        CreateAsyncEventExecutionSteps(myEndRequestEventHandlerAsync,vec);
        CreateSyncEventExecutionSteps(myEventEndRequest,vec);
        ExecuteSteps(vec);
        Application_OnEndRequest(this,EventArgs.Empty);
        // An error stored on the context takes precedence; get_LastError is the fallback and
        // returns myLastError only when myContext is null, so myContext must be set before this
        // line.
        e=myContext.get_Error();
        if(e==null) e=get_LastError();
        if(e!=null)
        {
        	myContext.get_Response().ReportRuntimeError(e,true); 
        	// Only the instance-level error is cleared here; the error on the context is left as
        	// it is.
        	myLastError=null;
        }
    }
    
    
    /**
     * PreSendRequestHeaders and PreSendRequestContent have no async registration method, so only
     * synchronous steps are built.
     */
    public void RaiseOnPreSendRequestHeaders()
    {
    	Vector vec=new Vector();
    	CreateSyncEventExecutionSteps(myEventPreSendRequestHeaders,vec);
    	ExecuteSteps(vec);
    	Application_OnPreSendRequestHeaders(this,EventArgs.Empty);
    	return;
    }
    
    public void RaiseOnPreSendRequestContent()
    {
        Vector vec=new Vector();
        CreateSyncEventExecutionSteps(myEventPreSendRequestContent,vec);
        ExecuteSteps(vec);
        Application_OnPreSendRequestContent(this,EventArgs.Empty);
    }
    
    /**
     * Exceptions thrown while raising Error go straight to the context's error list, not through
     * RecordError, so RaiseOnError is not entered again; with no context they are dropped.
     */
    public void RaiseOnError()
    {
    	try
    	{
	        Vector vec=new Vector();
	        CreateSyncEventExecutionSteps(myEventErrorRecorded,vec);
	        // Step failures during this call do reach RecordError, but an error is already stored
	        // at that point, so RecordError does not raise Error a second time. Example: the first
	        // error E1 triggers this method, a handler throws E2, RecordError sees E1 and only
	        // stores E2.
	        ExecuteSteps(vec);
	        Application_OnError(this,EventArgs.Empty);
	    	return;
	    }
	    catch(Exception e)
	    {
	    	if(myContext!=null) myContext.AddError(e);
	    }
    }
    
    /**
     * Returns null here; a subclass can override it to supply values.
     */
    public String [][]getApplicationStaticObj()
    {
    	return (String[][])null;
    }
    
    public String[][] getSessionStaticObj()
    {
    	return (String[][])null;
    }
    
    public HttpApplication()
    {
    	servletContext=null;
    	_initInternalComplete=false;
     	Application_OnStart_Flag=false;
     	_handlerFactories=new hashtable();
     	currentClassLoader=null;
    }
    
	/**
	 * Each AddOn...Async method follows one pattern: silently ignored after InitInternal, null
	 * handlers rejected, the holder created on first use, and the pair appended so its steps run
	 * in registration order.
	 */
	public void AddOnAcquireRequestStateAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myAcquireRequestStateEventHandlerAsync==null) myAcquireRequestStateEventHandlerAsync=new AsyncAppEventHandler();
		myAcquireRequestStateEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	public void AddOnAuthenticateRequestAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myAuthenticateRequestEventHandlerAsync==null) myAuthenticateRequestEventHandlerAsync=new AsyncAppEventHandler();
		myAuthenticateRequestEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	public void AddOnAuthorizeRequestAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myAuthorizeRequestEventHandlerAsync==null) myAuthorizeRequestEventHandlerAsync=new AsyncAppEventHandler();
		myAuthorizeRequestEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	public void AddOnBeginRequestAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myBeginRequestEventHandlerAsync==null) myBeginRequestEventHandlerAsync=new AsyncAppEventHandler();
		myBeginRequestEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	public void AddOnEndRequestAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myEndRequestEventHandlerAsync==null) myEndRequestEventHandlerAsync=new AsyncAppEventHandler();
		myEndRequestEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	public void AddOnPostRequestHandlerExecuteAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myPostRequestHandlerExecuteEventHandlerAsync==null) myPostRequestHandlerExecuteEventHandlerAsync=new AsyncAppEventHandler();
		myPostRequestHandlerExecuteEventHandlerAsync.Add(bh,eh);
		return;
	}

	public void AddOnPreRequestHandlerExecuteAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myPreRequestHandlerExecuteEventHandlerAsync==null) myPreRequestHandlerExecuteEventHandlerAsync=new AsyncAppEventHandler();
		myPreRequestHandlerExecuteEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	public void AddOnReleaseRequestStateAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myReleaseRequestStateEventHandlerAsync==null) myReleaseRequestStateEventHandlerAsync=new AsyncAppEventHandler();
		myReleaseRequestStateEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	public void AddOnResolveRequestCacheAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myResolveRequestCacheEventHandlerAsync==null) myResolveRequestCacheEventHandlerAsync=new AsyncAppEventHandler();
		myResolveRequestCacheEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	public void AddOnUpdateRequestCacheAsync(BeginEventHandler bh,EndEventHandler eh)
	{
		if(_initInternalComplete) return;
		if(bh==null||eh==null) throw new ArgumentNullException();
		if(myUpdateRequestCacheEventHandlerAsync==null) myUpdateRequestCacheEventHandlerAsync=new AsyncAppEventHandler();
		myUpdateRequestCacheEventHandlerAsync.Add(bh,eh);
		return;
	}
	
	/**
	 * Only sets the flag; nothing in this method stops steps that are already running.
	 */
	public void CompleteRequest()
	{
		myRequestCompleted=true;
		return;	
	}
	
	public void Dispose()
	{
		// The site is cleared before the Disposed handlers run, so they see get_Site return null.
		Vector vec=new Vector();
		mySite=null;
		CreateSyncEventExecutionSteps(myEventDisposed,vec);
		ExecuteSteps(vec);
		Application_OnDisposed(this,EventArgs.Empty);
		return;
	}
	
	public void Dispose_IDisposable()
	{
		Dispose();
		return;
	}
	
	public String GetVaryByCustomString(HttpContext context,String custom)
	{
		if ((context == null) || (custom == null)) throw new ArgumentNullException();
        // The comparison ignores case, so "Browser" and "BROWSER" both return the browser type;
        // any other custom string yields null.
        if (custom.toLowerCase().equals("browser")) return context.get_Request().get_Browser().get_Type();
		return (String)null;
	}
	
	/**
	 * Empty hook for subclasses; the module setup is done in InitInternal.
	 */
	public void Init()
	{
	    return;
	}
	
	public HttpApplicationState get_Application()
	{
		return myState;
	}
	
	public HttpContext get_Context()
	{
		// The context of the request being served takes precedence over the context held since
		// initialization.
		if(myContext!=null) return myContext;
		return myInitContext;
	}
	
	public EventHandlerList get_Events()
	{
		// Created on first use so that add and remove calls work even before contextInitialized
		// has built the list.
		if(myEvents==null) myEvents=new EventHandlerList();
		return myEvents;
	}
	
	public HttpModuleCollection get_Modules()
	{
		if(myModuleCollection!=null) return myModuleCollection;
		myModuleCollection=new HttpModuleCollection();
		return myModuleCollection;		
	}
	
	public HttpRequest get_Request()
	{
		HttpRequest request=null;
       	// Refreshes the context from the current thread only when none is stored; an existing
       	// context is reused.
       	if(myContext==null) myContext=HttpContext.get_Current();
       	if((myContext!=null)&&(!myHideRequestResponse)) request=myContext.get_Request();
       	// Thrown when there is no context, when the request is hidden, or when the context holds
       	// no request.
       	if(request==null) throw new HttpException("Request_not_available");
		return request;
	}
	
	public HttpResponse get_Response()
	{
		try
		{
			// Always replaces the stored context with the one for the current thread; if the
			// lookup throws, the failure is printed and the previous context is used.
			myContext=HttpContext.get_Current();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return myContext.get_Response();
	}
	
	public HttpServerUtility get_Server()
	{
		if(myContext!=null) return myContext.get_Server();
		// Without a context, each call builds a new server utility bound to this application.
		return new HttpServerUtility(this);
	}
	
	public HttpSessionState get_Session()
	{
		HttpSessionState session=null;
        // An instance-level session takes precedence over the session on the context; when neither
        // exists an HttpException is thrown.
        if(mySession!=null) session=mySession;
        else if(myContext!=null) session=myContext.get_Session();
        if(session==null) throw new HttpException("Session_not_available");
		return session;
	}
	
	public final ISite get_Site()
	{
		return mySite;
	}
	
	public final ISite get_Site_IComponent()
	{
		return get_Site();
	}
	
	public IPrincipal get_User()
	{
		// A user exists only through the request context; without one an HttpException is thrown.
		if(myContext==null) throw new HttpException("User_not_available");
		return myContext.get_User();
	}
	
	public final void set_Site(ISite value)
	{
		mySite=value;
		return;
	}
	
	public final void set_Site_IComponent(ISite value)
	{
		set_Site(value);
		return;
	}
	
	public String toString()
	{
		return "system.Web.HttpApplication";
	}
	
	public void ClearError()
	{
		// get_LastError reads the context's error whenever a context is set, so clearing this
		// field changes its result only in the context-less case.
		myLastError=null;
		return;
	}
	
	private void CreateAsyncEventExecutionSteps(AsyncAppEventHandler handler,Vector steps)
	{
		// A null handler means the stage has no async subscribers and adds nothing; a null list is
		// rejected.
		if(steps==null) throw new ArgumentNullException();
		if(handler!=null) handler.CreateExecutionSteps(this,steps);
		return;
	}
	
	private void CreateSyncEventExecutionSteps(Object eventIndex,Vector steps)
	{
		// Reads the combined delegate for the stage and splits its invocation list into one step
		// per subscriber. Example: three BeginRequest handlers produce three
		// SyncEventExecutionStep entries in subscription order, each with its own error result.
		eventHandler handler=(eventHandler)get_Events().get_Item(eventIndex);
		if(handler==null)return;
		Delegate [] delegateArr=handler.GetInvocationList();
      	int length=delegateArr.length;
      	for(int i=0;i<length;i++) steps.addElement(new SyncEventExecutionStep(this,(eventHandler)delegateArr[i]));
		return;
	}
	
	/**
	 * Runs one step and returns its error, or null. A step that has not completed synchronously
	 * yields null, because its result is still pending. A ThreadAbortException carrying a
	 * CancelModuleException is turned into either a timeout error or silent completion of the
	 * request.
	 */
	public exception ExecuteStep(IExecutionStep step,boolean completedSynchronously)
    {
        exception  error=null;
        CancelModuleException cancelException=null;
        try
        {
	        try
	        {
                step.Execute_IExecutionStep();
                if(!step.get_CompletedSynchronously_IExecutionStep())
                {
                    boolean flag=false;
                    return null;
                }
	        }
	        catch(exception e)
	        {
		        // The abort is rethrown from the inner handler so that the outer handler can
		        // inspect its state; every other error from the step becomes the return value.
		        if(e instanceof ThreadAbortException) throw e;
		        error=e;
	        }
         }
         catch(exception tae)
         {
            ThreadAbortException abortException=(ThreadAbortException)tae;
            // A cancellation is signalled as an abort whose state is a CancelModuleException.
            if((abortException.get_ExceptionState()!=null)&&(abortException.get_ExceptionState() instanceof CancelModuleException))
            {
                cancelException=(CancelModuleException)abortException.get_ExceptionState();
                // A timeout becomes a formatted HttpException; a cancel without a timeout ends the
                // request with no error.
                if(cancelException.get_Timeout()) error=new HttpException(HttpRuntime.FormatResourceString("Request_timed_out"));
                else
                { 
                    error=null; 
                    myRequestCompleted=true; 
                }
                // Cancels the pending abort so that the thread continues with the pipeline instead
                // of unwinding.
                thread.ResetAbort();
            }
            else error=tae;
         }
         completedSynchronously=true;
         return error;
    }
    
	/**
	 * A failure during module setup is recorded instead of thrown, and the flag is set either way,
	 * so modules must subscribe inside their own Init call, before registration is closed.
	 */
	public void InitInternal()
	{
		try
		{
		    InitModules();
		}
		catch(exception e)
		{
		    RecordError(e);
		}
		_initInternalComplete=true;
		return;
	}
	
	/**
	 * Normalizes the virtual and physical paths and stores the domain keys under the name as
	 * passed in, before any change. Example: virdir "shop" becomes "/shop" but the keys start with
	 * "shop.".
	 */
	static void InitAppDomain(AppDomain domain,String virdir,String phydir)
	{
		String app=virdir;
		// An empty or null virtual path becomes "/", and one without a leading slash gets one.
		if(virdir==null||virdir.length()==0)
			virdir="/";
		else if(virdir.charAt(0)!='/') virdir="/"+virdir;
		// An empty or null physical path becomes ".".
		if(phydir==null||phydir.length()==0)
			phydir=".";
		else if(phydir.charAt(phydir.length()-1)!='/') phydir=phydir+File.separator;
		// domainId is derived from the current time, so it changes on each start; appId is derived
		// from the virtual and physical paths, so it stays the same for the same paths.
		int hc=DateTime.get_Now().ToString().hashCode();
		String domainid=Integer.toHexString(hc);
		hc=(virdir+phydir).hashCode();
		String appid=Integer.toHexString(hc);
		domain.SetData(app+".appDomain","*");
		domain.SetData(app+".appId",appid);
		domain.SetData(app+".appPath",phydir);
		domain.SetData(app+".appVPath",virdir);
		domain.SetData(app+".domainId",domainid);
		// The application name key holds the same value as appId.
		domain.SetData(app+".appName",appid);
	}
	
	private void InitModules()
	{
	    // Modules come from the httpModules configuration section and are initialized in index
	    // order with this application; an exception from one module stops the remaining ones and
	    // propagates to InitInternal.
	    HttpModulesConfiguration moduleCfg=(HttpModulesConfiguration)ConfigurationSettings.GetConfig("system.web/httpModules");
	    myModuleCollection=moduleCfg.CreateModules();
        int count=myModuleCollection.get_Count();
        for(int i=0;i<count;i++) myModuleCollection.get_Item(i).Init_IHttpModule(this);
        return;
	}
	
	/**
	 * Prepares the request state and returns a new async result without running any steps itself.
	 * It works on myContext, which must already be set, not on the context argument.
	 */
	public final IAsyncResult BeginProcessRequest_IHttpAsyncHandler(HttpContext context,AsyncCallback cb,Object extraData)
    {   
		myContext.set_ApplicationInstance(this);
        myRequestCompleted=false;
        // The step index starts at -1, before the first step, and the call counters start at zero
        // for the new request.
        myCurrentStepIndex=-1;
        myNumStepCalls=0;
        myNumSyncStepCalls=0;
        myContext.Root();
        HttpAsyncResult result=new HttpAsyncResult(cb,extraData);
        myAr=result;
        // Profiling starts only when tracing is enabled on the context.
        if(myContext.get_Trace().get_IsEnabled())
        {
            HttpRuntime.get_Profile().StartRequest(myContext);
        }
    	return result;
   }
   
	/**
	 * Does nothing; results from BeginProcessRequest need no finishing here.
	 */
	public final void EndProcessRequest_IHttpAsyncHandler(IAsyncResult result)
	{
		return;
	}
   
	public final void ProcessRequest_IHttpHandler(HttpContext context)
   {
      // Synchronous processing is not supported and always throws.
      throw new HttpException("Sync_not_supported");
   }
	    
	/**
	 * Always reusable, so one instance can serve many requests in turn.
	 */
	public final boolean get_IsReusable_IHttpHandler()
    {
    	return true;
    }
    
    /**
     * The add methods follow one pattern: ignored once InitInternal has completed, null rejected,
     * the handler combined under the stage's sentinel key.
     */
    public void add_AcquireRequestState(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventAcquireRequestState,handler);
		return;
	}
	
	public void remove_AcquireRequestState(eventHandler value)
	{
		// Unlike the other remove methods, this one is also ignored after InitInternal has
		// completed.
		if(_initInternalComplete) return;
		if(value==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventAcquireRequestState,value);
		return;
	}

    public void add_AuthenticateRequest(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventAuthenticateRequest,handler);
		return;
	}
	
	/**
	 * The remaining remove methods have no init check, so handlers can be removed at any time;
	 * only null is rejected.
	 */
	public void remove_AuthenticateRequest(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventAuthenticateRequest,handler);
		return;
	}

    public void add_AuthorizeRequest(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventAuthorizeRequest,handler);
		return;
	}
	
	public void remove_AuthorizeRequest(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventAuthorizeRequest,handler);
		return;
	}

    public void add_BeginRequest(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventBeginRequest,handler);
		return;
	}
	
	public void remove_BeginRequest(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventBeginRequest,handler);
		return;
	}

    public void add_DefaultAuthentication(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventDefaultAuthentication,handler);
		return;
	}
	
	public void remove_DefaultAuthentication(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventDefaultAuthentication,handler);
		return;
	}

    public final void add_Disposed(eventHandler value)
	{
		if(_initInternalComplete) return;
		if(value==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventDisposed,value);
		return;
	}
	
	/**
	 * The IComponent forms simply delegate to add_Disposed and remove_Disposed.
	 */
	public final void add_Disposed_IComponent(eventHandler value)
	{
		add_Disposed(value);
		return;
	}
	
	public final void remove_Disposed(eventHandler value)
	{
		if(value==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventDisposed,value);
		return;
	}
	
	public final void remove_Disposed_IComponent(eventHandler value)
	{
		remove_Disposed(value);
		return;
	}

    public void add_EndRequest(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventEndRequest,handler);
		return;
	}
	
	public void remove_EndRequest(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventEndRequest,handler);
		return;
	}

    public void add_Error(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventErrorRecorded,handler);
		return;
	}
	
	public void remove_Error(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventErrorRecorded,handler);
		return;
	}

    public void add_PostRequestHandlerExecute(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventPostRequestHandlerExecute,handler);
		return;
	}
	
	public void remove_PostRequestHandlerExecute(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventPostRequestHandlerExecute,handler);
		return;
	}

    public void add_PreRequestHandlerExecute(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventPreRequestHandlerExecute,handler);
		return;
	}
	
	public void remove_PreRequestHandlerExecute(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventPreRequestHandlerExecute,handler);
		return;
	}

    public void add_PreSendRequestContent(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventPreSendRequestContent,handler);
		return;
	}
	
	public void remove_PreSendRequestContent(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventPreSendRequestContent,handler);
		return;
	}

    public void add_PreSendRequestHeaders(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventPreSendRequestHeaders,handler);
		return;
	}
	
	public void remove_PreSendRequestHeaders(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventPreSendRequestHeaders,handler);
		return;
	}

    public void add_ReleaseRequestState(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventReleaseRequestState,handler);
		return;
	}
	
	public void remove_ReleaseRequestState(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventReleaseRequestState,handler);
		return;
	}

    public void add_ResolveRequestCache(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventResolveRequestCache,handler);
		return;
	}
	
	public void remove_ResolveRequestCache(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventResolveRequestCache,handler);
		return;
	}

    public void add_UpdateRequestCache(eventHandler handler)
	{
		if(_initInternalComplete) return;
		if(handler==null) throw new ArgumentNullException();
		get_Events().AddHandler(myEventUpdateRequestCache,handler);
		return;
	}
	
	public void remove_UpdateRequestCache(eventHandler handler)
	{
		if(handler==null) throw new ArgumentNullException();
		get_Events().RemoveHandler(myEventUpdateRequestCache,handler);
		return;
	}
		
	public eventHandler get_AcquireRequestState()
	{
		// Returns the combined delegate for the stage, or null when no handler is subscribed.
		return (eventHandler)get_Events().get_Item(myEventAcquireRequestState);
	}
	
	public EventArgs get_AppEvent()
	{
		// Created once and then shared by every step of every stage.
		if(myAppEvent==null) myAppEvent=new EventArgs();
		return myAppEvent;	
	}
	
	public exception get_LastError()
	{
		// The context's error has priority whenever a context is set; myLastError is returned only
		// without a context.
		if(myContext==null) return myLastError;
		return myContext.get_Error();	
	}
       
	/**
	 * The error each step returns is recorded, but a failing handler does not stop the later
	 * steps of the same event.
	 */
	private void ExecuteSteps(Vector execsteps)
	{
		int size=execsteps.size();
		for(int i=0;i<size;i++)
		{
			// A null result also covers a step that went asynchronous, so nothing is recorded for
			// it here.
			exception error=ExecuteStep((IExecutionStep)execsteps.elementAt(i),true);
			if(error!=null) RecordError(error);
		}
		return;
	}
	
	/**
	 * Stores the error and raises Error only for the first error. Example: with a context holding
	 * no error, E1 is added and b stays true, so RaiseOnError runs; a later E2 finds E1, b becomes
	 * false, and E2 is only stored. Without a context, myLastError is overwritten each time, but
	 * Error fires only while it was null before.
	 */
	public void RecordError(exception error)
	{
		boolean b=true;
		if(myContext!=null)
		{
			if(myContext.get_Error()!=null) b=false;
			myContext.AddError(error);
		}
		else
		{
			if(myLastError!=null) b=false;
			myLastError=error;
		}
		if(!b) return;			
		RaiseOnError();
		return;
	}
		
	public HandlerMapping GetHandlerMapping(HttpContext context,String requestType,String path)
	{
    	HttpConfigurationRecord configRecord=null;
    	HandlerMappingMemo memo=null;
    	HandlerMapping mapping=null;
    	HandlerMap map=null;
    	// Lookup order: the httpHandlers section of the path's complete configuration, then the
    	// configuration of the path's directory when the path starts with '/', then the
    	// httphandlerfactories section.
    	configRecord=context.GetCompleteConfig(path);
    	if((memo!=null)&&(!memo.IsMatch(requestType))) memo=null;
    	if(memo!=null) return memo.get_Mapping();
    	map=(HandlerMap)configRecord.get_Item("system.web/httpHandlers");
    	if(map!=null) mapping=map.FindMapping(requestType,path);
    	if((mapping==null)&&(path!=null)&&(path.length()>0)&&(path.charAt(0)=='/'))
    	{
    		// The directory comes from UrlPath.GetDirectory, and the path itself is still used for
    		// the match.
    		String directory=UrlPath.GetDirectory(path);
    		map=(HandlerMap)context.GetConfig("system.web/httpHandlers",directory);
    		if(map!=null) mapping=map.FindMapping(requestType,path);
    	}
    	if(mapping==null)
    	{
    		map=(HandlerMap)configRecord.get_Item("system.web/httphandlerfactories");
    		if(map!=null) mapping=map.FindMapping(requestType,path);
    	}
    	// The result is cached on the configuration record even when no mapping was found.
    	memo=new HandlerMappingMemo(mapping,requestType);
    	configRecord.set_CachedHandler(memo);
    	return memo.get_Mapping();
	}
    
    /**
     * Resolves the handler for a request through its mapping and factory. File and directory not
     * found become HTTP 404, an over-long path becomes 414, and a null handler sets status 404 and
     * is returned. Any exception leaving the outer try is passed through exception.GetException
     * and rethrown.
     */
    public IHttpHandler MapHttpHandler(HttpContext context,String requestType,String path,String pathTranslated,boolean useAppConfig)
	{
		IHttpHandler handler=null;
        HandlerMapping handlerMapping=null;
        IHttpHandlerFactory handlerFactory=null;
        handler=null;
        try
        {
	        handlerMapping=GetHandlerMapping(context,requestType,path);
	        // A request type with no mapping fails with a formatted HttpException that names the
	        // type.
	        if(handlerMapping==null) throw new HttpException(HttpRuntime.FormatResourceString("Http_handler_not_found_for_request_type",requestType));
	        handlerFactory=GetFactory(handlerMapping);
	        try
	        {
	        	handler=handlerFactory.GetHandler_IHttpHandlerFactory(context,requestType,path,pathTranslated);
	        }
	        catch(FileNotFoundException fnfe)
	        {
	            throw new HttpException(404, (String) null);
	        }
	        catch(DirectoryNotFoundException dnfe)
	        {
	            throw new HttpException(404, (String) null);
	        }
	        catch(PathTooLongException ptle)
	        {
	            throw new HttpException(414, (String) null);
	        }
	    	if(handler==null) context.get_Response().set_StatusCode(404);
	    	return handler;
	    }
        catch(Exception e)
      	{
      		Exception converted=exception.GetException(e);
      		throw (exception)converted;
      	}
    }
    
	/**
	 * The factory is cached per type name, so mappings that share a type name share one factory,
	 * built from whichever mapping reached this method first.
	 */
	public IHttpHandlerFactory GetFactory(HandlerMapping mapping)
	{
		HandlerFactoryCache cache=null;
		cache=(HandlerFactoryCache)_handlerFactories.get_Item(mapping.get_TypeName());
		if(cache!=null) return cache.get_Factory();
		cache=new HandlerFactoryCache(mapping);
		_handlerFactories.set_Item(mapping.get_TypeName(),cache);
		return cache.get_Factory();
	}
		
	/**
	 * Holds the begin/end pairs of one stage in two parallel vectors: index i of each holds the
	 * same pair, and myCount always equals both sizes because Add appends to both together.
	 */
	public static class AsyncAppEventHandler
		extends Objectpeer
	{
		public static final String AN_iNET = "system.web";    //命名空间定义
		private Vector myBeginHandlers;
		private int myCount;
		private Vector myEndHandlers;
		
		public AsyncAppEventHandler()
		{
			myCount=0;
			myEndHandlers=new Vector();
			myBeginHandlers=new Vector();
		}
		
		public void Add(BeginEventHandler beginHandler,EndEventHandler endHandler)
		{
			if(beginHandler==null) throw new ArgumentNullException();
			if(endHandler==null) throw new ArgumentNullException();
			myBeginHandlers.addElement(beginHandler);
			myEndHandlers.addElement(endHandler);
			myCount++;
			return;
		}
		
		public void CreateExecutionSteps(HttpApplication app,Vector steps)
		{
			// Appends one step per pair, in registration order, to the caller's list.
			for(int i=0;i<myCount;i++)
				steps.addElement(new AsyncEventExecutionStep(app,(BeginEventHandler)myBeginHandlers.elementAt(i),(EndEventHandler)myEndHandlers.elementAt(i)));
			return;
		}
	}

	/**
	 * Wraps one begin/end pair. Execute starts the operation; when it finishes inline, the end
	 * handler runs at once and the step reports synchronous completion, otherwise ExecuteStep
	 * treats the step as pending.
	 */
	public static class AsyncEventExecutionStep
		implements IExecutionStep
	{
		private HttpApplication myApplication;
		public static final String AN_iNET = "system.web";
		private BeginEventHandler myBeginHandler;
		private AsyncCallback myCompletionCallback;
		private EndEventHandler myEndHandler;
		private boolean mySync;
		
		public AsyncEventExecutionStep(HttpApplication app,BeginEventHandler beginHandler,EndEventHandler endHandler)
		{
			myApplication=app;
			myBeginHandler=beginHandler;
			myEndHandler=endHandler;
		}
		
		public final void Execute_IExecutionStep()
		{
			// Reset on each run, so a step object reused for later requests reports only its
			// latest call.
			mySync=false;
			IAsyncResult iAsyncResult=myBeginHandler.Invoke(myApplication,myApplication.get_AppEvent(),myCompletionCallback,null);
			if(iAsyncResult.get_CompletedSynchronously_IAsyncResult())
			{
				mySync=true;
				myEndHandler.Invoke(iAsyncResult);
				return;
			}
			return;
		}
		
		/**
		 * Acts only when the operation did not complete synchronously, because in that case
		 * Execute has not yet called the end handler.
		 */
		public void OnAsyncEventCompletion(IAsyncResult ar)
		{
			if(ar==null) throw new ArgumentNullException();
			if(!ar.get_CompletedSynchronously_IAsyncResult())
			{
				exception error=null;
				try
				{
					myEndHandler.Invoke(ar);
				}
				catch(exception e)
				{
					error=e;
				}
				return;
			}
		}
		
		public final boolean get_CompletedSynchronously_IExecutionStep()
		{
			return mySync;
		}
		
		public final boolean get_IsCancellable_IExecutionStep()
		{
			return false;
		}
	}
	
	/**
	 * Runs the response's output filter; always synchronous and cancellable.
	 */
	public static class CallFilterExecutionStep
		implements IExecutionStep
	{
		private HttpApplication myApplication;
		public static final String AN_iNET = "system.web";

		public CallFilterExecutionStep(HttpApplication app)
		{
			myApplication=app;
		}
		
		public final void Execute_IExecutionStep()
		{
	    	myApplication.get_Context().get_Response().FilterOutput();
	    	return;
		}
		
		public final boolean get_CompletedSynchronously_IExecutionStep()
		{
			return true;
		}
		
		public final boolean get_IsCancellable_IExecutionStep()
		{
			return true;
		}
	}
	
	/**
	 * Runs the handler stored on the context. A null handler is a synchronous no-op, an async
	 * handler is started and ended at once when it finishes inline, and a handler that cannot be
	 * cast to the async interface is processed synchronously.
	 */
	public static class CallHandlerExecutionStep
		implements IExecutionStep
	{
		private HttpApplication myApplication;
		private AsyncCallback myCompletionCallback;
		public static final String AN_iNET = "system.web";
		private IHttpAsyncHandler myHandler;
		private boolean mySync;

		public CallHandlerExecutionStep(HttpApplication app)
	    {
	        myApplication=app;
			// Each step owns its completion callback object and passes it to the handler's begin
			// call.
			myCompletionCallback=new AsyncCallback();
	    }

		public final void Execute_IExecutionStep()
		{
			HttpContext httpContext=myApplication.get_Context();
			IHttpHandler iHttpHandler=httpContext.get_Handler();
			if(iHttpHandler==null)
			{
				mySync=true;
				return;
			}
			try
			{
				IHttpAsyncHandler iHttpAsyncHandler=(IHttpAsyncHandler)iHttpHandler;
				mySync=false;
				// The handler is kept while its operation may still be pending, so
				// OnAsyncHandlerCompletion can end it later.
				myHandler=iHttpAsyncHandler;
				IAsyncResult iAsyncResult=iHttpAsyncHandler.BeginProcessRequest_IHttpAsyncHandler(httpContext,myCompletionCallback,null);
				if(iAsyncResult.get_CompletedSynchronously_IAsyncResult())
	            {
					mySync=true;
					// Released before ending, since nothing is left pending once the begin call
					// has completed inline.
					myHandler=null;
					iHttpAsyncHandler.EndProcessRequest_IHttpAsyncHandler(iAsyncResult);
	            }
			}
			catch(Exception ex)
			{
				// not an async handler: process synchronously
				mySync=true;
				iHttpHandler.ProcessRequest_IHttpHandler(httpContext);
			}
			return;
		}
		
		/**
		 * Ends an operation that finished outside the begin call and then releases the handler;
		 * inline completions are skipped because Execute has already ended them.
		 */
		public void OnAsyncHandlerCompletion(IAsyncResult ar)
		{
			if(ar==null) throw new ArgumentNullException();
			if(!ar.get_CompletedSynchronously_IAsyncResult())
			{
				exception error=null;
				try
				{
					myHandler.EndProcessRequest_IHttpAsyncHandler(ar);
				}
				catch(exception e)
				{
					error=e;
				}
				myHandler=null;
				return;
			}
		}
	
		public final boolean get_CompletedSynchronously_IExecutionStep()
		{
			return mySync;
		}
		
	    public final boolean get_IsCancellable_IExecutionStep()
	    {
			// Decided at query time from the context's current handler: an async handler cannot be
			// cancelled, any other handler can.
			if(myApplication.get_Context().get_Handler() instanceof IHttpAsyncHandler) return false;
			return true;
	    }
	}
	
	/**
	 * Carried as the state of a thread abort; its timeout flag makes ExecuteStep choose between a
	 * timeout error and quiet completion of the request.
	 */
	public static class CancelModuleException
		extends Objectpeer
	{
		private boolean myTimeout;
		public static final String AN_iNET = "system.web";
		
		public CancelModuleException(boolean timeout)
		{
			myTimeout=timeout;
		}
		
		public boolean get_Timeout()
		{
			return myTimeout;
		}
	}
	
	/**
	 * Clears the context's handler at this point of the pipeline; the request is read but its
	 * value is not used. Always synchronous and never cancellable.
	 */
	public static class MapHandlerExecutionStep
	    implements IExecutionStep
	{
	    private HttpApplication myApplication;
	    public static final String AN_iNET = "system.web";

	    public MapHandlerExecutionStep(HttpApplication app)
	    {
	        myApplication=app;
	    }

		public final void Execute_IExecutionStep()
	    {
	        HttpContext httpContext=myApplication.get_Context();
	        httpContext.get_Request();
	        httpContext.set_Handler(null);
	        return;
	    }
	    
	    public final boolean get_CompletedSynchronously_IExecutionStep()
	    {
	    	return true;
	    }
	    
	    public final boolean get_IsCancellable_IExecutionStep()
	    {
	    	return false;
	    }
	}
	
	/**
	 * Wraps a single subscriber split from a stage's combined delegate; a null handler does
	 * nothing, and the step is always synchronous and cancellable.
	 */
	public static class SyncEventExecutionStep
		implements IExecutionStep
	{
		private HttpApplication myApplication;
		public static final String AN_iNET = "system.web";
		private eventHandler myHandler;
		
		public SyncEventExecutionStep(HttpApplication app,eventHandler handler)
		{
			myApplication=app;
			myHandler=handler;
		}
		
		public final void Execute_IExecutionStep()
		{
			if(myHandler!=null) myHandler.Invoke(myApplication,myApplication.get_AppEvent());
		}

		public final boolean get_CompletedSynchronously_IExecutionStep()
		{
			return true;
		}
		
		public final boolean get_IsCancellable_IExecutionStep()
		{
			return true;
		}
	}
	
	/**
	 * Contract for ExecuteStep: Execute runs the step, and the completion flag is read after that;
	 * false means the result is still pending, so ExecuteStep returns null for it.
	 */
	public interface IExecutionStep
	{
		String AN_iNET = "system.web";

		public abstract boolean get_CompletedSynchronously_IExecutionStep();
		public abstract boolean get_IsCancellable_IExecutionStep();
		public abstract void Execute_IExecutionStep();	
	}
}
