/*
 * Extends reference conversion with property browsing: it reports that properties are supported
 * and supplies them by passing the value and attribute filter straight to
 * TypeDescriptor.GetProperties.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

public class ComponentConverter 
	extends ReferenceConverter
{

	public static final String AN_iNET = "system";

	public ComponentConverter() {}


	public ComponentConverter(Type type)
	{
		super(type);
	}



	public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value, Attribute[] Attributes) {

		return TypeDescriptor.GetProperties(value, Attributes);
	}


	public boolean GetPropertiesSupported(ITypeDescriptorContext context){

		return true;
	}


	
	  public String ToString()
	  {
	    return "System.ComponentModel.ComponentConverter";
	  }


}
