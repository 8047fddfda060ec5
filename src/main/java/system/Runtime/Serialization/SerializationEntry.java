package system.Runtime.Serialization;

import system.Type;
import system.ValueType;

/**
 * One name, value and type of a SerializationInfo.
 */
public final class SerializationEntry extends ValueType
{
	public static final String AN_iNET = "mscorlib";

	public String m_name;
	public Object m_value;
	public Type m_type;

	public SerializationEntry() { }

	public SerializationEntry(String entryName, Object entryValue, Type entryType)
	{
		m_name = entryName;
		m_value = entryValue;
		m_type = entryType;
	}

	public String get_Name() { return m_name; }
	public Object get_Value() { return m_value; }
	public Type get_ObjectType() { return m_type; }
}
