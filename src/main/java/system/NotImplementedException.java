/*
 * Defines the exception for a method or operation that has no implementation; the public
 * constructors set a default or given message, optionally with an inner exception, plus one fixed
 * error code, and the serialization constructor only forwards.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class NotImplementedException extends SystemException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public NotImplementedException()
	{
		super("The method or operation is not implemented.");
	
		SetErrorCode(-2147467263);
	}

	public NotImplementedException(String message)
	{
		super(message);
	
		SetErrorCode(-2147467263);
	}

	public NotImplementedException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2147467263);
	}

	protected NotImplementedException(SerializationInfo info, StreamingContext context)
	{
		// Same as base class
		super(info,context);
	}
}
