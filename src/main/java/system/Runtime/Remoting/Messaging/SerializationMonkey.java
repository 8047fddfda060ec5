/*
 * Holds the root object while an object graph is read; writing it is refused, so it appears only
 * on the reading side.
 */
package system.Runtime.Remoting.Messaging;

import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * Stands in the object graph for a root object that sets its own data: the object manager hands
 * the deserialized data to _obj.
 */
public class SerializationMonkey extends Objectpeer implements ISerializable
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Public and set from outside; this class itself never reads it.
     */
    public ISerializationRootObject _obj;

    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        throw new NotSupportedException();
    }
}
