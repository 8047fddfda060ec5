/*
 * Chooses a serialization surrogate by type and reports, through a ByrefPtr, which selector made
 * the choice. Marshal-by-reference types get the remoting surrogate, message-call or
 * message-return types get the message surrogate, and ObjRef types get the ObjRef surrogate.
 * Anything else goes to a chained selector if one is set. The message surrogate starts as a
 * MessageSurrogate; UseSoapFormat swaps in a SOAP one, which receives the root object at the swap
 * and on later SetRootObject calls.
 */
package system.Runtime.Remoting.Messaging;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializationSurrogate;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.StreamingContext;
import system.Type;

import utils.ByrefPtr;

public class RemotingSurrogateSelector extends Objectpeer implements ISurrogateSelector
{
	public static final String AN_iNET = "mscorlib";
	private Object _rootObj = null;
	private ISurrogateSelector _next = null;
	private RemotingSurrogate _remotingSurrogate;
	private ObjRefSurrogate _objRefSurrogate;
	private ISerializationSurrogate _messageSurrogate = null;
	private MessageSurrogateFilter _filter = null;
	public static Type s_IMethodCallMessageType;
	public static Type s_IMethodReturnMessageType;
	public static Type s_ObjRefType;
	/**
	 * Each selector owns one instance of each surrogate, and the message surrogate is given this
	 * selector.
	 */
	public RemotingSurrogateSelector() {
		_remotingSurrogate = new RemotingSurrogate();
		_objRefSurrogate = new ObjRefSurrogate();
		_messageSurrogate = new MessageSurrogate(this);
		} 
	public void set_Filter(MessageSurrogateFilter value) {
		this._filter = value;
	}
		
	public MessageSurrogateFilter get_Filter()
  {
	return this._filter;
  }
	/**
	 * Null throws. The root is forwarded only when the SOAP surrogate is active; with the default
	 * surrogate it is just stored and handed over if UseSoapFormat runs later.
	 */
	public void SetRootObject(Object obj) {
		SoapMessageSurrogate soapMsgSug = null;
		if (obj == null)
		{
		throw new ArgumentNullException("obj");
		}
		this._rootObj = obj;
		soapMsgSug = _messageSurrogate instanceof SoapMessageSurrogate ?(SoapMessageSurrogate)(_messageSurrogate):null;
		if (soapMsgSug == null)
		{
		return;
		}
		soapMsgSug.SetRootObject(this._rootObj);
		}
	
	
	public Object GetRootObject()  {
		return this._rootObj;
	}

	public void ChainSelector(ISurrogateSelector selector){
		this._next = selector;
	}
	
	public void ChainSelector_ISurrogateSelector(ISurrogateSelector selector){
		ChainSelector(selector);
	}
	
	/**
	 * The ssout parameter is only a local copy; callers read the chosen selector from
	 * ssoutRef.obj. The checks run in order, so a marshal-by-reference type that also implements a
	 * message interface gets the remoting surrogate.
	 */
	public ISerializationSurrogate GetSurrogate(Type type,
			                      		 	    StreamingContext context, 
			                      		 	    ISurrogateSelector ssout,
			                      		 	    ByrefPtr ssoutRef) {
		ssout = (ISurrogateSelector)ssoutRef.obj;
		if (type == null)
		{
		throw new ArgumentNullException("type");
		}
		if (type.get_IsMarshalByRef())
		{
		ssout = this;
		ssoutRef.obj = ssout;
		return this._remotingSurrogate;
		}
		if (s_IMethodCallMessageType.IsAssignableFrom(type) || s_IMethodReturnMessageType.IsAssignableFrom(type))
		{
		ssout = this;
		ssoutRef.obj = ssout;
		return this._messageSurrogate;
		}
		if (s_ObjRefType.IsAssignableFrom(type))
		{
		ssout = this;
		ssoutRef.obj = ssout;
		return this._objRefSurrogate;
		}
		if (this._next != null)
		{
		// The chained selector gets its own ByrefPtr and a clone of the context; whatever selector
		// it reports is copied back to the caller's reference.
		ByrefPtr tempRef = new ByrefPtr(ssout);
		ISerializationSurrogate nextSurrogate = this._next.GetSurrogate_ISurrogateSelector(type, (StreamingContext)(context.MemberwiseClone()), ssout, tempRef);
		ssoutRef.obj = tempRef.obj;
		return nextSurrogate;
		}
		// No match and no chain: both the result and the reported selector are null.
		ssout = null;
		ssoutRef.obj = ssout;
		return null;
		}

	public ISerializationSurrogate GetSurrogate_ISurrogateSelector(Type type,
            StreamingContext context, ISurrogateSelector ssout,
            ByrefPtr ssoutRef) {
		return GetSurrogate(type, context, ssout, ssoutRef);
	}
	
	public ISurrogateSelector GetNextSelector(){
		return this._next;
	}
	public ISurrogateSelector GetNextSelector_ISurrogateSelector(){
		return GetNextSelector();
	}
	
	
	public void UseSoapFormat()  {
		this._messageSurrogate = new SoapMessageSurrogate(this);
		((SoapMessageSurrogate)(this._messageSurrogate)).SetRootObject(this._rootObj);
		}



	/**
	 * Resolved by assembly-qualified name once, when the class is initialised, and shared by every
	 * selector.
	 */
	static 
	{
		RemotingSurrogateSelector.s_IMethodCallMessageType = Type.GetType("System.Runtime.Remoting.Messaging.IMethodCallMessage,mscorlib", null);
		RemotingSurrogateSelector.s_IMethodReturnMessageType = Type.GetType("System.Runtime.Remoting.Messaging.IMethodReturnMessage,mscorlib", null);
		RemotingSurrogateSelector.s_ObjRefType = Type.GetType("System.Runtime.Remoting.ObjRef,mscorlib", null);
	}


	

}
