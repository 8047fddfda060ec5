/*
 * Builds a SoapServerFormatterSink on top of the sink made by the next provider. Chains are
 * therefore built from the far end back toward this one, and set_Next must be called before
 * CreateSink for the next sink to be included. The provider adds nothing to the channel data.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;

/** Provides the SOAP formatter sink of a server chain (see SoapServerFormatterSink). */
public class SoapServerFormatterSinkProvider extends Objectpeer implements IServerFormatterSinkProvider, IServerChannelSinkProvider
{
    public static final String AN_iNET = "system.runtime.remoting";

    private IServerChannelSinkProvider _next;

    public void GetChannelData_IServerChannelSinkProvider(IChannelDataStore channelData)
    {
    }

    public IServerChannelSink CreateSink_IServerChannelSinkProvider(IChannelReceiver channel)
    {
        // With no next provider, the sink gets null as its next sink, and every request it
        // receives then throws.
        IServerChannelSink nextSink = _next == null ? null : _next.CreateSink_IServerChannelSinkProvider(channel);
        return new SoapServerFormatterSink(nextSink);
    }

    public IServerChannelSinkProvider get_Next_IServerChannelSinkProvider()
    {
        return _next;
    }

    public void set_Next_IServerChannelSinkProvider(IServerChannelSinkProvider value)
    {
        _next = value;
    }
}
