/*
 * Attribute that describes a web service class by description, name and namespace. The namespace
 * starts at DefaultNamespace, and the description reads as an empty string while it is unset.
 */
package system.Web.Services;

import system.Attribute;

public class WebServiceAttribute extends Attribute
{
// Fields
	public final static String AN_iNET = "system.web.services";
	
	/**
	 * Public and not final, so reassigning it changes the starting namespace only for attributes
	 * constructed afterwards.
	 */
	public static String DefaultNamespace = "http://tempuri.org/";
	  /**<remarks>
     * Service class description
     * </remarks>*/
	public String description;
	public String name; 
	public String ns; 
	
	public WebServiceAttribute(){
		
		this.description = null;
		
		this.name = null;
		
		this.ns = null;
		
		// Overrides the null set just above, so every new attribute starts with the current
		// default namespace.
		this.ns = WebServiceAttribute.DefaultNamespace;
		
	}
// Properties
	public String get_Description()
	{
		if (this.description == null)
		{
			 return "";
		}
		return this.description;
	}

	public void set_Description( String value)
	{
		this.description = value;
	}
	
	/**
	 * Returns null when no name was set, unlike get_Description.
	 */
	public String get_Name()
	{
		return this.name;
	}

	public void set_Name(String value)
	{
		this.name = value;
	}

	public String get_Namespace()
	{
		return this.ns;
	}

	public void set_Namespace(String value)
	{
		this.ns = value;
	}
}
