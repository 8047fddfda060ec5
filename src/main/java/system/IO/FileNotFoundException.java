/*
 * Represents a file that could not be found, carrying an optional file name and fusion log on top
 * of the base iOException state. Most public constructors set error code 0x80070002; the private
 * constructor takes its code as an argument. The serialization constructor and GetObjectData read
 * and write the file name and fusion log under matching keys. get_Message and ToString both call
 * SetMessageField, which keeps a base message when one exists and otherwise builds the text from
 * the file name and HResult.
 */
package system.IO;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.exception;

public class FileNotFoundException extends iOException
{
	// Call this constructor if you have no idea what file we were looking for
	public  FileNotFoundException()
	{
		super("Unable to find the specified file.");
		SetErrorCode(0x80070002);
	}

	public  FileNotFoundException(String message)
	{
		super(message);
		SetErrorCode(0x80070002);

	}

	public  FileNotFoundException(String message, String fileName)
	{
		super(message);
		SetErrorCode(0x80070002);
		_fileName = fileName;
	}

	protected  FileNotFoundException(SerializationInfo info, StreamingContext context)
	{
		super(info, context);
		// These keys must match the ones GetObjectData writes, or a round trip loses the file name
		// and log.
		_fileName = info.GetString("FileNotFound_FileName");
		_fusionLog = info.GetString("FileNotFound_FusionLog");
	}

	public  FileNotFoundException(String message, exception inner)
	{
		super(message, inner);

		SetErrorCode(0x80070002);
		this.inner = inner;
	}

	public  FileNotFoundException(String message, String fileName, exception innerException)
	{
		// The delegated constructor already sets the code and inner exception before the file name
		// is stored here.
		this(message, innerException);
		SetErrorCode(0x80070002);
		_fileName = fileName;
		inner = innerException;
	}

	private FileNotFoundException(String fileName, String fusionLog, int hResult)
	{
		// The cast picks the String overload of the base constructor for the null argument.
		super((String)null);
		SetErrorCode(hResult);
		_fileName = fileName;
		_fusionLog = fusionLog;
		SetMessageField();
	}

	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
		super.GetObjectData(info, context);
		info.AddValue("FileNotFound_FileName", _fileName, Type.GetType("System.String," + AN_iNET, null));
		info.AddValue("FileNotFound_FusionLog", _fusionLog, Type.GetType("System.String," + AN_iNET, null));
	}

	public String ToString()
	{
		String s = "";


		s = s.concat(this.getClass().getName());


		SetMessageField(); // needs to be called after initialisation of class members.



		String s_local;
		s_local = this.get_Message();

		if (s_local != null) {
			s = s + (": " + s_local);
		}
		// The file name goes on its own CRLF-separated line, and only when it is neither null nor
		// empty.
		if ((_fileName != null) && (!_fileName.equals(""))) {
			s = s.concat("\r").concat("\n").concat("File name: \"").concat(_fileName).concat("\"");
		}

		if (inner != null)
		{
			s = s.concat(" ---> ").concat(inner.ToString());
		}

		return s;
	}


	public String get_FileName()
	{
		return _fileName;
	}

	public String get_FusionLog()
	{
		return _fusionLog;
	}

	// Builds the message from the base message, the file name and the HResult.
	private void SetMessageField()
	{

		String s_local = "";
		String fn_local = "";

		// A base message takes priority over the built text.
		if (super.message != null) {
			this.message = super.message;
			return;
		}
		if ((null == _fileName) && (super.get_HResult() == 0x80131500))
		{
			this.message = "Unable to find the specified file.";
		}
		else if (this.get_HResult() == 0x80070002)
		{
			if (_fileName == null) {
				fn_local = "(null)";
			}
			else {
				fn_local = _fileName;
			}
			s_local = s_local.concat("File or assembly name ") ;
			s_local = s_local.concat(fn_local);
			s_local = s_local.concat(", or one of its dependencies, was not found.");
			this.message = s_local;


		}
		else
		{
			// Other codes quote a missing name, giving "Unable to load file '(null)'."
			if (_fileName == null) {
				fn_local = "'(null)'";
			}
			else {
				fn_local = _fileName;
			}

			s_local = s_local.concat("Unable to load file ") ;
			s_local = s_local.concat(fn_local);
			s_local = s_local.concat(".");
			this.message = s_local;

		}
	}

	public String get_Message()
	{
		SetMessageField();

		return this.message;
	}

	public String _fileName = null;
	public String message = null;
	public String _fusionLog = null;
	public exception inner = null;

	public static final String AN_iNET = "mscorlib";

}
