/*
 * Holds the extension items attached to a description element and lets callers look them up by
 * type or by element name and namespace. Items must be raw XML elements or
 * ServiceDescriptionFormatExtension objects, and OnValidate rejects anything else. Every lookup
 * marks what it returns as handled. Extension objects carry their own handled flag, while matched
 * XML elements are recorded in a private list that is created on first use, and IsHandled reads
 * whichever applies. Indexing, adding, inserting, removing and searching pass straight to the base
 * collection's list operations.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.arrayList;
import system.InvalidCastException;
import system.Type;
import system.Web.Services.Res;
import system.Xml.XmlAttribute;
import system.Xml.XmlConvert;
import system.Xml.XmlElement;
import system.string;

public class ServiceDescriptionFormatExtensionCollection extends ServiceDescriptionBaseCollection
{
	public static final String AN_iNET ="system.web.services";

	//
	// Private fields
	//
	private arrayList handledElements;

	//
	// Constructors
	//
	public  ServiceDescriptionFormatExtensionCollection(Object parent) 
	{
		super(parent);	//ctor	
	}

	//
	// Public properties
	//

	public Object get_Item(int i) 
	{
		return super.get_Item_IList(i);	
	}

	public void set_Item(int i, Object value) 
	{
		super.set_Item_IList(i, value);
	}

	//
	// Public methods
	//

	public int Add(Object extension) 
	{
		return super.Add_IList(extension);
	}

    public boolean Contains(Object extension) 
	{
		return super.Contains_IList(extension);
	}

	/**
	 * Copies items into dest starting at index. Only a negative index is checked up front, and a
	 * destination that is too short is reported as ArgumentException rather than the raw Java
	 * index error.
	 */
	public void CopyTo(Object[] dest, int index) 
	{
		if (dest == null)
			throw new ArgumentNullException("dest", "Array cannot be null.");
		if (index < 0)
			throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");

		try 
		{
			// Fills from the last slot backwards, so a too-short array fails on the very first
			// write and is left untouched. For 3 items at index 2, the loop writes dest[4],
			// dest[3] and dest[2] from items 2, 1 and 0.
			for (int i = this.get_Count() + index - 1; i >= index; i--)
			{
				dest[i] = super.get_Item_IList(i-index);
			}
			return;
		} 
		catch (ArrayIndexOutOfBoundsException ex) 
		{
			throw new ArgumentException("Destination array was not long enough.  Check destIndex "
								+ "and length, and the array's lower bounds.");
		}
	}

	/**
	 * Returns the first item whose runtime class is the given type or a subclass of it, after
	 * setting its handled flag. Returns null when nothing matches, and later matches are not
	 * marked.
	 */
	public Object Find(Type type) 
	{
		int count = this.get_Count();
		int i = 0;
		while (i < count) 
		{
			Object obj=super.get_Item_IList(i);
			if ( type.get_Class().isAssignableFrom(obj.getClass()) ) 
			{
				ServiceDescriptionFormatExtension formatExtension = (ServiceDescriptionFormatExtension)obj;
				formatExtension.set_Handled(true);
				return formatExtension;
			}
			i++;
		}
		return null;
	}

	/**
	 * Matches only raw XML elements, comparing local name and namespace URI exactly. The first
	 * match is recorded as handled and returned, and null means no match.
	 */
	public XmlElement Find(String name, String ns) 
	{
		for (int i = 0; i < this.get_Count(); i++) 
		{
			Object obj=super.get_Item_IList(i);
			if ((obj instanceof XmlElement )) 
			{
				XmlElement elem = (XmlElement)obj;
				if (string.op_Equality_Boolean(elem.get_LocalName(), name) && 
						string.op_Equality_Boolean(elem.get_NamespaceURI(), ns)) 
				{
						// XML elements have no handled flag of their own, so the match is
						// remembered in the list that IsHandled(XmlElement) consults.
						SetHandled(elem);
						return elem;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike Find, this marks every matching item handled and returns all of them in collection
	 * order, building the array through ToArray with the given type.
	 */
	public Object[] FindAll(Type type) 
	{
		int i=0;
		arrayList list1 = new arrayList();
		for (i = 0; i < this.get_Count(); i = i + 1) 
		{
			Object obj=super.get_Item_IList(i);
			if (type.get_Class().isAssignableFrom(obj.getClass()) ) 
			{
				ServiceDescriptionFormatExtension item = (ServiceDescriptionFormatExtension)obj;
				item.set_Handled(true);
				list1.Add(item);
			}
		}
		return (Object[])list1.ToArray(type).value;
	}

	/**
	 * Name-and-namespace counterpart of FindAll(Type). Every matching XML element is recorded as
	 * handled, and an element recorded twice keeps a single entry.
	 */
	public XmlElement[] FindAll(String name, String ns)
	{
		arrayList list = new arrayList();
		for (int i = 0; i < this.get_Count(); i++) 
		{
			Object obj=super.get_Item_IList(i);
			if ((obj instanceof XmlElement )) 
			{
				XmlElement elem = (XmlElement)obj;
				if (string.op_Equality_Boolean(elem.get_LocalName(), name) && 
					string.op_Equality_Boolean(elem.get_NamespaceURI(), ns)) 
				{
					SetHandled(elem);
					list.Add(elem);
				}
			}
		}
		return (XmlElement[])list.ToArray(Type.GetType("System.Xml.XmlElement,system.xml", null)).value;
	}

	public int IndexOf(Object extension) 
	{
		return super.IndexOf_IList(extension);
	}

	public void Insert(int index, Object extension) 
	{
		super.Insert_IList(index, extension);
	}

	/**
	 * XML elements are answered from the handled list. Anything else must be a
	 * ServiceDescriptionFormatExtension, and other types raise InvalidCastException instead of
	 * Java's ClassCastException.
	 */
	public boolean IsHandled(Object item) 
	{
		if ((item instanceof XmlElement )) 
		{
			return IsHandled((XmlElement) item);
		}
		try 
		{
			return ((ServiceDescriptionFormatExtension) item).get_Handled();
		} 
		catch (ClassCastException e) 
		{
			throw new InvalidCastException();
		}
	}

	/**
	 * Uses the same dispatch as IsHandled: XML elements are checked for a required attribute,
	 * extension objects report their own Required property, and other types raise
	 * InvalidCastException.
	 */
	public boolean IsRequired(Object item) 
	{
		if ((item instanceof XmlElement )) 
		{
			return IsRequired((XmlElement)item);
		}
		try 
		{
			return ((ServiceDescriptionFormatExtension) item).get_Required();
		} 
		catch (ClassCastException e) 
		{
			throw new InvalidCastException();
		}
	}

	/**
	 * Only XML elements and ServiceDescriptionFormatExtension objects pass. Anything else,
	 * including null, is rejected with ArgumentException before the base check runs.
	 */
	protected void OnValidate(Object value) 
	{
		if (!(value instanceof XmlElement) && !(value instanceof ServiceDescriptionFormatExtension))
			throw new ArgumentException(Res.GetString("OnlyXmlElementsOrTypesDerivingFromServiceDescriptionFormatExtension0"), "value");
    
		super.OnValidate(value);
	}

	public void Remove(Object extension)
	{
		super.Remove_IList(extension);
	}

	//
	// Protected methods
	//

	protected void SetParent(Object child, Object parent) 
	{
		// Only extension objects are told their parent; raw XML elements are stored without one.
		if ((child instanceof ServiceDescriptionFormatExtension))
			((ServiceDescriptionFormatExtension)child).SetParent(parent);
	}

        public boolean IsHandled(XmlElement element) 
		{
            // The list exists only after the first SetHandled call, so until then every element
            // reads as not handled.
            if (handledElements != null) 
			{
                return handledElements.Contains(element);
            }
            return false;
        }

        //
        // Private methods
        //
		private boolean IsRequired(XmlElement element) 
		{
			// Reads the required attribute in the WSDL namespace. A missing attribute or value
			// means not required; otherwise the text is parsed with XmlConvert.ToBoolean.
			XmlAttribute attr = element.get_Attributes().get_ItemOf("required", "http://schemas.xmlsoap.org/wsdl/");
            if (attr != null && attr.get_Value() != null) 
			{
                return XmlConvert.ToBoolean(attr.get_Value());
            }
            return false;
        }

        /**
         * Creates the list on first use and skips elements already present, so each element
         * appears at most once however many lookups match it.
         */
        private void SetHandled(XmlElement element) 
	    {
            if (handledElements == null) 
			{
                handledElements = new arrayList();
            }
            if (handledElements.Contains(element)) 
			{
                return;
            }
            handledElements.Add(element);
        }

}
