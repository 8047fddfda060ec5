/*
 * Provides forms-based authentication as an HTTP module. Init hooks OnEnter to the application's
 * AuthenticateRequest event and OnLeave to EndRequest. On the first OnEnter, the cookie name and
 * login URL are cached in instance fields. OnAuthenticate then lets subscribers supply a
 * principal; otherwise it builds one from the ticket decrypted from the request, renewing it and
 * re-sending the cookie when needed. OnLeave turns a 401 response into a redirect to the login URL
 * that carries the original URL as ReturnUrl.
 */
package system.Web.Security;

import system.DateTime;
import system.Delegate;
import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Security.Principal.GenericPrincipal;
import system.Security.Principal.IPrincipal;
import system.Web.Configuration.AuthenticationConfig;
import system.Web.Configuration.AuthenticationMode;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.HttpCookie;
import system.Web.HttpException;
import system.Web.HttpRequest;
import system.Web.HttpRuntime;
import system.Web.HttpUtility;
import system.Web.IHttpModule;
import system.eventHandler;

// Referenced classes of package system.Web.Security:
//            FormsAuthentication, FormsAuthenticationTicket, FormsAuthenticationEventHandler, FormsAuthenticationEventArgs,
//            FormsIdentity

public class FormsAuthenticationModule extends Objectpeer
	implements IHttpModule
{

	public final void Dispose()
	{
	}

	public final void Dispose_IHttpModule()
	{
		Dispose();
	}

	public final void Init(HttpApplication httpapplication)
	{
		// Handlers are found by reflection on their name and the (Object, EventArgs) signature, so
		// renaming OnEnter or OnLeave or changing their parameters breaks this lookup; the static
		// Class fields cache each class after its first resolve.
		httpapplication.add_AuthenticateRequest(new eventHandler(this, MethodInfo.GetMethodInfo(classFormsAuthenticationModule==null?classFormsAuthenticationModule=classForName("system.Web.Security.FormsAuthenticationModule"):classFormsAuthenticationModule, "OnEnter", new Class[] {
			(classObject==null?classObject=classForName("java.lang.Object"):classObject), (classEventArgs==null?classEventArgs=classForName("system.EventArgs"):classEventArgs)
		})));
		httpapplication.add_EndRequest(new eventHandler(this, MethodInfo.GetMethodInfo(classFormsAuthenticationModule==null?classFormsAuthenticationModule=classForName("system.Web.Security.FormsAuthenticationModule"):classFormsAuthenticationModule, "OnLeave", new Class[] {
			(classObject==null?classObject=classForName("java.lang.Object"):classObject), (classEventArgs==null?classEventArgs=classForName("system.EventArgs"):classEventArgs)
		})));
	}

	public final void Init_IHttpModule(HttpApplication httpapplication)
	{
		Init(httpapplication);
	}

	/**
	 * Subscribers run first. A principal already on the context wins over one set on args, and
	 * either one ends processing before any cookie is read.
	 */
	public void OnAuthenticate(FormsAuthenticationEventArgs args)
	{
		if(_eventHandler != null)
			_eventHandler.Invoke(this, args);
		IPrincipal principal = args.get_Context().get_User();
		if(principal != null || args.get_User() != null)
		{
			args.get_Context().set_User(principal != null?principal:args.get_User());
			return;
		} else
		{
			HttpCookie cookie = null;
			FormsAuthenticationTicket formsauthenticationticket = null;
			try
			{
				// Any exception while extracting or decrypting the ticket counts as no ticket,
				// which leaves the context user unset.
				formsauthenticationticket = ExtractTicketFromCookie(args.get_Context(), _FormsName);
			}
			catch(Exception exception)
			{
				formsauthenticationticket = null;
			}
			if(formsauthenticationticket != null && !formsauthenticationticket.get_Expired())
			{
				// RenewTicketIfOld may return a different ticket object; the identity wraps the
				// returned one, and the reference comparison below detects a renewal.
				FormsAuthenticationTicket ticket = FormsAuthentication.RenewTicketIfOld(formsauthenticationticket);
				args.get_Context().set_User(new GenericPrincipal(new FormsIdentity(ticket), new String[0]));
				// A non-root cookie path is copied onto the incoming cookie so the re-sent cookie
				// keeps the ticket's scope; for "/" the cookie stays null unless a renewal creates
				// one.
				if(!"/".equals(ticket.get_CookiePath()))
				{
					cookie = args.get_Context().get_Request().get_Cookies().get_Item(_FormsName);
					if(cookie != null)
						cookie.set_Path(ticket.get_CookiePath());
				}
				// Only a renewed ticket is re-encrypted; its value replaces the cookie's, and a
				// persistent ticket also sets the cookie expiry to the ticket's expiration.
				if(ticket != formsauthenticationticket)
				{
					String encrypted = FormsAuthentication.Encrypt(ticket);
					if(cookie != null)
						cookie = args.get_Context().get_Request().get_Cookies().get_Item(_FormsName);
					// When the request carried no such cookie, a fresh one is built under the
					// configured name and the ticket's path.
					if(cookie == null)
					{
						cookie = new HttpCookie(_FormsName, encrypted);
						cookie.set_Path(ticket.get_CookiePath());
					}
					if(ticket.get_IsPersistent())
					{
						DateTime datetime = ticket.get_Expiration();
						cookie.set_Expires(datetime);
					}
					cookie.set_Value(encrypted);
				}
				// The cookie goes into the response only if a path change or a renewal produced or
				// touched it.
				if(cookie != null)
					args.get_Context().get_Response().get_Cookies().Add(cookie);
			}
			return;
		}
	}

	public void OnEnter(Object source, EventArgs eventArgs)
	{
		AuthenticationConfig authentication = FormsAuthentication.getConfig();
		if(authentication == null)
			authentication = FormsAuthentication.setConfig();
		// Unless the configured mode value is 3, nothing runs, and SkipAuthorization is left as it
		// was.
		if(authentication.get_Mode().value__ != 3L)
			return;
		HttpApplication app = (HttpApplication)source;
		HttpContext context = app.get_Context();
		// The first qualifying request initialises FormsAuthentication and caches the cookie name
		// and login URL, with ".ASPXAUTH" and "login.aspx" as fallbacks when config gives null;
		// later calls reuse these values.
		if(!_fFormsInit)
		{
			FormsAuthentication.Initialize();
			_FormsName = authentication.get_CookieName();
			if(_FormsName == null)
				_FormsName = CONFIG_DEFAULT_COOKIE;
			_LoginUrl = authentication.get_LoginUrl();
			if(_LoginUrl == null)
				_LoginUrl = CONFIG_DEFAULT_LOGINURL;
			_fFormsInit = true;
		}
		OnAuthenticate(new FormsAuthenticationEventArgs(context));
		// Requests for the login page itself bypass authorization, so an unauthenticated user can
		// still reach it.
		boolean accessingLoginPage = AuthenticationConfig.AccessingLoginPage(context, _LoginUrl);
		context.set_SkipAuthorization(accessingLoginPage);
	}

	public void OnLeave(Object source, EventArgs eventArgs)
	{
		if(FormsAuthentication.getConfig().get_Mode().value__ != 3L)
			return;
		HttpApplication app = (HttpApplication)source;
		HttpContext context = app.get_Context();
		// Only 401 responses are redirected, and a ReturnUrl already in the query string stops a
		// second wrap.
		if(context.get_Response().get_StatusCode() != 401)
			return;
		if(context.get_Request().get_QueryString().get_Item("ReturnUrl") != null)
			return;
		String url = null;
		if(_LoginUrl != null && _LoginUrl.length() > 0)
			url = AuthenticationConfig.GetCompleteLoginUrl(context, _LoginUrl);
		// An unset or empty login URL, or one that GetCompleteLoginUrl resolves to empty, raises
		// HttpException.
		if(url == null || url.length() <= 0)
			throw new HttpException(HttpRuntime.FormatResourceString("Auth_Invalid_Login_Url"));
		String rawUrl = context.get_Request().get_RawUrl();
		// Example: login URL "/login.aspx" with raw URL "/a.aspx?x=1" gives
		// "/login.aspx?ReturnUrl=" plus the encoded raw URL, then "&x=1"; a login URL already
		// holding '?' is joined with '&' instead.
		String separator = url.indexOf('?') < 0?"?":"&";
		String redirectUrl = (new StringBuffer(url)).append(separator).append("ReturnUrl=").append(HttpUtility.UrlEncode(rawUrl, context.get_Request().get_ContentEncoding())).toString();
		int queryIndex = rawUrl.indexOf('?');
		// The original query is appended unencoded, but only when at least one character follows
		// '?', so "/a.aspx?" adds nothing.
		if(queryIndex >= 0 && queryIndex < rawUrl.length() - 1)
		{
			redirectUrl = (new StringBuffer(redirectUrl)).append("&").toString();
			redirectUrl = (new StringBuffer(redirectUrl)).append(rawUrl.substring(queryIndex + 1)).toString();
		}
		context.get_Response().Redirect(redirectUrl, false);
	}

	/**
	 * Looks first among the request cookies, then in the request's item lookup. A null context, a
	 * null name, or a value found nowhere yields null; Decrypt's result is returned unchanged.
	 */
	private static FormsAuthenticationTicket ExtractTicketFromCookie(HttpContext context, String text)
	{
		if(context == null || text == null)
			return null;
		FormsAuthenticationTicket formsauthenticationticket = null;
		String cookieValue = null;
		HttpRequest httprequest = context.get_Request();
		HttpCookie httpcookie = httprequest.get_Cookies().get_Item(text);
		if(httpcookie != null)
		{
			cookieValue = httpcookie.get_Value();
		} else
		{
			cookieValue = httprequest.get_Item(text);
			if(cookieValue == null)
				return null;
		}
		formsauthenticationticket = FormsAuthentication.Decrypt(cookieValue);
		// A ticket that arrived outside a cookie is set as a response cookie with the ticket's
		// path, and its expiration when persistent, so later requests carry it.
		if(formsauthenticationticket != null && httpcookie == null)
		{
			HttpCookie httpcookie1 = new HttpCookie(text, cookieValue);
			httpcookie1.set_Path(formsauthenticationticket.get_CookiePath());
			DateTime datetime;
			if(formsauthenticationticket.get_IsPersistent())
			{
				datetime = formsauthenticationticket.get_Expiration();
				httpcookie1.set_Expires(datetime);
			}
			context.get_Response().get_Cookies().Add(httpcookie1);
		}
		return formsauthenticationticket;
	}

	private static void Trace(String message)
	{
	}

	/**
	 * Subscribers accumulate through Delegate.Combine; OnAuthenticate invokes the combined
	 * delegate once per authentication pass.
	 */
	public void add_Authenticate(FormsAuthenticationEventHandler formsauthenticationeventhandler)
	{
		_eventHandler = (FormsAuthenticationEventHandler)Delegate.Combine(_eventHandler, formsauthenticationeventhandler);
	}

	public void remove_Authenticate(FormsAuthenticationEventHandler formsauthenticationeventhandler)
	{
		_eventHandler = (FormsAuthenticationEventHandler)Delegate.Remove(_eventHandler, formsauthenticationeventhandler);
	}

	/**
	 * Resolves a class for the reflective handler lookup and turns a missing class into
	 * NoClassDefFoundError.
	 */
	static Class classForName(String objectName) {
    	try {
    		return Class.forName(objectName);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
	
	public FormsAuthenticationModule()
	{
	}

	public static final String AN_iNET = "system.web";
	/**
	 * Null until the first OnEnter with mode value 3 sets it; OnLeave reads _LoginUrl and throws
	 * HttpException if it is still null.
	 */
	public String _FormsName;
	public String _LoginUrl;
	public boolean _fFormsInit;
	/**
	 * Combined subscriber delegate; null when nobody has subscribed.
	 */
	public FormsAuthenticationEventHandler _eventHandler;
	private static String CONFIG_DEFAULT_COOKIE = ".ASPXAUTH";
	private static String CONFIG_DEFAULT_LOGINURL = "login.aspx";
	static Class classObject;
	static Class classEventArgs;
	static Class classFormsAuthenticationModule;
}
