/*
 * Pairs a name with its cached value for one NameCache slot.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;

public class NameCacheEntry  extends Objectpeer{

	public static final String AN_iNET = "mscorlib";
	
	public String name;
	public Object value;
	
	
	
}
