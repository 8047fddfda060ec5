package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

//The collection that stores the port objects in a Service.
public final class PortCollection extends ServiceDescriptionBaseCollection {
    public static final String AN_iNET = "system.web.services";

    /**
     * Package-private, so a port collection is always created with its owning service.
     */
    PortCollection(Service service) {
	super(service);
    }


    //Gets or sets the Port element at the specified index.
    public Port get_Item(int index) {
	return (Port)get_List().get_Item_IList(index);
    }

    public void set_Item(int index, Port port) {
	get_List().set_Item_IList(index, port);
    }


    // Returns the Port object with the specified name.
    public Port get_Item(String name) {
	// Looks up the name key that GetKey supplies. It does not depend on position.
	return (Port)get_Table().get_Item_IDictionary(name);
    }

    // Adds an item to the PortCollection.
    public int Add(Port port) {
	return get_List().Add_IList(port);
    }

    // Gets a value indicating whether the PortCollection contains a specific Port element.
    public boolean Contains(Port port) {
	return get_List().Contains_IList(port);
    }

    // Copies the contents of the PortCollection to a new array starting at the specified destination index.
    public void CopyTo(Port[] ports, int index) {
	if (ports == null) {
	    throw new ArgumentNullException("dest", "Array cannot be null.");
	}
	if (index < 0) {
	    throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
	}
	try {
	    // Copies from the back. With 3 ports and index 1, it writes ports[3], [2], [1]. The array
	    // needs count + index slots.
	    for (int i = get_List().get_Count_ICollection()+index-1; i >= index; i--) {
		ports[i] = (Port)get_List().get_Item_IList(i-index);
	    }
	}
	catch (ArrayIndexOutOfBoundsException ex) {
	    // The highest slot is written first, so a short array fails before anything is copied.
	    String str = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
	    throw new ArgumentException(str);
	}
    }


    // Returns the key used to index the object in the collection.
    protected String GetKey(Object obj) {
	// The port's name is the key used by the name-based get_Item.
	return ((Port)obj).get_Name();
    }


    // Gets the index of the specified Port object within the PortCollection.
    public int IndexOf(Port port) {
	return get_List().IndexOf_IList(port); 
    }


    //Inserts the specified Port object to the PortCollection at the specified index.
    public void Insert(int index, Port port) {
	get_List().Insert_IList(index, port);
    }


    // Removes the specified Port object from the PortCollection.
    public void Remove(Port port) {
	get_List().Remove_IList(port); 
    }


    //Sets the Service that defines the port when a Port object is initially added or changed in the collection.
    public void SetParent(Object port, Object parent) {
	((Port)port).SetParent((Service)parent);
    }
}
