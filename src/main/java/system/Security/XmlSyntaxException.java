/*
 * Exception for malformed XML. The line-number forms format a resource string with the number as
 * the first argument and, for XMLSyntax_SyntaxErrorEx, the message as the second. The other forms
 * pass their arguments straight to SystemException.
 */
package system.Security;

import system.Int32;
import system.SystemException;
import system.environment;
import system.exception;
import system.string;

public class XmlSyntaxException extends SystemException {
	public static final String AN_iNET="mscorlib";
	
	public XmlSyntaxException(){
		super();
	}
	
	public XmlSyntaxException(final int lineNumber, final String message){
		super(string.Format(environment.GetResourceString("XMLSyntax_SyntaxErrorEx"), new String[] { Int32.ToString(lineNumber), message }));
	}

	
	public XmlSyntaxException(final int lineNumber){
		super(string.Format(environment.GetResourceString("XMLSyntax_SyntaxError"), new String[] { Int32.ToString(lineNumber) }));
		
	}
	
	public XmlSyntaxException(final String message){
		super(message);
	}
	
	public XmlSyntaxException(final String message,final exception inner){
		super(message,inner);
	}
}
