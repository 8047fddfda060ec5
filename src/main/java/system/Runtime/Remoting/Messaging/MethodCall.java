/*
 * A MethodCall is built by copying another method message. Plain fields and a shallow copy of the
 * argument array are taken over, and the MethodBase is reduced to its declaring Java class and
 * parameter classes. Those two fields plus the name let get_MethodBase find the method again once
 * the transient MethodBase is gone, and MethodResponse reuses FindMethod for the same purpose. The
 * in-argument view, the property dictionary and the call context are each made on first use.
 */
package system.Runtime.Remoting.Messaging;

import java.lang.reflect.Method;

import system.Objectpeer;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Reflection.MethodBase;
import system.Type;
import system.Reflection.BindingFlags;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.ServerIdentity;
import system.Collections.arrayList;

/**
 * A method call that can be copied, kept and sent: the URI, the method and its arguments and the
 * logical call context. The method itself is sent as its declaring class, Java name and
 * parameter classes and looked up again where the call arrives.
 */
public class MethodCall extends Objectpeer implements IMethodCallMessage, IInternalMessage
{
    public static final String AN_iNET = "mscorlib";

    private String uri;
    private String methodName;
    private String typeName;
    private Object[] args;
    private boolean fVarArgs;
    private LogicalCallContext callContext;
    private Class declaringClass;
    private Class[] paramClasses;

    /**
     * Transient fields are dropped when the object is serialized; only MI is rebuilt on demand,
     * and the others stay null on the receiving side.
     */
    private transient MethodBase MI;
    private transient Object methodSignature;
    private transient Identity identity;
    private transient ServerIdentity srvID;
    private transient IDictionary properties;
    private transient ArgMapper argMapper;

    public MethodCall(Message msg)
    {
        this((IMethodMessage) msg, 0);
    }

    /** A copy of msg; the second argument only tells this copy from the other constructors. */
    public MethodCall(IMethodMessage msg, int ignored)
    {
        uri = msg.get_Uri_IMethodMessage();
        methodName = msg.get_MethodName_IMethodMessage();
        typeName = msg.get_TypeName_IMethodMessage();
        fVarArgs = msg.get_HasVarArgs_IMethodMessage();
        Object[] a = msg.get_Args_IMethodMessage();
        // Only the array is cloned; the argument objects themselves are shared with msg.
        args = a == null ? null : a.clone();
        callContext = msg.get_LogicalCallContext_IMethodMessage();
        SetMethodBase(msg.get_MethodBase_IMethodMessage());
        methodSignature = msg.get_MethodSignature_IMethodMessage();
        // Identities are copied only from internal messages; otherwise they stay null until set.
        if (msg instanceof IInternalMessage)
        {
            identity = ((IInternalMessage) msg).get_IdentityObject_IInternalMessage();
            srvID = ((IInternalMessage) msg).get_ServerIdentityObject_IInternalMessage();
        }
    }

    public MethodCall(SmuggledMethodCallMessage smuggledMsg, arrayList deserializedArgs)
    {
        this(smuggledMsg.get_MethodCall(), 0);
        // Replaces the copied arguments with the list's objects in order; an empty list gives an
        // empty array, not null.
        args = deserializedArgs == null ? null : deserializedArgs.ToArray();
    }

    private void SetMethodBase(MethodBase mb)
    {
        MI = mb;
        // A MethodBase without a Java Method leaves declaringClass null, so get_MethodBase never
        // tries a lookup and simply returns MI.
        Method m = mb == null ? null : mb.get_Method();
        if (m != null)
        {
            declaringClass = m.getDeclaringClass();
            paramClasses = m.getParameterTypes();
        }
    }

    /** The method of the declaring type's metadata with the call's name and parameter types. */
    static MethodBase FindMethod(Class declaringClass, String name, Class[] paramClasses)
    {
        java.util.ArrayList types = new java.util.ArrayList();
        // ByrefPtr marks the parameter before it as passed by reference: classes {A.class,
        // ByrefPtr.class} give one Type, named by A's Type full name plus "&," plus its assembly
        // name. A ByrefPtr first in the array finds nothing to remove and throws.
        for (int i = 0; i < paramClasses.length; i++)
        {
            if (paramClasses[i] == utils.ByrefPtr.class)
            {
                Type t = (Type) types.remove(types.size() - 1);
                types.add(Type.GetType(t.get_FullName() + "&," + t.get_Assembly().get_Name(), null));
            }
            else
                types.add(Type.GetType(paramClasses[i]));
        }
        Type[] param = (Type[]) types.toArray(new Type[0]);
        Type type = Type.GetType(declaringClass);
        // The overload with explicit binding flags is tried only when the lookup by name and types
        // finds nothing; null is returned if both fail.
        MethodBase mb = type.GetMethod(name, param);
        if (mb == null)
            mb = type.GetMethod(name, new BindingFlags(36L), null, null, param, null);
        return mb;
    }

    public MethodBase get_MethodBase()
    {
        // The method is found once and cached; a failed lookup throws here instead of returning
        // null, unlike MethodResponse.
        if (MI == null && declaringClass != null)
        {
            MI = FindMethod(declaringClass, methodName, paramClasses);
            if (MI == null)
                throw new RemotingException("Remoting_Message_MethodMissing " + methodName + " " + typeName);
        }
        return MI;
    }

    public MethodBase get_MethodBase_IMethodMessage()
    {
        return get_MethodBase();
    }

    public String get_Uri_IMethodMessage()
    {
        return uri;
    }

    public void set_Uri(String value)
    {
        uri = value;
    }

    public String get_MethodName_IMethodMessage()
    {
        return methodName;
    }

    public String get_TypeName_IMethodMessage()
    {
        return typeName;
    }

    public Object get_MethodSignature_IMethodMessage()
    {
        return methodSignature;
    }

    public boolean get_HasVarArgs_IMethodMessage()
    {
        return fVarArgs;
    }

    public int get_ArgCount_IMethodMessage()
    {
        return args == null ? 0 : args.length;
    }

    public Object[] get_Args_IMethodMessage()
    {
        return args;
    }

    public Object GetArg_IMethodMessage(int argNum)
    {
        return args[argNum];
    }

    public String GetArgName_IMethodMessage(int index)
    {
        // The name comes from the method's parameter list, so the method must be found and index
        // must lie within its parameters.
        return get_MethodBase().GetParameters()[index].get_Name();
    }

    public LogicalCallContext GetLogicalCallContext()
    {
        // A missing context is replaced by a new empty one and kept, so callers never get null
        // here.
        if (callContext == null)
            callContext = new LogicalCallContext();
        return callContext;
    }

    public LogicalCallContext get_LogicalCallContext_IMethodMessage()
    {
        return GetLogicalCallContext();
    }

    private ArgMapper InArgs()
    {
        // The mapper is made from this call on first use and shared by the four in-argument
        // methods; being transient, it is made anew after deserialization.
        if (argMapper == null)
            argMapper = new ArgMapper(this, false);
        return argMapper;
    }

    public int get_InArgCount_IMethodCallMessage()
    {
        return InArgs().get_ArgCount();
    }

    public Object[] get_InArgs_IMethodCallMessage()
    {
        return InArgs().get_Args();
    }

    public Object GetInArg_IMethodCallMessage(int argNum)
    {
        return InArgs().GetArg(argNum);
    }

    public String GetInArgName_IMethodCallMessage(int index)
    {
        return InArgs().GetArgName(index);
    }

    public IDictionary get_Properties_IMessage()
    {
        // The dictionary wraps this call and a fresh table; HasProperties_IInternalMessage reports
        // whether it exists yet, so checking does not create it.
        if (properties == null)
            properties = new MCMDictionary(this, new hashtable());
        return properties;
    }

    public ServerIdentity get_ServerIdentityObject_IInternalMessage()
    {
        return srvID;
    }

    public void set_ServerIdentityObject_IInternalMessage(ServerIdentity value)
    {
        srvID = value;
    }

    public Identity get_IdentityObject_IInternalMessage()
    {
        return identity;
    }

    public void set_IdentityObject_IInternalMessage(Identity value)
    {
        identity = value;
    }

    public boolean HasProperties_IInternalMessage()
    {
        return properties != null;
    }

    /**
     * Same as set_Uri; both write the one field.
     */
    public void SetURI_IInternalMessage(String val)
    {
        uri = val;
    }

    public void SetCallContext_IInternalMessage(LogicalCallContext newCallContext)
    {
        // A null context may be stored here; GetLogicalCallContext then replaces it with a new
        // empty one.
        callContext = newCallContext;
    }
}
