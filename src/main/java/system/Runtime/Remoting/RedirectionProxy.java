/*
 * Pairs a MarshalByRefObject proxy with the RealProxy behind it, a server type and an object mode,
 * and exposes them as an IMessageSink. The _IMessageSink variants forward to the plain methods.
 * Sync processing, async processing and the next-sink getter all return null, so a message sent
 * here gets no reply and goes nowhere further.
 */
package system.Runtime.Remoting;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;

// Message sink that holds a proxy for a server type; message processing
//   is not implemented and returns null.
public class RedirectionProxy extends MarshalByRefObject implements IMessageSink
{
	public static final String AN_iNET="mscorlib";
	public MarshalByRefObject _proxy;
	public Type _serverType;
	public WellKnownObjectMode _objectMode = new WellKnownObjectMode();
	public RealProxy _realProxy;


	public RedirectionProxy(MarshalByRefObject proxy, Type serverType)
	{
		_proxy = proxy;
		// The RealProxy is looked up once at construction, so a later change to _proxy does not
		// update it.
		_realProxy = RemotingServices.GetRealProxy(_proxy);
		_serverType = serverType;


		// Replaces the default mode from the field initializer; set_ObjectMode can change it
		// again.
		_objectMode = new WellKnownObjectMode(1L);
	}

	/**
	 * This constructor leaves _proxy, _serverType and _realProxy null, with only the default
	 * object mode set.
	 */
	public RedirectionProxy(TransparentProxy rp) {
		super(rp);
	}
	
	
	public void set_ObjectMode(WellKnownObjectMode value)
	{
		_objectMode = value;
	}


	public IMessage SyncProcessMessage(IMessage msg)
	{
		IMessage retMsg = null;

		return retMsg;
	}


	public IMessage SyncProcessMessage_IMessageSink(IMessage msg)
	{
		return SyncProcessMessage(msg);
	}


	// Async calls are not handled.
	public IMessageCtrl AsyncProcessMessage(IMessage msg, IMessageSink replySink)
	{
		return null;
	}


	public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage msg, IMessageSink replySink)
	{
		return AsyncProcessMessage(msg, replySink);
	}


	public final IMessageSink get_NextSink()
	{
		return null;
	}


	public final IMessageSink get_NextSink_IMessageSink()
	{
		return get_NextSink();
	}
}
