/*
 * Holds the state of one asynchronous web call: the request, the response, the live and buffered
 * response streams, the caller's callback and state, and the first error seen. WebClientProtocol's
 * callbacks fill these fields and then call Complete. Complete closes the live stream, rewinds the
 * buffered copy, marks the call done, signals any wait handle and runs the user callback. The wait
 * handle is created only when someone asks for it.
 */
package system.Web.Services.Protocols;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.Stream;
import system.Net.WebRequest;
import system.Net.WebResponse;
import system.Objectpeer;
import system.Threading.ManualResetEvent;
import system.Threading.Monitor;
import system.Threading.WaitHandle;
import system.exception;

public class WebClientAsyncResult extends Objectpeer implements IAsyncResult {
	public static final String AN_iNET = "system.web.services";

    public WebClientProtocol ClientProtocol;
    public Object[] values;
    public Object InternalAsyncState;
    public AsyncCallback userCallback;
    public Object userAsyncState;
    public boolean isCompleted;
    public boolean completedSynchronously;
    public WebRequest Request;
    public WebResponse Response;
    public Stream ResponseStream;
    public Stream ResponseBufferedStream;
    public boolean EndSendCalled;
    public exception ex11;
    public byte[] Buffer;
    public ManualResetEvent manualResetEvent;

    public WebClientAsyncResult() {
    }

    public WebClientAsyncResult(WebClientProtocol clientProtocol, Object internalAsyncState, WebRequest request, AsyncCallback userCallback, Object userAsyncState, int count) {
        ClientProtocol = clientProtocol;
        InternalAsyncState = internalAsyncState;
        this.userAsyncState = userAsyncState;
        this.userCallback = userCallback;
        Request = request;
        // Starts true and can only be lowered by CombineCompletedSynchronously, so one
        // asynchronous step makes the whole call count as asynchronous.
        completedSynchronously = true;
    }

    public void Abort() {
        WebRequest request = Request;
    }

    /**
     * Works as a logical AND: once false the flag stays false, so true, then false, then true
     * gives false.
     */
    public void CombineCompletedSynchronously(boolean completedSynchronously) {
        if (this.completedSynchronously)
            this.completedSynchronously = completedSynchronously;
        else
            this.completedSynchronously = false;
    }

    public void Complete() {
        try {
            if (ResponseStream != null) {
                ResponseStream.Close();
                ResponseStream = null;
            }
            if (ResponseBufferedStream != null) {
                ResponseBufferedStream.set_Position(0);
            }
        } catch (exception e) {
            // Keeps only the first error, so a failure while closing does not replace an error
            // already passed to Complete(exception).
            if (ex11 == null) ex11 = e;
        }
        // Set before the event is signaled, so a thread woken by the event sees the call as
        // finished.
        isCompleted = true;
        try {
            if (manualResetEvent != null) {
                manualResetEvent.Set();
            }
        } catch (exception e) {
            if (ex11 == null) ex11 = e;
        }
        // Runs last, after the buffered stream is rewound, on whichever thread called Complete.
        if (userCallback != null) {
            userCallback.Invoke(this);
        }
    }

    /**
     * Overwrites any earlier error with e, then finishes as usual.
     */
    public void Complete(exception e) {
        ex11 = e;
        Complete();
    }

    public WebResponse WaitForResponse() {
        return Response;
    }

    public Object get_AsyncState() {
        return userAsyncState;
    }

    public Object get_AsyncState_IAsyncResult() {
        return get_AsyncState();
    }

    public WaitHandle get_AsyncWaitHandle() {
        // Snapshot taken before the event exists, so a call that has already finished gets an
        // event that starts signaled.
        boolean localIsCompleted = isCompleted;

        if (manualResetEvent == null) {
            WebClientAsyncResult client = this;
            Monitor.Enter(this);
            try {
                if (manualResetEvent == null) {
                    manualResetEvent = new ManualResetEvent(localIsCompleted);
                }
            } finally {
                Monitor.Exit(this);
            }
        }
        // Covers a Complete that ran after the snapshot but before the event was created; that
        // Complete found no event to set, so it is set here.
        if (!localIsCompleted && isCompleted) {
            manualResetEvent.Set();
        }
        return manualResetEvent;
    }

    public WaitHandle get_AsyncWaitHandle_IAsyncResult() {
        return get_AsyncWaitHandle();
    }

    public boolean get_CompletedSynchronously() {
        return completedSynchronously;
    }

    public boolean get_CompletedSynchronously_IAsyncResult() {
        return get_CompletedSynchronously();
    }

    public boolean get_IsCompleted() {
        return isCompleted;
    }

    public boolean get_IsCompleted_IAsyncResult() {
        return get_IsCompleted();
    }
}
