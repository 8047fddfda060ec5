/*
 * Evaluates XPath arithmetic: each operand's value is read at the context, turned into a double
 * and combined, and a missing second operand means negation.
 */
package system.Xml.XPath;

/** Arithmetic (+, -, *, div, mod) on two operands, or unary minus on one. */
public class NumericExpr extends ValueQuery {
	public static final String AN_iNET = "system.xml";
	public Operator.Op _op;
	public IQuery _opnd1;
	public IQuery _opnd2;

	public NumericExpr(Operator.Op op, IQuery opnd1, IQuery opnd2) {
		_op = op;
		_opnd1 = opnd1;
		_opnd2 = opnd2;
	}

	public void reset() {
		_opnd1.reset();
		if (_opnd2 != null)
			_opnd2.reset();
	}

	public void SetXsltContext(system.Xml.Xsl.XsltContext context) {
		_opnd1.SetXsltContext(context);
		if (_opnd2 != null)
			_opnd2.SetXsltContext(context);
	}

	public IQuery Clone() { return new NumericExpr(_op, _opnd1.Clone(), _opnd2 == null ? null : _opnd2.Clone()); }
	public XPathResultType ReturnType() { return XPathResultType.Number; }

	Object Evaluate(XPathNavigator nav, IQuery qy, XPathNodeIterator iterator) {
		// A node-set operand is first turned into its first node's string value and then
		// converted, so it takes part as a number.
		double d1 = ToXPathNumber(Value(_opnd1, nav, qy, iterator));
		if (_opnd2 == null)
			return Double.valueOf(-d1);
		double d2 = ToXPathNumber(Value(_opnd2, nav, qy, iterator));
		long op = _op.value__;
		if (op == Operator.Op.PLUS.value__) return Double.valueOf(d1 + d2);
		if (op == Operator.Op.MINUS.value__) return Double.valueOf(d1 - d2);
		if (op == Operator.Op.MUL.value__) return Double.valueOf(d1 * d2);
		// Division follows Java doubles, so 1 div 0 gives Infinity rather than an error.
		if (op == Operator.Op.DIV.value__) return Double.valueOf(d1 / d2);
		// Every other operator falls through to mod; Java's % keeps the dividend's sign, so -5 mod
		// 2 is -1 and 5 mod -2 is 1.
		return Double.valueOf(d1 % d2);
	}
}
