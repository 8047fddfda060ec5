/*
 * A plain holder of public fields. OutputCacheModule stores one per path, under the path's key,
 * and rebuilds each response key from it.
 */
package system.Web.Caching;

import system.Objectpeer;

/**
 * The vary settings a cached raw response is stored with: the names of the parameters and of the
 * request headers whose values tell its responses apart, or null when it varies by none, and the
 * custom string that the application's GetVaryByCustomString turns into a value.
 */
public class CachedVary extends Objectpeer {
	public static final String AN_iNET = "system.web";
	public String[] _varyByParams;
	public String[] _varyByHeaders;
	public String _varyByCustom;
}
