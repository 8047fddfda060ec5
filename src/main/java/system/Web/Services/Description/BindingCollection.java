/*
 * Typed wrapper over ServiceDescriptionBaseCollection that keeps Binding objects in the base list
 * and looks them up by name through the base table. GetKey and SetParent are the hooks that give a
 * binding's name and attach it to a ServiceDescription.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

public final class BindingCollection extends ServiceDescriptionBaseCollection {
	public final static String AN_iNET = "system.web.services";
	
	BindingCollection(ServiceDescription servicedescription) {
		super(servicedescription);
	}
	
	public Binding get_Item(int index) {
		return (Binding)get_List().get_Item_IList(index);
	}
	
	public void set_Item(int index, Binding value) {
		get_List().set_Item_IList(index, value);
	}
	
	/**
	 * Reads the base table, not the list, so the result depends on the keys that table holds.
	 */
	public Binding get_Item(String name) {
		return (Binding)get_Table().get_Item_IDictionary(name);
	}
	
	public int Add(Binding value) {
		return get_List().Add_IList(value);
	}
	
	public boolean Contains(Binding value) {
		return get_List().Contains_IList(value);
	}
	
	/**
	 * Copies from the last item down, so item k lands in dest[index + k]. For example, 3 items at
	 * index 2 write dest[4], dest[3], dest[2]; if dest has length 4, the very first write fails
	 * and becomes an ArgumentException before anything is copied.
	 */
	public void CopyTo(Binding[] dest, int index) {
		if(dest == null) throw new ArgumentNullException("dest", "Array cannot be null.");
		// A null array or negative start is rejected before any write takes place.
		if(index < 0) throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
		try {
			for(int i = index + get_List().get_Count_ICollection() - 1; i >= index; i--) {
				dest[i] = (Binding)get_List().get_Item_IList(i - index);
			}
		} catch(ArrayIndexOutOfBoundsException ex) {
			throw new ArgumentException("Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.");
		}
	}
	
	protected String GetKey(Object value) {
		return ((Binding)value).get_Name();
	}
	
	public int IndexOf(Binding value) {
		return get_List().IndexOf_IList(value);
	}
	
	public void Insert(int index, Binding value) {
		get_List().Insert_IList(index, value);
	}
	
	public void Remove(Binding value) {
		get_List().Remove_IList(value);
	}
	
	public void SetParent(Object item, Object parent) {
		((Binding)item).SetParent((ServiceDescription)parent);
	}
}
