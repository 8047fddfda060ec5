package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

//Contains a set of OperationFault objects.
public final class OperationFaultCollection extends ServiceDescriptionBaseCollection {
    public static final String AN_iNET = "system.web.services";

    /**
     * Package-private, so faults are owned by an operation and created through
     * Operation.get_Faults.
     */
    OperationFaultCollection(Operation operation) {
	super(operation);
    }


    //Gets or sets the OperationFault object at a particular index.
    public OperationFault get_Item(int index) {
	return (OperationFault)get_List().get_Item_IList(index);
    }

    public void set_Item(int index, OperationFault operationfault) {
	get_List().set_Item_IList(index, operationfault);
    }


    // Returns the OperationFault object with given name.
    public OperationFault get_Item(String name) {
	// Looks up the name key that GetKey supplies. This is independent of list order.
	return (OperationFault)get_Table().get_Item_IDictionary(name);
    }

    // Adds an item to the OperationFaultCollection.
    public int Add(OperationFault operationfault) {
	return get_List().Add_IList(operationfault);
    }

    // Gets a value indicating whether the OperationFaultCollection contains a specified OperationFault object.
    public boolean Contains(OperationFault operationfault) {
	return get_List().Contains_IList(operationfault);
    }

    // Copies the contents of the OperationFaultCollection to a new array starting at the specified destination index.
    public void CopyTo(OperationFault[] operationfaults, int index) {
	if (operationfaults == null) {
	    throw new ArgumentNullException("dest", "Array cannot be null.");
	}
	if (index < 0) {
	    throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
	}
	try {
	    // Fills backwards. With 2 faults and index 0, it writes [1] then [0]. The array length
	    // must be at least count + index.
	    for (int i = get_List().get_Count_ICollection()+index-1; i >= index; i--) {
		operationfaults[i] = (OperationFault)get_List().get_Item_IList(i-index);
	    }
	}
	catch (ArrayIndexOutOfBoundsException ex) {
	    // The first write goes to the highest slot, so a short array fails before any fault is
	    // copied.
	    String str = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
	    throw new ArgumentException(str);
	}
    }


    // Returns the key used to index the object in the collection.
    protected String GetKey(Object obj) {
	// The fault's name is the key used by the name-based get_Item.
	return ((OperationFault)obj).get_Name();
    }


    // Gets the index of the specified OperationFault object within the OperationFaultCollection.
    public int IndexOf(OperationFault operationfault) {
	return get_List().IndexOf_IList(operationfault); 
    }


    //Inserts the specified OperationFault to the OperationFault collection at the specified index.
    public void Insert(int index, OperationFault operationfault) {
	get_List().Insert_IList(index, operationfault);
    }


    // Removes the specified OperationFault object from the OperationFaultCollection.
    public void Remove(OperationFault operationfault) {
	get_List().Remove_IList(operationfault); 
    }

    // Sets the parent Operation object when an item is initially added or changed in the collection.
    protected void SetParent(Object operationfault, Object parent) {
	((OperationFault)operationfault).SetParent((Operation)parent);
    }
}
