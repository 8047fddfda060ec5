/*
 * Attribute node of the in-memory XPath tree. It holds the value text, reports node type code 2,
 * and takes its line number and position from its parent. Attributes are chained through next
 * instead of being siblings, so both sibling getters return null.
 */
package system.Xml.XPath;

import system.string;

public class XPathAttribute extends XPathNamedNode
{
    public static final String AN_iNET = "system.xml";
    public String value;

    public XPathAttribute( String prefix, String localName, String uri, String value, int documentIndex)
    {
        super( prefix, localName, uri, documentIndex);
        this.value = value;
    }

    public XPathNodeType get_NodeType() 
    {
		return new XPathNodeType(2L); //XPathNodeType.Attribute;
    }

    public String get_Value()
    {
       return value;
    }

    public XPathNode get_NextAttributeNode()
    {
		return next;
    }

    public void AppendText( String value)
    {
		// Lets the value be built in pieces, e.g. "ab" followed by "cd" gives "abcd".
		this.value = string.Concat( this.value, value);
    }

    public int get_LineNumber()
    {
		// Requires parent to be set, since the position comes from it.
		return parent.get_LineNumber();
    }

    public int get_LinePosition()
    {
		return parent.get_LinePosition();
    }

    public XPathNode get_NextSiblingNode()
    {
        return null;
    }

    public XPathNode get_PreviousSiblingNode()
    {
        return null;
    }
}
