/*
 * Holds a connection string and the settings parsed from it, opens a JDBC connection from a naming
 * lookup, and hands out commands and transactions bound to itself. set_ConnectionString drives the
 * parsing. SetConnectionString splits keyword=value pairs and SetProperties copies known keywords
 * into fields. Tokenize then reads credentials and Persist Security Info, and newxml_Check asks
 * CheckODBC for a matching data source to fill driver, URL and Server. Open and Close set both
 * isOpen and _state, and Close raises StateChange through the component's event list.
 * BeginTransaction stores the new OracleTransaction in trans.
 */
package system.Data.OracleClient;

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
import system.Data.StateChangeEventArgs;
import system.Data.StateChangeEventHandler;
import system.EnterpriseServices.ITransaction;
import system.ICloneable;
import system.IDisposable;
import system.InvalidOperationException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Security.PermissionSet;
import system.SystemException;
import system.TimeSpan;
import system.WeakReference;
import system.exception;

import utils.ejb.ContextUtil;

/**
 * Used to get a connection to Oracle database
 */
public class OracleConnection extends component
implements ICloneable,IDbConnection,IDisposable
{
	public static final String AN_iNET = "system.data.oracleclient";
	/**
	 * Keys under which the InfoMessage and StateChange handlers are stored in the component's
	 * event list; only their identity matters.
	 */
	public static Object EventInfoMessage = new Object();
	public static Object EventStateChange = new Object();
	public static PermissionSet _OraclePermission;
	public int _closeCount;
	/**
	 * Weak holder used by set_Transaction; it is separate from trans, which the BeginTransaction
	 * methods set and get_Transaction returns.
	 */
	public WeakReference _transaction;
	/**
	 * Set by add_StateChange and never cleared; the two-state OnStateChange overload does nothing
	 * while it is false.
	 */
	public boolean _hasStateChangeHandler;
	public TimeSpan _serverTimeZoneAdjustment = new TimeSpan();


	/**
	 * True from a successful Open until Close; set_ConnectionString keeps the stored string while
	 * it is true, and BeginTransaction_IDbConnection requires it.
	 */
	protected boolean isOpen = false;
	// The connection string
	public String ConnectionString = null;
	/**
	 * Provider is defaulted once; the flag stops later set_ConnectionString calls from resetting
	 * it.
	 */
	private boolean provider_flag = false;
	private String Provider = null;

	private String URL = null;
	private String UserID = null;
	private String PassWord = null;
	/**
	 * JDBC connection set by Open; it stays null until then and is nulled again by Dispose.
	 */
	public Connection dbConn = null;
	private String	driver					  =	"";
	private String DataSource = null;

	/**
	 * Persist Security Info as read by Tokenize; while false, get_ConnectionString drops password
	 * entries.
	 */
	public boolean Security = false;
	private boolean begintrans = false;
	protected OracleTransaction trans = null;
	private String ServerVersion = null;
	public ConnectionState _state = new ConnectionState();
	private String Database = null;
	private String driverpath = "";
	private String Server = "";
	private String WorkstationId = null;
	/**
	 * Set once a data source match has filled driver and URL; after that set_ConnectionString no
	 * longer re-tokenizes or re-matches.
	 */
	private boolean DSN_XML_flag = false;
	private ArrayList connParameters = null;
	private Hashtable connectionStringHashtable= null;

	/**
	 * Starts Closed with non-null strings; because ConnectionString is not null,
	 * SetConnectionString skips SetDefaultConnectionParameters for objects built here.
	 */
	public OracleConnection() {
		this.ConnectionString = "";
		this.DataSource = "";
		this.Database="";
		this._state = ConnectionState.Closed;
	}


	/**
	 * Leaves ConnectionString, DataSource and Database null and _state at its field initializer.
	 */
	public OracleConnection(TransparentProxy rp) {
		super(rp);
	}

	/**
	 * Create a connection for Oracle database
	 */
	public OracleConnection(String connectionString) {
		// this() runs first so the string fields exist before parsing starts.
		this();
		set_ConnectionString(connectionString);	
	}

	/**
	 * Reads the severity for errorCode by switching the catalog to master, querying, and switching
	 * back; returns 0 when conn is null or no row is found, and prints any SQLException.
	 */
	static byte getClassInternal(Connection conn, int errorCode) {
		// errorCode is an int, so the appended text is only digits and possibly a minus sign.
		String query ="Select DISTINCT severity from sysmessages where error = " + Integer.toString(errorCode);
		String getDatabase = null;
		byte classNum = 0;
		try {

			if (conn == null) {
				return 0;
			}
			// The current catalog is saved so it can be put back after the query.
			getDatabase = conn.getCatalog();
			conn.setCatalog("master");

			Statement stat = conn.createStatement();
			ResultSet re = stat.executeQuery(query);
			if (re.next()) classNum = re.getByte(1);
			conn.setCatalog(getDatabase);
		}
		catch (SQLException e) {
			e.printStackTrace();
			// The previous catalog is restored when it was read.
			if (getDatabase != null) {
				try {
					conn.setCatalog(getDatabase);
				}
				catch (SQLException ex) {
					ex.printStackTrace();
				}
			}
		}
		return classNum;
	}
	public int get_CloseCount() {
		return this._closeCount;
	}
	/**
	 * @return the connection string
	 */
	public String get_ConnectionString() {
		// Unless Security is set from "Persist Security Info", Password and Pwd entries are left out.
		// For example, "User ID=a;Password=b;Data Source=c" becomes "User ID=a;Data Source=c;".
		// Every kept entry gets a trailing ';'.
		if (Security)
		{
			return ConnectionString;
		}
		else {
			String connStr = "";
			StringTokenizer new_st = null;
			StringTokenizer st = new StringTokenizer(ConnectionString,";");
			String Token = null;
			String subToken = null;
			while (st.hasMoreTokens())
			{
				Token = st.nextToken();
				// Only the text before the first '=' is compared, trimmed and case-insensitively;
				// the whole original token is kept, so spacing inside kept entries survives.
				new_st = new StringTokenizer(Token,"=");
				// A token made only of '=' characters yields no keyword and is dropped, as are
				// empty segments between ';;'.
				if (new_st.hasMoreTokens())
				{
					subToken = new_st.nextToken().trim();
					if (!subToken.equalsIgnoreCase("Password") && !subToken.equalsIgnoreCase("Pwd")) {
						connStr = connStr + Token+";";
					}
				}
			}

			return connStr;
		}
	}
	public String get_ConnectionString_IDbConnection() {
		return get_ConnectionString();
	}
	/**
	 * Order matters here. SetConnectionString applies the keyword values first. Tokenize then
	 * reads Security, and SetConnectionString is applied again so its DataSource, PassWord and
	 * UserID stand. newxml_Check runs last and may fill driver, URL and credentials from a matched
	 * data source.
	 */
	public void set_ConnectionString(String value) {
		// This first pass runs before the isOpen check, so keyword fields such as DataSource
		// change even while open; only the stored string is protected.
		SetConnectionString(value);
		OracleConnection OConn = null;
		// can't set the connection string at connection state = opened.
		if (!isOpen && value!= "") {
			this.ConnectionString = value;
		}
		if (!this.provider_flag) {
			this.Provider = "OracleDriver";
			this.provider_flag = true;
		}

		// If no DSN has been matched yet, then parse the connection string
		if (!DSN_XML_flag) {
			Tokenize(value);
			SetConnectionString(value);
			if (!this.provider_flag) {
				this.Provider = "OracleDriver";
				this.provider_flag = true;
			}
			// do a DSN match

			newxml_Check();
		}

	}

	/**
	 * read the driver, url, user, password from properties
	 *
	 */
	private void ReadProperties() {

		// get database name, if empty, use the data source
		String database = Database.toLowerCase();
		if (database.length() == 0) {
			database = DataSource;
		}

		AdoProperties prop = AdoProperties.getProperties(database);

		// Driver, URL and driver path always come from the properties, while UserID and PassWord
		// are taken only when the connection string gave none.
		this.driver = prop.getDriver(database);
		this.URL = prop.getUrl(database);
		if (UserID == null) {
			this.UserID = prop.getUid(database);
		}
		if(PassWord==null){
			this.PassWord = prop.getPwd(database);
		}
		this.driverpath = prop.getDriverPath(database);

		if (AdoProperties.getDebugFlag()) {
			// The password is masked in debug output; a null password prints as null.
			AdoProperties.DebugInfo("===OracleConnection.ReadProperties :\n Database ="+ database + "\n Driver=" + driver
					+ "\n Url =" + URL + "\n UserID =" +UserID + "\n PassWord = " + (PassWord == null ? null : "******"));
		}
		Pattern p = Pattern.compile("://(.*?):\\d+");
		Matcher m = p.matcher(URL);

		if (m.find()) {
			Server = GetHostName(m.group(1));
		}
		DSN_XML_flag = true;

	}
	void SetConnectionString(String connectionString) {
        // The appended ';' lets the last pair be flushed by the same code as the others, e.g.
        // "Data Source=db" becomes "Data Source=db;".
        connectionString = connectionString + ";";		
        NameValueCollection parameters = new NameValueCollection();		
        if (connectionString.length() == 0) {			
        	return;		
        }
        
        // Each quote kind toggles its own flag; inside either, ';' and '=' are kept as text and
        // the quote characters are dropped. "Password='a;b'" gives PASSWORD=a;b.
        boolean inQuote = false;		
        boolean inDQuote = false;		
        String name = "";		
        String value = "";		
        StringBuffer sb = new StringBuffer();		
        char[] chArr =  connectionString.toCharArray();		
        for (int i = 0; i < chArr.length; i++) {			
        	char c = chArr[i];			
        	switch (c) {			
        	case ';':
        		if (inDQuote || inQuote) {					
        			sb.append(c);				
        		}				
        		else {					
        			// A segment with no '=' has an empty name and is discarded. Keys are
        			// upper-cased and trimmed and values trimmed, so "user id = x" gives USER
        			// ID=x.
        			if (name.length() != 0 && name != null) {
        				value = sb.toString();
        				parameters.Set(name.toUpperCase().trim(), value.trim());
        			}
        			name = "";					
        			value = "";					
        			sb = new StringBuffer();				
        		}				
        		break;			
        	case '\"':				
        		inDQuote = !inDQuote;				
        		break;			
        	case '\'':				
        		inQuote = !inQuote;				
        		break;			
        	case '=':				
        		if (inDQuote || inQuote) {					
        			sb.append(c);				
        		}				
        		else {					
        			// A second unquoted '=' replaces the name with the text since the first one,
        			// so "a=b=c" gives key B with value c.
        			name = sb.toString();					
        			sb = new StringBuffer();				}				
        		break;			
        	default:				
        		sb.append(c);				
        		break;			
        	}		
        }		
        
        // Defaults are added only while no string is stored; keys already present keep their
        // values.
        if (ConnectionString == null) {			
        	SetDefaultConnectionParameters(parameters);		
        }		
        SetProperties(parameters);	
	}

	/**
	 * Defaults that SetProperties replaces from keyword values.
	 */
	private boolean connectionReset = true;
	private int maxPoolSize = 100;
	private int lifeTime = 2*60;
	private String currentLanguage = null;
	private String enlist = null;
	private int minPoolSize = 0;
	private int packetSize = 512;
	private boolean pooling = true;
	private int ConnectionTimeout = 0;

	private void SetProperties(NameValueCollection parameters){
		// Keys arrive upper-cased from SetConnectionString, so the comparisons below are exact.
		for (int i = 0;i < parameters.get_Count();i++) {
			String   name = parameters.GetKey(i);
			String value = parameters.get_Item(name);
			// keywords without an empty branch are accepted but ignored
			if (name.equals("APPLICATION NAME"))  {
			}
			else
			{
				if (name.equals("ATTACHDBFILENAME")) {

				}else if (name.equals("EXTENDED PROPERTIES"))
				{
				}
				else if (name.equals("INITIAL FILE NAME"))
				{
				}
				else if (name.equals("CONNECT TIMEOUT") || name.equals("CONNECTION TIMEOUT"))
				{
					// Integer.parseInt throws NumberFormatException for a value such as "abc", and
					// the keys after it are then not applied; the other numeric keywords behave
					// the same.
					this.ConnectionTimeout = Integer.parseInt(value);
				}
				else if (name.equals("CONNECTION LIFETIME"))
				{
					this.lifeTime = Integer.parseInt(value);

				}
				else if (name.equals("CONNECTION RESET"))
				{
					// Any value other than FALSE or NO, in any case, counts as true, an empty
					// value included.
					this.connectionReset = !(value.toUpperCase().equals("FALSE") || value.toUpperCase().equals("NO"));
				}
				else if (name.equals("CURRENT LANGUAGE"))
				{
					this.currentLanguage = value;
				}
				else if (name.equals("DATA SOURCE") || name.equals("SERVER") || name.equals("ADDRESS") || name.equals("ADDR") || name.equals("NETWORK ADDRESS"))
				{
					this.DataSource = value;
				}
				else if (name.equals("INITIAL CATALOG") || name.equals("DATABASE"))
				{
					this.Database = value;
				}
				else if (name.equals("INTEGRATED SECURITY") || name.equals("TRUSTED_CONNECTION"))
				{
				}
				else if (name.equals("MAX POOL SIZE"))
				{

					this.maxPoolSize = Integer.parseInt(value);

				}
				else if (name.equals("MIN POOL SIZE"))
				{
					this.minPoolSize = Integer.parseInt(value);
				}
				else if (name.equals("NET") || name.equals("NETWORK LIBRARY"))
				{
					// Only DBMSSOCN, in any case, is accepted; any other library throws
					// ArgumentException.
					if (!value.toUpperCase().equals("DBMSSOCN")) {
						throw new ArgumentException("Unsupported network library.");

					}
				}
				else if (name.equals("PACKET SIZE"))
				{
					this.packetSize = Integer.parseInt(value);
				}
				else if (name.equals("PASSWORD") || name.equals("PWD"))
				{
					this.PassWord = value;
				}
				else if (name.equals("PERSIST SECURITY INFO"))
				{
				}
				else if (name.equals("POOLING"))
				{
					this.pooling = !(value.toUpperCase().equals("FALSE") || value.toUpperCase().equals("NO"));
				}
				else if (name.equals("UID") || name.equals("USER ID"))
				{
					this.UserID = value;
				}
				else
				{
					// Keywords matched by no branch fall through here and are ignored.
					if (name.equals("WORKSTATION ID"))
					{
						this.WorkstationId = value;
					}
				}
			}
		}
	}

	/**
	 * Fills in a default for each keyword the caller left out. The timeout, security and network
	 * keywords each have two spellings, and either one counts as given.
	 */
	void SetDefaultConnectionParameters(NameValueCollection parameters) {
		if (parameters.Get("APPLICATION NAME") == null) {

			parameters.Set("APPLICATION NAME", "Inet SqlClient Data Provider");
		}
		if (parameters.Get("CONNECT TIMEOUT") == null && parameters.Get("CONNECTION TIMEOUT") == null)
		{
			parameters.Set("CONNECT TIMEOUT", "15");
		}
		if (parameters.Get("CONNECTION LIFETIME") == null)
		{
			parameters.Set("CONNECTION LIFETIME", "0");
		}
		if (parameters.Get("CONNECTION RESET") == null)
		{
			parameters.Set("CONNECTION RESET", "true");
		}
		if (parameters.Get("ENLIST") == null)
		{
			parameters.Set("ENLIST", "true");
		}
		if (parameters.Get("INTEGRATED SECURITY") == null && parameters.Get("TRUSTED_CONNECTION") == null)
		{
			parameters.Set("INTEGRATED SECURITY", "false");
		}
		if (parameters.Get("MAX POOL SIZE") == null)
		{
			parameters.Set("MAX POOL SIZE", "100");
		}
		if (parameters.Get("MIN POOL SIZE") == null)
		{
			parameters.Set("MIN POOL SIZE", "0");
		}
		if ((parameters.Get("NETWORK LIBRARY") == null && parameters.Get("NET") == null))
		{
			parameters.Set("NETWORK LIBRARY", "dbmssocn");
		}
		if (parameters.Get("PACKET SIZE") == null)
		{
			parameters.Set("PACKET SIZE", "512");
		}
		if (parameters.Get("PERSIST SECURITY INFO") == null)
		{
			parameters.Set("PERSIST SECURITY INFO", "false");
		}
		if (parameters.Get("POOLING") == null)
		{
			parameters.Set("POOLING", "true");
		}
		try {
			if (parameters.Get("WORKSTATION ID") == null)
			{
				// The host lookup runs only when no workstation id was given, and a failed lookup
				// becomes SystemException.
				parameters.Set("WORKSTATION ID", InetAddress.getLocalHost().getHostName());
			}
		} catch (UnknownHostException exe) {
			throw new SystemException("Get the hostname from the network error, please check the network!");
		}
	}

	public void set_ConnectionString_IDbConnection(String value) {
		set_ConnectionString(value);
	}

	/**
	 * Rebuilds connParameters on each call, in the order CheckODBC.CheckDataSource takes them:
	 * data source, provider, database.
	 */
	private ArrayList generateArrayList() {
		connParameters = new ArrayList<String>(3);
		connParameters.add(DataSource);
		connParameters.add(Provider);
		connParameters.add(Database);
		return connParameters;
	}

	/**
	 * On a match, the driver, database, URL and driver path from CheckODBC replace the current
	 * ones, while uid and pwd only fill missing credentials. With no match nothing changes and
	 * DSN_XML_flag stays false, so the next set_ConnectionString tries again.
	 */
	private void newxml_Check() {
		Object strVal = "";
		Hashtable conhash = null;

		conhash = CheckODBC.CheckDataSource(DataSource,Provider,Database);

		if (conhash != null) {
			// Each of the six keys must be present in the table, since toString is called on every
			// looked-up value.
			this.driver = conhash.get("driver").toString();
			this.Database = conhash.get("database").toString();

			if (this.UserID == null) {
				this.UserID = conhash.get("uid").toString();
			}
			if(this.PassWord == null) {
				this.PassWord = conhash.get("pwd").toString();
			}
			this.URL = conhash.get("url").toString();
			this.driverpath = conhash.get("driver-path").toString();
			Pattern p = Pattern.compile("://(.*?):\\d+");
			Matcher m = p.matcher(URL);

			if (m.find()) {
				Server = GetHostName(m.group(1));
			}
			DSN_XML_flag = true;
		}
	}

	/**
	 * Returns the host name of the first address found for input; on UnknownHostException the
	 * trace is printed and an empty string returned.
	 */
	private String GetHostName(String input) {
		String hostName = "";
		try {
			if (input.equals("localhost")) {
				hostName = get_WorkstationId();
			}
			hostName = InetAddress.getAllByName(input)[0].getHostName();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return hostName;
	}

	/**
	 * Returns the WORKSTATION ID keyword when one was set, else the local host name; any failure
	 * is wrapped in exception.
	 */
	public String get_WorkstationId() {
		String workstation = null;
		try {
			if (WorkstationId == null) {
				workstation = InetAddress.getLocalHost().getHostName();
				return workstation;
			} else {
				return WorkstationId;
			}
		} catch (Exception e) {
			throw new exception(e);
		}
	}

	/**
	 * Tokenizes the input string. It extracts the information based on the token.
	 */
	private void Tokenize(String str) {
		StringTokenizer new_st = null;
		StringTokenizer st = new StringTokenizer(str,";");
		String Token = null;
		while (st.hasMoreTokens())
		{
			new_st = new StringTokenizer(st.nextToken(),"=");

			// Only segments with exactly one keyword and one value are read, so "Password=a=b" and
			// "Password=" are both skipped.
			if (new_st.countTokens() == 2) {
				while (new_st.hasMoreTokens())
				{
					// A matched keyword consumes its value with the next nextToken call and breaks
					// out of the loop.
					Token = new_st.nextToken().trim();
					if (Token.equalsIgnoreCase("Server") || Token.equalsIgnoreCase("Address") ||
							Token.equalsIgnoreCase("Addr") || Token.equalsIgnoreCase("Network Address")|| Token.equalsIgnoreCase("Data Source"))
					{
						DataSource = new_st.nextToken().trim();
						break;
					}
					else if (Token.equalsIgnoreCase("Password") || Token.equalsIgnoreCase("Pwd"))
					{
						PassWord = new_st.nextToken().trim();
						break;
					}
					else if (Token.equalsIgnoreCase("User ID"))
					{
						UserID = new_st.nextToken().trim();
						break;
					}
					else if (Token.equalsIgnoreCase("Persist Security Info"))
					{
						// Boolean.valueOf gives true only for "true" in any case; values such as
						// "yes" give false.
						Security = Boolean.valueOf(new_st.nextToken().trim());
						break;
					}
				}
			}
		}
	}

	public int get_ConnectionTimeout_IDbConnection() {
		return 0;
	}
	public String get_Database_IDbConnection() {
		return "";
	}

	/**
	 * @return the Datasource
	 */
	public String get_DataSource() {
		return DataSource;
	}
	public boolean get_HasTransaction() {
		return begintrans;
	}
	/**
	 * get ServerVersion.
	 * @return ServerVersion
	 */
	public String get_ServerVersion() {
		// Allowed only in the Open state.
		if (this.get_State().value__ != ConnectionState.Open.value__) {
			throw new InvalidOperationException("Invalid operation. The connection is closed.");
		}
		String version = "";
		String ret = "";
		// Finds a five-part dotted number such as 1.2.3.4.5 in the product version and puts it in
		// front of the full text, e.g. "X 1.2.3.4.5" becomes "1.2.3.4.5 X 1.2.3.4.5". With no
		// match the result starts with a space.
		Pattern p = Pattern.compile("(\\d+\\.){4}\\d");
		Matcher mat = null;
		try {

			version = dbConn.getMetaData().getDatabaseProductVersion();
			mat = p.matcher(version);
			if (mat.find()) {
				ret = mat.group();
			}

		} catch (SQLException e) {
			// ignored, the plain version is returned
		}
		if (ret != null)
			return ret + " " + version;
		else
			return version;
	}
	/**
	 * @return the state of the connection
	 */
	public ConnectionState get_State() {
		return this._state;
	}
	/**
	 * @return the State
	 */
	public ConnectionState get_State_IDbConnection() {
		return this.get_State();
	}
	/**
	 * @return current transaction
	 */
	public OracleTransaction get_Transaction() {
		return this.trans;
	}
	/**
	 * @param value
	 *            set current transaction to value
	 */
	public void set_Transaction(OracleTransaction value) {
		// Reuses the existing weak reference by retargeting it; trans is not changed here.
		if (_transaction != null)
		{
			_transaction.set_Target(value);
		}
		else
		{
			_transaction = new WeakReference(value);
		}
	}
	/**
	 * Both TransState accessors throw on every call.
	 */
	public TransactionState get_TransState() {
		throw new exception();
	}
	public void set_TransState(TransactionState value) {
		throw new exception();
	}
	/**
	 * Defaults to ReadCommitted, while BeginTransaction() defaults to Unspecified.
	 */
	public IDbTransaction BeginTransaction_IDbConnection() {
		return this.BeginTransaction_IDbConnection(IsolationLevel.ReadCommitted);
	}

	/**
	 * @param il
	 * @return a new transaction, has the isolation level : il
	 */
	public IDbTransaction BeginTransaction_IDbConnection(IsolationLevel il) {
		// Unlike BeginTransaction, this overload requires an open connection. Both set begintrans,
		// replace trans, and pass this connection to initilizeArrayList.
		if (!this.isOpen) {
			throw new InvalidOperationException("Invalid operation. The connection is closed.");
		}
		begintrans = true;
		trans = new OracleTransaction(this);
		trans.set_Connection(this);
		trans._isolationLevel = il;
		trans.initilizeArrayList(this);
		return trans;

	}

	public OracleTransaction BeginTransaction() {
		return BeginTransaction(IsolationLevel.Unspecified);
	}

	/**
	 * @param il
	 * @return a new transaction, has the isolation level : il
	 */
	public OracleTransaction BeginTransaction(IsolationLevel il) {
		// The level whose value is 65536 is refused with the parallel-transaction message; this
		// overload makes no open-state check.
		if (il.value__ == 65536L) {
			throw new InvalidOperationException("OracleConnection does not support parallel transactions.");
		}

		begintrans = true;
		trans = new OracleTransaction(this);
		trans.set_Connection(this);

		trans._isolationLevel = il;

		trans.initilizeArrayList(this);
		return trans;
	}
	/**
	 * Switch to other database
	 */
	public void ChangeDatabase_IDbConnection(String value) {
		if (this._state == ConnectionState.Open) {
			// A null or blank name is ignored. Errors from setCatalog are printed and rethrown as
			// OracleException.
			if ((value == null) || (value.trim().length()==0)){
				return;
			}
			try
			{
				dbConn.setCatalog(value);
			}
			catch (Exception e) {
				System.out.println("Exception inn OracleConnection.BeginTransaction()---->" + e);
				throw new OracleException(e.getMessage());
			}
		}
		else {
			throw new InvalidOperationException("The Connection is not Open !!! ");
		}
	}

	/**
	 * Create a temp connection, for keeping the status of current OracleConnection
	 */
	public Object Clone_ICloneable()
	{
		// When clone throws CloneNotSupportedException, the message is printed and null is
		// returned.
		OracleConnection obj = null;
		try {
			obj = (OracleConnection)clone();
		} catch (CloneNotSupportedException cnse) {
			System.out.println("Exception in Clone " + cnse);
		}
		return obj;
	}

	/**
	 * close the connection
	 */
	public void Close()
	{
		try
		{
			// Only an Open connection is closed, so a second call does nothing. State becomes
			// Closed before dbConn.close, so a SQLException there still leaves the object Closed
			// but skips the event.
			if(this.get_State().value__ == ConnectionState.Open.value__) {
				this.isOpen = false;
				this._state = ConnectionState.Closed;
				this.dbConn.close();
				// Uses the overload that looks up the handler directly, so the event fires
				// whenever a handler is registered, whatever _hasStateChangeHandler holds.
				OnStateChange(new StateChangeEventArgs(ConnectionState.Open, ConnectionState.Closed));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * close the connection
	 */
	public void Close_IDbConnection()
	{
		Close();
	}
	public IDbCommand CreateCommand_IDbConnection(){

		// Each call returns a new command bound to this connection.
		OracleCommand myCommand = new OracleCommand();
		myCommand.set_Connection(this);

		return  myCommand;
	}
	public OracleCommand CreateCommand() {
		OracleCommand OCommand = null;
		OCommand = new OracleCommand();
		OCommand.set_Connection(this);
		return OCommand;
	}
	/**
	 * Close the connection and clear its state.
	 */
	public void Dispose(boolean disposing)
	{
		// Close runs before the fields are cleared so dbConn can still be closed.
		Close();

		this.connectionStringHashtable = null;
		this.ConnectionString = null;
		this.DataSource = null;
		this.Provider = null;
		this.ServerVersion = null;
		this._state = ConnectionState.Closed;
		this.begintrans = false;
		this.dbConn = null;
		this.trans = null;
		this.driver = "";
		this.PassWord = "";
		this.UserID = "";
		this.URL = "";
	}

	public void EnlistDistributedTransaction(ITransaction transaction)
	{
		ConnectionState connState = null;
		connState = this._state;
		// Switches on the state's numeric value. Value 0 throws the closed-connection error. Value
		// 1 rolls back any current transaction, then throws LocalTransactionPresent if trans is
		// non-null. Other values return without action.
		switch ((int)connState.value__) {
		case 0:
			throw ADOCommon.ClosedConnectionError();
		case 1:
			RollbackDeadTransaction();
			if (this.trans != null) {
				throw ADOCommon.LocalTransactionPresent();
			}
		}
	}
	/**
	 * Open a connection
	 */
	public void Open()
	{
		try {

			// The JDBC connection comes from a DataSource looked up by a fixed name through
			// ContextUtil, not from the parsed connection string; any failure is printed and the
			// state is left unchanged.
			DataSource source = (DataSource) ContextUtil.getInstance().lookup("BizAgiJava");
			dbConn = source.getConnection();
			// State changes only after getConnection succeeds.
			_state = ConnectionState.Open;
			isOpen = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void Open_IDbConnection()
	{
		this.Open();
	}

	public void RollbackDeadTransaction()
	{
		// Rolls back trans when present; trans itself stays set.
		if (this.trans == null) {
			return;
		}
		this.trans.Rollback();
	}

	public void add_InfoMessage(OracleInfoMessageEventHandler value)
	{
		super.get_Events().AddHandler(OracleConnection.EventInfoMessage, value);
	}


	public void remove_InfoMessage(OracleInfoMessageEventHandler value)
	{
		super.get_Events().RemoveHandler(OracleConnection.EventInfoMessage, value);
	}

	public void OnInfoMessage(OracleInfoMessageEventArgs infoMessageEvent)
	{
		// Invokes the handler stored under EventInfoMessage and does nothing when none is
		// registered.
		OracleInfoMessageEventHandler OIMEventHandler = null;
		OIMEventHandler = (OracleInfoMessageEventHandler)super.get_Events().get_Item(OracleConnection.EventInfoMessage);
		if (OIMEventHandler == null) {
			return;
		}
		OIMEventHandler.Invoke(this, infoMessageEvent);
	}

	public void add_StateChange(StateChangeEventHandler value)
	{
		this._hasStateChangeHandler = true;
		super.get_Events().AddHandler(OracleConnection.EventStateChange, value);
	}

	public void remove_StateChange(StateChangeEventHandler value)
	{
		super.get_Events().RemoveHandler(OracleConnection.EventStateChange, value);
	}

	public void OnStateChange(StateChangeEventArgs stateChangeEvent)
	{
		StateChangeEventHandler SCEventHandler = null;
		SCEventHandler = (StateChangeEventHandler)super.get_Events().get_Item(OracleConnection.EventStateChange);
		if (SCEventHandler == null) {
			return;
		}
		SCEventHandler.Invoke(this, stateChangeEvent);
	}

	public void OnStateChange(ConnectionState originalState, ConnectionState currentState)
	{
		// Only this overload checks _hasStateChangeHandler before building the event arguments.
		if (!this._hasStateChangeHandler) {
			return;
		}
		OnStateChange(new StateChangeEventArgs(originalState, currentState));
	}

	/**
	 * Transaction state.
	 */
	public static class TransactionState extends system.Enum {
		public static final String AN_iNET = "system.data.oracleclient";
		public static TransactionState AutoCommit = new TransactionState(0x0);
		public static TransactionState LocalStarted = new TransactionState(0x1);
		public static TransactionState GlobalStarted = new TransactionState(0x2);
		public TransactionState() {}
		public TransactionState(long value)
		{
			super(value);
		}
	}
}
