/*
 * Exception whose default message is looked up under the Arg_SafeArrayRankMismatchException
 * resource key. Its non-serialization constructors each set the same fixed error code. The
 * serialization constructor sets no code itself and passes the base a memberwise clone of the
 * context.
 */
package system.Runtime.InteropServices;

public class SafeArrayRankMismatchException extends system.SystemException{

public SafeArrayRankMismatchException(){
	super(system.environment.GetResourceString("Arg_SafeArrayRankMismatchException"));
	super.SetErrorCode(-2146233032);
}

public SafeArrayRankMismatchException(String message){
	super(message);
	super.SetErrorCode(-2146233032);
}

public SafeArrayRankMismatchException(String message, system.exception inner){
	super(message,inner);
	super.SetErrorCode(-2146233032);
}

public SafeArrayRankMismatchException(system.Runtime.Serialization.SerializationInfo info, system.Runtime.Serialization.StreamingContext context){
	super(info,(system.Runtime.Serialization.StreamingContext)context.MemberwiseClone());
}


public static final String AN_iNET = "mscorlib";
}
