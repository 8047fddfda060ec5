/*
 * Serializes objects on behalf of remoting: a transparent proxy is written through its RealProxy,
 * and any other object through RemotingServices.GetObjectData. Each path gets a memberwise clone
 * of the streaming context, and populating an object during deserialization is refused.
 */
package system.Runtime.Remoting.Messaging;

import system.ArgumentNullException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Serialization.ISerializationSurrogate;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.environment;

public class RemotingSurrogate extends Objectpeer implements  ISerializationSurrogate{

	public static final String AN_iNET = "mscorlib";
	/**
	 * Null obj or info throw before any data is written. The context is not null-checked, so a
	 * null context fails at the clone call.
	 */
	public void GetObjectData(Object obj, SerializationInfo info, StreamingContext context) {
		RealProxy realproxy = null;
		if (obj == null)
		{
		throw new ArgumentNullException("obj");
		}
		if (info == null)
		{
		throw new ArgumentNullException("info");
		}
		if (RemotingServices.IsTransparentProxy(obj))
		{
		realproxy = RemotingServices.GetRealProxy(obj);
		realproxy.GetObjectData(info, (StreamingContext)(context.MemberwiseClone()));
		}
		else
		{
		RemotingServices.GetObjectData(obj, info, (StreamingContext)(context.MemberwiseClone()));
		}
		}
	
	public void GetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context) {
		GetObjectData(obj, info, context);
	}
	
	/**
	 * Always throws NotSupportedException; only the serializing direction is supported.
	 */
	public Object SetObjectData(Object obj, SerializationInfo info, StreamingContext context, ISurrogateSelector selector) {
		throw new NotSupportedException(environment.GetResourceString("NotSupported_PopulateData"));
	}

	public Object SetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context, ISurrogateSelector selector) {
		return SetObjectData(obj, info, context, selector);
	}	
	
	
}
