/*
 * An entity reference with an extra int canonicalization state, produced by
 * CanonicalXmlDocument.CreateEntityReference.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlDocument;
import system.Xml.XmlEntityReference;

public class CanonicalXmlEntityReference extends XmlEntityReference {
	public static final String AN_iNET = "system.security";
	/**
	 * Starts at 0 and is only stored and returned here.
	 */
	public int _state;

	public CanonicalXmlEntityReference() {
	}

	public CanonicalXmlEntityReference(String name, XmlDocument doc) {
		super(name, doc);
	}

	public int get_C14NState() {
		return _state;
	}

	public void set_C14NState(int value) {
		_state = value;
	}
}
