package system.ComponentModel;

import system.Attribute;

//summary Provides a type converter that supports expandable properties.

public class ExpandableObjectConverter extends TypeConverter 
{ 

public static final String AN_iNET = "system";


public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes)
  {   
   // The context is ignored. Properties come from TypeDescriptor for value, filtered by the given
   // attributes.
   return TypeDescriptor.GetProperties(value, Attributes);
  }

//summary                       Gets a value indicating whether this object supports properties using the specified context.
//Parameters  context           A formatter context.
//Returns           true because System.ComponentModel.ExpandableObjectConverter supports properties.

// OVERRIDE
public boolean GetPropertiesSupported(ITypeDescriptorContext context)
  { 
    // Always true, so an editor can expand the value into its sub-properties.
    return true;
  } 
  
public String ToString()
 {
    return "System.ComponentModel.ExpandableObjectConverter";
 }
}
