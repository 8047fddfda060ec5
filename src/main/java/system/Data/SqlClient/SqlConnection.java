/*
 * Wraps a JDBC connection behind a SQL Server-style connection API. set_ConnectionString parses a
 * semicolon-separated key=value string into fields such as data source, database, credentials,
 * timeout and pool settings, then lets CheckODBC override driver, URL and credentials. Open takes
 * a JDBC Connection from a data source found by a naming lookup, marks the state Open and raises
 * the state-change event, and Close reverses this. Transactions, commands and catalog changes all
 * work on the shared dbcon field. SQLExceptions are rethrown as SqlException, carrying a severity
 * class read from the master database's sysmessages table.
 */
package system.Data.SqlClient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingException;
import javax.sql.DataSource;

import system.ArgumentException;
import system.Collections.Specialized.NameValueCollection;
import system.ComponentModel.component;
import system.Data.AdoProperties;
import system.Data.CheckODBC;
import system.Data.Common.ADOCommon;
import system.Data.ConnectionState;
import system.Data.IDbCommand;
import system.Data.IDbConnection;
import system.Data.IDbTransaction;
import system.Data.IsolationLevel;
import system.Data.Pool.ConnectionPoolManager;
import system.Data.StateChangeEventArgs;
import system.Data.StateChangeEventHandler;
import system.Delegate;
import system.EnterpriseServices.ITransaction;
import system.ICloneable;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SystemException;
import system.exception;

import utils.ejb.ContextUtil;

/**
 * Holds both the parsed connection settings and the live JDBC connection, so the settings must be
 * set before Open and cannot be replaced while isOpen is true.
 */
public  final class SqlConnection extends component
implements IDbConnection, ICloneable{

    /**
     * Delegate chains built by add_StateChange and add_InfoMessage; each is null while no handler
     * is registered, and the On... methods check for that.
     */
    public  StateChangeEventHandler _stateChangeEventHandler;
    public  SqlInfoMessageEventHandler _infoMessageEventHandler;


	/**
	 * Set by Open, closed by Close and nulled by Dispose; commands reach the database through this
	 * field or get_connection.
	 */
	public Connection dbcon = null;
	protected SqlTransaction trans = null;
	/**
	 * True from the end of Open until Close; set_ConnectionString ignores new values while it is
	 * true.
	 */
	protected boolean isOpen = false;

        /**
         * Raw string as last passed to set_ConnectionString. SetConnectionString applies defaults
         * only while this is null; the no-argument constructor sets it to empty and Dispose sets
         * it back to null.
         */
        private String ConnectionString = null;
	private int  ConnectionTimeout = 15;
	private String  Database = null;
	private String  DataSource = null;
	/**
	 * Returned by get_PacketSize and changed only by Tokenize; the "PACKET SIZE" key handled in
	 * SetProperties goes to the separate packetSize field.
	 */
	private int PacketSize = 8192;
	private String  ServerVersion = null;
	/**
	 * Full state value; get_State exposes only its lowest bit, while ChangeDatabase and
	 * EnlistDistributedTransaction read it directly.
	 */
	private ConnectionState  State = null;
	private String  WorkstationId = null;
	/**
	 * When false, get_ConnectionString leaves out password entries; only Tokenize assigns it, from
	 * "Persist Security Info".
	 */
	private boolean Security = false;
        private String  UserID = "";
	private String  PassWord = new String("");
	private boolean begintrans = false;
	private boolean DSN_XML_flag = false;
	private String driver =  "";
	private String URL = null;
	private String driverpath = "";
	private String Provider = null ;

	private ResultSet rSet = null;
	private boolean provider_flag = false;
	private int count = 0;
	/**
	 * Read by PropertyValueGet; while it is null, get_Database falls back to the stored Database
	 * field.
	 */
	private Hashtable connectionStringHashtable = null;
        private String Server = "";
        private String pName = "ConnectionOpen (Connect()).";

        public final static String AN_iNET = "system.data";

        private static ConnectionPoolManager mgr = null;
        private static ArrayList DriverList = new ArrayList<>();


	/**
	 * Sets empty settings and the Closed state, which get_State and Close rely on being non-null.
	 */
	public SqlConnection(){
            ConnectionString = "";
            ConnectionTimeout = 15;
            Database = "";
            DataSource = "";
            State = ConnectionState.Closed;

	}

        /**
         * Hands the proxy to the component base; none of the defaults from the no-argument
         * constructor are applied here.
         */
        public SqlConnection(TransparentProxy rp)
        {
            super(rp);
        }

	/**
	 * Runs the default constructor first so the fields are initialized before the string is parsed
	 * into them.
	 */
	public SqlConnection(String connectionString){
            this();
            set_ConnectionString(connectionString);
	}

        
        /**
         * Looks up the severity class of the given error code in master's
         * sysmessages and returns it as a byte (0 if unavailable).
         */
        static byte getClassInternal (Connection dbcon, int ErrorCode)
        {
            // Builds the query as text; for error code 2627 it reads "Select DISTINCT severity
            // from sysmessages where error = 2627".
            Statement stat;
            ResultSet re ;
            StringBuffer sb = new StringBuffer();
            String query = null;
            sb.append ("Select DISTINCT severity from sysmessages where error = ");
            sb.append (Integer.toString(ErrorCode));
            query = sb.toString ();
            byte classNum = 0x00;
            String getDatabase = null;


            try
            {
                // A missing connection gives class 0, the same result as a failed query or an
                // unknown error code.
                if (dbcon == null)
                    return (0);
                // The current catalog is saved because the lookup must run in master, and the
                // caller's catalog has to be restored afterwards.
                getDatabase = dbcon.getCatalog ();
                dbcon.setCatalog ("master");
                stat = dbcon.createStatement ();
                re = stat.executeQuery (query);
                if (re.next ())
                {
                    // Only the first row is read, so if DISTINCT returns several severities,
                    // whichever comes first wins.
                    classNum = re.getByte (1);
                }
                dbcon.setCatalog (getDatabase);
            }
            catch (SQLException e)
            {
                // A SQL error is printed and 0 is returned, the same as for a null connection or a
                // missing row. The previous catalog is restored when it was read.
                e.printStackTrace ();
                if (getDatabase != null)
                {
                    try
                    {
                        dbcon.setCatalog (getDatabase);
                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace ();
                    }
                }
            }
            return (classNum);
        }


    /**
     * With Security false, each token whose key trims to Password or Pwd (any case) is dropped.
     * For example, "Server=s;Pwd=x;Database=d" becomes "Server=s;Database=d;". Every kept token
     * gets a trailing semicolon, and empty tokens between two semicolons disappear.
     */
    public String get_ConnectionString () {
        String connStr = "";
        if (!Security) {
            StringTokenizer new_st = null;
            StringTokenizer st = new StringTokenizer(ConnectionString, ";");
            String Token = null, subToken = null;
            while (st.hasMoreTokens()) {
                Token = st.nextToken();
                new_st = new StringTokenizer(Token, "=");
                if (new_st.hasMoreTokens()) {
                    subToken = new_st.nextToken().trim();
                    // Passwords are left out unless security info is persisted
                    if (!subToken.equalsIgnoreCase("Password") &&
                        !subToken.equalsIgnoreCase("Pwd")
                    )
                        connStr = connStr + Token + ";";
                }
            }// end while
            return connStr;
        }
        else {
            return ConnectionString;
        }
    }

    public String get_ConnectionString_IDbConnection(){
        return get_ConnectionString();
    }


    /**
     * The order matters. Parsing fills DataSource and Database, Provider is fixed, and
     * newxml_Check then uses those three values. The raw string is stored last, so
     * SetConnectionString still sees the previous ConnectionString when it decides whether to
     * apply defaults.
     */
    public void set_ConnectionString(String value){
        if (!isOpen && value != "") {
            SetConnectionString(value);
            Provider = "SqlClient";
            newxml_Check ();
            ConnectionString = value;
        }
    }


 	/**
 	 * Loads driver, URL, credentials and driver path from AdoProperties, keyed by the lower-cased
 	 * database name; Database must be non-null here.
 	 */
 	private void ReadProperties() {
		String database = Database.toLowerCase();

		AdoProperties prop = AdoProperties.getProperties(database);
		driver = prop.getDriver(database);
        URL = prop.getUrl(database);
		UserID = prop.getUid(database);
		PassWord = prop.getPwd(database);
		driverpath = prop.getDriverPath(database);
    }


    public void set_ConnectionString_IDbConnection(String value){
        set_ConnectionString(value);
    }

    private static String currentDriver = "";
    public static String getCurrentDriver(){
    	return currentDriver;
    }


	public int get_ConnectionTimeout() {
               return ConnectionTimeout;
	}

	public int get_ConnectionTimeout_IDbConnection() {
               return get_ConnectionTimeout();
	}

	/**
	 * When open, the live catalog is read and cached, and a failure returns an empty string
	 * without changing the cache. When closed, "initial catalog" is preferred over "database" from
	 * the hashtable, and the stored field is used when neither is present.
	 */
	public String get_Database() {
        if ((get_State().value__) == (ConnectionState.Open.value__)){
            try{
                Database=dbcon.getCatalog();
                return Database;
            } catch(SQLException e){
                return "";
            }
        }

        Object obj = PropertyValueGet("initial catalog");
    		if (obj != null) {
               Database = (String) obj;
        }
        else {
    			obj = PropertyValueGet("database");
    			if (obj != null) {
    					Database = (String) obj;
    			}
        }
        return Database;
	}

	public String get_Database_IDbConnection() {
                return get_Database();
	}

	private Object PropertyValueGet(String propertyName) {
                if (connectionStringHashtable != null) {
                        if (connectionStringHashtable.containsKey(propertyName)) {
                                return connectionStringHashtable.get(propertyName);
                        }
                }
                return null;
	}

	public String get_DataSource() {
                return DataSource;
	}

	public int get_PacketSize() {
                return PacketSize;
	}

	/**
	 * Asking for the version of a closed connection is an error, not an empty answer.
	 */
	public String get_ServerVersion() {
            if (get_State().value__ != ConnectionState.Open.value__) {
                    throw new InvalidOperationException(
                    "Invalid operation. The connection is closed.");
            }



            String version = "";
            String ret = "";

            // Matches exactly three dot-separated digit groups that are not part of a longer
            // dotted run, so formatServerVersion always receives three parts.
            Pattern p = Pattern.compile("\\b(?<!\\.)(\\d+\\.){2}\\d+(?!\\.)\\b");
            Matcher mat = null;

            try {
                    version = dbcon.getMetaData().getDatabaseProductVersion();
                    mat = p.matcher(version);

                    if (mat.find()) {
                             ret =  mat.group();
                    }
              } catch (SQLException e) {
              }

        return formatServerVersion(ret);
    }

    /**
     * Pads the version to the form 00.00.0000.
     */
    private String formatServerVersion(String initial) {
        if (initial.equals("")) return initial;

        StringTokenizer st = new StringTokenizer(initial, ".", false);
        String token = null;
        int count = 0;
        StringBuffer sb = new StringBuffer();
        int len = 0;

        while(st.hasMoreTokens() && count<2) {
            count++;
            token = st.nextToken();
            len = token.length();
            if (len == 1) {
                sb.append("0").append(token).append(".");
            } else if (len == 2) {
                sb.append(token).append(".");
                } else {
                sb.append(token).append(".");
            }
        }

        // The third part is always present here because the pattern guaranteed three groups;
        // nextToken would throw otherwise.
        token = st.nextToken();
        len = token.length();

        if (len < 4) {
            for (int i=0;i<(4-len);i++) {
                sb.append("0");
            }
            sb.append(token);
        } else if (len == 4) {
            sb.append(token);
        } else {
            sb.append(token);
        }

    return sb.toString();
    }



	/**
	 * Keeps only the lowest bit, so callers get 0 or 1, the values EnlistDistributedTransaction
	 * treats as Closed and Open. A new object is returned each time, so compare value__, not
	 * references.
	 */
	public ConnectionState get_State() {
            return new ConnectionState(State.value__ & 1L);
	}

	public ConnectionState get_State_IDbConnection() {
                return get_State();
	}

	/**
	 * Uses the explicit Workstation ID when set, otherwise the local host name; a lookup failure
	 * is wrapped in exception.
	 */
	public String get_WorkstationId() {
            String workstation = null;
                try {
                    if(WorkstationId == null){
                        return InetAddress.getLocalHost().getHostName();
                    }
                    else{
                        return WorkstationId;
                    }
                } catch(Exception e){
                    throw new exception(e);
                }
	}

        public IDbTransaction BeginTransaction_IDbConnection(){
            return BeginTransaction_IDbConnection(IsolationLevel.ReadCommitted);
        }

      public  SqlTransaction BeginTransaction(){
            return BeginTransaction(IsolationLevel.ReadCommitted);
        }

        /**
         * Checks isOpen, unlike the SqlTransaction overload below. begintrans is set before the
         * transaction is built, so it stays true even if the SqlTransaction constructor throws.
         */
        public IDbTransaction BeginTransaction_IDbConnection(IsolationLevel isolationLevel){
            try{
                if (!isOpen) {
                    throw new InvalidOperationException(
                            "Invalid operation. The connection is closed.");
                }
                begintrans = true;
                trans = new SqlTransaction(this);
                trans.IsolationLevel = isolationLevel;
            }catch(SQLException e){
                byte classValue = getClassInternal (dbcon, e.getErrorCode ());
                SqlException inet = new SqlException(e, driver, Server, pName, classValue);
                throw inet;
            }
            return trans;
        }

 	/**
 	 * Creates the transaction without checking isOpen. The SqlTransaction constructor's
 	 * SQLException is rethrown with its severity class looked up on the same dbcon.
 	 */
 	public   SqlTransaction BeginTransaction(IsolationLevel isolationLevel){
            try{
                    begintrans = true;
                    trans = new SqlTransaction(this);
                    trans.IsolationLevel = isolationLevel;
            } catch (SQLException sqle) {
                byte classValue = getClassInternal (dbcon, sqle.getErrorCode ());
                SqlException inet = new SqlException(sqle, driver, Server, pName, classValue);
                throw inet;
            }
            return trans;

        }

       /**
        * The name is applied after the transaction exists, using the default ReadCommitted
        * isolation.
        */
       public SqlTransaction BeginTransaction(String transactionName){
            SqlTransaction transaction = BeginTransaction();
            transaction.set_TransName(transactionName);
            return transaction;
        }

       public SqlTransaction BeginTransaction(IsolationLevel isolationLevel, String transactionName){
            SqlTransaction transaction = BeginTransaction(isolationLevel);
            transaction.set_TransName(transactionName);
            return transaction;
        }

        /**
         * Links the new command back to this connection so it executes on dbcon.
         */
        public IDbCommand CreateCommand_IDbConnection(){
            SqlCommand myCommand = new SqlCommand();
            myCommand.set_Connection_IDbCommand(this);
            return myCommand;

        }

        public SqlCommand CreateCommand(){
            SqlCommand myCommand = new SqlCommand();
            myCommand.set_Connection(this);
            return myCommand;

        }

        /**
         * Compares State by reference with the Open constant, which matches because Open assigns
         * that same constant.
         */
        public void ChangeDatabase(String value){
           if (State == ConnectionState.Open){
             // A null or blank name is ignored without error, and a failing setCatalog is printed
             // and rethrown as SqlException.
             if ((value != null) && (value.trim().length() != 0)) {
               try {
                 dbcon.setCatalog(value);
                 return;
               }
               catch (Exception e)
               {
                 System.out.println("Exception inn SqlConnection.BeginTransaction()---->"+e);
                 // The original exception is reduced to its message, and the severity class is 0.
                 throw new SqlException(e.getMessage(), driver, Server, pName, 0);
               }

             }
           }
           else{
                throw new InvalidOperationException("The Connection is not Open !!! ");
           }
        }

        public void ChangeDatabase_IDbConnection(String value){
            ChangeDatabase(value);
        }
    /**
     * Returns null, after printing, when clone() throws CloneNotSupportedException.
     */
    public final Object Clone_ICloneable() {
        SqlConnection obj = null;
        try {
          obj = (SqlConnection) clone();
        } catch(CloneNotSupportedException cnse) {
          System.out.println("Exception in Clone " + cnse);
        }
        return obj;
    }

    /**
     * Close runs first so the JDBC connection is released before dbcon is nulled. Registered event
     * handlers are left in place.
     */
    public void Dispose(boolean disposing) {

            Close();
            connectionStringHashtable = null;
            ConnectionString = null;
            ConnectionTimeout = 0 ;
            Database = null;
            DataSource = null;
            Provider = null;
            ServerVersion = null;
            State =  ConnectionState.Closed;
            begintrans = false;
            dbcon =  null;
            trans =  null;
            rSet = null;
            driver =  "";
            PassWord =  "";
            UserID =  "";
            URL =  "";

    }

    public void Close() throws RuntimeException {
        try {
            if (get_State().value__ == ConnectionState.Open.value__ )
            {
                // The flags are cleared before dbcon.close, so the object counts as closed even if
                // close throws. The event is raised only after a successful close.
                isOpen=false;
                State = ConnectionState.Closed;
                dbcon.close();
                OnStateChange(new StateChangeEventArgs(ConnectionState.Open ,ConnectionState.Closed));
            }

        } catch (SQLException e ) {
            byte classValue = getClassInternal (dbcon, e.getErrorCode ());


            SqlException inet = new SqlException(e, driver, Server, pName, classValue)  ;
            throw inet;
        }

    }

    public void Close_IDbConnection() throws RuntimeException {
        Close();
    }

    /**
     * Takes a connection from the container's "BizAgiJava" data source.
     */
    public void Open() {
        try {
            // The connection comes from the container by name; the URL, user and password parsed
            // from the connection string play no part here.
            DataSource source = (DataSource) ContextUtil.getInstance().lookup("BizAgiJava");
            dbcon = source.getConnection();

          // State becomes Open before the event fires, but isOpen is set only afterwards, so a
          // handler that calls BeginTransaction_IDbConnection still sees the connection as closed.
          State = ConnectionState.Open;
          OnStateChange(new StateChangeEventArgs(ConnectionState.Closed, ConnectionState.Open));
          isOpen = true;

        } catch (SQLException ex) {
            // Both failure kinds become SqlException with severity class 0, and the data source
            // name is reported as the driver.
            throw new SqlException(ex, "BizAgiJava", "", "", (byte) 0);
        }catch (NamingException ex) {
            throw new SqlException(ex.getMessage(), "BizAgiJava", "", "", 0);
        }
        
    }

    public void Open_IDbConnection() {
            Open();
    }

    public Connection get_connection() {
                return dbcon;
    }


    public void Dispose_IDisposable() {
            Dispose(true);
    }

    /**
     * Handler failures of type exception are printed and swallowed, unlike OnStateChange, which
     * lets them propagate.
     */
    public void OnInfoMessage(SqlInfoMessageEventArgs imevent) {
        if (_infoMessageEventHandler == null)
        return;
        try {
          _infoMessageEventHandler.Invoke(this, imevent);
        } catch(exception exp) {
          System.out.println(" " + exp);
        }
    }

        public void OnStateChange(StateChangeEventArgs scevent) {
        if (_stateChangeEventHandler != null)
          _stateChangeEventHandler.Invoke(this,scevent);
    }

    public void add_InfoMessage(SqlInfoMessageEventHandler value){
                // Delegate.Combine returns the combined chain, which must be stored back into the
                // field; Remove works the same way.
                _infoMessageEventHandler = (SqlInfoMessageEventHandler)Delegate.Combine(_infoMessageEventHandler, value);
    }

    public void remove_InfoMessage(SqlInfoMessageEventHandler value){
                _infoMessageEventHandler = (SqlInfoMessageEventHandler)Delegate.Remove(_infoMessageEventHandler, value);

    }

    public void add_StateChange(StateChangeEventHandler value){
                _stateChangeEventHandler = (StateChangeEventHandler) Delegate.Combine(_stateChangeEventHandler, value);
    }

    public void remove_StateChange(StateChangeEventHandler value){
                _stateChangeEventHandler = (StateChangeEventHandler) Delegate.Remove(_stateChangeEventHandler, value);
    }

        ////// internal functions.///////////////////////////

    protected Connection get_JavaConnectionObject(){
                return dbcon;
    }

    /**
     * True once any BeginTransaction overload has run; only Dispose resets it.
     */
    protected boolean get_BeginTrans(){
                return begintrans;
    }


    //Parses one key=value pair of an ODBC connection string.
    private void tokentest(String tokenval){

        StringTokenizer newst = new StringTokenizer( tokenval, "=", false);
        String tok = newst.nextToken().trim();
        tok = tok.toUpperCase();
        char ch= tok.charAt(0);
        switch(ch)
        {
           case 'D':
                if (newst.countTokens() >= 1)
                         DataSource = newst.nextToken();
                        break;

           case 'P':
                if (tok.equalsIgnoreCase("password") || tok.equalsIgnoreCase("pwd")){
                    if (newst.countTokens() >= 1)
                    PassWord = newst.nextToken();
                }
                if (tok.equalsIgnoreCase("provider")){
                    // A Provider key with no value makes nextToken throw.
                    Provider = newst.nextToken();
                }
                 break;
	   case 'T':
                    if (newst.countTokens() >= 1)
                    ConnectionTimeout = Integer.valueOf(newst.nextToken().trim()).intValue();
                        break;

           case 'U':
                    if (newst.countTokens() >= 1)
                    UserID = newst.nextToken();
                      break;

          default :   break;
        }

        // Rewritten after every pair, so the URL follows the latest DataSource. For example,
        // "Dsn=sales" gives the URL "jdbc:odbc:sales".
        driver =  "sun.jdbc.odbc.JdbcOdbcDriver";
        URL = "jdbc:odbc:" + DataSource;

    }

    //Parses one key=value pair of a non-ODBC connection string.
    private void tokentest_Nonodbc(String tokenval){
        StringTokenizer newst = new StringTokenizer( tokenval, "=", false);
        String tok = newst.nextToken();
        tok = tok.toUpperCase();
        char ch = tok.charAt(0);

        String str = null;
        if (newst.countTokens() == 1 )
        {
                switch(ch)
                {
                    case 'D':
                                    if (tok.equalsIgnoreCase("Driver")) {
                                    driver = newst.nextToken();
                                    }
                                    break;

                    case 'P':
                                    if (tok.equalsIgnoreCase("password") || tok.equalsIgnoreCase("pwd")){
                                PassWord = newst.nextToken();
                               }
                                    if (tok.equalsIgnoreCase("provider")){
                                    Provider = newst.nextToken();
                                    }
                                    break;
                    case 'U':
                                    if (tok.equalsIgnoreCase("URL")){
                                    URL = newst.nextToken();
                                    str = URL.substring(URL.indexOf("//") + 2, URL.lastIndexOf("/"));
                                    DataSource = str;
                                    } else {
                                        if (tok.equalsIgnoreCase("UID")) {
                                            UserID = newst.nextToken();
                                        }}
                                    break;

            default:break;
                }
        }

    }

    /**
     * When CheckODBC returns a table, it replaces the parsed driver, database, credentials, URL
     * and driver path; each of the six keys must be present, or toString throws.
     */
    private void newxml_Check() {
        Hashtable conhash = null;
        Object strVal="";

        conhash = CheckODBC.CheckDataSource(DataSource, Provider, Database );

        if (conhash != null) {
             driver = conhash.get("driver").toString();
             Database = conhash.get("database").toString();
             UserID = conhash.get("uid").toString();
             PassWord = conhash.get("pwd").toString();
             URL = conhash.get("url").toString();
             driverpath = conhash.get("driver-path").toString();
        }
   }
    /**
     * "localhost" maps to the workstation id; other names resolve to the host name of their first
     * address. An unknown host becomes an SqlException naming that input.
     */
    private String GetHostName(String input) {
       try {
         if (input.equals ("localhost"))
           return get_WorkstationId ();
         else
         return InetAddress.getAllByName(input)[0].getHostName();
       } catch (UnknownHostException e) {

         String msg = "SQL Server does not exist or access denied.";
         SqlException inet = new SqlException(msg, driver, input, pName, 0);
         throw inet;
       }
     }


    String get_DriverName () {
        return driver;
    }

    String get_ServerName () {
        return Server;
    }


    public String toString()
    {
        return "system.Data.SqlClient.SqlConnection";
    }

    public  static void StoneTrace(String msg)
    {
    }

 	/**
 	 * Scans character by character. Quote characters are dropped, but they toggle a mode in which
 	 * '=' and ';' count as text. Names are upper-cased and trimmed, values are trimmed, and a
 	 * field with no name is discarded. For example, "Server=a;Pwd='x;y'" gives SERVER=a and
 	 * PWD=x;y.
 	 */
 	void SetConnectionString(String connectionString)
        {
            // The appended ';' closes the last pair, which would otherwise never be stored.
            connectionString += ";";
            NameValueCollection parameters = new NameValueCollection();
            if(connectionString.length() == 0) return;
            boolean inQuote = false, inDQuote = false;
            String name = "", value = "";
            StringBuffer sb = new StringBuffer();
            char[] chArr = connectionString.toCharArray();
            for(int i=0; i<chArr.length; i++)
            {
                switch(chArr[i])
                {
                    case '=' :
                        if(inDQuote || inQuote)
                            sb.append(chArr[i]);
                        else{
                            // A second unquoted '=' in one field replaces the name with the text
                            // since the previous '='.
                            name = sb.toString();
                            sb = new StringBuffer();
                        }
                        break;
                    case '\'' :
                        inQuote = !inQuote;
                        break;
                    case ';' :
                        //Ends the current field unless inside quotes
                        if(inDQuote || inQuote)
                            sb.append(chArr[i]);
                        else {
                            if(name.length() != 0 && name != null){
                                value = sb.toString();
                                parameters.Set(name.toUpperCase().trim(), value.trim());
                            }
                            name = "";
                            value = "";
                            sb = new StringBuffer();
                        }
                        break;
                    case '"':
                        inDQuote = !inDQuote;
                        break;
                    default:
                        sb.append(chArr[i]);
                        break;
                }
            }
            // Defaults are filled in only while no connection string has been stored yet.
            if(ConnectionString == null){
                SetDefaultConnectionParameters(parameters);
            }
            //After the parameter list is built
            SetProperties(parameters);
        }

    //*************************************************************
    //Special connection-string properties kept by the connection
    //*************************************************************
    private boolean connectionReset = true;
    private int lifeTime = 120;
    private int maxPoolSize = 100;
    private int minPoolSize = 0;
    private String currentLanguage = null;
    private String enlist = null;
    private int packetSize = 512;
    private boolean pooling = true;

    /**
     * Keys arrive upper-cased from SetConnectionString. Numeric keys throw NumberFormatException
     * for non-numbers. For the boolean keys, only FALSE or NO (any case) give false, so "0" gives
     * true. Several recognized keys are accepted but ignored.
     */
    private void SetProperties(NameValueCollection parameters)
    {
        String name, value;
        for(int i=0; i<parameters.get_Count(); i++){
            name = parameters.GetKey(i);
            value = parameters.get_Item(name);
            //If the name matches any of the special connection properties, then set its related attribute in the connection
            if(name.equals("APPLICATION NAME")){
            }else if(name.equals("ATTACHDBFILENAME")){
            }else if(name.equals("EXTENDED PROPERTIES")){
            }else if(name.equals("INITIAL FILE NAME")){
            }else if(name.equals("CONNECT TIMEOUT") || name.equals("CONNECTION TIMEOUT")){
                ConnectionTimeout = Integer.parseInt(value);
            }else if(name.equals("CONNECTION LIFETIME")){
                lifeTime = Integer.parseInt(value);
            }else if(name.equals("CONNECTION RESET")){
                connectionReset = (value.toUpperCase().equals("FALSE") || value.toUpperCase().equals("NO"))? false : true;
            }else if(name.equals("CURRENT LANGUAGE")){
                currentLanguage = value;
            }else if(name.equals("DATA SOURCE") || name.equals("SERVER") || name.equals("ADDRESS") || name.equals("ADDR") || name.equals("NETWORK ADDRESS")){
                DataSource = value;
            }else if(name.equals("INITIAL CATALOG") || name.equals("DATABASE")){
                Database = value;
            }else if(name.equals("INTEGRATED SECURITY") || name.equals("TRUSTED_CONNECTION")){
            }else if(name.equals("MAX POOL SIZE")){
                maxPoolSize = Integer.parseInt(value);
            }else if(name.equals("MIN POOL SIZE")){
                minPoolSize = Integer.parseInt(value);
            }else if(name.equals("NET") || name.equals("NETWORK LIBRARY")){
                // Any library other than DBMSSOCN aborts with ArgumentException, leaving the keys
                // processed before it already applied.
                if(!value.toUpperCase().equals("DBMSSOCN"))
                    throw new  ArgumentException("Unsupported network library.");
            }else if(name.equals("PACKET SIZE")){
                packetSize = Integer.parseInt(value);
            }else if(name.equals("PASSWORD") || name.equals("PWD")){
                PassWord = value;
            }else if(name.equals("PERSIST SECURITY INFO")){
            }else if(name.equals("POOLING")){
                pooling = (value.toUpperCase().equals("FALSE") || value.toUpperCase().equals("NO"))? false : true;
            }else if(name.equals("UID") || name.equals("USER ID")){
                UserID = value;
            }else if(name.equals("WORKSTATION ID")){
                WorkstationId =value;
            }
        }
    }

    /**
     * Adds each key only when neither it nor its alias is present, so explicit values always win
     * over these defaults.
     */
    void SetDefaultConnectionParameters(NameValueCollection parameters)
    {
        if (parameters.Get("APPLICATION NAME") == null)
            parameters.Set("APPLICATION NAME", "Inet SqlClient Data Provider");
        if (parameters.Get("CONNECT TIMEOUT") == null && parameters.Get("CONNECTION TIMEOUT") == null)
            parameters.Set("CONNECT TIMEOUT", "15");
        if (parameters.Get("CONNECTION LIFETIME") == null)
            parameters.Set("CONNECTION LIFETIME", "0");
        if (parameters.Get("CONNECTION RESET") == null)
            parameters.Set("CONNECTION RESET", "true");
        if (parameters.Get("ENLIST") == null)
            parameters.Set("ENLIST", "true");
        if (parameters.Get("INTEGRATED SECURITY") == null && parameters.Get("TRUSTED_CONNECTION") == null)
            parameters.Set("INTEGRATED SECURITY", "false");
        if (parameters.Get("MAX POOL SIZE") == null)
            parameters.Set("MAX POOL SIZE", "100");
        if (parameters.Get("MIN POOL SIZE") == null)
            parameters.Set("MIN POOL SIZE", "0");
        if (parameters.Get("NETWORK LIBRARY") == null && parameters.Get("NET") == null)
            parameters.Set("NETWORK LIBRARY", "dbmssocn");
        if (parameters.Get("PACKET SIZE") == null)
            parameters.Set("PACKET SIZE", "512");
        if (parameters.Get("PERSIST SECURITY INFO")== null)
            parameters.Set("PERSIST SECURITY INFO", "false");
        if (parameters.Get("POOLING")== null)
            parameters.Set("POOLING", "true");
        // The host name is resolved here, so parsing fails with SystemException when the local
        // name cannot be looked up.
        try{
            if (parameters.Get("WORKSTATION ID") == null)
                parameters.Set("WORKSTATION ID", InetAddress.getLocalHost().getHostName());
        }catch(UnknownHostException exe){
            throw new SystemException("Get the hostname from the network error, please check the network!");
        }
    }



    /**
     * Reads only pairs that split into exactly two parts, matching keys case-insensitively and
     * trimming values. "a=b=c" is skipped, numeric keys throw on non-numbers, and Security is true
     * only for "true" in any case.
     */
    private void Tokenize(String str) {

             StringTokenizer new_st = null;
             StringTokenizer st = new StringTokenizer(str, ";");
             String Token = null;
             while (st.hasMoreTokens()) {
                     new_st = new StringTokenizer(st.nextToken(), "=");
                     if (new_st.countTokens() == 2) {
                             while (new_st.hasMoreTokens()) {
                                     Token = new_st.nextToken().trim();

                                     if (Token.equalsIgnoreCase("Connect Timeout")||
                                             Token.equalsIgnoreCase("Connection Timeout")) {
                                             ConnectionTimeout = Integer.valueOf(new_st.nextToken().trim());
                                             break;

                                     }
                                     else if (Token.equalsIgnoreCase("Server")||
                                             Token.equalsIgnoreCase("Address")||
                                             Token.equalsIgnoreCase("Addr")||
                                             Token.equalsIgnoreCase("Network Address")||
                                             Token.equalsIgnoreCase("Data Source")
                                     ) {
                                             DataSource = new_st.nextToken().trim();

                                             break;
                                     }
                                     else if (Token.equalsIgnoreCase("Initial Catalog")||
                                             Token.equalsIgnoreCase("Database")) {
                                             Database = new_st.nextToken().trim();
                                             break;
                                     }
                                     else if(Token.equalsIgnoreCase("Packet Size")) {
                                            PacketSize = Integer.valueOf(new_st.nextToken().trim());
                                            break;
                                    }
                                    else if(Token.equalsIgnoreCase("Password") ||
                                            Token.equalsIgnoreCase("Pwd")) {
                                            PassWord = new_st.nextToken().trim();
                                            break;
                                    }
                                    else if(Token.equalsIgnoreCase("User ID") ){
                                            UserID = new_st.nextToken().trim();
                                            break;
                                    }
                                    else if(Token.equalsIgnoreCase("Persist Security Info")) {
                                            Security = Boolean.valueOf(new_st.nextToken().trim());
                                            break;
                                    }


                             } // end while(subToken)
                     }
             }// end while
    }
    /**
     * Reads the raw State rather than get_State. Closed throws, and other values besides 0 and 1
     * fall through without action.
     */
    public void EnlistDistributedTransaction(ITransaction transaction)
    {
        ConnectionState connState = null;
        connState = State;
        switch((int)connState.value__)
        {

            case 0: //Closed
               throw ADOCommon.ClosedConnectionError();
            case 1: //Open
                    // RollbackDeadTransaction does not clear trans, so an existing local
                    // transaction is rolled back and then still reported as present.
                    RollbackDeadTransaction();
                    if(trans != null)throw ADOCommon.LocalTransactionPresent();
        }
    }

    /**
     * Does nothing when no transaction was begun; otherwise it rolls back the last transaction
     * created by BeginTransaction.
     */
    public void RollbackDeadTransaction(){
        if (trans == null) return;
        trans.Rollback();
    }
}
