/*
 * Plain data record describing one location block that is held for a lower configuration record.
 */
package system.Web.Configuration;

import system.Collections.hashtable;
import system.Objectpeer;

/**
 * A &lt;location&gt; block kept for a record below this one: the file it is in, the request path it
 * aims at, its path attribute, the sections it holds (key to error info) and the sections it locks.
 */
public class LocationInput extends Objectpeer {
	public static final String AN_iNET = "system.web";
	public String filename;
	public String path;
	public String subPath;
	public hashtable sections = new hashtable();
	/**
	 * Has no initializer, so it stays null until a caller assigns it.
	 */
	public hashtable lockedSections;
}
