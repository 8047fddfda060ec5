/*
 * Exception for an array with the wrong number of dimensions. Message constructors pass a default
 * or given text, plus any inner exception, to SystemException and set an error code; the
 * serialization constructor only defers to the base.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class RankException extends SystemException {
	public static final String AN_iNET = "mscorlib";
	
	public RankException() {
		super("Attempted to operate on an array with the incorrect number of dimensions.");
		SetErrorCode(-2146233065);
	}
	public RankException(String message) {
		super(message);
		SetErrorCode(-2146233065);
	}
	public RankException(String message, exception inner) {
		super(message, inner);
		SetErrorCode(-2146233065);
	}

	protected RankException(SerializationInfo info, StreamingContext context) {
		super(info, context);
	}
}
