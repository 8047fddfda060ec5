/*
 * Implements the client-side real proxy that turns calls on a transparent proxy into remoting
 * messages and routes them to the object's identity. A proxy is built either from a generated
 * proxy object, whose client type registration supplies the URL and identity, or from a server
 * type that is later activated. Invoke separates construction messages, which go to
 * InternalActivate, from method calls, which go to InternalInvoke. InternalInvoke picks a
 * synchronous, asynchronous, end-invoke or one-way path by call type, using CallProcessMessage or
 * InternalInvokeAsync. CanCastTo answers cast checks from the ObjRef type info, the proxied type
 * or the identity kind.
 */
package system.Runtime.Remoting.Proxies;

import system.AppDomain;
import system.ArgumentException;
import system.ContextBoundObject;
import system.Delegate;
import system.ExecutionEngineException;
import system.Int32;
import system.IntPtr;
import system.MarshalByRefObject;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.ActivatedClientTypeEntry;
import system.Runtime.Remoting.Activation.ActivationServices;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.RemotingProfilerEvent;
import system.Runtime.Remoting.Contexts.ArrayWithSize;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.DynamicPropertyHolder;
import system.Runtime.Remoting.IRemotingTypeInfo;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.Messaging.AsyncResult;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.ConstructorCallMessage;
import system.Runtime.Remoting.Messaging.EnvoyTerminatorSink;
import system.Runtime.Remoting.Messaging.IInternalMessage;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.IMethodReturnMessage;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Messaging.MethodCall;
import system.Runtime.Remoting.Messaging.ReturnMessage;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Remoting.RemotingConfiguration;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.ServerIdentity;
import system.Runtime.Remoting.WellKnownClientTypeEntry;
import system.Threading.ThreadPool;
import system.Threading.WaitCallback;
import system.Threading.thread;
import system.Type;
import system.environment;
import system.string;

import utils.ByrefPtr;

public class RemotingProxy extends RealProxy implements IRemotingTypeInfo 
{
    public static final String AN_iNET="mscorlib";

    public static int flgUninitialized;
    public static int flgInitialized;
    public static int flgActivateInContext;

    /**
     * Resolved once in the static block; InternalInvoke compares each call's MethodBase with these
     * two so that GetType and GetHashCode are answered without a remote call.
     */
    private static MethodInfo _getTypeMethod;
    private static MethodInfo _getHashCodeMethod;
    private static Type s_typeofObject;
    private static Type s_typeofMarshalByRefObject;
	
    /**
     * Bit value 1 marks the proxy as initialized; it is set by InternalActivate through
     * set_Initialized.
     */
    private int _flags;
    private ConstructorCallMessage _ccm;
    /**
     * Hash code of the thread that ran InternalActivate, which lets Invoke spot calls made by that
     * thread before initialization ends.
     */
    private int _ctorThread;
    
    /**
     * Cached lazily by the static Invoke through classForName, so each class is looked up at most
     * once.
     */
    static Class objectClass;
    static Class agileAsyncWorkerItemClass; 

  static{
    try{
      // If any lookup throws, the trace is printed and the remaining fields stay null, so the
      // local GetType and GetHashCode shortcuts never match.
      _getTypeMethod = Type.GetType("System.Object,"+ AN_iNET,null).GetMethod("GetType");
      _getHashCodeMethod = Type.GetType("System.Object,"+ AN_iNET,null).GetMethod("GetHashCode");
      s_typeofObject = Type.GetType("System.Object," + AN_iNET, null);
      s_typeofMarshalByRefObject = Type.GetType("System.MarshalByRefObject," + AN_iNET, null);
    }
    catch (Exception e) {
			
				e.printStackTrace();
      }
         
  }



    /**
     * Builds the identity for a generated proxy object. Class names ending in "_proxy" are mapped
     * back to the proxied class, the registered client entries give the URL, and AppDomain proxies
     * get a cross-domain identity instead.
     */
    public RemotingProxy(Object obj)
    {
    	_tp = obj;	
    	String uri = "";
    	Class rcls = obj.getClass();
    	String typeName = obj.getClass().getName();
    	// Strip the "_proxy" suffix to get the proxied class
    	if(typeName.endsWith("_proxy"))
    	{
    		// For example, "pkg.Foo_proxy" has length 13, so endIndex 7 keeps "pkg.Foo"; if that
    		// class cannot be loaded, rcls stays the proxy class.
    		int endIndex = typeName.length() - 6;
    		typeName = typeName.substring(0, endIndex);
    		try
    		{
    			rcls = Class.forName(typeName);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		
    	}

    	Type ttp = Type.GetType(rcls);
    	
    	// A client-activated registration takes precedence; only when there is none are the
    	// well-known entries searched.
    	ActivatedClientTypeEntry clientActivateEntry = RemotingConfiguration.IsRemotelyActivatedClientType(ttp);
    	if(clientActivateEntry!= null)
    	{
    		ActivatedClientTypeEntry ACTEntry[] = RemotingConfiguration.GetRegisteredActivatedClientTypes();

    		int len = ACTEntry.length;
    		for(int i =0;i<len;i++)
    		{
    			// Entries are matched against obj.toString(), and when several match, the last
    			// one's URL wins; with no match, uri stays empty.
    			if(ACTEntry[i].get_TypeName().equals(obj.toString()))
    			{
    				uri = ACTEntry[i].get_ApplicationUrl();
    			}
    		}
    		
    	}
    	else
    	{
    		WellKnownClientTypeEntry wkcEntry[] = RemotingConfiguration.GetRegisteredWellKnownClientTypes();
    		int len = wkcEntry.length;
    		for(int i =0;i<len;i++)
    		{
    			// Any well-known entry for "System.AppDomain" also supplies the URL, whatever
    			// object is being proxied.
    			if(wkcEntry[i].get_TypeName().equals("System.AppDomain") ||wkcEntry[i].get_TypeName().equals(obj.toString()))
    			{
    				uri = wkcEntry[i].get_ApplicationUrl();
    			}
    		}
    	}

    	String objuri = "";
    	// AppDomain proxies get an identity with a cross-domain sink for the current domain and
    	// context 0, and the method returns before the URI-based identity below is built.
    	if(obj.getClass().getName().equals("system.AppDomain_proxy"))
    	{

    		Identity ident = new Identity();
    		
    		int domainId = AppDomain.AppDomainID;
    		int ctxid = 0;
    		ident.SetCrossAppDomainSink(domainId, ctxid);
    		_identity = ident;
    		return;
    		
    	} 
    	else
    	{
    		objuri = obj.toString();
    	}

    	// The object URI is the proxy object's toString() value, paired with the URL found above.
    	Identity ident = new Identity(objuri,uri);
    	ident.get_ChannelSink0();
	      
    	_identity = ident;
    }

    /**
     * Used for activation: the proxy starts uninitialized until a construction message passes
     * through InternalActivate.
     */
    public RemotingProxy(Type serverType)
    {
    	super(serverType);
       	_flags = 0;
    }

    public RemotingProxy() {
}

	/**
	 * True only when bit value 1 of _flags is set.
	 */
	public boolean get_Initialized()
    {
      return ((_flags & 1)==1);
    }

    public void set_Initialized(boolean  value)
    {
      _flags |= ((value==false) ? 0 : 1);
    }
    
    /// <summary>
/// Get the hash code of the constructing thread
/// </summary>
    public int get_CtorThread()
    {
        return _ctorThread;
    }

/// <summary>
/// Set the hash code of the constructing thread
/// </summary>
    public void set_CtorThread(int value)
    {
            _ctorThread = value;
    }

    /**
     * Entry point for every message sent through the transparent proxy.
     */
    public IMessage Invoke(IMessage reqMsg)
    {
    	IConstructionCallMessage ICCMessage = null;
    	ServerIdentity serverIdenty = null;
    	int tp = 0;
    	Message msg = null;
    	ICCMessage = (reqMsg instanceof IConstructionCallMessage)?(IConstructionCallMessage) reqMsg:null;
      	if(ICCMessage != null)
      	{
      		return (IMessage) InternalActivate(ICCMessage);
      	}
    
        else if(get_Initialized() == false && _ctorThread == thread.get_CurrentThread().GetHashCode())
      	{
      		serverIdenty =((get_IdentityObject()) instanceof ServerIdentity)? (ServerIdentity) get_IdentityObject():null;
            // A call from the constructing thread before initialization wraps the unwrapped server
            // object first, then falls through to the normal dispatch below.
            RemotingServices.Wrap((ContextBoundObject) super.get_UnwrappedServerObject()); 
      	}

      	tp = 0;
      	// Messages that are not a Message always use call type 0 (synchronous); a Message supplies
      	// its own call type.
      	msg = (reqMsg instanceof Message)?(Message) reqMsg:null;
      	if(msg == null)
      	{
            return InternalInvoke((IMethodCallMessage) reqMsg, false,tp);
      	}
      	else
      	{
      		tp = msg.GetCallType();
      		return InternalInvoke((IMethodCallMessage) reqMsg, false, tp);
      	}

    }

    /**
     * Sends one method call and returns its reply; useDispatchMessage is only used by the
     * asynchronous paths, where it chooses ChannelServices dispatch over the envoy chain.
     */
    public IMessage InternalInvoke(
       IMethodCallMessage reqMcmMsg, boolean useDispatchMessage, int callType)
    {
    	Message messag = null;
    	IMessage IMsg = null;
    	thread td = null;
    	LogicalCallContext LCContext = null;
    	Identity ident = null;
    	ServerIdentity serverIdent = null;
    	MethodBase methBase = null;
    	Type tp = null;
    	int hashValue = 0;
    	int tempt = 0;
    	IInternalMessage internalMsg = null;
    	AsyncResult asyResult = null;
    	boolean fg = false;
    	Context cont = null;
        IMessageSink msgSink = null;
		messag = (reqMcmMsg instanceof Message)?(Message) reqMcmMsg:null;
    	// Only a Message can carry a non-synchronous call type, so any other message with a
    	// nonzero callType is refused.
    	if((messag== null) && (callType!=0))
    	{
        	throw new RemotingException(environment.GetResourceString("Remoting_Proxy_InvalidCallType"));
    	}
    	IMsg = null;
    	td= thread.get_CurrentThread();
    	LCContext = td.GetLogicalCallContext();
    	ident = get_IdentityObject();
        serverIdent = (ident instanceof ServerIdentity)?(ServerIdentity) ident:null;
		
    	// A server identity whose object is fully disconnected fails with the call's URI in the
    	// message.
    	if((serverIdent != null) && (ident.IsFullyDisconnected() == true))
    	{
    		throw new ArgumentException(string.Format(environment.GetResourceString("Remoting_ServerObjectNotFound"),reqMcmMsg.get_Uri_IMethodMessage()));
    	}
    	methBase = reqMcmMsg.get_MethodBase_IMethodMessage();
    	// GetType returns the proxied type locally, with the thread's logical call context
    	// attached to the reply.
    	if(Objectpeer.Equals(_getTypeMethod,methBase)==true)
    	{
    		tp = super.GetProxiedType();
            return new ReturnMessage(tp,null, 0,LCContext, reqMcmMsg);
    	}

    	else if(Objectpeer.Equals(_getHashCodeMethod,methBase)==true)
    	{
    		// GetHashCode is answered from the identity's own hash, so it stays stable without
    		// contacting the server.
    		hashValue = ident.GetHashCode();
            return new ReturnMessage(new Int32(hashValue),null, 0,LCContext, reqMcmMsg);
    	}

    	else
    	{
    		if(messag!= null)
    		{
    					 // The message URI is overwritten with the identity's object URI before
    					 // dispatch.
    					 messag.set_Uri(ident.get_ObjURI());
    		}
    		if(ident.get_ChannelSink() == null)
    		{
    			throw new RemotingException(environment.GetResourceString("Remoting_Proxy_NoChannelSink"));
    		}

    		 // Every request is assumed to implement IInternalMessage; the identity is stamped on
    		 // it, plus either the server identity or the identity URI.
    		 internalMsg = (IInternalMessage) reqMcmMsg;
    		 internalMsg.set_IdentityObject_IInternalMessage(ident);

    		if(serverIdent!=null)
    		{
    			internalMsg.set_ServerIdentityObject_IInternalMessage(serverIdent);
    		}
    		 else
    		{
    			internalMsg.SetURI_IInternalMessage(ident.get_URI());
    		}

    		 asyResult = null;
    		 tempt = callType;
    		 // Call types handled: 0 synchronous, 1 and 9 asynchronous begin, 2 end, 8
    		 // fire-and-forget, 10 an immediate empty reply; any other value returns null.
    		 switch (tempt) {
             case 0:
             	// A synchronous call carries the thread's own logical call context.
             	internalMsg.SetCallContext_IInternalMessage(LCContext);
             	fg = false;
             	cont = td.GetCurrentContextInternal();
             	msgSink = ident.get_EnvoyChain();
             	// In the default context skip the envoy chain and go straight to the channel sink
             	if(cont.get_IsDefaultContext() && msgSink instanceof EnvoyTerminatorSink)
             	{
             		fg = true;
             		msgSink = ident.get_ChannelSink();
             	}
             	IMsg = CallProcessMessage(msgSink, (IMessage) reqMcmMsg,
               	ident.get_ProxySideDynamicSinks(), td, cont,fg);
             	break;
             // The cloned context keeps changes made during the async call off the caller's thread
             // context.
             case 1:
             case 9:
                // Switch to a copy of the call context
            	LCContext = (LogicalCallContext) LCContext.Clone();
            	 internalMsg.SetCallContext_IInternalMessage(LCContext);
            	 asyResult = new AsyncResult(messag);

                 InternalInvokeAsync(asyResult, messag, useDispatchMessage, callType);

                 // The caller receives the AsyncResult at once, as the return value of a
                 // ReturnMessage, while the work continues.
                 IMsg = new ReturnMessage(asyResult, null, 0, null, (IMethodCallMessage) messag);
                 break;

             // Collects the result of a call begun earlier through the real proxy's end-invoke
             // helper.
             case 2:
             	IMsg = RealProxy.EndInvokeHelper(messag, true);
                 break;
             case 8:
                 // Switch to a copy of the call context
            	 LCContext = (LogicalCallContext) LCContext.Clone();
                 internalMsg.SetCallContext_IInternalMessage(LCContext);
                 // No reply sink is passed, and the caller immediately gets an empty return
                 // message.
                 InternalInvokeAsync(null, messag, useDispatchMessage, callType);
                 IMsg = new ReturnMessage(null, null, 0, null, reqMcmMsg);
                 break;

             // Returns an empty reply without sending anything.
             case 10:
                 IMsg = new ReturnMessage(null, null, 0, null, reqMcmMsg);
                 break;

    		 }
        }
    		return IMsg;
    	}

    
  //helper method to forward message and dispatch through client  side dynamic sinks
   public static IMessage CallProcessMessage(
           IMessageSink ms,
           IMessage reqMsg,
           ArrayWithSize proxySinks,
           thread currentThread,
           Context currentContext,
           boolean bSkippingContextChain)
    {
	   // Notification order: proxy dynamic sinks and, when the context chain is skipped, context
	   // sinks and the profiler see the request; then the sink processes it synchronously; then
	   // the same observers see the reply in reverse.
	   IMessage retMsg = null;
       	boolean flags = false;
       	IMessage msg = null;
       	IMethodReturnMessage returnMsg = null;
    	
   		// Notify dynamic sinks
        if (proxySinks != null)
            DynamicPropertyHolder.NotifyDynamicSinks(reqMsg, proxySinks, true, true, false);

        // Notify context dynamic sinks
        flags = false;
        if (bSkippingContextChain)
        {
            // The context's answer is kept in flags, and only when it is true are the context
            // sinks notified of the reply.
            flags = currentContext.NotifyDynamicSinks(reqMsg, true, true, false, true);
            // Notify profiler
            ChannelServices.NotifyProfiler(reqMsg, RemotingProfilerEvent.ClientSend);
        }

        // Forward Message to server
        if (ms == null)
        {
            // A null sink fails here, before any call is forwarded.
            throw new RemotingException(
                environment.GetResourceString("Remoting_Proxy_NoChannelSink"));
        }
        else
        {
            if (ms != null)
                msg = ms.SyncProcessMessage_IMessageSink(reqMsg);
        }

        // Notify profiler
        if (bSkippingContextChain)
        {
            ChannelServices.NotifyProfiler(msg, RemotingProfilerEvent.ClientReceive);
            if (flags)
                currentContext.NotifyDynamicSinks(msg, true, false, false, true);
        }
       
        // Both a null reply and a reply that is not an IMethodReturnMessage fail as a bad message
        // type, and the proxy sinks are then not notified of any reply.
        returnMsg = (msg instanceof IMethodReturnMessage)?(IMethodReturnMessage) msg:null;
        if ((msg == null) || (returnMsg == null))
        {
            throw new RemotingException(
                environment.GetResourceString("Remoting_Message_BadType"));
        }
        else
        {
            if (proxySinks != null)
                DynamicPropertyHolder.NotifyDynamicSinks(msg, proxySinks, true, false, false);
            retMsg = msg;
        }
        return retMsg;
    }




    /**
     * Starts an asynchronous call; ar is the sink that receives the reply, and bit value 8 of
     * callType means no reply sink is passed on.
     */
    public void InternalInvokeAsync(IMessageSink ar, Message reqMsg, boolean useDispatchMessage, int callType)
    {
    	IMessageSink sinkForDispatch = null;
    	IMessageSink sinkForAsync = null;
    	Identity identy = null;
    	ServerIdentity serverIdenty = null;
    	MethodCall methCall = null;
    	IInternalMessage internMsg =null;
    	identy =get_IdentityObject();
    	serverIdenty =(identy instanceof ServerIdentity)?(ServerIdentity) identy:null;
    	// The request is copied into a MethodCall, and only this copy carries the identity and is
    	// dispatched.
    	methCall = new MethodCall(reqMsg);
    	internMsg = (IInternalMessage) methCall;
    	internMsg.set_IdentityObject_IInternalMessage(identy);
        if (serverIdenty != null)
        	internMsg.set_ServerIdentityObject_IInternalMessage(serverIdenty);
       if (useDispatchMessage)
        {
    	   // For example, callType 1 passes ar as the reply sink, while callType 9 or 8 passes
    	   // null.
    	   if ((callType & 8) == 0)
    		   	sinkForDispatch = ar;
		
    	   else
    		   sinkForDispatch = null;
          ChannelServices.AsyncDispatchMessage(methCall, sinkForDispatch);
        }
        else
        {
        	if(identy.get_EnvoyChain() ==  null)
        	{
            	throw new ExecutionEngineException(environment.GetResourceString("Remoting_Proxy_InvalidState"));
        	}
        	if ((callType & 8) == 0)
            	sinkForAsync = ar;
            else          
            	sinkForAsync = null;
         
        	// Without dispatch, the envoy chain must exist; a null chain throws before anything is
        	// sent.
        	identy.get_EnvoyChain().AsyncProcessMessage_IMessageSink(methCall, sinkForAsync);
        }
        // Only when both bits are set, as in callType 9 = 1|8, is ar called with a null message
        // after the dispatch; callType 8 skips this, so ar may be null there.
        if (((callType & 1) != 0) && ((callType & 8) != 0))
        {
            // Make a throwaway call to retrieve the return value
        	ar.SyncProcessMessage_IMessageSink(null);
        }

    }

    /// <summary>
    /// Activate the object through ActivationServices and mark the proxy as initialized
    /// </summary>
    public IConstructionReturnMessage InternalActivate(
      IConstructionCallMessage ctorMsg)
    {
    	IConstructionReturnMessage ICRMessage = null;
    	// The thread hash is recorded before activation so that calls made from this thread during
    	// ActivationServices.Activate are recognized by Invoke; the initialized bit is set only
    	// after Activate returns.
    	set_CtorThread(thread.get_CurrentThread().GetHashCode());
    	ICRMessage = ActivationServices.Activate(this, ctorMsg);
    	set_Initialized(true);
        return ICRMessage;

    }

    /**
     * Handles delegate invocation. The message data comes in and goes back out through refObj.obj,
     * and the this-pointer must be a delegate whose target's real proxy decides the route.
     */
    public static void Invoke(Object NotUsed, MessageData msgData, ByrefPtr refObj)
    {
    	// The msgData argument is replaced by the value held in refObj, so the passed value is not
    	// used.
    	msgData = (MessageData) refObj.obj;
    	AsyncResult asyncCallback = null;
    	Message msg = null;
    	Object obj = null;
    	Delegate dele = null;
    	RemotingProxy remoteProxy = null;
    	int ctp = 0;
    	int tempTp = 0;

    	// Create message
    	msg = new Message();
    	// The Message is built from a member-wise copy of the data, so the fields written back
    	// through refObj are the original object's.
    	msg.InitFields((MessageData) msgData.MemberwiseClone());

    	obj = msg.GetThisPtr();

    	// A this-pointer that is not a delegate fails with the default remoting error.
    	if (Delegate.op_Inequality_Boolean(dele =(obj instanceof Delegate)?(Delegate) obj:null, null))
    	{
    		remoteProxy =(RemotingProxy) RemotingServices.GetRealProxy(dele.get_Target());
    	}
    	else
    	{
    		throw new RemotingException(
    			environment.GetResourceString("Remoting_Default"));
    	}
    	if (remoteProxy != null)
    	{
    		// Targets behind a RemotingProxy go through InternalInvoke with useDispatchMessage
    		// true, so async calls use ChannelServices dispatch; the reply message is not used
    		// here.
    		remoteProxy.InternalInvoke(msg, true, msg.GetCallType());
    		refObj.obj =msgData;
    		return;
    	}
    	ctp = msg.GetCallType();
    	tempTp = ctp;
    	 switch (tempTp) 
    	 {
		// Async begin: the message gets a clone of the current logical call context, and the work
		// runs on a thread-pool thread.
		case 1:
		case 9:
			
			msg.get_Properties().set_Item_IDictionary(
				Message.CallContextKey,CallContext.GetLogicalCallContext().Clone());
			AsyncResult asynResult = new AsyncResult(msg);
			if ((ctp & 8) == 0)
				asyncCallback = asynResult;
			else            
				asyncCallback = null;
			
			// With bit value 8 set (callType 9), the worker gets no callback; otherwise the
			// AsyncResult is the callback.
			AgileAsyncWorkerItem AAWItem = new AgileAsyncWorkerItem(msg, asyncCallback, dele.get_Target());
		
			// Queue AgileAsyncWorkerItem.ThreadPoolCallBack(Object) on the thread pool
			Class[] paramTypes = {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass};
			
			// The WaitCallback is built by reflection over
			// AgileAsyncWorkerItem.ThreadPoolCallBack(Object), with the worker item passed as its
			// argument.
			ThreadPool.QueueUserWorkItem(new WaitCallback(null,MethodInfo.GetMethodInfo(agileAsyncWorkerItemClass == null  ? (agileAsyncWorkerItemClass = classForName("system.Runtime.Remoting.Proxies.AgileAsyncWorkerItem")) : agileAsyncWorkerItemClass ,"ThreadPoolCallBack",paramTypes))
		             , AAWItem);
					
			// For callType 9 the AsyncResult is handed a null message here, since the worker was
			// given no callback.
			if ((ctp & 8) != 0)
			{
				asynResult.SyncProcessMessage(null);
			}
			// Out parameters are filled from the AsyncResult before the data is written back.
			msg.PropagateOutParameters(null, asynResult);
			refObj.obj =msgData;
			return;
	      
		    
    
		// End-invoke collects the result through the real proxy helper; the data is then written
		// back.
		case 2:
			RealProxy.EndInvokeHelper(msg, false);
			refObj.obj =msgData;
			return;
			
		// Call type 10 and any other value only write the data back.
		case 10:
    		refObj.obj =msgData;
    		return;
			
		default:
    		refObj.obj =msgData;
			return;
		}
    }

    public ConstructorCallMessage get_ConstructorMessage()
    {
    	return _ccm;
    }

    public void set_ConstructorMessage(ConstructorCallMessage value)
    {
    	_ccm = value;
    }

    /**
     * The name is the full name of the proxied type; setting it always throws
     * NotSupportedException.
     */
    public final String get_TypeName()
    {
    	return super.GetProxiedType().get_FullName();
    }

    public final String get_TypeName_IRemotingTypeInfo()
    {
    	return get_TypeName();
      
    }

    public final void set_TypeName(String value)
    {
    	throw new NotSupportedException();
    }

    public final void set_TypeName_IRemotingTypeInfo(String value)
    {
    	set_TypeName(value);
    }

    /**
     * Gets a COM IUnknown pointer for the transparent proxy; the marshalling flag is passed on
     * only for objects in another domain of the same process.
     */
    public IntPtr GetCOMIUnknown(boolean fIsBeingMarshalled)
    {
		IntPtr ptr = null;
		Object obj = null;
		boolean proc = false;
		boolean domain = false;
		ptr = IntPtr.Zero;
		obj = GetTransparentProxy();
		proc = RemotingServices.IsObjectOutOfProcess(obj);
		// Out-of-process objects use the static helper whichever value fIsBeingMarshalled has.
		if (proc)
		{
			if (fIsBeingMarshalled)
				ptr = MarshalByRefObject.GetComIUnknown((MarshalByRefObject)obj);
			else
				ptr = MarshalByRefObject.GetComIUnknown((MarshalByRefObject)obj);
	    }
		else
		{
			domain = RemotingServices.IsObjectOutOfAppDomain(obj);
			if (domain)
			{
				ptr = ((MarshalByRefObject) obj).GetComIUnknown(fIsBeingMarshalled);
			}
			else
			{
				ptr = MarshalByRefObject.GetComIUnknown((MarshalByRefObject) obj);
			}
		}

		ptr.ToInt32();

		return ptr;
    }

    public  void SetCOMIUnknown(IntPtr i)
    {
    }

    /**
     * Checks in order: the fixed types, then the ObjRef type info or lite ObjRef, then class
     * assignability, then the identity kind for interfaces.
     */
    public final boolean CanCastTo(Type castType, Object o)
    {
        boolean canCast = false;
    	ObjRef oRef = null;
    	Object obj = null;
    	IRemotingTypeInfo remotypeInfo = null;

        // Object and MarshalByRefObject are always castable
        if (Objectpeer.Equals(castType, s_typeofObject) ||
            Objectpeer.Equals(castType, s_typeofMarshalByRefObject))
            return true;

        
    	// When an ObjRef exists, only its own type info decides, and the proxied type is not
    	// consulted.
    	oRef = get_IdentityObject().get_ObjectRef();
    	if (oRef != null)
    	{
    		obj = GetTransparentProxy() ;
			remotypeInfo = oRef.get_TypeInfo();
			if (remotypeInfo != null)
    		{
    			canCast = remotypeInfo.CanCastTo_IRemotingTypeInfo(castType, obj);
    			return canCast;
    		}
    		// A lite ObjRef with no type info checks the cast against the object passed in as o,
    		// not the transparent proxy.
    		if (oRef.IsObjRefLite())
    		{
    			canCast = MarshalByRefObject.CanCastToXmlTypeHelper(castType, (MarshalByRefObject) o);
    			return canCast;
    		}
    		// Without type info in the ObjRef the cast is refused
    		return canCast;
    	}
    	if (castType.get_IsClass())
    	{
    		// True when castType can be assigned to the proxied type.
    		canCast = super.GetProxiedType().IsAssignableFrom(castType);
    		return canCast;
    	}
    
        // A server identity refuses interface casts
    	if (((get_IdentityObject() instanceof ServerIdentity )?(ServerIdentity) get_IdentityObject():null) != null)
    		return canCast;


        // Otherwise unknown interface casts are accepted
    	canCast = true;
    	return canCast;
    }

    public final boolean CanCastTo_IRemotingTypeInfo(Type castType, Object o)
    {
    	return CanCastTo(castType, o);
    }
   
    /**
     * A missing class becomes a NoClassDefFoundError carrying the original message.
     */
    static Class classForName(String className)
    {
    	try
    	{
    		return Class.forName(className);	
    	}
    	catch (ClassNotFoundException e)
    	{
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }

}
