/*
 * Subclasses write only Evaluate; both getValue forms route to it. The static helpers turn an
 * operand's result into the XPath string, number or boolean it stands for, after node-set operands
 * have been read into a list of cloned nodes.
 */
package system.Xml.XPath;

import java.util.ArrayList;
import system.BOolean;
import system.Xml.XmlConvert;

/**
 * An expression whose result is a value computed from its operands at a context node. The context
 * comes either from a query (its current node and position, as FilterQuery passes its input) or
 * from a navigator and an iterator (as XPathNavigator.Evaluate passes them).
 */
public abstract class ValueQuery extends IQuery {
	public static final String AN_iNET = "system.xml";

	public Object getValue(IQuery qy) {
		// The node under evaluation is the query's current one, taken from peekElement.
		return Evaluate(qy.peekElement(), qy, null);
	}

	public Object getValue(XPathNavigator qy, XPathNodeIterator iterator) {
		return Evaluate(qy, null, iterator);
	}

	abstract Object Evaluate(XPathNavigator nav, IQuery qy, XPathNodeIterator iterator);

	/** The operand's value: a string, number or boolean, or the list of its nodes. */
	static Object Value(IQuery opnd, XPathNavigator nav, IQuery qy, XPathNodeIterator iterator) {
		if (opnd.ReturnType().value__ == XPathResultType.NodeSet.value__)
			return Nodes(opnd, nav);
		return qy != null ? opnd.getValue(qy) : opnd.getValue(nav, iterator);
	}

	static ArrayList<XPathNavigator> Nodes(IQuery opnd, XPathNavigator nav) {
		ArrayList<XPathNavigator> list = new ArrayList<XPathNavigator>();
		// The operand restarts at a copy of the context node, so the caller's navigator is never
		// handed to it.
		opnd.setContext(nav.Clone());
		XPathNavigator n;
		while ((n = opnd.advance()) != null)
			list.add(n.Clone());
		return list;
	}

	static String ToXPathString(Object v) {
		if (v instanceof ArrayList)
			return ((ArrayList<?>) v).isEmpty() ? "" : ((XPathNavigator) ((ArrayList<?>) v).get(0)).get_Value();
		if (v instanceof XPathNavigator)
			return ((XPathNavigator) v).get_Value();
		return v instanceof String ? (String) v : XmlConvert.ToXPathString(v);
	}

	static double ToXPathNumber(Object v) {
		if (v instanceof ArrayList || v instanceof XPathNavigator)
			v = ToXPathString(v);
		return XmlConvert.ToXPathDouble(v);
	}

	static boolean ToXPathBoolean(Object v) {
		if (v instanceof ArrayList)
			return !((ArrayList<?>) v).isEmpty();
		return BooleanFunctions.ToBoolean(v, null).booleanValue();
	}

	static boolean IsBoolean(Object v) {
		// Both Java's Boolean and the library's BOolean wrapper count as booleans.
		return v instanceof Boolean || v instanceof BOolean;
	}
}
