/*
 * Lets a channel report its name and priority, and split a URL into a channel URI, which Parse
 * returns, and an object URI, which it hands back through objectURIRef.
 */
package system.Runtime.Remoting.Channels;

import utils.ByrefPtr;

/**
 * A transport channel: its name and priority, and how it splits a URL into channel URI and object URI.
 */
public interface IChannel
{
    String AN_iNET = "mscorlib";

    String get_ChannelName_IChannel();
    int get_ChannelPriority_IChannel();
    String Parse_IChannel(String url, String objectURI, ByrefPtr objectURIRef);
}
