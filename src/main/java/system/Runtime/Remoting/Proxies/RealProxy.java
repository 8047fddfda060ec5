/*
 * RealProxy is the abstract base behind a transparent proxy, and subclasses supply Invoke to carry
 * a message and return its reply. A proxied method call goes through PrivateInvoke(Method,
 * Object[]), which wraps the Java arguments, builds a Message, calls Invoke, keeps the reply in
 * _retMsg and copies out-arguments back into ByrefPtr parameters. The typed get_ methods then
 * unwrap _retMsg or rethrow its exception, so they only make sense after PrivateInvoke has run.
 * Asynchronous calls are set up first through set_CallFlag, set_CallBackDelegate, set_AsyncState
 * and set_AsyncDelegate, and the resulting IAsyncResult is read back from asyncRet.
 * PrivateInvoke(Constructor, Object[]) activates a remote or cross-domain object and replaces
 * _identity with the unmarshaled identity.
 */
package system.Runtime.Remoting.Proxies;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import system.ArgumentException;
import system.ArgumentNullException;
import system.BOolean;
import system.BYte;
import system.Char;
import system.DOuble;
import system.Delegate;
import system.Guid;
import system.IAsyncResult;
import system.Int16;
import system.Int32;
import system.Int64;
import system.IntPtr;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.ActivatedClientTypeEntry;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;
import system.Runtime.Remoting.Activation.LocalActivator;
import system.Runtime.Remoting.Channels.BinaryClientFormatterSink;
import system.Runtime.Remoting.Channels.IClientChannelSink;
import system.Runtime.Remoting.Channels.Tcp.TcpClientTransportSink;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.IdentityHolder;
import system.Runtime.Remoting.Lifetime.ISponsor;
import system.Runtime.Remoting.Messaging.AsyncResult;
import system.Runtime.Remoting.Messaging.CCMDictionary;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.ConstructionResponse;
import system.Runtime.Remoting.Messaging.ConstructorCallMessage;
import system.Runtime.Remoting.Messaging.ConstructorReturnMessage;
import system.Runtime.Remoting.Messaging.IMessage;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.IMethodReturnMessage;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Messaging.MethodResponse;
import system.Runtime.Remoting.Messaging.ReturnMessage;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Remoting.RemotingConfiguration;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.ServerIdentity;
import system.Runtime.Remoting.Services.TrackingServices;
import system.Runtime.Serialization.IObjectReference;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SByte;
import system.Single;
import system.Threading.Monitor;
import system.Threading.thread;
import system.Type;
import system.UInt16;
import system.UInt32;
import system.UInt64;
import system.ValueType;
import system.environment;
import system.exception;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

public abstract class RealProxy extends Objectpeer {
	
    public static final String AN_iNET = "mscorlib";
    /**
     * Call-mode flag values compared against callMode and endflag; they are static but not final,
     * so assigning them changes the test for every proxy.
     */
    public static int BeginAsync=1;
    public static int EndAsync=2;
    /**
     * Transparent proxy built by the constructor; identities are pointed back at it through
     * RaceSetTransparentProxy.
     */
    Object _tp = null;
    /**
     * Holds an Identity (a ServerIdentity once SetupIdentity has run for a local server); typed
     * Object, so every use casts it.
     */
    Object _identity;
    private MarshalByRefObject _serverObject;
    /**
     * Last value unwrapped by each typed getter; each getter overwrites its own field on every
     * successful read.
     */
    private byte byteValue_ =0;
    private boolean boolValue =false;
    private short shortValue_ =0;
    private int intValue_ =0;
    private long longValue_=0;
    private float floatValue_=0;
    private double doubleValue_=0;
    private char charValue_=' ';
    private String stringValue_=null;
    private Object objectValue_=null;
    private int returntype;
    /**
     * Placeholders the three-argument constructor substitutes when it is given a zero stub; the
     * stub data is the boxed -1 that SetContextForDefaultStub later swaps for a real context id.
     */
    private static IntPtr _defaultStub= null;
    private static int _defaultStubValue= -1;
    private static Object _defaultStubData = new Int32(_defaultStubValue);
    /**
     * Reply from the most recent Invoke, shared between PrivateInvoke and every typed getter.
     */
    private IMessage _retMsg;
    public int appDomainID=0;
    /**
     * Accumulated by set_CallFlag and reset to 0 by PrivateInvoke after the flag has been applied
     * to one outgoing message.
     */
    private int callMode=0;
    private Delegate deleg = null;
    private IAsyncResult asyncRet = null;
    /**
     * Set to BeginAsync once a begin-call has been sent; the next getter or void-return path
     * clears it and stores the IAsyncResult into asyncRet instead of unwrapping a value.
     */
    private int  endflag=0;
    private Object asyncState=null;
    /**
     * IAsyncResult handed to the message that PrivateInvoke builds for the "EndInvokeXX" method.
     */
    private  IAsyncResult  _asyncResult = null;
    private Delegate _asyncDe=null;
    
    /**
     * Type codes 0 to 9 for primitive, string and object return kinds.
     */
    public static final int BYTE =0;
    public static final int SHORT =1;
    public static final int INT =2;
    public static final int LONG =3;
    public static final int FLOAT =4;
    public static final int DOUBLE =5;
    public static final int BOOLEAN =6;
    public static final int CHAR =7;
    public static final int STRING =8;
    public static final int OBJECT =9;
    
    public RealProxy() {
        super();
    }

    /**
     * Passes a zero stub, which the three-argument constructor replaces with the default stub and
     * its -1 data.
     */
    public RealProxy(final Type classToProxy) {
        this(classToProxy, IntPtr.op_Explicit_IntPtr(0), null);
    }

    public RealProxy(final Type classToProxy, IntPtr stub, Object stubData) {
        super();
        // Only marshal-by-reference classes or interfaces may be proxied; any other type fails
        // before a transparent proxy is created.
        if (!classToProxy.get_IsMarshalByRef() && !classToProxy.get_IsInterface())
            throw new ArgumentException(environment.GetResourceString("Remoting_Proxy_ProxyTypeIsNotMBR"));
        // A zero stub means "use the default", so the caller's stubData is discarded in that case.
        if (IntPtr.op_Equality_Boolean(IntPtr.op_Explicit_IntPtr(0),stub)) {
            stub = _defaultStub;
            stubData = _defaultStubData;
        }

        _tp = null;

        // Reached with null only when a non-zero stub was passed together with null stub data,
        // since the default data is never null.
        if (stubData == null)
            throw new ArgumentNullException("stubdata");

        _tp = RemotingServices.CreateTransparentProxy(this, classToProxy, stub, stubData);
    }

    /**
     * An ObjRef needs an identity; before SetupIdentity or set_IdentityObject has run this throws
     * a RemotingException.
     */
    public ObjRef CreateObjRef(final Type requestedType) {
        if (_identity != null) 
          return new ObjRef((MarshalByRefObject)GetTransparentProxy(), requestedType);

        throw new RemotingException(environment.GetResourceString("Remoting_NoIdentityEntry"));
    }

    public MarshalByRefObject GetUnwrappedServer() {
        return get_UnwrappedServerObject();
    }

    public MarshalByRefObject get_UnwrappedServerObject() {
        return _serverObject;
    }

    public void AttachServer(final MarshalByRefObject s) {
        AttachServerHelper(s);
    }

    /**
     * The server is stored before SetupIdentity so that the identity lookup sees it; if an
     * identity already exists, the new server gets no new identity.
     */
    public void AttachServerHelper(final MarshalByRefObject s) {
        _serverObject = s;
        SetupIdentity();
    }

    /**
     * Runs at most once per proxy: an existing identity is kept as is.
     */
    public void SetupIdentity() {
        if (_identity != null) {
            return;
        }

        _identity = IdentityHolder.FindOrCreateServerIdentity(_serverObject, null, 0);
        ((Identity)_identity).RaceSetTransparentProxy(GetTransparentProxy());
    }

    /**
     * Applies only when this proxy wraps a local server (ServerIdentity) and is a RemotingProxy;
     * it hands the server context id to SetStubData.
     */
    public void Wrap() {
        ServerIdentity serverIdenty = null;
        serverIdenty = _identity instanceof ServerIdentity ? (ServerIdentity)_identity : null;
        if (serverIdenty == null)
            return;

        final RemotingProxy remotProxy = (this instanceof RemotingProxy) ? ((RemotingProxy)this) : null;
        if (remotProxy != null)
            SetStubData(remotProxy, new Int32(serverIdenty.get_ServerContext().get_InternalContextID()));

        return;
    }

    /**
     * Completes an asynchronous call from its AsyncResult. In the proxy case the reply message is
     * returned; otherwise the remote exception is rethrown, or the out-parameters and return value
     * are copied into reqMsg and null is returned. The logical call context is merged on every
     * path that does not throw.
     */
    public static IMessage EndInvokeHelper(final Message reqMsg, boolean bProxyCase) {
        AsyncResult asynResult = null;
        AsyncResult tempResult = null;
        IMessage Imsg = null;
        IMethodReturnMessage IMRMessage = null;
        exception exp = null;

        asynResult = reqMsg.GetAsyncResult() instanceof AsyncResult ? (AsyncResult)reqMsg.GetAsyncResult() : null;
       
        Imsg = null;

        if (asynResult == null) {
            throw new RemotingException(environment.GetResourceString("Remoting_Message_BadAsyncResult"));
        }

        if (!asynResult.get_IsCompleted()) {
           // 2147483647 is Integer.MAX_VALUE milliseconds, so the wait is effectively unbounded
           // until the call completes.
           asynResult.get_AsyncWaitHandle().WaitOne(2147483647, thread.get_CurrentContext().get_IsThreadPoolAware());
        }

        tempResult = asynResult;
        // The lock on the AsyncResult makes the check-and-set of EndInvokeCalled atomic, so a
        // second EndInvoke on the same result throws instead of reading the reply twice.
        Monitor.Enter(tempResult);

        try {
            if (asynResult.get_EndInvokeCalled()) {
                throw new InvalidOperationException(environment.GetResourceString("InvalidOperation_EndInvokeCalledMultiple"));
            }

            asynResult.set_EndInvokeCalled(true);
            IMRMessage = (IMethodReturnMessage)asynResult.GetReplyMessage();
                
            if (!bProxyCase) {
                exp = IMRMessage.get_Exception_IMethodReturnMessage();

                if (exp != null) {
                    throw exp;
                }

                reqMsg.PropagateOutParameters(IMRMessage.get_Args_IMethodMessage(), IMRMessage.get_ReturnValue_IMethodReturnMessage());
            }
            else {
                Imsg = IMRMessage;
            }

            CallContext.GetLogicalCallContext().Merge(IMRMessage.get_LogicalCallContext_IMethodMessage());
        }
        finally {
            Monitor.Exit(tempResult);
        }
        
        return Imsg;
    }

    public IntPtr GetStub() {
        return null;
    }

    public static Object GetStubData(final RealProxy rp) {
        return null;
    }

    public static void SetStubData(final RealProxy rp, final Object stubData) {
        
    }

    public IntPtr SupportsInterface(Guid iid, ByrefPtr refObj) {
    	iid=(Guid)refObj.obj;
    	refObj.obj=iid;
        return IntPtr.Zero;
    }

    public Type GetProxiedType() {
        return null;
    }

    /**
     * Precondition: a server must be attached, because the old value is dereferenced after the
     * field is cleared; the returned object also has its server identity reset.
     */
    public MarshalByRefObject DetachServer() {
        MarshalByRefObject marshByrefObj = null;
        marshByrefObj = _serverObject;
        _serverObject = null;
        marshByrefObj.__ResetServerIdentity();
        return marshByrefObj;
    }

    public IntPtr GetCOMIUnknown(boolean fIsMarshalled) {
        return MarshalByRefObject.GetComIUnknown((MarshalByRefObject) GetTransparentProxy());
    }

    /**
     * Serializes the transparent proxy rather than this RealProxy, passing a copy of the streaming
     * context.
     */
    public void GetObjectData(final SerializationInfo info, final StreamingContext context) {
        final Object obj = GetTransparentProxy();
        RemotingServices.GetObjectData(obj, info, (StreamingContext) context.MemberwiseClone());
    }

    /**
     * Creates the local server object for this proxy. It returns null when a server already
     * exists, checks that the activation type matches the proxied type, allocates an uninitialized
     * instance, then runs either the constructor message or the default constructor. Success
     * yields a return message with the out-arguments and sets up the identity; failure yields a
     * return message that wraps the exception.
     */
    public IConstructionReturnMessage InitializeServerObject(final IConstructionCallMessage ctorMsg) {
        Object[] outArgArray = null;
        int outArgCount = 0;
        LogicalCallContext callCtx = null;
        IConstructionReturnMessage ICRMsg = null;
        Type tp = null;
        MarshalByRefObject marshByObj = null;
        IMethodReturnMessage IMRMsg = null;
        exception exp = null;
        exception excep = null;
        Object[] objs = null;
        int val = 0;
        LogicalCallContext LCContext = null;
        RemotingProxy remotProxy = null;

        ICRMsg = null;
        if (_serverObject != null) {
            return ICRMsg;
        }

        tp = GetProxiedType();
        // A null ctorMsg skips the type check and leads to the default constructor below.
        if (ctorMsg != null && !Objectpeer.Equals(ctorMsg.get_ActivationType_IConstructionCallMessage(), tp)) {
            throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Proxy_BadTypeForActivation"), tp.get_FullName(), ctorMsg.get_ActivationType_IConstructionCallMessage()));
        }

        // Assigned before the constructor runs, so even after a failed construction a later call
        // takes the early null return.
        _serverObject = RemotingServices.AllocateUninitializedObject(tp);
        // Must precede the constructor call so that the default stub data already names the
        // current context when the server code runs.
        SetContextForDefaultStub();
        marshByObj = (MarshalByRefObject)GetTransparentProxy();

        IMRMsg = null;
        exp = null;
        if (ctorMsg != null) {
            IMRMsg = RemotingServices.ExecuteMessage(marshByObj, ctorMsg);
            exp = IMRMsg.get_Exception_IMethodReturnMessage();
        }
        else {
            try {
                RemotingServices.CallDefaultCtor(marshByObj);
            }
            catch (exception ex) {
                excep = ex;
                exp = excep;
            }
        }

        if (exp == null) {
            if (IMRMsg != null) {
                outArgArray = IMRMsg.get_OutArgs_IMethodReturnMessage();
            }
            else {
                outArgArray = null;
            }

            objs = outArgArray;
            if (objs != null) {
                outArgCount = objs.length;
            }
            else {
                outArgCount = 0;
            }

            // val is the out-argument count, 0 when the default constructor was used or when no
            // out-arguments came back.
            val = outArgCount;
            if (IMRMsg != null) {
                callCtx = IMRMsg.get_LogicalCallContext_IMethodMessage();
            }
            else {
                callCtx = null;
            }

            LCContext = callCtx;
            ICRMsg = new ConstructorReturnMessage(marshByObj, objs, val, LCContext, ctorMsg);
            SetupIdentity();
            remotProxy = (this instanceof RemotingProxy) ? ((RemotingProxy)this) : null;

            if (remotProxy == null) {
                return ICRMsg;
            }

            // Only RemotingProxy subclasses track initialization; other subclasses just get the
            // return message.
            remotProxy.set_Initialized(true);
            return ICRMsg;
        }
        else {
            ICRMsg = new ConstructorReturnMessage(exp, ctorMsg);
            return ICRMsg;
        }
    }

    /**
     * Replaces the default -1 stub data with the current context id, but only while the stub is
     * still the default and the data is still that -1, so it takes effect once.
     */
    private void SetContextForDefaultStub() {
        Object obj = null;
        int val = 0;

        if (!IntPtr.op_Equality_Boolean(GetStub(), _defaultStub)) {
            return;
        }

        obj = GetStubData(this);
        Int32 int32 = obj instanceof Int32 ? (Int32)obj : null;

        if (int32 == null) {
            return;
        }

        // Unboxes through sysinfo so that val holds the primitive for comparison with
        // _defaultStubValue.
        val = ((Int32) sysinfo.unbox("system.Int32", obj)).value;
        if (!Int32.Equals(val, new Int32(_defaultStubValue))) {
            return;
        }

        SetStubData(this, new Int32(thread.get_CurrentContext().get_InternalContextID()));
    }

    public void SetCOMIUnknown(IntPtr i) {
        
    }

    public Object GetTransparentProxy() {
        return _tp;
    }

    public void set_TransparentProxy(final Object val) {
    	_tp = val;
    }

    public Identity get_IdentityObject() {
        return (Identity)_identity;
    }

    public void set_IdentityObject(final Identity value) {
        _identity = value;
    }

    /**
     * Sends one proxied method call and leaves the reply in _retMsg for the typed getters; void
     * methods also raise any remote exception here.
     */
    public void PrivateInvoke(final Method method, Object[] params) {
        IMessage retMsg=null;
        int index=0;
        // Arguments are wrapped (for example Integer to Int32) before the message is built, so
        // Message and Invoke only ever see wrapper types.
        if(params !=null){
        	for ( int i=0;i<params.length;i++){
        		params[i]=ValueType.JavaToNet(params[i]);
        	}
        }
       
        // End-invoke path: the message carries the accumulated call mode and the stored
        // IAsyncResult, and the method returns right after Invoke, so the out-argument copying and
        // the void-return handling below are skipped.
        if(method.getName().equals("EndInvokeXX")){
        	Message messgae=new Message();
        	messgae.set_CallFlag(this.callMode);
        	messgae.set_IAsyncResultForEndInvoke(_asyncResult);
        	this.callMode=0;
        	 retMsg=Invoke(messgae);
        	 this._retMsg=retMsg;
        	 return ;
        }
        // Before sending through a TCP transport, the sink chain after the binary formatter is
        // walked to find the transport and check its connection state.
        if (_tp != null && _tp instanceof ISponsor) {
            final Identity ident = get_IdentityObject();
            if (ident != null) {
                final IMessageSink mSink = ident.get_ChannelSink();
                if (mSink instanceof BinaryClientFormatterSink) {
                    IClientChannelSink channelSink = ((BinaryClientFormatterSink)mSink).get_NextChannelSink();
                    for (; channelSink != null; channelSink = channelSink.get_NextChannelSink_IClientChannelSink()) {
                      if (channelSink instanceof TcpClientTransportSink) {
                        // Give the TCP transport a short time to connect before sending
                        boolean connected=false;
                        // Polls up to 10 times with a 10 ms sleep, so it waits at most about 100
                        // ms for the connection.
                        for(int i=0;i<10;i++){
                            connected=((TcpClientTransportSink) channelSink).isConnectOk();
 	                         if(connected){
 	                        	 break;
 	                         }
 	                         Thread.currentThread();
 	                         try{
 	                        	Thread.sleep(10);
 	                         }catch(Exception e){
 	                        	 e.printStackTrace();
 	                         }
 	                        
 	                     }
                        boolean isConet= ((TcpClientTransportSink) channelSink).isConnectOk();
 	                    // With no connection the call is not sent: asyncRet is cleared and a
 	                    // ReturnMessage built from null becomes the reply the getters read.
 	                    if(!isConet){
 	    	                  this.asyncRet=null;
 	    	                  this._retMsg=new ReturnMessage(null);
 	    	                  return ;
 	                      }
 	                }
                  }
                }
            }
        }
        try{
           
        Message messgae=new Message(method,params);
        // callMode must equal BeginAsync exactly; the message then takes the callback delegate,
        // state and async delegate, and endflag is set so that the IAsyncResult is collected from
        // the reply later.
        if(this.callMode== this.BeginAsync){
        	 messgae.SetBeginAsync();
        	 messgae.setDelegate(deleg);
        	 messgae.setAsyncState(this.asyncState);
        	 messgae.set_AsyncDelegate(this._asyncDe);
        	 this.callMode=0;
        	 this.endflag=BeginAsync;
        }
        IMessage reqMsg=messgae;
        if(retMsg == null){
           retMsg = Invoke(reqMsg);
           this._retMsg=retMsg;
           // The reply must implement IMethodReturnMessage; any other type raises
           // ClassCastException, which the catch below handles.
           exception exp=((IMethodReturnMessage)_retMsg).get_Exception_IMethodReturnMessage();
          if (exp==null){
              Object [] outargs=((IMethodReturnMessage)_retMsg).get_OutArgs_IMethodReturnMessage();
              // Out-arguments are consumed in order, one per ByrefPtr parameter. For example,
              // params (Int32, ByrefPtr, ByrefPtr) with outargs [a, b] puts a into params[1] and b
              // into params[2]; parameters that are not ByrefPtr consume nothing.
              if(outargs!=null && params!=null){
                  index=0;
                  for (int i=0;i<params.length;i++){
                	 if(params[i]instanceof ByrefPtr){
                		Object obj=outargs[index++];
                		Class cls=obj.getClass();

                		// Wrapper types are matched by class name string, and their primitive is
                		// written into ByrefPtr.value; any other type is stored as an object in
                		// ByrefPtr.obj.
                		if(cls.toString().equals("class system.Int32")){
                			((ByrefPtr)params[i]).value=((Int32)obj).value;
                		}
                		else if(cls.toString().equals("class system.BYte")){
                			((ByrefPtr)params[i]).value=((BYte)obj).value;
                		}
                		else if(cls.toString().equals("class system.DOuble")){
                			((ByrefPtr)params[i]).value=((DOuble)obj).value;
                		}
                		else if(cls.toString().equals("class system.Char")){
                			((ByrefPtr)params[i]).value=((Char)obj).value;
                		}
                		else if(cls.toString().equals("class system.UInt32")){
                			((ByrefPtr)params[i]).value=((UInt32)obj).value;
                		}
                		else if(cls.toString().equals("class system.Int16")){
                			((ByrefPtr)params[i]).value=((Int16)obj).value;
                		}
                		else if(cls.toString().equals("class system.UInt16")){
                			((ByrefPtr)params[i]).value=((UInt16)obj).value;
                		}
                		else if(cls.toString().equals("class system.Int64")){
                			((ByrefPtr)params[i]).value=((Int64)obj).value;
                		}
                		else if(cls.toString().equals("class system.UInt64")){
                			((ByrefPtr)params[i]).value=((UInt64)obj).value;
                		}
                		else if(cls.toString().equals("class system.SByte")){
                			((ByrefPtr)params[i]).value=((SByte)obj).value;
                		}
                		else if(cls.toString().equals("class system.Single")){
                			((ByrefPtr)params[i]).value=((Single)obj).value;
                		}
                		else {
                			((ByrefPtr)params[i]).obj=obj;
                		}
                	}
                }
            }
         }
          
        }
         }catch(Exception e){
        	// Any failure while sending or copying out-arguments is printed. Only when no reply
        	// was obtained is _retMsg replaced by a ReturnMessage built from null; otherwise the
        	// reply already stored is kept.
        	e.printStackTrace();
        	if(retMsg == null){
        		this.asyncRet=null;
        		this._retMsg=new ReturnMessage(null);
        	}
        }
       
        // Void methods have no getter call after them, so the async result or the remote exception
        // is handled here; for non-void methods both are left to the typed getter.
        Class returntype=method.getReturnType();
        Class temp=void.class;
        String returnTypeName=returntype.toString();
        String voidTypeName=temp.toString();
        if(returnTypeName.equals(voidTypeName)){
           if(this.endflag==this.BeginAsync){
           	 this.endflag=0;
            	// After a begin-call the reply must be a ReturnMessage whose return value is the
            	// IAsyncResult later read through get_IAsyncResultFromBegingInvoke.
            	this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return ;
            }
           else{
        	   if(this._retMsg instanceof MethodResponse && ((MethodResponse)this._retMsg).get_Exception()!=null){
        		  exception exp=((MethodResponse)this._retMsg).get_Exception();
        		  throw exp;
        	   }
           }
        }
    
    }
    

    /**
     * Intercepts construction of a proxy class. Types that are not configured for client
     * activation return without any remote call, except the AppDomain proxy, which always goes
     * through activation. Otherwise a construction message is sent and _identity is replaced by
     * the identity unmarshaled from the returned ObjRef.
     */
    public void PrivateInvoke(final Constructor ctor, final Object[] params) {
        if(params !=null){
        	for ( int i=0;i<params.length;i++){
        		params[i]=ValueType.JavaToNet(params[i]);
        	}
        }
        Class tcls=ctor.getDeclaringClass();
        String typeName=ctor.getName();
        // A generated proxy class names the real class plus a "_proxy" suffix
        if(typeName.endsWith("_proxy")){
        	  // Strips the suffix: "system.AppDomain_proxy" has length 22, so endIndex 16 gives
        	  // "system.AppDomain".
        	  int endIndex=typeName.length()-("_proxy").length();
        	  typeName =typeName.substring(0,endIndex);
        	  try{
        		  // If the real class cannot be loaded, tcls stays the proxy's own declaring
        		  // class.
        		  tcls=Class.forName(typeName);
        	  }catch (Exception e){
        		 e.printStackTrace();
        	  }
         }
         String tempStr=ctor.getName();
      
        ActivatedClientTypeEntry clientActivateEntry = null;
       
        if(!tempStr.equals("system.AppDomain_proxy")){
             clientActivateEntry = RemotingConfiguration.IsRemotelyActivatedClientType(Type.GetType(tcls));
        }
        if ((clientActivateEntry == null) && (!tempStr.equals("system.AppDomain_proxy")))
            return;
        
        if(params !=null){
        	for ( int i=0;i<params.length;i++){
        		// A second pass with the static JavaToNet; values that are already wrappers match
        		// none of its exact class checks and pass through unchanged.
        		params[i]=JavaToNet(params[i]);
        	}
        }
        
        final Type svrType = Type.GetType(tcls);
        final ConstructorCallMessage msg = new ConstructorCallMessage(null,null,null,svrType);
        final LocalActivator actor = new LocalActivator();
        // The LocalActivator and the Java-side Message travel inside the construction call message
        // for the receiving side to use.
        msg.set_Activator(actor);
        msg._message=new Message(ctor,params);
        final  Object props=msg.get_Properties();
        // The property key routes the call: "Remote" carries the configured application URL, while
        // AppDomain construction is marked with "Permission" instead.
        if(!tempStr.equals("system.AppDomain_proxy"))
            ((CCMDictionary)props).set_Item_IDictionary("Remote", clientActivateEntry.get_ApplicationUrl());
        else
        	((CCMDictionary)props).set_Item_IDictionary("Permission", "AppDomainClient");
    
        this._retMsg = Invoke(msg);
        if (_retMsg instanceof ConstructorReturnMessage) {
                    final ObjRef rf = (ObjRef)((ConstructorReturnMessage)_retMsg).get_ReturnValue();
                    // Domain and context ids are read from the current identity before it is
                    // replaced, so _identity must already be set when this path runs.
                    final int domainId=((Identity)this._identity).domainID;
                    final int ctxId=((Identity)this._identity).ctxID;
                    
                    // The new identity gets a cross-domain sink built from the saved ids and is
                    // pointed at the existing transparent proxy, so callers keep the same proxy
                    // object.
                    this._identity=(Identity)RemotingServices.UnmarshalForAppDomain(rf);
                    ((Identity)this._identity).SetCrossAppDomainSink(domainId, ctxId);
                    ((Identity)this._identity).RaceSetTransparentProxy(this._tp);
                    TrackingServices.UnmarshaledObject(this._tp, rf);
        }
    
        if( _retMsg instanceof ConstructionResponse){
        	 // A ConstructionResponse carrying an exception rethrows it; otherwise its ObjRef is
        	 // unmarshaled on the client side into the new identity.
        	 if(((MethodResponse)this._retMsg).get_Exception()!=null){
        		 exception exp=((MethodResponse)this._retMsg).get_Exception();
        		 throw exp;
        	 }
        	 else{
        		 final ObjRef rf = (ObjRef)((ConstructionResponse)_retMsg).get_ReturnValue_IMethodReturnMessage();
                 this._identity=(Identity)RemotingServices.UnmarshalInClientSide(rf,null,true);
                 ((Identity)this._identity).RaceSetTransparentProxy(this._tp);
                 TrackingServices.UnmarshaledObject(this._tp, rf);
        	 }
         }
    
    }
    
    public Object[] get_OutArgs(){
    	return null;
    }
    
    /**
     * Typed getters all follow the same pattern. A MethodResponse without an exception is
     * unwrapped; a ReturnMessage without an exception is unwrapped unless a begin-call is pending,
     * in which case the IAsyncResult is stored and a placeholder (-1 here) returned. Otherwise the
     * reply's exception is thrown. If _retMsg is neither type, exp stays null and throw null
     * raises a NullPointerException.
     */
    public byte get_Byte(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){
             
        		this.byteValue_=((BYte)((MethodResponse)_retMsg).get_ReturnValue()).value;
               return this.byteValue_;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
       else if(_retMsg instanceof ReturnMessage ){
             if(((ReturnMessage)_retMsg).get_Exception()==null){
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return -1;
            }
            else {
            	this.byteValue_=((BYte)((ReturnMessage)_retMsg).get_ReturnValue()).value;
            	return this.byteValue_;
            }
             }
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }
    
    /**
     * Same pattern as get_Byte, with Int16 and a -1 placeholder.
     */
    public short get_Short(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){
         		    	 
        		this.shortValue_=((Int16)((MethodResponse)_retMsg).get_ReturnValue()).value;
               return this.shortValue_;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
       else if(_retMsg instanceof ReturnMessage ){
             if(((ReturnMessage)_retMsg).get_Exception()==null){
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return -1;
            }
            else {
        this.shortValue_=((Int16)((ReturnMessage)_retMsg).get_ReturnValue()).value;
        return this.shortValue_;
            }
             }
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }

    /**
     * Same pattern as get_Byte, with BOolean and false as the placeholder.
     */
    public boolean get_Boolean(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){
        		this.boolValue=((BOolean)((MethodResponse)_retMsg).get_ReturnValue()).value;
               return  this.boolValue;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
       else if(_retMsg instanceof ReturnMessage ){
             if(((ReturnMessage)_retMsg).get_Exception()==null){
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return false;
            }
            else{
        this.boolValue=((BOolean)((ReturnMessage)_retMsg).get_ReturnValue()).value;
        return this.boolValue;
            }
             }
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }
    
    /**
     * Same pattern as get_Byte, with Int32 and a -1 placeholder.
     */
    public int get_Int(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){
        		this.intValue_=((Int32)((MethodResponse)_retMsg).get_ReturnValue()).value;
               return  this.intValue_;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
       else if(_retMsg instanceof ReturnMessage ){
             if(((ReturnMessage)_retMsg).get_Exception()==null){
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return -1;
            }
             else{
        this.intValue_=((Int32)((ReturnMessage)_retMsg).get_ReturnValue()).value;
        return this.intValue_;
             }
             }
            
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }
    
    /**
     * Same pattern as get_Byte, with Int64 and a -1L placeholder.
     */
    public long get_Long(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){
        		this.longValue_=((Int64)((MethodResponse)_retMsg).get_ReturnValue()).value;
               return  this.longValue_;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
       else if(_retMsg instanceof ReturnMessage){
             if(((ReturnMessage)_retMsg).get_Exception()==null){
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return -1L;
            }
             else{
        this.longValue_=((Int64)((ReturnMessage)_retMsg).get_ReturnValue()).value;
        return this.longValue_;
             }
             }
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }
    
    /**
     * Same pattern as get_Byte, with Single and a -1f placeholder.
     */
    public float get_Float(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){

        		this.floatValue_=((Single)((MethodResponse)_retMsg).get_ReturnValue()).value;
               return  this.floatValue_;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
       else if(_retMsg instanceof ReturnMessage ){
             if(((ReturnMessage)_retMsg).get_Exception()==null){
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return -1f;
             }
             else{
        this.floatValue_=((Single)((ReturnMessage)_retMsg).get_ReturnValue()).value;
        return this.floatValue_;
             }
             }
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }
    
    /**
     * Same pattern as get_Byte, with DOuble and a -1D placeholder.
     */
    public double get_Double(){
    	 exception exp=null;
    	 if(_retMsg instanceof MethodResponse){
         	if(((MethodResponse)_retMsg).get_Exception()==null){
         		this.doubleValue_=((DOuble)((MethodResponse)_retMsg).get_ReturnValue()).value;
                return  this.doubleValue_;
         	}
         	exp=((MethodResponse)_retMsg).get_Exception();
         }
        else if(_retMsg instanceof ReturnMessage ){
              if(((ReturnMessage)_retMsg).get_Exception()==null){
                if(this.endflag==BeginAsync){
             	 this.endflag=0;
             	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
             	 return -1D;
             }
              else{
         this.doubleValue_=((DOuble)((ReturnMessage)_retMsg).get_ReturnValue()).value;
         return  this.doubleValue_;
              }
              }
              exp=((ReturnMessage)this._retMsg).get_Exception();
         }
     	throw exp;
    }
   
    /**
     * Same pattern as get_Byte, with Char; the pending-begin placeholder is the character '1'.
     */
    public char get_Char(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){
        		this.charValue_=((Char)((MethodResponse)_retMsg).get_ReturnValue()).value;
               return  this.charValue_;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
        
        else if(_retMsg instanceof ReturnMessage ){
             if(((ReturnMessage)_retMsg).get_Exception()==null){
            	 
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return '1';
             }
            else{
             this.charValue_=((Char)((ReturnMessage)_retMsg).get_ReturnValue()).value;
             return  this.charValue_;
            }
        }
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }
  
    /**
     * Same pattern as get_Byte, with " " as the placeholder; null return values stay null, and
     * either a Java String or a string wrapper is accepted.
     */
    public String get_String(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){
        		
        		Object obj=((MethodResponse)_retMsg).get_ReturnValue();
        		// On the MethodResponse path any non-null value is turned into text with toString,
        		// so no cast is needed.
        		if(obj==null){
                    this.stringValue_=null;
        		}
        		else if(obj instanceof string ){
                    this.stringValue_=((string)obj).toString();
        		}
        		else{
                    this.stringValue_=obj.toString();
        		}

               return  this.stringValue_;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
       else if(_retMsg instanceof ReturnMessage ){
    	    
             if(((ReturnMessage)_retMsg).get_Exception()==null){
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return " "; 
             }
             else{
                    if(((ReturnMessage)_retMsg).get_ReturnValue() ==null){
                       this.stringValue_=null;
                       return this.stringValue_;
                     }
            	    // On the ReturnMessage path only a Java String or a string wrapper is
            	    // accepted; any other type fails the cast.
            	    if(((ReturnMessage)_retMsg).get_ReturnValue().getClass().toString().equals("class java.lang.String")){
                       this.stringValue_=(String)((ReturnMessage)_retMsg).get_ReturnValue();
            	    }
            	    else{
            	    	this.stringValue_=((string)((ReturnMessage)_retMsg).get_ReturnValue()).value;
            	    }
                    return this.stringValue_;
             }
             }
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }
    
    /**
     * Same pattern as get_Byte, with null as the placeholder; a return value that is an
     * IObjectReference is replaced by its real object, resolved with a null context.
     */
    public Object get_Object(){
        exception exp=null;
        if(_retMsg instanceof MethodResponse){
        	if(((MethodResponse)_retMsg).get_Exception()==null){
        		this.objectValue_=((MethodResponse)_retMsg).get_ReturnValue();
        		if( this.objectValue_ instanceof IObjectReference){
                    this.objectValue_=((IObjectReference)this.objectValue_).GetRealObject_IObjectReference(null);
            	}
               return  this.objectValue_;
        	}
        	exp=((MethodResponse)_retMsg).get_Exception();
        }
       else if(_retMsg instanceof ReturnMessage ){
             if(((ReturnMessage)_retMsg).get_Exception()==null){
            	 
               if(this.endflag==BeginAsync){
            	 this.endflag=0;
            	 this.asyncRet=(IAsyncResult)((ReturnMessage)this._retMsg).get_ReturnValue();
            	 return null;
            }
            else{
        this.objectValue_=((ReturnMessage)_retMsg).get_ReturnValue();
        if( this.objectValue_ instanceof IObjectReference){
            this.objectValue_=((IObjectReference)this.objectValue_).GetRealObject_IObjectReference(null);
    	}
        return this.objectValue_;
            }
        }
             exp=((ReturnMessage)this._retMsg).get_Exception();
        }
    	throw exp;
    }
    
    
    /**
     * Maps a boxed Java primitive or a Java String to the matching wrapper, e.g. Integer 5 becomes
     * Int32(5). Classes are compared exactly, so subclasses and already-wrapped values come back
     * unchanged; null returns null.
     */
    public static Object JavaToNet(Object obj){
    	if(obj==null) return obj;
    	Class cls=obj.getClass();
    	// Each Class is looked up once on first use and cached in its static field; unsynchronized
    	// races only repeat the lookup and store the same Class.
    	if(cls==(byteClass!=null?byteClass:(byteClass=classForName("java.lang.Byte")))){
    		   return new BYte(((Byte)obj).byteValue());
    	}
    	if(cls==(shortClass!=null?shortClass:(shortClass=classForName("java.lang.Short")))){
 		   return new Int16(((Short)obj).shortValue());
    	}
    	if(cls==(intClass!=null?intClass:(intClass=classForName("java.lang.Integer")))){
 		   return new Int32(((Integer)obj).intValue());
    	}
    	if(cls==(booleanClass!=null?booleanClass:(booleanClass=classForName("java.lang.Boolean")))){
 		   return new BOolean(((Boolean)obj).booleanValue());
    	}
    	if(cls==(longClass!=null?longClass:(longClass=classForName("java.lang.Long")))){
 		   return new Int64(((Long)obj).longValue());
    	}
    	if(cls==(floatClass!=null?floatClass:(floatClass=classForName("java.lang.Float")))){
 		   return new Single(((Float)obj).floatValue());
    	}
    	if(cls==(doubleClass!=null?doubleClass:(doubleClass=classForName("java.lang.Double")))){
 		   return new DOuble(((Double)obj).doubleValue());
    	}
    	if(cls==(charClass!=null?charClass:(charClass=classForName("java.lang.Character")))){
 		   return new Char(((Character)obj).charValue());
    	}
    	if(cls==(stringClass!=null?stringClass:(stringClass=classForName("java.lang.String")))){
 		   return new string((String)obj);
    	}
    	return obj;
    	
    	
    }
    
    public  void set_AppDomainID(int id){
    	this.appDomainID=id;
    }
    
    /**
     * Adds rather than assigns: two set_CallFlag(BeginAsync) calls before one invoke leave
     * callMode at 2, which no longer matches BeginAsync.
     */
    public void set_CallFlag(int fg){
      	this.callMode+=fg;
      }
    
      public void set_CallBackDelegate(Delegate dl){
      	this.deleg=dl;
      }
    
      public void set_AsyncState(Object state){
      	this.asyncState=state;
      }
      /**
       * Holds the IAsyncResult only after a begin-call reply has been collected; the
       * connection-failure path and the failed-send path reset it to null.
       */
      public IAsyncResult get_IAsyncResultFromBegingInvoke(){
    	  return this.asyncRet;
      }
      
      /**
       * Must be set before the "EndInvokeXX" call, because PrivateInvoke reads it when building
       * that message.
       */
      public void set_IAsyncResultForEndInvoke(IAsyncResult asyRe){
      this._asyncResult=asyRe;
      }
      
      public void set_AsyncDelegate(Delegate dl){
          this._asyncDe=dl;
      }


      private static Class byteClass;
      private static Class booleanClass;
      private static Class shortClass;
      private static Class intClass;
      private static Class longClass;
      private static Class floatClass;
      private static Class doubleClass;
      private static Class charClass;
      private static Class stringClass;
      /**
       * Turns ClassNotFoundException into NoClassDefFoundError, so a missing core class surfaces
       * as an unchecked error.
       */
      static Class classForName(String name) {
            try {
              return Class.forName(name);
            } catch (ClassNotFoundException e) {
              throw new NoClassDefFoundError(e.getMessage());
            }
      }
     /**
      * Carries a request message and returns its reply. PrivateInvoke treats ordinary replies as
      * IMethodReturnMessage, and the typed getters recognise MethodResponse and ReturnMessage.
      */
     public abstract IMessage Invoke(IMessage msg);
    
  
    }
