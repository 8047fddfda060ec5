/*
 * Declares a list of column mappings that adds access by column name (get, set, contains, index of
 * and remove) to the positional operations inherited from IList.
 */
package system.Data;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IList;

public interface IColumnMappingCollection extends IList, ICollection, IEnumerable
{
	public static final String AN_iNET = "system.data";
	

    Object get_Item_IColumnMappingCollection(String colName);
    void   set_Item_IColumnMappingCollection(String colName,Object mapping);

    /**
     * Builds a mapping from a source column and a data set column and returns it.
     */
    IColumnMapping Add_IColumnMappingCollection(String sourceColumn, String dataSetColumn);

    boolean Contains_IColumnMappingCollection(String value);

    IColumnMapping GetByDataSetColumn_IColumnMappingCollection(String value);
    int          IndexOf_IColumnMappingCollection(String colName);

    void RemoveAt_IColumnMappingCollection(String colName);

}
