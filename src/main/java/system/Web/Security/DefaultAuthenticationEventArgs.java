/*
 * Event data for Authenticate handlers, carrying the HttpContext of the request being
 * authenticated; the no-argument constructor leaves context null.
 */
package system.Web.Security;

import system.EventArgs;
import system.Web.HttpContext;

public class DefaultAuthenticationEventArgs extends EventArgs {

    public static final String AN_iNET = "system.web";
    public HttpContext context;

    public DefaultAuthenticationEventArgs() {
    }

    public DefaultAuthenticationEventArgs(HttpContext context) {
        this.context = context;
    }

    public HttpContext get_Context() {
        return context;
    }
}
