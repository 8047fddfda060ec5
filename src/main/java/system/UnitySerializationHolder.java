/*
 * Records special values (an empty string, DBNull, Missing, a type, a module or an assembly) as a
 * kind code, a data string and an assembly name for serialization. GetObjectData and the static
 * GetUnitySerializationInfo write the same three entries under the holder's own type. The
 * SerializationInfo constructor reads them back, and GetRealObject then resolves the holder into
 * the real object.
 */
package system;

import system.Reflection.Assembly;
import system.Reflection.Missing;
import system.Reflection.Module;
import system.Runtime.Serialization.FormatterServices;
import system.Runtime.Serialization.IObjectReference;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class UnitySerializationHolder extends Objectpeer implements ISerializable 
															,IObjectReference {
	public static final String AN_iNET = "mscorlib";
	/**
	 * Kind codes stored in m_unityType. They select the branch taken in GetRealObject, and any
	 * other code makes it throw ArgumentException.
	 */
	public static final int EmptyUnity      = 0x01;
    public static final int NullUnity       = 0x02;
    public static final int MissingUnity    = 0x03;
    public static final int RuntimeTypeUnity= 0x04;
    public static final int ModuleUnity     = 0x05;
    public static final int AssemblyUnity   = 0x06;
    
    
    /**
     * Holds the type name for RuntimeTypeUnity and the module name for ModuleUnity. It must be
     * non-empty for those kinds and for AssemblyUnity.
     */
    public String m_data;
    /**
     * Full assembly name, or empty when none was given. For a type, an empty name means the lookup
     * happens in mscorlib.
     */
    public String m_assemName;
    public int m_unityType;

	public UnitySerializationHolder() {
	}
	/**
	 * A null assembly is stored as an empty name, so the AssemblyName entry written later is never
	 * null.
	 */
	public UnitySerializationHolder(int unityType,String data,Assembly assem) {
		m_data=data;
		if(assem==null)
			m_assemName="";
		else
			m_assemName=assem.get_FullName();
		m_unityType=unityType;
	}
	/**
	 * The entry names must match those written by GetObjectData and GetUnitySerializationInfo. A
	 * null info throws ArgumentNullException before anything is read.
	 */
	public UnitySerializationHolder(SerializationInfo info, StreamingContext context)
	{
	    if (info == null)
	        throw new ArgumentNullException("info");
	    m_data = info.GetString("Data");
	    m_unityType = info.GetInt32("UnityType");
	    m_assemName = info.GetString("AssemblyName");
	}   
	    
	/**
	 * Fills info without creating a holder. The entries have the same shape as GetObjectData's, so
	 * the deserialising constructor can read either.
	 */
	public static void GetUnitySerializationInfo(SerializationInfo info, int unityType, String data, Assembly assem)
	    {
	        info.SetType(Type.GetType("System.UnitySerializationHolder,mscorlib",null));
	        info.AddValue("Data", data, Type.GetType("System.String,mscorlib",null));
	        info.AddValue("UnityType", unityType);
	        info.AddValue("AssemblyName",(assem == null) ? "" :assem.get_FullName());
	    }
	public void GetObjectData(SerializationInfo info, StreamingContext context)
	    {
	        info.SetType(Type.GetType("System.UnitySerializationHolder,mscorlib",null));
	        info.AddValue("Data", m_data,Type.GetType("System.String,mscorlib",null));
	        info.AddValue("UnityType", m_unityType);
	        info.AddValue("AssemblyName", m_assemName);
	    }
	/**
	 * The first three kinds ignore the data and assembly fields. The other kinds validate those
	 * fields and throw SerializationException when anything is missing or cannot be resolved.
	 */
	public Object GetRealObject(StreamingContext context)
	    {
	        Type type = null;
	        Assembly assembly = null;
	        switch (m_unityType)
	        {
	            case EmptyUnity:
	                return "";
	            case NullUnity:
	                return DBNull.Value;
	            case MissingUnity:
	                return Missing.Value;
	            case RuntimeTypeUnity:
	                if (m_data == null || m_data.length() == 0)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");

	                if (m_assemName == null)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");

	                // An empty assembly name skips loading and searches mscorlib. Otherwise the
	                // assembly must load through the no-throw loader, and a null result becomes an
	                // exception.
	                if (m_assemName.length() == 0)
	                {
	                    type = Type.GetType(m_data,false,false,"mscorlib");
	                }
	                else
	                {
	                    assembly = FormatterServices.LoadAssemblyFromStringNoThrow(m_assemName);
	                    if (assembly == null)
	                        throw new SerializationException("Serialization_InsufficientDeserializationState");
	                    type = assembly.GetType(m_data,false,false);
	                }

	               

	                // Either lookup may return null, which is reported as insufficient state
	                // instead of being returned.
	                if (type == null)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");
	                return type;

	            case ModuleUnity:
	                Module retModule;

	                if (m_data == null || m_data.length() == 0)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");

	                if (m_assemName == null)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");

	                assembly = FormatterServices.LoadAssemblyFromStringNoThrow(m_assemName);
	                if (assembly == null)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");

	                // An unknown module name gets its own message key, separate from the
	                // insufficient-state one.
	                retModule = assembly.GetModule(m_data);

	                if (retModule == null)
	                    throw new SerializationException("Serialization_UnableToFindModule");
	                
	                return retModule;
	            case AssemblyUnity:
	                // m_data is required here even though only m_assemName is used to load the
	                // assembly.
	                if (m_data == null || m_data.length() == 0)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");

	                if (m_assemName == null)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");

	                assembly = FormatterServices.LoadAssemblyFromStringNoThrow(m_assemName);
	                if (assembly == null)
	                    throw new SerializationException("Serialization_InsufficientDeserializationState");
	                
	                return assembly;

	            default:
	                throw new ArgumentException("Argument_InvalidUnity");
	        }

	    }
	
	
	/**
	 * The interface-named methods forward to the plain ones, so both entry points give the same
	 * result.
	 */
	@Override
	public void GetObjectData_ISerializable(SerializationInfo info,
			StreamingContext context) {
		GetObjectData(info,context);
		
	}

	@Override
	public Object GetRealObject_IObjectReference(StreamingContext context) {
		return GetRealObject(context);
	}

}
