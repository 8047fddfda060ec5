/*
 * Holds the members XmlSerializerTest round-trips: a count with its Specified flag, a
 * SerializedPoint, an untyped Code value and a note.
 */
package system.Xml.Serialization;

/** A user class for XmlSerializerTest: a Specified flag, a struct, an object and a property whose getter is private. */
public class SerializedItem {
	public static final String AN_iNET = "xmltests";
	public int Count;
	public boolean CountSpecified;
	public SerializedPoint Corner;
	public Object Code;
	String note;

	String get_Note() {
		return note;
	}

	public void set_Note(String value) {
		note = value;
	}
}
