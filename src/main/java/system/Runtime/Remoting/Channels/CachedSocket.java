/*
 * Holds one cached SocketHandler together with the time it was cached. Entries link through _next
 * to form a singly linked list.
 */
package system.Runtime.Remoting.Channels;

import system.DateTime;
import system.Objectpeer;

// Class that holds all the information relative to a cached socket
public class CachedSocket extends Objectpeer
{
    public static final String AN_iNET = "system.runtime.remoting";
    public  SocketHandler _socket;
    public  DateTime _socketLastUsed;
    public  CachedSocket _next;
    public CachedSocket (SocketHandler socket, CachedSocket next)
    {
        _socketLastUsed = new DateTime();
        _socket = socket;
        // The timestamp is taken at construction, and no method in this class updates it
        // afterward.
        _socketLastUsed = (DateTime)DateTime.get_Now().MemberwiseClone();
        _next = next;
    }
    public SocketHandler get_Handler()
    {
        return _socket;
    }
    public DateTime get_LastUsed()
    {
        return _socketLastUsed;
    }
    public CachedSocket get_Next()
    {
        return _next;
    }
    public void set_Next(CachedSocket value)
    {
        _next = value;
    }
}
