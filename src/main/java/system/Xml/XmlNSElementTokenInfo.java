/*
 * Namespace-aware element token. SetName records the raw qualified name as a scanner atom together
 * with its colon position and depth. FixNames later splits that name and resolves its namespace
 * through the shared namespace manager.
 */
package system.Xml;

import system.string;

public class XmlNSElementTokenInfo extends  XmlElementTokenInfo {
	public static final String AN_iNET = "system.xml";
	
	public XmlNSElementTokenInfo(XmlScanner scanner, XmlNamespaceManager nsMgr, XmlNodeType type, 
	     String name, int nameOffset, int nameLength, int nameColonPos,
	     int depth, boolean isEmpty) {
	    super(scanner,nsMgr, type, depth);
	    _NsMgr = nsMgr;
	    _Scanner = scanner;
	    _NameColonPos = nameColonPos;
	    _IsEmpty = isEmpty;
	    _NameWPrefix = "";
	    _Name = "";
	    _Prefix = "";
	    _NamespaceURI ="";
	}
	
	/**
	 * Clearing the schema type and typed value stops data computed for a previous name from
	 * staying on the reused token.
	 */
	public void SetName(XmlScanner scanner, int offset, int length, int colon, int depth) {
		_Scanner = scanner;
	    _NameColonPos = colon;
	    _Depth = depth;
	    _NameWPrefix = _Scanner.GetTextAtom(offset, length);
	    _SchemaType  = null;
	    _TypedValue = null;
	}
	
	/**
	 * An unprefixed element takes the manager's current default namespace, while a prefixed one
	 * whose prefix is unbound raises Xml_UnknownNs. Example: raw name "x:item" with colon at 1
	 * gives prefix "x" and name "item".
	 */
	public  void FixNames() {
	        if (_NameColonPos > 0)
	        {
	            _Prefix = _Scanner.GetTextAtom(string.Substring(_NameWPrefix, 0, _NameColonPos));
	            _Name = _Scanner.GetTextAtom(string.Substring(_NameWPrefix, _NameColonPos + 1));
	                _NamespaceURI = _NsMgr.LookupNamespace(_Prefix) ;
	                if (_NamespaceURI != null)
	                	return;
	                throw new XmlException("Xml_UnknownNs", _Prefix, get_LineNum(), get_LinePos());
	        }
	        else
	        {
	            _Prefix = "";
	            _Name = _NameWPrefix;
	            _NamespaceURI  = _NsMgr.get_DefaultNamespace();
	        }
	}

	/**
	 * Setting the raw name drops the cached schema type and typed value, as SetName does.
	 */
	public void set_NameWPrefix( String  value) {
	    _NameWPrefix = value;
	    _SchemaType = null;
	    _TypedValue = null;
	}

	public String get_NameWPrefix() { return _NameWPrefix; }

	public String get_Prefix()  { 
	    	return _Prefix; 
	}

	
	public  String get_Name() { return _Name; }

	public  String get_Namespaces()  { return _NamespaceURI ; }
}
