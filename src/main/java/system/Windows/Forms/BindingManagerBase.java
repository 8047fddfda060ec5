package system.Windows.Forms;

import system.Attribute;
import system.Collections.IList;
import system.Collections.arrayList;
import system.ComponentModel.BrowsableAttribute;
import system.ComponentModel.ITypedList;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.Delegate;
import system.EventArgs;
import system.Objectpeer;
import system.Reflection.PropertyInfo;
import system.Type;
import system.array;
import system.eventHandler;
import system.string;

/**
 * Base for managers that own a collection of bindings and drive their PullData and PushData.
 */
public abstract class BindingManagerBase extends Objectpeer {
	
	private BindingsCollection bindings;
	
	private boolean pullingData = false;
	
	protected eventHandler onCurrentChangedHandler;
	
	protected eventHandler onPositionChangedHandler;
	
	/**
	 * The collection of bindings managed by this object.
	 */
	public BindingsCollection get_Bindings() {
		// Created on first access; later calls return the same collection.
		if (bindings != null) {
			return bindings;
		}
		bindings = new ListManagerBindingsCollection(this);
		return bindings;
	}
	
	/**
	 * Raise an event indicating the current item has changed.
	 */
	protected abstract void OnCurrentChanged(EventArgs e);
	
	/**
	 * The current data object for this binding.
	 */
	public abstract Object get_Current();
	
	/**
	 * Sets the data source of the binding.
	 */
	public abstract void SetDataSource(Object dataSource);
	
	public BindingManagerBase() {}
	
	/**
	 * SetDataSource runs here, before the subclass's field initializers and constructor body.
	 * Overrides must not rely on subclass fields being set.
	 */
	protected BindingManagerBase(Object dataSource) {
		SetDataSource(dataSource);
	}
	
	/**
	 * The type that we expect to bind.
	 */
	public abstract Type get_BindType();
	
	/**
	 * Returns the properties that are used to bind this list.
	 */
	public abstract PropertyDescriptorCollection GetItemProperties();
	
	public PropertyDescriptorCollection GetItemProperties(arrayList dataSources, arrayList listAccessors) {
		IList list = null;
		PropertyDescriptor[] propertyDesArray = null;
		// Only a CurrencyManager whose list is an ITypedList lets the list describe its items.
		// Every other case walks the types by reflection.
		list = this instanceof CurrencyManager ? ((CurrencyManager)this).get_List() : null;
		if ((list instanceof ITypedList ? (ITypedList)list : null) == null) {
			return GetItemProperties(this.get_BindType(), 0, dataSources, listAccessors);
		}
		propertyDesArray = new PropertyDescriptor[(int)(long)listAccessors.get_Count()];
		listAccessors.CopyTo(new array(propertyDesArray), 0);
		return ((ITypedList)list).GetItemProperties_ITypedList(propertyDesArray);
	}
	
	/**
	 * Internal helper that follows the list accessors from the given offset and
	 * returns the item properties of the list they lead to.
	 */
	public PropertyDescriptorCollection GetItemProperties(Type listType, int offset, arrayList dataSources, arrayList listAccessors) {
		PropertyInfo[] propInfos;
		PropertyInfo[] propInfos2;
		int i = 0;
		IList iList;
		PropertyDescriptorCollection PropDesColl;
		Attribute[] attribAry;
		// An offset past the end returns null; the end offset returns the properties reached. For
		// example, accessors [A, B] from offset 0 follow A, then B, then return the properties of
		// B's type at offset 2.
		if (listAccessors.get_Count() < offset) {
			return null;
		} else if (listAccessors.get_Count() == offset)
		{
			if (Type.GetType("System.Collections.IList,mscorlib", null).IsAssignableFrom(listType)) {
				propInfos = listType.GetProperties();
				for (i = 0; i < propInfos.length; i++) {
					// A list type whose "Item" property is typed narrower than Object yields the
					// browsable properties of that element type.
					if (string.Equals("Item", propInfos[i].get_Name())) {
						if (!Objectpeer.Equals(propInfos[i].get_PropertyType(), Type.GetType("System.Object,mscorlib", null))) {
							attribAry = new Attribute[1];
							attribAry[0] = new BrowsableAttribute(true);
							return TypeDescriptor.GetProperties(propInfos[i].get_PropertyType(), attribAry);
						}
					}
				}
				// Otherwise a sample is taken from the first item of the source reached one step
				// earlier, or of this manager's own data source at offset 0. An empty or non-list
				// source yields null.
				if (offset == 0) {
					iList = (this.get_DataSource() instanceof IList ? (IList)this.get_DataSource() : null);
				} else {
					iList = dataSources.get_Item(offset - 1) instanceof IList ? (IList)dataSources.get_Item(offset - 1) : null;
				}
				if (iList != null && iList.get_Count_ICollection() > 0) {
					return TypeDescriptor.GetProperties(iList.get_Item_IList(0));
				}
				return null;
			}
			// A non-list type describes itself.
			return TypeDescriptor.GetProperties(listType);
		} else
		{
			propInfos2 = listType.GetProperties();
			if (Type.GetType("System.Collections.IList,mscorlib", null).IsAssignableFrom(listType)) {
				PropDesColl = null;
				for (i = 0; i < propInfos2.length; i++) {
					if (string.Equals("Item", propInfos2[i].get_Name())) {
						if (!Objectpeer.Equals(propInfos2[i].get_PropertyType(), Type.GetType("System.Object,mscorlib", null))) {
							attribAry = new Attribute[1];
							attribAry[0] = new BrowsableAttribute(true);
							PropDesColl = TypeDescriptor.GetProperties(propInfos2[i].get_PropertyType(), attribAry);
						}
					}
				}
				if (PropDesColl == null) {
					if (offset == 0) {
						// At offset 0 no accessor has been followed yet, so this manager's own
						// data source supplies the sample item.
						iList = (this.get_DataSource() instanceof IList ? (IList)this.get_DataSource() : null);
					} else {
						iList = dataSources.get_Item(offset - 1) instanceof IList ? (IList)dataSources.get_Item(offset - 1) : null;
					}
					if (iList != null && iList.get_Count_ICollection() > 0) {
						PropDesColl = TypeDescriptor.GetProperties(iList.get_Item_IList(0));
					}
				}
				if (PropDesColl == null) {
					return null;
				}
				for (i = 0; i < PropDesColl.get_Count(); i++) {
					// The accessor is matched by descriptor equality, and the walk continues from
					// that property's type.
					if (((PropertyDescriptor)PropDesColl.get_Item_IList(i)).Equals(listAccessors.get_Item(offset))) {
						return GetItemProperties(((PropertyDescriptor)PropDesColl.get_Item_IList(i)).get_PropertyType(), offset + 1, dataSources, listAccessors);
					}
				}
				return null;
			}
			for (i = 0; i < propInfos2.length; i++) {
				// For a non-list type, the accessor is matched by property name.
				if (string.Equals(propInfos2[i].get_Name(), ((PropertyDescriptor)listAccessors.get_Item(offset)).get_Name())) {
					return GetItemProperties(propInfos2[i].get_PropertyType(), offset + 1, dataSources, listAccessors);
				}
			}
			return null;
		}
	}
	
	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * Get the name which identifies the list to which this BindingManagerBase's member
	 * list belongs.
	 */
	protected abstract String GetListName();
	
	/**
	 * Cancels the current edit.
	 */
	public abstract void CancelCurrentEdit();
	
	/**
	 * Ends the current edit process if it is in progress.
	 */
	public abstract void EndCurrentEdit();
	
	/**
	 * Adds a new item to the underlying list.
	 */
	public abstract void AddNew();
	
	/**
	 * Removes the item at a given position.
	 */
	public abstract void RemoveAt(int index);
	
	/**
	 * If appropriate, indicates a new position in a data set.
	 */
	public abstract int get_Position();
	
	/**
	 * If appropriate, indicates a new position in a data set.
	 */
	public abstract void set_Position(int value);
	
	/**
	 * An event which is raised when the current object has been changed to
	 * a different object.
	 */
	public void add_CurrentChanged(eventHandler value) {
		onCurrentChangedHandler = (eventHandler)Delegate.Combine(onCurrentChangedHandler, value);
	}
	
	/**
	 * An event which is raised when the current object has been changed to
	 * a different object.
	 */
	public void remove_CurrentChanged(eventHandler value) {
		onCurrentChangedHandler = (eventHandler)Delegate.Remove(onCurrentChangedHandler, value);
	}
	
	/**
	 * An event which is raised when the object position has been changed to a
	 * different position.
	 */
	public void add_PositionChanged(eventHandler value) {
		onPositionChangedHandler = (eventHandler)Delegate.Combine(onPositionChangedHandler, value);
	}
	
	/**
	 * An event which is raised when the object position has been changed to a
	 * different position.
	 */
	public void remove_PositionChanged(eventHandler value) {
		onPositionChangedHandler = (eventHandler)Delegate.Remove(onPositionChangedHandler, value);
	}
	
	/**
	 * Determines if binding to the current list really exists.
	 */
	protected abstract void UpdateIsBinding();
	
	/**
	 * Gets back the name for the list.
	 */
	public abstract String GetListName(arrayList list);
	
	/**
	 * Stops all binding controls.
	 */
	public abstract void SuspendBinding();
	
	/**
	 * Resumes all binding operations.
	 */
	public abstract void ResumeBinding();
	
	/**
	 * Calls PullData on every binding, marking the pull as in progress meanwhile.
	 */
	protected void PullData() {
		try {
			// Set inside try, so finally clears the flag even if a binding's PullData throws.
			pullingData = true;
			UpdateIsBinding();
			// The count is read once, so bindings added during the loop are not visited.
			for (int i = 0, count = get_Bindings().get_Count(); i < count; i++) {
				get_Bindings().get_Item(i).PullData();
			}
		} finally {
			pullingData = false;
		}
	}
	
	/**
	 * Calls PushData on every binding unless a pull is in progress.
	 */
	public void PushData() {
		// A push requested while bindings are being pulled is dropped rather than run in the
		// middle of the pull.
		if (pullingData) {
			return;
		}
		UpdateIsBinding();
		for (int i = 0, count = get_Bindings().get_Count(); i < count; i++) {
			get_Bindings().get_Item(i).PushData();
		}
	}
	
	/**
	 * Internal helper that gets the data source.
	 */
	public abstract Object get_DataSource();
	
	/**
	 * Whether this manager is currently binding.
	 */
	public abstract boolean get_IsBinding();
	
	/**
	 * The number of elements in this list.
	 */
	public abstract int get_Count();
}
