/*
 * Declares a table mapping collection that adds keyed get, set, contains, index of and remove to
 * the positional IList operations. It also creates mappings from a source table and DataSet table
 * pair.
 */
package system.Data;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IList;

public interface ITableMappingCollection extends IList, ICollection, IEnumerable
{
	public static final String AN_iNET = "system.data";
	

    /**
     * The String key is named index here, while the other keyed members name theirs sourceTable.
     */
    Object get_Item_ITableMappingCollection(String index);
    void   set_Item_ITableMappingCollection(String index,Object tm);

    ITableMapping Add_ITableMappingCollection(String sourceTable, String dataSetTable);

    boolean Contains_ITableMappingCollection(String sourceTable);

    /**
     * Lookup here goes by DataSet table name instead of by source table.
     */
    ITableMapping GetByDataSetTable_ITableMappingCollection(String dataSetTable);
    int          IndexOf_ITableMappingCollection(String sourceTable);

    void RemoveAt_ITableMappingCollection(String sourceTable);

}
