/*
 * A collection view over an arrayList of data list items; it keeps the list it is given, so count,
 * indexing and enumeration all reflect that list's current contents. The _ICollection and
 * _IEnumerable members forward to the plain ones.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.array;

public class DataListItemCollection extends Objectpeer implements ICollection, IEnumerable
{
	public arrayList itemsList;
	public static final String AN_iNET="system.web";

	public DataListItemCollection()
	{
	}

	public DataListItemCollection(arrayList arrList)
	{
		itemsList = arrList;
	}

	/**
	 * Writes each item into arr in enumeration order starting at slot i, so arr must have room for
	 * get_Count() entries from i onward.
	 */
	public final void CopyTo(array arr, int i)
	{
		IEnumerator iEnum=GetEnumerator();
		while(iEnum.MoveNext_IEnumerator())
		{
			arr.SetValue(iEnum.get_Current_IEnumerator(), i++);
		}
	} // end of CopyTo(array arr, int i)

	public final void CopyTo_ICollection(array array, int i)
	{
		CopyTo(array, i);
	} // end of CopyTo_ICollection(array array, int i)

	public final IEnumerator GetEnumerator()
	{
		return itemsList.GetEnumerator();
	} // end of GetEnumerator()

	public final IEnumerator GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	} // end of GetEnumerator_IEnumerable()

	public final int get_Count()
	{
		return itemsList.get_Count();
	}

	public final int get_Count_ICollection()
	{
		return get_Count();
	}

	public boolean get_IsReadOnly()
	{
		return false;
	}

	public final boolean get_IsSynchronized()
	{
		return false;
	}

	public final boolean get_IsSynchronized_ICollection()
	{
		return get_IsSynchronized();
	}

	/**
	 * Casts the stored element, so anything other than a DataListItem in the backing list fails
	 * here.
	 */
	public DataListItem get_Item(int i)
	{
		return (DataListItem)itemsList.get_Item(i);
	}

	public final Object get_SyncRoot()
	{
		return this;
	}

	public final Object get_SyncRoot_ICollection()
	{
		return get_SyncRoot();
	}
} // end of DataListItemCollection
