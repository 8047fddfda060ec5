/*
 * Exception whose default and message-taking constructors set the same fixed error code. The
 * deserializing constructor sets no code itself and passes the base a memberwise clone of the
 * streaming context.
 */
package system.Runtime.InteropServices;

import system.exception;

public class SEHException extends ExternalException{

public SEHException(){
	super.SetErrorCode(-2147467259);
}

public SEHException(String message){
	super(message);
	super.SetErrorCode(-2147467259);
}

public SEHException(String message, exception inner){
	super(message,inner);
	super.SetErrorCode(-2147467259);
}

public SEHException(system.Runtime.Serialization.SerializationInfo info, system.Runtime.Serialization.StreamingContext context){
	super(info,(system.Runtime.Serialization.StreamingContext)context.MemberwiseClone());
}

public boolean CanResume(){
return false;
}


public static final String AN_iNET = "mscorlib";
}
