/*
 * Wraps a unit of work to run in a target remoting context as a message that is also its own sink.
 * The delegate constructor routes through the cross-context channel and binds a server identity at
 * once. The domain constructor keeps only context, domain and private data and routes through a
 * cross-app-domain sink, building the server identity later on request. On the server side
 * SyncProcessMessage copies the call context to the thread, runs the work, then copies the context
 * back. The internal-message setters and HasProperties always throw a RemotingException.
 */
package system.Runtime.Remoting.Messaging;

import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Channels.CrossAppDomainChannel;
import system.Runtime.Remoting.Channels.CrossAppDomainData;
import system.Runtime.Remoting.Channels.CrossContextChannel;
import system.Runtime.Remoting.Contexts.CallBackHelper;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.CrossContextDelegate;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.ServerIdentity;
import system.Threading.Monitor;
import system.Threading.thread;
import system.environment;
import system.exception;

import utils.ByrefPtr;

/* 
* Transition Call Message
* This message encapsulates an anonymous delegate to be invoked in a specific 
* context. The anonymous delgate provides a flexible mechanism to transition 
* to any context
*/

public class TransitionCall extends Objectpeer 
implements system.Runtime.Remoting.Messaging.IMessage,system.Runtime.Remoting.Messaging.IInternalMessage,system.Runtime.Remoting.Messaging.IMessageSink, system.Runtime.Serialization.ISerializable
{
public static final String AN_iNET = "mscorlib";
	   
/**
 * Null until get_Properties first runs; serialized as is, so it may travel as null.
 */
public system.Collections.IDictionary _props;
/**
 * Internal ID of the context that was current on the constructing thread.
 */
public int _sourceCtxID;
public int _targetCtxID;
/**
 * Zero in the delegate form; a nonzero value makes get_ServerIdentityObject_IInternalMessage build
 * the server identity lazily.
 */
public int _targetDomainID;
/**
 * Set by the delegate constructor, null in the domain constructor and after deserialization until
 * requested.
 */
public system.Runtime.Remoting.ServerIdentity _srvID;
public system.Runtime.Remoting.Identity _ID;
public system.Runtime.Remoting.Contexts.CrossContextDelegate _delegate;
/**
 * Handed to CallBackHelper when no delegate is stored.
 */
public int _privateData;



public TransitionCall() { }

/**
 * The server identity targets the given context and uses this message as its object chain, so
 * dispatch through the cross-context sink ends in SyncProcessMessage here.
 */
public TransitionCall( int targetCtxID, 
                              system.Runtime.Remoting.Contexts.CrossContextDelegate deleg)
{
    _sourceCtxID = system.Threading.thread.get_CurrentContext().get_InternalContextID();
    _targetCtxID = targetCtxID;
    _delegate = deleg;
    _targetDomainID = 0;
    _privateData = 0;
    _srvID = new ServerIdentity(null, system.Threading.thread.GetContextInternal(_targetCtxID));
    // _ID and _srvID are one object, so the channel sink set next is carried by the server
    // identity too.
    _ID = (Identity)_srvID;
    _ID.RaceSetChannelSink(CrossContextChannel.get_MessageSink());
    _srvID.RaceSetServerObjectChain(this);
}

public TransitionCall( int targetCtxID, 
                              int privateData, 
                              int targetDomainID)
{
	// This ctor is used when transitioning to a context in another domain.
	
	CrossAppDomainData    CAData = null;
	String str = "";
	IMessageSink ImsgSink = null;
	
    _sourceCtxID = system.Threading.thread.get_CurrentContext().get_InternalContextID();
    _targetCtxID = targetCtxID;
    _delegate = null;
    _targetDomainID = targetDomainID;
    _privateData = privateData;
    _srvID = null;
    // No server identity yet; get_ServerIdentityObject_IInternalMessage builds it on demand.
    _ID = new Identity("TransitionCallURI", null);
    
    // Setup the URI
    CAData = new CrossAppDomainData(_targetCtxID, _targetDomainID,
            Identity.get_ProcessGuid()); 
    
    
    // CreateMessageSink returns its out string through strRef, which is copied back into str after
    // the call; str is not used further here.
    ByrefPtr strRef = new ByrefPtr(str);
    ImsgSink = CrossAppDomainChannel.get_AppDomainChannel().
                         CreateMessageSink(null, CAData, str,strRef);
    str =(String)strRef.obj;
    _ID.RaceSetChannelSink(ImsgSink);
}

/**
 * Restores props, delegate and the four IDs only; _srvID and _ID stay null, so a cross-domain
 * message rebuilds its server identity lazily and a same-domain one has none.
 */
public TransitionCall(system.Runtime.Serialization.SerializationInfo info, system.Runtime.Serialization.StreamingContext context)
	{
		if (info == null)
			throw new system.ArgumentNullException("info");

		_props = (system.Collections.IDictionary)info.GetValue("props", system.Type.GetType("System.Collections.IDictionary,mscorlib", null));
		_delegate = (system.Runtime.Remoting.Contexts.CrossContextDelegate)info.GetValue("delegate", system.Type.GetType("System.Runtime.Remoting.Contexts.CrossContextDelegate,mscorlib", null));
		_sourceCtxID = info.GetInt32("sourceCtxID");
		_targetCtxID = info.GetInt32("targetCtxID");
		_privateData = info.GetInt32("privateData");
		_targetDomainID = info.GetInt32("targetDomainID");
	}


/**
 * Double-checked creation: the unlocked read returns an existing table quickly, and the second
 * null test under the monitor stops concurrent first callers from replacing a table another caller
 * already stored.
 */
public final system.Collections.IDictionary get_Properties()
{     if(_props != null)
         return _props;

      Monitor.Enter(this);
      try {
      if(_props == null)
          _props = new system.Collections.hashtable();
      return _props;
      } finally {
      Monitor.Exit(this);
      }
  }

public final system.Collections.IDictionary get_Properties_IMessage(){return get_Properties();}


/**
 * Returns the cached identity once set. With a nonzero target domain and no identity yet, builds
 * one bound to the context GetContextInternal returns for _targetCtxID, with this message as its
 * object chain, and caches it.
 */
public final system.Runtime.Remoting.ServerIdentity get_ServerIdentityObject_IInternalMessage()
{
    Context ctx = null;

    // Set up the server identity for a cross-domain transition once.
    // Synchronized so that only one thread at a time sets up the
    // transition call.
    if(this._targetDomainID != 0 && this._srvID == null) {
        Monitor.Enter(this);
        try {
              ctx = thread.GetContextInternal(_targetCtxID);
              if (ctx == null)
                ctx = Context.get_DefaultContext();

              this._srvID = new ServerIdentity(null, system.Threading.thread.GetContextInternal(_targetCtxID));
              this._srvID.RaceSetServerObjectChain(this);
              
             return this._srvID;
        } finally {
             Monitor.Exit(this);
        }
    }
        
    return this._srvID;
}


/**
 * Identity, URI and call context are fixed at construction; each setter here rejects changes with
 * the default remoting error.
 */
public final void set_ServerIdentityObject_IInternalMessage(ServerIdentity value){
    throw new RemotingException(environment.GetResourceString("Remoting_Default"));
}


public final Identity get_IdentityObject_IInternalMessage(){
    return this._ID;
}

public final void set_IdentityObject_IInternalMessage(Identity value){
    throw new RemotingException(environment.GetResourceString("Remoting_Default"));
}

public final void SetURI_IInternalMessage(String uri){
    throw new RemotingException(environment.GetResourceString("Remoting_Default"));
}

public final void SetCallContext_IInternalMessage(LogicalCallContext callContext){
    throw new RemotingException(environment.GetResourceString("Remoting_Default"));
}

public final boolean HasProperties_IInternalMessage(){
    throw new RemotingException(environment.GetResourceString("Remoting_Default"));
}

 /**
  * Runs the transition on the calling thread. On success the message itself is the reply; any
  * exception becomes a ReturnMessage carrying it, with the call context taken from the incoming
  * message's properties.
  */
 public final IMessage SyncProcessMessage(IMessage msg)
 {
      LogicalCallContext lctx = null;
      CallBackHelper callBakHelper = null;
       CrossContextDelegate delegate = null;
       ReturnMessage retMsg;
       
       try {
            // set the call context which could have been changed
            lctx = Message.PropagateCallContextFromMessageToThread(msg);
            if (_delegate != null)
                _delegate.Invoke();
            else
            {
                // Without a delegate, the work is the parameterless Func method of a
                // CallBackHelper built from the private data and target domain, wrapped in a
                // CrossContextDelegate found by reflection.
                callBakHelper = new CallBackHelper(_privateData, true, _targetDomainID);
                Class[] noParams = new Class[0];
                delegate = new CrossContextDelegate(callBakHelper,
                    MethodInfo.GetMethodInfo(callBakHelper.getClass(), "Func", noParams));
                delegate.Invoke();
            }
            // Copy the thread's call context back into the message
            Message.PropagateCallContextFromThreadToMessage(msg, lctx);   
            return this;
        } catch(exception exc) {
        	retMsg = new ReturnMessage(exc, new ErrorMessage());
            retMsg.SetLogicalCallContext((LogicalCallContext)msg.get_Properties_IMessage().get_Item_IDictionary(Message.CallContextKey));
            return retMsg;
            
        }
        
       
    }


public final IMessage SyncProcessMessage_IMessageSink(IMessage msg){return SyncProcessMessage(msg);}

/**
 * Completes synchronously: the result of SyncProcessMessage goes to replySink before returning,
 * and no control object is returned. replySink must not be null.
 */
public final IMessageCtrl AsyncProcessMessage(IMessage msg, IMessageSink replySink) {
       
       IMessage Imsg = null;
	   Imsg = SyncProcessMessage(msg);
	   replySink.SyncProcessMessage_IMessageSink(Imsg);
	   return null;
    }

public final IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage msg, IMessageSink replySink){return AsyncProcessMessage(msg,replySink);}

/**
 * Last sink in the chain; nothing follows it.
 */
public final IMessageSink get_NextSink()
	{
		return null;
	}

public final IMessageSink get_NextSink_IMessageSink(){return get_NextSink();}

/**
 * Writes the same six keys the serialization constructor reads, so the two must change together.
 * The identities are not written.
 */
public final void GetObjectData(system.Runtime.Serialization.SerializationInfo info, system.Runtime.Serialization.StreamingContext context)
	{
		if (info == null)
			throw new system.ArgumentNullException("info");

		info.AddValue("props", _props, system.Type.GetType("System.Collections.IDictionary,mscorlib", null));
		info.AddValue("delegate", _delegate, system.Type.GetType("System.Runtime.Remoting.Contexts.CrossContextDelegate,mscorlib", null));
		info.AddValue("sourceCtxID", _sourceCtxID);
		info.AddValue("targetCtxID", _targetCtxID);
		info.AddValue("targetDomainID", _targetDomainID);
		info.AddValue("privateData", _privateData);

	}
public final void GetObjectData_ISerializable(system.Runtime.Serialization.SerializationInfo info, system.Runtime.Serialization.StreamingContext context){GetObjectData(info,context);}

}
