package system.Web.Caching;

import system.Objectpeer;

/**
 * The vary settings a cached raw response is stored with: the names of the parameters whose
 * values tell its responses apart, or null when it varies by none.
 */
public class CachedVary extends Objectpeer {
	public static final String AN_iNET = "system.web";
	public String[] _varyByParams;
}
