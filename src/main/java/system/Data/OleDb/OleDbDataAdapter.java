/*
 * Fills DataTables and DataSets from OLE DB commands and writes changed rows back to the data
 * source. All Fill overloads with a command lead to a private Fill. It opens the connection when
 * needed and runs insert, update or delete text as a non-query. Any other text is read set by set
 * through the reader's schema-fill routine, and primary keys come from database metadata under
 * AddWithKey. Update chooses one of two paths by CommandBuilderMode: an updatable JDBC result set
 * built from the select text, or the insert, update and delete commands, which run row by row with
 * RowUpdating and RowUpdated events when they carry parameters. The fields dtable, foundPK, temp
 * and recordsAffected carry state from one of these private steps to the next.
 */
package system.Data.OleDb;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.BitSet;
import java.util.Calendar;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.BOolean;
import system.BYte;
import system.DOuble;
import system.Data.CommandBehavior;
import system.Data.CommandType;
import system.Data.Common.DataTableMapping;
import system.Data.Common.DbDataAdapter;
import system.Data.Common.RowUpdatedEventArgs;
import system.Data.Common.RowUpdatingEventArgs;
import system.Data.ConnectionState;
import system.Data.DataColumn;
import system.Data.DataRow;
import system.Data.DataRowCollection;
import system.Data.DataRowState;
import system.Data.DataRowVersion;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbDataAdapter;
import system.Data.IDbDataParameter;
import system.Data.MissingMappingAction;
import system.Data.MissingSchemaAction;
import system.Data.ParameterDirection;
import system.Data.StatementType;
import system.Data.UniqueConstraint;
import system.Data.UpdateStatus;
import system.DateTime;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Single;
import system.exception;
import system.object;
import system.string;

/**
 * <p>
 * Represents a set of data commands and a database connection that are used to fill the DataSet and update the data source. This
 * class cannot be inherited.
 * </p>
 * 
 */
public final class OleDbDataAdapter extends DbDataAdapter implements IDbDataAdapter
{
	public static final String AN_iNET = "system.data";

	// To check for the CommandBuilder Mode
	private boolean CommandBuilderMode = false;
	/**
	 * Starts at -1; Fill(DataSet, String), Fill(DataTable), Update and the non-query branch of the
	 * private Fill store their latest count here.
	 */
	private int recordsAffected = -1;
	private boolean filledFlag = false;
	/**
	 * Last table filled, by Fill(DataTable) or sqlSchemaTableFill; the AddWithKey fallback reads
	 * it to give that table a one-column primary key.
	 */
	private DataTable dtable = null;
	/**
	 * Running count of rows affected by findCommandParametersForUpdate; UpdateThruOleDb sets it to
	 * 0 before each call and adds it to its total afterwards.
	 */
	private int temp = 0;
	/**
	 * Set by setForUpdate whenever a column value of most handled types is written into the result
	 * set.
	 */
	private boolean brecordAffected = false;
	private OleDbCommand[] m_Commands = new OleDbCommand[4];
	/**
	 * Used only as keys into the base class's handler list, so the object identity alone separates
	 * RowUpdated handlers from RowUpdating ones.
	 */
	protected final static Object EventRowUpdated = new Object();
	protected final static Object EventRowUpdating = new Object();

	/**
	 * Creates an instance of OleDbDataAdapter.
	 */
	public OleDbDataAdapter()
	{
		// Constructors that chain through this() get these defaults; the proxy constructor below
		// does not.
		set_MissingMappingAction_IDataAdapter(MissingMappingAction.Passthrough);
		set_MissingSchemaAction_IDataAdapter(MissingSchemaAction.Add);
	}
	public OleDbDataAdapter(TransparentProxy rp)
	{
		super(rp);
	}
	/**
	 * Creates an instance of OleDbDataAdapter.
	 */
	public OleDbDataAdapter(OleDbCommand selectCommand)
	{
		this();
		set_SelectCommand(selectCommand);
	}
	/**
	 * Creates an instance of OleDbDataAdapter.
	 */
	public OleDbDataAdapter(String selectCommandText, OleDbConnection selectConnection)
	{
		// The text and connection are wrapped in a new OleDbCommand that becomes the select
		// command.
		this(new OleDbCommand(selectCommandText,selectConnection));
	}

	/**
	 * Creates an instance of OleDbDataAdapter.
	 */
	public OleDbDataAdapter(String selectCommandText, String selectConnectionString)
	{
		// A new OleDbConnection is created from the string for each adapter built this way.
		this(selectCommandText,new OleDbConnection(selectConnectionString));
	}

	/**
	 * Set the selectCommand property
	 */
	public void set_SelectCommand_IDbDataAdapter(IDbCommand value)
	{
		super.set_SelectDBCommand(value);
	}

	public void set_SelectCommand(OleDbCommand value)
	{
		super.set_SelectDBCommand(value);
	}

	/**
	 * Get the SelectCommand property
	 */

	public IDbCommand get_SelectCommand_IDbDataAdapter()
	{
		// An empty OleDbCommand is created and stored on first access, so this getter never
		// returns null and later calls return the same command.
		IDbCommand scmmd = super.get_SelectDBCommand();
		if (scmmd == null)
		{
			scmmd = (IDbCommand) new OleDbCommand();
			super.set_SelectDBCommand(scmmd);
		}
		return scmmd;
	}

	/**
	 * Get the SelectCommand property
	 */
	public IDbCommand get_SelectDBCommand()
	{
		// Same lazy creation as above, so every Fill path that takes its command from here
		// receives a non-null command.
		IDbCommand scmmd = super.get_SelectDBCommand();
		if (scmmd == null)
		{
			scmmd = (IDbCommand) new OleDbCommand();
			super.set_SelectDBCommand(scmmd);
		} 
		return scmmd;
	}

	/**
	 * Get the OleDbSelectCommand property
	 */
	public OleDbCommand get_SelectCommand_OleDbDataAdapter() 
	{
		// The setter accepts any IDbCommand, so this cast throws ClassCastException if a different
		// command type was stored.
		return (OleDbCommand)get_SelectCommand_IDbDataAdapter();
	}

	/**
	 * Setthe InsertCommand property
	 */
	public void set_InsertCommand_IDbDataAdapter(IDbCommand command)
	{
		super.set_InsertDBCommand(command);
	}

	public void set_InsertCommand(OleDbCommand command)
	{
		super.set_InsertDBCommand(command);
	}

	/**
	 * Get the InsertCommand property
	 */
	public IDbCommand get_InsertCommand_IDbDataAdapter()
	{
		// Unlike the select getter, this returns null when no insert command was set, which
		// UpdateThruOleDb checks for.
		return super.get_InsertDBCommand();
	}



	/**
	 * Get the OleDbInsert Command property
	 */
	public OleDbCommand get_InsertCommand_OleDbDataAdapter()
	{
		return (OleDbCommand) get_InsertCommand_IDbDataAdapter();
	}

	/**
	 * Set the UpdateComamnd property
	 */
	public void set_UpdateCommand_IDbDataAdapter(IDbCommand command)
	{
		super.set_UpdateDBCommand(command);
	}

	public void set_UpdateCommand(OleDbCommand command)
	{
		super.set_UpdateDBCommand(command);
	}

	/**
	 * Get the UpdateCommand property
	 */
	public IDbCommand get_UpdateCommand_IDbDataAdapter()
	{
		return super.get_UpdateDBCommand();
	}
	/**
	 * Get the OleDbUpdate Command property
	 */
	public OleDbCommand get_UpdateCommand_OleDbDataAdapter()
	{
		return (OleDbCommand)get_UpdateCommand_IDbDataAdapter();
	}

	/**
	 * Set the DeleteCommand property
	 */
	public void set_DeleteCommand_IDbDataAdapter(IDbCommand command)
	{
		super.set_DeleteDBCommand(command);
	}
	public void set_DeleteCommand(OleDbCommand command)
	{
		super.set_DeleteDBCommand(command);
	}

	/**
	 * Get the Delete Command Property
	 */
	public  IDbCommand get_DeleteCommand_IDbDataAdapter()
	{
		return super.get_DeleteDBCommand();
	}
	/**
	 * Get the OleDbDeleteCommand property
	 */
	public OleDbCommand get_DeleteCommand_OleDbDataAdapter()
	{
		return (OleDbCommand)get_DeleteCommand_IDbDataAdapter();
	}

	/**
	 * Creates the RowUpdatedEvent
	 */
	protected RowUpdatedEventArgs CreateRowUpdatedEvent(DataRow dataRow, IDbCommand command, StatementType statementType, DataTableMapping tableMapping)
	{
		// Producing the OLE DB argument types here is what lets OnRowUpdated cast its argument
		// without failing.
		return (RowUpdatedEventArgs)new OleDbRowUpdatedEventArgs(dataRow, command, statementType, tableMapping);
	}

	/**
	 * Creates a RowUpdatingEvent
	 */

	protected RowUpdatingEventArgs CreateRowUpdatingEvent(DataRow dataRow, IDbCommand command, StatementType statementType, DataTableMapping tableMapping)
	{
		return (RowUpdatingEventArgs)new OleDbRowUpdatingEventArgs(dataRow, command, statementType, tableMapping);
	}

	/**
	 * Filling from an ADODB.Recordset is not supported; always returns 0.
	 */
	public int Fill(DataTable dataTable, Object ADODBRecordSet)
	{
		return 0;
	}

	/**
	 * Filling from an ADODB.Recordset is not supported; always returns 0.
	 */

	public int Fill(DataSet dataSet, Object ADODBRecordSet, String srcTable)
	{
		return 0;
	}

	public void add_RowUpdated(OleDbRowUpdatedEventHandler value)
	{
		super.get_Events().AddHandler(EventRowUpdated, value);
	}

	public void remove_RowUpdated(OleDbRowUpdatedEventHandler value)
	{
		super.get_Events().RemoveHandler(EventRowUpdated, value);
	}

	protected void OnRowUpdated(RowUpdatedEventArgs e)
	{
		// The handler is looked up by key in the base event list; nothing is raised when the
		// lookup yields null.
		Object obj = super.get_Events().get_Item(EventRowUpdated);
		OleDbRowUpdatedEventHandler handler = (OleDbRowUpdatedEventHandler)obj;
		if (handler != null)
		{
			// The cast requires arguments built by CreateRowUpdatedEvent or prepareUpdated, both
			// of which produce OleDbRowUpdatedEventArgs.
			handler.Invoke(this, (OleDbRowUpdatedEventArgs)e);
		}
	}

	public void add_RowUpdating(OleDbRowUpdatingEventHandler value)
	{
		super.get_Events().AddHandler(EventRowUpdating, value);
	}

	public void remove_RowUpdating(OleDbRowUpdatingEventHandler value)
	{
		super.get_Events().RemoveHandler(EventRowUpdating, value);
	}

	protected void OnRowUpdating(RowUpdatingEventArgs  e)
	{
		// Mirrors OnRowUpdated for the RowUpdating key; the handler may change the status, which
		// findCommandParametersForUpdate checks afterwards.
		Object obj = super.get_Events().get_Item(EventRowUpdating);
		OleDbRowUpdatingEventHandler hdler = (OleDbRowUpdatingEventHandler)obj;
		if (hdler != null)
		{
			hdler.Invoke(this, (OleDbRowUpdatingEventArgs)e);
		}
	}

	protected boolean IsValidDataCommand(IDbCommand value)
	{
		return true;
	}

	/**
	 * Specifies in the OleDbmode whether the query values to be set .
	 */
	public void set_CommandBuilderMode(boolean oleDbmode)
	{
		// Update reads this flag: true sends changes through an updatable result set, false
		// through the stored insert, update and delete commands.
		CommandBuilderMode = oleDbmode;
	}

	/**
	 * Specifies whether the query values has been set or not
	 */

	public boolean get_CommandBuilderMode()
	{
		return CommandBuilderMode;
	}

	protected void set_CommandArrayChild(OleDbCommand[] commands)
	{
		super.set_CommandArray(m_Commands);
	}

	/**
	 * <p>Returns a shallow copy of this adapter, or null if cloning is not supported.</p>
	 */
	public final Object Clone_ICloneable()
	{
		OleDbDataAdapter obj=null;
		try
		{
			obj= (OleDbDataAdapter)clone();
		}catch (CloneNotSupportedException cnse)
		{
		}
		return obj;
	}

	/**
	 * To return the name of the current class
	 */
	public String toString()
	{
		return "System.Data.OleDb.OleDbDataAdapter";
	}

	private static boolean IsEmpty(String str)
	{
		// Null and zero-length strings both count as empty.
		if (str  == null)
			return true;

		return string.get_Length(str) == 0;
	}

	/**
	 * To add or refresh the rows in the specified DataSet to match those in the data table using the 
	 * DataSet.
	 */
	public int Fill(DataSet dataSet)
	{
		// Only the first mapping is used. With a mapping whose DataSetTable is "Cust", this
		// becomes Fill(dataSet, "Cust"); with no mappings the table name "Table" is used.
		if (get_TableMappings().get_Count() > 0)
		{
			int i = 0;
			if (i<get_TableMappings().get_Count())
			{
				return Fill(dataSet, get_TableMappings().get_Item(i).get_DataSetTable());
			}
		}
		return Fill(dataSet, "Table");
	}

	/**
	 * To add or refresh the rows to match those in the data table of the specified DataSet starting from specific records
	 */
	public int Fill(DataSet dataSet, int startRecord, int maxRecords, String srcTable)
	{
		// startRecord and maxRecords are checked in the private Fill and then passed on to the
		// reader's schema fill.
		return Fill(dataSet, srcTable, startRecord, maxRecords, get_SelectDBCommand());
	}

	protected int Fill(DataSet dataSet, int startRecord, int maxRecords, String srcTable, IDbCommand command, CommandBehavior behavior)
	{
		return Fill(dataSet, srcTable, startRecord, maxRecords, command);
	}

	protected int Fill(DataSet dataSet, String srcTable, IDataReader dataReader, int startRecord, int maxRecords)
	{
		int FILLFLAG = 0;
		return 0;

	}

	protected int Fill(DataTable dataTable, IDataReader dataReader)
	{
		int FILLFLAG = 0;
		return 0;

	}
	protected int Fill(DataTable dataTable, IDbCommand command, CommandBehavior behavior)
	{
		// The table is wrapped in a fresh DataSet and filled from record 0 with a maximum of 0,
		// the same arguments Fill(DataSet, String) uses.
		DataSet dSet = new DataSet();
		dSet.get_Tables().Add(dataTable);
		return Fill(dSet, dataTable.get_TableName(), 0, 0, command);

	}
	/**
	 * To add or refresh the rows in the specified DataSet table name to match those in the data table using the 
	 * DataSet and the srcTable.
	 */
	public int Fill(DataSet dataSet, String srcTable)
	{
		// The count is kept in recordsAffected as well as returned.
		recordsAffected = Fill(dataSet, srcTable, 0, 0, get_SelectDBCommand());
		return recordsAffected;
	}

	/**
	 * To add or refresh the rows in the specified DataTable to match those in the data source using the 
	 * DataTable.
	 */

	public int Fill(DataTable dataTable)
	{

		int FILLFLAG = 0;
		boolean fillConnectionstate = true;
			// The table's own DataSet is reused when it has one, so the fill lands in the same
			// DataSet; otherwise a new one is made to hold it.
			DataSet dataSet = null;
			if(dataTable.dataSet == null)
			{
				dataSet = new DataSet();
				dataSet.get_Tables().Add(dataTable);
			}
			else
			{
				dataSet = dataTable.dataSet;
			}
			// The connection of the base class's commands[0] is opened only if closed, and
			// fillConnectionstate records that so it is closed again below.
			if (commands[0].get_Connection_IDbCommand().get_State_IDbConnection().value__ == ConnectionState.Closed.value__)
			{
				fillConnectionstate = false;
				commands[0].get_Connection_IDbCommand().Open_IDbConnection();			
			}
			// With no parameters and a Text command, the reader is built directly over the
			// command; otherwise the command is executed through ExecuteReader.
			if(get_SelectDBCommand().get_Parameters_IDbCommand().get_Count_ICollection() <=0 
				&& get_SelectDBCommand().get_CommandType_IDbCommand().value__ == CommandType.Text.value__ )
			{
				OleDbDataReader OleDbreader = new OleDbDataReader((OleDbCommand)get_SelectDBCommand(),null);			
				// get_SchemaTableFill returns the table it filled, and that table replaces the
				// local reference so the row count below is taken from it.
				dataTable = OleDbreader.get_SchemaTableFill(dataTable.get_TableName(), dataSet, 0, 0);
			}
			else
			{
				OleDbDataReader OleDbreader = (OleDbDataReader)get_SelectDBCommand().ExecuteReader_IDbCommand();
				dataTable = OleDbreader.get_SchemaTableFill(dataTable.get_TableName(), dataSet, 0, 0);
			}

				// This overload returns the filled table's row count, while the private Fill
				// returns the reader's receive count.
				recordsAffected = dataTable.get_Rows().get_Count();
				filledFlag = true;
				dtable = dataTable;
				if(!fillConnectionstate)
					commands[0].get_Connection_IDbCommand().Close_IDbConnection();

			return recordsAffected;

	}

	private int Fill(DataSet dataSet, String srcTable, int startRecord, int maxRecords,IDbCommand command)
	{
		OleDbDataReader olereader= null;

		int receffected = -1;
		boolean isNonQuery = false;
		boolean fillConnectionstate = true;
		int FILLFLAG=0;
		if (command == null)
		{
			// Reached only through protected paths that pass a command explicitly, because
			// get_SelectDBCommand never yields null.
			throw new InvalidOperationException("The SelectCommand propert y has not " +  "been initialized before calling 'Fill'.");
		}
		// Any state other than Open causes an open here, and the finally block closes only what
		// was opened here.
		if (command.get_Connection_IDbCommand().get_State_IDbConnection().value__ != ConnectionState.Open.value__)
		{
			fillConnectionstate = false;
			command.get_Connection_IDbCommand().Open_IDbConnection();
		}
		try
		{
		// The argument checks sit inside the try, so the connection opened above is still closed
		// when they throw.
		if (startRecord < 0)
		{
			throw new ArgumentException("The StartRecord value of " + startRecord + " is invalid; " +  "the value must be &gt;= 0.", "startRecord");
		}
		if (maxRecords < 0)
		{
			throw new ArgumentException("The StartRecord value of " + maxRecords + " is invalid; " +  "the value must be &gt;= 0.", "maxRecords");
		}
		if (command.get_CommandText_IDbCommand().indexOf(srcTable) == -1)
		{
		}

		// The lower-cased text is matched on its first characters. For "UPDATE t SET a=1" the
		// non-query count goes to recordsAffected while this method still returns -1; text with
		// leading spaces such as " insert" does not match and is read as a query.
		String query = command.get_CommandText_IDbCommand().toLowerCase();
		if (query.startsWith("insert") || query.startsWith("update") || query.startsWith("delete"))
		{
			recordsAffected = command.ExecuteNonQuery_IDbCommand();
			isNonQuery = true;
		}
		else if(command instanceof OleDbCommand)
		{
			if(command.get_Parameters_IDbCommand().get_Count_ICollection() <=0 
				&& command.get_CommandType_IDbCommand().value__ == CommandType.Text.value__ )
			{
				// Parameterless Text commands get a reader built over the command; other commands
				// are executed through ExecuteReader, as in Fill(DataTable).
				olereader = new OleDbDataReader((OleDbCommand)command,null);			
			}
			else
			{
				olereader = (OleDbDataReader)command.ExecuteReader_IDbCommand();
			}
			// Result sets are read into tables and receffected takes the receive count of the last
			// one.
			receffected = sqlSchemaTableFill( olereader, dataSet, srcTable, startRecord, maxRecords, command);
		}
		// With no reader (non-query text or a command that is not an OleDbCommand), only the key
		// metadata for srcTable is applied.
		if (olereader == null)
			setSchemaInfo(dataSet, srcTable);
		// Under AddWithKey, the first column of the last table filled becomes its single primary
		// key when it has none yet.
		if (get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__ && foundPK && dtable.get_PrimaryKey().length == 0)
		{
			DataColumn[] dc = new DataColumn[1];
			dc[0] = dtable.get_Columns().get_Item(0);
			dtable.set_PrimaryKey(dc);
		}
		// Set only when no exception was thrown before this point.
		filledFlag = true;
		}
		finally
		{
		if (!fillConnectionstate)
		{
			command.get_Connection_IDbCommand().Close_IDbConnection();
		}
		}

		return receffected;
	}
	/**
	 * Set by setSchemaInfo while it reads key metadata; the AddWithKey fallback checks it right
	 * after each call.
	 */
	boolean foundPK = false;

	private void setSchemaInfo(DataSet dSet, String tableName)
	{
		// Acts only under AddWithKey and reads the key columns for tableName from the JDBC
		// connection held by the select command's OleDbConnection.
		DatabaseMetaData dbmdata = null;
		// This grows to hold exactly the key columns found.
		DataColumn[] dColumnArray = new DataColumn[0];
		String  columnNamePK = "";
		int i = 0;
		try
		{
			if (super.get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__)
			{ // read the primary key columns of the table from the database metadata
				dbmdata = ((OleDbConnection)get_SelectDBCommand().get_Connection_IDbCommand()).dbcon.getMetaData();
				// Column 4 of a JDBC getPrimaryKeys row is COLUMN_NAME, which is then looked up by
				// name among the DataSet table's columns.
				ResultSet rSet =  dbmdata.getPrimaryKeys(null,"",tableName);
				foundPK = false;
				while (rSet.next())
				{
					columnNamePK = (rSet.getString(4));
					// foundPK is a field, cleared before each key lookup.
					foundPK = true;
					if(foundPK)
					{
						// The array grows by one per key row, so a two-column key goes from length
						// 1 to 2 and never has empty slots.
						dColumnArray = java.util.Arrays.copyOf(dColumnArray, i + 1);
						dColumnArray[i]	= dSet.get_Tables().get_Item(tableName).get_Columns().get_Item(columnNamePK);
						i++;
					}
				}
				rSet.close();
				if(foundPK)
				{
					// The same column array becomes both a unique constraint and the table's
					// primary key.
					dSet.get_Tables().get_Item(tableName).get_Constraints().Add(new UniqueConstraint(dColumnArray,true));
					dSet.get_Tables().get_Item(tableName).set_PrimaryKey(dColumnArray);
				}
			}
		}
		catch(SQLException sqle)
		{
			// SQLException is checked, so it is wrapped in the runtime exception type used across
			// this class.
			throw(new exception(sqle));
		}
	}

	/**
	 * Reads one table per result set. The first takes srcTable as its name; each later one gets a
	 * new DataTable named srcTable plus its index ("Orders", "Orders1", "Orders2"), added to the
	 * DataSet before it is filled.
	 */
	private int sqlSchemaTableFill(OleDbDataReader dbreader, DataSet dataSet, String srcTable, int startRecord, int maxRecords, IDbCommand command)
	{
		int receffected = 0;
		boolean flags = false;
		try 
		{
			int i = 0;
			do
			{
				String TableName;
				if(srcTable == "Table" )
				{
					if (i == 0 )
					{
						TableName = "Table";
						dtable = dbreader.get_SchemaTableFill(TableName, dataSet, startRecord, maxRecords);
					}
					else
					{
						TableName = "Table" + String.valueOf(i);
						DataTable datatable = new DataTable(TableName);
						dataSet.get_Tables().Add(datatable);
						dtable = dbreader.get_SchemaTableFill(TableName, dataSet, startRecord, maxRecords);
					}
					// The count is overwritten on each pass, so the value returned belongs to the
					// last result set read.
					receffected = dbreader.getReceiveCount();
					i++;
				}
				else
				{
					if (i == 0 )
					{
						TableName = srcTable.substring(0, srcTable.length());
						dtable = dbreader.get_SchemaTableFill(TableName, dataSet, startRecord, maxRecords);
					}
					else
					{
						TableName = srcTable.substring(0, srcTable.length()) + String.valueOf(i);
						DataTable datatable = new DataTable(TableName);
						dataSet.get_Tables().Add(datatable);
						dtable = dbreader.get_SchemaTableFill(TableName, dataSet, startRecord, maxRecords);
					}
					i++;
				}
				receffected = dbreader.getReceiveCount();
				// Key metadata is looked up for each table name read, so every result-set table
				// gets its own keys.
				setSchemaInfo(dataSet, TableName);			
				if (get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__ && foundPK && dtable.get_PrimaryKey().length == 0)
				{
					DataColumn[] dc = new DataColumn[1];
					dc[0] = dtable.get_Columns().get_Item(0);
					dtable.set_PrimaryKey(dc);
				}
				// check the command's statement for a following result set
				if (((OleDbCommand)command).get_Statement() != null)
				{
					// JDBC getMoreResults returns true only when the next result is a ResultSet.
					// The reader's statement is checked after the command's, so its answer decides
					// whether the loop goes on.
					flags = ((OleDbCommand)command).get_Statement().getMoreResults();
				}
				// the reader's statement is checked too, in case the query ran through the reader
				if (dbreader.get_Statement() != null)
					flags = dbreader.get_Statement().getMoreResults();
			} while(flags);
			filledFlag = true;
		}

		catch(Exception e)
		{
			// Checked and runtime exceptions alike are wrapped, which ends the loop on the first
			// failure.
			throw(new exception(e));
		}
		return receffected;
	}

	/**
	 * To update the rows in the data source to match those in the specified DataSet using the 
	 * DataSet and the DataTable names
	 */
	public int Update(DataSet dataSet, String srcTable)
	{
		// Table names are compared ignoring case; a DataSet with no matching table makes the
		// update throw before any connection work.
		int tablecount = dataSet.get_Tables().get_Count();
		boolean containflag = true;
		IDbCommand[] command= new IDbCommand[1];
		for(int i = 0; i < tablecount; i++)
		{
			if(dataSet.get_Tables().get_Item(i).get_TableName().equalsIgnoreCase(srcTable))
			{
				containflag = false;
				break;
			}
		}
		if(containflag)
		{   throw new InvalidOperationException("Update unable to find TableMapping['" +srcTable + "'] or DataTable '" + srcTable + "'."); 
		}
		// The last non-null entry of the base class's commands array wins and is used only to
		// reach the connection.
		for(int i = 0; i < commands.length; i++)
	{
		if(commands[i] != null)
			command[0] = commands[i];// only used to reach the connection
	}

	// The connection is closed again only when it was opened here.
	boolean opened = command[0].get_Connection_IDbCommand().get_State_IDbConnection().value__ != ConnectionState.Open.value__;
	if (opened)
	{
			command[0].get_Connection_IDbCommand().Open_IDbConnection();
	}
	try
	{
	if (this instanceof OleDbDataAdapter)
	{
		if(get_CommandBuilderMode())
		{
			// set_QueryValuesOleDb returns a count of handled rows, and UpdateThruOleDb returns
			// affected counts or its row-count fallback.
			recordsAffected = set_QueryValuesOleDb(dataSet, srcTable);	
			return recordsAffected;
		}
		else
		{
			recordsAffected = UpdateThruOleDb(dataSet, srcTable);
			return recordsAffected;
		}
	}
	else
	{
		return -1;
	}
	}
	finally
	{
		if (opened)
			command[0].get_Connection_IDbCommand().Close_IDbConnection();
	}
	}

	/**
	 * Writes Added, Deleted and Modified rows through a scroll-sensitive, updatable JDBC result
	 * set over the select text. Rows are accepted only after the whole table has been processed.
	 */
	private int set_QueryValuesOleDb(DataSet dataset,String tableName)
	{
		DataRow dRow= null;
		int recCount = 0;
		PreparedStatement pstmtInsert = null;
		PreparedStatement pstmtUpdate = null;
		PreparedStatement pstmtDelete = null;
		DataColumn dcolumn = null;
		ResultSet rset = null;
		DataTable dtable = dataset.get_Tables().get_Item(tableName);			
		java.util.ArrayList<DataRow> written = new java.util.ArrayList<DataRow>();
		try
		{
			// the result set must be scrollable and updatable
			String cmd = get_SelectDBCommand().get_CommandText_IDbCommand();
			// The select text is prepared again on the underlying JDBC connection, and its
			// parameters are bound by position from the select command's OleDbParameter values.
			pstmtUpdate = ((OleDbConnection)get_SelectDBCommand().get_Connection_IDbCommand()).dbcon.prepareStatement(cmd,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
			int paramMDcount = pstmtUpdate.getParameterMetaData().getParameterCount();
			get_SelectDBCommand().get_Parameters_IDbCommand().get_Count_ICollection();
			for(int i = 0;i<paramMDcount;i++)
			{
				pstmtUpdate.setObject(i+1,((OleDbParameter)get_SelectDBCommand().get_Parameters_IDbCommand().get_Item_IList(i)).get_Value());
			}

			rset = pstmtUpdate.executeQuery();			
		}
		catch(Exception e)
		{
			// Errors while preparing or executing are printed and not rethrown.
			e.printStackTrace();
		}

		// Row j of the table is matched with row j+1 of the result set by absolute(), so both must
		// list rows in the same order.
		for(int j = 0; j < dtable.get_Rows().get_Count(); j++) 
		{
			dRow = dtable.get_Rows().get_Item(j);
			// The case labels give state 4 as Added, 8 as Deleted and 16 as Modified; any other
			// state is left alone.
			int value = (int) dRow.get_RowState().value__;
			boolean isequal = false;
			try
			{
				switch(value)
				{
				case 4: /* Added State */
					recCount++;
					rset.moveToInsertRow();
					// setForUpdate writes the changed columns into the insert row and returns true
					// when none changed; the row is then counted but not inserted.
					isequal = setForUpdate(dtable, pstmtUpdate, rset,dRow,DataRowVersion.Default);
					if (!isequal) 
						rset.insertRow();					

					break;

				case 8:	/* Deleted State */
					rset.absolute(j+1);
					rset.deleteRow();
					recCount++;
					break;

				case 16: /* Modified State */
					rset.absolute(j+1);
					// A Modified row whose values all match the original is counted, but updateRow
					// is skipped.
					isequal = setForUpdate(dtable, pstmtUpdate, rset,dRow,DataRowVersion.Default);
					if (!isequal) 
						rset.updateRow();
					recCount++;
					break;												

				default:
					break;
				}
				// Rows are gathered and accepted only after the loop, so an exception part way
				// through leaves every row with its pending state.
				written.add(dRow);
			}
			catch(Exception e)
			{
				throw(new exception(e));
			}
		}
		for (DataRow row : written)
			row.AcceptChanges();
		return recCount;
	}

	/**
	 * Writes changed column values into the current result-set row, with the setter chosen by a
	 * substring of the column's type name and the first match winning. A bit is set for each
	 * column that is null or equal to its original value. With three columns where column 0 is
	 * null, column 1 is unchanged and column 2 is changed, the bits are {0,1}, so isUpdate returns
	 * false and the row is written.
	 */
	private boolean setForUpdate(DataTable dtable, PreparedStatement pstmt, ResultSet rset, DataRow dRow, DataRowVersion version) throws Exception
	{
		Calendar cldr = null;
		DataColumn dcolumn = null;
		int columncount = dtable.get_Columns().get_Count();
		BitSet bitset = new BitSet(columncount);					
		for(int k = 0; k < columncount; k++) 
		{							
			dcolumn = dtable.get_Columns().get_Item(k);
			// A null current value marks the column as unchanged, so nulls are never written
			// through this path.
			if (dRow.get_Item(dcolumn,DataRowVersion.Default) == null) 
				bitset.set(k, true);
			else if (dRow.HasVersion(DataRowVersion.Original) && dRow.get_Item(dcolumn,DataRowVersion.Default).equals(dRow.get_Item(dcolumn,DataRowVersion.Original))) 
				bitset.set(k, true);
			else
			{
				if(dcolumn.get_DataType().get_Name().indexOf("Int32") != -1)
				{
					brecordAffected = true;
					int val = ((Int32)dRow.get_Item(dcolumn,DataRowVersion.Default)).value;
					rset.updateInt(dcolumn.get_ColumnName(),val);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("String") != -1 || dcolumn.get_DataType().get_Name().indexOf("string") != -1)
				{	
					brecordAffected = true;
					String values = dRow.get_Item(dcolumn,DataRowVersion.Default).toString();
					rset.updateString(dcolumn.get_ColumnName(),values);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("Boolean") != -1)
				{
					brecordAffected = true;
					// Callers pass DataRowVersion.Default, so reading the version argument here
					// gives the same value as the Int32 and String branches.
					boolean value = ((BOolean)dRow.get_Item(dcolumn,version)).value;
					rset.updateBoolean(dcolumn.get_ColumnName(),value);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("Byte") != -1)
				{
					brecordAffected = true;
					short value = (short)((BYte)dRow.get_Item(dcolumn,version)).value;
					rset.updateShort(dcolumn.get_ColumnName(),value);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("Int16") != -1)
				{
					brecordAffected = true;
					short value = ((Int16)dRow.get_Item(dcolumn,version)).value;
					rset.updateShort(dcolumn.get_ColumnName(),value);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("Int64") != -1)
				{
					brecordAffected = true;
					long value = ((Int64)dRow.get_Item(dcolumn,version)).value;
					rset.updateLong(dcolumn.get_ColumnName(),value);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("Double") != -1)
				{
					brecordAffected = true;
					double value = ((DOuble)dRow.get_Item(dcolumn,version)).value;
					rset.updateDouble(dcolumn.get_ColumnName(),value);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("Single") != -1)
				{
					brecordAffected = true;
					float value = ((Single)dRow.get_Item(dcolumn,version)).value;
					rset.updateFloat(dcolumn.get_ColumnName(),value);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("Decimal") != -1)
				{
					// The value is converted from its decimal text, so its digits are kept.
					java.math.BigDecimal value = new java.math.BigDecimal(dRow.get_Item(dcolumn,version).toString().trim());
					rset.updateBigDecimal(dcolumn.get_ColumnName(),value);
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("DateTime") != -1)
				{
					brecordAffected = true;
					DateTime value = (DateTime)dRow.get_Item(dcolumn,version);
					// The Calendar starts from the current time, and only day, month and year are
					// replaced; Calendar months count from 0, so month 3 becomes index 2.
					cldr = Calendar.getInstance();
					cldr.set(Calendar.DAY_OF_MONTH,value.get_Day());
					cldr.set(Calendar.MONTH,value.get_Month() -1);
					cldr.set(Calendar.YEAR,value.get_Year());
					rset.updateDate(dcolumn.get_ColumnName(),new Date(cldr.getTime().getTime()));
				}
				else if (dcolumn.get_DataType().get_Name().indexOf("Object") != -1 || dcolumn.get_DataType().get_Name().indexOf("object") != -1)
				{
					brecordAffected = true;
					Object value = dRow.get_Item(dcolumn,version);
					rset.updateObject(dcolumn.get_ColumnName(),value);
				}
			}
		}
		return isUpdate(bitset, columncount);
	}

	/**
	 * True only when bits 0 to count-1 are all set, that is when no column changed. For example,
	 * with count 2 and bits {0} the result is false.
	 */
	private static boolean isUpdate(BitSet set, int count)
	{
		return set.nextClearBit(0) >= count;
	}

	/**
	 * A command counts as present only when its trimmed text has at least 5 characters. A
	 * parameterised insert command switches to the per-row path, which also handles deletes and
	 * updates, so the whole-statement update and delete below are skipped.
	 */
	private int UpdateThruOleDb(DataSet dataSet, String srcTable)
	{
		int receffected = 0;
		boolean perRow = false;
		if (get_InsertDBCommand() != null && ((OleDbCommand)get_InsertDBCommand()).get_CommandText().trim().length() >= 5)
		{
			// With parameters, every Added, Deleted and Modified row is sent to its own command.
			// Those counts are added to receffected.
			if(get_InsertDBCommand().get_Parameters_IDbCommand().get_Count_ICollection() > 0)
			{
				temp = 0;
				findCommandParametersForUpdate(dataSet,srcTable);
				receffected += temp;
				perRow = true;
			}
			else
			{
				// Without parameters the insert text runs once as a whole statement instead of
				// once per row.
				receffected += ((OleDbCommand)get_InsertDBCommand()).ExecuteNonQuery();
			}
		}	
		if (!perRow && get_UpdateDBCommand() != null && ((OleDbCommand)get_UpdateDBCommand()).get_CommandText().trim().length() >= 5)
		{
			receffected += ((OleDbCommand)get_UpdateDBCommand()).ExecuteNonQuery();
		}	
		if (!perRow && get_DeleteDBCommand() != null && ((OleDbCommand)get_DeleteDBCommand()).get_CommandText().trim().length() >= 5)
		{
			if(get_DeleteDBCommand().get_Parameters_IDbCommand().get_Count_ICollection() > 0)
			{
				temp = 0;
				// A parameterised delete command also triggers the per-row pass over every changed
				// row.
				findCommandParametersForUpdate(dataSet,srcTable);
				receffected += temp;
			}
			else
			{
				receffected += ((OleDbCommand)get_DeleteDBCommand()).ExecuteNonQuery();
			}
		}	

		// when no rows were reported as affected, the row count of the table is returned
		if(receffected == 0 && dataSet != null && (get_UpdateDBCommand()!= null || get_InsertDBCommand() != null ))
		{
			if(dataSet.get_Tables().get_Item(srcTable).get_Rows().get_Count()!= 0)
				receffected = (dataSet.get_Tables().get_Item(srcTable).get_Rows().get_Count());
		}
		return receffected;
	}

	/**
	 * For each Added, Deleted or Modified row, this picks the matching command and copies the
	 * row's values into its input parameters. It raises RowUpdating, runs the command unless the
	 * handler asked to skip the row, and raises RowUpdated with the affected count.
	 */
	private void findCommandParametersForUpdate(DataSet dSet, String srcTable)
	{
		DataRowCollection dRowColl = dSet.get_Tables().get_Item(srcTable).get_Rows();
		DataRow dRow=null;
		int state =0;
		exception rowExp = null;
		RowUpdatedEventArgs eventArged = null;
		RowUpdatingEventArgs eventArged1 = null;
		IDbCommand icommd = null;
		StatementType statementType = null;
		// Source table and DataSet table both use srcTable, so the mapping passed to handlers is
		// the identity.
		DataTableMapping dtMapping = new DataTableMapping(srcTable, srcTable);
		java.util.ArrayList<DataRow> written = new java.util.ArrayList<DataRow>();
		int count = dRowColl.get_Count();
		for (int i = 0; i < count; i++) 
		{
			rowExp = null;
			dRow = dRowColl.get_Item(i);
			state = (int) dRow.get_RowState().value__;
			switch(state)
			{
			case 4:
				icommd = get_InsertDBCommand();
				statementType = StatementType.Insert;
				break;
			case 8:
				icommd = get_DeleteDBCommand();
				statementType = StatementType.Delete;
				break;
			case 16:
				icommd = get_UpdateDBCommand();
				statementType = StatementType.Update;
				break;
			default:
				continue; 
			}

			setCommandParametersForUpdate(icommd, dRow);
			eventArged1 = prepareUpdating(dRow, icommd, statementType, dtMapping, rowExp);
			OnRowUpdating(eventArged1);
			if (eventArged1.get_Status().value__ == UpdateStatus.SkipCurrentRow.value__)
				continue;
			int affected = 0;
			try
			{
					// The affected count is added to temp, which UpdateThruOleDb reads after this
					// method returns.
					temp += affected = icommd.ExecuteNonQuery_IDbCommand();
					
			}
			catch(OleDbException ex)
			{
				// An OleDbException is kept as the row error so the remaining rows are still
				// processed; any other exception ends the whole update.
				rowExp = ex;
				
			}
			catch(Exception e)
			{
				throw(new exception(e));
			}

			eventArged = prepareUpdated(dRow, icommd, statementType, dtMapping, rowExp);
			eventArged.set_RecordsAffected(affected);
			// Called whether or not the command failed, while the row still has its Added state,
			// so inserted rows can pick up generated values.
			setDTableAutoIncrementValue(dSet,dRow,srcTable);

			// a failed row is reported through the events instead of aborting the update
			if(rowExp != null)
			{
					eventArged1.set_Errors(rowExp);
					eventArged1.set_Status(UpdateStatus.ErrorsOccurred);
					eventArged.set_Errors(rowExp);
					eventArged.set_Status(UpdateStatus.ErrorsOccurred);
			}
			else
				written.add(dRow);
			// Updating is raised before the command runs, Updated after it.
			OnRowUpdated(eventArged);
				
		}
		// Only rows whose command succeeded are accepted; failed and skipped rows keep their state
		// and can be sent again.
		for (DataRow writtenRow : written)
			writtenRow.AcceptChanges();
	}

	private RowUpdatingEventArgs prepareUpdating(DataRow dRow, IDbCommand icommd, StatementType statementType, DataTableMapping dtMapping, exception rowExp)
	{
		RowUpdatingEventArgs eventArged = null;

		eventArged = new OleDbRowUpdatingEventArgs(dRow, icommd, statementType, dtMapping);

		if(rowExp != null)
		{
				eventArged.set_Errors(rowExp);
				// Record level error occured
				eventArged.set_Status(UpdateStatus.ErrorsOccurred);
		}
		return eventArged;
	}
	private RowUpdatedEventArgs prepareUpdated(DataRow dRow, IDbCommand icommd, StatementType statementType, DataTableMapping dtMapping, exception rowExp)
	{
		RowUpdatedEventArgs eventArged = null;

		eventArged = new OleDbRowUpdatedEventArgs(dRow, icommd, statementType, dtMapping);

		if(rowExp != null)
		{
				eventArged.set_Errors(rowExp);
				// Record level error occured
				eventArged.set_Status(UpdateStatus.ErrorsOccurred);
		}
		return eventArged;
	}

	/**
	 * Only Input parameters are filled, each from its SourceColumn in its SourceVersion of the
	 * row. An ArgumentOutOfRangeException stops the loop at that parameter and is printed, not
	 * rethrown.
	 */
	private void setCommandParametersForUpdate(IDbCommand command, DataRow dRow)
	{
		//Get the parameters for a command and fill the values of each input parameter
		//from the datatable row.
		Object value = null;
		IDbDataParameter iparam = null;
		int count = command.get_Parameters_IDbCommand().get_Count_ICollection();
		try
		{
			for (int i = 0; i < count; i++) 
			{
					iparam =(IDbDataParameter) command.get_Parameters_IDbCommand().get_Item_IList(i);
					if (iparam.get_Direction_IDataParameter().value__ == ParameterDirection.Input.value__)
					{
						value = dRow.get_Item(iparam.get_SourceColumn_IDataParameter(), iparam.get_SourceVersion_IDataParameter());
						iparam.set_Value_IDataParameter(value);
					}
			}
		}
		catch(ArgumentOutOfRangeException ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Acts only on Added rows; every AutoIncrement column takes the value read from the insert
	 * command's output parameter, and failures are ignored.
	 */
	private void setDTableAutoIncrementValue(DataSet dSet, DataRow dtRow, String srcTable)
	{
		int row = 0;
		int count=0;
		dSet.get_Tables().get_Item(srcTable).get_Rows();
		DataRow dRow=null;
		int state =0;
		IDbCommand icommd = null;
							
		state = (int) dtRow.get_RowState().value__;
		switch(state)
		{
		case 4:
			icommd = get_InsertDBCommand();
					for (int col = 0; col < dSet.get_Tables().get_Item(srcTable).get_Columns().get_Count(); col++)
					{
						if (dSet.get_Tables().get_Item(srcTable).get_Columns().get_Item(col).get_AutoIncrement())
						{
							try
							{
								dtRow.set_Item(col, getoutputparametersForUpdate(icommd, dtRow));

							}
							catch(Exception e)
							{
							}
						}
					}
			break;
		}
}

	/**
	 * Each Output parameter is read by name from the command's statement cast to
	 * CallableStatement, and the last one found is returned. With two output parameters the second
	 * one's value is returned; with none the result is null.
	 */
	private Object getoutputparametersForUpdate(IDbCommand command, DataRow dRow)
	{
		Object value = null;
			int i = 0;		
			OleDbParameter iparam = null;
			int count = command.get_Parameters_IDbCommand().get_Count_ICollection();
			try
			{
				for (i = 0; i < count; i++) 
				{
					iparam = (OleDbParameter)command.get_Parameters_IDbCommand().get_Item_IList(i);
					if(iparam.get_Direction_IDataParameter().value__ == ParameterDirection.Output.value__)
					{
						CallableStatement statement = (CallableStatement)((OleDbCommand)command).get_Statement();
						value = statement.getObject(iparam.get_ParameterName());
					}
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return value;
	}

	/**
	 * Two nulls are equal and one null is not; otherwise object.Equals decides, and if that
	 * throws, Java equals is used instead.
	 */
	private static boolean column_Equals(object source , object target)
	{
		if (source == null && target == null)
		{
			return true;
		}
		if (source != null && target != null)
		{
			try {
				return source.Equals(target);
			} catch (Exception e) {
				return source.equals(target);
			}
		}
		return false;
	}
}
