/*
 * Keeps the port types of one service description in a typed list, with lookup by position or by
 * name. Most members pass straight through to the base list, and `get_Item(String)` reads the base
 * table. `GetKey` returns each port type's name. `SetParent` points a port type back at the owning
 * `ServiceDescription`. `CopyTo` adds argument checks and turns a too-short destination into an
 * `ArgumentException`.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;

// <summary>
// The <b>PortTypeCollection</b> holds the port type elements of a WSDL
// service description. 
///</summary>

public final class PortTypeCollection extends ServiceDescriptionBaseCollection 
{
	public static final String AN_iNET = "system.web.services";
	
	/**
	 * Package-private, so only code in this package creates the collection, and it always creates
	 * it with its owning description.
	 */
	PortTypeCollection(ServiceDescription parent) 
	{
        super(parent);
    }

	public PortType get_Item(int index) 
	{
		return (PortType)get_List().get_Item_IList(index);
	}

	public void set_Item(int index,PortType value) 
	{
		get_List().set_Item_IList(index,value);
	}

	public PortType get_Item(String name) 
	{
		// The cast gives null when the table returns no entry for the name.
		return (PortType)get_Table().get_Item_IDictionary(name);
	}

	public int Add(PortType portType) 
	{
		return get_List().Add_IList(portType);
	}

	public boolean Contains(PortType portType) 
	{
		return get_List().Contains_IList(portType);
	}

	public void CopyTo(PortType array[],int index) 
	{
		// The parameter names in these messages ("dest", "dstIndex") differ from this method's own
		// parameter names, so callers see the names in the text rather than `array` and `index`.
		if (array == null) 
		{
			throw new ArgumentNullException("dest","Array cannot be null.");   
		}
		if (index < 0) 
		{
			throw new ArgumentOutOfRangeException("dstIndex","Number was less than the array's lower bound in the first dimension.");   
		}
		try 
		{
			// The loop copies from the highest destination slot down, so a destination that is too
			// short fails on the first write, before any element is stored. For example, with
			// three items and index 2, it writes array[4], then [3], then [2], taking list items
			// 2, 1 and 0.
			for (int i = (index + get_List().get_Count_ICollection() - 1); i >= index; i--) 
			{
				array[i] = (PortType)get_List().get_Item_IList(i - index);
			}
		}
		catch(ArrayIndexOutOfBoundsException e) 
		{
			String s = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
			throw new ArgumentException(s);   
		}
	}

	protected String GetKey(Object value) 
	{
		// The cast expects every stored value to be a `PortType`; any other type throws
		// `ClassCastException`.
		PortType portType = (PortType)value;
		return portType.get_Name();
	}

	public int IndexOf(PortType portType) 
	{
		return get_List().IndexOf_IList(portType);
	}

	public void Insert(int index,PortType portType) 
	{
		get_List().Insert_IList(index,portType);
	}

	public void Remove(PortType portType) 
	{
		get_List().Remove_IList(portType);
	}

	public void SetParent(Object value,Object parent) 
	{
		PortType portType = (PortType)value;
		portType.SetParent((ServiceDescription)parent);
	}
	
}
