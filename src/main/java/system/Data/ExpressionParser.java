/*
 * Parses an expression string by recursive descent into an ExpressionNode tree, with one method
 * per precedence level. Each method calls the next tighter level for its operands, so looser
 * operators end up nearer the root. All methods share one cursor, pos; Keyword and Symbol skip
 * whitespace and advance it only on a match, so a failed probe leaves the cursor for the next
 * alternative. Parse is the entry point and fails if any text remains after the outermost
 * expression.
 */
package system.Data;

import java.util.ArrayList;

import system.Objectpeer;

/**
 * Turns expression text into a tree of nodes, e.g. "Price * Qty > 10 AND Name LIKE 'A%'". The
 * operators bind as: OR, AND, NOT, comparisons (=, <>, <, >, <=, >=, IS [NOT] NULL, [NOT] LIKE,
 * [NOT] IN, BETWEEN), + and -, * / %, unary minus.
 */
public class ExpressionParser extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private final String text;
	/**
	 * Index of the next unread character. Every reading method only moves it forward, and nothing
	 * resets it, so a second Parse call would start at the end of the text.
	 */
	private int pos = 0;

	public ExpressionParser(String text)
	{
		this.text = text;
	}

	public ExpressionNode Parse()
	{
		ExpressionNode node = ParseOr();
		SkipSpace();
		// Leftover text means the outermost ParseOr stopped early. For example, "a = b = c" leaves
		// "= c", because a comparison takes only one operator. A stray ')' gets its own message.
		if (pos < text.length())
		{
			if (text.charAt(pos) == ')')
				throw ExprException.TooManyRightParentheses();
			throw ExprException.UnknownToken(text.substring(pos), pos);
		}
		return node;
	}

	private void SkipSpace()
	{
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	/**
	 * Consumes the keyword when it stands next as a whole word, ignoring case.
	 */
	private boolean Keyword(String word)
	{
		SkipSpace();
		int end = pos + word.length();
		// The region test ignores case, so "or" and "Or" both match "OR".
		if (end > text.length() || !text.regionMatches(true, pos, word, 0, word.length()))
			return false;
		// A following letter, digit or underscore means the match is only the prefix of a longer
		// name, so "Orders" is not read as OR followed by "ders".
		if (end < text.length() && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_'))
			return false;
		pos = end;
		return true;
	}

	private boolean Symbol(String symbol)
	{
		SkipSpace();
		// Unlike Keyword, there is no word-boundary test, so a caller probing symbols that share a
		// prefix must try the longer one first.
		if (text.startsWith(symbol, pos))
		{
			pos += symbol.length();
			return true;
		}
		return false;
	}

	private void Expect(String symbol)
	{
		if (!Symbol(symbol))
		{
			if (symbol.equals(")"))
				throw ExprException.MissingRightParen();
			throw ExprException.UnknownToken(symbol, pos < text.length() ? text.substring(pos) : "", pos);
		}
	}

	private ExpressionNode ParseOr()
	{
		ExpressionNode left = ParseAnd();
		// The loop folds to the left, so "a OR b OR c" becomes ((a OR b) OR c).
		while (Keyword("OR"))
			left = new BinaryNode(27, left, ParseAnd());
		return left;
	}

	private ExpressionNode ParseAnd()
	{
		ExpressionNode left = ParseNot();
		while (Keyword("AND"))
			left = new BinaryNode(26, left, ParseNot());
		return left;
	}

	private ExpressionNode ParseNot()
	{
		// NOT recurses into itself, so "NOT NOT x" nests two negations. NOT also binds looser than
		// a comparison, so "NOT a = b" negates the whole comparison.
		if (Keyword("NOT"))
			return new UnaryNode(3, ParseNot());
		return ParseComparison();
	}

	private ExpressionNode ParseComparison()
	{
		ExpressionNode left = ParseAdditive();
		if (Keyword("IS"))
		{
			boolean not = Keyword("NOT");
			if (!Keyword("NULL"))
				throw ExprException.InvalidIsSyntax();
			return new BinaryNode(not ? 39 : 13, left, new ConstNode(DataValueType.Null, null));
		}
		if (Keyword("BETWEEN"))
		{
			ExpressionNode low = ParseAdditive();
			if (!Keyword("AND"))
				throw ExprException.SyntaxError();
			ExpressionNode high = ParseAdditive();
			// The left node is shared by both halves, so "x BETWEEN 1 AND 5" becomes (x >= 1) AND
			// (x <= 5), using the codes the symbol table below gives ">=" and "<=". The bounds are
			// read with ParseAdditive, so the AND between them is not taken as a logical AND.
			return new BinaryNode(26, new BinaryNode(10, left, low), new BinaryNode(11, left, high));
		}
		// A NOT here can only come before LIKE or IN; any other following token throws below.
		boolean not = Keyword("NOT");
		if (Keyword("LIKE"))
			return Negate(not, new BinaryNode(14, left, ParseAdditive()));
		if (Keyword("IN"))
		{
			if (!Symbol("("))
				throw ExprException.InWithoutParentheses();
			ArrayList<ExpressionNode> items = new ArrayList<ExpressionNode>();
			if (!Symbol(")"))
			{
				do
					items.add(ParseAdditive());
				while (Symbol(","));
				Expect(")");
			}
			// "x IN ()" reaches this point with no items and is rejected.
			if (items.size() == 0)
				throw ExprException.InWithoutList();
			// The value list travels as a FunctionNode with id -1 on the right side of the binary
			// node.
			return Negate(not, new BinaryNode(5, left, new FunctionNode(-1, items.toArray(new ExpressionNode[0]))));
		}
		if (not)
			throw ExprException.SyntaxError();
		// Two-character symbols come first, so "<=" is not read as "<" followed by a stray "=".
		String[] symbols = {"<>", "<=", ">=", "=", "<", ">"};
		int[] ops = {12, 11, 10, 7, 9, 8};
		for (int i = 0; i < symbols.length; i++)
			if (Symbol(symbols[i]))
				return new BinaryNode(ops[i], left, ParseAdditive());
		return left;
	}

	private static ExpressionNode Negate(boolean not, ExpressionNode node)
	{
		return not ? new UnaryNode(3, node) : node;
	}

	private ExpressionNode ParseAdditive()
	{
		ExpressionNode left = ParseMultiplicative();
		while (true)
		{
			if (Symbol("+"))
				left = new BinaryNode(15, left, ParseMultiplicative());
			else if (Symbol("-"))
				left = new BinaryNode(16, left, ParseMultiplicative());
			else
				return left;
		}
	}

	private ExpressionNode ParseMultiplicative()
	{
		ExpressionNode left = ParseUnary();
		while (true)
		{
			if (Symbol("*"))
				left = new BinaryNode(17, left, ParseUnary());
			else if (Symbol("/"))
				left = new BinaryNode(18, left, ParseUnary());
			else if (Symbol("%") || Keyword("MOD"))
				left = new BinaryNode(20, left, ParseUnary());
			else
				return left;
		}
	}

	private ExpressionNode ParseUnary()
	{
		// The recursion allows stacked signs, so "--5" becomes two unary nodes.
		if (Symbol("-"))
			return new UnaryNode(1, ParseUnary());
		if (Symbol("+"))
			return new UnaryNode(2, ParseUnary());
		return ParsePrimary();
	}

	private ExpressionNode ParsePrimary()
	{
		SkipSpace();
		// Reached when an operator has no right operand, as in "a +".
		if (pos >= text.length())
			throw ExprException.SyntaxError();
		char c = text.charAt(pos);
		if (c == '(')
		{
			pos++;
			ExpressionNode node = ParseOr();
			Expect(")");
			return node;
		}
		// Single quotes delimit string constants and '#' delimits date constants; the text between
		// them is kept as read.
		if (c == '\'')
			return new ConstNode(DataValueType.Str, ReadQuoted('\''), false);
		if (c == '#')
			return new ConstNode(DataValueType.Date, ReadQuoted('#'), false);
		// A number may start with a digit or with a dot followed by a digit, as in ".5".
		if (Character.isDigit(c) || (c == '.' && pos + 1 < text.length() && Character.isDigit(text.charAt(pos + 1))))
		{
			int start = pos;
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
				pos++;
			if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E'))
			{
				pos++;
				if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-'))
					pos++;
				while (pos < text.length() && Character.isDigit(text.charAt(pos)))
					pos++;
				return new ConstNode(DataValueType.Float, text.substring(start, pos));
			}
			String number = text.substring(start, pos);
			// Without an exponent, the dot decides the type: "12" is Numeric and "1.5" is Decimal,
			// while "2e3" was already returned as Float.
			return new ConstNode(number.indexOf('.') >= 0 ? DataValueType.Decimal : DataValueType.Numeric, number);
		}
		// TRUE, FALSE and NULL are tried before names, so a column with one of these names must be
		// bracketed, as in [Null].
		if (Keyword("TRUE"))
			return new ConstNode(DataValueType.Bool, "true");
		if (Keyword("FALSE"))
			return new ConstNode(DataValueType.Bool, "false");
		if (Keyword("NULL"))
			return new ConstNode(DataValueType.Null, null);
		String name = ReadName();
		// Parent or Child, with an optional relation name in parentheses, prefixes a column of a
		// related row. "Parent.Name" gives kind 1, "Child(Rel).Id" gives kind 2, and plain columns
		// get kind 0.
		if (name.equalsIgnoreCase("Parent") || name.equalsIgnoreCase("Child"))
		{
			String relation = null;
			if (Symbol("("))
			{
				relation = ReadName();
				Expect(")");
			}
			if (Symbol("."))
				return new NameNode(name.equalsIgnoreCase("Parent") ? 1 : 2, relation, ReadName());
			// "Parent(Rel)" without a following dot is rejected. A bare "Parent" falls through and
			// is read as an ordinary name or function call.
			if (relation != null)
				throw ExprException.SyntaxError();
		}
		if (Symbol("("))
			return ParseFunction(name);
		return new NameNode(0, null, name);
	}

	/**
	 * An aggregate takes one column, possibly of the child rows: Sum(Price), Count(Child.Id).
	 */
	private ExpressionNode ParseFunction(String name)
	{
		int id = Function.Lookup(name);
		if (id < 0)
			throw ExprException.UndefinedFunction(name);
		if (Function.IsAggregate(id))
		{
			// The argument is parsed as a full expression and must then be a single column, so
			// Sum(Price * Qty) and Sum(Parent.Price) both throw.
			ExpressionNode argument = ParseOr();
			Expect(")");
			if (!(argument instanceof NameNode) || ((NameNode) argument).kind == 1)
				throw ExprException.AggregateArgument();
			NameNode column = (NameNode) argument;
			// A Child column carries its relation name into the aggregate node.
			if (column.kind == 2)
				return new AggregateNode(new FunctionId(id), column.name, column.relationName);
			return new AggregateNode(new FunctionId(id), column.name);
		}
		ArrayList<ExpressionNode> arguments = new ArrayList<ExpressionNode>();
		if (!Symbol(")"))
		{
			do
				arguments.add(ParseOr());
			while (Symbol(","));
			Expect(")");
		}
		// The count must match exactly. Substring(Name, 1) gives 2 against 3 and throws, and so
		// does Len() with 0 against 1.
		if (arguments.size() != Function.ArgumentCount[id])
			throw ExprException.FunctionArgumentCount(name);
		return new FunctionNode(id, arguments.toArray(new ExpressionNode[0]));
	}

	/**
	 * Text between the quote characters; a doubled quote stands for one.
	 */
	private String ReadQuoted(char quote)
	{
		StringBuilder value = new StringBuilder();
		// Skips the opening quote, which the caller has seen but not consumed.
		pos++;
		while (true)
		{
			// Running out of text before the closing quote throws, and the message carries the
			// whole expression.
			if (pos >= text.length())
				throw ExprException.InvalidString(text);
			char c = text.charAt(pos++);
			if (c == quote)
			{
				// A doubled quote appends one quote and reading continues, so 'O''Brien' yields
				// O'Brien.
				if (pos < text.length() && text.charAt(pos) == quote)
				{
					value.append(quote);
					pos++;
					continue;
				}
				return value.toString();
			}
			value.append(c);
		}
	}

	/**
	 * A plain name, or any text in brackets such as [Unit Price].
	 */
	private String ReadName()
	{
		SkipSpace();
		if (pos < text.length() && text.charAt(pos) == '[')
		{
			// The first ']' ends the name, so bracketed text cannot itself contain ']'.
			int end = text.indexOf(']', pos);
			if (end < 0)
				throw ExprException.InvalidNameBracketing(text.substring(pos));
			String name = text.substring(pos + 1, end);
			pos = end + 1;
			return name;
		}
		int start = pos;
		while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_'))
			pos++;
		// If nothing name-like is at the cursor, the error reports the single offending character,
		// or an empty token at the end of the text.
		if (start == pos)
			throw ExprException.UnknownToken(pos < text.length() ? text.substring(pos, pos + 1) : "", pos);
		return text.substring(start, pos);
	}
}
