/*
 * Unit of work queued by SynchronizationAttribute: a request message plus the sink that will
 * process it, with bit flags for the waiting, signalled, async and dummy states. The constructor
 * captures the creating thread's context and logical call context. Execute, which may run on
 * another thread, then processes the message under the caller's call context.
 */
package system.Runtime.Remoting.Contexts;

import system.Objectpeer;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Threading.thread;

import utils.ByrefPtr;

public class WorkItem extends Objectpeer{
    public static final String AN_iNET = "mscorlib";

    /**
     * Each flag is a distinct bit, so states combine. For example, an async item that was queued
     * and then signalled has _flags 0x04|0x01|0x02 = 0x07. No method clears a bit.
     */
    private static int FLG_WAITING = 0x01;
    private static int FLG_SIGNALED = 0x02;
    private static int FLG_ASYNC = 0x04;
    private static int FLG_DUMMY = 0x08;
    
    
    public IMessage _reqMsg;
    public IMessageSink _nextSink;
    public IMessageSink _replySink;
    public IMessage _replyMsg;
    public Context _ctx;
    public LogicalCallContext _callCtx;

    public int _flags;

    public WorkItem(IMessage reqMsg, IMessageSink nextSink, IMessageSink replySink) 
    {
        _reqMsg = reqMsg;
        _replyMsg = null;
        _nextSink = nextSink;
        _replySink = replySink;
        _ctx = thread.get_CurrentContext();
        _callCtx = CallContext.GetLogicalCallContext();
    }

    public void SetWaiting(){
        _flags |= FLG_WAITING;
    } 
    
    public boolean IsWaiting(){
        return ((_flags & FLG_WAITING)==FLG_WAITING);
    } 
    
    public void SetSignaled(){
        _flags |= FLG_SIGNALED;
    } 
    
    public boolean IsSignaled(){
        return ((_flags & FLG_SIGNALED)==FLG_SIGNALED);
    } 

    public void SetAsync(){
        _flags |= FLG_ASYNC;
    } 
    
    public boolean IsAsync() {
        return ((_flags & FLG_ASYNC)==FLG_ASYNC);
    } 

    public void SetDummy() {
        _flags |= FLG_DUMMY;
    } 
    
    public boolean IsDummy() {
        return ((_flags & FLG_DUMMY)==FLG_DUMMY);
    } 

    public void Execute()
    {
        ContextTransitionFrame transitFrame = new ContextTransitionFrame();
        LogicalCallContext lctx = null;    

        transitFrame = new ContextTransitionFrame();
        ByrefPtr firstRef = new ByrefPtr(transitFrame);
        transitFrame = (ContextTransitionFrame)firstRef.obj;
        // run under the logical call context captured when the item was created
        lctx = CallContext.SetLogicalCallContext(_callCtx);


        // Async items forward the request with the stored reply sink and keep no reply. Sync items
        // store the reply. Items with no next sink, such as dummy items, do nothing here.
        if (IsAsync()){
	    
            _nextSink.AsyncProcessMessage_IMessageSink(_reqMsg, _replySink);

        } else {
	    
            if (_nextSink != null){
		
				_replyMsg = _nextSink.SyncProcessMessage_IMessageSink(_reqMsg);
            }
        }


        // restore the previous logical call context
        CallContext.SetLogicalCallContext(lctx);


        ByrefPtr secondRef = new ByrefPtr(transitFrame);
        transitFrame = (ContextTransitionFrame)secondRef.obj;

    }

    /**
     * Null until a synchronous Execute has run, and always null for async items.
     */
    public IMessage get_ReplyMessage() {
        return _replyMsg;
    }
}
