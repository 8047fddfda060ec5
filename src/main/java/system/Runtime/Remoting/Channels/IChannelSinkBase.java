/*
 * Base of both the client and the server sink interfaces; the server sinks shown here return null
 * for their properties.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.IDictionary;

/**
 * Any channel sink: it has a dictionary of properties.
 */
public interface IChannelSinkBase
{
    String AN_iNET = "mscorlib";

    IDictionary get_Properties_IChannelSinkBase();
}
