/*
 * Maps lower-cased counter names to the InstanceDataCollection for each counter, so get_Item, Add
 * and Contains ignore case.
 */
package system.Diagnostics;

import system.ArgumentNullException;
import system.Collections.DictionaryBase;
import system.Collections.ICollection;
import system.array;

public class InstanceDataCollectionCollection extends DictionaryBase
{

	public static final String AN_iNET = "system";

	public InstanceDataCollection get_Item(String counterName)
	{
		if (counterName == null)
		{
			throw new ArgumentNullException("counterName");
		}
		return (InstanceDataCollection)super.get_Item_IDictionary(counterName.toLowerCase());
	}

	public ICollection get_Keys()
	{
		return get_Dictionary().get_Keys_IDictionary();
	}

	public ICollection get_Values()
	{
		return get_Dictionary().get_Values_IDictionary();
	}

	public void Add(String counterName,InstanceDataCollection value)
	{
		// A null counterName is not checked here and throws NullPointerException from toLowerCase.
		super.Add_IDictionary(counterName.toLowerCase(),value);
	}

	public boolean Contains(String counterName)
	{
		if (counterName == null)
		{
			throw new ArgumentNullException("counterName");
		}
		return super.Contains_IDictionary(counterName.toLowerCase());
	}

	public void CopyTo(InstanceDataCollection[] counters,int index)
	{
		// Copies only the collections, without their counter names, into counters from index
		// onward.
		super.get_Values_IDictionary().CopyTo_ICollection(new array(counters),index);
	}

}
