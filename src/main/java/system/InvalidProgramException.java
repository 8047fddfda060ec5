/*
 * Exception signalling an invalid program; each constructor passes its message and optional inner
 * exception up and then sets the same fixed HRESULT.
 */
package system;

public class InvalidProgramException extends SystemException
{
public static final String AN_iNET = "mscorlib";

	public InvalidProgramException()
    {
    	super ("Common Language Runtime detected an invalid program.");
    	SetErrorCode (0x8013153A);
    }
    
    public InvalidProgramException(String message)
    {
    	super (message);
    	SetErrorCode (0x8013153A);
    }
    
    public InvalidProgramException(String message, exception inner)
    {
    	super (message, inner);
    	SetErrorCode (0x8013153A);
    }
}
