/*
 * Exposes a construction call message as a dictionary. The CCMkeys are its reserved keys, which
 * MessageDictionary numbers by their position in the array; GetMessageValue reads the value for
 * each position from the wrapped message. Only __Uri and __CallContext can be written, through
 * SetSpecialKey, which needs the message to be a ConstructorCallMessage.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;

/** Property dictionary over a construction call: the method call keys plus the activation ones. */
public class CCMDictionary extends MessageDictionary
{
    public static final String AN_iNET = "mscorlib";

    /**
     * The order must match the cases in GetMessageValue: index 4, "__Args", reads get_Args, and
     * index 9, "__Activator", reads the activator.
     */
    public static String[] CCMkeys = { "__Uri", "__MethodName", "__MethodSignature", "__TypeName", "__Args", "__CallContext",
            "__CallSiteActivationAttributes", "__ActivationType", "__ContextProperties", "__Activator", "__ActivationTypeName" };

    public IConstructionCallMessage _ccmsg;

    public CCMDictionary(IConstructionCallMessage msg, IDictionary idict)
    {
        super(CCMkeys, idict);
        _ccmsg = msg;
    }

    public Object GetMessageValue(int i)
    {
        switch (i)
        {
        case 0:
            return _ccmsg.get_Uri_IMethodMessage();
        case 1:
            return _ccmsg.get_MethodName_IMethodMessage();
        case 2:
            return _ccmsg.get_MethodSignature_IMethodMessage();
        case 3:
            return _ccmsg.get_TypeName_IMethodMessage();
        case 4:
            return _ccmsg.get_Args_IMethodMessage();
        case 5:
            return _ccmsg.get_LogicalCallContext_IMethodMessage();
        case 6:
            return _ccmsg.get_CallSiteActivationAttributes_IConstructionCallMessage();
        case 7:
            // __ActivationType is listed as a key, but its value always reads as null here.
            return null;
        case 8:
            return _ccmsg.get_ContextProperties_IConstructionCallMessage();
        case 9:
            return _ccmsg.get_Activator_IConstructionCallMessage();
        case 10:
            return _ccmsg.get_ActivationTypeName_IConstructionCallMessage();
        }
        // Reached only for an index outside 0 to 10.
        throw new RemotingException("Remoting_Default");
    }

    public void SetSpecialKey(int keyNum, Object value)
    {
        // Throws ClassCastException if the call message is any other IConstructionCallMessage.
        ConstructorCallMessage ccm = (ConstructorCallMessage) _ccmsg;
        if (keyNum == 0)
            ccm.set_Uri((String) value);
        else if (keyNum == 1)
            ccm.SetLogicalCallContext((LogicalCallContext) value);
        else
            throw new RemotingException("Remoting_Default");
    }
}
