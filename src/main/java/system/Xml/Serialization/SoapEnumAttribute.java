/*
 * Holds an optional enum value name as an attribute; get_Name returns an empty string while it is
 * null.
 */
package system.Xml.Serialization;

import system.Attribute;

public class SoapEnumAttribute extends Attribute
{
    public static final String AN_iNET = "system.xml";

	private String name;

	public SoapEnumAttribute()
	{
	}

	public SoapEnumAttribute(String name)
	{
		this.name = name;
	}

	public String get_Name()
	{
		return ( name == null )?"":name;
	}

	public void set_Name( String name )
	{
		this.name = name;
	}
}
