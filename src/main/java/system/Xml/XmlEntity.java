/*
 * Represents a read-only entity declaration node that acts as a container. Its replacement
 * children are not built when it is constructed. The first call to get_LastNode runs an XmlLoader
 * to expand the entity, and childrenFoliating makes that expansion start at most once. Cloning and
 * setting inner text or inner XML throw. WriteTo and WriteContentTo write nothing, and both
 * OuterXml and InnerXml are empty strings.
 */
package system.Xml;

import system.InvalidOperationException;

public class XmlEntity extends XmlNode
{
    static final public String AN_iNET = "system.xml";
	
	
    String _publicId;
    String _systemId;
    String _notationName;
    String _name;
    String _unparsedReplacementStr;
    String _baseURI;
    XmlLinkedNode lastChild;
    /**
     * Set to true before expansion begins and never cleared, so if expansion leaves lastChild
     * null, later calls do not try again.
     */
    private boolean childrenFoliating;

    public XmlEntity(String name ,String strdata ,String publicId ,String systemId ,String notationName ,XmlDocument doc) {
        super(doc);
        // The name is interned in the owner document's name table, the same table SetBaseURI uses.
        _name = doc.get_NameTable().Add(name);
        _publicId = publicId;
        _systemId = systemId;
        _notationName = notationName;
        _unparsedReplacementStr = strdata;
        childrenFoliating = false;
    }

    public XmlNode CloneNode(boolean deep) {
        throw new InvalidOperationException(Res.GetString("Xdom_Node_Cloning"));
    }

    public boolean get_IsReadOnly() {
        return true;
    }

    public String get_Name() {
        return _name;
    }

    public String get_LocalName() {
        return _name;
    }

    public String get_InnerText() {
        return super.get_InnerText();
    }

    public void set_InnerText(String value) {
        throw new InvalidOperationException(Res.GetString("Xdom_Ent_Innertext"));
    }

    public boolean get_IsContainer() {
        return true;
    }

    public XmlLinkedNode get_LastNode() {
        // The flag is set before ExpandEntity runs, so a call back into this getter during
        // expansion returns the current lastChild instead of starting a second expansion. The
        // loader is expected to attach children through set_LastNode.
        if(lastChild == null && !childrenFoliating) {
            childrenFoliating = true;
            XmlLoader loader = new XmlLoader();
            loader.ExpandEntity(this);
        }
        return lastChild;
    }

    public void set_LastNode(XmlLinkedNode value) {
        lastChild = value;
    }

    public boolean IsValidChildType(XmlNodeType type) {
        {
            // Text, Element, ProcessingInstruction, Comment, CDATA, Whitespace, SignificantWhitespace
            if(type.value__ == 3 || type.value__ == 1 || type.value__ == 7 || type.value__ == 8 || type.value__ == 4 || type.value__ == 13 || type.value__ == 14) {
                return true;
            }
            // EntityReference
            if(type.value__ == 5) {
                return true;
            }
            return false;
        }
    }

    public XmlNodeType get_NodeType() {
        return XmlNodeType.Entity;
    }

    public String get_PublicId() {
        return _publicId;
    }

    public String get_SystemId() {
        return _systemId;
    }

    public String get_NotationName() {
        return _notationName;
    }

    public String get_OuterXml() {
        return "";
    }

    public String get_InnerXml() {
        return "";
    }

    public void set_InnerXml(String value) {
        throw new InvalidOperationException("Entity nodes have no support for setting value.");
    }

    // Entity declarations are not written out.
    public void WriteTo(XmlWriter w) {
    }

    public void WriteContentTo(XmlWriter w) {
      
    }

    public String get_BaseURI() {
        return _baseURI;
    }

    /**
     * Interned through the owner document's name table. XmlEntityReference.get_ChildBaseURI
     * combines this value with the system id.
     */
    public void SetBaseURI(String inBaseURI) {
        _baseURI = get_OwnerDocument().get_NameTable().Add(inBaseURI);
    }


}
