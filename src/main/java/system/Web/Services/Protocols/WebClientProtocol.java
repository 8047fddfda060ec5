/*
 * Sends web requests for protocol clients and drives the asynchronous send-and-read cycle.
 * BeginSend makes the request through GetWebRequest and starts either a request-stream step or a
 * response step. GetRequestStreamAsyncCallback serializes the body and starts the response step;
 * GetResponseAsyncCallback stores the response; ReadAsyncResponseStream and
 * ReadResponseAsyncCallback then fill a buffer until the body is read. All call state travels in a
 * WebClientAsyncResult, which EndSend unpacks into the caller's by-reference holders.
 * GetWebResponse(WebRequest) is the synchronous path, and one static ClientTypeCache is shared by
 * all instances.
 */
package system.Web.Services.Protocols;

import system.ArgumentNullException;
import system.AsyncCallback;
import system.ComponentModel.component;
import system.IAsyncResult;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.InvalidOperationException;
import system.Net.HttpWebRequest;
import system.Net.HttpWebResponse;
import system.Net.ICredentials;
import system.Net.WebException;
import system.Net.WebRequest;
import system.Net.WebResponse;
import system.NotSupportedException;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Text.Encoding;
import system.Threading.WaitHandle;
import system.Type;
import system.Uri;
import system.Web.Services.Res;
import system.exception;

import utils.ByrefPtr;

public class WebClientProtocol extends component {
    public static final String AN_iNET = "system.web.services";

    /**
     * Shared by every instance and keyed by Type or String; AddToCache and GetFromCache wrap it.
     */
    public static ClientTypeCache cache = new ClientTypeCache();
    public String connectionGroupName = "";
    public ICredentials credentials;
    public String url = "";
    public boolean preAuthenticate;
    public int timeout;
    public Encoding requestEncoding;
    /**
     * Built once on the first BeginSend and bound to a separate WebClientProtocol; they take
     * everything they need from the WebClientAsyncResult passed as state, not from that bound
     * instance.
     */
    private static AsyncCallback getRequestStreamAsyncCallback;
    private static AsyncCallback readResponseAsyncCallback;
    private static AsyncCallback getResponseAsyncCallback;
    /**
     * Set by GetWebRequest to the last request it created, for both sync and async sends.
     */
    private WebRequest pendingSyncRequest;
    private boolean isSoap;

    public WebClientProtocol() {
        // A timeout of -1 makes GetWebResponse(WebRequest) leave the request's own timeout
        // untouched.
        timeout = 100000;
    }

    public WebClientProtocol(TransparentProxy rp) {
        super(rp);
    }

    public WebClientProtocol(WebClientProtocol protocol) {
        credentials = protocol.credentials;
        url = protocol.url;
        timeout = protocol.timeout;
        connectionGroupName = protocol.connectionGroupName;
        requestEncoding = protocol.requestEncoding;
    }

    public void Abort() {
        get_PendingSyncRequest();
    }

    public static void AddToCache(Type type, Object o) {
        cache.Add(type, o);
    }

    public static void AddToCache(String p, String o) {
        cache.Add(p, o);
    }

    /**
     * Throws unless overridden; GetRequestStreamAsyncCallback calls it on the result's
     * ClientProtocol, and the exception then ends the call through Complete(e).
     */
    public void AsyncBufferedSerialize(WebRequest request, Stream requestStream, Object internalAsyncState) {
        throw new NotSupportedException();
    }

    public IAsyncResult BeginSend(Uri requestUri, Object internalAsyncState, AsyncCallback outerCallback, Object outerAsyncState, boolean callWriteAsyncRequest) {
        WebRequest request = null;
        WebClientAsyncResult clientResult = null;
        // Each callback is looked up by reflection as a method of this class taking one
        // IAsyncResult.
        if (readResponseAsyncCallback == null) {
            try {
                if (readResponseAsyncCallback == null) {
                    Class[] classes1 = new Class[1];
                    Class cls = classForName("system.IAsyncResult");
                    classes1[0] = cls;
                    Type.GetType("System.Web.Services.Protocols.WebClientProtocol,system.web.services", null);
                    MethodInfo requestStreamMethod = MethodInfo.GetMethodInfo(classForName("system.Web.Services.Protocols.WebClientProtocol"), "GetRequestStreamAsyncCallback", classes1);
                    WebClientProtocol target = new WebClientProtocol();
                    getRequestStreamAsyncCallback = new AsyncCallback(target, requestStreamMethod);
                    Class[] classes2 = new Class[1];
                    Class cls2 = classForName("system.IAsyncResult");
                    classes2[0] = cls2;
                    MethodInfo responseMethod = MethodInfo.GetMethodInfo(classForName("system.Web.Services.Protocols.WebClientProtocol"), "GetResponseAsyncCallback", classes2);
                    getResponseAsyncCallback = new AsyncCallback(target, responseMethod);
                    MethodInfo readResponseMethod = MethodInfo.GetMethodInfo(classForName("system.Web.Services.Protocols.WebClientProtocol"), "ReadResponseAsyncCallback", classes2);
                    readResponseAsyncCallback = new AsyncCallback(target, readResponseMethod);
                }
            } catch (Throwable t) {
                throw t;
            }

        }

            // GetWebRequest also records the request as pending and applies the connection group,
            // credentials and pre-authentication.
            request = GetWebRequest(requestUri);
            HttpWebRequest httpRequest = null;
            if (request instanceof HttpWebRequest){
                httpRequest = (HttpWebRequest)request;
            }
            // The result carries this protocol, so callbacks running on the shared target still
            // reach this instance's overrides, such as AsyncBufferedSerialize and GetWebResponse.
            clientResult = new WebClientAsyncResult(this, internalAsyncState, request, outerCallback, outerAsyncState, 0);
            // Hook for subclasses; it runs after the result exists and before any network step
            // starts.
            InitializeAsyncRequest(request, internalAsyncState);
            httpRequest.set_BoolSoapAction(isSoap);
            // With callWriteAsyncRequest the body is written first, and the response step follows
            // from GetRequestStreamAsyncCallback; otherwise the response is requested at once.
            // Either way this thread blocks until the first step's own handle is signaled.
            if (callWriteAsyncRequest) {
                IAsyncResult iaResult = httpRequest.BeginGetRequestStreamSoap(false, getRequestStreamAsyncCallback, clientResult);
                WaitHandle wh = iaResult.get_AsyncWaitHandle_IAsyncResult();
                wh.WaitOne();
            } else {
                IAsyncResult iaResult = httpRequest.BeginGetResponseSoap(false, getResponseAsyncCallback, clientResult);
                WaitHandle wh = iaResult.get_AsyncWaitHandle_IAsyncResult();
                wh.WaitOne();
            }
            // If the chain has not finished by now, the whole operation is marked as not completed
            // synchronously.
            if (!clientResult.get_IsCompleted()) {
                clientResult.CombineCompletedSynchronously(false);
            }
            return clientResult;
        }
    /**
     * The plain internalAsyncState and responseStream arguments are ignored: they are replaced
     * first from the holders and then from the result, and only the holders carry values back.
     */
    public WebResponse EndSend(IAsyncResult asyncResult, Object internalAsyncState, ByrefPtr internalStateRef, Stream responseStream, ByrefPtr responseStreamRef) {
        internalAsyncState = internalStateRef.obj;
        responseStream = (Stream)responseStreamRef.obj;
        WebClientAsyncResult result = null;
        WebResponse response = null;
        if (asyncResult == null) {
            throw new ArgumentNullException("WebNullAsyncResultInEnd");
        }
        result = (WebClientAsyncResult)asyncResult;
        result.EndSendCalled = true;
        // Returns the stored Response without blocking, so a call made before completion gets
        // whatever is there, possibly null; the body is ResponseBufferedStream, which Complete has
        // rewound to 0.
        response = result.WaitForResponse();
        internalAsyncState = result.InternalAsyncState;
        responseStream = result.ResponseBufferedStream;
        internalStateRef.obj = internalAsyncState;
        responseStreamRef.obj = responseStream;
        return response;
    }

    public boolean GetAsyncRequestBuffer(Object internalAsyncState, byte[][] buffer, int[] offset, int[] count) {
        throw new NotSupportedException();
    }

    public static Object GetFromCache(Type type) {
        return cache.get_Item(type);
    }

    public static Object GetFromCache(String p) {
        return cache.get_Item(p);
    }

    /**
     * Runs when the request stream is ready: it ends that step, lets the protocol serialize the
     * body into the stream, then starts the response step and waits on its handle. Any failure
     * ends the whole call through Complete(e).
     */
    public void GetRequestStreamAsyncCallback(IAsyncResult asyncResult) {
        WebClientAsyncResult wcaResult = (WebClientAsyncResult)asyncResult.get_AsyncState_IAsyncResult();
        wcaResult.CombineCompletedSynchronously(asyncResult.get_CompletedSynchronously_IAsyncResult());
        try{
        Stream stream = wcaResult.Request.EndGetRequestStream(asyncResult);
        Object internalState = wcaResult.InternalAsyncState;
        // The cast needs the internal state to be a SoapHttpClientProtocol.InvokeAsyncState; any
        // other type throws ClassCastException, which the second catch turns into Complete.
        SoapHttpClientProtocol.InvokeAsyncState invokeState = (SoapHttpClientProtocol.InvokeAsyncState)internalState;
        String methodName = invokeState.MethodName;
        wcaResult.ClientProtocol.AsyncBufferedSerialize(wcaResult.Request, stream, wcaResult.InternalAsyncState);

        HttpWebRequest httpReq = (HttpWebRequest)wcaResult.Request;
        IAsyncResult responseResult = httpReq.BeginGetResponseSoap(false,
                getResponseAsyncCallback, wcaResult);

        WaitHandle handle = responseResult.get_AsyncWaitHandle_IAsyncResult();
        handle.WaitOne();
        } catch (exception e) {
            wcaResult.Complete(e);
        } catch (Exception e) {
            e.printStackTrace();
            wcaResult.Complete(exception.GetException(e));
        }
    }

    /**
     * Runs when the response is available: it stores the response on the result and starts reading
     * the body.
     */
    public void GetResponseAsyncCallback(IAsyncResult asyncResult) {
        WebClientAsyncResult wcaResult = (WebClientAsyncResult)asyncResult.get_AsyncState_IAsyncResult();
        wcaResult.CombineCompletedSynchronously(asyncResult.get_CompletedSynchronously_IAsyncResult());
        try {
        wcaResult.Response = wcaResult.ClientProtocol.GetWebResponse(wcaResult.Request, asyncResult);
        }
        catch (exception e) {
        // A WebException that still carries a response leaves that response on the result, so its
        // body is read like a normal one; other errors complete the call.
        ProcessAsyncException(wcaResult, e);
        // A null Response here means ProcessAsyncException already completed the call with the
        // error, so reading must not start.
        if (wcaResult.Response == null) {
            return;
        }
        }
        catch (Exception e) {
        e.printStackTrace();
        wcaResult.Complete(exception.GetException(e));
        return;
        }
        ReadAsyncResponse(wcaResult);
    }

    public WebRequest GetWebRequest(Uri uri) {
        if (uri == null) {
            throw new InvalidOperationException(Res.GetString("WebMissingPath"));
        }
        // Recorded as pending before it is configured, so every request, sync or async, replaces
        // the previous one.
        WebRequest request = WebRequest.Create(uri);
        set_PendingSyncRequest(request);
        request.set_ConnectionGroupName(connectionGroupName);
        request.set_Credentials(get_Credentials());
        request.set_PreAuthenticate(get_PreAuthenticate());
        return request;
    }

    public WebResponse GetWebResponse(WebRequest request, IAsyncResult result) {
        // Ends the asynchronous get-response; the HttpWebResponse cast returns the same object, so
        // both branches give the same response.
        WebResponse wResponse = request.EndGetResponse(result);
        if (wResponse instanceof HttpWebResponse) {
            return (HttpWebResponse)wResponse;
        }
        return wResponse;
    }

    /**
     * Synchronous path: a WebException that carries a response returns that response instead of
     * failing, and one without a response is rethrown. Other exceptions are printed, and the
     * response obtained so far, possibly null, is returned.
     */
    public WebResponse GetWebResponse(WebRequest request) {
        WebResponse response = null;
        WebException exce = null;
        try {
            try {
                if (timeout != -1) {
                    request.set_Timeout(timeout);
                }
                response = request.GetResponse();
            } catch (WebException e) {
                exce = e;
                if (exce.get_Response() == null) {
                    throw exce;
                }
                response = exce.get_Response();
            }
            return response;
        } catch (WebException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public void InitializeAsyncRequest(WebRequest request, Object internalAsyncState) {
    }

    /**
     * Decides what an async failure means: a WebException with a response keeps that response so
     * its body can still be read. Otherwise the call is completed with the error, or, if it has
     * already completed, a new exception is thrown instead of completing it again.
     */
    private static void ProcessAsyncException(WebClientAsyncResult client, exception e) {
        WebException we = null;
        if(e instanceof WebException){
            we = (WebException)e;
        }
        if ((we != null) && (we.get_Response() != null)) {
            client.Response = we.get_Response();
        }
        else if (client.get_IsCompleted()) {
            throw new exception("ThereWasAnErrorDuringAsyncProcessing");
        }
        else {
            client.Complete(e);
        }
    }

    /**
     * Handles one finished read and returns true when the body is complete, calling Complete in
     * that case.
     */
    private static boolean ProcessAsyncResponseStreamResult(WebClientAsyncResult client, IAsyncResult asyncResult) {
        int bytesRead = client.ResponseStream.EndRead(asyncResult);
        long contentLength = client.Response.get_ContentLength();
        boolean done = false;
        // A read equal to the content length, or exactly 5 less, is taken as the whole body, and
        // the buffer is wrapped as it stands, replacing any earlier buffered stream. With length
        // 120, a read of 120 or 115 finishes at once.
        if ((contentLength > 0) && ((bytesRead == contentLength) || (bytesRead == contentLength-5))) {
            done = true;
            client.ResponseBufferedStream = new MemoryStream(client.Buffer);
        }
        else {
            // Otherwise a positive count is appended to the buffered stream, and a count of 0 or
            // less marks the end. On first use the stream is sized to the content length if it
            // fits an int, else to the buffer size; length -1 gives 2000.
            if (bytesRead > 0) {
                if (client.ResponseBufferedStream == null) {
                    int capacity = 0;
                    if (!isBufferLength(contentLength))
                        capacity = client.Buffer.length;
                    else
                        capacity = (int)contentLength;
                    client.ResponseBufferedStream = new MemoryStream(capacity);
                }
                String s ="";
                for (int i=0; i< client.Buffer.length; i++) {
                    char ch = (char)client.Buffer[i];
                    s = s.concat(String.valueOf(ch));
                }
                client.ResponseBufferedStream.Write_U0(client.Buffer,0, bytesRead);

            }
            else {
                done = true;
            }
        }
        if (done) {
            client.Complete();
        }
        return done;
    }

    /**
     * Opens the response stream and starts the read loop; exceptions from either are printed here.
     */
    private static void ReadAsyncResponse(WebClientAsyncResult client) {

        try{
        client.ResponseStream = client.Response.GetResponseStream();
        ReadAsyncResponseStream(client);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
    }

    /**
     * Read loop: sizes the buffer, starts a read that reports to readResponseAsyncCallback and
     * processes reads that finish synchronously inline. A read that goes asynchronous makes this
     * return, and the loop continues in ReadResponseAsyncCallback.
     */
    private static void ReadAsyncResponseStream(WebClientAsyncResult client) {

        byte[] buffer;
        IAsyncResult iaResult;
        do {
            buffer = client.Buffer;
            long contentLength = client.Response.get_ContentLength();
            // The buffer is the content length when that fits an int, else 2000 bytes: length -1
            // gives 2000, length 5000 gives 5000, and a later, larger length reallocates.
            if (buffer == null) {
                if (!isBufferLength(contentLength)) {
                    buffer = new byte[2000];
                    client.Buffer = new byte[2000];
                }
                else {
                    buffer = new byte[(int)contentLength];
                    client.Buffer = new byte[(int)contentLength];
                }
            }
            else if (isBufferLength(contentLength) && (contentLength > buffer.length)) {
                buffer = new byte[(int)contentLength];
                client.Buffer = new byte[(int)contentLength];
            }
            if (client.ResponseStream == null) {
                return;
            }
            iaResult = client.ResponseStream.BeginRead_U0(buffer,0, buffer.length, readResponseAsyncCallback, client);
            // The branches above allocate two separate arrays, so this makes client.Buffer the
            // array actually being read into.
            client.Buffer = buffer;
            // ReadResponseAsyncCallback ignores synchronous completions, so they must be processed
            // by this loop.
            if(!iaResult.get_CompletedSynchronously_IAsyncResult())
                return;
        }
        while(!ProcessAsyncResponseStreamResult(client, iaResult));
    }

    /**
     * True when the length is known, meaning non-negative, and small enough to size a byte array.
     */
    private static boolean isBufferLength(long contentLength) {
        return contentLength >= 0 && contentLength <= Integer.MAX_VALUE;
    }

    /**
     * Continues the loop for reads that finished asynchronously: it processes the bytes and, if
     * the body is not done, starts the next read. Library exceptions go through
     * ProcessAsyncException, and anything else is printed.
     */
    public void ReadResponseAsyncCallback(IAsyncResult asyncResult) {
        try{
        WebClientAsyncResult wcaResult = (WebClientAsyncResult)asyncResult.get_AsyncState_IAsyncResult();
        wcaResult.CombineCompletedSynchronously(asyncResult.get_CompletedSynchronously_IAsyncResult());
        if (asyncResult.get_CompletedSynchronously_IAsyncResult()) {
            return;
        }
        try {
            boolean handled = ProcessAsyncResponseStreamResult(wcaResult, asyncResult);
            if (!handled) {
                ReadAsyncResponseStream(wcaResult);
            }
        } catch (exception e) {
            ProcessAsyncException(wcaResult, e);
        }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These getters return an empty string for null, but GetWebRequest reads the
     * connectionGroupName field directly, so a null group reaches the request as null.
     */
    public String get_ConnectionGroupName() { return connectionGroupName == null ? "" : connectionGroupName; }
    public ICredentials get_Credentials() { return credentials; }
    public WebRequest get_PendingSyncRequest() { return pendingSyncRequest; }
    public boolean get_PreAuthenticate() { return preAuthenticate; }
    public Encoding get_RequestEncoding() { return requestEncoding; }
    public int get_Timeout() { return timeout; }
    public String get_Url() { return url == null ? "" : url; }
    public void set_ConnectionGroupName(String value) { connectionGroupName = value; }
    public void set_Credentials(ICredentials value) { credentials = value; }
    public void set_PendingSyncRequest(WebRequest value) { pendingSyncRequest = value; }
    public void set_PreAuthenticate(boolean value) { preAuthenticate = value; }
    public void set_RequestEncoding(Encoding value) { requestEncoding = value; }
    public void set_Timeout(int value) { timeout = value; }
    public void set_Url(String value) { url = value; }
    /**
     * Sets isSoap, which BeginSend passes to each HttpWebRequest through set_BoolSoapAction.
     */
    public void set_HttpOrSoap(boolean b) { isSoap = b;}

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the reflection
     * lookups in BeginSend need no try/catch of their own.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Translate this exception type to a NoClassDefFoundError
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
