/*
 * CreateSink builds one sink for a channel and either a URL or remote channel data; Next links
 * providers into the list from which a chain is built.
 */
package system.Runtime.Remoting.Channels;

/**
 * Makes one client sink of a chain; providers are linked through Next.
 */
public interface IClientChannelSinkProvider
{
    String AN_iNET = "mscorlib";

    IClientChannelSink CreateSink_IClientChannelSinkProvider(IChannelSender channel, String url, Object remoteChannelData);
    IClientChannelSinkProvider get_Next_IClientChannelSinkProvider();
    void set_Next_IClientChannelSinkProvider(IClientChannelSinkProvider value);
}
