/*
 * Holds a literal from the parser, either a String typed String or a Double typed Number, which
 * QueryBuilder turns into an OperandQuery.
 */
package system.Xml.XPath;

/** A literal string or number. */
public class Operand extends AstNode {
	public static final String AN_iNET = "system.xml";

	public Object _var;
	public XPathResultType _type;

	public Operand(Object var, XPathResultType type) {
		_var = var;
		_type = type;
	}

	public QueryType get_TypeOfAst() { return QueryType.ConstantOperand; }
	public XPathResultType get_ReturnType() { return _type; }
	public Object get_OperandValue() { return _var; }
}
