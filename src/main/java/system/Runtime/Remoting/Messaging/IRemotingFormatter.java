/*
 * Adds formatter operations that serialize an object graph to a stream along with an array of
 * headers, and deserialize from a stream with a header handler.
 */
package system.Runtime.Remoting.Messaging;

import system.IO.Stream;
import system.Runtime.Serialization.IFormatter;

public interface IRemotingFormatter extends IFormatter
{
	public final static String AN_iNET = "mscorlib";
	
	public Object Deserialize_IRemotingFormatter(Stream serializationStream, HeaderHandler handler);

	public void Serialize_IRemotingFormatter(Stream serializationStream, Object graph, Header[] headers);
}
