package system.ComponentModel;

import java.util.Hashtable;

import system.ArgumentNullException;
import system.Attribute;
import system.Delegate;
import system.EventArgs;
import system.Objectpeer;
import system.Reflection.ConstructorInfo;
import system.Type;
import system.activator;
import system.eventHandler;

/** 
 * Represents a property and its metadata.
*/

 public abstract class PropertyDescriptor  extends MemberDescriptor  {
	 
	 public static final String AN_iNET  = "system" ;
	 /**
	  * Maps each component to its combined value-changed handler. It stays null until the first
	  * AddValueChanged call.
	  */
	 private Hashtable valueChangedHandlers ;
	

	/** 
	 * Initializes a new instance of the  PropertyDescriptor  class.
	*/
	public PropertyDescriptor() {

		
	}
	/** 
	 * Initializes a new instance of the  PropertyDescriptor  class from the specified descriptor.
	*/
protected PropertyDescriptor(MemberDescriptor descr ) {
		
		super(descr) ;

	}
	/** 
	 * Initializes a new instance of the  PropertyDescriptor  class from the specified descriptor and attributes.
	*/

protected PropertyDescriptor(MemberDescriptor descr, Attribute[] attrs) {
	
	super(descr,attrs) ;
	
	}
	/** 
	 * Initializes a new instance of the  PropertyDescriptor  class with the specified name and attributes.
	*/

public PropertyDescriptor(String name, 
		Attribute[] attrs) {
	super(name,attrs) ;
}
public void AddValueChanged(Object	component, eventHandler	handler)
    {
	
	 try {
		if ( valueChangedHandlers == null   )
		 {
			 valueChangedHandlers = new Hashtable() ;
		 }
		 
		 // Any handler already stored for the component is combined with the new one, so earlier
		 // subscribers are kept.
		 eventHandler  evHandler =  (eventHandler) valueChangedHandlers.get(component) ;
		 
		 valueChangedHandlers.put(component, (Delegate.Combine(evHandler,handler)));
		 
	} catch (Exception e) {
		// Any failure while storing surfaces as ArgumentNullException. Hashtable rejects a null
		// key or value, so a null component ends up here.
		throw  new system.ArgumentNullException() ;
	}
	 
    }
	 public abstract boolean CanResetValue(Object component) ;
/** 
 * Creates an instance of the specified type.
 * type : The type to create.
*/
protected Object CreateInstance(Type type)
{
    


    // A constructor taking a single Type is preferred and receives this property's type. Otherwise
    // the activator creates the instance.
    Type[] typeArray = new Type[1];
    typeArray[0] = Type.GetType("System.Type,mscorlib",null);
    ConstructorInfo info = type.GetConstructor(typeArray);
    if (info != null)
    {
        Object[] obj = new Objectpeer[1];
        obj[0] = this.get_PropertyType();
        return info.Invoke(obj);
    }
    return activator.CreateInstance(type);
}
 /** 
  * Compares this property description to another object and determines if they are equivalent.
 */
  public boolean Equals(Object obj) {
	  // Only the same reference counts as equal.
	  if (obj == this )
		  return true ;
	return false;
}
 
 /** 
  * Gets a collection of property descriptors for this property's children.
 */
  public PropertyDescriptorCollection GetChildProperties()
  {
	  
      return GetChildProperties(null, null);
  }
 
 /**
  * Gets a collection of property descriptors for this property's children.
  * instance : An object that is used as a filter.
  * filter : An array of attributes to use as a filter.
 */
public PropertyDescriptorCollection GetChildProperties(Object instance, Attribute[] filter) {
       
          // With no instance, child properties come from the declared property type. Otherwise
          // they come from the instance itself.
          if (instance == null)
          {
              return TypeDescriptor.GetProperties(get_PropertyType(),filter);
          }
          return TypeDescriptor.GetProperties(instance,filter);
}
 /** 
  * Gets a collection of property descriptors for this property's children that are available for use on the specified component.
  * filter : An array of attributes to use as a filter.
 */
public PropertyDescriptorCollection GetChildProperties(Attribute[] filter)
{
    return GetChildProperties(null, filter);
}

/** 
 * Gets a collection of property descriptors for this property's children that are available for use on the specified component.
 * instance : An object that is used as a filter.
*/

public PropertyDescriptorCollection GetChildProperties(Object instance) {
	  return GetChildProperties(instance, null);
}

/** 
 * Gets an editor with the specified base type.
 * editorBaseType : An  Type  that represents the base type of the editor you are requesting.
*/
public Object GetEditor(Type editorBaseType) {
	
	
	return null;
}
/** 
 *  Gets the hash code for this instance of the  PropertyDescriptor  class.
*/

 public int GetHashCode() {
	// The hash is delegated to the base member descriptor.
	return super.GetHashCode();
}

 /** 
  * Gets the type resolved by the specified type name.
  * typeName : A fully qualified type name.
 */
 protected Type GetTypeFromName(String typeName)
        {
            Type typeVar = null;
            // Names without a comma, which are not assembly-qualified, are first looked up in the
            // component type's assembly. Any name not found there is resolved through Type.GetType.
            if (typeName.indexOf(',') == -1)
            {
                typeVar = this.get_ComponentType().get_Module().get_Assembly().GetType(typeName);
            }
            if (typeVar == null)
            {
                typeVar = Type.GetType(typeName, null);
            }
            return typeVar;
        }
 /** 
  * Retrieves the current value of the property on the specified component.
  * component : The component with the property for which to retrieve the value.
 */
  public abstract  Object GetValue(Object component);
  /**
   * Raises the value changed event for this property.
   * component : The component that received the change in its property value.
   * e : An  EventArgs  that contains data about the event.
 */
protected  void OnValueChanged(Object  component, EventArgs e)
  {
	  try {
		// Raising does nothing when no handler is registered for the component.
		eventHandler handler = (eventHandler) valueChangedHandlers.get(component);
		  handler.Invoke(component, e);
	} catch (Exception e2) {
	
	}
	  
  }
  /**
   * Removes an event handler for a specific value changed event.
   * component : The component for which the property value has changed.
   * handler : An  EventHandler  to remove.
 */
 public void RemoveValueChanged(Object component, eventHandler handler) {
	 
	 try {
		// Removing before any handler was added does nothing.
		if (valueChangedHandlers != null)
		 {
			 eventHandler evHandler = (eventHandler) valueChangedHandlers.get(component) ;
			 evHandler = (eventHandler) Delegate.Remove((Delegate) evHandler,(Delegate) handler); 
			 // When the last handler goes, the entry is dropped, because Hashtable does not accept
			 // null values.
			 if (evHandler == null )
			 {
				 valueChangedHandlers.remove(component) ;
				 
			 }
			 else {
				 valueChangedHandlers.put(component, evHandler) ;
			}		 
		 }
		
	} catch (Exception e) {
		throw  new system.ArgumentNullException() ;
	}
	 
}
 
 /** 
  * Discards changes made to the property.
  * component : The component for which to reset the property value.  
 */
 public abstract void ResetValue(Object component) ;
 
 
 /** 
  * Sets the value of the property to a different value.
  * component : The component for which to set the value.
  * value : An  Object  that represents the new value.
 */

 public abstract void SetValue(Object component, Object value) ;
 
 /**
  * Gets a value indicating whether the property should be persisted.
  * component : The component with the property to be examined for persistence.
 */
 public abstract  boolean ShouldSerializeValue( Object component)  ;
 
 
 
 /** 
  * When overridden in a derived class, gets the type of the component this property is bound to.
 */
     
public abstract  Type get_ComponentType() ;
 
 
 /** 
  * Gets a type converter for this property.
 */
public TypeConverter get_Converter()
         {
            // A property type whose name contains "component", in any case, gets a
            // ReferenceConverter. All others get the converter for the property type.
            if((this.get_PropertyType().toString().toLowerCase().indexOf("component") != -1))
            {
                return new ReferenceConverter();
            }
            return TypeDescriptor.GetConverter(this.get_PropertyType());
        }
/** 
 * Gets a value indicating whether this property is localizable.
*/

public boolean get_IsLocalizable() {


    
    // The property is localizable only when its LocalizableAttribute equals
    // LocalizableAttribute.Yes.
    return super.get_Attributes().get_Item(
    		Type.GetType("System.ComponentModel.LocalizableAttribute,system",null)).Equals(LocalizableAttribute.Yes);
	
}
/** When overridden in a derived class, gets a value indicating whether this property is read-only.
*/
public abstract  boolean get_IsReadOnly() ;

/** 
 * When overridden in a derived class, gets the type of the property.
*/
public abstract Type get_PropertyType() ;

/** 
 * Gets an attribute that specifies the type of persistence to use when serializing the property.
*/
public DesignerSerializationVisibility get_SerializationVisibility() {
	// The visibility is read from the DesignerSerializationVisibilityAttribute in this
	// descriptor's attribute collection.
	DesignerSerializationVisibilityAttribute dsvAtt =( DesignerSerializationVisibilityAttribute) super.get_Attributes().get_Item(
		Type.GetType("System.ComponentModel.DesignerSerializationVisibilityAttribute,system",null));
	return dsvAtt.get_Visibility() ;
}
public String ToString() {
	return "System.ComponentModel.PropertyDescriptor";
}

	 
	 
	

}
