/*
 * Adds nothing to the response stack it extends; the type marks the outbound side of a call.
 */
package system.Runtime.Remoting.Channels;

/**
 * The client sinks of an asynchronous call, pushed on the way out.
 */
public interface IClientChannelSinkStack extends IClientResponseChannelSinkStack
{
    String AN_iNET = "mscorlib";
}
