package system.Web.Security;

import system.Delegate;
import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Security.Principal.WindowsAccountType;
import system.Security.Principal.WindowsIdentity;
import system.Security.Principal.WindowsPrincipal;
import system.Web.Configuration.AuthenticationConfig;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.IHttpModule;
import system.eventHandler;

public class WindowsAuthenticationModule extends Objectpeer implements IHttpModule
{
    public WindowsAuthenticationModule() { }

    public static final String AN_iNET = "system.web";

    public void Dispose() {
    }
    public void Dispose_IHttpModule() {
                Dispose();
            }
    
    
        /// <devdoc>
        ///    <para>
        ///       Prepares the <see langword='WindowsAuthenticationModule'/> for processing
        ///       requests.
        ///    </para>
        /// </devdoc>
    
    public void Init(HttpApplication app)
    {

            // Hook up OnEnter to the AuthenticateRequest event
            Class[] paramPepper = new Class[2];
            paramPepper[0]= objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
            paramPepper[1] = eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass;
    
    
             app.add_AuthenticateRequest(new eventHandler(this, MethodInfo.GetMethodInfo( windowsAuthenticationModuleClass==null ?(windowsAuthenticationModuleClass = classForName("system.Web.Security.WindowsAuthenticationModule")):windowsAuthenticationModuleClass,"OnEnter",paramPepper)));
        }
    public  void Init_IHttpModule(HttpApplication app) {
                Init(app);
            }
    
    ///    <para>
    ///       Raises the <see langword='Authenticate'/> event.
    ///    </para>
    /// </devdoc>
    public void OnAuthenticate(WindowsAuthenticationEventArgs e) {
        // Handlers run before the user is chosen, so a user they set on the context or on e takes
        // effect.
        if (_eventHandler != null) {
            _eventHandler.Invoke(this, e);
        }
        // if the context already has a user, keep it;
        // otherwise use the user set in the auth event
        if (e.get_Context().get_User() != null) {
            return;
        }
        else {
            if (e.get_User() != null) {
                e.get_Context().set_User(e.get_User());
                    return;
            }
            // the anonymous identity gets the cached anonymous principal
            else {
                // The comparison is by reference. Only the cached anonymous instance gets the
                // shared anonymous principal; every other identity gets a new WindowsPrincipal.
                if (e.get_Identity() == _anonymousIdentity) {
                    e.get_Context().set_User(_anonymousPrincipal);
                }
                else {
                    e.get_Context().set_User(new WindowsPrincipal(e.get_Identity()));
                }
            }
            return;
        }
    }
    
    
    ///    <para>
    /// Raises the <see langword='Authenticate'/> event and initializes an <see cref='system.Web/.Security/WindowsPrincipal'/>
    /// object.
    ///  </para>
    /// </devdoc>
    public void OnEnter( Object source, EventArgs eventArgs) {
        // verify that app is running with windows auth
        AuthenticationConfig authConfig = FormsAuthentication.getConfig();
        // On the first call the config is not loaded yet, so setConfig loads it and the anonymous
        // identity and principal are cached.
        if (authConfig == null) {
            authConfig = FormsAuthentication.setConfig();
    
            if (authConfig != null) {
    
            // Returning here skips the caching, so the anonymous fields stay null when the mode
            // value is not 1. Later calls return at the mode check below before reading them.
            if (((system.Enum) authConfig.get_Mode()).value__ != 1)
                return;
            }
            // cache the anonymous identity and principal in static fields
            _anonymousIdentity = WindowsIdentity.GetAnonymous();
         _anonymousPrincipal = new WindowsPrincipal(_anonymousIdentity);
        }
        // only run if the application uses Windows authentication
         if (authConfig != null) {
    
            // Runs on every call, including the first, so any mode value other than 1 leaves the
            // request untouched.
            if (((system.Enum) authConfig.get_Mode()).value__ != 1)
                return;
            }
        HttpApplication app = (HttpApplication)source;
        HttpContext context = app.get_Context();
        String accountName = null;
        String authType = null;
        // get user name from the worker request
        accountName = context.get_WorkerRequest().GetServerVariable("LOGON_USER");
        // get auth type from the worker request
    authType = context.get_WorkerRequest().GetServerVariable("AUTH_TYPE");
        // with no user name and no or basic auth type, the user is anonymous
        if (accountName == null)
            accountName = "";
        if (authType == null)
            authType = "";
        WindowsIdentity identity;
        // An empty account name with an empty or Basic (any case) auth type gives the anonymous
        // identity. Any other combination, including an auth type with no account name, builds an
        // identity from the worker request's user token.
        if (accountName.length() == 0 && 
            (authType.length() == 0 || authType.equalsIgnoreCase("basic")))
            identity = _anonymousIdentity;
        else {
            identity = new WindowsIdentity(context.get_WorkerRequest().GetUserToken(), authType, 
                                            WindowsAccountType.Normal, true);
            identity.s_usName = accountName;
        }
        // raise the Authenticate event
        OnAuthenticate(new WindowsAuthenticationEventArgs(identity, context));
    }
    
    
    public  void add_Authenticate(WindowsAuthenticationEventHandler value)
    {
        // Handlers accumulate in the order they are added. remove_Authenticate drops a matching
        // handler.
        _eventHandler = (WindowsAuthenticationEventHandler) Delegate.Combine(_eventHandler, value);
    }
    public  void remove_Authenticate(WindowsAuthenticationEventHandler value)
    {
        _eventHandler = (WindowsAuthenticationEventHandler) Delegate.Remove(_eventHandler, value);
    }

    static Class objectClass;
    static  Class eventArgsClass;
    static Class windowsAuthenticationModuleClass;
 
    /**
     * Null until a handler is added; OnAuthenticate checks for null before invoking.
     */
    public WindowsAuthenticationEventHandler _eventHandler;

 /**
  * These are static and shared by all instances. They are assigned only on the path where the
  * config had not yet been loaded.
  */
 private static WindowsIdentity _anonymousIdentity;
 private static WindowsPrincipal _anonymousPrincipal;
    static Class classForName(String className) {
                try {
                    return    Class.forName(className);
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
}
