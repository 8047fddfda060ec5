/*
 * Plain holder with public fields. m_attributeType starts as a fresh SoapAttributeType, while the
 * four name strings start null until they are assigned.
 */
package system.Runtime.Serialization.Formatters.Soap;

import system.Runtime.Serialization.Formatters.Binary.SoapAttributeType;

/**
 * The SOAP names of a type or member and which of them are set (bits of m_attributeType).
 */
public class SoapAttributeInfo extends system.Objectpeer
{
    public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

    public SoapAttributeType m_attributeType = new SoapAttributeType();
    public String m_nameSpace;
    public String m_elementName;
    public String m_typeName;
    public String m_typeNamespace;
}
