/*
 * Both lookups are synchronized on the manager, so concurrent first requests for one key create a
 * single pool. The connection arguments of getPool count only when the key is new; later calls get
 * the existing pool whatever they pass.
 */
package system.Data.Pool;

import java.util.HashMap;

/**
 * The pools of a process, one per key (a connection string). getPool makes a pool the first
 * time a key is asked for; getInterPool finds one made for internal use.
 */
public class ConnectionPoolManager {
    private final HashMap<String, ConnectionPool> pools = new HashMap<String, ConnectionPool>();
    private final HashMap<String, ConnectionPool> interPools = new HashMap<String, ConnectionPool>();

    public ConnectionPoolManager() {
    }

    public synchronized ConnectionPool getPool(String key, String driver, String url, String user, String password,
            int maxSize, int timeout, int lifeTime, int waitInterval, boolean internal) {
        ConnectionPool pool = pools.get(key);
        if (pool == null) {
            pool = new ConnectionPool(driver, url, user, password, maxSize, timeout, lifeTime, waitInterval);
            pools.put(key, pool);
            // A pool made for internal use sits in both maps; getInterPool returns null for any
            // other key.
            if (internal)
                interPools.put(key, pool);
        }
        return pool;
    }

    public synchronized ConnectionPool getInterPool(String key) {
        return interPools.get(key);
    }

}
