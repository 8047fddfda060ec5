/*
 * Always makes a new DispatchChannelSink and adds no channel data. As the last provider it has no
 * next link, and setting one throws NotSupportedException, so nothing can be chained after it.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;

/** Ends every server provider chain with the sink that dispatches the call. */
public class DispatchChannelSinkProvider extends Objectpeer implements IServerChannelSinkProvider
{
    public static final String AN_iNET = "mscorlib";

    public void GetChannelData_IServerChannelSinkProvider(IChannelDataStore channelData)
    {
    }

    public IServerChannelSink CreateSink_IServerChannelSinkProvider(IChannelReceiver channel)
    {
        return new DispatchChannelSink();
    }

    public IServerChannelSinkProvider get_Next_IServerChannelSinkProvider()
    {
        return null;
    }

    public void set_Next_IServerChannelSinkProvider(IServerChannelSinkProvider value)
    {
        throw new system.NotSupportedException();
    }
}
