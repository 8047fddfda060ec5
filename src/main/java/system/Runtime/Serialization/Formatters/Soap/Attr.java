/*
 * Builds a SoapAttributeInfo that tells the SOAP formatter how a member should be written, by
 * combining SOAP attribute data from the member's declared type with data from the field itself.
 * GetMemberAttributeInfo creates one fresh info object and passes it first to ProcessTypeAttribute
 * and then to ProcessMemberInfoAttribute. Each pass ORs flag bits into m_attributeType and may
 * fill the element name, namespace, type name and type namespace. Because the field pass runs
 * second, its element name and namespace replace any the type pass set, while flag bits from both
 * passes accumulate.
 */
package system.Runtime.Serialization.Formatters.Soap;

import java.lang.reflect.Field;

import system.Runtime.Remoting.InternalRemotingServices;
import system.Runtime.Remoting.Metadata.SoapAttribute;
import system.Runtime.Remoting.Metadata.SoapFieldAttribute;
import system.Runtime.Remoting.Metadata.SoapTypeAttribute;
import system.Runtime.Remoting.SoapServices;
import system.Runtime.Serialization.Formatters.Binary.SoapAttributeType;
import system.Type;

import utils.ByrefPtr;

public class Attr extends system.Objectpeer
{

public static final String AN_iNET = "system.runtime.serialization.formatters.soap";

        
    public static SoapAttributeInfo GetMemberAttributeInfo(Field memberInfo
                                                        , String name
                                                        , Type type
                                                )
    {
        SoapAttributeInfo attrInfo = null;

        attrInfo = new SoapAttributeInfo();

        // Process Type Attr
        ProcessTypeAttribute(type, attrInfo);

        // MemberInfo Attr
        ProcessMemberInfoAttribute(memberInfo, attrInfo);

        return attrInfo;
    } // GetMemberAttributeInfo

    // Process the Attribute for the given type.
    //
    public static void ProcessTypeAttribute(Type type, SoapAttributeInfo attributeInfo)
    {
        SoapTypeAttribute attribute = null;
        String xmlName = "";
        String xmlNamespace = "";

        // The cast requires the cached attribute for a Type to be a SoapTypeAttribute; any other
        // kind throws ClassCastException here.
        attribute = (SoapTypeAttribute)InternalRemotingServices.GetCachedSoapAttribute(type);

        if (attribute.get_Embedded())
        {
            // Embedded
            attributeInfo.m_attributeType = new SoapAttributeType(attributeInfo.m_attributeType.value__|1);
        }

        // The lookup hands back its names through these ByrefPtr holders, which are read only when
        // it returns true; otherwise xmlName and xmlNamespace keep their empty starting values.
        ByrefPtr elementNameRef = new ByrefPtr(xmlName);
        ByrefPtr elementNamespaceRef = new ByrefPtr(xmlNamespace);

        if (SoapServices.GetXmlElementForInteropType(type, xmlName, elementNameRef, xmlNamespace, elementNamespaceRef))
        {
            xmlName = (String) elementNameRef.obj;
            xmlNamespace = (String) elementNamespaceRef.obj;

            // Bit 2 joins any embedded bit set above: starting from 0, an embedded type that also
            // has an interop element ends at 1|2 = 3.
            attributeInfo.m_attributeType = new SoapAttributeType(attributeInfo.m_attributeType.value__|2);

            //Element Name
            attributeInfo.m_elementName = xmlName;
            attributeInfo.m_nameSpace = xmlNamespace;
        }

        // These holders start with the element name and namespace when the element lookup
        // succeeded, or with empty strings when it did not.
        ByrefPtr typeNameRef = new ByrefPtr(xmlName);
        ByrefPtr typeNamespaceRef = new ByrefPtr(xmlNamespace);

        if (!SoapServices.GetXmlTypeForInteropType(type, xmlName, typeNameRef, xmlNamespace, typeNamespaceRef))
        {
            // Without an interop XML type, bit 8 and the type name fields stay untouched, but
            // flags set earlier remain.
            return;
        }
        xmlName = (String) typeNameRef.obj;
        xmlNamespace = (String) typeNamespaceRef.obj;

        // XmlType for Interop type
        attributeInfo.m_attributeType = new SoapAttributeType(attributeInfo.m_attributeType.value__|8);
        attributeInfo.m_typeName = xmlName;
        attributeInfo.m_typeNamespace = xmlNamespace;
    } // ProcessTypeAttribute


    public static void ProcessMemberInfoAttribute(Field memberInfo, SoapAttributeInfo attributeInfo)
    {
        SoapAttribute attr = null;
        SoapFieldAttribute fieldAttr = null;

        // Unlike the type pass, any SoapAttribute kind is accepted here, and only the embedded
        // flag applies to every kind.
        attr = InternalRemotingServices.GetCachedSoapAttribute(memberInfo);

        if (attr.get_Embedded())
        {
            // Embedded
            attributeInfo.m_attributeType = new SoapAttributeType(attributeInfo.m_attributeType.value__|1);
        }

        fieldAttr = (attr instanceof SoapFieldAttribute)? (SoapFieldAttribute)attr : null;
        if (fieldAttr == null)
        {
            // nothing more to do
            return;
        }
        fieldAttr = (SoapFieldAttribute)attr;

        // Using an XML attribute takes precedence: the method returns before checking for an
        // interop element, so one call never sets both bit 4 and bit 2.
        if (fieldAttr.get_UseAttribute())
        {
            // Xml Attribute
            attributeInfo.m_attributeType = new SoapAttributeType(attributeInfo.m_attributeType.value__|4);
            attributeInfo.m_elementName = fieldAttr.get_XmlElementName();
            attributeInfo.m_nameSpace = fieldAttr.get_XmlNamespace();

            return;
        }

        if (!fieldAttr.IsInteropXmlElement())
        {
            return;
        }

        // Interop Xml Element
        attributeInfo.m_attributeType = new SoapAttributeType(attributeInfo.m_attributeType.value__|2);
        attributeInfo.m_elementName = fieldAttr.get_XmlElementName();
        attributeInfo.m_nameSpace = fieldAttr.get_XmlNamespace();
    } // ProcessMemberInfoAttribute

}
