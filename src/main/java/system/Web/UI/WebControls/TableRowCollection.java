/*
 * A list view over the control collection of its owning Table: rows are not stored here, and adds,
 * removals, lookups and enumeration all forward to owner.get_Controls(). Count and GetRowIndex
 * check HasControls first and give 0 or -1 for a table with no children. The *_IList and
 * *_ICollection members cast to TableRow and delegate, so a non-row argument throws
 * ClassCastException before reaching the owner. Only the Table constructor sets owner.
 */
package system.Web.UI.WebControls;

import system.ArgumentNullException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Objectpeer;
import system.array;

public class TableRowCollection extends Objectpeer implements IList, ICollection, IEnumerable
{
    
    public Table owner;
    public static final String AN_iNET = "system.web";

    public TableRowCollection(Table owner)
    {
        this.owner = owner;
    }

    public TableRowCollection() {

		
	}
	
   public final int Add_IList(Object value){
	   return Add ((TableRow)value);
   }

	/**
	 * Adds through AddAt(-1, row), then returns Count - 1 as the row's index; a table already
	 * holding three rows returns 3.
	 */
	public  int Add(TableRow row){
		 AddAt(-1, row);
		return owner .get_Controls() .get_Count() - 1;
	}
	

    public void AddAt(int index, TableRow row)
    {
        owner.get_Controls().AddAt(index, row);
    }

    public void AddRange(TableRow[] rows)
    {
        // A null array is rejected before any row is added; a null element inside the array is
        // passed on to Add unchanged.
        if (rows == null)
            throw new ArgumentNullException("rows");

        for (TableRow row: rows)
            Add(row);
    }

     public  void Clear(){
    	if (owner .HasControls())
    		owner.get_Controls().Clear();
    }

	/**
	 * Copies rows in enumeration order into consecutive slots from index onward.
	 */
	public final void CopyTo(array arr , int index){
		 IEnumerator e = GetEnumerator();

			while (e .MoveNext_IEnumerator() ) {
				arr.SetValue(e.get_Current_IEnumerator(),
						index++);
			}
	}
	 public final IEnumerator 	GetEnumerator() {
		 
			return owner .get_Controls() .GetEnumerator();
	}	
	public int GetRowIndex(TableRow row) {
		  if (owner .HasControls())
			  return owner.get_Controls().IndexOf(row);
		  else
			  return -1;
	}

   public final void Remove_IList(Object value){
	   owner.get_Controls().Remove((TableRow)value);
   }

    /**
     * Forwards directly to the owner without the HasControls check that Clear, Count and
     * GetRowIndex make.
     */
    public void Remove(TableRow row)
    {
     	owner.get_Controls().Remove(row);
    }

    public final void RemoveAt(int index)
    {
        owner.get_Controls().RemoveAt(index);

       
    }



   
    /* property */ public final int get_Count()
    {
        if (owner .HasControls())
           return owner.get_Controls().get_Count();
        else
            return 0;
    }

    public final boolean Contains_IList(Object value) 
	{
		 return owner .get_Controls() .Contains((TableRow)value);
	}

	public final int IndexOf_IList(Object value)  
	{
		 
		return owner.get_Controls().IndexOf((TableRow)value);
	}

	public final  void Insert_IList(int index, Object value) 
	{
		owner.get_Controls().AddAt(index, (TableRow)value);
	}
	/* property */ public final boolean get_IsFixedSize_IList() {
		return false;
	}

	/* property */ public final boolean get_IsReadOnly_IList() {
		return this.get_IsReadOnly();
	}

	public final void RemoveAt_IList(int index) 
	{
		this.RemoveAt(index);
	}

	/* property */ public final Object get_Item_IList( int index ) 
	{
		return this.get_Item(index);
	}
	/* property */ public final boolean get_IsSynchronized_ICollection() {
		return this.get_IsSynchronized();
	}

	/* property */ public final Object get_SyncRoot_ICollection() 
	{
		return this.get_SyncRoot();
	}


	/* property */ public final int get_Count_ICollection() 
	{
		return this.get_Count();
	}

	/* property */ public TableRow get_Item( int index )
	{
		
		  return  ((TableRow)owner.get_Controls().get_Item(index));
		
	}
		
	/* property */ public final boolean get_IsReadOnly() 
	{
		// The collection always reports itself as writable and unsynchronized, with itself as the
		// sync root.
		return false;
	}

	/* property */ public final Object get_SyncRoot() 
	{
		return this;
	}

	/* property */ public final boolean get_IsSynchronized() 
	{
		return false;
	}

	public final void CopyTo_ICollection(array arr , int index){
		this.CopyTo(arr,index);
	}

	public final IEnumerator 	GetEnumerator_IEnumerable(){
		return this.GetEnumerator();
	}
	public final void set_Item_IList(int index,Object value)
	{
		// Replaces by removing, then inserting at the same index: rows [a, b, c] with index 1 and
		// d become [a, d, c].
		RemoveAt(index);
		AddAt(index,(TableRow)value);
	}
	 
	@Override
	public void Clear_IList() 
	{
		Clear();
	}
}
