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
		return data == null ? "" : data;
	}

	public void set_Data(String value) {
		XmlNode parent = get_ParentNode();
		XmlNodeChangedEventArgs args = GetEventArgs(this, parent, parent, XmlNodeChangedAction.Change);
		if (args != null) BeforeEvent(args);
		data = value;
		if (args != null) AfterEvent(args);
	}

	public int get_Length() {
		return get_Data().length();
	}

	public String Substring(int offset, int count) {
		String d = get_Data();
		if (offset + count > d.length())
			count = d.length() - offset;
		return d.substring(offset, offset + count);
	}

	public void AppendData(String strData) {
		set_Data(get_Data() + strData);
	}

	public void InsertData(int offset, String strData) {
		String d = get_Data();
		set_Data(d.substring(0, offset) + strData + d.substring(offset));
	}

	public void DeleteData(int offset, int count) {
		String d = get_Data();
		int end = Math.min(d.length(), offset + count);
		set_Data(d.substring(0, offset) + d.substring(end));
	}

	public void ReplaceData(int offset, int count, String strData) {
		String d = get_Data();
		int end = Math.min(d.length(), offset + count);
		set_Data(d.substring(0, offset) + strData + d.substring(end));
	}

	public void WriteContentTo(XmlWriter w) {
	}
}
