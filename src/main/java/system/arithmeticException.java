package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * <p>The exception that is thrown when a error occurs in an Arithmetic, casting or conversion
 *  operation.</p>
 */

public class arithmeticException extends SystemException {

public static final String AN_iNET = "mscorlib";
	

/**
 * <p>Initializes a new instance of the ArithmeticException class.</p>
 */

public  arithmeticException() {
	super ("Overflow or underflow in the arithmetic operation.");
	// All three public constructors set the same error code; change them together.
	this.SetErrorCode (-2147024362);
}




/**
 * <p>Initializes a new instance of the ArithmeticException class with a specified error message.</p>
 * @param message The error message that explains the reason for the exception.
 */

public  arithmeticException(String message) {
	super (message);
	this.SetErrorCode (-2147024362);
}




/**
 * <p>Initializes a new instance of the ArithmeticException class with a specified error 
 *  message and a reference to the inner exception that is the cause of this exception.</p>
 * @param message The error message that explains the reason for the exception.
 * @param inner The exception that is the cause of the current exception, or a null reference if no
 *  inner exception is specified.
 */

public  arithmeticException(String message, exception inner) {
	super (message, inner);
	this.SetErrorCode (-2147024362);
}




/**
 * Unlike the public constructors, this one does not call SetErrorCode.
 */
protected  arithmeticException(SerializationInfo info, StreamingContext context) {
	super (info, context);
}




} //end of class
