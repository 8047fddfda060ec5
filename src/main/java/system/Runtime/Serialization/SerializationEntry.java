/*
 * An empty final value type whose body holds only the AN_iNET constant.
 */
package system.Runtime.Serialization;

import system.ValueType;

/**
 * One name, value and type of a SerializationInfo.
 */
public final class SerializationEntry extends ValueType
{
	public static final String AN_iNET = "mscorlib";
}
