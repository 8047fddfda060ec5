/*
 * Builds a handle around a Type. The Type comes from an object or Type, from a class name with an
 * optional array suffix, or from a type name looked up in a loaded assembly. Only the object
 * constructor sets m_ptr to a real value, namely the Type's hashCode; the string-based
 * constructors leave it at 0.
 */
package system;

import system.Reflection.Assembly;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public final class RuntimeTypeHandle extends ValueType
		implements ISerializable
{
	public static final String	AN_iNET	= "mscorlib";
	public Type		source;
	public IntPtr	m_ptr	= new IntPtr(0);

	public RuntimeTypeHandle()
	{}

	public RuntimeTypeHandle(Object obj)
	{
		// A Type argument is used as is; any other object is described by the Type of its runtime
		// class. A null obj throws NullPointerException when getClass is called.
		if (obj instanceof Type)
		{
			source = (Type) obj;
		}
		else
		{
			source = Type.GetType(obj.getClass());
		}
		m_ptr = new IntPtr(source.hashCode());
	}

	public RuntimeTypeHandle(String className)
	{
		m_ptr = new IntPtr(0);
		String className1 = className;
		String arraySymbol = "";

		// An array suffix is split off only when the bracket is not the first character. For
		// "int[]" the index is 3, so arraySymbol becomes "[]" and className1 becomes "int". With a
		// bracket at index 0 the whole string goes to the class lookup unchanged.
		int index = className1.indexOf('[');
		if (index > 0)
		{
			arraySymbol = className1.substring(index);
			className1 = className1.substring(0, index);
		}

		try
		{
			java.lang.Class cls = Type.getClassByName(className1);
			Type t1 = Type.GetType(cls);

			if (index > 0)
			{
				// For arrays a new Type is built by hand: its name is the element name plus the
				// suffix, its base type is "System.Array", and its element type is the resolved
				// class's Type.
				source = new Type();

				source.set_Name(t1.get_Name() + arraySymbol);
				source.set_BaseType("System.Array");
				source.set_EleType(t1);
			}
			else
			{
				source = t1;
			}
		}
		catch (Exception e)
		{
			// Any lookup failure is printed and then replaced by an ArgumentException with no
			// message, so the original cause is not carried in the thrown exception.
			e.printStackTrace();
			throw new ArgumentException();
		}
	}

	public RuntimeTypeHandle(String typeName, String assemblyName)
	{
		m_ptr = new IntPtr(0);
		// Relies on Assembly.Load and GetType; the pointer is left at 0.
		source = Assembly.Load(assemblyName).GetType(typeName);
	}

	public IntPtr get_Value()
	{
		return this.m_ptr;
	}

	public RuntimeTypeHandle(SerializationInfo info, StreamingContext context)
	{
	}

	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
	}

	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
	{
		this.GetObjectData(info, context);
	}
}
