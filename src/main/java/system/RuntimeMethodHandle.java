/*
 * Wraps either a MethodInfo or a ConstructorInfo, and uses its hash code as the pointer that both
 * get_Value and GetFunctionPointer return. Exactly one of the two info fields is set by the
 * MethodBase constructor; the other stays null.
 */
package system;

import system.Reflection.ConstructorInfo;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public final class RuntimeMethodHandle extends ValueType implements ISerializable
{
	public static final String	AN_iNET				= "mscorlib";
	public IntPtr				m_ptr				= new IntPtr(0);
	public MethodInfo			_Methodinfo;
	public ConstructorInfo		_Constructorinfo;

	public RuntimeMethodHandle()
	{
	}

	public RuntimeMethodHandle(MethodBase methodbase)
	{
	    // Null is rejected before any cast, so the catch below only ever sees a failed cast and
	    // never a null dereference.
	    if(methodbase == null)
	    {
	        throw new ArgumentNullException("methodbase", "The value can not be null.");
	    }
	    try
		{
			// If methodbase is not a MethodInfo, this cast throws ClassCastException and the catch
			// block then treats the value as a constructor. _Methodinfo stays null in that case,
			// because the failed assignment never takes place.
			_Methodinfo = (MethodInfo) methodbase;
			m_ptr = new IntPtr(_Methodinfo.GetHashCode());
		}
		catch (Exception e)
		{
			// not a method, so it has to be a constructor
			_Constructorinfo = (ConstructorInfo) methodbase;
			// If the argument is neither kind, the cast on the line above throws
			// ClassCastException out of the constructor.
			m_ptr = new IntPtr(_Constructorinfo.GetHashCode());
		}
	}
	
	
	public IntPtr get_Value()
	{
		return this.m_ptr;
	}

	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
	}

	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
	{
		this.GetObjectData(info, context);
	}

	public IntPtr GetFunctionPointer()
	{
		return m_ptr;
	}
}
