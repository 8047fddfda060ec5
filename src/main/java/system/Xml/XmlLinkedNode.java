/*
 * Base for child nodes that keep only a forward next link, with sibling lookups answered through
 * the parent's first child.
 */
package system.Xml;

import system.Objectpeer;

public abstract class XmlLinkedNode extends XmlNode {
	public static final String AN_iNET = "system.xml";
	public XmlLinkedNode next  = null;
	
	public XmlLinkedNode() {	
	}

	public XmlLinkedNode(XmlDocument doc) {
		super(doc);
	} 

    /**
     * No back link is kept, so this walks the parent's children from the first one until it finds
     * a node whose next sibling is this node. For the first child nothing matches, and the walk
     * runs off the end and returns null.
     */
    public XmlNode get_PreviousSibling() {
        XmlNode pParentNode = get_ParentNode();
        if ( pParentNode == null )
            return null;
        XmlNode pNode = pParentNode.get_FirstChild();

        while( pNode != null && !Objectpeer.Equals(pNode.get_NextSibling(), this) )
            pNode = pNode.get_NextSibling();

        return pNode;
    }

    public XmlNode get_NextSibling() {
        XmlNode pParentNode = get_ParentNode();

        // A next link that points back to the parent's first child marks this node as the last
        // child, so null is returned there; a node without a parent also gets null.
        if( pParentNode != null && ! next.equals( pParentNode.get_FirstChild() ) )
            return next;
        else
            return null;
    }
}
