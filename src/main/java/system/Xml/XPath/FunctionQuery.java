/*
 * Evaluates core XPath function calls, with _FuncType selecting the function and compiled queries
 * supplying the arguments. Evaluate computes every argument value first and then switches on the
 * index to build a string, number or boolean. id() is the only call that yields nodes: advance
 * collects them on first use, starting from the node given to setContext, and MatchNode reuses
 * this to test a node as a pattern. reset clears the found list and the position and resets every
 * argument, so setContext must come before advance.
 */
package system.Xml.XPath;

import java.util.ArrayList;
import system.Xml.Xsl.XsltContext;

/** A call of one of XPath's core functions; Function.NAMES numbers them. boolean() is BooleanFunctions. */
public class FunctionQuery extends ValueQuery {
	public static final String AN_iNET = "system.xml";
	public int _FuncType;
	public IQuery[] _args;
	/** For id(): the context node and the nodes found. */
	public XPathNavigator _context;
	public ArrayList<XPathNavigator> _found;
	/**
	 * Index of the next node in _found to hand out.
	 */
	public int _position;

	public FunctionQuery(int funcType, IQuery[] args) {
		_FuncType = funcType;
		_args = args;
	}

	public void reset() {
		_found = null;
		_position = 0;
		for (IQuery a : _args)
			a.reset();
	}

	public void setContext(XPathNavigator e) {
		reset();
		_context = e;
	}

	public void SetXsltContext(XsltContext context) {
		for (IQuery a : _args)
			a.SetXsltContext(context);
	}

	public IQuery Clone() {
		IQuery[] args = new IQuery[_args.length];
		for (int i = 0; i < args.length; i++)
			args[i] = _args[i].Clone();
		return new FunctionQuery(_FuncType, args);
	}

	/**
	 * Reads the parallel table in Function, so the index must be a valid position there.
	 */
	public XPathResultType ReturnType() { return Function.TYPES[_FuncType]; }

	/** id(): the elements whose ID is one of the argument's whitespace-separated tokens. */
	public XPathNavigator advance() {
		// Computed once per setContext or reset; later calls only step through the list.
		if (_found == null) {
			_found = new ArrayList<XPathNavigator>();
			Object v = Value(_args[0], _context, null, null);
			StringBuilder ids = new StringBuilder();
			// A node-set argument contributes the string value of each of its nodes, separated by
			// spaces.
			if (v instanceof ArrayList)
				for (Object n : (ArrayList<?>) v)
					ids.append(((XPathNavigator) n).get_Value()).append(' ');
			else
				ids.append(ToXPathString(v));
			// Splitting on runs of whitespace makes "a  b" give two ids, and trim prevents an
			// empty first token.
			for (String id : ids.toString().trim().split("\\s+")) {
				XPathNavigator n = _context.Clone();
				// An empty token, or an id with no matching element, is skipped. Each hit is a
				// fresh clone, because MoveToId moves the navigator it is called on.
				if (id.length() > 0 && n.MoveToId(id))
					_found.add(n);
			}
		}
		return _position < _found.size() ? _found.get(_position++) : null;
	}

	/** id() as a pattern: the node is among those that id() finds from it. */
	public XPathNavigator MatchNode(XPathNavigator context) {
		// setContext clears any earlier results, so the search runs from this node and compares
		// positions with it.
		setContext(context);
		for (XPathNavigator n; (n = advance()) != null;)
			if (n.IsSamePosition(context))
				return context;
		return null;
	}

	Object Evaluate(XPathNavigator nav, IQuery qy, XPathNodeIterator iterator) {
		// All arguments are evaluated before the switch, including those a branch ignores.
		Object[] v = new Object[_args.length];
		for (int i = 0; i < v.length; i++)
			v[i] = Value(_args[i], nav, qy, iterator);
		switch (_FuncType) {
		case 0: // last
			// For last(), a PositionQuery gives its total; otherwise the result is the query's
			// position, then the iterator's count, then 1 if there is neither.
			if (qy instanceof PositionQuery)
				return Double.valueOf(((PositionQuery) qy).getCount());
			return Double.valueOf(qy != null ? qy.get_Position() : iterator != null ? iterator.get_Count() : 1);
		case 1: // position
			return Double.valueOf(qy != null ? qy.get_Position() : iterator != null ? iterator.get_CurrentPosition() : 1);
		case 2: // count
			return Double.valueOf(((ArrayList<?>) v[0]).size());
		case 4: case 5: case 6: { // local-name, namespace-uri, name
			// With no argument the context node is used; an empty node-set gives the empty string.
			XPathNavigator n = v.length == 0 ? nav : ((ArrayList<?>) v[0]).isEmpty() ? null : (XPathNavigator) ((ArrayList<?>) v[0]).get(0);
			if (n == null)
				return "";
			return _FuncType == 4 ? n.get_LocalName() : _FuncType == 5 ? n.get_NamespaceURI() : n.get_Name();
		}
		case 7: // string
			return v.length == 0 ? nav.get_Value() : ToXPathString(v[0]);
		case 8: { // concat
			StringBuilder sb = new StringBuilder();
			for (Object a : v)
				sb.append(ToXPathString(a));
			return sb.toString();
		}
		case 9: return Boolean.valueOf(ToXPathString(v[0]).startsWith(ToXPathString(v[1])));
		case 10: return Boolean.valueOf(ToXPathString(v[0]).contains(ToXPathString(v[1])));
		case 11: case 12: { // substring-before, substring-after
			String s = ToXPathString(v[0]), t = ToXPathString(v[1]);
			int i = s.indexOf(t);
			if (i < 0)
				return "";
			return _FuncType == 11 ? s.substring(0, i) : s.substring(i + t.length());
		}
		case 13: { // substring: the characters whose position p has round(start) <= p < round(start) + round(length)
			String s = ToXPathString(v[0]);
			// Example: substring("12345", 1.5, 2.6) rounds start to 2 and end to 2 + 3 = 5, so
			// positions 2, 3 and 4 give "234". A NaN start fails both comparisons and gives "".
			double start = Round(ToXPathNumber(v[1]));
			double end = v.length > 2 ? start + Round(ToXPathNumber(v[2])) : Double.POSITIVE_INFINITY;
			StringBuilder sb = new StringBuilder();
			for (int p = 1; p <= s.length(); p++)
				if (p >= start && p < end)
					sb.append(s.charAt(p - 1));
			return sb.toString();
		}
		case 14: return Double.valueOf((v.length == 0 ? nav.get_Value() : ToXPathString(v[0])).length());
		// Only space, tab, carriage return and line feed count as whitespace here. Leading and
		// trailing runs are removed and each inner run becomes a single space.
		case 15: return (v.length == 0 ? nav.get_Value() : ToXPathString(v[0])).trim().replaceAll("[ \t\r\n]+", " ");
		case 16: { // translate
			String s = ToXPathString(v[0]), from = ToXPathString(v[1]), to = ToXPathString(v[2]);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < s.length(); i++) {
				// A character found at index k in from is replaced by to[k], or dropped when to is
				// shorter. For example, translate("cab", "abc", "AB") gives "AB".
				int k = from.indexOf(s.charAt(i));
				if (k < 0)
					sb.append(s.charAt(i));
				else if (k < to.length())
					sb.append(to.charAt(k));
			}
			return sb.toString();
		}
		case 18: return Boolean.valueOf(!ToXPathBoolean(v[0]));
		case 19: return Boolean.TRUE;
		case 20: return Boolean.FALSE;
		case 21: { // lang
			// The comparison ignores case, and a test of "en" matches "en" and "en-US" but not
			// "english".
			String lang = nav.get_XmlLang().toLowerCase(), s = ToXPathString(v[0]).toLowerCase();
			return Boolean.valueOf(lang.equals(s) || lang.startsWith(s + "-"));
		}
		case 22: return Double.valueOf(ToXPathNumber(v.length == 0 ? nav.get_Value() : v[0]));
		case 23: { // sum
			double sum = 0;
			for (Object n : (ArrayList<?>) v[0])
				sum += ToXPathNumber(n);
			return Double.valueOf(sum);
		}
		case 24: return Double.valueOf(Math.floor(ToXPathNumber(v[0])));
		case 25: return Double.valueOf(Math.ceil(ToXPathNumber(v[0])));
		// round() is handled by this branch.
		default: return Double.valueOf(Round(ToXPathNumber(v[0])));
		}
	}

	/** XPath's round: the nearest integer, halves towards positive infinity; from -0.5 to -0 it is -0. */
	static double Round(double d) {
		return Double.isNaN(d) || Double.isInfinite(d) ? d : Math.copySign(Math.floor(d + 0.5), d);
	}
}
