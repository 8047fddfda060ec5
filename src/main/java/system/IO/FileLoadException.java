/*
 * Exception for a file that could not be loaded, with an optional file name, fusion log and inner
 * exception. It keeps its own message field: constructors store the given text there, and
 * SetMessageField builds a default from the file name while that field is still null, as after the
 * serialization constructor. GetObjectData writes the same two keys the serialization constructor
 * reads back. ToString joins class name, message, file name and inner exception into one report.
 */
package system.IO;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.exception;

public class FileLoadException extends iOException 
{
	public static final String AN_iNET="mscorlib";
	public String message = null;
	
	public String get_FileName() { 
		return filename; 
	}
	public String get_FusionLog() { 
		return fusionlog; 
	}
	public String get_Message() { 
		SetMessageField();
		return message;
	}
	public String filename = null;
	public String fusionlog = null;
	public exception inner;
	private void SetMessageField() {
		String str = "";
		// Only a null message is replaced; e.g. filename "a.dll" gives "Unable to load file
		// 'a.dll'.", and a null filename shows as "(null)".
		if (message == null) {
			String fname = filename;
			if (filename == null)
				fname = "(null)";
			str += 	"Unable to load file " +
					"'" +
					fname + "'" + ".";
			message = str;			
		}
	}
	
	public FileLoadException() {
		SetErrorCode(1250849);
        message="Could not load the specified file.";
	}
	public FileLoadException(String message) {
        super(message);
        this.message=message;
		SetErrorCode(1250849);
	}
	protected FileLoadException(SerializationInfo info,StreamingContext context)
    {
        super(info, context);
        filename = info.GetString("FileLoad_FileName");
        fusionlog = info.GetString("FileLoad_FusionLog");
    }
    
	public FileLoadException(String message,exception inner) 
    {
        super(message, inner);
        this.message=message;
        this.inner=inner;
        SetErrorCode(1250849);
    }
    
	public FileLoadException(String message,String fileName)
	{
        super(message);
        SetErrorCode(1250849);
        this.message=message;
        filename=fileName;
	}
	
	public FileLoadException(String message, String fileName,exception inner) 
	{
		super(message, inner);
		SetErrorCode(1250849);
		this.message=message;
		filename=fileName;
        this.inner=inner;
	}

	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
		super.GetObjectData(info, context);
        info.AddValue("FileLoad_FileName",filename, Type.GetType("System.String,mscorlib",null));
        info.AddValue("FileLoad_FusionLog",fusionlog, Type.GetType("System.String,mscorlib",null));
	}

	public String ToString()
	{
		String str="";
		str+=getClass().getName();
		SetMessageField();
		String mes=get_Message();
		// An empty message is left out together with its ": " separator.
		if (!mes.equals(""))
			str+=": "+mes;
        // The inner exception follows " ---> ", preceded by a "File name" line when filename is
        // set; with no inner exception, only the file name line is added.
        if (inner!=null)
        {
            if (filename==null)
            {
            str+=" ---> ";
            str+=inner.ToString();
            }else
            {
            str+="\r\n"+"File name: \"" + filename + "\"" + " ---> ";
            str+=inner.ToString();
            }
        }else
        if (filename!=null)
            str+="\r\n"+"File name: \"" + filename + "\"";
		
		return str;
	}
}
