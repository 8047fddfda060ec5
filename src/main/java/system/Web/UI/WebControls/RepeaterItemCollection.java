/*
 * Wraps an arrayList of repeater items supplied at construction. Counting, indexing, enumeration
 * and copying all delegate to that list, and each _ICollection or _IEnumerable method forwards to
 * its plain counterpart. The no-argument constructor leaves the list null, so a list must be
 * supplied before any member is used.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.array;

/**
 * 提供 RepeaterItem 对象的集合
 * 
 */
public final class RepeaterItemCollection extends Objectpeer implements
		ICollection, IEnumerable {

	public arrayList itemList;

	public static final String AN_iNET = "system.web";

	public RepeaterItemCollection() {

	}

	public RepeaterItemCollection(arrayList items) {
		itemList = items;
	}

	/**
	 * Writes the items in enumeration order to consecutive slots starting at index: three items
	 * with index 2 fill slots 2, 3 and 4.
	 */
	public final void CopyTo(array array, int index) {
		array tempArr = array;
		IEnumerator iEnum = GetEnumerator();
		while (iEnum.MoveNext_IEnumerator()) {
			tempArr.SetValue(iEnum.get_Current_IEnumerator(), index);
			index++;
		}
	}

	public final void CopyTo_ICollection(array array, int index) {
		CopyTo(array, index);
	}

	public final IEnumerator GetEnumerator() {
		return itemList.GetEnumerator();
	}

	public final IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	public final int get_Count() {
		return itemList.get_Count();
	}

	public final int get_Count_ICollection() {
		return get_Count();
	}

	public final boolean get_IsReadOnly() {
		return false;
	}

	public final boolean get_IsSynchronized() {
		return false;
	}

	public final boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}

	/**
	 * The cast assumes the wrapped list holds only RepeaterItem objects.
	 */
	public RepeaterItem get_Item(int index) {
		return (RepeaterItem) itemList.get_Item(index);
	}

	/**
	 * The collection itself serves as the lock object.
	 */
	public final Object get_SyncRoot() {
		return this;
	}

	public final Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}
}
