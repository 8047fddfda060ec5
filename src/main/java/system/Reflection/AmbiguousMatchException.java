/*
 * Defines a final SystemException for ambiguous reflection matches. Each public constructor stamps
 * the same error code through SetErrorCode. The serialization constructor only restores state from
 * SerializationInfo.
 */
package system.Reflection;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public final class AmbiguousMatchException extends SystemException
{
	public static final String AN_iNET="mscorlib";
	public AmbiguousMatchException()
	{
		super("Ambiguous match found.");
		SetErrorCode(0x80131925);
    }
	public AmbiguousMatchException(String message) {
		super(message);
		 SetErrorCode(0x80131925);
	}

	public AmbiguousMatchException(String message, exception inner) {
		super(message, inner);
		SetErrorCode(0x80131925);
	}
	
	protected AmbiguousMatchException(SerializationInfo info, StreamingContext context) {
		super(info, context);
	}
}
