/*
 * Adds no members to IServerChannelSinkProvider beyond a string constant.
 */
package system.Runtime.Remoting.Channels;

public abstract interface IServerFormatterSinkProvider extends IServerChannelSinkProvider
{
	public static final String AN_iNET="mscorlib";
}
