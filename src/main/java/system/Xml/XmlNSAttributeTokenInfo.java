/*
 * Holds a namespace-aware attribute token from the scanner and splits its raw qualified name into
 * prefix, local name and namespace URI. FixNames resolves an ordinary attribute's prefix through
 * the namespace manager. FixNSNames and FixDefaultNSNames handle namespace declarations: they read
 * the attribute value, set the attribute's own URI to the xmlns namespace and register the
 * declared mapping with the manager. SetName must run first so that the scanner, raw name and
 * colon position are in place before any Fix method reads them.
 */
package system.Xml;

import system.string;

public class XmlNSAttributeTokenInfo extends XmlAttributeTokenInfo {
	public static final String AN_iNET = "system.xml";
	public String _Name; 	        // Local name
	/**
	 * Index of the colon in the raw name; FixNames treats zero or less as no prefix.
	 */
	public int     _NameColonPos;
	public String _NamespaceURI;
	public String _Prefix;
	/**
	 * A declared prefix equal to this string is rejected in FixNSNames as reserved.
	 */
	public String _XmlNs;
	
	public XmlNSAttributeTokenInfo(XmlScanner scanner, 
	                            XmlNamespaceManager nsMgr, 
	                            XmlNodeType type, 
	                            boolean nor, 
	                            String xmlNs) {
	    super(scanner,  nsMgr,  type, nor) ;
	    _XmlNs = xmlNs;
	}
	
	/**
	 * Registers _Name, as it stands before the call, as a prefix for the attribute value. The
	 * value may not be the xmlns namespace itself, and an empty value is refused when _Name is
	 * non-empty.
	 */
	public void FixDefaultNSNames() {
	    String nsValue ="";
	        nsValue = GetValue();

	    if(string.op_Equality_Boolean( nsValue ,  "http://www.w3.org/2000/xmlns/"))
	        throw new XmlException("Xml_CanNotBindToReservedNamespace", super.get_ValueLineNum(), super.get_ValueLinePos());
	    
        _NamespaceURI = "http://www.w3.org/2000/xmlns/";
		if( string.op_Equality_Boolean( nsValue ,  "") && string.get_Length(_Name) > 0 ) {
            throw new XmlException("Xml_BadAttributeChar", XmlException.BuildCharExceptionStr(' '));
        }
	    
	    // Example: a name "1abc" fails the first-character test and "xmlfoo" fails the leading
	    // "xml" test; the exception reports the first character in both cases.
	    if ((string.get_Length(_Name) > 0 && string.get_Chars(_Name, 0) != '_' && !XmlCharType.IsLetter(string.get_Chars(_Name, 0))) || 
	            (string.get_Length(_Name) > 2 && string.Compare(_Name, 0, "xml", 0, 3, true) == 0)) {
            throw new XmlException("Xml_BadNameChar", XmlException.BuildCharExceptionStr(string.get_Chars(_Name, 0)));
        }	    
	    
	    _NsMgr.AddNamespace(_Name, nsValue);
	}
	
	/**
	 * Splits an xmlns or xmlns:p attribute by the fixed length of "xmlns". A raw name of exactly
	 * five characters declares the default namespace with prefix "". Otherwise the prefix is the
	 * first five characters and the local name starts at index 6, just past the colon.
	 */
	public void FixNSNames() {
	    String nsValue = "";
	        nsValue = GetValue();
	        
	    if(string.op_Equality_Boolean( nsValue ,  "http://www.w3.org/2000/xmlns/"))
	        throw new XmlException("Xml_CanNotBindToReservedNamespace", super.get_ValueLineNum(), super.get_ValueLinePos());

	    // 5 is the length of the reserved prefix "xmlns"
	    _NamespaceURI = "http://www.w3.org/2000/xmlns/";
	    if ( 5 == string.get_Length(_NameWPrefix)) {
	        _Name = _NameWPrefix;
	        _Prefix = "";
	        _NsMgr.AddNamespace("", nsValue);
	    }
	    else {
	        // Example: "xmlns:foo" gives prefix "xmlns" and name "foo", and foo is then mapped to
	        // the attribute value.
	        _Prefix = _Scanner.GetTextAtom(string.Substring(_NameWPrefix, 0, 5));
	        _Name = _Scanner.GetTextAtom(string.Substring(_NameWPrefix, 6));
	        
	        if (_Name.equals(_XmlNs)) {
	            throw new  XmlException("Xml_ReservedNs", _Name, get_LineNum(), get_LinePos());
	        }
	        
	        // An empty value cannot be bound to a named prefix, unlike the default declaration
	        // above, which may map "" to an empty value.
	        if( string.op_Equality_Boolean( nsValue  ,  "") && string.get_Length(_Name) > 0 ) {
	            throw new XmlException("Xml_BadNamespaceDecl", super.get_ValueLineNum(), super.get_ValueLinePos());
	        }

            if (string.get_Length(_Name) > 2 && string.Compare(_Name, 0, "xml", 0, 3, true) == 0) {
                throw new XmlException("Xml_CanNotStartWithXmlInNamespace", super.get_ValueLineNum(), super.get_ValueLinePos());
            }

	        _NsMgr.AddNamespace(_Name, nsValue);
	    }
	};

	/**
	 * Example: "a:b" with colon position 1 gives prefix "a" and name "b", and "a" must already be
	 * bound or Xml_UnknownNs is thrown. Without a colon the whole raw name is the local name and
	 * the namespace is "", so unlike elements no default namespace is applied.
	 */
	public void FixNames() {
		if( _NameColonPos > 0 ) {
	            _Prefix = _Scanner.GetTextAtom(string.Substring(_NameWPrefix, 0, _NameColonPos));
	            _Name = _Scanner.GetTextAtom(string.Substring(_NameWPrefix, _NameColonPos + 1));
	    
	            //namespace name
	            
	            _NamespaceURI = _NsMgr.LookupNamespace(_Prefix);
	            if (_NamespaceURI != null)
	                return;

	            throw new XmlException("Xml_UnknownNs", _Prefix, get_LineNum(), get_LinePos());
	        }
		else {
	        _Prefix = "";
	        _Name = _NameWPrefix;
            _NamespaceURI = "";
	    }
	}

	/**
	 * Prepares the token for reuse: it clears the raw value and _Name, so a Fix method must run
	 * again before the names are read.
	 */
	public void SetName(XmlScanner scanner, String nameWPrefix, int nameColonPos, int depth, boolean isDefault) {
	    _Scanner = scanner;
	    _NameColonPos = nameColonPos;
	    _Depth = depth;
	    _IsDefault = isDefault;
	    _NameWPrefix = nameWPrefix;
	    _RawValue = "";
	    _Name = null;
	}

	/**
	 * Resolves and stores the namespace of a prefixed attribute that is not a declaration, and
	 * throws if the prefix is unbound. Declarations and unprefixed attributes get "".
	 */
	public String GenerateNS() {
	    String retName = null;
	    if (!_NsAttribute && string.op_Inequality_Boolean( _Prefix ,  "") ) {
	        _NamespaceURI = _NsMgr.LookupNamespace(_Prefix);
	        if (_NamespaceURI != null)  retName = _NamespaceURI;
	        else 
	        	throw new XmlException("Xml_UnknownNs", _Prefix, get_LineNum(), get_LinePos());
	    } else {
	    	_NamespaceURI = "";
	    	retName = _NamespaceURI;
	    }
	    return retName;
	}

	public String get_Name() { return _Name;  }
	/**
	 * Also overwrites the raw name, so a later FixNames with no colon position takes this value as
	 * the whole name.
	 */
	public void set_Name(String value) { 
       _Name = value;
       _NameWPrefix = _Name;
    }

	public int get_NameColonPos() { return _NameColonPos; }
	public void set_NameColonPos(int value) { _NameColonPos = value; }

	public String get_Prefix() { 
		return _Prefix; 
	}
	
	public void set_Prefix(String value) {
	    _Prefix = value;
	}

	public String get_Namespaces() { return _NamespaceURI; }
	public void set_Namespaces(String value) {
			_NamespaceURI = value; 
	} 
}
