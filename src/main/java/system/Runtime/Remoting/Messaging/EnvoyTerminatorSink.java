/*
 * The last sink of a message chain. It validates each message and, if validation passes, hands it
 * to the current thread context's client context chain. get_MessageSink lazily creates one shared
 * instance under a static lock. get_NextSink returns null because nothing follows it.
 */
package system.Runtime.Remoting.Messaging;

import system.Threading.Monitor;
import system.Threading.thread;

public class EnvoyTerminatorSink extends InternalSink implements IMessageSink
{
	public static final String AN_iNET = "mscorlib";
	private static EnvoyTerminatorSink messageSink;
	private static Object staticSyncObject = new Object();
	
public EnvoyTerminatorSink()
	{
		super();
	}
	
public static IMessageSink get_MessageSink()
	{
		EnvoyTerminatorSink etSink = null;
		Object obj = null;
		// Fast path: once the instance is published, no lock is taken.
		if (messageSink != null)
		return messageSink;
		// The candidate is built before the lock is taken; if another thread published first, this
		// one is dropped and the stored instance is returned.
		etSink = new EnvoyTerminatorSink();
		obj = staticSyncObject;
		Monitor.Enter(staticSyncObject);
		try
		{
			if (messageSink == null)
			messageSink = etSink;
			return messageSink;
		} finally
		{
			Monitor.Exit(obj);
		}
	}
	
public IMessage SyncProcessMessage(IMessage reqMsg)
	{
		IMessage IMsg = null;
		IMsg = InternalSink.ValidateMessage(reqMsg);
		// A null result from ValidateMessage means the message goes on to the context chain; a
		// non-null result is returned as the reply.
		if (IMsg == null)
		return thread.get_CurrentContext().GetClientContextChain().SyncProcessMessage_IMessageSink(reqMsg);
		return IMsg;
	}
public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg)
	{
		return this.SyncProcessMessage(reqMsg);
	}
	
public IMessageCtrl AsyncProcessMessage(IMessage reqMsg, IMessageSink replySink)
	{
		IMessageCtrl IMsgCtrl = null;
		IMessage IMsg = null;
		IMsgCtrl = null;
		IMsg = InternalSink.ValidateMessage(reqMsg);
		if (IMsg != null)
		{
			// A validation result goes to replySink synchronously when there is one; in both
			// branches here the control returned is null.
			if (replySink == null)
			return IMsgCtrl;
			replySink.SyncProcessMessage_IMessageSink(IMsg);
			return IMsgCtrl;
		} else
		{
			// Otherwise the control object comes from the client context chain.
			IMsgCtrl = thread.get_CurrentContext().GetClientContextChain().AsyncProcessMessage_IMessageSink(reqMsg, replySink);
			return IMsgCtrl;
		}
	}
public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink)
	{
		return this.AsyncProcessMessage(reqMsg, replySink);
	}
	
public final IMessageSink get_NextSink()
	{
		return null;
	}
public final IMessageSink get_NextSink_IMessageSink()
	{
		return this.get_NextSink();
	}
}
