/*
 * The static IsMixed check decides whether an XML schema type allows mixed text and element
 * content. It looks first at the complex type's own flag and then at its complex content model.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.Type;
import system.Xml.Schema.XmlSchemaComplexContent;
import system.Xml.Schema.XmlSchemaComplexType;
import system.Xml.Schema.XmlSchemaType;
import system.Xml.XmlQualifiedName;

public class XmlSchemaImporter extends Objectpeer {
    public static final String AN_iNET = "system.xml";

    public XmlMembersMapping ImportAnyType(XmlQualifiedName typeName, String elementName) {
        return null;
    }

    public XmlTypeMapping ImportDerivedTypeMapping(XmlQualifiedName name, Type baseType) {
        return null;
    }

    public XmlTypeMapping ImportDerivedTypeMapping(XmlQualifiedName name, Type baseType, boolean baseTypeCanBeIndirect) {
        return null;
    }

    public XmlMembersMapping ImportMembersMapping(XmlQualifiedName name) {
        return null;
    }

    public XmlMembersMapping ImportMembersMapping(XmlQualifiedName[] names) {
        return null;
    }

    public XmlMembersMapping ImportMembersMapping(XmlQualifiedName[] names, Type baseType, boolean baseTypeCanBeIndirect) {
        return null;
    }

    public XmlTypeMapping ImportTypeMapping(XmlQualifiedName xmlQualifiedName) {
        return null;
    }

    public XmlSchemaImporter(XmlSchemas xmlSchemas) {
    }

    public XmlSchemaImporter(XmlSchemas xmlSchemas, CodeIdentifiers codeIdentifiers) {
    }

    /**
     * Null and non-complex types give false. A complex type marked mixed gives true at once;
     * otherwise, if its content model is XmlSchemaComplexContent, that content's own IsMixed flag
     * decides, and any other content model, or none, gives false.
     */
    public static boolean IsMixed(XmlSchemaType xmlSchemaType) {
        XmlSchemaComplexType schemaComplexType = null;
        boolean isMixed = false;
        if (xmlSchemaType == null) {
            return false;
        }
        if (!(xmlSchemaType instanceof XmlSchemaComplexType)) {
            return false;
        }
        schemaComplexType = (XmlSchemaComplexType) xmlSchemaType;
        isMixed = schemaComplexType.get_IsMixed();
        // The instanceof-or-null expression is only a type test, and the cast on the next line
        // runs only after that test has passed.
        if (!isMixed && schemaComplexType.get_ContentModel() != null && (schemaComplexType.get_ContentModel() instanceof XmlSchemaComplexContent ? (XmlSchemaComplexContent) schemaComplexType.get_ContentModel() : null) != null) {
            return ((XmlSchemaComplexContent) schemaComplexType.get_ContentModel()).get_IsMixed();
        }
        return isMixed;
    }
}
