package system.Web.Services;

import system.Attribute;

// Defines the binding information for a web service.
public class WebServiceBindingAttribute  extends Attribute
{
// Fields
	public final static String AN_iNET = "system.web.services";
	// Location of the binding.
	public String location;
	// Name of the web service binding.
	public String name;
	// Namespace of the web service.
	public String ns;

	/**
	 * Unset fields stay null internally, but every getter returns an empty string for them.
	 */
	public WebServiceBindingAttribute(){}
	
	public WebServiceBindingAttribute(String name)
	{
		this.name = name;
	}
	
	public WebServiceBindingAttribute(String name, String ns)
	{
		this.name = name;
		this.ns = ns;
	}

	public WebServiceBindingAttribute(String name, String ns, String location)
	{
		this.name = name;
		this.ns = ns;
		this.location = location;
	}
	
	public String get_Location()
	{
		if (this.location == null)
		{
			return "";
		}
		return this.location;
	}

	public String get_Name()
	{
		if (this.name == null)
		{
			return "";
		}
		return this.name;
	}
	
	public String get_Namespace()
	{
		if (this.ns == null)
		{
			return "";
		}
		return this.ns;
	}
	
	/**
	 * Setters accept null, which then reads back as an empty string.
	 */
	public void set_Location(String value)
	{
		this.location = value;
	}
	
	public void set_Name(String value)
	{
		this.name = value;
	}
	
	public void set_Namespace(String value)
	{
		this.ns = value;
	}

}
