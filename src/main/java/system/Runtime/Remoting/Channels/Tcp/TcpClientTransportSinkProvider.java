/*
 * Provides the TCP transport sink as the last link in a chain of client sink providers. Each
 * CreateSink call builds a new TcpClientTransportSink from the given URL and ignores the channel
 * and the remote channel data.
 */
package system.Runtime.Remoting.Channels.Tcp;

import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.IChannelSender;
import system.Runtime.Remoting.Channels.IClientChannelSink;
import system.Runtime.Remoting.Channels.IClientChannelSinkProvider;

public class TcpClientTransportSinkProvider extends Objectpeer
		implements IClientChannelSinkProvider {
	public static final String AN_iNET = "system.runtime.remoting";
	public final IClientChannelSink CreateSink(IChannelSender channel,
			String url, Object remoteChannelData) {
		return new TcpClientTransportSink(url);
	}

	public final IClientChannelSink CreateSink_IClientChannelSinkProvider(
			IChannelSender channel, String url, Object remoteChannelData) {
		return CreateSink(channel, url, remoteChannelData);
	}

	/**
	 * This provider is always the terminal one: get_Next returns null, and set_Next throws
	 * NotSupportedException, so nothing can be chained after it.
	 */
	public final IClientChannelSinkProvider get_Next() {
		return null;
	}

	public final IClientChannelSinkProvider get_Next_IClientChannelSinkProvider() {
		return get_Next();
	}

	public final void set_Next(IClientChannelSinkProvider value) {
		throw new NotSupportedException();
	}

	public final void set_Next_IClientChannelSinkProvider(
			IClientChannelSinkProvider value) {
		set_Next(value);
	}
}
