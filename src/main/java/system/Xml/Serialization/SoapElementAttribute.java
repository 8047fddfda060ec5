/*
 * Holds a data type, an element name and a nullable flag as an attribute. The string getters
 * return an empty string while their field is null.
 */
package system.Xml.Serialization;

import system.Attribute;

public class SoapElementAttribute extends Attribute
{
    public static final String AN_iNET = "system.xml";

	private String dataType;
	private String elementName;
	/**
	 * Stays false until set_IsNullable is called, because neither constructor sets it.
	 */
	private boolean isNullable;

	public String get_DataType()
	{
		// Passing null to set_DataType also reads back as an empty string.
		return ( dataType == null )?"":dataType;
	}

	public void set_DataType( String datatype )
	{
		dataType = datatype;
	}

	public String get_ElementName()
	{
		return ( elementName == null )?"":elementName;
	}

	public void set_ElementName( String elementname )
	{
		elementName = elementname;
	}

	public boolean get_IsNullable()
	{
		return isNullable;
	}

	public void set_IsNullable(boolean isnullable)
	{
		isNullable = isnullable;
	}

	public SoapElementAttribute()
	{
	}

	public SoapElementAttribute(String elementname)
	{
		elementName = elementname;
	}
}
