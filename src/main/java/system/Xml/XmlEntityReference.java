/*
 * Node for a reference to a named entity. Outside document loading, the constructor rejects names
 * that start with '#'; it then interns the name and flags the document as holding entity reference
 * nodes. Children are expanded lazily: when SetParent attaches the node to a real parent and it
 * has no children yet, an XmlLoader expands it. The value is always null and setting it throws.
 * CloneNode makes a new reference by name, whose children are expanded again when it is attached.
 * The base URI for children comes from the matching XmlEntity's base URI and system id.
 */
package system.Xml;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;

public class XmlEntityReference extends XmlLinkedNode
{
	 static final public String AN_iNET = "system.xml";
	 
	
	
    String name;
    XmlLinkedNode lastChild;

    public XmlEntityReference(String name ,XmlDocument doc) {
        super(doc);
      // A leading '#' marks a character reference such as "&#65;" rather than an entity name. An
      // empty name skips the check, which also keeps charAt(0) from running on it.
      if( !doc.get_IsLoading() && !name.equals("") ) {
          if( name.charAt(0) == '#' )
          {
            throw new ArgumentException(Res.GetString("Xdom_InvalidCharacter_EntityReference"));
          }
      }
        this.name = doc.get_NameTable().Add(name);
        doc.fEntRefNodesPresent = true;
    }

    public XmlEntityReference() {
    }

    public String get_Name() {
        return name;
    }

    public String get_LocalName() {
        return name;
    }

    public String get_Value() {
        return null;
    }

    public void set_Value(String value) {
        throw new InvalidOperationException("EntityReference nodes have no support for setting value.");
    }

    public XmlNodeType get_NodeType() {
        return XmlNodeType.EntityReference;
    }

    public XmlNode CloneNode(boolean deep) {
        return get_OwnerDocument().CreateEntityReference(name);
    }

    public boolean get_IsReadOnly() {
        return true;
    }

    public boolean get_IsContainer() {
        return true;
    }

    public void SetParent(XmlNode node) {
        super.SetParent(node);
        // Expansion happens only when no children exist yet and the parent is not the document's
        // null node, so moving an already expanded reference does not expand it again.
        if(get_LastNode() == null && node  != null) {
            if( !Objectpeer.Equals(node , get_OwnerDocument().get_NullNode())) {
                XmlLoader loader = new XmlLoader();
                loader.ExpandEntityReference(this);
            }
        }
    }

    public void SetParentForLoad(XmlNode node) {
        SetParent(node);
    }

    public XmlLinkedNode get_LastNode() {
        return lastChild;
    }

    public void set_LastNode(XmlLinkedNode value) {
        lastChild = value;
    }

    public boolean IsValidChildType(XmlNodeType type) {
        {
            switch((int) type.value__) {
                case 1:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 13:
                case 14:
                    return true;
                default:
                    return false;
                
            }
        }
    }

    public void WriteTo(XmlWriter w) {
        w.WriteEntityRef(name);
    }

    public void WriteContentTo(XmlWriter w) {
        IEnumerator enumerator = super.GetEnumerator();
        while( enumerator.MoveNext_IEnumerator() ) {
		  {
              XmlNode n = (XmlNode)enumerator.get_Current_IEnumerator();
               n.WriteTo(w);
            }
        }
    }

    @Override
	public String get_BaseURI() {
        return get_OwnerDocument().get_BaseURI();
    }

    /**
     * Joins the directory part of baseURI with systemId and turns backslashes in systemId into
     * '/'. For example, "/d/a.xml" with "x\y.ent" has its last '/' at index 2, so nCount is 3 and
     * the result is "/d/" + "x/y.ent". If baseURI ends in '/', it is kept whole. If it has no '/',
     * a backslash is appended: "doc" with "e.ent" gives "doc\e.ent". A null baseURI returns
     * systemId unchanged.
     */
    public String ConstructBaseURI(String baseURI ,String systemId) {
	      if (baseURI == null) return systemId;
		  
		    int nCount = baseURI.lastIndexOf('/') + 1;
         String buf = baseURI;
		  if (nCount > 0 && nCount < baseURI.length())
		   {buf = baseURI.substring(0, nCount);}
		  else if (nCount == 0)
		   {

			   buf = buf + "\\";
		   }
		 return  buf + systemId.replace('\\','/');
    }

    public String get_ChildBaseURI() {
        // Returns "" when no entity of this name is declared. An entity without a system id passes
        // on its own base URI.
        XmlEntity ent = get_OwnerDocument().GetEntityNode(name);
        if(ent == null) {
            return "";
        } else {
            if(ent.get_SystemId() == null || ent.get_SystemId().equals("")) {
                return ent.get_BaseURI();
            } else {
                return ConstructBaseURI(ent.get_BaseURI() ,ent.get_SystemId());
            }
        }
    }
	

	
}
