/*
 * Answers every call-related question by delegating to the Message given to InitFields, and adds
 * out-argument views, a fixed null exception and its own property dictionary. The object can be
 * reused: InitFields swaps in the next Message and empties the property table, so no getter may be
 * used before the first InitFields. The identity setters do nothing, and the identity getters
 * return null.
 */
package system.Runtime.Remoting.Messaging;

import system.Objectpeer;
import system.exception;
import system.Collections.IDictionary;
import system.Collections.hashtable;
import system.Reflection.MethodBase;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.ServerIdentity;

/** The reply of a call run straight off the caller's frame: it reads everything from the call. */
public class StackBasedReturnMessage extends Objectpeer implements IMethodReturnMessage, IInternalMessage
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Set only by InitFields; every delegating getter dereferences it.
     */
    private Message _m;
    private hashtable _h;
    private MRMDictionary _d;
    private ArgMapper _argMapper;

    public StackBasedReturnMessage()
    {
    }

    public void InitFields(Message m)
    {
        _m = m;
        // Clearing rather than dropping keeps the same table and dictionary, so one call's
        // properties never show through on the next, and HasProperties stays true once it was
        // true.
        if (_h != null)
            _h.Clear();
        if (_d != null)
            _d.Clear_IDictionary();
    }

    public String get_Uri_IMethodMessage() { return _m.get_Uri_IMethodMessage(); }
    public String get_MethodName_IMethodMessage() { return _m.get_MethodName_IMethodMessage(); }
    public String get_TypeName_IMethodMessage() { return _m.get_TypeName_IMethodMessage(); }
    public Object get_MethodSignature_IMethodMessage() { return _m.get_MethodSignature_IMethodMessage(); }
    public MethodBase get_MethodBase_IMethodMessage() { return _m.get_MethodBase_IMethodMessage(); }
    public boolean get_HasVarArgs_IMethodMessage() { return _m.get_HasVarArgs_IMethodMessage(); }
    public int get_ArgCount_IMethodMessage() { return _m.get_ArgCount_IMethodMessage(); }
    public Object GetArg_IMethodMessage(int argNum) { return _m.GetArg_IMethodMessage(argNum); }
    public String GetArgName_IMethodMessage(int index) { return _m.GetArgName_IMethodMessage(index); }
    public Object[] get_Args_IMethodMessage() { return _m.get_Args_IMethodMessage(); }

    public LogicalCallContext get_LogicalCallContext_IMethodMessage()
    {
        return _m.GetLogicalCallContext();
    }

    public LogicalCallContext GetLogicalCallContext()
    {
        return _m.GetLogicalCallContext();
    }

    public LogicalCallContext SetLogicalCallContext(LogicalCallContext callCtx)
    {
        return _m.SetLogicalCallContext(callCtx);
    }

    private ArgMapper OutArgs()
    {
        // Made from this reply on first use and shared by the four out-argument methods.
        if (_argMapper == null)
            _argMapper = new ArgMapper(this, true);
        return _argMapper;
    }

    public int get_OutArgCount_IMethodReturnMessage() { return OutArgs().get_ArgCount(); }
    public Object GetOutArg_IMethodReturnMessage(int argNum) { return OutArgs().GetArg(argNum); }
    public String GetOutArgName_IMethodReturnMessage(int index) { return OutArgs().GetArgName(index); }
    public Object[] get_OutArgs_IMethodReturnMessage() { return OutArgs().get_Args(); }

    /**
     * Always null, so SoapMessageSurrogate writes such a reply's return value and out arguments,
     * and SmuggleIfPossible accepts it.
     */
    public exception get_Exception_IMethodReturnMessage()
    {
        return null;
    }

    public Object get_ReturnValue_IMethodReturnMessage()
    {
        return _m.GetReturnValue();
    }

    public IDictionary get_Properties_IMessage()
    {
        // The table is made before the dictionary because the dictionary wraps it; both then live
        // on across InitFields.
        if (_h == null)
            _h = new hashtable();
        if (_d == null)
            _d = new MRMDictionary(this, _h);
        return _d;
    }

    public ServerIdentity get_ServerIdentityObject_IInternalMessage() { return null; }
    public void set_ServerIdentityObject_IInternalMessage(ServerIdentity value) { }
    public Identity get_IdentityObject_IInternalMessage() { return null; }
    public void set_IdentityObject_IInternalMessage(Identity value) { }
    public boolean HasProperties_IInternalMessage() { return _h != null; }
    /**
     * URI and call context changes go straight to the Message.
     */
    public void SetURI_IInternalMessage(String val) { _m.set_Uri(val); }
    public void SetCallContext_IInternalMessage(LogicalCallContext newCallContext) { _m.SetLogicalCallContext(newCallContext); }
}
