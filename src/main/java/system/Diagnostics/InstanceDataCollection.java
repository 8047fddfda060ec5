/*
 * Maps lower-cased instance names to InstanceData for one counter name. Add, get_Item and Contains
 * all lower-case the key, so "Total" and "total" reach the same entry.
 */
package system.Diagnostics;

import system.ArgumentNullException;
import system.Collections.DictionaryBase;
import system.Collections.ICollection;
import system.array;

public class InstanceDataCollection extends DictionaryBase
{

	public static final String AN_iNET = "system";
	public String counterName;

	public InstanceDataCollection(String counterName)
	{
		// A null counter name is rejected at construction, so get_CounterName never returns null.
		if (counterName == null)
		{
			throw new ArgumentNullException("counterName");
		}
		this.counterName = counterName;
	}

	public String get_CounterName()  
	{
		return counterName;
	}

	public InstanceData get_Item(String instanceName) 
	{
		if (instanceName == null)
		{
			throw new ArgumentNullException("instanceName");
		}
		return (InstanceData)super.get_Item_IDictionary(instanceName.toLowerCase());
	}

	public ICollection get_Keys() 
	{
		return get_Dictionary().get_Keys_IDictionary();
	}

	public ICollection get_Values()
	{
		return get_Dictionary().get_Values_IDictionary();
	}

	public boolean Contains(String instanceName)   
	{
		if (instanceName == null)
		{
			throw new ArgumentNullException("instanceName");
		}
		return super.Contains_IDictionary(instanceName.toLowerCase());
	}

	public void Add(String instanceName,InstanceData value) 
	{
		// Unlike get_Item and Contains, this method has no null check, so a null name throws
		// NullPointerException from toLowerCase.
		super.Add_IDictionary(instanceName.toLowerCase(), value);
	}

	public void CopyTo(InstanceData[] instances,int index)  
	{
		// Copies only the values, not the names, starting at index.
		super.get_Values_IDictionary().CopyTo_ICollection(new array(instances), index);
	}

}
