/*
 * Maps each "machine:port" key to one RemoteConnection, created on first use and shared by every
 * later call with the same key. GetSocket and ReleaseSocket both go through that connection, and
 * the connection uses CreateSocketHandler to turn a new socket into a handler through the factory
 * given to the constructor. The table is guarded by its own lock.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;
import system.Collections.hashtable;
import system.Net.Sockets.socket;

/**
 * Client connections kept open between calls, one RemoteConnection per "machine:port". A socket
 * is taken for a call and given back when its reply has been read.
 */
public class SocketCache extends Objectpeer
{
    public static final String AN_iNET = "system.runtime.remoting";

    private final hashtable _connections = new hashtable();
    private final SocketHandlerFactory _handlerFactory;

    public SocketCache(SocketHandlerFactory handlerFactory)
    {
        _handlerFactory = handlerFactory;
    }

    private RemoteConnection GetConnection(String machineAndPort)
    {
        // The lock makes lookup and insert one step, so two threads asking for the same key get
        // the same connection instead of two.
        synchronized (_connections)
        {
            RemoteConnection connection = (RemoteConnection) _connections.get_Item(machineAndPort);
            if (connection == null)
            {
                connection = new RemoteConnection(this, machineAndPort);
                _connections.set_Item(machineAndPort, connection);
            }
            return connection;
        }
    }

    public SocketHandler CreateSocketHandler(socket socket, String machineAndPort)
    {
        // The factory receives this cache and the key along with the socket.
        return _handlerFactory.Invoke(socket, this, machineAndPort);
    }

    public SocketHandler GetSocket(String machineAndPort)
    {
        // A socket taken here has to be given back with ReleaseSocket under the same key.
        return GetConnection(machineAndPort).GetSocket();
    }

    public void ReleaseSocket(String machineAndPort, SocketHandler socket)
    {
        GetConnection(machineAndPort).ReleaseSocket(socket);
    }
}
