/*
 * Base exception for external-component errors that sets an error code in each constructor except
 * the serialization one, and reads it back from the inherited HResult field.
 */
package system.Runtime.InteropServices;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class ExternalException extends SystemException
{
        public static final String AN_iNET = "mscorlib";

	public ExternalException()
	{
		super(" External component has thrown an exception.");
		SetErrorCode(-2147467259);
		return;
	}

	public ExternalException(String s)
	{
		super(s);
		SetErrorCode(-2147467259);
		return;
	}

	public ExternalException(String s, int errorCode)
	{
		super(s);
		SetErrorCode(errorCode);
		return;
	}

	public ExternalException(String s, exception inner)
	{
		super(s, inner);
		// With an inner exception the default code is -2146233087, not the -2147467259 that the
		// other default constructors set.
		SetErrorCode(-2146233087);
		return;
	}

	public ExternalException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
		return;
	}
	
	public int get_ErrorCode()
	{
		return HResult;
	}

}
