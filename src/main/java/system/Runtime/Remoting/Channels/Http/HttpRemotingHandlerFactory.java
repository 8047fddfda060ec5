package system.Runtime.Remoting.Channels.Http;

import system.IO.file;
import system.Reflection.Assembly;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.RemotingConfiguration;
import system.Runtime.Remoting.RemotingException;
import system.Threading.Monitor;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.IHttpHandler;
import system.Web.IHttpHandlerFactory;
import system.activator;
import system.string;

/**
 * Each request gets a fresh handler from this factory; only the web services factory instance is
 * kept between requests.
 */
public class HttpRemotingHandlerFactory implements IHttpHandlerFactory {


    private Object _webServicesFactory;
    private static Type s_webServicesFactoryType;

    /**
     * Initializes a new instance of the
     * System.Runtime.Remoting.Channels.Http.HttpRemotingHandlerFactory
     * class.
     */
    public HttpRemotingHandlerFactory() {
        // This is a do nothing constructor.
    }

    /**
     * Returns the handler for a request: a plain GET for an existing file
     * without a query string goes to the web services factory, everything
     * else to a remoting handler.
     */
    public final IHttpHandler GetHandler(HttpContext context, String verb,
            String url, String filePath) {
        HttpRequest req = null;
        String reqstr = "";
        String reqHtml = "";
        boolean hasGet = false;
        boolean isExit = false;
        String abspath = null;
        req = context.get_Request();
        // Runs on every request, but only the first request sets the application name; later calls
        // return early.
        ConfigureAppName(req);
        // A non-null value sends the request to a remoting handler even when the file exists.
        reqstr = req.get_QueryString().get_Item(null);
        // The comparison ignores case, so "get" also counts as a GET.
        hasGet = string.Compare(req.get_HttpMethod(), "GET", true) == 0;
        isExit = file.Exists(req.get_PhysicalPath());
        // Only a GET, for an existing file, without this query value, goes to web services. POST,
        // a missing file or a query value all fall through to remoting.
        if (hasGet && isExit && reqstr == null)
            return this.get_WebServicesFactory().GetHandler_IHttpHandlerFactory(
                    context, verb, url, filePath);

        if (!isExit) {
            return new HttpRemotingHandler();
        }

        return new HttpRemotingHandler();
    }

    public final IHttpHandler GetHandler_IHttpHandlerFactory(HttpContext context,
            String verb, String url, String filePath) {
        return GetHandler(context, verb, url, filePath);
    }

    /**
     * Lazily creates the web services handler factory.
     */
    protected IHttpHandlerFactory get_WebServicesFactory() {
        // Fast path without the lock once the factory exists.
        if (_webServicesFactory != null) {
            return (IHttpHandlerFactory) _webServicesFactory;
        }
        Monitor.Enter(this);
        try {
            // Checked again under the lock, so concurrent first requests create only one factory.
            if (_webServicesFactory == null) {
                _webServicesFactory = activator
                        .CreateInstance(get_WebServicesFactoryType());
            }
            return (IHttpHandlerFactory) _webServicesFactory;
        } finally {
            Monitor.Exit(this);
        }
    }

    /**
     * Loads the web services handler factory type from System.Web.Services.
     */
    protected static Type get_WebServicesFactoryType() {
        Assembly ass = null;
        // Cached after the first load; later calls skip loading the assembly.
        if (s_webServicesFactoryType != null) {
            return s_webServicesFactoryType;
        }
        ass = Assembly
                .Load("System.Web.Services, Version=1.0.3300.0, Culture=neutral, PublicKeyToken= b03f5f7f11d50a3a");
        // A failed load is reported as a RemotingException naming the assembly.
        if (ass == null) {
            throw new RemotingException(string.Format(CoreChannel
                    .GetResourceString("Remoting_AssemblyLoadFailed"),
                    "System.Web.Services"));
        }
        s_webServicesFactoryType = ass
                .GetType("System.Web.Services.Protocols.WebServiceHandlerFactory");
        return s_webServicesFactoryType;
    }

    /**
     * This method sets the ApplicationName for the remoting transport. If no
     * ApplicationName has been set yet, the application path of the request
     * is used.
     * 
     * @param httpRequest
     *            HTTP request object
     */
    protected void ConfigureAppName(HttpRequest httpRequest) {
        // if ApplicationName has not been initialized, initialize it with the
        // ApplicationPath
        if (RemotingConfiguration.get_ApplicationName() != null)
            return;
        // use application path
        RemotingConfiguration.set_ApplicationName(httpRequest
                .get_ApplicationPath());
    }

    /**
     * Releases the handler through the web services factory, if one exists.
     */
    public final void ReleaseHandler(IHttpHandler handler) {
        // Nothing to release if no GET has ever created the web services factory.
        if (_webServicesFactory == null)
            return;
        ((IHttpHandlerFactory) _webServicesFactory).ReleaseHandler_IHttpHandlerFactory(handler);
        // Clearing the field makes the next routed GET create a new factory through
        // get_WebServicesFactory.
        _webServicesFactory = null;
    }

    public final void ReleaseHandler_IHttpHandlerFactory(IHttpHandler handler) {
        ReleaseHandler(handler);
    }

    //Constants
    //Namespace for remoting apis
    public static final String AN_iNET = "system.runtime.remoting";

}
