/*
 * Builds a remoting method-call message from a Java Method or Constructor and its argument array,
 * so that a call made through a "_proxy" class is described with the runtime's reflection types
 * (Type, MethodBase, ParameterInfo). Each constructor first resolves the real declaring class and
 * drops the ByrefPtr marker parameters. InitParamMsg then turns the remaining parameter classes
 * into Types, making a type by-ref where a marker follows it, looks up the matching MethodBase and
 * splits off the in-arguments; GetMethodSignature reads the signature from the parameters it
 * found. The message also carries a logical call context, a property dictionary created on first
 * use, identities, a URI and call flags, and GetObjectData writes the call fields for
 * serialization. Static helpers coerce argument values to parameter types, parse SOAP/XSD text
 * forms, and move the call context between a message's properties and the current thread.
 */
package system.Runtime.Remoting.Messaging;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import system.ArgumentNullException;
import system.AsyncCallback;
import system.BOolean;
import system.Char;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Convert;
import system.DOuble;
import system.Delegate;
import system.Globalization.CultureInfo;
import system.IAsyncResult;
import system.Int32;
import system.IntPtr;
import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.MethodBase;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.InternalRemotingServices;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapAnyUri;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapBase64Binary;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapDate;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapDateTime;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapDay;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapDuration;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapEntities;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapEntity;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapHexBinary;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapId;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapIdref;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapIdrefs;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapInteger;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapLanguage;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapMonth;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapMonthDay;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapName;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapNcName;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapNegativeInteger;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapNmtoken;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapNmtokens;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapNonNegativeInteger;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapNonPositiveInteger;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapNormalizedString;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapNotation;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapPositiveInteger;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapQName;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapTime;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapToken;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapType;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapYear;
import system.Runtime.Remoting.Metadata.W3cXsd2001.SoapYearMonth;
import system.Runtime.Remoting.ObjectHandle;
import system.Runtime.Remoting.Proxies.MessageData;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.ServerIdentity;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Single;
import system.Threading.Interlocked;
import system.Threading.StackCrawlMark;
import system.Type;
import system.Web.HttpContext;
import system.activator;
import system.environment;
import system.exception;
import system.math;
import system.string;

import utils.ByrefPtr;

public
class Message extends Objectpeer implements IMethodCallMessage, IInternalMessage, ISerializable{
    /**
     * Java method passed to the method constructor; stays null for constructor messages.
     */
    private transient Method _method =null;
    /**
     * For methods, the Java name with any interface suffix removed; for constructors,
     * ctor.getName(), which is the declaring class's name.
     */
    private String methodName_ = "";
    /**
     * Count of arguments whose ParameterInfo is not an out parameter, set by InitParamMsg.
     */
    private int inArgCount_ = 0;
    private int outArgCount_ = 0;
    /**
     * Those in-arguments in parameter order; index k here is not index k of args_ once an out
     * parameter comes before it.
     */
    private Object[] InArgs_  = null;
    /**
     * Number of parameters that are not ByrefPtr markers, counted in the constructors' filtering
     * loop; out parameters are included.
     */
    private int argCount_ = 0;
    /**
     * Argument values with the marker positions removed, so args_[i] lines up with the i-th
     * parameter of methodBase_.
     */
    private Object[] args_ = null;
    private transient MethodBase methodBase_  = null;
    private String typeName = "";
    /**
     * Type[] of the parameter types, kept as Object because get_MethodSignature returns Object;
     * filled lazily when null.
     */
    private transient Object methodSignature_ =null;
    /**
     * Created on the first get_Properties call as an MCMDictionary over this message, and emptied
     * (not dropped) by InitFields.
     */
    private IDictionary _properties = null;
    /**
     * Return-type code from InitReturnType; it stays -1 for constructor messages, because only the
     * method constructor sets it.
     */
    private int returnType_ = -1 ;
    /**
     * Parameters of methodBase_; InitParamMsg, GetMethodSignature and the in-argument split all
     * read from this array.
     */
    private transient ParameterInfo[] paraminfos = null;
    /**
     * Parallel lists: inarglist holds the in-argument values and inarginfolist their
     * ParameterInfo, so GetInArgName(k) names GetInArg(k).
     */
    private ArrayList inarglist =null;
    private transient ArrayList inarginfolist =null;
    // The class and parameter classes of a constructor call, which a message sent to another
    // process finds its constructor by again (get_MethodBase).
    private Class declaringClass_;
    private Class[] paramClasses_;
    /**
     * Logical call context of the call; the constructors create an empty one, and
     * SetCallContext_IInternalMessage or SetLogicalCallContext can replace it.
     */
    private system.Runtime.Remoting.Messaging.LogicalCallContext _callContext;
    private String _URI;
    /**
     * Call-type bits: the method constructor adds OneWay (8), SetBeginAsync sets 0x1, SetEndAsync
     * sets 0x2; GetCallType returns the combined value.
     */
    private int _flags;
    /**
     * When true, InitIfNecessary skips Init; InitFields sets it.
     */
    private boolean _initDone;
    private system.Runtime.Remoting.Identity _ID;
    private system.Runtime.Remoting.ServerIdentity _srvID;
    /**
     * Pointer-style fields that only InitFields fills from a MessageData; GetFramePtr returns
     * _frame.
     */
    private IntPtr _frame;
    private IntPtr _methodDesc;
    private IntPtr _delegateMD;
    private int _last;
    private IntPtr _metaSigHolder;
    private exception _Fault;
    /**
     * Chooses between the GetMethod and GetConstructor lookups in InitParamMsg; the constructor
     * overload sets it to false.
     */
    private boolean isMethod =true;
    /**
     * Async call state: _delegate and _asyncState come back through GetAsyncBeginInfo,
     * _asyncResult through GetAsyncResult, and _asyncDe through GetThisPtr.
     */
    private Delegate _delegate =null;
    private Object _asyncState = null;
    private IAsyncResult _asyncResult =null;
    private Delegate _asyncDe = null ;
    public static final String AN_iNET = "mscorlib";
    /**
     * Added to _flags when RemotingServices.IsOneWay reports the looked-up method as one-way.
     */
    public static int OneWay = 8 ;
    /**
     * Property key under which the Propagate* methods store and read the logical call context.
     */
    public static String CallContextKey = "__CallContext";
    public static String UriKey = "__Uri" ;

    /**
     * Leaves every field at its initializer, so methodBase_ is null and get_MethodBase returns
     * null because declaringClass_ is never set.
     */
    public
    Message(){

    }
    /**
     * Fills the message in a fixed order: return-type code, real declaring type, method name
     * without its interface suffix, argument filtering, InitParamMsg, then the signature, whose
     * Types come from the parameters InitParamMsg found, so the order cannot be swapped. args must
     * have one entry per Java parameter, marker slots included. For parameters (int, ByrefPtr,
     * String) and args {5, p, "x"}, args_ becomes {5, "x"} and argCount_ 2.
     */
    public
    Message(Method method,Object[] args){
        _method = method;
        methodName_ = method.getName();
        isMethod = true;
        InitReturnType(method.getReturnType());
        Class paramsc[] = method.getParameterTypes();
        Class delcla = method.getDeclaringClass();
        Class cl = delcla;
        typeName = delcla.getName();
        // proxy classes carry a "_proxy" suffix; resolve the real type behind them
        if (typeName.endsWith("_proxy"))
        {
             // Six is the length of "_proxy", so "a.b.Calc_proxy" becomes "a.b.Calc".
             int length = typeName.length() - 6;
             typeName = typeName.substring(0, length);
            try {
                // On a request of a web application the type is loaded through the current application
                // instance's class loader; outside one, Class.forName is used. The constructor
                // overload loads it the same way.
                if (Type.isWebApp && system.Web.HttpContext.get_Current() != null) {
                    system.Web.HttpContext hc =  null;
                    hc =  system.Web.HttpContext.get_Current() ;
                    cl = hc.get_ApplicationInstance().currentClassLoader.loadClass(typeName);
                }else {
                    cl = Class.forName(typeName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Type declaringType = system.Type.GetType(cl);
        // An interface method's Java name carries the interface's name ("Add_ICalc"); the type's
        // metadata knows the method as "Add".
        String interfaceSuffix = "_" + cl.getSimpleName();
        if (cl.isInterface() && methodName_.endsWith(interfaceSuffix))
            methodName_ = methodName_.substring(0, methodName_.length() - interfaceSuffix.length());
        ArrayList paramstypelist = new ArrayList();
        ArrayList paramsobjectlist = new ArrayList();
        // ByrefPtr parameters are markers, not real arguments
        for(int i = 0; i < paramsc.length;i++){
            if (!paramsc[i].getName().equals("utils.ByrefPtr"))
            {
                 paramstypelist.add(paramsc[i]);
                 // args[i] uses the full index i, which keeps each value paired with its own Java
                 // parameter while the marker slots are skipped.
                 paramsobjectlist.add(args[i]);
                 argCount_ = argCount_ + 1;
            }
        }
        args_ = paramsobjectlist.toArray();
        // Must run before GetMethodSignature, because it sets paraminfos, which that method reads.
        InitParamMsg(declaringType,paramstypelist,paramsobjectlist,paramsc);
        methodSignature_ = GetMethodSignature();
        Type[] tarr =(Type[])methodSignature_;

        // Splits each signature type's text at its last dot, so "System.Int32" gets Namespace
        // "System" and Name "Int32"; text without a dot sets only the Name.
        for(int k = 0; k < tarr.length;k++){
            Type sigType = tarr[k];
            String ss = sigType.toString();
             int lastDot = ss.lastIndexOf(".");
             if (lastDot != -1)
             {
                  sigType.set_Namespace(ss.substring(0, lastDot));
                  sigType.set_Name(ss.substring(lastDot + 1));
             }
             else
             {
                  sigType.set_Name(ss);
             }
        }
        // _callContext is still null at this point, so this creates an empty LogicalCallContext.
        _callContext = GetLogicalCallContext();
        // Depends on methodBase_, which InitParamMsg found above; _flags starts at 0 here, so it
        // becomes exactly 8 for a one-way method.
        if (RemotingServices.IsOneWay(methodBase_))
        {
             _flags = _flags + OneWay;
        }
    }
    /**
     * Runs the same resolve, filter and InitParamMsg steps as the method constructor, without the
     * return type, the interface-suffix strip, the namespace split or the one-way check. It also
     * keeps the resolved class and the full parameter class array, markers included, so that
     * get_MethodBase can repeat the lookup.
     */
    public
    Message(Constructor ctor,Object[] args){
        isMethod = false;
        methodName_ = ctor.getName();
        Class paramsc[] = ctor.getParameterTypes();
        Class delcla = ctor.getDeclaringClass();
        typeName = delcla.getName();
        Class cl = delcla;
        if (typeName.endsWith("_proxy"))
        {
             int length = typeName.length() - 6;
             typeName = typeName.substring(0, length);
            try {
                if (Type.isWebApp && system.Web.HttpContext.get_Current() != null) {
                    system.Web.HttpContext hc =  system.Web.HttpContext.get_Current() ;
                    cl = hc.get_ApplicationInstance().currentClassLoader.loadClass(typeName);
                }else {
                    cl = Class.forName(typeName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Type declaringType = system.Type.GetType(cl);
        ArrayList paramstypelist = new ArrayList();
        ArrayList paramsobjectlist = new ArrayList();
        for(int i = 0; i < paramsc.length;i++){
            if (!paramsc[i].getName().equals("utils.ByrefPtr"))
            {
                 paramstypelist.add(paramsc[i]);
                 paramsobjectlist.add(args[i]);
                 argCount_ = argCount_ + 1;
            }
        }
        args_ = paramsobjectlist.toArray();
        InitParamMsg(declaringType,paramstypelist,paramsobjectlist,paramsc);
        methodSignature_ = GetMethodSignature();
        _callContext = GetLogicalCallContext();
        // This is the loaded real class, or the proxy class if loading failed above.
        declaringClass_ = cl;
        paramClasses_ = paramsc;
    }
    /**
     * Cache for the String class, filled by the first InitReturnType call that gets past the
     * primitive checks.
     */
    static Class stringClass;

    /**
     * Maps the Java return class to a code: byte 0, short 1, int 2, long 3, float 4, double 5,
     * boolean 6, String 8, and 9 for every other class (void, char and object types). For example,
     * a method returning int gets 2, and one returning List gets 9; no class is given 7.
     */
    private
    void InitReturnType(Class cl){
        if (cl.equals(byte.class))
             returnType_ = 0;
        else if (cl.equals(short.class))
             returnType_ = 1;
        else if (cl.equals(int.class))
             returnType_ = 2;
        else if (cl.equals(long.class))
             returnType_ = 3;
        else if (cl.equals(float.class))
             returnType_ = 4;
        else if (cl.equals(double.class))
             returnType_ = 5;
        else if (cl.equals(boolean.class))
             returnType_ = 6;
        else if (cl.equals((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String"))))
             returnType_ = 8;
        else
             returnType_ = 9;
    }
    /**
     * Builds one Type per real parameter: z counts the non-marker parameters seen so far, and a
     * ByrefPtr at i rewrites param[z-1], the parameter just before it. For (int, ByrefPtr),
     * param[0] is first the int Type and is then replaced by the Type named "<its full name>&,<its
     * assembly name>". A marker at position 0 would give index -1, so each marker must follow a
     * real parameter. paramstypelist is used only for its size, and paramsobjectlist only for the
     * in-argument values.
     */
    private
    void InitParamMsg(Type cl , ArrayList paramstypelist,ArrayList paramsobjectlist,Class[] paramscl){
        int paramCount= paramstypelist.size();
        int z = 0;
        Type[] param = new Type[paramCount];
        for(int i=0;i<paramscl.length;i++){
            // a ByrefPtr marks the preceding parameter as passed by reference
            if (paramscl[i].getName().equals("utils.ByrefPtr"))
            {
                int j = z - 1;
                String ss = param[j].get_FullName();
                ss = ss + "&";
                String s = ss + "," + param[j].get_Assembly().get_Name();
                param[j] = Type.GetType(s,null);
            }
            else
            {
                 param[z++] = Type.GetType(paramscl[i]);
            }
        }
        if (isMethod)
        {
                 // Looks the method up by name and exact parameter Types; if nothing is found, it
                 // tries again with a BindingFlags value and the same Types.
                 methodBase_ = cl.GetMethod(methodName_,param);
                if (methodBase_ == null)
                {
                     methodBase_ = cl.GetMethod(methodName_, new BindingFlags(36L),null,null,param,null);
                }
        }
        else
        {
            // For constructors, the same two-step lookup is done by parameter Types only.
            methodBase_ = cl.GetConstructor(param);
            if (methodBase_ == null)
            {
                methodBase_ = cl.GetConstructor(new BindingFlags(36L),null,param,null);
            }
        }
        // methodBase_ must be non-null here, and it must have at least paramCount parameters for
        // the loop below.
        paraminfos = methodBase_.GetParameters();
        inarglist = new ArrayList();
        inarginfolist = new ArrayList();
        // Keeps each parameter that is not an out parameter as an in-argument. For (int a, out int
        // b) with values {3, null}, InArgs_ is {3} and inArgCount_ is 1.
        for(int i = 0;i < paramCount; i = i + 1){
                if (!paraminfos[i].get_IsOut())
                    {
                         inarginfolist.add(paraminfos[i]);
                         inarglist.add(paramsobjectlist.get(i));
                    }
        }
        inArgCount_ = inarglist.size();
        InArgs_ = inarglist.toArray();
      }
    /**
     * Requires paraminfos from InitParamMsg; returns one Type per parameter, with by-ref
     * parameters giving their by-ref Types.
     */
    private Type[] GetMethodSignature()
    {
         int len = paraminfos.length;
         Type[] pt = new Type[len];
         for(int i = 0 ; i < len; i++)
         {
               pt[i] = paraminfos[i].get_ParameterType();
         }
         return pt;
    }

    /**
     * Writes seven entries. Before writing, it computes any missing signature, call context or
     * property dictionary, so those three entries are filled even if nothing else asked for them
     * yet; _uri is written as it stands and may be null.
     */
    public
    void GetObjectData(SerializationInfo info,StreamingContext context){
         info.AddValue("_uri", _URI);
         info.AddValue("_methodName", methodName_);
         info.AddValue("_typeName", typeName);
         if (methodSignature_ == null)
         {
              methodSignature_ = GetMethodSignature();
         }
         info.AddValue("_methodSignature", methodSignature_);
         if (_callContext == null)
         {
              _callContext = GetLogicalCallContext();
         }
         info.AddValue("_callContext", _callContext);
         if (_properties == null)
         {
              _properties = get_Properties();
         }
         info.AddValue("_properties", _properties);
         info.AddValue("_args", args_);
    }

    /**
     * This and each other member whose name ends in an interface name (_IMethodCallMessage,
     * _IMethodMessage, _IInternalMessage, _IMessage, _ISerializable) only forwards to the member
     * without the suffix.
     */
    public 

    void GetObjectData_ISerializable(SerializationInfo info,StreamingContext context){

         GetObjectData(info, context);
    }

    public
    int get_InArgCount_IMethodCallMessage(){
         return get_InArgCount();
    }

    public
    int get_InArgCount(){
        return inArgCount_;
    }

    public
    Object[] get_InArgs_IMethodCallMessage(){
        return get_InArgs();
    }

    public
    Object[] get_InArgs(){
        return InArgs_;
    }

    public
    Object GetInArg_IMethodCallMessage(int argNum){
        return GetInArg(argNum);
    }

    /**
     * argNum counts in-arguments only; an index at or past inArgCount_ throws
     * ArrayIndexOutOfBoundsException.
     */
    public
    Object GetInArg(int argNum){
        return InArgs_[argNum];
    }

    public
    String GetInArgName_IMethodCallMessage(int index){
        return GetInArgName(index);
    }

    /**
     * Reads the name from inarginfolist, which runs parallel to InArgs_.
     */
    public
    String GetInArgName(int index){
        ParameterInfo pi = (ParameterInfo) inarginfolist.get(index);
        return pi.get_Name();
    }

    public final
    ServerIdentity get_ServerIdentityObject_IInternalMessage(){
         return _srvID;
    }

    public
    void set_ServerIdentityObject_IInternalMessage( ServerIdentity value){
         _srvID=value;
    }

    public final
    Identity get_IdentityObject_IInternalMessage(){
         return _ID;
    }

    public final
    void set_IdentityObject_IInternalMessage( Identity value){
         _ID=value;
    }

    public final
    void SetURI_IInternalMessage( String uri){
         _URI=uri;
    }

    /**
     * Replaces the context without returning the old one; SetLogicalCallContext returns the
     * previous context.
     */
    public final
    void SetCallContext_IInternalMessage( LogicalCallContext callContext){
         _callContext=callContext;
    }

    public
    int get_ArgCount_IMethodMessage(){
           return get_ArgCount();
    }

    public
    int get_ArgCount(){
           return argCount_;
    }

    public
    Object[] get_Args_IMethodMessage(){
        return get_Args();
    }

    public
    Object[] get_Args(){return args_;}

    public
    boolean get_HasVarArgs_IMethodMessage(){
              return get_HasVarArgs();
    }

    /**
     * Reports false for every message.
     */
    public
    boolean get_HasVarArgs(){return false;}

    public
    LogicalCallContext get_LogicalCallContext_IMethodMessage(){
         return get_LogicalCallContext();
    }

    public
    LogicalCallContext get_LogicalCallContext(){
               return _callContext;
    }

    public
    MethodBase get_MethodBase_IMethodMessage(){
        return get_MethodBase();
    }

    /**
     * methodBase_ is transient, so after serialization it can be null. When declaringClass_ was
     * stored, which only the constructor overload does, InitParamMsg runs again with the stored
     * classes and args_: the marker slots in paramClasses_ are skipped there, so the marker-free
     * args_ still lines up. This rebuild also refills paraminfos and the in-argument lists.
     */
    public
    MethodBase get_MethodBase(){
        if (methodBase_ == null && declaringClass_ != null)
        {
            ArrayList argList = new ArrayList(java.util.Arrays.asList(args_));
            InitParamMsg(Type.GetType(declaringClass_), argList, argList, paramClasses_);
        }
        return methodBase_;
    }

    public
    String get_MethodName_IMethodMessage(){
        return get_MethodName();
    }

    public
    String get_MethodName(){return methodName_;}

    public
    Object get_MethodSignature_IMethodMessage(){
               return get_MethodSignature();
    }

    /**
     * Computes the signature on first use from paraminfos and caches it.
     */
    public
    Object get_MethodSignature(){
         if (methodSignature_ == null)
         {

              methodSignature_ = GetMethodSignature();
         }
         return methodSignature_;
    }

    public
    String get_TypeName_IMethodMessage(){
               return get_TypeName();
    }

    public final
    String get_Uri_IMethodMessage(){
               return get_Uri();
    }

    public
    String get_TypeName(){return typeName;}

    public final
    String get_Uri(){return _URI;}

    public
    void  set_Uri( String value){_URI=value;}

    public
    Object GetArg_IMethodMessage(int argNum){
               return GetArg(argNum);
    }

    public
    Object GetArg(int argNum){return args_[argNum];}

    public
    String GetArgName_IMethodMessage(int index){
         return GetArgName(index);
    }

    /**
     * Returns the same value for every index; argument names are only available through
     * GetInArgName.
     */
    public
    String GetArgName(int index){
         return "";
    }

    public final
    IDictionary get_Properties_IMessage(){
         return get_Properties();
    }

    /**
     * Returns the existing dictionary when there is one. Otherwise it wraps the null field in a
     * ByrefPtr and passes that holder to Interlocked.CompareExchange with a new MCMDictionary over
     * this message and null, then keeps whatever the holder holds as _properties.
     */
    public final
    IDictionary get_Properties(){
      if (_properties != null)
         {
              return _properties;
         }
         ByrefPtr ip=new ByrefPtr(_properties);
         Interlocked.CompareExchange(_properties, ip, new MCMDictionary(this,(IDictionary)null), null);
         _properties=(IDictionary)ip.obj;
         return _properties;
    }

    /**
     * Returns the field as it is, without the rebuild that get_MethodBase does.
     */
    public
    MethodBase GetMethodBase(){return methodBase_;}

    /**
     * True once get_Properties or GetObjectData has created the dictionary.
     */
    public
    boolean HasProperties_IInternalMessage(){
               return _properties!=null;
    }

    /**
     * Init has an empty body, so the first call only sets _initDone and then returns the flags.
     */
    public
    int GetCallType(){
               this.InitIfNecessary();
               return _flags;
    }

    /**
     * Runs Init at most once; after InitFields has run, _initDone is already true and Init is
     * skipped.
     */
    public
    void InitIfNecessary(){
               if(_initDone){return;}
               this.Init();
               _initDone=true;
    }

    public
    void Init(){
    }

    public
    IAsyncResult GetAsyncResult(){
              return _asyncResult;
    }

    public

    void PropagateOutParameters( Object[] OutArgs, Object retVal){
    }

    /**
     * Loads the frame, method and signature pointers and the flags from msgData, sets _last to -1,
     * and marks init as done. It clears the name, signature, method base, URI, fault, identities
     * and call context. An existing property dictionary is kept but emptied; when there is none,
     * the method returns early and get_Properties creates one later.
     */
    public
    void  InitFields(MessageData msgData){
               this._frame= msgData.pFrame;
               this._delegateMD=msgData.pDelegateMD;
               this._methodDesc=msgData.pMethodDesc;
               this._last=-1;
               this._flags=msgData.iFlags;
               this._initDone=true;
               this._metaSigHolder = msgData.pSig;
               this.methodName_=null;
               this.methodSignature_=null;
               this.methodBase_ =null;
               this._URI=null;
               this._Fault=null;
               this._ID=null;
               this._srvID=null;
               this._callContext=null;
               if (_properties == null)
               {
                    return;
               }
               this._properties.Clear_IDictionary();

    }

    /**
     * Builds one Type per parameter from the cached reflection data of mb, like GetMethodSignature
     * but for any method base.
     */
    public
    static Type[] GenerateMethodSignature(MethodBase mb){
            Object obj = null ;
            Object proxybase = null ;

            ParameterInfo[] pi = (InternalRemotingServices.GetReflectionCachedData(mb)).get_Parameters();
            Type[] res = new Type[(int) (math.checkUInt32(pi.length) & 0xffffffffL)];
            for(int i = 0 ; i < pi.length ; ++i)
            {
                 res[i] = pi[i].get_ParameterType();
            }
            return res;
    }

    /**
     * Creates an empty context on first use, so this never returns null.
     */
    public
    LogicalCallContext GetLogicalCallContext(){
               if (_callContext != null)
               {
                    return _callContext;
               }
               _callContext = new LogicalCallContext();
               return _callContext;
    }

    /**
     * Swaps in callCtx and returns the previous context, which may be null.
     */
    public

    LogicalCallContext SetLogicalCallContext( LogicalCallContext callCtx){
              LogicalCallContext lc = _callContext;
              _callContext = callCtx;
              return lc;
    }

    /**
     * Returns null for every message.
     */
    public
    Object GetReturnValue(){
               return null;
    }

    /**
     * acbUser is not read. acbAac receives the delegate from setDelegate and state receives the
     * value from setAsyncState, both through the holders' obj field.
     */
    public

    void GetAsyncBeginInfo(AsyncCallback acbUser, ByrefPtr acbAac, Object asyncState, ByrefPtr state){
           AsyncCallback userCallback = (AsyncCallback)_delegate;
           acbAac.obj = _delegate;
           Object currentState = this._asyncState;
           state.obj = _asyncState;

    }

    /**
     * Returns the delegate stored by set_AsyncDelegate.
     */
    public
    Object GetThisPtr(){
              return _asyncDe;
    }

    public
    static void MethodAccessCheck(MethodBase method, StackCrawlMark mark,ByrefPtr caller){

    }

    /**
     * Null gives null, and a by-ref type is replaced by its element type. A value that is already
     * an instance of t is returned unchanged. A string is parsed according to t, and any other
     * value is passed to Convert.ChangeType. For example, "INF" with Double gives positive
     * infinity and "1.5" gives 1.5 under the invariant culture.
     */
    public static
    Object SoapCoerceArg(Object value, Type t, hashtable mapping){
           Object obj = null;
           String namespaceName = "";
           String s = "";
           Object sretVal = null;
           Object arg = null;
           if (value == null)
           {
                return arg;
           }
           try
           {
                if (t.get_IsByRef())
                {
                     t = t.GetElementType();
                }
                if (t.IsInstanceOfType(value))
                {
                     arg = value;
                }
                else
                {
                     String stringValue = null;
                     if ( value instanceof String)
                     {
                          stringValue = (String)value;
                     }
                     String text = stringValue;
                     if (text != null)
                     {
                          // The target types are compared by exact Type equality against names
                          // resolved through Type.GetType.
                          if (Objectpeer.Equals(t, Type.GetType("System.Double,mscorlib", null)))
                          {
                               if (string.op_Equality_Boolean(text , "INF"))
                               {
                                    arg = new DOuble(DOuble.PositiveInfinity);
                               }
                               else if (string.op_Equality_Boolean(text ,"-INF"))
                               {
                                    arg = new DOuble(DOuble.NegativeInfinity);
                               }
                               else
                               {
                                    arg = new DOuble(DOuble.Parse(text, CultureInfo.get_InvariantCulture()));
                               }
                          }
                          else
                          {
                               if (Objectpeer.Equals(t, Type.GetType("System.Single,mscorlib", null)))
                               {
                                    if (string.op_Equality_Boolean(text,"INF"))
                                    {
                                         arg = new Single(Single.PositiveInfinity);
                                    }
                                    else if (string.op_Equality_Boolean(text , "-INF"))
                                    {
                                         arg = new Single(Single.NegativeInfinity);
                                    }
                                    else
                                    {
                                         arg = new Single(Single.Parse(text, CultureInfo.get_InvariantCulture()));
                                    }
                               }
                               else
                               {
                                    // Each XSD wrapper type is matched exactly; an ISoapXsd type
                                    // that is not in this chain leaves arg null, so the fallback
                                    // conversion below handles it.
                                    if (SoapType.typeofISoapXsd.IsAssignableFrom(t))
                                    {
                                         if (Objectpeer.Equals(t, SoapType.typeofSoapTime))
                                         {
                                              arg = SoapTime.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapDate))
                                         {
                                              arg = SoapDate.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapYearMonth))
                                         {
                                              arg = SoapYearMonth.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapYear))
                                         {
                                              arg = SoapYear.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapMonthDay))
                                         {
                                              arg = SoapMonthDay.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapDay))
                                         {
                                              arg = SoapDay.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapMonth))
                                         {
                                              arg = SoapMonth.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapHexBinary))
                                         {
                                              arg = SoapHexBinary.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapBase64Binary))
                                         {
                                              arg = SoapBase64Binary.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapInteger))
                                         {
                                              arg = SoapInteger.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapPositiveInteger))
                                         {
                                              arg = SoapPositiveInteger.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapNonPositiveInteger))
                                         {
                                              arg = SoapNonPositiveInteger.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapNonNegativeInteger))
                                         {
                                              arg = SoapNonNegativeInteger.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapNegativeInteger))
                                         {
                                              arg = SoapNegativeInteger.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapAnyUri))
                                         {
                                              arg = SoapAnyUri.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapQName))
                                         {
                                              // Sets the QName's namespace from mapping: an empty
                                              // key reads "xmlns", and key "a" reads "xmlns:a";
                                              // mapping must not be null for this type.
                                              arg = SoapQName.Parse(text);
                                              SoapQName qName = (SoapQName)arg;
                                              if (string.get_Length(qName.get_Key()) == 0)
                                              {
                                                   qName.set_Namespace((String)mapping.get_Item("xmlns"));
                                              }
                                              else
                                              {
                                                   qName.set_Namespace((String)mapping.get_Item(string.Concat("xmlns:", qName.get_Key())));
                                              }
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapNotation))
                                         {
                                              arg = SoapNotation.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapNormalizedString))
                                         {
                                              arg = SoapNormalizedString.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapToken))
                                         {
                                              arg = SoapToken.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapLanguage))
                                         {
                                              arg = SoapLanguage.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapName))
                                         {
                                              arg = SoapName.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapIdrefs))
                                         {
                                              arg = SoapIdrefs.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapEntities))
                                         {
                                              arg = SoapEntities.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapNmtoken))
                                         {
                                              arg = SoapNmtoken.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t,SoapType.typeofSoapNmtokens))
                                         {
                                              arg = SoapNmtokens.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapNcName))
                                         {
                                              arg = SoapNcName.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapId))
                                         {
                                              arg = SoapId.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapIdref))
                                         {
                                              arg = SoapIdref.Parse(text);
                                         }
                                         else if (Objectpeer.Equals(t, SoapType.typeofSoapEntity))
                                         {
                                              arg = SoapEntity.Parse(text);
                                         }
                                    }
                                    else
                                    {
                                         // For Boolean, the accepted texts are "1" or "true" for
                                         // true and "0" or "false" for false.
                                         if (Objectpeer.Equals(t, Type.GetType("System.Boolean,mscorlib", null)))
                                         {
                                              if (string.op_Equality_Boolean(text, "1") || string.op_Equality_Boolean(text, "true"))
                                              {
                                                   arg = new BOolean(true);
                                              }
                                              if (string.op_Equality_Boolean(text, "0") || string.op_Equality_Boolean(text, "false"))
                                              {
                                                   arg = new BOolean(false);
                                              }
                                              throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Message_CoercionFailed"), new Object[]
                                              {
                                                      text,
                                                      t
                                              }));
                                         }
                                         else
                                         {
                                              if (Objectpeer.Equals(t, Type.GetType("System.DateTime,mscorlib", null)))
                                              {
                                                   arg = SoapDateTime.Parse(text);
                                              }
                                              else if (t.get_IsPrimitive())
                                              {
                                                   arg = Convert.ChangeType(value, t);
                                              }
                                              else if (Objectpeer.Equals(t, Type.GetType("System.TimeSpan,mscorlib", null)))
                                              {
                                                   arg = SoapDuration.Parse(text);
                                              }
                                              else if (Objectpeer.Equals(t, Type.GetType("System.Char,mscorlib", null)))
                                              {
                                                   // Char takes the first character of the text.
                                                   arg = new Char(string.get_Chars(text , 0));
                                              }
                                              else
                                              {
                                                   arg = Convert.ChangeType(value, t);
                                              }
                                         }
                                    }

                               }

                          }

                     }
                     else
                     {
                          // A value that is not a string goes straight to Convert.ChangeType.
                          arg = Convert.ChangeType(value, t);
                     }

                }

           }
           catch (exception ex)
           {
           }
           // Only system.exception is caught above. If the try failed or found no match, arg is
           // still null, and the conversion below runs outside any handler, so its failure reaches
           // the caller.
           if (arg != null)
           {
                return arg;
           }
           arg = Convert.ChangeType(value, t);
           return arg;

    }

    /**
     * Gets the parameter list from the cached reflection data of the message's method base.
     */
    public
    static Object[] CoerceArgs(IMethodMessage mcm){
              Object obj = null;
              Object proxybase = null;
              return Message.CoerceArgs( mcm, (InternalRemotingServices.GetReflectionCachedData(mcm.get_MethodBase_IMethodMessage())).get_Parameters());
    }

    public
    static Object[] CoerceArgs(IMethodMessage mcm, ParameterInfo[] pi){
              return Message.CoerceArgs(mcm.get_MethodBase_IMethodMessage(), mcm.get_Args_IMethodMessage(), pi);
    }

    /**
     * Overwrites aArgs in place and returns that same array, which must have at least pi.length
     * entries. A non-null value is coerced to its parameter type. A null by-ref value-type out
     * argument becomes a default instance of the element type (for out int, a default int
     * instance). A null value-type argument that is not out, by-ref or not, throws
     * RemotingException with the type name and index. Null reference-type arguments stay null.
     */
    public
    static Object[] CoerceArgs(MethodBase mi, Object[] aArgs, ParameterInfo[] pi){
           Object[] array = aArgs;
           if (pi == null)
           {
                throw new ArgumentNullException("pi");
           }
           for (int i = 0; i < pi.length; i++)
           {
                ParameterInfo parameterInfo = pi[i];
                Type parameterType = parameterInfo.get_ParameterType();
                Object value = array[i];
                if (value != null)
                {
                     array[i] = Message.CoerceArg(value, parameterType);
                }
                else
                {
                     if (parameterType.get_IsByRef())
                     {
                          Type elementType = parameterType.GetElementType();
                          if (elementType.get_IsValueType())
                          {
                               if (!parameterInfo.get_IsOut())
                               {
                                    throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Message_MissingArgValue"), new Object[]
                                    {
                                            elementType.get_FullName(),
                                            new Int32(i)
                                    }));
                               }
                               array[i] = activator.CreateInstance(elementType, true);
                          }
                     }
                     else
                     {
                          if (parameterType.get_IsValueType())
                          {
                               throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Message_MissingArgValue"), parameterType.get_FullName(), new Int32(i)));
                          }
                     }
                }
           }
           return array;
    }

    /**
     * Unwraps an ObjectHandle, uses the element type for a by-ref t, and keeps a value that is
     * already an instance of t; otherwise it converts the value with Convert.ChangeType. If an
     * exception is thrown, an array value is kept unchanged. A null result from any path ends in
     * RemotingException.
     */
    public 
    static Object CoerceArg(Object value, Type t){
           Object obj = null;
           String namespaceName = "";
           Object arg = null;
           if (value == null)
           {
                return arg;
           }
           try
           {
                if ( value instanceof ObjectHandle)
                {
                     value = ((ObjectHandle)value).Unwrap();
                }
                if (t.get_IsByRef())
                {
                     t = t.GetElementType();
                }
                if (t.IsInstanceOfType(value))
                {
                     arg = value;
                }
                else
                {
                     arg = Convert.ChangeType(value, t);
                }
           }
           catch (Exception e)
           {
                if (value.getClass().isArray())
                {
                     arg = value;
                }
           }
           if (arg != null)
           {
                return arg;
           }

           String str;
           // A transparent proxy is reported by the MarshalByRefObject type name rather than by
           // calling ToString on the proxy.
           if (RemotingServices.IsTransparentProxy(value))
           {
                str = Type.GetType("System.MarshalByRefObject,mscorlib", null).ToString();
           }
           else
           {
                str = Objectpeer.ToString(value);
           }
           throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Message_CoercionFailed"), new Object[]
           {
                   str,
                   t
           }));
    }

    /**
     * Reads the context stored under CallContextKey in the message's properties, installs it on
     * the thread, and returns whatever CallContext.SetLogicalCallContext returns.
     */
    public
    static LogicalCallContext PropagateCallContextFromMessageToThread(IMessage msg){

           IDictionary props;
           Object ctx = ((props = msg.get_Properties_IMessage()).get_Item_IDictionary(Message.CallContextKey));
           return CallContext.SetLogicalCallContext((LogicalCallContext)ctx);
    }

    /**
     * Stores the thread's current logical call context in the message's properties under
     * CallContextKey.
     */
    public
    static void PropagateCallContextFromThreadToMessage( IMessage msg){
           Object obj = null;
           LogicalCallContext callCtx = CallContext.GetLogicalCallContext();
           (msg.get_Properties_IMessage()).set_Item_IDictionary(Message.CallContextKey,callCtx);
    }

    /**
     * Copies the thread's context into the message first, and only then replaces the thread's
     * context with ctx; in the reverse order, the message would get ctx instead.
     */
    public static
    void PropagateCallContextFromThreadToMessage(IMessage msg,LogicalCallContext ctx){
           PropagateCallContextFromThreadToMessage(msg);
           CallContext.SetLogicalCallContext(ctx);
    }

    public static
    void OutToUnmanagedDebugger(String s){
    }

    /**
     * Returns false and does not dispatch to target.
     */
    public
    boolean Dispatch(Object target, boolean fExecuteInContext){
           return false;
    }

    public
    IntPtr GetFramePtr() {    return _frame;   }



    /**
     * ORs in bit 0x1, so repeated calls leave _flags unchanged; SetEndAsync does the same with
     * 0x2.
     */
    public
    void  SetBeginAsync() {
           _flags  |=  0x1  ;

    }



    public
    void SetEndAsync() {
            _flags  |=  0x2;
    }


    public
    void setDelegate(Delegate de){
            _delegate  =  de;
    }

    public
    void setAsyncState(Object state){
             _asyncState  =  state;
    }

    public 
    void set_CallFlag(int flag){
           // Adds flag to _flags arithmetically, as the one-way step in the method constructor
           // does.
           _flags += flag;
    }

    public
    void set_IAsyncResultForEndInvoke(IAsyncResult iar){
            _asyncResult = iar;
    }

    public
    void set_AsyncDelegate(Delegate de) {
            _asyncDe= de;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so this can be called
     * inside the expression in InitReturnType.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
