/*
 * Builds the client-side binary formatter sink and sets it up from configuration. The constructor
 * reads the includeVersions and strictBinding entries from a property dictionary and reports any
 * other key. CreateSink first asks the next provider, if one is set, for the rest of the chain. It
 * then wraps that chain in a BinaryClientFormatterSink that carries the stored settings and the
 * protocol found for the sending channel. The next provider must be set through set_Next before
 * CreateSink runs, or the sink is built with no next sink.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.DictionaryEntry;
import system.Collections.ICollection;
import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Convert;
import system.Objectpeer;
import system.string;

import utils.sysinfo;

public class BinaryClientFormatterSinkProvider extends Objectpeer implements IClientFormatterSinkProvider, IClientChannelSinkProvider
{
    public static final String AN_iNET = "system.runtime.remoting";
    /**
     * Next provider in the client chain. When it is null, this provider is last and CreateSink
     * builds a formatter sink with a null next sink.
     */
    private IClientChannelSinkProvider _next;
    private boolean _includeVersioning;
    private boolean _strictBinding;
    public BinaryClientFormatterSinkProvider()
    {
        _includeVersioning = true;
        _strictBinding = false;
    }
    /**
     * Starts from the same defaults as the no-argument constructor, then overrides them from
     * properties. A null dictionary leaves the defaults in place.
     */
    public BinaryClientFormatterSinkProvider(IDictionary properties, ICollection providerData) 
    {
        DictionaryEntry dictEntry = new DictionaryEntry();
        String keyStr = "";
        String interned = "";
        IDictionaryEnumerator enums = null;
        _includeVersioning = true;
        _strictBinding = false;
        if (properties != null)
        {
            enums = properties.GetEnumerator_IDictionary();
            while (enums.MoveNext_IEnumerator())
            {
                // Each enumerated item is unboxed as a DictionaryEntry, and MemberwiseClone is
                // taken on it before its key and value are read.
                dictEntry = (DictionaryEntry)((DictionaryEntry)sysinfo.unbox("System.Collections.DictionaryEntry", enums.get_Current_IEnumerator())).MemberwiseClone();
                keyStr = Objectpeer.ToString(dictEntry.get_Key());
                interned = keyStr;
                if (keyStr != null)
                {
                    interned = string.IsInterned(interned);
                    // Names are matched by exact, case-sensitive equality, so a key spelled
                    // "IncludeVersions" falls through to the unknown-property report.
                    if (interned.equals("includeVersions"))
                        _includeVersioning = Convert.ToBoolean(dictEntry.get_Value());
                    else if (interned.equals("strictBinding"))
                        _strictBinding = Convert.ToBoolean(dictEntry.get_Value());
                    else // unknown property name
                        CoreChannel.ReportUnknownProviderConfigProperty(super.GetType().get_Name(), keyStr);
                }
                // property without a name
                else CoreChannel.ReportUnknownProviderConfigProperty(super.GetType().get_Name(), keyStr);
            }
        }
        // Runs after all properties are read, so providerData is checked even when properties is
        // null.
        CoreChannel.VerifyNoProviderData(super.GetType().get_Name(), providerData);
    }
    public final IClientChannelSink CreateSink(IChannelSender channel, String url, Object remoteChannelData)
    {
        IClientChannelSink IClientCSink = null;
        SinkChannelProtocol sinkChanProto = null;
        BinaryClientFormatterSink binaryClientFormSink = null;
        IClientCSink = null;
        // check if we would need a channel sink when summing up the
        // providers.
        if (_next != null)
        {
            IClientCSink = _next.CreateSink_IClientChannelSinkProvider(channel, url, remoteChannelData);
            // Return NULL if it doesn't need a channel sink
            if (IClientCSink == null)
                return null;
        }
        // The formatter sink gets the whole downstream chain (or null when there is no next
        // provider), the protocol worked out from the sending channel, and the two settings read
        // at construction.
        sinkChanProto = CoreChannel.DetermineChannelProtocol(channel);
        binaryClientFormSink = new BinaryClientFormatterSink(IClientCSink);
        binaryClientFormSink.set_IncludeVersioning(_includeVersioning);
        binaryClientFormSink.set_StrictBinding(_strictBinding);
        binaryClientFormSink.set_ChannelProtocol(sinkChanProto);
        return binaryClientFormSink;
    }
    public final IClientChannelSink CreateSink_IClientChannelSinkProvider(IChannelSender channel, String url, Object remoteChannelData)
    {
        return CreateSink(channel, url, remoteChannelData);
    }
    public IClientChannelSinkProvider get_Next()
    {
        return _next;
    }
    public IClientChannelSinkProvider get_Next_IClientChannelSinkProvider()
    {
        return get_Next();
    }
    public void set_Next(IClientChannelSinkProvider value)
    {
        _next = value;
    }
    public void set_Next_IClientChannelSinkProvider(IClientChannelSinkProvider value)
    {
        set_Next(value);
    }
}
