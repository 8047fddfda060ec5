/*
 * Exception for stack overflow conditions. Each constructor hands its message to SystemException
 * and then overwrites the error code set there with this type's own fixed value.
 */
package system;

public class StackOverflowException extends SystemException {
    public final static String AN_iNET="mscorlib";

    public StackOverflowException() {
        super("Operation caused a stack overflow.");
        SetErrorCode(-2147023895);
    }
    
    
    public StackOverflowException(String message) {
        super(message);
        SetErrorCode(-2147023895);
    }
    
    public StackOverflowException(String message, exception innerException) {
        super(message, innerException);
        SetErrorCode(-2147023895);
    }


}
