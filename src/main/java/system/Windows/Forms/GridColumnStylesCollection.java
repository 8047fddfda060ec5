/*
 * Keeps an ordered list of DataGridColumnStyle objects and exposes it through both typed methods
 * and IList-suffixed members. Add, insert and AddRange set each column's tableStyle to
 * dataGridTableStyle before storing it. Add, insert, remove and clear then raise CollectionChanged
 * through OnCollectionChanged. That call invokes the handler chain built by add_CollectionChanged
 * and remove_CollectionChanged, and the handler field is null until one is added.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.IList;
import system.Collections.arrayList;
import system.ComponentModel.CollectionChangeEventArgs;
import system.ComponentModel.CollectionChangeEventHandler;
import system.ComponentModel.PropertyDescriptor;
import system.Delegate;
import system.NotSupportedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class GridColumnStylesCollection extends BaseCollection implements IList
{
	/**
	 * Backing store for every member; get_List returns this same instance, so callers that change
	 * it directly skip the tableStyle assignment and the change event.
	 */
	protected arrayList list = new arrayList();
	protected CollectionChangeEventHandler collectionChangeEventHandler;

	/**
	 * Replaces the column at index after checking that index is below the count and that value is
	 * a DataGridColumnStyle; it neither sets tableStyle nor raises CollectionChanged.
	 */
	public void set_Item_IList(int index, Object value)
    throws NotSupportedException,ArgumentOutOfRangeException
    {
		int size = this.get_List().get_Count();
		if (size <= index) throw new ArgumentOutOfRangeException();
        
		if (!(value instanceof DataGridColumnStyle)) throw new NotSupportedException();

        DataGridColumnStyle dgcs;
        this.get_List().set_Item(index,value);
        dgcs = (DataGridColumnStyle)value;
	}

	public Object get_Item_IList(int index) throws ArgumentOutOfRangeException
	{
		if (index >= this.get_List().get_Count())
				throw new ArgumentOutOfRangeException();
		return this.get_List().get_Item(index);
	}

	/**
	 * Typed indexer with the same upper-bound check as get_Item_IList, then a cast of the stored
	 * element to DataGridColumnStyle.
	 */
	public DataGridColumnStyle get_Item(int index) throws ArgumentOutOfRangeException
	{
		if (index >= this.get_List().get_Count())
				throw new ArgumentOutOfRangeException();
		return (DataGridColumnStyle)this.get_List().get_Item(index);
	}

	public boolean get_IsFixedSize_IList()
	{
		return this.get_List().get_IsFixedSize();
	}

	public boolean get_IsReadOnly_IList()
	{
		return false;
	}

	/**
	 * Rejects non-column values, sets the column's tableStyle, appends it, fires the event and
	 * returns the new element's position, which is count - 1 after the append; adding to a list of
	 * 3 returns 3.
	 */
	public int Add_IList(Object value)
	{
		if (!(value instanceof DataGridColumnStyle)) throw new NotSupportedException();

        DataGridColumnStyle d = (DataGridColumnStyle)value;
        d.tableStyle = this.dataGridTableStyle;
        this.get_List().Add(d);
		this.OnCollectionChanged(new CollectionChangeEventArgs());
		return this.get_List().get_Count() -1;
	}

	public void Clear()
	{
		this.get_List().Clear();
		this.OnCollectionChanged(new CollectionChangeEventArgs());
	}

	public void Clear_IList()
	{
		this.Clear();
	}

	public boolean Contains_IList(Object o)
	{
		return this.get_List().Contains(o);
	}

	public int IndexOf_IList(Object o)
	{
		return this.get_List().IndexOf(o);		
	}

	/**
	 * index must be below the current count, so an index equal to the count (inserting at the end)
	 * throws, and an empty collection accepts no insert; appends go through Add_IList.
	 */
	public void Insert_IList(int index, Object value) throws ArgumentOutOfRangeException
	{
		int size = this.get_List().get_Count();
		if (index >= size)
			throw new ArgumentOutOfRangeException();

		if (!(value instanceof DataGridColumnStyle)) throw new NotSupportedException();
		DataGridColumnStyle dgcs;
		((DataGridColumnStyle)value).tableStyle = dataGridTableStyle;
		this.get_List().Insert(index,value);
		dgcs = (DataGridColumnStyle)value;

		this.OnCollectionChanged(new CollectionChangeEventArgs());
	}

	public void Remove_IList(Object o) throws ArgumentException
	{
		this.get_List().Remove(o);
		this.OnCollectionChanged(new CollectionChangeEventArgs());
	}

	/**
	 * No bound check here; an out-of-range index is left to arrayList.RemoveAt, and the event
	 * fires only if that call returns normally.
	 */
	public void RemoveAt(int index) throws ArgumentOutOfRangeException
	{
		this.get_List().RemoveAt(index);
		this.OnCollectionChanged(new CollectionChangeEventArgs());
	}
	
	public void RemoveAt_IList(int index) throws ArgumentOutOfRangeException
	{
		this.RemoveAt(index);
	}

	/**
	 * Each element goes through Add_IList, so CollectionChanged fires once per column; a null
	 * element throws at the tableStyle assignment, leaving the earlier elements already added.
	 */
	public void AddRange(DataGridColumnStyle[] columns)
	{
		int size = columns.length;
		for (int i = 0; i < size; i++) 
		{
			DataGridColumnStyle dgcs = columns[i];
			columns[i].tableStyle = dataGridTableStyle;
			this.Add_IList(columns[i]);
		}
	}

	public boolean Contains(DataGridColumnStyle dgcs)
	{
		return this.get_List().Contains(dgcs);
	}

	/**
	 * Linear scan that calls Equals on each column's descriptor with pd and returns true at the
	 * first match; an empty collection returns false.
	 */
	public boolean Contains(PropertyDescriptor pd)
	{
		int count = this.get_List().get_Count();
		DataGridColumnStyle dgcs = null;
		for (int i = 0; i < count; i++) 
		{
			dgcs = (DataGridColumnStyle)this.get_List().get_Item(i);
			if (dgcs.get_PropertyDescriptor().Equals(pd))
				return true;
		}
		return false;
	}

	/**
	 * Case-sensitive match on mapping name via String.equals; mappingName must not be null, since
	 * equals is called on it.
	 */
	public boolean Contains(String mappingName)
	{
		int count = this.get_List().get_Count();
		DataGridColumnStyle dgcs = null;
		for (int i = 0; i < count; i++) 
		{
			dgcs = (DataGridColumnStyle)this.get_List().get_Item(i);
			if (mappingName.equals(dgcs.get_MappingName()))
				return true;
		}
		return false;  
	}

	public void Remove(DataGridColumnStyle column)
	{
		this.get_List().Remove(column);
		this.OnCollectionChanged(new CollectionChangeEventArgs());
	}

	public arrayList get_List()
	{
		return this.list;
	}
	
	public GridColumnStylesCollection(){
	}
	
	/**
	 * The handler is null until add_CollectionChanged has been called, so this check skips
	 * notification when nobody is listening.
	 */
	protected void OnCollectionChanged(CollectionChangeEventArgs ccevent)
	{
		if (collectionChangeEventHandler == null)
			return;
		collectionChangeEventHandler.Invoke(this,ccevent);
	}

	/**
	 * Delegate.Combine merges cceh into the chain already held in collectionChangeEventHandler, so
	 * several listeners can be registered.
	 */
	public void add_CollectionChanged(CollectionChangeEventHandler cceh)
	{
		this.collectionChangeEventHandler = (CollectionChangeEventHandler)Delegate.Combine(this.collectionChangeEventHandler,cceh);
	}

	public void remove_CollectionChanged(CollectionChangeEventHandler cceh)
	{
		this.collectionChangeEventHandler = (CollectionChangeEventHandler)Delegate.Remove(this.collectionChangeEventHandler,cceh);
	}

	public GridColumnStylesCollection(TransparentProxy tp){
				super(tp);	
		}

	public static final String AN_iNET = "system.windows.forms";

	 /**
	  * Owning table style; it is copied into each column that is added or inserted, so columns
	  * stored while it is still null get a null tableStyle.
	  */
	 public DataGridTableStyle dataGridTableStyle = null;
}
