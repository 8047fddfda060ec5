/*
 * Reader token for an attribute. It adds a prefixed name plus default and namespace flags to the
 * value token, and starts the prefixed name as an empty string.
 */
package system.Xml;

/** An attribute as the text reader reports it. */
public class XmlAttributeTokenInfo extends XmlValueTokenInfo {
	public static final String AN_iNET = "system.xml";
	public String _NameWPrefix;
	public boolean _IsDefault;
	public boolean _NsAttribute;

	public XmlAttributeTokenInfo(XmlScanner scanner, XmlNamespaceManager nsMgr, XmlNodeType type, boolean nor) {
		super(scanner, nsMgr, type, 0, nor);
		_NameWPrefix = "";
	}

	/** Attribute values are normalized further: whitespace characters become spaces. */
	public String GetValue() {
		// The value is computed once and cached in _Value. When normalization is on and the node
		// type is Attribute, each newline and tab becomes a space, so "a\tb" yields "a b".
		if (_Value == null) {
			_Value = super.GetValue();
			if (_Normalization && _NodeType.value__ == XmlNodeType.Attribute.value__)
				_Value = _Value.replace('\n', ' ').replace('\t', ' ');
		}
		return _Value;
	}

	public String get_NameWPrefix() { return _NameWPrefix; }
	public boolean get_IsDefault() { return _IsDefault; }
}
