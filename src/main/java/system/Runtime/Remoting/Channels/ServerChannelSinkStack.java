/*
 * Keeps two linked stacks of sink and state pairs. The live stack grows through Push and shrinks
 * through Pop. Store moves a sink's entry onto a remembered stack, and FlipRememberedStack, run by
 * StoreAndDispatch or ServerCallback, moves the remembered entries back onto the live stack in
 * reverse order. AsyncProcessResponse then pops one entry at a time, so each sink passes the reply
 * on by calling the stack again.
 */
package system.Runtime.Remoting.Channels;

import system.IAsyncResult;
import system.Objectpeer;
import system.IO.Stream;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Messaging.IMessage;

/**
 * The server sinks of a request. A sink pushes itself to be given the response later; an
 * asynchronous response goes back through the pushed sinks in reverse order.
 */
public class ServerChannelSinkStack extends Objectpeer implements IServerChannelSinkStack
{
    public static final String AN_iNET = "mscorlib";

    /**
     * A singly linked node whose prev field points toward the bottom; both the live stack and the
     * remembered stack are built from it.
     */
    private static final class SinkStack
    {
        SinkStack prev;
        IServerChannelSink sink;
        Object state;
    }

    /**
     * Top of the live stack, null when empty.
     */
    private SinkStack _stack;
    /**
     * Entries kept by Store, with the most recently stored on top.
     */
    private SinkStack _rememberedStack;
    private Object _serverObject;

    public void Push(IServerChannelSink sink, Object state)
    {
        SinkStack newStack = new SinkStack();
        newStack.prev = _stack;
        newStack.sink = sink;
        newStack.state = state;
        _stack = newStack;
    }

    public void Push_IServerChannelSinkStack(IServerChannelSink sink, Object state)
    {
        Push(sink, state);
    }

    /** Pops down to and including sink; returns its state. */
    public Object Pop_IServerChannelSinkStack(IServerChannelSink sink)
    {
        // Entries above the sink are discarded as well; with A, B, C (C on top), Pop(B) removes C
        // and B, returns B's state and leaves A. If the sink is absent, the stack is emptied
        // before the exception is thrown.
        while (_stack != null)
        {
            SinkStack top = _stack;
            _stack = top.prev;
            if (top.sink == sink)
                return top.state;
        }
        throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channel_PopOnEmptySinkStack"));
    }

    /** Keeps sink and state for an asynchronous response. */
    public void Store_IServerChannelSinkStack(IServerChannelSink sink, Object state)
    {
        // Entries above the sink are dropped, and the remembered copy carries the state passed
        // here rather than the state that was pushed.
        while (_stack != null && _stack.sink != sink)
            _stack = _stack.prev;
        if (_stack == null)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channel_StoreOnEmptySinkStack"));
        SinkStack remembered = new SinkStack();
        remembered.prev = _rememberedStack;
        remembered.sink = sink;
        remembered.state = state;
        _rememberedStack = remembered;
        // The sink's own entry is removed from the live stack, so it is reached again only after a
        // flip.
        _stack = _stack.prev;
    }

    public void StoreAndDispatch_IServerChannelSinkStack(IServerChannelSink sink, Object state)
    {
        Store_IServerChannelSinkStack(sink, state);
        FlipRememberedStack();
    }

    private void FlipRememberedStack()
    {
        // Each entry is popped from the remembered stack and pushed onto the live one, which
        // reverses the order: if A was stored before B, then B is pushed first, A ends on top and
        // A is the first sink AsyncProcessResponse calls. The remembered stack ends empty.
        while (_rememberedStack != null)
        {
            SinkStack next = _rememberedStack.prev;
            _rememberedStack.prev = _stack;
            _stack = _rememberedStack;
            _rememberedStack = next;
        }
    }

    public void AsyncProcessResponse_IServerResponseChannelSinkStack(IMessage msg, ITransportHeaders headers, Stream stream)
    {
        if (_stack == null)
            throw new RemotingException(CoreChannel.GetResourceString("Remoting_Channel_CantCallAPRWhenStackEmpty"));
        SinkStack top = _stack;
        // The top is popped before its sink is called, so when that sink calls this stack again,
        // the call reaches the entry below it.
        _stack = top.prev;
        top.sink.AsyncProcessResponse_IServerChannelSink(this, top.state, msg, headers, stream);
    }

    public Stream GetResponseStream_IServerResponseChannelSinkStack(IMessage msg, ITransportHeaders headers)
    {
        // On an empty stack this returns null, unlike AsyncProcessResponse, which throws.
        if (_stack == null)
            return null;
        SinkStack top = _stack;
        _stack = top.prev;
        Stream stream = top.sink.GetResponseStream_IServerChannelSink(this, top.state, msg, headers);
        // The entry is pushed back, so the stack is unchanged after the call.
        Push(top.sink, top.state);
        return stream;
    }

    public void ServerCallback_IServerChannelSinkStack(IAsyncResult ar)
    {
        // The async result is not read; the call only moves the stored entries back onto the live
        // stack.
        FlipRememberedStack();
    }

    public void set_ServerObject(Object value)
    {
        _serverObject = value;
    }
}
