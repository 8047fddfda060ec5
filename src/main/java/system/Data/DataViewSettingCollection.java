/*
 * Keeps one DataViewSetting per DataTable of a DataViewManager's DataSet, held in a hashtable
 * keyed by table and created on first lookup. Lookups by table name or index first resolve the
 * table through the manager's current DataSet, then go through the table-keyed getter, so every
 * path ends at the same stored instance. Count and enumeration come from the DataSet's tables
 * rather than from the hashtable. The nested enumerator maps each table to its setting through the
 * manager's collection, creating settings as it goes.
 */
package system.Data;

import java.io.Serializable;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Objectpeer;
import system.array;

public class DataViewSettingCollection  extends Objectpeer implements ICollection, IEnumerable, Serializable
{
    public static final String AN_iNET="system.data";
    public DataViewManager dataViewManager;
    /**
     * Maps DataTable keys to DataViewSetting values; the table getter fills it lazily and set_Item
     * fills it directly.
     */
    public hashtable list;
    
    public DataViewSettingCollection(DataViewManager dataViewManager)
    {

        list = new hashtable();

        this.dataViewManager = null;
        // A null manager is rejected up front, since table lookup, count and enumeration all go
        // through it.
        if (dataViewManager == null)
            throw ExceptionBuilder.ArgumentNull("dataViewManager");
        else
            this.dataViewManager = dataViewManager;
    }

    public DataViewSetting get_Item(DataTable table)
    {
        DataViewSetting dataviewSet = null;
        if (table == null)
            throw ExceptionBuilder.ArgumentNull("table");
        dataviewSet = (DataViewSetting)list.get_Item(table);
        // A miss creates a fresh setting and stores it through set_Item, so reading an unknown
        // table registers it and a second read returns the same instance.
        if (dataviewSet != null) 
            return dataviewSet;
        dataviewSet = new DataViewSetting();
        set_Item(table, dataviewSet);
        return dataviewSet;
    }

    public void set_Item(DataTable table, DataViewSetting value)
    {
        if (table == null)
            throw ExceptionBuilder.ArgumentNull("table");
        // The setting is bound to this manager and to its table before it is stored; storing under
        // a table that already has a setting replaces the earlier one.
        value.SetDataViewManager(dataViewManager);
        value.SetDataTable(table);
        list.set_Item(table, value);
    }

    public DataTable GetTable(String tableName)
    {

        DataTable datatable = null;
        DataSet dataset = null;
        datatable = null;
        // With no DataSet on the manager there is no table to resolve, so null is returned without
        // a lookup.
        dataset = dataViewManager.get_DataSet();
        if (dataset == null)
            return datatable ;
        datatable = dataset.get_Tables().get_Item(tableName);
        return datatable;
    }

    public DataTable GetTable(int index)
    {

        DataTable datatable = null;
        DataSet dataset = null;
        datatable = null;
        dataset = dataViewManager.get_DataSet();
        if (dataset == null)
            return datatable ;
        datatable = dataset.get_Tables().get_Item(index);
        return datatable;
    }

    public DataViewSetting get_Item(String tableName)
    {
        DataTable datatable = null;
        datatable = GetTable(tableName);
        // An unresolved name yields null rather than creating a setting, unlike the DataTable
        // overload.
        if (datatable == null)
            return null;
        return get_Item(datatable);
    }

    public DataViewSetting get_Item(int index)
    {
        DataTable datatable = null;
        datatable = GetTable(index);
        if (datatable == null)
            return null;
        return get_Item(datatable);
    }

    public void set_Item(int index, DataViewSetting value)
    {
        DataTable datatable = null;
        datatable = GetTable(index);
        // With no table at that index the assignment is dropped without error.
        if (datatable == null)
        {
            return;
        } else
        {
            set_Item(datatable, value) ;
            return;
        }
    }
    public final void CopyTo(array ar, int index)

    {
        IEnumerator Ienumerator = null;
    {

        // Entries are written in enumeration order to consecutive slots starting at index, so ar
        // needs get_Count free slots from there.
        Ienumerator = GetEnumerator();
        while (Ienumerator.MoveNext_IEnumerator()) 
            ar.SetValue(Ienumerator.get_Current_IEnumerator(), index++);
        } return;
    }

    public final void CopyTo_ICollection(array ar, int index)
    {
        CopyTo(ar, index);
    }

    public int get_Count()
    {
        DataSet dataset = null;
        // Reports 0 when the manager has no DataSet, which matches the enumerator's fallback in
        // that case.
        dataset = dataViewManager.get_DataSet();
        if (dataset == null)
            return 0;
        else
           return dataset.get_Tables().get_Count();
    }

    public int get_Count_ICollection()
    {
        return get_Count();
    } 

    public final IEnumerator GetEnumerator()
    {
        return new DataViewSettingsEnumerator(dataViewManager);
    }

    public final IEnumerator GetEnumerator_IEnumerable()
    {
        return GetEnumerator();
    }

    public boolean get_IsReadOnly()
    {
        return true;
    }

    public final boolean get_IsSynchronized()
    {
        return false;
    }

    public final boolean get_IsSynchronized_ICollection()
    {
        return get_IsSynchronized();
    }

    public final Object get_SyncRoot()
    {
        return this;
    }

    public final Object get_SyncRoot_ICollection()
    {
        return get_SyncRoot();
    }

    /**
     * Leaves dataViewManager and list null.
     */
    public DataViewSettingCollection()
    {
    }

    public static class DataViewSettingsEnumerator extends Objectpeer implements IEnumerator
    {

        public DataViewSettingCollection dataViewSettings;
        public IEnumerator tableEnumerator;
        public static final String AN_iNET="system.data";

        public DataViewSettingsEnumerator(DataViewManager dvm)
        {

            DataSet dataset = null;
            dataset = dvm.get_DataSet();
            // Without a DataSet the enumerator walks a new empty arrayList and leaves
            // dataViewSettings null.
            if (dataset != null)
            {

                dataViewSettings = dvm.get_DataViewSettings();
                tableEnumerator = dvm.get_DataSet().get_Tables().GetEnumerator();
            } else
            {
                dataViewSettings = null;
                tableEnumerator = (new arrayList()).GetEnumerator();
            }
        }

        public final boolean MoveNext()
        {
            return tableEnumerator.MoveNext_IEnumerator();
        }

        public final boolean MoveNext_IEnumerator()
        {
            return MoveNext();
        }

        public final void Reset()
        {
            tableEnumerator.Reset_IEnumerator();
        }

        public final void Reset_IEnumerator()
        {
            Reset();
        }

        public final Object get_Current()
        {
            // Each table is mapped through the manager's settings collection, whose getter creates
            // a setting for a table seen for the first time.
            return dataViewSettings.get_Item((DataTable)tableEnumerator.get_Current_IEnumerator());
        }

        public final Object get_Current_IEnumerator()
        {
            return get_Current();
        }

        public DataViewSettingsEnumerator()
        {
        }
    }

}
