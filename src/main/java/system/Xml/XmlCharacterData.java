/*
 * Stores the text in a single field and maps value and inner text onto it. Every write is wrapped
 * in node-change events.
 */
package system.Xml;

/** Base of the nodes that hold text: text, CDATA, comments and whitespace. */
public abstract class XmlCharacterData extends XmlLinkedNode {
	public static final String AN_iNET = "system.xml";
	String data;

	public XmlCharacterData() {
	}

	protected XmlCharacterData(String data, XmlDocument doc) {
		super(doc);
		this.data = data;
	}

	public String get_Value() { return get_Data(); }
	public void set_Value(String value) { set_Data(value); }
	public String get_InnerText() { return get_Value(); }
	public void set_InnerText(String value) { set_Value(value); }

	public String get_Data() {
		// Unset data reads as an empty string, so get_Length returns 0 instead of failing.
		return data == null ? "" : data;
	}

	public void set_Data(String value) {
		XmlNode parent = get_ParentNode();
		// Events fire only when GetEventArgs returns arguments. The before event runs ahead of the
		// write, so listeners still see the old data.
		XmlNodeChangedEventArgs args = GetEventArgs(this, parent, parent, XmlNodeChangedAction.Change);
		if (args != null) BeforeEvent(args);
		data = value;
		if (args != null) AfterEvent(args);
	}

	public int get_Length() {
		return get_Data().length();
	}

	public void WriteContentTo(XmlWriter w) {
	}
}
