/*
 * Enum-style set of the five arithmetic operators, each a shared instance built with its numeric
 * value.
 */
package system.Data;

public class ExpressionOperators extends system.Enum {

	public static final String AN_iNET = "system.data";

	public ExpressionOperators() {
	}
	public ExpressionOperators(long v) {
		super(v);
	}	
	
	/**
	 * Values run 1 to 5 in declaration order, and code comparing by value depends on these
	 * numbers.
	 */
	public final static ExpressionOperators Plus = new ExpressionOperators(1);
	public final static ExpressionOperators Minus = new ExpressionOperators(2);
	public final static ExpressionOperators Multiply = new ExpressionOperators(3);
	public final static ExpressionOperators Divide = new ExpressionOperators(4);
	public final static ExpressionOperators Modulus = new ExpressionOperators(5);
}
