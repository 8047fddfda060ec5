/*
 * FormatException subtype for a malformed custom attribute. The no-argument constructor takes its
 * message from environment.GetResourceString. Every public constructor sets the same error code,
 * while the serialization constructor only passes info and context to the base class.
 */
package system.Reflection;

import system.FormatException;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.environment;
import system.exception;

public class CustomAttributeFormatException
	extends FormatException
{
	public static final String AN_iNET="mscorlib";

	public CustomAttributeFormatException(){
		super(environment.GetResourceString("Binary format of the specified custom attribute was invalid."));
		SetErrorCode(-2146232827);
	}
	public CustomAttributeFormatException(String message){
		super(message);
		SetErrorCode(-2146232827);
	}
	protected CustomAttributeFormatException(SerializationInfo info, StreamingContext context){
		super(info,context);
	}
	public CustomAttributeFormatException(String message,exception inner){
		super(message,inner);
		SetErrorCode(-2146232827);
	}
}
