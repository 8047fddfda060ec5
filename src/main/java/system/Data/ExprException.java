/*
 * Builds the exception objects for expression parsing and evaluation errors without throwing them,
 * so callers throw the returned value. Each public factory formats an English message from its
 * arguments and passes it to _Syntax, _Eval, _Expr or _Overflow. That helper picks the class:
 * SyntaxErrorException, EvaluateException, InvalidExpressionException or OverflowException.
 * InvokeArgument and FunctionArgumentOutOfRange instead use the argument helpers inherited from
 * ExceptionBuilder. Operator codes become text through Operators.ToString, and types through their
 * ToString or get_Name. No state is kept and all methods are static.
 */
package system.Data;

import system.Int32;
import system.Objectpeer;
import system.OverflowException;
import system.Type;
import system.exception;

public class ExprException extends ExceptionBuilder {

	public static final String AN_iNET = "system.data";

	/**
	 * Wraps the message in an OverflowException; Overflow(Type) is its only caller here.
	 */
	public static exception _Overflow(String error)
	{
		return new OverflowException(error);
	}

	/**
	 * Base for generic expression errors; NYI is its only user here.
	 */
	public static exception _Expr(String error)
	{
		return new InvalidExpressionException(error);
	}

	/**
	 * Every syntax factory below routes through this helper, so changing the class here changes
	 * all of them at once.
	 */
	public static exception _Syntax(String error)
	{
		return new SyntaxErrorException(error);
	}

	/**
	 * Evaluation errors share this helper; EvaluateException derives from
	 * InvalidExpressionException, so handlers for the latter also catch these.
	 */
	public static exception _Eval(String error)
	{
		return new EvaluateException(error);
	}

	public static exception InvokeArgument()
	{
		// Uses the inherited argument helper rather than one of the expression exception classes.
		return _Argument("Need a row or a table to Invoke DataFilter.");
	}

	public static exception NYI(String moreinfo)
	{
		// moreinfo is appended right after the fixed sentence, so "Aggregates." gives "The feature
		// not implemented. Aggregates.".
		return _Expr("The feature not implemented. "+moreinfo);
	}

	// bad syntax
	//
	public static exception MissingOperand(OperatorInfo before)
	{
		// Turns the operator code held by the OperatorInfo into its text form for the message.
		String error = Operators.ToString(before.op);

		return _Syntax("Syntax error: Missing operand before "+error+" operator.");
	}

	public static exception MissingOperator(String token)
	{
		return _Syntax("Syntax error: Missing operand after "+token+" operator.");
	}

	// mismatch type and operator
	//
	public static exception TypeMismatch(String expr)
	{
		return _Eval("Type mismatch in expression "+expr+".");
	}

	public static exception FunctionArgumentOutOfRange(String arg, String func)
	{
		// The function name plus a fixed suffix forms the message, e.g. "Substring() argument is
		// out of range.", and it goes with arg to the inherited out-of-range helper.
		return _ArgumentOutOfRange(arg, func+"() argument is out of range.");
	}

	public static exception ExpressionTooComplex()
	{
		return _Eval("Expression is too complex.");
	}

	public static exception UnboundName(String name)
	{
		Object values [] = new Object[1];
		values[0] = name;
		// The name is wrapped in square brackets, e.g. Price gives "Cannot find column [Price].".
		return _Eval("Cannot find column ["+name+"].");
	}

	public static exception InvalidString(String str)
	{
		return _Syntax("The expression contains an invalid string constant: "+str+".");
	}

	public static exception UndefinedFunction(String name)
	{
		Object values [] = new Object[1];
		values[0] = name;
		return _Eval("The expression contains undefined function call "+name+"().");
	}

	public static exception SyntaxError()
	{
		return _Syntax("Syntax error in the expression.");
	}

	public static exception FunctionArgumentCount(String name)
	{
		return _Eval("Invalid number of arguments: function "+name+"().");
	}

	public static exception MissingRightParen()
	{
		return _Syntax("The expression is missing the closing parenthesis.");
	}

	public static exception UnknownToken(String token, int position)
	{
		// position is an int concatenated in decimal, e.g. token @ at 4 gives "Cannot interpret
		// token @ at position 4.".
		return _Syntax("Cannot interpret token "+token+" at position "+position+".");
	}

	public static exception UnknownToken(String tokExpected, String tokCurr ,int position)
	{
		Object values [] = new Object[3];
		values[0] = tokExpected;
		values[1] = tokCurr;
		values[2] = Int32.ToString(position);
		// The expected token is named first and the actual one last, with the position printed
		// between them.
		return _Syntax("Expected "+tokExpected+", but actual token at the position "+position+" is "+tokCurr+".");
	}

	public static exception DatatypeConvertion(Type type1, Type type2)
	{
		// Both types are shown by their ToString text.
		return _Eval("Cannot convert from "+type1.ToString()+" to "+type2.ToString()+".");
	}

	public static exception DatavalueConvertion(Object value,Type type)
	{
		Object values [] = new Object[2];
		values[0] = Objectpeer.ToString(value);
		values[1] = type.ToString();
		// Objectpeer.ToString renders the value, so an object of any type can be quoted inside the
		// single quotes.
		return _Eval("Cannot convert value '"+Objectpeer.ToString(value)+"' to Type: "+type.ToString()+".");
	}


	public static exception InvalidName(String name)
	{
		return _Syntax("Invalid column name ["+name+"].");
	}

	public static exception InvalidDate(String date)
	{
		return _Syntax("The expression contains invalid date constant '"+date+"'.");
	}


	public static exception NonConstantArgument()
	{
		return _Eval("Only constant expressions are allowed in the expression list for the IN operator.");
	}

	public static exception InvalidPattern(String pat)
	{
		return _Eval("Error in Like operator: the string pattern '"+pat+"' is invalid.");
	}


	public static exception InWithoutParentheses()
	{
		return _Syntax("Syntax error: The items following the IN keyword must be separated by commas and be enclosed in parentheses.");
	}

	public static exception InWithoutList()
	{
		return _Syntax("Syntax error: The IN keyword must be followed by a non-empty list of expressions separated by commas,and also must be enclosed in parentheses.");
	}

	public static exception InvalidIsSyntax()
	{
		return _Syntax("Syntax error: Invalid usage of 'Is' operator. Correct syntax: <expression>; Is [Not] Null.");
	}

	public static exception Overflow(Type type)
	{
		// Unlike the other type messages, this one uses the short name from get_Name rather than
		// ToString.
		return _Overflow("Value is either too large or too small for Type \'"+type.get_Name()+"\'.");
	}

	public static exception ArgumentType(String function, int arg, Type type)
	{
		return _Eval("Type mismatch in function argument: "+arg+"(), argument "+type.ToString()+", expected one of the Integer types.");
	}


	public static exception ArgumentTypeInteger(String  function, int arg)
	{
		Object values [] = new Object[2];
		values[0] = function;
		values[1] = Int32.ToString(arg);
		return _Eval("Type mismatch in function argument: "+function+"(), argument "+arg+", expected one of the Integer types.");
	}

	public static exception TypeMismatchInBinop(int op, Type type1, Type type2)
	{
		// Shares its argument shape with AmbiguousBinop below: an operator code and the two
		// operand types.
		return _Eval("Cannot perform '"+Operators.ToString(op)+"' operation on "+type1.ToString()+" and "+type2.ToString()+".");
	}

	public static exception AmbiguousBinop(int op, Type type1, Type type2)
	{
		// The message asks the user to resolve mixed signed and unsigned operands with an explicit
		// Convert().
		return _Eval("Operator \'"+Operators.ToString(op)+"\' is ambiguous on operands of type \'"+type1.ToString()+"\' and \'"+type2.ToString()+"\'. Cannot mix signed and unsigned types. Please use explicit Convert() function.");
	}


	public static exception UnsupportedOperator(int op)
	{
		Object values [] = new Object[1];
		values[0] = Operators.ToString(op);
		return _Eval("The expression contains unsupported operator \'"+Operators.ToString(op)+"\'.");
	}

	public static exception InvalidNameBracketing(String name)
	{
		Object values [] = new Object[1];
		values[0] = name;
		return _Syntax("The expression contains invalid name: '"+name+"'.");
	}

	public static exception MissingOperandBefore(String op)
	{
		return _Syntax("Syntax error: Missing operand before '"+Operators.ToString(op)+"' operator.");
	}

	public static exception TooManyRightParentheses()
	{
		return _Syntax("The expression has too many closing parentheses.");
	}

	public static exception UnresolvedRelation(String name, String expr)
	{
		Object values [] = new Object[2];
		values[0] = name;
		values[1] = expr;
		// expr is quoted so the user sees which expression needs an explicit relation name.
		return _Eval("The table ["+name+"] involved in more than one relation. You must explicitly mention a relation name in the expression '"+expr+"'.");
	}

	public static exception AggregateArgument()
	{
		return _Syntax("Syntax error in aggregate argument: Expecting a single column argument with possible 'Child' qualifier.");
	}

	public static exception AggregateUnbound(String expr)
	{
		return _Eval("Unbound reference in the aggregate expression '"+expr+"'.");
	}

	public static exception EvalNoContext()
	{
		return _Eval("Cannot evaluate non-constant expression without current row.");
	}


	public static exception ExpressionUnbound(String expr)
	{
		return _Eval("Unbound reference in the expression '"+expr+"'.");
	}

	public static exception ComputeNotAggregate(String expr)
	{
		return _Eval("Cannot evaluate. Expression '"+expr+"' is not an aggregate.");
	}


	public static exception FilterConvertion(String expr)
	{
		// The expression text is quoted so the non-Boolean filter can be identified.
		return _Eval("Filter expression '"+expr+"' does not evaluate to a Boolean term.");
	}

	public static exception LookupArgument()
	{
		return _Syntax("Syntax error in Lookup expression: Expecting keyword 'Parent' followed by a single column argument with possible relation qualifier: Parent[(<;relation_name>;)].<;column_name>;.");
	}

	public static exception InvalidType(String typeName)
	{
		// typeName is quoted exactly as given.
		return _Eval("Invalid type name '"+typeName+"'.");
	}
}
