/*
 * Exposes the scheme the channel serves, whether it wants its own listener, and the server sink
 * chain that a host should feed, and accepts the host's channel URIs.
 */
package system.Runtime.Remoting.Channels;

/**
 * A channel that a host (such as a web server) feeds with requests instead of listening itself.
 */
public interface IChannelReceiverHook
{
    String AN_iNET = "mscorlib";

    String get_ChannelScheme_IChannelReceiverHook();
    boolean get_WantsToListen_IChannelReceiverHook();
    IServerChannelSink get_ChannelSinkChain_IChannelReceiverHook();
    void AddHookChannelUri_IChannelReceiverHook(String channelUri);
}
