/*
 * Declares a table mapping that pairs a settable source table name with a settable DataSet table
 * name and carries its own collection of column mappings.
 */
package system.Data;

public interface ITableMapping
{
	public static final String AN_iNET = "system.data";
	

    IColumnMappingCollection get_ColumnMappings_ITableMapping();
    String get_DataSetTable_ITableMapping();

    void   set_DataSetTable_ITableMapping(String table);

    String get_SourceTable_ITableMapping();
    void   set_SourceTable_ITableMapping(String table);

}
