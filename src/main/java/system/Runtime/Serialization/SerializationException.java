/*
 * Every public constructor passes its message to SystemException and then sets the same fixed
 * error code. The protected constructor rebuilds an exception from a SerializationInfo and
 * StreamingContext, and sets no error code itself.
 */
package system.Runtime.Serialization;

import system.SystemException;
import system.exception;

public class SerializationException extends SystemException {
    public static final String AN_iNET = "mscorlib";

    /**
     * With no message given, the fixed text "Serialization error." is used.
     */
    public SerializationException() {
        super("Serialization error.");
        SetErrorCode(-2146233076);
    }

    public SerializationException(String message) {
        super(message);
        SetErrorCode(-2146233076);
    }

    public SerializationException(String message, exception innerException) {
        super(message, innerException);
        SetErrorCode(-2146233076);
    }

    protected SerializationException(SerializationInfo info, StreamingContext context) {
        super(info, context);
    }
}
