/*
 * Combines IMessageSink and IClientChannelSink, so one object is both the message sink a caller
 * uses and the head of the chain.
 */
package system.Runtime.Remoting.Channels;

import system.Runtime.Remoting.Messaging.IMessageSink;

/**
 * The first client channel sink: it turns the message into a stream.
 */
public interface IClientFormatterSink extends IMessageSink, IClientChannelSink
{
    String AN_iNET = "mscorlib";
}
