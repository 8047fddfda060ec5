/*
 * Typed list of Import entries owned by a ServiceDescription, delegating to the base list. Unlike
 * the binding collections, it declares no name lookup and no GetKey. SetParent attaches each
 * import to its ServiceDescription.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

public final class ImportCollection extends ServiceDescriptionBaseCollection {
	public final static String AN_iNET = "system.web.services";
	
	ImportCollection(ServiceDescription servicedescription) {
		super(servicedescription);
	}
	
	public Import get_Item(int index) {
		return (Import)get_List().get_Item_IList(index);
	}
	
	public void set_Item(int index, Import value) {
		get_List().set_Item_IList(index, value);
	}

	public int Add(Import value) {
		return get_List().Add_IList(value);
	}
	
	public boolean Contains(Import value) {
		return get_List().Contains_IList(value);
	}
	
	/**
	 * Copies back to front, so a short array fails on the first and highest write and nothing is
	 * copied before the ArgumentException. For 2 items at index 1 into a length-2 array, the write
	 * to dest[2] fails immediately.
	 */
	public void CopyTo(Import[] dest, int index) {
		// A null array or negative start is rejected before any write takes place.
		if(dest == null) throw new ArgumentNullException("dest", "Array cannot be null.");
		if(index < 0) throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
		try {
			for(int i = index + get_List().get_Count_ICollection() - 1; i >= index; i--) {
				dest[i] = (Import)get_List().get_Item_IList(i - index);
			}
		} catch(ArrayIndexOutOfBoundsException ex) {
			throw new ArgumentException("Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.");
		}
	}
	
	public int IndexOf(Import value) {
		return get_List().IndexOf_IList(value);
	}
	
	public void Insert(int index, Import value) {
		get_List().Insert_IList(index, value);
	}
	
	public void Remove(Import value) {
		get_List().Remove_IList(value);
	}
	
	public void SetParent(Object item, Object parent) {
		((Import)item).SetParent((ServiceDescription)parent);
	}
}
