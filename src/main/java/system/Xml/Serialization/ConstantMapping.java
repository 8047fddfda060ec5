/*
 * Describes one enum constant with its XML name, its member name and its numeric value; both name
 * getters return an empty string while the field is unset.
 */
package system.Xml.Serialization;

public class ConstantMapping extends Mapping
{
	public static final String AN_iNET = "system.xml";
	public String xmlName;
	public String name;
	public long value;

	public ConstantMapping()
	{
	}

	public String get_XmlName()
	{
		if(xmlName==null)
			return "";
		return xmlName;
	}

	public void set_XmlName(String value)
	{
		xmlName=value;
	}

	public String get_Name()
	{
		if(name==null)
			return "";
		return name;
	}

	public void set_Name(String value)
	{
		name=value;
	}

	public long get_Value()
	{
		return value;
	}

	public void set_Value(long value)
	{
		this.value=value;
	}

}
