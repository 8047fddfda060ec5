/*
 * Comment node of the in-memory XPath tree; its value is the comment text and it reports node type
 * code 8.
 */
package system.Xml.XPath;

public class XPathComment extends XPathNode
{
    public static final String AN_iNET = "system.xml";
    public String comment;

    public XPathComment(String comment, int documentIndex)
    {
		this.comment = comment;
		this.documentIndex = documentIndex;
    }

    public XPathNodeType get_NodeType() 
    {
		return new XPathNodeType(8L);//XPathNodeType.Comment;
    }

    public String get_Value()
    {
       return comment;
    }
}
