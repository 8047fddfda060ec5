/*
 * A processing instruction with an extra int canonicalization state, produced by
 * CanonicalXmlDocument.CreateProcessingInstruction.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlDocument;
import system.Xml.XmlProcessingInstruction;

public class CanonicalXmlProcessingInstruction extends
		XmlProcessingInstruction {
	/**
	 * Starts at 0 and is only stored and returned here.
	 */
	public int _state;

	public static final String AN_iNET = "system.security";

	public CanonicalXmlProcessingInstruction() {
	}

	public CanonicalXmlProcessingInstruction(String target, String strdata,
			XmlDocument doc) {
		super(target, strdata, doc);
	}

	public int get_C14NState() {
		return _state;
	}

	public void set_C14NState(int value) {
		_state = value;
	}
}
