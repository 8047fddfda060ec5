/*
 * Signals an I/O failure; each constructor hands its message, its inner exception or its
 * serialized state to SystemException.
 */
package system.IO;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.SystemException;
import system.exception;

public class iOException extends SystemException
{
		public final static String AN_iNET = "mscorlib";
	
	
	public iOException()
	{
		super("I/O error occurred.");
		// The message and inner-exception constructors set this same code; only the hresult
		// overload sets a different one.
		this.SetErrorCode(-2146232800);
	}

	public iOException(String message)
	{
		super(message);
		this.SetErrorCode(-2146232800);
	}

	public iOException(String message, system.exception inner)
	{
		super(message, inner);
		this.SetErrorCode(-2146232800);
	}

	public iOException(String message, int hresult)
	{
		super(message);
		this.SetErrorCode(hresult);
	}

	protected iOException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
	}
}
