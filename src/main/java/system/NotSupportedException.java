/*
 * Defines the exception for an unsupported method; the public constructors pass a default or given
 * message and optional inner exception to SystemException and set one fixed error code, and the
 * serialization constructor only forwards.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class NotSupportedException extends SystemException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public NotSupportedException()
	{
		super("Specified method is not supported.");
	
		SetErrorCode(-2146233067);
	}

	public NotSupportedException(String message)
	{
		super(message);
	
		SetErrorCode(-2146233067);
	}

	public NotSupportedException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2146233067);
	}

	protected NotSupportedException(SerializationInfo info, StreamingContext context)
	{
		// Same as base class
		super(info,context);
	}
}
