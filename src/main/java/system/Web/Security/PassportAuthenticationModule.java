/*
 * Passport-style authentication module. On the first OnEnter, it reads the authentication config
 * into static fields shared by every instance. When the mode value is 2 and the request has no
 * user and no 401, 400 or 500 status, OnAuthenticate builds a principal. OnLeave handles 401
 * responses by redirecting to the login URL with ReturnUrl, or, when no usable login URL is
 * configured, by writing a failure message in place of the error.
 */
package system.Web.Security;

import system.Delegate;
import system.EventArgs;
import system.Objectpeer;
import system.Security.Principal.GenericPrincipal;
import system.Web.Configuration.AuthenticationConfig;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.Web.HttpResponse;
import system.Web.HttpRuntime;
import system.Web.HttpUtility;
import system.Web.IHttpModule;

// Referenced classes of package system.Web.Security:
//            PassportAuthenticationEventHandler, PassportAuthenticationEventArgs

public class PassportAuthenticationModule extends Objectpeer
	implements IHttpModule
{

	public PassportAuthenticationModule()
	{
	}

	public void Dispose()
	{
	}

	public void Dispose_IHttpModule()
	{
		Dispose();
	}

	public void Init(HttpApplication httpapplication)
	{
	}

	public void Init_IHttpModule(HttpApplication httpapplication)
	{
		Init(httpapplication);
	}

	/**
	 * A subscriber's principal on args is used only when the context still has none; if neither
	 * sets one, the context gets a GenericPrincipal around the event's identity with no roles.
	 */
	public void OnAuthenticate(PassportAuthenticationEventArgs args)
	{
		if(_eventHandler != null)
		{
			_eventHandler.Invoke(this, args);
			if(args.get_Context().get_User() == null && args.get_User() != null)
				args.get_Context().set_User(args.get_User());
		}
		if(args.get_Context().get_User() == null)
			args.get_Context().set_User(new GenericPrincipal(args.get_Identity(), new String[0]));
	}

	public void OnEnter(Object source, EventArgs eventArgs)
	{
		// Once the config is checked and the mode value is not 2, returns at once without touching
		// the context.
		if(_fAuthChecked && !_fAuthRequired)
			return;
		HttpApplication app = (HttpApplication)source;
		HttpContext context = app.get_Context();
		if(!_fAuthChecked)
		{
			// Config is read on the first call only, and the section is cast to
			// AuthenticationConfig.
			AuthenticationConfig authentication = (AuthenticationConfig)context.GetConfig("system.web/authentication");
			_fAuthRequired = ((system.Enum)authentication.get_Mode()).value__ == 2;
			_LoginUrl = authentication.get_LoginUrl();
			_fAuthChecked = true;
		}
		if(!_fAuthRequired)
			return;
		int statusCode = context.get_Response().get_StatusCode();
		// Error statuses or an existing user skip authentication, including the login-page
		// SkipAuthorization setting.
		if(statusCode == 401 || statusCode == 400 || statusCode == 500 || context.get_User() != null)
		{
			return;
		} else
		{
			PassportIdentity passportidentity = new PassportIdentity();
			OnAuthenticate(new PassportAuthenticationEventArgs(passportidentity, context));
			boolean accessingLoginPage = AuthenticationConfig.AccessingLoginPage(context, _LoginUrl);
			context.set_SkipAuthorization(accessingLoginPage);
			return;
		}
	}

	public void OnLeave(Object source, EventArgs eventArgs)
	{
		// _fAuthRequired stays false until an OnEnter has read the config, so OnLeave does nothing
		// before that.
		if(!_fAuthRequired)
			return;
		HttpApplication app = (HttpApplication)source;
		HttpContext context = app.get_Context();
		if(context.get_Response().get_StatusCode() != 401)
			return;
		// An empty login URL or the value "internal" selects the in-page failure message instead
		// of a redirect.
		if(_LoginUrl != null && _LoginUrl.length() >= 1 && _LoginUrl.compareTo("internal") != 0)
		{
			String url = AuthenticationConfig.GetCompleteLoginUrl(context, _LoginUrl);
			if(url != null && url.length() > 0)
			{
				String url2 = context.get_Request().get_Url().ToString();
				String linkchars = url.indexOf('?') < 0?"?":"&";
				String newUrl = (new StringBuffer(url)).append(linkchars).append("ReturnUrl=").append(HttpUtility.UrlEncode(url2, context.get_Request().get_ContentEncoding())).toString();
				int pos = url2.indexOf('?');
				if(pos >= 0 && pos < url2.length() - 1)
				{
					newUrl = (new StringBuffer(newUrl)).append("&").toString();
					newUrl = (new StringBuffer(newUrl)).append(url2.substring(pos + 1)).toString();
				}
				context.get_Response().Redirect(newUrl, false);
			} else
			{
				throw new HttpException(HttpRuntime.FormatResourceString("Invalid_Passport_Redirect_URL"));
			}
		} else
		{
			HttpResponse response = context.get_Response();
			// The 401 is replaced: the output is cleared, the status is set to 200, and a message
			// embedding the logo tag is written.
			response.Clear();
			context.get_Response().set_StatusCode(200);
			Object identity = context.get_User() == null ? null : context.get_User().get_Identity_IPrincipal();
			// Falls back to a new PassportIdentity when there is no user or the identity is
			// another type, so a logo tag is still produced.
			PassportIdentity passportidentity = identity instanceof PassportIdentity ? (PassportIdentity)identity : new PassportIdentity();
			String logoTag = passportidentity.LogoTag2(context.get_Request().get_Url().ToString(), -1, -1, null, -1, -1, null, -1, -1);
			String message = HttpRuntime.FormatResourceString("PassportAuthFailed", logoTag);
			context.get_Response().Write(message);
		}
	}

	public void add_Authenticate(PassportAuthenticationEventHandler passportauthenticationeventhandler)
	{
		_eventHandler = (PassportAuthenticationEventHandler)Delegate.Combine(_eventHandler, passportauthenticationeventhandler);
	}

	public void remove_Authenticate(PassportAuthenticationEventHandler passportauthenticationeventhandler)
	{
		_eventHandler = (PassportAuthenticationEventHandler)Delegate.Remove(_eventHandler, passportauthenticationeventhandler);
	}

	public static final String AN_iNET = "system.web";
	/**
	 * Static, so every instance shares these fields, and the first OnEnter sets them.
	 */
	private static String _LoginUrl = null;
	private static boolean _fAuthChecked = false;
	private static boolean _fAuthRequired = false;
	public PassportAuthenticationEventHandler _eventHandler;

}
