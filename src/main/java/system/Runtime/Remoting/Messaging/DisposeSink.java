/*
 * A sink that sends a message synchronously to its reply sink and then disposes the object it
 * holds. Asynchronous processing is not supported and always throws NotSupportedException.
 */
package system.Runtime.Remoting.Messaging;

import system.IDisposable;
import system.NotSupportedException;
import system.Objectpeer;

public class DisposeSink extends Objectpeer implements IMessageSink
{
	public static final String AN_iNET = "mscorlib";
	public IDisposable _iDis;
	public IMessageSink _replySink;
	
public DisposeSink(IDisposable iDis, IMessageSink replySink)
	{
		super();
		this._iDis = iDis;
		this._replySink = replySink;
	}
	
public IMessage SyncProcessMessage(IMessage reqMsg)
	{
		IMessage IMsg = null;
		IMsg = null;
		// With no reply sink the result is null, but the held object is still disposed.
		if (this._replySink != null)
		IMsg = this._replySink.SyncProcessMessage_IMessageSink(reqMsg);
		// Dispose runs only after the reply sink has returned its answer.
		this._iDis.Dispose_IDisposable();
		return IMsg;
	}
public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg)
	{
		return this.SyncProcessMessage(reqMsg);
	}
	
public IMessageCtrl AsyncProcessMessage(IMessage reqMsg, IMessageSink replySink)
	{
		throw new NotSupportedException();
	}
public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink)
	{
		return this.AsyncProcessMessage(reqMsg, replySink);
	}
	
/**
 * The next sink is the same reply sink that receives the message.
 */
public final IMessageSink get_NextSink()
	{
		return this._replySink;
	}
public final IMessageSink get_NextSink_IMessageSink()
	{
		return this.get_NextSink();
	}
}
