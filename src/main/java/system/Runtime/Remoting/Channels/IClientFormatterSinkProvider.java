/*
 * Adds no members; it marks a provider as the one whose sink heads the chain.
 */
package system.Runtime.Remoting.Channels;

/**
 * Provider of the formatter sink that starts a client chain.
 */
public interface IClientFormatterSinkProvider extends IClientChannelSinkProvider
{
    String AN_iNET = "mscorlib";
}
