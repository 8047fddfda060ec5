/*
 * Presents an OleDbException's details as one error entry: message, source and native error code
 * are read through the exception field, which must be set first, and get_SQLState returns a new
 * empty string.
 */
package system.Data.OleDb;

import system.Objectpeer;

public class OleDbError extends Objectpeer
{
	public final static String AN_iNET = "system.data";
	
	protected OleDbException exception;
    public String message = new String();
    public String source = new String();
    public int nativeError = 0;
    public String sqlState = new String();
	
	public String get_Source()
    {
		return exception.get_Source();
	}
	public String get_Message()
    {
		return exception.get_Message();
	}
	public int get_NativeError()
    {
		return exception.get_ErrorCode();
	}
	public String get_SQLState()
    {
		return new String();
	}
	public String ToString()
	{
		return get_Message();
	}
}
