package system.Web.Caching;

import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Web.HttpApplication;
import system.Web.HttpCachePolicySettings;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.Web.HttpRuntime;
import system.Web.IHttpModule;
import system.eventHandler;

/**
 * The output cache. On UpdateRequestCache the buffered response of a GET or HEAD whose cache
 * policy allows the server to keep it is stored in the runtime cache until it expires, keyed by
 * its path and the values of the parameters it varies by; on ResolveRequestCache a request that a
 * stored response answers gets it back, with the cache settings it was stored with, and its
 * request is completed.
 */
public class OutputCacheModule extends Objectpeer implements IHttpModule {
	public static final String AN_iNET = "system.web";

	public void Init_IHttpModule(HttpApplication app) {
		Class[] parameters = new Class[] { Object.class, EventArgs.class };
		app.add_ResolveRequestCache(new eventHandler(this, MethodInfo.GetMethodInfo(OutputCacheModule.class, "OnEnter", parameters)));
		app.add_UpdateRequestCache(new eventHandler(this, MethodInfo.GetMethodInfo(OutputCacheModule.class, "OnLeave", parameters)));
	}

	public void Dispose_IHttpModule() {
	}

	/** The key of the path's vary settings, or with them of the response for the request's values. */
	static String Key(HttpRequest request, CachedVary vary) {
		StringBuffer key = new StringBuffer("OutputCache:").append(request.get_Path().toLowerCase());
		String[] names = vary == null || vary._varyByParams == null ? null
				: vary._varyByParams[0].equals("*") ? request.get_QueryString().get_AllKeys() : vary._varyByParams;
		if (vary != null) {
			key.append('?');
			for (int i = 0; names != null && i < names.length; i++) {
				key.append(names[i]).append('=').append(request.get_QueryString().get_Item(names[i])).append('&');
			}
		}
		return key.toString();
	}

	static boolean IsGetOrHead(HttpRequest request) {
		return request.get_HttpMethod().equals("GET") || request.get_HttpMethod().equals("HEAD");
	}

	public void OnEnter(Object source, EventArgs e) {
		HttpApplication app = (HttpApplication) source;
		HttpRequest request = app.get_Context().get_Request();
		if (!IsGetOrHead(request)) {
			return;
		}
		CachedVary vary = (CachedVary) HttpRuntime.get_CacheInternal().Get(Key(request, null));
		Object cached = vary == null ? null : HttpRuntime.get_CacheInternal().Get(Key(request, vary));
		if (cached instanceof CachedRawResponse) {
			HttpResponse response = app.get_Context().get_Response();
			response.UseSnapshot(((CachedRawResponse) cached)._rawResponse, !request.get_HttpMethod().equals("HEAD"));
			response.get_Cache().ResetFromHttpCachePolicySettings(((CachedRawResponse) cached)._settings);
			app.CompleteRequest();
		}
	}

	public void OnLeave(Object source, EventArgs e) {
		HttpContext context = ((HttpApplication) source).get_Context();
		HttpRequest request = context.get_Request();
		HttpResponse response = context.get_Response();
		HttpCachePolicySettings settings = response.get_Cache().GetCurrentSettings();
		long cacheability = settings._cacheability == null ? 0 : settings._cacheability.value__;
		if (!IsGetOrHead(request) || response.get_StatusCode() != 200 || !response.IsBuffered() || !settings._isExpiresSet
				|| settings._noServerCaching || cacheability < 3) {
			return;
		}
		CachedVary vary = new CachedVary();
		vary._varyByParams = settings.get_IgnoreParams() ? null : settings._varyByParamValues;
		HttpRuntime.get_CacheInternal().UtcInsert(Key(request, null), vary, null, settings._utcExpires, Cache.NoSlidingExpiration);
		HttpRuntime.get_CacheInternal().UtcInsert(Key(request, vary), new CachedRawResponse(response.GetSnapshot(), settings, vary), null,
				settings._utcExpires, Cache.NoSlidingExpiration);
	}
}
