/*
 * Wraps a JDBC result set produced by an OracleCommand and exposes it through the system.Data
 * reader and record interfaces, turning zero-based ordinals into JDBC's one-based column indexes
 * and JDBC values into the system.* value types. rsSet is the result set every getter reads from:
 * Read advances it, and NextResult replaces it first with the statement's next result and then
 * with the next entry of cursorSet. A second path fills DataSet tables. get_SchemaTableFill and
 * get_SchemaTableFillSchema first call get_Tables_PK to choose or create the target tables, then
 * get_Columns_PK, which builds columns from metadata and, outside schema-only mode, copies a
 * window of rows through valueSet. Close closes rsSet and, under CommandBehavior.CloseConnection,
 * the connection.
 */
package system.Data.OracleClient;

import java.sql.SQLException;

import org.apache.log4j.Logger;

import system.ArgumentOutOfRangeException;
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
import system.Data.DataColumn;
import system.Data.DataColumnCollection;
import system.Data.DataRow;
import system.Data.DataRowBuilder;
import system.Data.DataSet;
import system.Data.DataTable;
import system.Data.DatabaseTypeConverter;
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
import system.NotImplementedException;
import system.NotSupportedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SByte;
import system.Single;
import system.TimeSpan;
import system.Type;
import system.exception;
import system.math;

/**
 * Each method whose name ends in an interface suffix such as _IDataRecord, _IDataReader or
 * _IDisposable only forwards to the plain method of the same name, so behaviour has to be changed
 * in the plain method.
 */
public class OracleDataReader extends MarshalByRefObject implements IDataReader, IDisposable, IDataRecord, IEnumerable {
    // log4j Logger
    private Logger log = Logger.getLogger(OracleDataReader.class);

    // 当前的Connection对象
    public OracleConnection _connection;

    /**
     * The command that produced this reader. NextResult and moveToFirstResultSet ask it for its
     * JDBC statement, and the fill path reads its text, type, parameters and connection from it.
     */
    public OracleCommand command;

    /**
     * The result set that Read, the typed getters, the metadata calls and buildSchemaTable work
     * on. When it is null, get_HasRows and Read return false, buildSchemaTable returns null, and
     * get_Columns_PK runs the command itself.
     */
    protected java.sql.ResultSet rsSet = null;

    /**
     * 多个游标返回的结果集数组
     */
    protected java.sql.ResultSet cursorSet[] = null;

    protected boolean flag4Execute = false;
    protected boolean flag4Count = false;

    /**
     * Set by Close once the result set is closed, and overwritten by get_IsClosed with the state
     * of the underlying JDBC connection. Close does nothing further while it is true.
     */
    protected boolean isClosed;

    /**
     * Starts as true. get_HasRows returns it only when rsSet is present.
     */
    protected boolean hasRows = true;

    /**
     * Rowsaffected
     */
    public int _recordsAffected = -1;

    /**
     * Column count cached by buildSchemaTable. It stays at -1 until that method has read the
     * metadata.
     */
    private int fieldCount = -1;

    // 当前要加载的表
    private DataTable[] resultTable;

    // 第一个要加载的表
    private DataTable firstResultTable;
	
    // 为true时跳过结果集的处理
    private boolean deleteFlag = false;

    // 已处理的行数
    private int rowCountForBinaryStream = 0;

    /**
     * Exatracts meta data informatin
     */

    private java.sql.ResultSetMetaData rmdata = null;

    public static final String AN_iNET = "system.data.oracleclient";

    /**
     * Stored by setCommandBehavior. Close compares its value__ with
     * CommandBehavior.CloseConnection to decide whether to close _connection as well.
     */
    private CommandBehavior behavior = null;

    // 当前列的ProviderType值
    private int proType = 0;

    /**
     * Set by NextResult when no further result was found. After that, Read returns false without
     * touching rsSet.
     */
    private boolean noresult = false;

    /**
     * Set by every call to Read, even when there is no result set. GetOracleLob refuses to run
     * until Read has been called at least once.
     */
    private boolean hasRead = false;

    // 下一个要切换到的游标结果集下标
    private int indexCursor = 1;

    /**
     * Number of rows the last fill loop copied into a table. With several cursors it ends up
     * holding the count for the last cursor processed.
     */
    private int receiveCount = 0;

    public OracleDataReader() {
    }

    public OracleDataReader(TransparentProxy proxy) {
        super(proxy);
    }

    /**
     * Only the command is kept; the commandText argument is not stored.
     */
    public OracleDataReader(OracleCommand command, Object commandText) {
        this.command = command;
    }

    /**
     * The supplied table becomes firstResultTable. get_Tables_PK then fills and registers it
     * instead of creating a new DataTable.
     */
    public OracleDataReader(OracleCommand command, Object commandText,
        DataTable table) {
        this.command = command;
        firstResultTable = table;
    }

    /**
     * The reader does not support nested data, so the depth is 0 whenever the reader is open.
     */
    public int get_Depth() {
        if (isClosed) {
            throw new InvalidOperationException(
                "Invalid attempt to Depth when reader is closed.");
        } else {
            return 0;
        }
    }

    public int get_Depth_IDataReader() {
        return get_Depth();
    }

    /**
     * Reads the column count from the current rsSet metadata on each call, so after NextResult it
     * reflects the new result. A JDBC failure is rethrown as OracleException.
     */
    public int get_FieldCount() {
        int count = 0;
        try {
            count = rsSet.getMetaData().getColumnCount();
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return count;
    }

    public int get_FieldCount_IDataRecord() {
        return get_FieldCount();
    }

    /**
     * A null rsSet (for example a command that returned only update counts) gives false. Otherwise
     * the stored flag is returned as it is.
     */
    public boolean get_HasRows() {
        if (rsSet == null) {
            return false;
        }
        return hasRows;
    }

    /**
     * Refreshes isClosed from the JDBC connection behind command. Any exception, including a
     * missing command or connection, is ignored and the last known value is returned. A call here
     * can therefore mark the reader closed and make a later Close skip its work.
     */
    public boolean get_IsClosed() {
        try {
            isClosed = command.get_Connection().dbConn.isClosed();
        } catch (Exception e) {
        }
        return isClosed;
    }

    public boolean get_IsClosed_IDataReader() {
        return get_IsClosed();
    }

    public Object get_Item(int i) {
        return GetValue(i);
    }

    public Object get_Item_IDataRecord(int i) {
        return get_Item(i);
    }

    /**
     * Resolves the name with GetOrdinal, so an unknown name raises IndexOutOfRangeException, and
     * then converts the value as GetValue does.
     */
    public Object get_Item(String name) {
       return GetValue(GetOrdinal(name));
    }

    public Object get_Item_IDataRecord(String name) {
        return get_Item(name);
    }

    public int get_RecordsAffected() {
        return _recordsAffected;
    }

    public int get_RecordsAffected_IDataReader() {
        return get_RecordsAffected();
    }

    /**
     * Runs only once. The result set is closed first, then the connection if behavior is exactly
     * CloseConnection and _connection (which get_Tables_PK assigns) is set. If a SQLException is
     * thrown, isClosed stays false and a later call tries again.
     */
    public void Close() {
        if (!isClosed) {
            try {
                if (rsSet != null) {
                    rsSet.close();
                }
                // 设置了CloseConnection时，在此处关闭Connection
                if (behavior != null
                    && behavior.value__ == CommandBehavior.CloseConnection.value__
                    && _connection != null) {
                    _connection.Close();
                }
                isClosed = true;
            } catch (java.sql.SQLException e) {
                throw new OracleException(e,e.getMessage());
            }
        }
    }

    public void Close_IDataReader() {
        Close();
    }

    public void Dispose() {
        Close();
    }

    public void Dispose_IDisposable() {
        Dispose();
    }

    /**
     * Gets the name of the source data type.
     */

    public String GetDataTypeName(int i) {
        String str = "";
        try {
            // The zero-based ordinal i becomes JDBC column i + 1; the database's own type name for
            // that column is returned.
            str = rsSet.getMetaData().getColumnTypeName(i + 1);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return str;
    }

    public String GetDataTypeName_IDataRecord(int i) {
        return GetDataTypeName(i);
    }

    /**
     * 设置CommandBehavior，Close时据此决定是否关闭Connection
     */
    void setCommandBehavior(CommandBehavior Behavior) {
        // Must be called before Close for CloseConnection to take effect, because Close reads
        // behavior only at that moment.
        this.behavior = Behavior;
    }

    public IEnumerator GetEnumerator_IEnumerable() {
        // Enumeration is not supported, and every call throws.
        throw new NotImplementedException("iNET to be supported!");
    }

    /**
     * Decides which DataTable or tables a fill writes into and registers them in the DataSet. Work
     * is done only when the named table is absent, has an empty database name, or belongs to a
     * different database (compared without regard to case) than the command's connection.
     * Otherwise no field is changed here, and firstResultTable keeps the value the constructor
     * gave it.
     */
    private void get_Tables_PK(DataSet dset, String tablename) {
        try {
            // _connection is captured here, and set_TableColumnsForSingle,
            // set_TableColumnsForcursor, get_Columns_PK and Close rely on it afterwards.
            _connection = command.get_Connection();
            if (dset != null
                && (dset.get_Tables().IndexOf(tablename) == -1
                    || dset.get_Tables().get_Item(tablename).get_DataBaseName().length() == 0 ||

                    (dset.get_Tables().IndexOf(tablename) >= 0 && !dset.get_Tables()
                        .get_Item(tablename).get_DataBaseName().equalsIgnoreCase(
                            command.get_Connection()
                                .get_Database_IDbConnection())))) {
                // A table passed to the constructor is reused. A new table, named as requested, is
                // created only when none was given.
                if (firstResultTable == null) {
                    firstResultTable = new DataTable(tablename);
                }
                // Records the connection's database name on the table. The condition above
                // compares against that name on later fills.
                firstResultTable.set_DataBaseName(_connection.get_Database_IDbConnection());
                // With cursor result sets, one table is prepared per cursor, in cursor order, so
                // that processMultiResultSet can pair cursorSet[i] with resultTable[i].
                if (cursorSet != null && cursorSet.length > 0) {
                    resultTable = new DataTable[cursorSet.length];
                    for (int i = 0; i < cursorSet.length; i++) {
                        resultTable[i] = firstResultTable;
                        if (i > 0) {
                            // Only the first cursor writes into firstResultTable. Later cursors
                            // get tables named by suffixing the index: for tablename "T" and three
                            // cursors, the tables are T, T1 and T2.
                            resultTable[i] = new DataTable(tablename + i);
                        }
                        // 如果当前集合中已经包含table就不增加//
                        if (!dset.get_Tables().Contains(
                            resultTable[i].get_TableName())) {
                            dset.get_Tables().Add(resultTable[i]);
                        }
                    }
                }
                // 单个结果集：集合中没有该表则增加，否则使用已有的表//
                else {
                    // A table of the same name already in the DataSet replaces firstResultTable,
                    // so the rows land in the existing table. The database name set above then
                    // stays on the discarded object.
                    if (!dset.get_Tables().Contains(tablename)) {
                        dset.get_Tables().Add(firstResultTable);
                    } else {
                        firstResultTable = dset.get_Tables().get_Item(tablename);
                    }
                }
            }
        } catch (Exception e) {
           // Failures are printed and swallowed, so the caller continues with whatever tables were
           // prepared before the error.
           e.printStackTrace(); 
           System.out.println("Exception in get_Tables_PK"+ e.toString());
        }
    }

    /**
     * Produces the rows for the fill. If no result set exists yet, the command is executed here;
     * then the rows go either to the cursor tables or to the single table. fillFlag 0 copies rows,
     * and fillFlag 1 builds columns only. Every exception, including OracleException from the
     * process methods, is printed and not rethrown.
     */
    private void get_Columns_PK(String tablename, DataSet dset,
        int startRecord, int maxRecords, int fillFlag) {
        java.sql.ResultSet rset = null;
        DataRowBuilder dr = null;
        DataRow drow = null;
        java.sql.Statement statement = null;

        try {
            // Stored procedures are not executed here. When no result set exists for one, the
            // DataSet is cleared and the method returns without adding rows.
            if (rsSet == null) {
                // Check Command type (4: 存储过程)
                if (command.get_CommandType().value__ == CommandType.StoredProcedure.value__) {
                    if (dset != null) {
                        dset.Clear();
                    }
                    return;
                }

                // The command text and parameters are written to the debug log before the command
                // is executed.
                logCommand();

                // 判断是否是预编译语句
                if (command.get_Parameters().get_Count() > 0) {
                    // With parameters, the text is prepared and the command binds its values. A
                    // false result from binding aborts the fill with an OracleException, which the
                    // catch below prints.
                    statement = _connection.dbConn.prepareStatement(command
                        .get_CommandText());
                    if (!command
                        .setPreparedStatementValue((java.sql.PreparedStatement) statement)) {
                        throw new OracleException("Parameters can't be assigned correctly, please check the code.");
                    }
                    rset = ((java.sql.PreparedStatement) statement)
                        .executeQuery();
                } else {
                    statement = _connection.dbConn.createStatement();
                    rset = statement.executeQuery(command.get_CommandText());
                }
            } else {
                // An existing rsSet is consumed as it is; statement stays null, so the finally
                // block closes nothing.
                rset = rsSet;
            }
            // A non-empty cursorSet takes priority. The rset obtained above is then not read, and
            // each cursor's result set is processed instead.
            if (cursorSet != null && cursorSet.length > 0) {
                processMultiResultSet(cursorSet, startRecord, maxRecords,
                    fillFlag);
            } else {
                processSingleResultSet(rset, startRecord, maxRecords, fillFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                // Closing the statement also releases the result set it produced, so the statement
                // is closed only after all rows have been copied.
                if (statement != null)
                    statement.close();
            } catch (java.sql.SQLException exe) {
                System.out.println("get_Columns_PK in OleDbDataReader have error: "
                    + exe.getMessage());
            }
        }
    }

    /**
     * Fills firstResultTable from one result set. Columns are built once per table, guarded by its
     * column flag, so refilling an existing table only appends rows. With fillFlag 0, rows before
     * startRecord are skipped and then at most maxRecords rows are copied.
     */
    private void processSingleResultSet(java.sql.ResultSet rset,
        int startRecord, int maxRecords, int fillFlag) {
        DataRowBuilder dr = null;
        DataRow drow = null;
        java.sql.ResultSetMetaData rmd = null;
        // deleteFlag set to true skips the whole method, so neither columns nor rows are added.
        if (!deleteFlag) {
            try {
                // 首先加载列信息，给DataTable增加列
                if (firstResultTable.get_Columnflag() == false) {
                    // The metadata is read only when the table has no columns yet. A table that
                    // already has columns keeps its column layout.
                    rmd = rset.getMetaData();
                    set_TableColumnsForSingle(rmd, fillFlag);
                }
                // In schema-only mode (fillFlag 1) no row is read and the result set is left open.
                if (fillFlag == 0) { // 非FillSchema模式
                    // 数据行
                    java.util.ArrayList alistval = null;
                    int index = 0;
                    int count = 0; // 实际读取到本地的条数
                    // index counts every row seen and count counts rows copied. With startRecord 2
                    // and maxRecords 3, rows 0 and 1 are skipped, rows 2, 3 and 4 are copied, and
                    // the loop then stops. With maxRecords 0 or less, count never equals it, so
                    // all remaining rows are copied.
                    while (rset.next()) {
                        if (index < startRecord) {
                            ++index;
                            continue;
                        }
                        alistval = new java.util.ArrayList();
                        drow = firstResultTable.NewRow();
                        alistval = valueSet(rset, alistval, firstResultTable);
                        drow.set_List(alistval);
                        // Each row is added to both the table's Rows and its _rowCache.
                        firstResultTable.get_Rows().Add(drow);
                        firstResultTable._rowCache.Add(drow);
                        ++count;
                        ++index;
                        if (count == maxRecords) {
                            break;
                        } // 本次读取完毕
                    }
                    // Records how many rows this call copied. Skipped rows are not counted.
                    setReceiveCount(count);
                    rset.close();
                    // Accepting changes after the loop leaves the copied rows in the unchanged
                    // state, so they are not later seen as pending inserts.
                    firstResultTable.AcceptChanges();
                }
            } catch (SQLException e) {
                throw new OracleException(e,e.getMessage());
            }
        }
    }

    /**
     * Same steps as processSingleResultSet, repeated for each cursor in array order, with
     * cursorrset[i] filling resultTable[i]. get_Tables_PK must already have built resultTable with
     * at least as many entries. An exception from one cursor leaves the later cursors unprocessed.
     */
    private void processMultiResultSet(java.sql.ResultSet[] cursorrset,
        int startRecord, int maxRecords, int fillFlag) {
        for (int i = 0; i < cursorrset.length; i++) {
            DataRowBuilder dr = null;
            DataRow drow = null;
            java.sql.ResultSetMetaData rmd = null;
            // Each cursor keeps its own index and count, so startRecord and maxRecords apply to
            // every cursor separately.
            java.sql.ResultSet rset = cursorrset[i];
            if (!deleteFlag) {
                try {
                    // 首先加载列信息，给DataTable增加列
                    if (resultTable[i].get_Columnflag() == false) {
                        rmd = rset.getMetaData();
                        set_TableColumnsForcursor(rmd, i, fillFlag);
                    }
                    if (fillFlag == 0) { // 非FillSchema模式
                        // 数据行
                        java.util.ArrayList alistval = null;
                        int index = 0;
                        int count = 0; // 实际读取到本地的条数
                        while (rset.next()) {
                            if (index < startRecord) {
                                ++index;
                                continue;
                            }
                            alistval = new java.util.ArrayList();
                            drow = resultTable[i].NewRow();
                            alistval = valueSet(rset, alistval, resultTable[i]);
                            drow.set_List(alistval);
                            resultTable[i].get_Rows().Add(drow);
                            resultTable[i]._rowCache.Add(drow);

                            ++count;
                            ++index;
                            if (count == maxRecords) {
                                break;
                            } // 本次读取完毕
                        }
                        // Overwritten for every cursor, so after the loop it holds the count for
                        // the last cursor only.
                        setReceiveCount(count);
                        rset.close();
                        // Unlike the single case, the cursor's rows are accepted table by table as
                        // each cursor finishes.
                        resultTable[i].AcceptChanges();
                    }
                } catch (SQLException e) {
                    throw new OracleException(e,e.getMessage());
                }
            }

        }
    }

    /**
     * Reads the current row of rset into alist, one value per column of totable, in column order.
     * BLOB columns become byte arrays. For other columns, SQL NULL becomes DBNull.Value and every
     * other value is converted by the column's dbType. Column position i in the table is assumed
     * to match JDBC column i + 1.
     */
    private java.util.ArrayList valueSet(java.sql.ResultSet rset,
        java.util.ArrayList alist, DataTable totable) {
        byte[] bite = null;
        java.io.InputStream input = null;
        int length = 0;
        DataColumnCollection dcoll = totable.get_Columns();
        try {
            int Colcount = dcoll.get_Count();
            for (int i = 0; i < Colcount; i++) {
                // A column counts as a BLOB when either its class name or its type name equals
                // "blob" or "oracle.sql.blob", ignoring case.
                if (dcoll.get_Item(i).get_ColumnClassName()
                    .equalsIgnoreCase("blob")
                    || dcoll.get_Item(i).get_ColumnTypeName()
                        .equalsIgnoreCase("blob")
                    || dcoll.get_Item(i).get_ColumnClassName()
                        .equalsIgnoreCase("oracle.sql.blob")
                    || dcoll.get_Item(i).get_ColumnTypeName()
                        .equalsIgnoreCase("oracle.sql.blob")) {
                    Object obj = rset.getObject(i + 1);
                    java.sql.Blob blobData = (java.sql.Blob) obj;
                    if (blobData != null
                        && (input = blobData.getBinaryStream()) != null) {
                        // The whole BLOB is read into memory. Its length is cast to int, so the
                        // array size follows that truncated value.
                        length = (int) blobData.length();
                        bite = new byte[length];
                        int readPos = 0;
                        int readCount;
                        // InputStream.read may return fewer bytes than requested, so reading
                        // repeats until the array is full or the stream stops giving data. A
                        // 10000-byte BLOB delivered in chunks of 4096, 4096 and 1808 bytes ends
                        // with readPos at 10000.
                        while (readPos < length
                            && (readCount = input.read(bite, readPos, length - readPos)) > 0) {
                            readPos += readCount;
                        }
                        alist.add(bite);
                        input.close();
                    } else {
                        // A null BLOB, or one without a stream, is stored as whatever getString
                        // returns for the column.
                        alist.add(rset.getString(i + 1));
                    }
                } else {
                    Object resultObj = rset.getObject(i + 1);
                    if (resultObj == null) {
                        // SQL NULL is stored as DBNull.Value for every non-BLOB column, whatever
                        // its dbType.
                        alist.add(DBNull.Value);
                    } else {
                        // 按列的DbType取值
                        switch ((int) dcoll.get_Item(i).get_dbType().value__) {
                        case 2: // Byte
                            byte byteVal = Convert.ToByte(resultObj);
                            alist.add(new BYte(byteVal));
                            break;
                        case 3: // Boolean
                            boolean boolVal = Convert.ToBoolean(resultObj);
                            alist.add(new BOolean(boolVal));
                            break;
                        case 6: // DateTime
                            // Only these type names get class-specific handling. Any other
                            // DateTime column is converted by Convert.ToDateTime in the else
                            // branch below.
                            if (dcoll.get_Item(i).get_ColumnTypeName()
                                .equalsIgnoreCase("DateTime")
                                || dcoll.get_Item(i).get_ColumnTypeName()
                                    .equalsIgnoreCase("smalldatetime")
                                || dcoll.get_Item(i).get_ColumnTypeName()
                                    .equalsIgnoreCase("timestamp")
                                || dcoll.get_Item(i).get_ColumnTypeName()
                                    .equalsIgnoreCase("Date")) {
                                // java.util.Date counts years from 1900 and months from 0, so 1900
                                // and 1 are added back. Fractions of a second are dropped.
                                if (resultObj instanceof java.sql.Timestamp) {
                                  java.sql.Timestamp timeValue = (java.sql.Timestamp) resultObj;
                                  long val = timeValue.getTime();
                                  java.util.Date da = new java.util.Date(val);
                                                                        
                                  int year = da.getYear();
                                  int month = da.getMonth();
                                  int day = da.getDate();
                                  int hour = da.getHours();
                                  int minute = da.getMinutes();
                                  int second = da.getSeconds();
                                  DateTime dtime = new DateTime(year + 1900, month+1, day,
                                      hour, minute, second);
                                  alist.add(dtime);
                                } else if (resultObj instanceof java.sql.Date) {
                            	  // A DATE value is read again as a Timestamp so that its string
                            	  // form includes the time before DateTime.Parse reads it.
                            	  resultObj = rset.getTimestamp(i + 1);
                            	  alist.add(DateTime.Parse(resultObj.toString()));
                                } else if (resultObj instanceof oracle.sql.TIMESTAMP) {
                          	    // The driver's TIMESTAMP is turned into a java.sql.Timestamp
                          	    // first, and its string form is parsed.
                          	    resultObj = ((oracle.sql.TIMESTAMP)resultObj).timestampValue();
                           	    alist.add(DateTime.Parse(resultObj.toString()));
                                }
                            } else {
                                // Type names outside the list above leave the conversion to
                                // Convert.ToDateTime.
                                alist.add(Convert.ToDateTime(resultObj));
                            }
                            break;
                        case 7: // Decimal
                            // BigDecimal values are passed to Decimal through doubleValue. Any
                            // other numeric object goes through Convert.ToDecimal.
                            if (resultObj instanceof java.math.BigDecimal) {
                                java.math.BigDecimal bigDecimal = (java.math.BigDecimal) resultObj;
                                alist.add(new Decimal(bigDecimal.doubleValue()));
                            } else {
                                alist.add(Convert.ToDecimal(resultObj));
                            }
                            break;
                        case 8: // Double
                            double douVal = Convert.ToDouble(resultObj);
                            alist.add(new DOuble(douVal));
                            break;
                        case 9: // Guid
                            // A Guid column expects the driver to return a String, and the cast
                            // fails for any other object.
                            alist.add(new Guid((String) resultObj));
                            break;
                        case 10: // Int16
                            short shortVal = Convert.ToInt16(resultObj);
                            alist.add(new Int16(shortVal));
                            break;
                        case 11: // Int32
                            int intValue = Convert.ToInt32(resultObj);
                            alist.add(new Int32(intValue));
                            break;
                        case 12: // Int64
                            long longVal = Convert.ToInt64(resultObj);
                            alist.add(new Int64(longVal));
                            break;
                        case 13: // Object
                            alist.add(resultObj);
                            break;
                        case 15: // Single
                            float floatVal = Convert.ToSingle(resultObj);
                            alist.add(new Single(floatVal));
                            break;
                        case 16: // String
                            alist.add((String) resultObj);
                            break;
                        case 23: // StringFixedLength
                            char charVal = Convert.ToChar(resultObj);
                            if (charVal != -1) {
                                alist.add(new Char(charVal));
                            } else {
                                alist.add(new Char(Char.MinValue));
                            }
                            break;
                        default:
                            // dbType values without a case store the raw JDBC object, read again
                            // from the result set.
                            alist.add(rset.getObject(i + 1));
                            break;
                        }
                    }
                }
            }
            // Counts rows converted without error across all tables filled by this reader.
            rowCountForBinaryStream++;
        } catch (Exception th) {
            // Any failure ends this row early and is thrown, so no partial row is added.
            th.printStackTrace();
            throw new OracleException(th.getMessage());
        }
        return alist;
    }

    /**
     * Scans the bytes for the first zero. When one is found, column i of firstResultTable is
     * retyped as System.Object with the type name "streamData" and true is returned. For example
     * {65, 0, 66} stops at index 1. An array without zeros, or an empty one, leaves the column
     * unchanged and returns false.
     */
    private boolean CheckBinaryStreamType(byte[] bite, int i) {
        for (int j = 0; j < bite.length; j++) {
            if (bite[j] == 0) {
                firstResultTable.get_Columns().get_Item(i).set_DataType(
                    Type.GetType("System.Object", "mscorlib"));
                firstResultTable.get_Columns().get_Item(i).set_ColumnTypeName(
                    "streamData");
                return true;
            }
        }
        return false;
    }

    // 设定列的类型等信息
    private void set_TableColumnsForSingle(java.sql.ResultSetMetaData rsmdata,
            int fillFlag) {
        try {
            // Builds one DataColumn per result column for firstResultTable, taking types and names
            // from DatabaseTypeConverter. In schema mode it adds length, auto-increment,
            // nullability and read-only details.
            int colcount = rsmdata.getColumnCount();
            DatabaseTypeConverter dtc = new DatabaseTypeConverter();
            // The converter is primed with Oracle-specific metadata only when the database product
            // name contains "Oracle".
            if (_connection.dbConn.getMetaData().getDatabaseProductName().indexOf(
                    "Oracle")!= -1){
                dtc.oracle(rsmdata);
            }
            // iNET 一个Table里可能包含相同的列名，相同列名存放时作特殊处理
            java.util.Hashtable columns = new java.util.Hashtable();
            String colname;
            String originalColName;
            java.lang.String typename = null;
            // The JDBC column val + 1 becomes ordinal val in the table.
            for (int val = 0; val < colcount; val++) {
                colname = rsmdata.getColumnName(val + 1);
                int index = 0;
                originalColName = colname;
                // Duplicate column names are made unique by appending a counter. Three columns
                // named ID become ID, ID1 and ID2: the third tries ID, finds it taken, then ID1,
                // finds that taken too, and settles on ID2.
                while (columns.containsKey(colname)) {
                    colname = originalColName + (++index);
                }
                columns.put(colname, colname);
                // The same converter type sets both the column's DataType and its dbType. valueSet
                // later switches on that dbType to convert each value.
                Type tp = dtc.getDataType(val);
                DataColumn dcol = new DataColumn(colname, tp);
                typename = dtc.get_TypeName(val);
                dcol.SetOrdinal(val);
                dcol.set_dbType(tp);
                dcol.set_ColumnTypeName(typename);
                dcol.set_ColumnClassName(dtc.get_ClassName(val));
                dcol.set_table(firstResultTable);

                // Length and constraint details are read only in schema mode, and only when the
                // column has storage.
                if (fillFlag == 1 && dcol.get_Storage() != null) {
                    if (tp.Equals(Type.GetType("System.String", "mscorlib"))
                            && !typename.equals("uniqueidentifier")) {
                        // Strings of type text get Integer.MAX_VALUE and ntext gets 1073741823.
                        // Other string types use the JDBC display size. Columns typed
                        // uniqueidentifier are excluded.
                        if (typename.compareToIgnoreCase("text") == 0) {
                            dcol.set_MaxLength(Integer.MAX_VALUE);
                        } else if (typename.compareToIgnoreCase("ntext") == 0) {
                            dcol.set_MaxLength(1073741823);
                        } else {
                            dcol.set_MaxLength(rsmdata
                                    .getColumnDisplaySize(val + 1));
                        }
                    }
                    dcol.set_AutoIncrement(rsmdata.isAutoIncrement(val + 1));
                    // Only the JDBC value columnNullable (1) allows nulls. columnNoNulls and
                    // columnNullableUnknown both set AllowDBNull to false.
                    dcol.set_AllowDBNull(rsmdata.isNullable(val + 1) == 1);
                    dcol.set_ReadOnly(rsmdata.isReadOnly(val + 1));
                }
                firstResultTable.get_Columns().AddNewDataColumn(dcol);
                // The flag is set as soon as the first column is added, so processSingleResultSet
                // will not rebuild columns for this table later, even if an exception interrupts
                // this loop.
                firstResultTable.set_Columnflag(true);
            }

        } catch (Exception e) {
        	// A failure is printed and swallowed. The table then keeps the columns added before
        	// the error.
        	System.out.println("exception in set_TableColumns of OracleDataReader class "+e);
        }
    }

    // 设定列的类型等信息
    private void set_TableColumnsForcursor(
            java.sql.ResultSetMetaData rsmdata, int rsindex, int fillFlag) {
        try {
            int colcount = rsmdata.getColumnCount();
            DatabaseTypeConverter dtc = new DatabaseTypeConverter();
            if (_connection.dbConn.getMetaData().getDatabaseProductName().indexOf(
                    "Oracle")!= -1){
                dtc.oracle(rsmdata);
            }
            // Same column-building rules as set_TableColumnsForSingle, applied to
            // resultTable[rsindex] for one cursor.
            java.util.Hashtable columns = new java.util.Hashtable(colcount);
            String colname;
            String originalColName;
            java.lang.String typename = null;
            for (int val = 0; val < colcount; val++) {
                colname = rsmdata.getColumnName(val + 1);
                int index = 0;
                originalColName = colname;
                while (columns.containsKey(colname)) {
                    colname = originalColName + (++index);
                }
                columns.put(colname, colname);
                Type tp = dtc.getDataType(val);
                DataColumn dcol = new DataColumn(colname, tp);
                typename = dtc.get_TypeName(val);
                dcol.SetOrdinal(val);
                dcol.set_dbType(tp);
                dcol.set_ColumnTypeName(typename);
                dcol.set_ColumnClassName(dtc.get_ClassName(val));
                dcol.set_table(resultTable[rsindex]);
                // Unlike the single-table version, the schema details are read whether or not the
                // column has storage.
                if (fillFlag == 1) {
                    if (tp.Equals(Type.GetType("System.String", "mscorlib"))
                            && !typename.equals("uniqueidentifier")) {
                        if (typename.compareToIgnoreCase("text") == 0) {
                            dcol.set_MaxLength(Integer.MAX_VALUE);
                        } else if (typename.compareToIgnoreCase("ntext") == 0) {
                            dcol.set_MaxLength(1073741823);
                        } else {
                            dcol.set_MaxLength(rsmdata
                                    .getColumnDisplaySize(val + 1));
                        }
                    }
                    dcol.set_AutoIncrement(rsmdata.isAutoIncrement(val + 1));
                    dcol.set_AllowDBNull(rsmdata.isNullable(val + 1) == 1);
                    dcol.set_ReadOnly(rsmdata.isReadOnly(val + 1));
                }
                // Columns are appended straight to the collection's list rather than through
                // AddNewDataColumn as in the single-table path.
                resultTable[rsindex].get_Columns().get_List().Add(dcol);
                resultTable[rsindex].set_Columnflag(true);
            }
        } catch (Exception e) {
        	System.out.println("exception in set_TableColumns of OracleDataReader class "+e);
        }
    }

    /**
     * 获得select语句中tablename，如果select中有多个tablename（如多表联合查询或存储过程等）此方法不适合
     */
    private String get_Tablename() {
        // Pulls a table name out of a simple SELECT by slicing the lowercased command text between
        // "from" and "where".
        String text_temp = "";
        String tableName = "";
        // Lowercasing means the returned name is always lowercase, and trimming removes outer
        // whitespace before the search.
        text_temp = command.get_CommandText().toLowerCase().trim();// 去掉首尾空白
        // 如果是条件查询
        if (text_temp.indexOf("where") != -1) {
            // Skips the five characters of "from " and stops one character before "where". For
            // "select * from emp where id = 1" the slice is "emp", and trim removes any remaining
            // spaces.
            tableName = tableName
                    + text_temp.substring(text_temp.indexOf("from") + 5, text_temp
                            .indexOf("where") - 1);
            tableName = tableName.trim();
        }// 单表查询
        else {
            // Without a where clause the name runs to the end of the text. "select a from dept"
            // gives "dept".
            tableName = tableName
                    + text_temp.substring(text_temp.indexOf("from") + 5, text_temp
                            .length());
            tableName = tableName.trim();
        }

        return tableName;
    }

    /**
     * This method may be useful if you have an unknown type column and do not
     * want to use the switched GetXXX() methods, such as GetInt32. This method
     * will return a strongly typed object for the GetXXX() method that is
     * logically equivalent.
     */

    public Type GetFieldType(int i) {
        int jdbcType = 0;
        Type tp = null;
        try {
            java.sql.ResultSetMetaData rsmd = rsSet.getMetaData();
            jdbcType = rsmd.getColumnType(i + 1);
        } catch (SQLException ex) {
            throw new OracleException(ex,ex.getMessage());
        }
        // Maps the JDBC column type to a system Type. OTHER and any type not listed return null.
        // This mapping differs from getCsharpTypeFromTypes, for example for TINYINT, CHAR and
        // types without a case here.
        switch (jdbcType) {
        case java.sql.Types.BIT:
            tp = Type.GetType("System.Boolean", "mscorlib");
            break;
        case java.sql.Types.BOOLEAN:
            tp = Type.GetType("System.Boolean", "mscorlib");
            break;
        case java.sql.Types.BINARY:
        case java.sql.Types.VARBINARY:
        case java.sql.Types.LONGVARBINARY:
            tp = Type.GetType("System.Byte[]", "mscorlib");
            break;
        case java.sql.Types.TINYINT:
            tp = Type.GetType("System.Byte", "mscorlib");
            break;
        case java.sql.Types.BIGINT:
            tp = Type.GetType("System.Int64", "mscorlib");
            break;
        case java.sql.Types.INTEGER:
            tp = Type.GetType("System.Int32", "mscorlib");
            break;
        case java.sql.Types.SMALLINT:
            tp = Type.GetType("System.Int16", "mscorlib");
            break;
        case java.sql.Types.DECIMAL:
        case java.sql.Types.NUMERIC:
            // c# does not have a numeric type and a The Decimal value type is appropriate for
            // financial calculations requiring large numbers of significant integral and fractional digits 
            tp = Type.GetType("System.Decimal", "mscorlib");
            break;
        case java.sql.Types.REAL:
            tp = Type.GetType("System.Single", "mscorlib");
            break;
        case java.sql.Types.DOUBLE:
            tp = Type.GetType("System.Double", "mscorlib");
            break;
        case java.sql.Types.FLOAT:
            tp = Type.GetType("System.Double", "mscorlib");
            break;
        case java.sql.Types.VARCHAR:
        case java.sql.Types.CHAR:
        case java.sql.Types.LONGVARCHAR:
            tp = Type.GetType("System.String", "mscorlib");
            break;
        case java.sql.Types.NULL:
            tp = Type.GetType("System.Empty", "mscorlib");
            break;
        case java.sql.Types.DATE:
            tp = Type.GetType("System.DateTime", "mscorlib");
            break;
        case java.sql.Types.TIMESTAMP:
            tp = Type.GetType("System.DateTime", "mscorlib");
            break;
        case java.sql.Types.OTHER:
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
     * Gets the name of the specified column.
     *
     * @param i
     *            The zero-based column ordinal.
     */

    public String GetName(int i) {
        String name = "";
        try {
            // JDBC columns are one-based, so ordinal i reads column i + 1.
            name = rsSet.getMetaData().getColumnName(i + 1);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return name;
    }

    public String GetName_IDataRecord(int i) {
        return GetName(i);
    }

    /**
     * Gets the column ordinal, given the name of the column.
     * <p>
     *
     * @param name
     *            The name of the column.
     */

    // although there can be multiple columns with same name, Ordinal points to
    // only one column.
    public int GetOrdinal(String name) {
        int columnNo = 0;
        try {
            // findColumn returns a one-based index, so 1 is subtracted; a column found at JDBC
            // position 2 gives ordinal 1. An unknown name is reported as IndexOutOfRangeException
            // carrying that name.
            columnNo = rsSet.findColumn(name) - 1;
        } catch (SQLException e) {
            throw new IndexOutOfRangeException(name);
        }
        return columnNo;
    }

    public int GetOrdinal_IDataRecord(String name) {
        return GetOrdinal(name);
    }

    /**
     * Returns a DataTable that describes the column metadata of the
     * IDataReader.
     */

    public DataTable GetSchemaTable() {
        // A new schema table is built from the current rsSet metadata on every call, and null is
        // returned when there is no result set.
        return buildSchemaTable();
    }

    public DataTable GetSchemaTable_IDataReader() {
        return GetSchemaTable();
    }

    /**
     * Builds a table with sixteen columns, ColumnName through BaseColumnName, and adds one row per
     * result column. The set_Item calls below fill those columns by position, so any new column
     * has to keep this order.
     */
    DataTable buildSchemaTable() // Create SchemaTable
    {
        DataTable table = new DataTable("SchemaTable");
        java.sql.ResultSetMetaData resultMeta = null;
        try {
            // Without a result set no schema exists, and null is returned before any column is
            // built.
            if (rsSet==null){
                return null;
            }
            resultMeta = rsSet.getMetaData();
            // Caches the count in fieldCount. If reading metadata fails the error is printed, and
            // the earlier fieldCount (initially -1) decides how many rows are built.
            fieldCount = resultMeta.getColumnCount();
        } catch (SQLException ex) {
        	ex.printStackTrace();
        }
        table.set_MinimumCapacity(fieldCount);
        /**
         * 0 COLUMNNAME - create a column named "ColumnName" whose datatype is
         * "String" and add to DatTable
         */

        DataColumn column = new DataColumn("ColumnName", Type.GetType(
            "System.String", "mscorlib"));
        table.get_Columns().Add(column);

        /** 1 COLUMNORDINAL - Int32 */
        column = new DataColumn("ColumnOrdinal", Type.GetType("System.Int32",
            "mscorlib"));
        // ColumnOrdinal defaults to 0. Every row below sets it explicitly to the zero-based column
        // position.
        column.set_DefaultValue(new Int32(0));
        table.get_Columns().Add(column);

        /** 2 COLUMNSIZE - Int32 */
        column = new DataColumn("ColumnSize", Type.GetType("System.Int32",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 3 NUMERICPRECISION - Int16 - for numeric types, the maximum precision */
        column = new DataColumn("NumericPrecision", Type.GetType(
            "System.Int16", "mscorlib"));
        table.get_Columns().Add(column);

        /** 4 NUMERICSCALE - Int16 - for numeric types, the maximum scale */
        column = new DataColumn("NumericScale", Type.GetType("System.Int16",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 5 DATATYPE - The datatype of the column. For Java, this is Type */
        column = new DataColumn("DataType", Type.GetType("System.Type",
            "mscorlib"));
        table.get_Columns().Add(column);

        /**
         * 6 PROVIDERTYPE - Int32 - Indicates the datatype of the column as
         * defined by the provider.
         */
        column = new DataColumn("ProviderType", Type.GetType("System.Int32",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 7 ISLONG - Boolean - Whether the column contains a long value or not */
        column = new DataColumn("IsLong", Type.GetType("System.Boolean",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 8 ALLOWDBNULL - Boolean - Whether you can set Null value to the field or not */
        column = new DataColumn("AllowDBNull", Type.GetType("System.Boolean",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 9 ISALIASED - Boolean - Whether the column is an aliased value or not */
        column = new DataColumn("IsAliased", Type.GetType("System.Boolean",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 10 ISEXPRESSION - Boolean - Whether the column is an expression or not */
        column = new DataColumn("IsExpression", Type.GetType("System.Boolean",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 11 ISKEY - Boolean - Whether the column is a key or not */
        column = new DataColumn("IsKey", Type.GetType("System.Boolean",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 12 ISUNIQUE - Boolean - Whether the column is unique or not */

        column = new DataColumn("IsUnique", Type.GetType("System.Boolean",
            "mscorlib"));

        table.get_Columns().Add(column);

        /** 13 BASESCHEMANAME - String - The Schema name of the base column */
        column = new DataColumn("BaseSchemaName", Type.GetType(
            "System.String", "mscorlib"));
        table.get_Columns().Add(column);

        /** 14 BASETABLENAME - String - The Base table name */
        column = new DataColumn("BaseTableName", Type.GetType("System.String",
            "mscorlib"));
        table.get_Columns().Add(column);

        /** 15 BASECOLUMNNAME - String - The column name from the data source */
        column = new DataColumn("BaseColumnName", Type.GetType(
            "System.String", "mscorlib"));
        table.get_Columns().Add(column);

        DataRow newRow = null;
        try {
            /** setting values of DataRow */
            for (int i = 0; i < fieldCount; i++) {
                /** creates with same schema as table */
                newRow = table.NewRow();
                /** set values into corresponding columns of DataRow */
                newRow.set_Item(0, resultMeta.getColumnLabel(i + 1));
                newRow.set_Item(1, new Int32(i));

                // -13: Oracle BFILE
                if (resultMeta.getColumnType(i + 1) == -13
                        || resultMeta.getColumnType(i + 1) == java.sql.Types.CLOB
                        || resultMeta.getColumnType(i + 1) == java.sql.Types.BLOB) {
                    // BFILE (-13), CLOB and BLOB columns are reported with the largest int size
                    // and are flagged IsLong further down. Other columns use the JDBC display
                    // size.
                    newRow.set_Item(2, new Int32(Integer.MAX_VALUE));
                } else {
                    newRow.set_Item(2, new Int32(resultMeta
                        .getColumnDisplaySize(i + 1)));
                }

                // CHAR and LOB columns report a precision of 0. Other types report the JDBC
                // precision, narrowed to short.
                if (resultMeta.getColumnType(i + 1) == java.sql.Types.CHAR) {
                    newRow.set_Item(3, new Int16((short) 0));
                } else if (resultMeta.getColumnType(i + 1) == -13
                        || resultMeta.getColumnType(i + 1) == java.sql.Types.CLOB
                        || resultMeta.getColumnType(i + 1) == java.sql.Types.BLOB) {
                    newRow.set_Item(3, new Int16((short) 0));
                } else {
                    newRow.set_Item(3, new Int16((short) resultMeta
                        .getPrecision(i + 1)));
                }

                // The scale is cast to short without range checking.
                short scale = (short) resultMeta.getScale(i + 1);
                newRow.set_Item(4, new Int16(scale));

                int jdbctype = resultMeta.getColumnType(i + 1);
                
                // getCsharpTypeFromTypes must run before ProviderType is written, because it is
                // the call that updates proType.
                newRow.set_Item(5, getCsharpTypeFromTypes(jdbctype, i + 1));           

                // proType is assigned only for BFILE, NUMERIC, the character types, CLOB and DATE.
                // For any other type the value left by an earlier column, or the initial 0, is
                // written.
                newRow.set_Item(6, new Int32(this.proType));
                if (resultMeta.getColumnType(i + 1) == -13
                        || resultMeta.getColumnType(i + 1) == java.sql.Types.CLOB
                        || resultMeta.getColumnType(i + 1) == java.sql.Types.BLOB) {
                    newRow.set_Item(7, new BOolean(true));
                } else {
                    newRow.set_Item(7, new BOolean(false));
                }

                // The raw JDBC nullability code is passed straight to BOolean.
                newRow.set_Item(8, new BOolean(resultMeta.isNullable(i + 1)));
                newRow.set_Item(9, DBNull.Value);
                newRow.set_Item(10, DBNull.Value);
                newRow.set_Item(11, DBNull.Value);
                newRow.set_Item(12, DBNull.Value);
                // BaseSchemaName and BaseTableName come from the driver's metadata. IsAliased,
                // IsExpression, IsKey, IsUnique and BaseColumnName are always DBNull.
                newRow.set_Item(13, resultMeta.getSchemaName(i + 1));
                newRow.set_Item(14, resultMeta.getTableName(i + 1));
                newRow.set_Item(15, DBNull.Value);
                table.get_Rows().Add(newRow);
            }

        } catch (SQLException ex) {
            throw new OracleException(ex,ex.getMessage());
        }
        return table;
    }

    /**
     * Gives the system Type used in the schema table's DataType column. As a side effect it stores
     * a provider type code in proType for some JDBC types, and buildSchemaTable reads that field
     * right after the call.
     */
    private Type getCsharpTypeFromTypes(int jdbcTypes,int Ordinal) throws SQLException{
        
        Type cSharpObj = null;
        switch (jdbcTypes) {
        case -13: // Oracle BFILE
            cSharpObj = Type.GetType("System.Byte[]","mscorlib");
            // BFILE is reported as a byte array with provider type 1.
            proType = 1;
            break;
        case java.sql.Types.BIT:
            cSharpObj = Type.GetType("System.Boolean","mscorlib");
            break;
        case java.sql.Types.BINARY:
            cSharpObj = Type.GetType("System.Byte[]","mscorlib");
            break;
        case java.sql.Types.TINYINT:
            cSharpObj = Type.GetType("System.SByte","mscorlib");
            break;
        case java.sql.Types.BIGINT:
            cSharpObj = Type.GetType("System.Int64","mscorlib");
            break;
        case java.sql.Types.INTEGER:
            cSharpObj = Type.GetType("System.Int32","mscorlib");
            break;
        case java.sql.Types.SMALLINT:
            cSharpObj = Type.GetType("System.Int16","mscorlib");
            break;
        case java.sql.Types.DECIMAL:
            cSharpObj = Type.GetType("System.Decimal","mscorlib");
            break;
        case java.sql.Types.NUMERIC:
            cSharpObj = Type.GetType("System.Decimal","mscorlib");
            proType = 13;
            break;
        case java.sql.Types.REAL:
            cSharpObj = Type.GetType("System.Single","mscorlib");
            break;
        case java.sql.Types.DOUBLE:
            cSharpObj = Type.GetType("System.Double","mscorlib");
            break;
        case java.sql.Types.CHAR:
            cSharpObj = Type.GetType("System.Char","mscorlib");
            // 继续执行下面的String分支
        case java.sql.Types.VARCHAR:
        case java.sql.Types.LONGVARCHAR:
            // Because CHAR has no break, its Char type is overwritten here. CHAR columns therefore
            // report System.String with provider type 3, just like VARCHAR and LONGVARCHAR.
            cSharpObj = Type.GetType("System.String","mscorlib");
            proType = 3;
            break;
        case java.sql.Types.CLOB:
            cSharpObj = Type.GetType("System.String","mscorlib");
            proType = 4;
            break;
        case java.sql.Types.DATE:
            cSharpObj = Type.GetType("System.DateTime","mscorlib");
            proType = 6;
            break;
        case java.sql.Types.TIME:
            cSharpObj = Type.GetType("System.DateTime","mscorlib");
            break;
        case java.sql.Types.TIMESTAMP:
            cSharpObj = Type.GetType("System.DateTime","mscorlib");
            break;
         case java.sql.Types.OTHER:
			cSharpObj = Type.GetType("System.Object","mscorlib");
			break;
        // OTHER and every type without a case map to System.Object, and proType is left unchanged.
        default:
            cSharpObj = Type.GetType("System.Object","mscorlib");
			break;
        } 
        return cSharpObj;
    }
                    

    /**
     * Gets the value of the specified column as an instance of Object.
     * <p>
     * Retrieves the field at index i in the current row as an object
     */

    public Object GetValue(int i) {
        Object obj = null;
        try {
            // getObject must come before wasNull, because JDBC reports nullness only for the last
            // value read. SQL NULL becomes DBNull.Value before any type mapping.
            Object objbyte = rsSet.getObject(i + 1);
            if(rsSet.wasNull()){
                return DBNull.Value;
            }
            java.sql.ResultSetMetaData rsmd = rsSet.getMetaData();
            rsmd.getColumnTypeName(i + 1);
            int jdbcType = rsmd.getColumnType(i + 1);
            // The typed getter chosen by the JDBC type reads the column a second time, and its
            // result becomes the returned value.
            obj = getCsharpObjectFromTypes(jdbcType,i,objbyte);
        } catch (SQLException e) {

            throw new OracleException(e,e.getMessage());
        }
        return obj;
    }

    public Object GetValue_IDataRecord(int i) {
        return GetValue(i);
    }

    // 根据JDBC类型得到C#中所对应的值
    private Object getCsharpObjectFromTypes(int jdbcTypes,int Ordinal,Object objbyte) throws SQLException{
        Object cSharpObj = null;
        // Converts by reading the column again through the typed getter that matches its JDBC
        // type. TIME, and any JDBC type without a case here such as CLOB or BLOB, leave the result
        // null.
        switch (jdbcTypes) {
            case java.sql.Types.BIT:
                cSharpObj = new BOolean(GetBoolean(Ordinal));
                break;
            case java.sql.Types.BINARY:
                /** oracle为raw则取出来的仍旧是byte[]型，是Guid类型则要单独处理 */
                if(rsSet.getMetaData().getColumnTypeName(Ordinal+1)=="uniqueidentifier")
                    cSharpObj = new Guid(GetString(Ordinal));
                else
                    cSharpObj = objbyte;
                break;
            case java.sql.Types.TINYINT:
                cSharpObj = new SByte(GetByte(Ordinal));
                break;
            case java.sql.Types.BIGINT:
                cSharpObj = new Int64(GetInt64(Ordinal));
                break;
            case java.sql.Types.INTEGER:
                cSharpObj = new Int32(GetInt32(Ordinal));
                break;
            case java.sql.Types.SMALLINT:
                cSharpObj = new Int16(rsSet.getShort(Ordinal + 1));
                break;
            // NUMERIC columns are read as the driver's NUMBER bytes, wrapped in OracleNumber and
            // converted explicitly to Decimal.
            case java.sql.Types.NUMERIC: {
                OracleNumber onumber = GetOracleNumber(Ordinal);
                Decimal dec = OracleNumber.op_Explicit_Decimal(onumber);
                cSharpObj = dec;
                break;
            }
            // DECIMAL goes through GetDecimal, which converts via double, so NUMERIC and DECIMAL
            // take different routes to Decimal.
            case java.sql.Types.DECIMAL:
                cSharpObj = GetDecimal(Ordinal);
                break;
            case java.sql.Types.REAL:
                cSharpObj = new Single(GetFloat(Ordinal));
                break;
            case java.sql.Types.DOUBLE:
                cSharpObj = new DOuble(GetDouble(Ordinal));
                break;
            case java.sql.Types.FLOAT: // FLOAT
                cSharpObj = new DOuble(GetDouble(Ordinal));
                break;
            case java.sql.Types.VARCHAR:
            case java.sql.Types.CHAR:
            case java.sql.Types.LONGVARCHAR:
                cSharpObj = GetString(Ordinal);
                break;
            case java.sql.Types.DATE:
                cSharpObj = GetDateTime(Ordinal);
                break;
            case java.sql.Types.TIME:
                break;
            case java.sql.Types.TIMESTAMP:
                cSharpObj = GetDateTime(Ordinal);
                break;
        }
        return cSharpObj;
    }
    /**
     * returns the current row as an array of objects
     */
    public int GetValues(Object[] values) {
        // Copies raw JDBC objects, without the conversions GetValue applies, into values and
        // returns how many were copied. SQL NULL is stored as whatever getObject gives for it.
        int count = 0;
        try {
            rmdata = rsSet.getMetaData();
            count = rmdata.getColumnCount();
            // The copy is limited by the array length. A five-column row and a three-element array
            // fill three slots and return 3.
            if (values.length < count) {
                count = values.length;
            }
            for (int index = 0; index < count; index++) {
                values[index] = rsSet.getObject(index + 1);
            }
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return count;
    }

    public int GetValues_IDataRecord(Object[] values) {
        return GetValues(values);
    }

    public boolean GetBoolean(int i) {
        boolean value = false;
        try {
          // Uses the JDBC boolean conversion for column i + 1. For SQL NULL, JDBC returns false.
          value = rsSet.getBoolean(i + 1);
        } catch (SQLException e) {
          throw new OracleException(e,e.getMessage());
        } 
        return value;
    }

    public boolean GetBoolean_IDataRecord(int i) {
        return GetBoolean(i);
    }

    /**
     * Gets the 8-bit integer value of the specified column.
     */
    public byte GetByte(int i) {
        BYte bt = null;
        byte value = (byte) 0;
        try {

            // JDBC returns 0 for SQL NULL. The value is wrapped in BYte and unwrapped again before
            // it is returned.
            value = rsSet.getByte(i + 1);
            bt = new BYte(value);
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return bt.value;
    }

    public byte GetByte_IDataRecord(int i) {
        return GetByte(i);
    }

    public long GetBytes_U2(int i, long fieldOffset, byte[] buffer2,
        int bufferoffset, int length) {
        // Opens a fresh binary stream for the column on each call, so fieldOffset always counts
        // from the start of the value.
        java.io.InputStream inpstr = null;
        long bys = 0;
        try {
            inpstr = rsSet.getBinaryStream(i + 1);
            // The skip result is not checked, so an offset past the end leaves the stream at its
            // end.
            inpstr.skip(fieldOffset);
            // A single read is made, so fewer than length bytes may be returned even when more
            // remain. At the end of the stream the InputStream result of -1 is passed back
            // unchanged.
            bys = inpstr.read(buffer2, bufferoffset, length);
            inpstr.close();

        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        } catch (java.io.IOException ex) {
            throw new iOException(ex.getMessage());
        }
        return bys;
    }

    public long GetBytes_IDataRecord_U2(int i, long fieldOffset,
        byte[] buffer2, int bufferoffset, int length) {
        return GetBytes_U2(i, fieldOffset, buffer2, bufferoffset, length);
    }

    public char GetChar(int i) {
        oracle.sql.CHAR ch = null;
        try {
            // Needs rsSet to be an Oracle driver result set. Otherwise the cast throws
            // ClassCastException, which is not caught here.
            ch = ((oracle.jdbc.OracleResultSet) rsSet).getCHAR(i + 1);
        } catch (SQLException e) {
           e.printStackTrace();
        }
        // Surrounding blanks of the CHAR value are trimmed before the string is converted to a
        // single char.
        String ret = ch.toString().trim();
        return Convert.ToChar(ret);
    }

    public char GetChar_IDataRecord(int i) {
        return GetChar(i);
    }

    public long GetChars(int i, long fieldOffset, char[] buffer2,
        int bufferoffset, int length) {
        // Reads characters from a fresh character stream after skipping fieldOffset, with a single
        // read that may deliver fewer than length characters.
        long retvalue = 1;
        java.io.Reader inpstr = null;
        try {
            inpstr = rsSet.getCharacterStream(i + 1);
            inpstr.skip(fieldOffset);
            retvalue = inpstr.read(buffer2, bufferoffset, length);

            // The end of the stream (-1) is reported as 0 characters read.
            if (retvalue != -1) {
                return retvalue;
            } else {
                return 0;
            }
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        } catch (java.io.IOException ex) {
            throw new iOException(ex.getMessage());
        } catch (IndexOutOfBoundsException ie) {
            // A buffer offset or length outside buffer2 is reported as
            // ArgumentOutOfRangeException.
            throw new ArgumentOutOfRangeException(
                "Index and count must refer to a location within the string.");
        }
    }

    public long GetChars_IDataRecord(int i, long fieldOffset, char[] buffer2,
        int bufferoffset, int length) {
        return GetChars(i, fieldOffset, buffer2, bufferoffset, length);
    }

    // 不支持，始终返回null
    public IDataReader GetData(int i) {
        // Nested readers are not available, and the result is always null.
        return null;
    }

    public IDataReader GetData_IDataRecord(int i) {
        return GetData(i);
    }

    public DateTime GetDateTime(int i) {
        DateTime dtime = null;
        try {
            // Reads the value as a Timestamp.
            java.sql.Timestamp da = rsSet.getTimestamp(i + 1);
            // getYear counts from 1900 and getMonth from 0, so both are shifted before DateTime is
            // built.
            int year = da.getYear();
            int month = da.getMonth();
            int day = da.getDate();
            int hour = da.getHours();
            int minute = da.getMinutes();
            int second = da.getSeconds();
            // Keeps whole seconds and drops fractions. GetValue uses this method for DATE and
            // TIMESTAMP.
            dtime = new DateTime(year + 1900, month + 1, day, hour, minute, second);
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return dtime;
    }

    public DateTime GetDateTime_IDataRecord(int i) {
        return GetDateTime(i);
    }

    /**
     * Gets the value of the specified column as a Decimal.
     */
    public Decimal GetDecimal(int i) {
        Decimal dec = null;
        try {
            // The BigDecimal is passed to Decimal through doubleValue.
            dec = new Decimal(rsSet.getBigDecimal(i + 1).doubleValue());
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return dec;
    }

    public Decimal GetDecimal_IDataRecord(int i) {
        return GetDecimal(i);
    }

    public double GetDouble(int i) {
        double dbl = 0.0;
        try {
            dbl = rsSet.getDouble(i + 1);
        } catch (SQLException e) {
            throw new OracleException(e.getMessage());
        }
        return dbl;
    }

    public double GetDouble_IDataRecord(int i) {
        return GetDouble(i);
    }

    public float GetFloat(int i) {
        float flt = 0.0f;
        try {
            flt = rsSet.getFloat(i + 1);
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return flt;
    }

    public float GetFloat_IDataRecord(int i) {
        return GetFloat(i);
    }

    // guid和uniqueidentifier的新类型//
    public Guid GetGuid(int i) {

        Guid value = null;
        try {
            // The column is read as a string and parsed by Guid. A NumberFormatException from the
            // parse is reported as InvalidCastException.
            value = new Guid(rsSet.getString(i + 1));
        } catch (NumberFormatException ex) {
            throw new InvalidCastException("Specified cast is not valid.");
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return value;
    }

    public Guid GetGuid_IDataRecord(int i) {
        return GetGuid(i);
    }

    public short GetInt16(int i) {
        short value = (short) 0;
        try {
            value = rsSet.getShort(i + 1);
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return value;
    }

    public short GetInt16_IDataRecord(int i) {
        return GetInt16(i);
    }

    /**
     * Returns the exception without throwing it, so the caller must throw it.
     */
    public static exception NotSupported() {
        return new NotSupportedException();
    }

    public int GetInt32(int ordinal) {
        int value = 0;
        try {
            value = rsSet.getInt(ordinal + 1);
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return value;
    }

    public int GetInt32_IDataRecord(int ordinal) {
        return GetInt32(ordinal);
    }

    public long GetInt64(int ordinal) {
        long value = 0;
        try {
            value = rsSet.getLong(ordinal + 1);
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return value;
    }

    public long GetInt64_IDataRecord(int ordinal) {
        return GetInt64(ordinal);
    }

    /**
     * Gets the value of the specified column as a string.
     */
    public String GetString(int columnIndex) {
        // JDBC getString returns null for SQL NULL, so the empty string assigned first is replaced
        // in that case.
        String temp = new String();
        try {
            temp = rsSet.getString(columnIndex + 1);
        } catch (SQLException e) {
        	throw new OracleException(e,e.getMessage());
        }
        return temp;
    }

    public String GetString_IDataRecord(int columnIndex) {
        return GetString(columnIndex);
    }

    public TimeSpan GetTimeSpan(int i) {
        TimeSpan tspan = null;
        try {
            // The raw column bytes are decoded by OracleTimeSpan. Its days, hours, minutes,
            // seconds and milliseconds are then copied into a TimeSpan.
            byte[] obj = ((oracle.jdbc.OracleResultSet) rsSet).getBytes(i+1);
			OracleTimeSpan oTimeSpan = new OracleTimeSpan(obj);
		    int day = oTimeSpan.get_Days();
		    int hours = oTimeSpan.get_Hours();
		    int minute = oTimeSpan.get_Minutes();
		    int seconds = oTimeSpan.get_Seconds();
		    int mseconds = oTimeSpan.get_Milliseconds();
		    tspan = new TimeSpan(day,hours,minute,seconds,mseconds);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return tspan;
    }

    /**
     * Gets an OracleBFile that describes the BFile value of the specified
     * column.
     */
    public OracleBFile GetOracleBFile(int i) {
        // The BFILE locator is wrapped together with its column name and one-based index, so the
        // OracleBFile records which column it came from.
        OracleBFile obf = new OracleBFile();
        try {
            String cname = GetName(i);
            oracle.sql.BFILE bf = ((oracle.jdbc.OracleResultSet) rsSet)
                .getBfile(i + 1);
            obf = new OracleBFile(bf);
            obf.set_bfileInfo(cname, i + 1);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return obf;
    }

    /**
     * Gets an OracleBinary object that describes the Binary value of the
     * specified column.
     */
    public OracleBinary GetOracleBinary(int i) {
        OracleBinary obinary = null;
        try {
            // The column bytes are wrapped without conversion.
            byte[] bys = ((oracle.jdbc.OracleResultSet) rsSet).getBytes(i + 1);

            obinary = new OracleBinary(bys);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return obinary;
    }

    /**
     * Gets an OracleDateTime object that describes the DateTime value of the
     * specified column.
     */
    public OracleDateTime GetOracleDateTime(int i) {
        OracleDateTime dtime = null;
        try {
            // Built with the same year and month shifts as GetDateTime, and fractions of a second
            // are dropped.
            java.sql.Timestamp da = rsSet.getTimestamp(i + 1);
            int year = da.getYear();
            int month = da.getMonth();
            int day = da.getDate();
            int hour = da.getHours();
            int minute = da.getMinutes();
            int second = da.getSeconds();
            dtime = new OracleDateTime(year + 1900, month + 1, day, hour,
                minute, second);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return dtime;
    }

    /**
     * Gets a OracleLob that describes the Lob value of the specified column.
     */
    public OracleLob GetOracleLob(int i) {
        OracleLob olob = null;
        try {
            // Guarded by hasRead: before any call to Read it throws InvalidOperationException.
            // After that it wraps whatever getObject returns.
            if (hasRead == false) {
                throw new InvalidOperationException(
                    "Invalid attempt to read when no data is present.");
            } else {
                Object obj = rsSet.getObject(i + 1);

                olob = new OracleLob(obj);
            }
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return olob;
    }

    /**
     * Gets an OracleMonthsSpan object that describes the MonthSpan value of the
     * specified column.
     */
    public OracleMonthSpan GetOracleMonthSpan(int i) {
        OracleMonthSpan omspan = null;
        try {
            // Expects the string form of the value to contain a hyphen, with the month part before
            // it and the second number after it. For "2-3" mon is 2 and day is 3.
            Object obj = rsSet.getObject(i + 1);
            // 按"-"拆分getObject返回值的字符串形式
            int index = obj.toString().indexOf("-");
            int mon, day;
            mon = Convert.ToInt32(obj.toString().substring(0, index));
            day = Convert.ToInt32(obj.toString().substring(index + 1));
            omspan = new OracleMonthSpan(mon, day);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return omspan;
    }

    /**
     * Gets an OracleNumber object that describes the Number value of the
     * specified column.
     */
    public OracleNumber GetOracleNumber(int i) {
        OracleNumber onum = null;
        try {
            // The getObject call comes first. The driver's NUMBER is then read and its byte form
            // is wrapped in OracleNumber.
            rsSet.getObject(i + 1);
            oracle.sql.NUMBER num = ((oracle.jdbc.OracleResultSet) rsSet)
                .getNUMBER(i + 1);
            byte[] bys = null;
            bys = num.toBytes();
            onum = new OracleNumber(bys);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return onum;
    }

    /**
     * Gets an OracleString object that describes the String value of the
     * specified column.
     */
    public OracleString GetOracleString(int i) {
        OracleString ostr = null;
        try {
            // Wraps the value's string form. A SQL NULL gives a null object, and toString then
            // fails.
            Object obj = rsSet.getObject(i + 1);
            String str = obj.toString();
            ostr = new OracleString(str);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return ostr;
    }

    /**
     * Gets an OracleTimeSpan object that describes the TimeSpan value of the
     * specified column.
     */
    public OracleTimeSpan GetOracleTimeSpan(int i) {
        OracleTimeSpan oTimeSpan = null;
        try {
            byte byteStream[] = ((oracle.jdbc.OracleResultSet) rsSet)
                .getBytes(i + 1);
            // Wraps the raw column bytes in OracleTimeSpan without reading its fields, unlike
            // GetTimeSpan.
            oTimeSpan = new OracleTimeSpan(byteStream);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return oTimeSpan;
    }

    /**
     * Gets the value of the specified column as an OracleValue
     */

    public Object GetOracleValue(int i) {
        // Goes through the same null check and JDBC-type conversion as GetValue, so it returns the
        // same values.
        Object obj = null;
        try {
            Object objbyte = rsSet.getObject(i + 1);
            if(rsSet.wasNull()){
                return DBNull.Value;
            }
            java.sql.ResultSetMetaData rsmd = rsSet.getMetaData();
            rsmd.getColumnTypeName(i + 1);
            int jdbcType = rsmd.getColumnType(i + 1);
            obj = getCsharpObjectFromTypes(jdbcType,i,objbyte);
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return obj;
    }

    public int GetOracleValues(Object[] values) {
        int number = 0;
        // A null array is treated as having no room, and 0 is returned.
        if (values == null) {
            return 0;
        }
        // Fills up to the smaller of the array length and the column count. A four-column row with
        // a ten-element array fills four slots and returns 4.
        number = math.Min(values.length, get_FieldCount());
        for (int i = 0; i < number; i++) {
            values[i] = GetOracleValue(i);
        }
        return number;
    }

    public boolean IsDBNull(int i) {
        boolean isNull = false;
        try {
            // JDBC sets wasNull only after a getter has run, so the column is read first and the
            // value thrown away.
            rsSet.getObject(i + 1);
            isNull = rsSet.wasNull();
            if (isNull) {
                isNull = true;
            } else {
                isNull = false;
            }
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        }
        return isNull;
    }

    public boolean IsDBNull_IDataRecord(int i) {
        return IsDBNull(i);
    }

    /**
     * Advances the data reader to the next result, when reading the results of
     * batch SQL statements.
     */

    public boolean NextResult() {
        // Moves to the next result of the statement. Update counts met along the way are stored in
        // _recordsAffected. Once the statement has no more results, the next unread cursor result
        // set, if any, becomes rsSet.
        java.sql.Statement st = command.get_Statement();
        boolean findNextQueryResult = false;
        try {
            int updateCount;
            // The loop continues past update counts and stops either at a result set or when
            // getUpdateCount is -1, which JDBC uses to mean no results remain.
            do {
                findNextQueryResult = st.getMoreResults();
                rsSet = st.getResultSet();
                updateCount = st.getUpdateCount();
                // Each update count replaces the previous one, so only the last count seen is
                // kept.
                if (!findNextQueryResult) {
                    _recordsAffected = updateCount;
                }
            }
            while (!(updateCount < 0) && !findNextQueryResult);

            // Cursor switching starts at index 1, so cursorSet[0] is taken as already being the
            // current result. With three cursors, two calls move to cursors 1 and 2 and the third
            // call returns false.
            if (cursorSet != null && cursorSet.length > 0 && indexCursor < cursorSet.length) {
                rsSet = cursorSet[indexCursor];
                indexCursor++;
                findNextQueryResult = true;
                return true;
            }
        } catch (SQLException e) {
            findNextQueryResult = false;
            e.printStackTrace();
        }
        if (!findNextQueryResult) {
            // Returning false also makes every later Read return false.
            noresult = true;
        }

        return findNextQueryResult;

    }

    public boolean NextResult_IDataReader() {
        return NextResult();
    }

    // Advances the IDataReader to the next record.
    public boolean Read() {
        boolean canRead = false;
        // Marked before the null check, so GetOracleLob is unlocked even when no result set
        // exists.
        hasRead = true;
        if (rsSet == null) {
            return canRead;
        } else if (noresult) {
            return false;
        }
        try {
            canRead = rsSet.next();
        } catch (SQLException ex) {
            throw new InvalidOperationException(
                "Invalid operation. The OracleDataReader is closed.");
        }
        return canRead;
    }

    public boolean Read_IDataReader() {
        return Read();
    }

    void moveToFirstResultSet() {
        try {
            // When the command reports that its first result is a result set, the statement is
            // already positioned on it and nothing is done.
            boolean isFirstResultSet = command.firstIsResultSet;
            if (isFirstResultSet)
                return;
            java.sql.Statement st = command.get_Statement();
            // Update counts before the first result set are added up. Two updates of 3 and 2 rows
            // followed by a query give _recordsAffected 5 and make the query's result set rsSet.
            _recordsAffected = st.getUpdateCount();
            int count = 0;
            while (!isFirstResultSet) {
                isFirstResultSet = st.getMoreResults();
                if (isFirstResultSet) {
                    rsSet = st.getResultSet();
                } else {
                    count = st.getUpdateCount();
                    // A count of -1 means no results remain, so the loop stops without a result
                    // set and rsSet keeps its earlier value.
                    if (count == -1) {
                        break;
                    } else {
                        _recordsAffected += count;
                        continue;
                    }
                }
            }
        } catch (SQLException e) {
            throw new OracleException(e,e.getMessage());
        } catch (Exception e) {
        }
    }

    /**
     * Fills rows: tables are prepared first, then rows are copied with fillFlag 0. It returns the
     * first cursor's table when cursors exist, otherwise firstResultTable. The return value may be
     * null if no table was prepared.
     */
    protected final DataTable get_SchemaTableFill(String tablename,
        DataSet dset, int startRecord, int maxRecords) {
        try {
            // get_Tables_PK must run first, because get_Columns_PK writes into the tables it
            // prepares.
            get_Tables_PK(dset, tablename);
            get_Columns_PK(tablename, dset, startRecord, maxRecords, 0);
        } catch (Exception e) {
            System.out.println("in check schme excep " + e.toString());
        }
        if (cursorSet != null && cursorSet.length > 0) {
            return resultTable[0];
        } else {
            return firstResultTable;
        }

    }

    /**
     * Same steps as get_SchemaTableFill, but with fillFlag 1, so only columns and their schema
     * details are built and no rows are read.
     */
    protected final DataTable get_SchemaTableFillSchema(String tablename,
        DataSet dset, int startRecord, int maxRecords) {
        try {
            get_Tables_PK(dset, tablename);
            get_Columns_PK(tablename, dset, startRecord, maxRecords, 1);
        } catch (Exception e) {
            System.out.println("in check schme excep " + e.toString());
        }
        if (cursorSet != null && cursorSet.length > 0) {
            return resultTable[0];
        } else {
            return firstResultTable;
        }

    }

    private void setReceiveCount(int count) {
        receiveCount = count;
    }

    /**
     * Rows copied by the most recent fill loop, as set by setReceiveCount.
     */
    public int getReceiveCount() {
        return receiveCount;
    }

    /** 日志记录Command */
    private void logCommand() {
        // Writes the command text and each parameter as name-->value to the logger at debug level.
        // The text is built before log.debug is called, whatever the logger level.
        java.lang.StringBuffer sb = new java.lang.StringBuffer(
            "------------------------- T E X T ----------------------------\n");
        sb.append(command.get_CommandText() + "\n");
        sb
            .append("--------------------- P A R A M E T E R S --------------------\n");
        IEnumerator e = command.get_Parameters().GetEnumerator();
        OracleParameter op = null;
        while (e.MoveNext_IEnumerator()) {
            op = (OracleParameter) e.get_Current_IEnumerator();
            sb.append(op.get_ParameterName() + "-->" + op.get_Value() + " \n");
        }
        sb
            .append("--------------------------------------------------------------\n");
        log.debug(sb.toString());
    }
}
