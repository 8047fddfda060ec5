/*
 * Ties a DataSet to a DataViewSettingCollection that is created with this manager as its owner. To
 * data binding the manager appears as a read-only, fixed-size list holding exactly one item, the
 * manager itself. Every member that would change the list throws NotSupportedException, and reads
 * accept only index 0 or this same object.
 */
package system.Data;

import system.NotSupportedException;
import system.array;
import system.ComponentModel.MarshalByValueComponent;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;

/**
 * Holds a DataViewSetting per table of a DataSet and makes views that follow them. As a list
 * for data binding it holds one item, the manager itself, whose properties are the tables.
 */
public class DataViewManager extends MarshalByValueComponent implements IList
{
	public static final String AN_iNET = "system.data";

	private DataSet dataSet;
	private DataViewSettingCollection dataViewSettingsCollection;
	/**
	 * Fixed at construction; no code here changes it afterwards.
	 */
	private boolean locked;

	public DataViewManager()
	{
		// Builds a manager with no DataSet.
		this(null, false);
	}

	public DataViewManager(DataSet dataSet)
	{
		this(dataSet, false);
	}

	public DataViewManager(DataSet dataSet, boolean locked)
	{
		this.dataSet = dataSet;
		this.locked = locked;
		// The settings collection is created last and given this manager once dataSet and locked
		// are set.
		dataViewSettingsCollection = new DataViewSettingCollection(this);
	}

	public DataSet get_DataSet()
	{
		return dataSet;
	}

	public DataViewSettingCollection get_DataViewSettings()
	{
		return dataViewSettingsCollection;
	}

	public Object get_Item_IList(int index)
	{
		// Count is always 1, so 0 is the only valid index.
		if (index != 0)
			throw new system.ArgumentOutOfRangeException("index");
		return this;
	}

	public void set_Item_IList(int index, Object value)
	{
		throw new NotSupportedException();
	}

	public boolean get_IsReadOnly_IList()
	{
		return true;
	}

	public boolean get_IsFixedSize_IList()
	{
		return true;
	}

	public int Add_IList(Object value)
	{
		throw new NotSupportedException();
	}

	public void Clear_IList()
	{
		throw new NotSupportedException();
	}

	public boolean Contains_IList(Object value)
	{
		// Matches by reference, not equals, so only this exact manager is contained.
		return value == this;
	}

	public int IndexOf_IList(Object value)
	{
		return (value == this) ? 0 : -1;
	}

	public void Insert_IList(int index, Object value)
	{
		throw new NotSupportedException();
	}

	public void Remove_IList(Object value)
	{
		throw new NotSupportedException();
	}

	public void RemoveAt_IList(int index)
	{
		throw new NotSupportedException();
	}

	public int get_Count_ICollection()
	{
		return 1;
	}

	public boolean get_IsSynchronized_ICollection()
	{
		return false;
	}

	public Object get_SyncRoot_ICollection()
	{
		return this;
	}

	public void CopyTo_ICollection(array ar, int index)
	{
		// Writes the manager itself at the given position.
		ar.SetValue(this, index);
	}

	public IEnumerator GetEnumerator_IEnumerable()
	{
		// A one-element list gives an enumerator that yields the manager once.
		arrayList items = new arrayList();
		items.Add(this);
		return items.GetEnumerator();
	}
}
