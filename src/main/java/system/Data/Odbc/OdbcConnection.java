/*
 * Wraps a JDBC java.sql.Connection behind an ADO.NET-style connection API. set_ConnectionString
 * splits the string into key=value settings (Tokenize). It then looks the database name up in
 * AdoProperties to fill in the JDBC driver class, URL and credentials, and resolves the server
 * host from that URL (ReadProperties). Open turns those settings into a live Connection, either
 * from the shared static ConnectionPoolManager or straight from DriverManager, retrying directly
 * if the pooled attempt fails, and then fires a Closed-to-Open state change. The state field, read
 * through get_State, gates the metadata getters, BeginTransaction and ChangeDatabase, so
 * set_ConnectionString must come before Open; Close and Dispose shut the connection and reset the
 * flags.
 */
package system.Data.Odbc;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.ArgumentException;
import system.ComponentModel.component;
import system.Data.AdoProperties;
import system.Data.CheckODBC;
import system.Data.Common.ADOException;
import system.Data.Common.ADP;
import system.Data.ConnectionState;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.IDbTransaction;
import system.Data.IsolationLevel;
import system.Data.Pool.ConnectionPool;
import system.Data.Pool.ConnectionPoolManager;
import system.Data.Pool.OutMaxConnException;
import system.Data.StateChangeEventArgs;
import system.Data.StateChangeEventHandler;
import system.Delegate;
import system.EnterpriseServices.ITransaction;
import system.ICloneable;
import system.IDisposable;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Security.PermissionSet;
import system.WeakReference;
import system.exception;

public class OdbcConnection extends component implements ICloneable,IDbConnection,IDisposable{
    public static final String  AN_iNET = "system.data";
    public static PermissionSet _OdbcPermission;
    public boolean _hidePasswordPwd;
    public String cachedDriver;
    public String cachedDriverOdbcVersion;
    public int _driverOdbcMajorVersion;
    public int _driverOdbcMinorVersion;
    public int supportedSQLTypes;
    public int testedSQLTypes;
    public boolean _connectionIsDead;
    public StateChangeEventHandler stateChangeEventHandler;
    public OdbcInfoMessageEventHandler infoMessageEventHandler;
    public WeakReference weakTransaction;
    public WeakReference[] weakCommandCache;
    public char _quoteChar;
    public char _escapeChar;

   /**
    * Live JDBC connection; null until Open succeeds, closed but still referenced after Close, and
    * set back to null by Dispose.
    */
   public Connection dbcon = null;
   /**
    * Set true only after Open has connected; set_ConnectionString ignores new values while it is
    * true, and BeginTransaction_IDbConnection checks it instead of state.
    */
   protected boolean isOpen = false;
   private String ConnectionString = null;
   /**
    * Seconds value from Connect Timeout or Connection Timeout, passed to the pool in Open;
    * set_ConnectionTimeout rejects negatives and changes while open.
    */
   private int ConnectionTimeout = 15;
   private String Database = null;
   private String DataSource = null;
   private int PacketSize = 8192;
   private String ServerVersion = null;
   /**
    * Assigned ConnectionState.Closed or ConnectionState.Open by this class; get_State exposes only
    * its low bit.
    */
   private ConnectionState state = null;
   private InetAddress WorkstationId = null;
   /**
    * Parsed from Persist Security Info; while false, get_ConnectionString strips Password and Pwd
    * entries from what it returns.
    */
   private boolean Security = false;
   private String UserID = "";
   private String PassWord = new String("");
   private boolean begintrans = false;
   /**
    * Becomes true once AdoProperties or CheckODBC has supplied driver settings; after that
    * set_ConnectionString stores a new string but no longer parses it or reloads properties.
    */
   private boolean DSN_XML_flag = false;
   /**
    * JDBC driver class name from the configuration; empty means no configured database was found,
    * which Open reports as an error.
    */
   private String driver = "";
   private String URL = null;
   private String driverpath = "";
   /**
    * Raw value of the DRIVER key from the connection string, kept apart from the JDBC class held
    * in driver.
    */
   private String driver_ = "";
   private String Provider = null;
   private ResultSet rSet = null;
   private ArrayList connParameters = null;
   private boolean provider_flag = false;
   private boolean database_flag = false;
   private int count = 0;
   private Hashtable connectionStringHashtable = null;
   /**
    * Host name taken from the JDBC URL; passed into OdbcException and returned by get_ServerName.
    */
   private String Server = "";
   /**
    * Procedure name placed into the OdbcException instances built by this class.
    */
   private String pName = "ConnectionOpen (Connect()).";
   private String dsn = null;
    protected OdbcTransaction trans = null;
   private boolean connectionReset = true;
   /**
    * Pool size and connection lifetime limits, handed to ConnectionPoolManager.getPool in Open.
    */
   private int maxPoolSize = 100;
   private int lifeTime = 120;
   private String currentLanguage = null;
   private String enlist = null;
   private int minPoolSize = 0;
   /**
    * Cleared by any Pooling value other than true (case ignored); when false, Open connects
    * through DriverManager directly.
    */
   private boolean pooling = true;
   /**
    * One pool manager shared by every instance, created lazily on the first pooled Open.
    */
   private static ConnectionPoolManager mgr = null;

   /**
    * Driver class names for which Open skips Class.forName on the unpooled path.
    */
   private static  ArrayList DriverList = new ArrayList();

   static {
       // Keys under which handlers are stored in the component's Events list. EventStateChange is
       // assigned again by its own declaration further down, which runs after this block during
       // class initialization, so the key is settled before any handler is registered.
       EventInfoMessage = new Object();
       EventStateChange = new Object();
   }

   /**
    * Starts closed with empty strings, so the getters and set_ConnectionString have non-null
    * fields to work on.
    */
   public OdbcConnection() {
      ConnectionString = "";
      ConnectionTimeout = 15;
      Database = "";
      DataSource = "";
      state = ConnectionState.Closed;
   }
   /**
    * Passes the proxy to component and runs none of the default setup, so state keeps its declared
    * null value.
    */
   public OdbcConnection(TransparentProxy rp)
   {
     super(rp);
   }

   public OdbcConnection(String connectionString) {
      this();
      set_ConnectionString(connectionString);
   }

   /**
    * Copies only the stored connection string, password included, and parses it afresh for the new
    * instance; no open connection is shared.
    */
   public OdbcConnection(OdbcConnection conn) {
      this();
      set_ConnectionString(conn.ConnectionString);
   }

   /**
    * Rebuilds the string from its ';'-separated entries, skipping those whose key is Password or
    * Pwd. For example Database=pubs;Pwd=x;Uid=sa yields Database=pubs;Uid=sa; with a trailing
    * semicolon. With Persist Security Info=true the stored string comes back unchanged.
    */
   public String get_ConnectionString () {
      String connStr = "";
      if(!Security)
      {
          StringTokenizer new_st = null;
          StringTokenizer st = new StringTokenizer(ConnectionString,";");
          String Token = null;
          String SubToken;
          while(st.hasMoreTokens()) {
              Token = st.nextToken();
              new_st = new StringTokenizer(Token,"=");
              if(new_st.hasMoreTokens())
              {
                  SubToken = new_st.nextToken().trim();
                  if(SubToken.equalsIgnoreCase("Password") || SubToken.equalsIgnoreCase("Pwd"))
                      continue;
                  connStr = connStr + Token + ";";
              }
          }
          return connStr;
   }
      else
          return ConnectionString;
   }

   public String get_ConnectionString_IDbConnection()
      {
        return get_ConnectionString();
      }

   /**
    * Only takes effect while closed. The string is stored, and unless a configuration was already
    * found it is tokenized and the properties for the named database are loaded; Provider defaults
    * to OdbcDriver.
    */
   public void set_ConnectionString (String value)  {
      if((isOpen == false) && (value!=""))
      {
          ConnectionString = value;
          // Plain substring test on the whole lowercased string, so any key or value containing
          // database sets the flag.
          if(ConnectionString.toLowerCase().indexOf("database") != -1)
              database_flag = true;
         if(DSN_XML_flag == false)
         {
              Tokenize(value);
              if(provider_flag == false)
              {
                  Provider = "OdbcDriver";
              }
              ReadProperties();
          }
      }
   }

   /**
    * Looks up the parsed database name, lowercased, in the AdoProperties configuration. With no
    * driver entry it leaves driver empty and returns without setting DSN_XML_flag, so a later
    * connection string is parsed again.
    */
   private void ReadProperties()
   {
       String database = Database.toLowerCase();
       AdoProperties prop = AdoProperties.getProperties(database);
       driver = prop.getDriver(database);
       if (driver == null)
       {
           driver = "";
           return;
       }

       URL = prop.getUrl(database);
       UserID = prop.getUid(database);

       PassWord = prop.getPwd(database);
       driverpath = prop.getDriverPath(database);

       Pattern p = Pattern.compile("://(.*?):\\d+");
       Matcher m = p.matcher(URL);
       if (m.find()) {
      	 Server = GetHostName(m.group(1));
       }


       DSN_XML_flag = true;
   }
   /**
    * Alternative lookup through CheckODBC using DataSource, Provider and Database. When it returns
    * a table, the driver, database, credentials, URL and driver path are copied from it, and the
    * server host is resolved the same way as in ReadProperties.
    */
   private void newxml_Check()
   {
       Object strVal = "";
       Hashtable conhash = CheckODBC.CheckDataSource(DataSource,
                                                     Provider, Database);

       if (conhash != null)
       {
           // Each of these keys must be present, as toString is called on every value directly.
           driver = conhash.get("driver").toString();
           Database = conhash.get("database").toString();
           UserID = conhash.get("uid").toString();
           PassWord = conhash.get("pwd").toString();
           URL = conhash.get("url").toString();
           driverpath = conhash.get("driver-path").toString();
           Pattern p = Pattern.compile("://(.*?):\\d+");
           Matcher m = p.matcher(URL);
           if (m.find()) {
          	 Server = GetHostName(m.group(1));
           }
           DSN_XML_flag = true;
       }
   }
   public void set_ConnectionString_IDbConnection(String value)
      {
        set_ConnectionString(value);
      }

   /**
    * localhost maps to the uppercased local machine name; any other host is resolved and the name
    * of its first address returned. An unresolvable host prints a message and yields null, which
    * then flows into Server or get_DataSource.
    */
   private String GetHostName(String input)
   {
        try
        {
            if (input.equals("localhost"))
                return get_WorkstationId();
            else{
                 return InetAddress.getAllByName(input)[0].getHostName();
                }
        }
        catch(UnknownHostException e)
        {
            String msg = "Server does not exist or access denied.";
            System.out.println(msg);
            return null;
        }
    }

    public void Open()
    {
        // Skipped while ConnectionString still holds the constructor's empty string. On success
        // state becomes Open, the catalog is switched to the configured database,
        // stateChangeEventHandler is notified and isOpen is set.
        if(ConnectionString != "")
        {
            try
            {
                // Because this throw is inside the try, it reaches the catch below, where the
                // empty driver is reported as InvalidOperationException; dbcon is still null on a
                // first Open, so getClassInternal returns 0.
                if(driver.length() == 0){
                    SQLException e = new SQLException("The database ("+Database+") isn't exists in the iado.config!");
                    byte classValue = OdbcConnection.getClassInternal(dbcon, e.getErrorCode());
                    throw new OdbcException(e, driver,Server,pName, classValue);
                }
                if(pooling == false)
                {
                    if(!DriverList.contains(driver))
                        Class.forName(driver);
                    dbcon = DriverManager.getConnection(URL,UserID,PassWord);
                }
                else
                {
                    try
                    {
                        // If creating the manager fails, mgr stays null, getPool below throws
                        // NullPointerException, and the catch retries without the pool.
                        if(mgr == null)
                            mgr = new ConnectionPoolManager();
                    }
                    catch(Exception exe)
                    {
                        System.out.println("Inital the ConnectionPoolManager error! "+exe.toString());
                    }

                    ConnectionPool pool = mgr.getPool(ConnectionString, driver, URL, UserID, PassWord, maxPoolSize, ConnectionTimeout, lifeTime, 500,false);
                    dbcon = pool.getConnection();
                }

                // Setting state before setCatalog means a setCatalog failure reaches the catch
                // with state Open, where the half-opened connection is closed before the retry.
                state = ConnectionState.Open;
                dbcon.setCatalog(Database);
                this.OnStateChange(new StateChangeEventArgs(ConnectionState.Closed, ConnectionState.Open));
                isOpen = true;
            }
            catch(Exception cnfe)
            {
                // A pool limit error is not retried directly; it is rethrown with its message.
                if(cnfe instanceof OutMaxConnException)
                    throw new InvalidOperationException(cnfe.getMessage());
                if(driver.equals("")){
                    throw new InvalidOperationException("You hasn't specifed a JDBC Driver! Or The database name isn't right!");
                }
                // Closes a connection obtained before the failure; close errors are ignored so the
                // retry can proceed.
                if(state == ConnectionState.Open && dbcon != null)
                {
                    try { dbcon.close(); } catch (SQLException ignore) { }
                }
                // Fall back to a direct, unpooled connection
                try{
                    // Every other failure ends up here. The retry always loads the driver class
                    // and ignores the pooling setting.
                    Class.forName(driver);
                    dbcon = DriverManager.getConnection(URL,UserID,PassWord);
                    state = ConnectionState.Open;
                    dbcon.setCatalog(Database);
                    this.OnStateChange(new StateChangeEventArgs(ConnectionState.Closed, ConnectionState.Open));
                    isOpen = true;
                } catch (SQLException exe) {
                    exe.printStackTrace();
                    // A failed retry leaves state Closed and wraps the driver error in
                    // OdbcException.
                    state = ConnectionState.Closed;
                    throw new OdbcException(exe);
                } catch(java.lang.ClassNotFoundException ee){
                    StringBuffer msg = new StringBuffer();
                    msg.append("Database name is incorrect! or ");
                    msg.append("The JDBC Driver '");
                    msg.append(driver);
                    msg.append("' ");
                    msg.append("  is incorrect,Make sure you have ");
                    msg.append("add the jdbc driver to your environment variable");
                    msg.append(" '");
                    msg.append("classpath");
                    msg.append("'.");
                    throw new InvalidOperationException(msg.toString());
                }
            }
        }
    }

    public void Open_IDbConnection()
    {
    	Open();
    }

    /**
     * Resolves the local host on each call and caches the InetAddress in WorkstationId; lookup
     * failures are wrapped in system.exception.
     */
    public String get_WorkstationId()
    {
        String workstation = null;
      try
      {
         WorkstationId = InetAddress.getLocalHost();
         workstation = WorkstationId.getHostName();
      }
      catch(Exception e)
      {
          throw new exception(e);
      }
      return workstation.toUpperCase();
    }

    /**
     * Splits on ';', then each entry on '='; only entries with exactly two tokens are used, so
     * Key=a=b and Key= are skipped. The first token is the key, matched case-insensitively, and
     * the matching branch consumes its trimmed value.
     */
    private void Tokenize(String str)
    {
        StringTokenizer new_st = null;
        StringTokenizer st = new StringTokenizer(str,";");
        String Token ;
        while(st.hasMoreTokens())
        {
            new_st = new StringTokenizer(st.nextToken(),"=");
            if(new_st.countTokens() == 2)
            {
                while(new_st.hasMoreTokens())
                {
                    Token = new_st.nextToken().trim();
                    if(Token.equalsIgnoreCase("Connect Timeout") || Token.equalsIgnoreCase("Connection Timeout")) {
                        // Integer.valueOf throws NumberFormatException for a non-numeric value,
                        // which propagates out of set_ConnectionString; the same holds for the
                        // other numeric keys.
                        ConnectionTimeout = Integer.valueOf(new_st.nextToken().trim()).intValue();
                        break;
                    }
                    else if(Token.equalsIgnoreCase("DRIVER"))
                    {
                        driver_ = new_st.nextToken().trim();
                        // Also published through the static currentDriver, so the last connection
                        // string parsed by any instance wins.
                        currentDriver = driver_;
                        break;
                    }
                    else if (Token.equalsIgnoreCase("Server") || Token.equalsIgnoreCase("Address") ||
                             Token.equalsIgnoreCase("Addr") || Token.equalsIgnoreCase("Network Address") || Token.equalsIgnoreCase("Data Source")) {
                        DataSource = new_st.nextToken().trim();
                        break;
                    }
                    else if(Token.equalsIgnoreCase("Initial Catalog") || Token.equalsIgnoreCase("Database") || Token.equalsIgnoreCase("DBQ")) {
                        Database = new_st.nextToken().trim();
                        // A file-style name loses its last extension before the lookup, so
                        // pubs.mdb becomes pubs and a.b.c becomes a.b.
                        if(Database.indexOf(".") != -1)
                        {
                            int tempindex = Database.lastIndexOf(".");
                            Database = Database.substring(0,tempindex);
                        }
                        break;
                    }
                    else if(Token.equalsIgnoreCase("Packet Size")) {
                        PacketSize = Integer.valueOf(new_st.nextToken().trim()).intValue();
                        break;
                    }
                    else if(Token.equalsIgnoreCase("Password") || Token.equalsIgnoreCase("Pwd")) {
                        PassWord = new_st.nextToken().trim();
                        break;
                    }
                    else if(Token.equalsIgnoreCase("uid") || Token.equalsIgnoreCase("user id")) {
                        UserID = new_st.nextToken().trim();
                        break;
                    }
                    else if(Token.equalsIgnoreCase("Persist Security Info")) {
                        // Boolean.valueOf is true only for the text true in any case; yes or 1
                        // give false.
                        Security = Boolean.valueOf(new_st.nextToken().trim()).booleanValue();
                        break;
                    }
                    else if (Token.equalsIgnoreCase("connect reset")) {
                        connectionReset = Boolean.valueOf(new_st.nextToken().trim()).booleanValue();
                        break;
                    }
                    else if (Token.equalsIgnoreCase("connection lifetime") || Token.equalsIgnoreCase("connect lifetime")) {
                        lifeTime = Integer.parseInt(new_st.nextToken().trim());
                        break;
                    }
                    else if (Token.equalsIgnoreCase("min pool size")) {
                        minPoolSize = Integer.parseInt(new_st.nextToken().trim());
                        break;
                    }
                    else if (Token.equalsIgnoreCase("max pool size")) {
                        maxPoolSize = Integer.parseInt(new_st.nextToken().trim());
                        break;
                    }
                    else if (Token.equalsIgnoreCase("pooling"))
                    {
                        // Pooling=yes therefore turns pooling off, just as Pooling=false does.
                        pooling = Boolean.valueOf(new_st.nextToken().trim()).booleanValue();
                        break;
                    }
                    else if (Token.equalsIgnoreCase("ENLIST")) {
                        // This branch has no break; the value was the last token, so the inner
                        // loop ends anyway.
                        enlist = new_st.nextToken().trim();
                    }
                }
            }
        }
    }

   public int get_ConnectionTimeout()
   {
     return ConnectionTimeout;
   }

   public int get_ConnectionTimeout_IDbConnection()
      {
        return get_ConnectionTimeout();
      }

   /**
    * Zero is accepted; only negative values and changes on an open connection are rejected.
    */
   public void set_ConnectionTimeout(int value)
   {
      if(value < 0)
         throw new ArgumentException("Negative Argument exption.");
      else if(get_IsOpen())
         throw new InvalidOperationException("On Open Connection! ");
      else
        ConnectionTimeout = value;
   }

   /**
    * Reports the driver's current catalog only while open, caching it into Database; when closed,
    * or if the driver fails, it returns an empty string rather than the configured name.
    */
   public String get_Database()
   {
       if(get_State().value__ == ConnectionState.Open.value__){
           try {
           Database = dbcon.getCatalog();
           return Database;
           }catch (SQLException e) {
               return "";
           }
       }
       else
           return "";
   }

   public String  get_Database_IDbConnection()

   {
      return get_Database();
   }

   /**
    * Returns the value stored under propertyName, or null when the table is null or lacks the key.
    */
   private Object PropertyValueGet(String propertyName)
    {
        if((connectionStringHashtable != null) && connectionStringHashtable.containsKey(propertyName))
        {
            return connectionStringHashtable.get(propertyName);
        }
        else
            return null;
    }

   /**
    * While open, resolves the Server or Data Source value through GetHostName, so an unresolvable
    * name returns null; when closed it returns an empty string.
    */
   public String get_DataSource()
   {
     if(get_State().value__ == ConnectionState.Open.value__)
       return GetHostName(DataSource);
     else
         return "";
   }

   /**
    * Tests the low bit of the state value; CheckState likewise treats value 1 as open.
    */
   public boolean get_IsOpen()
   {
      return (1L == (get_State().value__ & 1L));
   }

   /**
    * Extracts the first three-part dotted number from the driver's product version, so Microsoft
    * SQL Server 9.00.1399 gives 9.00.1399, then normalizes it with formatServerVersion. A
    * SQLException or no match yields an empty string; a closed connection throws.
    */
   public String get_ServerVersion()
   {
       if(get_State().value__ != ConnectionState.Open.value__)
       {
            throw new InvalidOperationException("Invalid operation. The connection is closed.");
       }
       String version = "";
       String ret = "";
       Pattern p = Pattern.compile("\\b(?<!\\.)(\\d+\\.){2}\\d+(?!\\.)\\b");
       Matcher mat = null;
       try
       {
         version = dbcon.getMetaData().getDatabaseProductVersion();
         mat = p.matcher(version);
         if(mat.find())
         {
            ret = mat.group();
         }
       }
       catch(SQLException e)
       {
       }
       return formatServerVersion(ret);

   }

    /**
     * Pads the first two parts to at least two digits and the last to at least four, keeping
     * longer parts as they are: 9.00.1399 becomes 09.00.1399 and 5.7.25 becomes 05.07.0025. Input
     * comes from the three-part match, so a third token is present.
     */
    private String formatServerVersion(String initial)
    {
        if(initial.equals(""))
            return initial;
        StringTokenizer st = new StringTokenizer(initial,".",false);
        String token = null;
        int count = 0;
        StringBuffer sb = new StringBuffer();
        int len = 0;
        while(st.hasMoreTokens()&& count < 2)
        {
            count++;
            token = st.nextToken();
            len = token.length();
            if(len == 1){
                sb.append("0");
                sb.append(token);
                sb.append(".");
            }
            else if(len == 2){
                sb.append(token);
                sb.append(".");
            }
            else{
                sb.append(token);
                sb.append(".");
            }
        }
        token = st.nextToken();
        len = token.length();
        if(len < 4){
            for(int i  = 0; i < 4-len; i++){
                sb.append("0");
            }
            sb.append(token);
        }
        else if(len == 4)
            sb.append(token);
        else
            sb.append(token);
        return sb.toString();
    }
   /**
    * Returns a fixed driver file name whenever open, regardless of the configured JDBC driver.
    */
   public String get_Driver()
   {
      if(get_State().value__ == ConnectionState.Open.value__)
         return "SQLSRV32.DLL";
      else
         return "";
   }

   /**
    * Returns the DRIVER key only when it is {SQL Server} (case ignored); otherwise it returns the
    * JDBC driver class from the configuration.
    */
   String get_DriverName()
    {
        if(driver_.equalsIgnoreCase("{SQL Server}"))
        {
            return driver_;
        }
        else
            return driver;
    }

    String get_ServerName()
    {
    	return Server;
    }

    /**
     * Looks up the severity for errorCode in master's sysmessages, switching the catalog to master
     * for the query and back afterwards. It returns 0 for a null connection or no matching row; on
     * a SQLException it keeps whatever was read so far and restores the previous catalog if that
     * had been read.
     */
    static byte getClassInternal(Connection conn, int errorCode){
    	String getDatabase = null;
    	String query = "Select DISTINCT severity from sysmessages where error = " + Integer.toString(errorCode);
		byte classNum = 0;
		try {
			if (conn == null)
				return 0;
			getDatabase = conn.getCatalog();
			conn.setCatalog("master");
			Statement stat = conn.createStatement();
			ResultSet re = stat.executeQuery(query);
			if (re.next())
				classNum = re.getByte(1);
			conn.setCatalog(getDatabase);
		} catch (SQLException e) {
			// The previous catalog is restored when it was read.
			if (getDatabase != null) {
				try {
					conn.setCatalog(getDatabase);
				} catch (SQLException ex) {
				}
			}
		}
		return classNum;
    }

   public OdbcTransaction BeginTransaction()
   {
      // Defaults to ReadCommitted.
      return BeginTransaction(IsolationLevel.ReadCommitted);
   }

   public IDbTransaction BeginTransaction_IDbConnection()
      {
         return BeginTransaction_IDbConnection(IsolationLevel.ReadCommitted);
      }

    /**
     * Requires state Open and no transaction already begun on this connection. Auto-commit is
     * switched off before the OdbcTransaction is built, then the transaction is bound to this
     * connection with the requested level. Within this class begintrans is cleared only by Close
     * and Dispose, so a second call before then throws.
     */
    public OdbcTransaction BeginTransaction(IsolationLevel isolationLevel)
    {
        CheckStateOpen("BeginTransaction");
        if(this.begintrans)
        {
           throw new InvalidOperationException("OdbcConnection does not support parallel transactions.");
        }
        else
        {
           try
           {
               if(this.dbcon.getAutoCommit())	// if autocommit == true
                   this.dbcon.setAutoCommit(false);	//   turn off autocommit
                begintrans = true;
                trans = new OdbcTransaction();
                trans.set_Connection(this);
                trans.set_IsolationLevel(isolationLevel);
                trans.isolevel = isolationLevel;
                trans.initilizeArrayList(this);
           }
           catch(SQLException sqle)
           {
              throw new OdbcException(sqle);
           }
          return trans;
    }
}

    /**
     * Static and shared by all instances; holds the DRIVER value last parsed by any of them.
     */
    private static String currentDriver = "";

    public static String getCurrentDriver() {
       return currentDriver;
     }

   /**
    * Compares the numeric state value; when it is not open, throws the ADOException error naming
    * the method.
    */
   private void CheckStateOpen(String method)
    {
        if(this.state.value__ != ConnectionState.Open.value__){
            throw ADOException.OpenConnectionRequired(method, this.state);
        }
    }

   /**
    * IDbConnection variant: it checks isOpen rather than state and does not test begintrans, so
    * another call replaces trans. It records the level only in the isolevel field.
    */
   public IDbTransaction BeginTransaction_IDbConnection(IsolationLevel isolationLevel)
         {
          try
          {
             if(!isOpen)
                throw new InvalidOperationException("Invalid operation. The connection is closed.");
             if(this.dbcon.getAutoCommit())	// if autocommit == true
                   this.dbcon.setAutoCommit(false);	//   turn off autocommit
                begintrans = true;
                trans = new OdbcTransaction();
                trans.set_Connection(this);
                trans.isolevel = isolationLevel;
                trans.initilizeArrayList(this);
          }
          catch(SQLException e)
          {
             // On a SQLException an OdbcException is thrown.
             getClassInternal(dbcon, e.getErrorCode());
             throw new OdbcException(e);
          }
         return trans;
     }
   /**
    * Switches the JDBC catalog of the open connection; the Database field is refreshed only on the
    * next get_Database.
    */
   public void ChangeDatabase(String value)
   {
       // Identity comparison holds because Open assigns the ConnectionState.Open constant itself.
       if(state == ConnectionState.Open)
       {
           // Null or blank names are ignored. Driver failures are printed and rethrown as
           // OdbcException.
           if((value != null) && (value.trim().length() != 0))
           {
               try
               {
                   dbcon.setCatalog(value);
               }
               catch (Exception e)
               {
                   System.out.println("Exception of OdbcConnection.ChangeDatabase()---->"+e);
                   throw new OdbcException(e.getMessage(), driver, Server, pName, 0);
               }
           }
       }
       else
           throw new InvalidOperationException("The Connection is not Open !!! ");
   }

   public void ChangeDatabase_IDbConnection(String value)
      {
           ChangeDatabase(value);
      }

   /**
    * Accepts only a state value of exactly 1; otherwise throws the ADP open-connection error
    * naming the method.
    */
   public void CheckState(String method)
   {
       if(1L != state.value__)
       {
           throw ADP.OpenConnectionRequired(method, state);
       }
   }

   /**
    * Copies via super.clone; if cloning is refused, the error is printed and null is returned.
    */
   public Object Clone_ICloneable()
   {
       OdbcConnection obj = null;
       try
       {
           obj = (OdbcConnection)(super.clone());
       }
       catch(CloneNotSupportedException cnse)
       {
           System.out.println("Exception in Clone "+cnse);
       }
       return obj;
   }

   public void Close()
   {
    	// Returns at once when already closed. Flags are reset before dbcon is closed, so the
    	// object reads as closed even if close throws; that exception, and any from the handlers,
    	// is swallowed, and then the Open-to-Closed event is not raised.
    	if(state.value__ == ConnectionState.Closed.value__)
    		return;
      state = ConnectionState.Closed;
      isOpen = false;
      provider_flag = false;
      begintrans = false;
      try {
        dbcon.close();
       // This overload raises the handlers stored in the Events list under EventStateChange, not
       // the stateChangeEventHandler field that Open notifies.
       OnStateChange(ConnectionState.Open, ConnectionState.Closed);
      }
      catch (Exception ex) {
      }
   }

   public void Close_IDbConnection()
      {
         Close();
      }

   /**
    * Does nothing when no transaction was begun; otherwise it rolls back the last one created,
    * which stays referenced in trans.
    */
   public void RollbackDeadTransaction() {
      if (trans ==null)
         return;
      trans.Rollback();
      }


   /**
    * Returns a new command bound to this connection, as the IDbCommand variant below also does.
    */
   public OdbcCommand CreateCommand(){
      OdbcCommand myCommand = new OdbcCommand();
      myCommand.set_Connection(this);
      return myCommand;
   }

   public IDbCommand CreateCommand_IDbConnection(){
      OdbcCommand myCommand = new  OdbcCommand();
      myCommand.set_Connection(this);
      return myCommand;
   }

   /**
    * Closes first, then clears the settings and credentials; disposing is not consulted. With
    * driver emptied, a following Open throws InvalidOperationException.
    */
   public void Dispose(boolean disposing)
   {
        Close();
        connectionStringHashtable = null;
        ConnectionString = null;
        ConnectionTimeout = 0;
        Database = null;
        DataSource = null;
        Provider = null;
        ServerVersion = null;
        state = ConnectionState.Closed;
        begintrans = false;
        dbcon = null;
        trans = null;
        rSet = null;
        driver = "";
        PassWord = "";
        UserID = "";
        URL = "";
   }

   /**
    * Notifies the handlers combined into stateChangeEventHandler by add_StateChange; nothing
    * happens when none were added.
    */
   public void OnStateChange(StateChangeEventArgs scevent)
   {
       if (this.stateChangeEventHandler == null)
          return;
       this.stateChangeEventHandler.Invoke(this, scevent);

   }

   /**
    * Reads the handler that add_InfoMessage registered under EventInfoMessage in the component's
    * Events list.
    */
   public void OnInfoMessage(OdbcInfoMessageEventArgs imevent)
   {
    OdbcInfoMessageEventHandler OIMEventHandler = null;
    OIMEventHandler = (OdbcInfoMessageEventHandler)(super.get_Events().get_Item(EventInfoMessage));
    if(OIMEventHandler == null)
        return;
    OIMEventHandler.Invoke(this, imevent);
   }

   /**
    * Masks the stored value to its low bit, so only closed or open is reported; a fresh
    * ConnectionState is created on each call, so compare value__ rather than references.
    */
   public ConnectionState get_State()
   {
       return new ConnectionState(state.value__ & 1L);
   }

   public ConnectionState get_State_IDbConnection()
    {
        return get_State();
    }

   /*
    * Summary:
    *     Occurs when the connection's state changes.
    */
   public static Object EventStateChange = new Object();
   public static Object EventInfoMessage;
   public boolean _hasStateChangeHandler;
   public void add_InfoMessage (OdbcInfoMessageEventHandler value)
    {
        this.get_Events().AddHandler(EventInfoMessage, value);
    }

    public void remove_InfoMessage (OdbcInfoMessageEventHandler value)
    {
        this.get_Events().RemoveHandler(EventInfoMessage, value);
    }
    /**
     * Negation of the public _connectionIsDead flag.
     */
    public boolean get_IsAlive()
    {
        return !_connectionIsDead;
    }
    /**
     * Handlers combined here are invoked by OnStateChange(StateChangeEventArgs), which Open calls;
     * Close uses the Events-based overload instead.
     */
    public void add_StateChange (StateChangeEventHandler value)
    {
        this.stateChangeEventHandler = (StateChangeEventHandler) Delegate.Combine(this.stateChangeEventHandler, value);
    }

    public void remove_StateChange (StateChangeEventHandler value)
    {
        this.stateChangeEventHandler = (StateChangeEventHandler) Delegate.Remove(this.stateChangeEventHandler, value);
    }

   static public void ReleaseObjectPool()
    {
        // No-op in this provider
    }

   public void OnStateChange(ConnectionState original, ConnectionState state)
    {
        // The parameter state shadows the field of the same name; the handler is looked up in the
        // Events list on each call.
        StateChangeEventHandler SCEHandler = (StateChangeEventHandler)get_Events().get_Item(EventStateChange);

        if (SCEHandler != null)
        {
            SCEHandler.Invoke(this, new StateChangeEventArgs(original, state));
        }
    }

    public void EnlistDistributedTransaction(ITransaction transaction)
    {

    }

}
