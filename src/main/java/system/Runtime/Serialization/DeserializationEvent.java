/*
 * Declares an event-data type with no members of its own apart from the assembly-name constant.
 */
package system.Runtime.Serialization;

import system.Objectpeer;

/**
 * The event data that IDeserializationEventListener receives with its sender.
 */
public class DeserializationEvent extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";
}
