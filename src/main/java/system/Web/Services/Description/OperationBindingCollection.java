package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

// The collection that stores the OperationBinding objects of a Binding.
public class OperationBindingCollection extends ServiceDescriptionBaseCollection {
    public static final String AN_iNET = "system.web.services";

    // Initializes a new instance of the OperationBindingCollection class.
    public OperationBindingCollection(Binding binding) {
	super(binding);
    }
	
    //Gets or sets the OperationBinding class for a specified item
    //in the  OperationBindingCollection.
    public OperationBinding get_Item(int index) {
	// The cast throws ClassCastException if the list holds an element of another type.
	return (OperationBinding)get_List().get_Item_IList(index);
    }

    public void set_Item(int index, OperationBinding binding) {
	get_List().set_Item_IList(index, binding);
    }

    // Adds an item to the OperationBindingCollection.
    public int Add(OperationBinding binding) {
	return get_List().Add_IList(binding);
    }

    // Gets a value indicating whether the OperationBindingCollection contains a specific OperationBinding.
    public boolean Contains(OperationBinding binding) {
	return get_List().Contains_IList(binding);
    }
	
    //Copies the contents of the OperationBindingCollection
    //to a new array starting at the specified destination index.
    public void CopyTo(OperationBinding[] bindings, int index) {
	if (bindings == null) {
	    // The parameter names and messages in these exceptions do not match this method's own
	    // parameter names.
	    throw new ArgumentNullException("dest", "Array cannot be null.");
	}
	if (index < 0) {
	    throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
	}
	try {
	    // Copies from the last element backwards. With 3 items and index 2, it writes bindings[4],
	    // [3], [2] from items 2, 1, 0. The array needs at least count + index slots.
	    for (int i = get_List().get_Count_ICollection()+index-1; i >= index; i--) {
		bindings[i] = (OperationBinding)get_List().get_Item_IList(i-index);
	    }
	}
	catch (ArrayIndexOutOfBoundsException ex) {
	    // Because the highest slot is written first, a destination that is too short fails before
	    // any element is copied.
	    String str = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
	    throw new ArgumentException(str);
	}
    }

    // Gets the index of the specified object within the OperationBindingCollection.
    public int IndexOf(OperationBinding binding) {
	return get_List().IndexOf_IList(binding); 
    }

    // Inserts the specified operation binding to the operation
    // bindings collection at the specified index.
    public void Insert(int index, OperationBinding binding) {
	get_List().Insert_IList(index, binding);
    }

    // Removes the specified operation binding from the operation bindings collection.
    public void Remove(OperationBinding binding) {
	get_List().Remove_IList(binding); 
    }

    /**
     * Throws ClassCastException unless value is an OperationBinding and parent is a Binding.
     */
    public void SetParent(Object value, Object parent) {
	((OperationBinding)value).SetParent((Binding)parent);
    }
}
