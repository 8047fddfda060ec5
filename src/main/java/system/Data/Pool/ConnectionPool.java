/*
 * getConnection and returnConnection are synchronized on the pool, and waiting borrowers sleep on
 * its monitor until returnConnection calls notifyAll. idle works as a stack, so the most recently
 * returned connection is lent first. lentCount counts only connections handed out and not yet
 * returned. Each return runs the observers, starting with the ResettingPoolObserver added by the
 * constructor.
 */
package system.Data.Pool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Connections to one database, opened through DriverManager on demand and kept for reuse when
 * closed. At most maxSize are out at once; a caller waits up to timeout seconds for one to come
 * back, checking every waitInterval milliseconds. A connection older than lifeTime seconds
 * (0: no limit) or found closed is closed instead of being lent again.
 */
public class ConnectionPool {
    private final String driver;
    private final String url;
    private final String user;
    private final String password;
    private final int maxSize;
    private final int timeout;
    private final int lifeTime;
    private final int waitInterval;
    private final ArrayList<PooledConnection> idle = new ArrayList<PooledConnection>();
    private int lentCount = 0;
    private final ArrayList<PoolObserver> observers = new ArrayList<PoolObserver>();

    public ConnectionPool(String driver, String url, String user, String password, int maxSize, int timeout, int lifeTime, int waitInterval) {
        this.driver = driver;
        this.url = url;
        this.user = user;
        this.password = password;
        this.maxSize = maxSize;
        this.timeout = timeout;
        this.lifeTime = lifeTime;
        this.waitInterval = waitInterval;
        observers.add(new ResettingPoolObserver());
    }

    /**
     * An idle connection when one is usable, else a new one while fewer than maxSize are out;
     * otherwise waits for a return, and throws OutMaxConnException when the wait runs out.
     */
    public synchronized Connection getConnection() throws SQLException {
        // The deadline is fixed once per call. The L suffix keeps timeout * 1000 in long
        // arithmetic, so 30 seconds gives 30000 ms with no int overflow.
        long deadline = System.currentTimeMillis() + timeout * 1000L;
        while (true) {
            while (!idle.isEmpty()) {
                // Unusable idle connections are closed and dropped here; they never counted in
                // lentCount.
                PooledConnection conn = idle.remove(idle.size() - 1);
                if (isUsable(conn))
                    return lend(conn);
                discard(conn);
            }
            // A maxSize of zero or less means no limit.
            if (maxSize <= 0 || lentCount < maxSize) {
                try {
                    // The driver class is loaded only when one is named; otherwise DriverManager
                    // must already know a driver for the url.
                    if (driver != null && driver.length() != 0)
                        Class.forName(driver);
                } catch (ClassNotFoundException e) {
                    throw new SQLException("JDBC driver not found: " + driver);
                }
                // The physical connection is opened while the pool's lock is held, so other
                // borrowers and returns wait for it. If the open fails, nothing is counted.
                return lend(new PooledConnection(DriverManager.getConnection(url, user, password), this));
            }
            long rest = deadline - System.currentTimeMillis();
            if (rest <= 0)
                throw new OutMaxConnException("Timeout expired: all " + maxSize + " pooled connections were in use.");
            try {
                // wait releases the monitor so a return can get in. The wait is capped by
                // waitInterval and the time left, and is never 0, which would mean no limit.
                // Example: with 250 ms left and waitInterval 100, it waits 100 ms, then the loop
                // checks idle again.
                wait(Math.max(1, Math.min(rest, waitInterval)));
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the pool gives up.
                Thread.currentThread().interrupt();
                throw new OutMaxConnException("Interrupted while waiting for a pooled connection.");
            }
        }
    }

    private PooledConnection lend(PooledConnection conn) {
        conn.setLent(true);
        lentCount++;
        return conn;
    }

    private boolean isUsable(PooledConnection conn) {
        // lifeTime is in seconds: with 60, a connection made 61 s ago is refused even if open. A
        // failing isClosed also counts as unusable.
        if (lifeTime > 0 && System.currentTimeMillis() - conn.getCreated() > lifeTime * 1000L)
            return false;
        try {
            return !conn.getPhysicalConnection().isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    private void discard(PooledConnection conn) {
        try {
            conn.getPhysicalConnection().close();
        } catch (SQLException e) {
            // already unusable
        }
    }

    /**
     * Called by PooledConnection.close: the observers restore its settings and it waits for
     * the next caller.
     */
    synchronized void returnConnection(PooledConnection conn) {
        lentCount--;
        // Marked lent again while the observers run, because the wrapper's JDBC methods throw
        // unless lent. The flag is cleared before the connection joins idle, so a stale handle
        // cannot use it.
        conn.setLent(true);
        for (PoolObserver observer : observers)
            observer.connectionReturned(conn);
        conn.setLent(false);
        idle.add(conn);
        notifyAll();
    }

}
