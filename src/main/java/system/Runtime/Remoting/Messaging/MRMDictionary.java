/*
 * Exposes the fields of a method return message as dictionary entries, choosing the key list at
 * construction. A message carrying an exception exposes only __CallContext; otherwise it exposes
 * seven keys from __Uri to __CallContext. GetMessageValue maps a key's position in the chosen list
 * to a message field, so position 0 means the call context for a fault and the URI otherwise.
 * SetSpecialKey writes the URI or the call context back into ReturnMessage or MethodResponse
 * implementations.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;
import system.Runtime.Remoting.RemotingException;
import system.environment;
import system.exception;

public class MRMDictionary extends MessageDictionary
{

	public final static String AN_iNET = "mscorlib";
	
    public IMethodReturnMessage _mrmsg;

    // true when the return message carries an exception
    public boolean fault;
    /**
     * The fault list has a single entry, so only position 0 is reached through it.
     */
    public static String[] MCMkeysFault = { "__CallContext" };
    public static String[] MCMkeysNoFault = { "__Uri", "__MethodName", "__MethodSignature", "__TypeName", "__Return", "__OutArgs", "__CallContext" };

    public MRMDictionary(IMethodReturnMessage msg, IDictionary idict)
    {
        super(idict);

        // The exception is read only here, so fault and _keys stay fixed for this dictionary even
        // if the message's exception changes later.
        exception e = msg.get_Exception_IMethodReturnMessage();

        if (e == null)
            _keys = MRMDictionary.MCMkeysNoFault;
        else
            _keys = MRMDictionary.MCMkeysFault;

        fault = !(e == null);
        _mrmsg = msg;
    }

    /**
     * For example, without a fault position 4 ("__Return") returns the return value and 6 returns
     * the call context, while with a fault position 0 returns the call context; any position
     * outside 0..6 throws.
     */
    public Object GetMessageValue(int i)
    {
        switch (i)
        {
        case 0:
            if (fault)
                return FetchLogicalCallContext();
            else
                return _mrmsg.get_Uri_IMethodMessage();

        case 1:
            return _mrmsg.get_MethodName_IMethodMessage();
        case 2:
            return _mrmsg.get_MethodSignature_IMethodMessage();
        case 3:
            return _mrmsg.get_TypeName_IMethodMessage();
        case 4:
            if (fault)
                return _mrmsg.get_Exception_IMethodReturnMessage();
            else
                return _mrmsg.get_ReturnValue_IMethodReturnMessage();

        case 5:
            return _mrmsg.get_Args_IMethodMessage();
        case 6:
            return FetchLogicalCallContext();
        }
        throw new RemotingException(environment.GetResourceString("Remoting_Default"));
    }

    /**
     * Tries ReturnMessage, then MethodResponse, then StackBasedReturnMessage; any other return
     * message type throws RemotingException.
     */
    public LogicalCallContext FetchLogicalCallContext()
    {
        ReturnMessage returnmsg = (_mrmsg instanceof ReturnMessage) ? (ReturnMessage)_mrmsg : (ReturnMessage)null;

        if (returnmsg != null)
            return returnmsg.GetLogicalCallContext();

        MethodResponse mresponse = (_mrmsg instanceof MethodResponse) ? (MethodResponse)_mrmsg : (MethodResponse)null;

        if (mresponse != null)
            return mresponse.GetLogicalCallContext();

        StackBasedReturnMessage stackmsg = (_mrmsg instanceof StackBasedReturnMessage) ? (StackBasedReturnMessage)_mrmsg
                : (StackBasedReturnMessage)null;

        if (stackmsg == null)
            throw new RemotingException(environment.GetResourceString("Remoting_Message_BadType"));

        return stackmsg.GetLogicalCallContext();
    }
    ;

    /**
     * keyNum 0 sets the URI and 1 sets the call context, trying ReturnMessage first and
     * MethodResponse second; a StackBasedReturnMessage can be read by FetchLogicalCallContext but
     * throws here, as does any other keyNum.
     */
    public void SetSpecialKey(int keyNum, Object value)
    {

        ReturnMessage returnmsg = (_mrmsg instanceof ReturnMessage) ? (ReturnMessage)_mrmsg : (ReturnMessage)null;

        MethodResponse mresponse = (_mrmsg instanceof MethodResponse) ? (MethodResponse)_mrmsg : (MethodResponse)null;

        switch (keyNum)
        {
        case 0: // UriKey
            if (returnmsg != null)
            {
                returnmsg.set_Uri((String)value);
                return;
            }
            else
            {
                if (mresponse != null)
                {
                    mresponse.set_Uri((String)value);
                    return;
                }
                else
                {
                    throw new RemotingException(environment.GetResourceString("Remoting_Message_BadType"));
                }
            }

        case 1: // LogicalCallContextKey
            if (returnmsg != null)
            {
                returnmsg.SetLogicalCallContext((LogicalCallContext)value);
                return;
            }
            else
            {
                if (mresponse != null)
                {
                    mresponse.SetLogicalCallContext((LogicalCallContext)value);
                    return;
                }
                else
                {
                    throw new RemotingException(environment.GetResourceString("Remoting_Message_BadType"));
                }
            }
        }

        throw new RemotingException(environment.GetResourceString("Remoting_Default"));
    }

    ;
}
