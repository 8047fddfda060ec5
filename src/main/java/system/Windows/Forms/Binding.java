package system.Windows.Forms;

import system.BOolean;
import system.ComponentModel.CancelEventArgs;
import system.ComponentModel.CancelEventHandler;
import system.ComponentModel.EventDescriptor;
import system.ComponentModel.EventDescriptorCollection;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Convert;
import system.DBNull;
import system.Delegate;
import system.EventArgs;
import system.IConvertible;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.SR;
import system.Type;
import system.eventHandler;
import system.exception;
import system.string;

public class Binding extends Objectpeer
{
    public final static String AN_iNET = "system.windows.forms";

    private Control    control;        /* control that is data-bound to the target data type		*/
  private BindingManagerBase bindingManagerBase;/* Binding manager for the control 	*/
  private BindToObject    bindToObject= null;
  private String          propertyName = "";       /* name of the binding property 		*/
  // property that the control is bound to
  private PropertyDescriptor 	propInfo;
  // property that when true forces the bound property to DBNull
  private PropertyDescriptor 	propIsNullInfo;
  // indicates the event that describes the property has been changed
  private EventDescriptor	changedInfo;    
  // event that describes the property has been validated
  private EventDescriptor	validateInfo;
  // is this binding active?
  private boolean           bound = false;
  // was the control modified
  private boolean           modified = false;
  // are we in SetPropValue?
  private boolean           inSetPropValue = false; 
  // Parse and Format event handlers of this binding
  private ConvertEventHandler   onParse = null;
  private ConvertEventHandler   onFormat = null;

    /**
        Creates the simple binding.
    */
    public Binding(String propertyName, Object dataSource,
                   String dataMember)
    {
        bindToObject = new BindToObject(this, dataSource, dataMember);
        this.propertyName = propertyName;
        // No control is set yet, so this check clears the target descriptors and leaves the
        // binding inactive.
        CheckBinding();
    }
    public Binding()
    {
    }

    public BindToObject get_BindToObject() {return bindToObject;}

    public Object get_DataSource() {return bindToObject.get_DataSource();}

    public BindingMemberInfo get_BindingMemberInfo() {return bindToObject.get_BindingMemberInfo();}

	public Control get_Control() {return control;}

    public void FormLoaded(Object sender, EventArgs e) {
        // if the control is a form, then we need to recheck the binding
        // once the form has been loaded.

    CheckBinding();
    }

    /**
    Sets the control this binding is attached to.
    */
    public void SetControl(Control value) {
        if (control == value)
            return;

    Control control = null;
    exception ex = null;

    control = this.control;
    // first clear the old binding, then check the new binding
    BindTarget(false);
    this.control = value;
    BindTarget(true);
    try {
      CheckBinding();
    }
    catch (Exception e) {
      // put things back if we throw an exception
      ex = new exception(e);
      // If checking the new control fails, the old control is restored and rehooked before the
      // exception is rethrown.
      BindTarget(false);
      this.control = control;
      BindTarget(true);
      throw ex;
    }

    
    BindingContext bc = null;
        // A binding context is looked up only for a created control; otherwise null is passed on.
        if (this.control != null && this.control.get_Created())
        bc = this.control.get_BindingContext();


        BindingContext.UpdateBinding(bc, this);

    // A form is checked again after its Load event, since its properties may not be ready until it
    // loads.
    Form form = (value instanceof Form) ? (Form)value : null;
        if (form == null)
            return;

    // we also need to check the binding when the form gets loaded.
    Delegate eh = new eventHandler(this, (MethodInfo.GetMethodInfo(this,"FormLoaded", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass})));

        form.add_Load((eventHandler)eh);
    }

    /**
    IsBinding implies that it *can* be bound and any bindable property on the binding is bound.
    */
    public boolean get_IsBinding() { return bound; }

    public BindingManagerBase get_BindingManagerBase() {return bindingManagerBase;}

    public void SetListManager(BindingManagerBase bindingManagerBase) {
        this.bindingManagerBase = bindingManagerBase;
        // The manager is handed to BindToObject before the recheck, so CheckBinding sees it.
        this.get_BindToObject().SetBindingManagerBase(bindingManagerBase);
        CheckBinding();
    }

	public String get_PropertyName() {return propertyName;}

    public void add_Parse(ConvertEventHandler value)
    {
        onParse = (ConvertEventHandler)Delegate.Combine(onParse, value);
    }
    public void remove_Parse(ConvertEventHandler value)
    {
        onParse = (ConvertEventHandler)Delegate.Remove(onParse, value);
    }
    public void add_Format(ConvertEventHandler value)
    {
        onFormat = (ConvertEventHandler)Delegate.Combine(onFormat, value);
    }
    public void remove_Format(ConvertEventHandler value)
    {
        onFormat = (ConvertEventHandler)Delegate.Remove(onFormat, value);
    }

    /**
    Attach or detach this binding's events to the control.
    */
    public void BindTarget(boolean bind) {
        Delegate eh = null;
        Delegate validateHandler = null;
        Delegate validaterem = null;

        if (bind) {
            // Handlers are attached only while the binding is active. Detaching has no such check.
            if (!get_IsBinding())
                return;

            // hook up the propertyChanged event for the bound property. to detect Controls modification fo the bound property
            if (changedInfo != null) {
                        eh = new eventHandler(this, (MethodInfo.GetMethodInfo(this,"Target_PropertyChanged", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass})));
                changedInfo.AddEventHandler(control, (eventHandler)eh);
                }
        // Returning here skips only the Validating hookup; the Changed handler above is already
        // attached.
        if (validateInfo == null)
                return;

            validateHandler = new CancelEventHandler(this,(MethodInfo.GetMethodInfo(this,"Target_Validate", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, cancelEventArgsClass == null ? (cancelEventArgsClass = classForName("system.ComponentModel.CancelEventArgs")) : cancelEventArgsClass})));
            validateInfo.AddEventHandler(control, (CancelEventHandler)validateHandler);
            }

        else {
            // unhook the events from the control
            if (changedInfo != null) {
                // Removal builds a fresh handler for the same object and method. It therefore
                // relies on handlers matching by target and method rather than by identity.
                eh = new eventHandler(this, (MethodInfo.GetMethodInfo(this,"Target_PropertyChanged", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass})));
                changedInfo.RemoveEventHandler(control, (eventHandler)eh);
                }
        
            if (validateInfo == null)
                return;

            validaterem = new CancelEventHandler(this,(MethodInfo.GetMethodInfo(this,"Target_Validate", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, cancelEventArgsClass == null ? (cancelEventArgsClass = classForName("system.ComponentModel.CancelEventArgs")) : cancelEventArgsClass})));
            validateInfo.RemoveEventHandler(control, (CancelEventHandler)validaterem);
        }
    }

    /**
    Lets the consumer force a recheck of the DataBinding.
    */
    public void CheckBinding() {

        String nullname = "";
        String Changed = "";
        String Validating = "";

        PropertyDescriptor tempselect = null;
        PropertyDescriptor tempnull = null;
        PropertyDescriptorCollection propertycollection = null;
        int propertyindex = 0;
        int eventindex = 0;
        EventDescriptor changedEvent = null;
        EventDescriptor validatingEvent = null;
        EventDescriptorCollection eventcollection = null;
        Object[] error_array = null;

        bindToObject.CheckBinding();

        // now we have to connect the property to the control
        if (control != null && string.get_Length(propertyName) > 0) {
            // verify that this (propertyName, control) is unique
            control.get_DataBindings().CheckDuplicates(this);

            control.GetType();

            // For propertyName "Text" this is "TextIsNull"; the changed event sought below is
            // "TextChanged".
            nullname = (string.Concat(propertyName, "IsNull"));

            tempselect = null;
            tempnull = null;
            propertycollection = TypeDescriptor.GetProperties(control);

            for (propertyindex = 0; propertyindex < propertycollection.get_Count(); 
                 propertyindex++) {
                if ( (propertycollection.get_Item(propertyindex).get_Name().equals(propertyName))) { 
                    tempselect = propertycollection.get_Item(propertyindex);
                    break;
                }
            }
            if (tempselect == null)
            {
                error_array = new Object[1];
                error_array[0] = propertyName;
                // A property the control does not expose cannot be bound.
                throw new exception("ListBindingBindProperty..." + propertyName);
            }
            // A read-only property cannot receive pushed values, so it is rejected.
            if (tempselect.get_IsReadOnly())
            {
                error_array = new Object[1];
                error_array[0] = propertyName;
                throw new exception(SR.GetString("ListBindingBindPropertyReadOnly" , error_array));
            }

            propInfo = tempselect;

            propInfo.get_PropertyType();

            // look up the "<propertyName>IsNull" companion property
            for (propertyindex = 0; propertyindex < propertycollection.get_Count(); propertyindex++) {
                if (propertycollection.get_Item(propertyindex).get_Name().equals(nullname)) {
                    tempnull = propertycollection.get_Item(propertyindex);
                    break;
                }
            }
            
            // The companion is used only when it is Boolean and writable. For propertyName "Text"
            // it must be named "TextIsNull".
            if (tempnull != null && (tempnull.get_PropertyType() == Type.GetType("System.Boolean,mscorlib", null)) && !tempnull.get_IsReadOnly()) {
                propIsNullInfo = tempnull;
            }

            changedEvent = null;
            Changed = string.Concat(propertyName, "Changed");

            validatingEvent = null;
            Validating = "Validating";

            eventcollection = TypeDescriptor.GetEvents(control);

            for (eventindex = 0; eventindex < eventcollection.get_Count(); eventindex++) {
                // The first "<property>Changed" event and the first "Validating" event win; later
                // duplicates are ignored. Because of the else-if, one entry can fill only one of
                // the two slots.
                if (changedEvent == null && Objectpeer.Equals(eventcollection.get_Item(eventindex).get_Name(), Changed)) {
                    changedEvent = eventcollection.get_Item(eventindex);
                }
                else if (validatingEvent == null && Objectpeer.Equals(eventcollection.get_Item(eventindex).get_Name(), Validating)) {
                    validatingEvent = eventcollection.get_Item(eventindex);
                }
            }

            changedInfo = changedEvent;
            validateInfo = validatingEvent;
        }
        else {
            // no control or no property: clear the target bindings
            propInfo = null;
            changedInfo = null;
            validateInfo = null;
        }

        // Runs last, once the descriptors are settled. It may hook events and push the source
        // value into the control.
        UpdateIsBinding();
    }

    /**
    Retrieves the value of this simple-binding's property.
    */
    public Object GetPropValue() {
        Object temp = null;
        boolean isNull = false;

    // A true IsNull companion wins: DBNull is returned without reading the bound property.
    if (propIsNullInfo != null) {
      isNull = ((BOolean)propIsNullInfo.GetValue(control)).value;
    }

        if (isNull) {
            temp = Convert.DBNull_2;
            return temp;
        }

        temp = propInfo.GetValue(control);

        // Make sure the null, empty, etc... values are consistent

        if (temp == null || temp.equals("")) {
            temp = Convert.DBNull_2;
            return temp;
        }
        return temp;
    }

    public void OnParse(ConvertEventArgs cevent) {

        if (onParse != null) {
            onParse.Invoke(this, cevent);
        }

        // Automatic conversion runs after the Parse handlers. It runs only for a non-null,
        // non-DBNull value of the wrong type that is IConvertible; anything else is left as the
        // handlers set it.
        if ((cevent.get_Value() instanceof DBNull ? (DBNull)cevent.get_Value() : null) == null && cevent.get_Value() != null && 
			cevent.get_DesiredType() != null && (
			!cevent.get_DesiredType().IsInstanceOfType(cevent.get_Value()))) {

            IConvertible convertable = cevent.get_Value() instanceof IConvertible ? (IConvertible)cevent.get_Value() : null;

            if (convertable != null) {
                cevent.set_Value(Convert.ChangeType(cevent.get_Value(), cevent.get_DesiredType()));
            }
        }
    }

    public void OnFormat(ConvertEventArgs cevent) {

        if (onFormat != null) {
            onFormat.Invoke(this, cevent);
        }

        if ((cevent.get_Value() instanceof DBNull ? (DBNull)cevent.get_Value() : null) == null && cevent.get_DesiredType() != null && (
			!cevent.get_DesiredType().IsInstanceOfType(cevent.get_Value()))) {

            IConvertible convertable = cevent.get_Value() instanceof IConvertible ? (IConvertible)cevent.get_Value() : null;

            if (convertable != null) {
                cevent.set_Value(Convert.ChangeType(cevent.get_Value(), cevent.get_DesiredType()));
            }
        }
    }

    public Object ParseObject(Object value) {
        Object result = null;
        Type type = null;
        ConvertEventArgs cevent = null;
        TypeConverter Converter = null;

        type = bindToObject.get_BindToType();

        cevent = new ConvertEventArgs(value, type);
        OnParse(cevent);

        // Handler output already of the bound type, a subtype, or DBNull is taken as is. Otherwise
        // conversion below starts again from the original value, not the handler's result.
        if (Objectpeer.GetType(cevent.get_Value()).IsSubclassOf(type) || 
			(Objectpeer.GetType(cevent.get_Value()) == type) ||
            (cevent.get_Value() instanceof DBNull ? (DBNull)cevent.get_Value() : null) != null) {
            return cevent.get_Value();
        }

        Converter = TypeDescriptor.GetConverter(Objectpeer.GetType(value));
        if (Converter != null && Converter.CanConvertTo(type)) {
            return Converter.ConvertTo(value, type);
        }
        IConvertible convertable = value instanceof IConvertible ? (IConvertible)value : null;
        if (convertable != null) {
            result = Convert.ChangeType(value, type);
            // A converted result of the wrong type yields null, which PullData treats as a parse
            // failure.
            if (Objectpeer.GetType(result).IsSubclassOf(type) || (Objectpeer.GetType(result) == type)) {
                return result;
            }
	}
        return null;
    }

    /**
    Pull data from the control into the data source.
    */
    public void PullData() {
        Object PropValue = null;
        Object ParseObject = null;
        Object FormatObject = null;
	boolean parseFailed = false;

    // Pull only while bound. When the control has a "<property>Changed" event, a pull also needs a
    // recorded edit. Without that event, edits cannot be detected, so every pull copies the
    // control's value.
    if (!get_IsBinding() || !modified && changedInfo != null) 
	{
          return;
        }
        // retrieve the value and attempt to
        // set it in the data source object
        PropValue = GetPropValue();
	// Parse the value and attempt to set it on the object
	parseFailed = false;
	// If parsing throws, or yields null, nothing is written to the data source. The source's
	// current value is formatted and written back to the control, so the control reverts to what
	// the source holds.
	try {
	  ParseObject = ParseObject(PropValue);
	}
	catch (Exception e) {
	  new exception(e);
	  parseFailed = true;
	  ParseObject = bindToObject.GetValue();
	}
	if (ParseObject == null) {
	  parseFailed = true;
	  ParseObject = bindToObject.GetValue();
	}
	// Format the new value for the display
	FormatObject = FormatObject(ParseObject);

	// Now assign back to the display
	SetPropValue(FormatObject);
	
        // The data source is written only when parsing succeeded. The modified flag below is
        // cleared either way, so a failed edit is not retried until the control changes again.
        if (!parseFailed) {
	  bindToObject.SetValue(ParseObject);
        }
        modified = false;
    }

    public Object FormatObject(Object value) {
        Object result = null;
        Type type = null;
        ConvertEventArgs cevent = null;
        TypeConverter Converter = null;

        type = propInfo.get_PropertyType();

        // An Object-typed control property takes the value unchanged, and no Format handlers run.
        if (type == Type.GetType("System.Object,mscorlib", null))
            return value;

        cevent = new ConvertEventArgs(value, type);
        OnFormat(cevent);

        result = cevent.get_Value();
        // When the Format handlers leave a value of the wrong type, the original value goes
        // through the type converter, then Convert.ChangeType.
        if (!(Objectpeer.GetType(result)).IsSubclassOf(type) && (Objectpeer.GetType(result) != type)) {
            Converter = TypeDescriptor.GetConverter(Objectpeer.GetType(value));
            if (Converter != null) {
                if (Converter.CanConvertTo(type)) {
                    result =  Converter.ConvertTo(value, type);
                    return result;
                }
            }
            IConvertible convertable = value instanceof IConvertible ? 
                (IConvertible)value : null;

            if (convertable == null) {
            }
            result = Convert.ChangeType(value, type);
            if ( !( (Objectpeer.GetType(result)).IsSubclassOf(type))  &&
                       ( Objectpeer.GetType(result) != type)) {
            }
            return result;
        }
        return result;
    }

    /**
    Push data from the data source to the control.
    */
    public void PushData() {
        Object result = null;

    // An inactive binding clears the control through SetPropValue(null), so the null rules there
    // apply.
    if (get_IsBinding()) {
      result = bindToObject.GetValue( );
      result = FormatObject(result);
      SetPropValue(result);
      modified = false;
    }
    else {
      SetPropValue(null);
    }
    }

    /**
    called to actually set a property value on control
    */
    public void SetPropValue(Object value) {
        boolean isNull = false;
        
    // inSetPropValue keeps Target_PropertyChanged from marking the binding as modified
    try {
      // While this flag is set, Target_PropertyChanged ignores the change events our own write
      // raises. Otherwise every push would mark the binding modified. The finally block resets the
      // flag even if the setter throws.
      inSetPropValue = true;
      // Null and DBNull are handled alike. With a writable Boolean "<property>IsNull" companion,
      // only the companion is set to true. Otherwise an Object-typed property receives DBNull and
      // any other type receives null.
      isNull = value != null ? Convert.IsDBNull(value) : true;
      if (isNull) {
            if (propIsNullInfo != null) {
                propIsNullInfo.SetValue(control, new BOolean(true));
            }
            else {
                if (propInfo.get_PropertyType() == Type.GetType("System.Object,mscorlib", null)) {
                    propInfo.SetValue(control, Convert.DBNull_2);
                }
                else
                    propInfo.SetValue(control, null);
            }
        }
            else
            propInfo.SetValue(control, value);
        }
    finally { inSetPropValue = false; }
    }

    public void Target_PropertyChanged(Object sender, EventArgs e) {

    // Changes made by SetPropValue and changes while unbound do not count as user edits.
    if (inSetPropValue)
      return;

    if (!get_IsBinding())
      return;

    modified = true;
    }

    public void Target_Validate(Object sender, CancelEventArgs e) {
    // we'll try to PullData here, but we'll cancel if there's been an error
    try {
      // Any failure while pulling cancels validation, so the user cannot move on from an invalid
      // value.
      PullData();
    }
    catch (Exception ex) {
      new exception(ex);
      
            e.set_Cancel(true);
    }
    }

    public boolean get_IsBindable() {
    // A binding needs a control, a non-empty property name, a data source and a binding manager.
    // The manager then decides whether it is active.
    if (control == null || string.get_Length(propertyName) <= 0 ||
        bindToObject.get_DataSource() == null)
      return false;

    return bindingManagerBase != null;
    }

    public void UpdateIsBinding() {
    boolean newIsBinding = false;

    // if all the prerequisits are met on this binding, then we let 
    // the bindingManager tell us in which state the ParentForm is.
    // we only want our binding status to be turned on if we are bindable
    // and the ParentForm says IsBinding.
    if (get_IsBindable())
      newIsBinding = bindingManagerBase.get_IsBinding();
    else 
      newIsBinding = false;

    // If nothing has changed, then just return.
    if (bound == newIsBinding)
      return;

    // Update the state of this binding.
    bound = newIsBinding;

    // Clear the old binding, then check the new binding
    BindTarget(newIsBinding);

    // If we are bound then we also want to update the value.
    if (!bound)
      return;

    // Now update the value of the simple binding.
    PushData();
    }

  static Class objectClass;
  static Class cancelEventArgsClass;
  static Class eventArgsClass;
  /**
   * Class objects are looked up once and cached in the static fields above. A missing class
   * becomes NoClassDefFoundError, which callers need not declare.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
