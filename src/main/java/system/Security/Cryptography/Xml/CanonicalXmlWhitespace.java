/*
 * A whitespace node with an extra int canonicalization state, produced by
 * CanonicalXmlDocument.CreateWhitespace.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlDocument;
import system.Xml.XmlWhitespace;

public class CanonicalXmlWhitespace extends XmlWhitespace {
	/**
	 * Starts at 0 and is only stored and returned here.
	 */
	public int _state;

	public static final String AN_iNET = "system.security";

	public CanonicalXmlWhitespace() {
	}

	public CanonicalXmlWhitespace(String strData, XmlDocument doc) {
		super(strData, doc);
	}

	public int get_C14NState() {
		return _state;
	}

	public void set_C14NState(int value) {
		_state = value;
	}
}
