/*
 * HTTP module that, once Init registers it, runs OnEnter on the application's
 * default-authentication step. OnEnter stops the request if the response status is already above
 * 200, writing the shared access-denied page when that status is 401. Otherwise it raises the
 * Authenticate event for a request with no user, checks the status again the same way, and gives
 * any request still without a user an empty GenericPrincipal. Subscribers added through
 * add_Authenticate are held together in _eventHandler.
 */
package system.Web.Security;

import system.Delegate;
import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Security.Principal.GenericIdentity;
import system.Security.Principal.GenericPrincipal;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.IHttpModule;
import system.eventHandler;

public class DefaultAuthenticationModule extends Objectpeer implements IHttpModule {

    public static final String AN_iNET = "system.web";
    public DefaultAuthenticationEventHandler _eventHandler;
    static Class objectClass;
    static Class eventArgsClass;
    static Class moduleClass;
    
    public void add_Authenticate(DefaultAuthenticationEventHandler value)
    {
        // Subscribers accumulate in one combined delegate, which OnAuthenticate invokes with this
        // module as the sender.
        _eventHandler = (DefaultAuthenticationEventHandler) Delegate.Combine(_eventHandler, value);
    }
    
    public void remove_Authenticate(DefaultAuthenticationEventHandler value)
    {
        _eventHandler = (DefaultAuthenticationEventHandler) Delegate.Remove(_eventHandler, value);
    }

    public final void Dispose()
    {
    }

    public final void Dispose_IHttpModule()
    {
        Dispose();
    }

    public final void Init(HttpApplication app)
    {
        Class[] parameterTypes = {objectClass==null?(objectClass = classForName("java.lang.Object")):objectClass,
                                  eventArgsClass==null?(eventArgsClass = classForName("system.EventArgs")):eventArgsClass};
        // Binds OnEnter by reflection with the (Object, EventArgs) signature passed in
        // parameterTypes; renaming OnEnter or changing its parameters breaks this lookup.
        app.add_DefaultAuthentication(new eventHandler(this, MethodInfo.GetMethodInfo(moduleClass == null ? 
            (moduleClass = classForName("system.Web.Security.DefaultAuthenticationModule")) : 
            moduleClass, "OnEnter", parameterTypes)));
    }

    public final void Init_IHttpModule(HttpApplication app)
    {
        Init(app);
    }

    public void OnAuthenticate(DefaultAuthenticationEventArgs e)
    {
        if(this._eventHandler != null)
        {
            this._eventHandler.Invoke(this, e);
        }
    }
       
    public void OnEnter(Object source, EventArgs eventArgs)
    {
        HttpApplication appln = (HttpApplication) source;
        HttpContext context = appln.get_Context();
        // Any status above 200, for example 302 or 401 set by an earlier step, ends processing
        // here; only 401 also writes the error page.
        if (context.get_Response().get_StatusCode() > 200) {
            if (context.get_Response().get_StatusCode() == 401) {
                WriteErrorMessage(context);
            }
            appln.CompleteRequest();
            return;
        }
        if (context.get_User() == null) {
            OnAuthenticate(new DefaultAuthenticationEventArgs(context));
            if (context.get_Response().get_StatusCode() > 200) {
                if (context.get_Response().get_StatusCode() == 401) {
                    WriteErrorMessage(context);
                }
                appln.CompleteRequest();
                return;
            }
        }
        // Reached when no handler set a user or none is subscribed; after this block, get_User is
        // non-null.
        if (context.get_User() == null) {
            // fall back to an anonymous principal
            context.set_User(new GenericPrincipal(new GenericIdentity("",""), new String[0]));
        }
    }

    private void WriteErrorMessage(HttpContext context)
    {
        context.get_Response().Write(AuthFailedErrorFormatter.GetErrorText());
    }


    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }    
    
}
