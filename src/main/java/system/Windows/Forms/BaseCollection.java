/*
 * Forwards count, copying and enumeration to the arrayList returned by get_List. Here get_List
 * returns null, so those calls work only through a subclass whose get_List returns a list. The
 * _ICollection and _IEnumerable methods delegate to the plain methods. The collection reports
 * itself as not read-only and not synchronized, and uses itself as the sync root.
 */
package system.Windows.Forms;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.array;

public class BaseCollection extends MarshalByRefObject implements ICollection, IEnumerable
{
	public static final String AN_iNET = "system.windows.forms";
	public BaseCollection()
	{
		super();
	}

	public BaseCollection(TransparentProxy rp)
	{
		super(rp);
	}

	public int get_Count()
	{
		return get_List().get_Count();
	}

	public int get_Count_ICollection()
	{
		return get_Count();
	}

	public final void CopyTo(array ar, int index)
	{
		get_List().CopyTo(ar, index);
	}

	public final void CopyTo_ICollection(array ar, int index)
	{
		CopyTo(ar, index);
	}

	public final IEnumerator GetEnumerator()
	{
		return get_List().GetEnumerator();
	}

	public final IEnumerator GetEnumerator_IEnumerable()
	{
		return GetEnumerator();
	}

	/**
	 * Unlike get_IsSynchronized this is not final, so a subclass can report itself read-only.
	 */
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

	public final Object get_SyncRoot()
	{
		// Callers that lock on the sync root lock on the collection object itself.
		return this;
	}

	public final Object get_SyncRoot_ICollection()
	{
		return get_SyncRoot();
	}

	public arrayList get_List()
	{
		return null;
	}
}
