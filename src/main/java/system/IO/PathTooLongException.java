/*
 * Defines the path-too-long I/O exception. Each constructor except the serialization one passes a
 * message to iOException and then stamps the same fixed error code on it.
 */
package system.IO;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.exception;

public class PathTooLongException extends iOException
{
	public static final String AN_iNET = "mscorlib";

	public PathTooLongException(String message)
	{
		super(message);
		SetErrorCode(-2147024690);
	}

	public PathTooLongException(String message, exception innerException)
	{
		super(message, innerException);
		SetErrorCode(-2147024690);
	}

	/**
	 * Rebuilds the exception from serialized state and sets no error code itself.
	 */
	protected PathTooLongException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
	}

	public PathTooLongException()
	{
		super(
			"The specified path, file name, or both are too long.  After full "+
			"qualification, each must be less than 260 characters.");
		SetErrorCode(-2147024690);
	}
}
