package system.Reflection;

import system.ApplicationException;
import system.environment;
import system.exception;

/*
The exception that is thrown when the number of parameters
 for an invocation does not match the number expected.
 This class cannot be inherited.
*/
public final class TargetParameterCountException extends ApplicationException {
    public static final String AN_iNET = "mscorlib";
    // constructors
    public TargetParameterCountException() {
        // The default message text itself is used as the resource lookup key. Every constructor
        // sets the same error code.
        super(environment.GetResourceString("Number of parameters specified does not match the expected number."));
        this.SetErrorCode(0x8002000e);
    }
    public TargetParameterCountException(String message) {
        super(message);
        this.SetErrorCode(0x8002000e);
    }
    public TargetParameterCountException(String message, exception inner) {
        super(message, inner);
        this.SetErrorCode(0x8002000e);
    }
}
