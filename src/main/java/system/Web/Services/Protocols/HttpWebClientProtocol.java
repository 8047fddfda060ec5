/*
 * Adds HTTP settings to WebClientProtocol: redirects, cookies, proxy, user agent and client
 * certificates. It applies them to each HttpWebRequest the base class creates. The settings are
 * public fields with get_/set_ accessors, and the copy constructor carries most of them over to a
 * new protocol.
 */
package system.Web.Services.Protocols;

import system.IAsyncResult;
import system.Net.CookieCollection;
import system.Net.CookieContainer;
import system.Net.HttpWebRequest;
import system.Net.HttpWebResponse;
import system.Net.IWebProxy;
import system.Net.WebRequest;
import system.Net.WebResponse;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Security.Cryptography.X509Certificates.X509CertificateCollection;
import system.Uri;
import system.environment;

public abstract class HttpWebClientProtocol extends WebClientProtocol
{
	public static final String AN_iNET = "system.web.services";
	public boolean allowAutoRedirect;
	public CookieContainer cookieJar;
	public CookieCollection cookies;
	public boolean enableCookies;
	public IWebProxy proxy;
	public String userAgent;
	public X509CertificateCollection clientCertificates;
	private static String userAgentPrefix;
	public static String UserAgentDefault;

	/**
	 * The default user agent is built once, at class load, by appending the runtime version and a
	 * closing parenthesis to the fixed prefix.
	 */
	static
	{
		userAgentPrefix = "Mozilla/4.0 (compatible; MSIE 6.0; MS Web Services Client Protocol ";
		UserAgentDefault = userAgentPrefix + String.valueOf(environment.get_Version().ToString()) + ")";
	}

	public HttpWebClientProtocol()
	{
		cookieJar = null;
		allowAutoRedirect = false;
		enableCookies = true;
		userAgent = UserAgentDefault;
	}

	/**
	 * This constructor leaves every field at its Java default, so cookies are disabled and the
	 * user agent reads as an empty string.
	 */
	public HttpWebClientProtocol(TransparentProxy rp)
	{ 
		super(rp);
	}

	/**
	 * Copies the redirect, cookie container, cookie flag, proxy and user-agent settings. The
	 * cookie collection and client certificates are not copied; they are created anew on first
	 * access.
	 */
	public HttpWebClientProtocol(HttpWebClientProtocol protocol)
	{
		super(protocol);
		cookieJar = null;
		allowAutoRedirect = protocol.allowAutoRedirect;
		cookieJar = protocol.cookieJar;
		enableCookies = protocol.enableCookies;
		proxy = protocol.proxy;
		userAgent = protocol.userAgent;
	}

	public boolean get_AllowAutoRedirect()
	{
		return allowAutoRedirect;
	}

	public void set_AllowAutoRedirect(boolean value)
	{
		allowAutoRedirect = value;
	}

	/**
	 * Created on first access and reused afterwards, so callers can add to it directly.
	 */
	public CookieCollection get_Cookies()
	{
		if (cookies != null)
		{
			return cookies;
		}
		cookies = new CookieCollection();
		return cookies;
	}

	public CookieContainer get_CookieContainer()
	{
		return cookieJar;
	}

	public void set_CookieContainer(CookieContainer value)
	{
		cookieJar = value;
	}

	public X509CertificateCollection get_ClientCertificates()
	{
		if (clientCertificates != null)
		{
			return clientCertificates;
		}
		clientCertificates = new X509CertificateCollection();
		return clientCertificates;
	}

	public boolean get_EnableCookies()
	{
		return enableCookies;
	}

	public void set_EnableCookies(boolean value)
	{
		enableCookies = value;
	}

	/**
	 * A null user agent is reported as an empty string, never as null.
	 */
	public String get_UserAgent()
	{
		if (userAgent == null)
		{
			return "";
		}
		return userAgent;
	}

	public void set_UserAgent(String value)
	{
		userAgent = value;
	}

	public IWebProxy get_Proxy()
	{
		return proxy;
	}

	public void set_Proxy(IWebProxy value)
	{
		proxy = value;
	}

	/**
	 * Non-HTTP requests from the base class are returned unchanged. HTTP requests get this
	 * protocol's user agent and redirect policy, buffered writes without chunking, and the proxy
	 * only when one is set. The cookie container is assigned even when it is null.
	 */
	public WebRequest GetWebRequest(Uri uri)
	{
		WebRequest request = null;
		HttpWebRequest httprequest = null;

		request = super.GetWebRequest(uri);
		httprequest = request instanceof HttpWebRequest?(HttpWebRequest)request: null;
		if (httprequest == null)
		{
			return request;
		}
		httprequest.set_UserAgent(get_UserAgent());
		httprequest.set_AllowAutoRedirect(allowAutoRedirect);
		httprequest.set_AllowWriteStreamBuffering(true);
		httprequest.set_SendChunked(false);
		if (proxy != null)
		{
			httprequest.set_Proxy(proxy);
		}
		if (clientCertificates != null && clientCertificates.get_Count_ICollection() > 0)
				{
		}
		httprequest.set_CookieContainer(cookieJar);
		return request;
	}

	public WebResponse GetWebResponse(WebRequest request)
	{
		WebResponse response = null;

		response = super.GetWebResponse(request);
		return response;
	}

	public WebResponse GetWebResponse(WebRequest request, IAsyncResult result)
	{
		WebResponse response = null;

		response = super.GetWebResponse(request, result);
		return response;
	}

	/**
	 * Returns without effect when cookies are disabled or the response is not an HTTP response.
	 */
	public void ReadCookies(WebResponse response)
	{
		HttpWebResponse httpresponse = null;

		if (!enableCookies)
		{
			return;
		}
		httpresponse = response instanceof HttpWebResponse?(HttpWebResponse)response: null;
		if (httpresponse == null)
		{
			return;
		}
	}
};
