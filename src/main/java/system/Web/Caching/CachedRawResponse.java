/*
 * Holds a cached raw HTTP response together with the cache policy settings and vary data it was
 * stored with; the constructor sets the fields and callers read them directly.
 */
package system.Web.Caching;

import system.Web.HttpCachePolicySettings;
import system.Web.HttpRawResponse;

public  class CachedRawResponse extends system.Objectpeer
{
    public  CachedRawResponse(HttpRawResponse rawResponse, HttpCachePolicySettings settings, CachedVary cachedVary)
     {
        _rawResponse = rawResponse;
        _settings = settings;
        _cachedVary = cachedVary;
    }

    public HttpRawResponse _rawResponse;

    public HttpCachePolicySettings _settings;

    public CachedVary _cachedVary;

    public  CachedRawResponse()
     {
    }
}
