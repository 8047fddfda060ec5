/*
 * Exception for cryptographic failures; each constructor except the int and serialization ones
 * sets the error code -2146233296, while the int form stores the caller's code and the
 * serialization form leaves the code to the base class.
 */
package system.Security.Cryptography;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;
import system.string;

public class CryptographicException extends SystemException
{

	public CryptographicException()
	{
		super("Error occurred during a cryptographic operation.");
		this.SetErrorCode(-2146233296);
	}

	public CryptographicException(String message)
	{
		super(message);
		this.SetErrorCode(-2146233296);
	}

	/**
	 * The message is built with string.Format, putting insert into _format.
	 */
	public CryptographicException(String _format,String insert)
	{
		super(string.Format(_format,insert));
		this.SetErrorCode(-2146233296);
	}

	public CryptographicException(String message,exception _inner)
	{
		super(message,_inner);
		this.SetErrorCode(-2146233296);
	}
	public static final String AN_iNET="mscorlib";

	public CryptographicException(int hr)
	{
		super();
		this.SetErrorCode(hr);
	}

	

	public CryptographicException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
	}

}
