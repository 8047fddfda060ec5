/*
 * Implements a TCP server channel that accepts incoming connections and hands each one to a chain
 * of server sinks. Each constructor fills in the same defaults, applies its arguments, then calls
 * SetupMachineName followed by SetupChannel. SetupChannel builds the channel data, the formatter
 * sink chain and the transport sink, then starts a background thread running Listen.
 * StartListening waits on an event until that thread reports whether the listener started. Listen
 * accepts sockets and wires each to the transport sink until StopListening clears the listening
 * flag and stops the listener.
 */
package system.Runtime.Remoting.Channels.Tcp;

import java.net.DatagramSocket;

import system.AppDomain;
import system.ArgumentException;
import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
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
import system.Runtime.Remoting.Channels.BinaryServerFormatterSinkProvider;
import system.Runtime.Remoting.Channels.ChannelDataStore;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.IChannel;
import system.Runtime.Remoting.Channels.IChannelReceiver;
import system.Runtime.Remoting.Channels.IServerChannelSink;
import system.Runtime.Remoting.Channels.IServerChannelSinkProvider;
import system.Runtime.Remoting.Channels.SoapServerFormatterSinkProvider;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Threading.AutoResetEvent;
import system.Threading.ThreadStart;
import system.Threading.WaitCallback;
import system.Threading.thread;
import system.exception;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

public class TcpServerChannel extends Objectpeer implements IChannelReceiver,IChannel {
	public static final String AN_iNET = "system.runtime.remoting";
	    // channels properties
	    private int _channelPriority;
	    private String _channelName;
	    private String _machineName;
	    /**
	     * Port rules: a negative value (default -1) means no listener is created; 0 means a free
	     * port is chosen; a positive value is used as given.
	     */
	    private int _port;
	    private ChannelDataStore _channelData;
	    /**
	     * When set via the "machineName" property, this takes precedence over every other way of
	     * choosing the advertised host in SetupMachineName.
	     */
	    private String _forcedMachineName;
	    private boolean _bUseIpAddress;
	    /**
	     * Local address the listener binds to; IPAddress.Any unless "bindTo" or
	     * "rejectRemoteRequests" changes it.
	     */
	    private IPAddress _bindToAddr;
	    private boolean _bSuppressChannelData;
	    private IServerChannelSinkProvider _sinkProvider;
	    // other data
	    private TcpServerTransportSink _transportSink;
	    private TcpListener _tcpListener;
	    private thread _listenerThread;
	    /**
	     * True only after the listener thread has started the TcpListener successfully;
	     * StopListening clears it, which makes Listen leave its accept loop.
	     */
	    private boolean _bListening;
	    /**
	     * Passes a start-up failure from the listener thread to StartListening, which rethrows it
	     * on the caller's thread.
	     */
	    private exception _startListeningException;
	    /**
	     * Handshake between StartListening and Listen: Listen sets it once its start attempt is
	     * over, success or not.
	     */
	    private AutoResetEvent _waitForStartListening;
	    /**
	     * Lazily cached Class for java.lang.Object, used to look up ServiceRequest(Object) by
	     * reflection.
	     */
	    static Class objectClass;
	    

	    /**
		 * <code>TcpServerChannel</code>.
		 * @param port
		 */
	    public TcpServerChannel(int port) {
	        _channelPriority  = 1;
	        _channelName  = "tcp";
	        _machineName  =  null;
	        _port  =  - 1;
	        _channelData  =  null;
	        _forcedMachineName  =  null;
	        _bUseIpAddress  = true ;
	        _bindToAddr  = IPAddress.Any;
	        _bSuppressChannelData  = false ;
	        _sinkProvider  =  null;
	        _transportSink  =  null;
	        _bListening  = false ;
	        _startListeningException  =  null;
	        _waitForStartListening  =  new AutoResetEvent(false );
	        // process param
	        _port  = port;
	        // fill other variables
	        SetupMachineName();
	        // SetupMachineName must run first because SetupChannel builds the channel URI from
	        // _machineName.
	        SetupChannel();
	    }

	 // TcpServerChannel

    /**
	 * TcpServerChannel(String,Int32)
	 * @param name
	 * @param port
	 */
	    public TcpServerChannel(String name, int port) {
	        _channelPriority  = 1;
	        _channelName  = "tcp";
	        _machineName  =  null;
	        _port  =  - 1;
	        _channelData  =  null;
	        _forcedMachineName  =  null;
	        _bUseIpAddress  = true ;
	        _bindToAddr  = IPAddress.Any;
	        _bSuppressChannelData  = false ;
	        _sinkProvider  =  null;
	        _transportSink  =  null;
	        _bListening  = false ;
	        _startListeningException  =  null;
	        _waitForStartListening  =  new AutoResetEvent(false );
	        // process param
	        _channelName  = name;
	        _port  = port;
	        // fill other variables
	        SetupMachineName();
	        SetupChannel();
	    }

	 // TcpServerChannel

    /**
	 * TcpServerChannel(String,Int32,IServerChannelSinkProvider)
	 * @param name
	 * @param port
	 * @param sinkProvider
	 */
	    public TcpServerChannel(String name, int port, IServerChannelSinkProvider sinkProvider) {
	        _channelPriority  = 1;
	        _channelName  = "tcp";
	        _machineName  =  null;
	        _port  =  - 1;
	        _channelData  =  null;
	        _forcedMachineName  =  null;
	        _bUseIpAddress  = true ;
	        _bindToAddr  = IPAddress.Any;
	        _bSuppressChannelData  = false ;
	        _sinkProvider  =  null;
	        _transportSink  =  null;
	        _bListening  = false ;
	        _startListeningException  =  null;
	        _waitForStartListening  =  new AutoResetEvent(false );
	        // process param
	        _channelName  = name;
	        _port  = port;
	        _sinkProvider  = sinkProvider;
	        // fill other variables
	        SetupMachineName();
	        SetupChannel();
	    }

	 // TcpServerChannel

    /**
	 * TcpServerChannel(IDictionary)
	 * @param properties
	 */
	    public TcpServerChannel(IDictionary properties) {
	    	this(properties, null);
	    }

	 // TcpServerChannel

    /**
	 * TcpServerChannel(IDictionary,IServerChannelSinkProvider)
	 * @param properties
	 * @param sinkProvider
	 */
	    public TcpServerChannel(IDictionary properties, IServerChannelSinkProvider sinkProvider) {
	        // Reads a property dictionary whose keys are matched case-sensitively; each recognised
	        // key overwrites the matching default, and an unknown key throws ArgumentException.
	        DictionaryEntry dEntry  =  new DictionaryEntry();
	        boolean rejectRemote  = false ;
	        IDictionaryEnumerator dEnum  =  null;
	        String keyStr = "";
	        // channels properties
	        _channelPriority  = 1;
	        _channelName  = "tcp";
	        _machineName  =  null;
	        _port  =  - 1;
	        _channelData  =  null;
	        _forcedMachineName  =  null;
	        _bUseIpAddress  = true ;
	        _bindToAddr  = IPAddress.Any;
	        _bSuppressChannelData  = false ;
	        _sinkProvider  =  null;
	        _transportSink  =  null;
	        _bListening  = false ;
	        _startListeningException  =  null;
	        _waitForStartListening  =  new AutoResetEvent(false );
	        // iterate thru dictionary
	        if (null != properties)
	        {
	        	do
	        	{
	        		// The do/while wrapper runs the enumeration only once: every branch either
	        		// continues the inner while loop or throws, and the break after it ends the
	        		// outer loop.
	        		dEnum = properties.GetEnumerator_IDictionary();
	                while (dEnum.MoveNext_IEnumerator())  {
	                    dEntry  = (DictionaryEntry ) ((DictionaryEntry )sysinfo.unbox("System.Collections.DictionaryEntry",dEnum.get_Current_IEnumerator())).MemberwiseClone();
	                    // Keys are cast to String, so a null key raises ArgumentException here,
	                    // while a non-string key fails on the cast itself.
	                    if ((keyStr = (String ) dEntry.get_Key())==null)
	                    {
	                        throw  new ArgumentException(string.Format(CoreChannel.GetResourceString("Remoting_Channels_BadCtorArgs"),dEntry.get_Key()));
	                    }
	               keyStr = string.IsInterned(keyStr);
	               if (keyStr.equals("name"))
	               {
	                   _channelName  = (String ) dEntry.get_Value();
	                   continue;
	               }
	               if (keyStr.equals("bindTo"))
	               {
	                   _bindToAddr  = IPAddress.Parse((String ) dEntry.get_Value());
	                   continue;
	               }
	               if (keyStr.equals("port"))
	               {
	                   _port  = Convert.ToInt32(dEntry.get_Value());
	                   continue;
	               }
	               if (keyStr.equals("priority"))
	               {
	                   _channelPriority  = Convert.ToInt32(dEntry.get_Value());
	                   continue;
	               }
	               if (keyStr.equals("machineName"))
	               {
	                   _forcedMachineName  = (String ) dEntry.get_Value();
	                   continue;
	               }
	               // The order of keys matters: rejectRemoteRequests=true binds to loopback, but a
	               // "bindTo" entry enumerated later replaces that address.
	               if (keyStr.equals("rejectRemoteRequests"))
	               {
	                   // if client is asking us to reject remote requests, then we will only
	                   // accept incoming connections on localhost
	                   rejectRemote  = Convert.ToBoolean(dEntry.get_Value());
	                   // A false value leaves the bind address unchanged rather than resetting it
	                   // to Any.
	                   if (!rejectRemote)
	                       continue;
	                   _bindToAddr  = IPAddress.Loopback;
	                   continue;
	               }
	               if (keyStr.equals("suppressChannelData"))
	               {
	                   _bSuppressChannelData  = Convert.ToBoolean(dEntry.get_Value());
	                   continue;
	               }
	               if (!keyStr.equals("useIpAddress"))
	               {
	                   throw  new ArgumentException(string.Format(CoreChannel.GetResourceString("Remoting_Channels_BadCtorArgs"),dEntry.get_Key()));
	               }
	               _bUseIpAddress  = Convert.ToBoolean(dEntry.get_Value());
	               continue;
	                	}
                       break;
	        	}while (true);
	        }
	        // process sink provider
	        _sinkProvider  = sinkProvider;
	        // fill other variables
	        SetupMachineName();
	        SetupChannel();
	    }

	 // TcpServerChannel

    /**
	 * SetupMachineName
	 */
	    public void SetupMachineName() {
	        if (_forcedMachineName != null)
	        {
	                _machineName  = CoreChannel.DecodeMachineName(_forcedMachineName);
	        }
	        else  if (!_bUseIpAddress)  {
	            _machineName  = CoreChannel.GetMachineName();
	        } else  if (Objectpeer.Equals (_bindToAddr, IPAddress.Any)) {
	            _machineName  = CoreChannel.GetMachineIp();
	        } else  {
	            _machineName  = _bindToAddr.ToString();
	        }
	    }

	 // SetupMachineName

    /**
	 * SetupChannel
	 */
	    public void SetupChannel() {
	        IServerChannelSink scSink = null;
	        ThreadStart threadstart   =null;
	        // setup channel data
	        if (_port == 0)
			{

				try {
					DatagramSocket ds = new DatagramSocket();
					_port = ds.getLocalPort();
					ds.close();
				} catch (java.lang.Exception e) {
					e.printStackTrace();
				}
			}
	        _channelData  =  new ChannelDataStore(null);

	        // Only a known positive port yields a URI here; a port still at 0 gets its URI in
	        // StartListening once the listener reports its real endpoint.
	        if (_port > 0) {
	            _channelData.set_ChannelUris( new String[1]);
	            _channelData.get_ChannelUris()[0] = GetChannelUri();
	        }
	        // collect data from the sink providers
	        if (_sinkProvider == null) {
	            _sinkProvider  = CreateDefaultServerProviderChain();
	        }
	        // Channel data is collected from the providers before the sink chain is built from
	        // those same providers.
	        CoreChannel.CollectChannelDataFromServerSinkProviders(_channelData, _sinkProvider);
	        // set up the sink chain, and the transport sink at the end of the chain
	        scSink  = ChannelServices.CreateServerChannelSinkChain(_sinkProvider , this );
	        _transportSink  =  new TcpServerTransportSink(scSink);
	        // if not listening to ports on this machine, then just return at this point
	        if (_port < 0) {
	            return;
	        }
	        // set up socket handling
	        _tcpListener  =  new TcpListener(_bindToAddr, _port);
		Class[] parameterTypes = new Class[]{};
		    // The listener thread calls Listen by reflection through a ThreadStart bound to this
		    // instance.
		    threadstart  =  new ThreadStart(this,MethodInfo.GetMethodInfo (getClass() , "Listen", parameterTypes));
	        _listenerThread  =  new thread(threadstart);
	        // Records the current AppDomain under the listener thread's hash code so the thread
	        // can be associated with this domain.
	        RemotingServices.ThreadAndAppDomain.put(new Integer(_listenerThread.hashCode()), AppDomain.get_CurrentDomain());
	        // A background thread, so an active listener does not by itself keep the process
	        // alive.
	        _listenerThread.set_IsBackground(true );
	        StartListening( null);
	    }

	 // SetupChannel

    /**
	 * CreateDefaultServerProviderChain
	 * @return a binary formatter provider followed by a SOAP formatter provider
	 */
	    public IServerChannelSinkProvider CreateDefaultServerProviderChain() {
	        // Builds a two-element provider list: BinaryServerFormatterSinkProvider at the head
	        // with SoapServerFormatterSinkProvider as its Next, and returns the head.
	        IServerChannelSinkProvider scsProvider =  null;
	        IServerChannelSinkProvider sProvider =  null;
	        scsProvider  =  new BinaryServerFormatterSinkProvider();
	        sProvider  = scsProvider;
		sProvider.set_Next_IServerChannelSinkProvider (new SoapServerFormatterSinkProvider());
	        return scsProvider;
	    }

	 // CreateDefaultServerProviderChain

    /**
	 * Get ChannelPriority as int
	 */
	    public final int get_ChannelPriority() {
	        return _channelPriority;
	    }

 // get_ChannelPriority

	    public final int get_ChannelPriority_IChannel() {
	    	        // Interface-specific accessors such as this one delegate to the plain getters
	    	        // so both names return the same value.
	    	        return get_ChannelPriority();
	    }
    /**
	 * get function ChannelName as :inherit property.
	 */
	    public final String get_ChannelName() {
	        return _channelName;
	    }

 // get_ChannelName

	    public final String get_ChannelName_IChannel() {
	    	        return get_ChannelName();
	    }
    /**
	 * Parse(String,String)
	 * @param url
	 * @param objectURI
	 */
	    public final String Parse(String url, String objectURI, ByrefPtr objectUriRef) {
		// The incoming objectURI argument is ignored; its value is taken from objectUriRef
		// instead.
		objectURI = (String) objectUriRef.obj;

		ByrefPtr objectUriTemp = new ByrefPtr(objectURI);
		objectUriRef.obj = objectURI;

		// TcpChannelHelper.ParseURL writes its object URI into the temporary holder, and that
		// value is copied back to objectUriRef so the caller sees it.
		String retStr = TcpChannelHelper.ParseURL(url, objectURI, objectUriTemp);

		objectURI = (String) objectUriTemp.obj;
		objectUriRef.obj = objectURI;

		return retStr;
	    }

	 // Parse

	    public final String  Parse_IChannel(String url, String objectURI, ByrefPtr objectUriRef) {
	    	        return Parse(url,objectURI, objectUriRef);
	    }
    /**
	 * get function ChannelData as : inherit property.
	 */
	    public final Object get_ChannelData() {
	        // Returns null while channel data is suppressed or the channel is not listening, so no
	        // URIs are published for a stopped channel.
	        if (_bSuppressChannelData || !_bListening) {
	            return null;
	        } else {
	            return _channelData;
	        }
	    }

 // get_ChannelData

	    public final Object get_ChannelData_IChannelReceiver() {
	    	return get_ChannelData();
	    }
    /**
	 * GetChannelUri
	 */
	    public String GetChannelUri() {
	        String channelUrl = String.valueOf(String.valueOf(new StringBuffer("tcp://").append( _machineName).append(":").append(_port)));
	        return channelUrl;
	    }

	 // GetChannelUri

    /**
	 * GetUrlsForUri(String)
	 * @param objectUri
	 */
	    public String[] GetUrlsForUri(String objectUri) {
		        String[] uris  =  null;
	        uris  =  new String[1];
	        if (!string.StartsWith(objectUri, "/")) {
	            objectUri  = string.Concat("/", objectUri);
	        }
	        uris[0] = string.Concat(GetChannelUri(), objectUri);
	        return uris;
	    }

	 // GetUrlsForUri

	    public String[] GetUrlsForUri_IChannelReceiver(String objectUri) {
	       return GetUrlsForUri(objectUri);
	    }

	    /**
	     * StartListening(Object)
	     * @param data
	     */
    	    public void StartListening(Object data) {
    	        exception exp  =  null;
    	        // Does nothing when no socket is configured or the listener thread is already
    	        // running, so repeated calls while listening have no effect.
    	        if (_port < 0 || _listenerThread.get_IsAlive()) {
    	            return;
    	        }
    	        _listenerThread.Start( );
    	        // Blocks until Listen signals, so by the time this returns the listener has either
    	        // started or failed.
    	        _waitForStartListening.WaitOne();
    	        if (_startListeningException != null) {
    	            exp  = _startListeningException;
    	            // The stored exception is cleared before being rethrown on the caller's
    	            // thread, so each start failure is thrown only once.
    	            _startListeningException  =  null;
    	            throw exp;
    	        }
    	        _bListening  = true;
    	        // With a fixed port the URI was already built in SetupChannel; only an ephemeral
    	        // port needs the actual bound port read back.
    	        if (_port != 0) {
    	            return;
    	        }
    	        // Reads the real port from the listener's local endpoint and rebuilds the single
    	        // channel URI with it.
    	        _port  = ((IPEndPoint ) _tcpListener.get_LocalEndpoint()).get_Port();
    	        if (_channelData == null) {
    	            return;
    	        }
    	        _channelData.set_ChannelUris( new String[1]);
    	        _channelData.get_ChannelUris()[0] = GetChannelUri();
    	    }

     // StartListening

	    public void StartListening_IChannelReceiver(Object data) {
	    	            StartListening(data);
	    }
    	    /**
    	     * StopListening(Object)
    	     * @param data
    	     */
    	    public final void StopListening(Object data) {
    	        // A channel without a positive port never listened, so there is nothing to stop
    	        // and _bListening is left unchanged.
    	        if (_port <= 0) {
    	            return;
    	        }
    	        // The flag is cleared before stopping the listener so the accept failure this
    	        // causes makes Listen exit instead of retrying.
    	        _bListening  = false;
    	        if (_tcpListener == null) {
    	            return;
    	        }
    	        _tcpListener.Stop();
    	    }

     // StopListening

	    public final void StopListening_IChannelReceiver(Object data) {
	    	            StopListening(data);
	    }
    	    /**
    	     * Listen
    	     */
    	    public void Listen() {
    	        // Body of the listener thread: starts the TcpListener, reports the result through
    	        // the event, then accepts connections until listening stops.
    	        boolean listenFlag  = false;
    	        exception exp  =  null;
    	        exception excep  =  null;
    	        socket sock  =  null;
    	        LingerOption lop  =  null;
    	        TcpServerSocketHandler tcpServerSHand  =  null;
    	        int getErr  = 0;
    	        listenFlag  = false;
    	        try {
    	            _tcpListener.Start();
    	            listenFlag  = true;
    	        } catch (Exception startError) {
    	            exception wrappedStartError = new exception(startError);
    	            exp  = wrappedStartError;
    	            // Stored before the event is set so StartListening sees the failure when it
    	            // wakes.
    	            _startListeningException  = exp;
    	        }
    	        // Set on both the success and failure paths; otherwise StartListening would wait
    	        // forever.
    	        _waitForStartListening.Set();
    	        if (!listenFlag) {
    	            return;
    	        }
    	        do {
    	            try {
    	                    sock  = _tcpListener.AcceptSocket();
    	                    // A null socket is turned into a RemotingException carrying the last
    	                    // native error code; the catch below handles it like any other accept
    	                    // error.
    	                    if (null == sock)
    	                    {
    	                    	getErr = Marshal.GetLastWin32Error();
                                throw new RemotingException(string.Format(CoreChannel.GetResourceString("Remoting_Socket_Accept"),
                                                          Int32.ToString(getErr)));
    	                    }
    	                    // TCP level (6): NoDelay (1)
    	                    sock.SetSocketOption(new SocketOptionLevel(6L), new SocketOptionName(1L), 1);
    	                    // Lingers up to 3 seconds on close so pending data can still be sent.
    	                    lop  = new LingerOption(true, 3);
    	                    // socket level (65535): Linger (128)
    	                    sock.SetSocketOption(new SocketOptionLevel(65535L), new SocketOptionName(128L), lop);

    	                    // Each accepted socket gets its own handler sharing the channel-wide
    	                    // request queue.
    	                    tcpServerSHand  =  new TcpServerSocketHandler (sock, CoreChannel.get_RequestQueue());

    	                    Class[] parameterTypes = new Class[]{(objectClass == null?(objectClass = classForName("java.lang.Object")):objectClass)};
    	                    Thread.currentThread();
    	                    // When data arrives, the handler calls the transport sink's
    	                    // ServiceRequest(Object), which is looked up by reflection for every
    	                    // connection.
    	                    tcpServerSHand.set_DataArrivedCallback( new WaitCallback
    	                            (_transportSink,MethodInfo.GetMethodInfo (_transportSink.getClass(),"ServiceRequest",parameterTypes)));
    	                    // Starts reading asynchronously, then the loop goes straight back to
    	                    // accept the next connection.
    	                    tcpServerSHand.BeginReadMessage();
    	                    continue;
    	                }
    	                catch (Exception acceptError)
    	                {
    	                        exception wrappedAcceptError = new exception(acceptError);
    	                        excep  = wrappedAcceptError;
    	                // While still listening, an accept or setup error only drops that
    	                // connection and the loop keeps accepting; once StopListening has cleared
    	                // the flag, the loop ends and the thread finishes.
    	                if (_bListening)
    	                {
    	                    socketException e  = excep instanceof socketException ? (socketException ) excep : null;
    	                    continue;
    	                }
    	                break;
    	            }

    	        }while (true);
    	        listenFlag  = false;
    	    }

	 // Listen

    		static Class classForName(String className) {
	        // Turns the checked ClassNotFoundException into NoClassDefFoundError so callers inside
	        // expressions need no try block.
	        try {
	            return Class.forName(className);
	        } catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        }
    	    }

}
