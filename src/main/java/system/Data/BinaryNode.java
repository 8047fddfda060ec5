/*
 * Evaluates one binary expression over a data row. Bind stores the owning table on this node and
 * then binds both children. Eval evaluates the left child, applies short-circuit or IN handling,
 * and passes both values to EvalBinaryOp. EvalBinaryOp settles the null tests and the three-valued
 * logic first, returns DBNull for any other unknown operand, and then dispatches to Compare, Like
 * or Arithmetic. The bound table is the only shared state: it decides case sensitivity in Compare
 * and Like, and until Bind runs both ignore case.
 */
package system.Data;

import java.math.BigDecimal;

import system.BOolean;
import system.BYte;
import system.Convert;
import system.DBNull;
import system.DOuble;
import system.DateTime;
import system.Decimal;
import system.IComparable;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Single;
import system.Collections.arrayList;

/**
 * Two operands and an operator of Operators: comparison, arithmetic, AND/OR, LIKE, IN and IS
 * [NOT] NULL. A comparison or arithmetic with an unknown (null) operand gives DBNull.
 */
public class BinaryNode extends ExpressionNode
{
	public static final String AN_iNET = "system.data";

	public int op;
	public ExpressionNode left;
	public ExpressionNode right;
	/**
	 * Set only by Bind; while it is null, string comparisons and LIKE ignore case.
	 */
	public DataTable table;

	public BinaryNode(int op, ExpressionNode left, ExpressionNode right)
	{
		this.op = op;
		this.left = left;
		this.right = right;
	}

	public void Bind(DataTable table, arrayList list)
	{
		this.table = table;
		left.Bind(table, list);
		right.Bind(table, list);
	}

	public Object Eval()
	{
		return Eval((DataRow) null, DataRowVersion.Default);
	}

	public Object Eval(DataRow row, DataRowVersion version)
	{
		Object a = left.Eval(row, version);
		// Short-circuit: under op 26 a known false left side decides the result without evaluating
		// the right child, and op 27 below does the same for a known true left side.
		if (op == 26 && !DataExpression.IsUnknown(a) && !DataExpression.ToBoolean(a))
			return new BOolean(false);
		if (op == 27 && !DataExpression.IsUnknown(a) && DataExpression.ToBoolean(a))
			return new BOolean(true);
		// For op 5 the right child must be a FunctionNode whose arguments form the candidate list;
		// In evaluates the items one at a time rather than as one value.
		if (op == 5)
			return In(a, ((FunctionNode) right).arguments, row, version);
		return EvalBinaryOp(a, right.Eval(row, version));
	}

	public Object Eval(int[] records)
	{
		return EvalBinaryOp(left.Eval(records), right.Eval(records));
	}

	public Object EvalBinaryOp(Object a, Object b)
	{
		switch (op)
		{
			// These cases run before the unknown check because they must give a boolean, never
			// DBNull, for unknown operands; ops 13 and 39 look only at a.
			case 13:
				return new BOolean(DataExpression.IsUnknown(a));
			case 39:
				return new BOolean(!DataExpression.IsUnknown(a));
			// Three-valued logic: any known false operand gives false, otherwise any unknown
			// operand gives DBNull. So unknown with false gives false, and unknown with true gives
			// DBNull; case 27 mirrors this with true.
			case 26:
				if (!DataExpression.IsUnknown(a) && !DataExpression.ToBoolean(a) || !DataExpression.IsUnknown(b) && !DataExpression.ToBoolean(b))
					return new BOolean(false);
				return (DataExpression.IsUnknown(a) || DataExpression.IsUnknown(b)) ? DBNull.Value : new BOolean(true);
			case 27:
				if (!DataExpression.IsUnknown(a) && DataExpression.ToBoolean(a) || !DataExpression.IsUnknown(b) && DataExpression.ToBoolean(b))
					return new BOolean(true);
				return (DataExpression.IsUnknown(a) || DataExpression.IsUnknown(b)) ? DBNull.Value : new BOolean(false);
		}
		// From here on, any unknown operand makes the result DBNull, so Compare, Like and
		// Arithmetic never receive one.
		if (DataExpression.IsUnknown(a) || DataExpression.IsUnknown(b))
			return DBNull.Value;
		switch (op)
		{
			case 7:
				return new BOolean(Compare(a, b) == 0);
			case 12:
				return new BOolean(Compare(a, b) != 0);
			case 8:
				return new BOolean(Compare(a, b) > 0);
			case 9:
				return new BOolean(Compare(a, b) < 0);
			case 10:
				return new BOolean(Compare(a, b) >= 0);
			case 11:
				return new BOolean(Compare(a, b) <= 0);
			case 14:
				return new BOolean(Like(Convert.ToString(a), Convert.ToString(b)));
			case 15:
				// With a string on either side, op 15 concatenates; otherwise it falls through to
				// the arithmetic cases, so Int32 2 with Int32 3 gives Int32 5.
				if (a instanceof String || b instanceof String)
					return Convert.ToString(a) + Convert.ToString(b);
			case 16:
			case 17:
			case 18:
			case 20:
				return Arithmetic(a, b);
			default:
				throw ExprException.UnsupportedOperator(op);
		}
	}

	private Object In(Object a, ExpressionNode[] items, DataRow row, DataRowVersion version)
	{
		// An unknown test value gives DBNull, but unknown list items are skipped, so a list with
		// no match gives false even when it holds unknowns. The loop stops at the first equal
		// item, and later items are never evaluated.
		if (DataExpression.IsUnknown(a))
			return DBNull.Value;
		for (int i = 0; i < items.length; i++)
		{
			Object b = items[i].Eval(row, version);
			if (!DataExpression.IsUnknown(b) && Compare(a, b) == 0)
				return new BOolean(true);
		}
		return new BOolean(false);
	}

	public static boolean IsNumber(Object value)
	{
		return value instanceof Int32 || value instanceof Int64 || value instanceof Int16 || value instanceof BYte
				|| value instanceof DOuble || value instanceof Single || value instanceof Decimal || value instanceof Number
				|| value instanceof system.UInt16 || value instanceof system.UInt32 || value instanceof system.UInt64 || value instanceof system.SByte;
	}

	private static boolean IsIntegral(Object value)
	{
		return value instanceof Int32 || value instanceof Int64 || value instanceof Int16 || value instanceof BYte
				|| value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte
				|| value instanceof system.UInt16 || value instanceof system.UInt32 || value instanceof system.SByte;
	}

	public static BigDecimal ToBigDecimal(Object value)
	{
		if (value instanceof Decimal)
			return new BigDecimal(((Decimal) value).ToString().trim());
		if (IsIntegral(value))
			return BigDecimal.valueOf(Convert.ToInt64(value));
		if (value instanceof String)
			return new BigDecimal(((String) value).trim());
		return BigDecimal.valueOf(Convert.ToDouble(value));
	}

	/**
	 * Numbers compare by value, a number against a string by the string's value; strings compare
	 * ignoring case unless the table is case-sensitive; other values by their own CompareTo.
	 */
	public int Compare(Object a, Object b)
	{
		if (IsNumber(a) || IsNumber(b))
		{
			if (a instanceof BOolean || b instanceof BOolean)
				return (Convert.ToBoolean(a) == Convert.ToBoolean(b)) ? 0 : 1;
			// BigDecimal.compareTo ignores scale, so Int32 5 and the string "5.0" compare equal.
			return ToBigDecimal(a).compareTo(ToBigDecimal(b));
		}
		if (a instanceof String || b instanceof String)
		{
			// One side is a string here, so a DateTime on one side means the other side is the
			// string to parse. The sign is flipped when the DateTime is on the right, which keeps
			// the a-versus-b order.
			if (a instanceof DateTime)
				return ((DateTime) a).CompareTo(DateTime.Parse(((String) b).trim()));
			if (b instanceof DateTime)
				return -((DateTime) b).CompareTo(DateTime.Parse(((String) a).trim()));
			String s1 = Convert.ToString(a), s2 = Convert.ToString(b);
			boolean caseSensitive = table != null && table.get_CaseSensitive();
			return caseSensitive ? s1.compareTo(s2) : s1.compareToIgnoreCase(s2);
		}
		if (a instanceof BOolean || b instanceof BOolean)
			return (Convert.ToBoolean(a) == Convert.ToBoolean(b)) ? 0 : (Convert.ToBoolean(a) ? 1 : -1);
		if (a instanceof IComparable)
			return ((IComparable) a).CompareTo_IComparable(b);
		return a.equals(b) ? 0 : 1;
	}

	/**
	 * Integers stay integers (Int32 while the result fits); a Decimal operand gives a Decimal,
	 * any other number a Double.
	 */
	private Object Arithmetic(Object a, Object b)
	{
		if (!IsNumber(a) && !(a instanceof String) || !IsNumber(b) && !(b instanceof String))
			throw ExprException.TypeMismatchInBinop(op, system.Objectpeer.GetType(a), system.Objectpeer.GetType(b));
		if (IsIntegral(a) && IsIntegral(b))
		{
			// Both sides are widened to long. Op 18 has no case here, so integer division goes to
			// Double: 7 / 2 gives 3.5.
			long x = Convert.ToInt64(a), y = Convert.ToInt64(b), r;
			switch (op)
			{
				case 15: r = x + y; break;
				case 16: r = x - y; break;
				case 17: r = x * y; break;
				case 20:
					if (y == 0)
						throw ExprException._Eval("Divide by zero.");
					r = x % y;
					break;
				default:
					return Double(Convert.ToDouble(a), Convert.ToDouble(b));
			}
			// The result narrows to Int32 when it fits in an int and neither operand is Int64.
			// Int32 2000000000 plus itself gives 4000000000, which fails the cast check, so an
			// Int64 is returned.
			if (r == (int) r && !(a instanceof Int64) && !(b instanceof Int64))
				return new Int32((int) r);
			return new Int64(r);
		}
		if (a instanceof Decimal || b instanceof Decimal)
		{
			BigDecimal x = ToBigDecimal(a), y = ToBigDecimal(b), r;
			switch (op)
			{
				case 15: r = x.add(y); break;
				case 16: r = x.subtract(y); break;
				case 17: r = x.multiply(y); break;
				// Division keeps 20 fractional digits with banker's rounding and then drops
				// trailing zeros: 1 / 4 gives 0.25, and 1 / 3 gives twenty 3s. A zero divisor
				// makes BigDecimal throw ArithmeticException.
				case 18: r = x.divide(y, 20, java.math.RoundingMode.HALF_EVEN).stripTrailingZeros(); break;
				default: r = x.remainder(y); break;
			}
			// toPlainString avoids exponent notation, so a stripped result such as 1E+3 reaches
			// Decimal.Parse as 1000.
			return Decimal.Parse(r.toPlainString());
		}
		return Double(Convert.ToDouble(a), Convert.ToDouble(b));
	}

	private Object Double(double x, double y)
	{
		switch (op)
		{
			case 15: return new DOuble(x + y);
			case 16: return new DOuble(x - y);
			case 17: return new DOuble(x * y);
			case 18: return new DOuble(x / y);
			default: return new DOuble(x % y);
		}
	}

	/**
	 * A pattern may start and/or end with * or %, matching any text there.
	 */
	public boolean Like(String value, String pattern)
	{
		boolean caseSensitive = table != null && table.get_CaseSensitive();
		if (!caseSensitive)
		{
			value = value.toLowerCase();
			pattern = pattern.toLowerCase();
		}
		// Only one wildcard is stripped from each end, and any wildcard left inside throws. So
		// "a*b" is rejected, while "%abc%" matches "xabcx" through indexOf.
		boolean any1 = pattern.startsWith("*") || pattern.startsWith("%");
		if (any1)
			pattern = pattern.substring(1);
		boolean any2 = pattern.endsWith("*") || pattern.endsWith("%");
		if (any2)
			pattern = pattern.substring(0, pattern.length() - 1);
		if (pattern.indexOf('*') >= 0 || pattern.indexOf('%') >= 0)
			throw ExprException.InvalidPattern(pattern);
		if (any1 && any2)
			return value.indexOf(pattern) >= 0;
		if (any1)
			return value.endsWith(pattern);
		if (any2)
			return value.startsWith(pattern);
		return value.equals(pattern);
	}

	public boolean IsConstant()
	{
		return left.IsConstant() && right.IsConstant();
	}

	public boolean IsTableConstant()
	{
		return left.IsTableConstant() && right.IsTableConstant();
	}

	public boolean HasLocalAggregate()
	{
		return left.HasLocalAggregate() || right.HasLocalAggregate();
	}

	public boolean DependsOn(DataColumn column)
	{
		return left.DependsOn(column) || right.DependsOn(column);
	}

	public ExpressionNode Optimize()
	{
		left = left.Optimize();
		right = right.Optimize();
		return this;
	}

	public String ToString()
	{
		return "(" + left.ToString() + " " + Operators.ToString(op) + " " + right.ToString() + ")";
	}
}
