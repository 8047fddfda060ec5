/*
 * A message sink in front of the next sink on the reply path. On the synchronous path it notifies
 * RemotingServices that a server reply is being sent and receives a Guid cookie back. When cookie
 * tracking is on, it attaches that cookie to the message properties, then forwards the message.
 * The asynchronous path does nothing and returns null.
 */
package system.Runtime.Remoting.Channels;

import system.Guid;
import system.Objectpeer;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.RemotingServices;

import utils.ByrefPtr;

public class ServerAsyncReplyTerminatorSink extends Objectpeer implements IMessageSink
{
	public static final String AN_iNET="mscorlib";
	public IMessageSink _nextSink;
	public ServerAsyncReplyTerminatorSink(IMessageSink nextSink)
	{
		super();
		_nextSink=nextSink;
	}
	public IMessage SyncProcessMessage(IMessage replyMsg)
	{
		Guid gd=new Guid();
		ByrefPtr gdRef=new ByrefPtr(gd);
		RemotingServices.CORProfilerRemotingServerSendingReply(gd, gdRef, true);
		// The notification fills the Guid through gdRef, so gd is read back from it before use.
		gd=(Guid)gdRef.obj;
		if(!RemotingServices.CORProfilerTrackRemotingCookie())
		{
			return _nextSink.SyncProcessMessage_IMessageSink(replyMsg);
		}
		else
		{
			// The cookie is stored under "CORProfilerCookie" in the message's property dictionary;
			// when tracking is off the message is forwarded without it.
			replyMsg.get_Properties_IMessage().set_Item_IDictionary("CORProfilerCookie", gd);
			return _nextSink.SyncProcessMessage_IMessageSink(replyMsg);
		}
	}
	public IMessage SyncProcessMessage_IMessageSink(IMessage replyMsg)
	{
		return SyncProcessMessage(replyMsg);
	}
	public IMessageCtrl AsyncProcessMessage(IMessage replyMsg, IMessageSink replySink)
	{
		return null;
	}
	public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage replyMsg, IMessageSink replySink)
	{
		return AsyncProcessMessage(replyMsg, replySink);
	}
	public final IMessageSink get_NextSink()
	{
		return _nextSink;
	}
	public final IMessageSink get_NextSink_IMessageSink()
	{
		return get_NextSink();
	}
}
