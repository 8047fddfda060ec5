package system.Web.SessionState;

import system.AsyncCallback;
import system.EventArgs;
import system.IAsyncResult;
import system.Reflection.MethodInfo;
import system.Web.BeginEventHandler;
import system.Web.EndEventHandler;
import system.Web.HttpApplication;
import system.Web.HttpAsyncResult;
import system.Web.HttpContext;
import system.Web.HttpCookie;
import system.Web.IHttpModule;
import system.eventHandler;

/**
 *Provides access to session-state values as well as session-level events for
 *modules that implement the IHttpModule interface.
 */
public class SessionStateModule implements IHttpModule {
	public static final String AN_iNET = "system.web";
	
	/**
	 * Class objects are loaded on first use in Init and cached here. A missing class becomes
	 * NoClassDefFoundError.
	 */
	static Class objectClass;
	static Class asyncCallbackClass;
	static Class eventArgsClass;
	static Class iAsyncResultClass;
	static Class sessionStateModuleClass;
	
	/**session object of the acquire state request*/
	private HttpSessionState _rqSessionState;
	
	/**
	 * These are set on every BeginAcquireState call and read by OnReleaseState, so they hold the
	 * values of the most recent acquire.
	 */
	private HttpAsyncResult _rqAr;

	/**
	 * Default Constructor
	 */
	public SessionStateModule() {
	}
	
	/**
	 * Initializes the module
	 * @param app application instance
	 */
	public void Init(HttpApplication app) {
		//add BeginAcquireState and EndAcquireState to the
		//Application instance..
		app.AddOnAcquireRequestStateAsync(
			new BeginEventHandler(this,
			 MethodInfo.GetMethodInfo(sessionStateModuleClass == null ? (sessionStateModuleClass = loadClass("system.Web.SessionState.SessionStateModule")) :  sessionStateModuleClass, "BeginAcquireState",
			 new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
						  eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass,
						  asyncCallbackClass == null ? (asyncCallbackClass = loadClass("system.AsyncCallback")) : asyncCallbackClass,
						  objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass})),
			new EndEventHandler(this,
			MethodInfo.GetMethodInfo(sessionStateModuleClass == null ? (sessionStateModuleClass = loadClass("system.Web.SessionState.SessionStateModule")) : sessionStateModuleClass, "EndAcquireState",
			 new Class[] {iAsyncResultClass == null ? (iAsyncResultClass = loadClass("system.IAsyncResult")) : iAsyncResultClass})));
		
		//add OnReleaseState event to the HTTPApplication instance.
		app.add_ReleaseRequestState(
		new eventHandler(this,
			MethodInfo.GetMethodInfo(sessionStateModuleClass == null ? (sessionStateModuleClass = loadClass("system.Web.SessionState.SessionStateModule")) : sessionStateModuleClass, "OnReleaseState",
				new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
						  eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));
	}
	/**
	 * Initializes the module
	 * @param app application instance
	 */
	public void Init_IHttpModule(HttpApplication app) {
		Init(app);
	}
	
	/**
	 * Performs any necessary cleanup before the garbage collector reclaims
	 * the HttpModule object.
	 */
	public void Dispose()
	{
	}

	/**
	 * Performs any necessary cleanup before the garbage collector reclaims
	 * the HttpModule object.
	 */
	public void Dispose_IHttpModule()
	{
		Dispose();
	}
	
	/**
	 * Event handler for asynchronous Acquire Request state event.	
	 * @param Object Caller
	 * @param EventArgs eventArgs
	 * @param AsyncCallback cb
	 * @param Object extraData
	 */
	public  IAsyncResult BeginAcquireState(Object source, EventArgs e, AsyncCallback cb, Object extraData){
		// EndAcquireState casts its argument back to HttpAsyncResult, so it must receive the
		// object returned here.
		_rqAr = new HttpAsyncResult(cb, extraData);
		HttpApplication app = (HttpApplication)source;
		HttpContext _rqContext = app.get_Context();
		//take the session of the current context
		_rqSessionState = _rqContext.get_Session();
		
//		 if there is no AspSession cookie then add session object into the item collection.
		if (_rqContext.get_Response().get_Cookies().get_Item("AspSession") == null) {
		    // The check looks at the response cookies only. If none is named AspSession, the
		    // session is put into the context items under that key.
		    _rqContext.get_Items().Add_IDictionary("AspSession", _rqSessionState);
        }
        //Add the session cookie to the response
		HttpCookie cookie = CreateSessionCookie(null);
		// The session cookie is added on every request, whatever the check above found.
		_rqContext.get_Response().get_Cookies().Add(cookie);
        
		return _rqAr;
	}

	/**
	 * End Asynchronous state request.
	 * @param IAsyncResult ar
	 */
	public  void EndAcquireState(IAsyncResult ar)
	{
		((HttpAsyncResult)ar).End();
	}
	
	/**
	 * Creates a SessionID cookie.
	 * @param id
	 * @return HttpCookie
	 */
	 public static HttpCookie CreateSessionCookie(String id) {
	  // The name is fixed, the path is "/" and no expiry is set, so browsers treat it as a session
	  // cookie for the whole site.
	  HttpCookie cookie = null;
	  //The cookie carries the session id
	  cookie = new HttpCookie("ASP.NET_SessionId", id);

	  //No expiry is set; the cookie is valid for the whole site

	  cookie.set_Path("/");
	  return cookie;
	 }

	/**
	 * Releases the request state
	 * @param object source
	 * @param eventArgs eventArgs
	 */
	public void OnReleaseState( Object source, EventArgs eventArgs )
	{
		//If this session was abandoned, invalidate it
		if (_rqSessionState != null && _rqSessionState.get_IsAbandoned()) {
		       // Invalidation happens here, at release, which is why Abandon only records a flag.
		       _rqSessionState.AbandonInternal();
		   }
	}

	/**
	 * Returns the name of this class.
	 * @return String
	 */
	
    public String toString() { 
        return "system.Web.SessionStateModule";
    }
    
    /**
     * Loads the class with the given name
     * @param String
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an error lets loadClass be called inside the
            // expressions in Init without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
