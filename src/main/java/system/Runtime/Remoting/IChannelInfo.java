/*
 * Gets and sets the channel data array that an ObjRef carries for reaching its object.
 */
package system.Runtime.Remoting;

/**
 * The channel data carried in an ObjRef.
 */
public interface IChannelInfo
{
    String AN_iNET = "mscorlib";

    Object[] get_ChannelData_IChannelInfo();
    void set_ChannelData_IChannelInfo(Object[] value);
}
