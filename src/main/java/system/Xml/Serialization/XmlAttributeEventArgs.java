/*
 * Carries the details of one XML attribute event during deserialization: the attribute itself, the
 * object being filled and a line/position pair, all fixed when the object is built and read back
 * through getters.
 */
package system.Xml.Serialization;

import system.EventArgs;
import system.Xml.XmlAttribute;

public class XmlAttributeEventArgs extends EventArgs {

	/**
	 * Arguments are stored as given; no check is made, so a null attribute or object is returned
	 * unchanged by the getters.
	 */
	public XmlAttributeEventArgs(XmlAttribute attr, int lineNumber, int linePosition,
			Object objectBeingDeserialized) {
		this.attr = attr;
		this.objectBeingDeserialized = objectBeingDeserialized;
		this.lineNumber = lineNumber;
		this.linePosition = linePosition;
	}

	public Object get_ObjectBeingDeserialized() {
		return objectBeingDeserialized;
	}

	public XmlAttribute get_Attr() {
		return attr;
	}

	public int get_LineNumber() {
		return lineNumber;
	}

	public int get_LinePosition() {
		return linePosition;
	}

	Object objectBeingDeserialized;

	XmlAttribute attr;

	int lineNumber;

	int linePosition;
	public final static String AN_iNET = "system.xml";
}
