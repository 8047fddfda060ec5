/*
 * A list view over the control collection of its owning TableRow: it stores no cells itself, and
 * every add, remove, lookup and enumeration is forwarded to owner.get_Controls(). Count and
 * GetCellIndex check HasControls first and report 0 or -1 when the row has no children. The
 * *_IList and *_ICollection members adapt the untyped interfaces by casting to TableCell and
 * delegating. Members read owner, which only the TableRow constructor sets.
 */
package system.Web.UI.WebControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Objectpeer;
import system.array;

public final class TableCellCollection extends Objectpeer implements IList, ICollection, IEnumerable{

	public TableRow owner;
	public static final String AN_iNET = "system.web";

	public TableCellCollection(TableRow owner)
	{
		this.owner = owner;
	}
	public TableCellCollection() {
	}
	
	/**
	 * Passes -1 to AddAt, then returns Count - 1 as the new cell's index; with two cells already
	 * present the result is 2.
	 */
	public int Add(TableCell cell) {
		AddAt(-1, cell);
		return owner .get_Controls() .get_Count() - 1;
	}

	public void AddAt(int index, TableCell cell) {
		owner.get_Controls() .AddAt(index, cell);
	}

	public void AddRange(TableCell cells[]) {
		for (TableCell c: cells)
			Add(c);
	}

	public final void Clear() {
		if (owner .HasControls())
			owner.get_Controls().Clear();
	}
	

	/**
	 * Writes cells in enumeration order into consecutive slots starting at index, so three cells
	 * with index 5 fill slots 5, 6 and 7.
	 */
	public final void CopyTo(array arr, int index) {
		IEnumerator e =
			this.GetEnumerator();

		while (e .MoveNext_IEnumerator() ) {
			arr.SetValue(e.get_Current_IEnumerator(),
					index++);
		}
	}

	public int GetCellIndex(TableCell cell) {
		if (owner .HasControls()) {
			return owner.get_Controls().IndexOf(cell);
		} else {
			return -1;
		}
	}

	public final IEnumerator GetEnumerator() {
		return owner .get_Controls() .GetEnumerator();
	}

	public final void RemoveAt(int index) {
		owner .get_Controls() .RemoveAt(index);
	}

	/* property */ public TableCell get_Item(int index) {
		return ((TableCell) owner.get_Controls().get_Item(index));
	}

	/* property */ public final int get_Count() {
		if (owner .HasControls())
			return owner.get_Controls().get_Count();
		else
			return 0;
	}

	/* property */ public final int get_Count_ICollection() {
		return this.get_Count();
	}

	/* property */ public final boolean get_IsSynchronized_ICollection() {
		return this.get_IsSynchronized();
	}

	/* property */ public final Object get_SyncRoot_ICollection() {
		return this.get_SyncRoot();
	}
	/* property */ public final boolean get_IsReadOnly_IList() {

		return this.get_IsReadOnly();
	}

	/* property */ public final boolean get_IsReadOnly() {

		return false;
	}
	
	/* property */ public final boolean get_IsFixedSize_IList() {

		return false;
	}
	
	/* property */ public final Object get_SyncRoot() {
		return this;
	}
	
	/* property */ public final boolean get_IsSynchronized() {
		return false;
	}
	public final int Add_IList(Object value){
		return Add((TableCell)value);
	}
	public final void Clear_IList(){
		Clear();
	}
	public final void CopyTo_ICollection(array arr, int index){
		CopyTo(arr,index);
	}

	public final IEnumerator GetEnumerator_IEnumerable(){
		return GetEnumerator();
	}
	public final void Remove_IList(Object value){
		owner.get_Controls().Remove((TableCell)value);
	}
	public final void RemoveAt_IList(int index){
		RemoveAt(index);
	}
	public final boolean Contains_IList(Object value){
		return owner.get_Controls().Contains((TableCell)value);
	}
	public final int IndexOf_IList(Object value){
		return owner.get_Controls().IndexOf((TableCell)value);
	}
	public final void Insert_IList(int index , Object value){
		owner.get_Controls().AddAt(index,(TableCell)value);
	}
	/* property */ public final Object get_Item_IList(int index){
		return get_Item(index);
	}
	/* property */public final void set_Item_IList(int index , Object value)
	{
		// Replacement is a remove followed by an insert at the same index, so cells [a, b, c] with
		// index 1 and d become [a, d, c].
		RemoveAt(index);
		AddAt(index,(TableCell)value);
	}

}
