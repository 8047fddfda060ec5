/*
 * HTTP module that rejects a request with 401 and an error page when the mapped physical file
 * fails a java.io.File access check, as the running process sees it. OnEnter skips a request that
 * has no user, no identity or a non-Windows identity. GET, HEAD and POST need read access, and
 * other methods also need write access. Init subscribes no handler itself.
 */
package system.Web.Security;

import java.io.File;

import system.EventArgs;
import system.Objectpeer;
import system.Security.Principal.WindowsIdentity;
import system.Web.CustomErrors;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.IHttpModule;

public final class FileAuthorizationModule extends Objectpeer implements IHttpModule {

    public static final String AN_iNET = "system.web";

    public FileAuthorizationModule() {
    }

    public void Dispose() {
    }

    public void Dispose_IHttpModule() {
        Dispose();
    }

    public void Init(HttpApplication context) {
    }

    public void Init_IHttpModule(HttpApplication context) {
        Init(context);
    }

    public void OnEnter(Object source, EventArgs eventArgs) {
        HttpApplication appln = (HttpApplication) source;
        HttpContext context = appln.get_Context();
        if (context.get_User() == null) {
            return;
        }
        if (context.get_User().get_Identity_IPrincipal() == null) {
            return;
        }
        if (context.get_User().get_Identity_IPrincipal() instanceof WindowsIdentity) {
            // methods other than GET, HEAD and POST also require write access
            int iAccess;
            String strmethod = context.get_Request().get_HttpMethod();
            if (strmethod.equalsIgnoreCase("GET")
                    || strmethod.equalsIgnoreCase("HEAD")
                    || strmethod.equalsIgnoreCase("POST")) {
                // 1 means read only and 3 means read plus write; only the value 3 is tested below.
                iAccess = 1;
            } else {
                iAccess = 3;
            }
            String filename = context.get_Request().get_PhysicalPathInternal();
            boolean accessallowed = false;
            File f = new File(filename);
            // A missing or unreadable file, or any exception thrown by these checks, leaves
            // accessallowed false and so denies the request.
            try {
            if (f.exists() && f.canRead()) {
                if (iAccess == 3) {
                    accessallowed = f.canWrite();
                } else {
                    accessallowed = true;
                }
            }
            } catch (Exception ex) {}
            if (accessallowed) {
                return;
            }
            context.get_Response().set_StatusCode(401); //401_unauthorized
            WriteErrorMessage(context);
            appln.CompleteRequest();
            return;
        }
    }

    /**
     * Returns true for every context.
     */
    static boolean RequestRequiresAuthorization(HttpContext context) {
        return true;
    }

    private void WriteErrorMessage(HttpContext context) {
        FileAccessFailedErrorFormatter formatter = null;
        // With custom errors enabled, the formatter gets null, so the page leaves out the physical
        // path; otherwise the path is shown to the client.
        if (CustomErrors.GetSettings(context).CustomErrorsEnabled(context.get_Request())) {
            formatter = new FileAccessFailedErrorFormatter(null);
        } else {
            formatter = new FileAccessFailedErrorFormatter(context.get_Request().get_PhysicalPathInternal());
        }
        context.get_Response().Write(formatter.GetHtmlErrorMessage());
    }
}
