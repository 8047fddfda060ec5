/*
 * Holds an attribute value taken from a declared default rather than from the document's own
 * markup. WriteTo emits it only once fSpecified is true, which SetSpecified, assigning inner text,
 * or cloning each bring about.
 */
package system.Xml;

/** A default attribute from a DTD or schema that the document did not write. */
public class XmlUnspecifiedAttribute extends XmlAttribute {
	public static final String AN_iNET = "system.xml";
	boolean fSpecified = false;

	protected XmlUnspecifiedAttribute(String prefix, String localName, String namespaceURI, XmlDocument doc) {
		super(prefix, localName, namespaceURI, doc);
	}

	public boolean get_Specified() { return fSpecified; }

	public void SetSpecified(boolean f) {
		fSpecified = f;
	}

	public void set_InnerText(String value) {
		super.set_InnerText(value);
		fSpecified = true;
	}

	public XmlNode CloneNode(boolean deep) {
		XmlUnspecifiedAttribute attr = (XmlUnspecifiedAttribute) get_OwnerDocument().CreateDefaultAttribute(get_Prefix(), get_LocalName(), get_NamespaceURI());
		attr.CopyChildren(this, true);
		// The copy is always marked specified, so a cloned default attribute is written out even
		// when the original is not.
		attr.fSpecified = true;
		return attr;
	}

	public void WriteTo(XmlWriter w) {
		if (fSpecified)
			super.WriteTo(w);
	}
}
