package system.Xml.XPath;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Xml.Xsl.IXsltContextVariable;
import system.Xml.Xsl.XsltContext;
import utils.ByrefPtr;

/**
 * Compiles XPath text into a query. The JDK's XPath 1.0 engine does the parsing and evaluation,
 * over a copy of the navigator's tree whose nodes point back to navigators.
 */
public class QueryBuilder extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public QueryBuilder() {
	}

	/** Checks the syntax; hasPrefix.value becomes 1 when the expression uses a namespace prefix. */
	public IQuery Build(String query, boolean allowVar, ByrefPtr hasPrefix) {
		final boolean[] prefixed = {false};
		XPath xp = XPathFactory.newInstance().newXPath();
		xp.setNamespaceContext(new NamespaceContext() {
			public String getNamespaceURI(String prefix) {
				if (prefix.length() > 0)
					prefixed[0] = true;
				return "urn:x-prefix:" + prefix;
			}
			public String getPrefix(String uri) { return null; }
			public java.util.Iterator<String> getPrefixes(String uri) { return null; }
		});
		xp.setXPathVariableResolver(name -> "");
		xp.setXPathFunctionResolver((name, arity) -> args -> "");
		try {
			xp.compile(query);
		} catch (XPathExpressionException e) {
			throw new XPathException("Xp_InvalidToken", query);
		}
		if (prefixed[0])
			hasPrefix.value = 1;
		return new ExpressionQuery(query, Classify(query));
	}

	static final String[] NUMBER_FUNCTIONS = {"count", "sum", "number", "string-length", "position", "last", "floor", "ceiling", "round"};
	static final String[] STRING_FUNCTIONS = {"string", "concat", "substring", "substring-before", "substring-after", "normalize-space", "translate", "local-name", "name", "namespace-uri"};
	static final String[] BOOLEAN_FUNCTIONS = {"boolean", "not", "true", "false", "contains", "starts-with", "lang"};

	/** The result type of an expression, from its outermost operator or function. */
	static XPathResultType Classify(String expr) {
		String e = expr.trim();
		while (e.startsWith("(") && Matching(e, 0) == e.length() - 1)
			e = e.substring(1, e.length() - 1).trim();
		int depth = 0;
		char quote = 0;
		boolean arith = false;
		for (int i = 0; i < e.length(); i++) {
			char c = e.charAt(i);
			if (quote != 0) { if (c == quote) quote = 0; continue; }
			if (c == '"' || c == '\'') { quote = c; continue; }
			if (c == '(' || c == '[') depth++;
			else if (c == ')' || c == ']') depth--;
			else if (depth == 0) {
				if (c == '=' || c == '<' || c == '>' || Word(e, i, "or") || Word(e, i, "and"))
					return XPathResultType.Boolean;
				if (c == '+' || Word(e, i, "div") || Word(e, i, "mod") || (c == '-' && i > 0 && (" )]'\"".indexOf(e.charAt(i - 1)) >= 0 || Character.isDigit(e.charAt(i - 1))))
						|| (c == '*' && i > 0 && Operand(e, i)))
					arith = true;
			}
		}
		if (arith)
			return XPathResultType.Number;
		if (e.startsWith("'") || e.startsWith("\""))
			return XPathResultType.String;
		if (e.length() > 0 && (Character.isDigit(e.charAt(0)) || e.charAt(0) == '.' && e.length() > 1 && Character.isDigit(e.charAt(1)) || e.charAt(0) == '-'))
			return XPathResultType.Number;
		int paren = e.indexOf('(');
		if (paren > 0 && Matching(e, paren) == e.length() - 1) {
			String f = e.substring(0, paren).trim();
			for (String n : NUMBER_FUNCTIONS) if (n.equals(f)) return XPathResultType.Number;
			for (String n : STRING_FUNCTIONS) if (n.equals(f)) return XPathResultType.String;
			for (String n : BOOLEAN_FUNCTIONS) if (n.equals(f)) return XPathResultType.Boolean;
		}
		if (e.startsWith("$"))
			return XPathResultType.Any;
		return XPathResultType.NodeSet;
	}

	/** A '*' after an operand is multiplication, not a name test. */
	static boolean Operand(String e, int i) {
		int j = i - 1;
		while (j >= 0 && e.charAt(j) == ' ') j--;
		if (j < 0) return false;
		char p = e.charAt(j);
		return p == ')' || p == ']' || Character.isLetterOrDigit(p) && j < i - 1 || Character.isDigit(p);
	}

	static boolean Word(String e, int i, String w) {
		return e.startsWith(w, i) && i > 0 && (" )]'\"".indexOf(e.charAt(i - 1)) >= 0 || Character.isDigit(e.charAt(i - 1)))
			&& i + w.length() < e.length() && " ($'\"/.@".indexOf(e.charAt(i + w.length())) >= 0;
	}

	static int Matching(String e, int open) {
		int depth = 0;
		char quote = 0;
		for (int i = open; i < e.length(); i++) {
			char c = e.charAt(i);
			if (quote != 0) { if (c == quote) quote = 0; continue; }
			if (c == '"' || c == '\'') quote = c;
			else if (c == '(') depth++;
			else if (c == ')' && --depth == 0) return i;
		}
		return -1;
	}

	/** An expression evaluated as a whole against the context node. */
	public static class ExpressionQuery extends IQuery {
		public static final String AN_iNET = "system.xml";
		String expr;
		XPathResultType type;
		XsltContext context;
		XPathNavigator contextNode;
		arrayList nodes;
		int position;

		public ExpressionQuery(String expr, XPathResultType type) {
			this.expr = expr;
			this.type = type;
		}

		public void setContext(XPathNavigator e) {
			contextNode = e;
			reset();
		}

		public void reset() {
			nodes = null;
			position = 0;
		}

		public void SetXsltContext(XsltContext context) {
			this.context = context;
		}

		public IQuery Clone() {
			ExpressionQuery q = new ExpressionQuery(expr, type);
			q.context = context;
			return q;
		}

		public XPathResultType ReturnType() {
			return type;
		}

		public int get_Position() {
			return position;
		}

		public XPathNavigator peekElement() {
			return position == 0 ? null : (XPathNavigator) nodes.get_Item(position - 1);
		}

		public XPathNavigator advance() {
			if (nodes == null) {
				nodes = new arrayList();
				NodeList list = (NodeList) Evaluate(contextNode, XPathConstants.NODESET);
				for (int i = 0; i < list.getLength(); i++) {
					Object nav = list.item(i).getUserData("nav");
					if (nav != null)
						nodes.Add(nav);
				}
			}
			if (position >= nodes.get_Count())
				return null;
			return (XPathNavigator) nodes.get_Item(position++);
		}

		public Object getValue(IQuery qy) {
			return getValue(qy.peekElement(), null);
		}

		public Object getValue(XPathNavigator nav, XPathNodeIterator iterator) {
			if (nav == null)
				nav = contextNode;
			switch ((int) type.value__) {
			case 0: return Evaluate(nav, XPathConstants.NUMBER);
			case 1: return Evaluate(nav, XPathConstants.STRING);
			case 2: return Evaluate(nav, XPathConstants.BOOLEAN);
			default:
				ExpressionQuery q = (ExpressionQuery) Clone();
				q.setContext(nav);
				q.advance();
				return new XPathArrayIterator(q.nodes);
			}
		}

		Object Evaluate(XPathNavigator nav, QName resultType) {
			XPath xp = XPathFactory.newInstance().newXPath();
			final XsltContext ctx = context;
			if (ctx != null) {
				xp.setNamespaceContext(new NamespaceContext() {
					public String getNamespaceURI(String prefix) { return ctx.LookupNamespace(prefix); }
					public String getPrefix(String uri) { return null; }
					public java.util.Iterator<String> getPrefixes(String uri) { return null; }
				});
				xp.setXPathVariableResolver(name -> {
					IXsltContextVariable v = ctx.ResolveVariable(name.getPrefix(), name.getLocalPart());
					Object value = v == null ? null : v.Evaluate_IXsltContextVariable(ctx);
					return value instanceof system.DOuble ? Double.valueOf(((system.DOuble) value).value) : value;
				});
			}
			Node contextW3c = Mirror(nav);
			try {
				return xp.evaluate(expr, contextW3c, resultType);
			} catch (XPathExpressionException e) {
				throw new XPathException("Xp_InvalidToken", expr);
			}
		}
	}

	/** Copies the navigator's tree into a W3C document; returns the copy of the navigator's node. */
	public static Node Mirror(XPathNavigator nav) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			XPathNavigator root = nav.Clone();
			root.MoveToRoot();
			Node[] found = new Node[1];
			if (root.get_NodeType().value__ == 0L) {
				doc.setUserData("nav", root.Clone(), null);
				if (root.IsSamePosition(nav))
					found[0] = doc;
			}
			if (root.get_NodeType().value__ == 0L)
				CopyChildren(root, doc, doc, nav, found);
			else
				CopyNode(root, doc, doc, nav, found);
			return found[0] != null ? found[0] : doc;
		} catch (javax.xml.parsers.ParserConfigurationException e) {
			throw new XPathException("Xp_InvalidToken", e.getMessage());
		}
	}

	static void CopyChildren(XPathNavigator parent, Node to, Document doc, XPathNavigator ctx, Node[] found) {
		XPathNavigator c = parent.Clone();
		if (!c.MoveToFirstChild())
			return;
		do {
			CopyNode(c, to, doc, ctx, found);
		} while (c.MoveToNext());
	}

	/** Copies one node with its attributes and children. */
	static void CopyNode(XPathNavigator c, Node to, Document doc, XPathNavigator ctx, Node[] found) {
		Node n;
		switch ((int) c.get_NodeType().value__) {
		case 1: {
			String ns = c.get_NamespaceURI();
			String prefix = c.get_Prefix();
			Element el = doc.createElementNS(ns.length() == 0 ? null : ns, prefix.length() == 0 ? c.get_LocalName() : prefix + ":" + c.get_LocalName());
			XPathNavigator a = c.Clone();
			if (a.MoveToFirstAttribute()) {
				do {
					String ans = a.get_NamespaceURI();
					String ap = a.get_Prefix();
					el.setAttributeNS(ans.length() == 0 ? null : ans, ap.length() == 0 ? a.get_LocalName() : ap + ":" + a.get_LocalName(), a.get_Value());
					Node attr = ans.length() == 0 ? el.getAttributeNode(a.get_LocalName()) : el.getAttributeNodeNS(ans, a.get_LocalName());
					attr.setUserData("nav", a.Clone(), null);
					if (a.IsSamePosition(ctx))
						found[0] = attr;
				} while (a.MoveToNextAttribute());
			}
			XPathNavigator s = c.Clone();
			if (s.MoveToFirstNamespace(XPathNamespaceScope.Local)) {
				do {
					el.setAttributeNS("http://www.w3.org/2000/xmlns/", s.get_LocalName().length() == 0 ? "xmlns" : "xmlns:" + s.get_LocalName(), s.get_Value());
				} while (s.MoveToNextNamespace(XPathNamespaceScope.Local));
			}
			n = el;
			break;
		}
		case 4: case 5: case 6:
			n = doc.createTextNode(c.get_Value());
			break;
		case 7:
			n = doc.createProcessingInstruction(c.get_LocalName(), c.get_Value());
			break;
		case 8:
			n = doc.createComment(c.get_Value());
			break;
		default:
			return;
		}
		n.setUserData("nav", c.Clone(), null);
		if (c.IsSamePosition(ctx))
			found[0] = n;
		to.appendChild(n);
		CopyChildren(c, n, doc, ctx, found);
	}
}
