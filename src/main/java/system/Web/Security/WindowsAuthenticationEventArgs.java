/*
 * Carries the Windows identity and HTTP context set by the two-argument constructor, plus a user
 * principal that stays null until a handler calls set_User; the no-argument constructor leaves all
 * three null.
 */
package system.Web.Security;

import system.EventArgs;
import system.Security.Principal.IPrincipal;
import system.Security.Principal.WindowsIdentity;
import system.Web.HttpContext;

public class WindowsAuthenticationEventArgs extends EventArgs
{
    public WindowsAuthenticationEventArgs()
    {
    }

    public static final String AN_iNET = "system.web";

    public WindowsAuthenticationEventArgs(WindowsIdentity identity, HttpContext context)
    {
        _Identity = identity;
        _Context = context;
    }

    public HttpContext get_Context()
    {
        return _Context;
    }

    public WindowsIdentity get_Identity()
    {
        return _Identity;
    }

    public IPrincipal get_User()
    {
        return _User;
    }

    public void set_User(IPrincipal value)
    {
        _User = value;
    }

    /**
     * The fields are public, so they can be changed without going through the accessors.
     */
    public HttpContext _Context;
    public WindowsIdentity _Identity;
    public IPrincipal _User;
}
