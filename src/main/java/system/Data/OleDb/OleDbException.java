/*
 * Wraps a java.sql.SQLException as an OLE DB exception. The SQLException constructor creates one
 * new OleDbError linked back to this exception, adds it to the error collection and records the
 * current driver as the source. get_Message strips leading bracketed tags from the driver message,
 * and toString puts the class name in front of that message.
 */
package system.Data.OleDb;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.Runtime.InteropServices.ExternalException;
import system.Runtime.Serialization.ISerializable;

public final class OleDbException extends ExternalException implements ISerializable
{

    private OleDbErrorCollection Errors = new OleDbErrorCollection();
    private OleDbError oledberror;
    private String source = "";
    public final static String AN_iNET = "system.data";
   // Source to change error message
   private SQLException sqlexp_peer;
   
   OleDbException(){
   }
    // Internal class constructor created after catching SQLException
	OleDbException(SQLException se)
	{
		this.sqlexp_peer = se;
		this.oledberror = new OleDbError();
		oledberror.exception = this;
		Errors.set_Item(oledberror);
		source = OleDbConnection.getCurrentDriver();
	}
	public String get_Message()
	{
		String ret=null;
		String mfd=this.sqlexp_peer.getMessage();
		ret=OleDbException.messageWithNoVender(mfd);
		return ret;	
	}
	// strips leading bracketed vendor tags from the driver message
	private static String messageWithNoVender(String message)
	{
		// For "[Vendor][Driver]Table not found", group 2 is "Table not found". When the message
		// starts with '[', the greedy .* removes everything up to the last ']' on the first line,
		// and group 2 stops at a line break, so only the rest of that first line is returned.
		Pattern p = Pattern.compile("(?:(\\[.*\\])*)*(.*)");
		Matcher m = p.matcher(message);
		if(m.find()) return m.group(2);
		else return message;
	}
	public int get_ErrorCode(){
		return super.get_ErrorCode();
	}
	public String get_Source()
	{
		return source;
	}
	public String ToString()
	{
		return toString();
	}
	public OleDbErrorCollection get_Errors()
	
    {
        return Errors;
    }
    public String toString()
    {
    	String className = this.getClass().getName();
    	String msg = this.get_Message();
    	
		String errorSource = "";
    
		// errorSource is empty and no separator is added, so the result is the class name, the
		// message and a newline run together.
		return className + msg + "\n" + errorSource;
    	
    }

	
		
}
