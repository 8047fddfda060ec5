/*
 * ConnectionPool calls this while the returned connection is still marked lent.
 */
package system.Data.Pool;

/**
 * Told each time a pooled connection comes back to its pool.
 */
public interface PoolObserver {
    void connectionReturned(PooledConnection conn);
}
