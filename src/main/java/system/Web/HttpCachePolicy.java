/*
 * Collects a response's caching settings and turns them into HTTP headers. Every setter records
 * its value and marks the policy modified. IsModified also asks the vary-by-headers and
 * vary-by-params objects, so an untouched policy can be told apart from a set one.
 * GetCurrentSettings copies the settings out for storage with a cached response, and
 * ResetFromHttpCachePolicySettings loads them back before GetHeaders writes the headers.
 */
package system.Web;

import java.util.ArrayList;

import system.DateTime;
import system.Objectpeer;
import system.TimeSpan;

/**
 * The cache settings of one response. Once a setting is made, GetHeaders writes Cache-Control,
 * Pragma, Expires, Last-Modified and Vary from the settings in place of the response's own cache
 * headers.
 */
public class HttpCachePolicy extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private boolean _isModified;
	private HttpCacheability _cacheability;
	private DateTime _utcExpires;
	private TimeSpan _maxAge;
	private DateTime _utcLastModified;
	private boolean _noServerCaching;
	private boolean _validUntilExpires;
	private String _varyByCustom;
	private HttpCacheVaryByHeaders _varyByHeaders = new HttpCacheVaryByHeaders();
	private HttpCacheVaryByParams _varyByParams = new HttpCacheVaryByParams();

	public HttpCachePolicy() {
		// Reset also clears the vary-by objects, so a new policy starts unmodified with every
		// setting unset.
		Reset();
	}

	public void Reset() {
		_isModified = false;
		_cacheability = null;
		_utcExpires = null;
		_maxAge = null;
		_utcLastModified = null;
		_noServerCaching = false;
		_validUntilExpires = false;
		_varyByCustom = null;
		_varyByHeaders.Reset();
		_varyByParams.Reset();
	}

	public boolean IsModified() {
		return _isModified || _varyByHeaders.IsModified() || _varyByParams.IsModified();
	}

	public HttpCacheVaryByHeaders get_VaryByHeaders() {
		return _varyByHeaders;
	}

	public HttpCacheVaryByParams get_VaryByParams() {
		return _varyByParams;
	}

	public void SetCacheability(HttpCacheability cacheability) {
		// Only cacheability values 1 through 5 are accepted; any other value throws before the
		// field changes.
		if (cacheability.value__ < 1 || cacheability.value__ > 5) {
			throw new system.ArgumentOutOfRangeException("cacheability");
		}
		_cacheability = cacheability;
		_isModified = true;
	}

	public void SetExpires(DateTime date) {
		// Dates are stored in UTC, so formatting the Expires and Last-Modified headers needs no
		// time zone.
		_utcExpires = date.ToUniversalTime();
		_isModified = true;
	}

	public void SetMaxAge(TimeSpan delta) {
		_maxAge = delta;
		_isModified = true;
	}

	public void SetLastModified(DateTime date) {
		_utcLastModified = date.ToUniversalTime();
		_isModified = true;
	}

	public void SetNoServerCaching() {
		_noServerCaching = true;
		_isModified = true;
	}

	public void SetValidUntilExpires(boolean validUntilExpires) {
		_validUntilExpires = validUntilExpires;
		_isModified = true;
	}

	public void SetVaryByCustom(String custom) {
		_varyByCustom = custom;
		_isModified = true;
	}

	/** The settings made so far, as the output cache keeps them with a response. */
	public HttpCachePolicySettings GetCurrentSettings() {
		HttpCachePolicySettings settings = new HttpCachePolicySettings();
		settings._cacheability = _cacheability;
		settings._noServerCaching = _noServerCaching;
		settings._utcExpires = _utcExpires;
		// Each Is...Set flag is derived from whether the matching value is non-null.
		settings._isExpiresSet = _utcExpires != null;
		settings._varyByParamValues = _varyByParams.GetParams();
		settings._varyByHeaderValues = _varyByHeaders.GetHeaders();
		settings._varyByCustom = _varyByCustom;
		settings._maxAge = _maxAge;
		settings._isMaxAgeSet = _maxAge != null;
		settings._utcLastModified = _utcLastModified;
		settings._isLastModifiedSet = _utcLastModified != null;
		return settings;
	}

	/** Takes the settings that a cached response was stored with, for the answers made from it. */
	public void ResetFromHttpCachePolicySettings(HttpCachePolicySettings settings) {
		_cacheability = settings._cacheability;
		_utcExpires = settings._utcExpires;
		_maxAge = settings._maxAge;
		_utcLastModified = settings._utcLastModified;
		_varyByCustom = settings._varyByCustom;
		_varyByHeaders.ResetFromHeaders(settings._varyByHeaderValues);
		_isModified = true;
	}

	public static void AppendValueToHeader(StringBuffer sb, String value) {
		// Null or empty values are skipped, and ", " separates a new value from what is already
		// there: "public" followed by "max-age=60" gives "public, max-age=60".
		if (value != null && value.length() > 0) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(value);
		}
	}

	/**
	 * Server caching alone, or no caching, sends no-cache to the client; a max-age goes with
	 * public and private caching only.
	 */
	public void GetHeaders(ArrayList headers, HttpResponse response) {
		// An unset cacheability counts as 2, which gives "private".
		long c = _cacheability == null ? 2 : _cacheability.value__;
		StringBuffer cc = new StringBuffer();
		AppendValueToHeader(cc, c == 1 || c == 3 ? "no-cache" : c == 4 ? "public" : "private");
		if (_maxAge != null && c != 1 && c != 3) {
			// The cast truncates fractional seconds, so a max age of 90.9 seconds is sent as
			// max-age=90.
			AppendValueToHeader(cc, "max-age=" + (long) _maxAge.get_TotalSeconds());
		}
		headers.add(new HttpResponseHeader("Cache-Control", cc.toString()));
		if (c == 1) {
			headers.add(new HttpResponseHeader("Pragma", "no-cache"));
			headers.add(new HttpResponseHeader("Expires", "-1"));
		} else if (_utcExpires != null) {
			headers.add(new HttpResponseHeader("Expires", HttpUtility.FormatHttpDateTimeUtc(_utcExpires)));
		}
		if (_utcLastModified != null && c != 1) {
			headers.add(new HttpResponseHeader("Last-Modified", HttpUtility.FormatHttpDateTimeUtc(_utcLastModified)));
		}
		String vary = _varyByHeaders.ToHeaderString();
		// Vary is written only when the vary-by-headers object returns a string.
		if (vary != null) {
			headers.add(new HttpResponseHeader("Vary", vary));
		}
	}
}
