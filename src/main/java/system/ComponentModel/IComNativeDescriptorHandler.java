/*
 * Declares a descriptor source keyed by a component object. Each method takes the component and
 * returns its attributes, class or instance name, converter, default event or property, an editor,
 * its events or properties, or a single property value. Events come with or without an attribute
 * filter, and a property value can be looked up by name or by an int dispid.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

public interface IComNativeDescriptorHandler
{
	static final String AN_iNET = "system";

    public AttributeCollection GetAttributes_IComNativeDescriptorHandler(Object component);

    public String GetClassName_IComNativeDescriptorHandler(Object component);

    public TypeConverter GetConverter_IComNativeDescriptorHandler(Object component);

    public EventDescriptor GetDefaultEvent_IComNativeDescriptorHandler(Object component);

    public PropertyDescriptor GetDefaultProperty_IComNativeDescriptorHandler(Object component);

    public Object GetEditor_IComNativeDescriptorHandler(Object component, Type editorBaseType);

    public EventDescriptorCollection GetEvents_IComNativeDescriptorHandler(Object component, Attribute[] attributes);

    public EventDescriptorCollection GetEvents_IComNativeDescriptorHandler(Object component);

    public String GetName_IComNativeDescriptorHandler(Object component);

    public PropertyDescriptorCollection GetProperties_IComNativeDescriptorHandler(Object component, Attribute[] attributes);

    public Object GetPropertyValue_IComNativeDescriptorHandler(Object component, String propertyName, boolean success);

    public Object GetPropertyValue_IComNativeDescriptorHandler(Object component, int dispid, boolean success);
}
