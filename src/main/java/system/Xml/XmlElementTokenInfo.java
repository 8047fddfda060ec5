/*
 * Holds one element token from the scanner: its local name, optional prefix, namespace URI, colon
 * position and whether the tag was empty. A name is taken either as a scanner text atom (from a
 * given string or from an offset/length range) or set as a group through the six-argument SetName.
 * Changing the name through set_Name or the range-based SetName clears the cached schema type and
 * typed value. The NameWPrefix accessors read and write the same _Name field as the Name
 * accessors.
 */
package system.Xml;

public class XmlElementTokenInfo extends XmlBasicTokenInfo
{
	static final public String AN_iNET = "system.xml";
	
    public String _NameWPrefix;
    public String _Name;
    public String _Prefix;
    public String _NamespaceURI;
    public boolean _IsEmpty;
    /**
     * Position of the prefix colon inside the name, as passed in by the scanner; it is stored here
     * and never computed.
     */
    public int _NameColonPos;

    public XmlElementTokenInfo(XmlScanner s ,XmlNamespaceManager nsMgr , XmlNodeType nt ,int depth) {
        super(s ,nsMgr ,nt ,depth);
    }

    /**
     * A non-null str takes precedence over the Offset/Len range. Only _Name, the colon position and
     * _IsEmpty are set here; prefix, namespace and the full name stay unset.
     */
    public XmlElementTokenInfo(XmlScanner s ,XmlNamespaceManager nsMgr ,XmlNodeType nt ,String str ,int Offset ,int Len ,int ColonPos ,int Depth ,boolean IsEmpty) {
        super(s ,nsMgr ,nt ,Depth);
        String value = null;
        _NameColonPos = ColonPos;
        _IsEmpty = IsEmpty;
        if(str != null) {
            value = _Scanner.GetTextAtom(str);
        } else {
            value = _Scanner.GetTextAtom(Offset ,Len);
        }
        _Name = value;
    }

    /**
     * Rebinds this token to a scanner range so the object can be reused. The schema type and typed
     * value are cleared because they belonged to the previous name. The prefix, namespace, full
     * name and _IsEmpty keep their old values.
     */
    public void SetName(XmlScanner s ,int Offset ,int Len ,int ColonPos ,int Depth) {
        _Scanner = s;
        _NameColonPos = ColonPos;
        _Depth = Depth;
        _Name = _Scanner.GetTextAtom(Offset ,Len);
        _SchemaType = null;
        _TypedValue = null;
    }

    public void FixNames() {
    }

    /**
     * Unlike the range overload, this one keeps _SchemaType, _TypedValue and _NameColonPos
     * unchanged.
     */
    public void SetName(String full ,String name ,String prefix ,String namespaceURI ,int depth ,XmlScanner s) {
        _NameWPrefix = full;
        _Name = name;
        _Prefix = prefix;
        _NamespaceURI = namespaceURI;
        _Depth = depth;
        _Scanner = s;
    }

    public String get_Name() {
        return _Name;
    }

    public void set_Name(String value) {
        _Name = value;
        _SchemaType = null;
        _TypedValue = null;
    }

    /**
     * Returns _Name, so a value stored in _NameWPrefix by the six-argument SetName is not what
     * this getter reports.
     */
    public String get_NameWPrefix() {
        return get_Name();
    }

    public void set_NameWPrefix(String value) {
        set_Name(value);
    }

    public int get_NameColonPos() {
        return _NameColonPos;
    }

    public void set_NameColonPos(int value) {
        _NameColonPos = value;
    }

    public boolean get_IsEmpty() {
        return _IsEmpty;
    }

    public void set_IsEmpty(boolean value) {
        _IsEmpty = value;
    }
	
	
}
