/*
 * Exception for code verification failures. The parameterless form reads its message from the
 * resource "Arg_VerificationException"; the other forms pass a message, an inner exception or
 * serialized data straight to SystemException.
 */
package system.Security;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.environment;
import system.exception;

public class VerificationException extends SystemException {
	public static final String AN_iNET="mscorlib";

	
	public VerificationException(){
		super(environment.GetResourceString("Arg_VerificationException"));
	}
	
	public VerificationException(final String message){
		super(message);
	}
	
	protected VerificationException(final SerializationInfo info,final StreamingContext streamingContext){
		super(info,streamingContext);
		
	}
	
	public VerificationException(final String message, final exception innerException){
		super(message,innerException);
	}

}
