/*
 * One shared sink instance passes each call to the server context chain of the context its target
 * object lives in, using the default context when the identity has none. Both the synchronous and
 * the asynchronous path validate the message first. For a synchronous call an error message is
 * returned; for an asynchronous call it goes to the reply sink. A call with no server identity
 * throws instead.
 */
package system.Runtime.Remoting.Channels;

import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.ServerIdentity;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.InternalSink;

/**
 * The channel between contexts of one domain: it passes a call to the server context chain of
 * the context the target object lives in.
 */
public class CrossContextChannel extends InternalSink implements IMessageSink
{
    public static final String AN_iNET = "mscorlib";

    private static final CrossContextChannel messageSink = new CrossContextChannel();

    public static IMessageSink get_MessageSink()
    {
        return messageSink;
    }

    /** The context of the call's target object; the call renews the object's lease. */
    private static Context ServerContextOf(IMessage reqMsg)
    {
        ServerIdentity srvID = InternalSink.GetServerIdentity(reqMsg);
        if (srvID == null)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_ServerObjectNotFound"));
        // The lease is renewed before the call is dispatched, so the call counts even if it then
        // fails; an identity without a lease skips this step.
        if (srvID.get_Lease() != null)
            srvID.get_Lease().RenewOnCall();
        Context ctx = srvID.get_ServerContext();
        return ctx != null ? ctx : Context.get_DefaultContext();
    }

    public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg)
    {
        IMessage errMsg = InternalSink.ValidateMessage(reqMsg);
        if (errMsg != null)
            return errMsg;
        return ServerContextOf(reqMsg).GetServerContextChain().SyncProcessMessage_IMessageSink(reqMsg);
    }

    public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink)
    {
        IMessage errMsg = InternalSink.ValidateMessage(reqMsg);
        if (errMsg != null)
        {
            if (replySink != null)
                replySink.SyncProcessMessage_IMessageSink(errMsg);
            // Null is returned as the message control when the call never started.
            return null;
        }
        return ServerContextOf(reqMsg).GetServerContextChain().AsyncProcessMessage_IMessageSink(reqMsg, replySink);
    }

    public IMessageSink get_NextSink_IMessageSink()
    {
        return null;
    }
}
