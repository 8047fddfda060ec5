/*
 * Combines IDataRecord field access with IDisposable. It adds Read and NextResult, which each
 * return a boolean, plus Close, an IsClosed flag, depth, an affected-records count and a schema
 * table.
 */
package system.Data;

import system.IDisposable;

public interface IDataReader extends  IDisposable,IDataRecord
{
	public static final String AN_iNET = "system.data";
	

    int get_Depth_IDataReader();
    boolean get_IsClosed_IDataReader();
    int get_RecordsAffected_IDataReader();

    void        Close_IDataReader();
    boolean NextResult_IDataReader();
    boolean       Read_IDataReader();

    DataTable GetSchemaTable_IDataReader();
}
