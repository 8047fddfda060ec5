package system.Runtime.Remoting;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Lifetime.ILease;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class ObjectHandle extends MarshalByRefObject implements IObjectHandle
{
	public static final String AN_iNET="mscorlib";
	public Object WrappedObject;
	public ObjectHandle() {
		
	}

	public ObjectHandle(TransparentProxy rp) {
		super(rp);
	}
	
	
	/**
	 * Unwrap returns this reference as stored. The proxy constructor leaves it null.
	 */
	public ObjectHandle(Object obj)
	{
		WrappedObject = obj;
	}


	public final Object Unwrap()
	{
		return WrappedObject;
	}


	public final Object Unwrap_IObjectHandle()
	{
		return Unwrap();
	}


	// This method returns an object which is used to control the lifetime 
	// policy for this instance.
	public Object InitializeLifetimeService()
	{
		ILease leases = null;
		leases = (ILease)super.InitializeLifetimeService();
		return leases;
	}
}
