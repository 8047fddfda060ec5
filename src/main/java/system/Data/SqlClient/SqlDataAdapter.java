/*
 * Turns a SQL select command into DataSet tables and writes changed DataTable rows back to the
 * database. Fill paths open the command's connection when needed, read through SqlDataReader into
 * one table per result set, and can add primary keys from JDBC metadata. Update either writes
 * through an updatable JDBC ResultSet when the command-builder flag is on, or runs the insert,
 * update and delete commands once per changed row with parameters bound from row values. Both
 * update paths raise RowUpdating and RowUpdated events. Calls share the fields dtable, filledFlag,
 * recordsAffected, temp, brecordAffected and foundPK, so a later FillSchema depends on what an
 * earlier Fill left behind.
 */
package system.Data.SqlClient;

import java.math.BigDecimal;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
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
import system.Data.MissingSchemaAction;
import system.Data.ParameterDirection;
import system.Data.Res;
import system.Data.SchemaType;
import system.Data.StatementType;
import system.Data.UniqueConstraint;
import system.Data.UpdateStatus;
import system.DateTime;
import system.ICloneable;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Single;
import system.exception;
import system.string;

public class SqlDataAdapter extends DbDataAdapter implements IDbDataAdapter, ICloneable
{
   /// <summary>
   /// Keys under which the RowUpdated and RowUpdating handlers are stored
   /// </summary>
   public static Object EventRowUpdated = new Object();
   public static Object EventRowUpdating = new Object();

   /// <summary>
   /// Field for storing built SQL commands
   /// </summary>
   private SqlCommand[] buildCommands = null;
   /**
    * Chooses the Update path: true sends Update to set_QueryValuesSql, false to UpdateThruSql.
    * Both setter pairs below write this one flag.
    */
   private boolean SqlCommandBuilderMode = false;

   public static final String AN_iNET = "system.data";

   /**
    * Table produced by the latest Fill or schema read. FillSchemaFromCommand reuses it once
    * filledFlag is set. The first-column key step after a fill also reads it.
    */
   private DataTable dtable = null;
   /**
    * Holds -1 until a Fill or Update stores a count in it.
    */
   private int recordsAffected = -1;
   /**
    * Set by each completed fill. Once true, FillSchema copies dtable instead of reading the schema
    * from the database.
    */
   private boolean filledFlag = false;
   /**
    * Row count from the latest findCommandParametersForUpdate pass. That method resets it to 0,
    * and UpdateThruSql adds it to its total right after each call.
    */
   private int temp = 0;
   /**
    * setForUpdate sets this when it writes a changed column value. set_QueryValuesSql raises
    * RowUpdated only while it is true, and nothing in this class sets it back to false.
    */
   private boolean brecordAffected = false;

   /// <summary>
   ///   Initializes a new instance of the <see cref='System.Data.SqlClient.SqlDataAdapter'/> class.
   /// </summary>
   public SqlDataAdapter(){
	    // Three slots are allocated here; the proxy constructor below does not allocate them.
	    buildCommands = new SqlCommand[3];
   }

   /**
    * Hands the proxy to the base adapter and does nothing else.
    */
   public SqlDataAdapter( TransparentProxy rp ){
       super( rp );
   }

   /// <summary>
   ///   Initializes a new instance of the <see cref='System.Data.SqlClient.SqlDataAdapter'/> class with
   ///   the specified <see cref='System.Data.SqlClient.SqlCommand'/> as the <see cref='System.Data.SqlClient.SqlDataAdapter.SelectCommand'/> property.
   /// </summary>
   public SqlDataAdapter(SqlCommand selectCommand){
      // Runs the no-argument constructor first, so the command array exists before the select
      // command is stored.
      this();
      set_SelectCommand_IDbDataAdapter( selectCommand );


   }

   /// <summary>
   ///   Initializes a new instance of the <see cref='System.Data.SqlClient.SqlDataAdapter'/> class with
   ///   a select command string and a connection string.
   /// </summary>
   public SqlDataAdapter(String selectCommandText, String selectConnectionString){
      // The new connection is not opened here; the Fill methods open it when they find it closed.
      this(new SqlCommand(selectCommandText, new SqlConnection(selectConnectionString)));
   }

   /// <summary>
   ///   Initializes a new instance of the <see cref='System.Data.SqlClient.SqlDataAdapter'/> class with
   ///   a select command string and a <see cref='System.Data.SqlClient.SqlConnection'/>
   ///   object.
   /// </summary>
   public SqlDataAdapter(String selectCommandText, SqlConnection connection){
      this(new SqlCommand(selectCommandText, connection));
   }

   /// <summary>
   /// Set the DataAdapter's SelectCommand object
   /// </summary>
   public void set_SelectCommand_IDbDataAdapter( IDbCommand value ){
		   // A failure in the base setter is printed, not thrown, so the caller gets no signal and
		   // the base keeps its previous select command.
		   try{
				super.set_SelectDBCommand( value );
		   }catch( Exception e ){
				System.out.println( "Exception is in set_SelectCommand "+e.toString() );
		   }
   }
   /// <summary>
   /// Set the DataAdapter's SelectCommand object
   /// </summary>
   public void set_SelectCommand( SqlCommand value ){
		   try{
				super.set_SelectDBCommand( value );
		   }catch( Exception e ){
				System.out.println( "Exception is in set_SelectCommand "+e.toString() );
		   }
   }

   /**
    * Creates and stores an empty SqlCommand on first access. Later calls therefore return that
    * same instance.
    */
   public IDbCommand get_SelectCommand_IDbDataAdapter(){
		  SqlCommand sqlcmd =  (SqlCommand)super.get_SelectDBCommand();
		  if( sqlcmd == null ){
			  sqlcmd = (SqlCommand)CreateNewSelectCommand();
			  super.set_SelectDBCommand( sqlcmd );
		  }
		  return sqlcmd;
   }

   /**
    * Returns null when no select command is set, unlike the IDbDataAdapter getter above.
    */
   public SqlCommand get_SelectCommand_SqlDataAdapter(){
		  return (SqlCommand)super.get_SelectDBCommand();
   }

   /// <summary>
   /// Set the DataAdapter's InsertCommand object
   /// </summary>
   public void set_InsertCommand( SqlCommand adocon ){
		  super.set_InsertDBCommand( adocon );
   }

   public void set_InsertCommand_IDbDataAdapter( IDbCommand adocon ){
		  super.set_InsertDBCommand( adocon );
   }

   /**
    * Like the update and delete getters, this fills a missing slot with the empty command from
    * CreateNewSelectCommand, which has no text and no connection.
    */
   public IDbCommand get_InsertCommand_IDbDataAdapter(){
		  SqlCommand sqlcmd =  (SqlCommand)super.get_InsertDBCommand();
		  if( sqlcmd == null ){
			  sqlcmd = (SqlCommand)CreateNewSelectCommand();
			  super.set_InsertDBCommand( sqlcmd );
		  }
		  return sqlcmd;
   }

   public SqlCommand get_InsertCommand_SqlDataAdapter(){
		   return (SqlCommand)super.get_InsertDBCommand();
   }

   public void set_UpdateCommand_IDbDataAdapter( IDbCommand adocon ){
		  super.set_UpdateDBCommand( adocon );
   }

   public void set_UpdateCommand( SqlCommand adocon ){
		  super.set_UpdateDBCommand( adocon );
   }

  public IDbCommand get_UpdateCommand_IDbDataAdapter(){
		  SqlCommand sqlcmd =  (SqlCommand)super.get_UpdateDBCommand();
		  if( sqlcmd == null ){
			  sqlcmd = (SqlCommand)CreateNewSelectCommand();
			  super.set_UpdateDBCommand( sqlcmd );
		  }
		  return sqlcmd;
   }

   public SqlCommand get_UpdateCommand_SqlDataAdapter(){
		  return (SqlCommand)super.get_UpdateDBCommand();
   }

   /// <summary>
   /// Set the DataAdapter's DeleteCommand object
   /// </summary>
   public void set_DeleteCommand( SqlCommand adocon ){
		  super.set_DeleteDBCommand( adocon );
   }

   public void set_DeleteCommand_IDbDataAdapter( IDbCommand adocon ){
		  super.set_DeleteDBCommand( adocon );
   }

   public IDbCommand get_DeleteCommand_IDbDataAdapter(){
		  SqlCommand sqlcmd =  (SqlCommand)super.get_DeleteDBCommand();
		  if( sqlcmd == null ){
			  sqlcmd = (SqlCommand)CreateNewSelectCommand();
			  super.set_DeleteDBCommand( sqlcmd );
		  }
		  return sqlcmd;
   }

   public SqlCommand get_DeleteCommand_SqlDataAdapter(){
		  return (SqlCommand)super.get_DeleteDBCommand();
   }

   /**
    * Returns a new SqlCommand with no text or connection.
    */
   public  IDbCommand CreateNewSelectCommand(){
	 return new SqlCommand();
   }

   /**
    * Accepts any command, null included.
    */
   protected boolean IsValidDataCommand( IDbCommand value ){
	   return true;
   }

   /**
    * Uses Object.clone, so the copy shares the base command and event objects by reference. If
    * clone throws CloneNotSupportedException, the message is printed and null is returned.
    */
   public final Object Clone_ICloneable(){
		 SqlDataAdapter obj =null;
		 try{
			obj = ( SqlDataAdapter )clone();
		 }catch( CloneNotSupportedException cnse ){
			System.out.println( "Exception in Clone "+cnse.toString() );
		 }
		return obj;
   }


   public void set__SqlCommandBuilderMode( boolean sqlmode )
	{
		SqlCommandBuilderMode = sqlmode;
	}

   public boolean get__SqlCommandBuilderMode( )
	{
		return SqlCommandBuilderMode;
	}

   public String toString(){
             return "system.Data.SqlClient.SqlDataAdapter";
    }

   /**
    * Writes the same flag as set__SqlCommandBuilderMode, so either name switches the Update path.
    */
   public void set_CommandBuilderMode(boolean oleDbmode)
	{
        SqlCommandBuilderMode = oleDbmode;
	}

   public boolean get_CommandBuilderMode( )
	{
		 return SqlCommandBuilderMode;
	}

   protected void  set_CommandArrayChild( SqlCommand[] commands ){
	   super.set_CommandArray( commands );
    }

   /// <summary>
   ///   Creates a <see cref='System.Data.SqlClient.SqlRowUpdatedEventArgs'/>
   ///   object for the given row, command, statement type and table mapping.
   /// </summary>
   protected RowUpdatedEventArgs CreateRowUpdatedEvent(DataRow dataRow, IDbCommand command,
   										StatementType statementType, DataTableMapping tableMapping ){
      // Builds the SQL-specific type so that the cast in OnRowUpdated succeeds for events created
      // here.
      return new SqlRowUpdatedEventArgs(dataRow, command, statementType, tableMapping);
   }

   /// <summary>
   ///   Creates a <see cref='System.Data.SqlClient.SqlRowUpdatingEventArgs'/>
   ///   object for the given row, command, statement type and table mapping.
   /// </summary>
   protected  RowUpdatingEventArgs CreateRowUpdatingEvent(DataRow dataRow, IDbCommand command,
															StatementType statementType, DataTableMapping tableMapping ){
      return new SqlRowUpdatingEventArgs(dataRow, command, statementType, tableMapping);
   }

   /// <summary>
   /// Adds a handler for the RowUpdated event, raised after a command has been executed during Update.
   /// </summary>
   public void add_RowUpdated( SqlRowUpdatedEventHandler value ){
      get_Events().AddHandler( EventRowUpdated, value );
   }

   /// <summary>
   /// Removes a handler for the RowUpdated event.
   /// </summary>
   public void remove_RowUpdated( SqlRowUpdatedEventHandler value ){
      get_Events().RemoveHandler( EventRowUpdated, value );
   }

   /// <summary>
   /// Adds a handler for the RowUpdating event, raised during Update.
   /// </summary>
   public void add_RowUpdating(SqlRowUpdatingEventHandler value){
      get_Events().AddHandler( EventRowUpdating, value );
   }

   /// <summary>
   /// Removes a handler for the RowUpdating event.
   /// </summary>
   public void remove_RowUpdating(SqlRowUpdatingEventHandler value){
      get_Events().RemoveHandler( EventRowUpdating, value );
   }

    /// <summary>
    /// Raises the RowUpdated event. 
    /// </summary>
   public void OnRowUpdated(RowUpdatedEventArgs value){
      // With no handler registered, the event is dropped. Otherwise value must be a
      // SqlRowUpdatedEventArgs, or the cast fails.
      SqlRowUpdatedEventHandler handler = (SqlRowUpdatedEventHandler)get_Events().get_Item( EventRowUpdated );
      if(handler != null){
         handler.Invoke(this, (SqlRowUpdatedEventArgs)value);
      }
   }

   /// <summary>
   ///    Raises the RowUpdating event.
   /// </summary>
   public void OnRowUpdating(RowUpdatingEventArgs value){
     SqlRowUpdatingEventHandler handler = (SqlRowUpdatingEventHandler)get_Events().get_Item( EventRowUpdating );
     if(handler != null){
         handler.Invoke(this, (SqlRowUpdatingEventArgs)value);
     }
   }

	/// <summary>
	///   Adds or refreshes rows in a <see cref='System.Data.DataSet'/> to match those in the data source using
	///   the first mapped table name or the default name "Table".
	/// </summary>
	 
	public int Fill(DataSet dataSet){
		// With at least one mapping, index 0 is always in range, so the first mapping's
		// DataSetTable name is used. Only when there are no mappings does the name "Table" apply.
		if( get_TableMappings().get_Count() > 0 ){
			int i=0;
			if( i<get_TableMappings().get_Count() ){
				return Fill(dataSet,get_TableMappings().get_Item(i).get_DataSetTable());
			}else{
				 return Fill(dataSet, "Table");
			}
		}else
			 return Fill(dataSet, "Table");
	}

	/// <summary>
	///   Adds or refreshes rows in a <b>DataTable</b> to match those in the data source.
	/// </summary>

	public int Fill( DataTable dataTable  ){
		int FILLFLAG = 0;
		boolean fillConnectionstate =true;
		DataSet dataSet = null;
		SqlDataReader sqlreader = null;

		// A table that has no DataSet is placed in a new one, because the reader fills tables
		// through a DataSet.
		if( dataTable.dataSet == null ){
			dataSet = new DataSet();
			dataSet.get_Tables().Add( dataTable );
		}else
			dataSet = dataTable.dataSet;
		// Uses the connection of the base command array's first slot and checks only for Closed. A
		// connection opened here is closed again after the read.
		if( commands[0].get_Connection_IDbCommand().get_State_IDbConnection().value__
			== ConnectionState.Closed.value__ ){
			fillConnectionstate =false;
			commands[0].get_Connection_IDbCommand().Open_IDbConnection();
		}

		// A parameterless text command that contains no EXEC or CALL is read by a reader built
		// directly on the command. Any other command goes through ExecuteReader.
		if( get_SelectDBCommand().get_Parameters_IDbCommand().get_Count_ICollection()<=0
		&& get_SelectDBCommand().get_CommandType_IDbCommand() == CommandType.Text	
		&& !SQLCount(get_SelectDBCommand().get_CommandText_IDbCommand()) )
			sqlreader = new SqlDataReader((SqlCommand)get_SelectDBCommand(),null );
		else
			sqlreader = (SqlDataReader)get_SelectDBCommand().ExecuteReader_IDbCommand();

		// The reader returns the table it filled, which replaces the caller's reference. Its row
		// count becomes the return value and is kept in recordsAffected.
		dataTable =  sqlreader.get_SchemaTableFill(dataTable.get_TableName(), dataSet,0,0 );
		recordsAffected = dataTable.get_Rows().get_Count();
		filledFlag = true;
		dtable = dataTable;
	    // Closes the connection only if this method opened it.
	    if( !fillConnectionstate )
			commands[0].get_Connection_IDbCommand().Close_IDbConnection();

		return recordsAffected;
	}

	/**
	 * Writes every cell of tb to standard output, one line per row, with each value padded by
	 * spaces.
	 */
	private void Printlntest( DataTable tb ){
		for( int i=0; i<tb.get_Rows().get_Count(); i++ ){
			for( int j=0; j<tb.get_Columns().get_Count(); j++ )
				System.out.print( "  "+tb.get_Rows().get_Item(i).get_Item(j).toString() +"   ");		
			System.out.println();
		}
	}

	/**
	 * Matches the words anywhere in the upper-cased text. For example, "exec GetRows" gives index
	 * 0 and returns true, while "select * from t" gives -1 for both words and returns false.
	 */
	private boolean SQLCount( String sqlstring ){
		int i = -1;
		i = sqlstring.toUpperCase().indexOf("EXEC");
		if(i == -1)
		   i = sqlstring.toUpperCase().indexOf("CALL");
		if( i != -1 )
		  return true;
		return false;
	}

	/**
	 * The value stored is the count returned by the private Fill: the reader's count for the last
	 * result set, or -1 when the text was an insert, update or delete.
	 */
	public int Fill( DataSet dataSet, String srcTable ){
		 recordsAffected = Fill(dataSet,srcTable,0,0,get_SelectDBCommand() );
		return recordsAffected;
	}

	private int Fill(DataSet dataSet, String srcTable, int startRecord, int maxRecords, IDbCommand command  ){
		SqlDataReader sqlreader = null;
		int receffected = -1;
		boolean isNonQuery = false;
		boolean fillConnectionstate =true;
		int FILLFLAG = 0;		

		// The null check comes before any use of the connection.
		if(command == null)
			throw new  InvalidOperationException("The SelectCommand propert y has not been initialized before calling 'Fill'.");

		// Any state other than Open triggers an open. The finally block below closes only a
		// connection that was opened here.
		if( command.get_Connection_IDbCommand().get_State_IDbConnection().value__ 
			!= ConnectionState.Open.value__ ){
			fillConnectionstate = false;
			command.get_Connection_IDbCommand().Open_IDbConnection();
		}
		try{
		// These checks run after the connection is opened; the finally block still closes it when
		// they throw.
		if (startRecord < 0)
		   throw new ArgumentException(new StringBuffer().append("The StartRecord value of ").append(startRecord).append(" is invalid; the value must be &gt;= 0.").toString(), "startRecord");
        if (maxRecords < 0)
		   throw new ArgumentException(new StringBuffer().append("The StartRecord value of ").append(maxRecords).append(" is invalid; the value must be &gt;= 0.").toString(), "maxRecords");

		if( command.get_CommandText_IDbCommand().indexOf(srcTable) == -1 ){
        }

		// Text starting with insert, update or delete, compared in lower case, is executed, and
		// its count is stored in recordsAffected. receffected stays -1, and that is the value
		// returned.
		String query = command.get_CommandText_IDbCommand().toLowerCase();
		if( query.startsWith("insert") || query.startsWith("update") || query.startsWith("delete")){
		    recordsAffected = command.ExecuteNonQuery_IDbCommand();
			isNonQuery = true;
		}
		else{
			// For a command that is not a SqlCommand, nothing is read, so sqlreader stays null.
			if( command instanceof SqlCommand ){

				if( command.get_Parameters_IDbCommand().get_Count_ICollection()<= 0 
				&& command.get_CommandType_IDbCommand() == 	CommandType.Text )
					sqlreader = new SqlDataReader((SqlCommand)command, null);
				else
					sqlreader = (SqlDataReader)command.ExecuteReader_IDbCommand();

			    receffected = sqlSchemaTableFill( sqlreader, dataSet, srcTable, startRecord, maxRecords, command);

			}
		}

		// When no reader ran, key information for srcTable is still applied here.
		if( sqlreader == null )
			setSchemaInfo( dataSet, srcTable );
		// Makes the first column the key when AddWithKey is set, foundPK is true and dtable still
		// has no primary key.
		if( ( get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__ )
		&& foundPK && dtable.get_PrimaryKey().length == 0 ){
				 DataColumn[] dc = new DataColumn[1];
				 dc[0] = dtable.get_Columns().get_Item(0);
				 dtable.set_PrimaryKey(dc);
		}

		filledFlag = true;
		}finally{
 	    if(!fillConnectionstate)
			command.get_Connection_IDbCommand().Close_IDbConnection();
		}

		return receffected;
	}

	/**
	 * Fills one table per result set for as long as getMoreResults reports another. The first goes
	 * into srcTable and the n-th extra one into srcTable followed by n, for example Table, Table1,
	 * Table2. The return value is the reader's count for the last result set, not a sum. Any
	 * exception ends the loop and is rethrown.
	 */
	private int sqlSchemaTableFill( SqlDataReader sqlreader, DataSet dataSet, String srcTable,
					   	    	    int startRecord, int maxRecords, IDbCommand command ){
		int receffected = 0;
		boolean flags = false;

		try{
			int i = 0;
			do{
				String TableName;
				if (srcTable == "Table"){
					if( i == 0 ){
						TableName = "Table";
						 dtable =  sqlreader.get_SchemaTableFill(TableName, dataSet,startRecord,maxRecords );
					}else{
						TableName = new StringBuffer().append("Table").append(String.valueOf(i)).toString();
						// Each extra result set needs a table added to the DataSet before the
						// reader can fill it.
						DataTable  datatable = new DataTable(TableName);
						dataSet.get_Tables().Add(datatable);
						dtable =  sqlreader.get_SchemaTableFill(TableName, dataSet,startRecord,maxRecords );
					}
					receffected = sqlreader.getReceiveCount();
					i++;
				}else{
					if( i == 0 ){
					   TableName =srcTable.substring(0,srcTable.length());
					   dtable =  sqlreader.get_SchemaTableFill(TableName, dataSet,startRecord,maxRecords );
					}else{
					   TableName = new StringBuffer().append(srcTable.substring(0,srcTable.length())).append(String.valueOf(i)).toString();
					   DataTable  datatable = new DataTable(TableName);
					   dataSet.get_Tables().Add(datatable);
					   dtable =  sqlreader.get_SchemaTableFill(TableName, dataSet,startRecord,maxRecords );
					}
					i++;
					}
					receffected = sqlreader.getReceiveCount();
					// Key information is looked up for each table as soon as it is filled.
					setSchemaInfo(dataSet,TableName);

					if( ( get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__ )
					&& foundPK && dtable.get_PrimaryKey().length == 0 ){
					  DataColumn[] dc = new DataColumn[1];
					  dc[0] = dtable.get_Columns().get_Item(0);
					  dtable.set_PrimaryKey(dc);
					}

					// When both the command and the reader have a statement, the reader's
					// getMoreResults answer is the one that decides whether the loop continues,
					// because it is assigned last.
					if( ((SqlCommand)command).get_Statement() != null )
						flags = ((SqlCommand)command).get_Statement().getMoreResults();

					if( sqlreader.get_Statement() != null )
						flags = sqlreader.get_Statement().getMoreResults();

					int columncount = 0;
					columncount = dtable.get_Columns().get_Count();
					// Blank column names are replaced by position. For example, an unnamed third
					// column at ii=2 becomes "Column3".
					if( columncount != 0 ){
						for( int ii=0; ii<columncount; ii++ ){
							if ( dtable.get_Columns().get_Item(ii).get_ColumnName().toString().length() == 0)
							{
								String columnName = new StringBuffer().append("Column").append(String.valueOf(ii+1)).toString();
								dtable.get_Columns().get_Item(ii).set_ColumnName(columnName);
							}
						}
					}
			  }while( flags );
			  filledFlag = true;
			  return receffected;
	    } catch( Exception e ) {
			// Both SQL and other failures are rethrown wrapped in the library's exception type.
			throw new exception(e);
		}
	}

	/**
	 * Set by setSchemaInfo on the first key row and cleared by it before each key lookup. It also
	 * gates the first-column key step after each fill, which runs only on a table without a key.
	 */
	boolean foundPK = false;
	
	private void setSchemaInfo( DataSet dSet, String tableName )
	{
		DatabaseMetaData dbmdata = null;
		ResultSet rSet = null;
		// Starts with room for four primary-key columns and grows for more.
		DataColumn dColumnArray[] = new DataColumn[4];
		String columnNamePK = "";
		int i = 0;
		
		try
		{
			// Primary keys are only read when the missing schema action is AddWithKey (4)
			if (super.get_MissingSchemaAction().value__ == MissingSchemaAction.AddWithKey.value__)
			{
				// Metadata comes from the JDBC connection behind the select command's connection.
				dbmdata = ((SqlConnection)get_SelectDBCommand().get_Connection_IDbCommand()).dbcon.getMetaData( );

				// Under JDBC, a null catalog does not narrow the search, while an empty schema
				// string selects tables that have no schema.
				rSet = dbmdata.getPrimaryKeys( null, "",  tableName );

				foundPK = false;
				while( rSet.next() )
				{
					// Column 4 of the getPrimaryKeys result is COLUMN_NAME.
					columnNamePK = rSet.getString(4);
					foundPK = true;
					if( i == dColumnArray.length )
						dColumnArray = Arrays.copyOf( dColumnArray, i + 1 );
					if( foundPK )
						dColumnArray[i++] = dSet.get_Tables().get_Item(tableName).get_Columns().get_Item(columnNamePK);
				}

				rSet.close();

				if( foundPK )
				{
					// Trims the array to the keys found. For example, keys OrderId and LineNo give
					// i=2 and a two-column key.
					DataColumn keyColumns[] = Arrays.copyOf( dColumnArray, i );
					dSet.get_Tables().get_Item(tableName).get_Constraints().Add( new UniqueConstraint(keyColumns,true) );
					dSet.get_Tables().get_Item(tableName).set_PrimaryKey(keyColumns);
				}
			}
		}
		catch (SQLException sqle)
		{
			throw new exception(sqle);
		}
	}

	/// <summary>
	/// Not supported; returns 0.
	/// </summary>
	protected int Fill(DataTable dataTable,IDataReader dataReader){
		int FILLFLAG = 0;
		return 0;
	}         

	/**
	 * The table is added to a new DataSet, and behavior is not used.
	 */
	protected  int Fill(DataTable dataTable, IDbCommand command, CommandBehavior behavior){
		DataSet dSet = new DataSet();
		dSet.get_Tables().Add(dataTable);
		return Fill(dSet,dataTable.get_TableName(),0,0,command );
	}

	/**
	 * Reorders the public arguments to suit the private Fill, which uses the adapter's select
	 * command.
	 */
	public  int Fill(DataSet dataSet, int startRecord, int maxRecords, String srcTable){
		return Fill(dataSet, srcTable, startRecord, maxRecords, get_SelectDBCommand());
	}

	/// <summary>
	/// Not supported; returns 0.
	/// </summary>
	protected int Fill(DataSet dataSet, String srcTable, IDataReader dataReader, int startRecord, int maxRecords){
		int FILLFLAG = 0;
		return 0;
	}

	/**
	 * behavior is not passed on.
	 */
	protected int Fill(DataSet dataSet, int startRecord, int maxRecords, String srcTable, IDbCommand command, CommandBehavior behavior){
		return Fill(dataSet, srcTable, startRecord, maxRecords, command);
	}

	/**
	 * Runs the select text again as a scrollable, updatable JDBC result set and writes each
	 * changed row through it. Row j of the DataTable is taken to be row j+1 of the result set, so
	 * both must be in the same order. The method returns the number of Added, Deleted and Modified
	 * rows it processed.
	 */
	private int set_QueryValuesSql( DataSet dataset, String tableName ) {
		DataRow dRow = null;
		int recCount  = 0;
		PreparedStatement pstmtInsert = null;
		PreparedStatement pstmtUpdate = null;
		PreparedStatement pstmtDelete = null;
		DataColumn dcolumn = null;
		ResultSet rset = null;
		IDbCommand icommd = null;
		StatementType statementT=null; 
		exception rowExp = null;

		RowUpdatedEventArgs     rowEv=null;
		RowUpdatingEventArgs    rowEv1=null;
		DataTableMapping dtMapping = new DataTableMapping(tableName, tableName);
		DataTable dtable = dataset.get_Tables().get_Item(tableName);
		java.util.ArrayList<DataRow> written = new java.util.ArrayList<DataRow>();


		try{
			 // The select command's parameter values are bound by position, one for each parameter
			 // the prepared statement reports.
			 String cmd = get_SelectDBCommand().get_CommandText_IDbCommand();
			 pstmtUpdate  = ((SqlConnection)get_SelectDBCommand().get_Connection_IDbCommand()).dbcon.prepareStatement( cmd, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE );
			 int paramMDcount = pstmtUpdate.getParameterMetaData().getParameterCount();

			 get_SelectDBCommand().get_Parameters_IDbCommand().get_Count_ICollection();
		     for (int i=0;i < paramMDcount; i++ ) {
					pstmtUpdate.setObject(i+1,((SqlParameter)get_SelectDBCommand().get_Parameters_IDbCommand().get_Item_IList( i )).get_Value());
			 }
			 rset = pstmtUpdate.executeQuery();
		}catch( Exception e ){
			e.printStackTrace();
		}
		// State 4 maps to insert, 8 to delete and 16 to update. Rows in any other state pass
		// through the switch untouched but are still added to written.
		for(int j=0;j<dtable.get_Rows().get_Count();j++){
			dRow=dtable.get_Rows().get_Item(j);
			int value = (int)dRow.get_RowState().value__;
			try{
				boolean isequal = false;
				switch(value){
					case 4:
						statementT = StatementType.Insert;
						icommd = get_InsertDBCommand();
						recCount++;
						// The row is inserted only when setForUpdate reports at least one column
						// set. A row whose values are all null counts as unchanged and is not
						// inserted.
						rset.moveToInsertRow();
						isequal= setForUpdate(dtable,pstmtUpdate,rset,dRow,DataRowVersion.Default );
	                    if( !isequal )
			              rset.insertRow();
						break;
					case 8:
						statementT = StatementType.Delete;
						icommd = get_DeleteDBCommand();
						// JDBC row numbers start at 1, so DataTable index j maps to row j+1.
						rset.absolute( j+1 );
						rset.deleteRow();
						recCount++;
						break;
					case 16:
						statementT = StatementType.Update;
						icommd = get_UpdateDBCommand();
						rset.absolute( j+1 );   
						isequal = setForUpdate(dtable,pstmtUpdate,rset,dRow,DataRowVersion.Default );
						if( !isequal )
						    rset.updateRow();		
						recCount++;
						break;
				}
				written.add(dRow);
			}catch(SqlException se){
				rowExp = se;
			}catch(Exception e){
				throw new exception(e);
			}
		}		//for
		// Rows are accepted only after the loop, so their states and positions stay as they were
		// while the loop indexed them by j.
		for (DataRow row : written)
			row.AcceptChanges();

		// One event pair covers the whole batch. It is built from the last row and last command,
		// and RecordsAffected is set to the batch count.
		rowEv=new SqlRowUpdatedEventArgs(dRow,icommd,statementT,dtMapping); 
		rowEv.set_RecordsAffected(recCount);
		rowEv1=new SqlRowUpdatingEventArgs(dRow,icommd,statementT,dtMapping); 
        if(rowExp != null) {
            rowEv.set_Errors(rowExp);
	        rowEv.set_Status(UpdateStatus.ErrorsOccurred);
		}
		OnRowUpdating(rowEv1);
        // RowUpdating is raised after the writes, but RowUpdated is raised only once
        // brecordAffected has been set.
        if( !brecordAffected )
            return recCount;		
		OnRowUpdated(rowEv);
		return recCount;
    }


	 /**
	  * Writes each changed column of dRow into the current rset row by name. It picks the JDBC
	  * setter by matching a substring of the column type's name, trying Int32 first, then String,
	  * Boolean, Byte, Int16, Int64, Double, Single, Decimal, DateTime and Object. Columns that
	  * match no name are not written and are not marked unchanged.
	  */
	 private boolean setForUpdate( DataTable dtable, PreparedStatement pstmt, ResultSet rset, DataRow dRow,
									DataRowVersion version ) throws Exception {
		Calendar cldr = null;
		DataColumn dcolumn = null;
		int columncount = dtable.get_Columns().get_Count();
		BitSet bitset = new BitSet(columncount); 		
		for( int k=0; k<columncount; k++  ) {			
			dcolumn=dtable.get_Columns().get_Item(k);
			// A column counts as unchanged, and gets its bit, when its current value is null or
			// equals its original value. A column set to null is therefore never written.
			if( dRow.get_Item(dcolumn,DataRowVersion.Default) == null )
				bitset.set( k, true);
			else if( dRow.HasVersion(DataRowVersion.Original) && dRow.get_Item(dcolumn,DataRowVersion.Default).equals(dRow.get_Item(dcolumn,DataRowVersion.Original)) )
	             bitset.set( k, true);
			else if( dcolumn.get_DataType().get_Name().indexOf("Int32")!= -1) {
				 brecordAffected = true;
				 int val = ((Int32)dRow.get_Item(dcolumn,DataRowVersion.Default)).value;
				 rset.updateInt( dcolumn.get_ColumnName(),val );
			}else if( dcolumn.get_DataType().get_Name().indexOf("String")!= -1
		   		   || dcolumn.get_DataType().get_Name().indexOf("string")!= -1 ) {
				 brecordAffected = true;
       		     String values = dRow.get_Item(dcolumn,DataRowVersion.Default).toString();
				 rset.updateString( dcolumn.get_ColumnName(),values );
			} else if(dcolumn.get_DataType().get_Name().indexOf("Boolean")!= -1 ) {
				  brecordAffected = true;
				  boolean value =((BOolean)dRow.get_Item(dcolumn,version)).value;
				  rset.updateBoolean( dcolumn.get_ColumnName(), value );
			} else if(dcolumn.get_DataType().get_Name().indexOf("Byte")!= -1) {
					  brecordAffected = true;
					  short value =(short)((BYte)dRow.get_Item(dcolumn,version)).value;
					  rset.updateShort( dcolumn.get_ColumnName(),value );
			} else if(dcolumn.get_DataType().get_Name().indexOf("Int16")!= -1) {
					  brecordAffected = true;
					  short value = ((Int16)dRow.get_Item(dcolumn,version)).value;
					  rset.updateShort( dcolumn.get_ColumnName(),value );
			} else if(dcolumn.get_DataType().get_Name().indexOf("Int64")!= -1) {
					  brecordAffected = true;
					  long value =((Int64)dRow.get_Item(dcolumn,version)).value;
					  rset.updateLong( dcolumn.get_ColumnName(),value );
			} else if(dcolumn.get_DataType().get_Name().indexOf("Double")!= -1) {
					  brecordAffected = true;
					  double value = ((DOuble)dRow.get_Item(dcolumn,version)).value;
					  rset.updateDouble( dcolumn.get_ColumnName(),value );
			} else if(dcolumn.get_DataType().get_Name().indexOf("Single")!= -1) {
					  brecordAffected = true;
					  float value = ((Single)dRow.get_Item(dcolumn,version)).value;
					  rset.updateFloat( dcolumn.get_ColumnName(),value );
			} else if(dcolumn.get_DataType().get_Name().indexOf("Decimal")!= -1) {
					  // The decimal is parsed from its text form, so its digits are kept as written.
					  BigDecimal value = new BigDecimal(dRow.get_Item(dcolumn,version).toString());
					  rset.updateBigDecimal( dcolumn.get_ColumnName(),value );
			} else if(dcolumn.get_DataType().get_Name().indexOf("DateTime") != -1 ) {
				 	  brecordAffected = true;
					  DateTime value = (DateTime)dRow.get_Item(dcolumn,version);
					  // Calendar.getInstance starts from the current time, so only the day, month
					  // and year come from the value, and updateDate keeps just the date.
					  cldr = Calendar.getInstance();
   					  cldr.set(Calendar.DATE, value.get_Day() );
					  // Calendar months start at 0. For example, month 3 becomes 2, which is
					  // March.
					  cldr.set(Calendar.MONTH, (value.get_Month()-1));
  					  cldr.set(Calendar.YEAR, value.get_Year());
					  rset.updateDate( dcolumn.get_ColumnName(),new Date(cldr.getTime().getTime()) );
			} else if(dcolumn.get_DataType().get_Name().indexOf("Object") != -1
		   		   || dcolumn.get_DataType().get_Name().indexOf("object") != -1) {
					  brecordAffected = true;
  				      Object value = dRow.get_Item(dcolumn,version);
					  rset.updateObject( dcolumn.get_ColumnName(),value );
			}
		}
		// For example, with three columns and only column 1 changed, the bits are {0,2}. The first
		// clear bit is 1, which is below 3, so the result is false and the row gets written.
		return isUpdate(bitset, columncount);
	}

	/**
	 * True only when bits 0 to count-1 are all set, that is when no column changed. For example,
	 * with count 2 and bits {0} the result is false.
	 */
	private static boolean isUpdate(BitSet set, int count) {
		return set.nextClearBit(0) >= count;
	}

	/**
	 * Works only on Added rows. For each auto-increment column it stores the insert command's
	 * output parameter value, and any failure is ignored.
	 */
	private void setDTableAutoIncrementValue(DataSet dSet, DataRow dtRow, String srcTable ) {
		int row = 0;
		int count = 0;
		dSet.get_Tables().get_Item(srcTable).get_Rows();
		DataRow dRow = null;
		int state = 0;
		IDbCommand icommd = null;

        state = (int)dtRow.get_RowState().value__;
	    if ( state == 4) {
		   icommd = get_InsertDBCommand();
		   for(int col=0;col < dSet.get_Tables().get_Item(srcTable).get_Columns().get_Count();col++) {
			   if( dSet.get_Tables().get_Item(srcTable).get_Columns().get_Item(col).get_AutoIncrement() ) {
				   try{
					   dtRow.set_Item(col,getoutputparametersForUpdate(icommd,dtRow ));
				   }catch( Exception e ){ }
	           } // autoincrement column
		   }//for
        }//if
	}

	/**
	 * Checks that the DataSet holds a table named srcTable, comparing case-insensitively, then
	 * opens a connection and runs the path chosen by the builder flag.
	 */
	public int Update( DataSet dataSet, String srcTable ){
		int tablecount = dataSet.get_Tables().get_Count();
		boolean containflag = true;
		IDbCommand[] command = new IDbCommand[1];

		for(int i=0; i<tablecount; i++){
			if(dataSet.get_Tables().get_Item(i).get_TableName().equalsIgnoreCase(srcTable)){
				containflag = false;
				break;
			}
		}

		if( containflag ){
			throw new InvalidOperationException( new StringBuffer().append("Update unable to find TableMapping['").append(srcTable).append("'] or DataTable '").append(srcTable).append("'.").toString() );
		}

		// Of the base command slots 0 to 3, the last non-null one supplies the connection that is
		// opened. If all are null, command[0] stays null.
		for(int i=0; i<4; i++) {
			if(commands[i]!=null) {
				command[0] = commands[i];
			}
		}
		if(command[0].get_Connection_IDbCommand().get_State_IDbConnection().value__ !=
			 ConnectionState.Open.value__  ) {
			 command[0].get_Connection_IDbCommand().Open_IDbConnection();
		}

		// The builder path returns before the close below, so the connection stays open. The other
		// path closes it.
		if( get_CommandBuilderMode() ){
			recordsAffected = set_QueryValuesSql(dataSet,srcTable);
			return recordsAffected;
		}else{
			recordsAffected = UpdateThruSql( dataSet, srcTable );
		}
		command[0].get_Connection_IDbCommand().Close_IDbConnection();
		return recordsAffected ;
	}


	/**
	 * Processes the insert, update and delete commands in that order; each needs non-null text of
	 * at least 5 characters after trimming. A command with parameters starts a full per-row pass,
	 * which covers rows in every changed state, not only this command's type. Rows written in one
	 * pass are accepted, so a later pass skips them.
	 */
	private int UpdateThruSql( DataSet dataSet, String srcTable ){
		int receffected = 0;

		if( get_InsertDBCommand() != null && ((SqlCommand)get_InsertDBCommand()).get_CommandText().trim().length()  >= 5 ){
		   if( get_InsertDBCommand().get_Parameters_IDbCommand().get_Count_ICollection() > 0 ){
				try{
					findCommandParametersForUpdate( dataSet,srcTable );
					receffected += temp;
				}catch( Exception e ){
					throw new exception(e);
				}
		   }else{
			   // A command without parameters runs once as written, whatever the row states are.
			   receffected += ((SqlCommand)get_InsertDBCommand()).ExecuteNonQuery();
		   }
		}

		if( get_UpdateDBCommand() != null && ((SqlCommand)get_UpdateDBCommand()).get_CommandText().trim().length() >=5 ){
			if( get_UpdateDBCommand().get_Parameters_IDbCommand().get_Count_ICollection() > 0 ){
				try{
					findCommandParametersForUpdate( dataSet,srcTable );
					receffected += temp;
				}catch( Exception e ){
					throw new exception(e);
				}
			}else{
				try{
					int in = ((SqlCommand)get_UpdateDBCommand()).ExecuteNonQuery();
					receffected += in;
				}catch( Exception e ){
					e.printStackTrace();
				}
			}
		}

		if( get_DeleteDBCommand() != null && ((SqlCommand)get_DeleteDBCommand()).get_CommandText().trim().length() >=5 ){
		   if( get_DeleteDBCommand().get_Parameters_IDbCommand().get_Count_ICollection() > 0 ){
				findCommandParametersForUpdate( dataSet,srcTable );
				receffected += temp;
		   }else{
			   receffected += ((SqlCommand)get_DeleteDBCommand()).ExecuteNonQuery();
		   }
		}

		// If nothing was counted, the table has rows, and an insert or update command exists, the
		// table's row count is returned instead. For example, 0 counted with 5 rows gives 5.
		if( (receffected == 0) && (dataSet != null) && (get_UpdateDBCommand()!=null || get_InsertDBCommand()!=null)
			&& dataSet.get_Tables().get_Item(srcTable).get_Rows().get_Count()!=0){
			receffected = dataSet.get_Tables().get_Item( srcTable ).get_Rows().get_Count();
		}
		return receffected;
	}

	/**
	 * Runs the matching command for every Added, Deleted or Modified row and skips rows in any
	 * other state. Each call counts its rows in the temp field; rows written are accepted.
	 */
	private void findCommandParametersForUpdate(DataSet dSet, String srcTable){

		DataRowCollection dRowColl = dSet.get_Tables().get_Item(srcTable).get_Rows();
		DataRow dRow = null;

		int row = 0;
		int state = 0;
		int count = 0;
		exception rowExp = null;
		RowUpdatedEventArgs rowEv=null;
		RowUpdatingEventArgs rowEv1=null;
		IDbCommand icommd = null;
		StatementType statementT = null; 
		DataTableMapping dtMapping = new DataTableMapping(srcTable,srcTable);

		java.util.ArrayList<DataRow> written = new java.util.ArrayList<DataRow>();
		temp = 0;
		count = dRowColl.get_Count();
 		for( row=0; row<count; row++ ) {
			dRow = dRowColl.get_Item( row );
			rowExp = null;
			state = (int)dRow.get_RowState().value__;
			switch(state) {
				case 4:
					 icommd =  get_InsertDBCommand();
					 statementT = StatementType.Insert;
					 break;
				case 8:
					 icommd =  get_DeleteDBCommand();
					 statementT = StatementType.Delete;
					 break;
				case 16:
					 icommd =  get_UpdateDBCommand();
					 statementT = StatementType.Update;
					 break;
			    default:
					 continue;
			}

			// Parameters are bound before RowUpdating is raised, so handlers see the values that
			// will be sent.
			setCommandParametersForUpdate( icommd, dRow );
			rowEv1 = prepareUpdating( dRow, icommd, statementT, dtMapping, rowExp);
			OnRowUpdating(rowEv1);
			// A skipped row is not executed, gets no RowUpdated event and is not accepted.
			if (rowEv1.get_Status().value__ == UpdateStatus.SkipCurrentRow.value__)
				continue;
			int affected = 0;
			try {
		 	     // affected keeps this row's count for the event, and temp accumulates the total
		 	     // for UpdateThruSql.
		 	     temp += affected = icommd.ExecuteNonQuery_IDbCommand();
		 	}catch(SqlException se){
				// A SqlException marks only this row with errors and leaves it unaccepted. Any
				// other exception is wrapped and ends the pass before any row is accepted.
				rowExp = se;
			}catch(Exception e){
				throw new exception(e);
			}
			if (rowExp == null)
				written.add(dRow);
			rowEv = prepareUpdated( dRow, icommd, statementT, dtMapping, rowExp);
			rowEv.set_RecordsAffected(affected);
			// Runs while the row is still Added, because acceptance waits until after the loop;
			// setDTableAutoIncrementValue acts only on Added rows.
			setDTableAutoIncrementValue( dSet, dRow, srcTable );
			if(rowExp != null) {
				rowEv1.set_Errors(rowExp);
				rowEv1.set_Status(UpdateStatus.ErrorsOccurred);
				rowEv.set_Errors(rowExp);
				rowEv.set_Status(UpdateStatus.ErrorsOccurred);
			}
			OnRowUpdated(rowEv);
		}// for
		for (DataRow writtenRow : written)
			writtenRow.AcceptChanges();
	}

	/**
	 * Builds the event for a finished row and marks it ErrorsOccurred when rowExp is non-null.
	 */
	private RowUpdatedEventArgs prepareUpdated( DataRow dRow, IDbCommand icommd, StatementType statementType,
												DataTableMapping dtMapping, exception rowExp){
		RowUpdatedEventArgs rowEv=null;
		rowEv = new SqlRowUpdatedEventArgs(dRow,icommd,statementType,dtMapping);
		if(rowExp != null) {
			rowEv.set_Errors(rowExp);
			rowEv.set_Status(UpdateStatus.ErrorsOccurred);
		}
		return rowEv;
	}

	private RowUpdatingEventArgs prepareUpdating( DataRow dRow, IDbCommand icommd, StatementType statementType,
												DataTableMapping dtMapping, exception rowExp ){
		   RowUpdatingEventArgs rowEv=null;
		   rowEv = new SqlRowUpdatingEventArgs(dRow,icommd,statementType,dtMapping);
		   if(rowExp != null) {
			   rowEv.set_Errors(rowExp);
		       rowEv.set_Status(UpdateStatus.ErrorsOccurred);
		   }
			return rowEv;
	}

	/**
	 * Binds parameter values from dRow using each parameter's source column and version.
	 */
	private void setCommandParametersForUpdate(IDbCommand command,DataRow dRow){

		Object value = null;
		IDbDataParameter iparam = null;
		int count = 0;
		count = command.get_Parameters_IDbCommand().get_Count_ICollection();
	    try {
			for(int i=0; i<count; i++ ) {
				iparam = (IDbDataParameter)command.get_Parameters_IDbCommand().get_Item_IList(i);
				// Only Input parameters are bound. An ArgumentOutOfRangeException is printed and
				// leaves the remaining parameters unbound, because the try block wraps the whole
				// loop.
				if(iparam.get_Direction_IDataParameter().value__ == ParameterDirection.Input.value__) {
					value = dRow.get_Item(iparam.get_SourceColumn_IDataParameter(),iparam.get_SourceVersion_IDataParameter());
					iparam.set_Value_IDataParameter(value);
				}
			}//for
		}catch( ArgumentOutOfRangeException ex ){ex.printStackTrace();}
	}


	/**
	 * Releases nothing.
	 */
	public void Dispose( boolean disposing ){
	}


	/**
	 * Reads Output parameters by name from the command's Callstatement. When there are several,
	 * the last one wins. A failure is printed and the value read so far is returned.
	 */
	private Object getoutputparametersForUpdate( IDbCommand command, DataRow dRow ){
		Object value = null;
		int i = 0;
		SqlParameter iparam = null;
		int count = 0;
		count = command.get_Parameters_IDbCommand().get_Count_ICollection();
	    try {
			for( i=0; i<count; i++ ) {
				iparam = (SqlParameter)command.get_Parameters_IDbCommand().get_Item_IList(i);
				if(iparam.get_Direction_IDataParameter().value__ == ParameterDirection.Output.value__) {
					value = ((SqlCommand)command).Callstatement.getObject(iparam.get_ParameterName());
				}
			}//for
		}catch(Exception ex){ex.printStackTrace();}
		return value;
	}

	/**
	 * Uses the default command behavior and passes the name given as the source table.
	 */
	public DataTable[] FillSchema( DataSet dataSet, SchemaType schemaType, String srcTable ){
		return FillSchema(dataSet, schemaType, get_SelectCommand(), srcTable, CommandBehavior.Default );
	}

	public DataTable FillSchema( DataTable dataTable, SchemaType schemaType ){
		return FillSchema(dataTable, schemaType, get_SelectCommand(), CommandBehavior.Default);
	}

	protected DataTable FillSchema( DataTable dataTable, SchemaType schemaType, IDbCommand command, CommandBehavior behavior ){
		if (dataTable == null){
			throw new ArgumentNullException("dataTable");
		}
		// Only SchemaType Source and Mapped are accepted.
		if ((schemaType.value__ != SchemaType.Source.value__) && (schemaType.value__ != SchemaType.Mapped.value__)){
			String error = new StringBuffer().append( Res.GetString("ADP_InvalidSchemaType") ).append( schemaType.value__ ).toString();
			throw new ArgumentException(error);
		}

		if (command == null){
			throw new InvalidOperationException( "The SelectCommand property has not been initialized before calling FillSchema"  );
		}

		String tableName = dataTable.get_TableName();
		// When a table mapping exists for the DataSet table name, its source table name is used
		// instead.
		int index = super.IndexOfDataSetTable( tableName );
		if (index != -1){
			tableName = super.get_TableMappings().get_Item(index).get_SourceTable();
		}

		DataTable[] tables = FillSchemaFromCommand(dataTable, schemaType, command, tableName, new CommandBehavior( behavior.value__ | 1L ));
		if (tables.length <= 0){
			return null;
		}
		return tables[0];
	}


	/**
	 * Checks run in this order: DataSet, schema type, source table name, then command. The first
	 * one that fails throws.
	 */
	protected DataTable[] FillSchema(DataSet dataSet, SchemaType schemaType, IDbCommand command, String srcTable, CommandBehavior behavior){

		if (dataSet == null){
			throw new ArgumentNullException("dataSet");
		}
		if ((schemaType.value__ != SchemaType.Source.value__) && (schemaType.value__ != SchemaType.Mapped.value__)){
			String error = new StringBuffer().append( Res.GetString("ADP_InvalidSchemaType") ).append( schemaType.value__ ).toString();
			throw new ArgumentException(error);
		}
		if (IsEmpty(srcTable)){
			String error = Res.GetString( "ADP_FillSchemaRequiresSourceTableName" );
			throw new ArgumentException(error, srcTable);
		}
		if (command != null){
			return FillSchemaFromCommand(dataSet, schemaType, command, srcTable, behavior);
		}
		String error = new StringBuffer().append( Res.GetString("ADP_MissingSelectCommand") ).append( "FillSchema" ).toString();
		throw new InvalidOperationException(error);
	}
	
	/**
	 * data is either a DataTable or a DataSet. A DataSet gets a new table named srcTable. The
	 * schema is read with the adapter's select command, not with the command argument.
	 */
	private DataTable[] FillSchemaFromCommand(Object data, SchemaType schemaType, IDbCommand command, String srcTable,
						  CommandBehavior behavior ){
		DataTable[] result = new DataTable[1];
		DataTable datatable = null;
		DataSet ds = null;
		DataTable schemaTable=null;

		if( data instanceof DataTable ){
			datatable = ( DataTable )data;
			ds = datatable.get_DataSet();
		}else{
			  datatable = new DataTable( srcTable );
			  ds = ( DataSet )data;
		}
		// After a fill, the stored table is returned as is if it equals the target. Otherwise its
		// copy is renamed to the target's name.
		if( filledFlag ){
			// reuse the already filled table instead of reading the schema again
			if( dtable.equals(datatable) ){
				result[0] = dtable;
				return result;
			}
		    schemaTable = dtable.Clone();
		    schemaTable.set_TableName(datatable.get_TableName());
		}else{
			// A connection opened here is not closed here.
			SqlDataReader olereader = new SqlDataReader( (SqlCommand)get_SelectDBCommand(), null, datatable );
			if( get_SelectDBCommand().get_Connection_IDbCommand().get_State_IDbConnection().value__ 
				!= ConnectionState.Open.value__ )
				get_SelectDBCommand().get_Connection_IDbCommand().Open_IDbConnection();
			schemaTable = olereader.get_SchemaTable(datatable.get_TableName(), ds);
			// Clear removes the rows that were read and keeps the columns. The result is
			// remembered in dtable for later calls.
			schemaTable.Clear();
			dtable = schemaTable;
		}
		result[0] = schemaTable;
		// The result is added to the DataSet only if no table of that name is there. A DataTable
		// that has no DataSet is never added anywhere.
		if( ( ds != null) && (!ds.get_Tables().Contains(datatable.get_TableName())) ) 
			ds.get_Tables().Add(result[0]);
		return result;
	}


	/**
	 * Only null or zero length count as empty, so a name made only of spaces passes.
	 */
	private static boolean IsEmpty(String str) {
		if (str == null) {
			return true;
		}
		return string.get_Length( str ) == 0;
	}

}
