/*
 * An element with an extra int canonicalization state, produced by
 * CanonicalXmlDocument.CreateElement.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlDocument;
import system.Xml.XmlElement;

public class CanonicalXmlElement extends XmlElement {
	public static final String AN_iNET = "system.security";

	/**
	 * Starts at 0 and is only stored and returned here.
	 */
	public int _state;

	public CanonicalXmlElement() {
	}

	public CanonicalXmlElement(String prefix, String localName,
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
