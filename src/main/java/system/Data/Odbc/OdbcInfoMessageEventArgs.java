package system.Data.Odbc;

import system.EventArgs;

public class OdbcInfoMessageEventArgs  extends  EventArgs
{
	public OdbcInfoMessageEventArgs() {
		super();
		
	}
	public static final String AN_iNET="system.data"; 
    public OdbcErrorCollection _errors;
    private OdbcException odbcExp=null;
    
    public OdbcInfoMessageEventArgs( OdbcErrorCollection errors)
    {
        _errors = errors;
    }
    public OdbcInfoMessageEventArgs( OdbcException exp)
    {
        odbcExp =exp;
    }

    
    /**
     * Both getters read odbcExp when the exception constructor set it. Errors passed to the
     * other constructor stay in _errors and are returned from there.
     */
    public OdbcErrorCollection get_Errors() 
     {
        if (odbcExp == null)
            return _errors;
        return odbcExp.get_Errors();
     }
    
    public String get_Message()
     {
        if (odbcExp == null)
            return "";
        return odbcExp.get_Message();
     }
    
    public String ToString()
    {
       return get_Message();
    }
}
