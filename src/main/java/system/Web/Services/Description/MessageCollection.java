package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.IList;

//
//Represents
//           a collection of <see cref="System.Web.Services.Description.Message"/> objects.
//
final public class MessageCollection extends ServiceDescriptionBaseCollection 
{
	public static final String AN_iNET = "system.web.services";

	/**
	 * Package-private. The service description is passed to the base collection as its owner.
	 */
	MessageCollection(ServiceDescription servicedescription) 
	{
		super(servicedescription);
	}
	//
	//Gets or sets the <see cref="System.Web.Services.Description.Message"/>
	//                object at the specified indexed location in the collection.
	//
	public Message get_Item(int index) 
	{
		return (Message) get_List().get_Item_IList(index);
	}

	public void set_Item(int index, Message message) 
	{
		get_List().set_Item_IList(index, message);
	}

	//
	//Gets
	//           or sets the <see cref="System.Web.Services.Description.Message"/> object with the
	//                specified <see cref="System.Web.Services.Description.Message.Name"/> .
	//
	public Message get_Item(String name) 
	{
		// Looks up by name in the base class table rather than scanning the list.
		return (Message) get_Table().get_Item_IDictionary(name);
	}

	//
	//Adds a <see cref="System.Web.Services.Description.Message"/>
	//                to the end of the a collection.
	//
	public int Add(Message message) 
	{
		return get_List().Add_IList(message);
	}

    //
	//Gets a value indicating whether the
	//           specified object is contained in the collection.
	//
	public boolean Contains(Message message) 
	{
		return get_List().Contains_IList(message);
	}

	//
	//Copies the entire <see cref="System.Web.Services.Description.MessageCollection"/>
	//                to a compatible one-dimensional array, starting at the specified index of
	//                the target array.
	//
	public void CopyTo(Message[] messages, int index) 
	{
		// A null array and a negative index are rejected before any slot is written.
		if (messages == null) 
		{
			throw new ArgumentNullException("dest", "Array cannot be null.");
		}
		if (index < 0) 
		{
			throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
		}
		try 
		{
			IList list = get_List();
			// Fills from the last slot down, so a short array fails on the first write before
			// anything is stored. Example: 3 messages at index 2 write slots 4, 3, then 2, so the
			// array needs length 5.
			for (int i = list.get_Count_ICollection() + index - 1; i >= index; i--) 
			{
				messages[i] = (Message) list.get_Item_IList(i - index);
			}
		}
		catch (ArrayIndexOutOfBoundsException ex) 
		{
			// The array bounds failure is rethrown as ArgumentException, so every bad destination
			// gives an argument exception.
			String message = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
			throw new ArgumentException(message);
		}
	}

	
	/**
	 * The message name is its key, so a message with a null name gives a null key.
	 */
	protected String GetKey(Object obj) 
	{
		return ((Message) obj).get_Name();
	}

	//
	//Searches for the specified
	//                <see cref="System.Web.Services.Description.Message"/> object and returns
	//                the zero-based index of the first occurrence within the entire <see cref="System.Web.Services.Description.MessageCollection"/> .
	//
	public int IndexOf(Message message) 
	{
		return get_List().IndexOf_IList(message);
	}

	//
	//Inserts a <see cref="System.Web.Services.Description.Message"/>
	//                instance into the <see cref="System.Web.Services.Description.MessageCollection"/>
	//                at the specified index.
	//
	public void Insert(int index, Message message) 
	{
		get_List().Insert_IList(index, message);
	}

	//
	//Removes the occurrence of the
	//           specified <see cref="System.Web.Services.Description.Message"/> object from
	//                the <see cref="System.Web.Services.Description.MessageCollection"/> .
	//
	public void Remove(Message message) 
	{
		get_List().Remove_IList(message);
	}
	
	/**
	 * Both arguments are cast, so a non-Message item or a non-ServiceDescription parent throws
	 * ClassCastException.
	 */
	public void SetParent(Object message, Object parent) 
	{
		((Message) message).SetParent((ServiceDescription) parent);
	}

}
