/*
 * A delegate that builds the SocketHandler for a newly accepted socket, bound to a target and
 * method through the MulticastDelegate constructor.
 */
package system.Runtime.Remoting.Channels;

import system.MulticastDelegate;
import system.Net.Sockets.socket;
import system.Reflection.MethodInfo;

/** Makes the socket handler for a new client connection of a socket cache. */
public class SocketHandlerFactory extends MulticastDelegate
{
    public static final String AN_iNET = "system.runtime.remoting";

    public SocketHandlerFactory(Object target, MethodInfo method)
    {
        super(target, method);
    }

    public SocketHandler Invoke(socket socket, SocketCache socketCache, String machineAndPort)
    {
        // The socket, the socket cache and the machine-and-port string are packed in the bound
        // method's parameter order. The result must be a SocketHandler, or the cast throws
        // ClassCastException.
        return (SocketHandler) DynamicInvoke(new Object[] { socket, socketCache, machineAndPort });
    }
}
