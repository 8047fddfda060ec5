/*
 * A comment node with an extra int canonicalization state, produced by
 * CanonicalXmlDocument.CreateComment.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlComment;
import system.Xml.XmlDocument;

public class CanonicalXmlComment extends XmlComment {
	public static final String AN_iNET = "system.security";
	/**
	 * Starts at 0 and is only stored and returned here.
	 */
	public int _state;

	public CanonicalXmlComment() {
	}

	public CanonicalXmlComment(String strData, XmlDocument doc) {
		super(strData, doc);
	}

	public int get_C14NState() {
		return _state;
	}

	public void set_C14NState(int value) {
		_state = value;
	}
}
