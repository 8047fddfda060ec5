/*
 * Carries the request context and identity to authentication subscribers, who may set a principal
 * with set_User; PassportAuthenticationModule copies it onto the context only if the context has
 * none.
 */
package system.Web.Security;

import system.EventArgs;
import system.Security.Principal.IPrincipal;
import system.Web.HttpContext;

public class PassportAuthenticationEventArgs extends EventArgs
{

	public HttpContext get_Context()
	{
		return _Context;
	}

	public PassportIdentity get_Identity()
	{
		return _Identity;
	}

	public IPrincipal get_User()
	{
		return _User;
	}

	public void set_User(IPrincipal iprincipal)
	{
		_User = iprincipal;
	}

	public PassportAuthenticationEventArgs()
	{
	}

	public PassportAuthenticationEventArgs(PassportIdentity passportidentity, HttpContext httpcontext)
	{
		_Identity = passportidentity;
		_Context = httpcontext;
	}

	public static final String AN_iNET = "system.web";
	public HttpContext _Context;
	public PassportIdentity _Identity;
	public IPrincipal _User;
}
