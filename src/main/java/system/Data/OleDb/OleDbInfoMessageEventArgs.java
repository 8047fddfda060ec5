/*
 * Event data holding a message, a source and an error collection. The collection is created empty
 * on the first get_Errors call and reused after that. ToString returns the message, while toString
 * returns the fixed class name.
 */
package system.Data.OleDb;

import system.EventArgs;

public final class OleDbInfoMessageEventArgs extends EventArgs
{
    private Object src;
    private OleDbErrorCollection oledbErrors;
    private String message;
    private String source;
	private int errorCode;
	
	public final static String AN_iNET = "system.data";
	
	public String toString()
	{
	return "system.Data.OleDb.OleDbInfoMessageEventArgs";
	}

	public int get_ErrorCode()
	{
		// Reports 0 whatever the errorCode field holds.
		return 0;
	}

	public OleDbErrorCollection get_Errors()
	{
		if (oledbErrors == null)
		oledbErrors = new OleDbErrorCollection();
		return oledbErrors;
	}

	public String get_Message()
	{
		return message;
	}

	public String get_Source()
	{
	    return source;
	}

	public String ToString()
	{
		return get_Message();
	}
}
