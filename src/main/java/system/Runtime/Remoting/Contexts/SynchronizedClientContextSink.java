/*
 * Client-side sink that tags calls leaving a synchronization domain with logical call IDs (LCIDs),
 * so that calls coming back with those IDs count as nested in
 * SynchronizationAttribute.IsNestedCall and run without queueing. A synchronous call holds its
 * LCID as the attribute's single SyncCallOutLCID while it runs. An asynchronous call adds a fresh
 * LCID to the attribute's async list, and its reply goes through AsyncReplySink, which runs the
 * reply inside the domain. In re-entrant mode no LCIDs are tracked, and the thread gives up the
 * domain around the outgoing call instead.
 */
package system.Runtime.Remoting.Contexts;

import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.InternalSink;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.Messaging.Message;

/**
 * A class to help synchronization of method access
 */
public class SynchronizedClientContextSink extends InternalSink implements IMessageSink {
    public static final String AN_iNET = "mscorlib";


    /**
     * Shared with every other sink built by the same attribute, so they all use one lock flag, one
     * work queue and one set of LCIDs.
     */
    public SynchronizationAttribute _property;
    
    public IMessageSink _nextSink;


    /**
     * Initialise the sink
     */
    public SynchronizedClientContextSink(SynchronizationAttribute prop, IMessageSink nextSink){
        // initialise the sink
        _property = prop;
        _nextSink = nextSink;
    }
    
    /**
     * The sync message processor for the sink 
     */
    public IMessage SyncProcessMessage(IMessage reqMsg) {
        IMessage IMsg = null;
        LogicalCallContext lctx = null, tempLctx = null;
        String lctxID = "";
        boolean isLctxID = false, isSynCallLCID = false;

        // While this thread is out, HandleThreadExit hands the domain to the next queued item or
        // unlocks it. HandleThreadReEntry queues a dummy item and blocks if the domain is busy.
        if (_property.get_IsReEntrant())
        {
            _property.HandleThreadExit();
            IMsg = _nextSink.SyncProcessMessage_IMessageSink(reqMsg);
            _property.HandleThreadReEntry();
            return IMsg;
        }
        lctx = (LogicalCallContext)reqMsg.get_Properties_IMessage().
        get_Item_IDictionary(Message.CallContextKey);
        lctxID = lctx.get_RemotingData().get_LogicalCallID();
        isLctxID = false;
        // isLctxID records that this sink created the LCID, so only then is it cleared from the
        // reply afterwards.
        if(lctxID == null)
        {
            lctxID = Identity.GetNewLogicalCallID();
            lctx.get_RemotingData().set_LogicalCallID(lctxID);
            isLctxID = true;    
        }
        isSynCallLCID = false;
        // Only the outermost outgoing call claims SyncCallOutLCID. A nested outgoing call leaves
        // it as it is and returns before the cleanup below.
        if(_property.get_SyncCallOutLCID()==null)
        {
            _property.set_SyncCallOutLCID(lctxID);
            isSynCallLCID = true;    
        }

        IMsg = _nextSink.SyncProcessMessage_IMessageSink(reqMsg);

        if(!isSynCallLCID)
        {
            return IMsg;
        }
        // Once this is cleared, incoming calls with this LCID are queued normally again.
        _property.set_SyncCallOutLCID(null);
        if(!isLctxID)
        {
            return IMsg;
        }
        // The generated LCID is cleared on the reply message's call context, not on the request's.
        tempLctx = (LogicalCallContext)IMsg.get_Properties_IMessage().
        get_Item_IDictionary(Message.CallContextKey);
        tempLctx.get_RemotingData().set_LogicalCallID(null);

        return IMsg;
    }

    public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg) {
        return SyncProcessMessage(reqMsg);
    }
    
    /**
     * The Async message processor for the sink. 
     * Unless re-entrant, the call gets a new LCID that is remembered
     * until the reply comes back.
     */
    public IMessageCtrl AsyncProcessMessage(IMessage reqMsg, IMessageSink replySink)
    {
        IMessageCtrl IMsgCtrl = null;
        LogicalCallContext lctx = null;
        String lctxID = "";
		AsyncReplySink asyReplySink = null;
		
        // initialize the return value
        IMsgCtrl = null;
        // Each non-re-entrant async call gets a new LCID, replacing any existing one. While that
        // LCID is listed, incoming calls that carry it count as nested.
        if(!_property.get_IsReEntrant())
        {
            lctx = (LogicalCallContext)reqMsg.get_Properties_IMessage().
                get_Item_IDictionary(Message.CallContextKey);
            lctxID = Identity.GetNewLogicalCallID();
            lctx.get_RemotingData().set_LogicalCallID(lctxID);
            _property.get_AsyncCallOutLCIDList().Add(lctxID);
        }
        asyReplySink = new AsyncReplySink(replySink, _property);
        IMsgCtrl = _nextSink.AsyncProcessMessage_IMessageSink(reqMsg, asyReplySink);
		
        return IMsgCtrl;       
    }

    public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink) {
        return AsyncProcessMessage(reqMsg, replySink);
    }
	
    public final IMessageSink get_NextSink() 
    { 
        return _nextSink; 
    } 

    public final IMessageSink get_NextSink_IMessageSink() {
        return get_NextSink();
    }
    
    
    /**
     * A nested class to help the synchronization of asynchronous calls
     */
    public static class AsyncReplySink extends Objectpeer implements IMessageSink 
    {
        public static final String AN_iNET = "mscorlib";

        // the sink that receives the reply
        public IMessageSink  _nextSink;
        public SynchronizationAttribute _property;
    

        /**
         * Initialise the sink
         */
	    
        public AsyncReplySink(IMessageSink nextSink,SynchronizationAttribute prop)
        {
            _nextSink = nextSink;
            _property = prop;
        }

        /**
         * Process message synchronously goes to the current sync domain
         * to fetch a thread to process this item
         */
        public IMessage SyncProcessMessage(IMessage reqMsg){
            WorkItem WItem = null;
            // The reply runs as a synchronous WorkItem whose next sink is the caller's reply sink.
            // HandleWorkRequest runs it at once if the domain is free or the call is nested;
            // otherwise this thread blocks until the item is signalled.
            WItem = new WorkItem(reqMsg, _nextSink, null);
            _property.HandleWorkRequest(WItem);
            // Re-entrant attributes never added an LCID, so there is nothing to remove.
            if (_property.get_IsReEntrant())
            {
                return WItem.get_ReplyMessage();
            }
            // Remove the now completed async out call lcid from the list.
            _property.get_AsyncCallOutLCIDList().
                Remove(((LogicalCallContext)reqMsg.get_Properties_IMessage().
                get_Item_IDictionary(Message.CallContextKey)
                ).get_RemotingData().get_LogicalCallID());
            return WItem.get_ReplyMessage();
        }

        public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg) {
            return SyncProcessMessage(reqMsg);
        }

        /**
         * Asynchronous processing of replies is not supported
         */
        public IMessageCtrl AsyncProcessMessage(IMessage reqMsg, IMessageSink replySink) {
            throw new NotSupportedException();
        }

        public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink) {
            return AsyncProcessMessage(reqMsg, replySink);
        }

        public final IMessageSink get_NextSink() 
        { 
            return _nextSink; 
        } 

        public final IMessageSink get_NextSink_IMessageSink() {
            return get_NextSink();
        }

    }
    
}//class SynchronizedClientContextSink
