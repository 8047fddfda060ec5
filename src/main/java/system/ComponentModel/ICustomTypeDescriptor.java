/*
 * Declares how an object describes itself without a component argument. It exposes attributes,
 * class and component names, a converter, default event and property, an editor for a given base
 * type, and events and properties, each of the last two offered with or without an Attribute[]
 * filter.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

public interface ICustomTypeDescriptor
{
	static final String AN_iNET = "system";

	AttributeCollection GetAttributes_ICustomTypeDescriptor();

	String GetClassName_ICustomTypeDescriptor();

	String GetComponentName_ICustomTypeDescriptor();

	TypeConverter GetConverter_ICustomTypeDescriptor();

	EventDescriptor GetDefaultEvent_ICustomTypeDescriptor();

	PropertyDescriptor GetDefaultProperty_ICustomTypeDescriptor();

	Object GetEditor_ICustomTypeDescriptor(Type editorBaseType);

	EventDescriptorCollection GetEvents_ICustomTypeDescriptor(Attribute[] attributes);
	EventDescriptorCollection GetEvents_ICustomTypeDescriptor();

	PropertyDescriptorCollection GetProperties_ICustomTypeDescriptor(Attribute[] attributes);
	PropertyDescriptorCollection GetProperties_ICustomTypeDescriptor();

	Object GetPropertyOwner_ICustomTypeDescriptor(PropertyDescriptor pd);
}
