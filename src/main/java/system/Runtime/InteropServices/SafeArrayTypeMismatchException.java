/*
 * Exception whose default message is looked up under the Arg_SafeArrayTypeMismatchException
 * resource key. Its non-serialization constructors each set the same fixed error code. The
 * serialization constructor sets no code itself and passes the base a memberwise clone of the
 * context.
 */
package system.Runtime.InteropServices;

public class SafeArrayTypeMismatchException extends system.SystemException{

public SafeArrayTypeMismatchException(){
	super(system.environment.GetResourceString("Arg_SafeArrayTypeMismatchException"));
	super.SetErrorCode(-2146233037);
}

public SafeArrayTypeMismatchException(String message){
	super(message);
	super.SetErrorCode(-2146233037);
}

public SafeArrayTypeMismatchException(String message, system.exception inner){
	super(message,inner);
	super.SetErrorCode(-2146233037);
}

public SafeArrayTypeMismatchException(system.Runtime.Serialization.SerializationInfo info, system.Runtime.Serialization.StreamingContext context){
	super(info,(system.Runtime.Serialization.StreamingContext)context.MemberwiseClone());
}


public static final String AN_iNET = "mscorlib";
}
