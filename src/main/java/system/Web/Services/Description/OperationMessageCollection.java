package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.InvalidOperationException;

//A collection of Messages.
public final class OperationMessageCollection extends ServiceDescriptionBaseCollection {
    public static final String AN_iNET = "system.web.services";

    OperationMessageCollection(Operation operation) {
	super(operation);
    }


    //Gets the type of message flow associated with the operation.
    public OperationFlow get_Flow() {
	// The flow is derived from the stored messages, not kept as a field. No messages means None.
	if (get_List().get_Count_ICollection() == 0) return OperationFlow.None;
	// A single message is OneWay if it is an input, and Notification otherwise.
	if (get_List().get_Count_ICollection() == 1) {
	    if (get_List().get_Item_IList(0) instanceof OperationInput)
		return OperationFlow.OneWay;
	    else
		return OperationFlow.Notification;
	}
	// OnInsert allows at most one input and one output, so with two messages the first one's type
	// decides the order.
	if (get_List().get_Item_IList(0) instanceof OperationInput)
	    return OperationFlow.RequestResponse;
	else
	    return OperationFlow.SolicitResponse;
    }


    //Gets the input message for the operation.
    public OperationInput get_Input() {
	// Scans the whole list because the input may sit at either index. Returns null when there is
	// none.
	int length = get_List().get_Count_ICollection();
	for (int i = 0; i < length; i++) {
	    Object obj = get_List().get_Item_IList(i);
	    if (obj instanceof OperationInput) return (OperationInput)obj;
	}
	return null;
    }


    //Gets or sets the message at a particular index.
    public OperationMessage get_Item(int index) {
	return (OperationMessage)get_List().get_Item_IList(index);
    }


    public void set_Item(int index, OperationMessage operationmessage) {
	get_List().set_Item_IList(index, operationmessage);
    }


    //Gets the output message for the Operation.
    public OperationOutput get_Output() {
	// As in get_Input, the position is not fixed. Returns null when there is no output.
	int length = get_List().get_Count_ICollection();
	for (int i = 0; i < length; i++) {
	    Object obj = get_List().get_Item_IList(i);
	    if (obj instanceof OperationOutput) return (OperationOutput)obj;
	}
	return null;
    }

    // Adds an item to the OperationMessageCollection.
    public int Add(OperationMessage operationmessage) {
	return get_List().Add_IList(operationmessage);
    }


    // Gets a value indicating whether the OperationMessageCollection contains a specified OperationMessage.
    public boolean Contains(OperationMessage operationmessage) {
	return get_List().Contains_IList(operationmessage);
    }


    // Copies the contents of the OperationMessageCollection to a new array starting at the specified destination index.
    public void CopyTo(OperationMessage[] operationmessages, int index) {
	if (operationmessages == null) {
	    throw new ArgumentNullException("dest", "Array cannot be null.");
	}
	if (index < 0) {
	    throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
	}
	try {
	    for (int i = get_List().get_Count_ICollection()+index-1; i >= index; i--) {
		operationmessages[i] = (OperationMessage)get_List().get_Item_IList(i-index);
	    }
	}
	catch (ArrayIndexOutOfBoundsException ex) {
	    String str = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
	    throw new ArgumentException(str);
	}
    }


    // Gets the index of the specified OperationMessage object within the OperationMessageCollection.
    public int IndexOf(OperationMessage operationmessage) {
	return get_List().IndexOf_IList(operationmessage); 
    }


    // Inserts the specified OperationMessage object to the OperationMessage
    // collection at the specified index.
    public void Insert(int index, OperationMessage operationmessage) {
	super.Insert_IList(index, operationmessage);
    }


    // Allows at most one input and one output message.
    public void OnInsert(int index, Object obj) {
	// Rejects a third message, and a second one of the same exact class. [input] plus output is
	// accepted; [input] plus input throws.
	int count = super.get_Count_ICollection();
	if (count > 1 || (count == 1 && obj.getClass() == get_List().get_Item_IList(0).getClass()))
	    throw new InvalidOperationException("WebDescriptionTooManyMessages");
	else
	    super.OnInsert(index, obj);
    }


    public void OnSet(int index, Object oldobj, Object newobj) {
	// A replacement must have the same class as the message it replaces, so one input and one
	// output can never become two of a kind.
	if (oldobj.getClass() != newobj.getClass())
	    throw new InvalidOperationException("WebDescriptionTooManyMessages");
	super.OnSet(index, oldobj, newobj);
    }


    public void OnValidate(Object obj) {
	// Only inputs and outputs are accepted; null and OperationFault are rejected, and faults
	// belong in OperationFaultCollection.
	if (!(obj instanceof OperationInput) && !(obj instanceof OperationOutput))
	    throw new ArgumentException("OnlyOperationInputOrOperationOutputTypes", "value");
	super.OnValidate(obj);
    }


    // Removes the specified OperationMessage object from the OperationMessageCollection.
    public void Remove(OperationMessage operationmessage) {
	get_List().Remove_IList(operationmessage); 
    }


    public void SetParent(Object child, Object parent) {
	((OperationMessage)child).SetParent((Operation)parent);
    }
}
