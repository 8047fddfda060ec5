/*
 * Holds the state of one web request: request, response, worker request, user, handler, errors,
 * per-request items, trace contexts, cached configuration and timeout. The constructor that takes
 * a worker request builds the request and response through Init and stores the context in
 * CallContext under "HttpContext", where get_Current reads it back. Configuration lookups are
 * lazy: get_ConfigPath defaults to the request path, GetCompleteConfig caches the record for that
 * path, and set_ConfigPath clears both, which RewritePath relies on so later lookups follow the
 * rewritten URL. get_Session falls through several sources in a fixed order, ending with the
 * servlet session.
 */
package system.Web;

import java.util.Stack;
import java.util.Vector;

import system.ArgumentNullException;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.DateTime;
import system.Globalization.CultureInfo;
import system.IServiceProvider;
import system.Objectpeer;
import system.Runtime.InteropServices.GCHandle;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Security.Principal.IPrincipal;
import system.TimeSpan;
import system.Type;
import system.Web.Caching.Cache;
import system.Web.Configuration.HttpConfigurationRecord;
import system.Web.Configuration.HttpConfigurationSystem;
import system.Web.Configuration.HttpRuntimeConfig;
import system.Web.Hosting.ISAPIWorkerRequest;
import system.Web.SessionState.HttpSessionState;
import system.Web.Util.UrlPath;
import system.exception;
import system.string;

public class HttpContext extends Objectpeer implements IServiceProvider
{
	
	public final static String AN_iNET="system.web";
	private boolean  mySkipAuthorization;
	private HttpSessionState mySession=null;
	private boolean enableSession=true;
	public HttpContext()
	{
		
	}
	
	public String browser=null;

public void set_EnableSession(boolean enable)
{
	this.enableSession=enable;
}

 /**
  * Reads the User-Agent server variable of the current request, so myRequest must already be set
  * by a constructor that calls Init or takes a request.
  */
 public void setBrowser()
{
	this.browser=this.get_Request().get_ServerVariables().get_Item("HTTP_USER_AGENT");
}
	
	/**
	 * Only the worker request is stored; request, response, timestamp and trace context stay null,
	 * so get_Request, get_Trace and get_ConfigPath need one of the other constructors.
	 */
	public HttpContext(HttpWorkerRequest wr)
	{
		this.myWr=wr;
	}
	
	 /**
	  * The worker request is taken from the response, and the timestamp is captured here, so
	  * get_UtcTimestamp reports when this object was created; this constructor does not store the
	  * context in CallContext.
	  */
	 public HttpContext (HttpRequest request, HttpResponse response)
    {
        myErrorCleared = false;
        myTimeoutSet = false;
        myRequest = request;
        myResponse = response;
        myUtcTimestamp=DateTime.get_UtcNow();
        myTopTraceContext = new TraceContext(this);
        myWr = response.myWr;
    }

	 /**
	  * Init runs first so the new request and response exist before the context is published to
	  * CallContext. currentContextName is only filled for an ISAPIWorkerRequest and otherwise
	  * stays null, and that value is what get_Application and get_Session use as a lookup key.
	  * With initResponseWriter false, setting up the response writer is left to the caller.
	  */
	 public HttpContext (HttpWorkerRequest wr, boolean initResponseWriter)
     {
         myErrorCleared = false;
         myWr = wr;
         Init(new HttpRequest(wr, this), new HttpResponse(wr, this));
          CallContext.SetData("HttpContext", this);
		if(wr instanceof ISAPIWorkerRequest)
		{
		    ISAPIWorkerRequest iswr=(ISAPIWorkerRequest)wr;
		    this.currentContextName=iswr.GetContextName();
		}
		
         if (initResponseWriter)
         {
             myResponse.InitResponseWriter();
         }
     }
	/**
	 * Shares the same request, response, server, user, worker request and cached configuration as
	 * the source; errors, items, trace contexts and timestamp are not carried over and start out
	 * empty.
	 */
	private HttpContext(HttpContext context)
    {
        myErrorCleared = false;
        myAppInstance = context.myAppInstance;
        myRequest = context.myRequest;
        myResponse = context.myResponse;
        myServer = context.myServer;
        myUser = context.myUser;
        myWr = context.myWr;
        myConfigPath = context.myConfigPath;
        myConfigrecord = context.myConfigrecord;
    }
	
	/**
	 * Re-running this replaces the timestamp and the top trace context but leaves the trace stack
	 * untouched.
	 */
	void Init (HttpRequest request, HttpResponse response)
    {
        myRequest = request;
        myResponse = response;
        myUtcTimestamp=DateTime.get_UtcNow();
        myTopTraceContext = new TraceContext(this);
    }
	
	public HttpContext Clone ()
    {
		return null;
    }
	/**
	 * Computed once for the current config path and reused until set_ConfigPath clears
	 * myConfigrecord.
	 */
	public HttpConfigurationRecord GetCompleteConfig()
  {
      if (this.myConfigrecord == null)
      {
          this.myConfigrecord = GetCompleteConfigRecord(this.get_ConfigPath(), this.myWr);
      }
      return this.myConfigrecord;
  }

	 /**
	  * The path is compared case-insensitively, so "/App/Page.aspx" reuses the cached record when
	  * the config path is "/app/page.aspx"; any other path, including null, is resolved fresh on
	  * every call and never cached.
	  */
	 public HttpConfigurationRecord GetCompleteConfig(String path)
     {
         if ((path != null) && path.equalsIgnoreCase(this.get_ConfigPath()))
         {
             return this.GetCompleteConfig();
         }
         return this.GetCompleteConfigRecord(path, this.myWr);
     }
	 
	 /**
	  * A null, empty or in-application path is resolved while this context is installed as the
	  * current one, so configuration code that calls get_Current sees this request. The finally
	  * block restores the previous context even when GetComplete throws. Paths outside the
	  * application root get the application-level record instead. The worker request is passed as
	  * the path mapper.
	  */
	 private HttpConfigurationRecord GetCompleteConfigRecord(String reqpath, IHttpMapPath configmap)
    {
		HttpConfigurationRecord configRecord = null;
        try {
            if (((reqpath == null) || (string.get_Length(reqpath) == 0))|| HttpRuntime.IsPathWithinAppRoot(reqpath)) {
                // Make this context current while the configuration is resolved
                HttpContextWrapper wrapper = new HttpContextWrapper(this);
                try {
					configRecord = HttpConfigurationSystem
							.GetComplete(reqpath, configmap);
					return configRecord;
				}
				finally {
					if (wrapper != null) {
						wrapper.Dispose_IDisposable();
					}
				}
               
            }
            configRecord = HttpConfigurationSystem.GetCompleteForApp();
            return configRecord;
        }
        catch (Throwable e) {
            throw e;}
    }
public Object GetConfig(String name, String path)
{
	return this.GetCompleteConfig(path).get_Item(name);
}

/**
 * A missing section yields null, while a section that is not an IDictionary throws from the cast.
 */
public Object GetConfigDictionaryValue(String name, Object key, String path)
{
	if ((name == null) || (key == null))
	{
		throw new ArgumentNullException();
	}
	IDictionary iDictionary = (IDictionary)this.GetConfig(name, path);
	if (iDictionary == null)
	{
		return null;
	}
	return iDictionary.get_Item_IDictionary(key);
}
/**
 * Unlike the overload with a path, any Exception from the lookup or the cast is swallowed and the
 * method returns null.
 */
public Object GetConfigDictionaryValue(String name, Object key)
{
	IDictionary iDictionary = null;
	if ((name == null) || (key == null))
	{
		throw new ArgumentNullException();
	}
	try
	{
		iDictionary = (IDictionary)this.GetConfig(name);
	}
	catch (Exception e)	{}
	if (iDictionary == null)
	{
		return null;
	}
	return iDictionary.get_Item_IDictionary(key);
}
/**
 * Must follow a matching PushTraceContext; before the first push the stack is null, and after all
 * pushes are undone it is empty.
 */
public void PopTraceContext()
{
	this.myTopTraceContext=(TraceContext) this.myTraceContextStack.pop();

}

/**
 * The old top is saved before being replaced, and the new context starts with its settings copied
 * from it, so nested work gets its own trace context with the same configuration until
 * PopTraceContext restores the saved one.
 */
public void PushTraceContext()
{
	if (this.myTraceContextStack == null)
	{
		this.myTraceContextStack=new Stack();
	}
	this.myTraceContextStack.push(this.myTopTraceContext);
	TraceContext traceContext = new TraceContext(this);
	this.myTopTraceContext.CopySettingsTo(traceContext);
	this.myTopTraceContext=traceContext;
}
/**
 * The result is the authentication flag of the current user's identity, so set_User must have
 * supplied a non-null principal first.
 */
public boolean RequestRequiresAuthorization()
{
		return  get_User().get_Identity_IPrincipal().get_IsAuthenticated_IIdentity();
}

/**
 * Allocates a GCHandle for this context and keeps it in myRoot.
 */
public void Root()
{
	this.myRoot=GCHandle.Alloc(this);
}

 /**
  * The requested type is compared by reference with types looked up by assembly-qualified name,
  * one lookup per branch until a match; any type not listed gives null.
  */
 public final Object GetService_IServiceProvider(Type service)
  {
	   Object obj;
	  if (service == Type.GetType("System.Web.HttpWorkerRequest,system.web",null))
      {
          obj = this.myWr;
      }
      else if (service == Type.GetType("System.Web.HttpRequest,system.web",null))
      {
          obj = this.get_Request();
      }
      else if (service == Type.GetType("System.Web.HttpResponse,system.web",null))
      {
          obj = this.get_Response();
      }
      else if (service == Type.GetType("System.Web.HttpApplication,system.web",null))
      {
          obj = this.get_ApplicationInstance();
      }
      else if (service == Type.GetType("System.Web.HttpApplicationState,system.web",null))
      {
          obj = this.get_Application();
      }
      else if (service == Type.GetType("System.Web.SessionState.HttpSessionState,system.web",null))
      {
          obj = this.get_Session();
      }
      else if (service == Type.GetType("System.Web.HttpServerUtility,system.web",null))
      {
          obj = this.get_Server();
      }
      else
      {
          obj = null;
      }
      return obj;

 }
	  

  /**
   * Errors are kept in arrival order, and the first one is what get_Error reports.
   */
  public void AddError(Exception errorInfo)
  {
      if (myErrors == null)
      {
          myErrors = new Vector();
      }
      myErrors.addElement(errorInfo);
  }
  

  public void  BeginCancellablePeriod()
  {
      myTimeoutStartTime=DateTime.get_UtcNow();
      myTimeoutState = 1;
  }

  /**
   * Only hides errors from get_Error; get_AllErrors still returns them, and a temp error still
   * takes precedence.
   */
  public void  ClearError()
  {
      myErrorCleared = true;
  }

  /**
   * Static, so it works without a current context; it returns null when there is no application
   * record.
   */
  public static Object GetAppConfig (String name)
  {
	  HttpConfigurationRecord rec=null;
	  rec=HttpConfigurationSystem.GetCompleteForApp();
	   if(rec==null)
	   {
		   return null;
	   }
       return rec.get_Item(name);
  }
  
  /**
   * Uses the cached record for the current config path, the same one GetCompleteConfig returns.
   */
  public Object GetConfig(String name)
  {
     return this.GetCompleteConfig().get_Item(name);
  }

  /**
   * The query string is split off at the first '?', so "page.aspx?a=1" becomes path "page.aspx"
   * and query "a=1", a trailing '?' gives an empty query, and a path without '?' passes a null
   * query. The path is then made absolute against the request's base directory and must stay
   * inside the application root. The config path is cleared before the request is rewritten, and
   * because get_ConfigPath reads the request path lazily, the next configuration lookup uses the
   * new path.
   */
  public void RewritePath(String path)
  {
      String queryString = null;
      if (path == null)
      {
          throw new ArgumentNullException();
      }
      int index = path.indexOf('?');
      if (index >= 0)
      {
          if (index >= (path.length() - 1))
          {
              queryString = "";
          }
          else
          {
              queryString = path.substring(index + 1);
              path = path.substring(0, index);
          }
      }
      path = UrlPath.Combine(this.get_Request().get_BaseDir(), path);
      if (!HttpRuntime.IsPathWithinAppRoot(path))
      {
          throw new HttpException(HttpRuntime.FormatResourceString("Cross_app_not_allowed", path));
      }
      this.set_ConfigPath(null);
      this.get_Request().InternalRewritePath(path, queryString);
  }
  

  /**
   * No '?' splitting happens here; the query string is passed on as given and a null pathInfo is
   * replaced by an empty string.
   */
  public void RewritePath(String filePath, String pathInfo, String queryString)
  {
      filePath = UrlPath.Combine(this.get_Request().get_BaseDir(), filePath);
      if (!HttpRuntime.IsPathWithinAppRoot(filePath))
      {
          throw new HttpException(HttpRuntime.FormatResourceString("Cross_app_not_allowed", filePath));
      }
      if (pathInfo == null)
      {
          pathInfo = "";
      }
      this.set_ConfigPath(null);
      this.get_Request().InternalRewritePath(filePath, pathInfo, queryString);
  }


  /**
   * Returns a new array of the recorded errors in order, each cast to exception, or null rather
   * than an empty array when none were added.
   */
  public exception[] get_AllErrors()
  {
      if ((myErrors == null) || (myErrors.size() == 0))
      {
          return null;
      }
      int size = myErrors.size();
      exception[] exs = new exception[size];
      for (int i = 0; i < size; i++)
      {
          exs[i] = (exception) myErrors.elementAt(i);
      }
      return exs;
  }

  /**
   * The application factory is chosen by currentContextName, which is null unless the worker
   * request was an ISAPIWorkerRequest.
   */
  public HttpApplicationState get_Application()
  {
      return HttpApplicationFactoryGroup.GetApplicationFactory(currentContextName).get_ApplicationState();
  }

  public HttpApplication get_ApplicationInstance()
  {
      return myAppInstance;
  }

  public Cache get_Cache()
  {
      return HttpRuntime.get_Cache();
  }

  /**
   * Reads the slot written by the worker-request constructor and by HttpContextWrapper; it returns
   * null when nothing was stored.
   */
  public static HttpContext get_Current()
  {
      Object contextObj = CallContext.GetData("HttpContext");
      return (HttpContext) contextObj;
  }

  /**
   * A temp error wins; otherwise the first recorded error is returned, unless ClearError was
   * called or nothing was recorded.
   */
  public exception get_Error()
  {
      if (myTempError != null)
      {
          return myTempError;
      }
      if ((myErrors == null) || (myErrors.size() == 0) || myErrorCleared)
      {
          return null;
      }
      return (exception) myErrors.elementAt(0);
  }

  public IHttpHandler get_Handler()
  {
      return myHandler;
  }

  public boolean get_IsCustomErrorEnabled()
  {
      return false;
  }

  public boolean get_IsDebuggingEnabled()
  {
      return false;
  }
  
  /**
   * Created on first use; get_Session looks for a session under the "AspSession" key here.
   */
  public IDictionary get_Items()
  {
      if (this.myItems == null)
      {
          myItems = new hashtable();
      }
      return this.myItems;
  }

  public HttpRequest get_Request()
  {
      return myRequest;
  }

  public HttpResponse get_Response()
  {
      return myResponse;
  }

  /**
   * Created on first use and bound to this context, so later calls return the same instance.
   */
  public HttpServerUtility get_Server()
  {
      if (myServer == null)
      {
          myServer = new HttpServerUtility(this);
      }
      return myServer;
  }

  /**
   * Looks first at the "AspSession" item, then at the value given to set_Session, then at the
   * servlet session attribute named by currentContextName. getSession(true) creates a servlet
   * session when none exists. A wrapper built in the final step is not stored in the servlet
   * session or on this context.
   */
  public HttpSessionState get_Session()
  {
      HttpSessionState result= (HttpSessionState) this.get_Items().get_Item_IDictionary("AspSession");
      if(result==null)
      {
    	  result=this.mySession;
      }
      if(result==null)
      {
    	  // Fall back to the servlet container's session, where HttpApplication.sessionCreatedInternal
    	  // keeps the state under the context name
    	  javax.servlet.http.HttpSession session=this.myRequest.request.getSession(true);
    	  result=(HttpSessionState) session.getAttribute(currentContextName);
    	  if(result==null) result=new HttpSessionState(session);
      }
    	return result;   
  }

  public boolean get_SkipAuthorization()
  {
      return mySkipAuthorization;
  }

  public DateTime get_UtcTimestamp()
  {
      return myUtcTimestamp;
  }
  
  /**
   * Converted from the stored UTC timestamp on each call.
   */
  public DateTime get_Timestamp() {
	    
        return myUtcTimestamp.ToLocalTime();
    }

  /**
   * Returns whichever trace context is on top after the last push or pop.
   */
  public TraceContext get_Trace()
  {
      return myTopTraceContext;
  }

  public IPrincipal get_User()
  {
      return myUser;
  }

  public void set_ApplicationInstance(HttpApplication value)
  {
      myAppInstance = value;
  }

  public void set_Handler(IHttpHandler value)
  {
      myHandler = value;
  }

  public void set_SkipAuthorization(boolean value)
  {
      mySkipAuthorization = value;
  }

  public void  set_Session(HttpSessionState state)
  {
      mySession = state;
  }

  
  public void set_User(IPrincipal value)
  {
      myUser = value;
  }

  
  private HttpApplication myAppInstance;
  private IHttpAsyncHandler myAsyncAppHandler;
  private String myConfigPath;
  /**
   * Cache for GetCompleteConfig, keyed implicitly by myConfigPath; set_ConfigPath resets it to
   * null.
   */
  public HttpConfigurationRecord myConfigrecord;
  private CultureInfo myDynamicCulture;
  private CultureInfo myDynamicUICulture;
  public boolean myErrorCleared;
  private Vector myErrors;
  private IHttpHandler myHandler;
  private ImpersonationData myImpersonation;
  private hashtable myItems;
  private HttpRequest myRequest;
  private HttpResponse myResponse;
  private GCHandle myRoot;
  private HttpServerUtility myServer;
  private exception myTempError;
  private TimeSpan myTimeout;
  private boolean myTimeoutSet;
  private DateTime myTimeoutStartTime;
  private int myTimeoutState;
  private DateTime myUtcTimestamp;
  private TraceContext myTopTraceContext;
  private Stack myTraceContextStack;
  private IPrincipal myUser;
  private HttpWorkerRequest myWr;
  /**
   * Set only from an ISAPIWorkerRequest; used as the key for the application factory and for the
   * session attribute.
   */
  public String currentContextName;
  
 public boolean inetInternalError = false;

  
  
  
  
  
  public IHttpAsyncHandler get_AsyncAppHandler() {
		
		return this.myAsyncAppHandler;
	}




/**
 * Falls back to the request path on first use and keeps it until set_ConfigPath replaces or clears
 * it.
 */
public String get_ConfigPath() {
		
	if(myConfigPath==null)
	{
		this.myConfigPath= this.myRequest.get_Path();
	}
	return this.myConfigPath;
	
}




public CultureInfo get_DynamicCulture() {
	
return this.myDynamicCulture;
}




public CultureInfo get_DynamicUICulture() {
	
return this.myDynamicUICulture;
}




public boolean get_HasBeforeDoneWithSessionHandlers() {

return false;
}


/**
 * Enum-style constants, each an instance wrapping a long value through system.Enum.
 */
public static class ImpersonationMode extends system.Enum {
	public static final String AN_iNET= "system.web";

    /** Impersonation is disabled */
    public static ImpersonationMode None            = new ImpersonationMode(0); 
    /** Impersonation to a UNC identity */
    public static ImpersonationMode UNC             = new ImpersonationMode(2);
    /** Impersonation is enabled to the client */
    public static ImpersonationMode Client          = new ImpersonationMode(1);
    /** Impersonation of the application identity */
    public static ImpersonationMode Application     = new ImpersonationMode(4); 
    
	public ImpersonationMode(long value) {
		super(value);

	}

	
};

/**
 * Pairs a context with an impersonation mode that starts at None.
 */
public static class ImpersonationData extends Objectpeer
{
	public final static String AN_iNET="system.web";
    private HttpContext myContext;
    private ImpersonationMode myMode = ImpersonationMode.None;

    public ImpersonationData( HttpContext context)
    {
        myContext = context;
    }
};

protected ImpersonationData get_Impersonation()
{
   
    return null;
}

/**
 * Throws when the context was built without a worker request.
 */
public String get_MachineConfigPath()
{
    if (this.myWr == null)
    {
        throw new exception("Cannot_get_config_dir");
    }
    return this.myWr.get_MachineConfigPath();
}




public exception get_TempError() {
	
	return this.myTempError;
}




/**
 * Computed once from the httpRuntime section of the current config record and then cached;
 * set_Timeout also marks it as set, which skips the lookup entirely. For example, an
 * ExecutionTimeout of 110 gives a TimeSpan of 1 minute 50 seconds.
 */
public TimeSpan get_Timeout()
{
    if (!myTimeoutSet)
    {
        int timeoutSeconds;

        HttpRuntimeConfig httpRuntimeConfig = (HttpRuntimeConfig) GetConfig(
            "system.Web/httpRuntime");
        if (httpRuntimeConfig == null)
        {
            // Default of 90 seconds when the section is missing
            timeoutSeconds = 90;
        }
        else
        {
            // Use the config value
            timeoutSeconds = httpRuntimeConfig.get_ExecutionTimeout();
        }

        myTimeout = new TimeSpan(0, 0, timeoutSeconds);
        myTimeoutSet = true;
    }

    return myTimeout;
}




public HttpWorkerRequest get_WorkerRequest() {
 
return this.myWr;
}




public void set_AsyncAppHandler(IHttpAsyncHandler value) {
	this.myAsyncAppHandler=value;
}




/**
 * Clearing the cached record here keeps GetCompleteConfig from returning configuration for the old
 * path; passing null makes get_ConfigPath fall back to the request path again.
 */
public void set_ConfigPath(String value) {
	
	this.myConfigPath=value;
	this.myConfigrecord=null;
}




public void set_DynamicCulture(CultureInfo value) {
	
	this.myDynamicCulture=value;
}




public void set_DynamicUICulture(CultureInfo value) {
	
this.myDynamicUICulture=value;
}




public void set_Timeout(TimeSpan value) {

	myTimeout=value;
	myTimeoutSet=true;
}




public void set_TempError(exception value) {
	
	this.myTempError=value;
}

/**
 * Gets the application's configuration section, falling back to the
 * path-based lookups if that fails.
 * @param name The section name
 * @return  A configuration object, or null if every lookup failed
 */
 public Object GetAppLKGConfig(String name)
{
    Object resultObj = null;

    // The application-level record is tried first and needs no request.
    try {
        resultObj = GetAppConfig(name);
    }
    catch (Exception e1) {
        // An empty path takes the in-application branch of GetCompleteConfigRecord, resolving
        // while this context is current.
        try {
            resultObj = GetConfig(name, "");
        }
        catch (Exception e2) {
            // A null path goes through the same branch; a failure here is swallowed, so the method
            // returns null. Only Exception is caught, so an Error thrown at any step propagates.
            try {
                resultObj = GetConfig(name, null);
            }
            catch (Exception e) {
            }
        }
    }
    
    return resultObj;
}

}
