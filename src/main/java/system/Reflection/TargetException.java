/*
 * Exception for an invalid invocation target. Every public constructor sets one fixed error code.
 * The serialization constructor only passes info and context to the base class and sets no code
 * itself.
 */
package system.Reflection;

import system.ApplicationException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.exception;

/*
The exception that is thrown when an attempt is made
 to invoke an invalid target.
*/
public class TargetException extends ApplicationException {
    public static final String AN_iNET = "mscorlib";
    // constructors
    public TargetException() {
        super();
        this.SetErrorCode(0x80131603);
    }

    public TargetException(String message) {
        super(message);
        this.SetErrorCode(0x80131603);
    }

    /**
     * Unlike the other constructors, this one does not call SetErrorCode.
     */
    protected TargetException(SerializationInfo info, StreamingContext context) {
        super(info, context);
    }

    public TargetException(String message, exception inner) {
        super(message, inner);
        this.SetErrorCode(0x80131603);
    }
}
