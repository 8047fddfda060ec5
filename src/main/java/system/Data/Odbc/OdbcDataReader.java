/*
 * Reads the results of an OdbcCommand through a JDBC ResultSet and serves them through IDataReader
 * and IDataRecord style accessors that take zero-based ordinals, each turned into JDBC's one-based
 * index by adding 1. The current result set lives in rsSet. Read moves its cursor, while
 * moveToFirstResultSet and NextResult walk the Statement's further results and record update
 * counts in recordsAffected. A second path copies rows into a DataTable of a DataSet: get_Tables
 * or get_Tables_PK find or register dbSchemaTable, get_Columns or get_Columns_PK pick the result
 * set, and processResultSet builds the columns once and converts each row through valueSet. Many
 * accessors catch SQLException and return a default value instead of throwing.
 */
package system.Data.Odbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;

import system.ArgumentOutOfRangeException;
import system.BOolean;
import system.BYte;
import system.Char;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Console;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.Data.CommandBehavior;
import system.Data.CommandType;
import system.Data.Common.ADP;
import system.Data.Common.FieldNameLookup;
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
import system.DateTime;
import system.Decimal;
import system.Guid;
import system.IDisposable;
import system.IO.iOException;
import system.IndexOutOfRangeException;
import system.Int16;
import system.Int32;
import system.Int64;
import system.InvalidCastException;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Single;
import system.TimeSpan;
import system.Type;
import system.string;

public class OdbcDataReader extends MarshalByRefObject implements IDataReader, IDataRecord, IDisposable, IEnumerable {
public static final String AN_iNET = "system.data";
	/**
	 * The current result set that every accessor reads. While it is null, Read and get_HasRows
	 * return false and get_FieldCount returns 0.
	 */
	protected ResultSet rsSet = null;
	protected boolean flag4Execute = false;
	protected boolean flag4Count = false;
	protected boolean flag4Cancel = false;
	 
	public CommandBehavior commandBehavior = new CommandBehavior();
	public FieldNameLookup _fieldNameLookup;
	public HasRowsStatus _hasRows = new HasRowsStatus();

	public boolean _isRead;
	public boolean _isRowReturningResult;
	public boolean _noMoreResults;
	public boolean _isDisposing;
	protected boolean isClosed;

	public boolean _skipReadOnce;
	public long sequentialBytesRead;
	public int sequentialOrdinal;
	public int _hiddenColumns;
	protected boolean hasRows=false;

	public MetaData [] metadata;
	public DataTable schemaTable;

	public boolean _validResult;
	public int currentRow;
	/**
	 * Starts at 0. The two-argument constructor sets it to -1, moveToFirstResultSet adds update
	 * counts into it, and NextResult overwrites it with each update count it meets.
	 */
	public int recordsAffected=0;

	   private OdbcConnection connection;
	   private OdbcCommand command;
	   private boolean deleteFlag = false;

	/**
	 * Counts the rows valueSet has finished converting. Only while it is below 1 are blob bytes
	 * passed to CheckBinaryStreamType, so the first row alone decides whether a blob column is
	 * kept as raw bytes.
	 */
	private int rowCountForBinaryStream = 0;
	/**
	 * Holds -1 until buildSchemaTable stores the column count here. If reading the metadata fails
	 * later, buildSchemaTable reuses whatever value was stored before.
	 */
	private int fieldCount = -1;
	
	

	public OdbcCommand get_Command() {
		return command;
	}

	public void set_Command(OdbcCommand value) {
		this.command = value;
	}

	/**
	 * An open reader always reports depth 0. Once isClosed is set, the call throws instead.
	 */
	public int get_Depth() {
		if (isClosed)
			throw new InvalidOperationException("Invalid attempt to Depth when reader is closed.");
		return 0;
	}
	
	public int get_Depth_IDataReader() {
		return get_Depth();
	}

	/**
	 * Does nothing when the command says its first result is already a result set. Otherwise it
	 * seeds recordsAffected with the first update count, then calls getMoreResults until a
	 * ResultSet turns up (stored in rsSet) or no results remain. For example, two updates of 3 and
	 * 2 rows followed by a SELECT leave recordsAffected at 5 and rsSet on the SELECT. Any
	 * exception is swallowed, which leaves both fields as far as the loop got.
	 */
	void moveToFirstResultSet() {
		 
		 try {
			 boolean haveResultSet = command.firstIsResultSet;
			 if (haveResultSet)     
				 return;
			 Statement st = command.get_Statement(); 
			 recordsAffected = st.getUpdateCount();  
			 int tmpUpdateCount = 0;
			 while (!haveResultSet) {
				 haveResultSet = st.getMoreResults();
				 if (haveResultSet) {
					 rsSet = st.getResultSet();
				 } else {
					 tmpUpdateCount = st.getUpdateCount();
					 // In JDBC, a false getMoreResults together with an update count of -1 means
					 // the statement has no more results.
					 if (tmpUpdateCount == -1) { 
						 return;
					 }   
					 recordsAffected += tmpUpdateCount;  
				 }   
			 }
		 } catch (SQLException sqle) { 
		 } catch (Exception e) { 
		 } 
	 }

	/**
	 * Reads the count from live metadata on each call rather than from the fieldCount field. It
	 * returns 0 when there is no result set or the metadata call throws.
	 */
	public int get_FieldCount() {
		int colcount = 0;
		 try {
			 if (rsSet != null) {
				 colcount = rsSet.getMetaData().getColumnCount();
			 }
		 } catch (java.sql.SQLException sqle) {

		 }
		 return colcount;
	 }

	public int get_FieldCount_IDataRecord() {
		return get_FieldCount();
	}

	public OdbcDataReader(){}
	public OdbcDataReader(TransparentProxy rp)
	{
		super(rp);
	}
	/**
	 * The -1 lets a reader that never takes an update count report -1 rows affected. The command
	 * must be non-null, because its connection is read right away.
	 */
	public OdbcDataReader(OdbcCommand cmd, Object commandText) {
		recordsAffected = -1;
		currentRow = 0; 
		 this.command = cmd;
		 this.connection = command.get_Connection(); 
	 }

	/**
	 * Takes a table that the fill and enumeration paths will use as dbSchemaTable. Here
	 * recordsAffected keeps its initial 0.
	 */
	public OdbcDataReader(OdbcCommand command, Object commandText, DataTable table) {
		this.command = command;
		dbSchemaTable = table;
		this.connection = this.command.get_Connection();
	}

	public boolean get_HasRows() {
		if (isClosed) {
			throw new InvalidOperationException("Invalid attempt to Depth when reader is closed.");

		}
		// This test comes after the closed check, so a closed reader throws instead of answering
		// false.
		if (rsSet == null)
		return false;
		// The result set has rows while the cursor stands before, on or after one of them; a
		// driver error keeps the last answer.
		try {
			hasRows = rsSet.isBeforeFirst() || rsSet.getRow() > 0 || rsSet.isAfterLast();
		} catch (java.sql.SQLException sqle) {
		}
		return hasRows;

	}

	/**
	 * While the reader is not marked closed, this asks the underlying JDBC connection. A reader
	 * whose connection was closed elsewhere therefore reports closed, and once isClosed is true
	 * the check is skipped.
	 */
	public boolean get_IsClosed() {
		if (!isClosed) {
			CheckConnection();
		}
		return isClosed;
	}

	public boolean get_IsClosed_IDataReader() {
		return get_IsClosed();
	}

	/**
	 * Any exception here, including a missing connection, leaves isClosed as it was.
	 */
	private void CheckConnection() {
		try {
			isClosed = command.get_Connection().dbcon.isClosed();
		} catch (Exception exe) {
		}
	}

	/**
	 * Returns false when there is no result set, when the cursor passes the last row, or when the
	 * driver throws. A caller cannot tell a driver error from the end of the rows.
	 */
	public boolean Read() {
		boolean canRead = false;
		if(rsSet == null)
		{
			return canRead;
		}
		try {
			canRead = rsSet.next();			
			} catch (java.sql.SQLException sqe) {
				}
		return canRead;
		}

	public boolean Read_IDataReader() { 
		return Read(); 
	}

	/**
	 * The base finalizer runs in a finally block, so it still runs if Close throws.
	 */
	public void Finalize() {
		try {
			Dispose_IDisposable();
		} finally {
			super.Finalize();
		}
	}

	/**
	 * Each pass stores getResultSet into rsSet, so rsSet becomes null on a pass that meets an
	 * update count. Update counts overwrite recordsAffected instead of adding to it. Traced: if
	 * only one update of 4 rows remains, the first pass sets recordsAffected to 4 and loops. The
	 * second pass finds the count -1, sets recordsAffected to -1 and returns false. A SQLException
	 * also returns false.
	 */
	public boolean NextResult(){
	  Statement st = command.get_Statement();
	  boolean haveResultSet = false;
	  try{
		  int tmpUpdateCount;
		do { 
			haveResultSet = st.getMoreResults();
		  rsSet = st.getResultSet();
		  
		  tmpUpdateCount = st.getUpdateCount();
		  
		  if (!haveResultSet) {
			  recordsAffected = tmpUpdateCount;
		  }
	  } while (tmpUpdateCount >= 0 && !haveResultSet);
	  } catch (java.sql.SQLException sqle) {
		  haveResultSet = false;
	  }
	 return haveResultSet;
  }
	public boolean NextResult_IDataReader(){
		return NextResult();
	}

	public int get_RecordsAffected() {
		    return recordsAffected;
	}

	public int get_RecordsAffected_IDataReader(){
		return get_RecordsAffected();
	}

	/**
	 * The isClosed flag makes repeated calls harmless. The connection is closed only when
	 * setCommandBehavior stored the CloseConnection instance, which is compared by reference. If
	 * closing the result set throws, isClosed stays false and a later call tries again.
	 */
	public void Close() {
		if (!isClosed) {
			try {
				if (rsSet != null) {
					rsSet.close();
				}
				if (behavior!=null && behavior == CommandBehavior.CloseConnection) {
					if ((connection!= null)) {
						connection.Close();
					}
				}
				isClosed = true;
			} catch (java.sql.SQLException sqle) {

			}
		}
	}

	public void Close_IDataReader() { 
		 Close(); 
	 }

	 public void Dispose_IDisposable() { 
		 Close(); 
	 }

	public IDataReader GetData(int i) { 
		return null; 
	}

	public IDataReader GetData_IDataRecord(int i) { 
		return GetData(i); 
	}

	/**
	 * Returns the driver's type name for the zero-based column i, or an empty string when the
	 * metadata call throws.
	 */
	public String GetDataTypeName(int i) {
		String name = ""; 
		try {
		  name = rsSet.getMetaData().getColumnTypeName(i+1);   	  
		} catch (java.sql.SQLException sqle) {
		  
		}		
		return name;
	}

	public String GetDataTypeName_IDataRecord(int i) { 
		return GetDataTypeName(i); 
	}

	/**
	 * Fills a new DataSet through get_SchemaTable, using the table name parsed from the command
	 * text, and then enumerates the default view of dbSchemaTable. Filling consumes the current
	 * result set and closes it, so rows read this way are gone from Read.
	 */
	public IEnumerator GetEnumerator_IEnumerable() {
		
		DataSet dSet = new DataSet() ;		
		get_SchemaTable(get_Tablename(), dSet);
		return dbSchemaTable.get_DefaultView().GetEnumerator();
	}
 
	/**
	 * This is the paging fill: it skips startRecord rows, stops after maxRecords rows, and uses
	 * fillFlag 0, so column length, nullability and read-only facets are not set. Errors are
	 * printed, and whatever dbSchemaTable holds is returned.
	 */
	public DataTable get_SchemaTableFill(String tablename, DataSet dset,int startRecord,int maxRecords) {
		
		try {
			get_Tables_PK(dset, tablename);
			get_Columns_PK(tablename, dset,startRecord,maxRecords,0);
		}
		catch (Exception e) {
			System.out.println("OdbcDataReader get_SchemaTable have Exception!");
			e.printStackTrace();
		}
		return dbSchemaTable;

	}
	
  /**
   * Returns the cached table when there is one. Otherwise it returns a new empty table each call
   * without keeping it.
   */
  public final DataTable get_SchemaTable() {
	
	  if(dbSchemaTable != null)
	  {
		  return dbSchemaTable;
	  }
	  else
	  {
		return new DataTable();
	  }  
	}
  
  /**
   * Passing maxRecords 0 reads every row, because processResultSet only stops when its count,
   * already incremented to at least 1, equals maxRecords. fillFlag 1 makes set_TableColumns copy
   * length, nullability, auto-increment and read-only facets.
   */
  public final DataTable get_SchemaTable(String tablename, DataSet dset) {
	
		try {
			get_Tables(dset, tablename);
			get_Columns(tablename, dset,0,0,1);
		}
		catch (Exception e) {
			System.out.println("in check schme excep " + e.toString());
		}
		return dbSchemaTable;


	}

  // Takes the table name from the text between "from" and "where" of the command text.
  private String get_Tablename() {
	  String text_temp = "";
	  String tableName = "";
	  text_temp = command.get_CommandText().toLowerCase().trim();
	  if (text_temp.indexOf("where") != -1) {
		  // The text is lowercased before parsing, so the name comes back in lower case. For
		  // "select * from orders where id = 1", the start is the "from" index plus 5 (past "from
		  // "), the end is one before "where", and trimming gives "orders". Without "where",
		  // everything after "from " is taken.
		  tableName = tableName + text_temp.substring(text_temp.indexOf("from") + 5, text_temp.indexOf("where") - 1);
		  tableName = tableName.trim();
	  } else {
		  tableName = tableName + text_temp.substring(text_temp.indexOf("from") + 5, text_temp.length());
		  tableName = tableName.trim();
	  }
	  return tableName;
  }

 
  /**
   * The table that the fill, schema and enumeration paths share. get_Columns and get_Columns_PK
   * rebind it to the DataSet's own table of the requested name before rows are added.
   */
  public DataTable dbSchemaTable;
  /**
   * Opens the connection when its state is not Open. A table is prepared when the DataSet has no
   * table of this name, or has one tagged with a different database name. In that case
   * dbSchemaTable is created if absent and tagged with the connection's database, but it is added
   * only when the name is missing. Errors are printed, not thrown.
   */
  private void get_Tables_PK (DataSet dset, String tablename) {
		try {
			connection = (OdbcConnection)command.get_Connection_IDbCommand();
			if(connection.get_State().value__ != ConnectionState.Open.value__)
				connection.Open();
			if (dset.get_Tables().Contains(tablename) == false ||          
					(dset.get_Tables().IndexOf(tablename) >= 0 && 
							dset.get_Tables().get_Item(tablename).get_DataBaseName().equalsIgnoreCase(((OdbcConnection)command.get_Connection_IDbCommand()).get_Database()) == false)) {

				if (dbSchemaTable == null){
					dbSchemaTable = new DataTable(tablename);
				}
				dbSchemaTable.set_DataBaseName(connection.get_Database());   
				if (dset.get_Tables().Contains(tablename) == false)
					dset.get_Tables().Add(dbSchemaTable);	
	        }
		} catch (Exception e) {
			System.out.println("the OleDbdataReader get_Tables_PK have error!");
			e.printStackTrace();		
		}    	
	}
  
  /**
   * With an empty tablename, the lookup uses the current dbSchemaTable's own name, so
   * dbSchemaTable must already exist. Without a current result set, the command text runs on a new
   * Statement, which the finally block closes on both success and failure.
   */
  private void get_Columns_PK(String tablename, DataSet dset,int startRecord,int maxRecords,int fillFlag) {

		DataRowBuilder dr = null;
		DataRow drow = null;
		Statement statement = null;
		ResultSet rset = null;
		try {

			if (tablename.length() > 0) { 
				dbSchemaTable = dset.get_Tables().get_Item(tablename);
				}
			else {   
				dbSchemaTable = dset.get_Tables().get_Item(dbSchemaTable.get_TableName());
			}

			if (rsSet == null) {		
				  statement = connection.dbcon.createStatement();
				  rset = statement.executeQuery(command.get_CommandText());
			} else { 
				rset = rsSet;
			}
			
			processResultSet(rset,startRecord,maxRecords,fillFlag);

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if (statement != null)
					statement.close();							
			} catch (java.sql.SQLException exe) {
				System.out.println("get_Columns_PK in OdbcDataReader have error: " + exe.getMessage());
			}
		}	
	}

  /**
   * Same registration rule as get_Tables_PK, except that this version does not open the connection
   * first.
   */
  private void get_Tables(DataSet dset, String tablename){
  	
	  try	  {
		  connection = (OdbcConnection)command.get_Connection_IDbCommand();  
		  if(dset.get_Tables().IndexOf(tablename) == -1 ||(  dset.get_Tables().IndexOf(tablename) >= 0  && dset.get_Tables().get_Item(tablename).get_DataBaseName().equalsIgnoreCase(((OdbcConnection)command.get_Connection_IDbCommand()).get_Database()) == false)) {
		  
		  		if(dbSchemaTable == null)
				   dbSchemaTable = new DataTable(tablename);
		  
			     dbSchemaTable.set_DataBaseName(connection.get_Database());
				if(dset.get_Tables().Contains(tablename) == false)
				    dset.get_Tables().Add(dbSchemaTable);	 
		  }   	  	    	  	  
		} catch (Exception e) {    		
			System.out.println("Exception is :::" + e.toString());    		
	  }    	
	}

  private void get_Columns(String tablename, DataSet dset,int startRecord,int maxRecords,int fillFlag) {

    	DataRowBuilder dr = null;
		DataRow drow = null;
		Statement statement = null;
		ResultSet rset = null;
		try {

			if (tablename.length() > 0) { 
				dbSchemaTable = dset.get_Tables().get_Item(tablename);
				}
			else {   
				dbSchemaTable = dset.get_Tables().get_Item(dbSchemaTable.get_TableName());
			}

			if (rsSet == null) {
				// For a stored procedure with no current result set, the whole DataSet is cleared
				// and no rows are filled.
				if(command.get_CommandType().value__ == CommandType.StoredProcedure.value__){ // stored procedure
					dset.Clear();
			    	return; 
				}
				statement = connection.dbcon.createStatement();
				rset = statement.executeQuery(command.get_CommandText());
			} else { 
				rset = rsSet;
			}
			
			processResultSet(rset,startRecord,maxRecords,fillFlag);

		} catch (Exception e) {
			System.out.println("Exception of get_Columns() is  " + e.toString());
			e.printStackTrace();
		} finally {
			try {
				if (statement != null) statement.close();
			} catch (java.sql.SQLException exe) {
				System.out.println("get_Columns() has error: " + exe.getMessage());
			}
		}	
	}
  
  /**
   * Written by GetValues. set_TableColumns takes a parameter of the same name, so inside that
   * method the parameter hides this field.
   */
  private ResultSetMetaData rmdata = null;
  
  /**
   * Returns at once while deleteFlag is set. Columns are built only when the table's Columnflag is
   * still false. Traced with startRecord 2 and maxRecords 3 over 10 rows: rows 1 and 2 are
   * skipped, rows 3 to 5 are added, len reaches 3 and the loop breaks, so receiveCount becomes 3.
   * Each row goes into both Rows and _rowCache. AcceptChanges then marks the rows unchanged, and
   * rset is closed, which closes rsSet when that was the source.
   */
  private void processResultSet(ResultSet rset,int startRecord,int maxRecords,int fillFlag){
  	
	  DataRowBuilder dr = null;
	  DataRow drow = null;
	  ResultSetMetaData rmd = null;
	  if(deleteFlag) return; 
		try {
				if (dbSchemaTable.get_Columnflag() == false){  
					rmd = rset.getMetaData();
					set_TableColumns(rmd,fillFlag);
				}
	       int index = 0;
	       int len = 0;		
		  while(rset.next()) {  
	    	if(index < startRecord) {
	    		index++;
	    		continue;
	    	}
			ArrayList alistval = new ArrayList();					
			drow = dbSchemaTable.NewRow();
			alistval =  valueSet(rset, alistval);
			drow.set_List(alistval);  
			dbSchemaTable.get_Rows().Add(drow);
			dbSchemaTable._rowCache.Add(drow);
			
			
			len++;
			index++;
			if(len == maxRecords)
				break;
	    			}
		setReceiveCount(len);
		rset.close();
		dbSchemaTable.AcceptChanges();
		} catch (java.sql.SQLException sqle) {}
  }
  
  /**
   * The number of rows the latest processResultSet added, not counting rows skipped by
   * startRecord.
   */
  private int receiveCount = 0;
  
  private void setReceiveCount(int count){
	  receiveCount = count;
  }
  public int getReceiveCount(){
	  return receiveCount;
  }
	   
   /**
    * One of two converter set-ups is chosen by the driver's product name, and column types, type
    * names and class names then come from the converter by zero-based index. Repeated names get a
    * counter suffix: the columns id, name, id, id become id, name, id1 and id2. A failure is
    * printed and leaves the columns added up to that point.
    */
   private void set_TableColumns(ResultSetMetaData rmdata,int fillFlag) {
		try {
		int colcount = rmdata.getColumnCount();  
		int val = 0;
		DatabaseTypeConverter dtc = new DatabaseTypeConverter();	
		if(connection.dbcon.getMetaData().getDatabaseProductName().indexOf("MySQL") != -1) 
		{	   
		 dtc.mySql(rmdata);
		} else {
		 dtc.sqlServer(rmdata);
		}
		Hashtable colHash = new Hashtable(colcount);
		String colname;
		int index;   	
		Type tp;
		DataColumn dcol;			
		while (val < colcount) {

			colname = rmdata.getColumnName(val + 1);
			index = 0;
			if (colHash.containsKey(colname)) {
				index =  ((Integer)colHash.get(colname)).intValue();
				colHash.put(colname, new Integer(index == 0 ? 1 : index + 1));
				if (index == 0) {
					index = 1;
				} else {
					index = index + 1;   	        				
				}   	    	
				colname = colname+ index;   	    		 
			}
			colHash.put(colname, new Integer(index)); 
			tp = dtc.getDataType(val);
			dcol = new DataColumn(colname, tp);
			String typename = dtc.get_TypeName(val);
			dcol.SetOrdinal(val);
			dcol.set_dbType(tp);
			dcol.set_ColumnTypeName(typename);
			dcol.set_ColumnClassName(dtc.get_ClassName(val));
			dcol.set_table(dbSchemaTable); 


				// Only string-typed columns whose type name is not uniqueidentifier get a maximum
				// length. For text it is Integer.MAX_VALUE, for ntext the fixed constant, and
				// otherwise the display size. AllowDBNull is true only when isNullable returns the
				// JDBC columnNullable value 1.
				if (fillFlag == 1){ 
					if (tp.Equals(Type.GetType("System.String","mscorlib")) && 
							 typename.equals("uniqueidentifier") == false) {
						if(typename.compareToIgnoreCase("text") == 0){
							dcol.set_MaxLength(Integer.MAX_VALUE);
						}else if(typename.compareToIgnoreCase("ntext") == 0){
							dcol.set_MaxLength(1073741823);
						}else {
					    	dcol.set_MaxLength(rmdata.getColumnDisplaySize(val + 1));   
						}
					}
					dcol.set_AutoIncrement(rmdata.isAutoIncrement(val + 1));   		   
					dcol.set_AllowDBNull(rmdata.isNullable(val + 1) == 1 ? true : false);
					dcol.set_ReadOnly(rmdata.isReadOnly(val + 1));
				}
				dbSchemaTable.get_Columns().get_List().Add(dcol);												
				// Setting this flag stops processResultSet from building the columns again on
				// later fills of the same table.
				dbSchemaTable.set_Columnflag(true);   		
			val++;
		}
		} catch (Exception e) {
	         System.out.println("exception of set_TableColumns is :: " + e);

		}
	}
  
  /**
   * Produces one value per DataColumn, in column order. A Throwable stops the loop and is thrown
   * on, so no partial row is added.
   */
  private ArrayList valueSet(ResultSet rset, ArrayList alist){
		int count = 1;
		byte[] bite = null;
		InputStream input=null;
		int length=0;
		DateTime dt=null;
		DataColumnCollection dcoll = dbSchemaTable.get_Columns();
		try
		{
		int Colcount = dcoll.get_Count();
		for(int i=0; i< Colcount ;i++)
		{
			// A blob column is read as bytes. Once the first row has marked the column as
			// streamData, the raw byte array is stored. Otherwise the column's string value is
			// stored, and a null stream also stores the string value.
			if(dcoll.get_Item(i).get_ColumnClassName().equalsIgnoreCase("blob") ||
					dcoll.get_Item(i).get_ColumnTypeName().equalsIgnoreCase("blob")){
				
				input= rset.getBinaryStream(i+1);
				if(input != null){
					bite = input.readAllBytes();
					if(rowCountForBinaryStream < 1){
						CheckBinaryStreamType(bite,i);
					}
					if(dcoll.get_Item(i).get_ColumnTypeName().equalsIgnoreCase("streamData")){
					   alist.add(bite);
					}else{
					  alist.add(rset.getString(i+1));
					}
					input.close();
				}else{
					alist.add(rset.getString(i+1)); 					
				}

			}else{
				int colCount = rset.getMetaData().getColumnCount();
				Object resultObj = null;
				// When the table has more columns than the current result, the extra columns get
				// no value and are stored as DBNull.
				if (i < colCount) {
					resultObj = rset.getObject(i + 1);
				}
				if(resultObj == null)	
				{
					alist.add(DBNull.Value);
				}
				else
				{

					// Dispatches on the numeric DbType value stored in the column. Cases without a
					// listed conversion keep the driver's object as it is.
					switch((int) dcoll.get_Item(i).get_dbType().value__){

					case 13 :
						alist.add(resultObj);
						break;
					case 8: // DbTypeDOuble
						double douVal= Convert.ToDouble(resultObj);
							alist.add(new DOuble(douVal));
							break;
					case 10 : // DbTypeInt16
						short shortVal = Convert.ToInt16(resultObj);
							alist.add(new Int16(shortVal));
							break;
					case 11 : // DbTypeInt32
						int intValue = Convert.ToInt32(resultObj);
						alist.add(new Int32(intValue));
						break;
					case 16 : //DbTypeString
						String strVal = Convert.ToString(resultObj);
							alist.add(strVal);
							break;
					case 7: // DbTypeDecimal
						if(resultObj instanceof BigDecimal){
							BigDecimal bigDecimal = (BigDecimal)resultObj;						
							alist.add(new Decimal(bigDecimal.doubleValue()));			
						}else{
							alist.add(Convert.ToDecimal(resultObj));
						}
						break;
					case 6: // DbTypeDateTime
						if ((dcoll.get_Item(i).get_ColumnTypeName().equalsIgnoreCase("DateTime") ||
								dcoll.get_Item(i).get_ColumnTypeName().equalsIgnoreCase("smalldatetime") ||
								dcoll.get_Item(i).get_ColumnTypeName().equalsIgnoreCase("timestamp"))) {
							// The value is rebuilt to whole seconds in local time, so fractional
							// seconds are dropped. The Date getters count years from 1900 and
							// months from 0, hence the +1900 and +1.
							Timestamp timeValue = (Timestamp)resultObj;
							long val = timeValue.getTime();   		    	 
							java.util.Date da = new java.util.Date(val);
							int year = da.getYear(), month= da.getMonth(), day= da.getDate();
							int hour= da.getHours(), minute= da.getMinutes(), second= da.getSeconds();   		    	  
							DateTime dtime = new DateTime(year+1900,month + 1,day,hour,minute,second);
							alist.add(dtime);
						} else if( dcoll.get_Item(i).get_ColumnTypeName().equalsIgnoreCase("Date")) {
							Date date = (Date) resultObj;   		    	  
							alist.add(DateTime.Parse(date.toLocaleString()));
						}else {
							alist.add(Convert.ToDateTime(resultObj));
						}
						break;
					case 3 : // DbTypeBoolean
						boolean boolVal = Convert.ToBoolean(resultObj);
						alist.add(new BOolean(boolVal));
						break;
					case 23: 
						char charVal = Convert.ToChar(resultObj);
							if (charVal != -1)
								alist.add(new Char(charVal));
							else
								alist.add(new Char(Char.MinValue));
					
							break;
					
					case 9: //DbTypeGuid (UniqueIdentifier)
						 alist.add(new Guid( (String) resultObj));
						 break;
					case 12 : // DbTypeInt64
						long longVal = Convert.ToInt64(resultObj);
						alist.add(new Int64(longVal));
						break;
					case 15 : // DbTypeSingle
						float floatVal = Convert.ToSingle(resultObj);
						alist.add(new Single(floatVal));
						break;
					case 2: // DbTypeByte (TINYINT)
						byte byteVal = Convert.ToByte(resultObj);
							alist.add(new BYte(byteVal));
							break;
					default:
						alist.add(rset.getObject(i+1));
						break;
					}
				}
			 }
		  }
			// The row counter moves only after every column has converted, so a failing row does
			// not count.
			rowCountForBinaryStream += 1;
		} catch (Throwable th){
			th.printStackTrace();
			throw new InvalidOperationException(th.getMessage());
		}
		return alist;
	}
	
	/**
	 * A single zero byte anywhere marks the column as Object-typed with the type name streamData,
	 * which valueSet checks on later rows. For example, bytes 65, 0, 66 mark the column, while an
	 * empty array leaves it unchanged.
	 */
	private boolean CheckBinaryStreamType(byte[] bite,int i){
		boolean isStream = false;
		for(int j =0;j < bite.length; j++){
			if(bite[j] == 0){
				isStream = true;
				dbSchemaTable.get_Columns().get_Item(i).set_DataType(Type.GetType("System.Object","mscorlib"));
				dbSchemaTable.get_Columns().get_Item(i).set_ColumnTypeName("streamData");
				break;
			}
		}
		return isStream;
	  }
  
	/**
	 * Maps the JDBC column type to a runtime Type. Types not listed, such as DATE, return null. If
	 * the metadata call throws, jdbcType stays 0, which is the value of Types.NULL, so the result
	 * is the System.Empty type.
	 */
	public Type GetFieldType(int i) {

		 Type tp=null;
		 int jdbcType = 0; 
		 try {
			 ResultSetMetaData rsmd = rsSet.getMetaData();
			 jdbcType= rsmd.getColumnType(i+1);		 
			 rsmd.getColumnTypeName(i+1);	 
		 } catch (SQLException sqlEx) {
			 command.get_Connection().get_DriverName();
			 command.get_Connection().get_ServerName();
			 command.get_PName();
			 command.get_Connection();
			 OdbcConnection.getClassInternal(command.get_Connection().dbcon, sqlEx.getErrorCode());
		 }
		 
		 switch(jdbcType) {
		 
		case Types.BIGINT : 
			tp = Type.GetType("System.Int64","mscorlib");
			break;
		case Types.DECIMAL : 
			tp = Type.GetType("System.Decimal","mscorlib");
	   
			break;
		case Types.TINYINT : 
			tp = Type.GetType("System.Byte","mscorlib");
			break;
		case Types.REAL : 
			Console.WriteLine("the real is");
		  	tp = Type.GetType("System.Single","mscorlib");
		  	break;
		  	
		case Types.NUMERIC: 
			tp = Type.GetType("System.Decimal","mscorlib");
			break;
		case Types.INTEGER:  
			tp = Type.GetType("System.Int32","mscorlib");
	   
			break;
		case Types.SMALLINT: 
			tp = Type.GetType("System.Int16","mscorlib");
	   
			break;
		case Types.TIMESTAMP:	
			tp = Type.GetType("System.DateTime","mscorlib");
			break;
		case Types.DOUBLE:  
			tp = Type.GetType("System.Double","mscorlib");
	   
			break;   
		case Types.FLOAT: 
			tp = Type.GetType("System.Single","mscorlib");
			break;
		case Types.BIT: 
			tp = Type.GetType("System.Boolean","mscorlib");
			break; 
		case Types.BOOLEAN:
			tp = Type.GetType("System.Boolean","mscorlib");
			break;
		case Types.CHAR:
		case Types.LONGVARCHAR: 
		case Types.VARCHAR:
			tp = Type.GetType("System.String","mscorlib");
			break;

		case Types.BINARY: 
		case Types.VARBINARY: 
		case Types.LONGVARBINARY:
			tp = Type.GetType("System.Byte[]","mscorlib");
			break;

		case Types.NULL: 
			tp = Type.GetType("System.Empty","mscorlib");
			break; 
		default:
			break;   

		   	 
		 }
		return tp;
		 
	 }

	 public Type GetFieldType_IDataRecord(int i) {
		 return GetFieldType(i); 
	 }

	 /**
	  * Returns the metadata column name, not the label, for the zero-based index, or an empty
	  * string when the metadata call throws.
	  */
	 public String GetName(int columnIndex) {
		 String columnName="";
		 try {
			  columnName = rsSet.getMetaData().getColumnName(columnIndex+1);   
		 } catch (java.sql.SQLException sqle) {
			
		 }		 
		 return columnName;
	 }
	 
	 public String GetName_IDataRecord(int columnIndex) {
		 return GetName(columnIndex);    
	 }
 
	/**
	  * Finds the zero-based ordinal position of a column by name.
	  */
	 public int GetOrdinal(String columnName) {

		 int columnNo = 0;
		 try {
			// findColumn counts from 1, hence the subtraction. An unknown name makes it throw, and
			// that becomes an IndexOutOfRangeException carrying the name.
			columnNo = rsSet.findColumn(columnName) - 1;

		 } catch (java.sql.SQLException exc) {
			  throw new IndexOutOfRangeException(columnName);
		 }
		 return columnNo;
	 }

	 public int GetOrdinal_IDataRecord(String columnName) {
		 return GetOrdinal(columnName);	    	 
	 }

	 public Object get_Item(int i) {
		 return GetValue(i);
	 }
	 
	 public Object get_Item_IDataRecord(int i) {
		  return get_Item( i);
	 }

	 /**
	  * The name goes through GetOrdinal, so an unknown name throws IndexOutOfRangeException before
	  * any value is read.
	  */
	 public Object get_Item(String name) {
		 return GetValue(GetOrdinal(name));    	
	 }

	 public Object get_Item_IDataRecord(String name) {
		return get_Item( name);
	 }

	 /**
	  * wasNull is checked right after getObject, and SQL NULL becomes DBNull.Value. Non-null
	  * values are converted according to the column's JDBC type. A SQLException is printed and
	  * null is returned.
	  */
	 public Object GetValue(int i) {
		 
		Object objbyte;
		try {
			objbyte = rsSet.getObject(i+1);
		    if (rsSet.wasNull()) {
		    	return DBNull.Value;
		    }
			 
			 ResultSetMetaData rsmd = rsSet.getMetaData();
			 int jdbcType= rsmd.getColumnType(i+1);
			 return getCsharpObjectFromTypes(jdbcType, i, objbyte);
		 } catch (SQLException sqlEx) {
			 sqlEx.printStackTrace();
			 command.get_Connection().get_DriverName();
			 command.get_Connection().get_ServerName();
			 command.get_PName();
			 command.get_Connection();
			 OdbcConnection.getClassInternal(command.get_Connection().dbcon, sqlEx.getErrorCode());
		 }		 
		 return null;
	 }

	 /**
	 * Gets the row value at ith column as Object.
	 */
	 public Object GetValue_IDataRecord(int i) {
		 return GetValue(i);
	 }

	 /**
	  * Casts the driver object to the wrapper each JDBC type is expected to produce. SMALLINT
	  * gives Int32 or Int16 depending on whether the driver returned Integer or Short. DATE
	  * re-reads the column through GetDateTime. An OTHER column named uniqueidentifier is read
	  * through GetGuid. Types not listed here, such as NUMERIC, yield null even for a non-null
	  * value.
	  */
	 private Object getCsharpObjectFromTypes(int jdbcTypes, int Ordinal, Object objbyte) throws SQLException {
		Object cSharpObj = null;
		 switch (jdbcTypes) {
		 case Types.CHAR:
		 case Types.VARCHAR:
		 case Types.LONGVARCHAR:
		 
			 cSharpObj = objbyte;
		 break;

	   
		 case Types.BIT: 
		 	boolean boolobj = ((Boolean)objbyte).booleanValue();
		    cSharpObj = new Boolean(boolobj);
		 	break;


		 case Types.TINYINT: 
			 short byteobj = ((Integer)objbyte).shortValue();
			 cSharpObj = new Int16(byteobj);
			 break;
	   		
		 case Types.SMALLINT:
			 if (objbyte instanceof Integer) {
				 cSharpObj = new Int32(((Integer)objbyte).intValue());
			 } else {
				 cSharpObj = new Int16(((Short)objbyte).shortValue());
			 }
			 break;
			 
		 case Types.INTEGER:    
			 int intobj = ((Integer) objbyte).intValue();
			 cSharpObj = new Int32(intobj);
			 break;
		 
	  	 case Types.DECIMAL: 
		 	cSharpObj = new Decimal(((BigDecimal)objbyte).doubleValue());
	 		break;
		    	 
		 case Types.FLOAT:
			float floatobj = ((Double)objbyte).floatValue();
			cSharpObj = new Single(floatobj);
			break;

		 case Types.REAL:
			Float f = (Float)objbyte;
			cSharpObj = new Single(f.floatValue());
			break;

		 case Types.DOUBLE:
			Double dle =  (Double)objbyte;
			cSharpObj = new DOuble(dle.doubleValue());
			break;
		 	    	 
		 case Types.BINARY:
			cSharpObj = objbyte;
			break;

		case Types.TIMESTAMP:
			cSharpObj = objbyte;
			break;
		
		case Types.DATE:
			cSharpObj = GetDateTime(Ordinal);
			break;	
			
		case Types.BIGINT:
			long longobj = (Long)objbyte;
			cSharpObj = new Int64(longobj);
			break;
		 case Types.OTHER:
			if (rsSet.getMetaData().getColumnTypeName(Ordinal+1).equalsIgnoreCase("uniqueidentifier")){
			cSharpObj = GetGuid(Ordinal);
			} else {
			    cSharpObj=objbyte;
			} 
		 break;
		 default:
		 break;
		 
		 }  
		 return cSharpObj;
	 }
      

	 /**
	  * Stores raw driver objects, not converted values or DBNull. The loop runs over the whole
	  * array, and getObject throws past the last column, leaving count at the number filled. With
	  * 3 columns and an array of 5, slots 0 to 2 are filled and the result is 3. With an array of
	  * 2, the result is 2.
	  */
	 public int GetValues(Object[] values) {
	  
		 int count = 0;
		 try {
			 rmdata = rsSet.getMetaData();
			 count = rmdata.getColumnCount();                
			 if (values.length <  count) {
				 count = values.length;
			 }

			 for (count = 0; count <  values.length ; count++) {
				 values[count] = rsSet.getObject(count+1);
			 }
		 } catch (java.sql.SQLException sqle) {
				 
		 }
		 return count;
	 }

	 public int GetValues_IDataRecord(Object[] values) {
		 return GetValues(values); 
	 }

	 /**
	  * JDBC only reports NULL after a read, so the column is fetched first. Errors return false.
	  */
	 public boolean IsDBNull(int columnIndex) {
		

		 boolean isNull = false;
		 
		 try {
			rsSet.getObject(columnIndex+1);
			isNull =  rsSet.wasNull();
			if (isNull == true) {
				isNull = true;
		    } else {
		    	isNull = false;
		    }

		 } catch (java.sql.SQLException e) {
			 
		 } 
		 return isNull;
	 }

	 public boolean IsDBNull_IDataRecord(int columnIndex) {
		 return IsDBNull(columnIndex);    	 
	 }

	 public byte GetByte(int columnIndex) { 
		 byte value=0;
		 BYte bt = null;
		 
		 	try {
		 			value = rsSet.getByte(columnIndex+1);
					bt = new BYte(value);			 	 		 			
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		 return bt.value;
	 }

	 public byte GetByte_IDataRecord(int columnIndex) {
		 return GetByte(columnIndex);
	 }

	 
	 public char GetChar(int i) {
		
			Reader inpstr=null; 
			char charvalue=' ';
			int charval; 
			
			try {
				inpstr = rsSet.getCharacterStream(i+1);			
					charval = inpstr.read();
					charvalue = (char)charval;
			} catch (Exception e) {
				System.out.println("Exception of OdbcDataReader.GetChar is:: "+e);
			}
			return charvalue;
		
	 }

	 public char GetChar_IDataRecord(int i) {
		 return GetChar(i);
	 }


		/**
		  * Gets a 16-bit signed integer column value.
		  * Maps to java.sql.ResultSet.getShort().
		  */
		 public final short GetInt16(int ordinal) {
			 short value=0;
			 try {
				 // JDBC returns 0 both for SQL NULL and, through this catch, for driver errors, so
				 // callers need IsDBNull to tell them apart from a real 0.
				 value = rsSet.getShort(ordinal+1);

			 } catch (SQLException e) {}
			 return value;
		 }

		 /**
		  * Gets a 16-bit signed integer column value.
		  * Maps to java.sql.ResultSet.getShort().
		  */
		 public final short GetInt16_IDataRecord(int ordinal) {
			 return GetInt16(ordinal);
		 }

		 
		 /**
		  * Gets a 32-bit signed integer column value.
		  * Maps to java.sql.ResultSet.getInt().
		  */
		 public final int GetInt32(int ordinal) {
			 int value=0;
			 try {
				 value = rsSet.getInt(ordinal+1);
			} catch (SQLException sqle) {	}
			 return value;
		 }

		 /**
		  * Gets a 32-bit signed integer column value.
		  * Maps to java.sql.ResultSet.getInt().
		  */
		 public final int GetInt32_IDataRecord(int ordinal) {
			 return GetInt32(ordinal);
		 }

		 /**
		  * Gets a 64-bit signed integer column value.
		  * Maps to java.sql.ResultSet.getLong().
		  */
		 public long GetInt64(int ordinal) {
			 long value = 0;

			 try {
				 value = rsSet.getLong(ordinal+1);
			} catch (SQLException sqle) {}  		
			 return value;
		 }

		 public long GetInt64_IDataRecord(int ordinal) {
			 return GetInt64(ordinal);
		 }


		 /**
		  * Gets a single-bit column value.
		  * Maps to java.sql.ResultSet.getBoolean().
		  */

		 public boolean GetBoolean(int columnIndex) {
			 boolean value = false;  
		 	try {   
		    	value = rsSet.getBoolean(columnIndex+1);   		 	  
			 } catch (SQLException sqle) {} 
			 return value; 
		 }
		 
		 public boolean GetBoolean_IDataRecord(int columnIndex) {
			 return GetBoolean(columnIndex);	    	 
		 }
		 /**
		  * Gets a single-precision floating point column value.
		  * Maps to java.sql.ResultSet.getFloat()
		  */

		 public float GetFloat(int columnIndex) {
			 float value =0.0f;
			 try {
			   	 value = rsSet.getFloat(columnIndex+1);
			   
			} catch (SQLException e) {
			e.printStackTrace();
			}
			return value;
		 }   

		 public float GetFloat_IDataRecord(int columnIndex) {
			 return GetFloat(columnIndex);
		 }

		 /**
		  * Builds the value from the column's Timestamp to whole-second precision. A SQLException
		  * returns null.
		  */
		 public DateTime GetDate(int i){
			 DateTime dtime=null;
			 try {
					Timestamp da = rsSet.getTimestamp(i+1);
					int year = da.getYear(), month= da.getMonth(), day= da.getDate();
					int hour= da.getHours(), minute= da.getMinutes(), second= da.getSeconds();   		    	  
					dtime = new DateTime(year+1900,month + 1,day,hour,minute,second);
			} catch (SQLException sqle)  {
			}
			return dtime;
		}

		public DateTime GetDateTime(int i){
		  DateTime dtime = null;
		  try
		  {
	     	 // Fractional seconds are dropped, and the year and month are adjusted as in valueSet.
	     	 Timestamp da = rsSet.getTimestamp(i+1);
	     	 int year = da.getYear(), month= da.getMonth(), day= da.getDate();
	     	 int hour= da.getHours(), minute= da.getMinutes(), second= da.getSeconds();
	     	 dtime = new DateTime(year+1900,month + 1,day,hour,minute,second);		   		   
		  }catch (SQLException sqle) {
		  }
		  return dtime;
		}

		public DateTime GetDateTime_IDataRecord (int i){
			return GetDateTime(i);
		}
		  	
		
		public Decimal GetDecimal(int i){
			  Decimal dec=null;
			  try
			  {
				  // The exact BigDecimal goes through doubleValue, so the Decimal carries only
				  // double precision.
				  dec = new Decimal (rsSet.getBigDecimal(i+1).doubleValue());
			   } catch (SQLException sqle) {}
			  return dec;
		}

		public Decimal GetDecimal_IDataRecord(int i){
			return GetDecimal(i);
		}
			

		 public double GetDouble(int columnIndex) {
			 double value = 0.0;
		  	 try {
		 
					value = rsSet.getDouble(columnIndex+1);
		  	} catch (SQLException sqle) {}  
			return value;
		 }
		 
		public double GetDouble_IDataRecord(int columnIndex)
		{
			return GetDouble(columnIndex);

		}
   
		/**
		 * Builds the Guid from the column's raw bytes. A NumberFormatException becomes
		 * InvalidCastException, and a SQLException returns null.
		 */
		public Guid GetGuid(int i)
		 {
		 
			try {
				return new Guid(rsSet.getBytes(i+1));
			} catch (NumberFormatException ex) {
				throw new InvalidCastException("Specified cast is not valid.");
			} catch (SQLException exe) {
				return null;
			}
		 
		 }
		public Guid GetGuid_IDataRecord(int i){
		  return GetGuid(i);
		}
		   
		    
		/**
		 * getString gives null for SQL NULL. A SQLException leaves the empty string.
		 */
		public String GetString(int columnIndex){
			  String temp = new String();
		  	try {
				   temp = rsSet.getString(columnIndex+1); 
			} catch (java.sql.SQLException sqle) {		
				 command.get_Connection().get_DriverName();
				 command.get_Connection().get_ServerName();
				 command.get_PName();		
			}	
		  	return temp;
		 } 
	 
		 public String GetString_IDataRecord(int columnIndex) {
		  	return GetString(columnIndex);
		 }

		  	
		  	/**
		  	 * Keeps only the hour, minute and second of the timestamp and drops the date.
		  	 */
		  	public TimeSpan GetTime(int i) {
				  TimeSpan ttime=null;
				  try {
				  	 Timestamp da = rsSet.getTimestamp(i+1);
					 int hour= da.getHours(), minute= da.getMinutes(), second= da.getSeconds();   		    	  
					 ttime = new TimeSpan(hour,minute,second);
				 } catch (SQLException sqle) {}
				 return ttime;
			}
		  	
		  	 /**
		  	  * Opens a fresh stream, skips fieldOffset bytes and makes one read into buffer at
		  	  * bufferIndex. The result can therefore be fewer than length bytes, or -1 at the end
		  	  * of the stream. A SQLException returns 0, and an IOException is rethrown as
		  	  * iOException.
		  	  */
		  	 public long GetBytes_U2(int i, long fieldOffset, byte[] buffer, int bufferIndex, int length) {
		  	 	
				 InputStream inpstr=null;

				 try {
				 	inpstr = rsSet.getBinaryStream(i+1);
				 	inpstr.skip(fieldOffset);
				 	long value = inpstr.read(buffer,bufferIndex,length);
				 	inpstr.close();
				 	return value;
			 	}
		        catch (SQLException sqlEx)
		 	    {
				  
		          command.get_Connection().get_DriverName();
		 		  command.get_Connection().get_ServerName();
		 		  command.get_PName();
		 		  command.get_Connection();
				  OdbcConnection.getClassInternal(command.get_Connection().dbcon, sqlEx.getErrorCode());
				 
			 	 return 0;
		 	  
		  	}
		        catch (java.io.IOException ex) {
			    throw new iOException(ex.getMessage());
		        }  
			}

		   /**
		    * Copies bytes represented as a stream into an array.
		    */
		  
		  
		   public long GetBytes_IDataRecord_U2(int i, long fieldOffset, byte[] buffer, int bufferIndex, int length) {
		   	
			  return  GetBytes_U2(i, fieldOffset, buffer, bufferIndex, length);
		  }

		   
		   public long GetChars(int i, long fieldoffset, char[] buffer, int bufferoffset, int length) {
			   
		       long retvalue = 1;
			   Reader inpstr=null;
			   try {
				   inpstr = rsSet.getCharacterStream(i+1);
				   inpstr.skip(fieldoffset);
				   // One read call only. A -1 at the end of the stream is reported as 0
				   // characters, and buffer bounds errors surface as ArgumentOutOfRangeException.
				   retvalue= inpstr.read(buffer,bufferoffset,length);			
			
					if(retvalue != -1)
						return retvalue;
					else
						return 0;
			   } catch (SQLException sql){ }
			   catch (java.io.IOException ex) {   
				   
				   throw new iOException(ex.getMessage());   
			   }catch(java.lang.IndexOutOfBoundsException ie){
				   
				   throw new ArgumentOutOfRangeException("Index and count must refer to a location within the string.");
			   }
				
			   return retvalue;
		  }
		  
		  
		  public long GetChars_IDataRecord(int i, long fieldoffset, char[] buffer, int bufferoffset, int length) {
			  return  GetChars(i, fieldoffset, buffer, bufferoffset, length);
		  }

		    /**
		     * Collects the driver name, server name, command name and a class byte, then always
		     * throws them wrapped in an OdbcException with the SQLException.
		     */
		    private void throwException(SQLException e) {
		    	String driverName = command.get_Connection().get_DriverName();
		    	String serverName = command.get_Connection().get_ServerName();
		    	String preName = command.get_PName();
		    	command.get_Connection();
		    	byte classValue = OdbcConnection.getClassInternal(command.get_Connection().dbcon, e.getErrorCode());
		    	throw new OdbcException(e, driverName, serverName, preName, classValue);
		    }

		    public DataTable GetSchemaTable_IDataReader()
		    {
		    	return GetSchemaTable();
		    }

		    /**
		     * Builds a new table on every call from the current result's metadata. It does not
		     * return the cached dbSchemaTable.
		     */
		    public DataTable GetSchemaTable() {
		        return buildSchemaTable();
		    }


		    /**
		     * Builds a DataTable describing the columns of the current result set.
		     */
		        DataTable buildSchemaTable() 
		        {
		            DataTable table = new DataTable("SchemaTable");            
		            ResultSetMetaData resultMeta =null;
		            
		            try {
		            	resultMeta = rsSet.getMetaData();  
		            	fieldCount = resultMeta.getColumnCount();		
		            }
		            catch (SQLException ex)
		            {
		            	ex.printStackTrace();		            	
		            }

		            // The rows come one per result column in ordinal order, using the 18 columns
		            // defined below. The indexes used in set_Item rely on the order in which these
		            // columns are added.
		            table.set_MinimumCapacity(fieldCount);

		            DataColumn column;
		            DataRow newRow;

		            column = new DataColumn("ColumnName", Type.GetType("System.String","mscorlib"));// 0
		            table.get_Columns().Add(column);

		            column = new DataColumn("ColumnOrdinal", Type.GetType("System.Int32","mscorlib"));// 1
		            column.set_DefaultValue(new Int32(0));
		            table.get_Columns().Add(column);

		            column = new DataColumn("ColumnSize", Type.GetType("System.Int32","mscorlib"));// 2
		            table.get_Columns().Add(column);

		            column = new DataColumn("NumericPrecision", Type.GetType("System.Int16","mscorlib"));// 3
		            table.get_Columns().Add(column);

		            column = new DataColumn("NumericScale", Type.GetType("System.Int16","mscorlib"));// 4
		            table.get_Columns().Add(column);

		            column = new DataColumn("DataType", Type.GetType("System.Type","mscorlib"));// 5
		            table.get_Columns().Add(column);

		            column = new DataColumn("ProviderType", Type.GetType("System.Int32","mscorlib"));// 6
		            table.get_Columns().Add(column);

		            column = new DataColumn("IsLong", Type.GetType("System.Boolean","mscorlib"));// 7
		            column.set_DefaultValue(new BOolean(false));
		            table.get_Columns().Add(column);


		            column = new DataColumn("AllowDBNull", Type.GetType("System.Boolean","mscorlib"));// 8
		            table.get_Columns().Add(column);

		            column = new DataColumn("IsReadOnly", Type.GetType("System.Boolean","mscorlib"));// 9
		            table.get_Columns().Add(column);

		            column = new DataColumn("IsRowVersion", Type.GetType("System.Boolean","mscorlib"));// 10
		            table.get_Columns().Add(column);

		            column = new DataColumn("IsUnique", Type.GetType("System.Boolean","mscorlib"));// 11
		            table.get_Columns().Add(column);

		            column = new DataColumn("IsKey", Type.GetType("System.Boolean","mscorlib"));// 12
		            table.get_Columns().Add(column);

		            column = new DataColumn("IsAutoIncrement", Type.GetType("System.Boolean","mscorlib"));// 13
		            table.get_Columns().Add(column);

		            column = new DataColumn("BaseSchemaName", Type.GetType("System.String","mscorlib"));// 14
		            table.get_Columns().Add(column);

		            column = new DataColumn("BaseCatalogName", Type.GetType("System.String","mscorlib"));// 15
		            table.get_Columns().Add(column);

		            column = new DataColumn("BaseTableName", Type.GetType("System.String","mscorlib"));// 16
		            table.get_Columns().Add(column);

		            column = new DataColumn("BaseColumnName", Type.GetType("System.String","mscorlib"));// 17
		            table.get_Columns().Add(column);

		            newRow = null;
		            try {
		            	
		            for (int i = 0; i < fieldCount; i++) {

		                newRow = table.NewRow();
		                // ColumnName takes the column label rather than the column name. Precision
		                // and scale are cast to short. ProviderType is null, IsLong, IsRowVersion,
		                // IsUnique and IsKey are always false, and BaseColumnName is DBNull.
		                newRow.set_Item(0, resultMeta.getColumnLabel( i+1));
		                newRow.set_Item(1, new Int32(i));
		                newRow.set_Item(2, new Int32(resultMeta.getColumnDisplaySize(i+1)));
		                newRow.set_Item(3, new Int16((short) resultMeta.getPrecision(i+1)));
		                short scale = (short) resultMeta.getScale(i+1);
		                newRow.set_Item(4, new Int16( scale));
		                int jdbctype = resultMeta.getColumnType(i+1);
		                newRow.set_Item(5,   getCsharpTypeFromTypes(jdbctype, i));
		                newRow.set_Item(6,null);
		                newRow.set_Item(7, new BOolean(false));
		                newRow.set_Item(8, new BOolean(resultMeta.isNullable(i+1)));
		                newRow.set_Item(9, new BOolean(resultMeta.isReadOnly(i+1)));
		                newRow.set_Item(10, new BOolean(false));
		                newRow.set_Item(11, new BOolean(false));
		                newRow.set_Item(12, new BOolean(false));
		                newRow.set_Item(13, new BOolean(resultMeta.isAutoIncrement(i + 1)));
		                newRow.set_Item(14, resultMeta.getSchemaName(i+1));
		                newRow.set_Item(15, resultMeta.getCatalogName(i + 1));
		                newRow.set_Item(16, resultMeta.getTableName(i + 1));
		                newRow.set_Item(17, DBNull.Value);
		                table.get_Rows().Add(newRow);
		            	}
		            }catch(SQLException e){
		            	e.printStackTrace();
		            }                      
		            return table;
		        }

		     
		    /**
		     * TINYINT maps to SByte here, while GetFieldType maps it to Byte. Types not listed,
		     * NUMERIC among them, fall to Object.
		     */
		    private    Type getCsharpTypeFromTypes(int jdbcTypes, int Ordinal) throws SQLException 
			 {
					Type cSharpObj=null;
				 	switch(jdbcTypes)
				 	{

				 	   case Types.CHAR :
				 		   cSharpObj = Type.GetType("System.Char","mscorlib");
				 		   // falls through: CHAR columns end up as System.String
				 	   case Types.VARCHAR :
				 	   case Types.LONGVARCHAR :		   
				 		   cSharpObj = Type.GetType("System.String","mscorlib");
				 		   
				 	    break;
					   
				 	   case Types.BIT:	
				 		    cSharpObj = Type.GetType("System.Boolean","mscorlib");
				 		   
				 	    break;

				 	   case Types.TINYINT:
				 		   cSharpObj = Type.GetType("System.SByte","mscorlib");
					   
					   break;

				 	   case Types.SMALLINT:
					   	 
					 	 cSharpObj = Type.GetType("System.Int16","mscorlib");
					 
					 	 break;
				
					 case Types.INTEGER:
						 
						cSharpObj = Type.GetType("System.Int32","mscorlib");
				
						break;
			   
					 case Types.BIGINT:
						 
						cSharpObj = Type.GetType("System.Int64","mscorlib");
				
						break;
			 
					case Types.DECIMAL: 
						cSharpObj = Type.GetType("System.Decimal","mscorlib");
				 
				 		break;
					    	 
					case Types.REAL:
						
						cSharpObj = Type.GetType("System.Single","mscorlib");
				
					    break;

					case Types.FLOAT:
						
						cSharpObj = Type.GetType("System.Single","mscorlib");
					 
					    break;

					case Types.DOUBLE:
							
						cSharpObj = Type.GetType("System.Double","mscorlib");
						
				 		break;
					
					case Types.BINARY:
					
						cSharpObj = Type.GetType("System.Byte[]","mscorlib");
						
					  break;
					
					case Types.DATE:
						
						cSharpObj = Type.GetType("System.DateTime","mscorlib");
						
						break;

					case Types.TIME :
						 	   
						 cSharpObj = Type.GetType("System.DateTime","mscorlib");
							 
						 break;

					case Types.TIMESTAMP :
								 
						 cSharpObj = Type.GetType("System.DateTime","mscorlib");		  
						
						 break;

					default:
						cSharpObj = Type.GetType("System.Object","mscorlib");
					 		   
					 
					 	break;
				}  
					return cSharpObj;
			}	 

		    /**
		     * True only when currentindexname is non-empty, equals indexname, and ordinal is
		     * exactly ncols + 1. For example, "ix", "ix", 3 and 2 give true, while "ix", "ix", 2
		     * and 2 give false.
		     */
		    public boolean SameIndexColumn(String currentindexname,String indexname,int ordinal,int ncols)
		    {
		    	if (string.op_Equality_Boolean (currentindexname, ""))
		    		return false;
		    	if (string.op_Equality_Boolean(currentindexname, indexname) && ordinal == ncols+1)
		    		return true;
		    	return false;
		    }


		  /**
		   * Set through setCommandBehavior. Close compares it by reference with CloseConnection.
		   */
		  private CommandBehavior behavior=null;
		    void setCommandBehavior(CommandBehavior Behavior){
		    	behavior = Behavior;
		    }

		/**
		 * Enum-style holder with three values, 0, 1 and 2. The reader's _hasRows field starts from
		 * the no-argument constructor instead of one of these instances.
		 */
		public static class HasRowsStatus extends  system.Enum  {
			public static final String AN_iNET = "system.data";
		    public static HasRowsStatus DontKnow = new HasRowsStatus(0);
		    public static HasRowsStatus HasRows = new HasRowsStatus(1);
		    public static HasRowsStatus HasNoRows = new HasRowsStatus(2);

		      
		    public HasRowsStatus()
		    {
		    	
		    }
		    public HasRowsStatus(long value){super(value);}
		}


		public static class QualifiedTableName extends Objectpeer
		{
			public static final String AN_iNET = "system.data";
		  	public String _catalogName;
		    public String _schemaName;
		    public String _tableName;

		    public String get_Catalog(){
		    	return _catalogName;
		    }
		    
		    public String get_Schema(){
		    	return _schemaName;
		    }
		    
		    public String get_Table(){
		    	return _tableName;	
		    }
		    
		    public void set_Table(String value){
		    	_tableName = value;
		    }

		   public QualifiedTableName(){}
		   
		    /**
		     * ParseProcedureName must return at least four parts. Parts 1 to 3 become the catalog,
		     * schema and table, and part 0 is not used.
		     */
		    public QualifiedTableName(String qualifiedname) {
		    	String [] strs=  null;
		    	
		        strs = ADP.ParseProcedureName(qualifiedname);
		        
		        _catalogName  = strs[1];
		        _schemaName   =  strs[2];
		        _tableName    =  strs[3];
		        
		    }
		}

		/**
		 * Carries one column's schema facets in public fields and has no behaviour of its own.
		 */
		public static class MetaData extends Objectpeer{
			public static final String AN_iNET = "system.data";
		    public int  ordinal;
		    public int  size;
		    public byte  precision;
		    public byte   scale;
		    public boolean isAutoIncrement;
		    public boolean isUnique;
		    public boolean isReadOnly;
		    public boolean isNullable;
		    public boolean isRowVersion;
		    public boolean isLong;
		    public boolean isKeyColumn;
		    public String baseSchemaName;
		    public String baseCatalogName;
		    public String baseTableName;
		    public String baseColumnName;
		}

}
