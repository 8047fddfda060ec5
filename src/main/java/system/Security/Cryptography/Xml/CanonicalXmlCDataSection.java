/*
 * A CDATA section with an extra int canonicalization state, produced by
 * CanonicalXmlDocument.CreateCDataSection.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlCDataSection;
import system.Xml.XmlDocument;

public class CanonicalXmlCDataSection extends XmlCDataSection {
	public static final String AN_iNET = "system.security";
	/**
	 * Starts at 0 and is only stored and returned here.
	 */
	public int _state;

	public CanonicalXmlCDataSection() {
	}

	public CanonicalXmlCDataSection(String name, XmlDocument doc) {
		super(name, doc);
	}

	public int get_C14NState() {
		return _state;
	}

	public void set_C14NState(int value) {
		_state = value;
	}
}
