/*
 * Each stored response uses two cache entries: the bare path key holds the CachedVary, and that
 * key extended with the request's values holds the CachedRawResponse. Both are inserted with the
 * same absolute expiry and no sliding expiration. A lookup is therefore two-step: the path entry
 * says which parameters, headers and custom string to read, and the full key is then built from
 * the current request.
 */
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
 * its path, the values of the parameters and request headers it varies by and the application's
 * GetVaryByCustomString of its custom string; on ResolveRequestCache a request that a stored
 * response answers gets it back, with the cache settings it was stored with, and its request is
 * completed.
 */
public class OutputCacheModule extends Objectpeer implements IHttpModule {
	public static final String AN_iNET = "system.web";

	public void Init_IHttpModule(HttpApplication app) {
		Class[] parameters = new Class[] { Object.class, EventArgs.class };
		// The handlers are found by reflection, by name and by the (Object, EventArgs) signature,
		// so renaming OnEnter or OnLeave or changing their parameters breaks the registration.
		app.add_ResolveRequestCache(new eventHandler(this, MethodInfo.GetMethodInfo(OutputCacheModule.class, "OnEnter", parameters)));
		app.add_UpdateRequestCache(new eventHandler(this, MethodInfo.GetMethodInfo(OutputCacheModule.class, "OnLeave", parameters)));
	}

	public void Dispose_IHttpModule() {
	}

	/** The key of the path's vary settings, or with them of the response for the request's values. */
	static String Key(HttpApplication app, CachedVary vary) {
		HttpRequest request = app.get_Context().get_Request();
		// The path is lowercased, so /A and /a share entries.
		StringBuffer key = new StringBuffer("OutputCache:").append(request.get_Path().toLowerCase());
		// A "*" as the first parameter name means every query key of the current request is used;
		// otherwise the stored names are used.
		String[] names = vary == null || vary._varyByParams == null ? null
				: vary._varyByParams[0].equals("*") ? request.get_QueryString().get_AllKeys() : vary._varyByParams;
		// A null vary gives only "OutputCache:<path>", the key of the vary entry. A non-null vary
		// always adds '?', so the two keys never coincide. For example, path /Page.aspx varying by
		// id, with id=5, gives "OutputCache:/page.aspx?id=5&".
		if (vary != null) {
			key.append('?');
			for (int i = 0; names != null && i < names.length; i++) {
				key.append(names[i]).append('=').append(request.get_QueryString().get_Item(names[i])).append('&');
			}
			for (int i = 0; vary._varyByHeaders != null && i < vary._varyByHeaders.length; i++) {
				// The 'H' and 'C' prefixes keep a header or custom value apart from a query
				// parameter of the same name.
				key.append('H').append(vary._varyByHeaders[i]).append('=').append(request.get_Headers().get_Item(vary._varyByHeaders[i])).append('&');
			}
			if (vary._varyByCustom != null) {
				key.append('C').append(app.GetVaryByCustomString(app.get_Context(), vary._varyByCustom));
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
		// No vary entry means nothing is stored for this path, so the response lookup is skipped.
		CachedVary vary = (CachedVary) HttpRuntime.get_CacheInternal().Get(Key(app, null));
		Object cached = vary == null ? null : HttpRuntime.get_CacheInternal().Get(Key(app, vary));
		// The instanceof test is also false when nothing is cached.
		if (cached instanceof CachedRawResponse) {
			HttpResponse response = app.get_Context().get_Response();
			// The flag passed is true for GET and false for HEAD.
			response.UseSnapshot(((CachedRawResponse) cached)._rawResponse, !request.get_HttpMethod().equals("HEAD"));
			response.get_Cache().ResetFromHttpCachePolicySettings(((CachedRawResponse) cached)._settings);
			app.CompleteRequest();
		}
	}

	public void OnLeave(Object source, EventArgs e) {
		HttpApplication app = (HttpApplication) source;
		HttpContext context = app.get_Context();
		HttpRequest request = context.get_Request();
		HttpResponse response = context.get_Response();
		HttpCachePolicySettings settings = response.get_Cache().GetCurrentSettings();
		// A null cacheability counts as 0; a value below 3 is not stored.
		long cacheability = settings._cacheability == null ? 0 : settings._cacheability.value__;
		// Only a buffered 200 response to GET or HEAD, with an explicit expiry and server caching
		// allowed, is stored.
		if (!IsGetOrHead(request) || response.get_StatusCode() != 200 || !response.IsBuffered() || !settings._isExpiresSet
				|| settings._noServerCaching || cacheability < 3) {
			return;
		}
		CachedVary vary = new CachedVary();
		// With IgnoreParams set, the parameter list is null, so the response key leaves out the
		// query string.
		vary._varyByParams = settings.get_IgnoreParams() ? null : settings._varyByParamValues;
		vary._varyByHeaders = settings._varyByHeaderValues;
		vary._varyByCustom = settings._varyByCustom;
		// The vary entry must come first, because the response key is built from it; both entries
		// get the same expiry.
		HttpRuntime.get_CacheInternal().UtcInsert(Key(app, null), vary, null, settings._utcExpires, Cache.NoSlidingExpiration);
		HttpRuntime.get_CacheInternal().UtcInsert(Key(app, vary), new CachedRawResponse(response.GetSnapshot(), settings, vary), null,
				settings._utcExpires, Cache.NoSlidingExpiration);
	}
}
