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
     * Both getters read odbcExp, which only the exception constructor sets. Errors passed to the
     * other constructor stay in _errors.
     */
    public OdbcErrorCollection get_Errors() 
     {
        return odbcExp.get_Errors();
     }
    
    public String get_Message()
     {
        return odbcExp.get_Message();
     }
    
    public String ToString()
    {
       return get_Message();
    }
}
