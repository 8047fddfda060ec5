/*
 * Contract to read and write two column names as strings: a data-set column and a source column.
 */
package system.Data;

public interface IColumnMapping
{
	public static final String AN_iNET = "system.data";

    String get_DataSetColumn_IColumnMapping();
    void   set_DataSetColumn_IColumnMapping(String column);

    String get_SourceColumn_IColumnMapping();
    void   set_SourceColumn_IColumnMapping(String column);
}
