/*
 * Wraps a JDBC Connection behind a connection-string based API: the string is parsed into a table
 * of lower-cased keys, checked, and used to fill timeout, pool and driver settings, while Open
 * gets the physical connection from a DataSource looked up under the raw string.
 * set_ConnectionString may only run while the object is closed, and it chains
 * ParseConnectionString, ValidateConnectionString, SetProperties and newxml_Check in that order.
 * Until the connection opens, the getters for database, data source and provider read the parsed
 * table. Once open, BeginTransaction, ChangeDatabase, get_ServerVersion and GetOleDbSchemaTable
 * work on the JDBC connection, the schema method turning DatabaseMetaData results into DataTables
 * with OLE DB column layouts. Close and Dispose return the object to the closed state, and state
 * changes are reported to handlers kept in the component's event list.
 */
package system.Data.OleDb;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import system.ArgumentException;
import system.BOolean;
import system.ComponentModel.component;
import system.Data.AdoProperties;
import system.Data.CheckODBC;
import system.Data.Common.ADOException;
import system.Data.ConnectionState;
import system.Data.DataColumn;
import system.Data.DataColumnCollection;
import system.Data.DataRow;
import system.Data.DataTable;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.IDbTransaction;
import system.Data.IsolationLevel;
import system.Data.Pool.ConnectionPool;
import system.Data.Pool.ConnectionPoolManager;
import system.Data.StateChangeEventArgs;
import system.Data.StateChangeEventHandler;
import system.Data.TypeConversion;
import system.Guid;
import system.ICloneable;
import system.Int32;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.activator;

import utils.ejb.ContextUtil;

/**
 * A class to create and manage database connections on top of a JDBC <code>Connection</code>.
 *
 * @see IDbConnection
 * @see ICloneable
 */

public final class OleDbConnection extends component
	implements IDbConnection, ICloneable {	
  public static final String AN_iNET = "system.data";
  /**
   * Sentinel keys for the component's event list: handlers are stored and found by the identity of
   * these objects, so replacing either one would cut off handlers already registered under the old
   * object.
   */
  public static Object EventInfoMessage = new Object();
  public static Object EventStateChange = new Object();
  /**
   * Public flag set by Open once a JDBC connection is obtained and cleared by Close and Dispose;
   * it tracks the same condition as state being Open.
   */
  public  boolean isOpen = false;  
  
  
  
  /**
   * The physical JDBC connection; null until Open succeeds and again after Dispose, and every
   * open-state operation dereferences it directly.
   */
  public  Connection dbcon = null;  
  /**
   * The raw string as supplied by the constructor or set_ConnectionString; Open uses it verbatim
   * as the DataSource lookup name, not the parsed table.
   */
  private String connectionString = "";
  /**
   * Reported by get_ConnectionTimeout; starts at 15 and is replaced by the connect timeout or
   * connection timeout key in SetProperties.
   */
  private int ConnectionTimeOut = 15;
  /**
   * Last database name resolved from the parsed table; kept as is when a later table has neither
   * the initial catalog nor the database key.
   */
  private String Database = "";
  /**
   * Last data source value read from the parsed table, kept when a later table lacks the key.
   */
  private String DataSource = "";
  /**
   * Process-wide cache shared by all instances; set_ConnectionString expects each entry to be an
   * Object[] holding the modified string and the parsed Hashtable. ReleaseObjectPool sets it back
   * to null.
   */
  private static Hashtable cachedConnectionStrings = null;
  private String modifiedConnectionString = "";  
  /**
   * Parsed connection string: lower-cased keys mapped to values, with persist security info held
   * as a Boolean and ole db services as an Integer after validation; null when the string was
   * empty.
   */
  private Hashtable connectionStringHashtable = null;
  private boolean connectionPasswordRemoveDelay = false;
  private boolean provider_flag = false;
  private boolean database_flag = false;
  /**
   * Full internal state; get_State exposes only its lowest bit, while get_StateInternal and all
   * open or closed checks in this class use the whole value.
   */
  private ConnectionState state = ConnectionState.Closed;
  private ResultSet rSet = null;
  private int count = 0;
  private String userId = "";
  private String password = "";
  private String Provider = "";
  private String driverPath = "";
  private IsolationLevel defaultIsolationLevel = null;
  
  
  private boolean flag = false;
  private boolean timeout = false;
  private int translevel = 0;
  private boolean begintrans = false;
  protected OleDbConnection RefVariable = null;
  private String driver = "";
  private String URL = "";
  private boolean flagurl = false;  
  private int transactionCount = 0;
  
  /**
   * Represents the transaction that we'll create on the connection.
   */  
  protected OleDbTransaction trans = null;
  
  
  /**
   * Filled by generateArrayList with data source, provider and database name, in that order.
   */
  private ArrayList connParameters = null;
  private String databaseFromConfig = "";
  
  
  /**
   * Set by generateArrayList when the database name had to be derived from the data source path;
   * while open, InterGetDataBase then reports an empty database name.
   */
  private boolean fromDatasource = false;
  private boolean useDafaultDatabase = false;
  
  
  
  /**
   * Static pool manager shared by all instances; when it is non-null and has a pool registered for
   * the exact string, set_ConnectionString keeps that pool and skips parsing.
   */
  private static ConnectionPoolManager mgr = null;
	private ConnectionPool pool = null;
  private ConnectionPool interPool = null;
	
  
  private static ArrayList DriverList = new ArrayList();
  private static Hashtable dsHash = new Hashtable();
  
  /**
	 * The default constructor.
	 */ 
  public OleDbConnection() {
  	super();			
	}
  /**
	 * A parameterized constructor.
   *
	 * @param proxy Reference to the platform service provider object.
	 */ 
  public OleDbConnection(TransparentProxy proxy) {
		// Hands the proxy to the component base class; no connection string is set, so the getters
		// return their empty defaults.
		super(proxy);		
	}
	
  /**
	 * Another variant of a parameterized constructor. I accept the connection string and invoke the default constructor.
   *
	 * @param con String representing the connection string
	 */ 
  public OleDbConnection(String con) {
    this();
    // The string is stored without parsing or validation, so provider, data source and database
    // getters return their empty defaults until set_ConnectionString runs; Open can still use it
    // as the lookup name.
    connectionString = con;
    
  }
  
  
  
  				
	/**
	 * A getter method to return connection string
   *
	 * @return A string representing connection parameters.
	 */                         
  
  public String get_ConnectionString() {
	  return connectionString;
	}
  /**
	 * A public method equivalent to <code>get_ConnectionString()</code>. An alias to a function
   * existing in the <code>IDbConnection</code> interface.
	 *
	 * @return A string consisting of connection parameters.
	 */
  public String get_ConnectionString_IDbConnection() {
	return get_ConnectionString();
	}
  
  //"Strict" connection string parsing into a table of lower-cased keys and unquoted values.
  
  protected static Hashtable ParseConnectionString(String connectionString)
  {
    // An empty string yields null instead of an empty table, which set_ConnectionString stores as
    // having no parsed settings.
    if(connectionString.length() == 0)
        return null;
    String errorString = "";
    int position = 0;
    system.Text.StringBuilder currentValue = new system.Text.StringBuilder();
    Hashtable parsetable = new Hashtable();
    StringBuffer reg = new StringBuffer();
    // Each match takes optional leading separators, a key, an equals sign not followed by another,
    // a value and trailing separators. Keys may contain inner spaces and doubled == for a literal
    // equals; a value is double-quoted with doubled inner quotes, single-quoted likewise, or an
    // unquoted run that neither starts nor ends with a quote, may hold inner spaces and stops at a
    // semicolon.
    reg.append("[\\s;]*");
    reg.append("(([^=\\s]|\\s+[^=\\s]|\\s+==|==)+)");
    reg.append("\\s*=(?!=)\\s*");
    reg.append("((\"([^\"]|\"\")*\")|('([^']|'')*')|((?![\"'])([^\\s;]");
    reg.append("|\\s+[^\\s;])*(?<![\"'])))");
    reg.append("[\\s;]*");
    Pattern p = Pattern.compile(reg.toString());
    Matcher m = p.matcher(connectionString);
    while(m.find()){
        // Matches must be contiguous: if find skipped characters, the text at position could not
        // be parsed and the error reports that offset. Example: a=1;;b=2 is contiguous because the
        // first match also consumes both semicolons, so the second starts at offset 5.
        if(m.start() != position){
            errorString = "Format of the initialization string does not conform to the OLE DB specification.  Starting around char[" + Integer.toString(position) + "] in the " + "connection string.";
            throw new ArgumentException(errorString);
        }
        // Keys become case-insensitive by lower-casing; group 3 is the whole value, quotes
        // included.
        String keyName = m.group(1).toLowerCase();
        String initalKeyValue = m.group(3);
        // A key written with == stands for a literal equals sign: a==b=1 gives the key a=b with
        // the value 1.
        if(keyName.indexOf('=') != -1){
            currentValue.set_Length(0);
            currentValue.Append(keyName);
            currentValue.Replace("==","=");
            keyName = currentValue.ToString();
        }
        // Reuses the same builder as scratch space for unquoting, so no new builder is made per
        // key.
        String keyValue = ParseKeyValue(currentValue,initalKeyValue);
        // Hashtable cannot hold null, so an empty value such as key=; removes any earlier entry
        // for that key rather than being stored; otherwise a later duplicate key overwrites the
        // earlier value.
        if(keyValue == null && keyName != "password"){
            if(parsetable.containsKey(keyName))
                parsetable.remove(keyName);
        } else {
            parsetable.put(keyName,keyValue);
        }
        // Advance by the full match length, separators included, so the next match has to start
        // exactly here.
        position += m.group().length();
    }
    // Text left over after the last match, such as a trailing word with no equals sign, fails the
    // same way; for Provider=X;junk the position stops at 11 while the length is 15.
    if(connectionString.length() != position){
        errorString = "Format of the initialization string does not conform to the OLE DB specification.  Starting around char[" + Integer.toString(position) + "] in the " + "connection string.";
        throw new ArgumentException(errorString);
    }
    return parsetable;
}

  private static String ParseKeyValue(system.Text.StringBuilder scratchpad, String keyValue){
    String parsedKey = "";
    char specilalChar = ' ';
    //The value is retrieved from the match. An empty value yields null.
    parsedKey = keyValue;
    if(parsedKey.length() == 0) {
        parsedKey = null;
        return parsedKey;
    }
    //Strip the surrounding quotes and unescape doubled quote characters.
    specilalChar = parsedKey.charAt(0);
    // Only a leading quote selects unquoting; unquoted values come back exactly as matched.
    // Example: 'it''s' becomes it's, and a double-quoted value with doubled inner double quotes is
    // handled the same way.
    switch (specilalChar){
    case '"':
        parsedKey = FormattedValue(scratchpad,parsedKey,"\"\"","\"");
        break;
            
    case '\'':
           parsedKey = FormattedValue(scratchpad,parsedKey,"''","'");
           break;
    	}
    return parsedKey;
	}

  /**
   * Drops the first and last characters, which the pattern guarantees are the matching quotes,
   * then collapses each doubled quote into one. The builder is cleared first because callers share
   * it between keys.
   */
  private static String FormattedValue(system.Text.StringBuilder sb, String parsedValue, String beReplaced, String replacement){
    sb.set_Length(0);
    sb.Append(parsedValue,1,parsedValue.length()-2);
    sb.Replace(beReplaced,replacement);
    return sb.ToString();
	}



  /**
   * Checks and normalizes the parsed table in place and returns the original string unchanged;
   * every rejection is thrown, so a normal return means the provider key is present.
   */
  private static String ValidateConnectionString(Hashtable table, String conStr){
    String keyValue = "";
    String provider = "";
    int timeout = 15;
    system.Text.StringBuilder strBuild = null;
    String errorInfo = "";
    Object obj = null;
    

    // Convert "Persist Security Info" values to bool
    obj = table.get("persist security info");
    // Only true or false, in any case and with surrounding spaces, are accepted; the entry is then
    // replaced by a Boolean, so later readers of this key must not cast it to String.
    if(obj != null) {
        keyValue = ((String)obj).trim();
        if(keyValue.equalsIgnoreCase("true") == false
                && keyValue.equalsIgnoreCase("false") == false) {
            throw ADOException.InvalidPersistSecurityInfo(keyValue);
        }
        table.put("persist security info",Boolean.valueOf(keyValue));
    }
    
    //Convert "OLE DB Services" values to integer
      obj = table.get("ole db services");
      // A non-numeric value is dropped instead of rejected: ' 4 ' becomes the Integer 4, while x
      // leaves no entry at all.
      if(obj != null) {
          keyValue = ((String)obj).trim();
          try {
              table.put("ole db services",Integer.valueOf(keyValue));
          }
          catch (Exception ex){
              table.remove("ole db services");
          }
      }
      
      //Asynchronous Processing is not a part of iNet Data's OLE DB Provider
      if(table.containsKey("asynchronous processing")) {
          errorInfo = "'Asynchronous Processing'"
              + " is not a supported feature of the iNet Data OLE DB Provider(system.Data.OleDb).";
          throw new ArgumentException(errorInfo);
      }
      //OLE DB Provider name
      obj = table.get("provider");
      // Provider is mandatory; the lookup uses the lower-cased key the parser produced.
      if(obj == null) {
          errorInfo = "An OLE DB Provider was not specified in the ConnectionString."
              + "  An example would be, \'Provider=SQLOLEDB;\'.";
          throw new ArgumentException(errorInfo);
      }
      provider = ((String)obj).trim();
      // The length limit applies after trimming, so 255 characters pass and 256 fail.
      if(provider.length() > 255) {
          throw new ArgumentException
                  ("The OLE DB Provider specified in the"
                      + " ConnectionString is too long.");
      }
      // Lower-casing makes the check against the refused provider names case-insensitive; a name
      // equal to one of them, or starting with the listed prefix and a dot, is refused.
      provider = provider.toLowerCase();
      if(provider.equals("msdasql")
              || provider.startsWith("msdasql.")
              || provider.equals("microsoft ole db provider for odbc drivers")) {
          throw new ArgumentException
          ("The iNet Data OLE DB Provider(system.Data.OleDb) does not support ");
      }
      // A missing data provider ends validation normally; when present it is checked against the
      // same refused names, but without trimming first.
      obj = table.get("data provider");
      if(obj == null) {
          return conStr;
      }
      
    provider = ((String)obj).toLowerCase();
        if(provider.equals("msdasql")
                || provider.startsWith("msdasql.")
                || provider.equals("microsoft ole db provider for odbc drivers")) {
            throw new ArgumentException
            ("The iNet Data OLE DB Provider(system.Data.OleDb) does not support ");
  }
      return conStr;
  }
  
  /**
	 * A setter method to set connection string
   *
	 * @param value A string representing connection parameters.
	 */
  
  public void set_ConnectionString(String value) {
		// Allowed only while closed; the check compares the full internal state value, not the
		// masked public state.
		if(state.value__ != ConnectionState.Closed.value__) {
		  throw ADOException.OpenConnectionRequired("ConnectionString", state);
    }
    // Null is treated as the empty string, which later parses to a null table.
    if(value == null) {
        value = "";
    }
    // When a pool is registered for this exact string it is kept in interPool and the method
    // returns before parsing, so the string, parsed table and derived settings keep their previous
    // values.
    if(mgr!=null && (interPool = mgr.getInterPool(value))!=null) { return; }
    
    Hashtable table = cachedConnectionStrings;
    // A cache hit reuses the modified string and parsed table stored together as an Object[] pair
    // instead of parsing again.
    if(table != null && table.contains(value)) {
        Object[] obj = (Object[])table.get(value);
        modifiedConnectionString = (String)obj[0];
        connectionStringHashtable = (Hashtable)obj[1];
    }
    else {
        // Parse first, then validate; if validation throws, the assignments below are never
        // reached and the previous string, table and modified string remain in force.
        String conStrCopy = value;
        table = ParseConnectionString(conStrCopy);
        if(table != null) {
            modifiedConnectionString = ValidateConnectionString(table, conStrCopy);
        }
        else {
            modifiedConnectionString = null;
        }
        connectionStringHashtable = table;
        connectionString = value;
    }
    // Order matters: SetProperties reads timeout and pool values from the table just stored, then
    // newxml_Check resolves driver settings through the data source, provider and database
    // getters, which read that same table.
    SetProperties();
    newxml_Check();
  }
  
  /**
   * Resolves the database name the same way as newxml_Check, then loads driver, URL, user id,
   * password and driver path for it from AdoProperties and updates the static currentDriver.
   */
  private void ReadProperties(){
    String database=null;
    
    if(get_Database().equals(""))
          database=retrieveDataBaseName(get_DataSource());
        else
          database=get_Database();
          
    // The name is lower-cased before the lookup, so AdoProperties is queried with lower-case
    // names.
    database=database.toLowerCase();    
        
    AdoProperties prop = AdoProperties.getProperties(database);
    databaseFromConfig = database;
    driver=prop.getDriver(database);
    currentDriver=driver;
    URL=prop.getUrl(database);
    userId=prop.getUid(database);
    password=prop.getPwd(database);
    driverPath=prop.getDriverPath(database);      
  }

    /**
	 * An alias to a function existing in the <code>IDbConnection</code> interface.
   * A setter method to set connection string.
	 *
	 * @param value A string representing connection parameters to be set.
	 */  
  public void set_ConnectionString_IDbConnection(String value) {
	  set_ConnectionString(value);
	}

  /**
	 * A getter method to return connection timeout value
	 * @return An integer representing connection timeout.
	 */ 
  public int get_ConnectionTimeout() {
		return ConnectionTimeOut;
	}
  /**
	 * An alias to a function existing in the <code>IDbConnection</code> interface.
   * A getter method to return connection timeout value
	 * @return An integer representing connection timeout.
	 */ 
  public int get_ConnectionTimeout_IDbConnection() {
	return get_ConnectionTimeout();
	}
  /**
	 * A method to get property value from connection string parameters based on a property name passed.
   *
	 * @param propertyName String representing property name to be retrieved from connection string parameters
             contained in the <code>connectionStringHashtable</code>.
	 * @return A property value retrieved as an object.
	 */
  
  private Object PropertyValueGet(String propertyName) {
    // Returns null both when nothing was parsed and when the key is absent; callers must pass
    // lower-cased keys, as the parser stores them that way.
    if   (connectionStringHashtable != null && connectionStringHashtable.containsKey(propertyName))
      {
        return  connectionStringHashtable.get(propertyName);
      }
      else
      {
        return null;
      }
  }
  /**
	 * A getter method to return connection database name.
	 * @return A string representing the database name
	 */
  public String get_Database() {
		return InterGetDataBase();
	}
  
  private String InterGetDataBase(){
    // While open, the live catalog from JDBC wins over the string; a database derived from the
    // data source path (fromDatasource) or a JDBC failure yields an empty string.
    if(state.value__ == ConnectionState.Open.value__) {
        try {
            if(fromDatasource)
              return "";
              else
	             return dbcon.getCatalog();
        }
        catch(SQLException sqle) {
            return "";
        }
    }
    // When closed, initial catalog takes priority over database; if neither key exists, the field
    // keeps what an earlier call stored, starting from the empty string.
    Object obj = PropertyValueGet("initial catalog");
    if(obj != null) {
        Database = (String)obj;
    }
    else {
        obj = PropertyValueGet("database");
        if(obj != null) {
            Database = (String)obj;
        }
    }
    return Database;
  }
  /**
	 * An alias to a function existing in the <code>IDbConnection</code> interface.
   * A getter method to return connection database name.
	 * @return A string representing the database name
	 */
  public String get_Database_IDbConnection() {
	return get_Database();
	}
  /**
	 * A getter method to return connection data source path.
	 * @return A string representing the connection data source path.
	 */
  public String get_DataSource() {
		return InterGetDataSource();
	}
  //  A Get Property routine for Data Source
    
  private String InterGetDataSource() {
    // Same caching rule as the database name: without a data source key the previously stored
    // value is returned.
    Object obj = PropertyValueGet("data source");
    if(obj != null) {
        DataSource = (String)obj;
    }

    return DataSource;
  }
  /**
	 * A getter method to return connection OLE DB Provider name.
	 * @return A string representing the provider name.
	 */
  public String get_Provider() {
		return InterGetProvider();
	}
	
	
  
  /**
   * Empty when nothing has been parsed; a table stored by set_ConnectionString after parsing has
   * passed validation, which requires the provider key.
   */
  private String InterGetProvider() {
      String provider = "";
      if (connectionStringHashtable != null) {
          provider = (String)connectionStringHashtable.get("provider");
      }
    
    return provider;
    
  }

  
  public String get_ServerVersion(){
    // Requires the public, masked state to be open.
    if(get_State().value__ != ConnectionState.Open.value__) {
        throw ADOException.ClosedConnectionError();
    }
        
    String version="";
    String ret = "";
    Pattern p = Pattern.compile("\\b(?<!\\.)(\\d+\\.){2}\\d+(?!\\.)\\b");
    Matcher mat= null;
    try {
      version = dbcon.getMetaData().getDatabaseProductVersion();     
      mat = p.matcher(version);      
      if(mat.find())
      {
        ret = mat.group();                 
        }
    }catch (SQLException e) {}
    
    
    return formatServerVersion(ret);
    	
  }
  
  /**
   * Pads the first two parts to at least two digits and the last to at least four, never
   * truncating: 8.0.760 becomes 08.00.0760, and 10.50.1600 stays unchanged.
   */
  private String formatServerVersion(String initial){
    if(initial.equals(""))
      return initial;
    StringTokenizer st = new StringTokenizer(initial,".",false);
    String token=null;
    int count = 0;
    StringBuffer sb = new StringBuffer();
    int len = 0;
    while(st.hasMoreTokens() && count<2){
      count++;
      token = st.nextToken();
      len = token.length();
      if(len==1){
        sb.append("0");
        sb.append(token);
        sb.append(".");
      }else if (len==2){
        sb.append(token);
        sb.append(".");
      }else{
        sb.append(token);
        sb.append(".");
      }
    }
    // The third part is read unconditionally after the loop, relying on the caller's pattern to
    // deliver exactly three parts.
    token = st.nextToken();
    len = token.length();
    if(len<4){
      for(int i=0;i<4-len;i++){
        sb.append("0");
      }
      sb.append(token);
    }else if(len==4){
      sb.append(token);
    }else{
      sb.append(token);
    }
    return sb.toString();
  }
  /**
	 * A getter method to return connection state.
	 * @return A <code>ConnectionState</code> enumerated type - the reference data constants defined
                within for the connection state.
	 */
  public ConnectionState get_State() {
	  	// Masking with 1 keeps only the lowest bit of the internal value; code that needs the full
	  	// value uses get_StateInternal.
	  	return new ConnectionState(state.value__ & 1L);
	}
  /**
	 * An alias to a function existing in the <code>IDbConnection</code> interface.
   * A getter method to return connection state.
	 *
	 * @return A <code>ConnectionState</code> enumerated type - the reference data constants defined
                within for the connection state.
	 */
  
  public ConnectionState get_State_IDbConnection() {
	return get_State();
	}

  
  ConnectionState get_StateInternal(){
    return state;
  }
  
  /**
	 * An alias to a function existing in the <code>IDbConnection</code> interface.
   * To start a new database transaction.
	 *
	 * @return An <code>OleDbTransaction</code> object - My transaction
	 */
  public IDbTransaction BeginTransaction_IDbConnection() { return BeginTransaction(); }
  /**
   * To start a new database transaction.
	 *
	 * @return An <code>OleDbTransaction</code> object - My transaction
	 */
  public OleDbTransaction BeginTransaction () {
    IsolationLevel level = defaultIsolationLevel;
    return BeginTransaction(IsolationLevel.ReadCommitted);
  }
  
  /**
   * Compares the full internal state, so any value other than exactly Open is rejected, with the
   * method name passed into the exception.
   */
  private void CheckStateOpen(String method){
    if(state.value__ != ConnectionState.Open.value__){
      throw ADOException.OpenConnectionRequired(method, state);
    }
  }
  /**
   * To start a new database transaction.
	 * @param isolationLevel An <code>IsolationLevel</code> enumerated type - identifier for the
             isolation level to be set on the Database.
	 *
	 * @return An <code>OleDbTransaction</code> object - My transaction
	 */
  public OleDbTransaction BeginTransaction(IsolationLevel isolationLevel) {
    CheckStateOpen("BeginTransaction");
    
    try {
      // Turning auto-commit off is what groups later statements into the transaction; it is
      // switched only when currently on, so nested calls leave it off.
      if (dbcon.getAutoCommit()) {        
      dbcon.setAutoCommit(false);
      }
      begintrans = true;
      // Each call makes a new transaction object and replaces trans, so the connection keeps a
      // reference to the latest one only.
      trans = new OleDbTransaction();
      trans.set_Connection(this);
      trans.set_IsolationLevel(isolationLevel);
      }
      catch (SQLException sqle) {
      // Any JDBC failure here, including from getAutoCommit, is rethrown as an OleDbException
      // wrapping the SQLException.
      throw new OleDbException(sqle);
      }
    
    return trans ;
  }
  
  /**
   * An alias to a function existing in the <code>IDbConnection</code> interface.
   * To start a new database transaction.
	 * @param isolationLevel An <code>IsolationLevel</code> enumerated type - identifier for the
             isolation level to be set on the Database.
	 *
	 * @return An <code>OleDbTransaction</code> object - My transaction
	 */
  public IDbTransaction BeginTransaction_IDbConnection (IsolationLevel isolationLevel) {
	return BeginTransaction (isolationLevel);
	}
  /**
	 * To changes the current database for an open connection.
   *
	 * @param value A string representing the catalog (database) name to be set.
	 */
  public void ChangeDatabase(String value) {
    CheckStateOpen("ChangeDatabase");
    // Blank names are rejected before JDBC is touched; trim makes a name of only spaces count as
    // empty.
    if(value == null || value.trim().length() == 0) {
        throw ADOException.EmptyDatabaseName();
    }
    try {
        dbcon.setCatalog(value);
    }
    catch (SQLException ex) {
        // The JDBC error becomes the inner OleDbException of an InvalidOperationException whose
        // message names the catalog value and the provider.
        StringBuffer sb = new StringBuffer();
        sb.append("Failed to initialize the\'");
        sb.append("current catalog");
        sb.append("\' property");
        sb.append(" with the value \'");
        sb.append(value);
        sb.append("\' on the \'");
        sb.append(get_Provider());
        sb.append("\' provider.");
        throw new InvalidOperationException(sb.toString(),new OleDbException(ex));
    	
    }
  }
  /**
	 * An alias to a function existing in the <code>IDbConnection</code> interface.
   * To change the current database for an open connection.
   *
	 * @param value A string representing the catalog (database) name to be set.
	 */
	public void ChangeDatabase_IDbConnection(String value) {
		ChangeDatabase(value);
	}
  
  /**
	 * To get the Java Peer method  
   *
	 * @return A <code>Connection</code> object - the Java Peer.
	 */
  	Connection getJavaPeer() { return dbcon; }
  
  
   /** 
	 * Closes the connection to the database.
	 */
  public void Close() {
    
    // Closing an already closed connection does nothing, so Close may be called repeatedly,
    // including from Dispose.
    if(state.value__ == ConnectionState.Closed.value__) { return; }
    
    // State flags are reset before the JDBC close, so the object counts as closed even if that
    // close throws.
    state = ConnectionState.Closed;
    isOpen = false;
    provider_flag = false;      
    // Exceptions from everything in this block, state-change handlers included, are swallowed;
    // handlers are notified only when dbcon.close returned normally.
    try {            
      dbcon.close();
      OnStateChange(ConnectionState.Open, ConnectionState.Closed);
    } catch (Exception e) {}
  }
  
  /**
   * An alias to a function existing in the <code>IDbConnection</code> interface.
   * Closes the connection to the database.
	 */
	public void Close_IDbConnection() {
	  Close();
	}
  /**
	 * To create and return an <code>OleDbCommand</code> object associated with the <code>OleDbConnection</code> object.
   *
	 * @return An <code>OleDbCommand</code> object - the command object.
	*/   
  public OleDbCommand CreateCommand() {
	  // New commands start with empty command text and are bound to this connection.
	  return new OleDbCommand("", this);
	}
  /**
	 * An alias to a function existing in the <code>IDbConnection</code> interface.
   * To create and return an <code>OleDbCommand</code> object associated with the <code>OleDbConnection</code> object.
	 *
	 * @return An <code>IDbCommand</code> object - the command object.
	*/
  public IDbCommand CreateCommand_IDbConnection() {
	return CreateCommand();
	}
  /**
	 * To Releases resources used byt the <code>OleDbConnection</code>
   *
	 * @param disposing <code>true</code> to release all managed and unmanaged resources,
                       <code>false</code> to releases unmanaged resources
	 * @return void 
   */
  
  	protected void Dispose(boolean disposing) {
  		// With disposing true the connection is closed and the string, parsed table, credentials,
  		// JDBC and transaction fields are reset, so the instance needs a new connection string
  		// before reuse; the base class is told in both cases.
  		if(disposing) {
  			Close();
  			connectionString = "";
			    modifiedConnectionString = "";
			    connectionStringHashtable = null;
			    DataSource = "";
			    ConnectionTimeOut = 15;		
  			begintrans = false;
			    dbcon = null;
  			trans = null;
  			rSet = null;
			    count = 0;
  			driver = "";
			    password = "";
  			userId = "";
			    URL = "";
  			state = ConnectionState.Closed;
			    isOpen = false;
  			provider_flag = false;
  		}
  		super.Dispose(disposing);
  	}
  
  /**
	 * Tells whether a transaction has been started on this connection.
   *
	 * @return <code>true</code> once <code>BeginTransaction</code> has succeeded
   */
  
  	protected boolean getBegintrans() { return begintrans; }
    
  
  
  //OLE DB Schema Guids
  
  
  	private static ArgumentException ParameterException = new ArgumentException("The parameter is incorrect.");
  
	public DataTable GetOleDbSchemaTable(Guid schema, 
										 Object[] restrictions) {
	        // Checks run in order: closed connection, null guid, then a guid that GetTextFromValue
	        // reports as InvalidGuid.
	        if(state.value__ == ConnectionState.Closed.value__) {
	            throw ADOException.ClosedConnectionError();
	        }
	        if (schema == null)
	           throw new ArgumentException();
	        String schemaType = OleDbSchemaGuid.GetTextFromValue(schema);
	                
	
	        if(schemaType.equals("InvalidGuid")) {
	            StringBuffer sb = new StringBuffer();
	            sb.append("The {");
	            sb.append(schema.ToString());
	            sb.append(") OleDbSchemaGuid is not a supported schema by the \'");
	            sb.append(get_Provider());
	            sb.append("\' provider.");
	            throw new ArgumentException(sb.toString());
	        }
	        
	        // The table is named after the schema text; a supported name without a builder below
	        // comes back with that name and no columns.
	        DataTable dt = new DataTable(schemaType);
          DatabaseMetaData dmd = null;
          
          // A metadata failure is ignored here, leaving dmd null for the builders.
          try {
            dmd = dbcon.getMetaData();
          }
          catch(SQLException sqle) {}
	        
	        // Five schema names have builders; restrictions are passed through unchanged for each
	        // builder to validate.
	        if(schemaType.equals("Tables")) {
            return getSchemal_Tables(dt,restrictions,dmd);            
	        }else if(schemaType.equals("Tables_Info")) {
	        	return getSchemal_Tables_Info(dt,restrictions,dmd);
          }else if(schemaType.equals("Catalogs")) {
              return getSchemal_Catalogs(dt, restrictions,dmd);
          }else if(schemaType.equals("Check_Constraints")){
              return getSchemal_Check_Constraints(dt, restrictions,dmd);
          }else if(schemaType.equals("Column_Privileges")){
              return getSchemal_Column_Privileges(dt, restrictions,dmd);
          }
          
          return dt;
	
	}
      
      /**
       * Accepts up to six string restrictions: catalog, schema, table and column pattern go to
       * DatabaseMetaData.getColumnPrivileges, while the fifth and sixth filter grantor and grantee
       * on the client. A longer array or a non-string entry throws the shared ParameterException;
       * null entries mean no restriction.
       */
      private DataTable getSchemal_Column_Privileges(DataTable table,Object[] objArr,DatabaseMetaData metaData){
      
          String[] restrictColumns = new String[6];
          if(objArr!=null){
              if(objArr.length>6){throw ParameterException;}
          }
          if(objArr!=null){
              try{
                  for(int i=0;i<objArr.length;i++){                  
                      restrictColumns[i] = (String)objArr[i];
                  }
              }catch(ClassCastException ex){
                  throw ParameterException;
              }
          }
          
          DataColumn column = null;
          // The column order fixes the indexes used by set_Item below: 0 grantor, 1 grantee, 2 to
          // 5 catalog, schema, table and column, 6 and 7 guid and property id, 8 privilege, 9
          // grantable.
          column = new DataColumn("GRANTOR");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("GRANTEE");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("TABLE_CATALOG");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("TABLE_SCHEMA");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("TABLE_NAME");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("COLUMN_NAME");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("COLUMN_GUID");
          column.set_DataType(Type.GetType("System.Guid", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("COLUMN_PROPID");
          column.set_DataType(Type.GetType("System.Int64", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("PRIVILEGE_TYPE");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("IS_GRANTABLE");
          column.set_DataType(Type.GetType("System.Boolean", "mscorlib"));
          table.get_Columns().Add(column);
          
          
          
          
          DataRow newRow = null;
          ResultSet rs = null;
          String grantor=null;
          String grantee=null;
          BOolean is_GRANTABLE=null;
          try{
              rs = metaData.getColumnPrivileges(restrictColumns[0],restrictColumns[1],restrictColumns[2],restrictColumns[3]);              
              while(rs.next()){
                  // JDBC getColumnPrivileges columns 1 to 4 identify the column, 5 is the grantor,
                  // 6 the grantee, 7 the privilege and 8 the is-grantable text.
                  grantor = rs.getString(5);
                  grantee = rs.getString(6);
                  // A null restriction means no filter; otherwise the row is skipped unless the
                  // name matches ignoring case.
                  if((restrictColumns[4]!=null&&!restrictColumns[4].equalsIgnoreCase(grantor))||
                  (restrictColumns[5]!=null&&!restrictColumns[5].equalsIgnoreCase(grantee))){
                      continue;
                  }
                  newRow = table.NewRow();
                  newRow.set_Item(2,rs.getString(1));
                  newRow.set_Item(3,rs.getString(2));
                  newRow.set_Item(4,rs.getString(3));
                  newRow.set_Item(5,rs.getString(4));                  
                  newRow.set_Item(0,grantor);
                  newRow.set_Item(1,grantee);
                  newRow.set_Item(8,rs.getString(7));
                  // YES and NO in any case become booleans; any other value, null included, leaves
                  // the cell null.
                  if("YES".equalsIgnoreCase(rs.getString(8))){
                      is_GRANTABLE = new BOolean(true);
                  }else if("NO".equalsIgnoreCase(rs.getString(8))){
                      is_GRANTABLE = new BOolean(false);
                  }else{
                      is_GRANTABLE = null;
                  }
                  newRow.set_Item(9,is_GRANTABLE);                                    
                  // The column guid and property id have no JDBC counterpart and stay null.
                  newRow.set_Item(6, null);
                  newRow.set_Item(7, null);                  
                  table.get_Rows().Add(newRow);
              }
              
          }catch(SQLException ex){
              throw new OleDbException(ex);
          }
      
      return table;
      }
      
      /**
       * Validates up to three string restrictions like the other builders, then builds only the
       * five-column layout and reads no metadata, so the table has no rows.
       */
      private DataTable getSchemal_Check_Constraints(DataTable table,Object[] objArr,DatabaseMetaData metaData){
          String[] restrictColumns = new String[3];
          if(objArr!=null){
              if(objArr.length>3){throw ParameterException;}
          }
          if(objArr!=null){
              try{
                  for(int i=0;i<objArr.length;i++){                  
                      restrictColumns[i] = (String)objArr[i];
                  }
              }catch(ClassCastException ex){
                  throw ParameterException;
              }
          }
         
          DataColumn column = null;
          column = new DataColumn("CONSTRAINT_CATALOG");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("CONSTRAINT_SCHEMA");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("CONSTRAINT_NAME");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("CHECK_CLAUSE");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("DESCRIPTION");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);         
          
          return table;
      }


      /**
       * At most one restriction, the catalog name; a longer array or a non-string entry throws
       * ParameterException.
       */
      private DataTable getSchemal_Catalogs(DataTable table, Object[] objArr,DatabaseMetaData metaData){
          String CATALOG_NAME = null;
            if(objArr!=null){
                if(objArr.length>1){throw ParameterException;}
                else if (objArr.length==1){
                  try{
                      CATALOG_NAME = (String)objArr[0];
                  }catch(ClassCastException cce){
                          throw ParameterException;
                    }
                }
            }
            
          DataColumn column = null;
          column = new DataColumn("CATALOG_NAME");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          column = new DataColumn("DESCRIPTION");
          column.set_DataType(Type.GetType("System.String", "mscorlib"));
          table.get_Columns().Add(column);
          
          
          DataRow newRow = null;
          ResultSet rs = null;
          String value = null;
          Vector vt = new Vector();
          try{
            // All catalog names are collected and the result set closed before any row is built.
            rs = metaData.getCatalogs();
            while(rs.next()){
                vt.add(rs.getString(1));
            }
            rs.close();
            }catch(SQLException ex){
              throw new OleDbException(ex);
          }
          Enumeration en = vt.elements();
          // Without a name every catalog becomes a row with a null description; with one, only the
          // first catalog equal to it ignoring case is added, so an unknown name gives an empty
          // table.
          if(objArr==null||CATALOG_NAME==null){
            while(en.hasMoreElements()){
              newRow = table.NewRow();
              newRow.set_Item(0,(String)en.nextElement());
              newRow.set_Item(1, null);
              table.get_Rows().Add(newRow);
            }
          }else {
            while(en.hasMoreElements()){
              value = (String)en.nextElement();
              if(value.equalsIgnoreCase(CATALOG_NAME)){
                newRow = table.NewRow();
                newRow.set_Item(0,value);
                newRow.set_Item(1, null);
                table.get_Rows().Add(newRow);
                break;
              }
            }
          }
            
            

          return table;
      
      }
      
      /**
       * Validates up to four string restrictions, then builds only the fourteen-column layout and
       * reads no metadata, so the table has no rows.
       */
      private DataTable getSchemal_Tables_Info(DataTable table,Object[] objArr,DatabaseMetaData metaData){
      String[] TableRestricts = new String[4];
      if(objArr!=null){
        if(objArr.length>4){throw ParameterException;}
      }
      if(objArr!=null){
          try{
              for(int i=0;i<objArr.length;i++){                  
                  TableRestricts[i] = (String)objArr[i];
              }
          }catch(ClassCastException ex){
              throw ParameterException;
          }
      }
      
      DataColumn column = null;
      column = new DataColumn("TABLE_CATALOG");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_SCHEMA");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_NAME");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_TYPE");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_GUID");
      column.set_DataType(Type.GetType("System.Guid", "mscorlib"));
      table.get_Columns().Add(column);      
      column = new DataColumn("BOOKMARKS");
      column.set_DataType(Type.GetType("System.Boolean", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("BOOKMARK_TYPE");
      column.set_DataType(Type.GetType("System.Int32", "mscorlib"));
      table.get_Columns().Add(column);      
      column = new DataColumn("BOOKMARK_DATATYPE");
      column.set_DataType(Type.GetType("System.Int32", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("BOOKMARK_MAXIMUM_LENGTH");
      column.set_DataType(Type.GetType("System.Int64", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("BOOKMARK_INFORMATION");
      column.set_DataType(Type.GetType("System.Int64", "mscorlib"));
      table.get_Columns().Add(column);      
      column = new DataColumn("TABLE_VERSION");
      column.set_DataType(Type.GetType("System.Int64", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("CARDINALITY");
      column.set_DataType(Type.GetType("System.Decimal", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("DESCRIPTION");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_PROPID");
      column.set_DataType(Type.GetType("System.Int64", "mscorlib"));
      table.get_Columns().Add(column);
      
      return table;
      }
      /**
       * Restrictions are catalog, schema, table name pattern and table type, up to four strings; a
       * longer array or a non-string entry throws ParameterException.
       */
      private DataTable getSchemal_Tables(DataTable table,Object[] objArr,DatabaseMetaData metaData){
      String[] TableRestricts = new String[4];
      if(objArr!=null){
        if(objArr.length>4){throw ParameterException;}
      }
      if(objArr!=null){
          try{
              for(int i=0;i<objArr.length;i++){                  
                  TableRestricts[i] = (String)objArr[i];
              }
          }catch(ClassCastException ex){
              throw ParameterException;
          }
      }
      
      DataColumn column = null;
      // Resulting indexes: 0 to 3 catalog, schema, name and type, 4 guid, 5 description, 6
      // property id, 7 and 8 creation and modification dates.
      column = new DataColumn("TABLE_CATALOG");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_SCHEMA");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_NAME");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_TYPE");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_GUID");
      column.set_DataType(Type.GetType("System.Guid", "mscorlib"));
      table.get_Columns().Add(column);      
      column = new DataColumn("DESCRIPTION");
      column.set_DataType(Type.GetType("System.String", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("TABLE_PROPID");
      column.set_DataType(Type.GetType("System.Int64", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("DATE_CREATED");
      column.set_DataType(Type.GetType("System.DateTime", "mscorlib"));
      table.get_Columns().Add(column);
      column = new DataColumn("DATE_MODIFIED");
      column.set_DataType(Type.GetType("System.DateTime", "mscorlib"));
      table.get_Columns().Add(column);
      
      
      String[] tableTypes = null;      
      // A single type restriction becomes a one-element array; null asks JDBC for every table
      // type.
      if(TableRestricts[3]!=null)
          tableTypes = new String[]{TableRestricts[3]};
      
      
      
      DataRow newRow = null;      
      ResultSet rs = null;      
      // An SQLException anywhere in this block is ignored, and the rows added so far are returned.
      try{
          rs = metaData.getTables(TableRestricts[0],TableRestricts[1],
          TableRestricts[2],tableTypes);
          
          // JDBC getTables columns 1 to 4 give catalog, schema, name and type, and column 5 the
          // remarks that fill DESCRIPTION; the other cells stay null.
          while(rs.next()){
              newRow = table.NewRow();              
              newRow.set_Item(0,rs.getString(1));
              newRow.set_Item(1,rs.getString(2));
              newRow.set_Item(2,rs.getString(3));
              newRow.set_Item(3,rs.getString(4));              
              newRow.set_Item(5,rs.getString(5));              
              newRow.set_Item(4,null);
              newRow.set_Item(6, null);
              newRow.set_Item(7, null);
              newRow.set_Item(8, null);              
              table.get_Rows().Add(newRow);
          }
      rs.close();
      }catch(SQLException ex){}
      return table;
      }
      
      
	
	
	public final Object Clone_ICloneable() {
      OleDbConnection connection = null;
      // The copy is created for the runtime type through activator, then given the same string,
      // modified string and the same parsed Hashtable reference, so both objects see changes to
      // that table. Connection, state and transaction are not copied, so the clone starts closed,
      // and timeout and pool settings keep their defaults because SetProperties is not run.
      connection = (OleDbConnection)activator.CreateInstance(GetType());
      connection.connectionStringHashtable = connectionStringHashtable;
		connection.connectionString = connectionString;
		connection.modifiedConnectionString = modifiedConnectionString;
		connection.connectionPasswordRemoveDelay = connectionPasswordRemoveDelay;
		
        return connection;
	}
  
  


  
    /**
     * Pool limits and flags default to 100, 0, 120, true and true; SetProperties overwrites each
     * one only when its key is present.
     */
    private int maxConnSize = 100 ;  
    private int minConnSize = 0;
    
    private int lifeTime = 120;
    
    private boolean connectionReset = true;
    
    private boolean isPooling = true;
    
    private void SetProperties(){
        
        
        // Reads lower-cased keys from the parsed table; numbers go through Integer.parseInt, so a
        // non-numeric timeout, pool size or lifetime throws NumberFormatException out of
        // set_ConnectionString. The casts to String hold because validation converts only persist
        // security info and ole db services.
        if(connectionStringHashtable == null){ return; }
        // connect timeout wins over connection timeout when both are given; the same
        // primary-then-alternative order applies to lifetime and reset.
        Object timeout = connectionStringHashtable.get("connect timeout");
        if(timeout == null){
            timeout = connectionStringHashtable.get("connection timeout");
        }
        if(timeout!=null){
            ConnectionTimeOut = Integer.parseInt(((String)timeout));
        }
        
        // Pool size limits from the connection string.
        
        Object maxConnSizeObj = connectionStringHashtable.get("max pool size");
        if(maxConnSizeObj!=null){
            maxConnSize = Integer.parseInt((String)maxConnSizeObj);
        }
        Object minConnSizeObj = connectionStringHashtable.get("min pool size");
        if(minConnSizeObj!=null){
            minConnSize = Integer.parseInt((String)minConnSizeObj);
        }
        
        Object lifeTimeObj = connectionStringHashtable.get("connect lifetime");
        if(lifeTimeObj == null){
            lifeTimeObj = connectionStringHashtable.get("connection lifetime");
        }
        if(lifeTimeObj!=null){
            lifeTime = Integer.parseInt((String)lifeTimeObj);
        }
        Object connResetObj = connectionStringHashtable.get("connection reset");
        if(connResetObj == null){
            connResetObj = connectionStringHashtable.get("connect reset");
        }
        if(connResetObj!=null){
            String value = (String)connResetObj;
            // Only the exact text false, or no in any letter case, switches the flag off: no or NO
            // gives false, while yes or 0 leaves it true.
            connectionReset = !value.equals("false") && !value.toLowerCase().equals("no");
        }
        Object poolingObj = connectionStringHashtable.get("pooling");
        if(poolingObj!=null){
            String value = (String)poolingObj;
            isPooling = !value.equals("false") && !value.toLowerCase().equals("no");
        }

    }
  
    private DataSource makePoolingDataSource() 
         throws Exception {
      
        return null;
    } 
  
  
  
  
   /**
	 * To opens or creates a database connection.
   *
	 * @return <code>void</code>
	 */
	public void Open() {
	    if (this.isOpen) {
        this.state = ConnectionState.Open;           
      }
      
      try{        
        // The raw connectionString, not the parsed table, is the name looked up through
        // ContextUtil, and the result must be a javax.sql.DataSource; a failed lookup or cast ends
        // in the catch below.
        DataSource source = (DataSource)ContextUtil.getInstance().lookup(connectionString);
        dbcon = source.getConnection();
        // State changes only after getConnection succeeds, so a failure leaves the previous state
        // in place.
        state = ConnectionState.Open;
        this.isOpen = true;
      }
      catch(Exception exception){
          // The stack trace is printed, then SQL errors become OleDbException and any other
          // exception is converted by system.exception.GetException before being rethrown.
          exception.printStackTrace();
          if(exception instanceof SQLException){
              throw new OleDbException((SQLException)exception);
          }
          throw system.exception.GetException(exception);
      }  
  	}
    

  
  /**
   * An alias to a function existing in the <code>IDbConnection</code> interface.
   * To opens or creates a database connection.
	 * @return <code>void
	 */
	public void Open_IDbConnection() {
		Open();
	}
	/**
   * Releases the object pool used for storing pooled Connection Strings
	 * @return <code>void</code>
	 */
    public static void ReleaseObjectPool() {
        // Drops the process-wide parsed-string cache, so later set_ConnectionString calls parse
        // afresh.
        cachedConnectionStrings = null;
    	}
    
    /**
	 * The <code>toString()</code> method
   *
	 * @return A string containing FULLY QUALIFIED NAME of <code>OleDbConnection</code> class.
	 */
    
    public String toString() {
        return "system.Data.OleDb.OleDbConnection";
    	}
      /**
       * Raises the state change event to the registered <code>StateChangeEventHandler</code>.
       * @return <code>void</code>
       */
      
      public void OnStateChange(ConnectionState original, ConnectionState current) {
        // The handler is found under the EventStateChange key in the component's event list;
        // nothing happens when none is registered.
        StateChangeEventHandler handler = (StateChangeEventHandler)get_Events().get_Item(EventStateChange);
        if(handler != null) {
            handler.Invoke(this, new StateChangeEventArgs(original, current));
        }
		}
    /**
	 *  Adds a handler for the event <code>EventInfoMessage</code>
   *
	 * @param value An <code>OleDbInfoMessageEventHandler</code> object - handler
	 * @return <code>void</code>
	 */
    public void add_InfoMessage(OleDbInfoMessageEventHandler value) {
    	// Handlers are stored under the EventInfoMessage sentinel and are removed by the same key
    	// with the same handler object.
    	get_Events().AddHandler(EventInfoMessage,value);
	}
      /**
	 * Removes a handler which was set for the event <code>EventInfoMessage</code>
   *
	 * @param value An <code>OleDbInfoMessageEventHandler</code> object - handler
	 * @return <code>void</code>
	 */
    public void remove_InfoMessage(OleDbInfoMessageEventHandler value) {
    get_Events().RemoveHandler(EventInfoMessage, value);
	}
      /**
	 * An event handler for event <code>EventStateChange</code> and to add a handler on it 
	 * @param value An <code>StateChangeEventHandler</code> object - handler
	 * @return <code>void</code>
	 */
    public void add_StateChange(StateChangeEventHandler value) {
    // Handlers registered here are invoked through OnStateChange, which in this class is called
    // only from Close.
    get_Events().AddHandler(EventStateChange,value);
	}
      /**
	 * An event handler for event <code>EventStateChange</code> and to remove a handler on it
   *
	 * @param value An <code>StateChangeEventHandler</code> object - handler
	 * @return <code>void</code>
	 */
    public void remove_StateChange(StateChangeEventHandler value) {
    get_Events().RemoveHandler(EventStateChange, value);
	}
	
      /**
	 * Private method to get schemla for Guid of Columns
   *
	 * @param restrictions An array of Object - to restrict to oen type in a Guid 
	 * @return A <code>Datatable</code> object.
	 */
	private DataTable getGuidColumns(Object[] restrictions) {
    
		
		// Builds a Columns table from DatabaseMetaData.getColumns; restrictions must hold at least
		// four entries, catalog, schema, table pattern and column pattern, each a String or null.
		DataTable dTable = new DataTable("Columns");
		ResultSet rSet = null;
		DataRow dRow = null;
		DataColumnCollection dColl = dTable.get_Columns();
		boolean isNullVal = false;
		int OleDbDataType = 0;
		
		try {
			// Columns added without a type argument use the DataColumn default; the others are
			// typed Int32 or Boolean.
			dColl.Add(new DataColumn("TABLE_CATALOG"));
			dColl.Add(new DataColumn("TABLE_SCHEMA"));
			dColl.Add(new DataColumn("TABLE_NAME"));
			dColl.Add(new DataColumn("COLUMN_NAME"));
			dColl.Add(new DataColumn("COLUMN_GUID"));
			dColl.Add(new DataColumn("COLUMN_PROPID"));
			dColl.Add(new DataColumn("ORDINAL_POSITION", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("COLUMN_HASDEFAULT", Type.GetType("System.Boolean", "mscorlib")));
			dColl.Add(new DataColumn("COLUMN_DEFAULT"));
			dColl.Add(new DataColumn("COLUMN_FLAGS", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("IS_NULLABLE", Type.GetType("System.Boolean", "mscorlib")));
			dColl.Add(new DataColumn("DATA_TYPE", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("TYPE_GUID"));
			dColl.Add(new DataColumn("CHARACTER_MAXIMUM_LENGTH", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("CHARACTER_OCTET_LENGTH", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("NUMERIC_PRECISION", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("NUMERIC_SCALE", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("DATETIME_PRECISION"));
			dColl.Add(new DataColumn("CHARACTER_SET_CATALOG"));
			dColl.Add(new DataColumn("CHARACTER_SET_SCHEMA"));
			dColl.Add(new DataColumn("CHARACTER_SET_NAME"));
			dColl.Add(new DataColumn("COLLATION_CATALOG"));
			dColl.Add(new DataColumn("COLLATION_SCHEMA"));
			dColl.Add(new DataColumn("COLLATION_NAME"));
			dColl.Add(new DataColumn("DOMAIN_CATALOG"));
			dColl.Add(new DataColumn("DOMAIN_SCHEMA"));
			dColl.Add(new DataColumn("DOMAIN_NAME"));
			dColl.Add(new DataColumn("DESCRIPTION"));
			dColl.Add(new DataColumn("COLUMN_LCID", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("COLUMN_COMPFLAGS", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("COLUMN_SORTID", Type.GetType("System.Int32", "mscorlib")));
			dColl.Add(new DataColumn("COLUMN_TDSCOLLATION"));
			dColl.Add(new DataColumn("IS_COMPUTED", Type.GetType("System.Boolean", "mscorlib")));

			rSet = dbcon.getMetaData().getColumns((String)restrictions[0], 
														 (String)restrictions[1], 
														 (String)restrictions[2], 
															 (String)restrictions[3]);

			while(rSet.next()) {		

				dRow = dTable.NewRow();
				dRow.set_Item("TABLE_CATALOG", rSet.getString("TABLE_CAT"));
				dRow.set_Item("TABLE_SCHEMA", rSet.getString("TABLE_SCHEM"));
				dRow.set_Item("TABLE_NAME", rSet.getString("TABLE_NAME"));
				dRow.set_Item("COLUMN_NAME", rSet.getString("COLUMN_NAME"));
				dRow.set_Item("DESCRIPTION", rSet.getString("REMARKS"));
				dRow.set_Item("COLUMN_DEFAULT", rSet.getString("COLUMN_DEF"));

			   	// getInt returns 0 for SQL NULL, so a missing octet length or ordinal shows as 0
			   	// rather than null.
			   	dRow.set_Item("CHARACTER_OCTET_LENGTH",new Int32(rSet.getInt("CHAR_OCTET_LENGTH")));			    							
				dRow.set_Item("ORDINAL_POSITION", new Int32(rSet.getInt("ORDINAL_POSITION")));

				// Has-default is derived solely from COLUMN_DEF being non-null.
				dRow.set_Item("COLUMN_HASDEFAULT", new BOolean((rSet.getString("COLUMN_DEF") != null)));				
				// True only for the text yes in any case; JDBC reports an empty string when
				// nullability is unknown, which becomes false here.
				isNullVal = rSet.getString("IS_NULLABLE").equalsIgnoreCase("Yes");
				dRow.set_Item("IS_NULLABLE", new BOolean(isNullVal));
				// TypeConversion maps the JDBC type code; the resulting code decides below whether
				// COLUMN_SIZE is stored as a character length, a numeric precision or not at all.
				OleDbDataType = TypeConversion.convertJDBCToiNetOleDbType(rSet.getShort("DATA_TYPE"));

				dRow.set_Item("DATA_TYPE", new Int32(OleDbDataType));

				// Character types report a maximum length, numeric types a precision.
				if ((OleDbDataType == 129) || (OleDbDataType == 200) || (OleDbDataType == 7)) {
					
					dRow.set_Item("CHARACTER_MAXIMUM_LENGTH", new Int32(rSet.getInt("COLUMN_SIZE")));
				}
				else if (OleDbDataType == 14 ||
	 						OleDbDataType == 5 || 
							OleDbDataType == 3 || 
							OleDbDataType == 131) {
							
					dRow.set_Item("NUMERIC_PRECISION", new Int32(rSet.getInt("COLUMN_SIZE")));
				}
				dTable.get_Rows().Add(dRow);
			}
			rSet.close();			
		}
    catch (SQLException e) {
			throw new OleDbException(e);
		}
		return dTable;		
	}
	
	
  
  
  
  
   /**
    * Derives a database name, from the database keys or else from the data source path, and asks
    * CheckODBC.CheckDataSource for settings matching data source, provider and that name. A
    * non-null result overwrites database, driver, URL, user id, password and driver path, plus the
    * static currentDriver; a null result leaves the previous values.
    */
   private void newxml_Check() { 
          
    Object strVal="";
    String database=null;
     
    if(get_Database().equals(""))
      database=retrieveDataBaseName(get_DataSource());
    else
      database=get_Database();
      
    
    
    Hashtable htable=CheckODBC.CheckDataSource(get_DataSource(),get_Provider(),database);
      
    
    if (htable != null){ 
      

      // Each of the six keys is read with toString, so the returned table has to contain all of
      // them.
      databaseFromConfig =htable.get("database").toString();
      // The trace call does nothing, but its message string is still built on each call.
      StoneTrace("...the this.databaseFromConfig is........"+databaseFromConfig);
      driver=htable.get("driver").toString(); 
      currentDriver=driver;
      URL=htable.get("url").toString();
      userId=htable.get("uid").toString();
      password=htable.get("pwd").toString();
      driverPath=htable.get("driver-path").toString();

     }
          
 }      
      
      
      /**
       * Static, so it holds the driver set by whichever instance last configured one, across all
       * connections.
       */
      private static String currentDriver = ""; 
      
      public static String getCurrentDriver(){
        return currentDriver;
      }
      
      
        /*Method for generating the ArrayList with parameters required for jdbc connection*/
    private ArrayList generateArrayList(){
    
    // Always three entries: data source, provider and database name.
    connParameters = new ArrayList(3);
    connParameters.add(get_DataSource());    
    connParameters.add(get_Provider());    
    
    if(get_Database().equals("")){
      // When no database key exists the name is derived from the data source path, and this flag
      // later makes get_Database return an empty string while open.
      fromDatasource = true;
      String temp = retrieveDataBaseName(get_DataSource());
    
      connParameters.add(temp);
      
    
    }else{      
      connParameters.add(get_Database());
      
  		}
    
    	return connParameters;
    	}
    
    private String retrieveDataBaseName(String str){
    // Takes the last path segment, with / and \ treated alike, or the text after the first colon
    // when there is no separator. Examples: C:/data/shop.mdb gives shop, c:shop.mdb gives shop,
    // server gives server, and an empty input returns empty.
    str = str.replace('/','\\');
    StoneTrace("The Database str is..........."+str);
    int index = str.lastIndexOf('\\');
    if(index!=-1){
      str = str.substring(index+1);      
		}else{
      index = str.indexOf(':');
      if(index!=-1){
        str = str.substring(index+1);        
      		}
    	}    
    // The cut uses the first dot, so shop.v2.mdb gives shop.
    index = str.indexOf('.');
    if(index!=-1){
      str = str.substring(0,index);
    	}
    return str;
	}
    
    
   /**
	 * Debug trace hook; currently does nothing.
   *
	 * @param msg A string to be traced
	 * @return <code>void</code>
	 */
  private static void StoneTrace(String msg){ }
    
      
  }
