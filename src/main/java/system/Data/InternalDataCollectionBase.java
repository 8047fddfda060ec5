/*
 * Members live in one arrayList, and count, copy and enumeration all go through get_List, so a
 * subclass that overrides get_List redirects all of them. Each _ICollection method forwards to its
 * plain counterpart. The collection reports itself as unsynchronized and serves as its own
 * SyncRoot.
 */
package system.Data;

import system.Objectpeer;
import system.array;
import system.Collections.ICollection;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Globalization.CultureInfo;

/**
 * Base of the data collections: the members are kept in the list that get_List returns.
 */
public class InternalDataCollectionBase extends Objectpeer implements ICollection
{
	public static final String AN_iNET = "system.data";

	private arrayList baseList = new arrayList();

	public arrayList get_List()
	{
		return baseList;
	}

	public int get_Count()
	{
		return get_List().get_Count();
	}

	public int get_Count_ICollection()
	{
		return get_Count();
	}

	public boolean get_IsSynchronized_ICollection()
	{
		return false;
	}

	public Object get_SyncRoot_ICollection()
	{
		return this;
	}

	public void CopyTo(array ar, int index)
	{
		get_List().CopyTo(ar, index);
	}

	public void CopyTo_ICollection(array ar, int index)
	{
		CopyTo(ar, index);
	}

	public IEnumerator GetEnumerator()
	{
		return get_List().GetEnumerator();
	}

	public IEnumerator GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	}

	/**
	 * 1 when the names are equal as written, -1 when they differ only in case and the comparison
	 * is not case-sensitive, else 0.
	 */
	public int NamesEqual(String s1, String s2, boolean fCaseSensitive, CultureInfo locale)
	{
		// A null on either side never matches. Example: Name and name give -1 when the comparison
		// is case-insensitive (String.equalsIgnoreCase) and 0 when it is case-sensitive.
		if (s1 == null || s2 == null)
			return 0;
		if (s1.equals(s2))
			return 1;
		if (!fCaseSensitive && s1.equalsIgnoreCase(s2))
			return -1;
		return 0;
	}
}
