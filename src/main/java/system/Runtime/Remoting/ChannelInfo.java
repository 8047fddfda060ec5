/*
 * Holds the channel data array an ObjRef carries; the plain accessors and the IChannelInfo ones
 * read and write the same field, so a value set through either is seen by both.
 */
package system.Runtime.Remoting;

import system.Objectpeer;

/** The channel data an ObjRef carries. */
public class ChannelInfo extends Objectpeer implements IChannelInfo
{
    public static final String AN_iNET = "mscorlib";

    private Object[] channelData;

    public Object[] get_ChannelData()
    {
        return channelData;
    }

    public void set_ChannelData(Object[] value)
    {
        channelData = value;
    }

    public Object[] get_ChannelData_IChannelInfo()
    {
        return channelData;
    }

    public void set_ChannelData_IChannelInfo(Object[] value)
    {
        channelData = value;
    }
}
