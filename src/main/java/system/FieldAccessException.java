/*
 * Exception for field access that is not allowed, built on MemberAccessException with a default
 * message. The three message constructors set one fixed error code, while the serialization
 * constructor sets none itself and only forwards info and context.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class FieldAccessException extends MemberAccessException
{
public static final String AN_iNET = "mscorlib";
public FieldAccessException ()
{
super("Attempted to access a private or protected field.");
SetErrorCode(0x80131507);
}

public FieldAccessException (String message)
{
super(message);
SetErrorCode(0x80131507);
}

public FieldAccessException (String message,
exception innerException)
{
super(message, innerException);
SetErrorCode(0x80131507);
}

protected FieldAccessException (SerializationInfo info,
StreamingContext context)
{
super(info, context);
}
}
