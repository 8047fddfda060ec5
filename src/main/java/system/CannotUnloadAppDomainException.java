/*
 * Exception for a failed AppDomain unload. It supplies a default message, and each constructor
 * except the serialization one sets the same error code.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;


public class CannotUnloadAppDomainException extends SystemException
{
    public static final String AN_iNET = "mscorlib";

    public CannotUnloadAppDomainException()
    {
        super("Attempt to unload the AppDomain failed.");
        // Every non-serialization constructor records the same error code. The serialization
        // constructor only passes its info and context to the base class.
        SetErrorCode(0x80131015);
    }

    public CannotUnloadAppDomainException(String message)
    {
        super(message);
        SetErrorCode(0x80131015);
    }

    public CannotUnloadAppDomainException(String message, exception innerException)
    {
        super(message, innerException);
        SetErrorCode(0x80131015);
    }

    protected CannotUnloadAppDomainException(SerializationInfo info, StreamingContext context)
    {
        super(info, context);
    }
}
