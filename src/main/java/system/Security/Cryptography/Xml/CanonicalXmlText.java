/*
 * A text node with an extra int canonicalization state, produced by
 * CanonicalXmlDocument.CreateTextNode.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlDocument;
import system.Xml.XmlText;

public class CanonicalXmlText extends XmlText {

	/**
	 * Starts at 0 and is only stored and returned here.
	 */
	public int _state;

	public static final String AN_iNET = "system.security";

	public CanonicalXmlText() {
	}

	public CanonicalXmlText(String strData, XmlDocument doc) {
		super(strData, doc);
	}

	public int get_C14NState() {
		return _state;
	}

	public void set_C14NState(int value) {
		_state = value;
	}
}
