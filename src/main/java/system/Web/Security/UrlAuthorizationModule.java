/*
 * Hooks OnEnter onto the application's AuthorizeRequest event, then for each request checks the
 * current user and HTTP method against the configuration section read from
 * "system.web/authorization". When the config refuses the user, the response gets status 401 and
 * the formatter's error text, and the request is completed. RequestRequiresAuthorization asks the
 * same config whether an anonymous principal would be refused. That principal is built on first
 * use and kept in a static field shared by all later calls.
 */
package system.Web.Security;

import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Security.Principal.GenericIdentity;
import system.Security.Principal.GenericPrincipal;
import system.Web.Configuration.AuthorizationConfig;
import system.Web.Configuration.UrlAuthFailedErrorFormatter;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.IHttpModule;
import system.eventHandler;

public class UrlAuthorizationModule extends Objectpeer implements IHttpModule
{
    public static final String AN_iNET = "system.web";
  
    /**
     * Null until the first RequestRequiresAuthorization call whose request is not skipped.
     */
    private static GenericPrincipal _AnonUser;
    public UrlAuthorizationModule()  { }
    public final void Init(HttpApplication app)
    {
            // The parameter types Object and EventArgs must match OnEnter's signature, or
            // GetMethodInfo cannot find the handler to bind.
            Class[] paramPepper = new Class[2];
            paramPepper[0] = objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
            paramPepper[1] = eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass;
    
            // The Class objects are loaded on the first Init and reused from the static fields
            // afterwards.
            app.add_AuthorizeRequest(new eventHandler(this,MethodInfo.GetMethodInfo(urlAuthorizationModuleClass == null ? (urlAuthorizationModuleClass = classForName("system.Web.Security.UrlAuthorizationModule")) : urlAuthorizationModuleClass,"OnEnter",paramPepper)));
    }
    public final void Init_IHttpModule(HttpApplication app) {
                Init(app);
            }
    static Class objectClass;
    static Class eventArgsClass;
    static Class urlAuthorizationModuleClass;

    public final void Dispose() {
            }
    public final void Dispose_IHttpModule() {
                Dispose();
            }
    public  void OnEnter(Object source, EventArgs eventArgs)
    {
        HttpApplication app = (HttpApplication)source;
        HttpContext context = app.get_Context();
        
        // Skipped requests return before the config is read, so they are never answered with 401.
        if (context.get_SkipAuthorization())
        {
            // No authorization check for this request
            if (context.get_User().get_Identity_IPrincipal().get_IsAuthenticated_IIdentity())
                return;

            return;
        }

        AuthorizationConfig authConfig = (AuthorizationConfig) context.GetConfig("system.web/authorization");
        // Authorize the call
        if (!authConfig.IsUserAllowed(context.get_User(), context.get_Request().get_RequestType()))
        {
            // The status is set before the error body is written; CompleteRequest follows and the
            // method returns, so the later identity check is not reached.
            context.get_Response().set_StatusCode(401);
            WriteErrorMessage(context);
            app.CompleteRequest();
            return;
        }

        if (context.get_User().get_Identity_IPrincipal().get_IsAuthenticated_IIdentity())
            return;

    }


    public void WriteErrorMessage(HttpContext context)
    {
        context.get_Response().Write(UrlAuthFailedErrorFormatter.GetErrorText());
    }
    /**
     * Returns false when authorization is skipped. Otherwise returns whether the config denies an
     * anonymous principal (empty name and type, no roles) for this request's method.
     */
    public static boolean RequestRequiresAuthorization(HttpContext context)
    {
        if (context.get_SkipAuthorization())
            return false;

        AuthorizationConfig authConfig = (AuthorizationConfig) context.GetConfig("system.web/authorization");
        // The anonymous principal is created once and shared by later calls.
        if (_AnonUser != null)
        {
            return !authConfig.IsUserAllowed(_AnonUser, context.get_Request().get_RequestType());
        }
        else
        {
            _AnonUser = new GenericPrincipal(
                new GenericIdentity("",""),
                new String[0]);

            return !authConfig.IsUserAllowed(_AnonUser, context.get_Request().get_RequestType());
        }
    }
 
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so Init
     * needs no throws clause and a misspelled class name fails at the first Init.
     */
    static Class classForName(String className) {
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
}
