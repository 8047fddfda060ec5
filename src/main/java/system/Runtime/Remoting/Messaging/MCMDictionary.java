/*
 * Exposes the fields of a method call message as dictionary entries. MCMkeys lists six reserved
 * key names, and GetMessageValue returns the value for a key's position in that list by reading
 * the wrapped call message. SetSpecialKey writes the URI or the logical call context back into the
 * message. Reading the call context and writing the URI work only for Message and MethodCall
 * implementations, and writing the call context only for Message.
 */
package system.Runtime.Remoting.Messaging;

import system.Collections.IDictionary;
import system.Runtime.Remoting.RemotingException;
import system.environment;

public class MCMDictionary extends MessageDictionary
{

	public final static String AN_iNET = "mscorlib";
	
	// Special fields needed for mcm and mrm
    public IMethodCallMessage _mcmsg;

    /**
     * Order matters: GetMessageValue's case numbers are positions in this array, so 4 is "__Args"
     * and 5 is "__CallContext".
     */
    public static String[] MCMkeys = { "__Uri", "__MethodName", "__MethodSignature", "__TypeName", "__Args", "__CallContext" };

    public MCMDictionary(IMethodCallMessage msg, IDictionary idict)
    {
        super(MCMDictionary.MCMkeys, idict);
        _mcmsg = msg;
    }

    public Object GetMessageValue(int i)
    {
        switch (i)
        {
        case 0:
            return _mcmsg.get_Uri_IMethodMessage();
        case 1:
            return _mcmsg.get_MethodName_IMethodMessage();
        case 2:
            return _mcmsg.get_MethodSignature_IMethodMessage();
        case 3:
            return _mcmsg.get_TypeName_IMethodMessage();
        case 4:
            return _mcmsg.get_Args_IMethodMessage();
        case 5:
            return FetchLogicalCallContext();
        }

        // Any position outside 0..5 throws RemotingException.
        throw new RemotingException(environment.GetResourceString("Remoting_Default"));
    }
    ;

    public LogicalCallContext FetchLogicalCallContext()
    {
        // Message is tried before MethodCall; any other implementation throws RemotingException.
        Message msg = (_mcmsg instanceof Message) ? (Message)_mcmsg : (Message)null;
        if (msg != null)
            return msg.GetLogicalCallContext();

        MethodCall mcall = (_mcmsg instanceof MethodCall) ? (MethodCall)_mcmsg : (MethodCall)null;

        if (mcall == null)
            throw new RemotingException(environment.GetResourceString("Remoting_Message_BadType"));

        return mcall.GetLogicalCallContext();
    }
    ;

    /**
     * keyNum is not a position in MCMkeys: 0 sets the URI, 1 sets the logical call context, and
     * any other number throws. A MethodCall accepts only the URI.
     */
    public void SetSpecialKey(int keyNum, Object value)
    {
        Message msg = (_mcmsg instanceof Message) ? (Message)_mcmsg : (Message)null;
        MethodCall mcall = (_mcmsg instanceof MethodCall) ? (MethodCall)_mcmsg : (MethodCall)null;

        switch (keyNum)
        {
        case 0: // UriKey
            if (msg != null)
            {
                msg.set_Uri((String)value);
                return;
            }
            else
            {
                if (mcall != null)
                {
                    mcall.set_Uri((String)value);
                    return;
                }
                else
                {
                    throw new RemotingException(environment.GetResourceString("Remoting_Message_BadType"));
                }
            }

        case 1: // LogicalCallContextKey
            if (msg != null)
            {
                msg.SetLogicalCallContext((LogicalCallContext)value);
                return;
            }
            else
            {
                throw new RemotingException(environment.GetResourceString("Remoting_Message_BadType"));
            }
        }

        throw new RemotingException(environment.GetResourceString("Remoting_Default"));
    }

    ;
}
