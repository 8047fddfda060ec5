package system.Runtime.Remoting.Channels.Http;

import system.AppDomain;
import system.ArgumentException;
import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.arrayList;
import system.Convert;
import system.Int32;
import system.Net.IPAddress;
import system.Net.IPEndPoint;
import system.Net.Sockets.LingerOption;
import system.Net.Sockets.SocketOptionLevel;
import system.Net.Sockets.SocketOptionName;
import system.Net.Sockets.TcpListener;
import system.Net.Sockets.socket;
import system.Net.Sockets.socketException;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Runtime.InteropServices.Marshal;
import system.Runtime.Remoting.Channels.BaseChannelWithProperties;
import system.Runtime.Remoting.Channels.BinaryServerFormatterSinkProvider;
import system.Runtime.Remoting.Channels.ChannelDataStore;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.IChannel;
import system.Runtime.Remoting.Channels.IChannelReceiver;
import system.Runtime.Remoting.Channels.IChannelReceiverHook;
import system.Runtime.Remoting.Channels.IServerChannelSink;
import system.Runtime.Remoting.Channels.IServerChannelSinkProvider;
import system.Runtime.Remoting.Channels.SoapServerFormatterSinkProvider;
import system.Runtime.Remoting.MetadataServices.SdlChannelSinkProvider;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Threading.AutoResetEvent;
import system.Threading.ThreadStart;
import system.Threading.WaitCallback;
import system.Threading.thread;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 * HTTP server channel. With a port of zero or above it listens on its own thread. Otherwise a host hooks
 * it by supplying the channel URI and dispatching requests into get_ChannelSinkChain.
 */
public class HttpServerChannel extends BaseChannelWithProperties implements
        IChannelReceiver, IChannel, IChannelReceiverHook {

    // private fields

    // Channel properties
    private int _channelPriority = 1;

    private String _channelName = "http";

    private String _machineName = null;

    /**
     * -1 means no port of its own. SetupChannel creates a listener for zero and above.
     */
    public int _port = -1;

    // Channel Data
    private ChannelDataStore _channelData = null;

    // Listener properties
    private String _forcedMachineName = null;

    private boolean _bUseIpAddress = true;

    private IPAddress _bindToAddr = IPAddress.Any;

    private boolean _bSuppressChannelData = false; // suppress the readable
                                                   // endpoint information

    // Server channel state
    private IServerChannelSinkProvider _sinkProvider = null;

    public HttpServerTransportSink _transportSink = null;

    private IServerChannelSink _sinkChain = null;

    private boolean _wantsToListen = true;

    private boolean _bHooked = false; // means URIs have been added to
                                      // channelData

    // Listening state
    private TcpListener _tcpListener;

    private thread _listenerThread;

    private boolean _bListening = false;

    private exception _startListeningException = null;

    /**
     * Set by Listen after it has tried to start the TCP listener, whether or not it succeeded.
     */
    private AutoResetEvent _waitForStartListening = new AutoResetEvent(false);

    public static final String AN_iNET = "system.runtime.remoting";

    // cached java.lang.Object class for the callback signature
    static Class objectClass;

    /**
     * Default constructor
     */
    public HttpServerChannel() {
        SetupMachineName();
        SetupChannel();
    }

    /**
     * Constructor
     * 
     * @param port
     *            Specifies a port to bind to. This can be used to create
     *            multiple channels on different ports.
     */
    public HttpServerChannel(int port) {
        _port = port;
        SetupMachineName();
        SetupChannel();
    }

    /**
     * Constructor
     * 
     * @param name
     *            The name of the channel
     * @param port
     *            The port to listen on
     */
    public HttpServerChannel(String name, int port) {
        _channelName = name;
        _port = port;
        SetupMachineName();
        SetupChannel();
    }

    /**
     * Constructor
     * 
     * @param name
     *            The name of the channel
     * @param port
     *            The port to listen on
     * @param sinkProvider
     *            Server sink provider to prepend to standard chain
     */
    public HttpServerChannel(String name, int port,
            IServerChannelSinkProvider sinkProvider) {
        _channelName = name;
        _port = port;
        _sinkProvider = sinkProvider;
        SetupMachineName();
        SetupChannel();
    }

    /**
     * Constructor
     * 
     * @param properties
     *            Datastructure with configuration properties
     */
    public HttpServerChannel(IDictionary properties) {
        this(properties, null);
    }

    /**
     * Constructor
     * 
     * @param properties
     *            Datastructure with configuration properties
     * @param sinkProvider
     *            Server sink provider to prepend to standard chain
     */
    public HttpServerChannel(IDictionary properties,
            IServerChannelSinkProvider sinkProvider) {
        DictionaryEntry chanPropKV = new DictionaryEntry();
        IDictionaryEnumerator chanpropEnum = null;
        String chanProp = "";

        if (properties != null) {
            chanpropEnum = properties.GetEnumerator_IDictionary();

            while (chanpropEnum.MoveNext_IEnumerator()) {
                chanPropKV = (DictionaryEntry) chanpropEnum.get_Current_IEnumerator();
                // A null key is rejected with the same error as an unknown key.
                if ((chanProp = (String) chanPropKV.get_Key()) == null)
                    throw new ArgumentException(string.Format(CoreChannel
                            .GetResourceString("Remoting_Channels_BadCtorArgs"),
                            chanPropKV.get_Key()));

                chanProp = string.IsInterned(chanProp);

                // Keys are matched case-sensitively, and any unrecognized key throws. A "listen"
                // value is overridden by SetupChannel when a positive port is given.
                if (chanProp.equals("name"))
                    _channelName = (String) chanPropKV.get_Value();
                else if (chanProp.equals("bindTo"))
                    _bindToAddr = IPAddress.Parse((String) chanPropKV
                            .get_Value());
                else if (chanProp.equals("listen"))
                    _wantsToListen = Convert.ToBoolean(chanPropKV.get_Value());
                else if (chanProp.equals("machineName"))
                    _forcedMachineName = (String) chanPropKV.get_Value();
                else if (chanProp.equals("port"))
                    _port = Convert.ToInt32(chanPropKV.get_Value());
                else if (chanProp.equals("priority"))
                    _channelPriority = Convert.ToInt32(chanPropKV.get_Value());
                else if (chanProp.equals("suppressChannelData"))
                    _bSuppressChannelData = Convert.ToBoolean(chanPropKV
                            .get_Value());
                else if (chanProp.equals("useIpAddress"))
                    _bUseIpAddress = Convert
                            .ToBoolean(chanPropKV.get_Value());
                else
                    throw new ArgumentException(
                            string.Format(CoreChannel
                                    .GetResourceString("Remoting_Channels_BadCtorArgs"),
                                    chanPropKV.get_Key()));
            }
        }

        _sinkProvider = sinkProvider;

        // Must run after the properties are read, since the machine name depends on machineName,
        // useIpAddress and bindTo.
        SetupMachineName();
        SetupChannel();
    }

    /**
     * Determines what machine name to use
     */
    public void SetupMachineName() {
        // Precedence: a forced name, then the host name when IP addresses are off, then the bound
        // address or the machine IP when bound to Any.
        if (_forcedMachineName != null) {
            _machineName = CoreChannel.DecodeMachineName(_forcedMachineName);
        } else if (!_bUseIpAddress) {
            _machineName = CoreChannel.GetMachineName();
        } else {
            if (Objectpeer.Equals(_bindToAddr, IPAddress.Any)) {
                _machineName = CoreChannel.GetMachineIp();
            } else {
                _machineName = _bindToAddr.ToString();
            }
        }
    }

    /**
     * Initializes the channel
     */
    public void SetupChannel() {
        String chanURI = "";
        ThreadStart THS = null;

        _channelData = new ChannelDataStore(null);

        // A self-listening channel publishes its URI up front and tells hosts not to hook it.
        if (_port > 0) {
            chanURI = GetChannelUri();
            _channelData.set_ChannelUris( new String[1]);
            _channelData.get_ChannelUris()[0] = chanURI;
            _wantsToListen = false;
        }

        if (_sinkProvider == null) {
            _sinkProvider = CreateDefaultServerProviderChain();
        }

        // Sink providers add their data to the same store that holds the channel URI.
        CoreChannel.CollectChannelDataFromServerSinkProviders(_channelData,
                _sinkProvider);

        _sinkChain = ChannelServices.CreateServerChannelSinkChain(_sinkProvider,
                this);
        _transportSink = new HttpServerTransportSink(_sinkChain);
        SinksWithProperties = _sinkChain;

        // With a negative port there is no listener; requests arrive only through a hook.
        if (_port < 0)
            return;

        _tcpListener = new TcpListener(_bindToAddr, _port);

        // Create thread for listening
        Class[] noArgs = new Class[0];
        // Listen is looked up by name, so renaming it breaks thread creation.
        THS = new ThreadStart(this, MethodInfo.GetMethodInfo(this.getClass(), "Listen",
                noArgs));
        _listenerThread = new thread(THS);

        //map thread id to app domain id
        RemotingServices.ThreadAndAppDomain.put(
                new Integer(_listenerThread.hashCode()),
                AppDomain.get_CurrentDomain());
        // Background thread, so the listener does not keep the process alive.
        _listenerThread.set_IsBackground(true);

        // Start the thread
        StartListening(null);
    }

    /**
     * Creates a default provider chain for the server
     * 
     * @return A Provider chain to bind to this channel
     */
    public IServerChannelSinkProvider CreateDefaultServerProviderChain() {
        IServerChannelSinkProvider chain = null;
        IServerChannelSinkProvider sink = null;

        // Provider order is Sdl, then SOAP formatter, then binary formatter.
        chain = new SdlChannelSinkProvider();
        sink = chain;

        sink.set_Next_IServerChannelSinkProvider(new SoapServerFormatterSinkProvider());

        sink = sink.get_Next_IServerChannelSinkProvider();
        sink.set_Next_IServerChannelSinkProvider(new BinaryServerFormatterSinkProvider());

        return chain;
    }

    //
    // IChannel Property implementations
    //

    /**
     * ChannelPriority property from IChannel
     */
    public final int get_ChannelPriority() {
        return _channelPriority;
    }

    public final int get_ChannelPriority_IChannel() {
        return get_ChannelPriority();
    }

    /**
     * ChannelName property from IChannel
     */
    public final String get_ChannelName() {
        return _channelName;
    }

    public final String get_ChannelName_IChannel() {
        return get_ChannelName();
    }

    /**
     * Parse method from IChannel
     */
    public final String Parse(String url, String objectURI, 
            ByrefPtr objectRef) {
        // The objectURI argument is ignored. The value is taken from objectRef.obj, and the parsed
        // object URI is written back through it.
        objectURI = (String) objectRef.obj;
        ByrefPtr tempRef = new ByrefPtr(objectURI);
        objectRef.obj = objectURI;

        String channelURI = HttpChannelHelper.ParseURL(url, objectURI, tempRef);
        objectURI = (String) tempRef.obj;
        objectRef.obj = objectURI;
        return channelURI;
    }

    public final String Parse_IChannel(String url, String objectURI,
            ByrefPtr objectRef) {
        return Parse(url, objectURI, objectRef);
    }

    //
    // IChannelReceiver Property implementations
    //

    /**
     * Gets the channel data
     * 
     * @return Channel data, or null when suppressed or when the channel is
     *         neither listening nor hooked
     */
    public final Object get_ChannelData() {
        if (_bSuppressChannelData) {
            return null;
        }
        // Channel data is published only once the channel listens itself or has been hooked.
        if ((!_bListening) && (!_bHooked)) {
            return null;
        }
        return _channelData;
    }

    public final Object get_ChannelData_IChannelReceiver() {
        return get_ChannelData();
    }

    /**
     * Gets a URI to which this channel is listening
     * 
     * @return Channel Uri
     */
    public String GetChannelUri() {
        if ((_channelData != null) && (_channelData.get_ChannelUris() != null)) {
            return _channelData.get_ChannelUris()[0];
        }

        return "http://" + _machineName + ":" + _port;
    }

    /**
     * Gets an array of URI's to which this channel is listening for a given
     * object URI
     * 
     * @param objectUri
     *            The object URI to be listened
     * @return Channel Uris
     */
    public String[] GetUrlsForUri(String objectUri) {
        String[] retVal = null;

        retVal = new String[1];

        if (!objectUri.startsWith("/")) {
            objectUri = "/" + objectUri;
        }

        retVal[0] = GetChannelUri() + objectUri;

        return retVal;
    }

    public String[] GetUrlsForUri_IChannelReceiver(String objectUri) {
        return GetUrlsForUri(objectUri);
    }

    /**
     * Actually starts to listen
     * 
     * @param data
     *            Unused but required for delegates
     */
    public final void StartListening(Object data) {
        exception listeningException = null;
        String channelUri = "";

        // Starts the thread only once; later calls while it is alive do nothing.
        if ((_port >= 0) && !_listenerThread.get_IsAlive()) {
            _listenerThread.Start();

            _waitForStartListening.WaitOne();

            // Rethrows the start failure on the caller's thread and clears it, so a later call
            // does not rethrow a stale error.
            if (_startListeningException != null) {
                listeningException = _startListeningException;
                _startListeningException = null;
                throw listeningException;
            }

            // Listen reads this flag to tell a stop from an accept error.
            _bListening = true;

            // With port 0 the operating system picks the port. The real port is read back and the
            // URI rebuilt with it.
            if (_port == 0) {
                _port = ((IPEndPoint) _tcpListener.get_LocalEndpoint()).get_Port();

                if (_channelData == null)
                    return;

                channelUri = GetChannelUri();
                _channelData.set_ChannelUris(new String[1]);
                _channelData.get_ChannelUris()[0] = channelUri;
            }
        }
    }

    public final void StartListening_IChannelReceiver(Object data) {
        StartListening(data);
    }

    /**
     * Actually stops the listening
     * 
     * @param data
     *            Unused but required for delegates
     */
    public final void StopListening(Object data) {
        if (_port <= 0)
            return;

        // Cleared before stopping the listener, so the accept failure that follows ends the Listen
        // loop.
        _bListening = false;

        if (_tcpListener == null)
            return;

        _tcpListener.Stop();
    }

    public final void StopListening_IChannelReceiver(Object data) {
        StopListening(data);
    }

    //
    // IChannelReceiverHook Property implementations
    //

    /**
     * ChannelScheme property from IChannelHook
     */
    public final String get_ChannelScheme() {
        return "http";
    }

    public final String get_ChannelScheme_IChannelReceiverHook() {
        return get_ChannelScheme();
    }

    /**
     * Gets whether the channel wants to listen on its own
     */
    public final boolean get_WantsToListen() {
        return _wantsToListen;
    }

    public final boolean get_WantsToListen_IChannelReceiverHook() {
        return get_WantsToListen();
    }

    public void set_WantsToListen(boolean value) {
        _wantsToListen = value;
    }

    /**
     * Gets the sink chain to dispatch to hooked requests
     */
    public final IServerChannelSink get_ChannelSinkChain() {
        return _sinkChain;
    }

    public final IServerChannelSink get_ChannelSinkChain_IChannelReceiverHook() {
        return get_ChannelSinkChain();
    }

    /**
     * Adds a channel URI to the list of channel URIs this hook wants to add to
     * its channels for the proxy to pick up
     * 
     * @param channelUri
     *            The channel uri to add
     */
    public final void AddHookChannelUri(String channelUri) {
        String[] beListenedChannelUri = null;

        // only one channel URI may be registered
        if (_channelData.get_ChannelUris() != null) {
            throw new RemotingException(CoreChannel
                    .GetResourceString("Remoting_Http_LimitListenerOfOne"));
        }

        // Same precedence as SetupMachineName, except that with IP addresses off the hook's
        // machine name is kept.
        if (_forcedMachineName != null) {
            channelUri = HttpChannelHelper.ReplaceMachineNameWithThisString(
                    channelUri, _forcedMachineName);
        } else if (_bUseIpAddress) {
            channelUri = HttpChannelHelper.ReplaceMachineNameWithThisString(
                    channelUri, CoreChannel.GetMachineIp());
        }

        beListenedChannelUri = new String[1];
        beListenedChannelUri[0] = channelUri;
        _channelData.set_ChannelUris(beListenedChannelUri);

        // From now on the host dispatches requests, and channel data becomes visible.
        _wantsToListen = false;
        _bHooked = true;
    }

    public final void AddHookChannelUri_IChannelReceiverHook(String channelUri) {
        AddHookChannelUri(channelUri);
    }

    /**
     * Listener thread body: accepts sockets and hands each one to the
     * transport sink until listening is stopped.
     */
    public void Listen() {
        boolean bOkToListen = false;
        exception listeningException = null;
        exception exc = null;
        socket acceptedSocket = null;
        LingerOption lingerOption = null;
        HttpServerSocketHandler SHandler = null;

        int errCode = 0;

        try {
            _tcpListener.Start();
            bOkToListen = true;
        } catch (Exception e) {
            exception Error = new exception(e);
            listeningException = Error;
            _startListeningException = listeningException;
        }

        // Must always run after the start attempt; otherwise StartListening waits forever.
        _waitForStartListening.Set();

        while (bOkToListen) {
            try {
                acceptedSocket = _tcpListener.AcceptSocket();

                // A null socket is reported with the last Win32 error code. The catch below then
                // ignores it while still listening.
                if (acceptedSocket == null) {
                    errCode = Marshal.GetLastWin32Error();
                    throw new RemotingException(
                            string
                                    .Format(
                                            CoreChannel
                                                    .GetResourceString("Remoting_Socket_Accept"),
                                            Int32.ToString(errCode)));
                }

                // TCP level (6), no-delay option (1)
                 acceptedSocket.SetSocketOption(
                 new SocketOptionLevel(6L),
                 new SocketOptionName(1L), 1);

                // Closing waits up to 3 seconds for unsent data.
                lingerOption = new LingerOption(true, 3);

                // socket level (65535), linger option (128)
                acceptedSocket
                        .SetSocketOption(
                                new SocketOptionLevel(65535L),
                                new SocketOptionName(
                                        128L),
                                lingerOption);

                // Parameter types of ServiceRequest(Object), which is looked up by name on the
                // transport sink.
                Class [] paramTypes = {
                        objectClass == null ? (objectClass = class$("java.lang.Object"))
                                : objectClass};
                
                SHandler = new HttpServerSocketHandler(acceptedSocket, CoreChannel.get_RequestQueue());
                SHandler
                        .set_DataArrivedCallback(
                                new WaitCallback( _transportSink,
                                        MethodInfo.GetMethodInfo(
                                                _transportSink.getClass(),
                                                "ServiceRequest", paramTypes)));
                
                // Reading continues asynchronously, so this thread goes straight back to
                // accepting.
                SHandler.BeginReadMessage();
            } catch (Exception e) {
                exception Error = new exception(e);
                exc = Error;

                // After StopListening, the error from the stopped listener ends the loop.
                if (!_bListening) {
                    bOkToListen = false;
                    continue;
                }

                socketException se = (exc instanceof socketException) ? (socketException) exc
                        : null;
                // errors while still listening are ignored
            }
            
        }
    }
    
    
    public Object get_Item(Object key){
        
        return null;
    }
    
    public void set_Item(Object key, Object value){
        
    }
    
    public ICollection get_Keys(){
        return new arrayList();
    }

    /**
     * Turns a missing class into NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
