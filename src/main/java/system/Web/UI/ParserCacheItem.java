/*
 * Plain holder for a type, trivial page content, an exception and two hashtables of assembly and
 * source dependencies, with no behavior beyond toString.
 */
package system.Web.UI;

import system.Collections.hashtable;
import system.Objectpeer;
import system.Type;
import system.exception;

public class ParserCacheItem extends Objectpeer
{

	public Type type;
	public String trivialPageContent;
	public exception exception;
	public hashtable assemblyDependencies;
	public hashtable sourceDependencies;
	final public static String AN_iNET = "system.web";

	
	public String toString() {return "system.Web.UI.ParserCacheItem";}
}
