/*
 * A base management object that exposes property, qualifier and class-path accessors, cloning, and
 * a serialization hook on top of component. Every getter here returns null, false or 0, and every
 * setter ignores its arguments, so an instance of this class itself yields no data.
 * Clone_ICloneable routes to Clone, so a subclass that overrides Clone, as ManagementObject does,
 * changes both entry points.
 */
package system.Management;

import system.ComponentModel.component;
import system.ICloneable;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ManagementBaseObject extends component implements ICloneable, ISerializable {
	public static final String AN_iNET = "system.management";

	/**
	 * The serialization constructor ignores info and context.
	 */
	public ManagementBaseObject(SerializationInfo info, StreamingContext context){}
	public ManagementBaseObject(TransparentProxy rp) { super(rp); }

/**
 * The explicit IntPtr conversion returns null for any object, and GetObjectData_ISerializable
 * writes nothing into info.
 */
public static IntPtr op_Explicit_IntPtr(ManagementBaseObject managementObject) {return null; } public final void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context) {}

	/**
	 * The wrapped object is not stored, so passing null, as ManagementObject does, behaves the
	 * same as passing an instance.
	 */
	public ManagementBaseObject(IWbemClassObjectFreeThreaded wbemObject){}

public java.lang.Object Clone()
{
	return null;
}

public java.lang.Object Clone_ICloneable()
{
	return Clone();
}

public PropertyDataCollection get_Properties()
{
	return null;
}

public PropertyDataCollection get_SystemProperties()
{
	return null;
}

public QualifierDataCollection get_Qualifiers()
{
	return null;
}

public ManagementPath get_ClassPath()
{
	return null;
}

public java.lang.Object get_Item(String propertyName)
{
	return null;
}

public void set_Item(String propertyName, java.lang.Object value) {}

public java.lang.Object GetPropertyValue(String propertyName)
{
	return null;
}

public java.lang.Object GetQualifierValue(String qualifierName)
{
	return null;
}

public void SetQualifierValue(String qualifierName, java.lang.Object qualifierValue) {}

public java.lang.Object GetPropertyQualifierValue(String propertyName, String qualifierName)
{
	return null;
}

public void SetPropertyQualifierValue(String propertyName, String qualifierName, java.lang.Object qualifierValue) {}

public boolean Equals(java.lang.Object obj) {return false; }
public int GetHashCode() {return 0; }
public void SetPropertyValue(String propertyName, java.lang.Object propertyValue) {}
}
