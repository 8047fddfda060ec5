/*
 * Defines the exception for use of a null object reference; the public constructors set a default
 * or given message, optionally with an inner exception, and one fixed error code, while the
 * serialization constructor only forwards its arguments.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class NullReferenceException extends SystemException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public NullReferenceException()
	{
		super("Object reference not set to an instance of an object.");
	
		SetErrorCode(-2147467261);
	}

	public NullReferenceException(String message)
	{
		super(message);
	
		SetErrorCode(-2147467261);
	}

	public NullReferenceException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2147467261);
	}

	protected NullReferenceException(SerializationInfo info, StreamingContext context)
	{
		// Same as base class
		super(info,context);
	}

}
