/*
 * Typed list of MimePart built on CollectionBase, and it is the collection
 * MimeMultipartRelatedBinding exposes. Every method delegates to get_List(), and CopyTo adds
 * argument checks that throw the library's argument exceptions.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.CollectionBase;

public class MimePartCollection extends CollectionBase 
{
	public static final String AN_iNET = "system.web.services";

	public MimePartCollection() 
	{
	}

	public MimePart get_Item(int index) 
	{
		return (MimePart) get_List().get_Item_IList(index);
	}

	public void set_Item(int index, MimePart mimepart) 
	{
		get_List().set_Item_IList(index, mimepart);
	}

	public int Add(MimePart mimepart) 
	{
		return get_List().Add_IList(mimepart);
	}

	public boolean Contains(MimePart mimpart) 
	{
		return get_List().Contains_IList(mimpart);
	}

	public void CopyTo(MimePart[] mimeparts, int index) 
	{
		// A null target is rejected before the list is read.
		if (mimeparts == null) 
		{
			throw new ArgumentNullException("dest", "Array cannot be null.");
		}
		if (index < 0) 
		{
			// A negative start index is rejected before any slot is written.
			throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
		}
		try 
		{
			// Copies from last to first, placing item k at slot index+k. For example, three items
			// at index 2 fill slots 4, 3 and 2. An empty list writes nothing.
			for (int i = get_List().get_Count_ICollection() + index - 1; i >= index; i--) 
			{
				mimeparts[i] = (MimePart) get_List().get_Item_IList(i - index);
			}
		}
		catch (ArrayIndexOutOfBoundsException ex) 
		{
			// Because the highest slot is written first, a too-short array fails before any slot
			// changes, and the error is reported as ArgumentException.
			String message = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
			throw new ArgumentException(message);
		}
	}

	public int IndexOf(MimePart mimpart) 
	{
		return get_List().IndexOf_IList(mimpart);
	}

	public void Insert(int index, MimePart mimpart) 
	{
		get_List().Insert_IList(index, mimpart);
	}

	public void Remove(MimePart mimpart) 
	{
		get_List().Remove_IList(mimpart);
	}

}
