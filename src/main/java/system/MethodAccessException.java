/*
 * Defines the exception for a failed method access: the three public constructors hand a default
 * or given message and optional inner exception to SystemException, then each sets one fixed error
 * code, while the serialization constructor only forwards its arguments.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class MethodAccessException extends SystemException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public MethodAccessException()
	{
		super("Attempt to access the method failed.");
	
		SetErrorCode(-2146233072);
	}

	public MethodAccessException(String message)
	{
		super(message);
	
		SetErrorCode(-2146233072);
	}

	public MethodAccessException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2146233072);
	}

	protected MethodAccessException(SerializationInfo info, StreamingContext context)
	{
		// Same as base class
		super(info,context);
	}
}
