/*
 * Exception for operations unavailable on the current platform. Message constructors pass a
 * default or given text, plus any inner exception, to the base and set an error code; the
 * serialization constructor only defers to the base.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class PlatformNotSupportedException extends NotSupportedException {
public static final String AN_iNET = "mscorlib";
	
	public PlatformNotSupportedException() {
		super("Operation is not supported on this platform.");
		SetErrorCode(-2146233065);
	}

	public PlatformNotSupportedException(String message) {
		super(message);
		SetErrorCode(-2146233065);
	}

	public PlatformNotSupportedException(String message, exception inner) {
		super(message, inner);
		SetErrorCode(-2146233065);
	}

	protected PlatformNotSupportedException(SerializationInfo info, StreamingContext context) {
		super(info, context);
	}
}
