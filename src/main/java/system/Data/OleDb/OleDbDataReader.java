/*
 * Exposes a JDBC result set through ADO.NET-style reader calls and also copies query results into
 * DataTable objects of a DataSet. On the reader path, the command sets rsSet, and possibly
 * moveToFirstResultSet or NextResult advance it. Read then moves the cursor, and the Get methods
 * convert the current row's columns, caching them per row in m_readValue. On the fill path,
 * get_SchemaTable and get_SchemaTableFill run get_Tables_PK first, which opens the connection and
 * registers the table. They then run get_Columns_PK, which finds a result set and hands it to
 * processResultSet; that builds columns once through set_TableColumns and converts each row
 * through valueSet. Ordinals passed in are 0-based and are shifted by one for JDBC, and the many
 * _IDataReader and _IDataRecord methods only delegate to their plain counterparts.
 */
package system.Data.OleDb;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;

import system.BOolean;
import system.BYte;
import system.Char;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.CommandBehavior;
import system.Data.CommandType;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.Data.DataColumn;
import system.Data.DataColumnCollection;
import system.Data.DataRow;
import system.Data.DataRowBuilder;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.DatabaseTypeConverter;
import system.Data.DbType;
import system.Data.IDataReader;
import system.Data.IDataRecord;
import system.Data.TypeConversion;
import system.DateTime;
import system.Decimal;
import system.Guid;
import system.IDisposable;
import system.IO.iOException;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidCastException;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.Single;
import system.TimeSpan;
import system.Type;

/**
 * Holds two separate sets of state: rsSet, m_readValue and behavior for the reader calls, and
 * dbSchemaTable, statements and resultSet for the DataSet fill path.
 */
public final class OleDbDataReader extends MarshalByRefObject implements IDataReader, IDataRecord, IEnumerable, IDisposable {

  public static final String AN_iNET = "system.data";

  /**
   * Stays -1 until moveToFirstResultSet or NextResult stores an update count taken from the
   * command's statement.
   */
  private int recordsAffected = -1;
  private OleDbCommand command;

  private OleDbConnection connection;
  /**
   * Counts the rows valueSet has converted, so CheckBinaryStreamType runs only for the first row
   * this reader fills.
   */
  private int rowCountForBinaryStream = 0;
  /**
   * The result set read by Read and the Get methods; when set, get_Columns_PK fills from it
   * instead of running the command text.
   */
  ResultSet rsSet = null;

  /**
   * Read only advances the cursor when this is true.
   */
  boolean executeQuery = false;
  /**
   * Set by Close; get_HasRows throws and get_IsClosed reports true once it is set.
   */
  boolean isClosed = false;
  boolean flag4Count = false;
  /**
   * When true, couldRead makes Read return false without touching the result set.
   */
  boolean commandCanceled = false;

  /**
   * Selects the Read path that advances through check and keeps the cached column values.
   */
  private boolean hasMoreResult = false;
  private ResultSetMetaData resultMetaData = null;
  /**
   * The table filled by the DataSet path; get_SchemaTable returns it, and several helpers point it
   * at the DataSet's copy of the table.
   */
  private DataTable dbSchemaTable = null;
  /**
   * When true, processResultSet neither builds columns nor reads rows.
   */
  private boolean deleteFlag = false;
  private int depth = 0;
  /**
   * The raw JDBC object of the column GetValue fetched last; getCsharpObjectFromTypes converts
   * this value, so it must be set right before that call.
   */
  private Object m_value = null;
  /**
   * Column count found by buildSchemaTable only; it is kept apart from m_fieldCount, which
   * get_FieldCount returns.
   */
  private int fieldCount = -1;
  private CommandBehavior behavior = null;
  /**
   * Closed by Close under CloseConnection; only the package constructor taking a connection sets
   * it.
   */
  private OleDbConnection m_connection = null;
  /**
   * When true, GetString and GetValue throw a no-data error through DoValueCheck.
   */
  boolean isAfterLast = false;
  private Object cachedResult = null;
  private boolean hasRead = false;
  /**
   * Column count of the current rsSet as stored by NextResult; it bounds GetValues.
   */
  int m_fieldCount = 0;
  /**
   * Per-row cache of converted values indexed by 0-based ordinal; it must be allocated before Read
   * or GetValue run, and NextResult sizes it to the column count.
   */
  Object[] m_readValue = null;

  //	for HasRows attribute
   protected boolean hasRows = false;

  /**
   * Statement created by the first fill and reused by later fills of this reader.
   */
  public Statement statements;
  /**
   * Result set from the last run of the command text on the fill path; it is run again once
   * processResultSet has closed it.
   */
  public ResultSet resultSet = null;

  OleDbDataReader() {
  }

  /**
   * commandText is accepted but not stored; the fill path reads the text from the command itself.
   */
  public OleDbDataReader(OleDbCommand command, Object commandText) {
    this.command = command;
  }

  /**
   * A table passed here becomes the fill target, and get_Tables_PK reuses it instead of creating a
   * table named after the query.
   */
  public OleDbDataReader(OleDbCommand command, Object commandText, DataTable table)
  {
    this.command = command;
    this.dbSchemaTable = table;
  }

  /**
   * A reader built here can close its connection when the command behavior is CloseConnection.
   */
  OleDbDataReader(OleDbConnection con, OleDbCommand cmmd) {
    command = cmmd;
    m_connection = con;
  }

   public Statement get_Statement() {
       return this.statements;
   }

    public ResultSet get_resultSet() {
        return this.resultSet;
    }

  /**
   * Without a fill table a new empty DataTable is returned on each call, so changes made to it are
   * not kept by the reader.
   */
  public DataTable get_SchemaTable() {
      if (this.dbSchemaTable != null)
          return dbSchemaTable;
      else
          return new DataTable();
  }

  /**
   * Runs the schema pass: with fillFlag 1, processResultSet builds columns with length,
   * nullability and read-only details but adds no rows. Failures are printed and the current
   * table, possibly null, is still returned.
   */
  public DataTable get_SchemaTable( String tablename, DataSet dset ) {
      try{
	  get_Tables_PK( dset, tablename );
	  get_Columns_PK( tablename, dset, 0, 0, 1 );
      }catch(Exception e){
	  System.out.println("..OleDbDataReader get_SchemaTable have Exception!");
	  e.printStackTrace();
      }
      return this.dbSchemaTable;
  }

  /**
   * Runs the data pass: fillFlag 0 skips startRecord rows and then adds up to maxRecords rows;
   * getReceiveCount afterwards tells how many were added. Errors are printed and the current table
   * is returned.
   */
  public DataTable get_SchemaTableFill( String tablename, DataSet dset, int startRecord, int maxRecords) {
      try{
	  get_Tables_PK( dset, tablename );
	  get_Columns_PK( tablename, dset, startRecord, maxRecords, 0);
      }catch(Exception e){
	  System.out.println("..OleDbDataReader get_SchemaTable have Exception!");
	  e.printStackTrace();
      }
      return this.dbSchemaTable;
  }

  /**
   * Must run before get_Columns_PK, because it stores the command's connection in this.connection,
   * which later code uses to create statements and read driver metadata.
   */
  private void get_Tables_PK(DataSet dset, String tablename){
	  try{
	      this.connection = this.command.get_Connection();
	      // State values are compared through their numeric value__ codes, so any state other than
	      // Open leads to an Open call.
	      if(this.connection.get_State().value__ != ConnectionState.Open.value__)
		  this.connection.Open();
	      // only (re)register the table when it is missing or belongs to another database
	      if(dset != null && (!dset.get_Tables().Contains(tablename)
		      || dset.get_Tables().IndexOf(tablename)>=0
		      && !dset.get_Tables().get_Item(tablename).get_DataBaseName().equalsIgnoreCase(this.command.get_Connection().get_Database()))){
		  // A table given to the constructor is kept under its own name rather than tablename.
		  if(this.dbSchemaTable == null)
		      this.dbSchemaTable = new DataTable( tablename );
		  // The table is tagged with the connection's database name so a later fill from another
		  // database is detected by the check above.
		  this.dbSchemaTable.set_DataBaseName( this.connection.get_Database() );
		  // When a table of this name exists but carries another database name, only the database
		  // name is updated and nothing is added to the DataSet.
		  if(!dset.get_Tables().Contains(tablename))
		      dset.get_Tables().Add( this.dbSchemaTable );
	      }
	  }catch(Exception e){
	      System.out.println("the OleDbdataReader get_Tables_PK have error!");
	      e.printStackTrace();
	  }
  }

 /**
  * Finds the DataSet's table, gets a result set and hands it to processResultSet; any exception is
  * printed and swallowed, leaving the table as far as it was filled.
  */
 private void get_Columns_PK( String tablename, DataSet dset, int startRecord, int maxRecords, int fillFlag ){
			DataRowBuilder dr = null;
			DataRow drow = null;
			Statement statement = null;
			try{
				if(dset != null){
					// An empty tablename falls back to the name of the current fill table, which
					// must then be set.
					if(tablename.length() > 0)
						this.dbSchemaTable = dset.get_Tables().get_Item( tablename );
					else
						this.dbSchemaTable = dset.get_Tables().get_Item( this.dbSchemaTable.get_TableName() );
				}
				ResultSet rset = null;
				if( this.rsSet == null ){
					// Stored procedures without a preset result set only clear the whole DataSet
					// and read nothing.
					if(this.command.get_CommandType().value__==CommandType.StoredProcedure.value__){
						dset.Clear();
						return;
					}
					// Once a statement exists, its stored result set is reused while still open; a
					// closed one is replaced by running the command text again. A result set already on the reader (rsSet) takes
					// precedence over both.
					if((get_Statement()==null)){
						 // Relies on this.connection having been set by get_Tables_PK.
						 statement = this.connection.dbcon.createStatement();
						 this.statements = statement;
					     rset = statement.executeQuery( this.command.get_CommandText() );
					 	 this.resultSet = rset;
					}
					else{
					    rset = get_resultSet();
					    // processResultSet closes the result set after a data pass, so the next
					    // fill runs the command text again; after a schema pass it stays open and
					    // is reused from its current cursor position.
					    if(rset.isClosed()){
					        rset = get_Statement().executeQuery( this.command.get_CommandText() );
					        this.resultSet = rset;
					    }
					}
				}else
					rset = this.rsSet;
				processResultSet( rset, startRecord, maxRecords, fillFlag );
			}catch(Exception e){
				e.printStackTrace();
			}
	}

    /**
     * Rows added by the most recent data pass.
     */
    private int receiveCount = 0;

	private void setReceiveCount(int count)
	{
	  this.receiveCount = count;
	}

    public int getReceiveCount()
    {
      return this.receiveCount;
    }

 /**
  * Columns are built only while the table's column flag is false, so repeated fills add rows to
  * the same columns. An SQLException is swallowed, which keeps rows already added but skips the
  * close and AcceptChanges.
  */
 private void processResultSet(ResultSet rset, int startRecord, int maxRecords, int fillFlag){
		DataRowBuilder dr = null;
		DataRow drow = null;
		ResultSetMetaData rmd = null;
		if( this.deleteFlag==false ){
		 try{
			 if(this.dbSchemaTable.get_Columnflag()==false){
			  rmd = rset.getMetaData();
			  set_TableColumns( rmd, fillFlag );
			  this.dbSchemaTable.set_Columnflag( true );
			 }
			 if(fillFlag==0){
				  int index = 0;
				  int count = 0;
				  // Example: with 10 rows, startRecord 2 and maxRecords 3, rows one and two are
				  // skipped, rows three to five are added, and the receive count is 3.
				  while( rset.next() ){
					if(index < startRecord){
					     index = index + 1;
						 continue;
					}
					  ArrayList alistval = new ArrayList();
					  // Each row is added both to Rows and to _rowCache of the table.
					  drow = this.dbSchemaTable.NewRow();
					  alistval = valueSet(rset, alistval);
					  drow.set_List( alistval );
					  this.dbSchemaTable.get_Rows().Add( drow );
					  this.dbSchemaTable._rowCache.Add( drow );
					  count = count + 1;
					  index = index + 1;
					  // count is raised before the check, so it is at least 1 here and a
					  // maxRecords of 0 or less never stops the loop, which reads all remaining
					  // rows.
					  if(count == maxRecords)
					  {
						break;
					  }
				  }
				   setReceiveCount(count);
				  rset.close();
				  // Marks the new rows as unchanged, so they are not seen as pending inserts.
				  this.dbSchemaTable.AcceptChanges();
			 }
		 }catch(java.sql.SQLException sqle){}
		}
	}

  /**
   * Needs behavior to be set through setCommandBehavior first, since its value is read without a
   * null check.
   */
  private boolean couldRead() {
    if (behavior.value__ == CommandBehavior.SchemaOnly.value__) return false;
    if (commandCanceled) return false;
    return true;
 }

	/**
	 * Returns false when reading is not allowed, when executeQuery is false, when rsSet is null,
	 * or when the driver raises an SQLException.
	 */
	public final boolean Read() {
		boolean canRead = false;
		if (!couldRead()) return false;
		if (executeQuery) {
			try {
				if (this.rsSet != null) {
					if (this.hasMoreResult) { // This command contains several result sets
						canRead = check();
					} else {
						canRead = this.rsSet.next();
						// Clearing the cache makes GetValue fetch the new row instead of returning
						// values of the previous one; m_readValue must already be allocated here.
						for(int i=0; i<this.m_readValue.length; i++)
							this.m_readValue[i] = null;
					}
				}
			} catch (SQLException ex) {
				canRead = false;
			}
		}
		return canRead;
	}

	public final boolean Read_IDataReader() {
	  return Read();
	}

	/**
	 * Moves to the next row of rsSet; a driver error is reported as no row.
	 */
	private boolean check() {
	  boolean hasRow = false;
	  try {
		hasRow = this.rsSet.next();
	  } catch (java.sql.SQLException ex) {}
	  return hasRow;
	}

	/*-- Function to return whether if has data
	*/
	public boolean get_HasRows() {
		if(this.isClosed) {
			throw new InvalidOperationException("Invalid attempt to Depth when reader is closed.");
		} else if(this.rsSet == null){
			return false;
		}
		// The result set has rows while the cursor stands before, on or after one of them; a
		// driver error keeps the last answer.
		try {
			hasRows = this.rsSet.isBeforeFirst() || this.rsSet.getRow() > 0 || this.rsSet.isAfterLast();
		} catch (java.sql.SQLException ex) {}
		return hasRows;
	}

	/*-- Function to close the use resultSet
	*/
	public void Close() {
		// The connection is closed only when behavior is CloseConnection and the reader was built
		// with a connection. isClosed is set even without a result set, but stays false if closing
		// fails, in which case the error is rethrown as OleDbException.
		try {
			if( this.rsSet != null ) {
				this.rsSet.close();
				if (this.behavior != null &&
					behavior.value__ == CommandBehavior.CloseConnection.value__ &&
					m_connection != null) {
					m_connection.Close();
				}
			}
			this.isClosed = true;
		} catch(SQLException ex) {
			throw new OleDbException(ex);
		}
	}

	public void Close_IDataReader() {
	  Close();
	}

	/**
	 * Reads the value with getShort at ordinal + 1; a driver error is swallowed and 0 is returned,
	 * so an error looks the same as a zero value.
	 */
	public final short GetInt16(int ordinal) {
		short value = 0;
		try {
		  value = this.rsSet.getShort(ordinal + 1);
		} catch (SQLException e) {
		}
		return value;
	}

	public final short GetInt16_IDataRecord(int ordinal) {
		return GetInt16(ordinal);
	}

	/**
		 * Gets the integer value for a specified field in the Result Set.
		 * Gets a signed integer (Int32) column value.
		 */
		public final int GetInt32(int ordinal) {
		  // Like GetInt16, any SQLException is swallowed and 0 is returned.
		  int value = 0;
		try {
		  value = this.rsSet.getInt(ordinal + 1);
		} catch (SQLException e) {
		}
		return value;
	}

	public final int GetInt32_IDataRecord(int ordinal) {
	  return GetInt32(ordinal);
	}

		/**
		 * Gets the long integer value for a specified field in the Result Set.
		 * Gets a long integer (Int64) column value.
		 */
		public long GetInt64(int ordinal) {
			// Unlike GetInt16 and GetInt32, a driver error is rethrown as OleDbException.
			long value = 0;
			try {
				value = this.rsSet.getLong(ordinal + 1);
			} catch (SQLException e) {
				throw new OleDbException(e);
			}
			return value;
		}

		public long GetInt64_IDataRecord(int ordinal) {
			return GetInt64(ordinal);
		}
	/**
	 * Builds the fill table's columns from result-set metadata. The driver's product name selects
	 * which converter routine reads the metadata; any product not matched by the second check uses
	 * the first routine. Errors are printed and the column flag may stay unset.
	 */
	private void set_TableColumns(ResultSetMetaData rmdata, int fillFlag) {
		try {
			 int colcount = rmdata.getColumnCount();
			 String colname = "";
			 Type tp;
			 DatabaseTypeConverter dtc = new DatabaseTypeConverter();
		   if(this.connection.dbcon.getMetaData().getDatabaseProductName().indexOf( "Microsoft SQL Server" )!=-1)
		   	dtc.sqlServer(rmdata);
		   else if(this.connection.dbcon.getMetaData().getDatabaseProductName().indexOf( "MySQL" )!=-1)
		        dtc.mySql(rmdata);
			else
			    dtc.sqlServer(rmdata);
			// duplicate column names get a numeric suffix
			Hashtable colHash = new Hashtable(colcount);
			// Duplicate names get a counter suffix: columns id, name, id, id become id, name, id1
			// and id2, because the counter stored for id goes 0, 1, 2 and each suffixed name is
			// stored as well.
			for (int val = 0; val < colcount; val++) {
				colname = rmdata.getColumnName( val+1 );
				int index = 0;
				if(colHash.containsKey(colname)){
					index =((Integer)colHash.get(colname)).intValue();
					index = (index == 0 ? 1 : (index + 1));
					colHash.put(colname,new Integer(index));
					colname = (new StringBuffer()).append(colname).append(index).toString();
				}
				colHash.put(colname,new Integer(index));
				// Columns already in the table are kept, so a table filled earlier does not get
				// duplicates; type data is taken from the converter by 0-based position.
				if(!this.dbSchemaTable.get_Columns().Contains(colname)){
					tp = dtc.getDataType(val);
					DataColumn dcol = new DataColumn( colname , tp);
					dcol.SetOrdinal(val);
					String typename = dtc.get_TypeName(val);
					dcol.set_dbType(tp);
					dcol.set_ColumnTypeName( typename );
					dcol.set_ColumnClassName(dtc.get_ClassName(val));
					dcol.SetTable( this.dbSchemaTable );
					// The extra properties are set only on the schema pass and only for columns
					// that report storage.
					if(fillFlag==1 && dcol.get_Storage()!=null){
						 if(tp.Equals(system.Type.GetType("System.String","mscorlib"))&&!typename.equals("uniqueidentifier")){
					     	  // The column type name picks the maximum length: text gets
					     	  // 2147483647, ntext gets 1073741823, and other string columns get
					     	  // the driver's display size; uniqueidentifier columns are skipped.
					     	  if(typename.compareToIgnoreCase("text") == 0)
						   	  dcol.setMyMaxLength(2147483647);
							  else if(typename.compareToIgnoreCase("ntext") == 0)
							   dcol.setMyMaxLength(1073741823);
							  else
						      dcol.setMyMaxLength(rmdata.getColumnDisplaySize(val + 1));
						}
					      dcol.set_AutoIncrement(rmdata.isAutoIncrement(val + 1));
						  // Only ResultSetMetaData.columnNullable, which is 1, allows nulls, so a
						  // nullability the driver reports as unknown counts as not nullable.
						  dcol.set_AllowDBNull((rmdata.isNullable(val + 1) == 1));
						  dcol.set_ReadOnly(rmdata.isReadOnly(val + 1));
		     		}
				// Adding sits inside the check above, so only new columns reach the collection.
				this.dbSchemaTable.get_Columns().AddNewDataColumn(dcol);
			}
		  }
		this.dbSchemaTable.set_Columnflag( true );
	  } catch (Exception e) {
			e.printStackTrace();
	  }
	}

 /**
  * Appends index to columnname when list already holds that name; for example id with index 2
  * becomes id2, while a name not in the list is returned unchanged.
  */
 private String CheckColumn(ArrayList list, String columnname, int index){
		if(list.contains(columnname)){
			return (new StringBuffer()).append(columnname).append(index).toString();
		}else
		return columnname;
  }

   /**
    * Setting this to true makes later fills leave the table untouched.
    */
   public void set_deleteFlag(boolean flag){
   		this.deleteFlag = flag;
   }

   public boolean get_deleteFlag() {
		return this.deleteFlag;
   }

   /*
	CommandBehavior behavior
	A description of the results of the query and its effect on the database.
	*/
	void setCommandBehavior(CommandBehavior behavior) {
		this.behavior = behavior;
	}

/**
 * Positions rsSet on the first result set of a batch when the command reports that the first
 * result is an update count. Example: counts 3 and 2 and then a result set give a recordsAffected
 * of 5, with rsSet set to that result set.
 */
void moveToFirstResultSet() throws SQLException
  {
  boolean isFirstResultSet = this.command.firstIsResultSet;

  StoneTrace("moveToFirstResultSet.isFirstResultSet  is......" + isFirstResultSet);

  // When the first result is already a result set, neither rsSet nor recordsAffected is changed
  // here.
  if(isFirstResultSet){
  	return;
  }else{
	  // skip update counts until the first result set, summing the affected rows
	  Statement st = this.command.getJavaPeer();
	   this.recordsAffected = st.getUpdateCount();
	   int count = 0;
	   while(! isFirstResultSet)
	   {
	   isFirstResultSet = st.getMoreResults();
	   StoneTrace("moveToFirstResultSet more result   is......" + isFirstResultSet);
	   if(isFirstResultSet)
		{
		  this.rsSet=st.getResultSet();
		}
	   else
		{
		  count = st.getUpdateCount();
		  // getUpdateCount returns -1 once no results remain, which ends the loop with rsSet
		  // unchanged.
		  if(count == -1)
		  {
			break;
		  }
		  else
		  {
		   this.recordsAffected += count;
		  }
		}
	   }
	  return;
  }
  }

    /**
     * Needs behavior to be set; SingleResult and SchemaOnly both report no further result.
     */
    public boolean NextResult() {
	   boolean findNextQueryResult = false;
	   long cmdBehavior = this.behavior.value__;
       if(cmdBehavior==CommandBehavior.SingleResult.value__) { // SingleResult: the query returns a single result
           return false; // Only one result
       } else if(cmdBehavior==CommandBehavior.SchemaOnly.value__) {
       //SchemaOnly: Indicates that the query returns column information only,
	   //and does not affect the database state
          return false;
       } else {
           Statement st = command.getJavaPeer();
		   try {
           int updateCount;
	       // Steps past update counts until a result set appears or none remain. rsSet takes each
	       // getResultSet answer, so it is null after pure update counts, and recordsAffected is
	       // replaced rather than summed, which leaves -1 once the results end.
	       do {
			   findNextQueryResult = st.getMoreResults();
			   this.rsSet = st.getResultSet();
			   updateCount = st.getUpdateCount();
			   if(!findNextQueryResult)
			   {
				   this.recordsAffected=updateCount;
			   }

		   }while (updateCount >= 0 && !findNextQueryResult);
		   try {
			   // A fresh value cache is sized to the new column count; if rsSet is null the error
			   // is swallowed and the old count and cache stay.
			   ResultSetMetaData md = rsSet.getMetaData();
			   this.m_fieldCount = md.getColumnCount();
			   this.m_readValue = new Object[this.m_fieldCount];
		   } catch(Exception e) {

		   }
		  }catch(SQLException ex) {
                findNextQueryResult = false;
           }

          return findNextQueryResult;
	}
	}

	public boolean NextResult_IDataReader() {
          return NextResult();
    }

	/**
	 * depth is never changed in this class, so an open reader reports 0.
	 */
	public int get_Depth() {
		if(get_IsClosed()) {
			throw ADOException.DataReaderClosed("Depth");
		}
		return this.depth;
	}

    public int get_Depth_IDataReader() {
        return get_Depth();
    }

	/**
	 * Returns the count stored by NextResult, which is 0 until NextResult has found a result set.
	 */
	public int get_FieldCount() {
		if(get_IsClosed()) {
			throw ADOException.DataReaderClosed("FieldCount");
		}
		return this.m_fieldCount;
	}


    public int get_FieldCount_IDataRecord() {
        return get_FieldCount();
    }

	/**
	 * Also closes this reader when the command's connection is closed, so calling it can close
	 * rsSet as a side effect.
	 */
	public boolean get_IsClosed() {
		this.connection = (OleDbConnection)this.command.get_Connection_IDbCommand();
		if( this.connection.get_State().value__ == ConnectionState.Closed.value__ )
		     Close();
		return this.isClosed;
	}

	public boolean get_IsClosed_IDataReader() {
	  return get_IsClosed();
	}

	/**
	 * Looks up the ordinal by name through findColumn, then returns the cached or newly converted
	 * value for that ordinal.
	 */
	public Object get_Item(String name)
	{
		return GetValue(GetOrdinal(name));
	}

	public Object get_Item_IDataRecord(String name) {
		return get_Item(name);
	}

	public Object get_Item(int index)
	{
		return GetValue(index);
	}

	public Object get_Item_IDataRecord(int index) {
		return get_Item(index);
	}

	/**
	RecordsAffected is the number of rows changed, inserted, or deleted*/

	public int get_RecordsAffected() {
		return this.recordsAffected;
	}

    public int get_RecordsAffected_IDataReader() {
        return get_RecordsAffected();
    }

	/**
		 * Gets the schema information of this statement being executed.
		 *For this, a special table called SchemaTable is created and
		 * returned with each row in this Schema Table giving the schema of
		 * corresponding column.
		 */
	DataTable buildSchemaTable() {
		 // Builds a new table each call, with one row per column of rsSet and eighteen fixed
		 // descriptive columns. If metadata cannot be read the error is printed and fieldCount
		 // keeps its previous value.
		 DataTable table = new DataTable("SchemaTable");
		 ResultSetMetaData resultMeta=null;
		 try {
			resultMeta = rsSet.getMetaData();
			this.fieldCount=resultMeta.getColumnCount();
		 }catch(SQLException ex) {
		 ex.printStackTrace();
		 }
		 table.set_MinimumCapacity(this.fieldCount);
		 DataColumn column = new DataColumn("ColumnName", system.Type.GetType("System.String","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn( "ColumnOrdinal",system.Type.GetType("System.Int32","mscorlib") );
		 column.set_DefaultValue(new Int32(0));
		 table.get_Columns().Add(column);

		 column = new DataColumn("ColumnSize", system.Type.GetType("System.Int32","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("NumericPrecision", system.Type.GetType("System.Int16","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("NumericScale", system.Type.GetType("System.Int16","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("DataType", system.Type.GetType("System.Type","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("ProviderType", system.Type.GetType("System.Int32","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("IsLong", system.Type.GetType("System.Boolean","mscorlib"));
		 column.set_DefaultValue( new BOolean(false)) ;
		 table.get_Columns().Add(column);

		 column = new DataColumn("AllowDBNull", system.Type.GetType("System.Boolean","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("IsReadOnly", system.Type.GetType("System.Boolean","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("IsRowVersion", system.Type.GetType("System.Boolean","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("IsUnique", system.Type.GetType("System.Boolean","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("IsKey", system.Type.GetType("System.Boolean","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("IsAutoIncrement", system.Type.GetType("System.Boolean","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("BaseSchemaName", system.Type.GetType("System.String","mscorlib"));
		 table.get_Columns().Add(column);
		 column = new DataColumn("BaseCatalogName", system.Type.GetType("System.String","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("BaseTableName", system.Type.GetType("System.String","mscorlib"));
		 table.get_Columns().Add(column);

		 column = new DataColumn("BaseColumnName", system.Type.GetType("System.String","mscorlib"));
		 table.get_Columns().Add(column);

		 DataRow newRow = null;
		 try {
		 for (int i=0; i<this.fieldCount; i++) {
			 newRow = table.NewRow();
			 // The row stores the column label, whereas GetName returns the column name.
			 newRow.set_Item(0, resultMeta.getColumnLabel(i + 1)); //1 based array

			 newRow.set_Item(1,  new Int32(i));
			 newRow.set_Item(2, new Int32( resultMeta.getColumnDisplaySize(i + 1) ));
			 newRow.set_Item(3,  new Int16((short)resultMeta.getPrecision ( i + 1 )));
			 short scale = (short)resultMeta.getScale( i + 1 );
			 newRow.set_Item(4, new Int16(scale));

			 int jdbctype = resultMeta.getColumnType( i + 1 );
			newRow.set_Item(5, getCsharpTypeFromTypes(jdbctype,i));
			// ProviderType is left empty, and IsLong, IsRowVersion, IsUnique and IsKey are fixed
			// to false.
			newRow.set_Item(6, null);
			newRow.set_Item(7, new BOolean(false));
			newRow.set_Item(8, new BOolean( resultMeta.isNullable( i + 1 )));
			newRow.set_Item(9, new BOolean( resultMeta.isReadOnly( i + 1 )));
			newRow.set_Item(10, new BOolean(false));	//Is row version

			 newRow.set_Item(11, new BOolean( false));
			 newRow.set_Item(12, new BOolean( false));
			 newRow.set_Item(13, new BOolean(  resultMeta.isAutoIncrement( i + 1 )));
			  newRow.set_Item(14, resultMeta.getSchemaName( i + 1 ));
			 newRow.set_Item(15, resultMeta.getCatalogName( i + 1 ));
			 newRow.set_Item(16, resultMeta.getTableName( i + 1 ));
			 // BaseColumnName is always DBNull here.
			 newRow.set_Item(17, DBNull.Value);

			 table.get_Rows().Add(newRow);
		 }
		 } catch(SQLException ex) {
		   throw new OleDbException(ex);
		 }
		 return table;

  }

  /**
   * Maps a JDBC type code to a framework type for the schema table; CHAR falls through to String,
   * and unlisted codes such as NUMERIC, VARBINARY and BOOLEAN map to Object. It differs from
   * GetFieldType, for example FLOAT gives Single here and Double there.
   */
  private Type getCsharpTypeFromTypes(int jdbcTypes,int Ordinal)
    throws SQLException
  {
	Type cSharpObj = null;

	switch(jdbcTypes){
		case Types.BIT:
			cSharpObj = Type.GetType("System.Boolean","mscorlib");
			break;
		case Types.TINYINT:
			cSharpObj = Type.GetType("System.SByte", "mscorlib");
			break;
		case Types.BIGINT:
			cSharpObj = Type.GetType("System.Int64","mscorlib");
			break;
		case Types.BINARY:
			cSharpObj = Type.GetType("System.Byte[]","mscorlib");
			break;
		case Types.CHAR:
			cSharpObj = Type.GetType("System.Char", "mscorlib");
			// falls through: CHAR columns end up as String
		case Types.LONGVARCHAR:
		case Types.VARCHAR:
			cSharpObj = Type.GetType("System.String","mscorlib");
			break;
		case Types.DECIMAL:
			cSharpObj = Type.GetType("System.Decimal","mscorlib");
			break;
		case Types.INTEGER:
			cSharpObj = Type.GetType("System.Int32", "mscorlib");
			break;
		case Types.SMALLINT:
			cSharpObj = Type.GetType("System.Int16", "mscorlib");
			break;
		case Types.FLOAT:
			cSharpObj = Type.GetType("System.Single","mscorlib");
			break;
		case Types.REAL:
			cSharpObj = Type.GetType("System.Single", "mscorlib");
			break;
		case Types.DOUBLE:
			cSharpObj = Type.GetType("System.Double", "mscorlib");
			break;
		case Types.DATE:
			cSharpObj = Type.GetType("System.DateTime","mscorlib");
			break;
		case Types.TIME:
			cSharpObj = Type.GetType("System.DateTime","mscorlib");
			break;
		case Types.TIMESTAMP:
			cSharpObj = Type.GetType("System.DateTime","mscorlib");
			break;
			default:
				cSharpObj = Type.GetType("System.Object", "mscorlib");
			break;
	}
	return cSharpObj;
  }

    /**
     * Builds a new schema table from rsSet on every call, so rsSet must be set.
     */
    public DataTable GetSchemaTable() {
        return buildSchemaTable();
    }

	 public DataTable GetSchemaTable_IDataReader() {
            return GetSchemaTable();
     }

	/* Gets the boolean value for the specified column number*/
	public boolean GetBoolean(int columnIndex) {
		boolean value = false;
		try {
			value = this.rsSet.getBoolean(columnIndex + 1);
		} catch (SQLException e) {
			throw new OleDbException(e);
		}
	   return value;
	}

	public boolean GetBoolean_IDataRecord(int columnIndex) {
		return GetBoolean(columnIndex);
	}

	public byte GetByte(int columnIndex) {
		byte value = 0;
		try {
			value = this.rsSet.getByte( columnIndex + 1 );
			system.BYte bt = new system.BYte( value );
			return bt.value;
		} catch (SQLException ex) {
			throw new OleDbException(ex);
		}
	}
    public byte GetByte_IDataRecord(int columnIndex) {
        return GetByte(columnIndex);
    }

	/**
	 * Opens a new binary stream on each call and makes a single read of up to length bytes into
	 * buffer at bufferoffset, starting at the beginning of the stream. A read at the end of the
	 * stream gives 0, and any exception, including a null stream, also gives 0.
	 */
	public long GetBytes_U2(int i, long fieldOffset, byte[] buffer, int bufferoffset, int length) {
		byte [] bt = null;
		int read = 0;
		InputStream inpstr = null;
		try {
			inpstr = this.rsSet.getBinaryStream(i + 1);
			read = inpstr.read(buffer, bufferoffset, length);
			if (read < 0) read = 0;
			inpstr.close();
		} catch (Exception e) {

		}
		return read;

	}
	public long GetBytes_IDataRecord_U2(int i, long fieldOffset, byte[] buffer, int bufferoffset, int length) {
	  return GetBytes_U2(i, fieldOffset,buffer, bufferoffset, length);
	}

	public char GetChar(int i) {
		Reader inpstr = null;
		int charval;
		char charvalue = ' ';

		try {
			inpstr = rsSet.getCharacterStream(i + 1);
			charval = inpstr.read();
			charvalue = (char)charval;
		} catch(Exception e) {

		}
		return charvalue;
	}

	public char GetChar_IDataRecord(int i) {
		return GetChar(i);
	}

	/*	Reads the character stream of a particular column number into the buffer,
		skipping the first dataIndex characters and writing from bufferIndex on.
		It returns the number of characters read.
	*/
	public long GetChars(int ordinal, long dataIndex, char[] buffer, int bufferIndex, int length) {
		Reader inpstr = null;
		try {
			inpstr = this.rsSet.getCharacterStream(ordinal + 1);
			inpstr.skip(dataIndex);

			return inpstr.read(buffer, bufferIndex, length);
		} catch( SQLException sqle) {
			throw new OleDbException( sqle );
		} catch( IOException ex ) {
			throw new iOException( ex.getMessage() );
		}
	}
    public long GetChars_IDataRecord(int ordinal, long dataIndex, char[] buffer, int bufferIndex, int length) {
        return GetChars(ordinal, dataIndex, buffer, bufferIndex, length);
    }

	public IDataReader GetData_IDataRecord(int i) {
	  return null;
	}

	 public OleDbDataReader GetData(int i) {
		return null;
	}

	/**	Gets the name of the database type for a particular column number.*/
	public String GetDataTypeName(int columnIndex) {
		String text = "";
		int jdbcType = 0;
		if (this.rsSet == null) {
			throw ADOException.DataReaderNoData();
		} else {
			try {
				ResultSetMetaData rsmd = this.rsSet.getMetaData();
				jdbcType = rsmd.getColumnType(columnIndex + 1);
				text = getTypeNameFromTypes(jdbcType);
			} catch (SQLException e) {
				throw new OleDbException(e);
			}
		}
		return text;

	}
    public String GetDataTypeName_IDataRecord(int columnIndex) {
        return GetDataTypeName(columnIndex);
    }
	/**
	 * Codes not listed in the switch give an empty string.
	 */
	private String getTypeNameFromTypes(int jdbcType){
		String name="";
		switch(jdbcType) {
		  case Types.BIGINT:
			 name = "DBTYPE_I8";
			 break;
		  case Types.BINARY:
			 name = "DBTYPE_BINARY";
			break;
		  case Types.VARBINARY:
			 name = "DBTYPE_VARBINARY";
			break;
		  case Types.BIT:
		  case Types.BOOLEAN:
			 name = "DBTYPE_BOOL";
			 break;
		  case Types.CHAR:
			 name = "DBTYPE_CHAR";
			 break;
		  case Types.VARCHAR:
			 name = "DBTYPE_WVARCHAR";
			 break;
		  case Types.DATE:
			 name = "Types.DATE";
			 break;
		  case Types.DECIMAL:
		  case Types.NUMERIC:
			 name = "DBTYPE_NUMERIC";
			break;
		  case Types.FLOAT:
			 name = "DBTYPE_R4";
			 break;
		  case Types.DATALINK:
			 name = "Types.DATALINK";
			 break;
		  case Types.DOUBLE:
			 name = "DBTYPE_R8";
			 break;
		  case Types.INTEGER:
			 name = "DBTYPE_I4";
			 break;
		  case Types.LONGVARBINARY:
			 name = "DBTYPE_LONGVARBINARY";
			 break;
		  case Types.LONGVARCHAR:
			 name = "DBTYPE_LONGVARCHAR";
			 break;
		  case Types.NULL:
			 name = "Types.NULL";
			 break;
		  case Types.OTHER:
			 name = "Types.OTHER";
			 break;
		  case Types.DISTINCT:
			 name = "Types.DISTINCT";
			 break;
		  case Types.REF:
			 name = "Types.REF";
			 break;
		  case Types.STRUCT:
			 name = "Types.STRUCT";
			 break;
		  case Types.ARRAY:
			 name = "Types.ARRAY";
			 break;
		  case Types.BLOB:
			 name = "Types.BLOB";
			 break;
		  case Types.CLOB:
			 name = "Types.CLOB";
			 break;
		  case Types.JAVA_OBJECT:
			 name = "Types.JAVA_OBJECT";
			 break;
		  case Types.REAL:
			 name = "DBTYPE_R4";
			 break;
		  case Types.SMALLINT:
			 name = "DBTYPE_I2";
			 break;
		  case Types.TINYINT:
			 name = "DBTYPE_UI1";
			 break;
		  case Types.TIME:
			 name = "Types.TIME";
			 break;
		  case Types.TIMESTAMP:
			 name = "DBTYPE_DBTIMESTAMP";
			 break;
		}
	  return name;
	}

	/*Gets date time value in java.sql.Timestamp format for a particular column number in the Result Set.*/

	public DateTime GetDateTime(int i) {
		DateTime dtime = null;
		Timestamp da = null;

		try {
			da = this.rsSet.getTimestamp(i + 1);
		} catch(SQLException ex) {
			throw new OleDbException(ex);
		}

			int year = da.getYear();
			int month = da.getMonth();
			int day = da.getDate();
			int hour = da.getHours();
			int minute = da.getMinutes();
			int second = da.getSeconds();

			dtime = new DateTime(year + 1900, month + 1, day, hour, minute, second);
			return dtime;
	}

	public DateTime GetDateTime_IDataRecord(int i) {
		return GetDateTime(i);
	}

	/**	 Gets the fixed-position numeric value for a particular column number in the Result Set. */
	public Decimal GetDecimal(int i) {
		Decimal dec = null;
		try {
			dec = new Decimal( this.rsSet.getBigDecimal( i+1 ).doubleValue() );
		} catch (SQLException e) {throw new OleDbException(e);}

		return dec;
	}
    public Decimal GetDecimal_IDataRecord(int i) {
        return GetDecimal(i);
    }

	/* Gets the double-precision floating point number value for a particular column number in the Result Set. */
	public double GetDouble(int columnIndex) {
			  double value = 0;
		try {
					value = this.rsSet.getDouble(columnIndex + 1);
		} catch (SQLException e) {
		}
		return value;
	}
    public double GetDouble_IDataRecord(int columnIndex) {
        return GetDouble(columnIndex);
    }

	/* Gets type information for a particular column number in the Result Set.*/
	public Type GetFieldType(int i) {
		Type tp = null;
		ResultSetMetaData rsmd;
		int jdbcType;
		try {
			rsmd = this.rsSet.getMetaData();
			jdbcType=rsmd.getColumnType(i + 1);
		} catch (SQLException ex) {
			throw new OleDbException(ex);
		}
		switch (jdbcType) {
		  case Types.BIT:
		  case Types.BOOLEAN:
			tp = Type.GetType("System.Boolean","mscorlib");
			break;
		  case Types.TINYINT:
			tp = Type.GetType("System.Byte","mscorlib");
			break;
		  case Types.BIGINT:
			tp = Type.GetType("System.Int64","mscorlib");
			break;
		  case Types.BINARY:
		  case Types.LONGVARBINARY:
		  case Types.VARBINARY:
			tp = Type.GetType("System.Byte[]","mscorlib");
			break;
		  case Types.CHAR:
			tp = Type.GetType("System.String","mscorlib");
			break;
		  case Types.REAL:
			tp = Type.GetType("System.Single","mscorlib");
			break;
		  case Types.TIMESTAMP:
			tp = Type.GetType("System.DateTime","mscorlib");
			break;
		  case Types.DECIMAL:
		  case Types.NUMERIC:
			tp = Type.GetType("System.Decimal","mscorlib");
			break;
		  case Types.FLOAT:
		  case Types.DOUBLE:
			tp = Type.GetType("System.Double","mscorlib");
			break;
		  case Types.INTEGER:
			tp = Type.GetType("System.Int32","mscorlib");
			break;
		  case Types.SMALLINT:
			tp = Type.GetType("System.Int16","mscorlib");
			break;
		  case Types.LONGVARCHAR:
		  case Types.VARCHAR:
			tp = Type.GetType("System.String","mscorlib");
			break;
		  case Types.NULL:
			tp = Type.GetType("System.Empty","mscorlib");
			break;
		}
		return tp;
	}
    public Type GetFieldType_IDataRecord(int i) {
        return GetFieldType(i);
    }

	/* Gets the floating point number value for a particular column number in the Result Set. */
	public float GetFloat(int columnIndex) {
		float value = 0;
		try {
			value = this.rsSet.getFloat(columnIndex + 1);
		} catch (SQLException e) {
			throw new OleDbException(e);
		}
		return value;
	}
	public float GetFloat_IDataRecord(int columnIndex) {
		return GetFloat(columnIndex);
	}

	//This gives the Globally Unique IDentifier as an object reference of system.Guid
	public Guid GetGuid(int i) {
		try {
			return new Guid(this.rsSet.getString(i + 1));
		} catch (NumberFormatException ex) {
			throw new InvalidCastException( "Specified cast is not valid." );
		} catch (SQLException exe) {
			throw new OleDbException(exe);
		}
	}
    public Guid GetGuid_IDataRecord(int i) {
        return GetGuid(i);
    }

	/* Gets the column name for a particular column index. */
	public String GetName(int columnIndex) {
		String columnName = "";
		try {
			ResultSetMetaData rsmd = this.rsSet.getMetaData();
			columnName = rsmd.getColumnName(columnIndex + 1);
		} catch (SQLException e) {
			throw new OleDbException(e);
		}
		return columnName;
	}
    public String GetName_IDataRecord(int columnIndex) {
        return GetName(columnIndex);
    }

	/* Gets the column number for a particular column name. */
	public int GetOrdinal(String columnName) {
		int columnNo = 0;
		try {
			// JDBC columns are 1-based, hence the -1. If findColumn throws, the error is rethrown
			// as an OleDbException.
			columnNo = this.rsSet.findColumn(columnName) - 1;
		} catch (SQLException e) {
			throw new OleDbException(e);
		}
		return columnNo;
	}
    public int GetOrdinal_IDataRecord(String columnName) {
        return GetOrdinal(columnName);
    }

	/* Gets the text body for the specified column number in the result table*/
	public String GetString(int columnIndex) {
		String temp = "";
		DoValueCheck();
		try {
			temp = this.rsSet.getString(columnIndex + 1);
		} catch (SQLException e) {
		}
		return temp;
	}

	public String GetString_IDataRecord(int columnIndex) {
		return GetString(columnIndex);
	}

	private void DoValueCheck() {
		if (this.isAfterLast) {
			throw ADOException.DataReaderNoData();
		}
	}

	/**
	 * The column must come back as java.sql.Time; its millisecond value is passed to TimeSpan. Any
	 * failure, including an SQL NULL, becomes InvalidCastException.
	 */
	public TimeSpan GetTimeSpan(int ordinal) {
		TimeSpan tspan = null;
		try {
			Time time = (java.sql.Time)this.rsSet.getObject(ordinal + 1);
			tspan = new TimeSpan(time.getTime());
					 } catch (Exception e) {
			throw new InvalidCastException( "Specified cast is not valid." );
		}
		return tspan;
	}

	//Get the value of the specified column in its native format given a column ordinal.
	public Object GetValue(int i) {
		Object retValue = null;
		if(m_readValue[i] != null)
			return this.m_readValue[i];
		DoValueCheck();
		try {
			// m_value must be stored before the conversion below, which reads it.
			this.m_value = this.rsSet.getObject(i + 1);
			if (this.rsSet.wasNull()) {
				return DBNull.Value;
			}
			ResultSetMetaData rsmd = rsSet.getMetaData();
			int jdbcType = rsmd.getColumnType(i + 1);
			this.m_readValue[i] = this.getCsharpObjectFromTypes(jdbcType, i);
			retValue = this.m_readValue[i];
		} catch (SQLException ex) {
			throw new OleDbException(ex);
		}
		return retValue;
	}
	public Object GetValue_IDataRecord(int i) {
		  return GetValue(i);
	}

	/**
	 * Converts m_value by its JDBC type code into the framework wrapper types. A driver object of
	 * an unexpected class throws ClassCastException, which GetValue does not catch; TIME gives
	 * null and unlisted codes return the raw object.
	 */
	private Object getCsharpObjectFromTypes(int jdbcTypes,int Ordinal)
    throws SQLException {
		Object cSharpObj = null;
		Method method;
		Method method1;
		Class cls;
		switch(jdbcTypes) {
		 // The value's class is called by reflection: openFile, then length, then getBytes from
		 // position 1 for length bytes. Any failure is printed and null is returned.
		 case -13:
		 	// vendor-specific file-backed type: its bytes are read through reflection
		 	try{
				cls = m_value.getClass();
				Class[] clsArr = new Class[] {long.class,int.class};
				method1 = cls.getMethod("openFile",null);
				method1.invoke(m_value,null);
				method = cls.getMethod("length",null);
				method1 = cls.getMethod("getBytes", clsArr);
				Object obj = method.invoke(m_value, null);
				int length = Integer.parseInt(obj.toString());
				Object[] parArgs = new Object[]{new Long(1),new Integer(length)};
				obj = method1.invoke(m_value, parArgs);
				cSharpObj = obj;
			}catch(Exception exe){
				exe.printStackTrace();
			}
			break;
		  case Types.BIT:
			Boolean b = (Boolean) m_value;
			cSharpObj = new BOolean(b.booleanValue());
			break;
		  case Types.TINYINT:
			if(m_value instanceof Byte) {
				Byte jb = (Byte) m_value;
				cSharpObj = new system.BYte(jb.byteValue());
				break;
			}
			if(m_value instanceof Short) {
				Short st = (Short) m_value;
				cSharpObj = new system.Int16(st.shortValue());
				break;
			}
			cSharpObj = m_value;
			break;
		  case Types.BIGINT:
			Long l = (Long) m_value;
			cSharpObj = new Int64(l.longValue());
			break;
		  case Types.BINARY:
			cSharpObj = m_value;
			break;
		  case Types.LONGVARCHAR:
		  case Types.CHAR:
		  case Types.VARCHAR:
			cSharpObj = m_value;
			break;
		  case Types.DECIMAL:
		  case Types.NUMERIC:
			BigDecimal bigDecimal = (BigDecimal)m_value;
			cSharpObj = new Decimal(bigDecimal.doubleValue());
			break;
		  case Types.INTEGER:
			Integer i = (Integer) m_value;
			cSharpObj = new Int32(i.intValue());
			break;
		  case Types.SMALLINT:
			if(m_value instanceof Integer) {
				 cSharpObj = new Int32(((Integer)m_value).intValue());
				 break;
			}
			cSharpObj = new Int16( ((Short)m_value).shortValue() );
			break;
		  case Types.FLOAT:
		  case Types.DOUBLE:
			cSharpObj = new system.DOuble(((Double)m_value).doubleValue());
			break;
		  case Types.REAL:
			Float f = (Float) m_value;
			cSharpObj = new Single(f.floatValue());
			break;
		  case Types.DATE:
		  case Types.TIMESTAMP:
			// A java.sql.Date is turned into a Timestamp so both types share the field extraction
			// below.
			Timestamp da = (m_value instanceof Date) ? new Timestamp(((Date) m_value).getTime()) : (Timestamp) m_value;
			int year = da.getYear();
			int month = da.getMonth();
			int day = da.getDate();
			int hour = da.getHours();
			int minute = da.getMinutes();
			int second = da.getSeconds();
			cSharpObj = new DateTime(year + 1900, month + 1, day, hour, minute, second);
			break;
		  case Types.TIME:
			break;
		  default:
			return this.m_value;
		}
		return cSharpObj;
	}

 // Gets all attribute columns in the collection for the current row.
    public int GetValues(Object[] values)
    {
      int image = get_FieldCount();
      int start = (values.length <= image) ? values.length : image;
      for (int i=0; i < start; ++i)
      {
        values[i] = GetValue(i);
      }
      return start;
    }
    public int GetValues_IDataRecord(Object[] values)
    {
      return GetValues(values);
    }

	/* Return whether the specified field is set to null. */

	public boolean IsDBNull(int columnIndex) {
		boolean isNull = false;
		try {
			this.rsSet.getObject(columnIndex + 1);
			isNull = this.rsSet.wasNull();

		} catch (SQLException e) {
		}
		return isNull;
	}

	public boolean IsDBNull_IDataRecord(int columnIndex) {
		return IsDBNull(columnIndex);
	}

	public String toString() {
		return "system.Data.OleDb.OleDbDataReader";
	}

	// marks the column as raw stream data when the bytes contain a zero byte
	private boolean  CheckBinaryStreamType(byte[] bite, int i) {
		for(int j = 0; j < bite.length; j++) {
			if(bite[j] == 0) {
				dbSchemaTable.get_Columns().get_Item(i).set_DataType( system.Type.GetType("System.Object","mscorlib") );
				dbSchemaTable.get_Columns().get_Item(i).set_ColumnTypeName("streamData");
				return true;
			}
		}
		return false;
  }

	/**
	 * Tells whether the driver answers getColumnTypeName for the 1-based index without an
	 * SQLException.
	 */
	private boolean get_columnTypeNameFlag(ResultSetMetaData rmd,int index){
		try{
			rmd.getColumnTypeName(index);
			return true;
		}catch(SQLException sqle){
			return false;
		}
	}

	/**
	 * Tells whether the driver answers getColumnClassName for the 1-based index without an
	 * SQLException.
	 */
	private boolean get_columnClassNameFlag(ResultSetMetaData rmd,int index){
		try{
			rmd.getColumnClassName(index);
			return true;
		}catch(SQLException sqle){
			return false;
		}
 }

	/**
	 * Returns the schema column for a position from 0 to 17; any other index returns dCol as
	 * passed in. Its types differ from buildSchemaTable, with Int32 precision and scale and a
	 * String DataType.
	 */
	private DataColumn setSchemaTable(int index, DataColumn dCol){

		switch(index){
		  case 0://name
			dCol = new DataColumn("ColumnName");
			break;
		  case 1://int
			dCol = new DataColumn("ColumnOrdinal", system.Type.GetType("System.Int32","mscorlib"));
			break;
		  case 2://int
			dCol = new DataColumn("ColumnSize", system.Type.GetType("System.Int32","mscorlib"));
			break;
		  case 3://int
			dCol = new DataColumn("NumericPrecision",system.Type.GetType("System.Int32","mscorlib"));
			break;
		  case 4://int
			dCol = new DataColumn("NumericScale",system.Type.GetType("System.Int32","mscorlib"));
			break;
		  case 5://string
			dCol = new DataColumn("DataType",system.Type.GetType("System.String","mscorlib"));
			break;
		  case 6://int
			dCol = new DataColumn("ProviderType",system.Type.GetType("System.Int32","mscorlib"));
			break;
		  case 7://boolean
			dCol = new DataColumn("IsLong",system.Type.GetType("System.Boolean","mscorlib"));
		 	break;
		  case 8://boolean
			dCol = new DataColumn("AllowDBNull",system.Type.GetType("System.Boolean","mscorlib"));
			break;
		  case 9://boolean
			dCol = new DataColumn("IsReadOnly",system.Type.GetType("System.Boolean","mscorlib"));
			break;
		  case 10://boolean
			dCol = new DataColumn("IsRowVersion",system.Type.GetType("System.Boolean","mscorlib"));
			break;
		  case 11://boolean
			dCol = new DataColumn("IsUnique",system.Type.GetType("System.Boolean","mscorlib"));
			break;
		  case 12://boolean
			dCol = new DataColumn("IsKey",system.Type.GetType("System.Boolean","mscorlib"));
			break;
		  case 13://boolean
			dCol = new DataColumn("IsAutoIncrement",system.Type.GetType("System.Boolean","mscorlib"));
			break;
		  case 14://string
			dCol = new DataColumn("BaseSchemaName");
			break;
		  case 15://string
			dCol = new DataColumn("BaseCatalogName");
			break;
		  case 16://string
			dCol = new DataColumn("BaseTableName");
			break;
		  case 17://string
			dCol = new DataColumn("BaseColumnName");
			break;
		}

   return dCol;
 }


	  /**
	   * Fills each cell of dRow by its column position from resultMetaData, which must be assigned
	   * first. An SQLException on one cell leaves that cell unset and moves on to the next.
	   */
	  private DataRow setRowValues(int dbColIndex, DataRow dRow){
		for(int j=0;j < dRow.get_Table().get_Columns().get_Count();j++){
			try{
				switch(j){
				  case 0://name
					dRow.set_Item(j,this.resultMetaData.getColumnName(dbColIndex + 1));//1-based
					break;
				  case 1://int
					dRow.set_Item(j,new Int32(j));
					break;
				  case 2://int
					dRow.set_Item(j,new Int32(this.resultMetaData.getColumnDisplaySize(dbColIndex + 1)));
					break;
				  case 3://int
					dRow.set_Item(j,new Int32(this.resultMetaData.getPrecision(dbColIndex + 1)));
					break;
				  case 4://int
					dRow.set_Item(j,new Int32(this.resultMetaData.getScale(dbColIndex + 1)));
					break;
				  case 5://string
					dRow.set_Item(j,TypeConversion.TypeConvertByClassName("",this.resultMetaData.getColumnTypeName(dbColIndex + 1)));
					break;
				  case 6://int
					dRow.set_Item(j,new Int32(0));
					break;
				  case 7://boolean
					dRow.set_Item(j,new BOolean(false));
					break;
				  case 8://boolean
					boolean isNullable = false;
					// Only ResultSetMetaData.columnNullable, which is 1, counts as nullable.
					isNullable = (this.resultMetaData.isNullable(dbColIndex + 1)==1?true:false);
					dRow.set_Item(j,new BOolean(isNullable));
					break;
				  case 9://boolean
					dRow.set_Item(j,new BOolean(this.resultMetaData.isReadOnly(dbColIndex + 1)));
					break;
				  case 10://boolean
					dRow.set_Item(j,new BOolean(false));
					break;
				  case 11://boolean
					dRow.set_Item(j,new BOolean(false));
					break;
				  case 12://boolean
					dRow.set_Item(j,new BOolean(false));
					break;
				  case 13://boolean
					dRow.set_Item(j,new BOolean(this.resultMetaData.isAutoIncrement(dbColIndex + 1)));
					break;
				  case 14://string
					dRow.set_Item(j,this.resultMetaData.getSchemaName(dbColIndex + 1));
					break;
				  case 15://string
					dRow.set_Item(j,this.resultMetaData.getCatalogName(dbColIndex + 1));
					break;
				  case 16://string
					dRow.set_Item(j,this.resultMetaData.getTableName(dbColIndex + 1));
					break;
				  case 17://string
					dRow.set_Item(j,this.resultMetaData.getColumnLabel(dbColIndex + 1));
					break;
				}
			}
			catch(SQLException sqle){}
		}
		return dRow;
	  }


	  /**
	   * Converts the current row into a list ordered like the fill table's columns, reading
	   * result-set column i + 1 for table column i, so both must line up. Any failure becomes
	   * InvalidOperationException.
	   */
	  private ArrayList valueSet(ResultSet rset, ArrayList alist){
		int count = 1;
		byte[] bite = null;
		InputStream input = null;
		int length = 0;
		DateTime dt = null;
		DataColumnCollection dcoll = this.dbSchemaTable.get_Columns();
		try {
			int Colcount = dcoll.get_Count();
			for (int i = 0; i < Colcount; i++) {
			// Columns whose class or type name is blob go through the binary-stream branch below;
			// all others are read with getObject.
			if(!dcoll.get_Item(i).get_ColumnClassName().equalsIgnoreCase("blob") && !dcoll.get_Item(i).get_ColumnTypeName().equalsIgnoreCase(
			"blob")){
				Object resultObj = rset.getObject(i + 1);
				// SQL NULL becomes DBNull.Value, so every row's list has one entry per column.
				if(resultObj == null) {
					alist.add(DBNull.Value);
				} else {
					// The column's dbType code, labeled at each case, selects the conversion;
					// codes without a case add the raw object read again.
					switch((int) dcoll.get_Item(i).get_dbType().value__) {
						case 3://Boolean
							boolean boolVal = system.Convert.ToBoolean(resultObj);
							alist.add(new BOolean(boolVal));
							break;

						case 2://Byte
							byte byteVal = system.Convert.ToByte(resultObj);
							alist.add(new system.BYte(byteVal));
							break;

						case 6://DateTime
							String columnTypeName = dcoll.get_Item(i).get_ColumnTypeName();
							// These column types are rendered with Date.toLocaleString and parsed
							// back, so the parse depends on the JVM's default locale format.
							if(columnTypeName.equalsIgnoreCase("DateTime") || columnTypeName.equalsIgnoreCase("smalldatetime")||columnTypeName.equalsIgnoreCase("timestamp")){
								Timestamp da = (Timestamp) resultObj;
								java.util.Date d = new java.util.Date(da.getTime());
								alist.add(DateTime.Parse(d.toLocaleString()));
							}else if(columnTypeName.equalsIgnoreCase("Date")){
								Timestamp da = null;
								// A java.sql.Date value is read again as a timestamp so both forms
								// parse from Timestamp.toString.
								if(resultObj instanceof Date )
									da = rset.getTimestamp(i+1);
								else
									da = (Timestamp) resultObj;
								DateTime dateTime = DateTime.Parse(da.toString());
								alist.add(dateTime);
							}else{
								alist.add(Convert.ToDateTime(resultObj));
							}
							break;

						case 7://Decimal
							if (resultObj instanceof BigDecimal) {
								BigDecimal bigDecimal = (BigDecimal)resultObj;
								// BigDecimal values pass through a double, as in GetDecimal.
								alist.add(new Decimal(bigDecimal.doubleValue()));
								break;
							}
							alist.add(Convert.ToDecimal(resultObj));
							break;

						case 8://Double
							double douVal = system.Convert.ToDouble(resultObj);
							alist.add(new system.DOuble(douVal));
							break;

						case 9://Guid
							// The driver must return the GUID as a String; any other class raises
							// the cast error handled below.
							alist.add(new Guid((String)resultObj));
							break;

						case 10://Int16
							short shortVal = system.Convert.ToInt16(resultObj);
							alist.add(new Int16(shortVal));
							break;

						case 11://Int32
							int intValue = system.Convert.ToInt32(resultObj);
							alist.add(new Int32(intValue));
							break;

						case 12://Int64
							long longVal = system.Convert.ToInt64(resultObj);
							alist.add(new Int64(longVal));
							break;

						case 13://Object
							alist.add( resultObj);
							break;

						case 15://Single
							float floatVal = system.Convert.ToSingle(resultObj);
							alist.add(new system.Single(floatVal));
							break;

						case 16://String
							alist.add(Convert.ToString(resultObj));
							break;

						case 23://Char
							char charVal = system.Convert.ToChar(resultObj);
							if(charVal != -1)
								alist.add(new system.Char(charVal));
							else
								alist.add(new system.Char(system.Char.MinValue));
							break;

						default:alist.add(rset.getObject(i + 1));break;

					}

				}
			} else {
				// A null stream, which is how an SQL NULL arrives, falls back to getString.
				input = rset.getBinaryStream(i + 1);
				if(input != null) {
					bite = input.readAllBytes();
					// Only the first converted row decides whether the column holds raw bytes;
					// later rows follow that decision.
					if(rowCountForBinaryStream<1) {
						CheckBinaryStreamType(bite, i);
					}
					if(dcoll.get_Item(i).get_ColumnTypeName().equalsIgnoreCase("streamData")) {//is Bytes
						alist.add(bite);
					} else {
						alist.add(rset.getString(i + 1));
					}
					input.close();
				} else {
					alist.add(rset.getString(i + 1));
				}
			}
			}
			// Counted once per converted row, not per column.
			rowCountForBinaryStream++;
		} catch(ClassCastException caseexe) {
			caseexe.printStackTrace();
		  System.out.println( "The datatype cast Exception !"+caseexe.getMessage());
		  throw new InvalidOperationException(caseexe.getMessage());
		} catch(Throwable th) {
			th.printStackTrace();
			throw new InvalidOperationException(th.getMessage());
		}

		return alist;
  }

	// takes the table name between "from" and "where" (or the end) of the command text
	private String  get_Tablename(){
		String tablename = "", text_temp = "";
		text_temp = this.command.get_CommandText().toLowerCase().trim();
		if(text_temp.indexOf("where")!=-1){
			tablename += text_temp.substring(text_temp.indexOf("from")+5, text_temp.indexOf("where")-1);
			tablename = tablename.trim();
		}else{
			tablename += text_temp.substring(text_temp.indexOf("from")+5, text_temp.length());
			tablename = tablename.trim();
		}
		return tablename;
	}

  /**
   * Runs the schema pass into a new DataSet, which adds columns but reads no rows, and then
   * enumerates the default view of the fill table.
   */
  public IEnumerator GetEnumerator_IEnumerable() {
      DataSet dSet = new DataSet();
	  this.get_SchemaTable( get_Tablename(),dSet );
      return this.dbSchemaTable.get_DefaultView().GetEnumerator();
  }
  public final void Dispose_IDisposable() {
	  Dispose(true);
    }

		/**
		 * Closing is the only cleanup done, and only when disposing is true.
		 */
		private void Dispose(boolean disposing)
		{
			if (disposing)
			{
				// Free managed resources.
				this.Close();
			}
		}

  /**
   * Has an empty body, so the trace calls in moveToFirstResultSet have no effect.
   */
  private static void StoneTrace(String msg){
  }

}
