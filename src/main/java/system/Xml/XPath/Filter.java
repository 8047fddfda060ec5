/*
 * Syntax-tree node pairing an input node with a predicate condition; it reports itself as a
 * Filter, and its return type is a fixed constant whatever the input or condition.
 */
package system.Xml.XPath;

public class Filter extends AstNode {

    public static final String AN_iNET = "system.xml";

    public AstNode _input;
    public AstNode _condition;

    public Filter (AstNode input, AstNode condition) {
		_input = input;
		_condition = condition;
    }

    public QueryType get_TypeOfAst () {
		return QueryType.Filter;
    }

    public XPathResultType get_ReturnType () {
		return new XPathResultType(3L);
    }

    public AstNode get_Input () {
		return _input;
    }

    public AstNode get_Condition () {
		return _condition;
    }
    
}
