/*
 * Exception for an executable or library image whose format is invalid, optionally carrying the
 * file name and a fusion log. Every public constructor stores the same numeric error code through
 * SetErrorCode; the serialization constructor leaves that to the base class. get_Message lazily
 * builds a default text from FileName when no message was given. ToString joins type name,
 * message, file name, inner exception, stack trace and fusion log.
 */
package system;

import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class BadImageFormatException extends SystemException {

	public static final String AN_iNET = "mscorlib";
	public String FileName = null;
	/**
	 * No constructor sets this; while it stays null, ToString leaves out the fusion log section.
	 */
	public String FusionLog = null;

	public String get_FileName() {
		return FileName;
	}
	
	public String get_FusionLog() {
		return FusionLog;
	}
	
	@Override
	public String get_Message() {
		// The default is cached in message on first call, so a later change to FileName does not
		// change the text.
		if (message == null) {
			if (FileName == null)
				message = "Format of the executable (.exe) or library (.dll) is invalid.";
			else
				message = "The format of the file '" + FileName + "' is invalid.";
		}
		return message;
	}
	
	public BadImageFormatException (){
		super ("Format of the executable (.exe) or library (.dll) is invalid.");
		    SetErrorCode (-2147024885);
	}
	
	public BadImageFormatException (String message){
		super (message);
		SetErrorCode (-2147024885);
	}
	  
	public BadImageFormatException(String message, exception inner){
		super (message, inner);
	    SetErrorCode (-2147024885);
	}

	public BadImageFormatException(String message,String filename, exception inner){
		super (message, inner);
		    FileName = filename;
		    SetErrorCode (-2147024885);
	}
	
	public BadImageFormatException(String message,String filename){
		super (message);
		    FileName = filename;
		    SetErrorCode (-2147024885);
	}
	
	protected BadImageFormatException(SerializationInfo info, StreamingContext context){
		super (info, context);
	}
	
	public void GetObjectData(SerializationInfo info, StreamingContext context){
		    if (info == null) 
		      throw new ArgumentNullException ("info", "Value cannot be null.");
	}
	
	public String ToString(){
		String st = environment.get_NewLine ();
		    // Starts with the Java class name, for example "system.BadImageFormatException: "
		    // followed by the message.
		    String msg = getClass ().getName ().concat (": ").concat(get_Message());
		
		    // The file name line is added only when a name is set and not empty.
		    if (FileName != null  && !FileName.isEmpty ()) {
		        msg = msg.concat(st).concat(String.valueOf (String.valueOf(new StringBuffer ("File name: \"").append(FileName).append("\""))));
		    }

		    exception inner = get_InnerException ();
		    if (inner != null) {
		        // The inner exception's text stays on the same line, after an arrow.
		        msg = msg.concat(" ---> ").concat(inner.ToString());
		    }

		    String stack_trace = get_StackTrace();
		    if (stack_trace != null) {
		        msg = msg.concat(st).concat(stack_trace);
		    }

		    String fl = get_FusionLog ();

		    if (fl == null)
		        return msg;

		    if (msg == null)
		        msg = " ";
		    // The log comes after a blank line and a header line.
		    msg = msg.concat(st).concat(st).concat("Fusion log follows: ").concat(st).concat(fl);

		    return msg;
	}
}
