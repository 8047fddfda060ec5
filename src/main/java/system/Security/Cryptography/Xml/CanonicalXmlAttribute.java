/*
 * An XML attribute that also carries an int canonicalization state; CanonicalXmlDocument builds it
 * for both explicit and default attributes.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;

public class CanonicalXmlAttribute extends XmlAttribute {
	public static final String AN_iNET = "system.security";
	/**
	 * Starts at 0, Java's default for an int field; set_C14NState stores any value unchecked.
	 */
	public int _state;

	public CanonicalXmlAttribute() {
	}

	public CanonicalXmlAttribute(String prefix, String localName,
			String namespaceURI, XmlDocument doc) {
		super(prefix, localName, namespaceURI, doc);
	}

	public int get_C14NState() {
		return _state;
	}

	public void set_C14NState(int value) {
		_state = value;
	}
}
