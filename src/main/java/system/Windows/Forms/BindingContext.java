/*
 * Keeps a weakly held cache of binding managers keyed by data source and data member, built
 * through GetKey. EnsureListManager is the single path that finds or creates a manager: it reuses
 * a live one, refills an entry whose manager was collected, and for a dotted member first builds
 * the parent member's manager, so a chain of related managers hangs off one root. Count, CopyTo
 * and enumeration prune dead entries first through ScrubWeakRefs. The static UpdateBinding moves a
 * Binding into the manager this context yields for it, then runs the cycle check for property
 * managers.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.hashtable;
import system.ComponentModel.CollectionChangeAction;
import system.ComponentModel.CollectionChangeEventArgs;
import system.ComponentModel.CollectionChangeEventHandler;
import system.ComponentModel.IListSource;
import system.ComponentModel.PropertyDescriptor;
import system.Delegate;
import system.Objectpeer;
import system.SR;
import system.Type;
import system.WeakReference;
import system.array;
import system.string;

public class BindingContext extends Objectpeer implements ICollection, IEnumerable {
	
	/**
	 * Values are WeakReference objects wrapping managers, so an entry can stay behind after its
	 * manager is collected until ScrubWeakRefs or EnsureListManager deals with it.
	 */
	private hashtable listManagers = new hashtable();
	
	/**
	 * Handler chain built by Delegate.Combine and Remove; null while no handler is attached.
	 */
	private CollectionChangeEventHandler onCollectionChanged;
	
	public BindingContext()
	{}
	
	/**
	 * The number of bound lists in this collection.
	 */
	public final int get_Count_ICollection() {
		// Scrubbing first keeps entries whose manager was collected out of the count.
		ScrubWeakRefs();
		return listManagers.get_Count();
	}
	
	/**
	 * Copies objects from this collection to the given array beginning at the given index.
	 */
	public final void CopyTo_ICollection(array ar, int index) {
		ScrubWeakRefs();
		// Items copied are the table's DictionaryEntry pairs of key and WeakReference, not the
		// managers themselves.
		listManagers.CopyTo(ar, index);
	}
	
	public final IEnumerator GetEnumerator_IEnumerable() {
		ScrubWeakRefs();
		return listManagers.GetEnumerator();
	}
	
	public boolean get_IsReadOnly() {
		return false;
	}
	
	public final boolean get_IsSynchronized_ICollection() {
		return false;
	}
	
	public final Object get_SyncRoot_ICollection() {
		return null;
	}
	
	/**
	 * Returns the binding manager associated with the data source (dataSource is Object).
	 */
	public BindingManagerBase get_Item(Object dataSource) {
		// An empty member selects the manager for the data source itself.
		return get_Item(dataSource, "");
	}
	
	/**
	 * Returns the binding manager associated with the given data member of the given data source.
	 */
	public BindingManagerBase get_Item(Object dataSource, String dataMember) {
		return EnsureListManager(dataSource, dataMember);
	}
	
	/**
	 * Adds the binding between the data source and the listManager after calling
	 * addCore and raising OnCollectionChanged.
	 */
	protected void Add(Object dataSource, BindingManagerBase listManager) {
		AddCore(dataSource, listManager);
		// The event follows AddCore, so a null argument throws before any listener is told.
		OnCollectionChanged(new CollectionChangeEventArgs((CollectionChangeAction)system.Enum.GetEnum("System.ComponentModel.CollectionChangeAction,System", 0x1), dataSource));
	}
	
	/**
	 * Adds the binding between the data source and the listManager.
	 */
	protected void AddCore(Object dataSource, BindingManagerBase listManager) {
		if (dataSource == null) {
			throw new ArgumentNullException("dataSource");
		}
		if (listManager == null) {
			throw new ArgumentNullException("listManager");
		}
		// Always keyed with an empty member, and set_Item overwrites an existing entry for that
		// source instead of failing.
		listManagers.set_Item(GetKey(dataSource, ""), new WeakReference(listManager, false));
	}
	
	/**
	 * An event which is raised when the dataSource list has been changed.
	 */
	public void add_CollectionChanged(CollectionChangeEventHandler value) {
		onCollectionChanged = (CollectionChangeEventHandler)Delegate.Combine(onCollectionChanged, value);
	}
	
	/**
	 * An event which is raised when the dataSource list has been changed.
	 */
	public void remove_CollectionChanged(CollectionChangeEventHandler value) {
		onCollectionChanged = (CollectionChangeEventHandler)Delegate.Remove(onCollectionChanged, value);
	}
	
	/**
	 * Removes ALL the data bindings on this collection.
	 */
	protected void Clear() {
		ClearCore();
		// A clear carries no element, so the event gets null.
		OnCollectionChanged(new CollectionChangeEventArgs((CollectionChangeAction)system.Enum.GetEnum("System.ComponentModel.CollectionChangeAction,System", 0x3), null));
	}
	
	/**
	 * Removes ALL the data bindings on this collection.
	 */
	public void ClearCore() {
		// Empties the table without raising CollectionChanged; Clear adds the event.
		listManagers.Clear();
	}
	
	/**
	 * Checks to see if there exists a binding manager for this data for this source (specified by the object).
	 */
	public boolean Contains(Object dataSource) {
		return Contains(dataSource, "");
	}
	
	/**
	 * Checks to see if there exists a binding manager for this data member on this data source.
	 */
	public boolean Contains(Object dataSource, String dataMember) {
		// No scrub here, so this can be true for a key whose manager was collected;
		// EnsureListManager then builds a new one under the same key.
		return listManagers.ContainsKey(GetKey(dataSource, dataMember));
	}
	
	
	protected void OnCollectionChanged(CollectionChangeEventArgs ccevent) {
		if (onCollectionChanged != null) {
			onCollectionChanged.Invoke(this, ccevent);
		}
	}
	
	/**
	 * Removes a binding between the dataSource and its associated list manager by
	 * calling removeCore and raising OnCollectionChanged.
	 */
	protected void Remove(Object dataSource) {
		RemoveCore(dataSource);
		OnCollectionChanged(new CollectionChangeEventArgs((CollectionChangeAction)system.Enum.GetEnum("System.ComponentModel.CollectionChangeAction,System", 0x2), dataSource));
	}
	
	/**
	 * Removes a binding between the dataSource and its associated ListManager.
	 */
	protected void RemoveCore(Object dataSource) {
		// Only the empty-member key is removed; managers for dotted members of the same source
		// stay cached.
		listManagers.Remove(GetKey(dataSource, ""));
	}
	private BindingManagerBase EnsureListManager(Object dataSource, String dataMember) {
		HashKey hashKey = null;
		WeakReference wkRef = null;
		BindingManagerBase bindingManager = null;
		BindingManagerBase parentManager = null;
		PropertyDescriptor propDes = null;
		Object[] objArray = null;
		// A null member is treated as the source itself.
		if (dataMember == null) {
			dataMember = "";
		}
		hashKey = GetKey(dataSource, dataMember);
		wkRef = (WeakReference)listManagers.get_Item(hashKey);
		if (wkRef != null) {
			// The target is null when the manager has been collected, which sends control into the
			// rebuild path below.
			bindingManager = (BindingManagerBase)wkRef.get_Target();
		}
		if (bindingManager == null) {
			if (0 == dataMember.length()) {
				// Lists and list sources get a CurrencyManager; any other object gets a
				// PropertyManager.
				if (dataSource instanceof IList || dataSource instanceof IListSource) {
					bindingManager = new CurrencyManager(dataSource);
				} else {
					bindingManager = new PropertyManager(dataSource);
				}
				// No entry means a fresh Add; an entry with a dead target is refilled in place,
				// because adding a key that already exists to the hashtable would throw.
				if (wkRef == null) {
					hashKey = GetKey(dataSource, dataMember);
					listManagers.Add(hashKey, new WeakReference(bindingManager, false));
					return bindingManager;
				}
				wkRef.set_Target(bindingManager);
				return bindingManager;
			}
			String parentMember;
			// Splits at the last dot: for "Orders.Lines" ind is 6, the parent member is "Orders"
			// and the field is "Lines"; for "Orders" ind is -1, so the parent is "" and the field
			// is the whole member.
			int ind = string.LastIndexOf(dataMember, ".");
			if (ind != -1) {
				parentMember = string.Substring(dataMember, 0, ind);
			} else {
				parentMember = "";
			}
			// Recursion walks down to the empty member, so every prefix of the path gets its own
			// cached manager before this one is made.
			parentManager = EnsureListManager(dataSource, parentMember);
			String dataField = dataMember.substring(ind + 1);
			// The field is looked up among the parent manager's item properties, ignoring case.
			propDes = parentManager.GetItemProperties().Find(dataField, true);
			if (propDes == null) {
				objArray = new Object[1];
				objArray[0] = string.Substring(dataMember, ind + 1);
				// An unknown field raises ArgumentException built from the RelatedListManagerChild
				// resource with the field name.
				throw new ArgumentException(SR.GetString("RelatedListManagerChild", objArray));
			}
			// A list-typed property gets a related currency manager, any other type a related
			// property manager.
			if (Type.GetType("System.Collections.IList,mscorlib", null).IsAssignableFrom(propDes.get_PropertyType())) {
				bindingManager = new RelatedCurrencyManager(parentManager, dataField);
			} else {
				bindingManager = new RelatedPropertyManager(parentManager, dataField);
			}
			if (wkRef == null) {
				hashKey = GetKey(dataSource, dataMember);
				listManagers.Add(hashKey, new WeakReference(bindingManager, false));
				return bindingManager;
			}
			wkRef.set_Target(bindingManager);
			return bindingManager;
		}
		return bindingManager;
	}
	/**
	 * Throws when a binding on the control's own manager takes its data from the control and its
	 * property name equals propBinding's full binding member. It returns quietly for a null
	 * context or binding, or when the context holds no manager for the control.
	 */
	public static void CheckPropertyBindingCycles(BindingContext newBindingContext, Binding propBinding) {
		BindingManagerBase bindingManager = null;
		Binding binding = null;
		BindingMemberInfo bindingMemberInfo = null;
		Object[] objArray = null;
		if (newBindingContext == null) {
			return;
		}
		if (propBinding == null) {
			return;
		}
		// Checking Contains first keeps the check from creating a manager for the control just to
		// inspect it.
		if (!newBindingContext.Contains(propBinding.get_Control(), "")) {
			return;
		}
		bindingManager = newBindingContext.EnsureListManager(propBinding.get_Control(), "");
		for (int i = 0; i < bindingManager.get_Bindings().get_Count(); i++) {
			binding = bindingManager.get_Bindings().get_Item(i);
			if (binding.get_DataSource() == propBinding.get_Control()) {
				bindingMemberInfo = propBinding.get_BindingMemberInfo();
				if (string.Equals(bindingMemberInfo.get_BindingMember(), binding.get_PropertyName())) {
					objArray = new Object[1];
					objArray[0] = binding.get_PropertyName();
					throw new ArgumentException(SR.GetString("DataBindingCycle", objArray), "propBinding");
				}
			} else {
				PropertyManager propMan = propBinding.get_BindingManagerBase() instanceof PropertyManager ? (PropertyManager)propBinding.get_BindingManagerBase() : null;
				if (propMan != null) {
					// Recursion goes into each binding whose data source is not the control, as
					// long as propBinding's manager is a PropertyManager.
					CheckPropertyBindingCycles(newBindingContext, binding);
				}
			}
		}
	}
	public void ScrubWeakRefs() {
		Object[] objArray = null;
		DictionaryEntry dictionaryEntry = null;
		WeakReference wkRef = null;
		// Entries are copied to an array first so that removing from the table does not disturb
		// the loop.
		objArray = new Object[listManagers.get_Count()];
		listManagers.CopyTo(new array(objArray), 0);
		for (int i = 0; i < objArray.length; i++) {
			dictionaryEntry = (DictionaryEntry)objArray[i];
			wkRef = (WeakReference)dictionaryEntry.get_Value();
			if (wkRef.get_Target() == null) {
				listManagers.Remove(dictionaryEntry.get_Key());
			}
		}
	}
	/**
	 * Detaches the binding from its current manager and, if a new context is given, adds it to the
	 * manager for its data source and binding path; "Customer.Name" binds through the manager for
	 * member "Customer".
	 */
	public static void UpdateBinding(BindingContext newBindingContext, Binding binding) {
		BindingManagerBase bindingManagerBase = null;
		BindingMemberInfo bindingMemberInfo = null;
		// Only the context is null-checked; binding itself must not be null.
		bindingManagerBase = binding.get_BindingManagerBase();
		if (bindingManagerBase != null) {
			bindingManagerBase.get_Bindings().Remove(binding);
		}
		if (newBindingContext == null) {
			return;
		}
		bindingMemberInfo = binding.get_BindingMemberInfo();
		bindingManagerBase = newBindingContext.EnsureListManager(binding.get_DataSource(), bindingMemberInfo.get_BindingPath());
		bindingManagerBase.get_Bindings().Add(binding);
		// The manager is read again after Add, and only a PropertyManager result gets the cycle
		// check.
		bindingManagerBase = binding.get_BindingManagerBase();
		PropertyManager propMan = bindingManagerBase instanceof PropertyManager ? (PropertyManager)bindingManagerBase : null;
		if (propMan == null) {
			return;
		}
		CheckPropertyBindingCycles(newBindingContext, binding);
	}
	public void OnBadIndex(Object index) {
	}
	
	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * A fresh HashKey is built on every call, so table lookups depend on HashKey comparing by
	 * content rather than by identity.
	 */
	public HashKey GetKey(Object dataSource, String dataMember) {
		return new HashKey(dataSource, dataMember);
	}
}
