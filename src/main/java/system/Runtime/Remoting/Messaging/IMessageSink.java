/*
 * A link in a message chain that processes messages synchronously or asynchronously and exposes
 * the following sink.
 */
package system.Runtime.Remoting.Messaging;

public interface IMessageSink
{
	public static final String AN_iNET = "mscorlib";
	
	IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg);
	IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink);
	IMessageSink get_NextSink_IMessageSink();
}
