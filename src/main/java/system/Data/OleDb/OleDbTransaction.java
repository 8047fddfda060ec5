/*
 * Treats the java.sql.Connection held by an OleDbConnection as a transaction. Begin refuses to
 * start when the connection reports getBegintrans; otherwise it applies the isolation level to
 * dbcon. Commit or Rollback then ends the work and switches dbcon back to auto-commit. The
 * _IDbTransaction methods forward to these. set_Connection must be called before Begin, Commit or
 * Rollback, because all three dereference Connection.
 */
package system.Data.OleDb;

import java.sql.SQLException;

import system.Data.IDbConnection;
import system.Data.IDbTransaction;
import system.Data.IsolationLevel;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class OleDbTransaction extends MarshalByRefObject implements IDbTransaction, IDisposable {
	public static final String AN_iNET = "system.data";
	private IsolationLevel IsolationLevel = null;
	private OleDbConnection Connection;


	public OleDbTransaction() {
		super();
	}

	public OleDbTransaction(TransparentProxy pProxy) {
		super(pProxy);
	}

	public IDbConnection get_Connection_IDbTransaction() {
		return Connection;
	}

	public OleDbConnection get_Connection() {
		return Connection;
	}

	public void set_Connection(OleDbConnection pConnection) {
		Connection = pConnection;
	}

	public IsolationLevel get_IsolationLevel() {
		return IsolationLevel;
	}

	public IsolationLevel get_IsolationLevel_IDbTransaction() {
		return get_IsolationLevel();
	}


	/**
	 * setAutoCommit(true) runs only after commit succeeds. A SQLException from either call is
	 * rethrown as OleDbException.
	 */
	public void Commit() {
		try {
			Connection.dbcon.commit();
			Connection.dbcon.setAutoCommit(true);
		}
		catch (SQLException sqle) {
			throw new OleDbException(sqle);
		}
	}

	public void Commit_IDbTransaction() {
		Commit();
	}

	public void Rollback() {
		try {
			Connection.dbcon.rollback();
			Connection.dbcon.setAutoCommit(true);
		}
		catch (SQLException sqle) {
			throw new OleDbException(sqle);
		}
	}

	public void Rollback_IDbTransaction() {
		Rollback();
	}

	public String toString() {
		return "system.Data.OleDb.OleDbTransaction";
	}


	public OleDbTransaction Begin() {
		// 4096 = ReadCommitted
		return Begin(new IsolationLevel(4096L));
	}

	/**
	 * The OleDbException thrown here escapes the catch: Commit throws it without declaring it, so
	 * it cannot be a SQLException. A SQLException from set_IsolationLevel is only printed, and
	 * isolevel is still stored and this is returned.
	 */
	public OleDbTransaction Begin(IsolationLevel isolevel) {
		try {
			if (Connection.getBegintrans())
				throw new OleDbException(new SQLException("Cannot start more transactions on this session."));
			else
				set_IsolationLevel(isolevel);
		}	catch (SQLException sqlex) {
				sqlex.printStackTrace();
		}
		IsolationLevel = isolevel;
		return this;
	}

	protected void set_IsolationLevel(IsolationLevel pIsolevel) throws SQLException {
		IsolationLevel = pIsolevel;
		// -1 and 16 request TRANSACTION_NONE. Any value with no case, for example 0, leaves the
		// driver's isolation as it was, yet the field still holds pIsolevel.
		switch ((int) IsolationLevel.value__) {
			case -1: // Unspecified
			case 16: // Chaos
				Connection.dbcon.setTransactionIsolation(java.sql.Connection.TRANSACTION_NONE);
				break;
			case 256: // ReadUncommitted
				Connection.dbcon.setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_UNCOMMITTED);
				break;
			case 4096: // ReadCommitted
				Connection.dbcon.setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_COMMITTED);
				break;
			case 65536: // RepeatableRead
				Connection.dbcon.setTransactionIsolation(java.sql.Connection.TRANSACTION_REPEATABLE_READ);
				break;
			case 1048576: // Serializable
				Connection.dbcon.setTransactionIsolation(java.sql.Connection.TRANSACTION_SERIALIZABLE);
				break;
			default:
				break;
		}
	}

	/**
	 * After this call, Begin, Commit and Rollback throw NullPointerException because Connection is
	 * null.
	 */
	public void Dispose_IDisposable() {
		IsolationLevel = null;
		Connection = null;
		System.gc();
	}

}
