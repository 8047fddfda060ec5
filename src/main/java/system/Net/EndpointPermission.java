/*
 * Holds a host, port and transport triple that is filled only through protected setters and read
 * through getters. Hashing and ToString both render it as host#port#transport value.
 */
package system.Net;

import system.Objectpeer;
import system.Security.SecurityElement;
import system.string;

public class EndpointPermission extends Objectpeer
{
    private int port;
    private String host;
    private TransportType trpType;
    public static final String AN_iNET = "system";
    public int get_Port()
    {
        return port;
    }
    public String get_Hostname()
    {
        return host;
    }
    public TransportType get_Transport()
    {
        return trpType;
    }
    public boolean Equals(Object obj)
    {
        // Equality is reference identity. obj must be null or an EndpointPermission, because the
        // cast throws ClassCastException for any other type.
        if (this == (EndpointPermission)obj)
            return true;
        else return false;
    }
    public int GetHashCode()
    {
        // With host "h", port 80 and a transport value of 1, the hashed text is "h#80#1". A null
        // trpType throws NullPointerException here and in ToString.
        return string.Concat(new Object[]{
            host,
            "#",
            String.valueOf(port),
            "#",
            String.valueOf(trpType.value__)
        }).hashCode();
    }
    public String ToString()
    {
        return String.valueOf(new StringBuffer(String.valueOf(host)).append("#").append(String.valueOf(port)).append("#").append(trpType.value__));
    }
    protected void setTransPort(TransportType value)
    {
        trpType = value;
    }
    protected void setHostname(String value)
    {
        host = value;
    }
    protected void setPort(int value)
    {
        port = value;
    }
    private SecurityElement ToXML()
    {
        return null;
    }
}
