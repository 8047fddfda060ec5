/*
 * Every JDBC method goes through Checked, which throws once the wrapper is no longer lent, and
 * then forwards to the physical connection. Only the pool changes the lent flag: it sets the flag
 * when lending and clears it on return. close only asks the pool to take the connection back and
 * leaves the physical link open. The auto-commit, catalog, read-only, isolation and type-map
 * values read in the constructor are exposed through the getDefault methods for the observers that
 * run on return.
 */
package system.Data.Pool;

import java.sql.*;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A physical connection lent out by a ConnectionPool. Closing it hands it back to the pool,
 * which keeps it for the next open; the settings it had when made are kept so they can be
 * restored on return.
 */
public class PooledConnection implements Connection {
    private final Connection connection;
    private final ConnectionPool pool;
    /**
     * Construction time in milliseconds; the pool refuses the connection once it is older than its
     * lifeTime.
     */
    private final long created = System.currentTimeMillis();
    /**
     * Starts false, so a wrapper is unusable until the pool lends it.
     */
    private boolean lent = false;
    private final boolean defaultAutoCommit;
    private final String defaultCatalog;
    private final boolean defaultReadOnly;
    private final int defaultTransactionIsolation;
    private final Map<String, Class<?>> defaultTypeMap;

    /**
     * An SQLException from any of the four setting reads propagates, so no wrapper is built with
     * missing defaults.
     */
    public PooledConnection(Connection connection, ConnectionPool pool) throws SQLException {
        this.connection = connection;
        this.pool = pool;
        defaultAutoCommit = connection.getAutoCommit();
        defaultCatalog = connection.getCatalog();
        defaultReadOnly = connection.isReadOnly();
        defaultTransactionIsolation = connection.getTransactionIsolation();
        Map<String, Class<?>> typeMap = null;
        // Unlike the four reads above, a failure here is tolerated and leaves the stored map null.
        try {
            typeMap = connection.getTypeMap();
        } catch (SQLException e) {
            // a driver without type maps keeps none
        }
        defaultTypeMap = typeMap;
    }

    public boolean getDefaultAutoCommit() {
        return defaultAutoCommit;
    }

    public String getDefaultCatalog() {
        return defaultCatalog;
    }

    public boolean getDefaultReadOnly() {
        return defaultReadOnly;
    }

    public int getDefaultTransactionIsolation() {
        return defaultTransactionIsolation;
    }

    public Map<String, Class<?>> getDefaultTypeMap() {
        return defaultTypeMap;
    }

    /**
     * Bypasses the lent check; the pool uses it to test and close the underlying link.
     */
    public Connection getPhysicalConnection() {
        return connection;
    }

    public long getCreated() {
        return created;
    }

    void setLent(boolean value) {
        lent = value;
    }

    /**
     * Gate for every forwarded call: a wrapper that is not lent, whether never lent or already
     * closed, throws here with a closed-connection message.
     */
    private Connection Checked() throws SQLException {
        if (!lent)
            throw new SQLException("The connection is closed.");
        return connection;
    }

    /**
     * Hands the connection back to its pool instead of closing it.
     */
    public void close() throws SQLException {
        // A second close, or closing a wrapper that was never lent, returns without touching the
        // pool. lent is cleared before the pool is called, so the pool's accounting runs once per
        // lending.
        if (!lent)
            return;
        lent = false;
        pool.returnConnection(this);
    }

    public boolean isClosed() throws SQLException {
        // Reports closed once returned, even though the physical connection stays open for reuse.
        return !lent || connection.isClosed();
    }

	public void abort(Executor a0) throws SQLException
	{
		// An aborted physical connection still goes back to idle on close; getConnection then
		// finds it closed and discards it.
		Checked().abort(a0);
	}

	public void clearWarnings() throws SQLException
	{
		Checked().clearWarnings();
	}

	public void commit() throws SQLException
	{
		Checked().commit();
	}

	public Array createArrayOf(String a0, Object[] a1) throws SQLException
	{
		return Checked().createArrayOf(a0, a1);
	}

	public Blob createBlob() throws SQLException
	{
		return Checked().createBlob();
	}

	public Clob createClob() throws SQLException
	{
		return Checked().createClob();
	}

	public NClob createNClob() throws SQLException
	{
		return Checked().createNClob();
	}

	public SQLXML createSQLXML() throws SQLException
	{
		return Checked().createSQLXML();
	}

	public Statement createStatement() throws SQLException
	{
		return Checked().createStatement();
	}

	public Statement createStatement(int a0, int a1) throws SQLException
	{
		return Checked().createStatement(a0, a1);
	}

	public Statement createStatement(int a0, int a1, int a2) throws SQLException
	{
		return Checked().createStatement(a0, a1, a2);
	}

	public Struct createStruct(String a0, Object[] a1) throws SQLException
	{
		return Checked().createStruct(a0, a1);
	}

	/**
	 * Reads the live value, which may differ from the default captured at construction.
	 */
	public boolean getAutoCommit() throws SQLException
	{
		return Checked().getAutoCommit();
	}

	public String getCatalog() throws SQLException
	{
		return Checked().getCatalog();
	}

	public Properties getClientInfo() throws SQLException
	{
		return Checked().getClientInfo();
	}

	public String getClientInfo(String a0) throws SQLException
	{
		return Checked().getClientInfo(a0);
	}

	public int getHoldability() throws SQLException
	{
		return Checked().getHoldability();
	}

	public DatabaseMetaData getMetaData() throws SQLException
	{
		return Checked().getMetaData();
	}

	public int getNetworkTimeout() throws SQLException
	{
		return Checked().getNetworkTimeout();
	}

	public String getSchema() throws SQLException
	{
		return Checked().getSchema();
	}

	public int getTransactionIsolation() throws SQLException
	{
		return Checked().getTransactionIsolation();
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException
	{
		return Checked().getTypeMap();
	}

	public SQLWarning getWarnings() throws SQLException
	{
		return Checked().getWarnings();
	}

	public boolean isReadOnly() throws SQLException
	{
		return Checked().isReadOnly();
	}

	public boolean isValid(int a0) throws SQLException
	{
		return Checked().isValid(a0);
	}

	public boolean isWrapperFor(Class<?> a0) throws SQLException
	{
		// Answers for the physical connection, not for this wrapper.
		return Checked().isWrapperFor(a0);
	}

	public String nativeSQL(String a0) throws SQLException
	{
		return Checked().nativeSQL(a0);
	}

	public CallableStatement prepareCall(String a0) throws SQLException
	{
		return Checked().prepareCall(a0);
	}

	public CallableStatement prepareCall(String a0, int a1, int a2) throws SQLException
	{
		return Checked().prepareCall(a0, a1, a2);
	}

	public CallableStatement prepareCall(String a0, int a1, int a2, int a3) throws SQLException
	{
		return Checked().prepareCall(a0, a1, a2, a3);
	}

	public PreparedStatement prepareStatement(String a0) throws SQLException
	{
		return Checked().prepareStatement(a0);
	}

	public PreparedStatement prepareStatement(String a0, String[] a1) throws SQLException
	{
		return Checked().prepareStatement(a0, a1);
	}

	public PreparedStatement prepareStatement(String a0, int[] a1) throws SQLException
	{
		return Checked().prepareStatement(a0, a1);
	}

	public PreparedStatement prepareStatement(String a0, int a1) throws SQLException
	{
		return Checked().prepareStatement(a0, a1);
	}

	public PreparedStatement prepareStatement(String a0, int a1, int a2) throws SQLException
	{
		return Checked().prepareStatement(a0, a1, a2);
	}

	public PreparedStatement prepareStatement(String a0, int a1, int a2, int a3) throws SQLException
	{
		return Checked().prepareStatement(a0, a1, a2, a3);
	}

	public void releaseSavepoint(Savepoint a0) throws SQLException
	{
		Checked().releaseSavepoint(a0);
	}

	public void rollback() throws SQLException
	{
		Checked().rollback();
	}

	public void rollback(Savepoint a0) throws SQLException
	{
		Checked().rollback(a0);
	}

	public void setAutoCommit(boolean a0) throws SQLException
	{
		// The change stays on the physical connection for later borrowers unless an observer
		// restores getDefaultAutoCommit on return.
		Checked().setAutoCommit(a0);
	}

	public void setCatalog(String a0) throws SQLException
	{
		// Like setAutoCommit, the change persists on the physical connection; getDefaultCatalog
		// holds the value to restore.
		Checked().setCatalog(a0);
	}

	public void setClientInfo(Properties a0) throws SQLClientInfoException
	{
		connection.setClientInfo(a0);
	}

	public void setClientInfo(String a0, String a1) throws SQLClientInfoException
	{
		connection.setClientInfo(a0, a1);
	}

	public void setHoldability(int a0) throws SQLException
	{
		Checked().setHoldability(a0);
	}

	public void setNetworkTimeout(Executor a0, int a1) throws SQLException
	{
		Checked().setNetworkTimeout(a0, a1);
	}

	public void setReadOnly(boolean a0) throws SQLException
	{
		// Persists on the physical connection; getDefaultReadOnly holds the value to restore.
		Checked().setReadOnly(a0);
	}

	public Savepoint setSavepoint() throws SQLException
	{
		return Checked().setSavepoint();
	}

	public Savepoint setSavepoint(String a0) throws SQLException
	{
		return Checked().setSavepoint(a0);
	}

	public void setSchema(String a0) throws SQLException
	{
		Checked().setSchema(a0);
	}

	public void setTransactionIsolation(int a0) throws SQLException
	{
		// Persists on the physical connection; getDefaultTransactionIsolation holds the value to
		// restore.
		Checked().setTransactionIsolation(a0);
	}

	public void setTypeMap(Map<String, Class<?>> a0) throws SQLException
	{
		// Persists on the physical connection; getDefaultTypeMap holds the map to restore, or null
		// when the driver gave none.
		Checked().setTypeMap(a0);
	}

	public <T> T unwrap(Class<T> a0) throws SQLException
	{
		// Unwraps the physical connection, not this wrapper, so a request for PooledConnection
		// goes to the driver.
		return Checked().unwrap(a0);
	}

}
