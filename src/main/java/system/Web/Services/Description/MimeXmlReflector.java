package system.Web.Services.Description;

import system.Type;
import system.Web.Services.Protocols.LogicalMethodInfo;
import system.Xml.Serialization.XmlAttributes;
import system.Xml.Serialization.XmlTypeMapping;
import system.Xml.XmlQualifiedName;

// Reflects a lower-level MIME XML binding on the .NET Framework.
public class MimeXmlReflector extends MimeReflector {
    public static final String AN_iNET = "system.web.services";

    //Gets an Boolean that indicates whether to reflect the parameters.
    public boolean ReflectParameters() {
	// The MimeXmlReflector binds only the return value, not the parameters
	return false;
    }


    //Gets an Boolean that indicates whether to reflect the return.
    public boolean ReflectReturn() {
	// Adds a "Body" part to the output message and binds it either as
	// text/xml content (XmlNode return types) or as a MIME XML element.
	try {
	    MessagePart part = null;
	    MimeContentBinding binding = null;
	    MimeXmlBinding xmlBinding = null;
	    LogicalMethodInfo logicMethod = null;
	    XmlAttributes atts = null;
	    XmlTypeMapping mapping = null;
	    
	    // The part is named "Body" and added before the branch because both kinds of binding refer
	    // to it by that name.
	    part = new MessagePart();
	    part.set_Name("Body");
	    get_ReflectionContext().get_OutputMessage().get_Parts().Add(part);
	    // Any return type assignable to XmlNode, subclasses included, is bound as raw text/xml
	    // content, and no schema is exported for it.
	    if (Type.GetType("System.Xml.XmlNode,system.xml", null).IsAssignableFrom(get_ReflectionContext().get_Method().get_ReturnType())) {
		binding = new MimeContentBinding();
		binding.set_Type("text/xml");
		binding.set_Part(part.get_Name());
		get_ReflectionContext().get_OperationBinding().get_Output().get_Extensions().Add(binding);
	    } else {
		xmlBinding = new MimeXmlBinding();
		xmlBinding.set_Part(part.get_Name());
		logicMethod = get_ReflectionContext().get_Method();
		// An XmlRoot attribute on the return value overrides the element name and namespace that
		// the mapping gets.
		atts = new XmlAttributes(logicMethod.get_ReturnTypeCustomAttributeProvider());
		mapping = get_ReflectionContext().get_ReflectionImporter().ImportTypeMapping(logicMethod.get_ReturnType(), atts.get_XmlRoot());
		// The type is exported to the schema, and the part then points at the element name and
		// namespace of that same mapping.
		get_ReflectionContext().get_SchemaExporter().ExportTypeMapping(mapping);
		part.set_Element(new XmlQualifiedName(mapping.get_ElementName(), mapping.get_Namespace()));
		get_ReflectionContext().get_OperationBinding().get_Output().get_Extensions().Add(xmlBinding);
	    }
	    return true;

	}
	catch (Exception e) {
	    // Any exception makes the method return false. A "Body" part already added to the output
	    // message stays there.
	    e.printStackTrace();
	    return false;
	}
    }


}
