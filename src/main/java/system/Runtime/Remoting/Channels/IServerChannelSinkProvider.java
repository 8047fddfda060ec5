/*
 * CreateSink builds the sink for a receiving channel. SoapServerFormatterSinkProvider first asks
 * its Next provider for the next sink and wraps it, so the provider list becomes the chain in the
 * same order.
 */
package system.Runtime.Remoting.Channels;

/**
 * Makes one server sink of a chain and adds its channel data; providers are linked through Next.
 */
public interface IServerChannelSinkProvider
{
    String AN_iNET = "mscorlib";

    void GetChannelData_IServerChannelSinkProvider(IChannelDataStore channelData);
    IServerChannelSink CreateSink_IServerChannelSinkProvider(IChannelReceiver channel);
    IServerChannelSinkProvider get_Next_IServerChannelSinkProvider();
    void set_Next_IServerChannelSinkProvider(IServerChannelSinkProvider value);
}
