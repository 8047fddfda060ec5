/*
 * Declares a list contract built on IList. It adds item creation, edit, add and remove permission
 * flags, sorting and searching by a PropertyDescriptor, per-property indexes, and ListChanged
 * subscription. Every member name ends in _IBindingList, so implementers must declare those exact
 * names.
 */
package system.ComponentModel;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IList;

public interface IBindingList extends IList, ICollection, IEnumerable
{
public static final String AN_iNET = "system";

	public void AddIndex_IBindingList(PropertyDescriptor property);

	public Object AddNew_IBindingList();

	public boolean get_AllowEdit_IBindingList();

	public boolean get_AllowNew_IBindingList();

	public boolean get_AllowRemove_IBindingList();

	public void ApplySort_IBindingList(PropertyDescriptor property, ListSortDirection direction) ;

	public int Find_IBindingList(PropertyDescriptor property, Object key);

	public boolean get_IsSorted_IBindingList();

	/**
	 * Subscribing and unsubscribing are separate calls, each taking the handler object.
	 */
	public void add_ListChanged_IBindingList(ListChangedEventHandler value);

	public void remove_ListChanged_IBindingList(ListChangedEventHandler value);

	public void RemoveIndex_IBindingList(PropertyDescriptor property);

	public void RemoveSort_IBindingList();

	public ListSortDirection get_SortDirection_IBindingList();

	public PropertyDescriptor get_SortProperty_IBindingList();

	public boolean get_SupportsChangeNotification_IBindingList();

	public boolean get_SupportsSearching_IBindingList();

	public boolean get_SupportsSorting_IBindingList();
}
