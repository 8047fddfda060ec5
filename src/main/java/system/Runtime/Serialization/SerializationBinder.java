/*
 * Subclasses implement BindToType, which receives the assembly name and the type name as two
 * separate strings.
 */
package system.Runtime.Serialization;

import system.Objectpeer;
import system.Type;

/**
 * Lets a formatter's user choose the type that a serialized type name is read as.
 */
public abstract class SerializationBinder extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";

	public abstract Type BindToType(String assemblyName, String typeName);
}
