/*
 * Subclass of CryptographicException whose public constructors call SetErrorCode after the parent
 * constructor, so -2146233295 replaces the parent's code; the protected serialization constructor
 * leaves the code to the parent.
 */
package system.Security.Cryptography;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.exception;
import system.string;

public class CryptographicUnexpectedOperationException extends CryptographicException
{
	
	public static final String AN_iNET="mscorlib";
	protected CryptographicUnexpectedOperationException(SerializationInfo info,StreamingContext context) {
		super(info,context);
	}

	public CryptographicUnexpectedOperationException(String message,exception _inner) {
		super(message,_inner);
		this.SetErrorCode(-2146233295);
	}

	/**
	 * As in the parent, the message comes from string.Format(_format, insert).
	 */
	public CryptographicUnexpectedOperationException(String _format,String insert) {
		super(string.Format(_format,insert));
		this.SetErrorCode(-2146233295);
	}

	public CryptographicUnexpectedOperationException(String message) {
		super(message);
		this.SetErrorCode(-2146233295);
	}

	public CryptographicUnexpectedOperationException() {
		super();
		this.SetErrorCode(-2146233295);
	}
}
