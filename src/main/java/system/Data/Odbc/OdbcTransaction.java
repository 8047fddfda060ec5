/*
 * Queues JDBC statements on the connection held by an OdbcConnection and finishes them together.
 * initilizeArrayList adds the name "DEFAULT" and one Statement created from dbcon. Commit runs
 * executeBatch on each queued Statement in list order, then commits and turns auto-commit back on.
 * Rollback rolls back, turns auto-commit on and empties both lists. Dispose_IDisposable drops the
 * connection, the lists and the isolation level, after which get_IsolationLevel throws.
 * SQLExceptions in Commit, and any exception in Rollback or initilizeArrayList, are printed and
 * not passed to the caller.
 */
package system.Data.Odbc;

import java.sql.SQLException;
import java.sql.Statement;

import system.Collections.arrayList;
import system.Data.IDbConnection;
import system.Data.IDbTransaction;
import system.Data.IsolationLevel;
import system.IDisposable;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

//methods are written for jdbc
public class OdbcTransaction extends MarshalByRefObject implements IDbTransaction, IDisposable {
	public final static String AN_iNET = "system.data";
	public OdbcConnection Connection;
	public IsolationLevel isolevel = new IsolationLevel();
	
	//this arraylists are used to store name and statement the
	//commands that are to be execute
	public arrayList nameCollection = new arrayList();
	/**
	 * Commit casts each element to java.sql.Statement, so only Statements may be added here.
	 */
	public arrayList stmtCollection = new arrayList();

	public boolean flagAddNew = false;
	private boolean Commitcalled = false;
	private String TransName = null;
	private IsolationLevel IsolationLevel_2 = null;

	public OdbcTransaction() {
	}

	public OdbcTransaction(OdbcConnection connection, IsolationLevel isolevel) {
		this.isolevel = IsolationLevel.Unspecified;
		this.Connection = connection;
		this.isolevel = isolevel;
	}

	public OdbcTransaction(TransparentProxy rp) {
		super(rp);
	}

	public OdbcConnection get_Connection() {
		return Connection;
	}

	public IDbConnection get_Connection_IDbTransaction() {
		return Connection;
	}

	public void set_Connection(OdbcConnection conn) {
		this.Connection = conn;
	}

	public void initilizeArrayList(OdbcConnection odbcCon) {

		this.nameCollection.Add("DEFAULT");
		
		try {
			this.stmtCollection.Add(odbcCon.dbcon.createStatement());
			
		} catch (Exception e) {
			System.out.println(" Exception in OdbcTransection.initilizeArrayList()---> " + e.toString());
			e.printStackTrace();
		}

	}

	public IsolationLevel get_IsolationLevel() {

		// Null marks a disposed transaction, because Dispose_IDisposable clears this field; a null
		// given to the two-argument constructor leads to the same exception.
		if (isolevel == null)
			throw new InvalidOperationException(
					"This OdbcTransaction has completed;it is no longer usable.");
		return this.isolevel;
	}

	public IsolationLevel get_IsolationLevel_IDbTransaction() {
		return get_IsolationLevel();
	}

	public void Commit() {

		try {
			int finalCount = this.stmtCollection.get_Count();
			
			// With no queued statements nothing is executed or committed and auto-commit is left
			// as it is, yet Commitcalled is still set below.
			if (finalCount > 0) {
				for (int i = 0; i < finalCount; i++) {
					Statement st = (Statement) this.stmtCollection.get_Item(i);
					st.executeBatch();
				}
				// The commit runs only after every batch succeeded; an SQLException from any batch
				// skips both the commit and the auto-commit reset.
				this.Connection.dbcon.commit();
				this.Connection.dbcon.setAutoCommit(true);
			}
		} 
		
		catch (SQLException sqle) {
			System.out.println(" Exception in OdbcTranscetion.Commit()---> "+ sqle.toString());
			sqle.printStackTrace();
		}
		
		// Set whether or not the commit succeeded.
		this.Commitcalled = true;
	}

	public void Commit_IDbTransaction() {
		Commit();
	}

	public void Dispose_IDisposable() {
		this.isolevel = null;
		this.Connection = null;
		this.TransName = null;
		this.stmtCollection = null;
		this.nameCollection = null;
		this.flagAddNew = false;
		
	}

	/**
	 * Discards the queued statements and names and rolls the connection back.
	 */
	public void Rollback() {
		
		try {
			this.Connection.dbcon.rollback();
			this.Connection.dbcon.setAutoCommit(true);
			// The lists are cleared only after the rollback and the auto-commit reset succeed; an
			// exception leaves them as they were.
			this.stmtCollection.Clear();
			this.nameCollection.Clear();
		} catch (Exception sqle) {
			System.out.println(" Exception in OdbcTransection.Rollback()-----> "+ sqle.toString());
			sqle.printStackTrace();
		}
	}

	public void Rollback_IDbTransaction() {
		Rollback();
	}

	protected void set_IsolationLevel(IsolationLevel level) throws SQLException {
		// The level is stored in IsolationLevel_2, not isolevel, so get_IsolationLevel keeps
		// returning the value given to the constructor.
		this.IsolationLevel_2 = level;
		
		// Maps value__ to a JDBC level: Unspecified (-1) and Chaos (16) both become
		// TRANSACTION_NONE, and a value with no case changes nothing on the connection.
		switch ((int) level.value__) {

		case -1: // Unspecified
		case 16: // Chaos
			this.Connection.dbcon.setTransactionIsolation(Connection.dbcon.TRANSACTION_NONE);
			break;

		case 256: // ReadUncommitted
			this.Connection.dbcon.setTransactionIsolation(Connection.dbcon.TRANSACTION_READ_UNCOMMITTED);
			break;

		case 4096: // ReadCommitted
			this.Connection.dbcon.setTransactionIsolation(Connection.dbcon.TRANSACTION_READ_COMMITTED);
			break;

		case 65536: // RepeatableRead
			this.Connection.dbcon.setTransactionIsolation(Connection.dbcon.TRANSACTION_REPEATABLE_READ);
			break;

		case 1048576: // Serializable
			this.Connection.dbcon.setTransactionIsolation(Connection.dbcon.TRANSACTION_SERIALIZABLE);
			break;
		}
	}
}// end class
