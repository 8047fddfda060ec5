/*
 * Holds one Type as an attribute. The constructor requires it, and get_Type returns it as stored,
 * even null.
 */
package system.Xml.Serialization;

import system.Attribute;
import system.Type;

public class SoapIncludeAttribute extends Attribute
{
    public static final String AN_iNET = "system.xml";

	private Type type;

	public SoapIncludeAttribute(Type value)
	{
		type = value;
	}

	public Type get_Type()
	{
		return type;
	}

	public void set_Type(Type value)
	{
		type = value;
	}
}
