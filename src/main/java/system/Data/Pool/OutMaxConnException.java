/*
 * SQLException subtype carrying only a message; ConnectionPool throws it on timeout or
 * interruption.
 */
package system.Data.Pool;

import java.sql.SQLException;

/**
 * Raised when every connection of a full pool stays in use for the whole wait.
 */
public class OutMaxConnException extends SQLException {
    public OutMaxConnException(String msg) {
        super(msg);
    }
}
