package system.Web.Caching;

import system.Objectpeer;

/**
 * The vary settings a cached raw response is stored with; no caller sets or reads any of them.
 */
public class CachedVary extends Objectpeer {
	public static final String AN_iNET = "system.web";
}
