package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.CollectionBase;

//
//Represents a collection of <see cref="System.Web.Services.Description.MimeTextMatch"/>
//                objects.
//
final public class MimeTextMatchCollection extends CollectionBase 
{
	public static final String AN_iNET = "system.web.services";

	public MimeTextMatch get_Item(int index) 
	{
		return (MimeTextMatch) get_List().get_Item_IList(index);
	}

	public void set_Item(int index, MimeTextMatch match) 
	{
		get_List().set_Item_IList(index, match);
	}

	//
	//Adds a <see cref="System.Web.Services.Description.MimeTextMatch"/>
	//                object to the collection.
	//
	public int Add(MimeTextMatch match) 
	{
		// Returns the list index of the added match.
		return get_List().Add_IList(match);
	}

	//
	//Gets a value that indicates whether the specified
	//                <see cref="System.Web.Services.Description.MimeTextMatch"/> object is contained
	//                in the <see cref="System.Web.Services.Description.MimeTextMatchCollection"/> .
	//
	public boolean Contains(MimeTextMatch match) 
	{
		return get_List().Contains_IList(match);
	}

	//
	//Copies a collection of <see cref="System.Web.Services.Description.MimeTextMatch"/>
	//                objects to a one-dimensional array, starting at the specified array location.
	//
	public void CopyTo(MimeTextMatch[] matches, int index) 
	{
		// A null array and a negative index are rejected before copying.
		if (matches == null) 
		{
			throw new ArgumentNullException("dest", "Array cannot be null.");
		}
		if (index < 0) 
		{
			throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
		}
		try 
		{
			// Fills from the last slot down, so 4 matches at index 1 write slots 4 down to 1 and
			// need length 5. A shorter array fails on the first write, so nothing is copied.
			for (int i = get_List().get_Count_ICollection() + index - 1; i >= index; i--) 
			{
				matches[i] = (MimeTextMatch) get_List().get_Item_IList(i - index);
			}
		}
		catch (ArrayIndexOutOfBoundsException ex) 
		{
			// The array bounds failure is rethrown as ArgumentException, matching the checks
			// above.
			String message = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
			throw new ArgumentException(message);
		}
	}

	//
	//Retrieves the index of a specified
	//                <see cref="System.Web.Services.Description.MimeTextMatch"/> object in the <see cref="System.Web.Services.Description.MimeTextMatchCollection"/>
	//                .
	//
	public int IndexOf(MimeTextMatch match) 
	{
		return get_List().IndexOf_IList(match);
	}

	//
	//Inserts a <see cref="System.Web.Services.Description.MimeTextMatch"/>
	//                object into the <see cref="System.Web.Services.Description.MimeTextMatchCollection"/>
	//                .
	//
	public void Insert(int index, MimeTextMatch match) 
	{
		get_List().Insert_IList(index, match);
	}

	//
	//Removes the specified
	//                <see cref="System.Web.Services.Description.MimeTextMatch"/> from the <see cref="System.Web.Services.Description.MimeTextMatchCollection"/>
	//                object.
	//
	public void Remove(MimeTextMatch match) 
	{
		get_List().Remove_IList(match);
	}

}
