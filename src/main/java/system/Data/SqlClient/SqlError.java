/*
 * Holds the details of one SQL error, filled either from a JDBC SQLException or from a plain
 * message. The fields are public and start as empty strings and zeros, with Source preset to a
 * provider name that the no-argument constructor keeps.
 */
package system.Data.SqlClient;

import java.sql.SQLException;

import system.Objectpeer;

public final class SqlError extends Objectpeer
{
	public final static String AN_iNET="system.data";
	SqlError()
	{
	}

	/**
	 * Number comes from the vendor error code of the exception, and Message from its message text.
	 */
	public SqlError(
		SQLException e, 
		String driverName, 
		String serverName, 
		String procedureName, 
		byte state, 
		byte classValue ) 
	{
		Message = e.getMessage();
		Procedure = procedureName;
		Server = serverName;
		Source = driverName;
		State = state;
		Number= e.getErrorCode();
		Class = classValue;
	}

	/**
	 * Number and Class stay at zero.
	 */
	public SqlError(String msg, String driverName, String serverName, String procedureName, byte state)
	{
		Message = msg;
		Procedure = procedureName;
		Server = serverName;
		Source = driverName;
		State = state;
	}

	public byte get_Class() 
	{
		return  Class;
	}

	public int get_LineNumber() 
	{
		return 0;
	}

	public String get_Message() 
	{
		return Message;
	}

	public int get_Number() 
	{
		return Number;
	}

	public String get_Procedure() 
	{
		return Procedure;
	}

	public String get_Server() 
	{
		return Server;
	}

	public String get_Source() 
	{
		return Source;
	}

	public byte get_State() 
	{
		return  State;
	}

	/**
	 * Only the message follows the fixed type-name prefix.
	 */
	public String ToString()
	{
		return "System.Data.SqlClient.SqlError: "+get_Message();
	}

	public byte Class = 0;
	public byte State = 0;
	public int LineNumber = 0;
	public String Message = "";
	public int Number = 0;
	public String Procedure = "";
	public String Server = "";
	public String Source = ".Net SqlClient Data Provider";
	private String StackTrace = "";
}
