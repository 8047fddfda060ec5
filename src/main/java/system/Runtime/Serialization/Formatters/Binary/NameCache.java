/*
 * Caches one value per name in a static 353-slot table that all instances share, hashing each name
 * to a slot. GetCachedValue records the name and slot on the instance, and SetCachedValue writes
 * to that slot.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;
import system.math;
import system.string;

public class NameCache extends Objectpeer{

	public static int MAX_CACHE_ENTRIES;
	public static NameCacheEntry nameCache[] = new NameCacheEntry[353];
	public  int probe = 0;
	public  String name = null;	
	
	public static final String AN_iNET = "mscorlib";	
	
	public Object GetCachedValue(String name)
	{

		NameCacheEntry entry = null;
		this.name = name;
		
		// slot remembered for the following SetCachedValue call
		probe = math.Abs(string.GetHashCode(name))%353;   
		
		entry =nameCache[probe];
		if (entry == null)
		{
			entry = new NameCacheEntry();	
			entry.name=name;
			return null;
		}
		
		if(!(string.op_Equality_Boolean(entry.name,name)))
		{
			return null;
		}
		
		return entry.value;

	}	

	/**
	 * Stores into the slot and name recorded by the last GetCachedValue on this instance, so it
	 * must follow that call.
	 */
	public void SetCachedValue(Object value)
	{
		
		NameCacheEntry entry = null;
		entry =  new NameCacheEntry();
		entry.name=name;
		entry.value=value;		
		nameCache[probe]   = entry;		 
		
	}	
	
}
