/*
 * Adapts Oracle commands to the DataSet model: the select command fills a DataTable through
 * OracleDataReader, and row changes are written back in one of two ways. One way runs the insert,
 * update and delete commands row by row; the other, in command-builder mode, writes through an
 * updatable JDBC result set over the select command. The four commands live in the DbDataAdapter
 * base, and the IDbDataAdapter getters create an empty OracleCommand when one is missing. Fill
 * keeps the table it built in dtable and sets filledFlag, so a later FillSchema reuses that schema
 * instead of reading it again. Under MissingSchemaAction.AddWithKey, Fill also reads primary keys
 * from JDBC metadata and adds a unique constraint and key to the table. Written rows raise
 * RowUpdating and RowUpdated events through handlers kept in the base class's event list.
 */
package system.Data.OracleClient;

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
import system.ArgumentNullException;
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
import system.Data.DataColumnCollection;
import system.Data.DataRow;
import system.Data.DataRowCollection;
import system.Data.DataRowVersion;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.IDataAdapter;
import system.Data.IDbCommand;
import system.Data.IDbDataAdapter;
import system.Data.IDbDataParameter;
import system.Data.MissingSchemaAction;
import system.Data.ParameterDirection;
import system.Data.Res;
import system.Data.SchemaType;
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
import system.string;

public class OracleDataAdapter extends DbDataAdapter implements IDbDataAdapter, IDataAdapter
{        
		private OracleCommand _selectCommand;
        private OracleCommand _insertCommand;
        private OracleCommand _updateCommand;
        private OracleCommand _deleteCommand;
       
        /**
         * The table built by the latest Fill or first FillSchema. Once filledFlag is set,
         * FillSchema returns it or moves its columns into the requested table, and Fill sets its
         * primary key under AddWithKey.
         */
        private DataTable dtable= null;
        /**
         * Holds the last count from Update, from Fill(DataSet, String), or from an insert, update
         * or delete text run by Fill; it starts at -1.
         */
        private int recordsAffected = -1;
        /**
         * Set true by every completed Fill and never cleared; after that, FillSchemaFromCommand no
         * longer reads the schema from the database.
         */
        private boolean filledFlag = false;
        /**
         * Set by setForUpdate when it writes a changed column and never cleared;
         * set_QueryValuesOracle raises RowUpdated only while it is true.
         */
        private boolean brecordAffected = false;
        
        /**
         * Keys under which RowUpdated and RowUpdating handlers are stored in the base event list;
         * being static, every adapter instance uses the same two key objects.
         */
        public static Object EventRowUpdated = new Object();
        public static Object EventRowUpdating = new Object();
		public static final String AN_iNET="system.data.oracleclient";
		/**
		 * Adds up the ExecuteNonQuery counts of every row processed by
		 * findCommandParametersForUpdate. It is never reset; UpdateThruOracle returns the part added during its call.
		 */
		private int temp = 0;
		/**
		 * Chooses the write path in Update: true writes through set_QueryValuesOracle's updatable
		 * result set, false runs the adapter's own commands per row. Both property pairs below
		 * read and write this one flag.
		 */
		private boolean OracleCommandBuilderMode = false;
		/**
		 * Set by setSchemaInfo when the table has a primary key. setSchemaInfo clears it first, so it
		 * reflects only the latest Fill.
		 */
		boolean foundPK = false;
		
		public  OracleDataAdapter() {
		}
		
		/**
		 * The proxy argument is ignored and no command is set.
		 */
		public  OracleDataAdapter(TransparentProxy rp) {
		}
		
	    /**
	     * Stores the command as the base select command through set_SelectCommand, which prints
	     * any exception from the base setter to standard output instead of rethrowing it.
	     */
	    public  OracleDataAdapter(OracleCommand selectCommand) {
	    	this();
      	  	set_SelectCommand(selectCommand);
	    }
	    
	    /**
	     * Builds a new connection from the connection string and a select command over it; the
	     * connection is not opened here, since Fill opens it when needed.
	     */
	    public OracleDataAdapter(String selectCommandText, String selectConnectionString){   	  		
    	  	this(new OracleCommand(selectCommandText,
    	  							new OracleConnection(selectConnectionString)));
    	}
    	    
	    /**
	     * The given connection is shared by the new select command.
	     */
	    public OracleDataAdapter(String selectCommandText,OracleConnection selectConnection){
	    		    		    	
	    	this(new OracleCommand(selectCommandText,selectConnection));
	    	
    	}
	    

	    public OracleCommand get_DeleteCommand_OracleDataAdapter() {
	    	
	        return (OracleCommand)super.get_DeleteDBCommand();
	    }
	      
	    public void set_DeleteCommand(OracleCommand value) {
	        super.set_DeleteDBCommand(value);
	        
	    }

	    /**
	     * Creates and stores an OracleCommand when none is set, so callers through the interface
	     * always get a command; the cast requires any stored command to be an OracleCommand.
	     */
	    public IDbCommand get_DeleteCommand_IDbDataAdapter() {
	    	OracleCommand sqlcmd = (OracleCommand)super.get_DeleteDBCommand();
	        if (sqlcmd == null) {
	            sqlcmd = (OracleCommand)CreateNewSelectCommand();
	            super.set_DeleteDBCommand(sqlcmd);
	        }
	        return sqlcmd;
	    }

	    /**
	     * Factory used by all four lazy interface getters; it returns a new OracleCommand built
	     * with the no-argument constructor.
	     */
	    public IDbCommand CreateNewSelectCommand()
	    {
	        return new OracleCommand();
	    }

	    public void set_DeleteCommand_IDbDataAdapter(IDbCommand value) {
	        super.set_DeleteDBCommand(value);
	    }

	    public OracleCommand get_InsertCommand_OracleDataAdapter() {
	        return (OracleCommand)super.get_InsertDBCommand();
	    }

	    public void set_InsertCommand(OracleCommand value) {
	         super.set_InsertDBCommand(value);
	    }

	    /**
	     * Same lazy creation as the delete getter, for the insert command.
	     */
	    public IDbCommand get_InsertCommand_IDbDataAdapter() {
	    	OracleCommand orclcmd = (OracleCommand)super.get_InsertDBCommand();
	        if (orclcmd == null) {
	             orclcmd= (OracleCommand)this.CreateNewSelectCommand();
	             super.set_InsertDBCommand(orclcmd);
	        }	      
	        return orclcmd;
	    }
	    
	    public void set_InsertCommand_IDbDataAdapter(IDbCommand value) {
	         super.set_InsertDBCommand(value);
	    }

	    public OracleCommand get_SelectCommand_OracleDataAdapter() {	        
	       return (OracleCommand)super.get_SelectDBCommand();
	    }

	    /**
	     * Exceptions from the base setter are printed to standard output and not rethrown, so
	     * callers are not told that the set failed.
	     */
	    public void set_SelectCommand(OracleCommand value)
	    { 
	    	try{
	    		super.set_SelectDBCommand(value);
	    		
	    	}
			    catch (Exception e)
			    {
					System.out.println("Exception is in set_SelectCommand "+e.toString());
			    }
	    }
	    /**
	     * Hands the command array to the base; Update later picks its select command from that
	     * array.
	     */
	    protected void set_CommandArrayChild(OracleCommand[] commands){
	    	super.set_CommandArray(commands);
	    }

	    /**
	     * Same lazy creation as the delete getter, for the select command.
	     */
	    public IDbCommand get_SelectCommand_IDbDataAdapter() {	        
	    	OracleCommand orclcmd = (OracleCommand)super.get_SelectDBCommand();
	        if (orclcmd == null) {
	        	orclcmd = (OracleCommand)CreateNewSelectCommand();
	            super.set_SelectDBCommand(orclcmd);
	           
	         }
	        
	        return orclcmd;
	    }

	    /**
	     * Casts to OracleCommand, so any other IDbCommand type throws ClassCastException.
	     */
	    public void set_SelectCommand_IDbDataAdapter(IDbCommand value) {	    	
	    	set_SelectCommand((OracleCommand)value);
	    }

	    public OracleCommand get_UpdateCommand_OracleDataAdapter() {
	        return (OracleCommand)super.get_UpdateDBCommand();
	    }

	    public void set_UpdateCommand(OracleCommand value) { 
	        super.set_UpdateDBCommand(value);
	       
	    }

	    /**
	     * Same lazy creation as the delete getter, for the update command.
	     */
	    public IDbCommand get_UpdateCommand_IDbDataAdapter() {
	        OracleCommand sqlcmd = (OracleCommand)super.get_UpdateDBCommand();
	        if (sqlcmd == null) {
	            sqlcmd = (OracleCommand)CreateNewSelectCommand();
	            super.set_UpdateDBCommand(sqlcmd);
	        }
	        return sqlcmd;
	    }
	    
	    public void set_UpdateCommand_IDbDataAdapter(IDbCommand value) {
	    	super.set_UpdateDBCommand(value);	    
	    }	    	    
	    
	    /**
	     * Factory for Oracle-specific updated-event arguments.
	     */
	    public RowUpdatedEventArgs CreateRowUpdatedEvent(DataRow dataRow, IDbCommand command, StatementType statementType, DataTableMapping tableMapping) {
	        return new OracleRowUpdatedEventArgs(dataRow, command, statementType, tableMapping);
	    }

	    /**
	     * Factory for Oracle-specific updating-event arguments.
	     */
	    public RowUpdatingEventArgs CreateRowUpdatingEvent(DataRow dataRow, IDbCommand command, StatementType statementType, DataTableMapping tableMapping) {
	        return new OracleRowUpdatingEventArgs(dataRow, command, statementType, tableMapping);
	    }

	    /**
	     * Looks up the handler stored under EventRowUpdated; nothing is raised when no handler is
	     * registered or when the arguments are not OracleRowUpdatedEventArgs.
	     */
	    public void OnRowUpdated(RowUpdatedEventArgs value) {	    	
	        OracleRowUpdatedEventHandler oruEventHandler=null;
	        oruEventHandler=(OracleRowUpdatedEventHandler)super.get_Events().get_Item(EventRowUpdated);
	        
	        if (null != oruEventHandler)
	        {
	            OracleRowUpdatedEventArgs opue = (value instanceof OracleRowUpdatedEventArgs ? (OracleRowUpdatedEventArgs) value : null);
	            if (null != opue)
	            {
	            	oruEventHandler.Invoke(this, opue);
	            }
	            
	        }	        
	    }

	    /**
	     * Unlike OnRowUpdated, this casts the arguments directly, so it requires
	     * OracleRowUpdatingEventArgs whenever a handler is registered.
	     */
	    public void OnRowUpdating(RowUpdatingEventArgs value) {
	        OracleRowUpdatingEventHandler oruEventHandler = null;
	   	     oruEventHandler = (OracleRowUpdatingEventHandler)super.get_Events().get_Item(EventRowUpdating);
	        if (null == oruEventHandler)
	            return;
	        oruEventHandler.Invoke(this, (OracleRowUpdatingEventArgs)value);
	    }

	    /**
	     * The base event list combines handlers under the shared EventRowUpdated key;
	     * remove_RowUpdated takes them out again.
	     */
	    public void add_RowUpdated(OracleRowUpdatedEventHandler value) {
	   	     super.get_Events().AddHandler(EventRowUpdated, value); 
	    }

	    public void remove_RowUpdated(OracleRowUpdatedEventHandler value) {
	   	     super.get_Events().RemoveHandler(EventRowUpdated, value);
	    }
	    
	    public void add_RowUpdating(OracleRowUpdatingEventHandler value) {
	    	get_Events().AddHandler(EventRowUpdating, value);
	    }
	    
	    /**
	     * Returns a fixed type name that does not reflect any adapter state.
	     */
	    public String toString() {
	    	return  "System.Data.OracleClient.OracleDataAdapter";
	    }
	    
	    /**
	     * Writes the same flag as set_CommandBuilderMode.
	     */
	    public void set__OracleCommandBuilderMode(boolean sqlmode) {
	        OracleCommandBuilderMode = sqlmode;
	    }
	
	    public boolean get__OracleCommandBuilderMode() {
	        return OracleCommandBuilderMode;
	    }

	    public void remove_RowUpdating(OracleRowUpdatingEventHandler value) {
	   	     super.get_Events().RemoveHandler(EventRowUpdating, value);
	   	     
	    }

	    /**
	     * Setting true makes Update write through set_QueryValuesOracle and close the connection
	     * afterwards.
	     */
	    public void set_CommandBuilderMode(boolean oleDbmode) {
	        OracleCommandBuilderMode = oleDbmode;
	    }

	    public boolean get_CommandBuilderMode() {
	        return OracleCommandBuilderMode;
	    }
	    
		 /**
		  * Wraps the table in a new DataSet and runs the shared Fill with start 0 and max 0 using
		  * the base select command.
		  */
		 public int Fill(DataTable dataTable)
	   {	
		   if (dataTable == null)
		        throw new ArgumentNullException("The datatable is null!");
		      
		      if (get_SelectDBCommand() == null)
		        throw new InvalidOperationException("The SelectCommand propert y has not been initialized before calling 'Fill'.");
		  		    				    		    		    
		    	    DataSet dSet = new DataSet();
		    	    dSet.get_Tables().Add(dataTable);
		    	    return this.Fill(dSet, dataTable.get_TableName(), 0, 0,get_SelectDBCommand());
		 }
		   		   
		 /**
		  * Returns a one-element array holding the schema table. A DataTable argument is used with
		  * its own DataSet, while a DataSet argument gets a new table named srcTable. After a
		  * Fill, the cached dtable is returned when it equals the target; otherwise its columns
		  * are moved into the target. Before any Fill, the reader loads the schema into the
		  * target, which is then cached.
		  */
		 private DataTable[] FillSchemaFromCommand(Object data, SchemaType schemaType, IDbCommand command, String srcTable, CommandBehavior behavior)
			{
				DataTable[] result = new DataTable[1];
					DataTable datatable = null;
					DataSet ds = null;
					DataTable schemaTable;
					if (data instanceof DataTable)
					{
					    datatable       = (DataTable) data;
					    ds        = datatable.get_DataSet();	    
					}
					else
					{
					    datatable       = new DataTable(srcTable);
					    ds        = (DataSet) data;
					}
					
					if (this.filledFlag)
					{
						if(this.dtable.equals(datatable))
						{
							result[0] =  this.dtable;
							return result;
						}
						else
						{
							// Move the columns of the filled table into the requested one
							schemaTable=datatable;
							DataColumnCollection mcollection=this.dtable.get_Columns();								
							for(int i=0;i<mcollection.get_Count();i++)
							{
								DataColumn temp=mcollection.get_Item(i);
								temp.table = null;
								schemaTable.get_Columns().Add(temp);
							}
						}
					}
					else
					{	   	
						// The reader is bound to the target table, so the schema it reads lands in
						// datatable.
						OracleDataReader olereader =  new OracleDataReader((OracleCommand)this.get_SelectDBCommand(),null,datatable);
							
					// Opens the select command's connection when it is not open; this method does
					// not close it.
					if (this.get_SelectDBCommand().get_Connection_IDbCommand().get_State_IDbConnection().value__!= ConnectionState.Open.value__)
					    this.get_SelectDBCommand().get_Connection_IDbCommand().Open_IDbConnection();
					
					schemaTable = olereader.get_SchemaTableFillSchema(datatable.get_TableName(),ds,0,0);	  	   	
				    // The result and the cache are the target table itself, which the reader has
				    // filled.
				    schemaTable =datatable;
				    this.dtable = schemaTable;
					}
					   
					    result[0] = schemaTable;
					    // A DataSet that does not yet hold a table with this name gets the result
					    // added; the same array is returned either way.
					    if ((null != ds) && !ds.get_Tables().Contains(datatable.get_TableName()))
					    {
					    	ds.get_Tables().Add(result[0]);
					        return result;
					    }
					    else
					    {
					        return result;
					    }
				}
		 
	   /**
	    * Same wrapping as the public Fill(DataTable), but it runs the given command from record 0.
	    */
	   protected int Fill(DataTable dataTable, IDbCommand command, CommandBehavior behavior)
	   {

		    DataSet dSet = new DataSet();
		    dSet.get_Tables().Add(dataTable);
		    return this.Fill(dSet, dataTable.get_TableName(), 0, 0,command);
	   }
	   


	/**
	 * Shared fill path. It opens the select connection if needed, makes sure srcTable exists, and
	 * then either runs the text as a non-query or reads rows through OracleDataReader. It then
	 * applies key information and closes a connection it opened. It returns the reader's receive
	 * count, or -1 when the text starts with insert, update or delete.
	 */
	private int Fill(DataSet dataSet, String srcTable, int startRecord, int maxRecords, IDbCommand command)
	{
		OracleDataReader orclreader=null;
		int receffected=-1; 
		boolean isNonQuery =false; //Flag is set to true for Delete/Insert/Update
		boolean fillConnectionstate=true;
		int FILLFLAG=0;
	  if (super.get_SelectDBCommand() == null)
	    throw new InvalidOperationException("The SelectCommand propert y has not been initialized before calling 'Fill'.");
	  
	 // The connection is opened before any statement runs; the flag set here drives the close at
	 // the end.
	 if (super.get_SelectDBCommand().get_Connection_IDbCommand().get_State_IDbConnection().value__ != ConnectionState.Open.value__)
		{
		    fillConnectionstate=false;
		    super.get_SelectDBCommand().get_Connection_IDbCommand().Open_IDbConnection();
		}
	  
	  // Zero is accepted for both values; they reach the reader unchanged.
	  if (startRecord < 0)
	    throw new ArgumentException("The StartRecord value of " + startRecord + " is invalid; the value must be &gt;= 0.", "startRecord");
	  if (maxRecords < 0)
	    throw new ArgumentException("The StartRecord value of " + maxRecords + " is invalid; the value must be &gt;= 0.", "maxRecords");
	  
	    // An empty table named srcTable is added when missing, so the reader and setSchemaInfo can
	    // find it by name.
	    if (!dataSet.get_Tables().Contains(srcTable))
	    {
	    	dataSet.get_Tables().Add(srcTable);
	    }
	  
	  if (command.get_CommandText_IDbCommand().indexOf(srcTable) == -1)
	  {
	  }
	          
		// Lowercased only for the prefix test; for example "UPDATE t SET x=1" becomes "update t
		// set x=1" and takes the non-query branch.
		String query = command.get_CommandText_IDbCommand().toLowerCase();

	  // Checking whether the command is a select statement or otherwise
	  // Here deletion/Insertion/Updation works a little differently 
	  // as we are storing the records affected in each case
	    if (query.startsWith("insert") || query.startsWith("update") || query.startsWith("delete"))
	    {
	    	// The count goes into recordsAffected while receffected stays -1, so this path returns
	    	// -1.
	    	recordsAffected = command.ExecuteNonQuery_IDbCommand();
	    	isNonQuery= true;
	    }
	 else 
		{
		   	// For a command that is not an OracleCommand no rows are read, and dtable keeps its
		   	// earlier value.
		   	if(command instanceof OracleCommand)	
		    {														
		    	// A plain text command with no parameters gets a reader built directly on the
		    	// command; parameterised text or any other command type goes through
		    	// ExecuteReader.
		    	if(command.get_Parameters_IDbCommand().get_Count_ICollection() <=0 && command.get_CommandType_IDbCommand()==CommandType.Text)
				orclreader=new OracleDataReader((OracleCommand)command,null);
		    	else
				orclreader=(OracleDataReader) command.ExecuteReader_IDbCommand();
				// The reader builds schema and rows into srcTable inside dataSet, given
				// startRecord and maxRecords, and the table it returns is kept in dtable.
				dtable = orclreader.get_SchemaTableFill(srcTable,dataSet,startRecord, maxRecords);
				// The reader's receive count becomes this method's return value.
				receffected = orclreader.getReceiveCount();
				orclreader.Close();
		    }
		}
	    
	    /*
	     * After the schema is mapped to the dataset,
	     * we are finding out information about the constraints
	     */
		    setSchemaInfo(dataSet, srcTable);
		    // 4: MissingSchemaAction.AddWithKey
		    if(super.get_MissingSchemaAction().value__==MissingSchemaAction.AddWithKey.value__ && foundPK)
		    {   	      
		    	// Runs only under AddWithKey (value 4) and only after setSchemaInfo found a key.
		    	// The key is set from the key columns that setSchemaInfo found.
		    	DataColumn dc[] = new DataColumn[1];
		    	dc = dataSet.get_Tables().get_Item(srcTable).get_PrimaryKey();
		    	dtable.set_PrimaryKey(dc);
		    	}
	  // FillSchema reuses the schema built here once this flag is set
	    this.filledFlag = true;
	    // Close the connection only if it was opened here
	    if(!fillConnectionstate)
	    {
	    	command.get_Connection_IDbCommand().Close_IDbConnection();
	    }
	    
	  	return receffected;	    
	}
	
	/**
	 * Does nothing beyond clearing foundPK unless the base MissingSchemaAction is AddWithKey. In
	 * that case it asks JDBC metadata for the table's primary keys and maps each key's COLUMN_NAME
	 * (column 4 of getPrimaryKeys) to the DataSet column of that name. An SQLException is wrapped
	 * in the system exception type and rethrown.
	 */
	private void setSchemaInfo(DataSet dSet, String tableName)
	{
		DatabaseMetaData dbmdata= null;
		
	 	// Primary keys are read only for MissingSchemaAction.AddWithKey
		DataColumn dColumnArray[] = new DataColumn[4];
		// The array starts with room for four key columns and grows for more. Only the filled
		// slots are passed to UniqueConstraint and set_PrimaryKey.
		String columnNamePK= "";
		int i =0;
		this.foundPK = false;
	 	try 
		{
	 		if(super.get_MissingSchemaAction().value__==MissingSchemaAction.AddWithKey.value__)
	 		{
	 			// Metadata comes from the JDBC connection held inside the select command's
	 			// OracleConnection.
	 			dbmdata = ((OracleConnection)this.get_SelectDBCommand().get_Connection_IDbCommand()).dbConn.getMetaData();
	 			ResultSet rSet = dbmdata.getPrimaryKeys(null,"", tableName);
	 			//Set up the primary Keys for the table in dataTable     				  
	 			while(rSet.next())    						  		  
	 			{
	 				columnNamePK = rSet.getString(4);
	 				this.foundPK = true;
	 				if(this.foundPK)	{
	 					// Grows by one slot per extra key column; for example a fifth key column
	 					// copies the array to length 5.
	 					if(i == dColumnArray.length)
	 						dColumnArray = java.util.Arrays.copyOf(dColumnArray, i + 1);
	 					dColumnArray[i] = dSet.get_Tables().get_Item(tableName).get_Columns().get_Item(columnNamePK);
	 					i++;
	 				}
	 			}
	 			rSet.close();
	 			DataColumn keyColumns[] = new DataColumn[i];
	 			System.arraycopy(dColumnArray, 0, keyColumns, 0, i);
	 			// Setting the Unique Constraint for the dataset
	 			if(foundPK) {
	 				// The true argument marks the constraint as the primary key, and the table's
	 				// key is then set to the same columns.
	 				dSet.get_Tables().get_Item(tableName).get_Constraints().Add(new UniqueConstraint(keyColumns, true));
	 				dSet.get_Tables().get_Item(tableName).set_PrimaryKey(keyColumns);
	 			}

	 		}	

		}
	 	catch (SQLException sqle) 
		{
	 		throw new exception(sqle);
		}

	}

		/**
		 * Needs a table whose name matches srcTable ignoring case. It takes its select command
		 * from the base command array and opens that command's connection if needed. Changes are
		 * then written through the builder path, which closes the connection afterwards, or
		 * through the per-row path, which leaves it open. The count is stored in recordsAffected
		 * and returned.
		 */
		public int Update(DataSet dataSet, String srcTable)
		{
			// We check to see whether the datatable exists or not in the dataset
			int tablecount = dataSet.get_Tables().get_Count();
			// containflag stays true while no table matches; the loop clears it on the first
			// match.
			boolean containflag = true; 
 			for(int i=0; i<tablecount;i++)
 			{
 				if(dataSet.get_Tables().get_Item(i).get_TableName().equalsIgnoreCase(srcTable))
 				{
 					containflag =  false; // the table exists here
 					break;
 				}
 			}
 			if(containflag) // the table doesn't exist
 			{
 				throw new InvalidOperationException("Update unable to find TableMapping['" + srcTable + "'] or DataTable '" + srcTable + "'.");
 			}

 			// The last non-null entry of the command array becomes the select command
 			 for(int i=0; i<4;i++)
 			 {
 				 if (commands[i] != null) 
 					super.set_SelectDBCommand(commands[i]);
 			 }
 						
 			 // Uses the connection of the command just chosen from the array.
 			 if (super.get_SelectDBCommand().get_Connection_IDbCommand().get_State_IDbConnection().value__!= ConnectionState.Open.value__)
 					super.get_SelectDBCommand().get_Connection_IDbCommand().Open_IDbConnection();
 			 
 			 if(get_CommandBuilderMode())
			{
 				recordsAffected= set_QueryValuesOracle(dataSet,srcTable);
				super.get_SelectDBCommand().get_Connection_IDbCommand().Close_IDbConnection();
				return recordsAffected;
			}
 			 else
 			 {
 			 recordsAffected = UpdateThruOracle(dataSet,srcTable);
 			 return recordsAffected;
 			 }
		}
		   public int Fill(DataSet dataSet, String srcTable)
		   {
		    recordsAffected = this.Fill(dataSet, srcTable, 0, 0,this.get_SelectDBCommand());		   
		   	return 	recordsAffected;
		   }

		   public int Fill(DataSet dataSet, int startRecord, int maxRecords, String srcTable)
		   {
		   	return this.Fill(dataSet, srcTable, startRecord, maxRecords, this.get_SelectDBCommand());
		   }
		   
		 /**
		  * Each command runs only if it is set and its trimmed text has at least five characters;
		  * a shorter text counts as absent. The rows are processed once; the returned total is the
		  * per-row counts added to temp during this call, or the delete command's own count when
		  * only that command is set.
		  */
		 private int UpdateThruOracle(DataSet dataSet, String srcTable)
		{		
			 int receffected=0;	 
			 exception rowExp=null;		
			 boolean rowsProcessed=false;
			 // Snapshot of the running total; the difference after processing is this call's
			 // count. For example, temp 7 before and 10 after gives 3.
			 int before = temp;
		 if( this.get_InsertDBCommand() != null && ((OracleCommand)this.get_InsertDBCommand()).get_CommandText().trim().length()>=5) 
		 {
		// With parameters, an exception while processing rows is printed and swallowed; without
		// parameters it propagates to the caller.
		if(this.get_InsertDBCommand().get_Parameters_IDbCommand().get_Count_ICollection() >0)
		{
					
		try
		{				
		// rowsProcessed is set before the call, so even a failing run stops the update and delete
		// branches from processing the rows again.
		rowsProcessed = true;
		findCommandParametersForUpdate(dataSet,srcTable);
			}

		catch (Exception e) {				
				e.printStackTrace(); 
			}
		}
		else
		{
					rowsProcessed = true;
					findCommandParametersForUpdate(dataSet,srcTable);
			}
		}
	 if(this.get_UpdateDBCommand() != null && ((OracleCommand)this.get_UpdateDBCommand()).get_CommandText().trim().length()>=5)
	 {
					
		try
		{				
			// Skipped when the insert branch already ran, because findCommandParametersForUpdate
			// picks the command for every row by that row's own state.
			if(!rowsProcessed)
			{
				rowsProcessed = true;
				findCommandParametersForUpdate(dataSet,srcTable);
			}
		}

		catch (Exception e) {				
				e.printStackTrace(); 
		}
		}
			
	receffected = temp - before;
    // The delete command runs once on its own, with no row values bound, and only when neither
    // insert nor update text caused the rows to be processed.
    if(!rowsProcessed && this.get_DeleteDBCommand() != null && ((OracleCommand)this.get_DeleteDBCommand()).get_CommandText().trim().length()>=5)
	 {
			receffected+=((OracleCommand)this.get_DeleteDBCommand()).ExecuteNonQuery();
		} 
  return receffected;
		}
 		
		/**
		 * Walks every row of srcTable and picks a command by row state, skipping unchanged rows.
		 * For each chosen row it binds input parameters, runs the command, adds the count to temp
		 * and reads back auto-increment values. It then raises RowUpdating and RowUpdated. An
		 * OracleException is attached to both event arguments, while any other exception is
		 * wrapped and ends the loop.
		 */
		private void findCommandParametersForUpdate(DataSet dSet,String srcTable)
		{		
			DataRowCollection dRowColl = dSet.get_Tables().get_Item(srcTable).
			get_Rows();
			DataRow dRow=null;
			int state=0;
			exception rowExp=null;	
			RowUpdatedEventArgs eventArged=null;
			RowUpdatingEventArgs eventArged1=null;
			IDbCommand icommd=null;
			StatementType statementType=null;
			// The mapping uses srcTable as both the source and DataSet table name.
			DataTableMapping dtMapping = new DataTableMapping(srcTable, srcTable);
						
			   int count = dRowColl.get_Count();
				for (int i=0; i < count; i++) 
				{
					dRow = dRowColl.get_Item(i);
					state =(int)dRow.get_RowState().value__;
					// Row states: 4 = Added, 8 = Deleted, 16 = Modified
					switch(state)
					{
					case 4:
						icommd=this.get_InsertDBCommand();
						statementType=StatementType.Insert;
						break;
					case 8:
						icommd = this.get_DeleteDBCommand();
						statementType=StatementType.Delete;
						break;
					case 16:
						icommd = this.get_UpdateDBCommand();
						statementType=StatementType.Update;
						break;
					default:
						continue;
						
					}

					// Parameters are rebound for every row because one command object serves all
					// rows of the same state.
					setCommandParametersForUpdate(icommd,dRow);					
					rowExp=null;
					int affected=0;
					try
					{
						
						// affected stays 0 when execution throws, so the event then reports 0
						// rows.
						temp += affected = icommd.ExecuteNonQuery_IDbCommand();
					}
					catch(OracleException ex)
					{
					rowExp=ex;
					}
					catch (Exception e) 
					{
						throw new exception(e);
						
					}
					eventArged = prepareUpdated(dRow,icommd,statementType,dtMapping,rowExp);	 
					// RecordsAffected is this row's own count, not the running total in temp.
					eventArged.set_RecordsAffected(affected);
					eventArged1 = prepareUpdating(dRow,icommd,statementType,dtMapping,rowExp);
					// Called for every row, but only added rows get auto-increment values read
					// back.
					setDTableAutoIncrementValue(dSet,dRow,srcTable);
					if(rowExp != null)
					{
						eventArged1.set_Errors(rowExp);
						eventArged1.set_Status(UpdateStatus.ErrorsOccurred);
						eventArged.set_Errors(rowExp);
						eventArged.set_Status(UpdateStatus.ErrorsOccurred);
					}
					this.OnRowUpdating(eventArged1);
					
					this.OnRowUpdated(eventArged);
				}
		}
		
		/**
		 * Only Input-direction parameters are filled; each reads the row's SourceColumn at the
		 * parameter's SourceVersion, so a parameter can bind either the current or the original
		 * value. An ArgumentOutOfRangeException is printed and stops the binding of the remaining
		 * parameters.
		 */
		private void setCommandParametersForUpdate(IDbCommand command,DataRow dRow)
		{
			Object value = null;
			IDbDataParameter iparam = null;
			// Input parameters take their values from the row's source column and version
			int count = command.get_Parameters_IDbCommand().get_Count_ICollection();
			try
			{
				for(int i=0; i<count;i++)				
			{
				iparam = (IDbDataParameter) command.get_Parameters_IDbCommand().get_Item_IList(i);
				if(iparam.get_Direction_IDataParameter().value__ ==ParameterDirection.Input.value__)
				{
				value = dRow.get_Item(iparam.get_SourceColumn_IDataParameter(), iparam.get_SourceVersion_IDataParameter());
				iparam.set_Value_IDataParameter(value);								
				}
			}						
			}
				catch (ArgumentOutOfRangeException ex)
				{
					ex.printStackTrace();
				}
		}
		
		/**
		 * Builds the updated-event arguments and marks them ErrorsOccurred with the row's
		 * exception when one was caught.
		 */
		private RowUpdatedEventArgs prepareUpdated(DataRow dRow, IDbCommand icommd,StatementType statementType,DataTableMapping dtMapping, exception rowExp)
		{
			RowUpdatedEventArgs eventArged = new OracleRowUpdatedEventArgs(dRow, icommd,statementType, dtMapping);
			if(rowExp != null)
			{				
				eventArged.set_Errors(rowExp);
				eventArged.set_Status(UpdateStatus.ErrorsOccurred);
			}			
			return eventArged;
		}
		
		/**
		 * Same as prepareUpdated, for the updating-event arguments.
		 */
		private RowUpdatingEventArgs prepareUpdating(DataRow dRow, IDbCommand icommd,StatementType statementType,DataTableMapping dtMapping,exception rowExp)
		{
			RowUpdatingEventArgs eventArged=null;
			eventArged = new OracleRowUpdatingEventArgs(dRow, icommd,statementType, dtMapping);
			if(rowExp != null)
			{
				eventArged.set_Errors(rowExp);
				eventArged.set_Status(UpdateStatus.ErrorsOccurred);
			}
			return eventArged;
		}
		
		/**
		 * Row changes are applied through a scroll-sensitive, updatable result set over the select
		 * command. Events are raised for each added, deleted or modified row, with that row's
		 * OracleException. The count includes every added, deleted or modified row, even one with
		 * no changed column.
		 */
		private int set_QueryValuesOracle(DataSet dataset, String tableName)
		{
			DataRow dRow=null;
			int recCount=0;
			PreparedStatement pstmtInsert=null;
			PreparedStatement pstmtUpdate=null;
			PreparedStatement pstmtDelete=null;
			DataColumn dcolumn=null;
			ResultSet rset=null;
			IDbCommand icommd=null;
			StatementType statementT=null;
			exception rowExp=null;
			RowUpdatedEventArgs eventArgs=null;
			RowUpdatingEventArgs eventArgs1=null;
			DataTableMapping dtMapping = new DataTableMapping(tableName, tableName);
			DataTable dtable = dataset.get_Tables().get_Item(tableName);
			try
			{
				// Changes are written through an updatable result set of the select command
				String cmd = get_SelectDBCommand().get_CommandText_IDbCommand();
				pstmtUpdate = ((OracleConnection)get_SelectDBCommand().get_Connection_IDbCommand()).dbConn
						.prepareStatement(cmd, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
				// Binds the select command's parameter values by position, as many as the driver
				// reports placeholders; the parameter at index i goes to placeholder i+1.
				int paramMDcount = pstmtUpdate.getParameterMetaData().getParameterCount();
				get_SelectDBCommand().get_Parameters_IDbCommand().get_Count_ICollection();
				for(int i=0; i<paramMDcount; i++)
				{
					pstmtUpdate.setObject(i+1, ((OracleParameter)get_SelectDBCommand().get_Parameters_IDbCommand().get_Item_IList(i)).get_Value());
				}
				// Any exception while preparing or executing is printed and not rethrown, and rset
				// keeps whatever value it had reached.
				rset = pstmtUpdate.executeQuery();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			for(int j=0; j<dtable.get_Rows().get_Count(); j++)
			{
				dRow = dtable.get_Rows().get_Item(j);
				statementT=null;
				rowExp=null;
				int value = (int)dRow.get_RowState().value__;
				try
				{
					boolean isequal=false;
					// Row states: 4 = Added, 8 = Deleted, 16 = Modified
					switch(value)
					{
					case 4:
						statementT=StatementType.Insert;
						icommd=get_InsertDBCommand();
						recCount++;
						// Moves to the result set's insert buffer; setForUpdate fills it, and
						// insertRow writes it only when some column differs.
						rset.moveToInsertRow();
						isequal = setForUpdate(dtable, pstmtUpdate, rset, dRow, DataRowVersion.Default);
						if(!isequal)
						{
							rset.insertRow();
						}
						break;
					case 8:
						statementT=StatementType.Delete;
						icommd=get_DeleteDBCommand();
						// Table row j maps to result-set row j+1 because JDBC rows start at 1; for
						// example table row j 2 deletes result-set row 3. This needs the query to
						// return rows in the table's order.
						rset.absolute(j+1);
						rset.deleteRow();
						recCount++;
						break;
					case 16:
						statementT=StatementType.Update;
						icommd=get_UpdateDBCommand();
						// Same position mapping as for deletes; the row is written only when
						// setForUpdate reports a changed column.
						rset.absolute(j+1);
						isequal = setForUpdate(dtable, pstmtUpdate, rset, dRow, DataRowVersion.Default);
						if(!isequal)
						{
							rset.updateRow();
						}
						recCount++;
						break;
					default:
						break;
					}
				}
				catch(OracleException ex)
				{
					rowExp=ex;
				}
				catch (Exception e)
				{
					throw new exception(e);
				}
				if(statementT == null)
				{
					continue;
				}
				eventArgs = new OracleRowUpdatedEventArgs(dRow, icommd, statementT, dtMapping);
				// Reports one affected row unless an OracleException was caught for this row.
				eventArgs.set_RecordsAffected(rowExp == null ? 1 : 0);
				eventArgs1 = new OracleRowUpdatingEventArgs(dRow, icommd, statementT, dtMapping);
				if(rowExp != null)
				{
					eventArgs.set_Errors(rowExp);
					eventArgs.set_Status(UpdateStatus.ErrorsOccurred);
				}
				this.OnRowUpdating(eventArgs1);
				// RowUpdating is raised for every added, deleted or modified row, but RowUpdated
				// only once some setForUpdate call on this adapter has written a column.
				if(brecordAffected)
				{
					this.OnRowUpdated(eventArgs);
				}
			}
			return recCount;
		}
		
		/*Setting Auto Generated values*/
		private void setDTableAutoIncrementValue(DataSet dSet, DataRow dtRow,String srcTable)
		{
			int row = 0, count=0;
			dSet.get_Tables().get_Item(srcTable).get_Rows();
			DataRow dRow=null;
			int state=0;
			IDbCommand icommd=null;
				// Only Added rows are touched. Every auto-increment column gets the value from
				// getoutputparametersForUpdate, which is the last Output parameter of the insert
				// command, so all such columns receive that same value. A failure while setting is
				// ignored and leaves the column as it was.
				state =(int)dtRow.get_RowState().value__;
				// 4 = Added
				if(state == 4)
				{
					icommd = this.get_InsertDBCommand();
					for(int col =0; col < dSet.get_Tables().get_Item(srcTable).get_Columns().get_Count();col++ )
					{
						if(dSet.get_Tables().get_Item(srcTable).get_Columns().get_Item(col).get_AutoIncrement())
						{
						try
						{
							dtRow.set_Item(col, getoutputparametersForUpdate(icommd,dtRow));
						} 
						catch (Exception e)
						{
							
						}
						}
					}
				}
		}
		
		/**
		 * Compares each column's Default and Original versions. Null or unchanged columns are
		 * marked in the bitset, and each changed column is written into the result set's current
		 * or insert row with the JDBC update method that matches its type name. Type names are
		 * tested as substrings in a fixed order, so "Int32" is tried before "Int16" and "Int64". A
		 * changed column whose type matches none of the names is not written but still counts as
		 * changed. Returns true when every column was marked.
		 */
		private boolean setForUpdate(DataTable dtable, PreparedStatement pstmt, 
				ResultSet rset, DataRow dRow, DataRowVersion version) throws Exception
		{
			Calendar cldr= null;
			DataColumn dcolumn= null;
			int columncount = dtable.get_Columns().get_Count();
			BitSet bitset = new BitSet(columncount);
			
			for(int k=0; k < columncount;k++)
			{
				dcolumn = dtable.get_Columns().get_Item(k);
				// A null value from the row is treated like an unchanged column and is never
				// written.
				if(dRow.get_Item(dcolumn,DataRowVersion.Default) == null)
				{
					bitset.set(k,true);
				} 
				else if(dRow.get_Item(dcolumn,DataRowVersion.Default).equals(dRow.get_Item(dcolumn,DataRowVersion.Original)))
				{
					// These equal different versions of the same data
					bitset.set(k,true);
				} 
				else if(dcolumn.get_DataType().get_Name().indexOf("Int32") != -1)
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!				
					int val = ((Int32)dRow.get_Item(dcolumn,DataRowVersion.Default)).value ; 																			
					rset.updateInt(dcolumn.get_ColumnName(),val);
				}
				else if((dcolumn.get_DataType().get_Name().indexOf("String") != -1) || (dcolumn.get_DataType().get_Name().indexOf("string") != -1)) 
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!
					String values =  dRow.get_Item(dcolumn,DataRowVersion.Default).toString();
					rset.updateString(dcolumn.get_ColumnName(),values);
				} 
				else if(dcolumn.get_DataType().get_Name().indexOf("Boolean") != -1) 
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!
					boolean value1 = ((BOolean)dRow.get_Item(dcolumn,version)).value ;
					rset.updateBoolean(dcolumn.get_ColumnName(),value1);
				}
				else if(dcolumn.get_DataType().get_Name().indexOf("Byte") != -1)
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!	
					short value1 = (short)((BYte)dRow.get_Item(dcolumn,version)).value;
					rset.updateShort(dcolumn.get_ColumnName(),value1);
				} 
				else if(dcolumn.get_DataType().get_Name().indexOf("Int16") != -1) 
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!
					short value1 =  ((Int16)dRow.get_Item(dcolumn,version)).value;
					rset.updateShort(dcolumn.get_ColumnName(),value1);
				} 

				else if(dcolumn.get_DataType().get_Name().indexOf("Int64") != -1)
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!	
					long value1 = ((Int64)dRow.get_Item(dcolumn,version)).value;
					rset.updateLong(dcolumn.get_ColumnName(),value1);
				} 

				else if(dcolumn.get_DataType().get_Name().indexOf("Double")!= -1)
				{								
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!
					double value1 = ((DOuble)dRow.get_Item(dcolumn,version)).value;
					rset.updateDouble(dcolumn.get_ColumnName(),value1);
				} 
				else if(dcolumn.get_DataType().get_Name().indexOf("Single")!= -1)
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!			
					float value1 = ((Single)dRow.get_Item(dcolumn,version)).value;			
					rset.updateFloat(dcolumn.get_ColumnName(),value1);
				}  

				else if(dcolumn.get_DataType().get_Name().indexOf("Decimal") != -1)
				{
					BigDecimal value1 =new BigDecimal(dRow.get_Item(dcolumn,version).toString()); 
					rset.updateBigDecimal(dcolumn.get_ColumnName(),value1);
				} 
				else if(dcolumn.get_DataType().get_Name().indexOf("DateTime") != -1) 
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!
					DateTime value1 = (DateTime)dRow.get_Item(dcolumn,version);					
					cldr =  Calendar.getInstance();
					// Only day, month and year are copied, and Calendar months are zero-based, so
					// month 3 becomes 2. The hour, minute and second stay at the current time
					// taken from Calendar.getInstance.
					cldr.set(Calendar.DAY_OF_MONTH,value1.get_Day());
					cldr.set(Calendar.MONTH, value1.get_Month()-1);
					cldr.set(Calendar.YEAR, value1.get_Year());
					rset.updateDate(dcolumn.get_ColumnName(),new Date(cldr.getTime().getTime()));
				}
				else if((dcolumn.get_DataType().get_Name().indexOf("Object") != -1)||(dcolumn.get_DataType().get_Name().indexOf("object") != -1)) 
				{
					this.brecordAffected = true; // Setting ups some flags which reflect that records got affected !!!
					Object value1 = dRow.get_Item(dcolumn,version);	
					rset.updateObject(dcolumn.get_ColumnName(),value1);
				}    
			}
			// True when no column of the row has changed
			return isUpdate(bitset, columncount);
		}
			
		/**
		 * Scans from index 0 while bits are set, and reaching count means no column changed. For
		 * count 3 with bits 0 and 1 set, the scan stops at 2 and returns false; with count 0 it
		 * returns true.
		 */
		private static boolean isUpdate(BitSet set, int count)
		{
			int i=0;
			while(i!=count && set.get(i)==true)
				i++;
			if ( i==count)
				return true;			
			return false;			
		}
		
		/**
		 * Reads Output-direction parameters by name through the command's statement, cast to
		 * CallableStatement. With several Output parameters the last one read wins. Null comes
		 * back when there are none, or when an exception is printed before any value is read.
		 */
		private Object getoutputparametersForUpdate(IDbCommand command,DataRow dRow)
		{
			Object value = null;
			int i =0;
			OracleParameter iparam = null;
			// Reads the value of the command's output parameter
			int count = command.get_Parameters_IDbCommand().get_Count_ICollection();
			try
			{
				for(i=0; i< count;i++)				
			{
				iparam =  (OracleParameter) command.get_Parameters_IDbCommand().get_Item_IList(i);
				if(iparam.get_Direction_IDataParameter().value__ ==ParameterDirection.Output.value__)
				{
				CallableStatement cal = (CallableStatement)((OracleCommand)command).get_Statement();
				value = cal.getObject(iparam.get_ParameterName());
				}
			}
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
	   		
	   		return value;
		}
		
		/**
		 * In design mode, a missing command, connection or command text yields an empty array
		 * instead of an error; otherwise the schema goes into a table named "Table".
		 */
		public DataTable[] FillSchema(DataSet dataSet, SchemaType schemaType)
		{
		    IDbCommand command = get_SelectCommand();
		    if (super.get_DesignMode() && 
		   	 ((command == null) || (command.get_Connection_IDbCommand() == null) || (IsEmpty(command.get_CommandText_IDbCommand()))))
		    {
		        return new DataTable[0];
		    }
		    return FillSchema(dataSet, schemaType, command, "Table", CommandBehavior.Default);
		}

		/**
		 * Uses the select command and the given source table name with the default behavior.
		 */
		public DataTable[] FillSchema(DataSet dataSet, SchemaType schemaType, String srcTable)
		{
		    return FillSchema(dataSet, schemaType, get_SelectCommand(), srcTable, CommandBehavior.Default);
		}

		/**
		 * Uses the select command with the default behavior and returns the single schema table.
		 */
		public DataTable FillSchema(DataTable dataTable, SchemaType schemaType)
		{
		    return FillSchema(dataTable, schemaType, get_SelectCommand(), CommandBehavior.Default);
		}

		protected DataTable FillSchema(DataTable dataTable, SchemaType schemaType, IDbCommand command, CommandBehavior behavior)
		{
		    if (null == dataTable)
		    {
		        throw new ArgumentNullException("dataTable");
		    }

		    // Valid schema types are 1 and 2
		    if ((1L != schemaType.value__) && (2L != schemaType.value__))
		    {
		        throw new ArgumentException(Res.GetString("ADP_InvalidSchemaType") + schemaType.value__);
		    }
		    if (null == command)
		    {
		        throw new InvalidOperationException("The SelectCommand property has not been initialized before calling FillSchema");
		    }

		    String tableName = dataTable.get_TableName();
		    // When the base finds the table name among the DataSet table mappings, the source
		    // table name from that mapping is used instead.
		    int index = super.IndexOfDataSetTable(tableName);
		    if (-1 != index)
		    {
		        tableName = get_TableMappings().get_Item(index).get_SourceTable();
		    }
		    // 1 = CommandBehavior.SingleResult
		    DataTable[] tables = FillSchemaFromCommand(dataTable, schemaType, command, tableName, new CommandBehavior(behavior.value__|1L));
		    // FillSchemaFromCommand returns a one-element array, so the first entry is the schema
		    // table.
		    if (tables.length <= 0)
		    {
		        return null;
		    }
		    return tables[0];
		}

		/**
		 * Checks the DataSet, schema type and source table name before delegating; without a
		 * command it throws InvalidOperationException with the resource message followed by
		 * "FillSchema".
		 */
		protected DataTable[] FillSchema(DataSet dataSet, SchemaType schemaType, IDbCommand command, String srcTable, CommandBehavior behavior)
		{
		    if (null == dataSet)
		    {
		        throw new ArgumentNullException("dataSet");
		    }
		    if ((1L != schemaType.value__) && (2L != schemaType.value__))
		    {
		        throw new ArgumentException(Res.GetString("ADP_InvalidSchemaType") + schemaType.value__);
		    }
		    if (IsEmpty(srcTable))
		    {
		        String error = Res.GetString("ADP_FillSchemaRequiresSourceTableName");
		        throw new ArgumentException(error, srcTable);
		    }
		    if (null != command)
		    {
		        return FillSchemaFromCommand(dataSet, schemaType, command, srcTable, behavior);
		    }
		    String error1 = Res.GetString("ADP_MissingSelectCommand") + "FillSchema";
		    throw new InvalidOperationException(error1);
		}

		/**
		 * Null and zero-length strings count as empty; a string of spaces does not.
		 */
		private static boolean IsEmpty(String str)
		{
		    if (str == null)
		    {
		        return true;
		    }
		    return string.get_Length(str) == 0;
		}
}
