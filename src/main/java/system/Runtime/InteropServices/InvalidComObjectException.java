/*
 * Exception for an invalid COM object. Each message-taking constructor sets the same error code
 * after the base call, and the no-argument constructor takes its message from the
 * "Arg_InvalidComObjectException" resource.
 */
package system.Runtime.InteropServices;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.environment;
import system.exception;

public class InvalidComObjectException extends SystemException {
	 public static final String AN_iNET = "mscorlib";
	public InvalidComObjectException() {
        super(environment.GetResourceString("Arg_InvalidComObjectException"));
        // The code has to be set after super because the base constructor must run first.
        super.SetErrorCode(-2146233049 );
    }

    public InvalidComObjectException(String message) {
        super(message);
        super.SetErrorCode(-2146233049);
    }

    public InvalidComObjectException(String message, exception inner) {
        super(message, inner);
        super.SetErrorCode(-2146233049);
    }

    public InvalidComObjectException(SerializationInfo info, StreamingContext context) {
        // The serialization constructor passes context through MemberwiseClone and sets no error
        // code itself.
        super(info, (StreamingContext) context.MemberwiseClone());
    }
}
