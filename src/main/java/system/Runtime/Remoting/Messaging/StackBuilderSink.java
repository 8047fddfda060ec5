/*
 * Server-side message sink at the end of a remoting chain that runs a call message against a held
 * server object and returns or forwards the reply. Both paths check that the method may be called
 * on the server, install the message's logical call context on the thread, invoke, build a
 * ReturnMessage and then restore the previous thread context. The synchronous path runs the call
 * from the caller's stack frame when IsOKToStackBlt allows it, otherwise it coerces the arguments
 * and invokes through reflection. Any failure becomes a ReturnMessage carrying the exception.
 */
package system.Runtime.Remoting.Messaging;

import system.ArgumentNullException;
import system.IntPtr;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Reflection.MethodBase;
import system.Runtime.Remoting.Activation.ActivationListener;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;
import system.Runtime.Remoting.Channels.ServerChannelSinkStack;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.InternalRemotingServices;
import system.Runtime.Remoting.Metadata.RemotingMethodCachedData;
import system.Runtime.Remoting.ObjectHandle;
import system.Runtime.Remoting.RemotingConfiguration;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.ServerIdentity;
import system.Security.Principal.IPrincipal;
import system.Type;
import system.environment;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 * Terminal sink: get_NextSink returns null, so messages end here and are executed instead of
 * forwarded.
 */
public class StackBuilderSink extends Objectpeer implements IMessageSink {

	public static final String AN_iNET = "mscorlib";
	/**
	 * Target of every call; PrivateProcessMessage unwraps it first when it is an ObjectHandle.
	 */
	public Object _server;
	/**
	 * Set only by the Object constructor when it is given null.
	 */
	public boolean _bStatic;
	public StackBuilderSink() {
		
	}
	public StackBuilderSink(MarshalByRefObject server) {
		_server = server;
	}
	public StackBuilderSink(Object server) {
		_server = server;
		if (_server != null)
			return;
		_bStatic = true;
	}

	/**
	 * Uses methodPtr 0 and fExecuteInContext false.
	 */
	public IMessage SyncProcessMessage(IMessage msg) {
		return SyncProcessMessage(msg, 0, false);
	}

	public IMessage SyncProcessMessage_IMessageSink(IMessage msg) {
		return SyncProcessMessage(msg);
	}

	/**
	 * The previous thread call context is saved and restored on both the normal and the exception
	 * path, so the calling thread gets its own context back.
	 */
	public IMessage SyncProcessMessage(IMessage msg, int methodPtr, boolean fExecuteInContext) {
		int objLen = 0 ;
		IMessage Imsg = null;
		IMessage ImsgRet = null;
		IMethodCallMessage ImethCallMsg = null;
		LogicalCallContext threadCallContext = null;
		LogicalCallContext messageCallContext = null;
		LogicalCallContext returnCallContext = null;
		LogicalCallContext LcallCtx = null;

		Object obSvr = null;
		Object ob = null;
		MethodBase methBase = null;
        Object[] objs = null;
		Object[] tempObjs = null;
		RemotingMethodCachedData methCachedData = null;
		exception exc = null;


		// A non-null result from validation is handed back as the reply and nothing is invoked.
		Imsg = InternalSink.ValidateMessage(msg);
		if (Imsg != null) {
			return Imsg;
		}
		// Messages that are not method calls carry their context only in the property dictionary
		// under "__CallContext".
		ImethCallMsg = msg instanceof IMethodCallMessage ? (IMethodCallMessage) msg : null;
		threadCallContext = null;
		try {
			obSvr = _server;
			VerifyIsOkToCallMethod(obSvr, ImethCallMsg);
			messageCallContext = null;
			if (ImethCallMsg != null) {
				messageCallContext = ImethCallMsg.get_LogicalCallContext_IMethodMessage();
			} else {
				messageCallContext = (LogicalCallContext) msg.get_Properties_IMessage().get_Item_IDictionary("__CallContext");
			}
			// SetLogicalCallContext returns the context it replaced, which is kept for restoring
			// later.
			threadCallContext = CallContext.SetLogicalCallContext(messageCallContext);
			messageCallContext.PropagateIncomingHeadersToCallContext(msg);
			// Lets the invoked code see the thread's principal when the message brought none.
			PreserveThreadPrincipalIfNecessary(messageCallContext, threadCallContext);
			// Fast path: Dispatch returning true means the call already ran, so the reply is a
			// StackBasedReturnMessage built from the original message plus the current call
			// context.
			if (IsOKToStackBlt(ImethCallMsg, obSvr) && ((Message) ImethCallMsg).Dispatch(obSvr, fExecuteInContext)) {

				ImsgRet = new StackBasedReturnMessage();
				((StackBasedReturnMessage) ImsgRet).InitFields((Message) ImethCallMsg);
				returnCallContext = CallContext.GetLogicalCallContext();
				returnCallContext.PropagateOutgoingHeadersToMessage(ImsgRet);
				((StackBasedReturnMessage) ImsgRet).SetLogicalCallContext(returnCallContext);
			} else {
				// Reflection path: arguments are coerced to the cached parameter types, then
				// PrivateProcessMessage invokes and stores the final argument array in objsRef.
				methBase = GetMethodBase(ImethCallMsg);
				objs = null;
				ob = null;
				methCachedData = InternalRemotingServices.GetReflectionCachedData(methBase);
				tempObjs = Message.CoerceArgs(ImethCallMsg, methCachedData.get_Parameters());
				ByrefPtr objsRef = new ByrefPtr(objs);
				ob = PrivateProcessMessage(methBase, tempObjs, obSvr, methodPtr, fExecuteInContext, objs,objsRef);
				objs = (Object[]) objsRef.obj;
				ByrefPtr objsRef2 = new ByrefPtr(objs);
				objs = (Object[]) objsRef2.obj;
				LcallCtx = CallContext.GetLogicalCallContext();
				// A null argument array yields an out-argument count of 0 for the ReturnMessage.
				if (objs != null) {
					objLen = objs.length;
				} else {
					objLen = 0;
				}

				ImsgRet = new ReturnMessage(ob, objs, objLen, LcallCtx, ImethCallMsg);
				LcallCtx.PropagateOutgoingHeadersToMessage(ImsgRet);
			}
			// Read the reply context before this restore, because it is the context the invoked
			// method ran under.
			CallContext.SetLogicalCallContext(threadCallContext);
			return ImsgRet;
		} catch (exception ex) {
			exc = ex;
			ImsgRet = new ReturnMessage(exc, ImethCallMsg);
			((ReturnMessage) ImsgRet).SetLogicalCallContext(ImethCallMsg.get_LogicalCallContext_IMethodMessage());
			if (threadCallContext != null) {
				CallContext.SetLogicalCallContext(threadCallContext);
			}
			return ImsgRet;
		}
	}

	/**
	 * Always invokes through reflection and never uses the stack path. The reply, normal or error,
	 * goes to replySink only when one is given, and the returned control is always null.
	 */
	public IMessageCtrl AsyncProcessMessage(IMessage msg, IMessageSink replySink) {
		int argCount = 0;
		IMethodCallMessage ImethCallMsg = null;
		IMessageCtrl ImsgCtrl = null;
		IMessage Imsg = null;
		LogicalCallContext threadCallContext = null;
		LogicalCallContext messageCallContext = null;
		LogicalCallContext returnCallContext = null;
		Object obSvr = null;
		Object ob = null;
		ServerChannelSinkStack svrSinkStack = null;	
		MethodBase methBase = null;
	    Object[] objs = null;
		Object[] tempObjs = null;
		RemotingMethodCachedData methCachedData = null;
		exception exc = null;
		
		// The cast assumes every asynchronous message is a method call.
		ImethCallMsg = (IMethodCallMessage) msg;
		ImsgCtrl = null;
		Imsg = null;
		threadCallContext = null;
		try {
			try {
				// The call context is read from the property dictionary under
				// Message.CallContextKey instead of through the IMethodMessage accessor.
				messageCallContext = (LogicalCallContext) ImethCallMsg.get_Properties_IMessage().get_Item_IDictionary(Message.CallContextKey);
				obSvr = _server;
				VerifyIsOkToCallMethod(obSvr, ImethCallMsg);
				threadCallContext = CallContext.SetLogicalCallContext(messageCallContext);
				messageCallContext.PropagateIncomingHeadersToCallContext(msg);
				PreserveThreadPrincipalIfNecessary(messageCallContext, threadCallContext);
				// When the channel put a ServerChannelSinkStack under "__SinkStack", it is told
				// which object serves the call.
				if(msg.get_Properties_IMessage().get_Item_IDictionary("__SinkStack") instanceof ServerChannelSinkStack){
					svrSinkStack = (ServerChannelSinkStack)msg.get_Properties_IMessage().get_Item_IDictionary("__SinkStack");
				}else{
					svrSinkStack = null;
				}		
				if(svrSinkStack != null){
					svrSinkStack.set_ServerObject(obSvr);
				}
					methBase = GetMethodBase(ImethCallMsg);
					objs = null;
					ob = null;
					methCachedData = InternalRemotingServices.GetReflectionCachedData(methBase);
					tempObjs = Message.CoerceArgs(ImethCallMsg,methCachedData.get_Parameters());
					ByrefPtr objsRef = new ByrefPtr(objs);
					ob = PrivateProcessMessage(methBase, tempObjs, obSvr, 0, false,objs,objsRef);
					objs = (Object[]) objsRef.obj;
					// Copy the values of the non-byref out args back from the original args.
					ByrefPtr copyRef = new ByrefPtr(objs);
					// Fills the positions of non-by-ref out parameters from the coerced inputs, so
					// the reply holds them even if invocation did not write them.
					CopyNonByrefOutArgsFromOriginalArgs(methCachedData, tempObjs, objs,copyRef);
					objs = (Object[]) copyRef.obj;
					// Without a reply sink the result and out arguments are dropped.
					if (replySink != null) {
						returnCallContext = CallContext.GetLogicalCallContext();
						if(objs != null){
							argCount = objs.length;
						}else{
							argCount = 0;
						}
						Imsg = new ReturnMessage(ob, objs, argCount, returnCallContext, ImethCallMsg);
						returnCallContext.PropagateOutgoingHeadersToMessage(Imsg);
						replySink.SyncProcessMessage_IMessageSink(Imsg);
					}
			} catch (exception ex) {
				// Errors are reported through the reply sink, and any failure while sending that
				// error reply is swallowed.
				exc = ex;
				try {
					if (replySink != null) {
						Imsg = new ReturnMessage(exc, ImethCallMsg);
						((ReturnMessage) Imsg).SetLogicalCallContext((LogicalCallContext) ImethCallMsg.get_Properties_IMessage().get_Item_IDictionary(Message.CallContextKey));
						replySink.SyncProcessMessage_IMessageSink(Imsg);
					}
				} catch (exception exception1) {
				}
			}
		} finally {
			// Runs on every exit, so the thread context is restored even after a swallowed error.
			if (threadCallContext != null) {
				CallContext.SetLogicalCallContext(threadCallContext);
			}
		}
		return ImsgCtrl;
	}

	public IMessageCtrl AsyncProcessMessage_IMessageSink(IMessage msg, IMessageSink replySink) {
		return AsyncProcessMessage(msg, replySink);

	}

	/**
	 * Returning null marks this sink as the last in the chain.
	 */
	public final IMessageSink get_NextSink() {
		return null;

	}

	public final IMessageSink get_NextSink_IMessageSink() {
		return get_NextSink();

	}

	/**
	 * True only when the call is a Message with a non-zero frame pointer whose this pointer equals
	 * server, and whose identity is either null or equal to the server identity. Any other
	 * message, including a non-Message, gives false and goes to the reflection path.
	 */
	public boolean IsOKToStackBlt(IMethodMessage mcMsg, Object server) {
		boolean bFlag = false;
		Message msg = null;
		IInternalMessage IinteMsg = null;
		bFlag = false;
		msg = mcMsg instanceof Message ? (Message) mcMsg : null;
		if (msg == null) {
			return bFlag;
		}

		IinteMsg = msg;
		if ((IntPtr.op_Inequality_Boolean(msg.GetFramePtr(), IntPtr.Zero)) && (Objectpeer.Equals(msg.GetThisPtr(), server))) {
			if (IinteMsg.get_IdentityObject_IInternalMessage() == null	|| ((IinteMsg.get_IdentityObject_IInternalMessage() != null) && Objectpeer.Equals(IinteMsg.get_IdentityObject_IInternalMessage(),	IinteMsg.get_ServerIdentityObject_IInternalMessage()))) {
				bFlag = true;
				return bFlag;
			}
		}
		return bFlag;
	}

	/**
	 * Throws a RemotingException naming the method and type rather than returning null.
	 */
	public static MethodBase GetMethodBase(IMethodMessage msg) {
		MethodBase methBase = null;
		methBase = msg.get_MethodBase_IMethodMessage();
		if (methBase != null) {
			return methBase;
		}
		throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Message_MethodMissing"),
        msg.get_MethodName_IMethodMessage(),msg.get_TypeName_IMethodMessage()));
	}

	/* Checks that the called method belongs to a type the server object
	 * can be called through: the marshaled server type if one is set,
	 * otherwise the reflected type of the method must be an interface or
	 * be implemented by the server object. */
	public static void VerifyIsOkToCallMethod(Object server, IMethodMessage msg) {
		boolean bFlag1 = false;
		boolean bFlag2 = false;
		MarshalByRefObject MBRObj = null;
		Identity ID = null;
		ServerIdentity svrID = null;
		Type serverType = null;
		Type declaringType = null;
		Type reflectedType = null;
		MethodBase methBase1 = null;
		MethodBase methBase2 = null;
		bFlag1 = false;
		// Servers that are not MarshalByRefObject skip every check.
		MBRObj = server instanceof MarshalByRefObject ? (MarshalByRefObject) server : null;
		if (MBRObj == null) {
			return;
		}
		// GetIdentity reports its flag through the ByrefPtr value, 1 meaning true.
		ByrefPtr flagRef = new ByrefPtr(bFlag2?1:0);
		
		ID = MarshalByRefObject.GetIdentity(MBRObj, bFlag2,flagRef);
		bFlag2 = (flagRef.value==1)?true:false;
		if (ID != null) {
			svrID = ID instanceof ServerIdentity ? (ServerIdentity) ID : null;
			// When the object was marshaled as a specific type, the declaring type must equal that
			// type or be assignable from it. For example, a method declared on base type B passes
			// for server type D extending B, and that decides the check.
			if ((svrID != null) && svrID.get_MarshaledAsSpecificType()) {
				serverType = svrID.get_ServerType();
				if (serverType != null) {
					methBase1 = GetMethodBase(msg);
					declaringType = methBase1.get_DeclaringType();
					if (Objectpeer.Equals(declaringType, serverType) || declaringType.IsAssignableFrom(serverType)) {
						bFlag1 = true;
					} else {
						throw new RemotingException(string.Format(environment.GetResourceString("Remoting_InvalidCallingType"),
								methBase1.get_DeclaringType().get_FullName(),serverType.get_FullName()));
					}
				}
			}
		}
		if (bFlag1) {
			return;
		}

		// Otherwise an interface method is accepted, and a class method only when the server is an
		// instance of its reflected type.
		methBase2 = GetMethodBase(msg);
		reflectedType = methBase2.get_ReflectedType();
		if (!reflectedType.get_IsInterface()) {
			if (!reflectedType.IsInstanceOfType(MBRObj)) {
				throw new RemotingException(string.Format(environment.GetResourceString("Remoting_InvalidCallingType"),
                    reflectedType.get_FullName(), MBRObj.GetType().get_FullName()));
			}
		}
	}

	/**
	 * The result is passed through outRef; the marshalResponseArgs argument is replaced by
	 * outRef.obj at once.
	 */
	public void CopyNonByrefOutArgsFromOriginalArgs(
		
		RemotingMethodCachedData methodCache,
		Object[] args,
		Object[] marshalResponseArgs,
		ByrefPtr outRef){		
		marshalResponseArgs = (Object[])outRef.obj;
		int[] tempMap = null;
		int[] NROAMap = null;
		int index = 0;
		int i = 0;
		tempMap = methodCache.get_NonRefOutArgMap();
		
		// An empty map leaves the array as it is, null included.
		if (tempMap.length <= 0 ){
			outRef.obj = marshalResponseArgs;
			return;
		}
		// A missing array is allocated with one slot per parameter.
		if (marshalResponseArgs == null){
			marshalResponseArgs = new Object[methodCache.get_Parameters().length];
		}
		NROAMap = tempMap;
		// Each mapped index is copied from args to the same position. With map {1} and args
		// [a,b,c], slot 1 gets b and the other slots are untouched.
		for(i = 0;i < NROAMap.length;i++){
			index = NROAMap[i];
			marshalResponseArgs[index] = args[index];
		}
		outRef.obj = marshalResponseArgs; 
		
		return;
	}

	/**
	 * Only fills a missing principal: the message's principal is never overwritten, and nothing
	 * happens without a thread context or a thread principal.
	 */
	public static void PreserveThreadPrincipalIfNecessary(LogicalCallContext messageCallContext, LogicalCallContext threadCallContext){
		IPrincipal Iprip = null;
		if ((threadCallContext != null) && (messageCallContext.get_Principal() == null)){
			Iprip = threadCallContext.get_Principal();
			if(Iprip == null){
				return;
			}
			messageCallContext.set_Principal(Iprip);
			return;
		}
		
	}

	public Object get_ServerObject() {
		return _server;
	}
	
    // the real processing of messages done here
    public Object PrivateProcessMessage(MethodBase mb,Object[] args, Object server, int methodPtr, boolean fExecuteInContext,Object[] outArgs,ByrefPtr outRef)    
    {
    	// A handle is replaced by the object it wraps before dispatch.
    	if(server instanceof ObjectHandle){
    		server = ((ObjectHandle)server).Unwrap();
    	}
    	// Types allowed for activation are invoked directly.
    	if(RemotingConfiguration.IsActivationAllowed(Type.GetType(server.getClass()))){
    		return InvokeMethodTest(mb,args,server,outArgs,outRef);
    	}
    	// An ActivationListener is recognised by its toString text, and the first argument is
    	// passed to Activate as the construction message.
    	if(server.toString().equals("System.Runtime.Remoting.Activation.ActivationListener")){
    		return ((ActivationListener)server).Activate((IConstructionCallMessage)args[0]);
    	}else {
    		return InvokeMethodTest(mb,args,server,outArgs,outRef);
    	}
    }
    
    /**
     * Invokes mb on server and returns the method's result, with the argument array after
     * invocation passed out through outRef.
     */
    public Object InvokeMethodTest(MethodBase mb,Object[] args, Object server, Object[] outargs,ByrefPtr outRef) {

		Object ob = null;

		// A null target is rejected before any argument conversion.
		if (server == null){
			throw new ArgumentNullException("type");
		}
		// Conversion matches exact runtime classes, because getClass().toString() gives "class "
		// plus the name. A system.string is replaced by its value field and a bare Objectpeer by a
		// new Object, while subclasses are left unchanged.
		if(args != null){
			for (int i = 0; i < args.length; i++){
				if(args[i] != null){
					if(args[i].getClass().toString().equals("class system.string")){
						args[i] = ((string)args[i]).value;
					}else if(args[i].getClass().toString().equals("class system.Objectpeer")){
						args[i] = new Object();
					}
				}
			}
		}
		ob = mb.Invoke(server, args);
		// Invoke wrote the by-ref values back into args, each in its parameter's position; the
		// reply keeps that layout, and its OutArgs pick the by-ref ones out through ArgMapper.
		outRef.obj = args;
		return ob;
	}
    /**
     * Maps a class to another class through a fixed table of names and returns input unchanged
     * when no entry matches.
     */
    public static Class myNetToJava(Class input)
    {
		// Class.toString text begins with a kind word such as "class ", and text shorter than 7
		// characters is returned as is.
		String inputStr = input.toString();
    	if(inputStr.length() < 7){
    		return input;
    	}
    	// Drops the first six characters.
    	String temp = inputStr.substring(6, inputStr.length());

    	String dimension = " ";
    	int index = 6;
    	// Collects consecutive '[' characters from position 6 of the shortened text into the array
    	// prefix, advancing index past each one.
    	for(int i=6;i < temp.length();i++){
    		if(temp.charAt(i) == '['){
    			dimension += "[";
    			index++;
    		}else{
    			break;
    		}
    	}
    	dimension = dimension.trim();
    	// The rest is compared against the table; array-style names get the prefix plus a
    	// reference descriptor or primitive letter, and plain names get a Java class name.
    	String name = temp.substring(index);
    	String className = null;
    	if(name.equals("Lsystem.string;")){
    		className = dimension+"Ljava.lang.String;";
    		className = className.trim();
    	}
    	if(name.equals("system.string")){
    		className = "java.lang.String";
    	}
    	if(name.equals("Lsystem.Objectpeer;")){
    		className = dimension+"Ljava.lang.Object;";
    		className = className.trim();
    	}
    	if(name.equals("system.Objectpeer")){
    		className = "java.lang.Object";
    	}

    	if(name.equals("Lsystem.Int32;")||name.equals("Lsystem.UInt32;")){

    		className = dimension+"I";
    		className = className.trim();
    	}
    	if(name.equals("Lsystem.BYte;")||name.equals("Lsystem.SByte;")){

    		className = dimension+"B";
    		className = className.trim();
    	}
    	if(name.equals("Lsystem.Int16;")||name.equals("Lsystem.UInt16;")){

    		className = dimension+"S";
    		className = className.trim();
    	}
    	if(name.equals("Lsystem.Int64;")||name.equals("Lsystem.UInt64;")){

    		className = dimension+"J";
    		className = className.trim();
    	}
    	if(name.equals("Lsystem.Single;")){

    		className = dimension+"F";
    		className = className.trim();
    	}
    	if(name.equals("Lsystem.DOuble;")){

    		className = dimension+"D";
    		className = className.trim();
    	}
    	if(name.equals("Lsystem.BOolean;")){

    		className = dimension+"Z";
    		className = className.trim();
    	}
    	if(name.equals("Lsystem.Char;")){

    		className = dimension+"C";
    		className = className.trim();
    	}
    	
		// No table match means the original class is returned.
		if(className == null){
			return input;
		}
    	Class cls=null;
		// A name that Class.forName cannot load prints a stack trace and the method returns null.
		try {
			cls = Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    	
    	return cls;
    }
	
	
}
