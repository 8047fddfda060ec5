/*
 * Exception for socket failures, extending Win32Exception and keeping its own ErrorCode field,
 * which starts at 126.
 */
package system.Net.Sockets;

import system.ComponentModel.Win32Exception;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * Summary:
 *     The exception thrown when a socket error occurs.
 */
public class socketException extends Win32Exception
{
    public static final String AN_iNET = "system";
    public int ErrorCode = 126;
    public int get_ErrorCode(){
        return ErrorCode;
    }
    
    public socketException(){
    }
    
    public socketException(String mess){
        super(126,mess);
    }

    /**
     * Only this constructor changes ErrorCode, also passing the code to the superclass and
     * SetErrorCode; the other constructors leave the field at 126, and the message form passes 126
     * upward too.
     */
    public socketException(final int errorcode){        
	    super(errorcode);
	    SetErrorCode(errorcode);
	    ErrorCode = errorcode;
    }

    public socketException(SerializationInfo info, StreamingContext context){
        super(info, context);
    }
    
}
