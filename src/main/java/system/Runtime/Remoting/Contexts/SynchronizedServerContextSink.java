package system.Runtime.Remoting.Contexts;

import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageCtrl;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.InternalSink;

/**
 * A class to help synchronization of method access
 */
public class SynchronizedServerContextSink extends InternalSink implements IMessageSink {
    public static final String AN_iNET = "mscorlib";

    public SynchronizationAttribute _property;
    public IMessageSink _nextSink;

    /**
     * Initialise the sink
     */
    public SynchronizedServerContextSink(SynchronizationAttribute prop, IMessageSink nextSink) 
    {
        // initialise the sink
        _property = prop;
        _nextSink = nextSink;
    }

    /**
     * The sync message processor for the sink, runs the call
     * inside the synchronization domain
     */
    public IMessage SyncProcessMessage(IMessage reqMsg) 
    {
        WorkItem WItem = null;
        // Blocks until the item has run, either at once, as a nested call, or after waiting its
        // turn. The reply is then read from the item.
        WItem = new WorkItem(reqMsg, _nextSink, null);
        _property.HandleWorkRequest(WItem);
        return WItem.get_ReplyMessage();
    }

    public IMessage SyncProcessMessage_IMessageSink(IMessage reqMsg) {
        return SyncProcessMessage(reqMsg);
    }

    /**
     * The Async message processor for the sink, queues the call
     * as an asynchronous work item of the synchronization domain
     */
    public IMessageCtrl AsyncProcessMessage(IMessage reqMsg, IMessageSink replySink) 
    {
        WorkItem WItem = null;

        WItem = new WorkItem(reqMsg, _nextSink, replySink);
        // With this flag, HandleWorkRequest only queues the item. It runs later on a pool thread,
        // and its reply goes to replySink.
        WItem.SetAsync(); // flag it as an asynchronous processor fetch
        _property.HandleWorkRequest(WItem);

        // No message control is returned, because the call may not have started yet.
        return null;
    }

    public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage reqMsg, IMessageSink replySink) {
        return AsyncProcessMessage(reqMsg, replySink);
    }


    public final IMessageSink get_NextSink() { return _nextSink; } 

    public final IMessageSink get_NextSink_IMessageSink() {
        return get_NextSink();
    }


}//class SynchronizedServerContextSink
