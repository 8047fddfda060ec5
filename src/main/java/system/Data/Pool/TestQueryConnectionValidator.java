package system.Data.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Validateur de connexion basé sur l'exécution d'une requête SQL. Si la requête
 * peut être exécutée correctement, la connexion est considérée comme étant
 * valide.
 */
public class TestQueryConnectionValidator implements ConnectionValidator {
    /** Une requête de test appropriée pour SQL Server.  */
    public static final String SQL_SERVER_TEST = "select 1";
    /** Une requête de test appropriée pour MySQL.  */
    public static final String MYSQL_TEST = "select 1";
    /** Requête SQL permettant de tester la validité d'une connexion. */
    private String _testSQL;

    public TestQueryConnectionValidator(String testSQL) {
        _testSQL = testSQL;
    }

    public void setTestSQL(String testSQL) {
        _testSQL = testSQL;
    }

    public String getTestSQL() {
        return _testSQL;
    }

    /**
     * Any Throwable while preparing or running the test query, even an Error, counts as broken.
     */
    public boolean connectionIsBroken(Connection conn, SQLException e) {
        try {
            PreparedStatement stmt = conn.prepareStatement(_testSQL);
            ResultSet rs = stmt.executeQuery();

            // A row is read but its value is ignored; an empty result still counts as valid.
            if (rs.next()) {
                /* OK */
            }

            rs.close();
            stmt.close();
            return false;
        } catch (Throwable t) {
            return true;
        }
    }
}
