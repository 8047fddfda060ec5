/*
 * Combines a client-side TcpClientChannel and an optional server-side TcpServerChannel behind one
 * channel object, forwarding sink creation to the client and listening calls to the server. Every
 * constructor creates the client channel; the server channel exists only when a port is given,
 * either through the int constructor or through a "port" entry in the properties dictionary.
 * Receiver methods check for a missing server channel and then return null or do nothing, so a
 * client-only channel still answers them. The _IChannel, _IChannelSender and _IChannelReceiver
 * variants delegate to their plain counterparts.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.ArgumentException;
import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.Convert;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.IChannel;
import system.Runtime.Remoting.Channels.IChannelReceiver;
import system.Runtime.Remoting.Channels.IChannelSender;
import system.Runtime.Remoting.Channels.IClientChannelSinkProvider;
import system.Runtime.Remoting.Channels.IServerChannelSinkProvider;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

public class TcpChannel extends Objectpeer implements IChannelReceiver, IChannelSender, IChannel
{
    public static final String AN_iNET="system.runtime.remoting";
	

	private TcpClientChannel _clientChannel = null;
    private TcpServerChannel _serverChannel = null;
	
    /**
     * Defaults used unless the properties dictionary supplies "priority" or "name".
     */
    private int _channelPriority = 1;
    private String _channelName = "tcp";
	
    public TcpChannel()
    {
        _clientChannel = new TcpClientChannel();
    }

    public TcpChannel(int port)
    {
    	this();
    	_serverChannel = new TcpServerChannel(port);
    }

    public TcpChannel(IDictionary properties)
        	
    {
    	this(properties,null,null);
    }

    /**
     * Each recognised key is either applied here (name, priority) or copied into pros for the
     * server channel; a null or unrecognised key throws ArgumentException naming the key, so a
     * misspelt option fails construction.
     */
    public TcpChannel(IDictionary properties,
                     IClientChannelSinkProvider clientSinkProvider,
                     IServerChannelSinkProvider serverSinkProvider)
    {    	
    	hashtable prop=null;
    	hashtable pros=null;
    	
    	boolean hasPort=false;
    	
    	DictionaryEntry dictionEntry=new DictionaryEntry();
    	IDictionaryEnumerator dictionEnum= null;
    	String keyStr="";
    	
    	prop=new hashtable();
    	pros=new hashtable();
    	
    	if (properties != null)
    	{
    		dictionEnum = properties.GetEnumerator_IDictionary();			
    		
    		while (dictionEnum.MoveNext_IEnumerator())
    		{
				dictionEntry = (DictionaryEntry)((DictionaryEntry)sysinfo.unbox("System.Collections.DictionaryEntry", dictionEnum.get_Current_IEnumerator())).MemberwiseClone();
				
				if((keyStr=(String)dictionEntry.get_Key())==null)
				{
					throw new ArgumentException(string.Format(CoreChannel.GetResourceString("Remoting_Channels_BadCtorArgs"),dictionEntry.get_Key()));
				}
				
				keyStr=string.IsInterned(keyStr);
				
				if(keyStr.equals("name"))
					_channelName=(String)dictionEntry.get_Value();
				else if(keyStr.equals("priority"))
					_channelPriority=Convert.ToInt32(dictionEntry.get_Value());
				else if(keyStr.equals("bindTo"))
					pros.set_Item("bindTo",dictionEntry.get_Value());
				else if(keyStr.equals("machineName"))
					pros.set_Item("machineName",dictionEntry.get_Value());
				else if(keyStr.equals("port"))
				{
					// Only this key switches on creation of the server channel below.
					hasPort=true;
					pros.set_Item("port",dictionEntry.get_Value());
				}
				else if(keyStr.equals("rejectRemoteRequests"))
					pros.set_Item("rejectRemoteRequests",dictionEntry.get_Value());
				else if(keyStr.equals("suppressChannelData"))
					pros.set_Item("suppressChannelData",dictionEntry.get_Value());
				else if(keyStr.equals("useIpAddress"))
					pros.set_Item("useIpAddress",dictionEntry.get_Value());
				else
					throw new ArgumentException(string.Format(CoreChannel.GetResourceString("Remoting_Channels_BadCtorArgs"),dictionEntry.get_Key()));    				
    		}
    	}
    	
    	_clientChannel = new TcpClientChannel(prop,clientSinkProvider);
    	// Without a port entry the channel stays client-only, and settings such as bindTo
    	// collected in pros go unused.
    	if(hasPort==false) return;
    	
    	_serverChannel = new TcpServerChannel(pros,serverSinkProvider);
    } 	
    
    public final int get_ChannelPriority()
	{
		return _channelPriority;
	}
	/**
	 * @see IChannel#get_ChannelPriority_IChannel()
	 */
	public final int get_ChannelPriority_IChannel()
	{
		return get_ChannelPriority();
	}

	/**
	 * @see IChannel#get_ChannelName()
	 */
	public final String get_ChannelName()
	{
		return _channelName;
	}
	/**
	 * @see IChannel#get_ChannelName_IChannel()
	 */
	public final String get_ChannelName_IChannel()
	{
		return get_ChannelName();
	}
	/**
	 * @see IChannel#Parse(String,String, ByrefPtr)
	 */
	public final String Parse(String url, String objectURI, ByrefPtr objectURIRef)
	{		
		objectURI=(String)objectURIRef.obj;
		ByrefPtr objectURIPtr=new ByrefPtr(objectURI);
		objectURIRef.obj=objectURI;
		
		String retStr=   TcpChannelHelper.ParseURL(url, objectURI, objectURIPtr);
		
		objectURI=(String)objectURIPtr.obj;
		objectURIRef.obj=objectURI;
		
		return retStr;
	}

	/**
	 * Same as Parse under a second name.
	 */
	public final String Pars(String url, String objectURI, ByrefPtr objectURIRef)
	{
		return Parse( url, objectURI, objectURIRef);
	}
	/**
	 * @see IChannel#Parse_IChannel(String,String, ByrefPtr)
	 */
	
	public final String Parse_IChannel(String url, String objectURI, ByrefPtr objectURIRef)
	{
		return Parse( url, objectURI, objectURIRef);
	}
	/**
	 * @see IChannelSender#CreateMessageSink(String,Object ,String, ByrefPtr)
	 */
	public final IMessageSink CreateMessageSink(String url, Object remoteChannelData, String objectURI, ByrefPtr objectURIRef)
	{
		objectURI=(String)objectURIRef.obj;
		ByrefPtr objectURIPtr=new ByrefPtr(objectURI);
		objectURIRef.obj=objectURI;
		
		IMessageSink ImsgSink=_clientChannel.CreateMessageSink_IChannelSender(url, remoteChannelData, objectURI, objectURIPtr);
		
		objectURI=(String)objectURIPtr.obj;
		objectURIRef.obj=objectURI;
		
		return ImsgSink;
	}

	/**
	 * @see IChannelSender#CreateMessageSink_IChannelSender(String,Object ,String, ByrefPtr)
	 */
	public final IMessageSink CreateMessageSink_IChannelSender(String url, Object remoteChannelData, String objectURI, ByrefPtr objectURIRef)
	{
		return CreateMessageSink( url, remoteChannelData, objectURI, objectURIRef);
	}
	/**
	 * @see IChannelReceiver#get_ChannelData()
	 */
	
	public final Object get_ChannelData()
	{
		// A client-only channel has no channel data to publish.
		if (_serverChannel == null)
			return null;
		else
			return _serverChannel.get_ChannelData();
	}
	/**
	 * @see IChannelReceiver#get_ChannelData_IChannelReceiver()
	 */
	
	public final Object get_ChannelData_IChannelReceiver()
	{
		return get_ChannelData(); 
	}
	/**
	 * @see IChannelReceiver#GetUrlsForUri(String)
	 */

	
	public final String[] GetUrlsForUri(String objectURI)
	{
		// Without a server channel there are no URLs to report, so the caller gets null rather
		// than an empty array.
		if (_serverChannel == null)
			return null;
		else
			return _serverChannel.GetUrlsForUri(objectURI);
	}
	/**
	 * @see IChannelReceiver#GetUrlsForUri_IChannelReceiver(String)
	 */
	public final String[] GetUrlsForUri_IChannelReceiver(String objectURI)
	{
		return GetUrlsForUri(objectURI); 
	}

	
	/**
	 * @see IChannelReceiver#StartListening(Object)
	 */
	public final void StartListening(Object data)
	{
		// Listening calls are silently ignored on a client-only channel.
		if (_serverChannel == null)
			return;
		else
			_serverChannel.StartListening(data);
	}
	/**
	 * @see IChannelReceiver#StartListening_IChannelReceiver(Object)
	 */
	
	public final void StartListening_IChannelReceiver(Object data)
	{
		 StartListening(data); 
	}

	/**
	 * @see IChannelReceiver#StopListening(Object)
	 */
	public final void StopListening(Object data)
	{
		if (_serverChannel == null)
			return;
		else
			_serverChannel.StopListening(data);
	}
	/**
	 * @see IChannelReceiver#StopListening_IChannelReceiver(Object)
	 */
	public final void StopListening_IChannelReceiver(Object data)
	{
		 StopListening(data); 
	}
}
