/*
 * Keeps a node's raw text as the scanner produced it, and derives the exposed value from it
 * lazily. Every setter that changes the raw text or the normalization flag clears the cached
 * value, so GetValue rebuilds it on the next call.
 */
package system.Xml;

/** A node with a value. With normalization on, line breaks in the raw value become single line feeds. */
public class XmlValueTokenInfo extends XmlBasicTokenInfo {
	public static final String AN_iNET = "system.xml";
	public String _Value;
	public String _RawValue;
	public boolean _Normalization;
	public int _ValueLineNum;
	public int _ValueLinePos;

	public XmlValueTokenInfo(XmlScanner scanner, XmlNamespaceManager nsMgr, XmlNodeType type, int depth, boolean nor) {
		super(scanner, nsMgr, type, depth);
		_Normalization = nor;
		_RawValue = "";
	}

	/** A null value takes the characters offset..offset+length of the scanner's buffer. */
	public void SetValue(XmlScanner scanner, String value, int offset, int length) {
		_Scanner = scanner;
		_RawValue = value != null ? value : scanner.GetText(offset, length);
		_Value = null;
		_SchemaType = null;
		_TypedValue = null;
	}

	public String GetValue() {
		if (_Value == null)
			_Value = _Normalization ? _RawValue.replace("\r\n", "\n").replace('\r', '\n') : _RawValue;
		return _Value;
	}

	public String get_Value() { return GetValue(); }

	public void set_Value(String value) {
		_Value = value;
		// A value set here is stored as the raw text too, so it is normalized only if the flag is
		// later toggled.
		_RawValue = value;
		_SchemaType = null;
		_TypedValue = null;
	}

	public String get_RawValue() { return _RawValue; }
	public int get_ValueLineNum() { return _ValueLineNum; }
	public void set_ValueLineNum(int value) { _ValueLineNum = value; }
	public int get_ValueLinePos() { return _ValueLinePos; }
	public void set_ValueLinePos(int value) { _ValueLinePos = value; }
	public boolean get_Normalization() { return _Normalization; }
	public void set_Normalization(boolean value) { _Normalization = value; _Value = null; }
}
