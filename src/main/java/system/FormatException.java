/*
 * Exception for badly formed input, thrown by Enum formatting for unknown format letters. Each
 * public constructor sets the same fixed error code, while the protected serialization constructor
 * only forwards info and context to SystemException.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class FormatException extends SystemException {
public static final String AN_iNET = "mscorlib";
	public FormatException ()
	{
		super("One of the identified items was in an invalid format.");
		SetErrorCode(0x80131537);
	}

	public FormatException (String message)
	{
		super(message);
		SetErrorCode(0x80131537);
	}

	public FormatException (String message,
	                        exception innerException)
	{
		super(message, innerException);
		SetErrorCode(0x80131537);
	}

	protected FormatException (SerializationInfo info, StreamingContext context)
	{
		super(info, context);
	}
}
