/*
 * Attribute carrying root-element settings: element name, data type, namespace and nullability.
 * Both constructors default IsNullable to true.
 */
package system.Xml.Serialization;

import system.Attribute;

public class XmlRootAttribute extends Attribute
{
    public static final String AN_iNET = "system.xml";

    /**
     * A null data type reads back as an empty string, and get_ElementName does the same, but
     * get_Namespace returns null unchanged.
     */
    public String get_DataType()
    {
        if (dataType == null)
        {
            return "";
        } else
        {
            return dataType;
        }
    }
    public void set_DataType(String datatype)
    {
        dataType = datatype;
    }
    public String get_ElementName()
    {
        if (elementName == null)
        {
            return "";
        } else
        {
            return elementName;
        }
    }
    public  void set_ElementName(String elementname)
    {
        elementName = elementname;
    }
    public boolean get_IsNullable()
    {
        return isNullable;
    }

    /**
     * Setting IsNullable also marks it as specified, which lets callers tell an explicit value
     * from the constructor default of true; nothing here clears that mark.
     */
    public void set_IsNullable(boolean isnullable)
    {
        isNullable = isnullable;
        nullableSpecified = true;
    }

    public String get_Namespace()
    {
        return ns;
    }

    public void set_Namespace(String namespace)
    {
        ns = namespace;
    }

    public boolean get_IsNullableSpecified()
    {
        return nullableSpecified;
    }

    public XmlRootAttribute()
    {
        isNullable = true;
    }

    public XmlRootAttribute(String elementname)
    {
        elementName = elementname;
        isNullable = true;
    }

    private String elementName;
    private String dataType;
    private String ns;
    private boolean isNullable;
    private boolean nullableSpecified;
}
