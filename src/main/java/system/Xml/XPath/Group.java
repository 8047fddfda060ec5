/*
 * Holds a parenthesized subexpression of the parse tree; its result type is that of the expression
 * inside.
 */
package system.Xml.XPath;

/** A parenthesized expression. */
public class Group extends AstNode {
	public static final String AN_iNET = "system.xml";

	public AstNode _groupNode;

	public Group(AstNode groupNode) {
		_groupNode = groupNode;
	}

	public QueryType get_TypeOfAst() { return QueryType.Group; }
	public XPathResultType get_ReturnType() { return _groupNode.get_ReturnType(); }
	public AstNode get_GroupNode() { return _groupNode; }
}
