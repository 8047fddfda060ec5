/*
 * Generates INSERT, UPDATE and DELETE commands for one table from the data adapter's select
 * command text. The table name is parsed from that text, and running the query over JDBC yields
 * the column metadata. Each generated statement lists every column with ? placeholders. Generation
 * is lazy: GetInsertCommand, GetUpdateCommand, GetDeleteCommand and get_DeleteCommand build all
 * three when commandFlag is false, store them in the commands array shared with the adapter, and
 * set the flag. RefreshSchema clears the flag and the commands, so the next such call rebuilds
 * them; quote strings must be set before generation.
 */
package system.Data.OracleClient;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import system.ComponentModel.component;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.Data.IDbCommand;
import system.Data.IDbDataAdapter;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class OracleCommandBuilder extends component 
{
	/**
	 * Shared with the adapter through set_CommandArrayChild; slot 0 holds insert, 1 update and 2
	 * delete.
	 */
	private OracleCommand[] commands = null;
	/**
	 * Captured from the select command at construction, so generated commands run on this
	 * connection even if the select command's connection changes later.
	 */
	private OracleConnection tempConnection = null;
	private OracleDataAdapter dataAdapter = null;
	private String QuotePrefix = "";
	/**
	 * True once all three commands are built; it blocks quote changes and stops regeneration until
	 * RefreshSchema resets it.
	 */
	private boolean commandFlag = false;
	private String QuoteSuffix = "";
	private String tableName = "";
	private OracleCommand insertCommand = null;
	private OracleCommand updateCommand = null;
	private OracleCommand deleteCommand = null;
	public static final String AN_iNET = "system.data.oracleclient";
	public OracleCommandBuilder()
	{}

	public OracleCommandBuilder(TransparentProxy transparentProxy)
	{
	    super(transparentProxy);
	  }

	/**
	 * The adapter must already have a select command, since its connection is read here; no
	 * commands are built yet.
	 */
	public OracleCommandBuilder(OracleDataAdapter adapter)
	{
		this();
		set_DataAdapter(adapter);
		adapter.set_CommandBuilderMode(true);
		commands = new OracleCommand[3];
		tempConnection = (OracleConnection)dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand();
	}

	public String get_QuotePrefix()
	{
		return QuotePrefix;
	}

	/**
	 * Null is stored as the empty string. Changing the prefix after generation throws, because the
	 * built commands already contain the old one; the suffix setter follows the same rule.
	 */
	public void set_QuotePrefix(String value)
	{
		if(commandFlag)
			throw new InvalidOperationException("QuotePrefix property cannot be changed after an insert, update, or delete command has been generated.");
		if(value == null)
			value = "";
		QuotePrefix = value;
	}

	public String get_QuoteSuffix()
	{
		return QuoteSuffix;
	}

	public void set_QuoteSuffix(String value)
	{
		if(commandFlag)
			throw new InvalidOperationException("QuoteSuffix property cannot be changed after an insert, update, or delete command has been generated.");
		if(value == null)
			value = "";
		QuoteSuffix = value;
	}

	public IDbDataAdapter get_DbDataAdapter()
	{
		return dataAdapter;
	}

	public void set_DbDataAdapter(IDbDataAdapter value)
	{
		dataAdapter = (OracleDataAdapter)value;
	}

	public IDbCommand get_InsertCommand()
	{
		return insertCommand;
	}

	public void set_InsertCommand(IDbCommand value)
	{
		insertCommand = (OracleCommand)value;
	}

	public IDbCommand get_UpdateCommand()
	{
		return updateCommand;
	}

	public void set_UpdateCommand(IDbCommand value)
	{
		updateCommand = (OracleCommand)value;
	}

	/**
	 * Unlike get_InsertCommand and get_UpdateCommand, this getter builds the commands first when
	 * none are built.
	 */
	public IDbCommand get_DeleteCommand()
	{
		if(!commandFlag)
			set_AutoCommands();
		return deleteCommand;
	}

	/**
	 * Select text shorter than 5 characters returns at once with nothing built and the flag still
	 * false. The metadata query runs the full select text, and a SQLException from it is rethrown
	 * as OracleException.
	 */
	private void set_AutoCommands()
	{
	boolean selfConnOpen = false;
		if(get_DataAdapter().
				get_SelectCommand_IDbDataAdapter().
				get_CommandText_IDbCommand().length() < 5)
			return;
		// The table name is parsed before any database call; the array is handed to the adapter
		// before and again after it is filled.
		set_TableName();
		get_DataAdapter().set_CommandArrayChild(commands);
		// open the connection only for the metadata query if it is closed
		if(dataAdapter.get_SelectCommand_IDbDataAdapter().
				get_Connection_IDbCommand().get_State_IDbConnection().value__ == ConnectionState.Closed.value__) {
			dataAdapter.get_SelectCommand_IDbDataAdapter().
				get_Connection_IDbCommand().Open_IDbConnection();
		// Records that this method opened the connection, so the finally block closes only a
		// connection it opened itself and leaves a caller's open connection alone.
		selfConnOpen = true;
		}
		 String  query = dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand();
		 ResultSet rset = null;
		 Statement stmt = null;
		 ResultSetMetaData rmdata =null;
		 try {
		  stmt = ((OracleConnection)dataAdapter.
				get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand()).dbConn.createStatement();
		  rset = stmt.executeQuery(query);
		   rmdata = rset.getMetaData();
			  // All three builders read the same metadata, so every statement lists the columns in
			  // the select list's order.
			  set_InsertCommand(rmdata);
			  set_UpdateCommand(rmdata);
			  set_DeleteCommand(rmdata);
			get_DataAdapter().set_CommandArrayChild(commands);
			commandFlag = true;
		 } 
		 catch (SQLException e) 
		 {
			throw new OracleException(e, e.getMessage());
		 }
		 finally
		 {
			 try
			 {
				 if(rset != null)
					 rset.close();
				 if(stmt != null)
					 stmt.close();
			 }
			 catch (SQLException e)
			 {
			 }
			 if(selfConnOpen)
				 dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand().Close_IDbConnection();
		 }
	}

	/**
	 * Takes the text from five characters past the first "from" (the keyword plus one space) to
	 * one character before the first "where". Without a "where", it ends before the earlier of
	 * "group by" and "order by", or at the end of the text. Matching is a case-insensitive
	 * substring search on a lowercased copy, while the name keeps its original case. For "SELECT *
	 * FROM emp WHERE id = 1", "from" is at 9 and "where" at 18, giving substring(14, 17) = "emp".
	 */
	private void set_TableName()
	{
		String text = dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand();
		String text_temp = dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand().toLowerCase();
		String tableName = "";
		// table name is the text after "from", up to "where", "group by" or "order by" if present
		if(text_temp.indexOf("where") != -1)
			tableName = new StringBuffer().append(tableName)
			.append(text.substring(text_temp.indexOf("from") + 5, text_temp.indexOf("where") - 1)).toString();
		else
		{
			int end = text_temp.length();
			if(text_temp.indexOf("group by") != -1)
				end = text_temp.indexOf("group by") - 1;
			// "order by" moves the end only if it comes before the end already set by "group by".
			if(text_temp.indexOf("order by") != -1 && text_temp.indexOf("order by") - 1 < end)
				end = text_temp.indexOf("order by") - 1;
			tableName = new StringBuffer().append(tableName)
			.append(text.substring(text_temp.indexOf("from") + 5, end)).toString();
		}
		this.tableName = tableName;
	}

	/**
	 * With no quote strings, table emp and columns a and b, this builds "INSERT INTO EMP(A, B)
	 * VALUES (?, ?)", one placeholder per column.
	 */
	private void set_InsertCommand(ResultSetMetaData rmd)
	{
		String insertQuery = "";
		int colCount = 0;
		try 
		{
			colCount = rmd.getColumnCount();           
			 insertQuery =new StringBuffer().append("INSERT INTO ").
		           append(QuotePrefix).append(tableName).append(QuoteSuffix).
		           append("(").toString();
		 for(int j = 1; j <= colCount; j++)
		 {
			insertQuery = new StringBuffer().append(insertQuery)
			.append(QuotePrefix).append(rmd.getColumnName(j)).append(QuoteSuffix).toString();  
			if(j < colCount)
				insertQuery = new StringBuffer().append(insertQuery)
				.append(", ").toString();  
		 }

		 insertQuery = new StringBuffer().append(insertQuery).
		 append(") VALUES (").toString();
		 for(int i = 1; i <= rmd.getColumnCount(); i++)
		 {
			 insertQuery = new StringBuffer().append(insertQuery).
		     append("?").toString();
		     if(i < colCount)
		    	 insertQuery = new StringBuffer().append(insertQuery).
				 append(", ").toString();
		 }
		  
		 insertQuery = new StringBuffer().append(insertQuery).append(")").toString();
		 // Uppercasing runs only when no quote strings are set, since quoted names are case
		 // sensitive. The update and delete texts are not uppercased.
		 if(QuotePrefix.length() == 0 && QuoteSuffix.length() == 0)
			 insertQuery = insertQuery.toUpperCase();
		 insertCommand =  new OracleCommand(insertQuery,tempConnection);
		 commands[0] = insertCommand;
		} 
		catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
	}

	/**
	 * Every column appears twice, first in SET and then in the WHERE list joined by AND. The
	 * command therefore takes 2n parameters: the first n for new values, the last n for the WHERE
	 * comparison. For columns a and b: "UPDATE emp SET a = ? , b = ? WHERE ( a = ?  AND b = ?  )
	 * ".
	 */
	private void set_UpdateCommand(ResultSetMetaData rmd)
	{
		int colCount = 0;
		String updateQuery = "";
		try 
		{
			colCount = rmd.getColumnCount();
			 updateQuery = new StringBuffer().
		            append("UPDATE ").append(QuotePrefix).
		            append(tableName).append(QuoteSuffix).
		            append(" SET ").toString();
		 for(int j = 1; j <= colCount; j++)
		 {
			 updateQuery = new StringBuffer().append(updateQuery).
		     append(QuotePrefix).append(rmd.getColumnName(j)).append(QuoteSuffix).toString();
		     updateQuery = new StringBuffer().append(updateQuery).
		     append(" = ? ").toString();
		     
		     if(j < colCount)
		    	 updateQuery = new StringBuffer().append(updateQuery).append(", ").toString();		    	 
		 }
		 updateQuery = new StringBuffer().append(updateQuery).append("WHERE ( ").toString();
		 for(int i = 1; i <= colCount; i++)
		 {
		    updateQuery = new StringBuffer().append(updateQuery).
		     append(QuotePrefix).append(rmd.getColumnName(i)).append(QuoteSuffix).append(" = ? ").toString();
		    if(i < colCount)
		    	updateQuery = new StringBuffer().append(updateQuery).append(" AND ").toString();
		 }
		 
		 updateQuery = new StringBuffer().append(updateQuery).append(" ) ").toString();
		 updateCommand =  new OracleCommand(updateQuery,tempConnection);
		 commands[1] = updateCommand;
		} 
		catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
	}

	/**
	 * Matches on every column with one placeholder each, e.g. "DELETE FROM emp WHERE ( a = ?  AND
	 * b = ?  ) " for columns a and b.
	 */
	private void set_DeleteCommand(ResultSetMetaData rmd)
	{
		int colCount = 0;
		String deleteQuery = "";
		try 
		{
			colCount = rmd.getColumnCount();
			  
			 deleteQuery = new StringBuffer().append("DELETE FROM ").
		            append(QuotePrefix).append(tableName).append(QuoteSuffix).
		            append(" WHERE ( ").toString();
		 for(int j = 1; j <= colCount; j++)
		 {
			 deleteQuery = new StringBuffer().append(deleteQuery)
			 .append(QuotePrefix).append(rmd.getColumnName(j)).append(QuoteSuffix).toString();
		      deleteQuery = new StringBuffer().append(deleteQuery).append(" = ? ").toString();
		      if(j < colCount)
		    	  deleteQuery = new StringBuffer().append(deleteQuery).append(" AND ").toString();
		 }
		 deleteQuery = new StringBuffer().append(deleteQuery).append(" ) ").toString();
		 deleteCommand =  new OracleCommand(deleteQuery,tempConnection);
		 commands[2] = deleteCommand;
		} 
		catch (SQLException e) 
		{
			throw new OracleException(e, e.getMessage());
		}
	}

	public void set_DeleteCommand(IDbCommand value)
	{
		deleteCommand = (OracleCommand)value;
	}

	/**
	 * Only adapter commands that Objectpeer.op_Equals matches to this builder's are detached, so
	 * commands the caller set on the adapter directly stay. The commands array is not cleared; the
	 * next generation overwrites its slots.
	 */
	public void RefreshSchema()
	{
		 
		IDbDataAdapter dataAdapter = null;
		commandFlag = false;
		dataAdapter = get_DbDataAdapter();
		if(dataAdapter != null)
		{
			if(Objectpeer.op_Equals(get_InsertCommand(), dataAdapter.get_InsertCommand_IDbDataAdapter()))
				dataAdapter.set_InsertCommand_IDbDataAdapter((IDbCommand)null);
			if(Objectpeer.op_Equals(get_UpdateCommand(), dataAdapter.get_UpdateCommand_IDbDataAdapter()))
				dataAdapter.set_UpdateCommand_IDbDataAdapter((IDbCommand)null);
			if(Objectpeer.op_Equals(deleteCommand, dataAdapter.get_DeleteCommand_IDbDataAdapter()))
				dataAdapter.set_DeleteCommand_IDbDataAdapter((IDbCommand)null);
		}
		// After disposal the fields are nulled, so get_InsertCommand and get_UpdateCommand return
		// null until the next generation.
		if(get_InsertCommand() != null)
			get_InsertCommand().Dispose_IDisposable();
		if(get_UpdateCommand() != null)
			get_UpdateCommand().Dispose_IDisposable();
		if(deleteCommand != null)
			deleteCommand.Dispose_IDisposable();

		set_InsertCommand((IDbCommand)null);
		set_UpdateCommand((IDbCommand)null);
		set_DeleteCommand((IDbCommand)null);	 
		
	}

	public OracleDataAdapter get_DataAdapter()
	{
		return dataAdapter;
	}

	public void set_DataAdapter(OracleDataAdapter value)
	{
		dataAdapter = value;
	}

	/**
	 * A null command throws the ADOException argument error; otherwise the command's own
	 * DeriveParameters does the work.
	 */
	public static void DeriveParameters(OracleCommand command)
	{
		if(command == null)
			throw ADOException.ArgumentNull("command");
		else
		{
			command.DeriveParameters();
			return;
		}
	}

	public void Dispose(boolean disposing)
	{
		super.Dispose(disposing);
	}

	/**
	 * The first call runs the whole generation, metadata query included, so it needs a reachable
	 * database; later calls return the built command.
	 */
	public OracleCommand GetInsertCommand()
	{
		if(!commandFlag)
			set_AutoCommands();
		return insertCommand;
	}

	public OracleCommand GetUpdateCommand()
	{
		if(!commandFlag)
			set_AutoCommands();
		return updateCommand;
	}

	public OracleCommand GetDeleteCommand()
	{
		if(!commandFlag)
			set_AutoCommands();
		return deleteCommand;
	}
}
