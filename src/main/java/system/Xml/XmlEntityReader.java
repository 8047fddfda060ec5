/*
 * Reads the nodes of one entity expansion and then produces the closing nodes itself. With a
 * scanner, Read forwards to XmlTextReader and records xml:lang, xml:space and line info after each
 * successful read. When that reader runs out, ProduceExtraNodes emits one EndEntity token that
 * carries those saved values plus the original encoding and base URI; the call after that sets
 * EndOfFile. Without a scanner, ProduceExtraNodes steps through an empty text token, then
 * EndEntity, then end of file.
 */
package system.Xml;

import system.IO.StringReader;
import system.Text.Encoding;

public class XmlEntityReader extends XmlTextReader
{
	 static final public String AN_iNET = "system.xml";
   
    
    public String _PrevXmlLang;
    public XmlSpace _PrevXmlSpace=new XmlSpace();
    public int _PrevLineNum;
    public int _PrevLinePos;
    public Encoding _EndEntityEncoding;
    public boolean _IsAttributeText;
    public boolean _IsScanner;
    public String _OriginalBaseUri;

    public XmlEntityReader(XmlScanner scanner ,XmlNameTable nt ,XmlNamespaceManager nsMgr ,XmlNodeType node ,String name ,int depth ,Encoding enc ,String baseURI ,boolean isExternal ,boolean isAttrText ,boolean standAlone ,String originalBaseURI) {
       // The base constructor needs a scanner, so when none is given it receives a scanner over
       // the string "a".
       super(scanner == null?new XmlScanner(new StringReader("a"), nt):scanner ,nt ,nsMgr ,node ,depth ,enc ,baseURI ,isExternal ,standAlone);
        XmlScanner s = null;
        if(scanner != null) {
            s = scanner;
        } else {
            s = new XmlScanner(new StringReader("a") ,nt);
        }
        if(scanner == null) {
            _IsScanner = false;
            // Only the no-scanner mode gets an attribute text token. It has an empty value, sits
            // one level deeper than depth, and is returned by the default branch of
            // ProduceExtraNodes.
            _AttributeTextToken = new XmlNSAttributeTokenInfo(_Scanner ,_NsMgr ,XmlNodeType.Text ,super.get_Normalization() ,_XmlNs);
            _AttributeTextToken.set_Value("");
            _AttributeTextToken.set_Depth(depth + 1);
        } else {
            _IsScanner = true;
        }
        _IsExternal = isExternal;
        // 16: EndEntity
        _EndEntityToken = new XmlNameValueTokenInfo(_Scanner ,_NsMgr ,new XmlNodeType(16L) ,depth - 1 ,"" ,false);
        _EndEntityToken.set_Name(name);
        _EndEntityEncoding = enc;
        _IsAttributeText = isAttrText;
        _PrevXmlSpace = new XmlSpace(0L);
        _PrevXmlLang = "";
        _OriginalBaseUri = originalBaseURI;
    }

    public boolean get_IsAttrText() {
        // True if the reader was built for attribute text, if the base reader is reading an
        // attribute value, or if partial content of type Attribute is being read.
        if( _IsAttributeText ||  super.get_IsReadingAttributeValue() ||       super.get_PartialContentNodeType().value__ == XmlNodeType.Attribute.value__) {
            return true;
        }
        return false;
    }

    /**
     * Line info and xml:lang/xml:space are saved only after a successful scanner read, so the
     * EndEntity token reports the state of the last real node. In any other case control passes to
     * ProduceExtraNodes.
     */
    public boolean Read() {
        boolean last = false;
        if(_IsScanner && super.Read()) {
            _PrevXmlLang = _XmlLang;
            _PrevXmlSpace = _XmlSpace;
            _PrevLineNum = super.get_LineNumber();
            _PrevLinePos = super.get_LinePosition();
            return true;
        }
        last = ProduceExtraNodes();
        return last;
    }

    /**
     * For Attribute partial content this is an ordinary Read. Without a scanner it steps the extra
     * nodes. With a scanner it reads the attribute value through the base reader and saves lang
     * and space, but not line info.
     */
    public boolean ReadAttributeValue(EntityHandling ehMode) {
        boolean cond = false;
        if(super.get_PartialContentNodeType().value__ == XmlNodeType.Attribute.value__) {
            cond = Read();
        } else {
            if(!_IsScanner) {
                cond = ProduceExtraNodes();
            } else {
                if(!super.ReadAttributeValue(ehMode)) {
                    return false;
                }
                _PrevXmlLang = _XmlLang;
                _PrevXmlSpace = _XmlSpace;
                return true;
            }
        }
        return cond;
    }

    /**
     * The outcome depends on the current node type. Scanner mode: if EndEntity has already been
     * emitted, the reader moves to EndOfFile and returns false; otherwise it emits EndEntity.
     * No-scanner mode: Text (3) leads to EndEntity, EndEntity (16) leads to EndOfFile, and any
     * other type yields the empty text token. Since that token is of type Text, three calls from a
     * fresh reader return true, true, false.
     */
    public boolean ProduceExtraNodes() {
        XmlNodeType nodeType = null;
        if(_IsScanner) {
            {
                if(get_NodeType().value__ == XmlNodeType.EndEntity.value__) {
                    _ReadState = ReadState.EndOfFile;
                    super.ResetToCloseState();
                    return false;
                } else {
                    _ReadState = ReadState.Interactive;
                    // Before the closing node, the reader's lang, space, encoding and base URI are
                    // reset to the values they had outside the entity.
                    _CurrentToken = _EndEntityToken;
                    _EndEntityToken.set_LineNum(_PrevLineNum);
                    _EndEntityToken.set_LinePos(_PrevLinePos);
                    _XmlLang = _PrevXmlLang;
                    _XmlSpace = _PrevXmlSpace;
                    _Encoding = _EndEntityEncoding;
                    _BaseURI = _OriginalBaseUri;
                    return true;
                }
            }
        } else {
            {
                // Once end of file is reached, every later call keeps returning false.
                if(_ReadState.value__ == ReadState.EndOfFile.value__) {
                    return false;
                }
                {
                    nodeType = get_NodeType();
                    switch((int) nodeType.value__) {
                        case 3:
                            _ReadState = ReadState.Interactive;
                            _CurrentToken = _EndEntityToken;
                            _EndEntityToken.set_LineNum(_PrevLineNum);
                            _EndEntityToken.set_LinePos(_PrevLinePos);
                            _XmlLang = _PrevXmlLang;
                            _XmlSpace = _PrevXmlSpace;
                            _Encoding = _EndEntityEncoding;
                            _BaseURI = _OriginalBaseUri;
                            return true;
                        case 16:
                            _ReadState = ReadState.EndOfFile;
                            super.ResetToCloseState();
                            _ReadState = ReadState.EndOfFile;
                            return false;
                        default:
                            _AttributeTextToken.set_Value("");
                            _ReadState = ReadState.Interactive;
                            _CurrentToken = _AttributeTextToken;
                            _XmlLang = _PrevXmlLang;
                            _XmlSpace = _PrevXmlSpace;
                            return true;
                    }
                }
            }
        }
         
    }



}
