/*
 * Writes messages into a SerializationInfo keyed by parameter name, taking names and values from
 * the message's own argument methods. Replies are tested before calls, so an object that is both
 * is written as a reply. Any other object is rejected with an ArgumentException. Reading back
 * through this surrogate is refused.
 */
package system.Runtime.Remoting.Messaging;

import system.NotSupportedException;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializationSurrogate;
import system.Runtime.Serialization.ISurrogateSelector;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * Serializes a message the SOAP way: a call as its arguments by parameter name, a reply as its
 * return value ("return") and out arguments, or its exception ("__fault").
 */
public class SoapMessageSurrogate extends Objectpeer implements ISerializationSurrogate
{
    public static final String AN_iNET = "mscorlib";

    private final RemotingSurrogateSelector _ss;
    private Object _rootObj;

    public SoapMessageSurrogate(RemotingSurrogateSelector ss)
    {
        _ss = ss;
    }

    public void SetRootObject(Object obj)
    {
        _rootObj = obj;
    }

    public void GetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context)
    {
        if (obj instanceof IMethodReturnMessage)
        {
            IMethodReturnMessage mrm = (IMethodReturnMessage) obj;
            // A faulted reply writes only "__fault"; the return value and out arguments are left
            // out.
            if (mrm.get_Exception_IMethodReturnMessage() != null)
            {
                info.AddValue("__fault", mrm.get_Exception_IMethodReturnMessage());
                return;
            }
            info.AddValue("return", mrm.get_ReturnValue_IMethodReturnMessage());
            // e.g. a reply returning 5 with one out argument named "x" holding 7 writes
            // "return"=5, then "x"=7.
            for (int i = 0; i < mrm.get_OutArgCount_IMethodReturnMessage(); i++)
                info.AddValue(mrm.GetOutArgName_IMethodReturnMessage(i), mrm.GetOutArg_IMethodReturnMessage(i));
        }
        else if (obj instanceof IMethodCallMessage)
        {
            IMethodCallMessage mcm = (IMethodCallMessage) obj;
            // Only in arguments are written, each under the name the message reports for it.
            for (int i = 0; i < mcm.get_InArgCount_IMethodCallMessage(); i++)
                info.AddValue(mcm.GetInArgName_IMethodCallMessage(i), mcm.GetInArg_IMethodCallMessage(i));
        }
        else
            throw new system.ArgumentException("Remoting_Message_BadType");
    }

    public Object SetObjectData_ISerializationSurrogate(Object obj, SerializationInfo info, StreamingContext context, ISurrogateSelector selector)
    {
        throw new NotSupportedException();
    }
}
