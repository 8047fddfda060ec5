/*
 * Works in two passes. Scan cuts the whole text into tokens, each with a kind letter. Recursive
 * descent from ParseOr then reads the tokens through pos, with one method per precedence level
 * from or down to union and paths. Each level loops to build left-leaning Operator nodes, so a - b
 * - c becomes (a - b) - c. Paths become chains of Axis nodes, each holding its input step, and
 * Filter nodes wrap steps that carry predicates.
 */
package system.Xml.XPath;

import java.util.ArrayList;
import system.Objectpeer;

/** Parses XPath 1.0 text into the AstNode tree that QueryBuilder turns into queries. */
public class XPathParser extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	/**
	 * A step's axis is its index in this array, so the order must match Axis.AxisType's values and
	 * QueryBuilder's axis cases.
	 */
	static final String[] AXES = {"ancestor", "ancestor-or-self", "attribute", "child", "descendant",
		"descendant-or-self", "following", "following-sibling", "namespace", "parent", "preceding",
		"preceding-sibling", "self"};

	String xpath;
	/** The tokens; kinds: n name (prefix:local, prefix:* or *), d number, l literal, v variable, o operator, p punctuation. */
	ArrayList<String> tokens = new ArrayList<String>();
	/**
	 * Holds one char per token, at the same index as in tokens.
	 */
	StringBuilder kinds = new StringBuilder();
	int pos;
	/** Set when a name test or variable has a prefix. */
	public boolean hasPrefix;

	public XPathParser(String xpath) {
		this.xpath = xpath;
	}

	/** The tree of the whole expression; throws XPathException when the text is not XPath. */
	public AstNode ParseXPathExpression() {
		Scan();
		AstNode result = ParseOr();
		// Tokens left over after a full expression, as in "a b", make the text invalid.
		if (pos < tokens.size())
			throw Error();
		return result;
	}

	XPathException Error() {
		return new XPathException("Xp_InvalidToken", xpath);
	}

	/** The node, when its value can be a node-set; a path, union or predicate over another value is an error. */
	static AstNode NodeSet(AstNode n) {
		long t = n.get_ReturnType().value__;
		// Any is allowed because a variable's value is known only at run time.
		if (t != XPathResultType.NodeSet.value__ && t != XPathResultType.Any.value__)
			throw new XPathException("Xp_NodeSetExpected");
		return n;
	}

	boolean OperatorBefore() {
		int n = tokens.size();
		if (n == 0)
			return true;
		String t = tokens.get(n - 1);
		char k = kinds.charAt(n - 1);
		return k == 'o' || t.equals("@") || t.equals("::") || t.equals("(") || t.equals("[") || t.equals(",");
	}

	void Add(String token, char kind) {
		tokens.add(token);
		kinds.append(kind);
	}

	static boolean NameStart(char c) {
		return Character.isLetter(c) || c == '_';
	}

	static boolean NameChar(char c) {
		// Includes '-' and '.', so a-b scans as one name rather than a subtraction.
		return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '\u00B7';
	}

	int Name(int i) {
		if (i >= xpath.length() || !NameStart(xpath.charAt(i)))
			throw Error();
		while (i < xpath.length() && NameChar(xpath.charAt(i)))
			i++;
		return i;
	}

	void Scan() {
		String s = xpath;
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (" \t\r\n".indexOf(c) >= 0) {
				i++;
			} else if (c == '"' || c == '\'') {
				// Literals have no escapes: the text runs to the next matching quote, and an
				// unclosed quote is an error.
				int end = s.indexOf(c, i + 1);
				if (end < 0)
					throw Error();
				Add(s.substring(i + 1, end), 'l');
				i = end + 1;
			} else if (Character.isDigit(c) || c == '.' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1))) {
				int start = i;
				while (i < s.length() && Character.isDigit(s.charAt(i)))
					i++;
				if (i < s.length() && s.charAt(i) == '.')
					for (i++; i < s.length() && Character.isDigit(s.charAt(i)); i++)
						;
				Add(s.substring(start, i), 'd');
			} else if (c == '$') {
				int end = Name(i + 1);
				// A colon followed by a second colon begins an axis, so only a single colon joins
				// prefix and name.
				if (end + 1 < s.length() && s.charAt(end) == ':' && s.charAt(end + 1) != ':')
					end = Name(end + 1);
				Add(s.substring(i + 1, end), 'v');
				i = end;
			} else if (c == '*' || NameStart(c)) {
				boolean operator = !OperatorBefore();
				if (c == '*') {
					// Example: in 2 * 3 the star follows a number and becomes the operator, while
					// in child::* it follows :: and is a name test.
					Add("*", operator ? 'o' : 'n');
					i++;
					continue;
				}
				int end = Name(i);
				String word = s.substring(i, end);
				// A name in a name position keeps kind n, so Take never treats an element called
				// or as the operator.
				if (operator && (word.equals("and") || word.equals("or") || word.equals("div") || word.equals("mod"))) {
					Add(word, 'o');
				} else {
					if (end + 1 < s.length() && s.charAt(end) == ':' && s.charAt(end + 1) != ':')
						end = s.charAt(end + 1) == '*' ? end + 2 : Name(end + 1);
					Add(s.substring(i, end), 'n');
				}
				i = end;
			} else {
				String two = i + 1 < s.length() ? s.substring(i, i + 2) : "";
				// Two-character tokens are tried before single ones, so <= is not read as <
				// followed by =.
				if (two.equals("//") || two.equals("!=") || two.equals("<=") || two.equals(">=")) {
					Add(two, 'o');
					i += 2;
				} else if (two.equals("::") || two.equals("..")) {
					Add(two, 'p');
					i += 2;
				} else if ("/|+-=<>".indexOf(c) >= 0) {
					Add(String.valueOf(c), 'o');
					i++;
				} else if ("()[].@,".indexOf(c) >= 0) {
					Add(String.valueOf(c), 'p');
					i++;
				} else {
					throw Error();
				}
			}
		}
	}

	String Peek(int ahead) {
		// Past the end, Peek gives an empty string and Kind a space, which match no test.
		return pos + ahead < tokens.size() ? tokens.get(pos + ahead) : "";
	}

	char Kind(int ahead) {
		return pos + ahead < tokens.size() ? kinds.charAt(pos + ahead) : ' ';
	}

	/** Consumes the token when it is the operator or punctuation t. */
	boolean Take(String t) {
		// Only operator and punctuation tokens can be taken, so a literal ")" never closes a
		// group.
		if (Kind(0) != 'o' && Kind(0) != 'p' || !Peek(0).equals(t))
			return false;
		pos++;
		return true;
	}

	void Expect(String t) {
		if (!Take(t))
			throw Error();
	}

	AstNode ParseOr() {
		AstNode n = ParseAnd();
		// Each loop folds to the left, so a or b or c becomes (a or b) or c.
		while (Take("or"))
			n = new Operator(Operator.Op.OR, n, ParseAnd());
		return n;
	}

	AstNode ParseAnd() {
		AstNode n = ParseEquality();
		while (Take("and"))
			n = new Operator(Operator.Op.AND, n, ParseEquality());
		return n;
	}

	AstNode ParseEquality() {
		AstNode n = ParseRelational();
		while (true) {
			if (Take("="))
				n = new Operator(Operator.Op.EQ, n, ParseRelational());
			else if (Take("!="))
				n = new Operator(Operator.Op.NE, n, ParseRelational());
			else
				return n;
		}
	}

	AstNode ParseRelational() {
		AstNode n = ParseAdditive();
		while (true) {
			if (Take("<"))
				n = new Operator(Operator.Op.LT, n, ParseAdditive());
			else if (Take("<="))
				n = new Operator(Operator.Op.LE, n, ParseAdditive());
			else if (Take(">"))
				n = new Operator(Operator.Op.GT, n, ParseAdditive());
			else if (Take(">="))
				n = new Operator(Operator.Op.GE, n, ParseAdditive());
			else
				return n;
		}
	}

	AstNode ParseAdditive() {
		AstNode n = ParseMultiplicative();
		while (true) {
			if (Take("+"))
				n = new Operator(Operator.Op.PLUS, n, ParseMultiplicative());
			else if (Take("-"))
				n = new Operator(Operator.Op.MINUS, n, ParseMultiplicative());
			else
				return n;
		}
	}

	AstNode ParseMultiplicative() {
		AstNode n = ParseUnary();
		while (true) {
			if (Take("*"))
				n = new Operator(Operator.Op.MUL, n, ParseUnary());
			else if (Take("div"))
				n = new Operator(Operator.Op.DIV, n, ParseUnary());
			else if (Take("mod"))
				n = new Operator(Operator.Op.MOD, n, ParseUnary());
			else
				return n;
		}
	}

	AstNode ParseUnary() {
		// Negation recurses on itself, so --1 becomes two nested NEGATE nodes; it binds looser
		// than |, so -a|b negates the whole union.
		if (Take("-"))
			return new Operator(Operator.Op.NEGATE, ParseUnary(), null);
		AstNode n = ParsePath();
		while (Take("|"))
			n = new Operator(Operator.Op.UNION, NodeSet(n), NodeSet(ParsePath()));
		return n;
	}

	static boolean NodeType(String name) {
		return name.equals("node") || name.equals("text") || name.equals("comment") || name.equals("processing-instruction");
	}

	/** A location path, or a filter expression with the steps that follow it. */
	AstNode ParsePath() {
		char k = Kind(0);
		// A primary expression starts with a variable, a literal, a number, ( or a function name;
		// a name before ( that is a node type test, such as text(), starts a step instead.
		boolean primary = k == 'v' || k == 'l' || k == 'd' || Peek(0).equals("(") && k == 'p'
			|| k == 'n' && Peek(1).equals("(") && !NodeType(Peek(0));
		if (!primary) {
			if (Take("/")) {
				// A / with no step after it selects the root alone, as in / or /|a.
				if (Kind(0) == 'n' || Peek(0).equals("@") || Peek(0).equals(".") || Peek(0).equals(".."))
					return ParseRelativePath(new Root());
				return new Root();
			}
			if (Take("//"))
				return ParseRelativePath(DescendantOrSelf(new Root()));
			return ParseRelativePath(null);
		}
		AstNode n = ParsePrimary();
		// A predicate on a primary needs a node-set, so (1)[1] is rejected.
		while (Peek(0).equals("[") && Kind(0) == 'p')
			n = new Filter(NodeSet(n), ParsePredicate());
		if (Take("/"))
			return ParseRelativePath(NodeSet(n));
		if (Take("//"))
			return ParseRelativePath(DescendantOrSelf(NodeSet(n)));
		return n;
	}

	static Axis DescendantOrSelf(AstNode input) {
		// Marking the step abbreviated lets QueryBuilder fold it into the child step that follows.
		Axis a = new Axis(Axis.AxisType.DescendantOrSelf, input, "", "", XPathNodeType.All);
		a.abbrAxis = true;
		return a;
	}

	AstNode ParseRelativePath(AstNode input) {
		AstNode n = ParseStep(input);
		while (true) {
			if (Take("/"))
				n = ParseStep(n);
			else if (Take("//"))
				n = ParseStep(DescendantOrSelf(n));
			else
				return n;
		}
	}

	AstNode ParsePredicate() {
		Expect("[");
		AstNode n = ParseOr();
		Expect("]");
		return n;
	}

	AstNode ParseStep(AstNode input) {
		if (Take("."))
			return new Axis(Axis.AxisType.Self, input, "", "", XPathNodeType.All);
		if (Take(".."))
			return new Axis(Axis.AxisType.Parent, input, "", "", XPathNodeType.All);
		Axis.AxisType axis = Axis.AxisType.Child;
		if (Take("@")) {
			axis = Axis.AxisType.Attribute;
		} else if (Kind(0) == 'n' && Peek(1).equals("::")) {
			int i = 0;
			// The axis is found by name in AXES and its index becomes its value; an unknown name
			// before :: is an error.
			while (i < AXES.length && !AXES[i].equals(Peek(0)))
				i++;
			if (i == AXES.length)
				throw Error();
			axis = new Axis.AxisType(i);
			// Skips the axis name and the :: token.
			pos += 2;
		}
		if (Kind(0) != 'n')
			throw Error();
		String name = tokens.get(pos++);
		// Example: @x tests attribute nodes, namespace::x tests namespace nodes, and child::x
		// tests elements.
		XPathNodeType type = axis.value__ == Axis.AxisType.Attribute.value__ ? XPathNodeType.Attribute
			: axis.value__ == Axis.AxisType.Namespace.value__ ? XPathNodeType.Namespace : XPathNodeType.Element;
		String prefix = "";
		// node, text, comment and processing-instruction are type tests only when ( follows;
		// without it they are ordinary element names.
		if (NodeType(name) && Take("(")) {
			type = name.equals("node") ? XPathNodeType.All : name.equals("text") ? XPathNodeType.Text
				: name.equals("comment") ? XPathNodeType.Comment : XPathNodeType.ProcessingInstruction;
			name = "";
			// processing-instruction('t') keeps the literal as the name to match.
			if (type.value__ == XPathNodeType.ProcessingInstruction.value__ && Kind(0) == 'l')
				name = tokens.get(pos++);
			Expect(")");
		} else {
			int colon = name.indexOf(':');
			if (colon > 0) {
				prefix = name.substring(0, colon);
				name = name.substring(colon + 1);
				hasPrefix = true;
			}
			// The * wildcard becomes an empty name, so p:* gives prefix p and an empty name.
			if (name.equals("*"))
				name = "";
		}
		AstNode n = new Axis(axis, input, prefix, name, type);
		// Each predicate wraps the step built so far, so b[1][2] becomes Filter(Filter(b, 1), 2).
		while (Peek(0).equals("[") && Kind(0) == 'p')
			n = new Filter(n, ParsePredicate());
		return n;
	}

	AstNode ParsePrimary() {
		String t = tokens.get(pos);
		switch (kinds.charAt(pos++)) {
		case 'v': {
			int colon = t.indexOf(':');
			if (colon > 0)
				hasPrefix = true;
			// With no colon, indexOf gives -1, so substring(0) keeps the whole name and the prefix
			// is empty.
			return new Variable(t.substring(colon + 1), colon > 0 ? t.substring(0, colon) : "");
		}
		case 'l':
			return new Operand(t, XPathResultType.String);
		case 'd':
			// Number tokens hold only digits and a dot, so Double.valueOf never sees a sign or an
			// exponent.
			return new Operand(Double.valueOf(t), XPathResultType.Number);
		// The only punctuation that can start a primary is (, which opens a group.
		case 'p': {
			AstNode n = ParseOr();
			Expect(")");
			return new Group(n);
		}
		// What remains is a name followed by (, that is, a function call.
		default: {
			Expect("(");
			ArrayList<AstNode> args = new ArrayList<AstNode>();
			if (!Take(")")) {
				do
					args.add(ParseOr());
				while (Take(","));
				Expect(")");
			}
			Function f = new Function(t, args);
			// A negative type means the name is not a known function.
			if (f.get_FunctionType() < 0)
				throw new XPathException("Xp_UnknownFunction", t);
			int[] count = Function.ARGS[f.get_FunctionType()];
			// ARGS gives a minimum and a maximum argument count per function; a negative maximum
			// allows any number of arguments beyond the minimum.
			if (args.size() < count[0] || count[1] >= 0 && args.size() > count[1])
				throw new XPathException("Xp_InvalidNumArgs", t);
			int type = f.get_FunctionType();
			if (args.size() > 0 && (type == 2 || type >= 4 && type <= 6 || type == 23)) // count, local-name, namespace-uri, name, sum
				NodeSet(args.get(0));
			return f;
		}
		}
	}
}
