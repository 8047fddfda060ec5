/*
 * Generates INSERT, UPDATE and DELETE commands for the table read by an OleDbDataAdapter's select
 * command. The first Get*Command call runs set_AutoCommands. That method parses the table name
 * from the select text and executes the select to read column metadata. It builds one placeholder
 * per column in each statement and stores the three commands in the array handed to the adapter.
 * It then sets commandFlag, so later calls reuse the commands until RefreshSchema clears the flag.
 * The quote prefix and suffix wrap table and column names and may change only while commandFlag is
 * false. DeriveParameters separately fills a stored-procedure command's parameters from JDBC
 * procedure metadata.
 */
package system.Data.OleDb;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import system.ComponentModel.component;
import system.Data.CommandType;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.Data.ParameterDirection;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class OleDbCommandBuilder extends component
{
	public static final String AN_iNET = "system.data";
	private OleDbDataAdapter dataAdapter=null;
	private OleDbCommand insertCommand=null,updateCommand=null,deleteCommand=null;
	private OleDbConnection tempConnection=null;
	private String tableName="";
	/**
	 * Four slots passed to the adapter through set_CommandArrayChild; the generators put the
	 * insert command at index 0, the update at 1 and the delete at 2.
	 */
	private OleDbCommand[] commands=null;
	private String QuotePrefix="";
	private String QuoteSuffix="";
	/**
	 * True once set_AutoCommands has built all three commands. While it is true, the Get*Command
	 * methods return the stored commands and the quote setters throw, until RefreshSchema clears
	 * it.
	 */
	private boolean commandFlag=false;
	OleDbRowUpdatingEventHandler adohandler=null;
	private String InvalidMsg="QuotePrefix property cannot be changed after an insert, update, or delete command has been generated.";

    public OleDbCommandBuilder()
    {
		//Do nothing
    }
	public OleDbCommandBuilder(TransparentProxy rp)
	{
		super(rp);
	}
	public OleDbCommandBuilder(OleDbDataAdapter adapter)
	{
		this();
        set_DataAdapter(adapter);
        adapter.set_CommandBuilderMode(true);
        this.commands = new OleDbCommand[4];
		// The adapter must already have a select command, since its connection is read here.
		this.tempConnection = dataAdapter.get_SelectCommand_OleDbDataAdapter().get_Connection();
	}
	public OleDbDataAdapter get_DataAdapter()
	{
		return dataAdapter;
	}
	public void set_DataAdapter(OleDbDataAdapter adapter)
	{
		// Passing the adapter already held returns early and keeps the generated commands; any
		// other adapter first goes through Dispose(true), which clears commandFlag and the
		// handler.
		if(adapter.equals(dataAdapter))
		{
			return;
		}
		Dispose(true);
		dataAdapter=adapter;
		// If Data adapter is null then do nothing
		if(dataAdapter==null)
			return ;
		// parameter types of a RowUpdating handler
		Class[] paramTypes = {Object.class, OleDbRowUpdatingEventArgs.class};
	}
	public String get_QuotePrefix()
	{
		// set_QuotePrefix accepts null, which this getter reports as an empty string.
		if(QuotePrefix!=null)
		{
			return this.QuotePrefix;
		}
		else
		{
			return "";	
		}
	}
	public void set_QuotePrefix(String prefix)
	{
		if(commandFlag)
		{
			throw new InvalidOperationException(InvalidMsg);
		}
		else
		{
			this.QuotePrefix=prefix;	
		}
	}
	public String get_QuoteSuffix()
	{
		if(QuoteSuffix!=null)
		{
			return this.QuoteSuffix;
		}
		else
		{
			return "";	
		}
	}
	public void set_QuoteSuffix(String suffix)
	{
		if(commandFlag)
		{
			throw new InvalidOperationException(InvalidMsg);
		}
		else
		{
			this.QuoteSuffix=suffix;	
		}
	}
	public OleDbCommand GetInsertCommand()
	{
		if(!commandFlag)
		{
			set_AutoCommands();
		}
		return this.insertCommand;
	}
	public OleDbCommand GetUpdateCommand()
	{
		if(!commandFlag)
		{
			set_AutoCommands();
		}
		return this.updateCommand;
	}
	public OleDbCommand GetDeleteCommand()
	{
		if(!commandFlag)
		{
			set_AutoCommands();
		}
		return this.deleteCommand;
	}
	private void set_AutoCommands()
	{
		boolean selfConnOpen = false;
		OleDbCommand commd = dataAdapter.get_SelectCommand_OleDbDataAdapter();
		OleDbConnection connection = commd.get_Connection();

		String query =  commd.get_CommandText();

		// Text shorter than 5 characters returns without generating and leaves commandFlag false,
		// so the Get*Command methods return whatever their fields hold, which is null at first.
		if(query.length() < 5)
			return;
			
		// Builders made with the no-argument or proxy constructor get their array here.
		if(this.commands == null)
			this.commands = new OleDbCommand[4];
		this.tempConnection = connection;
		// Get table name from the command text
		set_TableName();
		// The adapter receives the array before generation and again after it, at the end of the
		// try block.
		get_DataAdapter().set_CommandArrayChild(this.commands);
		
		// A closed connection is opened here and closed again in the finally block; a connection
		// the caller already had open stays open.
		if (connection.get_State().value__ == ConnectionState.Closed.value__)
		{
			connection.Open();
			selfConnOpen = true;
		}
		
		ResultSet rset = null;
		ResultSetMetaData rmdata = null;
		Statement stmt = null;
		
		try
		{		
			stmt = connection.dbcon.createStatement();
			// The select is executed only to read its column metadata; the rows are not used.
			rset = stmt.executeQuery(query);
			rmdata =  rset.getMetaData();
			GenerateInsertCommand(rmdata);
			GenerateUpdateCommand(rmdata);
			GenerateDeleteCommand(rmdata);
			get_DataAdapter().set_CommandArrayChild(this.commands);
            // Set only after all three commands were built; an SQLException leaves it false and is
            // rethrown as OleDbException.
            commandFlag = true;
		}
		catch(SQLException sqle)
		{
			throw new OleDbException(sqle);
		}
		finally
		{
			try
			{
				if (rset != null)
					rset.close();
				if (stmt != null)
					stmt.close();
			}
			catch(SQLException sqle)
			{
				// errors while closing do not replace the outcome of the generation
			}
			if (selfConnOpen)
				connection.Close();	
		}
	}
	/**
	 * With prefix "[" and suffix "]", "Orders" becomes "[Orders]". Each dot-separated part is
	 * wrapped, so "dbo.Orders" becomes "[dbo].[Orders]".
	 */
	private String GetFullName(String name)
	{
		return (QuotePrefix + name.replace(".", QuoteSuffix + "." + QuotePrefix) + QuoteSuffix);
	}
	private void GenerateInsertCommand(ResultSetMetaData rmd)
	{
		String insertQuery="";
		int colCount=0;
		
		try 
		{
			colCount = rmd.getColumnCount();
			insertQuery = "INSERT INTO " + GetFullName(tableName)+ "( ";
			
			// JDBC column indexes are 1-based: columns 1 to n-1 get a trailing comma and column n
			// closes the list. For columns id and name of Orders with empty quotes this gives
			// "INSERT INTO Orders( id, name ) VALUES ( ? , ?)", one placeholder per column.
			for (int i = 1;i < colCount; i++)
			{
				insertQuery = insertQuery + GetFullName(rmd.getColumnName(i)) + ", ";
			}
			insertQuery = insertQuery + GetFullName(rmd.getColumnName(colCount)) + " ) VALUES (";
			for (int i = 1; i < colCount; i++)
			{
			 	insertQuery = insertQuery + " ? , ";
			}
			insertQuery = insertQuery + "?)";

			insertCommand = new OleDbCommand(insertQuery,tempConnection);
			commands[0] = insertCommand;
		}
		catch(SQLException sqle)
		{
			throw new OleDbException(sqle);
		}
	}
	private void GenerateUpdateCommand(ResultSetMetaData rmd)
	{
		int colCount = 0;
		String updateQuery = "";
		
		try
		{
			colCount = rmd.getColumnCount();
			updateQuery = "UPDATE " + GetFullName(tableName) +" SET ";

			// The new values come first, then a WHERE clause that matches every column, so an
			// update takes 2n parameters: the n new values followed by the n original ones.
			// Columns id and name give "UPDATE Orders SET id=?, name=? WHERE ( id = ? AND name =
			// ?)".
			for (int i = 1; i < colCount; i++)
			{
				updateQuery = updateQuery + GetFullName(rmd.getColumnName(i)) + "=?, ";
			}
			updateQuery = updateQuery + GetFullName(rmd.getColumnName(colCount))+"=? "+"WHERE ( ";
			for (int i = 1; i < colCount; i++)
			{		
				updateQuery = updateQuery + GetFullName(rmd.getColumnName(i)) +" = ? AND ";
			}
			updateQuery = updateQuery + GetFullName(rmd.getColumnName(colCount));
			updateQuery = updateQuery + " = ?)";

			updateCommand = new OleDbCommand(updateQuery,tempConnection);
			commands[1] = updateCommand;
		}
		catch(SQLException sqle)
		{
			throw new OleDbException(sqle);
		}
	}
	private void GenerateDeleteCommand(ResultSetMetaData rmd)
	{
		int colCount = 0;
		String deleteQuery = "";
		
		try
		{
			colCount = rmd.getColumnCount();
			deleteQuery = "DELETE FROM " + GetFullName(tableName) + " WHERE ( ";
			
			// Every column is matched, so columns id and name give "DELETE FROM Orders WHERE ( id
			// = ? AND name = ?)" with n placeholders.
			for (int i = 1;i < colCount; i++)
			{		
				deleteQuery = deleteQuery + GetFullName(rmd.getColumnName(i)) + " = ? "+"AND ";
			}
			deleteQuery = deleteQuery + GetFullName(rmd.getColumnName(colCount))+" = ?)";

			deleteCommand = new OleDbCommand(deleteQuery,tempConnection);
			commands[2] = deleteCommand;
		}
		catch (SQLException sqle)
		{
			throw new OleDbException(sqle);
		}
	}

	/**
	 * Takes the text from 5 characters after the first "from" up to one character before the first
	 * "where", matched case-insensitively anywhere in the text. "SELECT * FROM Orders WHERE id=1"
	 * gives substring(14, 20) = "Orders". Without a where clause the text up to any GROUP BY or ORDER
	 * BY, or to the end, is taken.
	 */
	private void set_TableName()
	{
		String text = dataAdapter.get_SelectCommand_IDbDataAdapter().get_CommandText_IDbCommand().trim();
		String text_temp = text.toLowerCase();
		String tableName = "";
		if(text_temp.indexOf("where")!=-1)
		{
			// This branch does not trim, so extra spaces next to the table name remain part of
			// tableName.
			tableName = text.substring(text_temp.indexOf("from")+5,text_temp.indexOf("where")-1);
		}
		else
		{
			// GROUP BY is searched before ORDER BY, and each pattern matches only with exactly one
			// space between its two words.
			int end = text_temp.indexOf("group by");
			if(end == -1)
				end = text_temp.indexOf("order by");
			if(end == -1)
				end = text_temp.length();
			tableName = text.substring(text_temp.indexOf("from")+5,end).trim();
		}
		this.tableName=tableName;
	} // end of function

	public static void DeriveParameters(OleDbCommand command)
    {
		if(command == null)
			throw ADOException.ArgumentNull("command");

		CommandType cmdType = command.get_CommandType();
		int type = (int)cmdType.value__;
		switch(type)
		{
			case 4: // StoredProcedure
				// Checks run in order (text, connection, then open state), and each failure throws
				// its own ADOException before any metadata is read.
				if(command.get_CommandText().length() == 0)
					throw ADOException.CommandTextRequired("DeriveParameters");
				
				OleDbConnection connection = command.get_Connection();

				if(connection == null)
					throw ADOException.ConnectionRequired("DeriveParameters");
				
				if(connection.get_State().value__ != ConnectionState.Open.value__)
					throw ADOException.OpenConnectionRequired("DeriveParameters", connection.get_State());
				
				try
				{
					OleDbCommandBuilder.DeriveParametersFromStoredProcedure(connection, command);
				}
				catch(SQLException se)
				{
					throw new OleDbException(se);
				}
				break;
                
			case 1: // Text
				throw ADOException.DeriveParametersNotSupported(command);
			case 512: // TableDirect
				throw ADOException.DeriveParametersNotSupported(command);
			default:
				throw ADOException.InvalidCommandType(type);
		}
	}//end of DeriveParameters method

	
	// this method derives the parameter for the stored procedure
	private static void DeriveParametersFromStoredProcedure(OleDbConnection con, OleDbCommand cmd) throws SQLException
	{
		DatabaseMetaData dmd = con.dbcon.getMetaData();
		// The catalog is the connection's database and the command text is the procedure name
		// pattern, so JDBC wildcards such as % or _ in it can match other names; the null schema
		// and column patterns do not narrow the search.
		ResultSet rs = dmd.getProcedureColumns(con.get_Database(), null, cmd.get_CommandText(), null);
		OleDbParameter param = null;
		
		// Existing parameters are removed first, so a procedure with no metadata rows leaves the
		// collection empty before the exception below.
		cmd.get_Parameters().Clear();

		while(rs.next())
		{
			param = new OleDbParameter();
			
			// Result columns follow the JDBC getProcedureColumns layout: 4 is the column name, 5
			// the column kind, 6 the SQL type, 8 the precision, 9 the length and 10 the scale.
			param.set_ParameterName( ConvertToParameterName(rs.getString(4)) );
		
			param.set_Direction( ConvertToParameterDirection(rs.getInt(5)) );
		
			param.set_OleDbType(OleDbType.ConvertTypesToOleDbType(rs.getInt(6)));
			
			// The byte cast keeps only the low 8 bits, so a precision of 300 becomes 44.
			param.set_Precision((byte)rs.getInt(8));

			param.set_Scale_U0((byte)rs.getShort(10));
	    
			param.set_Size(rs.getInt(9));
            
			// Every derived parameter starts with an empty string as its value.
			param.set_Value("");
			
			cmd.get_Parameters().Add(param);
		}
		// param stays null only when the result set had no rows.
		if(param == null)
		{
			throw ADOException.NoStoredProcedureExists(cmd.get_CommandText());
		}
	}//end of DeriveParametersFromStoredProcedure
	
	private static String ConvertToParameterName(String original)
	{
		// Keeps the text after the last '@', so "@CustomerId" becomes "CustomerId" and a name
		// without '@' is returned unchanged.
		int lastAt = original.lastIndexOf('@');
		if(lastAt != -1)
			return original.substring(lastAt + 1);
		return original;
	}
	
	
	private static ParameterDirection ConvertToParameterDirection(int value)
	{
		switch(value)
		{

			case DatabaseMetaData.procedureColumnIn :
				return ParameterDirection.Input;
                
			case DatabaseMetaData.procedureColumnInOut :
				return ParameterDirection.InputOutput;
                
			case DatabaseMetaData.procedureColumnOut :
				return ParameterDirection.Output;
                
			case DatabaseMetaData.procedureColumnReturn :
				return ParameterDirection.ReturnValue;

			// procedureColumnUnknown, procedureColumnResult and any other code fall back to Input.
			default:
				return ParameterDirection.Input;              	
		}
	}//end of ConvertToParameterDirection method

	public void RefreshSchema()
	{
		// Only clears the flag; the stored commands stay until the next Get*Command call rebuilds
		// them from the current select text.
		commandFlag = false;
	}

	protected void Dispose(boolean disposing)
	{
		if (disposing)
		{
			// Clearing the handler and the flag before dropping the adapter means a later adapter
			// starts with fresh command generation.
			ClearHandlers();
			RefreshSchema();
			dataAdapter = null;
		}
		super.Dispose(disposing);	
	}	
	private void ClearHandlers()
	{
		if(adohandler!=null)
		{
			adohandler = null;
		}
	} //end of ClearHandlers method
	
	public void Dispose()
    {
		Dispose(true);
    }
	public String toString()
	{
		return "System.Data.OleDb.OleDbCommandBuilder";
	}
}
