/*
 * Adds the receiving side to IChannel: the channel data, the full URLs for one object URI, and
 * start and stop calls that each take a data object.
 */
package system.Runtime.Remoting.Channels;

/**
 * A channel that listens for calls.
 */
public interface IChannelReceiver extends IChannel
{
    String AN_iNET = "mscorlib";

    Object get_ChannelData_IChannelReceiver();
    String[] GetUrlsForUri_IChannelReceiver(String objectURI);
    void StartListening_IChannelReceiver(Object data);
    void StopListening_IChannelReceiver(Object data);
}
