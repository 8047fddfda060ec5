package system.Data.Common;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Data.CommandBehavior;
import system.Data.CommandType;
import system.Data.ConnectionState;
import system.Data.DataColumn;
import system.Data.DataRow;
import system.Data.DataRowCollection;
import system.Data.DataRowState;
import system.Data.DataRowVersion;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.FillErrorEventArgs;
import system.Data.FillErrorEventHandler;
import system.Data.IDataParameter;
import system.Data.IDataReader;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.IDbDataAdapter;
import system.Data.IDbDataParameter;
import system.Data.MissingSchemaAction;
import system.Data.Odbc.OdbcCommand;
import system.Data.Odbc.OdbcConnection;
import system.Data.Odbc.OdbcDataReader;
import system.Data.OleDb.OleDbDataAdapter;
import system.Data.ParameterDirection;
import system.Data.Res;
import system.Data.SchemaType;
import system.Data.SqlClient.SqlCommand;
import system.Data.SqlClient.SqlDataAdapter;
import system.Data.SqlClient.SqlDataReader;
import system.Data.SqlClient.SqlParameter;
import system.Data.StatementType;
import system.Data.UniqueConstraint;
import system.ICloneable;
import system.Int32;
import system.InvalidCastException;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.exception;
import system.math;

    /**
	* <p>
	* System.Data.Common.DbDataAdapter is the base class of the provider
	* data adapters (SQL, ODBC etc.), which are expected to extend it and
	* implement System.Data.IDbDataAdapter.
	* </p>
	* <p>
	* This class provides functions to fill System.Data.DataSet with
	* result from System.Data.IDbCommand objects. IDbCommand can either be
	* a Sql statement or a stored procedure call.
	* </p>
	* 
	* @see System.Data.Common.DataAdapter
	* @see <p>
	*      Generic .NET API calls :
	*      <ul>
	*      <li>Fill</li>
	*      <li>FillSchema</li>
	*      <li>GetFillParameters</li>
	*      <li>Update</li>
	* 
	*      </ul>
	*      </p>
	*/
	
	
	public abstract class DbDataAdapter extends DataAdapter implements ICloneable
	{		
		 public static final String AN_iNET = "system.data";
		 public static final String DefaultSourceTableName = "Table";
		
		 // these are the command objects for SELECT, INSERT, UPDATE, and DELETE
        public IDbCommand[] commands = new IDbCommand[4];
		// commands set through set_CommandArray
		private IDbCommand[] buildCommands = new IDbCommand[4];
		
		// holds the DataTable which is returned to the user
        private DataTable dtable = null;
        private int recordsAffected = -1;
		private int temp = 0;
		private static int SQL = 1;
        private static int OLEDB = 0;
    	private int instanceType = DbDataAdapter.OLEDB;
    	private boolean brecordAffected = false;
	    protected Object EventFillError =  new Object();
      private SqlCommand sqlcommand;
		
		
		private      DataTable srcTable = null;
		private  boolean filledFlag = false;
		protected abstract void OnRowUpdated(RowUpdatedEventArgs args);
		protected abstract void OnRowUpdating(RowUpdatingEventArgs args);
	
		
		/**
		 * <p>
		 * Constructor
		 * </p>
		 * 
		 */
		protected DbDataAdapter(){
		}

		/**
		* <p>
		* Constructor taking a transparent proxy; it does nothing.
		* </p>
		* 
		* @param protoProxy
		* 
		*/
		public DbDataAdapter(TransparentProxy protoProxy) {
		
		}
		/**
		 * <p>
		 * Constructor
		 * </p>
		 * 
		 * @param dataAdapter
		 */
		protected DbDataAdapter(DbDataAdapter dataAdapter) {
			super(dataAdapter);
			// A subclass must implement IDbDataAdapter or this cast throws. Commands that are not
			// ICloneable arrive as null in the copy.
			IDbDataAdapter _this = (IDbDataAdapter)this;
			_this.set_SelectCommand_IDbDataAdapter(CloneCommand(dataAdapter.get_SelectCommand()));
			_this.set_InsertCommand_IDbDataAdapter(CloneCommand(dataAdapter.get_InsertCommand()));
			_this.set_UpdateCommand_IDbDataAdapter(CloneCommand(dataAdapter.get_UpdateCommand()));
			_this.set_DeleteCommand_IDbDataAdapter(CloneCommand(dataAdapter.get_DeleteCommand()));
		}
		
		/**
		 * <p>
		 * Cloning of System.Data.IDbCommand object.
		 * </p>
		 * 
		 * @param command
		 * @return the clone, or null if the command is not cloneable
		 */
		public IDbCommand CloneCommand(IDbCommand command) {
			
			// A null command fails the instanceof test and also yields null.
			Object obj=null;
			ICloneable clonable = command instanceof ICloneable ? (ICloneable) command : null;
			
			if(clonable == null)
				obj = null;
			else
			obj = ((ICloneable) command).Clone_ICloneable();
	
			return (IDbCommand) obj;
		
		}
		
		/**
		 * These getters read the subclass's IDbDataAdapter properties, which FillSchema and
		 * cloning use; Fill and Update use the commands array set by the set_*DBCommand methods
		 * instead.
		 */
		public IDbCommand get_DeleteCommand() {
			return ((IDbDataAdapter)this).get_DeleteCommand_IDbDataAdapter();
		}
		
		public IDbCommand get_InsertCommand()  {
			return ((IDbDataAdapter)this).get_InsertCommand_IDbDataAdapter();
		}
	
		public IDbCommand get_SelectCommand() {
			return ((IDbDataAdapter)this).get_SelectCommand_IDbDataAdapter();
			
		}
		
		public IDbCommand get_UpdateCommand() {
			return ((IDbDataAdapter)this).get_UpdateCommand_IDbDataAdapter();
		
		}
		
		/**
		 * <p>
		 * set the SELECT command, this can be either a SQL string, or a stored proc name
		 * </p>
		 * 
		 * @param dbcommand
		 */
		public void set_SelectDBCommand(IDbCommand dbcommand)
		{
			// 2 (SQL + 1) marks ODBC mode, which Fill and setSchemaInfo check. This setter never
			// resets it, so a later non-ODBC select command leaves the mode as ODBC.
			if(dbcommand instanceof OdbcCommand)
				instanceType = DbDataAdapter.SQL + 1;
			commands[0] = dbcommand;
		
		}
	
		/**
		 * <p>
		 * gets the SELECT command, this can be either a SQL string, or a stored proc name
		 * </p>
		 * 
		 * @return
		 */
		public IDbCommand get_SelectDBCommand()
		{
			return commands[0];
		}
	
		/**
		 * <p>
		 * setter for INSERT command
		 * </p>
		 * 
		 * @param dbcom
		 */
		public void set_InsertDBCommand(IDbCommand dbcom)
		{
			commands[1] = dbcom;
			
		}
	
		/**
		 * <p>
		 * gets INSERT command
		 * </p>
		 * 
		 * @return
		 */
		public IDbCommand get_InsertDBCommand()
		{
			return commands[1];
		}
	
		/**
		 * <p>
		 * setter for UPDATE command
		 * </p>
		 * 
		 * @param dbcom
		 */
		public void set_UpdateDBCommand(IDbCommand dbcom)
		{
			commands[2] = dbcom;
			
		}
	
		/**
		 * <p>
		 * getter for UPDATE command
		 * </p>
		 * 
		 * @return
		 */
		public IDbCommand get_UpdateDBCommand() 
		{
			return commands[2];
		}
	
		/**
		 * <p>
		 * setter for DELETE command
		 * </p>
		 * 
		 * @param dbcom
		 * 
		 */
		public void set_DeleteDBCommand(IDbCommand dbcom)
		{
			commands[3] = dbcom;
			
		}
	
		/**
		 * <p>
		 * getter for DELETE command
		 * </p>
		 * 
		 * @return
		 */
		public IDbCommand get_DeleteDBCommand()
		{
			return commands[3];
		}
	
		/**
		 * <p>
		 * This function fills the passed in DataSet, using the DataSet table of the first table mapping
		 * or the default source table name when there are no mappings.
		 * </p>
		 */
		
		public int Fill(DataSet dataSet) {
			if(get_TableMappings().get_Count() > 0) {
				for (int i = 0; i < get_TableMappings().get_Count(); i++)
						return Fill(dataSet, get_TableMappings().get_Item(i).get_DataSetTable());			
			}
			return Fill(dataSet, DbDataAdapter.DefaultSourceTableName);
	
		}
	
		/**
		 * <p>
		 * This function fills the passed in DataTable. If the DataTable does not belong to a DataSet,
		 * a new DataSet is created and the DataTable is added to it.
		 * </p>
		 * 
		 * @param dataTable the DataTable object to fill with the result of DbCommand. 
		 * @return the number of rows in the filled DataTable
		 */
		public int Fill(DataTable dataTable) {
			 int FILLFLAG = 0;
			boolean fillConnectionstate = true;	 // This tells if the fill function is working on an open connection or not.
			 
			DataSet dataSet ;		
			if(dataTable.dataSet == null)
			{
			 dataSet = new DataSet();
			 dataSet.get_Tables().Add(dataTable);
			}
			else
				dataSet = dataTable.dataSet;
			
			// get the current Connection object information in fillConnectionstate			
			if(this.commands[0].get_Connection_IDbCommand().get_State_IDbConnection().value__ == ConnectionState.Closed.value__)
			{
				fillConnectionstate = false;
				commands[0].get_Connection_IDbCommand().Open_IDbConnection();
			}
			if(instanceType == DbDataAdapter.SQL + 1)
			{
				OdbcDataReader odbcreader = new OdbcDataReader((OdbcCommand)get_SelectDBCommand(),null,dataTable);
				dataTable = odbcreader.get_SchemaTableFill(dataTable.get_TableName(),dataSet,0,0);
			}						
			this.recordsAffected = dataTable.get_Rows().get_Count();
			this.filledFlag = true ;
			dtable = dataTable;	
			
			// if the filled connection state was closed previously close it after fill
			if(fillConnectionstate == false)
				commands[0].get_Connection_IDbCommand().Close_IDbConnection();	
			return this.recordsAffected;
		}
		
		private void Printlntest(DataTable tb){
		
			for(int i = 0 ; i < tb.get_Rows().get_Count();i++){
			
				for(int j = 0 ; j < tb.get_Columns().get_Count();j++)
					System.out.print("  "+ tb.get_Rows().get_Item(i).get_Item(j).toString()+"   ");
				
				System.out.println();
			}
		}
	
	/**
	 * <p> This function checks for the Command Statement that contains procedures 
	 *    i.e 'EXEC' or 'CALL' commands.
	 * <p>
	 * @param String  the command statement 
	 * @return boolean returns true if procedure call 'EXEC' or 'CALL' is found in the statement 
	 */	
		private boolean SQLCount(String sqlstring) {
			int i = -1 ;
		
			// Plain substring search: "EXECUTE" matches, and so does a name such as recall, so
			// "SELECT recall FROM t" returns true.
			i = sqlstring.toUpperCase().indexOf("EXEC");
			if(i == -1)
				i = sqlstring.toUpperCase().indexOf("CALL");
			if(i != -1) 
				return true;
			return  false;
		}
	
	
		/**
		 * public Function Fill(DataSet,String) 
		 *       fill() function which calls private Function Fill(DataSet,String,int,int,IDbCommand)
		 *       @param      DataSet     - the DataSet object to be filled with the result of select statemet
		 *       @param      srcTable    - the source table that contains result
		 *       @return int -  number of records affected
		 */ 
		public int Fill(DataSet dataSet, String srcTable) {
			recordsAffected = Fill(dataSet, srcTable,  0, 0, get_SelectDBCommand());
			return recordsAffected; 
		}
	
		
		/**
		 *   private Function Fill(DataSet,String,int,int,IDbCommand)
		 *       @param      DataSet     - the DataSet object to be filled with the result of select statemet
		 *       @param      srcTable    - the source table that contains result
		 *       @param          int         - starting record number
		 *       @param          int         - maximum number of records
		 *       @param      IDbCommand  - the select statement / stored procedure
		 *       @return int             - the number of records received, or -1 if none were read
		 */
		private int Fill(DataSet dataSet, String srcTable, int startRecord, int maxRecords, IDbCommand command){
			
			
			OdbcDataReader odbcreader = null;
			int receffected = -1; //return count of the actual procedure result
			boolean isNonQuery = false;
			boolean fillConnectionstate = true;	
			int FILLFLAG = 0;
			if(command == null)
				throw new InvalidOperationException("The SelectCommand propert y has not been initialized before calling 'Fill'.");
	
	
			// Any state other than Open causes an open here, while Fill(DataTable) opens only on
			// Closed. fillConnectionstate records that this call opened it, so the connection is
			// closed again before returning.
			if(command.get_Connection_IDbCommand().get_State_IDbConnection().value__ != ConnectionState.Open.value__)
				{
					fillConnectionstate = false;
				   command.get_Connection_IDbCommand().Open_IDbConnection();
				   }
			
			   //throws exception if startrecord is <0
			if(startRecord < 0)
					throw new ArgumentException("The StartRecord value of "+startRecord+ " is invalid; the value must be &gt;= 0.","startRecord");
	
			
			   //throws exception if maxRecords is <0
			if(maxRecords < 0)
					throw new ArgumentException("The StartRecord value of " + maxRecords + " is invalid; the value must be &gt;= 0.","maxRecords");
			
			if(command.get_CommandText_IDbCommand().indexOf(srcTable) == -1) {
				}
						
			String query = command.get_CommandText_IDbCommand().toLowerCase();
			// query is lowercased, so the prefix test ignores case, but leading spaces or comments
			// send a data-changing statement down the reader path. On this path receffected stays
			// -1 and only recordsAffected holds the count.
			if(query.startsWith("insert") || query.startsWith("update") || query.startsWith("delete")) {
				this.recordsAffected =  command.ExecuteNonQuery_IDbCommand();
				isNonQuery = true ;
			}
	
			else if(command instanceof OdbcCommand) {
				// A parameterised or non-Text ODBC command goes through ExecuteReader; a plain
				// text command is wrapped in a reader built directly on the command.
				if(command.get_Parameters_IDbCommand().get_Count_ICollection() > 0 || command.get_CommandType_IDbCommand() != CommandType.Text)
					odbcreader = (OdbcDataReader)(command.ExecuteReader_IDbCommand());
				else 
					odbcreader = new OdbcDataReader((OdbcCommand)command,null);
				dtable = odbcreader.get_SchemaTableFill(srcTable,dataSet,startRecord,maxRecords);
				receffected = odbcreader.getReceiveCount();
			}
			else if(command instanceof SqlCommand) {
				// The same choice of reader for a SQL command, whose result sets fill srcTable,
				// srcTable1 and so on.
				SqlDataReader sqlreader;
				if(command.get_Parameters_IDbCommand().get_Count_ICollection() > 0 || command.get_CommandType_IDbCommand() != CommandType.Text)
					sqlreader = (SqlDataReader)(command.ExecuteReader_IDbCommand());
				else
					sqlreader = new SqlDataReader((SqlCommand)command,null);
				receffected = sqlSchemaTableFill(sqlreader,dataSet,srcTable,startRecord,maxRecords,command);
			}
			
			setSchemaInfo(dataSet,srcTable);	// set primary key information into DataTable schema 
			// foundPK is reset by setSchemaInfo on each call, so it tells whether this fill found
			// a key. When it did and the table holds no key yet, the first column is set as the key.
			if(get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__ && foundPK && dtable.get_PrimaryKey().length == 0)
			{
				DataColumn[] dc = new DataColumn[1];
				dc[0] = dtable.get_Columns().get_Item(0); // set the default primary key in the DataTable
				dtable.set_PrimaryKey(dc);
			}
			this.filledFlag = true ;
			
			if(fillConnectionstate == false)
				command.get_Connection_IDbCommand().Close_IDbConnection();		
			return receffected;
	
		}
			
		
		private int sqlSchemaTableFill(SqlDataReader sqlreader,DataSet dataSet,String srcTable,int startRecord,int maxRecords, IDbCommand command) {
		
			int receffected = 0;
			boolean flags = false;
				// Exceptions from any pass are caught and dropped; the caller then gets the
				// receive count of the last result set read.
				try{
			// check for multiple sql statements
	
					int i = 0;
					// One pass per result set: the first fills srcTable itself, each later one a
					// new table named srcTable plus its index, e.g. Table, Table1, Table2. When
					// the reader has a statement, its getMoreResults answer replaces the
					// command's.
					do {
					String TableName ;
					if(srcTable == DbDataAdapter.DefaultSourceTableName) {
						if(i == 0) {
							TableName = DbDataAdapter.DefaultSourceTableName;
							dtable = sqlreader.get_SchemaTableFill(TableName,dataSet,startRecord,maxRecords);
							}
							else {
								TableName = DbDataAdapter.DefaultSourceTableName + String.valueOf(i);
								DataTable datatable = new DataTable(TableName);
								dataSet.get_Tables().Add(datatable);
								dtable = sqlreader.get_SchemaTableFill(TableName,dataSet,startRecord,maxRecords);
								}
						receffected = sqlreader.getReceiveCount();
						i++;
					}
					else {
						if(i == 0) {
							TableName = srcTable.substring(0,srcTable.length());
							dtable = sqlreader.get_SchemaTableFill(TableName,dataSet,startRecord,maxRecords);
							}
							else {
								TableName = srcTable.substring(0,srcTable.length()) + String.valueOf(i);
								DataTable datatable = new DataTable(TableName);
								dataSet.get_Tables().Add(datatable);
								dtable = sqlreader.get_SchemaTableFill(TableName,dataSet,startRecord,maxRecords);
							}
						i++;
						}
					
					// Overwritten on every pass, so the returned count is that of the last result
					// set only.
					receffected = sqlreader.getReceiveCount();
					setSchemaInfo(dataSet,TableName);	// set primary key information into DataTable schema 
					if(get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__ && foundPK)
					{
						DataColumn[] dc = new DataColumn[1];
						dc[0] = dtable.get_Columns().get_Item(0); // set the default primary key in the DataTable
						dtable.set_PrimaryKey(dc);
					}
					
					if(((SqlCommand)command).get_Statement() != null)
						flags = ((SqlCommand)command).get_Statement().getMoreResults();
					if(sqlreader.get_Statement() != null)
						flags = sqlreader.get_Statement().getMoreResults();
					}while(flags);
					this.filledFlag = true ;
					return receffected;
					}catch(Exception e){}
					return receffected;
		}
		protected int Fill(DataTable dataTable, IDataReader dataReader) {
			int FILLFLAG = 0;
			
			return 0;
		}
	
		/**
		 * A new DataSet is built on every call, and behavior is not passed on.
		 */
		protected int Fill(DataTable dataTable, IDbCommand command, CommandBehavior behavior) {
			DataSet dSet = new DataSet();
			dSet.get_Tables().Add(dataTable);
			return Fill(dSet,dataTable.get_TableName(),0,0,command);
		}
		
		/**
		 * The public argument order (startRecord, maxRecords, srcTable) differs from that of the
		 * private Fill it calls.
		 */
		public int Fill(DataSet dataSet, int startRecord, int maxRecords, String srcTable) {
			return Fill(dataSet,srcTable,startRecord,maxRecords,get_SelectDBCommand());
		}
		
		protected int Fill(DataSet dataSet, String srcTable, IDataReader dataReader, int startRecord, int maxRecords) {
			int FILLFLAG = 0;
			return  0;
		}
		
		protected int Fill(DataSet dataSet, int startRecord, int maxRecords, String srcTable, IDbCommand command, CommandBehavior behavior) {
			return Fill(dataSet,srcTable,startRecord,maxRecords,command);
		}
		
		public String toString() {
			return "system.Data.Common.DbDataAdapter";
		}
		
		public void set_CommandArray(IDbCommand[] commands) {
			// Copies at most four commands: a longer array throws ArrayIndexOutOfBoundsException,
			// and a shorter one leaves the remaining slots as they were.
			for(int i = 0;i < commands.length; i++) {
				buildCommands[i] = commands[i];
			}
		}
		
		public IDbCommand get_Command(int index) {
			return buildCommands[index];
		}
		
		/**
		 * <p>
		 * This function fills the update table by updating the fields 
		 * by each DataRow of the specified table in the passed DatSet
		 * </p>
		 * 
		 * @param dtable is the present table in the dataset, 
		 *        dRow is the DataRow object for each row present in the datatable,
		 *        pstmt is the update query executed on datatable
		 *        version is the DataRowVersion of the rows present in the datatable
		 *        updateFlag is the boolean value to check whether its a single update or all the columns needed to be updated
		 *        position is the int flag, used to specify which rows of the datatable needs to be updated.
		 */
		private int dataColumnValueSet(DataTable dtable,DataRow dRow,PreparedStatement pstmt,DataRowVersion version,boolean updateFlag,int position) {
			
			DataColumn dcolumn = null;
			int updateCount = 0;
			Calendar cldr = null;
			try {
				do {
					if(updateCount > 0)
						updateFlag = false;
					
					ResultSet rset = pstmt.executeQuery();
					// position is a 1-based row number for absolute(). The statement must yield a
					// scrollable, updatable result set, or absolute and the update calls throw.
					rset.absolute(position);
				
					for(int j = 0; j < dtable.get_Columns().get_Count();j++) {
						
						dcolumn = dtable.get_Columns().get_Item(j);
						// Types are matched by a substring of the type name, so UInt32 also
						// matches "Int32". Columns of any other type are not written.
						if(dcolumn.get_DataType().get_Name().indexOf("Int32") != -1) 	// For Int32 datatype
							{
							int val =  ((Int32)dRow.get_Item(dcolumn,version)).value;
							rset.updateInt(dcolumn.get_ColumnName(),val);
							}
						else if(dcolumn.get_DataType().get_Name().indexOf("String") != -1 || dcolumn.get_DataType().get_Name().indexOf("string") != -1) // For String datatype
						{
							String value = dRow.get_Item(dcolumn,version).toString();
							rset.updateString(dcolumn.get_ColumnName(),value);
						}
						
						// updateRow runs after every column, so the row is written once per
						// column.
						rset.updateRow();
					}
					if(updateFlag)
						break;
				}while(true);
				return 0;
			}	
			catch(Exception e) {
				throw new exception(e);
			}
		
		}
		
		private String Mapping(DataSet dataSet,String srcTable) {
			DataTableMapping dtMapping = null;
			boolean isImplicitMapping = true;
				 // check count of any mappings were passed into the adapter
				if(get_TableMappings_IDataAdapter().get_Count_ICollection() > 0) {
					// Each mapping whose SourceTable equals srcTable copies all adapter mappings
					// into the DataSet, so two matching entries add the full list twice. Implicit
					// mapping runs only when none matches and the select text does not contain
					// srcTable.
					for(int i = 0;i < get_TableMappings_IDataAdapter().get_Count_ICollection();i++) {
						dtMapping = (DataTableMapping)get_TableMappings_IDataAdapter().get_Item_IList(i);
						// check for the correct mapping values
						if(dtMapping.get_SourceTable().equals(srcTable) ) {
							isImplicitMapping = false;
							Explicit_Mapping(dataSet);
						}
					}
					}
				
					// if none of the explicit table mappings match, perform implicit mapping
					if(isImplicitMapping) {
						if(get_SelectDBCommand().get_CommandText_IDbCommand().indexOf(srcTable) == -1)
							srcTable = Implicit_Mapping(dataSet,srcTable);
					}
					return srcTable;
		}
		
		private String Implicit_Mapping(DataSet dataSet,String dataSetTable) {
			
			// Worked example: for "SELECT id FROM Orders WHERE id=1", "from" is found at 10, so
			// start is 14; "where" is at 22, so substring(14,22) is " Orders " and trims to
			// "Orders". The first "from" anywhere in the text counts, even inside a column name,
			// and with no "from" at all start becomes 3. A "where" before the first "from" makes
			// end smaller than start, and substring throws.
			int start = get_SelectDBCommand().get_CommandText_IDbCommand().toLowerCase().indexOf("from") + 4; // 1st space after 'from' keyword
			int end = get_SelectDBCommand().get_CommandText_IDbCommand().length();
			if(get_SelectDBCommand().get_CommandText_IDbCommand().toLowerCase().indexOf("where") != -1)
				end = get_SelectDBCommand().get_CommandText_IDbCommand().toLowerCase().indexOf("where");
			String srcTable = get_SelectDBCommand().get_CommandText_IDbCommand().substring(start,end).trim();	// table name between 'from' and 'where'
			dataSet.get_TableMappings().Add(new DataTableMapping(srcTable,dataSetTable));
			return srcTable;
		}
		private void Explicit_Mapping(DataSet dataSet) {
			for(int i = 0;i < get_TableMappings_IDataAdapter().get_Count_ICollection();i++ ) {
				dataSet.get_TableMappings().Add(get_TableMappings_IDataAdapter().get_Item_IList(i));
			}
		}
		
	
	public Object Clone_ICloneable() {
	
	IDbDataAdapter adapter = null;
	IDbDataAdapter adapter1 = null;
	
	adapter = (IDbDataAdapter)this;
	// Commands go through CloneCommand, so any that are not ICloneable are null in the copy rather
	// than shared with this adapter.
	adapter1 = (IDbDataAdapter)CloneInternals();
	
	adapter1.set_SelectCommand_IDbDataAdapter(CloneCommand(adapter.get_SelectCommand_IDbDataAdapter()));
	adapter1.set_InsertCommand_IDbDataAdapter(CloneCommand(adapter.get_InsertCommand_IDbDataAdapter()));
	adapter1.set_UpdateCommand_IDbDataAdapter(CloneCommand(adapter.get_UpdateCommand_IDbDataAdapter()));
	adapter1.set_DeleteCommand_IDbDataAdapter(CloneCommand(adapter.get_DeleteCommand_IDbDataAdapter()));
	return adapter1;
	}
	
		/**
		 * <p>
		 * This function updates the passed in DataSet, using the DataSet table of the first table mapping
		 * or the default source table name when there are no mappings.
		 * </p>
		 */
		public int Update(DataSet dataSet) {
			
			if(get_TableMappings().get_Count() > 0) {
				for (int i = 0; i < get_TableMappings().get_Count(); i++)
						return Update(dataSet, get_TableMappings().get_Item(i).get_DataSetTable());			
			}
			return Update(dataSet, DbDataAdapter.DefaultSourceTableName);
		}
		
		/**
		 * <p>
		 * This function updates the passed in DataTable through the DataSet it belongs to.
		 * </p>
		 * 
		 * @param dataTable the DataTable object to update. 
		 * @return the result of Update(DataSet, String)
		 */
		public int Update(DataTable dataTable) {
		
			// False only for null, which returns 0 without touching the database.
			if (dataTable instanceof DataTable)
			return Update(dataTable.get_DataSet(), dataTable.get_TableName());
			return 0;
		}
		
		/**
		 * <p>
		 * this function goes through a array of DataRows and adds them according to their: 
		 * insert, delete or update state
		 * </p>
		 * 
		 */
		public int Update(DataRow[] dataRows) {
			// Only the select command's connection is opened and closed here, and it is closed at
			// the end even if it was open before the call. The insert, delete and update commands
			// run on whatever connection they hold.
			if(this.commands[0].get_Connection_IDbCommand().get_State_IDbConnection().value__ != ConnectionState.Open.value__)
			{	
				commands[0].get_Connection_IDbCommand().Open_IDbConnection();
			}
				
			int written = 0;
			for(int j=0;j < dataRows.length;j++) {
				int state = (int)dataRows[j].get_RowState().value__ ;
			
				// Row states are bit values: 4 Added, 8 Deleted, 16 Modified. Any other state,
				// such as Unchanged or Detached, is skipped.
				switch(state) {
					case 4 : // Added
						written += commandForRow(get_InsertDBCommand(),StatementType.Insert,dataRows[j]).ExecuteNonQuery_IDbCommand();
						break;
						
					case 8 : // Deleted
						written += commandForRow(get_DeleteDBCommand(),StatementType.Delete,dataRows[j]).ExecuteNonQuery_IDbCommand();
						break;
					case 16 : // Modified
						
						written += commandForRow(get_UpdateDBCommand(),StatementType.Update,dataRows[j]).ExecuteNonQuery_IDbCommand();
						break;
					default :
						continue;
				}
				// a row written is accepted, so a later Update does not write it again
				dataRows[j].AcceptChanges();
		}
		commands[0].get_Connection_IDbCommand().Close_IDbConnection();
		return written;
	}
		
		/**
		 * Sets the command's parameters from the row and raises RowUpdating, whose handlers (such
		 * as a command builder's) may supply or replace the command; the event's command is run.
		 */
		private IDbCommand commandForRow(IDbCommand command, StatementType statementType, DataRow dataRow) {
			// The same command objects are reused for every row, so any parameter
			// not set from this row keeps the previous row's value.
			if (command != null)
				setCommandParametersForUpdate(command,dataRow);
			RowUpdatingEventArgs args = CreateRowUpdatingEvent(dataRow, command, statementType, null);
			OnRowUpdating(args);
			return args.get_Command();
		}
		
		public int Update(DataRow[] dataRows, DataTableMapping tableMapping) {
			return Update(dataRows);
		}
	
	/**
	 * <p>
	 * This function checks that the source table is in the passed in DataSet, opens
	 * the connection of the last set command and updates the rows of that table.
	 * </p>
	 */
		public int Update(DataSet dataSet, String srcTable) {
	
			int tablecount = dataSet.get_Tables().get_Count();
			boolean containflag = true;
			
			IDbCommand[] command = new IDbCommand[1];
			
	
			// check for table name in the DataSet..
			for( int i = 0 ; i < tablecount ; i++ ) {
				// Table names are compared ignoring case; containflag true means no table matched.
				if(dataSet.get_Tables().get_Item(i).get_TableName().equalsIgnoreCase(srcTable)) {
					containflag = false;
					break;
				}
			}
			if(containflag) {
				throw new InvalidOperationException("Update unable to find TableMapping['"+srcTable+"'] or DataTable '"+srcTable+"'." );
			}
			
			
			// check for the Command
			for(int i = 0;i < commands.length;i++) {
				if( commands[i] != null ) {
					command[0] = commands[i];
				}
			}
	
			if(command[0].get_Connection_IDbCommand().get_State_IDbConnection().value__ != ConnectionState.Open.value__)
			command[0].get_Connection_IDbCommand().Open_IDbConnection();
			DataRowCollection rows = dataSet.get_Tables().get_Item(srcTable).get_Rows();
			DataRow[] dataRows = new DataRow[rows.get_Count()];
			for (int i = 0; i < dataRows.length; i++)
				dataRows[i] = rows.get_Item(i);
			return Update(dataRows);
		}
	
		public IDataParameter[] GetFillParameters() {
			// Only OleDb and Sql adapters may call this; any other subclass gets
			// InvalidCastException.
			if(	!(this instanceof OleDbDataAdapter) && !(this instanceof SqlDataAdapter)) 
				throw new InvalidCastException("Specified cast is not valid.");
				int paraCount = get_SelectDBCommand().get_Parameters_IDbCommand().get_Count_ICollection();
			if(paraCount < 1)
				return new IDataParameter[0];
			IDataParameter[] idbParameters = new IDataParameter[paraCount];
			for(int j = 0; j < paraCount; j++) {
				idbParameters[j] = (IDataParameter)(get_SelectDBCommand().get_Parameters_IDbCommand().get_Item_IList(j));
			}
			return idbParameters;
		}
		
		private static boolean IsEmpty(String str) {
			if(str == null) return true;
			return str.length() == 0;
			}
		public DataTable[] FillSchema(DataSet dataSet, SchemaType schemaType) {
			IDbCommand command = get_SelectCommand();
			// In design mode a missing command, connection or command text gives an empty array
			// instead of an exception.
			if (super.get_DesignMode()) {
				if ((command == null) || (command.get_Connection_IDbCommand() == null) || IsEmpty(command.get_CommandText_IDbCommand()))
				{
					return new DataTable[0];
				}
			}
			return this.FillSchema(dataSet, schemaType, command, "Table", CommandBehavior.Default);
		}
		
	
		// FillSchema(DataSet,SchemaType,String) - close to FillSchema(DataSet,SchemaType)
	public DataTable[] FillSchema(DataSet dataSet, SchemaType schemaType, String srcTable) {
			return this.FillSchema(dataSet, schemaType, get_SelectCommand(), srcTable, CommandBehavior.Default);
		}
	
		// FillSchema(DataTable,SchemaType) - DataTable version
	public DataTable FillSchema(DataTable dataTable, SchemaType schemaType) {
			return this.FillSchema(dataTable, schemaType, get_SelectCommand(), CommandBehavior.Default);
		}
	
		// FillSchema(DataTable,SchemaType,IDbCommand,CommandBehavior) - DataTable version
	protected DataTable FillSchema(DataTable dataTable, SchemaType schemaType, IDbCommand command, CommandBehavior behavior) {
		
		if (dataTable == null) {
		 throw new ArgumentNullException("dataTable");
		}
		// only Source and Mapped are valid
		if ((schemaType.value__ != SchemaType.Source.value__) && (schemaType.value__ != SchemaType.Mapped.value__)) {
			String error = Res.GetString("ADP_InvalidSchemaType") + schemaType.value__;
			throw new ArgumentException(error);
			}
	
		if (command == null) {
			throw new InvalidOperationException("The SelectCommand property has not been initialized before calling FillSchema");
				}
	
		String tableName = dataTable.get_TableName();
		// A DataSet table name found among the adapter's mappings is swapped for its source table
		// name before the schema is read.
		int index = super.IndexOfDataSetTable(tableName);
		if (index != -1) {
		 tableName = get_TableMappings().get_Item(index).get_SourceTable();
			}
		// 1 = SingleResult
		DataTable[] tables = FillSchemaFromCommand(dataTable, schemaType, command, tableName, new CommandBehavior(behavior.value__ | 1L));
		// Only the first table is returned, and null when no result set had columns.
		if (tables.length <= 0) {
		 return null;
			}
		return tables[0];
		}
	
		// FillSchema(DataSet,SchemaType,IDbCommand,String,CommandBehavior) - IDataAdapter/Common version
		protected DataTable[] FillSchema(DataSet dataSet, SchemaType schemaType, IDbCommand command, String srcTable, CommandBehavior behavior){
	
		if (dataSet == null) { 
		throw new ArgumentNullException("dataSet");
			}
		// only Source and Mapped are valid
		if ((schemaType.value__ != SchemaType.Source.value__) && (schemaType.value__ != SchemaType.Mapped.value__)) {
			String error = Res.GetString("ADP_InvalidSchemaType") + schemaType.value__;
			throw new ArgumentException(error);
			}
	
		if (IsEmpty(srcTable)) {
			String error = Res.GetString("ADP_FillSchemaRequiresSourceTableName");
			throw new ArgumentException(error, srcTable);
			}
		if (command != null) {
				return this.FillSchemaFromCommand(dataSet, schemaType, command, srcTable, behavior);
			}
		String error = Res.GetString("ADP_MissingSelectCommand")  + "FillSchema";
			throw new InvalidOperationException(error);
		}
	
		private DataTable[] FillSchemaFromCommand(Object data, SchemaType schemaType, IDbCommand command, String srcTable, CommandBehavior behavior)  {
	
	
		IDbConnection connection = DbDataAdapter.GetConnection(command, "FillSchema");
	
		DataTable[] tables = new DataTable[0];
		DataTable dataTable = null;
	
		try {
			// QuietOpen returns true only when the connection was already open. The finally below
			// closes it only when this method opened it, so a caller's open connection stays open.
			boolean isOpen = QuietOpen(connection);
			// The reader is opened with SchemaOnly (2) and KeyInfo (4) added to the caller's bits,
			// so rows are not fetched and key columns are reported.
			try {
					// 2 = SchemaOnly, 4 = KeyInfo
					IDataReader dataReader = command.ExecuteReader_IDbCommand(new CommandBehavior(behavior.value__ | 2L | 4L));
					try {
			
					if (null != dataReader) {
							int resultIndex = 0;
							do {
									if(dataReader.get_FieldCount_IDataRecord() > 0) {
											try {
												String tableName = null;
												SchemaMapping schemaMap =  new SchemaMapping(this, dataReader, true);
												if(((data instanceof DataTable ? (DataTable) data : null)) != null) 
													schemaMap.set_DataTable((DataTable)data);
												else {
														schemaMap.set_DataSet((DataSet)data);
														tableName = GetSourceTableName(srcTable, resultIndex);
														}
												schemaMap.SetupSchema(schemaType, tableName,false,null,null);
												dataTable = schemaMap.get_DataTable();
												if(dataTable != null) {
													tables = AddDataTableToArray(tables, dataTable);
													}
												}finally {
														// Only result sets with at least one column reach
														// this point, so the names Table, Table1, Table2
														// count tables rather than result sets. The index
														// still advances when SetupSchema throws.
														resultIndex++;
														}
												}
									}while(dataReader.NextResult_IDataReader());
									}
									} finally {
											if (null != dataReader) {
												dataReader.Dispose_IDisposable();
						}
				}	
				} finally {
					if (!isOpen) {
							QuietClose(connection);
								}
							}	
				} catch(Exception ex) {
						exception mapped = exception.GetException(ex);
						throw mapped;
						}
				return tables;
				}
	
		public static DataTable[] AddDataTableToArray(DataTable[] tables, DataTable newTable) {
		int len = tables.length;
		for (int i = 0; i < len; i++) {
					if (Objectpeer.op_Equals(tables[i], newTable)) {
		       return tables;
			}
				}
		// Worked example: [A, B] plus C gives a new array [A, B, C]; adding A again returns the
		// same array unchanged.
		DataTable[] mytables = new DataTable[(int)(math.checkUInt32(len + 1) & 0xffffffffL)];
		for (int j = 0; j < len; j++) {
			mytables[j] = tables[j];
			}
		mytables[len] = newTable;
		return mytables;
		}
	
		public static String GetSourceTableName(String srcTable, int index)  {
					if (index != 0) {
				// ("Table", 0) gives "Table"; ("Table", 2) gives "Table2".
				return (srcTable + Int32.ToString(index));
					}
	
		return srcTable;
			}
	
		public static IDbConnection GetConnection(IDbCommand command, String method) {
			IDbConnection connection = command.get_Connection_IDbCommand();
			// A null method name turns the missing-connection error into a null return.
			if ((null == connection) && (null != method)) {
			throw ADP.ConnectionRequired(method);
			}
		return connection;
		}
	
		private static boolean QuietOpen(IDbConnection connection) {
		if(connection.get_State_IDbConnection().value__ != ConnectionState.Open.value__) {
			connection.Open_IDbConnection();
			return false;
		}
		return true;
		}
	
		public static void QuietClose(IDbConnection connection) {
	
		// 0 = Closed
		if ((null != connection) && (connection.get_State_IDbConnection().value__ != ConnectionState.Closed.value__)){
		connection.Close_IDbConnection();
			}
		}
		
		private DataTable getSchemaFromCommand() {
			return null;
		}
	
	
		
		
		
		protected abstract RowUpdatedEventArgs CreateRowUpdatedEvent(DataRow dataRow,IDbCommand command,StatementType statementType ,DataTableMapping tableMapping);
		protected abstract RowUpdatingEventArgs CreateRowUpdatingEvent(DataRow dataRow, IDbCommand command,StatementType statementType, DataTableMapping tableMapping);
		
	
	
		protected void Dispose(boolean disposing) {
			IDbDataAdapter adapter = null;
			super.Dispose(disposing);
			
		}
		
		public void add_FillError(FillErrorEventHandler value) {
			super.get_Events().AddHandler(EventFillError, value);
	
		}
		
		public void remove_FillError(FillErrorEventHandler value) {
	 		super.get_Events().RemoveHandler(EventFillError, value);
		}
		
	
		
		protected void OnFillError(FillErrorEventArgs e) {
			// Handlers are keyed by this instance's own EventFillError object, so add_FillError
			// and remove_FillError must be called on the same adapter.
			Object obj = super.get_Events().get_Item(EventFillError);
			FillErrorEventHandler hdler = (FillErrorEventHandler)obj;
			if (hdler != null) {
				hdler.Invoke(this, e);
			}
		}
	
		boolean foundPK = false;
		private void setSchemaInfo(DataSet dSet,String tableName) {
			
			DatabaseMetaData dbmdata = null;
			// Key columns are collected in order, and the array passed to the constraint and
			// the primary key holds exactly the columns found.
			DataColumn[]  dColumnArray = new DataColumn[4];
			ArrayList keyColumns = new ArrayList();
			String columnNamePK = "";
			int i = 0;
			foundPK = false;
			try {
			if(super.get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__ && this.instanceType == DbDataAdapter.SQL + 1) {
	
			if(this.instanceType == DbDataAdapter.SQL + 1)
					dbmdata = ((OdbcConnection)get_SelectDBCommand().get_Connection_IDbCommand()).dbcon.getMetaData();
				// A null catalog does not narrow the search, while an empty schema string matches
				// only tables without a schema. dbmdata is assigned only in ODBC mode.
				ResultSet rSet = dbmdata.getPrimaryKeys(null,"",tableName);
				
				while(rSet.next()) {
					// Column 4 of the JDBC getPrimaryKeys result is COLUMN_NAME; it must name a
					// column already present in the DataSet table.
					columnNamePK =  rSet.getString(4);
					foundPK = true;
					
					if(foundPK)	{
						keyColumns.add(dSet.get_Tables().get_Item(tableName).get_Columns().get_Item(columnNamePK));
					i++;}
				}
				rSet.close();
				dColumnArray = (DataColumn[])keyColumns.toArray(new DataColumn[i]);
				if(foundPK) {
					dSet.get_Tables().get_Item(tableName).get_Constraints().Add(new UniqueConstraint(dColumnArray,true));
				dSet.get_Tables().get_Item(tableName).set_PrimaryKey(dColumnArray);
					}
				
				}
			}catch(SQLException sqle) {
					throw new exception(sqle);
				}
		}
		
		private void setCommandParametersForUpdate(IDbCommand command,DataRow dRow) {
			 
			Object value = null;
			IDbDataParameter iparam = null;
			int count = command.get_Parameters_IDbCommand().get_Count_ICollection();
			// An ArgumentOutOfRangeException is printed and that parameter keeps its old value;
			// the parameters after it are still set.
				for(int i = 0 ; i < count; i++) {
					try{
					iparam = (IDbDataParameter)command.get_Parameters_IDbCommand().get_Item_IList(i);
					// Only Input parameters are set; InputOutput, Output and ReturnValue ones keep
					// their values. Each takes the row's SourceColumn value at SourceVersion.
					if( iparam.get_Direction_IDataParameter().value__ == ParameterDirection.Input.value__ ) { 
						value = dRow.get_Item(iparam.get_SourceColumn_IDataParameter(),iparam.get_SourceVersion_IDataParameter());
						iparam.set_Value_IDataParameter(value);
					}
					}catch(ArgumentOutOfRangeException ex) { ex.printStackTrace(); }
				}
		}
		
		private Object getoutputparametersForUpdate(IDbCommand command,DataRow dRow) {
			 
			Object value = null;
			int i = 0;
			SqlParameter iparam = null;
			int count = command.get_Parameters_IDbCommand().get_Count_ICollection();
			try{
				// Returns the value of the last Output parameter only. Every parameter must be a
				// SqlParameter and the command a SqlCommand; if a cast fails, the trace is printed
				// and the value found so far, or null, is returned.
				for(i = 0 ; i < count; i++) {
					iparam = (SqlParameter)command.get_Parameters_IDbCommand().get_Item_IList(i);
					if( iparam.get_Direction_IDataParameter().value__ == ParameterDirection.Output.value__ ) { 
						value = ((SqlCommand)command).Callstatement.getObject(iparam.get_ParameterName());
					}
				}
			}catch(Exception ex) { ex.printStackTrace(); }
		return value;
		}
		
	}
