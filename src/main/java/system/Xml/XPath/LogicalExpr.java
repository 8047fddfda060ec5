/*
 * Compares two operand values with a single operator by XPath 1.0's rules. Evaluate gets both
 * values through Value. Compare then unrolls node-sets, which appear as ArrayLists, into single
 * nodes, and Atom compares two single values. A node-set against a boolean becomes one boolean
 * comparison; otherwise the result is true as soon as any pairing holds.
 */
package system.Xml.XPath;

import java.util.ArrayList;

/** A comparison (=, !=, <, <=, >, >=) of two operands by XPath's rules for node-sets, booleans, numbers and strings. */
public class LogicalExpr extends ValueQuery {
	public static final String AN_iNET = "system.xml";
	public Operator.Op _op;
	public IQuery _opnd1;
	public IQuery _opnd2;

	public LogicalExpr(Operator.Op op, IQuery opnd1, IQuery opnd2) {
		_op = op;
		_opnd1 = opnd1;
		_opnd2 = opnd2;
	}

	public void reset() {
		_opnd1.reset();
		_opnd2.reset();
	}

	public void SetXsltContext(system.Xml.Xsl.XsltContext context) {
		_opnd1.SetXsltContext(context);
		_opnd2.SetXsltContext(context);
	}

	public IQuery Clone() { return new LogicalExpr(_op, _opnd1.Clone(), _opnd2.Clone()); }
	public XPathResultType ReturnType() { return XPathResultType.Boolean; }

	Object Evaluate(XPathNavigator nav, IQuery qy, XPathNodeIterator iterator) {
		Object v1 = Value(_opnd1, nav, qy, iterator);
		Object v2 = Value(_opnd2, nav, qy, iterator);
		return Boolean.valueOf(Compare(v1, v2));
	}

	boolean Compare(Object v1, Object v2) {
		// In this case the whole node-set becomes one boolean instead of being compared node by
		// node.
		if (v1 instanceof ArrayList && IsBoolean(v2) || v2 instanceof ArrayList && IsBoolean(v1))
			return Atom(ToXPathBoolean(v1), ToXPathBoolean(v2));
		if (v1 instanceof ArrayList) {
			for (Object n : (ArrayList<?>) v1)
				if (v2 instanceof ArrayList ? Compare(n, v2) : Atom(Atomize(n, v2), v2))
					return true;
			return false;
		}
		if (v2 instanceof ArrayList) {
			for (Object n : (ArrayList<?>) v2)
				if (Atom(v1, Atomize(n, v1)))
					return true;
			return false;
		}
		return Atom(v1, v2);
	}

	/** A node's string value, or its number where the other side is a number. */
	static Object Atomize(Object node, Object other) {
		String s = ToXPathString(node);
		return other instanceof String || other instanceof XPathNavigator ? s : Double.valueOf(ToXPathNumber(s));
	}

	boolean Atom(Object v1, Object v2) {
		long op = _op.value__;
		// Operators numbered up to NE are treated as equality tests. A boolean on either side
		// takes precedence, then strings or nodes, and numbers last.
		if (op <= Operator.Op.NE.value__) {
			boolean equal;
			if (IsBoolean(v1) || IsBoolean(v2))
				equal = ToXPathBoolean(v1) == ToXPathBoolean(v2);
			else if (v1 instanceof String && v2 instanceof String || v1 instanceof XPathNavigator || v2 instanceof XPathNavigator)
				equal = ToXPathString(v1).equals(ToXPathString(v2));
			else
				equal = ToXPathNumber(v1) == ToXPathNumber(v2);
			// EQ returns the equality test as it is, and the other equality operator returns its
			// negation.
			return equal == (op == Operator.Op.EQ.value__);
		}
		// Ordering always compares numbers, so "10" < "9" is false.
		double d1 = ToXPathNumber(v1), d2 = ToXPathNumber(v2);
		if (op == Operator.Op.LT.value__) return d1 < d2;
		if (op == Operator.Op.LE.value__) return d1 <= d2;
		if (op == Operator.Op.GT.value__) return d1 > d2;
		return d1 >= d2;
	}
}
