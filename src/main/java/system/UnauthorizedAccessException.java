/*
 * Exception for an operation refused for lack of access. Each message constructor stores the same
 * error code, -2147024891, through SetErrorCode, and the no-argument form supplies a default
 * message.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class UnauthorizedAccessException extends SystemException {
	public static final String AN_iNET = "mscorlib";
	public UnauthorizedAccessException() {
		super("Attempted to perform an unauthorized operation.");
		SetErrorCode(-2147024891);
	}

	public UnauthorizedAccessException(String message) {
		super(message);
		SetErrorCode(-2147024891);
	}

	public UnauthorizedAccessException(String message, exception inner) {
		super(message, inner);
		SetErrorCode(-2147024891);
	}

	/**
	 * Only the implicit super() runs here, so no message or error code is set.
	 */
	protected UnauthorizedAccessException(SerializationInfo info,
			StreamingContext context) {
	}

}
