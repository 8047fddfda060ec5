/*
 * A MethodResponse copies a reply into plain fields: for a faulted reply only the exception,
 * otherwise the return value, the out arguments and their names. As in MethodCall, the MethodBase
 * is kept as a declaring class and parameter classes, so it can be looked up again through
 * MethodCall.FindMethod once the transient MI is gone. The IMethodMessage argument members answer
 * with the out arguments, since a reply carries no in arguments.
 */
package system.Runtime.Remoting.Messaging;

import java.lang.reflect.Method;

import system.Objectpeer;
import system.exception;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.ServerIdentity;

/**
 * The reply to a method call in a form that can be sent: the return value, the out arguments or
 * the exception, and the logical call context.
 */
public class MethodResponse extends Objectpeer implements IMethodReturnMessage, IInternalMessage
{
    public static final String AN_iNET = "mscorlib";

    private String uri;
    private String methodName;
    private String typeName;
    private Object retVal;
    private Object[] outArgs;
    private exception fault;
    private LogicalCallContext callContext;
    private Class declaringClass;
    private Class[] paramClasses;

    private transient MethodBase MI;
    private transient IDictionary properties;
    private transient Identity identity;
    private transient ServerIdentity srvID;
    /**
     * Names are taken from the source reply while it is at hand; being transient, they are lost on
     * serialization, and GetOutArgName then falls back to parameter names.
     */
    private transient String[] outArgNames;

    /** A sendable copy of the reply mrm. */
    public MethodResponse(IMethodReturnMessage mrm)
    {
        uri = mrm.get_Uri_IMethodMessage();
        methodName = mrm.get_MethodName_IMethodMessage();
        typeName = mrm.get_TypeName_IMethodMessage();
        fault = mrm.get_Exception_IMethodReturnMessage();
        // A faulted reply leaves retVal and outArgs null, so the out-argument count is then 0.
        if (fault == null)
        {
            retVal = mrm.get_ReturnValue_IMethodReturnMessage();
            outArgs = mrm.get_OutArgs_IMethodReturnMessage();
            if (outArgs != null)
            {
                // Names are read index by index from the source, so outArgNames[i] always belongs
                // to outArgs[i].
                outArgNames = new String[outArgs.length];
                for (int i = 0; i < outArgs.length; i++)
                    outArgNames[i] = mrm.GetOutArgName_IMethodReturnMessage(i);
            }
        }
        callContext = mrm.get_LogicalCallContext_IMethodMessage();
        MI = mrm.get_MethodBase_IMethodMessage();
        // A constructor's reply names no method to look up again.
        Method m = MI instanceof MethodInfo ? MI.get_Method() : null;
        if (m != null)
        {
            declaringClass = m.getDeclaringClass();
            paramClasses = m.getParameterTypes();
        }
    }

    public exception get_Exception()
    {
        return fault;
    }

    public exception get_Exception_IMethodReturnMessage()
    {
        return fault;
    }

    public Object get_ReturnValue()
    {
        return retVal;
    }

    public Object get_ReturnValue_IMethodReturnMessage()
    {
        return retVal;
    }

    public int get_OutArgCount_IMethodReturnMessage()
    {
        return outArgs == null ? 0 : outArgs.length;
    }

    public Object[] get_OutArgs_IMethodReturnMessage()
    {
        return outArgs;
    }

    public Object GetOutArg_IMethodReturnMessage(int argNum)
    {
        return outArgs[argNum];
    }

    public String GetOutArgName_IMethodReturnMessage(int index)
    {
        // Without recorded names, the index is used as a method parameter index: out argument 0
        // gets the name of parameter 0.
        if (outArgNames != null)
            return outArgNames[index];
        return GetArgName_IMethodMessage(index);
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
        return null;
    }

    public boolean get_HasVarArgs_IMethodMessage()
    {
        return false;
    }

    /**
     * The reply's argument count is its out-argument count, e.g. 2 for a reply carrying two out
     * arguments and 0 for a faulted one.
     */
    public int get_ArgCount_IMethodMessage()
    {
        return get_OutArgCount_IMethodReturnMessage();
    }

    public Object[] get_Args_IMethodMessage()
    {
        return outArgs;
    }

    public Object GetArg_IMethodMessage(int argNum)
    {
        return outArgs[argNum];
    }

    public String GetArgName_IMethodMessage(int index)
    {
        return get_MethodBase_IMethodMessage().GetParameters()[index].get_Name();
    }

    public MethodBase get_MethodBase_IMethodMessage()
    {
        // Looked up once and cached; unlike MethodCall, a failed lookup returns null, and with no
        // declaring class (a constructor's reply) MI stays as given, or null after
        // deserialization.
        if (MI == null && declaringClass != null)
            MI = MethodCall.FindMethod(declaringClass, methodName, paramClasses);
        return MI;
    }

    public LogicalCallContext GetLogicalCallContext()
    {
        // Same lazy empty context as MethodCall, so this getter never returns null.
        if (callContext == null)
            callContext = new LogicalCallContext();
        return callContext;
    }

    public LogicalCallContext SetLogicalCallContext(LogicalCallContext ctx)
    {
        // Returns the field as it was, which may be null, because the getter's lazy creation is
        // bypassed.
        LogicalCallContext old = callContext;
        callContext = ctx;
        return old;
    }

    public LogicalCallContext get_LogicalCallContext_IMethodMessage()
    {
        return GetLogicalCallContext();
    }

    public IDictionary get_Properties_IMessage()
    {
        // Created on first use over a fresh table; HasProperties_IInternalMessage only reports
        // whether that has happened.
        if (properties == null)
            properties = new MRMDictionary(this, new hashtable());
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

    public void SetURI_IInternalMessage(String val)
    {
        uri = val;
    }

    public void SetCallContext_IInternalMessage(LogicalCallContext newCallContext)
    {
        callContext = newCallContext;
    }
}
