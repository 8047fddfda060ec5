/*
 * Abstract base for network endpoints. Its three members throw NotSupportedException, so each
 * subclass must override whichever of them its callers use.
 */
package system.Net;

import system.Net.Sockets.AddressFamily;
import system.NotSupportedException;
import system.Objectpeer;

public abstract class EndPoint extends Objectpeer
{
    public static final String AN_iNET = "system";
    protected EndPoint()
    {
    }
    /**
     * A caller holding the base type gets an exception here unless the runtime object overrides
     * this getter.
     */
    public AddressFamily get_AddressFamily()
    {
        throw new NotSupportedException("Class must implement this method.");
    }
    public EndPoint Create(SocketAddress socketAddress)
    {
        throw new NotSupportedException("Class must implement this method.");
    }
    public SocketAddress Serialize()
    {
        throw new NotSupportedException("Class must implement this method.");
    }
}
