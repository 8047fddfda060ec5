/*
 * Base for objects that may be reached through remoting, holding the server identity in the public
 * __identity field. GetIdentity returns the real proxy's identity for a transparent proxy and
 * __identity otherwise, and reports which case applied through a ByrefPtr flag.
 * __RaceSetServerIdentity installs an identity at most once under the object's lock, and
 * GetLifetimeService reads the lease from whatever identity GetIdentity finds. The DCOM and COM
 * helpers return fixed empty results.
 */
package system;

import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.Lifetime.LifetimeServices;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.ServerIdentity;
import system.Threading.Interlocked;

import utils.ByrefPtr;

@SuppressWarnings("unused")
public abstract class MarshalByRefObject extends Objectpeer 
{
public static final String AN_iNET = "mscorlib";

	public MarshalByRefObject() {}

    /**
     * Null until __RaceSetServerIdentity sets it; __ResetServerIdentity clears it again.
     */
    public ServerIdentity __identity;


	public MarshalByRefObject (TransparentProxy rp)
	{
	    // This is for Transparent proxy
	}

	/**
	 * Returns null whatever __identity holds; code that needs the field reads it directly or goes
	 * through GetIdentity.
	 */
	public ServerIdentity get___Identity()
	{
	    return null;
	}
	
	public void __NullServerIdentity()
	{
	}

	private static int _internalDCOMGetMarshalSize(Object o)
	{
		return 0;
	}
	
	private static boolean _internalDCOMMarsalObject(Object o, byte[] bytes, int size)
	{
		return false;
	}

	public byte [] GetDCOMBuffer ()
	{
		return null;
	}

	public Object GetLifetimeService () {
        Identity id = GetIdentity(this);
        // An object with no identity has no lease, so the result is null.
        return id == null ? null : id.get_Lease();
    }

    public Object InitializeLifetimeService () {
        return  LifetimeServices.GetLeaseInitial(this);
    }


    public boolean SupportsDynamicInterface (system.Type T)
    {
    	return false;
    }

	public ObjRef CreateObjRef (Type requestedType)
	{
		return new ObjRef (this, requestedType);
	}

	// fServer is an out parameter, passed back through refObj as 1 or 0
	public static Identity GetIdentity (MarshalByRefObject obj, /*out*/ boolean fServer, ByrefPtr refObj)
	{
	    
	    // The flag read from refObj is replaced by true two lines below, so on return refObj.value
	    // is 0 only for a transparent proxy and 1 in every other case, a null obj included.
	    fServer = refObj.value == 1;
	    Identity identy=null;
	    fServer=true;
	
	    if (obj == null)
	    {
		    refObj.value = fServer ? 1 : 0;
	        return identy;
	    }

		// For a proxy the identity lives on its real proxy, not on the proxy object's own field.
		if (RemotingServices.IsTransparentProxy (obj))
		{
		    fServer = false;
	        identy= RemotingServices.GetRealProxy (obj).get_IdentityObject();
		    refObj.value = fServer ? 1 : 0;
	        return identy;
	    }
	    else
		{
	        identy= obj.__identity;
		    refObj.value = fServer ? 1 : 0;
	        return identy;
		}
	}



	public static Identity GetIdentity (MarshalByRefObject obj )
	{
        boolean fServer= false;
        // Starts the out flag at 0; the flag is then dropped, since only the identity is returned.
        ByrefPtr ptr = new ByrefPtr(fServer ? 1 : 0);
        return GetIdentity(obj, fServer, ptr);
	}


	
	/**
	 * Installs id only when no identity is set yet and returns whichever identity ends up stored,
	 * so a later caller gets the first identity back and its own id is ignored.
	 */
	public synchronized ServerIdentity __RaceSetServerIdentity (ServerIdentity id)
	{
	    ByrefPtr ref = new ByrefPtr(__identity);
	   if (__identity==null)
	   {
	       // CompareExchange leaves the chosen identity in ref.obj, which the next line copies
	       // back into the field.
	       Object obj=Interlocked.CompareExchange (__identity, ref, id, null);
           __identity=(ServerIdentity)(ref.obj);
	       // The proxy link is made only when the exchange found no earlier identity and id is not
	       // context bound.
	       if (obj==null && id.get_IsContextBound()==false)
	           id.RaceSetTransparentProxy(this);
	   }
	   return __identity;
	}
	
	public IntPtr GetComIUnknown(boolean fIsBeingMarshalled)
	{
		return null;
	}
	
	public static IntPtr GetComIUnknown(MarshalByRefObject o)
	{
		return null;
	}
	
	public static boolean CanCastToXmlTypeHelper (Type castType, MarshalByRefObject o)
	{
	    return false;
	}
	
	public boolean IsInstanceOfType(system.Type T)
	{
	    return T.IsInstanceOfType (this);
	}
	
	public void __ResetServerIdentity()
	{
	    __identity=null;
	}

}
