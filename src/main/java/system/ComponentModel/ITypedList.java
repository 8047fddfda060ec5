/*
 * Declares lookup of item properties and of a list name, both chosen by an array of
 * PropertyDescriptor accessors.
 */
package system.ComponentModel;

public
interface ITypedList
{
	static final String AN_iNET = "system";

	public PropertyDescriptorCollection GetItemProperties_ITypedList(PropertyDescriptor[] listAccessors);

	public String GetListName_ITypedList(PropertyDescriptor[] listAccessors);
}
