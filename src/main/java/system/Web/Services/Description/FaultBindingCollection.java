/*
 * Typed list of FaultBinding entries owned by an OperationBinding, delegating storage to the base
 * list and name lookups to the base table. GetKey yields a fault binding's name, and SetParent
 * hands each item its OperationBinding.
 */
package system.Web.Services.Description;

public final class FaultBindingCollection extends ServiceDescriptionBaseCollection {
	public final static String AN_iNET = "system.web.services";
	
	FaultBindingCollection(OperationBinding operationbinding) {
		super(operationbinding);
	}
	
	public FaultBinding get_Item(int index) {
		return (FaultBinding)get_List().get_Item_IList(index);
	}

	public void set_Item(int index, FaultBinding value) {
		get_List().set_Item_IList(index, value);
	}
	
	public FaultBinding get_Item(String name) {
		return (FaultBinding)get_Table().get_Item_IDictionary(name);
	}
	
	public int Add(FaultBinding value) {
		return get_List().Add_IList(value);
	}
	
	public boolean Contains(FaultBinding value) {
		return get_List().Contains_IList(value);
	}
	
	/**
	 * Copies from the last item down to array[index] with no argument checks. A short array throws
	 * ArrayIndexOutOfBoundsException on the first write. A negative index throws once the loop
	 * reaches a negative slot, and a null array throws NullPointerException unless the list is
	 * empty.
	 */
	public void CopyTo(FaultBinding[] array, int index) {
		for(int i = index + get_List().get_Count_ICollection() - 1; i >= index; i--) {
			array[i] = (FaultBinding)get_List().get_Item_IList(i - index);
		}
	}
	
	protected String GetKey(Object value) {
		return ((FaultBinding)value).get_Name();
	}
	
	public int IndexOf(FaultBinding value) {
		return get_List().IndexOf_IList(value);
	}
	
	public void Insert(int index, FaultBinding value) {
		get_List().Insert_IList(index, value);
	}
	
	public void Remove(FaultBinding value) {
		get_List().Remove_IList(value);
	}
	
	public void SetParent(Object item, Object parent) {
		((FaultBinding)item).SetParent((OperationBinding)parent);
	}
}
