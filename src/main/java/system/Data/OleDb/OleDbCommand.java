/*
 * Runs SQL text, stored-procedure calls and table reads over the JDBC connection of an
 * OleDbConnection, and exposes them through IDbCommand members whose _IDbCommand variants forward
 * to the typed ones. Each execute call checks that the connection is open and turns cmdText into
 * expandedCmdText, which is trimmed text, a JDBC call escape or a generated SELECT. It then binds
 * values from the parameter collection and runs a Statement, PreparedStatement or
 * CallableStatement, kept in the statement field until the next run. Reader calls wrap the first
 * ResultSet in an OleDbDataReader, while ExecuteNonQuery walks the results to total their update
 * counts. Setters for text, type, connection and transaction go through OnSchemaChanging, which
 * refuses while cmdState marks the command busy.
 */
package system.Data.OleDb;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.StringTokenizer;

import system.BOolean;
import system.Collections.IEnumerator;
import system.ComponentModel.component;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.CommandBehavior;
import system.Data.CommandType;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.Data.IDataParameterCollection;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.IDbDataParameter;
import system.Data.IDbTransaction;
import system.Data.ParameterDirection;
import system.Data.UpdateRowSource;
import system.DateTime;
import system.Decimal;
import system.ICloneable;
import system.IDisposable;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SByte;
import system.Single;
import system.TimeSpan;
import system.activator;

/**
 * Mutable command state: the setters, OnSchemaChanging and the execute path all read and reset the
 * same fields, so the order of calls on one instance matters.
 */
public final class OleDbCommand extends component implements IDbCommand ,ICloneable
{
	private OleDbParameterCollection cmdParameters;
	private String cmdText;
	/**
	 * SQL text actually sent to JDBC, rebuilt by InitializeCommand or ExecuteTableDirect before
	 * each run; cmdText itself is never rewritten.
	 */
	private String expandedCmdText;
	private CommandType  cmdType;
	
	private CommandBehavior commandBehavior;
	/**
	 * Seconds, handed to Statement.setQueryTimeout in prepareExecute; zero passes through as
	 * JDBC's no-limit value.
	 */
	private int commandTimeout;
	private OleDbParameter[] parameterView;
	/**
	 * Starts at -1 and is only recomputed by caculateTotalUpdates, which ExecuteNonQuery returns.
	 */
	private int m_recordsAffected;
	private int releaseAccessorAfterExecute;
	private UpdateRowSource  updatedRowSource;
	private OleDbConnection cmdConnection;
	/**
	 * Bit set using the flags listed in parseComandState; CloseInternal puts it back to 0.
	 */
	private int cmdState = 0;
	public OleDbConnection adoConnection;
	private Statement statement;
	private int globalIndex = -1;
	/**
	 * Holds the inverse of the public DesignTimeVisible property, so the default false reads as
	 * visible.
	 */
	private boolean designTimeVisible = false;
	private Object[] parametervalues = null;
	private boolean flagForGetParameterValue = true;
	private boolean isReturnValue = false;
	private OleDbDataReader reader = null;
	private OleDbTransaction m_transaction = null;
	/**
	 * Number of '?' characters found by checkParameters; above zero, text commands go through a
	 * PreparedStatement with bound values.
	 */
	private int placeHoderCount = 0;
	/**
	 * Return of the last Statement.execute call: true when the first result is a ResultSet.
	 */
	boolean firstIsResultSet = false;
	public static final String AN_iNET = "system.data";
    /**
     * True for ExecuteReader and ExecuteScalar, false for ExecuteNonQuery; it decides whether a
     * reader is built, whether SchemaOnly switches auto-commit and whether Cancel calls
     * Statement.cancel.
     */
    private boolean executeQuery;
    /**
     * Auto-commit flag saved by prepareExecute for SchemaOnly readers and restored after the
     * rollback in ExecuteReaderInternal.
     */
    private boolean schemaAutoCommit;
  
	/**
	 * Defaults: plain text, UpdateRowSource.Both, a 30-second timeout and no rows affected yet
	 * (-1).
	 */
	public OleDbCommand()
	{
		cmdType = CommandType.Text;
		updatedRowSource = UpdateRowSource.Both;
		commandTimeout = 30;
		m_recordsAffected = -1;
	}
	
	/**
	 * Hands the proxy to the base component and does not run the no-argument constructor, so the
	 * defaults above are not applied.
	 */
	public OleDbCommand(TransparentProxy tp)
	{
		super(tp);
	}

	public OleDbCommand(String cmdtext)
	{
		this();
		set_CommandText(cmdtext);
	}

	public OleDbCommand(String cmdtextpassed,OleDbConnection adocon)
	{
		this(cmdtextpassed);
		set_Connection(adocon);
	}
	
	/**
	 * The chain runs the defaults first, then text, connection and transaction, each through its
	 * setter and so through OnSchemaChanging.
	 */
	public OleDbCommand(String cmdtextpassed,OleDbConnection adocon,OleDbTransaction transaction)
	{
		this(cmdtextpassed, adocon);
		set_Transaction(transaction);
	}
	
	public String get_CommandText()
	{
		if(cmdText != null)
		{
			return cmdText;
		}
		return "";
	}
	
	public String get_CommandText_IDbCommand()
	{
		return get_CommandText();
	}

	public void set_CommandText(String value)
	{
		// Setting the same non-null text is a no-op and leaves command state alone; null always
		// resets state.
		if(value != null && value.equals(cmdText))
		{
			return;
		}
		OnSchemaChanging();		
		cmdText = value;
	}
	
	public void set_CommandText_IDbCommand(String value)
	{
		set_CommandText(value);
	}

	/**
	 * Guards every schema-changing setter: only state 0 (idle) or 9 (Open plus Fetching, per the
	 * flags in parseComandState) may proceed; anything else throws with the flags spelled out, for
	 * example 4 gives "The OleDbCommand is currently busy Executing.". On success the command
	 * state and behavior are reset.
	 */
	void OnSchemaChanging() 
	{
		int commandState = cmdState;		
		if(commandState != 0  &&  commandState != 9)
		{
			StringBuffer sb = new StringBuffer(90);
			sb.append("The OleDbCommand is currently busy "); 
			sb.append(parseComandState(commandState));
			throw new InvalidOperationException( sb.toString());
		}		
		CloseInternal();
	}
	
	public Statement get_Statement()
	{
		return statement;
	}
	
	Statement getJavaPeer()
	{
		return statement;
	}
	
	/**
	 * Values outside 0..31 are reported as the bare number, for example 40 gives "40.".
	 */
	private String parseComandState(int value)
	{	if( value < 0  ||  value > 0x1f)
		{	StringBuffer tp = new StringBuffer(10);
			tp.append( Integer.toString(value) );
			tp.append('.');
			return tp.toString() ;
		}
		// the state is a bit set, so every flag that is present gets listed
		StringBuffer sb = new StringBuffer(50);
		int[] states =new int[]{	
				1,	// Open
				2,	// Connecting
				4,	// Executing
				8,	// Fetching
				16,	// Broken
			};
		String[] StateString =new String[]{
				"Open",					
				"Connecting",					
				"Executing",					
				"Fetching",					
				"Broken",	};
		// Example: 9 has bits 1 and 8 set, so the loop appends "Open, " and "Fetching, ".
		for(int i = 0, n = states.length; i < n; ++i)
		{
			if((value & states[i] )  ==states[i])
			{
				sb.append( StateString[i] );
				sb.append(", ");
			}
		}
		// Drops the trailing separator so 9 becomes "Open, Fetching.".
		int index = sb.lastIndexOf(", ");
		sb = sb.delete(index, sb.length());
		sb.append('.');
		return sb.toString();
	}
	
	public int get_CommandTimeout()
	{
		return commandTimeout;
	}
	
	public int get_CommandTimeout_IDbCommand()
	{
		return get_CommandTimeout();
	}

	public void set_CommandTimeout(int value)
	{
		// Negative timeouts are rejected before the field changes; zero is accepted.
		if(value < 0)
		{
			throw ADOException.InvalidCommandTimeout(value);
		}
		commandTimeout = value;
	}
	
	public void set_CommandTimeout_IDbCommand(int value)
	{
		set_CommandTimeout(value);
	}

	public CommandType get_CommandType()
	{
		return cmdType;
	}
	
	public CommandType get_CommandType_IDbCommand()
	{
		return get_CommandType();
	}

	public void set_CommandType(CommandType value)
	{
		// Types are compared by their numeric code, so setting the current type again does
		// nothing.
		if(value.value__ == cmdType.value__)
		{
			return;
		}
		// The busy check and state reset happen before validation, so an unsupported type still
		// resets state before the exception.
		OnSchemaChanging();
		switch((int)value.value__)
		{
			case 4:		// StoredProcedure
			case 512:	// TableDirect
			case 1:		// Text
				cmdType = value;
			break;

			default:
				throw ADOException.InvalidCommandType((int)value.value__);
		}
	}
	
	public void set_CommandType_IDbCommand(CommandType value)
	{
		set_CommandType(value);
	}
	
	public IDbConnection get_Connection_IDbCommand()
	{
		return get_Connection();
	}

	public OleDbConnection get_Connection()
	{
		return cmdConnection;
	}
		
	public void set_Connection_IDbCommand(IDbConnection value)
	{
		set_Connection((OleDbConnection)value);
	}
	
	public void set_Connection(OleDbConnection value)
	{
		// An equal connection is ignored; any other value, null included, resets command state
		// first.
		if((value != null) && value.equals(cmdConnection))
		{
			return;
		}
		OnSchemaChanging();
		if(cmdConnection != null)
		{
		}
		cmdConnection = value;
		if(cmdConnection != null)
		{
		}
	}

	/**
	 * Returns the negation of the stored field, matching the inversion in the setter below.
	 */
	public boolean get_DesignTimeVisible()
	{
		return !designTimeVisible;
	}
	
	public void set_DesignTimeVisible(boolean value)
	{
		designTimeVisible = !value;
	}

	/**
	 * Reports closed for every state except 5.
	 */
	private boolean get_IsClosed()
	{
		return (cmdState != 5);
	}
	
	public IDataParameterCollection get_Parameters_IDbCommand()
	{
		return get_Parameters();
	}

	/**
	 * The collection is created on first access and bound to this command; later calls return the
	 * same instance.
	 */
	public OleDbParameterCollection get_Parameters()
	{
		if(cmdParameters != null)
		{
			return cmdParameters;
		}
		cmdParameters = new OleDbParameterCollection(this);
		return cmdParameters;
	}

	/**
	 * Checks without creating the collection, so an untouched command reports no parameters.
	 */
	private boolean hasParameters()
	{
		if(cmdParameters == null)
		{
			return false;
		}
		return (cmdParameters.get_Count() > 0);
	}


	public IDbTransaction get_Transaction_IDbCommand()
	{
		return get_Transaction();
	}
	
	public OleDbTransaction get_Transaction()
	{
		return m_transaction;
	}

	public void set_Transaction_IDbCommand(IDbTransaction idbtrans)
	{
		set_Transaction((OleDbTransaction)idbtrans);
	}

	public void set_Transaction(OleDbTransaction value)
	{
		// Only a current, equal transaction is skipped; when the current one is null, even
		// assigning null again runs OnSchemaChanging.
		if((m_transaction != null) && m_transaction.equals(value))
		{
			return;
		}
		OnSchemaChanging();		
		m_transaction = value;
	}

	public UpdateRowSource get_UpdatedRowSource()
	{
		return updatedRowSource;
	}
	
	public UpdateRowSource get_UpdatedRowSource_IDbCommand()
	{
		return get_UpdatedRowSource();
	}
	
	public void set_UpdatedRowSource(UpdateRowSource value)
	{
		// Accepts codes 0 to 3 only; the field keeps its old value when the exception is thrown.
		switch((int)value.value__)
		{
			case 0:	// None
			case 1:	// OutputParameters
			case 2:	// FirstReturnedRecord
			case 3:	// Both
				updatedRowSource = value;
			break;

			default:
			{	throw ADOException.InvalidUpdateRowSource((int)value.value__);
			}
		}
	}
	
	public void set_UpdatedRowSource_IDbCommand(UpdateRowSource value)
	{	
		set_UpdatedRowSource(value);
	}
	
	////////////////////////////////////////////////////////////////////////IDbCommand

	public void Cancel()
	{
		// Needs an assigned, open connection even when there is nothing to cancel; with no
		// statement yet the call returns quietly.
		if(cmdConnection == null)
		{
			throw ADOException.ConnectionRequired("Cancel");
		}
		if(cmdConnection.get_State().value__ != ConnectionState.Open.value__)
		{
			throw ADOException.OpenConnectionRequired("Cancel", cmdConnection.get_StateInternal());
		}
		if(statement == null)
		{
			return;
		}		
		// cancel cmd
		try
		{
			// Statement.cancel is issued only for non-query runs; for reader runs the reader is
			// instead marked cancelled and positioned past its last row.
			if(!executeQuery)
			{
				statement.cancel();
			}
			if(reader != null)
			{
				reader.commandCanceled = true;
				reader.isAfterLast = true;
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			throw new OleDbException(e);
		}
	}
	
	public void Cancel_IDbCommand()
	{
		Cancel();
	}
	
	public IDbDataParameter CreateParameter_IDbCommand()
	{
		return CreateParameter();
	}	
	
	public OleDbParameter CreateParameter()
	{
		return new OleDbParameter();
	}

	/**
	 * With disposing true, drops connection, transaction, text and parameter references, resets
	 * command state, then lets the base component finish.
	 */
	protected void Dispose(boolean disposing)
	{
		if(disposing)
		{
			if(cmdConnection != null)
			{
				cmdConnection = null;
			}
			m_transaction = null;
			cmdText = null;
			cmdParameters = null;
			CloseInternal();
		}
		super.Dispose(disposing);
	}
	 
	/**
	 * Clears parameters and behavior before zeroing cmdState, so the command ends idle.
	 */
	private void CloseInternal()
	{			
		CloseInternalParameters();		    	    
		CloseInternalCommand();
		cmdState = 0;
	}
		
	private void CloseInternalParameters()
	{
	}

	private void CloseInternalCommand()
	{
		commandBehavior = CommandBehavior.Default;
	}
		
	/**
	 * Runs through the shared execute path with no reader; the returned count comes from
	 * caculateTotalUpdates.
	 */
	public int ExecuteNonQuery()
	{
		executeQuery = false;
		ExecuteReaderInternal(CommandBehavior.Default, "ExecuteNonQuery");
		return m_recordsAffected;
	}
		
	public int ExecuteNonQuery_IDbCommand()
	{
		return ExecuteNonQuery();
	}

	//////////////////////////////////////////////////////////////////////////////IDbCommand
	public IDataReader ExecuteReader_IDbCommand()
	{
		return ExecuteReader();
	}
		
	public OleDbDataReader ExecuteReader()
	{
		return ExecuteReader(CommandBehavior.Default);
	}
	
	public IDataReader ExecuteReader_IDbCommand(CommandBehavior behavior)
	{
		return ExecuteReader(behavior);
	}

	/**
	 * Flags a query run so ExecuteReaderInternal builds and returns a reader bound to this
	 * command.
	 */
	public OleDbDataReader ExecuteReader(CommandBehavior behavior)
	{
		executeQuery = true;
		OleDbDataReader reader = null;
		reader=ExecuteReaderInternal(behavior, "ExecuteReader");
		return reader;
	}

		
	/**
	 * Common path for all execute calls: validate the connection, run by command type, then either
	 * build a reader over the first ResultSet (query runs) or total update counts (non-query
	 * runs). SQLExceptions are rethrown as OleDbException.
	 */
	private OleDbDataReader ExecuteReaderInternal(CommandBehavior behavior, String method)
	{
		try
		{
			int returnValue = 0;
			ResultSet rs = null;
			// Fails before any statement is created when the connection is missing or not open.
			ValidateConnectionAndTransaction(method);
				
			// Text and stored procedures share ExecuteCommand, which expands the text first;
			// TableDirect builds its own SELECT.
			switch((int)get_CommandType().value__)
			{
				case 4:	// StoredProcedure
				case 1:	// Text
				{
					rs = ExecuteCommand(behavior );
					break;
				}
				case 512:	// TableDirect
				{
					rs = ExecuteTableDirect(behavior);	
					break;
				}
					
				default:
					throw ADOException.InvalidCommandType((int)cmdType.value__);
			}
			// The reader takes the ResultSet from this run and the behavior, so SingleRow or
			// SchemaOnly settings made in prepareExecute reach it.
			if(executeQuery)
			{
				reader = new OleDbDataReader(this.get_Connection(), this );
				reader.setCommandBehavior(behavior);
				reader.executeQuery = true;
				reader.rsSet = rs;
				reader.moveToFirstResultSet();
				TraceVerbose("ExecuteReaderInternal..aferter moveToFirstResultSet ..rset." + reader.rsSet);
				// Field count comes from the ResultSet metadata only when a ResultSet exists; the
				// value buffer is sized from it.
				if(reader.rsSet != null)
				{
					reader.m_fieldCount = reader.rsSet.getMetaData().getColumnCount();				    	
				}				   
				TraceVerbose("ExecuteReaderInternal filedCount ..rset." + reader.m_fieldCount);
				reader.m_readValue = new Object[reader.m_fieldCount];
					
				// schema only: the transaction should not commit
				if(behavior.value__ == CommandBehavior.SchemaOnly.value__)
				{
					// Pairs with the auto-commit switch made before execution. Auto-commit is
					// set back to what it was before.
					get_Connection().getJavaPeer().rollback();
					get_Connection().getJavaPeer().setAutoCommit(schemaAutoCommit);
				}
			}
			else
			{
				// Non-query runs build no reader; the method returns whatever the reader field
				// already holds.
				caculateTotalUpdates(rs);			    	
			}     
				
			return reader;
		}
		catch(SQLException exe)
		{
			throw new OleDbException(exe);
		}			
	}
		
	/**
	 * Adds up update counts across all results of the last statement. A first count of -1 means a
	 * ResultSet came first; the running total then starts at -1 and is raised by one at the end.
	 * Example: a SELECT followed by an UPDATE of 3 rows gives -1, then -1 + 3 = 2, then 2 + 1 = 3.
	 */
	private void caculateTotalUpdates(ResultSet rs)
	{
		try
		{		
			boolean isSelectResult = false;
			boolean firstIsSelectQuery = false;
			boolean queryHasResult = true;
			Statement st = statement;
				
			// JDBC returns -1 here when the current result is a ResultSet or there are no more
			// results.
			m_recordsAffected = st.getUpdateCount();		
				
			// -1 means the first result is a result set
			if(m_recordsAffected == -1)
			{
				firstIsSelectQuery = true;
				if(rs != null)
				{
					if(!rs.next())//contains no results
						queryHasResult = false;
				}
					
			}
				
			int count = 0;
			boolean hasMore = true;
			// loop through the available result sets
			while(hasMore)
			{
				// getMoreResults closes the current ResultSet and moves on; true means the next
				// result is another ResultSet.
				isSelectResult = st.getMoreResults();
				if(!isSelectResult)
				{
					count = st.getUpdateCount();
					if(count != -1)
					{
						m_recordsAffected += count;
					}
					else
					{
						hasMore = false;//there are no more results
					}
				}
				else
				{
					// Once an empty ResultSet has been seen, later ResultSets are skipped without
					// reading.
					if(queryHasResult)//move to the next,if executed "select" statement.
					{
						rs = st.getResultSet();
						if(!rs.next())
							queryHasResult = false;
					}
				}
					
			}
			// Undoes the -1 start value when a SELECT came first and at least one update count
			// moved the total off -1.
			if(firstIsSelectQuery && m_recordsAffected != -1)
			{
				m_recordsAffected ++;
			}
			// A batch whose only results were empty ResultSets reports 0 rather than -1.
			if(m_recordsAffected < 0 && !queryHasResult)
			{
				m_recordsAffected = 0;
			}
		}
		catch (SQLException exe)
		{
			throw new OleDbException(exe);
		}
	}
		
	/**
	 * Needs a connection object and its isOpen flag set; the transaction field is not checked
	 * here.
	 */
	private void ValidateConnectionAndTransaction(String method)
	{
		if(cmdConnection == null)
		{
			throw ADOException.ConnectionRequired(method);
		}
		if(!cmdConnection.isOpen)
		{
			throw ADOException.OpenConnectionRequired(method, cmdConnection.get_State());
		}
	}
		
	/**
	 * The expansion also counts placeholders, which decides between Statement and
	 * PreparedStatement for text.
	 */
	private ResultSet ExecuteCommand(CommandBehavior behavior)
	{
		InitializeCommand();
		if(get_CommandType().value__ == CommandType.Text.value__)
		{
			return ExecuteCommandForText(behavior);
		}
		return ExecuteCommandForStoredProcedure(behavior);
	}

	/**
	 * The command text is read as a comma-separated table list and turned into a SELECT, then run
	 * as ordinary text.
	 */
	private ResultSet ExecuteTableDirect(CommandBehavior behavior)
	{			
		expandedCmdText = getTablesQueryString(get_CommandText());		
		return ExecuteCommandForText(behavior);
	}
		
	/**
	 * Examples: "Orders" gives "SELECT * FROM [Orders]"; "A,B" gives "SELECT A.*,B.* FROM
	 * [A],[B]"; an empty list gives "SELECT *".
	 */
	private String getTablesQueryString(String tableList)
	{
		StringBuffer sb = new StringBuffer(100);
		sb.append("SELECT ");
		StringTokenizer st = new StringTokenizer(tableList, ",");
			
		int count = st.countTokens();
			
		switch(count)
		{
			//if there is no table list, only '*' is appended
			case 0:
			{
				sb.append('*');
			}
			break;
				
			case 1:
			{
				sb.append("* FROM ");
				sb.append('[');
				sb.append(st.nextToken());
				sb.append(']');
			}
			break;
				
			default:
			{
				String[] tables = new String[count];
				//retrieve the tables to a String array
				for(int i = 0; i < count; i++)
				{
					tables[i] = st.nextToken();
				}					
				for(int i = 0; i < count - 1; i++)
				{
					sb.append(tables[i]);
					sb.append(".*,");
				}					
				sb.append(tables[count - 1]);// the last one should not append the char ','
				sb.append(".*");
				sb.append(" FROM ");					
				//at least has two tables here
				for(int i = 0; i < count - 1; i++)
				{
					sb.append('[');
					sb.append(tables[i]);
					sb.append(']');
					sb.append(',');
				}
				//append the last table name here 
				sb.append('[');
				sb.append(tables[count - 1]);
				sb.append(']');
			}
		}// end switch
		return sb.toString();
	}
		
	/**
	 * Applies the timeout to every statement, then behavior-specific limits: SingleRow caps the
	 * result at one row, and SchemaOnly turns auto-commit off for query runs so
	 * ExecuteReaderInternal can roll back afterwards.
	 */
	private void prepareExecute(Statement st,CommandBehavior behavior)
	{
		try
		{
			st.setQueryTimeout(commandTimeout);
			switch((int)behavior.value__)
			{
				case 8:	// SingleRow
				{
					st.setMaxRows(1);
				}
				break;
					
					
				case 2:	// SchemaOnly
				{
					// turn off autoCommit for the schemaOnly behavior
					if(executeQuery)
					{
						schemaAutoCommit = get_Connection().getJavaPeer().getAutoCommit();
						get_Connection().getJavaPeer().setAutoCommit(false);
					}
				}
				break;
			}
		}
		catch(SQLException ex)
		{
			throw new OleDbException(ex);
		}
	}
		
	/**
	 * The previous statement is closed first, because the statement field only ever holds the
	 * statement of the latest run.
	 */
	private ResultSet ExecuteCommandForText(CommandBehavior behavior)
	{
		try
		{
			closeStatement();
			// Parameter values are bound by position, so the i-th parameter fills the i-th '?' in
			// expandedCmdText.
			if(placeHoderCount > 0)
			{ 					
				PreparedStatement psCmd = get_Connection().dbcon.prepareStatement(expandedCmdText);
				statement = psCmd;
					
				setPreparedStatementValue(psCmd);
				prepareExecute(psCmd, behavior);
				firstIsResultSet = psCmd.execute();
				return psCmd.getResultSet();
			}
			else
			{
					
				Statement cmd = get_Connection().dbcon.createStatement();
				statement = cmd;
				prepareExecute(cmd,behavior);
				ResultSet set = null;					
				firstIsResultSet = cmd.execute(expandedCmdText);					
				set = cmd.getResultSet();
				return set;
			}
		}
		catch (SQLException exe)
		{
			throw new OleDbException(exe);
		}
	}
		
	/**
	 * Nulls the field after closing so a later close does not touch the same statement twice.
	 */
	private void closeStatement() throws SQLException
	{
		if(statement != null)
		{
			statement.close();
			statement = null;
		}
	}
		
	/**
	 * Prepares the call escape built by ExpandStoredProcedureToText, binds inputs and registers
	 * outputs before execution, then copies output values into the parameters before returning the
	 * first ResultSet.
	 */
	private ResultSet ExecuteCommandForStoredProcedure(CommandBehavior behavior)
	{
		try
		{
			closeStatement();
			CallableStatement csCmd = get_Connection().dbcon.prepareCall(expandedCmdText);
			statement = csCmd;
			setOrRegistParameterForSP(csCmd);
			prepareExecute(csCmd,behavior);	
			firstIsResultSet = csCmd.execute();
	    	   
			// Output values are read right after execute and before the caller sees any result
			// set.
			getOutputParameters(csCmd);
			if(executeQuery)
			{
			}
	      
			return csCmd.getResultSet();
		}
		catch (SQLException exe)
		{
			throw new OleDbException(exe);
		}
	}
		
	/**
	 * Uses the same type lookup as setOrRegistParameterForSP, so reads match the registered JDBC
	 * types.
	 */
	private void getOutputParameters(CallableStatement cs)
	{
		try
		{
			int paramCount = this.get_Parameters().get_Count();
			OleDbParameter param = null;
			int jdbcType = 0;
			for(int i = 0; i < paramCount; i++)
			{
				param = this.get_Parameters().get_Item(i);
						
				if(param.inferedType == null)
				{
					jdbcType = getTypesFromParameterMeataData(cs,i + 1);
				}
				else
				{
					jdbcType = param.get_OleDbType().convert();
				}					

				// Bit 2 of the direction marks an output; input-only parameters are skipped.
				if((param.get_Direction().value__ & 2L) != 0)
				{
					fillOutputParameters(cs, param, jdbcType, (i + 1));
				}
			}
		}
		catch (SQLException exe)
		{
			throw new OleDbException(exe);
		}		
	}
		
	/**
	 * Positions are index + 1 because JDBC parameters start at 1. Bit 1 of the direction binds an
	 * input value and bit 2 registers an output, so a direction with both bits does both.
	 */
	private void setOrRegistParameterForSP(CallableStatement cs)
	{
		int paramCount = this.get_Parameters().get_Count();
		OleDbParameter param = null;
		long direction = 0;
		int jdbcType = 0;
		for(int i = 0; i < paramCount; i++)
		{
			param = this.get_Parameters().get_Item(i);
			direction = param.get_Direction().value__;
			if(param.inferedType == null)
			{
				jdbcType = getTypesFromParameterMeataData(cs,i + 1);
			}
			else
			{
				jdbcType = param.get_OleDbType().convert();
			}
				
			if((direction & 1L) != 0)
			{
				fillInputParameterForSP(cs,(i + 1), param);
			}
				
			if((direction & 2L) != 0)
			{
				registerOutputParameters(cs, (i + 1), jdbcType);
			}				
		}
	}
		
	private void registerOutputParameters(CallableStatement cs, int paramIndex, int sqlType)
	{
		String parametername	= this.get_Parameters().get_Item(paramIndex - 1).get_ParameterName();
		try
		{
			// Types.NUMERIC (2) and Types.DECIMAL (3) are registered with a scale of 4.
			if(sqlType == 2 || sqlType == 3)
				cs.registerOutParameter(paramIndex, sqlType,4);
			else
				cs.registerOutParameter(paramIndex, sqlType);
				
			// out parameters without a value are also bound as null
			if(this.get_Parameters().get_Item(paramIndex - 1).get_Value() == null && sqlType != -5)
			{
				// The check above leaves out Types.BIGINT (-5). The null is bound by position.
				cs.setNull(paramIndex ,sqlType);
			}				
									
		}
		catch (SQLException exe)
		{
			throw new OleDbException(exe);
		}
	}
		
	/**
	 * Must run before execution: text expansion and placeholder counting both feed
	 * ExecuteCommandForText.
	 */
	private void InitializeCommand()
	{
		expandedCmdText = ExpandCommandText();
		checkParameters(expandedCmdText);
	}
		
	/**
	 * Counts every '?' in the text, including one inside a string literal. Example: two '?' with
	 * three parameters throws naming the parameter at index 2; with no '?' at all the parameters
	 * are not bound.
	 */
	private void checkParameters(String commandText)
	{
		char[] etc = commandText.toCharArray(); 
		placeHoderCount = 0;
		for(int i = 0; i < etc.length; i++)
		{
			if(etc[i] == '?')
			{
				placeHoderCount++;
			}
		}
		int paramCount = this.get_Parameters().get_Count();
		if(placeHoderCount > 0 && placeHoderCount < paramCount)
		{
			StringBuffer sb = new StringBuffer(50);
			sb.append("Command parameter[");
			sb.append( Integer.toString(placeHoderCount) );
			sb.append( "] '");
			sb.append( get_Parameters().get_Item(placeHoderCount).get_ParameterName());
			sb.append("' is invalid.");
			throw new InvalidOperationException(sb.toString());
		}
			
	}
		
	/**
	 * Blank or null text expands to an empty string; text and TableDirect are trimmed; stored
	 * procedures become a JDBC call escape.
	 */
	private String ExpandCommandText()
	{
		if(cmdText == null || cmdText.trim().length() == 0)
		{
			return "";
		}
		switch((int)get_CommandType().value__)
		{
			case 1:		// Text
			case 512:	// TableDirect
				return cmdText.trim();
				
			case 4:		// StoredProcedure
				return ExpandStoredProcedureToText(cmdText);					
		}
		throw ADOException.InvalidCommandType((int)cmdType.value__);
	}	
		
	/**
	 * Builds one '?' per parameter, with a leading return-value slot when the first parameter is a
	 * ReturnValue. Example: "proc" with three parameters, the first a return value, gives "{ ? =
	 * call proc( ?, ? ) }"; one plain parameter gives "{ call proc(?) }".
	 */
	private String ExpandStoredProcedureToText(String sproctext)
	{
		int parameterCount = 0;
		if(cmdParameters != null)
		{
			parameterCount = cmdParameters.get_Count();
		}
		StringBuffer sb = new StringBuffer(100);
		// The return-value slot uses up one parameter, so only the rest are listed in the argument
		// list.
		if((parameterCount > 0) && (this.get_Parameters().get_Item(0).get_Direction().value__ == ParameterDirection.ReturnValue.value__))
		{
			sb.append("{ ? = call ");
			parameterCount--;
		}
		else
		{
			sb.append("{ call ");
		}
		sb.append(sproctext);
		switch(parameterCount)
		{
			case 0: 
			{
				sb.append("}");
				return sb.toString();
			}
				
			case 1: 
			{
				sb.append("(?) }");
				return sb.toString();
			}
		}
			
		sb.append("( ?, ?");
		for(int i=2; i < parameterCount; i++)
		{
			sb.append(", ?");
		}
		sb.append(" ) }");			
		return sb.toString();
	}
				
		
	/**
	 * Returns the first column of the first row, or null when there is no row or no column.
	 */
	public Object ExecuteScalar()
	{
		OleDbDataReader reader = null;

		Object obj = null;
		try
		{
			executeQuery = true;
			reader = ExecuteReaderInternal(CommandBehavior.Default, "ExecuteScalar");            	
			// Read moves to the first row; short-circuiting skips the field count when there is
			// none.
			if (reader.Read() && reader.get_FieldCount() > 0)
			{
				obj = reader.GetValue(0);
			}
			return obj;
		}
		finally
		{            	
			// The reader is disposed even when execution or reading throws.
			if (reader != null) 
			{
				reader.Dispose_IDisposable();
			}
		}
	}
		
	public Object ExecuteScalar_IDbCommand()
	{
		return ExecuteScalar();
	}
		
		
	/**
	 * Copies settings through the public setters onto a fresh instance, then adds a clone of each
	 * parameter in order.
	 */
	public Object Clone_ICloneable()
	{
		OleDbCommand clone = (OleDbCommand)activator.CreateInstance(GetType());
		clone.set_Connection(this.get_Connection());
		clone.set_CommandText(this.get_CommandText());
		clone.set_CommandTimeout(this.get_CommandTimeout());
		clone.set_CommandType(this.get_CommandType());
		clone.set_Transaction_IDbCommand(this.get_Transaction_IDbCommand());
		clone.set_UpdatedRowSource(this.get_UpdatedRowSource());
		// With no parameters the clone is returned before an enumerator is made.
		if(this.get_Parameters().get_Count() <= 0)
			return clone;
		OleDbParameterCollection clonedParams = clone.get_Parameters();
		ICloneable cloneable;
		IEnumerator enumerator = this.get_Parameters().GetEnumerator();
		try
		{
				
			while(enumerator.MoveNext_IEnumerator())
			{
				cloneable = (ICloneable)enumerator.get_Current_IEnumerator();            			
				clonedParams.Add(cloneable.Clone_ICloneable());
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable.
			IDisposable disposable;
			if((enumerator instanceof system.IDisposable))
			{
				disposable = (IDisposable)enumerator;
			}
			else
			{
				disposable = null;
			}
			if(disposable != null)
			{
				disposable.Dispose_IDisposable();
			}
		}
		return clone;
	}
		
	/**
	 * Only validates: TableDirect returns at once; otherwise the connection must be open and every
	 * parameter must carry an explicit type. No statement is prepared here.
	 */
	public void Prepare()
	{		    
		if(cmdType.value__ == CommandType.TableDirect.value__)
		{
			return;
		}    
		ValidateConnectionAndTransaction("Prepare");
		int count = this.get_Parameters().get_Count();
		OleDbParameter param = null;
		for(int i = 0; i < count; i++)
		{
			param = get_Parameters().get_Item(i);
			// A parameter whose inferedType is null aborts the whole call.
			if(param.inferedType == null)
			{
				throw ADOException.PrepareParameterType("OleDbCommand");
			}
		}
	}

	public void Prepare_IDbCommand()
	{
		Prepare();
	}
		
	/**
	 * Restores the 30-second default set by the constructor.
	 */
	public void ResetCommandTimeout()
	{
		commandTimeout = 30;
	}
		
	/**
	 * Clears the parameter view and accessor flag that set_CommandBehavior resets along with a new
	 * behavior.
	 */
	private void Close()
	{		    
		parameterView = null;
		releaseAccessorAfterExecute = 0;
		if(cmdConnection == null)
		{
		}
	}
		
	/**
	 * Only a behavior with a different numeric code triggers the reset.
	 */
	public void set_CommandBehavior(CommandBehavior value)
	{		
		if(value.value__ != commandBehavior.value__)
		{
			Close();
			commandBehavior = value;
		}
	}
		
	/**
	 * Empty text gives an empty string; any text gives the fixed type name.
	 */
	public String toString()
	{
		if(get_CommandText() == null || get_CommandText().length() == 0)
		{
			return "";
		}
		return "System.Data.OleDb.OleDbCommand";
	}
		
	/**
	 * Asks the driver for the JDBC type at a 1-based position; used when a parameter has no
	 * inferedType.
	 */
	private int getTypesFromParameterMeataData(PreparedStatement ps, int index)
	{
		try
		{
			ParameterMetaData pmd = ps.getParameterMetaData();
			return pmd.getParameterType(index);					
		}
		catch (SQLException exe)
		{
			throw new OleDbException(exe);				
		}
	}	
		
	/**
	 * Binds each parameter value into a PreparedStatement at position i + 1, choosing the setter
	 * from the JDBC type. Returns true whenever it returns normally, since a failure is rethrown.
	 */
	private boolean setPreparedStatementValue(PreparedStatement pstat)
	{	
			
		int paramCount = this.get_Parameters_IDbCommand().get_Count_ICollection();
		Object[] paravalue = new Object[paramCount];
		boolean succeeded = true;
		OleDbParameter param;
		int oleDbType;
		Calendar calendar = null;
		DateTime dtime = null;
		try
		{				
			getParametersValue(paravalue);				
			oleDbType = 0;
			for(int i = 0; i < paramCount ; i++)
			{
				param = this.get_Parameters().get_Item(i);
				// With no OleDbType set the driver is asked for the JDBC type. Otherwise the
				// OleDbType is mapped to the java.sql.Types code that the switch below uses.
				if(param.inferedType == null)
				{
					TraceVerbose(".........the get_OleDbType() is....Null....");
					oleDbType = getTypesFromParameterMeataData(pstat,i+1);
				}
				else
				{
					oleDbType = param.get_OleDbType().convert();
				}
				TraceVerbose("...setPreparedStatementValue...value is..." + oleDbType);					
				TraceVerbose(" the param 's type is...." + (paravalue[i] == null ? null : paravalue[i].getClass().getName()));
			        
				// Both Java null and DBNull are bound as SQL NULL with the resolved type.
				if(paravalue[i] == null || paravalue[i].equals(DBNull.Value))
				{			        	
					pstat.setNull(i+1, oleDbType);
				}								        			        
				else
				{
					switch(oleDbType)
					{
						case Types.BIT:
							pstat.setBoolean(i+1, Convert.ToBoolean(paravalue[i]));					    					
							break;
						case Types.TINYINT:
							pstat.setByte(i+1, Convert.ToByte(paravalue[i]));		    			
							break;
						case Types.SMALLINT:
							pstat.setShort(i+1, Convert.ToInt16(paravalue[i]));			    				
							break;
						case Types.INTEGER:
							pstat.setInt(i+1, Convert.ToInt32(paravalue[i]));		    			
							break;
						case Types.BIGINT:
							pstat.setLong(i+1, Convert.ToInt64(paravalue[i]));		    			
							break;
						// The value passes through a double, so the BigDecimal holds that double's
						// exact binary value.
						case Types.DECIMAL:
						case Types.NUMERIC:
							pstat.setBigDecimal(i+1, new java.math.BigDecimal(Decimal.ToDouble(Convert.ToDecimal(paravalue[i]))));
							break;
						case Types.DOUBLE:
							pstat.setDouble(i+1, Convert.ToDouble(paravalue[i]));		    			
							break;
						case Types.FLOAT:
							pstat.setFloat(i+1, Convert.ToSingle(paravalue[i]));	    			
							break;
						case Types.LONGVARBINARY:
						case Types.VARBINARY:
						case Types.BINARY:
							pstat.setBytes(i+1, (byte[])paravalue[i]);
							break;
						case Types.LONGVARCHAR:	    				
						case Types.CHAR:
						case Types.VARCHAR:
							pstat.setString(i+1, paravalue[i].toString());
							break;		    					
						// Only day, month and year are set; Calendar months start at 0, so
						// DateTime month 3 becomes 2. Time-of-day fields keep what
						// Calendar.getInstance gave them.
						case Types.DATE:
							calendar = Calendar.getInstance();	    					
							dtime = Convert.ToDateTime(paravalue[i]);
							calendar.set(Calendar.DAY_OF_MONTH,dtime.get_Day());
							calendar.set(Calendar.MONTH,dtime.get_Month() - 1);
							calendar.set(Calendar.YEAR,dtime.get_Year());
							pstat.setDate(i+1,new Date(calendar.getTime().getTime()));		    					
							break;
						case Types.TIMESTAMP:
							calendar = Calendar.getInstance();
							dtime = Convert.ToDateTime(paravalue[i]);
							calendar.set(Calendar.DAY_OF_MONTH,dtime.get_Day());
							calendar.set(Calendar.MONTH,dtime.get_Month() - 1);
							calendar.set(Calendar.YEAR,dtime.get_Year());
							calendar.set(Calendar.HOUR_OF_DAY,dtime.get_Hour());
							calendar.set(Calendar.MINUTE,dtime.get_Minute());
							calendar.set(Calendar.SECOND,dtime.get_Second());
							calendar.set(Calendar.MILLISECOND,dtime.get_Millisecond());	    					
							pstat.setTimestamp(i+1,new Timestamp(calendar.getTime().getTime()));		    					
							break;
						case Types.OTHER: 
							pstat.setObject(i+1, (Objectpeer)paravalue[i]);
							break;
						default:
							pstat.setObject(i+1, paravalue[i]);		    					
							break;
					} /// end switch
				} // end else
			} // end for loop
								
		}
		catch(SQLException e)
		{
			succeeded = false;
			throw new OleDbException(e);
		}
		// Always true here, as every failure leaves through the exception above.
		return succeeded;
	}

	/**
	 * Binds one stored-procedure input, switching on the OleDbType code rather than a JDBC type.
	 */
	private void fillInputParameterForSP(CallableStatement callstmt, int pos, OleDbParameter parameter)
	{			
		try
		{
			Calendar calendar = null;
			DateTime dtime = null;
			boolean retValue = true;
			Object obj = parameter.get_Value();
			// Null and DBNull become SQL NULL typed by the parameter's OleDbType mapped to a JDBC
			// type.
			if(obj instanceof DBNull || obj == null)				
			{
				callstmt.setNull(pos, parameter.get_OleDbType().convert());
				return;
			}
			int oledbType = (int)parameter.get_OleDbType().value__;	
			TraceVerbose("fillInputParameterForSP == parameter value type : " + obj.getClass() + " value==" + parameter.get_Value()+ "  DataType = " + parameter.get_DbType());
			switch(oledbType)
			{
				case 2:		// SmallInt
					callstmt.setShort(pos,Convert.ToInt16(obj));
				break;
				case 3:		// Integer
					callstmt.setInt(pos,Convert.ToInt32(obj));
				break;
				case 4:		// Single
					callstmt.setFloat(pos,Convert.ToSingle(obj));
				break;
				case 5:		// Double
					callstmt.setDouble(pos,Convert.ToDouble(obj));
				break;
				case 6:		// Currency
				case 14:	// Decimal
				case 131:	// Numeric
				case 139:	// VarNumeric
					callstmt.setBigDecimal(pos,new java.math.BigDecimal(Convert.ToDouble(obj)));
				break;	
					
				// The single set call takes a zero-based month, so DateTime month 12 becomes 11;
				// milliseconds stay as Calendar.getInstance gave them.
				case 7:		// Date
				case 133:	// DBDate
					calendar = Calendar.getInstance();
					dtime = Convert.ToDateTime(obj);						
					calendar.set(dtime.get_Year(),dtime.get_Month() - 1,dtime.get_Day(),dtime.get_Hour(),dtime.get_Minute(),dtime.get_Second());
					callstmt.setDate(pos, new java.sql.Date(calendar.getTime().getTime()));						
				break;

				case 8:		// BSTR
				case 129:	// Char
				case 130:	// WChar
				case 200:	// VarChar
				case 201:	// LongVarChar
				case 202:	// VarWChar
				case 203:	// LongVarWChar
					callstmt.setString(pos, obj.toString());
				break;	

				case 9:		// IDispatch
				case 12:	// Variant
				case 13:	// IUnknown
				case 138:	// PropVariant
					callstmt.setObject(pos, obj);
				break;

				case 11:	// Boolean
					callstmt.setBoolean(pos, Convert.ToBoolean(obj));
				break;					
				case 16:	// TinyInt
					callstmt.setByte(pos,Convert.ToSByte(obj));
				break;
				case 17:	// UnsignedTinyInt
					callstmt.setByte(pos,Convert.ToByte(obj));
				break;
				case 18:	// UnsignedSmallInt
					callstmt.setShort(pos,Convert.ToUInt16(obj));
				break;
				case 19:	// UnsignedInt
					callstmt.setInt(pos,Convert.ToUInt32(obj));
				break;
				case 20:	// BigInt
					callstmt.setLong(pos,Convert.ToInt64(obj));						
				break;
				case 21:	// UnsignedBigInt
					callstmt.setLong(pos,Convert.ToUInt64(obj));						
				break;

				case 128:	// Binary
				case 204:	// VarBinary
				case 205:	// LongVarBinary
					callstmt.setBytes(pos, (byte[])obj);
				break;

				case 134:	// DBTime
				{
					TimeSpan ts = (TimeSpan)obj;
					// The TimeSpan's total milliseconds are added to local midnight of the epoch
					// day to give the Time.
					calendar = Calendar.getInstance();
					calendar.clear();
					calendar.add(Calendar.MILLISECOND, (int)ts.get_TotalMilliseconds());
					callstmt.setTime(pos, new Time(calendar.getTimeInMillis()));
				}
				break;

				case 135:	// DBTimeStamp
				{
					calendar = Calendar.getInstance();
					dtime = Convert.ToDateTime(obj);
					calendar.set(Calendar.DAY_OF_MONTH,dtime.get_Day());
					calendar.set(Calendar.MONTH,dtime.get_Month() - 1);
					calendar.set(Calendar.YEAR,dtime.get_Year());
					int hour = dtime.get_Hour();
					calendar.set(Calendar.HOUR_OF_DAY,hour);
					calendar.set(Calendar.MINUTE,dtime.get_Minute());
					calendar.set(Calendar.SECOND,dtime.get_Second());
					calendar.set(Calendar.MILLISECOND,dtime.get_Millisecond());	
					callstmt.setTimestamp(pos,new Timestamp(calendar.getTimeInMillis()));
				}
				break;					

				// Any other OleDbType code leaves the position unbound.
				default:
				break;
			}//end switch
		}
		catch (SQLException exe)
		{
			throw new OleDbException(exe);
		}
		return;
	}
		
	/**
	 * Copies one output value into its parameter, wrapping it in the matching system value type;
	 * SQL NULL becomes DBNull and unlisted types leave the parameter value unchanged.
	 */
	private void fillOutputParameters(CallableStatement csRef, OleDbParameter currParam, int sqlType,int paramPos) throws SQLException
	{
		Object objValue = csRef.getObject(paramPos);//for null
			
		if(objValue == null)
		{
			currParam.set_Value(DBNull.Value);
		}
		else
		{
			// The switch uses the JDBC type found at registration, not the runtime class returned
			// by getObject.
			switch(sqlType)
			{
				case Types.BIGINT:						
					long lg = csRef.getLong(paramPos);
					// A BIGINT output is stored as DBNull only when the driver reports SQL NULL.
					if(csRef.wasNull())
					{
						currParam.set_Value(DBNull.Value);
					}
					else
					{
						currParam.set_Value(new Int64(lg));
					}						
				break;	
						
				case Types.BIT:
					currParam.set_Value(new BOolean(csRef.getBoolean(paramPos)));						
					break;
				case Types.TINYINT:
					currParam.set_Value(new SByte(csRef.getByte(paramPos)));
					break;
				case Types.SMALLINT:						
					currParam.set_Value(new Int16(csRef.getShort(paramPos)));
				break;											
				case Types.INTEGER:
					currParam.set_Value(new Int32(csRef.getInt(paramPos)));
				break;
				case Types.DOUBLE:
					currParam.set_Value(new DOuble(csRef.getDouble(paramPos)));
				break;								
				case Types.FLOAT:
					currParam.set_Value(new Single(csRef.getFloat(paramPos)));
				break;
				// NUMERIC goes through BigDecimal and then a double into Decimal.
				case Types.NUMERIC:
					java.math.BigDecimal bd = csRef.getBigDecimal(paramPos);
					Decimal dv = new Decimal(bd.doubleValue());
					currParam.set_Value(dv);
				break;		
				case Types.DECIMAL:
					// DECIMAL is read through getDouble, as NUMERIC also goes through double.
					currParam.set_Value(new Decimal(csRef.getDouble(paramPos)));
				break;
				case Types.CHAR:
				case Types.VARCHAR:
					currParam.set_Value(new String(csRef.getString(paramPos)));
				break;
					
				case Types.DATE:
					Object dt = csRef.getObject(paramPos);
					processTypesDifferFromDrivers(currParam, dt);
				break;
				case Types.TIMESTAMP:
					Object tp = csRef.getObject(paramPos);
					processTypesDifferFromDrivers(currParam, tp);					
				break;
								
				default:
				break;					
			}				
		}						
	}

	/**
	 * Turns a driver's DATE or TIMESTAMP object into a DateTime; other object types leave the
	 * parameter unchanged.
	 */
	private void processTypesDifferFromDrivers(OleDbParameter param, Object obj)
	{	int year, month, day, hour, minute, second;		
		if(obj instanceof java.sql.Timestamp)
		{
			Timestamp tp = (Timestamp)obj;
			int nanos = tp.getNanos();
			long val = tp.getTime();
			java.util.Date javaDate = new java.util.Date(val);
			// These java.util.Date getters count years from 1900 and months from 0, hence the
			// +1900 and +1 below.
			year = javaDate.getYear();
			month = javaDate.getMonth();
			day = javaDate.getDate();
			hour = javaDate.getHours();
			minute = javaDate.getMinutes();
			second = javaDate.getSeconds();
			// Nanoseconds become milliseconds, for example 123456789 ns gives 123 ms.
			DateTime dt = new DateTime(year + 1900 , month + 1 , day , hour , minute , second , nanos/1000000);
			param.set_Value(dt);
			return;
		}
		else
		{
			if(obj instanceof java.sql.Date)
			{
				java.sql.Date dateObj = (java.sql.Date)obj;
				Calendar calen = Calendar.getInstance();
				calen.setTime(dateObj);
				// Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the zero-based
				// month gets +1.
				DateTime dateTimeObj = new DateTime(calen.get(1) , calen.get(2) + 1 , calen.get(5));
				param.set_Value(dateTimeObj);
				return;
			}
		}
	}
		
	/**
	 * Empty body, so every trace call above does nothing beyond building its message string.
	 */
	private static void TraceVerbose(String msg)
	{
	}

	/**
	 * Fills the caller's array, which must hold at least as many slots as the collection has
	 * parameters, in collection order.
	 */
	private void getParametersValue(Object[] paravalue)
	{
		int paramCount = this.get_Parameters_IDbCommand().get_Count_ICollection();
		for(int i = 0; i < paramCount ; i++)
		{
			paravalue[i] = this.get_Parameters().get_Item(i).get_Value();
		}			
	}		
}
