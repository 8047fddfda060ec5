/*
 * Exception raised by synchronization code; every constructor hands its arguments to
 * SystemException and then sets the same error code, so the code is present whichever constructor,
 * including the deserializing one, is used. The no-argument form supplies a fixed default message.
 */
package system.Threading;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class SynchronizationLockException extends SystemException
{

	public SynchronizationLockException()
	{
		super("Object synchronization method was called from an unsynchronized block of code.");
		SetErrorCode(0x80131501);
	}

	public SynchronizationLockException(String message)
	{
		super(message);
		SetErrorCode(0x80131501);
	}

	public SynchronizationLockException(String message, exception inner)
	{
		super(message, inner);
		SetErrorCode(0x80131501);
	}

	protected SynchronizationLockException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
		SetErrorCode(0x80131501);
	}
	
	public static final String AN_iNET = "mscorlib";

}
