/*
 * Every public constructor sets the same error code right after passing the message on; the
 * serialization constructor leaves the code to the base constructor.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ApplicationException extends exception {
    public final static String AN_iNET = "mscorlib";

    /**
     * The no-argument form supplies a fixed default message.
     */
    public ApplicationException() {
        super("Error in the application.");
        SetErrorCode(-2146232832);
    }

    public ApplicationException(String message) {
        super(message);
        SetErrorCode(-2146232832);
    }

    public ApplicationException(String message, exception innerException) {
        super(message, innerException);
        SetErrorCode(-2146232832);
    }

    protected ApplicationException(SerializationInfo info, StreamingContext context) {
        super(info, context);
    }
}
