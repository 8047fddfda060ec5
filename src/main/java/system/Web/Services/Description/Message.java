/*
 * Models one message of a service description: a name, a collection of parts created on first use
 * with this message as its owner, and a back-reference to the owning ServiceDescription. That
 * back-reference is set only through the package-private SetParent. Part lookups walk the
 * collection in index order and compare names, and they throw rather than return null when a name
 * is missing.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.string;

//
//Represents a message in a service description.
//
final public class Message extends DocumentableItem 
{
	public static final String AN_iNET = "system.web.services";

	public String name;
	public MessagePartCollection parts;
	public ServiceDescription parent;

	
	public String get_Name() 
	{
		return name;
	}

	public void set_Name(String namevalue) 
	{
		name = namevalue;
	}

	
	public MessagePartCollection get_Parts() 
	{
		// The parts collection is created on the first call, so a message that is never asked for
		// parts allocates none.
		if (parts == null) 
		{
			parts = new MessagePartCollection(this);
		}
		return parts;
	}

	
	public ServiceDescription get_ServiceDescription() 
	{
		return parent;
	}

	//
	//Returns the part with the given name, or throws if the message has no such part.
	//
	public MessagePart FindPartByName(String partname) 
	{
		MessagePart messagePart = null;
		// Going through get_Parts creates the collection if needed, so the loop can read the parts
		// field directly.
		int count = get_Parts().get_Count();
		for (int i = 0; i < count; i++) 
		{
			messagePart = parts.get_Item(i);

			// The first part with a matching name wins, so duplicates later in the list are never
			// returned.
			if (string.op_Equality_Boolean(messagePart.get_Name(), partname)) 
			{
				return messagePart;
			}
		}
		// Also reached when the message has no parts at all.
		throw new ArgumentException("MissingMessagePartForMessageFromNamespace3");
	}

	public MessagePart[] FindPartsByName(String[] partnames) 
	{
		// A null partnames array throws NullPointerException here.
		int len = partnames.length;
		MessagePart[] messagePart = new MessagePart[len];
		for (int i = 0; i < len; i++) 
		{
			// Any missing name throws out of this loop, so no partly filled array is returned, and
			// results keep the order of partnames.
			messagePart[i] = FindPartByName(partnames[i]);
		}
		return messagePart;
	}

	
	void SetParent(ServiceDescription parentvalue) 
	{
		this.parent = parentvalue;
	}

}
