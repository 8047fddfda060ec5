package system.Data.Pool;

/**
 * Les paramètres de la connexion (catalog, autocommit mode, etc...) sont
 * réinitialises à chaque retour de connexion. En utilisement cet observateur,
 * l'on s'assure que tous les connexions sont dans le même état initial.
 */
public class ResettingPoolObserver implements PoolObserver {
    @Override
    public void connectionReturned(PooledConnection conn) {
        // All resets share one try, so a failing setter skips the ones after it; the exception is
        // only printed, never rethrown.
        try {
            conn.setAutoCommit(conn.getDefaultAutoCommit());
            conn.setCatalog(conn.getDefaultCatalog());
            conn.setReadOnly(conn.getDefaultReadOnly());
            conn.setTransactionIsolation(conn.getDefaultTransactionIsolation());
            conn.setTypeMap(conn.getDefaultTypeMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
