package system.Web.Services.Description;

//
//Represents a collection of <see cref="System.Web.Services.Description.MessagePart"/>
//                objects.
//
final public class MessagePartCollection extends ServiceDescriptionBaseCollection 
{
	public static final String AN_iNET = "system.web.services";

	/**
	 * Package-private. The owning message is passed to the base collection.
	 */
	MessagePartCollection(Message message) 
	{
		super(message);
	}

	//
	//Gets or sets the part at the specified indexed location in
	//           the <see cref="System.Web.Services.Description.MessagePartCollection"/> .
	//
	public MessagePart get_Item(int index) 
	{
		return (MessagePart) get_List().get_Item_IList(index);
	}

	public void set_Item(int index, MessagePart message) 
	{
		get_List().set_Item_IList(index, message);
	}

	//
	//Gets or sets the part with the specified <see cref="System.Web.Services.Description.MessagePart.get_Name"/>
	//                .
	//
	public MessagePart get_Item(String name) 
	{
		// Name lookup goes through the base class table, not a list scan.
		return (MessagePart) get_Table().get_Item_IDictionary(name);
	}

	//
	//Adds a <see cref="System.Web.Services.Description.MessagePart"/> instance to
	//           the <see cref="System.Web.Services.Description.MessagePartCollection"/>
	//                .
	//
	public int Add(MessagePart message) 
	{
		return get_List().Add_IList(message);
	}

	//
	//Indicates whether the specified
	//           <see cref="System.Web.Services.Description.MessagePart"/> is contained
	//                in the <see cref="System.Web.Services.Description.MessagePartCollection"/>
	//                .
	//
	public boolean Contains(MessagePart message) 
	{
		return get_List().Contains_IList(message);
	}

	//
	//Copies the entire <see cref="System.Web.Services.Description.MessagePartCollection"/>
	//                to a one-dimensional array, starting at the specified array index location.
	//
	public void CopyTo(MessagePart[] messages, int index) 
	{
		// Copies from the last slot down, so 2 parts at index 1 fill slots 2 then 1. Arguments are
		// not checked here. With any parts present, a null array throws NullPointerException and a
		// short array throws ArrayIndexOutOfBoundsException. An empty collection writes nothing.
		for (int i = get_List().get_Count_ICollection() + index - 1; i >= index; i--) 
		{
			messages[i] = (MessagePart) get_List().get_Item_IList(i - index);
		}
	}

	
	/**
	 * The part name is the key, so parts with a null name give a null key.
	 */
	protected String GetKey(Object obj) 
	{
		return ((MessagePart) obj).get_Name();
	}

	//
	//Searches for the specified
	//                <see cref="System.Web.Services.Description.MessagePart"/> and returns
	//                the zero-based index of the first occurrence within the entire <see cref="System.Web.Services.Description.MessagePartCollection"/>
	//                .
	//
	public int IndexOf(MessagePart message) 
	{
		return get_List().IndexOf_IList(message);
	}

	//
	//Inserts a <see cref="System.Web.Services.Description.MessagePart"/> at a specific
	//                index in the <see cref="System.Web.Services.Description.MessagePartCollection"/>
	//                .
	//
	public void Insert(int index, MessagePart message) 
	{
		get_List().Insert_IList(index, message);
	}

	//
	//Removes the specified
	//           <see cref="System.Web.Services.Description.MessagePart"/> from the <see cref="System.Web.Services.Description.MessagePartCollection"/>
	//                .
	//
	public void Remove(MessagePart message) 
	{
		get_List().Remove_IList(message);
	}

	/**
	 * Casts both arguments, so a wrong item or parent type throws ClassCastException.
	 */
	public void SetParent(Object message, Object parent) 
	{
		((MessagePart) message).SetParent((Message) parent);
	}

}
