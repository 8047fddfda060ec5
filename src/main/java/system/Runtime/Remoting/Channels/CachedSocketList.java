/*
 * Keeps idle socket handlers in a singly linked stack of CachedSocket nodes. ReturnSocket pushes a
 * node onto the head, GetSocket pops the head, and TimeoutSockets unlinks and closes stale nodes.
 * All three methods are synchronized on the list, so the head field only changes under that lock.
 */
package system.Runtime.Remoting.Channels;

import system.DateTime;
import system.Objectpeer;
import system.TimeSpan;

/** The idle sockets of one connection, most recently returned first. */
public class CachedSocketList extends Objectpeer
{
    public static final String AN_iNET = "system.runtime.remoting";

    private CachedSocket _socketList;

    public synchronized SocketHandler GetSocket()
    {
        if (_socketList == null)
            return null;
        SocketHandler socket = _socketList.get_Handler();
        _socketList = _socketList.get_Next();
        return socket;
    }

    public synchronized void ReturnSocket(SocketHandler socket)
    {
        _socketList = new CachedSocket(socket, _socketList);
    }

    /** Closes and drops the sockets idle for longer than socketLifetime. */
    public synchronized void TimeoutSockets(DateTime currentTime, TimeSpan socketLifetime)
    {
        // prev always points at the last node that was kept, so unlinking a node never skips the
        // check of the one after it; when the head itself goes stale, _socketList moves forward
        // instead.
        CachedSocket prev = null;
        for (CachedSocket cur = _socketList; cur != null; cur = cur.get_Next())
        {
            if (currentTime.Subtract(cur.get_LastUsed()).CompareTo(socketLifetime) > 0)
            {
                cur.get_Handler().Close();
                if (prev == null)
                    _socketList = cur.get_Next();
                else
                    prev.set_Next(cur.get_Next());
            }
            else
                prev = cur;
        }
    }
}
