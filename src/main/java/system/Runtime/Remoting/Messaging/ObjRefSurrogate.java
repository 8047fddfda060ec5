/*
 * Serializes an ObjRef by letting it write its own data and then adding an fIsMarshalled entry of
 * 0; deserializing through this surrogate is refused.
 */
package system.Runtime.Remoting.Messaging;

import system.ArgumentNullException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Serialization.ISerializationSurrogate;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.environment;

public class ObjRefSurrogate extends Objectpeer implements ISerializationSurrogate
{
	public static final String AN_iNET = "mscorlib";
	/**
	 * Null obj or info throw ArgumentNullException, and an obj that is not an ObjRef fails the
	 * cast. The ObjRef receives a memberwise clone of the context rather than the caller's
	 * instance.
	 */
	public void GetObjectData(Object obj, SerializationInfo info, StreamingContext context) {
		if (obj == null)
		{
		throw new ArgumentNullException("obj");
		}
		if (info == null)
		{
		throw new ArgumentNullException("info");
		}
		((ObjRef)(obj)).GetObjectData(info, (StreamingContext)(context.MemberwiseClone()));
		info.AddValue("fIsMarshalled", 0);
		}

	public void GetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context) {
		GetObjectData(obj, info, context);
	}
	
	/**
	 * Always throws NotSupportedException, so this surrogate can only serialize.
	 */
	public Object SetObjectData(Object obj, SerializationInfo info, StreamingContext context, ISurrogateSelector selector) {
		throw new NotSupportedException(environment.GetResourceString("NotSupported_PopulateData"));
	}

	public Object SetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context, ISurrogateSelector selector) {
		return SetObjectData(obj, info, context, selector);
	}
	

}
