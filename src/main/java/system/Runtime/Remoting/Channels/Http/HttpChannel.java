/*
 * Combines an HTTP client channel and an HTTP server channel into one channel that both sends and
 * receives. The constructors build the two halves; the richest one first sorts a property
 * dictionary into a client table and a server table by key name. Sending work (CreateMessageSink)
 * goes to the client half, while listening, URL lookup, channel data and the sink chain go to the
 * server half. Property reads and writes check the client half first and fall back to the server
 * half. The key list joins both halves' keys and is cached on first use.
 */
package system.Runtime.Remoting.Channels.Http;

import java.util.HashMap;

import system.ArgumentException;
import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Convert;
import system.IDisposable;
import system.Runtime.Remoting.Channels.BaseChannelWithProperties;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.IChannel;
import system.Runtime.Remoting.Channels.IChannelReceiver;
import system.Runtime.Remoting.Channels.IChannelReceiverHook;
import system.Runtime.Remoting.Channels.IChannelSender;
import system.Runtime.Remoting.Channels.IClientChannelSinkProvider;
import system.Runtime.Remoting.Channels.IServerChannelSink;
import system.Runtime.Remoting.Channels.IServerChannelSinkProvider;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.string;

import utils.ByrefPtr;

public class HttpChannel extends BaseChannelWithProperties
		implements IChannelReceiverHook,
		IChannelReceiver,
		IChannel,
		IChannelSender {

	/**
	 * Both halves use their own defaults, and this channel keeps name "http" and priority 1.
	 */
	public HttpChannel() {
		_serverChannel = new HttpServerChannel();
		_clientChannel = new HttpClientChannel();
	}

	/**
	 * The port is given only to the server half; the client half gets no port setting.
	 */
	public HttpChannel(int port) {
		_clientChannel = new HttpClientChannel();
		_serverChannel = new HttpServerChannel(port);
	}

	public HttpChannel(IDictionary properties) {
		this(properties, null, null);
	}

	public HttpChannel(IDictionary properties,
			IClientChannelSinkProvider clientSinkProvider) {
		this(properties, clientSinkProvider, null);
	}

	public HttpChannel(IDictionary properties,
			IServerChannelSinkProvider serverSinkProvider) {
		this(properties, null, serverSinkProvider);
	}

	/**
	 * Recognised keys are copied unchanged into clientData or serverData, while "name" and
	 * "priority" are kept on this channel; keys matching no case are skipped without error. For
	 * example, {name="web", port=8080, proxyName="gw"} gives name "web", serverData {port=8080}
	 * and clientData {proxyName="gw"}. Either sink provider may be null, and a null properties
	 * dictionary leaves both tables empty.
	 */
	public HttpChannel(IDictionary properties,
			IClientChannelSinkProvider clientSinkProvider,
			IServerChannelSinkProvider serverSinkProvider) {

        hashtable clientData = null;
        hashtable serverData = null;

        try {

			HashMap<String, DictionaryEntry> KV = null;

			DictionaryEntry dicEntry = new DictionaryEntry();

			IDictionaryEnumerator chanProp = null;

			String propertyKeys = null;

			clientData = new hashtable();
			serverData = new hashtable();

			if (properties != null) {

				chanProp = properties.GetEnumerator_IDictionary();

				// Enumerator over properties

				while (chanProp.MoveNext_IEnumerator()) {

					// The current entry is cloned before its key and value are read, so the reads
					// below work on this copy rather than on the enumerator's current object.
					dicEntry = (DictionaryEntry) ((DictionaryEntry) chanProp
							.get_Current_IEnumerator()).MemberwiseClone();

					// A non-String key throws ClassCastException, and a null key throws
					// ArgumentException. Both reach the caller.
					if ((propertyKeys = (String) dicEntry.get_Key()) == null)
					{
						throw new ArgumentException(
								string.Format(
										CoreChannel.GetResourceString("Remoting_Channels_BadCtorArgs"),
										dicEntry.get_Key()));
					}

					// The switch compares by content, because a Java switch on String uses equals.
					propertyKeys = string.IsInterned(propertyKeys);

					switch (propertyKeys) {

					case "name":

						// The value must be a String, or the cast throws ClassCastException.
						_channelName = (String) dicEntry.get_Value();

						break;

					case "priority":

						// A String or a number that Convert.ToInt32 accepts.
						_channelPriority = Convert.ToInt32(dicEntry
								.get_Value());

						break;

					// Client properties
					case "clientConnectionLimit":

						// Client values are stored as given, with no type conversion here.
						clientData.set_Item("clientConnectionLimit", dicEntry
								.get_Value());

						break;
					case "proxyName":

						clientData.set_Item("proxyName", dicEntry.get_Value());

						break;
					case "proxyPort":

						clientData.set_Item("proxyPort", dicEntry.get_Value());

						break;
					case "useDefaultCredentials":

						clientData.set_Item("useDefaultCredentials", dicEntry
								.get_Value());

						break;

					// Server properties

					case "bindTo":

						// Server values are copied as given into serverData, which is handed to
						// HttpServerChannel after the loop.
						serverData.set_Item("bindTo", dicEntry.get_Value());

						break;
					case "listen":

						serverData.set_Item("listen", dicEntry.get_Value());

						break;
					case "machineName":

						serverData.set_Item("machineName", dicEntry.get_Value());

						break;
					case "port":

						serverData.set_Item("port", dicEntry.get_Value());

						break;
					case "suppressChannelData":

						serverData.set_Item("suppressChannelData", dicEntry
								.get_Value());

						break;
					case "useIpAddress":

						serverData.set_Item("useIpAddress", dicEntry.get_Value());

						break;

					}

				}

			}

		}

		catch (Exception e) {

			// A failure while reading properties reaches the caller, and no channel is built.
			throw e;

		}

		// Both channels are built once every property has been read.
		_serverChannel = new HttpServerChannel(serverData, serverSinkProvider);
		_clientChannel = new HttpClientChannel(clientData, clientSinkProvider);

	}

	final public int get_ChannelPriority() {
		return _channelPriority;
	}

	final public int get_ChannelPriority_IChannel() {
		return this.get_ChannelPriority();
	}

	public String get_ChannelScheme() {
		return "http";
	}

	public String get_ChannelScheme_IChannelReceiverHook() {
		return this.get_ChannelScheme();
	}

	public String get_ChannelName() {
		return _channelName;
	}

	public String get_ChannelName_IChannel() {
		return this.get_ChannelName();
	}

	final public Object get_ChannelData() {
		return _serverChannel.get_ChannelData();
	}

	final public Object get_ChannelData_IChannelReceiver() {
		return this.get_ChannelData();
	}

	/**
	 * A new AggregateDictionary is built on every call, with the client properties listed before
	 * the server properties.
	 */
	public IDictionary get_Properties() {
		arrayList _chanProp = new arrayList(2);
		_chanProp.Add(_clientChannel.get_Properties());
		_chanProp.Add(_serverChannel.get_Properties());
		return new AggregateDictionary(_chanProp);
	}

	/**
	 * A key known to both halves reads from the client half; a key known to neither gives null
	 * rather than an error.
	 */
	public Object get_Item(Object key) {
		if (true == _clientChannel.Contains(key))
			return _clientChannel.get_Item(key);
		else if (false == _serverChannel.Contains(key))
			return null;
		else
			return _serverChannel.get_Item(key);
	}

	/**
	 * Writes go to whichever half already holds the key, client first. A key that neither half
	 * contains is dropped silently, so this never adds new properties.
	 */
	public void set_Item(Object key, Object value) {
		if (true == _clientChannel.Contains(key))
			_clientChannel.set_Item(key, value);
		else if (false == _serverChannel.Contains(key))
			return;

		else
			_serverChannel.set_Item(key, value);
	}

	// IChannel and IChannelSender implementation

	public final String Parse(String url, String objectURI,
			ByrefPtr objectUriRef) {

		objectURI = (String) objectUriRef.obj;
		ByrefPtr objectUriTemp = new ByrefPtr(objectURI);
		objectUriRef.obj = objectURI;
		String uri = HttpChannelHelper.ParseURL(url, objectURI, objectUriTemp);
		objectURI = (String) objectUriTemp.obj;
		objectUriRef.obj = objectURI;
		return uri;

	}

	final public String Parse_IChannel(String url, String objectURI,
			ByrefPtr objectUriRef) {
		return this.Parse(url, objectURI, objectUriRef);
	}

	public final IMessageSink CreateMessageSink(String url,
			Object remoteChannelData, String objectURI, ByrefPtr objectUriRef) {

		// Uses the same holder copying as Parse: the client half fills objectUriTemp, and its
		// value is then copied back to objectUriRef.
		objectURI = (String) objectUriRef.obj;
		ByrefPtr objectUriTemp = new ByrefPtr(objectURI);
		objectUriRef.obj = objectURI;
		IMessageSink ms = _clientChannel.CreateMessageSink_IChannelSender(url,
				remoteChannelData, objectURI, objectUriTemp);
		objectURI = (String) objectUriTemp.obj;
		objectUriRef.obj = objectURI;
		return ms;
	}

	final public IMessageSink CreateMessageSink_IChannelSender(String url,
			Object remoteChannelData, String objectURI, ByrefPtr objectUriRef) {
		return this.CreateMessageSink(url, remoteChannelData, objectURI,
				objectUriRef);
	}

	// IChannelReceiver implementation

	public final String[] GetUrlsForUri(String objectURI) {
		// The receiving side, from here to AddHookChannelUri, passes each call straight to the
		// server half.
		return _serverChannel.GetUrlsForUri(objectURI);
	}

	final public String[] GetUrlsForUri_IChannelReceiver(String objectURI) {
		return this.GetUrlsForUri(objectURI);
	}

	public final void StartListening(Object data) {
		_serverChannel.StartListening(data);
	}

	final public void StartListening_IChannelReceiver(Object data) {
		this.StartListening(data);
	}

	public final void StopListening(Object data) {
		_serverChannel.StopListening(data);
	}

	final public void StopListening_IChannelReceiver(Object data) {
		this.StopListening(data);
	}

	// IChannelReceiverHook implementation

	public final boolean get_WantsToListen() {
		return _serverChannel.get_WantsToListen();
	}

	final public boolean get_WantsToListen_IChannelReceiverHook() {
		return this.get_WantsToListen();
	}

	public void set_WantsToListen(boolean value) {
		_serverChannel.set_WantsToListen(value);
	}

	public final IServerChannelSink get_ChannelSinkChain() {
		return _serverChannel.get_ChannelSinkChain();
	}

	final public IServerChannelSink get_ChannelSinkChain_IChannelReceiverHook() {
		return this.get_ChannelSinkChain();
	}

	public final void AddHookChannelUri(String channelUri) {
		_serverChannel.AddHookChannelUri(channelUri);
	}

	final public void AddHookChannelUri_IChannelReceiverHook(String channelUri) {
		this.AddHookChannelUri(channelUri);
	}

	/**
	 * The joined key list is built once and kept in s_keySet, so later calls return that same
	 * collection even if either half's keys change afterwards. Client keys come first, then server
	 * keys; a key present in both appears twice.
	 */
	public ICollection get_Keys() {
		Object clientKeys = null;
		Object serverKeys = null;
		IDisposable dispose = null;
		
		if (s_keySet != null)
			return s_keySet;
		else {
			
			
			// Get the client and server collection keys
			ICollection _clitChanK = _clientChannel.get_Keys();
			ICollection _serChanK = _serverChannel.get_Keys();

			// The list is sized to the total of both counts, so it needs no growth while both
			// loops add.
			int _chanKCount = _clitChanK.get_Count_ICollection()
					+ _serChanK.get_Count_ICollection();
			arrayList keys = new arrayList(_chanKCount);
			IEnumerator keysElements = _clitChanK
					.GetEnumerator_IEnumerable();
			try {
				while (keysElements.MoveNext_IEnumerator()) {
					clientKeys = keysElements.get_Current_IEnumerator();
					keys.Add(clientKeys);
				}

			} finally {

				// The enumerator is disposed in finally only when it implements IDisposable, so it
				// is released even if enumeration throws.
				dispose = keysElements instanceof IDisposable ? (IDisposable) keysElements
						: null;

				if (dispose != null)
					dispose.Dispose_IDisposable();

			}

			keysElements = _serChanK.GetEnumerator_IEnumerable();
			try {

				while (keysElements.MoveNext_IEnumerator()) {
					serverKeys = keysElements.get_Current_IEnumerator();
					keys.Add(serverKeys);
				}

			} finally {

				dispose = keysElements instanceof IDisposable ? (IDisposable) keysElements
						: null;

				if (dispose != null)
					dispose.Dispose_IDisposable();

			}

			s_keySet = keys;

			return s_keySet;

		}
	}

	/**
	 * These defaults stay unless the properties constructor sets "priority" or "name".
	 */
	private int _channelPriority = 1;

	private String _channelName = "http";

	private ICollection s_keySet = null;

	private HttpClientChannel _clientChannel;

	private HttpServerChannel _serverChannel;

	public static final String AN_iNET = "system.runtime.remoting";
}
