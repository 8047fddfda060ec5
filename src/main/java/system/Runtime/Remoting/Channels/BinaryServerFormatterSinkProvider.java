/*
 * Builds BinaryServerFormatterSink instances for a server channel and gives them settings read
 * from a configuration dictionary. The constructor parses includeVersions, strictBinding and
 * typeFilterLevel and reports any other key. CreateSink first builds the rest of the chain from
 * the next provider, then picks the protocol from the channel's URL, and finally wraps that chain
 * in a new formatter sink carrying the stored settings. The next provider must be set before
 * CreateSink is called for it to be part of the chain.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Convert;
import system.Globalization.CultureInfo;
import system.Objectpeer;
import system.Runtime.Serialization.Formatters.TypeFilterLevel;
import system.string;

import utils.sysinfo;

// Creates binary server formatter sinks configured from the provider properties.
public class BinaryServerFormatterSinkProvider extends Objectpeer implements IServerFormatterSinkProvider, IServerChannelSinkProvider
{
    public static final String AN_iNET = "system.runtime.remoting";
    public IServerChannelSinkProvider _next;
    public boolean _includeVersioning;
    public boolean _strictBinding;
    /**
     * Both constructors default this to a level built from 2. CreateSink hands it to each new
     * sink.
     */
    public TypeFilterLevel _formatterSecurityLevel;
    public BinaryServerFormatterSinkProvider()
    {
        _formatterSecurityLevel = new TypeFilterLevel();
        _next = null;
        _includeVersioning = true;
        _strictBinding = false;
        _formatterSecurityLevel = new TypeFilterLevel(2L);
    }
    public BinaryServerFormatterSinkProvider(IDictionary properties, ICollection providerData)
    {
        _formatterSecurityLevel = new TypeFilterLevel();
        DictionaryEntry dictEntry = new DictionaryEntry();
        String keyStr = "";
        String interned = "";
        IDictionaryEnumerator enums = null;
        _next = null;
        _includeVersioning = true;
        _strictBinding = false;
        _formatterSecurityLevel = new TypeFilterLevel(2L);
        if (properties != null)
        {
            enums = properties.GetEnumerator_IDictionary();
            while (enums.MoveNext_IEnumerator())
            {
                dictEntry = (DictionaryEntry)((DictionaryEntry)sysinfo.unbox("System.Collections.DictionaryEntry", enums.get_Current_IEnumerator())).MemberwiseClone();
                keyStr = Objectpeer.ToString(dictEntry.get_Key());
                interned = keyStr;
                if (keyStr != null)
                {
                    interned = string.IsInterned(interned);
                    // Keys match exactly and case-sensitively. Any key outside these three is
                    // reported, and so is any entry whose key text is null.
                    if (interned.equals("includeVersions"))
                        _includeVersioning = Convert.ToBoolean(dictEntry.get_Value());
                    else if (interned.equals("strictBinding"))
                        _strictBinding = Convert.ToBoolean(dictEntry.get_Value());
                    else if (interned.equals("typeFilterLevel"))
                        _formatterSecurityLevel = "Full".equals(Objectpeer.ToString(dictEntry.get_Value())) ? TypeFilterLevel.Full : TypeFilterLevel.Low;
                    else CoreChannel.ReportUnknownProviderConfigProperty(super.GetType().get_Name(), keyStr);
                }
                else CoreChannel.ReportUnknownProviderConfigProperty(super.GetType().get_Name(), keyStr);
            }
        }
        // Checked once after the dictionary is read, so providerData is validated even when
        // properties is null.
        CoreChannel.VerifyNoProviderData(super.GetType().get_Name(), providerData);
    }
    /**
     * Adds nothing to the channel data store.
     */
    public final void GetChannelData(IChannelDataStore channelData)
    {
    }
    public final void GetChannelData_IServerChannelSinkProvider(IChannelDataStore channelData)
    {
        GetChannelData(channelData);
    }
    public final IServerChannelSink CreateSink(IChannelReceiver channel)
    {
        IServerChannelSink IServerChannSink = null;
        SoapServerFormatterSink.Protocol prot = null;
        String uriStr = "";
        BinaryServerFormatterSink BSFSink = null;
        // A null channel is rejected before the next provider is consulted.
        if (channel == null)
            throw new system.ArgumentNullException("channel");
        IServerChannSink = null;
        // create the rest of the chain first
        if (_next != null)
            IServerChannSink = _next.CreateSink_IServerChannelSinkProvider(channel);
        prot = SoapServerFormatterSink.Protocol.Other;
        uriStr = channel.GetUrlsForUri_IChannelReceiver("")[0];
        if (string.Compare("http", 0, uriStr, 0, 4, true, CultureInfo.get_InvariantCulture()) == 0)
            prot = SoapServerFormatterSink.Protocol.Http;
        BSFSink = new BinaryServerFormatterSink(prot, IServerChannSink, channel);
        // These settings are applied after construction and overwrite the defaults the sink's own
        // constructor set.
        BSFSink.set_TypeFilterLevel(_formatterSecurityLevel);
        BSFSink.set_IncludeVersioning(_includeVersioning);
        BSFSink.set_StrictBinding(_strictBinding);
        return BSFSink;
    }
    public final IServerChannelSink CreateSink_IServerChannelSinkProvider(IChannelReceiver channel)
    {
        return CreateSink(channel);
    }
    public TypeFilterLevel get_TypeFilterLevel()
    {
        return _formatterSecurityLevel;
    }

    /**
     * A null value throws NullPointerException from the MemberwiseClone call.
     */
    public void set_TypeFilterLevel(TypeFilterLevel value)
    {
        _formatterSecurityLevel = (TypeFilterLevel)value.MemberwiseClone();
    }
    public final IServerChannelSinkProvider get_Next()
    {
        return _next;
    }
    public final IServerChannelSinkProvider get_Next_IServerChannelSinkProvider()
    {
        return get_Next();
    }
    public final void set_Next(IServerChannelSinkProvider value)
    {
        _next = value;
    }
    public final void set_Next_IServerChannelSinkProvider(IServerChannelSinkProvider value)
    {
        set_Next(value);
    }

    /**
     * Enum-style type with the fixed instances Http (0) and Other (1). CreateSink uses
     * SoapServerFormatterSink.Protocol values instead.
     */
    public static class Protocol extends system.Enum
    {
        public static Protocol Http = new Protocol(0L);
        public static Protocol Other = new Protocol(1L);

        public Protocol() {}

        public Protocol(long value)
        {
            super(value);
        }
    }
}
