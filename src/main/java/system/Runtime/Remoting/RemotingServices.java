/*
 * Turns MarshalByRefObject instances into ObjRef values and turns ObjRefs or URLs back into
 * proxies that route calls through channel and envoy sinks. Marshalling goes through
 * GetOrCreateIdentity to an Identity, builds that identity's ObjRef once, and then activates or
 * renews the lease. Unmarshalling resolves an Identity through IdentityHolder, builds sinks with
 * CreateEnvoyAndChannelSinks, stores them with SetEnvoyAndChannelSinks, and obtains the proxy
 * through GetOrCreateProxy and SetOrCreateProxy. Generated proxy classes are cached by class name
 * in a shared static table, and a static lock serializes fallback to delay-loaded channels.
 * Message helpers resolve the MethodBase named by a message from its qualified type name and
 * signature.
 */
package system.Runtime.Remoting;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Hashtable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ContextBoundObject;
import system.Convert;
import system.Guid;
import system.IntPtr;
import system.InvalidCastException;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Reflection.AmbiguousMatchException;
import system.Reflection.Assembly;
import system.Reflection.BindingFlags;
import system.Reflection.CallingConventions;
import system.Reflection.ConstructorInfo;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.Activation.ActivationServices;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.CrossAppDomainChannel;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Lifetime.Lease;
import system.Runtime.Remoting.Lifetime.LeaseState;
import system.Runtime.Remoting.Messaging.EnvoyTerminatorSink;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Runtime.Remoting.Messaging.IMethodMessage;
import system.Runtime.Remoting.Messaging.IMethodReturnMessage;
import system.Runtime.Remoting.Messaging.StackBuilderSink;
import system.Runtime.Remoting.Metadata.RemotingMethodCachedData;
import system.Runtime.Remoting.Metadata.RemotingTypeCachedData;
import system.Runtime.Remoting.Proxies.ProxyAttribute;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Runtime.Remoting.Proxies.RemotingProxy;
import system.Runtime.Remoting.Proxies.SealTransparentProxy;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Remoting.Services.TrackingServices;
import system.Runtime.Serialization.FormatterServices;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.RuntimeType;
import system.Security.Permissions.ReflectionPermission;
import system.Security.Permissions.ReflectionPermissionFlag;
import system.Threading.Monitor;
import system.Threading.thread;
import system.Type;
import system.environment;
import system.string;

import utils.ByrefPtr;

/**
* Remoting Service
*/
public class RemotingServices extends Objectpeer
{

    public static final String AN_iNET = "mscorlib";


    /*=========================================================================
    ** Data members
    =========================================================================*/
    private static boolean s_bRemoteActivationConfigured;
    /**
     * Set once CrossAppDomainChannel.RegisterChannel has returned in RegisterWellKnownChannels;
     * while it is true, later calls return at once without taking the config lock.
     */
    private static boolean s_bRegisteredWellKnownChannels;
    /**
     * Set before registration starts and never cleared, so a second caller reaching the locked
     * block while registration is under way, or afterwards, skips it.
     */
    private static boolean s_bInProcessOfRegisteringWellKnownChannels;
    /**
     * Lock shared by CreateChannelSink, the ObjRef form of CreateEnvoyAndChannelSinks and
     * GetDelayChannel, so the retry of channel lookup and the fallback to delay-loaded channels
     * run for one thread at a time.
     */
    private static Object s_delayLoadChannelLock = new Object();

    /**
     * MethodBase cache for IsMethodAllowedRemotely; each of these four fields stays null until the
     * first call looks it up, and is then reused for every later comparison.
     */
    private static MethodBase s_FieldGetterMB = null; 
    private static MethodBase s_FieldSetterMB = null; 
    private static MethodBase s_IsInstanceOfTypeMB = null; 
    private static MethodBase s_CanCastToXmlTypeMB = null;

    //============================================
    //profiling
    public static final int CLIENT_MSG_GEN = 1;
    /**
     * Stage codes for LogRemotingStage, numbered in the order a call travels: client send, server
     * receive and dispatch, server reply, then client receive and end of call; LogRemotingStage
     * records nothing for them.
     */
    public  static final int CLIENT_MSG_SINK_CHAIN = 2;
    public  static final int CLIENT_MSG_SER = 3;
    public  static final int CLIENT_MSG_SEND = 4;
    public  static final int SERVER_MSG_RECEIVE = 5;
    public  static final int SERVER_MSG_DESER = 6;
    public  static final int SERVER_MSG_SINK_CHAIN = 7;
    public  static final int SERVER_MSG_STACK_BUILD = 8;
    public  static final int SERVER_DISPATCH = 9;
    public  static final int SERVER_RET_STACK_BUILD = 10;
    public  static final int SERVER_RET_SINK_CHAIN = 11;
    public  static final int SERVER_RET_SER = 12;
    public  static final int SERVER_RET_SEND = 13;
    public  static final int SERVER_RET_END = 14;
    public  static final int CLIENT_RET_RECEIVE = 15;
    public  static final int CLIENT_RET_DESER = 16;
    public  static final int CLIENT_RET_SINK_CHAIN = 17;
    public  static final int CLIENT_RET_PROPAGATION = 18;
    public  static final int CLIENT_END_CALL = 19;

    /**
     * Marker kept outside the 1 to 19 range of stage codes.
     */
    public static final int TIMING_DATA_EOF = 99;
    //============================================
    
   public static Hashtable contextCach = new Hashtable();
   public static Hashtable appDomainCach = new Hashtable();
   public static Hashtable ThreadAndAppDomain = new Hashtable();
   public static Assembly s_MscorlibAssembly;
  /*===============================Marshal====================================
  **Synopsis: Generate an ObjRef for a MarshalByRefObject (if possible)
  =========================================================================*/
    public static ObjRef Marshal(MarshalByRefObject Obj)
        {
            // Passes null for both the URI and the requested type, so identity and ObjRef creation
            // use their defaults.
            return MarshalInternal(Obj, null, null);
        }
    
    /*===============================Marshal====================================
    **Synopsis: Generate an ObjRef for a MarshalByRefObject (if possible)
    **
    **Arguements:  Obj    --> object to marshal
    **             URI    --> if set, use this URI instead the autogenerated one
    **
    **Exceptions:ArguementException  Bad Args
    =========================================================================*/
    public static ObjRef Marshal(MarshalByRefObject Obj, String URI)
        {
            // For a transparent proxy, GetOrCreateIdentity raises RemotingException when this URI
            // differs from the one the identity already has.
            return MarshalInternal(Obj, URI, null);
        }
    
    /**
     * Decides whether the transparent proxy of rp may be cast to t. Object always passes, and
     * IObjectReference and any type that is neither an interface nor MarshalByRef fail. Other
     * types go to an IRemotingTypeInfo: rp itself when non-null, otherwise the TypeInfo carried by
     * the ObjRef of rp's identity. When no such info is reachable the result stays false.
     */
    public static boolean ProxyCheckCast(RealProxy rp, Type t)
        {
            boolean fCastOK=false;
            IRemotingTypeInfo typeInfo;
            Identity id;
            ObjRef objRef;

            // Types are compared by reference against the Type object returned for System.Object.
            if (t == Type.GetType("System.Object,mscorlib", null))
                return true;
            else if (t.get_IsInterface() ||
                     t.get_IsMarshalByRef())
            {
                // IObjectReference is an interface, but this test refuses it, so fCastOK stays
                // false for it.
                Type assignableType = Type.GetType("System.Runtime.Serialization.IObjectReference,mscorlib", null);

                if (t != assignableType)
                {
                    typeInfo = (IRemotingTypeInfo) rp;
                    if (typeInfo != null)
                        fCastOK = typeInfo.CanCastTo_IRemotingTypeInfo(t, rp.GetTransparentProxy());
                    else
                    {
                        // The identity, its ObjRef and the ObjRef's TypeInfo are each null-checked
                        // in turn; any missing link leaves the answer false.
                        id = rp.get_IdentityObject();
                        if (id != null)
                        {
                            objRef = id.get_ObjectRef();
                            if (objRef != null)
                            {
                                typeInfo = objRef.get_TypeInfo();
                                if (typeInfo != null)
                                    fCastOK = typeInfo.CanCastTo_IRemotingTypeInfo(t, rp.GetTransparentProxy());
                            }
                        }
                    }
                }
            }
            return fCastOK;           
        }
    /*===============================Marshal====================================
    **Synopsis: Generate an ObjRef for a MarshalByRefObject (if possible)
    **
    **Arguements:  Obj            --> object to marshal
    **             URI            --> if set, use this URI instead the autogenerated one
    **             RequestedType  --> type information to use while creating the ObjRef
    **Exceptions:ArguementException  Bad Args
    =========================================================================*/
    public static ObjRef Marshal(MarshalByRefObject Obj, String ObjURI, Type RequestedType)
        {
            return MarshalInternal(Obj, ObjURI, RequestedType);
        }

    /*===============================Marshal====================================
    **Synopsis: Generate an ObjRef for a MarshalByRefObject (if possible)
    **
    **Arguements:  Obj     --> object to marshal
    **             URI     --> if set, use this URI instead the autogenerated one
    **Returns    Objref
    **Exceptions: ArguementException  Bad Args
    =========================================================================*/
    public static ObjRef MarshalInternal(MarshalByRefObject Obj, String ObjURI, Type RequestedType)
        {
            // Produces the ObjRef for Obj. It resolves or creates the identity, records the
            // requested type on a server identity, builds the ObjRef once and publishes it through
            // RaceSetObjRef, then activates or renews the lease and stamps current channel data
            // before notifying TrackingServices. A null Obj returns null with no side effects.
            ObjRef ref;
            Identity identy;
            ServerIdentity serverIdent;
            ServerIdentity SIdenty;
            RealProxy realproxy;
            Lease mylease;
            Lease templease;
            MarshalByRefObject refobject;
            

            ref = null;
            identy = null;
            serverIdent = null;
            SIdenty = null;
            realproxy = null;
            mylease = null;
            templease = null;
            refobject = null;

      // Construct an ObjRef
            if (Obj == null)
                return null;
           //Synopsis: Get the server identity from the marshalbyref object. If none exists, try creating
           //one by using uri provided.
            //return the server ident, or create one bu using ObjURI
            identy = GetOrCreateIdentity(Obj, ObjURI);

           //if the type information is provided, then use it to marshal an object and set attributes on
           // the server identitiy    
            if (RequestedType != null)
            {
                // Only a ServerIdentity records the requested type; for other identities the type
                // reaches only CreateObjRef below.
                serverIdent = identy instanceof ServerIdentity ? (ServerIdentity)identy : (ServerIdentity)null;
                if (serverIdent != null)
                {
                    // Both settings change only when a type was requested, so a call without
                    // RequestedType leaves values stored by earlier calls on the identity
                    // untouched.
                    serverIdent.set_ServerType(RequestedType);
                    serverIdent.set_MarshaledAsSpecificType(true);
                }
            }
              
           // generate an ObjRef if not generated earlier
            ref = identy.get_ObjectRef();
            // The ObjRef is built only once per identity and reused afterwards, so a RequestedType
            // passed on a later call updates the server identity above but not the stored ObjRef's
            // type data.
            if (ref == null)
            {
              // A transparent proxy hands ObjRef creation to its RealProxy; a real object builds
              // its own.
              if (RemotingServices.IsTransparentProxy(Obj))
                {
                  realproxy = RemotingServices.GetRealProxy(Obj);
                  ref = realproxy.CreateObjRef(RequestedType);
                }
              else
                {
                  ref = Obj.CreateObjRef(RequestedType);
                }
                      // The local ref is replaced by what RaceSetObjRef returns, so the rest of
                      // the method and the caller use the value the identity reports rather than
                      // the one just built.
                      ref = identy.RaceSetObjRef(ref);
            }
             
            // Perform any services related to the lease
            SIdenty = identy instanceof ServerIdentity ? (ServerIdentity)identy : (ServerIdentity)null;
            if (SIdenty != null)
            {
                refobject = null;
                // ByrefPtr stands in for an out parameter: the callee writes the server object
                // into refobjectRef.obj, which is read back after the call.
                ByrefPtr refobjectRef = new ByrefPtr(refobject);
                SIdenty.GetServerObjectChain(refobject, refobjectRef);
                refobject = (MarshalByRefObject)refobjectRef.obj;
                       
                //activate or renew the lease
                mylease = identy.get_Lease();
                if (mylease != null)
                {
                   templease = mylease;
                   // The lease's own monitor covers both the state test and the activation or
                   // renewal, so two threads marshalling the same object cannot both find it
                   // Initial and both activate it.
                   Monitor.Enter(mylease);
                   try
                   {
                         // An Initial lease takes the ActivateLease path; any other state
                         // renews the lease by its initial lease time.
                         if (((system.Enum)mylease.get_CurrentState()).value__ == LeaseState.Initial.value__)
                        {
                            mylease.ActivateLease();
                        }
                        else
                        {
                           // we were already activated - renew 
                               mylease.RenewInternal(identy.get_Lease().get_InitialLeaseTime());
                        }
                   }
                   finally
                      {Monitor.Exit(templease);}  
                    
                }
                // Channel data is rewritten on every marshal from the currently registered
                // channels, even when the ObjRef was reused, so a reused ObjRef reflects the
                // channels present now.
                if (ref.get_ChannelInfo() != null)
                {
                    ref.get_ChannelInfo().set_ChannelData_IChannelInfo(ChannelServices.get_CurrentChannelData());
                }
                
            }
            // Tracking runs for every non-null Obj, whatever kind of identity it has.
            TrackingServices.MarshaledObject(Obj, ref);
            return ref;
                
        }

    /**
     * Only TransparentProxy instances count; a RealProxy, a plain object or null gives false.
     */
    public static boolean IsTransparentProxy(Object proxy)
        {
          if(proxy instanceof TransparentProxy){
                    return true;
          }
            return false;
        }
    /*===================RemotingServices.CreateBasicDomain======================
    **调用Reflection 创建一个AppDomain 实例
    =========================================================================*/
    private static boolean domainFg = false;
    /**
     * Generated AppDomain proxy class, set on the first CreateBasicDomain call and reused while
     * domainFg is true.
     */
    private static Class appDomain_proxy_cls = null;
    /**
     * Generated proxy classes keyed by the Java class name derived from the type's full name;
     * CreateBasicDomain and CreateTransparentProxy both consult it, so a class is generated only
     * while its key is absent.
     */
    private static Hashtable cacheClass = new Hashtable();
    /**
     * Returns a new instance of the generated AppDomain proxy class. The first call registers
     * System.AppDomain as an activated service type, marks remote activation as configured and
     * generates or fetches the class; later calls go straight to instantiation through the public
     * no-argument constructor. A reflection failure prints a stack trace and leaves the result
     * null.
     */
    public static Object CreateBasicDomain()
    {
      Object domain = null;
      if(!domainFg) {
        //INSTANCIATE the appdomain

        Type classToProxy =  Type.GetType("System.AppDomain,mscorlib", null);

            // Configure the remoting services to make sure that our target type
            // will be remotely activated
            RemotingConfiguration.RegisterActivatedServiceType(classToProxy);
            InternalSetRemoteActivationConfigured();

          // The cache key is the Java class name that Type.typeNameToclassName derives from the
          // .NET full name.
          String classname = Type.typeNameToclassName(classToProxy.get_FullName());
            if(cacheClass.containsKey(classname))
                appDomain_proxy_cls =  (Class)cacheClass.get(classname);
            else
            {
                appDomain_proxy_cls = Jtools.defineType(classToProxy, true, false);
                cacheClass.put(classname, appDomain_proxy_cls);
            }
            domainFg = true;
        }
        Class  cls = appDomain_proxy_cls;
            Constructor constructor = null;
        try  {
           constructor = cls.getConstructor(null);
        }
        catch (NoSuchMethodException ne)
          {
            ne.printStackTrace();
          }
        try {
          domain  = constructor.newInstance(null);
        }
    catch (Exception ne) {
                ne.printStackTrace();
    }
       return domain;

    }
    /*==========================CreateTransparentProxy===================================
    **生成一个代理类， 该类继承自typetoproxy，并实现typetoproxy实现的所有接口，
    =========================================================================*/

  public static Object CreateTransparentProxy(RealProxy rp, Type typeToProxy, IntPtr stub, Object stubData) {

      // Builds the transparent proxy for typeToProxy bound to rp. The class comes from cacheClass
      // or is generated by Jtools.defineType and stored. It is instantiated through a constructor
      // taking RealProxy, or through its no-argument constructor when no such constructor exists.
      // A reflection failure prints a stack trace and returns null.
      String classname = Type.typeNameToclassName(typeToProxy.get_FullName());

      Class cls = null;
      if(cacheClass.containsKey(classname))
            cls =  (Class)cacheClass.get(classname);
     else
     {
         cls = Jtools.defineType(typeToProxy, true, true);
         cacheClass.put(classname, cls);
     }

        Class[] parameterTypes = new Class[1];
        // RealProxy's Class is resolved once and kept in realProxyClass; classForName turns a
        // missing class into NoClassDefFoundError.
        parameterTypes[0] = realProxyClass == null ? realProxyClass = classForName("system.Runtime.Remoting.Proxies.RealProxy") : realProxyClass;
        Constructor constructor = null;
        Object proxy = null;
        try{
            try
            {
                constructor = cls.getConstructor(parameterTypes);
            }
            catch (NoSuchMethodException ne){
                ne.printStackTrace();
            }
            // A NoSuchMethodException leaves constructor null, which selects the no-argument path;
            // rp is then not passed to the constructor.
            if(constructor == null){
                proxy  = cls.newInstance();
            }
            else {
                Object[] params = new Object[]{rp};
                proxy = constructor.newInstance(params);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return proxy;
  }

    /**
     * Cached RealProxy Class, used as the constructor parameter type in CreateTransparentProxy.
     */
    static Class realProxyClass = null;
    /*===============================================AllocateUninitializedObject====================
    **Synopsis: 
    **
    **
    **
    **
    =========================================================================*/
    public static MarshalByRefObject AllocateUninitializedObject(RuntimeType objectType)
        {
         
            return null;
        }
              
    /**
     * Accepts only RuntimeType and forwards it to the RuntimeType overload; any other Type, and
     * null, which fails the instanceof test, raises ArgumentException with Argument_WrongType.
     */
    public static MarshalByRefObject AllocateUninitializedObject(Type objectType)
        {
            RuntimeType runType;

            runType = null;
            runType = objectType instanceof RuntimeType ? (RuntimeType)objectType : (RuntimeType)null;
            if(runType != null)
                return AllocateUninitializedObject(runType);
            throw new ArgumentException(string.Format(environment.GetResourceString("Argument_WrongType"), "objectType"));
        }
    
            
    /*===========================GetOrCreateIdentity=========================================
    **Synopsis: Get the server identity from the marshalbyref object. If none exists, try creating
    **
    **Arguements:
    **             Obj    --> object to get identity for
    **             ObjURI    --> if set, use this URI instead the autogenerated one
    **
    **Returns       objRef
    **Exceptions:ArguementException  Bad Args 
    =========================================================================*/
    public static Identity GetOrCreateIdentity(MarshalByRefObject Obj, String ObjURI)
        {
            // Resolves the identity used to marshal Obj. A real object goes straight to
            // IdentityHolder.FindOrCreateServerIdentity. For a transparent proxy the RealProxy's
            // identity is used, and a server identity is created and linked when there is none. A
            // server identity is then resolved again for its TPOrObject and its URI checked
            // against ObjURI. A client identity must already carry ObjURI when one is given.
            Identity ident;
            RealProxy realproxy;
            ServerIdentity SIdenty;

            ident = null;
            realproxy = null;
            SIdenty = null;

            ident = null;
            if (RemotingServices.IsTransparentProxy(Obj))
            {
                realproxy = RemotingServices.GetRealProxy(Obj);

                ident = realproxy.get_IdentityObject();
                if (ident == null)
                {
                    // RaceSetTransparentProxy links the proxy passed in to the identity just
                    // created.
                    ident = IdentityHolder.FindOrCreateServerIdentity(Obj, ObjURI, 2);
                    ident.RaceSetTransparentProxy(Obj);
                }
                
                SIdenty = ident instanceof ServerIdentity ? (ServerIdentity)ident : (ServerIdentity)null;
                if (SIdenty != null)
                {
                    // The lookup is repeated with the identity's TPOrObject. A supplied URI must
                    // equal the resulting identity's URI after RemoveAppNameOrAppGuidIfNecessary
                    // strips any app name or GUID, else Remoting_URIExists is raised.
                    ident = IdentityHolder.FindOrCreateServerIdentity(SIdenty.get_TPOrObject(), ObjURI, 2);
                    if (ObjURI != null && (string.op_Inequality_Boolean(ObjURI, Identity.RemoveAppNameOrAppGuidIfNecessary(ident.get_ObjURI()))))
                        throw new RemotingException(environment.GetResourceString("Remoting_URIExists"));
                    return ident;
                }

                // A client identity can't be given a new URI: any ObjURI other than its current
                // one raises Remoting_URIToProxy, and a null ObjURI always passes.
                if (ObjURI != null && (string.op_Inequality_Boolean(ObjURI, ident.get_ObjURI())))
                    throw new RemotingException(environment.GetResourceString("Remoting_URIToProxy"));

                return ident;
            }
            ident = IdentityHolder.FindOrCreateServerIdentity(Obj, ObjURI, 2);

            return ident;
        }

    /*=============================================GetRealProxy========================================
    **Obtain the realproxy, and if the proxy is real and not transparent, then use it itself
    **
    **
    **
    **Returns       RealProxy
    =========================================================================*/
    public static RealProxy GetRealProxy(Object proxy)
        {

      // A transparent proxy yields its stored RealProxy; any other object is wrapped in a new
      // RemotingProxy on every call, so two calls on the same plain object return different
      // RealProxy instances.
      if (RemotingServices.IsTransparentProxy(proxy))
                return ((SealTransparentProxy)proxy).get_RealProxyXX();
            else
            {
                return new RemotingProxy(proxy);
            }
        }

    /*=====================IsObjectOutOfAppDomain================================
    **Check whether the proxy passed in represents an object in another AppDomain.
    **Same as IsClientProxy.
    =========================================================================*/
  public static boolean IsObjectOutOfAppDomain(Object tp){

        // Gives the same answer as IsClientProxy for every input.
        return IsClientProxy(tp);
    }

    /*==========================IsClientProxy===================================
    **Check whether the object has an identity that is not a server identity.
    =========================================================================*/
    public static boolean IsClientProxy(Object obj) {
        // A value that is not a MarshalByRefObject, including null, returns false, and so does an
        // object with no identity yet; only an identity that is not a ServerIdentity marks a
        // client proxy.
        MarshalByRefObject mbrObject = null;
        boolean cpFlag = false;
        boolean fg = false;
        Identity ident = null;
        
        mbrObject = obj instanceof MarshalByRefObject ? (MarshalByRefObject)obj : (MarshalByRefObject)null;
        if (mbrObject == null)
            return false;

        cpFlag = false;
        // The boolean out value travels in ByrefPtr.value as 0 or 1, the encoding used by every
        // GetIdentity call in this class.
        ByrefPtr tempIdent = new ByrefPtr(fg== false ? 0 : 1);
        ident = MarshalByRefObject.GetIdentity(mbrObject, fg, tempIdent);
        fg = tempIdent.value == 1;
        if (ident == null) ;
        else
        {
            if ((ident instanceof ServerIdentity ? (ServerIdentity)ident : (ServerIdentity)null) == null)
                    cpFlag = true;
        }
        return cpFlag;
    }
    

    /*==============GetObjectUri======================================================
    **Synopsis: Obtain the URI for the Object passed in
    **
    **
    **Exceptions:null URI if no URI exists
    =========================================================================*/
   public static String GetObjectUri(MarshalByRefObject obj) {
       // Returns null when obj has no identity; otherwise returns whatever URI that identity
       // holds.
       boolean flag = false;
       Identity identy = null;
       ByrefPtr tp = new ByrefPtr(flag ? 1 : 0);
       identy = MarshalByRefObject.GetIdentity(obj, flag, tp);
       flag = tp.value == 1;
        if(identy == null) return null;
       return identy.get_URI();
    }
    /*==================InternalSetRemoteActivationConfigured=======================
    **Synopsis:Invokes the one-time initialization method once and only once.
    =========================================================================*/
    
        public static void InternalSetRemoteActivationConfigured()
        {
            // The flag is set only after nSetRemoteActivationConfigured returns, so an exception
            // there leaves it false and the next call runs the setup again.
            if (RemotingServices.s_bRemoteActivationConfigured)
                return;
            
            RemotingServices.nSetRemoteActivationConfigured();
            RemotingServices.s_bRemoteActivationConfigured = true;
        }
        /*==================RegisterWellKnownChannels======================================================
        **Synopsis:Call into CrossAppDomainChannel to register default channels
        =========================================================================*/
    public static boolean RegisterWellKnownChannels() {
        
            // Double-checked registration: the unlocked flag test is a fast path, and the test is
            // repeated under the AppDomain's remoting config lock so the registration block runs
            // for one caller. The method returns true on every path that doesn't throw, including
            // when another caller has already started registration.
            Object configLock;
            
          configLock = null;
            if (RemotingServices.s_bRegisteredWellKnownChannels)
                return true;
            // configLock keeps the object that the finally block releases.
            configLock = thread.GetDomain().get_RemotingData().get_ConfigLock();
            Monitor.Enter(thread.GetDomain().get_RemotingData().get_ConfigLock());
            try
            {
                if (!RemotingServices.s_bRegisteredWellKnownChannels && !RemotingServices.s_bInProcessOfRegisteringWellKnownChannels)
                {
                        // With the in-process flag set first and never cleared, the guarded block
                        // runs at most once.
                        RemotingServices.s_bInProcessOfRegisteringWellKnownChannels = true;
                        CrossAppDomainChannel.RegisterChannel();
                        RemotingServices.s_bRegisteredWellKnownChannels = true;
                }
            }
            finally
               {Monitor.Exit(configLock);} 
                 
          
            return true;
          
        }
    
        /*==================nSetRemoteActivationConfigured======================================================
        **Synopsis: no-op
        =========================================================================*/
        public static void nSetRemoteActivationConfigured() {
        }

        /*==================DetermineDefaultQualifiedTypeName======================================================
        **Synopsis:returns the qualified type name that will be used to serialize an
        ** object with the specified type using the default formatters.
        =========================================================================*/
        public static String DetermineDefaultQualifiedTypeName(Type type) {
            // A type with a registered SOAP interop mapping is written as "soap:" plus name, ", "
            // and namespace; for example, name Point and namespace urn:x give "soap:Point, urn:x",
            // which InternalGetTypeFromQualifiedTypeName splits apart again. Any other type uses
            // its assembly-qualified name, and a null type raises ArgumentNullException.
            if (type == null) {
                throw new ArgumentNullException("type");
            }
            String xmlTypeName = null;
            String xmlTypeNamespace = null;
            ByrefPtr xmlTypeNameRef = new ByrefPtr(xmlTypeName);
            ByrefPtr xmlTypeNamespaceRef = new ByrefPtr(xmlTypeNamespace);
            if (SoapServices.GetXmlTypeForInteropType(type, xmlTypeName, xmlTypeNameRef, xmlTypeNamespace, xmlTypeNamespaceRef)) {
                xmlTypeName = (String) xmlTypeNameRef.obj;
                xmlTypeNamespace = (String) xmlTypeNamespaceRef.obj; 
                return "soap:"  + xmlTypeName + ", "  + xmlTypeNamespace;
            }
            else{
                return type.get_AssemblyQualifiedName();
            }
       
    }

        /*==================GetDefaultQualifiedTypeName======================================================
        **Synopsis:returns the default qualified type name for the specified type.
        =========================================================================*/
    public static String GetDefaultQualifiedTypeName(Type type) {
            // The name comes from the per-type reflection cache instead of being computed here.
            RemotingTypeCachedData cache = InternalRemotingServices.GetReflectionCachedData(type);
            return cache.get_QualifiedTypeName();
        }

    /*==================FindAsyncMethodVersion======================================================
    **Synopsis: Looks for the Begin/End async versions of the method on its declaring type.
    ** Returns true if both were found; they are passed back through the ref arguments.
========================================================================= */

public static boolean FindAsyncMethodVersion(MethodInfo method, MethodInfo beginMethod, ByrefPtr beginMethodRef,
                                                MethodInfo endMethod, ByrefPtr  endMethodRef)
{
        // Begin takes the parameters that are not out (plain and by-ref), then AsyncCallback and
        // Object, and returns IAsyncResult. End takes the out and by-ref parameters, then
        // IAsyncResult, and returns the method's own return type. For example, int Add(int a, out
        // int b) pairs with IAsyncResult BeginAdd(int a, AsyncCallback, Object) and int EndAdd(out
        // int b, IAsyncResult). Both holders are written even when only one method matches, and
        // the result is true only when both are found.
        beginMethod = null;
        endMethod = null;
            
        String beginName = "Begin".concat(String.valueOf(String.valueOf(method.get_Name())));
        String endName = "End".concat(String.valueOf(String.valueOf(method.get_Name())));
        ArrayList beginParameters = new ArrayList();
        ArrayList endParameters = new ArrayList();
        Type beginReturnType = Type.GetType("System.IAsyncResult,mscorlib", null);
        Type endReturnType = method.get_ReturnType();

            // construct parameter lists for the two async methods that may match method. 
        ParameterInfo[] paramList = method.GetParameters();

        for (int i = 0; i < paramList.length; i++)
        {
            ParameterInfo param = paramList[i];
            // Out is tested before by-ref, so an out parameter goes to the End list only.
            if (param.get_IsOut())
            {
                endParameters.add(param);
            }
            else if (param.get_ParameterType().get_IsByRef())
            {
                beginParameters.add(param);
                endParameters.add(param);
            }
            else
            {
                beginParameters.add(param);
            }
        }
        // The expected lists mix ParameterInfo and Type entries; CompareParameterList tells them
        // apart with instanceof.
        beginParameters.add(Type.GetType("System.AsyncCallback,mscorlib", null));
        beginParameters.add(Type.GetType("System.Object,mscorlib", null));
        endParameters.add(Type.GetType("System.IAsyncResult,mscorlib", null));


            // look for the methods. 
        Type type = method.get_DeclaringType();
            
        MethodInfo[] methods = type.GetMethods();
        // When several methods match the same name, the last one in GetMethods order is kept.
        for (int j = 0; j < methods.length; j++)
        {
            MethodInfo mi = methods[j];
            ParameterInfo[] parameterList = mi.GetParameters();

            if (mi.get_Name().equals(beginName)
                && mi.get_ReturnType() == beginReturnType
                && CompareParameterList(beginParameters, parameterList)){
                beginMethod = mi;
            }
            else if (mi.get_Name().equals(endName)
                && mi.get_ReturnType() == endReturnType
                && CompareParameterList(endParameters, parameterList)){
                endMethod = mi;
            }
        }

        beginMethodRef.obj = beginMethod;
        endMethodRef.obj = endMethod;
        if (beginMethod != null && endMethod != null)
        {
            return true;
        }
        else
        {
            return false;
        }
 }


    /**
     * Compares the expected list with the actual parameters by position, and the counts must be
     * equal. A ParameterInfo entry must agree on type, IsIn and IsOut. A bare Type entry fails
     * only when the types differ and the actual parameter is marked In, so a parameter of another
     * type that is not marked In still matches.
     */
    private static boolean CompareParameterList(ArrayList params1, ParameterInfo[] params2){
        if (params1.size() != params2.length){
            return false;
        }
        int co = 0;
        for (int i = 0; i < params1.size(); i++){
              
            Object obj = params1.get(i);
            ParameterInfo param = params2[co];
            ParameterInfo pi = obj instanceof ParameterInfo ? (ParameterInfo)obj : (ParameterInfo)null;
            if (pi != null) {
                if (pi.get_ParameterType() != param.get_ParameterType()
                    || pi.get_IsIn() != param.get_IsIn()
                    || pi.get_IsOut() != param.get_IsOut()){
                    return false;
                }
            }
              
            else {
                if (((Type)obj != param.get_ParameterType())
                    && param.get_IsIn()){
                    return false;
                }
            }
              
            co++;
        }
        return true;
    }

    /*==================IsOneWay======================================================
    **Synopsis:Returns TRUE if the method is marked as a OneWay method.
    =========================================================================*/
       public static boolean IsOneWay(MethodBase method) {
        // A null method gives false; otherwise the answer comes from the method's cached
        // reflection data.
        if (method == null) {
            return false;
        }
        RemotingMethodCachedData cache = InternalRemotingServices.GetReflectionCachedData(method);
        return cache.IsOneWayMethod();
    }
        /*==================GetServerTypeForUri======================================================
        **Synopsis:Obtain the server type for the URI passed in
        =========================================================================*/
    public static Type GetServerTypeForUri(String URI) {

        // A null URI gives null. The identity registered under the URI is resolved first, and if
        // none exists a well-known object is created from configuration. Its server type is
        // returned, or null when no identity is found or created.
        Type tp = null;
        Type types = null;
        ServerIdentity serverIdent = null;
        if (URI == null) {
            return tp;
        }
        serverIdent = (ServerIdentity)IdentityHolder.ResolveIdentity(URI);
        if (serverIdent == null) {
            serverIdent = RemotingConfigHandler.CreateWellKnownObject(URI);
        }
        if (serverIdent == null) {
            return tp;
        }
        types = serverIdent.get_ServerType();
        if (types != null && !(types.get_IsPublic())) {
           
        }
        tp = types;
        return tp;
    }
    /**
     * The three tracking queries answer false and the notification hooks below do nothing, so
     * callers' profiler branches are skipped.
     */
    public static boolean CORProfilerTrackRemoting() {
        return false;
    }
    public static boolean  CORProfilerTrackRemotingCookie() {
        return false;
    }
    public static boolean CORProfilerTrackRemotingAsync() {
        return false;
    }
    public static void CORProfilerRemotingClientSendingMessage(Guid id,
                                                         ByrefPtr infoRef,
                                                         boolean fIsAsync)  {}
    public static void CORProfilerRemotingClientReceivingReply(Guid id,
                                                         boolean fIsAsync) {
    }

    public static void CORProfilerRemotingServerReceivingMessage(Guid id,
                                                           boolean fIsAsync)       {

    }

    public static void CORProfilerRemotingServerSendingReply(Guid id,
                                                       ByrefPtr infoRef,
                                                       boolean fIsAsync)  {
    }

    public static void CORProfilerRemotingClientInvocationFinished() {
    }

    /**
     * Accepts one of the stage codes declared above and records nothing.
     */
    public static void LogRemotingStage(int stage){


    }

    /**
     * Uses no caller-supplied proxy and asks for sinks to be created.
     */
    public static Object Wrap(ContextBoundObject obj) {
        return Wrap(obj, null, true);
    }

    /**
     * Wraps a context-bound object in a transparent proxy; null and objects that are already
     * proxies come back unchanged. With a caller-supplied proxy, obj is attached to that proxy's
     * RealProxy and its existing identity is used; without one, a server identity is found or
     * created. GetOrCreateProxy then supplies or rebinds the proxy, and when fCreateSinks is true
     * cross-context sinks are created and stored on the identity.
     */
    public static Object Wrap(ContextBoundObject obj, Object proxy, boolean fCreateSinks)  {
        
        Identity identy;
        RealProxy realProxy;
        RealProxy rProxy;
        IMessageSink msgSink;
        IMessageSink MSink;
      
        identy = null;
        realProxy = null;
        rProxy = null;
        msgSink = null;
        MSink = null;
        
        if (obj != null && !RemotingServices.IsTransparentProxy(obj))
        {
            identy = null;
            if (proxy != null)
            {
                realProxy = RemotingServices.GetRealProxy(proxy);
                if (realProxy.get_UnwrappedServerObject() == null)
                    realProxy.AttachServerHelper(obj);
                    
                identy = MarshalByRefObject.GetIdentity(obj);
            }
            else
            {
                identy = IdentityHolder.FindOrCreateServerIdentity(obj, null, 0);
            }

            proxy = GetOrCreateProxy(identy, proxy, true);
            GetRealProxy(proxy).Wrap();
    
            if (fCreateSinks)
            {
                msgSink = null;
                MSink = null;
                ByrefPtr msgSinkRef = new ByrefPtr(msgSink);
                ByrefPtr mSinkRef = new ByrefPtr(MSink);
                // A null ObjRef selects the cross-context branch of CreateEnvoyAndChannelSinks:
                // the channel sink comes from ChannelServices and the envoy chain from the current
                // context.
                CreateEnvoyAndChannelSinks((MarshalByRefObject)obj, null, msgSink, msgSinkRef, MSink, mSinkRef);
                msgSink = (IMessageSink) msgSinkRef.obj;
                MSink   = (IMessageSink) mSinkRef.obj;
                SetEnvoyAndChannelSinks(identy, msgSink, MSink);
            }
            rProxy = GetRealProxy(proxy);
            // The attach check repeats on the proxy that GetOrCreateProxy returned, which may
            // differ from the proxy passed in.
            if (rProxy.get_UnwrappedServerObject() == null)
                rProxy.AttachServerHelper(obj);
            return proxy;
        }

        return obj;
    }
            
   /*===================================GetOrCreateProxy=================================================================
   **Synopsis: Obtain a proxy from the object
   **
   **Arguments:Idobj     --  Identity object
   **          proxy      --  Use this proxy instead of creating a new one
   **          fRefine     --  If an existing proxy is passed in, TypeHandle on the
   **                        the ObjRef is more derived then the proxy type, then should
   **                        the proxy be refined
   **
  
   **Returns Proxy object
   **
   **Exceptions:
   ======================================================================================================================*/              
public static Object GetOrCreateProxy(Identity idObj, Object proxy, boolean fRefine){
      
         // With no proxy given, this picks the type to proxy: for a server identity its server
         // type, and for a client identity the type named by the ObjRef's TypeInfo, loaded from
         // the named assembly. An unresolved type raises Remoting_BadType, and SetOrCreateProxy
         // then creates the proxy. A proxy that is passed in goes to SetOrCreateProxy to be bound
         // to the identity.
         Type tp;                 
         ServerIdentity serverIdenty;
         IRemotingTypeInfo remoteTypeInfo;
         String typename = "";
         String tname = "";
         String str = "";
        Assembly assemb = null;
        

        tp = null;
        serverIdenty = null;
        remoteTypeInfo = null;

        if (proxy == null)
        {
            serverIdenty = idObj instanceof ServerIdentity ? (ServerIdentity)idObj : (ServerIdentity)null;
            if (serverIdenty != null)
            {
                tp = serverIdenty.get_ServerType();
            }
            else
            {
                remoteTypeInfo = idObj.get_ObjectRef().get_TypeInfo();
                tp = null;
                fRefine = true;

                // fRefine is set to true on the line above, so the left operand is false and only
                // a missing TypeInfo selects MarshalByRefObject.
                if ((remoteTypeInfo instanceof TypeInfo ? (TypeInfo)remoteTypeInfo : (TypeInfo)null) != null && !fRefine || remoteTypeInfo == null)
                {
                    tp = Type.GetType("System.MarshalByRefObject,mscorlib", null);
                }

                else
                {
                    typename = remoteTypeInfo.get_TypeName_IRemotingTypeInfo();
                    if (typename != null)
                    {
                          tname = null;
                        str   = null;

                          ByrefPtr tnameRef = new ByrefPtr(tname);
                          ByrefPtr strRef = new ByrefPtr(str);
                          // ParseTypeAndAssembly splits the TypeInfo name into a type name and an
                          // assembly name through the two holders; if the assembly doesn't load,
                          // tp stays null and the Remoting_BadType exception below follows.
                          TypeInfo.ParseTypeAndAssembly(typename, tname, tnameRef, str, strRef);
                        tname = (String) tnameRef.obj;
                        str   = (String) strRef.obj;

                     assemb = FormatterServices.LoadAssemblyFromString(str);

                        if (assemb != null)
                            tp = assemb.GetType(tname);
                    }
                }                              
            
                if (tp == null)
                    throw new RemotingException(string.Format(environment.GetResourceString("Remoting_BadType"), remoteTypeInfo.get_TypeName_IRemotingTypeInfo()));
            }
                          
            //  Check to see if someone beat us to generating the
            // proxy.
            proxy = SetOrCreateProxy(idObj, tp, null);           
        }
        else
         //If a proxy has been passed in see if the proxy can be refined
        proxy = SetOrCreateProxy(idObj, (Type) null, proxy);
        return proxy;
    }

  /*===================================GetOrCreateProxy=================================================================
  **Synopsis: This method is called the proxy can me used by marshalbyref object or interface
  **       to obtain the classtoproxy
  **
  **Arguments:Idobj     --  Identity object
  **          Classtoproxy--Override with this Clasoftoproxy
  **
  **Returns Proxy object
  **
  **Exceptions:
  **
  ======================================================================================================================*/
     public static Object GetOrCreateProxy(Type classToProxy, Identity idObj) {
        
            // Returns the identity's existing proxy or object, and creates a proxy of classToProxy
            // when the identity has none. For a server identity the server type must also be
            // assignable to classToProxy, or InvalidCastException is raised, even when the proxy
            // was just created. Client identities return without this check.
            Object tpObj = null;
            ServerIdentity serverIdenty = null;
            Type tp = null;
            //return with a Proxy if the tranparent proxy exists
            tpObj = idObj.get_TPOrObject();
            if (tpObj == null) {
                tpObj = SetOrCreateProxy(idObj, classToProxy, null);
            }
        


        serverIdenty = idObj instanceof ServerIdentity ? (ServerIdentity)idObj : (ServerIdentity)null;
            if (serverIdenty == null) {
                return tpObj;
            }
            tp = serverIdenty.get_ServerType();
            if (classToProxy.IsAssignableFrom(tp)) {
                return tpObj;
            }
            throw new InvalidCastException(string.Format(environment.GetResourceString("InvalidCast_FromTo"), tp.get_FullName(), classToProxy.get_FullName()));
        }
    /*===================================SetOrCreateProxy=================================================================
   **Synopsis: refine/or create the identity for the proxy
   **
   **Arguments:Idobj     --  Identity object
       
   **
  **Returns Proxy object
   **
   **Exceptions:
   ======================================================================================================================*/
    public static MarshalByRefObject SetOrCreateProxy(Identity idObj, Type classToProxy, Object proxy)  {
       
            // When no proxy is given, this creates a RealProxy: first through the ProxyAttribute
            // of classToProxy when the identity has an ObjRef, then through the default
            // ProxyAttribute with the server identity's context if that gave none. A proxy passed
            // in only has its RealProxy rebound. The identity is set on the RealProxy, and the
            // result is the value RaceSetTransparentProxy returns.
            Context serverCtx;
            RealProxy realproxy;
            ServerIdentity serverIdenty;
            ProxyAttribute proxyAttr;
            ProxyAttribute PAttr;

            realproxy = null;
            proxyAttr = null;
            PAttr = null;
            realproxy = null;
            if (proxy == null)
            {
                serverIdenty = idObj instanceof ServerIdentity ? (ServerIdentity)idObj : (ServerIdentity)null;
                ObjRef ref1 = idObj.get_ObjectRef();
                if (ref1 != null)
                {
                    // The custom attribute's CreateProxy may return null, which falls through to
                    // the default attribute below; only that default call receives the server
                    // context.
                    proxyAttr = ActivationServices.GetProxyAttribute(classToProxy);
                    realproxy = proxyAttr.CreateProxy(idObj.get_ObjectRef(), classToProxy, null, null);
                }

                if (realproxy == null)
                {
                    PAttr = ActivationServices.get_DefaultProxyAttribute();
                    if (serverIdenty != null)
                        serverCtx = serverIdenty.get_ServerContext();
                    else
                        serverCtx = null;
                  
                    realproxy = PAttr.CreateProxy(idObj.get_ObjectRef(), classToProxy, null, serverCtx);
                }
            }
            else
                realproxy = RemotingServices.GetRealProxy(proxy);

            realproxy.set_IdentityObject(idObj);

            proxy = realproxy.GetTransparentProxy();

            //transfer ownership of RealProxy to TransparentProxy
            proxy = idObj.RaceSetTransparentProxy(proxy);

            return (MarshalByRefObject)proxy;
    }
        
    //This also gives the uri
    /*=============================================CreateEnvoyAndChannelSinks=========================================
   **Synopsis: Create the channel sink and the envoy sink for a url
   **
   **Arguments:URL     --  Uri
   **          data    --  Channel Data used in creating the channel
   **          chnlSink -- returns channel sink 
   **          envoySink -- returns the Envoy sink
   **
   **Returns  the object uri
   **
   **Exceptions:
   ======================================================================================================================*/
 public static String CreateEnvoyAndChannelSinks(String url, Object data, IMessageSink chnlSink, ByrefPtr chnlSinkRef,
                                          IMessageSink envoySink, ByrefPtr envoySinkRef) {
     
            // Returns the object URI that the channel reports for url, and fills both holders: the
            // channel sink from CreateChannelSink and, on this URL path, the envoy terminator
            // sink.
            chnlSink = (IMessageSink) chnlSinkRef.obj ;
            envoySink = (IMessageSink)envoySinkRef.obj;
            
            String channSink = "";
            channSink = null;
            ByrefPtr strRef = new ByrefPtr(chnlSink);
            channSink = CreateChannelSink(url, data, chnlSink, strRef); 
            chnlSink = (IMessageSink) strRef.obj;

            // No envoy info exists for a bare URL, so the envoy side is the terminator sink on
            // every call.
            envoySink = EnvoyTerminatorSink.get_MessageSink();
            chnlSinkRef.obj = chnlSink;
            envoySinkRef.obj = envoySink;
            
            return channSink;
      }

//This also gives the uri
    public static String CreateChannelSink(String url, Object data, IMessageSink chnlSink, ByrefPtr chnlSinkRef)  {
        
            // Asks ChannelServices for a sink for url, with the object URI written to str. If none
            // is returned, the lookup is retried under s_delayLoadChannelLock so that a channel
            // registered meanwhile is found, and only then is a delay-loaded channel sought from
            // RemotingConfigHandler. The sink, possibly null, leaves through chnlSinkRef.
            chnlSink = (IMessageSink) chnlSinkRef.obj ;
            String str = "";
            Object obj = null;
            str = null;
            ByrefPtr strRef = new ByrefPtr(str);
            // An exception from the first lookup is printed and treated like a missing sink, which
            // sends control to the locked retry.
            try{
                chnlSink = ChannelServices.CreateMessageSink(url, data, str, strRef);
            }catch (Exception ep){
                ep.printStackTrace();
            }
            str = (String)strRef.obj;
            
            if (chnlSink != null)
            {
                chnlSinkRef.obj = chnlSink;
                return str;
            }
            else
            {
             obj = s_delayLoadChannelLock;
             Monitor.Enter(s_delayLoadChannelLock);
             try {
                    ByrefPtr strRetryRef = new ByrefPtr(str);
                    
                    chnlSink = ChannelServices.CreateMessageSink(url, data, str, strRetryRef);
                    str = (String) strRetryRef.obj;
                    
                    if (chnlSink == null)
                    {
                        ByrefPtr strDelayRef = new ByrefPtr(str);
                        chnlSink = RemotingConfigHandler.FindDelayLoadChannelForCreateMessageSink(url, data, str,
                             strDelayRef);
                        str = (String) strDelayRef.obj;
                                                      
                    }
                chnlSinkRef.obj = chnlSink;
                    return str;
             }
             finally
                 {Monitor.Exit(obj);}    
            }
       }

    /*=============================================CreateEnvoyAndChannelSinks========================================================
    **Synopsis: Create the channel sink and the envoy sink for an object or an ObjRef
    **
    **Arguments:tpOrObject     --  MarshalByRefObject
    **          objectRef     --  ObjRef carrying the channel data
    **          chnlSink       -- reference to channel Sink
   **          envoy Sink   -- returns the Envoy sink
    **
    **Exceptions:
    ============================================================================================================================*/
    public static void CreateEnvoyAndChannelSinks(MarshalByRefObject tpOrObject, ObjRef objectRef,
                                                    IMessageSink chnlSink, ByrefPtr chnlSinkRef, IMessageSink envoySink, ByrefPtr envoySinkRef) {

        // With no ObjRef, this builds cross-context sinks: the cross-context channel sink and an
        // envoy chain for tpOrObject from the current context. With an ObjRef, each channel data
        // entry is tried in order, retried under s_delayLoadChannelLock, then tried against
        // delay-loaded channels, stopping at the first sink found. The envoy sink comes from the
        // ObjRef's envoy info when present, else the terminator sink. Results leave only through
        // the holders.
        chnlSink = (IMessageSink) chnlSinkRef.obj;
        envoySink = (IMessageSink)envoySinkRef.obj;
        Object[] channDatas = null;
        Object[] channdata = null;
        Object chData = null;
        Object channLock = null;
        String str= "";
        chnlSink = null;
        envoySink = null;

        if (objectRef == null)
      {
          // tpOrObject is used only here; the ObjRef branch ignores it.
          chnlSink = ChannelServices.GetCrossContextChannelSink();
            envoySink = thread.get_CurrentContext().CreateEnvoyChain(tpOrObject);
            chnlSinkRef.obj = chnlSink;
            envoySinkRef.obj = envoySink;
            return;
        }


        // An ObjRef without channel data leaves the channel sink null, and SetEnvoyAndChannelSinks
        // then leaves the identity's channel sink unset.
        channDatas = objectRef.get_ChannelInfo().get_ChannelData_IChannelInfo();

            if (channDatas != null)
            {
                
                for (int i = 0; i < channDatas.length; i++)
                {
           
                    chnlSink = ChannelServices.CreateMessageSink(channDatas[i]);
                     if (chnlSink != null) break;
                }

                if (chnlSink == null)
                {
                    channLock = s_delayLoadChannelLock;
                    Monitor.Enter(s_delayLoadChannelLock);
                    try{
                        for (int j = 0; j < channDatas.length; j++)
                       {
                    
                            chnlSink = ChannelServices.CreateMessageSink(channDatas[j]);
                            if (chnlSink != null) break;
                       }
                            if (chnlSink == null)
                            {
                            channdata =  channDatas;
                            for (int m = 0; m < channdata.length; m++){ 
                                  chData = channdata[m];
                                  ByrefPtr strRef = new ByrefPtr(str);
                                  // Delay-load lookups pass no URL, only the channel data entry,
                                  // and stop at the first entry that yields a sink.
                                  chnlSink = RemotingConfigHandler.FindDelayLoadChannelForCreateMessageSink(null, chData, str, strRef);
                                  str = (String) strRef.obj;
                                  if (chnlSink != null) break;
                            }
                              
                     
                        }
                    }
                    finally{ 
                        {Monitor.Exit(channLock);}
                    }
                 
                }
                
        }

        // Envoy sinks shipped inside the ObjRef take precedence over the terminator sink.
        if (objectRef.get_EnvoyInfo() != null
            && objectRef.get_EnvoyInfo().get_EnvoySinks_IEnvoyInfo() != null)
        {
          envoySink = objectRef.get_EnvoyInfo().get_EnvoySinks_IEnvoyInfo();
            chnlSinkRef.obj = chnlSink;
            envoySinkRef.obj = envoySink;
            return;
        }

      //Acquire an envoySink out of an envoy chain if it exists, else just get the sink terminator
      envoySink = EnvoyTerminatorSink.get_MessageSink();
        chnlSinkRef.obj = chnlSink;
        envoySinkRef.obj = envoySink;
    }

    //Set the channel sink and envoy sink on identity
    public static void SetEnvoyAndChannelSinks(Identity idObj, IMessageSink chnlSink, IMessageSink envoySink) {

            // A channel sink is stored only when the identity has none and one is supplied. An
            // existing envoy chain is kept and ends the method. Otherwise a null envoy sink raises
            // Remoting_BadInternalState, so callers must supply an envoy sink for an identity that
            // has no envoy chain yet.
            if (idObj.get_ChannelSink() == null && chnlSink != null)
                idObj.RaceSetChannelSink(chnlSink);

            if (idObj.get_EnvoyChain() != null)
                return;

            if (envoySink != null)
            {
                idObj.RaceSetEnvoyChain(envoySink);
            }
            else
                throw new RemotingException(string.Format(environment.GetResourceString("Remoting_BadInternalState"),
                    "Failed to create an envoy sink for the object"));
        }

    /*====================================================Unmarshal===================================================
    **Obtain a proxy and unmarshal the objectRef
    **
    **Arguments:   ObjectRef  --  Objref
    **
    **Returns
    **
    **Exceptions:
    ====================================================================================================================*/
    public static Object Unmarshal(ObjRef objectRef) {
        
            // Unmarshals without asking for the proxy to be refined; InternalUnmarshal may still
            // refine when the ObjRef has a proxy attribute.
            return InternalUnmarshal(objectRef, null, false);
        }

    public static Object Unmarshal(ObjRef objectRef, boolean fRefine) {
        
            return InternalUnmarshal(objectRef, null, fRefine);
        }


    /*====================================================InternalUnmarshal===================================================
    **Obtain a proxy and unmarshal the objectRef
    **
    **Arguments:   ObjectRef  --  Objref
    **
    **Returns
    **
    **Exceptions:
    ====================================================================================================================*/
    public static Object InternalUnmarshal(ObjRef objectRef, Object proxy, boolean fRefine) {
       
            // A malformed ObjRef raises ArgumentException. A well-known ObjRef is connected by URI
            // as MarshalByRefObject, and the ObjRef is stored on the resolved identity if it has
            // none. Otherwise, a local server identity yields the object itself, or a proxy with
            // cross-context sinks if it is context-bound. A client identity gets sinks from the
            // ObjRef, or from its URI for a lite ObjRef, plus a proxy. Tracking is notified on
            // every path except the well-known one.
            Object obj;
            Identity identy;
            Context contx;
            ServerIdentity serverIdenty;
            IMessageSink msgSink;
            IMessageSink mSink;
            IMessageSink sinks;
            IMessageSink sinkm;

            obj = null;
            identy = null;
            contx = thread.get_CurrentContext();
            if (!ObjRef.IsWellFormed(objectRef))
                throw new ArgumentException(string.Format(environment.GetResourceString("Argument_BadObjRef"), "Unmarshal"));

            if (objectRef.IsWellKnown())
            {
                // Well-known objects are reached by URI only, so the sinks and identity come from
                // the URL path of Unmarshal(Type, String).
                obj = Unmarshal(Type.GetType("System.MarshalByRefObject,mscorlib", null), objectRef.get_URI());
                identy = IdentityHolder.ResolveIdentity(objectRef.get_URI());
                if (identy.get_ObjectRef() == null)
                    identy.RaceSetObjRef(objectRef);
                return obj;
            }
            else
            {
                // The identity is looked up by URI with the ObjRef supplied; whether a server or a
                // client identity comes back decides the branch below.
                identy = IdentityHolder.FindOrCreateIdentity(objectRef.get_URI(), null, objectRef);
                contx = thread.get_CurrentContext();
                
                serverIdenty = identy instanceof ServerIdentity ? (ServerIdentity)identy : (ServerIdentity)null;
                if (serverIdenty != null)
                {
                    contx = thread.get_CurrentContext();
                    // An object that is not context-bound is used directly in this domain, so the
                    // object itself is returned, and a proxy supplied by the caller is treated as
                    // an internal error.
                    if (!serverIdenty.get_IsContextBound())
                    {
                        if (proxy != null)
                            throw new ArgumentException(string.Format(environment.GetResourceString("Remoting_BadInternalState"),
                                                                  "A marshal by ref object should not have a proxy in its own AppDomain"));
                     
                        obj = serverIdenty.get_TPOrObject();
                    }
                  else{
                    msgSink = null;
                    mSink = null;
                    ByrefPtr msgSinkRef = new ByrefPtr(msgSink);
                    ByrefPtr mSinkRef = new ByrefPtr(mSink);
                    CreateEnvoyAndChannelSinks(serverIdenty.get_TPOrObject(), null, msgSink, msgSinkRef,
                                                                                     mSink, mSinkRef);
                    msgSink = (IMessageSink) msgSinkRef.obj;
                    mSink   = (IMessageSink) mSinkRef.obj;

                   SetEnvoyAndChannelSinks(identy, msgSink, mSink);
                   obj = GetOrCreateProxy(identy, proxy, true);
                  }
                }
              else
                {

                sinks = null;
                sinkm = null;
                // A lite ObjRef is connected through its URI, like a URL connection, instead of
                // through its channel data.
                if (!objectRef.IsObjRefLite())
                {
                    ByrefPtr sinksRef = new ByrefPtr(sinks);
                    ByrefPtr sinkmRef = new ByrefPtr(sinkm);
                    CreateEnvoyAndChannelSinks((MarshalByRefObject)null, objectRef, sinks, sinksRef, sinkm, sinkmRef);
                    sinks = (IMessageSink) sinksRef.obj;
                    sinkm = (IMessageSink) sinkmRef.obj;
                 }
                else
                 {
                      ByrefPtr sinksRefLite = new ByrefPtr(sinks);
                      ByrefPtr sinkmRefLite = new ByrefPtr(sinkm);
                      CreateEnvoyAndChannelSinks(objectRef.get_URI(), null, sinks, sinksRefLite, sinkm, sinkmRefLite);
                      sinks = (IMessageSink) sinksRefLite.obj;
                      sinkm = (IMessageSink) sinkmRefLite.obj;
                    }
                            
                SetEnvoyAndChannelSinks(identy, sinks, sinkm);


                // A proxy attribute on the ObjRef forces refinement whatever the caller passed.
                if (objectRef.HasProxyAttribute())
                {
                    fRefine = true;
                }

                obj = GetOrCreateProxy(identy, proxy, fRefine);
            }
         }
   
      TrackingServices.UnmarshaledObject(obj, objectRef);

      return obj;
    }
    
    //------------------------------------------------------------------------------------
    // Connect using Type and URI
    //------------------------------------------------------------------------------------
    
  public static Object Connect(Type classToProxy, String url) {
    // Same as Unmarshal(Type, String, Object), with the data argument null here.
    return Unmarshal(classToProxy, url, null);
  }

  public static Object Connect(Type classToProxy, String url, Object data) {
    return Unmarshal(classToProxy, url, data);
  }

  //------------------------------------------------------------------------------------
    // UnmarshalObject
    //------------------------------------------------------------------------------------
    public static Object Unmarshal(Type classToProxy, String url) {
    return Unmarshal(classToProxy, url, null);
    }
    
  /*====================================================Unmarshal===================================================
    **Connect to the object at url through a proxy of type classToProxy
    ====================================================================================================================*/
   public static Object Unmarshal(Type classToProxy, String url, Object data) {

        // Connects to url through a proxy of classToProxy. Null arguments raise
        // ArgumentNullException, and a type that is neither MarshalByRef nor an interface raises
        // RemotingException. Sinks are built from the URL, and if no channel sink results a
        // RemotingException names the URL. The sinks are stored on the identity keyed by the
        // returned object URI, and the proxy comes from GetOrCreateProxy(Type, Identity).
        Object obj;
        String str;
        IMessageSink msgSink;
        IMessageSink MSink;
        Identity identy;

        obj = null;
        str = "";
        msgSink = null;
        MSink = null;
        identy = null;

        if (classToProxy == null)
          throw new ArgumentNullException("classToProxy");
        if (url == null)
          throw new ArgumentNullException("url");
  
      if (!classToProxy.get_IsMarshalByRef() && !classToProxy.get_IsInterface())
            throw new RemotingException(environment.GetResourceString("Remoting_NotRemotableByReference"));
            
      ByrefPtr msgSinkRef = new ByrefPtr(msgSink);
      ByrefPtr mSinkRef = new ByrefPtr(MSink);
      str = CreateEnvoyAndChannelSinks(url, data, msgSink, msgSinkRef, MSink, mSinkRef);
      msgSink = (IMessageSink) msgSinkRef.obj;
      MSink   = (IMessageSink) mSinkRef.obj;
  
      if (msgSink == null)
                throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Connect_CantCreateChannelSink"), url));
            
            // The identity is keyed by the object URI returned from sink creation, with the full
            // URL passed alongside.
            identy = IdentityHolder.FindOrCreateIdentity(str, url, null);
       SetEnvoyAndChannelSinks(identy, msgSink, MSink);
            
            obj  = GetOrCreateProxy(classToProxy, identy);
          
            return obj;
        }

    /*===========================UnmarshalInClientSide=========================================================
    **Resolve the identity for the objectRef and set up its envoy and channel sinks
    **
    **Arguments:   ObjectRef  --  Objref
    **Returns the identity, or the proxy for a well-known object
    **
    **Exceptions:
    **========================================================================================================================*/
    public static Object UnmarshalInClientSide(ObjRef objectRef, Object proxy, boolean fRefine) {
       
            // Follows the same steps as InternalUnmarshal, including a proxy for context-bound
            // server identities. It returns the identity instead of the object and notifies no
            // tracking. For a client identity only the sinks are set up. The well-known branch
            // returns the connected object rather than an identity.
            Object obj;
            Identity identy;
            Context contx;
            ServerIdentity serverIdenty;
            IMessageSink msgSink;
            IMessageSink mSink;
            IMessageSink sinks;
            IMessageSink sinkm;

            obj = null;
            identy = null;
            contx = thread.get_CurrentContext();
            if (!ObjRef.IsWellFormed(objectRef))
                throw new ArgumentException(string.Format(environment.GetResourceString("Argument_BadObjRef"), "Unmarshal"));

            if (objectRef.IsWellKnown())
            {
                obj = Unmarshal(Type.GetType("System.MarshalByRefObject,mscorlib", null), objectRef.get_URI());
                identy = IdentityHolder.ResolveIdentity(objectRef.get_URI());
                if (identy.get_ObjectRef() == null)
                    identy.RaceSetObjRef(objectRef);
                return obj;
            }
            else
            {
                identy = IdentityHolder.FindOrCreateIdentity(objectRef.get_URI(), null, objectRef);
                contx = thread.get_CurrentContext();
                
                serverIdenty = identy instanceof ServerIdentity ? (ServerIdentity)identy : (ServerIdentity)null;
                if (serverIdenty != null)
                {
                    contx = thread.get_CurrentContext();
                    if (!serverIdenty.get_IsContextBound())
                    {
                        if (proxy != null)
                            throw new ArgumentException(string.Format(environment.GetResourceString("Remoting_BadInternalState"),
                                                                  "A marshal by ref object should not have a proxy in its own AppDomain"));
                     
                        obj = serverIdenty.get_TPOrObject();
                    }
                  else{
                    msgSink = null;
                    mSink = null;
                    ByrefPtr msgSinkRef = new ByrefPtr(msgSink);
                    ByrefPtr mSinkRef = new ByrefPtr(mSink);
                    CreateEnvoyAndChannelSinks(serverIdenty.get_TPOrObject(), null, msgSink, msgSinkRef,
                                                                                     mSink, mSinkRef);
                    msgSink = (IMessageSink) msgSinkRef.obj;
                    mSink   = (IMessageSink) mSinkRef.obj;

                   SetEnvoyAndChannelSinks(identy, msgSink, mSink);
                   obj = GetOrCreateProxy(identy, proxy, true);
                  }
                }
              else
                {

                sinks = null;
                sinkm = null;
                if (!objectRef.IsObjRefLite())
                {
                    ByrefPtr sinksRef = new ByrefPtr(sinks);
                    ByrefPtr sinkmRef = new ByrefPtr(sinkm);
                    CreateEnvoyAndChannelSinks((MarshalByRefObject)null, objectRef, sinks, sinksRef, sinkm, sinkmRef);
                    sinks = (IMessageSink) sinksRef.obj;
                    sinkm = (IMessageSink) sinkmRef.obj;
                 }
                else
                 {
                      ByrefPtr sinksRefLite = new ByrefPtr(sinks);
                      ByrefPtr sinkmRefLite = new ByrefPtr(sinkm);
                      CreateEnvoyAndChannelSinks(objectRef.get_URI(), null, sinks, sinksRefLite, sinkm, sinkmRefLite);
                      sinks = (IMessageSink) sinksRefLite.obj;
                      sinkm = (IMessageSink) sinkmRefLite.obj;
                    }
                            
                SetEnvoyAndChannelSinks(identy, sinks, sinkm);


                if (objectRef.HasProxyAttribute())
                {
                    fRefine = true;
                }
            }
         }

      return identy;
    }

    /*===================================IsObjectOutOfProcess=================================================================
   **Synopsis: Returns true if the transparent proxy tp represents an object in another process.
   **Returns false for non-proxies, server identities and ObjRefs from this process.
   ======================================================================================================================*/
  public static boolean IsObjectOutOfProcess(Object tp){

        // Only transparent proxies can be out of process. A proxy with a server identity is local,
        // and one with no identity counts as remote. A client identity counts as remote unless its
        // ObjRef reports that it came from this process, and one without an ObjRef counts as
        // remote.
        RealProxy realproxy;
        Identity identy;
        ObjRef oRef;
        
        realproxy = null;
        identy = null;
        oRef = null;
        if (!RemotingServices.IsTransparentProxy(tp))
            return false;
        
        realproxy = RemotingServices.GetRealProxy(tp);
        identy = realproxy.get_IdentityObject();
        if ((identy instanceof ServerIdentity ? (ServerIdentity)identy : (ServerIdentity)null) != null)
            return false;
        if (identy ==  null)
            return true;

        oRef = identy.get_ObjectRef(); 
        if(oRef != null){
            if(oRef.IsFromThisProcess())
              return false;
        }
                    
        return true;

    }//IsObjectOutOfprocess

    /*===================================Disconnect=======================================================
    **Synopsis: This method will disconnect the object. Using this object will cause a RemotingException.
    **
    **Arguments: obj
    **
    **
    **
    **
    **
    ==================================================================================================*/
    public static boolean Disconnect(MarshalByRefObject obj){

    // Disconnects with bResetURI set to true.
    return Disconnect(obj, true);

    }

    public static boolean Disconnect(MarshalByRefObject obj, boolean bResetURI) {
        
            // Removes a server object's identity from the identity table. A null obj raises
            // ArgumentNullException, and an object with no identity returns false. For a server
            // identity the result is true only when the identity was in the table, and tracking is
            // notified either way. A client proxy raises Remoting_CantDisconnectClientProxy.
            boolean fg;
            boolean disconnected;
            Identity identy;
            ServerIdentity SIdenty;
            
            fg = false;
            disconnected = false;
            identy = null;
            SIdenty = null;

            if (obj == null)
                throw new ArgumentNullException("obj");

            ByrefPtr fgRef = new ByrefPtr(fg == false? 0 : 1);
            identy = MarshalByRefObject.GetIdentity(obj, fg, fgRef);
            fg = fgRef.value == 1;
            disconnected = false;
            if (identy == null)
                return disconnected;

            SIdenty = identy instanceof ServerIdentity ? (ServerIdentity)identy : (ServerIdentity)null;
            if (SIdenty != null)
            {
                if (identy.IsInIDTable())
                {
                    IdentityHolder.RemoveIdentity(identy.get_URI(), bResetURI);
                    disconnected = true;
                }
                TrackingServices.DisconnectedObject(obj);
                return disconnected;
            }

            throw new RemotingException(environment.GetResourceString("Remoting_CantDisconnectClientProxy"));
    }   


  /*=====================================ExecuteMessage=================================================
   **Synopsis: Executes the specified call on the given target and returns the response message.
  **
  **Arguments: target     --  Object
  **           reqMsg     --  Message
  **
   **
   =============================================================================================================*/
  public static IMethodReturnMessage ExecuteMessage(MarshalByRefObject target, IMethodCallMessage reqMsg){

        // Runs reqMsg synchronously against target through a new StackBuilderSink and casts its
        // reply to IMethodReturnMessage; a null target raises ArgumentNullException.
        RealProxy reaProxy;
        StackBuilderSink stackBSink;
        IMethodReturnMessage methodRetMsg;

        reaProxy = null;
        stackBSink = null;
        methodRetMsg = null;
        if (target == null)
            throw new ArgumentNullException("target");
            
        reaProxy = GetRealProxy(target);

        stackBSink = new StackBuilderSink(target);
        //sink this message
        methodRetMsg = (IMethodReturnMessage)stackBSink.SyncProcessMessage(reqMsg, 0, true);

      return methodRetMsg;
    }//ExecuteMessage

    /*=============================GetEnvoyChainForProxy==============================================================================
   **Synopsis: Get the entry sink of the envoy chain for this proxy, or null if there is none. This is only relevant for 
  ** proxy objects.
  **
  **Arguments: MarshalByRefObject
  **
  **
   **
   ======================================================================================================================*/
 public static IMessageSink GetEnvoyChainForProxy(MarshalByRefObject obj) {

            // Returns null for anything IsObjectOutOfContext rejects, such as a real object or a
            // proxy to an object in the current context, and for a proxy without identity;
            // otherwise returns the identity's envoy chain, which may itself be null.
            IMessageSink msgSink;
            RealProxy reaProxy;
            Identity identy;

            msgSink = null;
            reaProxy = null;
            identy = null;
            msgSink = null;
            if (!RemotingServices.IsObjectOutOfContext(obj))
            {
                return msgSink;
            }

            reaProxy = RemotingServices.GetRealProxy(obj);
            
            identy = reaProxy.get_IdentityObject();
            if (identy == null)
                return msgSink;
                
            msgSink = identy.get_EnvoyChain();

            return msgSink;
        }

    /*=====================================IsObjectOutOfContext=================================================
   **Synopsis: Returns true if the transparent proxy tp does not point to an object in the current context.
   ==========================================================================================================*/

  public static boolean IsObjectOutOfContext(Object tp){
    
        // Objects that are not proxies are in context. For a RemotingProxy with a server identity,
        // the current context is compared with the server context by reference. Every other proxy,
        // including custom RealProxy types and client identities, is reported out of context.
        RealProxy rproxy;
        Identity identy;
        ServerIdentity serverIdenty;
        
        rproxy = null;
        identy = null;
        serverIdenty = null;
        if (!RemotingServices.IsTransparentProxy(tp))
            return false;

        rproxy = RemotingServices.GetRealProxy(tp);
        identy = rproxy.get_IdentityObject();
        serverIdenty = identy instanceof ServerIdentity ? (ServerIdentity)identy : (ServerIdentity)null;
        if (serverIdenty != null && (rproxy instanceof RemotingProxy ? (RemotingProxy)rproxy : (RemotingProxy)null) != null)
            return (thread.get_CurrentContext() == serverIdenty.get_ServerContext() ? 1 : 0) ==0;
  
        return true;
    }


    /*=====================================IsMethodAllowedRemotely=================================================
   **Synopsis: Checks the method against the cached FieldGetter, FieldSetter, IsInstanceOfType
  **          and CanCastToXmlType methods.
  **
  **Arguments: Method Info method
   ===========================================================================================================*/
  public static boolean IsMethodAllowedRemotely(MethodBase method)
        {
            
            // Each lookup fills only its own null field, so a lookup that returned null is tried
            // again on later calls. A method is allowed only if it matches Object.FieldGetter,
            // Object.FieldSetter, MarshalByRefObject.IsInstanceOfType or
            // MarshalByRefObject.CanCastToXmlType; every other method gives false.
            if (RemotingServices.s_FieldGetterMB == null || RemotingServices.s_FieldSetterMB == null || RemotingServices.s_IsInstanceOfTypeMB == null
                || RemotingServices.s_CanCastToXmlTypeMB == null)
            {
                if (RemotingServices.s_FieldGetterMB == null)
                    RemotingServices.s_FieldGetterMB = Type.GetType("System.Object,mscorlib", null).GetMethod("FieldGetter", new BindingFlags(60L)); 
                if (RemotingServices.s_FieldSetterMB == null)
                    RemotingServices.s_FieldSetterMB = Type.GetType("System.Object,mscorlib", null).GetMethod("FieldSetter", new BindingFlags(60L)); 
              
                if (RemotingServices.s_IsInstanceOfTypeMB == null)
                    RemotingServices.s_IsInstanceOfTypeMB = Type.GetType("System.MarshalByRefObject,mscorlib",  null).GetMethod("IsInstanceOfType", new BindingFlags(60L)); 
               
                if (RemotingServices.s_CanCastToXmlTypeMB == null)
                     RemotingServices.s_CanCastToXmlTypeMB =
                         Type.GetType("System.MarshalByRefObject,mscorlib", null).GetMethod("CanCastToXmlType", new BindingFlags(60L));
            }
             
              
            if (Objectpeer.Equals(method, RemotingServices.s_FieldGetterMB) || Objectpeer.Equals(method, RemotingServices.s_FieldSetterMB))
                return true;
            else{
                if(Objectpeer.Equals(method, RemotingServices.s_IsInstanceOfTypeMB))
                    return true;
                else {
                    if((method == RemotingServices.s_CanCastToXmlTypeMB))
                        return true ;
                    return false;
                }
              
            }
        }

    /*==============================GetLifetimeService===========================================================================
    ** Obtain the lifetime service object of the MarshalByRefObject
    ===========================================================================================================================*/
    public static Object GetLifetimeService(MarshalByRefObject obj){
      
            // A null object gives null instead of an exception.
            if (obj == null)
                 return null;
                return obj.GetLifetimeService();
        }

    /*==============================GetMethodBaseFromMethodMessage===========================================================================
    **Given an IMethod message, returns the MethodBase description of the called method.
    ** A ReflectionPermission is demanded if the declaring type or method are non-public.
    ===========================================================================================================================*/
     public static MethodBase GetMethodBaseFromMethodMessage(IMethodMessage msg){
      
            // Performs the same lookup as InternalGetMethodBaseFromMethodMessage, then demands
            // ReflectionPermission when the declaring type or the method isn't public.
            MethodBase methBase;
            
            methBase = null;
            methBase = RemotingServices.InternalGetMethodBaseFromMethodMessage(msg);
            if (methBase != null && (!methBase.get_DeclaringType().get_IsPublic() || !methBase.get_IsPublic()))
                new ReflectionPermission(new ReflectionPermissionFlag(1L)).Demand();
            return methBase;
        }

    /*========================InternalGetMethodBaseFromMethodMessage==============================================================
    **This provides the internal functionality of GetMethodBaseFromMethodMessage
    **without the security demand.
    ===========================================================================================================================*/
     public static MethodBase InternalGetMethodBaseFromMethodMessage(IMethodMessage msg){
            // A null msg gives null. The type name goes through
            // InternalGetTypeFromQualifiedTypeName, so clr:, soap: and plain names are accepted,
            // and an unresolved type raises Remoting_BadType. The signature is cast to Type[] and
            // passed to GetMethodBase.
            Type type;
            Type[] tps;
     
            if (msg == null)
                return null;
            type = InternalGetTypeFromQualifiedTypeName(msg.get_TypeName_IMethodMessage());
            if (type == null)
                throw new RemotingException(string.Format(environment.GetResourceString("Remoting_BadType"), msg.get_TypeName_IMethodMessage()));
            tps = (Type[])msg.get_MethodSignature_IMethodMessage();
            return RemotingServices.GetMethodBase(msg, type, tps);
      
        }

    /*========================GetMethodBase==============================================================
    **Helper for above. try to obtain the method based on the signature
    ===========================================================================================================================*/
 public static MethodBase GetMethodBase(IMethodMessage msg, Type t, Type[] signature){
      
            // Chooses between method and constructor lookup by message kind. Call and return
            // messages that aren't construction messages look up the method by name, and also by
            // signature when one is given. RuntimeType uses its internal lookup and other Type
            // implementations the public one. Construction messages without a signature need
            // exactly one constructor; with a signature the matching constructor is looked up. Any
            // other message kind yields null.
            MethodBase methBase;
            ConstructorInfo[] constrInfo;
            RuntimeType runtimetype; 
            RuntimeType rtimeType;
            RuntimeType rtType; 
            RuntimeType rtt; 
            
            methBase = null;
            constrInfo = null;
            runtimetype = null; 
            rtimeType = null;
            rtType = null; 
            rtt = null; 

            
            methBase = null;
            if ((msg instanceof IConstructionCallMessage ? (IConstructionCallMessage)msg : (IConstructionCallMessage)null) == null && (msg instanceof IConstructionReturnMessage ? (IConstructionReturnMessage)msg : (IConstructionReturnMessage)null) == null)
            {
                if ((msg instanceof IMethodCallMessage ? (IMethodCallMessage)msg : (IMethodCallMessage)null) != null || (msg instanceof  IMethodReturnMessage ? (IMethodReturnMessage)msg : (IMethodReturnMessage)null) != null)
                {
                    if (signature == null)
                    {
                        rtType = t instanceof RuntimeType ? (RuntimeType)t : (RuntimeType)null;
                        if (rtType == null)
                            methBase = t.GetMethod(msg.get_MethodName_IMethodMessage(), new BindingFlags(60L));
                        else
                            methBase = rtType.GetMethodImplInternal(msg.get_MethodName_IMethodMessage(), new BindingFlags(60L), null, new CallingConventions(3L), null, null, false);
                    }
                    else
                    {
                        rtt = t instanceof RuntimeType ? (RuntimeType)t : (RuntimeType)null;
                        if (rtt == null)
                            methBase = t.GetMethod(msg.get_MethodName_IMethodMessage(), new BindingFlags(60L), null, signature, null);
                        else
                            methBase = rtt.GetMethodImplInternal(msg.get_MethodName_IMethodMessage(), new BindingFlags(60L), null, new CallingConventions(3L), signature, null, false);
                    }
                }
                else
                    methBase = null;
            }
            else if (signature == null)
            {
                    runtimetype = t instanceof RuntimeType ? (RuntimeType)t : (RuntimeType)null;
                    if (runtimetype == null)
                    {
                        ConstructorInfo[] ctorsAll =  t.GetConstructors();
                        int ctorsAllLength = ctorsAll.length;
                        constrInfo = new ConstructorInfo[ctorsAllLength];
                        System.arraycopy(ctorsAll,0,constrInfo,0,ctorsAllLength);
                    }
                    else
                    {
                        ConstructorInfo[] ctorsInternal = runtimetype.GetConstructorsInternal(new BindingFlags(20L), false);
                        int ctorsInternalLength = ctorsInternal.length;
                        constrInfo = new ConstructorInfo[ctorsInternalLength];
                        System.arraycopy(ctorsInternal,0,constrInfo,0,ctorsInternalLength);
                    }
                    // For example, a type with two constructors and a construction message without
                    // a signature fails here, since nothing selects between them.
                    if (1 != constrInfo.length)
                        throw new AmbiguousMatchException(environment.GetResourceString("Remoting_AmbiguousCTOR"));
                    methBase = constrInfo[0];
            }
            else
            {
                rtimeType = t instanceof RuntimeType ? (RuntimeType)t : (RuntimeType)null;
                if (rtimeType == null)
                    methBase = t.GetConstructor(signature);
                else
                    methBase = rtimeType.GetConstructorImplInternal(new BindingFlags(20L), null, new CallingConventions(3L), signature, null, false);
            }
            return methBase;
  }

    /*==========================GetObjectData======================================================================
    **Obtain the Serialization information if the object isremoted
    **
    **
    ====================================================================================================================*/
   public static void GetObjectData(Object obj, SerializationInfo info, StreamingContext context){
        
            // Serializes a MarshalByRefObject by reference: MarshalInternal marshals it, with its
            // identity, lease and tracking effects, and the resulting ObjRef writes itself into
            // info. A null obj or info raises ArgumentNullException, and an object that isn't a
            // MarshalByRefObject fails the cast.
            ObjRef ojref;
            
        ojref = null;
            if (obj == null)
                throw new ArgumentNullException("obj");
            if (info == null)
                throw new ArgumentNullException("info");
            ojref = RemotingServices.MarshalInternal((MarshalByRefObject)obj, null, null);
            // The ObjRef receives a member-wise clone of context rather than the caller's
            // instance.
            ojref.GetObjectData(info, (StreamingContext)context.MemberwiseClone());
      
        }

   /*========================GetObjRefForProxy======================================================================
    **Obtain the ObjRef for the proxy
    *=============================================================================================================*/
   public static ObjRef GetObjRefForProxy(MarshalByRefObject obj){
      
            // Accepts only transparent proxies and raises Remoting_Proxy_BadType for anything
            // else. Returns the ObjRef of the proxy's identity, or null when the proxy has no
            // identity or the identity has no ObjRef.
            ObjRef obref;
            RealProxy reaProxy;
            Identity identy;

            obref = null;
            reaProxy = null;
            identy = null;
            obref = null;
            if (!RemotingServices.IsTransparentProxy(obj))
                throw new RemotingException(environment.GetResourceString("Remoting_Proxy_BadType"));
            
            reaProxy = RemotingServices.GetRealProxy(obj);

            identy = reaProxy.get_IdentityObject();
            if (identy == null){
                return obref;
            }

            obref = identy.get_ObjectRef();
            return obref;
        }

    /*==================GetSessionIdForMethodMessage======================================================================
    **Obtain the SessionID of the Method Message
    =========================================================================*/

    public static String GetSessionIdForMethodMessage(IMethodMessage msg) {

        // The message's URI serves as the session id; a null msg raises NullPointerException.
        return msg.get_Uri_IMethodMessage();

    }

    /*==================IsMethodOverloaded======================================================================
    **Output if the called method is overloaded or not
    =========================================================================*/

    public static boolean IsMethodOverloaded(IMethodMessage msg)
        {
            // The answer comes from the cached reflection data for the message's MethodBase.
            RemotingMethodCachedData remoteMethCData  = null;
            remoteMethCData = InternalRemotingServices.GetReflectionCachedData(msg.get_MethodBase_IMethodMessage());
            return remoteMethCData.IsOverloaded();
        }

    /*==========================SetObjectUriForMarshal======================================================================
    **Establish the URI for this marshalbyrefobject. Should not have already bee previously been marshalled.
    =========================================================================*/
    public static void SetObjectUriForMarshal(MarshalByRefObject obj, String uri)
        {
            // Assigns uri to a local object before it is marshalled. An identity that isn't a
            // server identity, or that already has a URI, raises RemotingException. With no
            // identity yet, a server identity in the AppDomain's default context is created and
            // installed through __RaceSetServerIdentity. An existing server identity without a URI
            // receives uri through SetOrCreateURI.
            Identity identy;
            Identity idy;
            boolean fg;
            Context contx;
            ServerIdentity serverIdety;

            identy = null;
            idy = null;
            fg = false;
            contx = null;
            serverIdety = null;

            ByrefPtr fgRef = new ByrefPtr(fg == false? 0 :1 );
            identy = MarshalByRefObject.GetIdentity(obj, fg, fgRef);
            fg = fgRef.value == 1;

            idy = identy instanceof ServerIdentity ? (ServerIdentity)identy : (ServerIdentity)null;
            if (identy != null && idy == null)
                throw new RemotingException(environment.GetResourceString("Remoting_SetObjectUriForMarshal__ObjectNeedsToBeLocal"));
            if (identy != null && identy.get_URI() != null)
                throw new RemotingException(environment.GetResourceString("Remoting_SetObjectUriForMarshal__UriExists"));
          if (identy == null)
            {
                contx = null;
                contx = thread.GetDomain().GetDefaultContext();
                serverIdety = new ServerIdentity(obj, contx, uri);
                identy = obj.__RaceSetServerIdentity(serverIdety);
                // A returned identity other than serverIdety means obj ended up with a different
                // identity, which is reported as an existing URI.
                if (!Objectpeer.Equals(identy ,serverIdety))
                {
                    throw new RemotingException(environment.GetResourceString("Remoting_SetObjectUriForMarshal__UriExists"));
                }
            }
          else
            {
                identy.SetOrCreateURI(uri, true);
            }

        }
  
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need no try
     * block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /*==================CallDefaultCtor======================================================================
   **No-op.
  =========================================================================*/

  public static void CallDefaultCtor(Object o) {

}


  /*================InternalGetTypeFromQualifiedTypeName=======================================================
   ** Given a qualified type name, returns a Type. The qualified type name can
  **  either be a CLR type ("clr:System.Object"), SOAP encodable type
  **  ("soap:http://schemas.microsoft.com/clr/ns/System#Object"), or arbitrary
  **  type ("System.Object" or "System.Object, System").
   =========================================================*/ 
  public static Type InternalGetTypeFromQualifiedTypeName(String qualifiedTypeName) {
 
        // Chooses by prefix. "clr:" drops four characters and loads the rest. "soap:" splits at
        // the first comma after the prefix into an XML type name and namespace, then maps them
        // through SoapServices or by decoding the namespace into a CLR namespace and assembly.
        // Anything else is loaded as given. A null name raises ArgumentNullException, and a soap
        // name with no comma or with an undecodable namespace yields null.
        Object ignored = null;
        String tpname = "";
        String xmlTypeName = "";
        String xmlTypeNamespace = "";
        String clrNamespace = "";
        String assemblyName = "";
        String clrTypeName = "";
        String typeAndAssemblyName = "";
        
        int commaIndex = 0;
        Type typevalue = null;

        if (qualifiedTypeName == null) {
            throw new ArgumentNullException("qualifiedTypeName");
        }
        
        // The length must exceed the prefix, so a bare "clr:" or "soap:" falls through and is
        // loaded as a plain type name.
        if (string.get_Length(qualifiedTypeName) > 4 && string.CompareOrdinal(qualifiedTypeName, 0, "clr:", 0, 4) == 0) {
            tpname = string.Substring(qualifiedTypeName, 4);
            return LoadClrTypeWithPartialBindFallback(tpname);
        }
        else if (string.get_Length(qualifiedTypeName) > 5 && string.CompareOrdinal(qualifiedTypeName, 0, "soap:", 0, 5) == 0) {
             
            commaIndex = string.IndexOf(qualifiedTypeName, ',', 5);
            if (commaIndex == -1) {
                return null;
            }
             
            // Worked example: for "soap:Point, urn:x" the comma is at index 10, so xmlTypeName is the
            // five characters from index 5 ("Point") and xmlTypeNamespace starts at index 12 ("urn:x").
            xmlTypeName = string.Substring(qualifiedTypeName, 5, commaIndex - 5);
            xmlTypeNamespace =  string.Substring(qualifiedTypeName, commaIndex+2, string.get_Length(qualifiedTypeName) - (commaIndex + 2));

            typevalue = SoapServices.GetInteropTypeFromXmlType(xmlTypeName, xmlTypeNamespace);
            if (typevalue == null) {
                ByrefPtr clrNamespaceRef = new ByrefPtr(clrNamespace);
                ByrefPtr assemblyNameRef = new ByrefPtr(assemblyName);
                 
                // If no interop type is registered for the XML pair, the XML namespace is decoded
                // into a CLR namespace (clrNamespace) and an assembly name (assemblyName); if decoding fails, null
                // is returned.
                boolean decoded = SoapServices.DecodeXmlNamespaceForClrTypeNamespace(xmlTypeNamespace, clrNamespace, clrNamespaceRef, assemblyName, assemblyNameRef);
                clrNamespace = (String) clrNamespaceRef.obj;
                assemblyName = (String) assemblyNameRef.obj;
                if (!decoded) {
                    return null;
                }
                  
                if (clrNamespace != null && string.get_Length(clrNamespace) > 0) {
                    // For example, namespace System and XML name Object give "System.Object"; a
                    // null or empty namespace leaves the bare XML name.
                    clrTypeName = string.Concat(clrNamespace, ".", xmlTypeName);
                }
                else {
                    clrTypeName = xmlTypeName;
                }
  
                // Any exception while building or loading the name is caught and leaves typevalue
                // null, so the method returns null instead of throwing.
                try{
                    typeAndAssemblyName = string.Concat(clrTypeName, ", ", assemblyName);
                    
                    typevalue = LoadClrTypeWithPartialBindFallback(typeAndAssemblyName);
                }
                catch (Exception ex) {
                    ignored = ex;
                }
                  
            }
              
            return typevalue;
              
        }
        else{
            return LoadClrTypeWithPartialBindFallback(qualifiedTypeName);
        }
          
    }

    public static Type LoadClrTypeWithPartialBindFallback(String typeName) {
          // Maps a type name to a Type through the Java class loader. Everything from the first
          // comma on is dropped, so "System.Object, mscorlib" looks up "System.Object" as a Java
          // class name. A failed load prints a stack trace and passes a null class to
          // Type.GetType.
          Class cls = null;

                  // drop the assembly part after the first comma
                  int idx = typeName.indexOf(',');
                  if(idx != -1)
                      typeName = typeName.substring(0, idx);

          try {
              cls = Class.forName(typeName);
          }
          catch (Exception e)
          {
              e.printStackTrace();
          }

          return Type.GetType(cls);

      }

    /**
     * Discards the ObjRef, the same-domain flag and the domain id, and returns only the context
     * id.
     */
    public static int GetServerContextForProxy(Object tp){
      ObjRef objRef ;
      boolean bSameDomain ;
      int domainId ;
     
      objRef = null;
        bSameDomain = false;
        domainId = 0;

      ByrefPtr objRefRef = new ByrefPtr(objRef);
      ByrefPtr bSameDomainRef = new ByrefPtr(bSameDomain== false ? 0 : 1);
      ByrefPtr domainIdRef = new ByrefPtr(domainId);
      int contextId = GetServerContextForProxy(tp, objRef, objRefRef, bSameDomain, bSameDomainRef, domainId, domainIdRef);


        objRef = (ObjRef) objRefRef.obj ;
        bSameDomain = bSameDomainRef.value == 1;

        domainId = (int) domainIdRef.value;

        return contextId;
    }

    /**
     * Computes the server context id for tp and overwrites the incoming holder values with the
     * ObjRef, the same-domain flag as 0 or 1, and the domain id. A non-proxy gives 0 with
     * everything cleared, and a proxy without identity gives the default context's id. A server
     * identity gives its server context, same domain true and this domain's id. A client identity
     * asks its ObjRef for the context and domain id, or gives 0 without one.
     */
    public static int GetServerContextForProxy(Object tp, ObjRef objRef, ByrefPtr objRefRef,
                                               boolean bSameDomain, ByrefPtr bSameDomainRef, int domainId, ByrefPtr domainIdRef){

           objRef = (ObjRef) objRefRef.obj;
           bSameDomain = bSameDomainRef.value == 1;
           domainId =(int)domainIdRef.value;

           int contextId ;
           RealProxy rp ;
           Identity id ;
           ServerIdentity serverID ;
          
           contextId = 0;
            rp = null;
            id = null;
            serverID = null;
            objRef = null;
            bSameDomain = false;
            domainId = 0;
            if (!RemotingServices.IsTransparentProxy(tp))
            {
                objRefRef.obj = objRef;
                bSameDomainRef.value = bSameDomain == false ? 0 : 1;
                domainIdRef.value = domainId;
                return contextId;
            }
          
            rp = RemotingServices.GetRealProxy(tp);

            id = rp.get_IdentityObject();
            if (id == null)
            {
                contextId = Context.get_DefaultContext().get_InternalContextID();

                objRefRef.obj = objRef;
                bSameDomainRef.value = bSameDomain == false ? 0 : 1;
                domainIdRef.value = domainId;
                return contextId;
            }

            serverID = id instanceof ServerIdentity ? (ServerIdentity)id : (ServerIdentity)null;
            if (serverID != null)
            {
                bSameDomain = true;
                contextId = serverID.get_ServerContext().get_InternalContextID();
                // The domain id is the current AppDomain's identity value passed through
                // Convert.ToInt32.
                domainId = Convert.ToInt32(thread.GetDomain().get___Identity());
               
                objRefRef.obj = objRef;
                bSameDomainRef.value = bSameDomain == false ? 0 : 1;
                domainIdRef.value = domainId;
                return contextId;
            }

            objRef = id.get_ObjectRef();
            if (objRef == null)
            {
                contextId = 0;

                objRefRef.obj = objRef;
                bSameDomainRef.value = bSameDomain == false ? 0 : 1;
                domainIdRef.value = domainId;
                return contextId;
            }

            ByrefPtr domainIdHolder = new ByrefPtr(domainId);
             contextId = objRef.GetServerContext(domainId,domainIdHolder);
            domainId = (int)domainIdHolder.value;
      
            // Fill the out arguments
            objRefRef.obj = objRef;
            bSameDomainRef.value = bSameDomain == false ? 0 : 1;
            domainIdRef.value = domainId;
            return contextId;

        }

    /**
     * Looks up a delay-loaded channel sink for url and data while holding s_delayLoadChannelLock,
     * and returns it, possibly null.
     */
    public static IMessageSink GetDelayChannel(String url, Object data, String objectURI, ByrefPtr objectURIRef){
        
            IMessageSink chnlSink;
            Object obj;

         
            chnlSink = null;

            obj = s_delayLoadChannelLock;
                Monitor.Enter(s_delayLoadChannelLock);
                try{
                    ByrefPtr objectURIHolder = new ByrefPtr(objectURI);
                    chnlSink = RemotingConfigHandler.FindDelayLoadChannelForCreateMessageSink(url, data, objectURI,
                                                                                                           objectURIHolder);
                    objectURI = (String) objectURIHolder.obj;
           
                    return chnlSink;
                 }
                 finally {
                     {Monitor.Exit(obj);}     
                }
         }

  /*==========================UnmarshalForAppDomain======================================================================
  **Find or create the identity for the objectRef and return it
  =========================================================================*/
  public static Object UnmarshalForAppDomain(ObjRef objectRef)
    {

            // Returns the identity found or created for the ObjRef's URI without building sinks or
            // a proxy; a null objectRef raises NullPointerException.
            Identity identy;
            
                
            identy = null;
           identy = null;
           identy = IdentityHolder.FindOrCreateIdentity(objectRef.get_URI(), null, objectRef);

            return identy;
          
      }
      

}
