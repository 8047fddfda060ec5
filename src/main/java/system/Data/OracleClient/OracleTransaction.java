/*
 * Runs a transaction on the JDBC connection held by an OracleConnection. The constructor switches
 * autocommit off, or marks the transaction as inner when autocommit is already off, and then sets
 * the requested isolation level with a SQL command. On Commit, the statements queued in
 * stmtCollection run as batches before the JDBC commit is issued, and Rollback undoes the work.
 * For an inner transaction neither method commits, rolls back or restores autocommit, which leaves
 * that to whoever switched autocommit off.
 */
package system.Data.OracleClient;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Statement;

import system.Collections.arrayList;
import system.Data.IDbConnection;
import system.Data.IDbTransaction;
import system.Data.IsolationLevel;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Run;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.exception;

public class OracleTransaction extends MarshalByRefObject implements IDbTransaction, IDisposable
{

/**
 * Connection close count captured at construction.
 */
public int				_connectionCloseCount;
public IsolationLevel	_isolationLevel = new IsolationLevel();
private OracleConnection Connection = null;
public arrayList stmtCollection = new arrayList();
public arrayList nameCollection = new arrayList();
private boolean Commitcalled = false;
public static final String AN_iNET = "system.data.oracleclient";
/**
 * True when autocommit was already off at construction; in that case Commit and Rollback leave the
 * JDBC commit, the rollback and autocommit alone.
 */
private boolean innerTransaction=false;

public OracleTransaction(OracleConnection connection)
{
	this(connection, new IsolationLevel(-1));
}

public OracleTransaction(OracleConnection connection, IsolationLevel isolationLevel)
{
	OracleCommand ocommand = null;
	OracleCommand orclcommand = null;
	this._isolationLevel = new IsolationLevel(4096L);
	
    this.Connection = connection;
	try
	{
	    // A failure here is only printed; construction goes on with innerTransaction false.
	    if(connection.dbConn.getAutoCommit())
		connection.dbConn.setAutoCommit(false);
	    else
	    	innerTransaction=true;
	}
	catch(SQLException ex)
	{
	    ex.printStackTrace();
	}
	
	this._connectionCloseCount = connection.get_CloseCount();
	this._isolationLevel = isolationLevel;
	// -1 issues no command and leaves the level to be read later by get_IsolationLevel; 4096
	// selects read committed and 1048576 selects serializable.
	switch((int)isolationLevel.value__)
	{
	case -1:
		break;
		
    case 4096:
	{
	    ocommand = this.get_Connection().CreateCommand();
	    ocommand.set_CommandText("set transaction isolation level read committed");
	    Run.run(ocommand.ExecuteNonQuery());
	    ocommand.Dispose();
	    ocommand = null;
	    break;
	}
	
	case 1048576 :
	{
	    orclcommand = this.get_Connection().CreateCommand();
	    orclcommand.set_CommandText("set transaction isolation level serializable");
	    Run.run(orclcommand.ExecuteNonQuery());
	    orclcommand.Dispose();
	    orclcommand = null;
	    break;
	}
	
	// Any other level is rejected: autocommit is switched back on only if this constructor turned
	// it off, and then a plain exception is thrown.
	default:
		if(! innerTransaction)
		{
			try
			{
				connection.dbConn.setAutoCommit(true);
			}
			catch(SQLException ex)
			{
				ex.printStackTrace();
			}
		}
		throw new exception();
	}
	
}
public OracleTransaction(TransparentProxy rp)
{
	super(rp);
}

public IDbConnection get_Connection_IDbTransaction()
{
	return this.Connection;
}
public void set_Connection(OracleConnection connection)
{
	this.Connection = connection;
}
public OracleConnection get_Connection()
{
	return this.Connection;
}

public void initilizeArrayList(OracleConnection orclCon)
{
		// Queues one statement under the name DEFAULT, and Commit later runs its batch.
		nameCollection.Add("DEFAULT");
		try
		{
			stmtCollection.Add(orclCon.dbConn.createStatement());
		}
		catch(Exception e)
		{
			System.out.println(" Exception in OracleTransaction.initilizeArrayList()---> "+e.toString());
			e.printStackTrace();
		}
		
}
 
public IsolationLevel get_IsolationLevel()
{
	
	OracleCommand cmd = null;
	Object isonLevel = null;
	// A known level is returned at once; only -1 triggers the query below, whose answer replaces
	// -1 so that later calls skip the query.
	if (-1L != _isolationLevel.value__) return this._isolationLevel;
	
	cmd = this.get_Connection().CreateCommand();
	cmd.set_Transaction( this);
 	cmd.set_CommandText("select decode(value,'FALSE',0,1) from V$SYSTEM_PARAMETER where name = 'serializable'");
 	isonLevel= cmd.ExecuteScalar();
 	cmd.Dispose();
 	cmd = null;
 	
	// The scalar must be a BigDecimal; 0 means the serializable parameter is FALSE and maps to
	// read committed, and any other value maps to serializable.
	if(((BigDecimal) isonLevel).toString().equals("0"))
		this._isolationLevel = new IsolationLevel(4096L);
	else 
		this._isolationLevel = new IsolationLevel(1048576L);
 	return this._isolationLevel;

}

public IsolationLevel get_IsolationLevel_IDbTransaction()
{
	return this.get_IsolationLevel();
}

/**
 * Batches run in list order before the commit. With an empty stmtCollection, neither the batches
 * nor the commit run. A database error is thrown as OracleException, the transaction stays
 * pending for Rollback, and Commitcalled is not set.
 */
public void Commit()
{
	Statement st;
    try
    {
		int finalCount = stmtCollection.get_Count();
		if(finalCount > 0)
		{
		    for(int i = 0; i < finalCount; i++)
		    {
				st=(Statement)stmtCollection.get_Item(i);
				st.executeBatch();
			}
			// For an inner transaction the batches still run, but the commit and the autocommit
			// reset are left to the outer owner.
			if(! innerTransaction)
			{
				Connection.dbConn.commit();
				Connection.dbConn.setAutoCommit(true);
				Connection.trans = null;
			}
		}
		
	}
    catch(SQLException sqle)
    {
    	throw new OracleException(sqle, sqle.getMessage());
    }
    Commitcalled = true;
}


public void Commit_IDbTransaction()
{
	this.Commit();
}

public void Dispose()
{
    Dispose(true);
}
public void Dispose_IDisposable()
{
	this.Dispose();
}

/**
 * The argument is ignored and nothing is committed, rolled back or closed; afterwards Commit
 * throws NullPointerException on stmtCollection, while Rollback catches its NullPointerException
 * and prints it.
 */
public void Dispose(boolean disposing)
{
  _isolationLevel = null;
  Connection = null;
  stmtCollection = null;
  nameCollection = null;
}

public void Rollback()
{
	try
	{

		if(! innerTransaction)
		{
			Connection.dbConn.rollback();
			Connection.dbConn.setAutoCommit(true);
			Connection.trans = null;
		}
	    // The queued statements and names are dropped in both cases, so a later Commit runs no
	    // batches; if the rollback throws, they stay queued.
	    stmtCollection.Clear();
	    nameCollection.Clear();
    }
    
    catch(Exception e)
    {
    	// Every failure is printed and swallowed, so the caller cannot tell whether the rollback
    	// happened.
    	System.out.println(" Exception in OracleTransaction.Rollback()-----> "+e.toString());
    	e.printStackTrace();
    }
}

public void Rollback_IDbTransaction()
{
	this.Rollback();
}

public OracleTransaction()
{
	
}
}
