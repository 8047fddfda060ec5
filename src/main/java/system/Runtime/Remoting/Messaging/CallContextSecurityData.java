/*
 * Holds the principal of a call; HasInfo is true only when one is set, and Clone makes a new
 * holder for the same principal.
 */
package system.Runtime.Remoting.Messaging;

import system.ICloneable;
import system.Security.Principal.IPrincipal;

/** The principal a logical call context carries across domains. */
public class CallContextSecurityData extends system.Objectpeer implements ICloneable
{
    public static final String AN_iNET = "mscorlib";

    private IPrincipal _principal;

    public IPrincipal get_Principal()
    {
        return _principal;
    }

    public void set_Principal(IPrincipal value)
    {
        _principal = value;
    }

    public boolean get_HasInfo()
    {
        return _principal != null;
    }

    public Object Clone()
    {
        CallContextSecurityData sd = new CallContextSecurityData();
        // Shallow: the clone refers to the same IPrincipal object, not a copy of it.
        sd._principal = _principal;
        return sd;
    }

    public Object Clone_ICloneable()
    {
        return Clone();
    }
}
