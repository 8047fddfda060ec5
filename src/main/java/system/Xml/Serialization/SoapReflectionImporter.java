/*
 * Runs the literal import of XmlReflectionImporter, then walks the resulting top-level element and
 * sets IsSoap on the accessors and mappings it reaches. The importer is built with no attribute
 * overrides, only a default namespace.
 */
package system.Xml.Serialization;

import system.Type;
import system.Reflection.ICustomAttributeProvider;

/** Builds SOAP-encoded (section 5) mappings: the same mappings as the literal importer, marked as SOAP. */
public class SoapReflectionImporter extends XmlReflectionImporter {
	public static final String AN_iNET = "system.xml";

	public SoapReflectionImporter(String defaultNamespace) {
		super(null, defaultNamespace);
	}

	/**
	 * Only this one-argument overload is overridden; the other ImportTypeMapping overloads come
	 * from the base class and return mappings without the SOAP mark.
	 */
	public XmlTypeMapping ImportTypeMapping(Type type) {
		XmlTypeMapping m = super.ImportTypeMapping(type);
		MarkSoap(m.get_Accessor());
		return m;
	}

	public XmlMembersMapping ImportMembersMapping(String elementName, String ns, XmlReflectionMember[] members, boolean hasWrapperElement, boolean writeAccessors, boolean validate) {
		// The base method always builds a MembersMapping, so the casts below hold; both flags are
		// set on it before marking.
		XmlMembersMapping m = super.ImportMembersMapping(elementName, ns, members, hasWrapperElement);
		((MembersMapping) m.get_Accessor().get_Mapping()).set_WriteAccessors(writeAccessors);
		((MembersMapping) m.get_Accessor().get_Mapping()).set_ValidateRpcWrapperElement(validate);
		MarkSoap(m.get_Accessor());
		return m;
	}

	static void MarkSoap(ElementAccessor element) {
		element.set_IsSoap(true);
		if (element.get_Mapping() != null)
			element.get_Mapping().set_IsSoap(true);
		// Marks one level down only: each member's element accessors and their mappings, but not
		// attributes, text or mappings nested further.
		if (element.get_Mapping() instanceof MembersMapping)
			for (MemberMapping m : ((MembersMapping) element.get_Mapping()).get_Members())
				if (m.get_Elements() != null)
					for (ElementAccessor e : m.get_Elements()) {
						e.set_IsSoap(true);
						e.get_Mapping().set_IsSoap(true);
					}
	}
}
