/*
 * HttpException that also records the source file name and the line where parsing failed, exposed
 * through get_FileName and get_Line. The full constructor passes the message and inner exception
 * to HttpException and stores the location. The no-argument constructor leaves the file name null
 * and the line at 0.
 */
package system.Web;

import system.exception;

public class HttpParseException extends HttpException {
	
	public String myFileName;
	
	public int myLine;
	
	public HttpParseException() {
		
	}
	
	public static final String AN_iNET = "system.web";
	
	public String get_FileName() {
        return myFileName;
    }
	
	public int get_Line() {
        return myLine;
    }
	
	public String toString() {
		return "system.Web.HttpParseException";
	}
    
	public HttpParseException(String message, exception innerException, String fileName, int line) {
		super(message, innerException);
		String messageText = "";
        myFileName = fileName;
        myLine = line;
        if (innerException != null) {
            messageText = innerException.get_Message();
        } else {
            messageText = message;
        }
    }
}
