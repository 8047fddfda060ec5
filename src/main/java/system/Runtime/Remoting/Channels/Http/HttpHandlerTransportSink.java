/*
 * Bridges an incoming web request into the remoting server sink chain and writes the chain's
 * result back as the HTTP response. HandleRequest copies the verb, a request URI with any channel
 * part and application name stripped, every request header and the client address into transport
 * headers. It then pushes itself on a new sink stack and calls the next sink's ProcessMessage. The
 * returned processing result picks the HTTP code, and SendResponse copies the response headers,
 * sets the status and streams the body. Both message-processing paths throw NotSupportedException,
 * and the response-stream getter returns null.
 */
package system.Runtime.Remoting.Channels.Http;

import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IEnumerator;
import system.Collections.Specialized.NameValueCollection;
import system.Convert;
import system.IDisposable;
import system.IO.Stream;
import system.Int32;
import system.Net.IPAddress;
import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.BaseTransportHeaders;
import system.Runtime.Remoting.Channels.IChannelSinkBase;
import system.Runtime.Remoting.Channels.IServerChannelSink;
import system.Runtime.Remoting.Channels.IServerChannelSinkStack;
import system.Runtime.Remoting.Channels.IServerResponseChannelSinkStack;
import system.Runtime.Remoting.Channels.ITransportHeaders;
import system.Runtime.Remoting.Channels.ServerChannelSinkStack;
import system.Runtime.Remoting.Channels.ServerProcessing;
import system.Runtime.Remoting.Channels.StreamHelper;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.RemotingConfiguration;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.environment;
import system.exception;
import system.string;

import utils.ByrefPtr;

/// <summary>
/// HTTP 处理程序传输接收器， 实现 IServerChannelSink and IChannelSinkBase接口
/// </summary>
public class HttpHandlerTransportSink  extends Objectpeer implements IServerChannelSink, IChannelSinkBase
{           	
    public static final String AN_iNET = "system.runtime.remoting";

    /// <summary>
    /// _defaultChunkSize
    /// </summary>
    public static int _defaultChunkSize;
    
    /// <summary>
    /// _nextSink by IServerChannelSink;
    /// </summary>
    public IServerChannelSink _nextSink;
    
    /// <summary>
    /// HttpHandlerTransportSink 构造函数
    /// </summary>
    /// <param name="nextSink"></param>
    public HttpHandlerTransportSink(IServerChannelSink nextSink)
    {
        // The next sink is the start of the chain that every request is forwarded to;
        // HandleRequest calls it without a null check, so it must be set before any request
        // arrives.
        _nextSink = nextSink;
    }
    
    /// <summary>
    /// 处理请求传入
    /// </summary>
    /// <param name="context">HttpContext</param>
    /*
     从请求 URL 中删除应用程序名称，再将请求交给下一个接收器处理。
     */
    public void HandleRequest(HttpContext context)
    {
        HttpRequest req = null;
        HttpResponse res = null;
        BaseTransportHeaders reqhead = null;
        String rawurl = "";
        String chanuri = "";
        String url = "";
        String appName = "";
        String headK = "";
        String headV = "";
        NameValueCollection reqHeaders = null;
        String[] reqHeadersKeys = null;
        Stream reqStream = null;
        Stream resStream = null;   
        ServerChannelSinkStack sinkStack = null;
        IMessage msg = null;
        ITransportHeaders head = null;
        ServerProcessing serprocess = null;

        req = context.get_Request();
        res = context.get_Response();       
           
        reqhead = new BaseTransportHeaders();
        
        // Stores the HTTP method under the internal key __RequestVerb, where later sinks in the
        // chain can read it from the transport headers.
        reqhead.set_Item("__RequestVerb",req.get_HttpMethod());
        rawurl = req.get_RawUrl();
        /*
         * rawUrl 是 url 后边没有主机名和协议的那部分。即：
         * rawurl = ResourceName?QueryString
         */

        //解析 url，查找任何的通道定义。
        ByrefPtr urlRef = new ByrefPtr(url);
        // ParseURL returns the channel part of the URL and writes the remaining object path
        // through urlRef; a null result means no channel part was found, so the whole raw URL is
        // used as the object path.
        chanuri = HttpChannelHelper.ParseURL(rawurl, url, urlRef);
        url = (String)urlRef.obj; 
        if (chanuri == null)
        {
            url = rawurl;
        }

        appName = RemotingConfiguration.get_ApplicationName();
        // Assumes the URL begins with '/' followed by the application name: with application name
        // myApp and url /myApp/obj.rem, substring(6) leaves /obj.rem. A URL shorter than the name
        // plus one character makes substring throw.
        if ((appName != null) && string.get_Length(appName) > 0)
        {
            // 去掉请求中的应用名称。例如：“/applicationName/c/sdfadf/sdf”,就去掉应用名称
            url = url.substring(appName.length() + 1);
        }

        reqhead.set_RequestUri(url);

        reqHeaders = req.get_Headers();
        reqHeadersKeys = reqHeaders.get_AllKeys();
        // Copies every incoming header by name, so the chain sees them alongside the internal
        // __RequestVerb entry.
        for (int i = 0; i < reqHeadersKeys.length; i++) 
        {
            headK = reqHeadersKeys[i];
            headV = reqHeaders.get_Item(headK);
            reqhead.set_Item(headK, headV);
        }

        // The client address string from the request is parsed into an IPAddress and stored on the
        // headers for later sinks.
        reqhead.set_IPAddress(IPAddress.Parse(req.get_UserHostAddress()));
        reqStream = req.get_InputStream();
        
        // Set up the stack 
        sinkStack = new ServerChannelSinkStack();
        // Pushes this sink with null state, so it is the bottom entry of the stack that the chain
        // receives.
        sinkStack.Push(this, null);
        //dispatch 
        //将请求交给下一个接收器处理，并取回响应消息、响应头和响应流。
        ByrefPtr msgRef = new ByrefPtr(msg);
        ByrefPtr headRef = new ByrefPtr(head);
        ByrefPtr resStreamRef = new ByrefPtr(resStream);
        // Out parameters are emulated with ByrefPtr holders: the next sink writes the response
        // message, headers and stream into their obj fields, which are read back right after the
        // call. The plain msg, head and resStream arguments only pass the initial nulls.
        serprocess=_nextSink.ProcessMessage_IServerChannelSink(sinkStack, null, reqhead, reqStream, msg, msgRef,head, headRef,
				resStream, resStreamRef);
        msg = (IMessage)msgRef.obj;
        head = (ITransportHeaders)headRef.obj;
        resStream = (Stream)resStreamRef.obj;

        // Only results 0 and 1 produce a response here, as 200 and 202; any other processing
        // result leaves the response untouched by this method.
        switch ((int) serprocess.value__)
        {
            case 0: // Complete
                SendResponse(res, 200, head,resStream);     
                break;
            case 1: // Async
                SendResponse(res, 202, head,resStream);
                break;
            default:
            break; // do nothing
        }
    }

    /// <summary>
    ///  SendResponse 发送响应
    /// </summary>
    /// <param name="httpResponse">httpResponse</param>
    /// <param name="statusCode">statusCode</param>
    /// <param name="responseHeaders">responseHeaders</param>
    /// <param name="httpContentStream">httpContentStream</param>
    public void SendResponse(HttpResponse httpResponse, int statusCode, ITransportHeaders responseHeaders,Stream httpContentStream)
    {
        Exception streamError = null;
        String resSerHeader = "";
        String resHeadK = "";
        Object resHeaderServ = null;
        int streamlength = 0;
        DictionaryEntry reshead = new DictionaryEntry();
        Stream outputStream = null;
        IEnumerator resHeadersEnum = null;
        IDisposable dispose = null;

        if (responseHeaders != null)
        {
            resSerHeader = (String)(responseHeaders.get_Item_ITransportHeaders("Server"));

            // Both branches build the same Server value, a fixed string followed by the runtime
            // version, so any Server header set by the chain is replaced.
            if (resSerHeader != null)
            {
                resSerHeader = string.Concat("MS .NET Remoting, MS .NET CLR ",environment.get_Version().ToString());
            }
            else
            {
                resSerHeader = string.Concat("MS .NET Remoting, MS .NET CLR ", environment.get_Version().ToString());
            }  
             
            responseHeaders.set_Item_ITransportHeaders("Server", resSerHeader);

            resHeaderServ = responseHeaders.get_Item_ITransportHeaders("__HttpStatusCode");

            // A __HttpStatusCode entry set by the chain overrides the statusCode argument; for
            // example, a header value of 404 turns the 200 passed by HandleRequest into 404.
            if (resHeaderServ != null)
            {
                statusCode = Convert.ToInt32(resHeaderServ);
            }

            // set the content length
            if (httpContentStream != null)
            {
                // -1 marks an unknown length. If get_Length throws, the exception is caught, the
                // value stays -1 and no Content-Length header is added. A null content stream
                // instead gets Content-Length 0.
                streamlength = -1;

                try
                {                
                    if (httpContentStream != null)
                    streamlength = (int) httpContentStream.get_Length();
                }
                catch (Exception ex)
                {
                	Exception wrapped = new exception(ex);
                    streamError = wrapped;
                }

                if (streamlength != -1)
                    responseHeaders.set_Item_ITransportHeaders("Content-Length",new Int32(streamlength));
            }
            else
            {
                responseHeaders.set_Item_ITransportHeaders("Content-Length",new Int32(0));
            } // if writing entity
            
            

           
            //Use enumerator to get the headers.
            resHeadersEnum = responseHeaders.GetEnumerator_ITransportHeaders();
            try
            {
                // Copies each header to the HTTP response as a string, skipping keys that start
                // with __, such as __HttpStatusCode. Keys are cast to String, so a non-string key
                // would throw.
                while (resHeadersEnum.MoveNext_IEnumerator())
                {
                	reshead =(DictionaryEntry)resHeadersEnum.get_Current_IEnumerator();
                    resHeadK = (String)reshead.get_Key();
                    if (resHeadK.startsWith("__"))
                    {
                        continue;            
                    }

                    httpResponse.AppendHeader(resHeadK, Objectpeer.ToString(reshead.get_Value()));
                }
            }
            finally
            {	
            	// The enumerator is disposed in finally whether or not copying a header threw, and
            	// only if it implements IDisposable.
            	dispose = resHeadersEnum instanceof IDisposable?(IDisposable)resHeadersEnum:null;
                if (dispose != null)
                {
                	dispose.Dispose_IDisposable();
                }
            }
        }
        // The status is set even when responseHeaders is null; in that case no headers,
        // Content-Length included, are written.
        httpResponse.set_StatusCode(statusCode);
        outputStream = httpResponse.get_OutputStream();
         
        // Without a content stream the method returns right after setting the status, without
        // calling End.
        if (httpContentStream == null)
        {
            // 没有内容流时不写响应体
            return;                 
        } // if writing entity
        
        // Copies the whole body, closes the content stream and only then ends the response, so the
        // body is fully written before End(false).
        StreamHelper.CopyStream(httpContentStream, outputStream);
        httpContentStream.Close();
        httpResponse.End(false);
    }
    
    /// <summary>
    /// 实现 IServerChannelSink:处理请求消息。此接收器不支持该操作，抛出 NotSupportedException
    /// </summary>
    /// <param name="sinkStack">sinkStack</param>
    /// <param name="requestMsg">requestMsg</param>
    /// <param name="requestHeaders">requestHeaders</param>
    /// <param name="requestStream">requestStream</param>
    /// <param name="responseMsg">responseMsg</param>
    /// <param name="responseHeaders">responseHeaders</param>
    /// <param name="responseStream">responseStream</param>
    /// <returns></returns>
    public final ServerProcessing ProcessMessage(IServerChannelSinkStack sinkStack, IMessage requestMsg,
        ITransportHeaders requestHeaders, Stream requestStream, IMessage responseMsg, 
ByrefPtr responseMsgRef,
        ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, 
        Stream responseStream, ByrefPtr responseStreamRef)
    {
	// The ref holders are read only to follow the out-parameter pattern. The call always throws,
	// because requests enter this sink through HandleRequest rather than through the chain.
	responseMsg = (IMessage)responseMsgRef.obj;
	responseHeaders = (ITransportHeaders)responseHeadersRef.obj;
	responseStream = (Stream)responseStreamRef.obj;
    	throw new NotSupportedException();
    }

    /// <summary>
    /// 实现 IServerChannelSink:处理异步响应。此接收器不支持该操作，抛出 NotSupportedException
    /// </summary>
    /// <param name="sinkStack">sinkStack</param>
    /// <param name="state">state</param>
    /// <param name="msg">msg</param>
    /// <param name="headers">headers</param>
    /// <param name="stream">stream</param>
    public final void AsyncProcessResponse(IServerResponseChannelSinkStack sinkStack, Object state,
        IMessage msg, ITransportHeaders headers, Stream stream)
    {
        throw new NotSupportedException();
    }

    
    /// <summary>
    /// 实现 IServerChannelSink:返回响应流，此处总是返回 null。
    /// </summary>
    /// <param name="sinkStack">来自正在处理请求消息的传送链的 IServerResponseChannelSinkStack。</param>
    /// <param name="state">任意应用程序状态。</param>
    /// <param name="msg">将要序列化和传送的返回 IMessage。</param>
    /// <param name="headers">将随返回传送的 ITransportHeaders。</param>
    /// <returns>null</returns>
    public final Stream GetResponseStream(IServerResponseChannelSinkStack sinkStack, 
        Object state, IMessage msg, ITransportHeaders headers)
    {
        return null;
    }

    /**
     * The _IServerChannelSink and _IChannelSinkBase members are the interface entry points and
     * forward to the plain-named members, so the behaviour lives in one place.
     */
    public final ServerProcessing ProcessMessage_IServerChannelSink(IServerChannelSinkStack sinkStack, IMessage requestMsg, ITransportHeaders requestHeaders,
	Stream requestStream, IMessage responseMsg, ByrefPtr responseMsgRef,
	ITransportHeaders responseHeaders, ByrefPtr responseHeadersRef, 
Stream responseStream, ByrefPtr responseStreamRef)
    {
        return ProcessMessage(sinkStack, requestMsg, requestHeaders, requestStream, responseMsg, responseMsgRef, responseHeaders, responseHeadersRef, responseStream, responseStreamRef);
    }
    
    public final void AsyncProcessResponse_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, 
        Object state, IMessage msg, ITransportHeaders headers, Stream stream)
    {
        AsyncProcessResponse(sinkStack, state, msg, headers, stream);
    }

    public final Stream GetResponseStream_IServerChannelSink(IServerResponseChannelSinkStack sinkStack, 
        Object state, IMessage msg, ITransportHeaders headers)
    {
        return GetResponseStream(sinkStack, state, msg, headers);
    }
    
    /// <summary>
   /// 返回接收器属性（此处为 null）
   /// </summary>
    public final IDictionary get_Properties_IChannelSinkBase()
    {
        return get_Properties();
    }
    

//[implements IServerChannelSink]
    public final IServerChannelSink get_NextChannelSink()
    {
        return _nextSink;
    }

    public final IServerChannelSink get_NextChannelSink_IServerChannelSink()
    {
        return get_NextChannelSink();
    }
    public final IDictionary get_Properties()
    {
    	// No sink properties are exposed; callers get null, not an empty dictionary.
    	return null;
    }
} // class HttpHandlerTransportSink
