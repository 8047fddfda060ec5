/*
 * Value token that also carries a single name string, which get_NameWPrefix returns unchanged
 * since no prefix is split off.
 */
package system.Xml;

public class XmlNameValueTokenInfo extends XmlValueTokenInfo {
	public static final String AN_iNET = "system.xml";
	public String  _Name;

	public XmlNameValueTokenInfo(XmlScanner scanner, XmlNamespaceManager nsMgr, 
	     XmlNodeType type, int depth, boolean nor) {

	  super(scanner,  nsMgr, 	type,  depth,  nor) ;
	  _Name = "";
	 }

	public XmlNameValueTokenInfo(XmlScanner scanner, XmlNamespaceManager nsMgr,
	       XmlNodeType type, int depth, String value, boolean nor) {
	    super(scanner,  nsMgr,  type, depth, nor);
	    _Name = "";
	    super.SetValue(scanner, value, -1, -1);
	}

	public  String get_Name() { return _Name;  }
	/**
	 * Changing the name drops the cached schema type and typed value.
	 */
	public  void set_Name(String value) {
	    _Name = value;
	    _SchemaType = null;
	    _TypedValue = null;
	}

	public String get_NameWPrefix() { return get_Name(); }
}
