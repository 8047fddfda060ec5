/*
 * A single accessor returns the channel URIs as a string array; server sink providers receive this
 * store in GetChannelData.
 */
package system.Runtime.Remoting.Channels;

/**
 * Channel data a server publishes: the URIs it listens on.
 */
public interface IChannelDataStore
{
    String AN_iNET = "mscorlib";

    String[] get_ChannelUris_IChannelDataStore();
}
