/*
 * Base exception for data errors. The default and message constructors set the HResult shown; the
 * serialization and inner-exception constructors leave it to the base class.
 */
package system.Data;

import system.SystemException;
import system.exception;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * Base of the errors raised by the data classes.
 */
public class DataException extends SystemException
{
	public static final String AN_iNET = "system.data";

	public DataException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
	}

	public DataException()
	{
		// Used when no message is given.
		super("Data Exception.");
		this.set_HResult(-2146232032);
	}

	public DataException(String s)
	{
		super(s);
		this.set_HResult(-2146232032);
	}

	public DataException(String s, exception innerException)
	{
		super(s, innerException);
	}
}
