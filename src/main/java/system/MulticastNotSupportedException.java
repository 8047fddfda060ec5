/*
 * Defines the exception for adding several callbacks to a delegate without multicast support; each
 * constructor supplies a message, optionally with an inner exception, and sets one fixed error
 * code.
 */
package system;

public class MulticastNotSupportedException extends SystemException
{	/* metadata */
	public static final String AN_iNET = "mscorlib";

	/* constructors */
	public MulticastNotSupportedException()
	{
		super("Attempted to add multiple callbacks to a delegate that does not support multicast.");
	
		SetErrorCode(-2146233068);
	}

	public MulticastNotSupportedException(String message)
	{
		super(message);
	
		SetErrorCode(-2146233068);
	}

	public MulticastNotSupportedException(String message, exception inner)
	{
		super(message,inner);
		SetErrorCode(-2146233068);
	}
}
