/*
 * Exception that carries a native error code alongside its message. Constructors without a message
 * take one from GetErrorMessage. The code round-trips through serialization under the key
 * NativeErrorCode: GetObjectData writes it and the SerializationInfo constructor reads it back.
 */
package system.ComponentModel;

import system.ArgumentNullException;
import system.Convert;
import system.Runtime.InteropServices.ExternalException;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/*
	The exception thrown for a Win32 error code.
*/

public class Win32Exception extends ExternalException implements ISerializable 
{
	public static final String AN_iNET = "system";
	public int nativeErrorCode;

	public Win32Exception() 
    {
		// The default code is 126, for which GetErrorMessage returns a fixed message instead of
		// the unknown-error text.
		this(126, GetErrorMessage(126));
	}

	public Win32Exception(int error)
    {
		this(error, GetErrorMessage(error));
	}

	public Win32Exception(int error, String message) 
    {
		super(message);

		nativeErrorCode = error;
	}

	public Win32Exception(SerializationInfo info, StreamingContext context) 
    {
		super(info, context);

		// The base constructor receives info before this null check runs.
		if (info == null) 
        {
			throw new ArgumentNullException("info");
		}
		nativeErrorCode = info.GetInt32("NativeErrorCode");
	}

	public int get_NativeErrorCode()
	{
		return nativeErrorCode;
	}

	public static String GetErrorMessage(int error) 
	{
		String result = "";
		int length = 0;
		char chr = '\0';

		result = "";

		system.Text.StringBuilder s = new system.Text.StringBuilder(256);

		// Trim trailing whitespace and periods
		length = s.get_Length();
		// Drops trailing characters at or below code 32 and trailing periods, so text ending in ".
		// " loses both.
		while (length > 0) {
			chr = s.get_Chars(length - 1);
			if (chr > 32 && chr != '.') break;
			length--;
		}
		result = s.ToString(0, length);

		// When no text remains, the code is shown in hex; error 255 gives Unknown error (0xff).
		if (result.length()==0) {
			// The message wasn't found
			result = "Unknown error (0x" + Convert.ToString(error,16) + ")";

			if (error == 126) {
				return "The specified module could not be found";
			}
			return result;
		}
		return result;
	}

	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
		if (info == null) 
        {
			throw new ArgumentNullException("info");
		}

		// The code is added before the base class writes its own data.
		info.AddValue("NativeErrorCode", nativeErrorCode);

		super.GetObjectData(info, context);
	}
}
