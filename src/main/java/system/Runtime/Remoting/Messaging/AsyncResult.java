/*
 * Carries the state of one asynchronous call and acts as the reply sink of that call. The Message
 * constructor takes the callback, state and delegate from the begin message; the caller polls
 * IsCompleted or blocks on the lazily made wait handle. SyncProcessMessage stores the reply, marks
 * the result complete, signals the handle under the same lock the handle is made under, and then
 * runs the callback.
 */
package system.Runtime.Remoting.Messaging;

import system.AsyncCallback;
import system.IAsyncResult;
import system.Objectpeer;
import system.Threading.ManualResetEvent;
import system.Threading.WaitHandle;
import utils.ByrefPtr;

/**
 * The result of an asynchronous delegate or remoting call. The reply arrives through
 * SyncProcessMessage, which completes the result, signals the wait handle and runs the callback.
 */
public class AsyncResult extends Objectpeer implements IAsyncResult, IMessageSink
{
    public static final String AN_iNET = "mscorlib";

    /** The value a thread-pool delegate call returned. */
    public Object result;

    private boolean _isCompleted;
    private boolean _completedSynchronously;
    private boolean _endInvokeCalled;
    private Object _asyncDelegate;
    private Object _asyncState;
    private AsyncCallback _acbd;
    private WaitHandle _AsyncWaitHandle;
    /**
     * Null until SyncProcessMessage stores the reply.
     */
    private IMessage _replyMsg;

    public AsyncResult()
    {
    }

    public AsyncResult(Message m)
    {
        ByrefPtr acbd = new ByrefPtr((Object) null);
        ByrefPtr state = new ByrefPtr((Object) null);
        // Only the callback and state slots are filled; null is passed for the parts not needed
        // here.
        m.GetAsyncBeginInfo(null, acbd, null, state);
        _acbd = (AsyncCallback) acbd.obj;
        _asyncState = state.obj;
        // The this-pointer of the call is the delegate reported by get_AsyncDelegate.
        _asyncDelegate = m.GetThisPtr();
    }

    public boolean get_IsCompleted()
    {
        return _isCompleted;
    }

    public boolean get_IsCompleted_IAsyncResult()
    {
        return get_IsCompleted();
    }

    public void set_IsCompleted(boolean value)
    {
        _isCompleted = value;
    }

    public boolean get_CompletedSynchronously()
    {
        return _completedSynchronously;
    }

    public boolean get_CompletedSynchronously_IAsyncResult()
    {
        return get_CompletedSynchronously();
    }

    public void set_CompletedSynchronously(boolean value)
    {
        _completedSynchronously = value;
    }

    public Object get_AsyncDelegate()
    {
        return _asyncDelegate;
    }

    public void set_AsyncDelegate(Object value)
    {
        _asyncDelegate = value;
    }

    public Object get_AsyncState()
    {
        return _asyncState;
    }

    public Object get_AsyncState_IAsyncResult()
    {
        return get_AsyncState();
    }

    public void set__AsyncState(Object value)
    {
        _asyncState = value;
    }

    /**
     * Created lazily, already signaled if the call has completed, so a waiter arriving late never
     * blocks. The shared lock with SyncProcessMessage means the handle is either made before
     * completion and then Set, or made afterwards in the signaled state.
     */
    public synchronized WaitHandle get_AsyncWaitHandle()
    {
        if (_AsyncWaitHandle == null)
            _AsyncWaitHandle = new ManualResetEvent(_isCompleted);
        return _AsyncWaitHandle;
    }

    public WaitHandle get_AsyncWaitHandle_IAsyncResult()
    {
        return get_AsyncWaitHandle();
    }

    public void set_AsyncWaitHandle(ManualResetEvent value)
    {
        _AsyncWaitHandle = value;
    }

    public boolean get_EndInvokeCalled()
    {
        return _endInvokeCalled;
    }

    public void set_EndInvokeCalled(boolean value)
    {
        _endInvokeCalled = value;
    }

    public IMessage GetReplyMessage()
    {
        return _replyMsg;
    }

    /** Takes the reply: completes the result, wakes the waiters and runs the callback. */
    public IMessage SyncProcessMessage(IMessage msg)
    {
        // Stored before completion is flagged, so whoever sees the result as complete can fetch
        // the reply.
        _replyMsg = msg;
        synchronized (this)
        {
            _isCompleted = true;
            // No handle exists until someone asks for one; in that case there is nothing to
            // signal.
            if (_AsyncWaitHandle instanceof ManualResetEvent)
                ((ManualResetEvent) _AsyncWaitHandle).Set();
        }
        // Runs after waiters are released and outside the lock, so the callback may itself read
        // this result or wait on its handle.
        if (_acbd != null)
            _acbd.Invoke(this);
        // Returns null because the reply ends here and is not passed on.
        return null;
    }

    public IMessage SyncProcessMessage_IMessageSink(IMessage msg)
    {
        return SyncProcessMessage(msg);
    }

    public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage msg, IMessageSink replySink)
    {
        // Only the synchronous path is supported on this sink.
        throw new system.NotSupportedException();
    }

    public IMessageSink get_NextSink_IMessageSink()
    {
        // Last sink in the chain: there is no next one.
        return null;
    }
}
