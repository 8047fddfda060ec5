/*
 * Ties a handle to a FieldInfo and uses that field's GetHashCode as the handle's pointer value.
 * The pointer is 0 when the no-argument constructor is used.
 */
package system;

import system.Reflection.FieldInfo;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public final class RuntimeFieldHandle extends ValueType
		implements ISerializable
{
	public static final String	AN_iNET	= "mscorlib";
	public IntPtr				m_ptr	= new IntPtr(0);
	public FieldInfo			_fieldinfo;

	public RuntimeFieldHandle()
	{}

	public RuntimeFieldHandle(FieldInfo fieldinfo)
	{
		_fieldinfo = fieldinfo;
		// A null fieldinfo throws NullPointerException here, because the hash is read straight
		// away.
		m_ptr = new IntPtr(_fieldinfo.GetHashCode());
	}

	public IntPtr get_Value()
	{
		return m_ptr;
	}

	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
	}

	/**
	 * The interface-named entry point only forwards to GetObjectData, so both names behave the
	 * same.
	 */
	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
	{
		this.GetObjectData(info, context);
	}

}
