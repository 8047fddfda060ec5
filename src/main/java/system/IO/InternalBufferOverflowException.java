/*
 * An exception whose three constructors differ only in message and inner exception, each setting
 * the same fixed error code.
 */
package system.IO;

import system.SystemException;
import system.exception;

public class InternalBufferOverflowException extends SystemException 
{
	public static final String AN_iNET="system";

	public InternalBufferOverflowException()
	{
		// This is the message used when none is given.
		super("System error.");
		SetErrorCode(-2146232800);
	}
	
	public InternalBufferOverflowException(String message)
	{
		super(message);
		SetErrorCode(-2146232800);
	}

	public InternalBufferOverflowException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2146232800);
	}
}
