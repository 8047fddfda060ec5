/*
 * Enumerates LOB open modes as Enum values: ReadOnly is 1 and ReadWrite is 2. BeginBatch with no
 * argument passes ReadOnly.
 */
package system.Data.OracleClient;

public class OracleLobOpenMode extends system.Enum {
	public OracleLobOpenMode() {}
    public OracleLobOpenMode(long value) {
		super(value);
	}
	public static final String AN_iNET = "system.data.oracleclient";
	public static OracleLobOpenMode ReadOnly = new OracleLobOpenMode(1L);
	public static OracleLobOpenMode ReadWrite = new OracleLobOpenMode(2L);
}
