/*
 * Keeps one domain-wide table from URI key to Identity, so that every lookup of the same remote
 * URI yields the same identity object. Each key goes through MakeURIKey, so lookups, inserts and
 * removals agree on one form. Every read and write of the table holds its monitor, and the
 * identity callbacks, SetInIDTable and ResetInIDTable, run together with the insert or after the
 * removal. The find-or-create methods resolve first and then insert through SetIdentity, whose
 * first-come-wins rule settles races between threads making the same identity.
 */
package system.Runtime.Remoting;

import java.util.HashMap;

import system.MarshalByRefObject;
import system.Threading.thread;

/**
 * The domain's table of identities, keyed by URI without its leading '/', application name and
 * letter case.
 */
public class IdentityHolder extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Raw map of key String to Identity, locked on itself by every method here.
     */
    private static final HashMap _URITable = new HashMap();

    public static String MakeURIKey(String uri)
    {
        // A null URI gives a null key, not an exception.
        if (uri == null)
            return null;
        return Identity.RemoveAppNameOrAppGuidIfNecessary(uri).toLowerCase();
    }

    public static Identity ResolveIdentity(String URI)
    {
        // Returns at once for null, without locking or building a key.
        if (URI == null)
            return null;
        synchronized (_URITable)
        {
            return (Identity) _URITable.get(MakeURIKey(URI));
        }
    }

    /** Enters idObj under its URI unless the URI is taken; returns the identity that holds it. */
    public static Identity SetIdentity(Identity idObj, String URI)
    {
        // A null URI falls back to the identity's own URI, so the identity can be entered under
        // the name it already carries.
        String key = MakeURIKey(URI != null ? URI : idObj.get_URI());
        synchronized (_URITable)
        {
            Identity found = (Identity) _URITable.get(key);
            // The key is taken already: the existing holder is returned and idObj is neither
            // stored nor marked, so callers compare the result with idObj to learn whether theirs
            // won.
            if (found != null)
                return found;
            _URITable.put(key, idObj);
            // Marked inside the lock, so no other thread can find idObj in the table before it is
            // flagged as entered.
            idObj.SetInIDTable();
            return idObj;
        }
    }

    public static Identity FindOrCreateIdentity(String objURI, String URL, ObjRef objectRef)
    {
        // The URL wins over objURI as the key, so an identity made with a URL is found by that URL
        // and not by its object URI.
        String key = URL != null ? URL : objURI;
        Identity idObj = ResolveIdentity(key);
        // A server identity found here is returned untouched, and objectRef is not applied to it.
        if (idObj instanceof ServerIdentity)
            return idObj;
        if (idObj == null)
        {
            idObj = new Identity(objURI, URL);
            // Another thread may have entered the same key meanwhile; SetIdentity then returns
            // that identity, which replaces the one just made.
            idObj = SetIdentity(idObj, key);
        }
        if (objectRef != null)
            idObj.RaceSetObjRef(objectRef);
        return idObj;
    }

    /**
     * The object's server identity, made on first use in the current context. With flags & 2 it
     * is given a URI (objURI, or a new one) and entered in the table, and gets its lease.
     */
    public static ServerIdentity FindOrCreateServerIdentity(MarshalByRefObject obj, String objURI, int flags)
    {
        ServerIdentity srvID = (ServerIdentity) MarshalByRefObject.GetIdentity(obj);
        if (srvID == null)
        {
            srvID = new ServerIdentity(obj, thread.get_CurrentContext());
            // The object keeps whichever server identity was set first, so a losing thread uses
            // the winner's identity from here on.
            srvID = obj.__RaceSetServerIdentity(srvID);
        }
        // Flag 2 asks for an entry in the table; an identity already entered skips URI, clash and
        // lease handling entirely.
        if ((flags & 2) != 0 && !srvID.IsInIDTable())
        {
            // A URI is made when the identity has none, or when the caller names one and the
            // object has not been marshaled yet (no ObjRef).
            if (srvID.get_ObjURI() == null || objURI != null && srvID.get_ObjectRef() == null)
                srvID.SetOrCreateURI(objURI, true);
            Identity inTable = SetIdentity(srvID, srvID.get_ObjURI());
            if (inTable != srvID)
                throw new RemotingException("Remoting_URIClash");
            if (srvID.get_Lease() == null)
            {
                Object lease = obj.InitializeLifetimeService();
                // Only a Lease with a positive initial time is attached; a lease of zero or fewer
                // ticks, or any other object, leaves the identity without a lease.
                if (lease instanceof system.Runtime.Remoting.Lifetime.Lease
                        && ((system.Runtime.Remoting.Lifetime.Lease) lease).get_InitialLeaseTime().get_Ticks() > 0)
                    srvID.set_Lease((system.Runtime.Remoting.Lifetime.Lease) lease);
            }
        }
        return srvID;
    }

    public static void RemoveIdentity(String uri, boolean bResetURI)
    {
        Identity id;
        synchronized (_URITable)
        {
            // Removal holds the lock, while the identity callbacks below run after it is released;
            // a URI that is not in the table returns null and changes nothing.
            id = (Identity) _URITable.remove(MakeURIKey(uri));
        }
        if (id != null)
        {
            id.ResetInIDTable(bResetURI);
            if (id instanceof ServerIdentity)
                id.SetFullyDisconnected();
        }
    }
}
