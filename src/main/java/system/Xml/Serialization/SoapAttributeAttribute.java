/*
 * Attribute holding SOAP attribute settings for a member: the attribute name, data type and
 * namespace.
 */
package system.Xml.Serialization;

import system.Attribute;

// System.Xml.Serialization.SoapAttributeAttribute
public class SoapAttributeAttribute extends Attribute{

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    private String attributeName;
    private String dataType;
    private String ns;
    public SoapAttributeAttribute(){}

    public SoapAttributeAttribute(String attributename){this.attributeName = attributename;
        }

    // Dot Net API Definition - Public Property

    public String get_AttributeName() {return attributeName != null ? attributeName : "";}

    public void set_AttributeName(String attributename){attributeName = attributename;
        }

    public String get_DataType() {return dataType != null ? dataType : "";}

    public void set_DataType(String datatype){dataType = datatype;
        }

    public String get_Namespace() {return ns;}

    public void set_Namespace(String namespace){ns = namespace;
        }
    } // class SoapAttributeAttribute
