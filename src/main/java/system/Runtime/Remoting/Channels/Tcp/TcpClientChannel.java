/*
 * Sets up the client end of a TCP remoting channel and turns a target URL or remote channel data
 * into a message sink. Each constructor fixes the channel name and priority and then calls
 * SetupChannel, which builds or extends the chain of client sink providers. CreateMessageSink
 * resolves the target through Parse, which delegates to TcpChannelHelper.ParseURL. It then asks
 * the head provider of that chain for a sink bound to the resolved URL. Methods with an _IChannel
 * or _IChannelSender suffix are interface bridges that forward to the plain method of the same
 * name.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.ArgumentException;
import system.Collections.DictionaryEntry;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Convert;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.BinaryClientFormatterSinkProvider;
import system.Runtime.Remoting.Channels.CoreChannel;
import system.Runtime.Remoting.Channels.IChannel;
import system.Runtime.Remoting.Channels.IChannelDataStore;
import system.Runtime.Remoting.Channels.IChannelSender;
import system.Runtime.Remoting.Channels.IClientChannelSink;
import system.Runtime.Remoting.Channels.IClientChannelSinkProvider;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.RemotingException;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

public class TcpClientChannel extends Objectpeer implements IChannelSender,
		IChannel {
	public static final String AN_iNET = "system.runtime.remoting";
	/**
	 * Defaults used by the no-argument constructor: priority 1 and name "tcp". The name is also
	 * kept when a properties dictionary has no "name" entry.
	 */
	private int _channelPriority = 1;
	private String _channelName = "tcp";
	private IClientChannelSinkProvider _sinkProvider = null;

	public TcpClientChannel() {
		SetupChannel();
	}

	public TcpClientChannel(String name, IClientChannelSinkProvider sinkProvider) {
		_channelName = name;
		_sinkProvider = sinkProvider;
		SetupChannel();
	}

	public TcpClientChannel(IDictionary properties) {
		this(properties, null);
	}

	/**
	 * Reads channel settings from a properties dictionary; a null dictionary keeps the defaults.
	 * The only keys accepted are "name" and "priority". Any other key, or a null key, throws
	 * ArgumentException, so a misspelt key fails construction instead of being ignored.
	 */
	public TcpClientChannel(IDictionary properties,
			IClientChannelSinkProvider sinkProvider) {
		DictionaryEntry dictEntry = new DictionaryEntry();
		IDictionaryEnumerator dicEntry = null;
		String key = "";
		if (properties != null) {
			dicEntry = properties.GetEnumerator_IDictionary();
			while (dicEntry.MoveNext_IEnumerator()) {
				// Each enumerator item is unboxed into a DictionaryEntry and copied before its key
				// and value are read.
				dictEntry = (DictionaryEntry) ((DictionaryEntry) sysinfo.unbox("System.Collections.DictionaryEntry", dicEntry.get_Current_IEnumerator())).MemberwiseClone();
				if ((key = ((String) dictEntry.get_Key())) == null) {
					throw new ArgumentException(string
							.Format(
									CoreChannel
											.GetResourceString("Remoting_Channels_BadCtorArgs"),
									dictEntry.get_Key()));
				}
				key = string.IsInterned(key);
				if (!key.equals("name")) {
					if (key.equals("priority")) {
						// The priority value may be of any type Convert.ToInt32 accepts, for
						// example the string "5" from a config file.
						this._channelPriority = Convert
								.ToInt32(dictEntry.get_Value());
					} else {
						throw new ArgumentException(
								string
										.Format(
												CoreChannel
														.GetResourceString("Remoting_Channels_BadCtorArgs"),
												dictEntry.get_Key()));
					}
				} else {
					this._channelName = ((String) dictEntry.get_Value());
				}
			}
		}
		this._sinkProvider = sinkProvider;
		SetupChannel();
	}

	/**
	 * If a provider was supplied, it is passed with a new TcpClientTransportSinkProvider to
	 * CoreChannel.AppendProviderToClientProviderChain. Otherwise the default two-step chain is
	 * built. Every constructor calls this last, after the provider field is set.
	 */
	public void SetupChannel() {
		if (this._sinkProvider != null) {
			CoreChannel.AppendProviderToClientProviderChain(this._sinkProvider,
					new TcpClientTransportSinkProvider());
		} else {
			this._sinkProvider = CreateDefaultClientProviderChain();
		}
	}

	public final int get_ChannelPriority() {
		return this._channelPriority;
	}

	/**
	 * Interface bridge; it returns the same value as get_ChannelPriority.
	 */
	public final int get_ChannelPriority_IChannel() {
		return get_ChannelPriority();
	}

	public final String get_ChannelName() {
		return this._channelName;
	}

	public final String get_ChannelName_IChannel() {
		return get_ChannelName();
	}

	/**
	 * The objectURI argument is replaced by the value in objectUriRef, so only the ByrefPtr
	 * carries the object URI in and out. The return value is whatever ParseURL returns, and the
	 * object URI it extracts is written back to objectUriRef.obj.
	 */
	public final String Parse(String url, String objectURI, ByrefPtr objectUriRef) {
		objectURI = (String) objectUriRef.obj;
		ByrefPtr objectUriTemp = new ByrefPtr(objectURI);
		objectUriRef.obj = objectURI;
		String retStr = TcpChannelHelper.ParseURL(url, objectURI, objectUriTemp);
		objectURI = (String) objectUriTemp.obj;
		objectUriRef.obj = objectURI;
		return retStr;
	}

	public final String Parse_IChannel(String url, String objectURI, ByrefPtr objectUriRef) {
		return Parse(url, objectURI, objectUriRef);
	}

	/**
	 * Resolves the target in a fixed order: an explicit url first, then the first URI of an
	 * IChannelDataStore passed as remoteChannelData. A null return means neither source parsed for
	 * this channel. Otherwise it returns the sink made by the provider chain, which may itself be
	 * null.
	 */
	public IMessageSink CreateMessageSink(String url,
			Object remoteChannelData, String objectURI, ByrefPtr objectUriRef) {
		objectURI = (String) objectUriRef.obj;
		String parseStr = "";
		String pstr = "";
		IChannelDataStore cdStore = null;
		IClientChannelSink ccSink = null;
		IMessageSink messageSink = null;
		// The incoming object URI is discarded here; only the value parsed below is reported back
		// through objectUriRef.
		objectURI = null;
		parseStr = null;
		if (url != null) {
			ByrefPtr objectUriTemp = new ByrefPtr(objectURI);
			parseStr = Parse(url, objectURI, objectUriTemp);
			objectURI = (String) objectUriTemp.obj;
		} else { 
			// If they didn't pass a connection string, try to connect using
			// the channel data passed to us
			if (remoteChannelData != null) {
				// What type of data do we have?
				cdStore = (((remoteChannelData instanceof IChannelDataStore) ? (IChannelDataStore) remoteChannelData
						: null));
				if (cdStore != null) {
					// Use the first channel URI if it is valid for this channel
					ByrefPtr objectUriTemp = new ByrefPtr(objectURI);
					pstr = Parse(cdStore.get_ChannelUris_IChannelDataStore()[0],
							objectURI, objectUriTemp);
					objectURI = (String) objectUriTemp.obj;
					if (pstr != null) {
						// The raw first channel URI, not Parse's return value, becomes the
						// connection string whenever Parse accepts it.
						parseStr = cdStore.get_ChannelUris_IChannelDataStore()[0];
					}
				}
			}
		}
		// use channel data gleaned from the url to create the sink
		if (parseStr == null) {
			objectUriRef.obj = objectURI;
			return null;
		}
		if (url == null) {
			url = parseStr;
		}
		// The head provider builds the sink; in the default chain that is the binary formatter,
		// with the TCP transport next.
		ccSink = this._sinkProvider.CreateSink_IClientChannelSinkProvider(this,
				url, remoteChannelData);
		messageSink = ((ccSink instanceof IMessageSink) ? (IMessageSink) ccSink
				: null);
		// A sink that exists but cannot act as an IMessageSink is an error. A null sink instead
		// falls through and is returned as null.
		if ((ccSink != null) && (messageSink == null)) {
			throw new RemotingException(CoreChannel
					.GetResourceString("Remoting_Channels_ChannelSinkNotMsgSink"));
		}
		objectUriRef.obj = objectURI;
		return messageSink;
	}

	public IMessageSink CreateMessageSink_IChannelSender(String url,
			Object remoteChannelData, String objectURI, ByrefPtr objectUriRef) {
		return CreateMessageSink(url, remoteChannelData, objectURI, objectUriRef);
	}

	/**
	 * Builds the default chain: a BinaryClientFormatterSinkProvider whose next provider is a new
	 * TcpClientTransportSinkProvider. The formatter provider is returned as the head.
	 */
	public IClientChannelSinkProvider CreateDefaultClientProviderChain() {
		IClientChannelSinkProvider CCSinkProvider = null;
		IClientChannelSinkProvider csProvider = null;
		CCSinkProvider = new BinaryClientFormatterSinkProvider();
		csProvider = CCSinkProvider;
		csProvider
				.set_Next_IClientChannelSinkProvider(new TcpClientTransportSinkProvider());
		return CCSinkProvider;
	}
}
