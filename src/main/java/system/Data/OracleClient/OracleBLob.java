/*
 * Wraps the driver's BLOB type, building one from a driver connection and a byte array through the
 * superclass constructor.
 */
package system.Data.OracleClient;

import java.sql.SQLException;

import oracle.sql.BLOB;

public class OracleBLob extends BLOB
{
	byte[] bys=null;
  public static final String AN_iNET = "system.data.oracleclient";
	
	public OracleBLob(oracle.jdbc.OracleConnection conn, byte[] bys) throws SQLException {
		  super(conn, bys);

	}

}
