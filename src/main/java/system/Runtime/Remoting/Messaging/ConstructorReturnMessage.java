/*
 * Describes the result of a constructor call, built either from the constructed object or from an
 * exception. On success the Intercept flag is set. get_ReturnValue then marshals the object on its
 * first call and returns that same cached result after. On failure the flag stays 0 and the base
 * ReturnMessage supplies the return value. Properties are a CRMDictionary created on first use.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;
import system.Runtime.Remoting.RemotingServices;
import system.Threading.Interlocked;
import system.exception;

import utils.ByrefPtr;

public class ConstructorReturnMessage extends ReturnMessage implements IConstructionReturnMessage, IMethodReturnMessage, IMethodMessage, IMessage 
{
	public static final String AN_iNET = "mscorlib";
	/**
	 * Value stored in _iFlags by the success constructor; get_ReturnValue compares the flag
	 * against it.
	 */
	private static int Intercept = 1;
	private MarshalByRefObject _o;
	private int _iFlags;
	private Object myObj = null;
	private boolean isFirst = true;
	
public ConstructorReturnMessage(MarshalByRefObject o, Object[] outArgs, int outArgsCount, LogicalCallContext callCtx, IConstructionCallMessage ccm)
	{
		super(o, outArgs, outArgsCount, callCtx, ccm);
		this._o = o;
		this._iFlags = Intercept;
	}
	
public ConstructorReturnMessage(exception e, IConstructionCallMessage ccm)
	{
		// _iFlags stays 0 and _o stays null, so get_ReturnValue falls through to the base class.
		super(e, ccm);
	}
	
public Object get_ReturnValue()
	{
		if (this._iFlags != Intercept)
		return super.get_ReturnValue();
		// Marshal the constructed object once and reuse the result
		if (this.isFirst)
		{
			this.isFirst = false;
			// MarshalInternal is called with null for its second and third arguments; isFirst is
			// cleared first, so later calls return myObj without marshalling again.
			this.myObj = RemotingServices.MarshalInternal(_o, null, null);
			return this.myObj;
		} else
		{
			return this.myObj;
		}
	}

public IDictionary get_Properties()
	{
		Object ob = null;
		if (_properties != null)
		return (IDictionary) _properties;
		ob = new CRMDictionary(this, new hashtable());
		// Publish the new dictionary only if no other thread has set one yet
		ByrefPtr ptr = new ByrefPtr(_properties);
		Interlocked.CompareExchange(this._properties, ptr, ob, null);
		this._properties = ptr.obj;
		return (IDictionary) this._properties;
	}
	
public IDictionary get_Properties_IMessage()
	{
		return this.get_Properties();
	}
	
/**
 * Returns the raw constructed object, not the marshalled value that get_ReturnValue gives.
 */
public Object GetObject()
	{
		return this._o;
	}
}
