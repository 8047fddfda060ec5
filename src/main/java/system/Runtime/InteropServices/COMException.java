/*
 * Exception for external-component errors that gives each instance an error code. The code is a
 * fixed default unless the caller passes one, and the serialization constructor sets none.
 * ToString builds its report from the type name, the HResult in hex, the message, the inner
 * exception and the stack trace.
 */
package system.Runtime.InteropServices;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.environment;
import system.exception;

public class COMException extends ExternalException
{
        public static final String AN_iNET = "mscorlib";
	public COMException()
	{
		super("COM component has thrown an exception.");
		SetErrorCode(-2147467259);
		return;
	}

	public COMException(String message)
	{
		super(message);
		SetErrorCode(-2147467259);
		return;
	}

	public COMException(String message, exception inner)
	{
		super(message, inner);
		SetErrorCode(-2147467259);
		return;
	}

	public COMException(String message, int errorCode)
	{
		super(message);
		SetErrorCode(errorCode);
		return;
	}

	public COMException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
		return;
	}

	public String ToString()
	{
		String mess = "";
		String s = "";
		String t = "";
		exception e = null;
		int i = 0;
		mess = getMessage();
		t = GetType().toString();
		i = get_HResult();
		// %08X writes the int as eight upper-case hex digits, with negatives in two's complement;
		// an HResult of 255 gives "T (0x000000FF)".
		s = (new StringBuffer(String.valueOf(String.valueOf(t)))).append(" (0x").append(String.format("%08X", i)).append(")").toString();
		// A null or empty message adds no ": " part.
		if (mess != null && mess.length() > 0)
			s = (new StringBuffer(String.valueOf(String.valueOf(s)))).append(": ").append(mess).toString();
		e = get_InnerException();
		// Inner exceptions are printed through their own ToString, so nested causes follow one
		// another after " ---> ".
		if (e != null)
			s = (new StringBuffer(String.valueOf(String.valueOf(s)))).append(" ---> ").append(e.ToString()).toString();
		if (get_StackTrace() != null)
			s = (new StringBuffer(String.valueOf(String.valueOf(s)))).append(environment.get_NewLine()).append(get_StackTrace()).toString();
		return s;
	}

}
