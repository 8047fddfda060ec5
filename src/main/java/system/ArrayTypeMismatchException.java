/*
 * Exception for storing an element of the wrong type into an array; each public constructor passes
 * its message, and any inner exception, to SystemException and sets the same fixed error code,
 * while the protected one rebuilds from serialization info.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ArrayTypeMismatchException extends SystemException {

	public final static String AN_iNET = "mscorlib";

	public ArrayTypeMismatchException()
	{
		super("Attempted to store an element of the incorrect type into the array.");
		SetErrorCode(-2146233085);
	}

	public ArrayTypeMismatchException(String message)
	{
		super(message);
		SetErrorCode(-2146233085);
	}

	public ArrayTypeMismatchException(String message, exception inner)
	{
		super(message, inner);
		SetErrorCode(-2146233085);
	}

	protected ArrayTypeMismatchException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
	}
}
