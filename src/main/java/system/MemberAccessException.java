/*
 * Defines the exception for a failed member access: each public constructor passes a default or
 * given message, optionally with an inner exception, to SystemException and then sets the same
 * fixed error code, while the serialization constructor only forwards its arguments.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class MemberAccessException extends SystemException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public MemberAccessException()
	{
		super("Cannot access member.");
	
		SetErrorCode(-2146233062);
	}

	public MemberAccessException(String message)
	{
		super(message);
	
		SetErrorCode(-2146233062);
	}

	public MemberAccessException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2146233062);
	}

	protected MemberAccessException(SerializationInfo info, StreamingContext context)
	{
		// Same as base class
		super(info,context);
	}
}
