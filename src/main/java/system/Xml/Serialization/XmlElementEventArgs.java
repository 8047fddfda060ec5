/*
 * Carries an unexpected element, its line and position, and the object being filled. All are fixed
 * at construction and read through getters.
 */
package system.Xml.Serialization;

import system.EventArgs;
import system.Xml.XmlElement;

/** An element met during deserialization that no member takes, with its position. */
public class XmlElementEventArgs extends EventArgs {
	public final static String AN_iNET = "system.xml";
	Object objectBeingDeserialized;
	XmlElement elem;
	int lineNumber;
	int linePosition;

	/**
	 * Line and position are stored as given, and nothing here checks them.
	 */
	public XmlElementEventArgs(XmlElement elem, int lineNumber, int linePosition, Object objectBeingDeserialized) {
		this.elem = elem;
		this.objectBeingDeserialized = objectBeingDeserialized;
		this.lineNumber = lineNumber;
		this.linePosition = linePosition;
	}

	public Object get_ObjectBeingDeserialized() { return objectBeingDeserialized; }
	public XmlElement get_Element() { return elem; }
	public int get_LineNumber() { return lineNumber; }
	public int get_LinePosition() { return linePosition; }
}
