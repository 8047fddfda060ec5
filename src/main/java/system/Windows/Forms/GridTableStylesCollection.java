/*
 * Holds an ordered list of DataGridTableStyle objects for the DataGrid in dataGrid, exposed
 * through typed and IList-suffixed members. Each store operation first hands the style that grid
 * via set_DataGrid. Each change ends in OnCollectionChanged, which tells the grid to refresh and
 * then invokes the registered CollectionChanged handlers.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.IList;
import system.Collections.arrayList;
import system.ComponentModel.CollectionChangeEventArgs;
import system.ComponentModel.CollectionChangeEventHandler;
import system.Delegate;
import system.NotSupportedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class GridTableStylesCollection extends BaseCollection implements IList
{
	public GridTableStylesCollection(){
    }

	/**
	 * Owning grid; it is passed to every style stored after it is assigned, and while it is null
	 * OnCollectionChanged skips the grid refresh.
	 */
	public DataGrid dataGrid = null;
	protected arrayList list = new arrayList();
	
    /**
     * Checks that index is below the count and that value is a DataGridTableStyle, binds the style
     * to dataGrid, replaces the slot, then raises the change event.
     */
    public void set_Item_IList(int index, Object value)
    throws NotSupportedException,ArgumentOutOfRangeException
    {
		int size = list.get_Count();
        if (index >= size)
        	throw new ArgumentOutOfRangeException(); 
        if (!(value instanceof DataGridTableStyle)) throw new NotSupportedException();
        DataGridTableStyle ds = (DataGridTableStyle) value;
        
		  ds.set_DataGrid(this.dataGrid);
		  list.set_Item(index,value);
        OnCollectionChanged(new CollectionChangeEventArgs());

    }
    
    public Object get_Item_IList(int index) throws ArgumentOutOfRangeException
    {
        if (index >= list.get_Count()){
        	throw new ArgumentOutOfRangeException(); 
        }
        return list.get_Item(index);
    }

    public DataGridTableStyle get_Item(int index) throws ArgumentOutOfRangeException
    {
        if (index >= list.get_Count()){
        	throw new ArgumentOutOfRangeException(); 
        }
        return (DataGridTableStyle) list.get_Item(index);
    }

    public boolean get_IsFixedSize_IList()
    {
        return list.get_IsFixedSize();
    }

    public boolean get_IsReadOnly_IList()
    {
        return false;
    }

    /**
     * Returns the appended style's position, count - 1 after the add; the first style added
     * returns 0.
     */
    public int Add_IList(Object value)
    {
           if (!(value instanceof DataGridTableStyle)) throw new NotSupportedException();

           DataGridTableStyle d = (DataGridTableStyle)value;
          d.set_DataGrid(this.dataGrid);
          list.Add(d);
        OnCollectionChanged(new CollectionChangeEventArgs());
        return list.get_Count() - 1;
    }

    public void Clear()
    {
        list.Clear();
        OnCollectionChanged(new CollectionChangeEventArgs());
    }

    public void Clear_IList()
    {
        Clear();
    }

    public boolean Contains_IList(Object o)
    {
        return list.Contains(o);
    }

    public int IndexOf_IList(Object o)
    {
        return list.IndexOf(o);
    }

    /**
     * index must be below the count, so inserting at the end is rejected; a value that is not a
     * DataGridTableStyle fails the cast with ClassCastException before the list changes.
     */
    public void Insert_IList(int index, Object value) throws ArgumentOutOfRangeException
    {
		int size = list.get_Count();
        if (index >= size)
        	throw new ArgumentOutOfRangeException();
        
        DataGridTableStyle ds = (DataGridTableStyle) value;
        
		  		ds.set_DataGrid(this.dataGrid);
		  list.Insert(index,value);
        OnCollectionChanged(new CollectionChangeEventArgs());
    }

    public void Remove_IList(Object o) throws ArgumentException
    {
        list.Remove(o);
        OnCollectionChanged(new CollectionChangeEventArgs());
    }

    /**
     * The bound check comes before removal, so a too-large index throws without raising the event;
     * negative indexes are left to arrayList.RemoveAt.
     */
    public void RemoveAt(int index) throws ArgumentOutOfRangeException
    {
        if (index >= this.list.get_Count()){
        	throw new ArgumentOutOfRangeException();
        }
        list.RemoveAt(index);
       OnCollectionChanged(new CollectionChangeEventArgs());
    }     
    
    public void RemoveAt_IList(int index) throws ArgumentOutOfRangeException
    {
        RemoveAt(index);
    }
     
	/**
	 * Appends directly rather than through Add_IList, so the change event fires once after the
	 * whole batch, even for an empty array.
	 */
	public void AddRange(DataGridTableStyle[] tables)
	{
		int size = tables.length;
		for (int i = 0; i < size; i++) 
		{
			tables[i].set_DataGrid(this.dataGrid);
			list.Add(tables[i]);
			DataGridTableStyle ds = tables[i];
			ds.set_DataGrid(this.dataGrid);
		}
    	 OnCollectionChanged(new CollectionChangeEventArgs());
	}

    public arrayList get_List()
    {
        return list;
    }
    
	
	/**
	 * Null until add_CollectionChanged is called; add and remove rebuild it through
	 * Delegate.Combine and Delegate.Remove.
	 */
	protected CollectionChangeEventHandler collectionChangeEventHandler;
	
	protected void OnCollectionChanged(CollectionChangeEventArgs ccevent)
	{
		// let the owning grid refresh before listeners are notified
		if (this.dataGrid != null)
			this.dataGrid.onCollChanged();
			
		// The grid refresh above runs even when no listener is registered; only the handler call
		// is skipped here.
		if (collectionChangeEventHandler == null)
			return;
		collectionChangeEventHandler.Invoke(this,ccevent);
	}

	public void add_CollectionChanged(CollectionChangeEventHandler cceh)
	{
		this.collectionChangeEventHandler = (CollectionChangeEventHandler)Delegate.Combine(this.collectionChangeEventHandler,cceh);
	}

	public void remove_CollectionChanged(CollectionChangeEventHandler cceh)
	{
		this.collectionChangeEventHandler = (CollectionChangeEventHandler)Delegate.Remove(this.collectionChangeEventHandler,cceh);
	}

	public GridTableStylesCollection(TransparentProxy tp){
					super(tp);	
		}

		public static final String AN_iNET = "system.windows.forms";				
}
