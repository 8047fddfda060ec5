/*
 * CreateMessageSink works from either a URL or a server's remote channel data, and hands the
 * object URI it finds back through objectURIRef.
 */
package system.Runtime.Remoting.Channels;

import utils.ByrefPtr;
import system.Runtime.Remoting.Messaging.IMessageSink;

/**
 * A channel that sends calls: it makes the message sink for a URL or a server's channel data.
 */
public interface IChannelSender extends IChannel
{
    String AN_iNET = "mscorlib";

    IMessageSink CreateMessageSink_IChannelSender(String url, Object remoteChannelData, String objectURI, ByrefPtr objectURIRef);
}
