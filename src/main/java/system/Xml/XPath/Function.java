/*
 * Parsed form of a core function call. The constructor looks the name up in NAMES, and the index
 * it finds selects the return type in TYPES and the argument limits in ARGS. The three tables are
 * parallel, so an entry added to one must go in at the same index in the others.
 */
package system.Xml.XPath;

import java.util.ArrayList;

/** A call of one of XPath's core library functions. */
public class Function extends AstNode {
	public static final String AN_iNET = "system.xml";

	/** The core functions in XPath 1.0 order, with the type each returns. */
	static final String[] NAMES = {"last", "position", "count", "id", "local-name", "namespace-uri", "name",
		"string", "concat", "starts-with", "contains", "substring-before", "substring-after", "substring",
		"string-length", "normalize-space", "translate", "boolean", "not", "true", "false", "lang",
		"number", "sum", "floor", "ceiling", "round"};
	/**
	 * TYPES[i] is the result type of NAMES[i]; id at index 3 is the only one that returns a
	 * node-set.
	 */
	static final XPathResultType[] TYPES = {XPathResultType.Number, XPathResultType.Number, XPathResultType.Number,
		XPathResultType.NodeSet, XPathResultType.String, XPathResultType.String, XPathResultType.String,
		XPathResultType.String, XPathResultType.String, XPathResultType.Boolean, XPathResultType.Boolean,
		XPathResultType.String, XPathResultType.String, XPathResultType.String, XPathResultType.Number,
		XPathResultType.String, XPathResultType.String, XPathResultType.Boolean, XPathResultType.Boolean,
		XPathResultType.Boolean, XPathResultType.Boolean, XPathResultType.Boolean, XPathResultType.Number,
		XPathResultType.Number, XPathResultType.Number, XPathResultType.Number, XPathResultType.Number};
	/** Smallest and largest argument counts, -1 for any. */
	static final int[][] ARGS = {{0, 0}, {0, 0}, {1, 1}, {1, 1}, {0, 1}, {0, 1}, {0, 1}, {0, 1}, {2, -1},
		{2, 2}, {2, 2}, {2, 2}, {2, 2}, {2, 3}, {0, 1}, {0, 1}, {3, 3}, {1, 1}, {1, 1}, {0, 0}, {0, 0},
		{1, 1}, {0, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}};

	/**
	 * The argument expressions, in source order.
	 */
	public ArrayList<AstNode> _argumentList;
	/** Index into NAMES, or -1 for a name that is none of them. */
	public int _functionType = -1;

	/**
	 * The match is exact and case-sensitive, so "Count" or a prefixed name leaves the index at -1.
	 * For example, "substring" gives 13, and ARGS[13] is {2, 3}.
	 */
	public Function(String name, ArrayList<AstNode> argumentList) {
		_argumentList = argumentList;
		for (int i = 0; i < NAMES.length; i++)
			if (NAMES[i].equals(name))
				_functionType = i;
	}

	public QueryType get_TypeOfAst() { return QueryType.Function; }

	public XPathResultType get_ReturnType() {
		// The type of an unknown function can't be known here, so it is Any.
		return _functionType < 0 ? XPathResultType.Any : TYPES[_functionType];
	}

	public ArrayList<AstNode> get_ArgumentList() { return _argumentList; }
	public int get_FunctionType() { return _functionType; }
}
