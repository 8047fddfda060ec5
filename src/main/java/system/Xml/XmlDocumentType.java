/*
 * Stores the doctype name, the public and system identifiers and the internal subset exactly as
 * given. It reports itself read-only and writes all four back with one WriteDocType call.
 */
package system.Xml;

/** The &lt;!DOCTYPE&gt; node. The internal subset is kept as text; its entities fill get_Entities. */
public class XmlDocumentType extends XmlLinkedNode {
	public static final String AN_iNET = "system.xml";
	String name;
	String publicId;
	String systemId;
	String internalSubset;
	XmlNamedNodeMap entities;

	public XmlDocumentType() {
	}

	protected XmlDocumentType(String name, String publicId, String systemId, String internalSubset, XmlDocument doc) {
		super(doc);
		this.name = name;
		this.publicId = publicId;
		this.systemId = systemId;
		this.internalSubset = internalSubset;
	}

	public String get_Name() { return name; }
	public String get_LocalName() { return name; }
	public String get_PublicId() { return publicId; }
	public String get_SystemId() { return systemId; }
	public String get_InternalSubset() { return internalSubset; }
	public XmlNodeType get_NodeType() { return XmlNodeType.DocumentType; }
	public boolean get_IsReadOnly() { return true; }

	public XmlNamedNodeMap get_Entities() {
		// The entity map is created on first request and bound to this node, so the getter never
		// returns null. Nothing in this type adds entries to it.
		if (entities == null)
			entities = new XmlNamedNodeMap(this);
		return entities;
	}

	public XmlNode CloneNode(boolean deep) {
		// A clone is rebuilt from the four strings through the owner document, whatever deep is.
		return get_OwnerDocument().CreateDocumentType(name, publicId, systemId, internalSubset);
	}

	public void WriteTo(XmlWriter w) {
		w.WriteDocType(name, publicId, systemId, internalSubset);
	}

	public void WriteContentTo(XmlWriter w) {
	}
}
