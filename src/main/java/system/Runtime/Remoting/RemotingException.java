/*
 * Defines the general remoting error type. Every constructor that takes a message, including the
 * default one with its message key, stamps the same error code, so each such instance carries it.
 */
package system.Runtime.Remoting;

import system.SystemException;
import system.exception;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/** Thrown when something goes wrong during a remoting operation. */
public class RemotingException extends SystemException
{
    public static final String AN_iNET = "mscorlib";

    public RemotingException()
    {
        super("Remoting_Default");
        SetErrorCode(-2146233077);
    }

    public RemotingException(String message)
    {
        super(message);
        SetErrorCode(-2146233077);
    }

    public RemotingException(String message, exception InnerException)
    {
        super(message, InnerException);
        SetErrorCode(-2146233077);
    }

    /**
     * Restores a serialized exception through the base class and sets no error code of its own.
     */
    protected RemotingException(SerializationInfo info, StreamingContext context)
    {
        super(info, context);
    }
}
