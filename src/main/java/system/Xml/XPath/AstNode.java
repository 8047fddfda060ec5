/*
 * Base of the parsed XPath syntax tree. Each node reports which kind of construct it is and what
 * type of result it yields.
 */
package system.Xml.XPath;

import system.Objectpeer;

/** A node of a parsed XPath expression. */
public abstract class AstNode extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	/**
	 * The kinds of node the tree can hold: location steps (Axis), operators, filters, constants,
	 * function calls, groups, the root, variables and errors.
	 */
	public static class QueryType extends system.Enum {
		public static final String AN_iNET = "system.xml";
		public static final QueryType Axis = new QueryType(0);
		public static final QueryType Operator = new QueryType(1);
		public static final QueryType Filter = new QueryType(2);
		public static final QueryType ConstantOperand = new QueryType(3);
		public static final QueryType Function = new QueryType(4);
		public static final QueryType Group = new QueryType(5);
		public static final QueryType Root = new QueryType(6);
		public static final QueryType Variable = new QueryType(7);
		public static final QueryType Error = new QueryType(8);
		public QueryType() {super();}
		public QueryType(long value) {super(value);}
	}

	public abstract QueryType get_TypeOfAst();

	public abstract XPathResultType get_ReturnType();
}
