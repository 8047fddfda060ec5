/*
 * Stores the URIs a server channel listens on. Both getters return the same array that was set,
 * and InternalShallowCopy makes a new store that shares that array, so changing an element through
 * either store is seen by both.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;

/** The channel data a server channel publishes in ObjRefs: the URIs it listens on. */
public class ChannelDataStore extends Objectpeer implements IChannelDataStore
{
    public static final String AN_iNET = "mscorlib";

    private String[] _channelURIs;

    public ChannelDataStore(String[] channelURIs)
    {
        _channelURIs = channelURIs;
    }

    public ChannelDataStore InternalShallowCopy()
    {
        return new ChannelDataStore(_channelURIs);
    }

    public String[] get_ChannelUris()
    {
        return _channelURIs;
    }

    public String[] get_ChannelUris_IChannelDataStore()
    {
        return _channelURIs;
    }

    public void set_ChannelUris(String[] value)
    {
        _channelURIs = value;
    }
}
