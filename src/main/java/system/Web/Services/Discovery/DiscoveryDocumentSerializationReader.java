/*
 * Walks the children of the discovery root once and turns each recognised reference element into
 * its reference object, using its attributes alone. Each object is appended to the document's
 * References in document order. Elements are matched by local name and namespace together, each
 * kind in its own namespace. A single Skip at the end of the loop both moves past a handled
 * element and discards anything unrecognised.
 */
package system.Web.Services.Discovery;

import system.Xml.Serialization.XmlSerializationReader;
import system.Xml.XmlNodeType;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;

/**
 * Reads a disco document into a DiscoveryDocument, the counterpart of
 * DiscoveryDocumentSerializationWriter: discoveryRef, contractRef, schemaRef and soap elements
 * become their references; other elements are skipped.
 */
public class DiscoveryDocumentSerializationReader extends XmlSerializationReader {
	public static final String AN_iNET = "system.web.services";
	private static final String discoNs = "http://schemas.xmlsoap.org/disco/";

	protected void InitCallbacks() {
	}

	protected void InitIDs() {
	}

	public Object Read10_discovery() {
		XmlReader r = get_Reader();
		r.MoveToContent();
		// Any other root, or a discovery element in another namespace, is rejected.
		if (!r.IsStartElement("discovery", discoNs)) {
			throw CreateUnknownNodeException();
		}
		DiscoveryDocument doc = new DiscoveryDocument();
		// An empty root gives an empty document without being entered.
		if (r.get_IsEmptyElement()) {
			r.Skip();
			return doc;
		}
		r.ReadStartElement();
		// The loop stops at the root's end tag or at the end of input, and the end tag is read
		// only when it is actually there.
		for (r.MoveToContent(); r.get_NodeType().value__ != XmlNodeType.EndElement.value__ && r.get_NodeType().value__ != XmlNodeType.None.value__; r.MoveToContent()) {
			if (r.get_NodeType().value__ == XmlNodeType.Element.value__) {
				String name = r.get_LocalName();
				String ns = r.get_NamespaceURI();
				if (name.equals("discoveryRef") && ns.equals(discoNs)) {
					doc.get_References().Add_IList(new DiscoveryDocumentReference(r.GetAttribute("ref")));
				} else if (name.equals("contractRef") && ns.equals("http://schemas.xmlsoap.org/disco/scl/")) {
					ContractReference contract = new ContractReference(r.GetAttribute("ref"), r.GetAttribute("docRef"));
					doc.get_References().Add_IList(contract);
				} else if (name.equals("schemaRef") && ns.equals("http://schemas.xmlsoap.org/disco/schema/")) {
					SchemaReference schema = new SchemaReference(r.GetAttribute("ref"));
					schema.set_TargetNamespace(r.GetAttribute("targetNamespace"));
					doc.get_References().Add_IList(schema);
				} else if (name.equals("soap") && ns.equals(SoapBinding.Namespace)) {
					SoapBinding binding = new SoapBinding();
					binding.set_Address(r.GetAttribute("address"));
					String qname = r.GetAttribute("binding");
					if (qname != null) {
						int colon = qname.indexOf(':');
						// The binding value is resolved like a prefixed name: the text before the
						// first colon is the prefix, no colon means the default namespace, and an
						// unbound prefix gives the empty namespace.
						String bindingNs = r.LookupNamespace(colon < 0 ? "" : qname.substring(0, colon));
						binding.set_Binding(new XmlQualifiedName(qname.substring(colon + 1), bindingNs == null ? "" : bindingNs));
					}
					doc.get_References().Add_IList(binding);
				}
			}
			r.Skip();
		}
		if (r.get_NodeType().value__ == XmlNodeType.EndElement.value__) {
			r.ReadEndElement();
		}
		return doc;
	}
}
