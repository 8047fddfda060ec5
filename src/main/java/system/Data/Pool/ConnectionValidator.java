/*
 * Single-method contract taking the connection and the SQLException it raised; true means broken.
 */
package system.Data.Pool;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Decides whether a connection that raised an error can still be used.
 */
public interface ConnectionValidator {
    boolean connectionIsBroken(Connection conn, SQLException e);
}
