package system.Web.Caching;

import system.Objectpeer;

/**
 * The vary settings a cached response was stored under: headers, parameters and the custom
 * string.
 */
public class CachedVary extends Objectpeer {
	public static final String AN_iNET = "system.web";
	public String[] _headers;
	public String[] _params;
	public String _varyByCustom;
	public boolean _varyByAllParams;
}
