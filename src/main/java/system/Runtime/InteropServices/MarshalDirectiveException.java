/*
 * Exception for an invalid marshaling directive. The three message-bearing constructors set one
 * shared error code, and the no-argument one reads its message from the
 * "Arg_MarshalDirectiveException" resource.
 */
package system.Runtime.InteropServices;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.environment;
import system.exception;

public class MarshalDirectiveException extends SystemException {
    public static final String AN_iNET = "mscorlib";
	public MarshalDirectiveException() {
        super(environment.GetResourceString("Arg_MarshalDirectiveException"));
        // The same constant appears in each message constructor, so all of them report one error
        // code.
        super.SetErrorCode(-2146233035);
    }

    public MarshalDirectiveException(String message) {
        super(message);
        super.SetErrorCode(-2146233035);
    }

    public MarshalDirectiveException(String message, exception inner) {
        super(message, inner);
        super.SetErrorCode(-2146233035);
    }

    public MarshalDirectiveException(SerializationInfo info, StreamingContext context) {
        // Sets no error code, and passes context through MemberwiseClone before handing it to the
        // base.
        super(info, (StreamingContext) context.MemberwiseClone());
    }
}
