/*
 * Carries a request into a server identity's context and acts as the reply sink for it.
 * FinishAsyncWork installs the logical call context captured at construction, notifies dynamic
 * sinks, and hands the request to the server context chain asynchronously with this object as
 * reply sink. When the reply arrives, SyncProcessMessage notifies the current context's dynamic
 * sinks and forwards it to the stored reply sink. AsyncProcessMessage is not supported, and
 * get_NextSink reports the reply sink.
 */
package system.Runtime.Remoting.Channels;

import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.ContextTransitionFrame;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.ServerIdentity;
import system.Threading.thread;
import system.environment;

import utils.ByrefPtr;

// This class dispatches the request in the server context
// and passes the reply on to the reply sink.

public class AsyncWorkItem extends Objectpeer implements IMessageSink {
    public static final String AN_iNET = "mscorlib";

    // Constructor
    public AsyncWorkItem(IMessageSink replySink, Context oldCtx)
    {
        // Creates an instance with no request or server identity; SyncProcessMessage uses neither,
        // so it still forwards replies.
        this(null, replySink, oldCtx, null);
    }

    public AsyncWorkItem(IMessage reqMsg, IMessageSink replySink, Context oldCtx, ServerIdentity srvID)
    {
        _reqMsg = reqMsg;
        _replySink = replySink;
        _oldCtx = oldCtx;
        // The call context is captured here, so FinishAsyncWork dispatches under the context
        // current at construction rather than the one current when it runs.
        _callCtx = CallContext.GetLogicalCallContext();
        _srvID = srvID;
    }
    
    public void FinishAsyncWork(Object stateIgnored)
    {
        ContextTransitionFrame CTFrame = new ContextTransitionFrame();
        Context ctx = null;
        LogicalCallContext LCContext = null;
        CTFrame = new ContextTransitionFrame();
        ctx = _srvID.get_ServerContext();
        ByrefPtr ptr1=new ByrefPtr(CTFrame);
        CTFrame=(ContextTransitionFrame)ptr1.obj;

        // The previous call context is saved and put back once the chain has accepted the request.
        LCContext = CallContext.SetLogicalCallContext(_callCtx);
            
        // Dynamic sinks are notified of the request before it enters the server context chain.
        ctx.NotifyDynamicSinks(_reqMsg, false, true, true, true);
        // Passing this as the reply sink routes the eventual reply back through
        // SyncProcessMessage.
        ctx.GetServerContextChain().AsyncProcessMessage_IMessageSink(_reqMsg, this);

        CallContext.SetLogicalCallContext(LCContext);
        ByrefPtr ptr2=new ByrefPtr(CTFrame);
        CTFrame=(ContextTransitionFrame)ptr2.obj;
    }

    public IMessage SyncProcessMessage(IMessage msg)
    {
        // Passes the reply on to the reply sink, if there is one.

        IMessage IMsg=null;
        ContextTransitionFrame ContextTFrame=new ContextTransitionFrame();
        IMsg=null;
        // Without a reply sink the reply is dropped: dynamic sinks are not notified and null is
        // returned.
        if (_replySink == null)
            return IMsg;
        Context ctx = thread.get_CurrentContext();
        // Notification uses the context current on the thread delivering the reply.
        ctx.NotifyDynamicSinks(msg, false, false, true, true);
        ContextTFrame=new ContextTransitionFrame();
        ByrefPtr ptr1=new ByrefPtr(ContextTFrame);
        ContextTFrame=(ContextTransitionFrame)ptr1.obj;
        IMsg = _replySink.SyncProcessMessage_IMessageSink(msg);
        ByrefPtr ptr2=new ByrefPtr(ContextTFrame);
        ContextTFrame=(ContextTransitionFrame)ptr2.obj;
        return IMsg;
    }

    public IMessage SyncProcessMessage_IMessageSink(IMessage msg)
    {
        return SyncProcessMessage(msg);
    }

    public IMessageCtrl AsyncProcessMessage(IMessage msg, IMessageSink replySink)
    {
        // Only synchronous replies are accepted; the asynchronous path always throws.
        throw new NotSupportedException(environment.GetResourceString("NotSupported_Method"));
    }

    public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage msg, IMessageSink replySink)
    {
        return AsyncProcessMessage(msg, replySink);
    }

    /**
     * The reply sink doubles as the next sink and may be null.
     */
    public final IMessageSink get_NextSink()
    {
        return _replySink;
    }

    public final IMessageSink get_NextSink_IMessageSink()
    {
        return get_NextSink();
    }


    public IMessageSink _replySink;
    public Context _oldCtx;
    public ServerIdentity _srvID;
    public IMessage _reqMsg;
    public LogicalCallContext _callCtx;
}
