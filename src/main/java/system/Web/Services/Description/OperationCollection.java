package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

//The collection that stores the operation objects in a PortType.
public final class OperationCollection extends ServiceDescriptionBaseCollection {
    public static final String AN_iNET = "system.web.services";

    public OperationCollection(PortType porttype) {
	// The port type becomes the owner given to each added operation.
	super(porttype);
    }


    //Gets or sets the operation object at the specified index.
    public Operation get_Item(int index) {
	return (Operation)get_List().get_Item_IList(index);
    }

    public void set_Item(int index, Operation operation) {
	get_List().set_Item_IList(index, operation);
    }

    // Adds an item to the OperationCollection.
    public int Add(Operation operation) {
	return get_List().Add_IList(operation);
    }

    //Gets a value indicating whether the OperationCollection contains a specific operation object.
    public boolean Contains(Operation operation) {
	return get_List().Contains_IList(operation);
    }

    // Copies the contents of the OperationCollection to a new array starting at the specified destination index.
    public void CopyTo(Operation[] operations, int index) {
	if (operations == null) {
	    throw new ArgumentNullException("dest", "Array cannot be null.");
	}
	if (index < 0) {
	    throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
	}
	try {
	    // Copies from the back. With 2 operations and index 1, it fills operations[2] and [1]. An
	    // empty collection accepts any index of 0 or more.
	    for (int i = get_List().get_Count_ICollection()+index-1; i >= index; i--) {
		operations[i] = (Operation)get_List().get_Item_IList(i-index);
	    }
	}
	catch (ArrayIndexOutOfBoundsException ex) {
	    // The highest slot is written first, so an array that is too short is left untouched.
	    String str = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
	    throw new ArgumentException(str);
	}
    }

    // Gets the index of the specified item within the OperationCollection.
    public int IndexOf(Operation operation) {
	return get_List().IndexOf_IList(operation); 
    }

    //Inserts the specified item to the operation collection at the specified index. 
    public void Insert(int index, Operation operation) {
	get_List().Insert_IList(index, operation);
    }


    // Removes a specified operation object from the OperationCollection.
    public void Remove(Operation operation) {
	get_List().Remove_IList(operation); 
    }

    //Sets the parent Port type for the collection when an item in the collection is initially set or changed.
    public void SetParent(Object value, Object parent) {
	((Operation)value).SetParent((PortType)parent);
    }
}
