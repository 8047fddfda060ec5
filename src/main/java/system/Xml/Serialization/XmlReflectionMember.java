/*
 * Mutable holder describing one member for reflection-based mapping: its name, its Type, whether
 * it is the return value, a nullability override flag, and its SOAP and XML attribute sets. Each
 * property is a plain get/set pair on a private field with no validation; the booleans start false
 * and the references start null.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.Type;

public class XmlReflectionMember extends Objectpeer
{
    public static final String AN_iNET = "system.xml";

    public boolean get_IsReturnValue()
    {
        return isReturnValue;
    }


    public void set_IsReturnValue(boolean isreturnvalue)
    {
        isReturnValue = isreturnvalue;
    }

    public String get_MemberName()
    {
        return memberName;
    }


    public void set_MemberName(String membername)
    {
        memberName = membername;
    }

    public Type get_MemberType()
    {
        return memberType;
    }

    public void set_MemberType(Type membertype)
    {
        memberType = membertype;
    }

    public boolean get_OverrideIsNullable()
    {
        return overrideIsNullable;
    }


    public void set_OverrideIsNullable(boolean overrideisnullable)
    {
        overrideIsNullable = overrideisnullable;
    }

    /**
     * Attribute sets are stored as given, so anyone holding the same SoapAttributes or
     * XmlAttributes instance sees later changes to it.
     */
    public SoapAttributes get_SoapAttributes()
    {
        return soapAttributes;
    }

    public void set_SoapAttributes(SoapAttributes soapattributes)
    {
        soapAttributes = soapattributes;
    }

    public XmlAttributes get_XmlAttributes()
    {
        return xmlAttributes;
    }

    public void set_XmlAttributes(XmlAttributes xmlattributes)
    {
        xmlAttributes = xmlattributes;
    }

    private boolean isReturnValue;
    private String memberName;
    private Type memberType;
    private boolean overrideIsNullable;
    private SoapAttributes soapAttributes;
    private XmlAttributes xmlAttributes;
}
