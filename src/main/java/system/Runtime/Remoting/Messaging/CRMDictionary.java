/*
 * Exposes a construction return message as a dictionary. The constructor picks one of two key
 * arrays, depending on whether the message carries an exception, and GetMessageValue then answers
 * by position in the chosen array. A faulted return therefore has no __Return or __OutArgs keys at
 * all. Writes to __Uri or __CallContext need a ConstructorReturnMessage.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;

/** Property dictionary over a construction return; a faulted one exposes only __CallContext. */
public class CRMDictionary extends MessageDictionary
{
    public static final String AN_iNET = "mscorlib";

    public static String[] CRMkeysFault = { "__Uri", "__MethodName", "__MethodSignature", "__TypeName", "__CallContext" };
    /**
     * The two arrays share positions 0 to 3; they differ from position 4 onward.
     */
    public static String[] CRMkeysNoFault = { "__Uri", "__MethodName", "__MethodSignature", "__TypeName", "__Return", "__OutArgs", "__CallContext" };

    public IConstructionReturnMessage _crmsg;
    public boolean fault;

    public CRMDictionary(IConstructionReturnMessage msg, IDictionary idict)
    {
        super(msg.get_Exception_IMethodReturnMessage() == null ? CRMkeysNoFault : CRMkeysFault, idict);
        // Fixed at construction, so it always agrees with the key array passed to super.
        fault = msg.get_Exception_IMethodReturnMessage() != null;
        _crmsg = msg;
    }

    public Object GetMessageValue(int i)
    {
        switch (i)
        {
        case 0:
            return _crmsg.get_Uri_IMethodMessage();
        case 1:
            return _crmsg.get_MethodName_IMethodMessage();
        case 2:
            return _crmsg.get_MethodSignature_IMethodMessage();
        case 3:
            return _crmsg.get_TypeName_IMethodMessage();
        case 4:
            // Position 4 is __CallContext in the fault keys but __Return in the others, so fault
            // chooses which one to read.
            return fault ? _crmsg.get_LogicalCallContext_IMethodMessage() : _crmsg.get_ReturnValue_IMethodReturnMessage();
        case 5:
            // Positions 5 and 6 exist only in the no-fault keys; a faulted dictionary never asks
            // for them.
            return _crmsg.get_Args_IMethodMessage();
        case 6:
            return _crmsg.get_LogicalCallContext_IMethodMessage();
        }
        throw new RemotingException("Remoting_Default");
    }

    public void SetSpecialKey(int keyNum, Object value)
    {
        // Throws ClassCastException for any other IConstructionReturnMessage; keyNum 0 and 1 mean
        // __Uri and __CallContext.
        ConstructorReturnMessage crm = (ConstructorReturnMessage) _crmsg;
        if (keyNum == 0)
            crm.set_Uri((String) value);
        else if (keyNum == 1)
            crm.SetLogicalCallContext((LogicalCallContext) value);
        else
            throw new RemotingException("Remoting_Default");
    }
}
