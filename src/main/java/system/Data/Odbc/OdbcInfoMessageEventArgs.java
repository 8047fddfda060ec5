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
     * other constructor stay in _errors; they are returned from there and their messages, one a
     * line, make the message.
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
        {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; _errors != null && i < _errors.get_Count(); i++)
                sb.append(i == 0 ? "" : "\n").append(_errors.get_Item(i).get_Message());
            return sb.toString();
        }
        return odbcExp.get_Message();
     }
    
    public String ToString()
    {
       return get_Message();
    }
}
