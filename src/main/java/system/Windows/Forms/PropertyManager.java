/*
 * Binds a single object, and optionally one named property of it, as a one-item binding source.
 * Count is always 1 and Position always 0, and Current returns the data source itself. The
 * two-argument constructor finds the property descriptor and registers PropertyChanged as its
 * value-changed handler through reflection. PropertyChanged ends the current edit and then raises
 * the current-changed notification, which pushes data and calls any subscribed handler.
 * SuspendBinding and ResumeBinding toggle the bound flag and pass it on to every Binding, putting
 * the flag back if that fails.
 */
package system.Windows.Forms;

import system.Collections.arrayList;
import system.ComponentModel.IEditableObject;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.EventArgs;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.SR;
import system.Type;
import system.eventHandler;
import system.exception;
import system.object;

/**
 * Class definition for the PropertyManager class 
 *  
 */

public class PropertyManager extends BindingManagerBase {
	public static final String AN_iNET = "system.windows.forms";
	
	private Object dataSource;
	private PropertyDescriptor propInfo; 
	private boolean bound;
	

	/**
	 * Class objects for the handler's parameter types, filled on first use by the constructor and
	 * shared by all instances.
	 */
	static Class objectClass;
	static Class eventArgsClass;
	
	public PropertyManager() {
		
	}

	public PropertyManager(Object dataSources) {
		// This constructor assigns neither the dataSource field nor propInfo.
		super(dataSources);
	}
	
	public PropertyManager(Object dataSource, String propName) {
		super();
		Object[] oo = null;
		this.dataSource = dataSource;
		PropertyDescriptorCollection pdc=TypeDescriptor.GetProperties(dataSource);
		this.propInfo =pdc.Find(propName,true);
	    
	    // When no property matches, no handler is registered and propInfo stays null.
	    if(propInfo==null)  return;
	    // parameter types of PropertyChanged(Object, EventArgs)
	    Class args[] = new Class[2];
	    args[0] =objectClass == null ? objectClass = loadClass("java.lang.Object")  : objectClass ;
       	args[1] = eventArgsClass == null ? eventArgsClass = loadClass("system.EventArgs")  : eventArgsClass ;

	    // PropertyChanged is looked up by name with (Object, EventArgs) parameter types, so
	    // renaming it or changing its signature breaks this registration.
	    propInfo.AddValueChanged((object)dataSource, new eventHandler(this,MethodInfo.GetMethodInfo(getClass(), "PropertyChanged",args)));
	}
	
	/*****
	 * BindingManagerBase
	 ***/
	public Object get_DataSource() {
		return dataSource;
	}
	
	public void SetDataSource(Object dataSource) {
		this.dataSource = dataSource;
	}

	public boolean get_IsBinding() {
		return true;
	}
	
	public PropertyDescriptorCollection GetItemProperties() {
		return TypeDescriptor.GetProperties(dataSource);
	}
	
	public Type get_BindType() {
		return Objectpeer.GetType(dataSource);
	}
	
	public String GetListName() {
		// For example, a class name "Customer" and property "Name" give "Customer.Name".
		return new StringBuffer().append(  TypeDescriptor.GetClassName(dataSource)).append(
				".").append(propInfo.get_Name()).toString();
	}
	
	public String GetListName(arrayList listAccessors) {
		return "";
	}

	public int get_Position() {
		return 0;
	}

	public void set_Position(int value) {
		//not used
	}

	public int get_Count() {
		return 1;
	}

	public Object get_Current() {
		return dataSource;
	}

	public void AddNew() {
		throw new NotSupportedException(SR
				.GetString("DataBindingAddNewNotSupportedOnPropertyManager"));
	}

	public void CancelCurrentEdit() {
		IEditableObject editableObject = null;
		// The edit is cancelled only when the data source implements IEditableObject, but PushData
		// always runs afterwards.
		editableObject =  get_Current() instanceof IEditableObject ?   (IEditableObject) get_Current()   : null ; 
		
		if (editableObject != null)
			editableObject.CancelEdit_IEditableObject();
		this.PushData();
	}

	public void EndCurrentEdit() {
		// Data is pulled before the edit is ended, and EndEdit is only called on an
		// IEditableObject source.
		PullData();
		IEditableObject editableObject = null;
		editableObject =  get_Current() instanceof IEditableObject ?   (IEditableObject) get_Current()   : null ; 
		if (editableObject == null)
			return;
		editableObject.EndEdit_IEditableObject();

	}

	public void RemoveAt(int index) {
		throw new NotSupportedException(SR
				.GetString("DataBindingRemoveAtNotSupportedOnPropertyManager"));
	}

	public void SuspendBinding() {
		// The current edit is ended even when binding is already suspended.
		this.EndCurrentEdit();
		if (!bound) {
			return;
		}
		try {
			bound = false;
			UpdateIsBinding();
		} catch (Exception ex) {
			// On failure the flag and the bindings are put back to bound before the error is
			// rethrown, wrapped.
			bound = true;
			this.UpdateIsBinding();
			throw new exception(ex);
		}
	}

	
	public void ResumeBinding() {
		// The current-changed notification fires before the bound check, so it is raised even when
		// already bound.
		this.OnCurrentChanged(new EventArgs());
		if (bound) {
			return;
		}
		try {
			bound = true;
			this.UpdateIsBinding();
		} catch (Exception ex) {
			bound = false;
			UpdateIsBinding();
			throw new exception(ex);
		}
	}
	
	public void UpdateIsBinding() {
		// Each Binding recomputes its own binding state; nothing is done when there are no
		// bindings.
		for (int i = 0; i < get_Bindings().get_Count(); i++) {
			get_Bindings().get_Item(i).UpdateIsBinding();
	    }
    }
	/***
	 * Event-Handling
	 ***/
	public void PropertyChanged(Object sender, EventArgs e) {
		// Called through the handler registered in the constructor: it pulls pending data and ends
		// the edit, then pushes the new value out.
		this.EndCurrentEdit();
		this.OnCurrentChanged(EventArgs.Empty);
	}
	 
	public void OnCurrentChanged(EventArgs ea) {
		// Data is pushed before subscribers are notified, so handlers see the updated values.
		this.PushData();
		if (onCurrentChangedHandler == null)
			return;
		onCurrentChangedHandler.Invoke(this, ea);
		return;
	}

  
	/***************************
	 * Help
	 **************************/
	static Class loadClass(String encName) {
		try {
			// A missing class is turned into a NoClassDefFoundError, so the constructor fails with
			// an error and not a checked exception.
			return Class.forName(encName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }
  
} // end of class PropertyManager
