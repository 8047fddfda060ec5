package system.Windows.Forms;

import system.ArgumentNullException;
import system.Collections.arrayList;
import system.ComponentModel.CollectionChangeAction;
import system.ComponentModel.CollectionChangeEventArgs;
import system.ComponentModel.CollectionChangeEventHandler;
import system.Delegate;
import system.Runtime.Remoting.Proxies.TransparentProxy;

/**
 * An ordered list of bindings. Add, Remove and Clear raise CollectionChanged after the list has
 * changed.
 */
public class BindingsCollection extends BaseCollection {
	
	/**
	 *     The list holding the bindings of this collection.
	 */
	protected arrayList list;
	
	/**
	 *     An event that is raised when this collection changes.
	 */
	protected CollectionChangeEventHandler onCollectionChanged;
	
	public BindingsCollection() {
		list = new arrayList();
	}
	
	public BindingsCollection(TransparentProxy rp) {
		super(rp);
	}
	
	/**
	 *     The number of bindings in the collection.
	 */
	public int get_Count() {
		return list.get_Count();
	}
	
	/**
	 *     The binding at the given index.
	 */
	public Binding get_Item(int index) {
		return (Binding)list.get_Item(index);
	}
	
	/**
	 * Returns the live list, so changes made through it raise no event.
	 */
	public arrayList get_List() {
		return list;
	}
	
	/**
	 *     An event that is raised when this collection changes.
	 */
	public void add_CollectionChanged(CollectionChangeEventHandler value) {
		onCollectionChanged = (CollectionChangeEventHandler)Delegate.Combine(onCollectionChanged, value);
	}
	
	/**
	 *     An event that is raised when this collection changes.
	 */
	public void remove_CollectionChanged(CollectionChangeEventHandler value) {
		onCollectionChanged = (CollectionChangeEventHandler)Delegate.Remove(onCollectionChanged, value);
	}
	
	/**
	 *     A convenience function that you can call to raise your
	 * own collectionchanged event.
	 */
	protected void OnCollectionChanged(CollectionChangeEventArgs ccevent) {
		if (onCollectionChanged == null) {
			return;
		}
		onCollectionChanged.Invoke(this, ccevent);
	}
	
	/**
	 *     Adds binding object to the collection.
	 */
	protected void Add(Binding binding) {
		AddCore(binding);
		OnCollectionChanged(new CollectionChangeEventArgs(CollectionChangeAction.Add, binding));
	}
	
	/**
	 *     This adds the given object to the internal collection.
	 */
	public void AddCore(Binding dataBinding) {
		// Null is rejected before the list changes, so Add raises no event for it.
		if (dataBinding == null) {
			throw new ArgumentNullException("dataBinding");
		}
		get_List().Add(dataBinding);
	}
	
	protected void Remove(Binding binding) {
		RemoveCore(binding);
		OnCollectionChanged(new CollectionChangeEventArgs(CollectionChangeAction.Remove, binding));
	}
	
	/**
	 *     Removes the binding from the internal collection.
	 */
	public void RemoveCore(Binding dataBinding) {
		// Removing a binding that is not present leaves the list unchanged, yet Remove still
		// raises the event.
		get_List().Remove(dataBinding);
	}
	
	protected void RemoveAt(int index) {
		// An index out of range throws in get_Item, before anything is removed or raised.
		Remove(get_Item(index));
	}
	
	protected void Clear() {
		ClearCore();
		// Refresh is raised with a null element, since no single binding describes a clear.
		OnCollectionChanged(new CollectionChangeEventArgs(CollectionChangeAction.Refresh, null));
	}
	
	protected void ClearCore() {
		get_List().Clear();
	}
	
	protected boolean ShouldSerializeMyAll() {
		// Only a non-empty collection is serialized.
		return (list.get_Count() > 0);
	}
	
	public static final String AN_iNET = "system.windows.forms";
}
