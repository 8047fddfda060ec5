/*
 * Serves each web request for remoting by lazily building one shared transport sink and handing
 * the request to it. The static fields are shared by every instance. The first request, under a
 * lock and with a second check of bLoadedConfiguration, loads the configuration file from the
 * application's physical path and finds or registers a listening HTTP channel. It then publishes
 * the application URL and stores a HttpHandlerTransportSink wrapping that channel's sink chain.
 * Later requests go straight to that sink, and failures are answered as a plain-text 500 response
 * by ReturnExceptionViaXSP.
 */
package system.Runtime.Remoting.Channels.Http;

import system.IO.Stream;
import system.IO.file;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.ChannelDataStore;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.IChannel;
import system.Runtime.Remoting.Channels.IChannelReceiver;
import system.Runtime.Remoting.Channels.IChannelReceiverHook;
import system.Runtime.Remoting.Channels.IisHelper;
import system.Runtime.Remoting.RemotingConfiguration;
import system.Text.Encoding;
import system.Threading.Monitor;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.IHttpHandler;
import system.exception;
import system.string;

/// <summary>
/// 用于 IIS 集成的 HTTP 处理程序，保存全局状态
/// </summary>
public class  HttpRemotingHandler extends Objectpeer  implements IHttpHandler
{
    /**
     * File name appended to the application's physical path to locate the configuration; the same
     * String object also serves as the lock for initialization.
     */
    public static String ApplicationConfigurationFile = "web.config";
    /**
     * Becomes true only after a setup run finishes without returning early; until then each
     * request enters the initialization block again.
     */
    public static boolean bLoadedConfiguration = false;
    public static HttpHandlerTransportSink s_transportSink = null;
    /**
     * Once a setup step fails this holds the wrapped error, and a later request that reaches the
     * dispatch step is answered with it instead of being handled.
     */
    public static exception s_fatalException = null;
    public static final String AN_iNET = "system.runtime.remoting";
    
    /// <summary>
    /// 默认的构造函数,不运行代码。
    /// </summary>
    public HttpRemotingHandler()
    {
    }

    /**
     * Both arguments are ignored; the instance carries no state of its own.
     */
    public HttpRemotingHandler(Type type, Object srvID)
    {
	
    }

    /// <summary>
    /// IHttpHandler
    /// </summary>
    /// <param name="context">HttpContext</param>
    /// <returns></returns>
    public final void ProcessRequest(HttpContext context)
    {
        InternalProcessRequest(context);
    }

    public final void ProcessRequest_IHttpHandler(HttpContext context)
    {
        ProcessRequest(context);
    }
    
    /// <summary>
    /// InternalProcessRequest
    /// </summary>
    /// <param name="context">HttpContext</param>
    protected void InternalProcessRequest(HttpContext context)
    {
        HttpRequest req = null;
        String webconfigFile = "";
        String uri = "";
        String webconfig = "";
        exception configexc = null;
        exception fexc = null;
        exception lexc = null;
        IChannelReceiverHook wantstolistenChan = null;
        IChannelReceiverHook crhChan = null;
        IChannel[] registeredChan = null;
        IChannel rChan = null;
        HttpChannel chan = null;
        int port = 0;
        ChannelDataStore chanData = null;
        
        try
        {
            req = context.get_Request();
            
            // Checked both before and after taking the lock, so the common path skips locking
            // while two concurrent first requests still initialize only once.
            if (bLoadedConfiguration == false)
            {
                webconfig = ApplicationConfigurationFile;                   
                Monitor.Enter(ApplicationConfigurationFile);
                try
                {
                    if (bLoadedConfiguration == false)
                    {
                        IisHelper.Initialize();
                        // An application name that is already configured is kept. Only when none
                        // is set does the request's application path become the name that
                        // HandleRequest later strips from URLs.
                        if (RemotingConfiguration.get_ApplicationName() == null)
                        {
                            RemotingConfiguration.set_ApplicationName(
                            req.get_ApplicationPath());
                        }
    
                        webconfigFile = String.valueOf(String.valueOf(req.get_PhysicalApplicationPath()))+String.valueOf(String.valueOf(webconfig));
                        
                        // A missing file is not an error; setup goes on with whatever channels are
                        // already registered.
                        if (file.Exists(webconfigFile))
                        {
                            try
                            {
                                RemotingConfiguration.Configure(webconfigFile);
                            }
                            catch (Exception ex)
                            {
                            	Exception wrapped = new exception(ex);
                                configexc = (exception)wrapped;
                                s_fatalException = configexc;
                                
                                ReturnExceptionViaXSP(context, configexc);
                                return;
                            }
                        }

                        try
                        {
                            //找出通道
                            //遍历通道找出有支持有效的通道
                            wantstolistenChan = null;
                            registeredChan = ChannelServices.get_RegisteredChannels();
                            // Takes the first registered channel that is a receiver hook, has the
                            // scheme http (compared ignoring case) and wants to listen. If none
                            // matches, a new HttpChannel is created and registered in its place.
                            for (int i = 0; i < registeredChan.length; i++)
                            {
                                rChan = registeredChan[i];
                                crhChan = rChan instanceof IChannelReceiverHook?(IChannelReceiverHook)rChan:null;
                                if ((crhChan != null) && 
                                	(string.Compare(crhChan.get_ChannelScheme_IChannelReceiverHook(), 
                                	"http",true) == 0) && crhChan.get_WantsToListen_IChannelReceiverHook())
                                {
                                    wantstolistenChan = crhChan;
                                    break;
                                }
                            }
        
                            if (wantstolistenChan == null)
                            {
                                chan = new HttpChannel() ; 
                                ChannelServices.RegisterChannel(chan);
                                wantstolistenChan = chan;
                            }

                            String chanName = null;
                            // 根据是否要求 SSL 选择协议
                            if (IisHelper.get_IsSslRequired())
                            {
                                chanName = "https";
                            } 
                            else
                            {
                                chanName = "http";
                            }
                            uri = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(chanName)))
                            .append("://").append(CoreChannel.GetMachineIp())));

                            port = context.get_Request().get_Url().get_Port();
                            
                            uri = String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(uri)))
                            .append(":").append(new Int32(port)).append("/")
                            .append(RemotingConfiguration.get_ApplicationName())));
                                                                               
                            wantstolistenChan.AddHookChannelUri_IChannelReceiverHook(uri);

                            // If the channel's data is a ChannelDataStore, its first channel URI
                            // replaces the one just built as the published application URL.
                            chanData = ((IChannelReceiver)wantstolistenChan).get_ChannelData_IChannelReceiver() instanceof ChannelDataStore?
 (ChannelDataStore)(((IChannelReceiver)wantstolistenChan).get_ChannelData_IChannelReceiver()):null;
                            if (chanData != null)
                            {
                                uri  = chanData.get_ChannelUris()[0];
                            }
                            IisHelper.set_ApplicationUrl(uri);                             

                            ChannelServices.UnregisterChannel(null);

                            // The stored sink wraps the chosen channel's sink chain, so every
                            // later request flows through that channel's sinks.
                            s_transportSink = new HttpHandlerTransportSink(wantstolistenChan.get_ChannelSinkChain_IChannelReceiverHook());
                        } 
                        catch (Exception ex)
                        {
                        	Exception wrapped = new exception(ex);
                            fexc = (exception)wrapped;
                            s_fatalException = fexc;
                            
                            ReturnExceptionViaXSP(context, fexc);
                            return;
                        }
                        bLoadedConfiguration = true;
                    }
                }
                finally
                {
                    // webconfig holds the same String reference as ApplicationConfigurationFile,
                    // so this Exit releases the monitor taken by Enter, even when a catch block
                    // returned early.
                    Monitor.Exit(webconfig);
                }
            }

            // s_transportSink is assigned just before the flag is set, so when no fatal error was
            // recorded it is non-null here.
            if (s_fatalException == null)
            {
                s_transportSink.HandleRequest(context);
            }
            else
            {
                ReturnExceptionViaXSP(context, s_fatalException);
            }                
        }
        catch (Exception ex)
        {
        	// Any other exception, from setup outside the inner catches or from handling the
        	// request, is wrapped and reported. Unlike setup failures it is not stored, so later
        	// requests are not affected.
        	Exception wrapped = new exception(ex);
            lexc = (exception)wrapped;
            ReturnExceptionViaXSP(context, lexc);
        }
    }



    /// <summary>
    /// 返回 boolean true/flase，表示 HTTP 处理程序是否可以再次使用
    /// </summary>
    /// <returns></returns>
    public final boolean get_IsReusable()
    {
       // Instances keep nothing per request in their own fields, so the host may reuse one
       // instance for many requests.
       return true;
    }  

    public final boolean get_IsReusable_IHttpHandler()
    {
        return get_IsReusable();
    }
    
    
    /// <summary>
    /// 当 ProcessRequest 期间出现异常时，它被路由到此函数。
    /// </summary>
    /// <param name="context">HttpContext</param>
    /// <param name="e">exception</param>
    protected void ReturnExceptionViaXSP(HttpContext context, exception e)
    {
        Stream opStream = null;
        byte[] b = null;
        int length = 0;


        opStream = context.get_Response().get_OutputStream();
        // The body is the ASCII bytes of the exception text. Content-Length is taken from that
        // same byte array, so it matches what is written, and Connection: close tells the client
        // not to reuse the connection.
        b = Encoding.get_ASCII().GetBytes(e.ToString());
        context.get_Response().set_StatusCode(500);
        context.get_Response().set_ContentType("text/plain") ; 
        length = b.length;
        context.get_Response().AppendHeader("Content-Length", Int32.ToString(length));
        context.get_Response().AppendHeader("Connection", "close");
 
        // The body is written only after the status and headers are set.
        opStream.Write_U0(b, 0, b.length);
    }

// ---------- public methods ------------------------------  
    
    public void destroy()
    {

    }
		
}  // class HttpRemotingHandler
