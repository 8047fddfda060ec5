/*
 * Declares one method that takes serialization info and a streaming context, for setting the data
 * of a root object.
 */
package system.Runtime.Remoting.Messaging;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public interface ISerializationRootObject
{

	public final static String AN_iNET = "mscorlib";

	public void RootSetObjectData_ISerializationRootObject(SerializationInfo info, StreamingContext ctx);
}
