/*
 * Captures a request, the next sink and an optional reply sink, together with the logical call
 * context current at construction, then replays the call later under that captured context.
 */
package system.Runtime.Remoting.Channels;

import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.LogicalCallContext;

public class ADAsyncWorkItem 
{
    public static final String AN_iNET = "mscorlib";

    // Constructor
    public ADAsyncWorkItem(IMessage reqMsg, IMessageSink nextSink, IMessageSink replySink)
    {
        _reqMsg = reqMsg;
        _nextSink = nextSink;
        _replySink = replySink;
        _callCtx = CallContext.GetLogicalCallContext();
    }
    
    public void FinishAsyncWork(Object stateIgnored)
    {
        
        // Swaps in the call context captured at construction and keeps the caller's, so it can be
        // put back once the reply sink has run.
        LogicalCallContext oldCallCtx = CallContext.SetLogicalCallContext(_callCtx);

        // Dispatch the call to the next sink
        IMessage retMsg = _nextSink.SyncProcessMessage_IMessageSink(_reqMsg);

        // With a null reply sink the dispatch result is dropped.
        if (_replySink != null)
            _replySink.SyncProcessMessage_IMessageSink(retMsg);

        CallContext.SetLogicalCallContext(oldCallCtx);
    }

    private IMessageSink _nextSink;
    private IMessageSink _replySink;
    private IMessage _reqMsg;
    private LogicalCallContext _callCtx;

}
