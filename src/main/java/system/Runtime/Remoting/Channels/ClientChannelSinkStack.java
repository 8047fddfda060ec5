/*
 * Holds a linked stack of (sink, state) frames for one asynchronous client call. Sinks push frames
 * while the request travels out. Each AsyncProcessResponse pops one frame under the lock and calls
 * that frame's sink outside the lock, so a sink that calls back into this stack reaches the next
 * frame without blocking. A reply message, or an exception wrapped in a ReturnMessage, goes to the
 * reply sink given at construction.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;
import system.exception;
import system.IO.Stream;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.ReturnMessage;

/**
 * The client sinks of an asynchronous call. Each sink pushes itself on the way out; the response
 * goes back through them in reverse order and the reply ends in the reply sink.
 */
public class ClientChannelSinkStack extends Objectpeer implements IClientChannelSinkStack
{
    public static final String AN_iNET = "mscorlib";

    private static final class SinkStack
    {
        SinkStack prev;
        IClientChannelSink sink;
        Object state;
    }

    private SinkStack _stack;
    private final IMessageSink _replySink;

    public ClientChannelSinkStack(IMessageSink replySink)
    {
        _replySink = replySink;
    }

    public synchronized void Push(IClientChannelSink sink, Object state)
    {
        SinkStack newStack = new SinkStack();
        newStack.prev = _stack;
        newStack.sink = sink;
        newStack.state = state;
        _stack = newStack;
    }

    public void AsyncProcessResponse_IClientResponseChannelSinkStack(ITransportHeaders headers, Stream stream)
    {
        SinkStack top;
        synchronized (this)
        {
            top = _stack;
            // An empty stack means more responses were passed in than frames were pushed.
            if (top == null)
                throw new system.Runtime.Remoting.RemotingException(CoreChannel.GetResourceString("Remoting_Channel_CantCallAPRWhenStackEmpty"));
            _stack = top.prev;
        }
        top.sink.AsyncProcessResponse_IClientChannelSink(this, top.state, headers, stream);
    }

    public void DispatchReplyMessage_IClientResponseChannelSinkStack(IMessage msg)
    {
        // With no reply sink the message is dropped.
        if (_replySink != null)
            _replySink.SyncProcessMessage_IMessageSink(msg);
    }

    public void DispatchException_IClientResponseChannelSinkStack(exception e)
    {
        DispatchReplyMessage_IClientResponseChannelSinkStack(new ReturnMessage(e, null));
    }
}
