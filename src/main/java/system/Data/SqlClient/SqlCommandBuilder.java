/*
 * Generates INSERT, UPDATE and DELETE commands for a SqlDataAdapter from the text of its select
 * command. On the first Get*Command call, set_AutoCommands parses the table name and runs the
 * select query through JDBC to read the column metadata. It then builds one statement of each
 * kind, with a ? placeholder per column, and stores them in a three-slot array shared with the
 * adapter. commandFlag records that this has happened: it blocks changes to the quote prefix and
 * suffix, and later getters return the cached commands until RefreshSchema clears it.
 */
package system.Data.SqlClient;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import system.ComponentModel.component;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class SqlCommandBuilder extends component
{
	public final static String AN_iNET="system.data";

	private SqlDataAdapter dataAdapter;
	private String QuotePrefix;
	private String QuoteSuffix;
	private SqlCommand insertCommand ;
	private SqlCommand updateCommand ;
	private SqlCommand deleteCommand;
	private SqlConnection tempConnection;
	private String tableName ;
	/**
	 * Slots 0, 1 and 2 hold the insert, update and delete commands; the adapter receives this same
	 * array.
	 */
	private SqlCommand [] commands ;
	private boolean commandFlag ;

	public SqlCommandBuilder()
	{
		dataAdapter = null;
		QuotePrefix = "";
		QuoteSuffix = "";
		insertCommand = null;
		updateCommand = null;
		deleteCommand = null;
		tempConnection = null;
		tableName = "";
		commands = null;
		commandFlag = false;
	}

	public SqlCommandBuilder(TransparentProxy proxy)
	{
		super(proxy);
		dataAdapter = null;
		QuotePrefix = "";
		QuoteSuffix = "";
		insertCommand = null;
		updateCommand = null;
		deleteCommand = null;
		tempConnection = null;
		tableName = "";
		commands = null;
		commandFlag = false;
	}

	/**
	 * Puts the adapter in command-builder mode and takes the select command's connection for the
	 * generated commands, so the adapter and its select command must be non-null here.
	 */
	public SqlCommandBuilder(SqlDataAdapter adapter) 
	{
		this();
		this.set_DataAdapter(adapter);
		adapter.set_CommandBuilderMode(true);
		commands = new SqlCommand[3];
		tempConnection = (SqlConnection) this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand();
	}

	public void set_DataAdapter(SqlDataAdapter adapter) 
	{
		this.dataAdapter= adapter;
	}

	public SqlDataAdapter get_DataAdapter()
	{
		return this.dataAdapter;
	}

	public String get_QuotePrefix()
	{
		return QuotePrefix;
	}

	public void set_QuotePrefix(String prefix)
	{
		if (this.commandFlag)
		{
			throw new InvalidOperationException("QuotePrefix property cannot be changed after an insert, update, or delete command has been generated."); 
		}
		// Null is stored as the empty string, so names are emitted unquoted.
		if(prefix == null) prefix = "";
		this.QuotePrefix = prefix; 
	}

	public String get_QuoteSuffix()
	{
		return this.QuoteSuffix;
	}

	public void set_QuoteSuffix(String suffix)
	{
		if (this.commandFlag)
		{
			throw new InvalidOperationException("QuoteSuffix property cannot be changed after an insert, update, or delete command has been generated."); 
		}
		if(suffix == null) suffix = "";
		this.QuoteSuffix = suffix; 
	}

	/**
	 * Returns null when generation was skipped because the select text was shorter than five
	 * characters.
	 */
	public SqlCommand GetInsertCommand()
	{
		if(!this.commandFlag) this.set_AutoCommands();
		return this.insertCommand;
	}

	public SqlCommand GetUpdateCommand()
	{
		if(!this.commandFlag) this.set_AutoCommands();
		return updateCommand;
	}

	public SqlCommand GetDeleteCommand() 
	{
		if(!this.commandFlag) this.set_AutoCommands();
		return this.deleteCommand;
	}

	public static void DeriveParameters(SqlCommand command)
	{
		if(command == null)
			throw ADOException.ArgumentNull("command");
		command.DeriveParameters();
	}

	/**
	 * Only clears the flag: the next getter call regenerates all three commands, and the quotes
	 * may be changed again before then.
	 */
	public void RefreshSchema()
	{
		this.commandFlag = false;
	}

	public void Dispose() 
	{
		Dispose(false);
	}

	protected void Dispose( boolean disposing )
	{
		super.Dispose(disposing);
	}

	private void set_AutoCommands() 
	{
        boolean selfConnOpen = false;
		// Select text under five characters leaves every command unset and commandFlag false.
		if(get_DataAdapter().get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand().length() < 5) return;
		if(commands == null) commands = new SqlCommand[3];
		if(tempConnection == null) tempConnection = (SqlConnection) this.dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand();
		set_TableName();
		// The adapter gets the array before its slots are filled and again after, always as the
		// same array object.
		get_DataAdapter().set_CommandArrayChild(commands); 
        // open the connection only if it is closed, and close it again afterwards
        if (dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand().get_State_IDbConnection().value__ == ConnectionState.Closed.value__)
        {
            dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand().Open_IDbConnection();
            selfConnOpen = true;
        }
		String query = dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand();
		ResultSet rset=null; 
		ResultSetMetaData rmdata = null;
		try
		{
			// The full select query runs only for its result-set metadata, which supplies the
			// column names in column order.
			rset = ((SqlConnection) dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand()).dbcon.createStatement().executeQuery(query);
			rmdata = rset.getMetaData();
			set_InsertCommand(rmdata);
			set_UpdateCommand(rmdata);
			set_DeleteCommand(rmdata);
			get_DataAdapter().set_CommandArrayChild(commands);      
			// Set only after all three builders succeed, because each failure throws through
			// throwException and leaves the next getter to retry.
			commandFlag = true;
		}
		catch (SQLException e) 
		{
			throwException(e);
		}
        finally
        {
            // Closes the connection only if this method opened it, so a connection the caller
            // opened stays open.
            if (selfConnOpen)
            {
                dataAdapter.get_SelectCommand_IDbDataAdapter().get_Connection_IDbCommand().Close_IDbConnection();
            }
        }
	}

	private void set_InsertCommand(ResultSetMetaData rmd) 
	{
		String insertQuery = "";
		int colCount = 0; 
		try 
		{
			colCount = rmd.getColumnCount();
			// Example: table Orders with columns Id and Name and empty quotes gives "INSERT INTO
			// Orders ( Id, Name ) VALUES (  ? ,  ? )".
			insertQuery = "INSERT INTO "+QuotePrefix+tableName+QuoteSuffix+" ( ";
			for(int j = 1; j <= colCount; j++)
			{
				insertQuery += QuotePrefix+rmd.getColumnName(j)+QuoteSuffix;
				if(j < colCount) insertQuery += ", ";
			}
			insertQuery += " ) VALUES ( ";
			for(int i = 1; i <= rmd.getColumnCount(); i++) 
			{ 
				insertQuery +=" ? ";
				if(i < colCount) insertQuery += ", ";
			}
			insertQuery += ")";
			insertCommand = new SqlCommand(insertQuery, tempConnection);
			commands[0] = insertCommand;
		}
		catch(SQLException e)
		{
			throwException(e);
		}
	}

	private void set_UpdateCommand(ResultSetMetaData rmd) 
	{ 
		int colCount = 0;
		String updateQuery = "";
		try { 
			colCount = rmd.getColumnCount();
			// Every column appears twice, first in SET and then in the WHERE match, so a
			// two-column table takes four parameters in the order SET Id, SET Name, WHERE Id,
			// WHERE Name.
			updateQuery = "UPDATE "+ QuotePrefix + tableName + QuoteSuffix + " SET ";
			for(int j = 1; j <= colCount; j++) 
			{ 
				updateQuery += QuotePrefix+rmd.getColumnName(j)+QuoteSuffix; 
				updateQuery += " = ? ";
				if(j< colCount) updateQuery += ", ";
			}
			updateQuery += "WHERE ( ";
			for(int i = 1; i <= colCount; i++) 
			{
				updateQuery +=QuotePrefix+rmd.getColumnName(i)+QuoteSuffix+ " = ? ";
				if(i <colCount) updateQuery +=" AND ";
			}
			updateQuery += " ) ";
			updateCommand = new SqlCommand(updateQuery, tempConnection);
			commands[1] = updateCommand;
		} catch(SQLException e) {
			throwException(e);
		}
	}

	private void set_DeleteCommand(ResultSetMetaData rmd)
	{
		int colCount = 0;
		String deleteQuery = "";
		try 
		{
			colCount = rmd.getColumnCount();
			// A row is matched on all columns joined by AND, with one placeholder per column in
			// column order.
			deleteQuery = "DELETE FROM "+ QuotePrefix + tableName + QuoteSuffix + " WHERE ( ";
			for(int j = 1; j <= colCount; j++)
			{
				deleteQuery +=  QuotePrefix + rmd.getColumnName(j) + QuoteSuffix;
				deleteQuery +=" = ? ";
				if(j < colCount) deleteQuery += " AND "; 
			}
			deleteQuery += " ) ";
			deleteCommand = new SqlCommand(deleteQuery, tempConnection);
			commands[2] = deleteCommand;
		} 
		catch(SQLException e) 
		{
			throwException(e);
		}
	}

	/**
	 * Takes the text after "from " up to the space before "where", "group by" or "order by", or to
	 * the end. Positions come
	 * from a lowercased copy so keywords match in any case while the table name keeps its casing.
	 * Example: "SELECT * FROM Orders WHERE x=1" gives "Orders".
	 */
	private void set_TableName() 
	{ 
		String text = dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand();
		String text_temp = dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand().toLowerCase();
		String  tableName = "";
		int end = text_temp.indexOf("where");
		// "group by" and "order by" are searched only when "where" is absent, so a query with both
		// WHERE and ORDER BY ends at WHERE.
		if(end == -1) end = text_temp.indexOf("group by");
		if(end == -1) end = text_temp.indexOf("order by");
		if(end != -1) 
		{
			// end-1 drops the space before the keyword. With no "from" in the text, indexOf gives
			// -1, so the start index becomes 4.
			tableName += text.substring(text_temp.indexOf("from")+5, end-1);
		}
		else
		{
			tableName += text.substring(text_temp.indexOf("from")+5, text_temp.length()); 
		}
		this.tableName  = tableName;
	}

	/**
	 * Always throws a SqlException built from the select connection's driver and server names, the
	 * procedure name, and a class value derived from the vendor error code.
	 */
	private void throwException( SQLException e) 
	{
		String driverName = dataAdapter.get_SelectCommand_SqlDataAdapter().get_Connection().get_DriverName();
		String serverName = dataAdapter.get_SelectCommand_SqlDataAdapter().get_Connection().get_ServerName(); 
		String preName = dataAdapter.get_SelectCommand_SqlDataAdapter().get_PName();
		byte classValue = SqlConnection.getClassInternal(dataAdapter.get_SelectCommand_SqlDataAdapter().get_Connection().dbcon, e.getErrorCode());
		throw new SqlException(e, driverName ,serverName, preName, classValue);
	}
}
