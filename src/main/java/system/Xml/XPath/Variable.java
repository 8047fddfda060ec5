/*
 * Records a variable's name and prefix from the parser. Its type is Any because the value is known
 * only at run time, so it passes the parser's node-set checks and counts as positional in
 * QueryBuilder.
 */
package system.Xml.XPath;

/** A variable reference, $prefix:name. */
public class Variable extends AstNode {
	public static final String AN_iNET = "system.xml";

	public String _name;
	public String _prefix;

	public Variable(String name, String prefix) {
		_name = name;
		_prefix = prefix;
	}

	public QueryType get_TypeOfAst() { return QueryType.Variable; }
	public XPathResultType get_ReturnType() { return XPathResultType.Any; }
	public String get_Name() { return _name; }
	public String get_Prefix() { return _prefix; }
}
