/*
 * Converter for list items that reports it can convert to an InstanceDescriptor, leaving other
 * target types to the expandable-object base class, while ConvertTo returns null for every input.
 */
package system.Windows.Forms;

import system.ComponentModel.ExpandableObjectConverter;
import system.ComponentModel.ITypeDescriptorContext;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Type;

public class ListViewItemConverter extends ExpandableObjectConverter 
{
	public static final String AN_iNET = "system.windows.forms";
	
	public boolean CanConvertTo(ITypeDescriptorContext context,Type destinationType)
	{
	if(!Objectpeer.Equals(destinationType,Type.GetType("System.ComponentModel.Design.Serialization.InstanceDescriptor,system",null)))
		return super.CanConvertTo(context,destinationType);

	return true;
	}
	
	public Object ConvertTo(ITypeDescriptorContext context,CultureInfo culture,Object value,
			                Type destinationType)
	{
	return null;
	}
	

}
