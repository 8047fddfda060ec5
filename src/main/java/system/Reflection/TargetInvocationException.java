package system.Reflection;

import system.ApplicationException;
import system.environment;
import system.exception;

/*
The exception that is thrown by methods invoked through reflection.
 This class cannot be inherited.
*/
public final class TargetInvocationException extends ApplicationException {
    public static final String AN_iNET = "mscorlib";
    // constructors
    public TargetInvocationException() {
        super();
        this.SetErrorCode(0x80131604);
    }
    public TargetInvocationException(exception inner) {
        // The default message text itself is used as the resource lookup key. Every constructor
        // sets the same error code.
        super(environment.GetResourceString("Exception has been thrown by the target of an invocation."), inner);
        this.SetErrorCode(0x80131604);
    }
    public TargetInvocationException(String message, exception inner) {
        super(message, inner);
        this.SetErrorCode(0x80131604);
    }
}
