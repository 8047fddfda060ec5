/*
 * Describes one part of a message: its name, an element and a type qualified name (both starting
 * as XmlQualifiedName.Empty), and the owning Message, set through SetParent.
 */
package system.Web.Services.Description;

import system.Xml.XmlQualifiedName;

//
//Represents a part of a message in a service description.
//
final public class MessagePart extends DocumentableItem 
{
	public static final String AN_iNET = "system.web.services";

	public XmlQualifiedName element = XmlQualifiedName.Empty;
	public String name;
	public XmlQualifiedName type = XmlQualifiedName.Empty;
	public Message parent;

	
	public XmlQualifiedName get_Element() 
	{
		return element;
	}

	public void set_Element(XmlQualifiedName elementvalue) 
	{
		element = elementvalue;
	}

	
	public Message get_Message() 
	{
		return parent;
	}

	
	public String get_Name() 
	{
		return name;
	}

	public void set_Name(String namevalue) 
	{
		name = namevalue;
	}

	
	public XmlQualifiedName get_Type() 
	{
		// set_Type accepts null, so the getter maps it back to Empty, whereas get_Element returns
		// whatever set_Element stored.
		if (type == null) 
		{
			return XmlQualifiedName.Empty;
		}
		return type;
	}

	public void set_Type(XmlQualifiedName typevalue) 
	{
		type = typevalue;
	}

	
	/**
	 * Package-private, and invoked by MessagePartCollection.SetParent with the owning message.
	 */
	void SetParent(Message parentvalue) 
	{
		this.parent = parentvalue;
	}

}
