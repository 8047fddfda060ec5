/*
 * Holds an operator node of the parse tree; its result type is decided by where the operator sits
 * in Op's numbering.
 */
package system.Xml.XPath;

/** A binary operator over two operand expressions; unary minus has no second operand. */
public class Operator extends AstNode {
	public static final String AN_iNET = "system.xml";

	public static class Op extends system.Enum {
		public static final String AN_iNET = "system.xml";
		/**
		 * OR through GE take the values 0 to 7 and are the boolean operators. get_ReturnType and
		 * QueryBuilder.ProcessOperator compare against GE, so the order of these values must be
		 * kept.
		 */
		public static final Op OR = new Op(0);
		public static final Op AND = new Op(1);
		public static final Op EQ = new Op(2);
		public static final Op NE = new Op(3);
		public static final Op LT = new Op(4);
		public static final Op LE = new Op(5);
		public static final Op GT = new Op(6);
		public static final Op GE = new Op(7);
		public static final Op PLUS = new Op(8);
		public static final Op MINUS = new Op(9);
		public static final Op MUL = new Op(10);
		public static final Op DIV = new Op(11);
		public static final Op MOD = new Op(12);
		public static final Op NEGATE = new Op(13);
		public static final Op UNION = new Op(14);
		public Op() {super();}
		public Op(long value) {super(value);}
	}

	public Op _operatortype;
	public AstNode _opnd1;
	public AstNode _opnd2;

	public Operator(Op op, AstNode opnd1, AstNode opnd2) {
		_operatortype = op;
		_opnd1 = opnd1;
		_opnd2 = opnd2;
	}

	public QueryType get_TypeOfAst() { return QueryType.Operator; }

	public XPathResultType get_ReturnType() {
		long op = _operatortype.value__;
		if (op == Op.UNION.value__)
			return XPathResultType.NodeSet;
		// Example: LT (4) gives Boolean, while MOD (12) and NEGATE (13) give Number; only UNION
		// yields a node-set.
		return op <= Op.GE.value__ ? XPathResultType.Boolean : XPathResultType.Number;
	}

	public Op get_OperatorType() { return _operatortype; }
	public AstNode get_Operand1() { return _opnd1; }
	public AstNode get_Operand2() { return _opnd2; }
}
