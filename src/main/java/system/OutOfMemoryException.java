/*
 * Exception for exhausted memory in which each public constructor sets the same error code, while
 * the serialization constructor takes its state from info and context.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class OutOfMemoryException extends SystemException{
	static final public  String AN_iNET="mscorlib";
	public OutOfMemoryException()
	{
		super("Insufficient memory to continue the execution of the program.");
		SetErrorCode(-2147024882);
	}

	public OutOfMemoryException(String str)
	{
		super(str);
		SetErrorCode(-2147024882);
	}

	public OutOfMemoryException(String message,exception inner)
	{
		super(message,inner);
		SetErrorCode(-2147024882);
	}
	protected OutOfMemoryException(SerializationInfo info,StreamingContext context)
	{
		super(info,context);
	}
}
