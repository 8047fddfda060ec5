/*
 * Holds an ordered list of DataTableMapping entries and exposes it through typed methods. The
 * variants with interface suffixes (_IList, _ICollection, _ITableMappingCollection) forward to
 * those typed methods. Lookups by source-table name walk the list in order and compare with
 * case-sensitive equals, while IndexOfDataSetTable compares dataset-table names ignoring case.
 * Reads by index return null when the index is out of range, whereas Insert and RemoveAt throw.
 * The static GetTableMappingBySchemaAction turns a source table name into an existing mapping, or
 * applies a MissingMappingAction when no mapping has that name.
 */
package system.Data.Common;

import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Data.ITableMapping;
import system.Data.ITableMappingCollection;
import system.Data.MissingMappingAction;
import system.IndexOutOfRangeException;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SystemException;
import system.array;

public final class DataTableMappingCollection extends MarshalByRefObject
    implements ITableMappingCollection, IList, ICollection, IEnumerable
{
    /**
     * Backing list for every member; only the no-argument constructor allocates it.
     */
    private arrayList items = null;
    public static final String AN_iNET = "system.data";
    public DataTableMappingCollection(){
        super();
        this.items = new arrayList();
    }

    /**
     * Passes the proxy to the base class and leaves items null.
     */
    public DataTableMappingCollection(TransparentProxy tp) {
        super(tp);
    }
    
    public int get_Count() {
        return items.get_Count();
    }

    public int get_Count_ICollection() {
        return get_Count();
    }
    
    /*
     * Gets the object located in index
     */
    public DataTableMapping get_Item(int index) {
        // Valid indexes run from 0 to Count-1; with 3 entries, index 3 or -1 yields null instead
        // of an exception.
        if ((index >=0) && (index < get_Count()) )
            return (DataTableMapping)items.get_Item(index);
        else
            return null;
    }

    public Object get_Item_IList(int index) {
        return get_Item(index);
    }

    public void set_Item_IList(int i, Object value) {
        // Unlike get_Item, this write checks neither the index range nor the value's type; the
        // backing list handles a bad index.
        items.set_Item(i, value);

    }
    public void set_Item(int index, DataTableMapping value) {
        items.set_Item(index, value);
        return;
    }
    
    /*
     * Returns the DataTableMapping object 
     * based on the SourceTable name passed in.
     */
    public DataTableMapping get_Item(String  sourceTable) {
        // Returns the first entry whose source table equals the argument exactly (case-sensitive),
        // or null if none matches; get_SourceTable is called on each entry in turn.
        DataTableMapping dtMapping = null;
        IEnumerator iEnum  = null;
        iEnum = items.GetEnumerator();
        while (iEnum.MoveNext_IEnumerator()) {
            dtMapping = (DataTableMapping)iEnum.get_Current_IEnumerator();
            if (dtMapping.get_SourceTable().equals(sourceTable))  {
                return dtMapping;
            }
        }
        return null;
    }

    public Object get_Item_ITableMappingCollection(String sourceTable) {
        return get_Item(sourceTable);
    }
 
    /*
     * Replaces the mapping with the given source table name by the value passed in
     */
    public void set_Item_ITableMappingCollection(String sourceTable, Object value) {
        DataTableMapping dtMapping = null;
        IEnumerator iEnum = null;
            iEnum = items.GetEnumerator();
            while (iEnum.MoveNext_IEnumerator()) {
                dtMapping = (DataTableMapping)iEnum.get_Current_IEnumerator();
                if (dtMapping.get_SourceTable().equals(sourceTable) ) {
                    // The loop only confirms that a match exists; IndexOf(sourceTable) then
                    // searches again for its position, so the first matching entry is replaced. If
                    // no entry matches, the call does nothing.
                    items.set_Item(IndexOf(sourceTable), value);
                    return;
                }
            }
    }
    
    /*
     * Replaces the mapping with the given source table name by the value passed in
     */
    public void set_Item(String sourceTable, DataTableMapping value) {
        DataTableMapping dtMapping = null;
        IEnumerator iEnum = null;
            iEnum = items.GetEnumerator();
            while (iEnum.MoveNext_IEnumerator()) {
                dtMapping = (DataTableMapping)iEnum.get_Current_IEnumerator();
                if (dtMapping.get_SourceTable().equals(sourceTable) ) {
                    // Behaves like the interface variant: replaces the first entry with this
                    // source table and ignores names that are not present.
                    items.set_Item(IndexOf(sourceTable),value );
                    return;
                }
            }
    }
    
    public void Insert(int index , Object value  ) throws ArgumentOutOfRangeException {
        // The index may equal Count, which appends; with 3 entries, 0 through 3 are accepted.
        if ((index <= get_Count()) && (index >= 0)) {
            if (value instanceof DataTableMapping) {
                items.Insert(index, value);
                return;
            } else {
                // A value that is not a mapping is also reported as ArgumentOutOfRangeException,
                // after the index check has passed.
                throw new ArgumentOutOfRangeException(
                    "Object is not a DataTableMapping Or Index Out of Range . ");
            }
        } else {
            throw new ArgumentOutOfRangeException(
                "Insertion index was out of range."
                        + "  Must be non-negative and less than or equal to size.");
        }
    }

    public void Insert_IList(int index, Object value) throws ArgumentOutOfRangeException {
        Insert(index, value);
    }

    public int IndexOfDataSetTable(String dataSetTable) {
        DataTableMapping dtMapping = null;
        IEnumerator iEnum = null;
            iEnum = items.GetEnumerator();
            while (iEnum.MoveNext_IEnumerator()) {
                dtMapping = (DataTableMapping)iEnum.get_Current_IEnumerator();
                // Matches dataset table names ignoring case, unlike the source-table lookups; the
                // position then comes from IndexOf on the found entry.
                if (dtMapping.get_DataSetTable().equalsIgnoreCase(dataSetTable) ) {
                    return IndexOf(dtMapping); 
                }
            }
            return -1;
    }
    
    public static DataTableMapping GetTableMappingBySchemaAction(DataTableMappingCollection tableMappings, 
                                                                 String sourceTable, String dataSetTable, 
                                                                 MissingMappingAction mappingAction) {
        int index = 0;
        if (null != tableMappings) {
            // An existing mapping wins whatever mappingAction is; a null collection goes straight
            // to the handling of a missing mapping.
            index = tableMappings.IndexOf(sourceTable);
            if (-1 != index) {
                return (DataTableMapping) tableMappings.items.get_Item(index);
            }
        }
        // An empty source table name is rejected only after the lookup has failed.
        if (ADP.IsEmpty(sourceTable)) {
            throw ADP.InvalidSourceTable("sourceTable");
        }
        // Action value 3 throws, 2 yields null, and 1 builds a new mapping that is not added to
        // any collection; any other value reaches InvalidMappingAction below.
        switch ((int) mappingAction.value__)
        {
            case 3:
            {
                throw new SystemException("Missing SourceTable mapping: \'" + sourceTable + "\'");
            }
            case 2:
            {
                return null;
            }
            case 1:
            {
                return new DataTableMapping(sourceTable, dataSetTable);
            }
        }
        throw ADP.InvalidMappingAction((int) (mappingAction.value__));
    }
    
    public DataTableMapping Add(String sourceTableName, String dataSetTableName) {
        // Appends the new mapping at the end and returns that same instance.
        DataTableMapping dtMapping = new DataTableMapping(sourceTableName, dataSetTableName);
        items.Add(dtMapping);
        return dtMapping;
    }

    public ITableMapping Add_ITableMappingCollection(String sourceTableName, String dataSetTableName) {
        return Add(sourceTableName, dataSetTableName);
    }
    
    public int Add(Object value ) throws SystemException {
        if (value instanceof DataTableMapping) {
            items.Add(value);
            // The position comes from IndexOf, which finds the first equal entry; if an entry
            // equal to value already sits earlier in the list, that earlier index is returned
            // instead of the last one.
            return IndexOf(value);
        } else {
            throw new SystemException("The object passed in was not a DataTableMapping Object ");
        }
    }

    public int Add_IList(Object value) throws SystemException {
        return Add(value);
    }
    
    public void AddRange(DataTableMapping[] values ) {
        // Each element goes through Add(Object), so an element that is not a mapping throws
        // SystemException and the elements before it stay added.
        int len = values.length;
        for (int i = 0; i < len; i++) {
            this.Add(values[i]);
        }
    }
    
    public void Clear() {
        if (this.get_Count() > 0) {
            items.Clear();
        }
    }

    public void Clear_IList() {
        Clear();
    }

    public boolean Contains(String value)
    {
        // Resolves the name to an entry first; when no entry matches, get_Item gives null and the
        // answer is whatever the list's Contains returns for null.
        return items.Contains(this.get_Item(value));
    }

    public boolean Contains_ITableMappingCollection(String value) {
        return Contains(value);
    }
    
    public boolean Contains(Object value )  {
        return items.Contains(value);
    }

    public boolean Contains_IList(Object value) {
        return Contains(value);
    }

    public void CopyTo(array arr, int index)  {
        items.CopyTo(arr, index);
        return;
    }

    public void CopyTo_ICollection(array arr, int index) {
        CopyTo(arr, index);
    }

    public int IndexOf(Object value ) {
        for (int index = 0;  index < this.get_Count(); index++) {
            // Calls equals on the stored entry, not on value, so a null argument is compared
            // without dereferencing it.
            if (items.get_Item(index).equals(value))
                return index;
        } 
        return -1;
    }

    public int IndexOf_IList(Object value) {
        return IndexOf(value);
    }
    
    public int IndexOf(String sourceTable ) {
        // Resolves the name to its first matching entry and then to that entry's index; an unknown
        // name passes null to IndexOf.
        return IndexOf(this.get_Item(sourceTable));
    }

    public int IndexOf_ITableMappingCollection(String sourceTable) {
        return IndexOf(sourceTable);
    }
    
    /*
     *Removes a DataTableMapping from the collection
     */
    public void Remove(Object value ) throws SystemException {
        // A value that is not a mapping and a mapping that is not in the list both raise
        // SystemException with the same message.
        if ((value instanceof DataTableMapping) && (this.Contains(value))) {
            int index = IndexOf((DataTableMapping)value);
            RemoveAt(index);
            return;
        } else {
            throw new SystemException("The object passed in was not a DataTableMapping Object ");
        }
    }

    public void Remove_IList(Object value) throws SystemException {
        Remove(value);
    }
    
    /*
     * 
     *Removes the mapping at index pos from collection.
     */
    public void RemoveAt(int index ) throws IndexOutOfRangeException {
        // The valid range is 0 to Count-1; anything else throws instead of returning quietly.
        if ((index >= 0) && (index < this.get_Count())) {
            items.RemoveAt(index);
            return;
        } else {
            throw new IndexOutOfRangeException(
                        "A DataTableMapping object does not exist with the specified index. ");
        }
    }

    public void RemoveAt_IList(int index) throws IndexOutOfRangeException {
        RemoveAt(index);
    }

    /*
     * Removes the mapping with the given source table name from collection.
     */
    public void RemoveAt(String sourceTable ) throws IndexOutOfRangeException {
        int index = 0;
        index =  IndexOf(sourceTable);
        // An unknown source table name throws rather than being ignored, unlike set_Item by name.
        if (index != -1) {
            RemoveAt(index);
            return;
        } else {
            throw new IndexOutOfRangeException(
                        "A DataTableMapping object does not exist with the specified source table name. ");
        }
    }

    public void RemoveAt_ITableMappingCollection(String sourceTable) throws IndexOutOfRangeException {
        RemoveAt(sourceTable);
    }
    
    /*
     * Gets the table mapping with the specified DataSet table name.
     */
    public DataTableMapping GetByDataSetTable(String dataSetTableName) {
        // Searches by exact, case-sensitive dataset table name, unlike IndexOfDataSetTable, and
        // returns the first match.
        for (int i = 0; i < this.get_Count(); i++) {
            if (this.get_Item(i).get_DataSetTable().equals(dataSetTableName)) {
                return this.get_Item(i);
            }
        }
        return null;
    }

    public ITableMapping GetByDataSetTable_ITableMappingCollection(String dataSetTableName) {
        return GetByDataSetTable(dataSetTableName);
    }

    public boolean get_IsSynchronized_ICollection() {
        return false;
    }

    public Object get_SyncRoot_ICollection() {
          return null;
    }

    public boolean get_IsReadOnly_IList() {
          return false;
    }

    public boolean get_IsFixedSize_IList() {
          return false;
    }
    public IEnumerator GetEnumerator() {
        return null;
    }

    public IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }


}
