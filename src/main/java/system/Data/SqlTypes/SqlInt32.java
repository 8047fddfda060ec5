package system.Data.SqlTypes;

import system.ArgumentException;
import system.DivideByZeroException;
import system.IComparable;
import system.Int32;
import system.OverflowException;
import system.ValueType;

/** 
 * Represents an <B>int</B> value that is to be stored or retrieved from a database.
 */
public class SqlInt32 extends ValueType implements INullable, IComparable
{
	
	/**
	 * Represents a value that is a null reference.
	 */
	public static SqlInt32 Null; // Initialized in static init block at the end of the file
	
	/**
	 * <B>SqlInt32 Zero</B> Represents a value defined to be zero.
	 */
	public static SqlInt32 Zero; // Initialized in static init block at the end of the file
	
	/**
	 * The smallest value that can be represented by a SqlInt32. 
	 */
	public static SqlInt32 MinValue; // Initialized in static init block at the end of the file
	
	/**
	 * The largest value that can be represented by a SqlInt32.
	 */
	public static SqlInt32 MaxValue; // Initialized in static init block at the end of the file
	
	/**
	 * False means this instance is SQL NULL. currentValue is only meaningful while this is true,
	 * and get_Value throws otherwise.
	 */
	private boolean flagForNotNull;
	private int currentValue;
	/**
	 * Both constants hold -2147483648L. intMin is the only dividend that can overflow division or
	 * modulus. Used as a long mask, bitNotIntMax has bits 31 to 63 set.
	 */
	private static Long intMin = new Long(-2147483648L);
	private static Long bitNotIntMax = new Long(-2147483648L);

	/**
	 * This constructor leaves flagForNotNull at its default of false, so new SqlInt32() is a null
	 * value, not zero.
	 */
	public SqlInt32()
	{
	}

	/**
	 * @param value the value to be represented by this SqlInt32
	 */
	public SqlInt32(int value)
	{
		currentValue = value;
		flagForNotNull = true;
	}

	/**
	 * @param fNull true for a non-null zero value, false for a NULL value.
	 */
	private SqlInt32(boolean fNull)
	{		
		currentValue = 0;
		flagForNotNull = fNull;
	}

	/**
	 * Returns a value indicating whether this SqlInt32 is null.
	 * @returns true is this SqlInt32 is null false if it is not.
	 */
	public boolean get_IsNull()
	{
		return !flagForNotNull;
	}
	//INullable
	public boolean get_IsNull_INullable()
	{
		return get_IsNull();
	}

	/**
	 * The value of this SqlInt32.
	 */
	public int get_Value()
	{
		if(get_IsNull())
		{
			throw new SqlNullValueException();         
		}
		return currentValue;
	}
		
	/**
	 * Arithmetic addition of two SqlInt32 instances. If either instance is null, this will return a SqlInt32 with
	 * null as its value.  If the sum does not fit in an int, an OverflowException is thrown.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a new SqlInt32 instance with the sum of x and y as a value.
	 */
	public static SqlInt32 Add(SqlInt32 x, SqlInt32 y)
	{
		// A null operand returns the shared Null instance before any overflow check is made; every
		// arithmetic and bitwise method here does the same.
		if(x.get_IsNull() || y.get_IsNull() )
			return Null;
		// Java wraps int addition silently, so overflow is detected after the fact. It can only
		// happen when both operands share a sign and the sum's sign differs from theirs. For
		// example, 2147483647 + 1 wraps to -2147483648, a negative sum of two positives, and
		// throws.
		int tmpIntVar =x.currentValue + y.currentValue;

		// overflow. same 0 bits sign test
		if (((0 == ((x.currentValue ^ y.currentValue) & 0x80000000)) &&
				(0 != ((x.currentValue ^ tmpIntVar)& 0x80000000))))
				throw new OverflowException("SqlMisc_ArithOverflowMessage");
		return new SqlInt32(tmpIntVar);
	}

	/**
	 * Arithmetic subtraction of two SqlInt32 instances. If either instance is null, this will return a SqlInt32 with
	 * null as its value.  If the difference does not fit in an int, an OverflowException is thrown.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a new SqlInt32 instance with the difference x - y (x minus y).
	 */
	public static SqlInt32 Subtract(SqlInt32 x, SqlInt32 y)
	{
		int tmpIntVar = 0;

		if (x.get_IsNull() || y.get_IsNull())
		{
			return SqlInt32.Null;
		}
		else
		{
			tmpIntVar = x.currentValue - y.currentValue;
			// Subtraction overflows only when the operands' signs differ and the wrapped result
			// takes the sign of y. For example, -2147483648 - 1 wraps to 2147483647, positive like
			// y, and throws. By contrast, 5 - (-3) = 8 differs in sign from y and passes.
			if ((0 != ((x.currentValue ^ y.currentValue) & 0x80000000)) &&
				(0 == ((y.currentValue ^ tmpIntVar) & 0x80000000)))
				throw new OverflowException("SqlMisc_ArithOverflowMessage");            

			return new SqlInt32(tmpIntVar);
		}
	}

	/**
	 * Arithmetic division between two SqlInt32 instances. If either instance is null, this returns a null.
	 * If y is zero, this will throw a DivideByZeroException.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a new SqlInt32 instance with the quotient x/y.
	 */
	public static SqlInt32 Divide(SqlInt32 x, SqlInt32 y)
	{
		int tmpIntVar = 0;
		
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlInt32.Null;
		}
		// Overflow occurs only when the dividend is the smallest int
		// and the divisor is -1, so that case is reported explicitly.
		if (y.currentValue != 0)
		{
			// Java's int division does not raise on this pair; -2147483648 / -1 would silently
			// give -2147483648, so the pair is rejected before dividing.
			if ((x.currentValue == intMin.longValue()) && (y.currentValue == -1))
				throw new OverflowException("SqlMisc_ArithOverflowMessage");
	        
			tmpIntVar = x.currentValue / y.currentValue;
			return new SqlInt32(tmpIntVar);
		}
		else
			throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
	}

	/**
	 * Arithmetic multiplication of two SqlInt32 instances. If either instance is null, this returns a SqlInt32 with
	 * null as its value.  If the product does not fit in an int, an OverflowException is thrown.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a new SqlInt32 instance with the product of x and y of the arguments as a value.
	 */
	public static SqlInt32 Multiply(SqlInt32 x, SqlInt32 y)
	{
		long tmpLngVar1 = 0;
		long tmpLngVar2 = 0;

		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlInt32.Null;
		}		
		// Both operands are widened before multiplying, so the long product itself cannot
		// overflow; its magnitude is at most 2^62.
		tmpLngVar1 = ((long) x.currentValue) * ((long) y.currentValue);
		// Masking with -2147483648L keeps bits 31 to 63 of the product. A product that fits in an
		// int has those bits all clear or all set, which gives either 0 or exactly -2147483648L;
		// any other result means overflow. For example, -2 * 3 = -6 masks to -2147483648L and
		// passes, while 65536 * 65536 = 4294967296 masks to 4294967296 and throws.
		tmpLngVar2 = tmpLngVar1 & bitNotIntMax;
		if ((tmpLngVar2 != 0) && (tmpLngVar2 != intMin.longValue()))
		{
			throw new OverflowException("SqlMisc_ArithOverflowMessage");
		}
		return new SqlInt32((int) tmpLngVar1);
	}

	/**
	 * Arithmetic equality comparison of two SqlInt32 instances.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a SqlBoolean value for x == y, null, or false.
	 */
	public static SqlBoolean Equals(SqlInt32 x, SqlInt32 y)
	{
		// Any null operand gives SqlBoolean.Null rather than false, and the other comparisons
		// follow the same rule, so callers must check for null before reading the result.
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlBoolean.Null;
		}
		return new SqlBoolean(y.currentValue == x.currentValue);
	}

	/**
	 * Performs a negated arithmetic equality comparison.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a SqlBoolean for x != y.
	 */
	public static SqlBoolean NotEquals(SqlInt32 x, SqlInt32 y)
	{
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlBoolean.Null;
		}
		return new SqlBoolean(y.currentValue != x.currentValue);
	}

	/**
	 * Performs an arithmetic less-than comparison.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a SqlBoolean indicating x less-than y.
	 */
	public static SqlBoolean LessThan(SqlInt32 x, SqlInt32 y)
	{
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlBoolean.Null;
		}
		return new SqlBoolean(x.currentValue < y.currentValue);
	}

	/**
	 * Performs an arithmetic greater-than comparison.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a SqlBoolean indicating x greater-than y.
	 */
	public static SqlBoolean GreaterThan(SqlInt32 x, SqlInt32 y)
	{
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlBoolean.Null;
		}
		return new SqlBoolean(x.currentValue > y.currentValue);
	}

	/**
	 * Performs an arithmetic less-than or equals comparison.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a SqlBoolean indicating x less-than-or-equal y.
	 */
	public static SqlBoolean LessThanOrEqual(SqlInt32 x, SqlInt32 y)
	{
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlBoolean.Null;
		}		
		return  new SqlBoolean(x.currentValue <= y.currentValue);
	}

	/**
	 * Performs an arithmetic greater-than or equals comparison.
	 * @param x the left hand SqlInt32 to be operated on.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a SqlBoolean indicating x greater-than-or-equal y.
	 */
	public static SqlBoolean GreaterThanOrEqual(SqlInt32 x, SqlInt32 y)
	{
		if (x.get_IsNull() || y.get_IsNull())
		{
			return SqlBoolean.Null;
		}
		return new SqlBoolean(x.currentValue >= y.currentValue);
	}

	/**
	 * Returns the ones' complement of a SqlInt32.
	 * @param x the SqlInt32 whose bits are to be switched.
	 * @returns a new SqlInt32 with all of its bits the opposite of x.
	 */
	public static SqlInt32 OnesComplement(SqlInt32 x)
	{
		if(x.get_IsNull())
			return SqlInt32.Null;

		return new SqlInt32(~x.currentValue);
	}

	/**
	 * This returns the remainder of x / y.
	 * @param x the left hand value.
	 * @param y the right hand value.
	 * @returns a SqlInt32 value containing the remainder of the quotient x / y.
	 */
	public static SqlInt32 Mod(SqlInt32 x, SqlInt32 y)
	{
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlInt32.Null;
		}
		if (y.currentValue != 0)
		{
			// Java's % yields 0 for -2147483648 % -1, but the pair is still rejected, as in
			// Divide. Otherwise the remainder takes the sign of x, so -7 % 3 is -1.
			if ((x.currentValue == intMin.longValue()) && (y.currentValue == -1))
				throw new OverflowException("SqlMisc_ArithOverflowMessage");

			return new SqlInt32(x.currentValue % y.currentValue);
		}
		else
			throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
	}

	/**
	 * This <B>BitwiseAnd</B> will do an <B>And</B> of two <B>Ints</B>.
	 * @param x the left hand SqlInt32 to be <B>Anded</B>.
	 * @param y the right hand SqlInt32 to be operated on.
	 * @returns a SqlInt32 value containing the result of the <B>And</B> between x and y.
	 */
	public static SqlInt32 BitwiseAnd(SqlInt32 x, SqlInt32 y)
	{
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlInt32.Null;
		}
		return new SqlInt32(x.currentValue & y.currentValue);
	}

	/**
	 * This <B>BitwiseOr</B> will do an <B>Or</B> between two <B>Ints</B>.
	 * @param x the LHS of the <B>Or</B> operation.
	 * @param y the RHS of the <B>Or</B> operation.
	 * @returns a SqlInt32 value containing the result of the <B>Or</B> between x and y.
	 */
	public static SqlInt32 BitwiseOr(SqlInt32 x, SqlInt32 y)
	{
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlInt32.Null;
		}
		return new SqlInt32(x.currentValue | y.currentValue);
	}

	/**
	 * Returns the exclusive <B>Or</B> between two <B>Ints</B>.
	 * @param x the LHS of the exclusive <B>Or</B> operation.
	 * @param y the RHS of the exclusive <B>Or</B> operation.
	 * @returns a SqlInt32 value containing the result of the exclusive or between x and y.
	 */
	public static SqlInt32 Xor(SqlInt32 x, SqlInt32 y)
	{
		if(x.get_IsNull() || y.get_IsNull())
		{
			return SqlInt32.Null;
		}
		return new SqlInt32(x.currentValue ^ y.currentValue);	
	}

	/**
	 * This converts a String to a SqlInt32.
	 * @param s the String to be converted.
	 * @returns the SqlInt32 result of the conversion.
	 */
	public static SqlInt32 Parse(String s)
	{
		// This never returns Null. Any exception from Int32.Parse is not caught here.
		int tmpIntVar = Int32.Parse(s);
		return new SqlInt32(tmpIntVar);
	}

	/**
	 * This converts this <B>SqlDecimal</B> to a <B>SqlInt32</B> for operators only.
	 * @returns the <B>SqlInt32</B> resulting from the conversion.
	 */
	public static SqlInt32 op_Explicit_SqlInt32(SqlDecimal x) // SqlDecimal
	{
		if(x.get_IsNull())
			return SqlInt32.Null;
		long tmpLngVar =  x.get_IndexOne();
		if (!x.get_IsPositive())
			tmpLngVar = - tmpLngVar;		                                                        
		// Only IndexOne may be non-zero, and once signed it must lie within int range. Any other
		// value raises a RuntimeException, not an OverflowException.
		if (((x.get_IndexTwo() != 0) || (x.get_IndexThree() != 0))					
				|| ((x.get_IndexFour()!= 0) || (tmpLngVar > 2147483647L) || (tmpLngVar < -2147483648L)))
				{
	 
			throw new RuntimeException(
					"SQLResource.ConversionOverflowMessage");
		}
		
		return new SqlInt32((int) tmpLngVar);
	}

	/**
	 * This converts this SqlByte to a SqlInt32 value.
	 */
	public static SqlInt32 op_Implicit_SqlInt32(SqlByte x) // SqlByte
	{
		// The mask keeps the result in 0..255, so a Java byte with the high bit set is read as
		// unsigned; for example, -1 becomes 255.
		return(x.get_IsNull() ? SqlInt32.Null : new SqlInt32((x.get_Value() & 0xFF)));
	}

	/**
	 * This adds a SqlInt32 to another SqlInt32.
	 * @param x the left hand SqlInt32 to be added.
	 * @param y the right hand SqlInt32 to be added.
	 * @returns a SqlInt32 with a new Value of x plus y.
	 */
	public static SqlInt32 op_Addition_SqlInt32(SqlInt32 x, SqlInt32 y) // SqlInt32
	{
		return Add(x, y);
	}

	/**
	 * This logically "ands" one SqlInt32 with another using &.
	 * @param x the left hand SqlInt32.
	 * @param y the right hand SqlInt32.
	 * @returns a SqlInt32 with the and'd value.
	 */
	public static SqlInt32 op_BitwiseAnd_SqlInt32(SqlInt32 x, SqlInt32 y) // SqlInt32
	{
		return BitwiseAnd(x, y);
	}

	/**
	 * This converts this SqlMoney to a SqlInt32 value.
	 */
	public static SqlInt32 op_Explicit_SqlInt32(SqlMoney x) // SqlMoney
	{		                                                        	
		return(x.get_IsNull_INullable() ? Null : new SqlInt32(x.ToInt32()));
	}

	/**
	 * This converts this SqlInt64 to a SqlInt32 value.
	 */
	public static SqlInt32 op_Explicit_SqlInt32(SqlInt64 x) // SqlInt64
	{      
		long tmpLngVar =0;

		if(x.get_IsNull_INullable() ){
			return Null;
		}		
		tmpLngVar = x.get_Value();
		// The range is checked before narrowing because the cast would keep only the low 32 bits,
		// turning 4294967296 into 0.
		if (tmpLngVar > 2147483647L ||
		     tmpLngVar < -2147483648L)
			throw new OverflowException("SqlMisc_ArithOverflowMessage");
		
		return new SqlInt32((int) tmpLngVar);
	}

	/**
	 * This converts this SqlBoolean to a SqlInt32 value.
	 */
	public static SqlInt32 op_Explicit_SqlInt32(SqlBoolean x) // SqlBoolean
	{
		return (x.get_IsNull() ? Null : new SqlInt32(x.get_ByteValue()));
	}

	/**
	 * This converts this SqlInt16 to a SqlInt32 value.
	 */
	public static SqlInt32 op_Implicit_SqlInt32(SqlInt16 x) // SqlInt16
	{       
		return(x.get_IsNull() ? Null : new SqlInt32(x.get_Value()));
	}

	/**
	 * This converts an "int" to a SqlInt32 using a named method.
	 * @returns the SqlInt32 resulting from the conversion.
	 */
	public static SqlInt32 op_Implicit_SqlInt32(int x)
	{
		return new SqlInt32(x);
	}

	/**
	 * This converts this a SqlInt32 to an "int" using a static member.
	 * @returns the int resulting from the conversion.
	 */
	public static int op_Explicit_Int32(SqlInt32 x)
	{ 
		// Reading the value throws SqlNullValueException for a null argument, so a NULL never
		// converts to a default int.
		return x.get_Value();
	}
	
	/**
	 * This converts this SqlSingle to a SqlInt32 value.
	 */
	public static SqlInt32 op_Explicit_SqlInt32(SqlSingle x) // SqlSingle
	{
		if(x.get_IsNull_INullable()) return Null;
 
		float tmpFltVar = x.get_Value();
		// The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
		if (tmpFltVar > 2.147484E9F ||
		     tmpFltVar < -2.147484E9F)
			throw new OverflowException("SqlMisc_ArithOverflowMessage");
 
		return new SqlInt32((int) tmpFltVar);
	}

	/**
	 * This converts this SqlString to a SqlInt32 value.
	 */
	public static SqlInt32 op_Explicit_SqlInt32(SqlString x) // SqlString
	{
		return(x.get_IsNull_INullable() ? Null : new SqlInt32(Int32.Parse(x.get_Value())));
	}

	/**
	 * This converts this SqlDouble to a SqlInt32 value.
	 */
	public static SqlInt32 op_Explicit_SqlInt32(SqlDouble x) // SqlDouble
	{
		if(x.get_IsNull())
		{
			return SqlInt32.Null;
		}
		
		double tmpDblVar = (double ) 0;
		tmpDblVar = x.get_Value();
		// The bounds are the exact int range, so 2147483647.9 throws. Values inside the range are
		// truncated toward zero by the cast, so 123.9 becomes 123 and -123.9 becomes -123.
		if (tmpDblVar > 2.147483647E9 ||
		     tmpDblVar < -2.147483648E9)
			throw new OverflowException("SqlMisc_ArithOverflowMessage");	
		
		return new SqlInt32((int ) tmpDblVar);
	}

	/**
	 * This returns the remainder of x / y as SqlInt32.  The value of 
	 * x is an int.  The value of y is also a int.
	 * @returns SqlInt32 with the new value of x % y.
	 */
	public static SqlInt32 op_Modulus_SqlInt32(SqlInt32 x, SqlInt32 y) // SqlInt32
	{
		return Mod(x, y);
	}

	/**
	 * This divides an SqlInt32 instance by another SqlInt32 instance.  The value of each instance
	 * is an int.  Throws a DivideByZeroException.
	 * @returns SqlInt32 with the new value of x / y.
	 */
	public static SqlInt32 op_Division_SqlInt32(SqlInt32 x, SqlInt32 y) // SqlInt32
	{
		return Divide(x, y);
	}

	/**
	 * Compares if one SqlInt32 instance is greater than another SqlInt32 instance.  The value of 
	 * each instance is an int.
	 * @returns SqlBoolean with the new value of x > y.
	 */
	public static SqlBoolean op_GreaterThan_SqlBoolean(SqlInt32 x, SqlInt32 y) // SqlBoolean
	{
		return GreaterThan(x, y);
	}

	/**
	 * Compares if one SqlInt32 instance is less than or equal to another SqlInt32 instance.  The value of 
	 * each instance is an int.
	 * @returns SqlBoolean with the new value of x <= y.
	 */
	public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlInt32 x, SqlInt32 y) // SqlBoolean
	{
		return LessThanOrEqual(x, y);
	}

	/**
	 * Compares if one SqlInt32 instance is greater than or equal to another SqlInt32 instance.  The value of 
	 * each instance is an int.
	 * @returns SqlBoolean with the new value of x >= y.
	 */
	public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlInt32 x, SqlInt32 y) // SqlBoolean
	{
		return GreaterThanOrEqual(x, y);
	}

	/**
	 * Compares if one SqlInt32 instance is not equal to another SqlInt32 instance.  The value of 
	 * each instance is an int.
	 * @returns SqlBoolean with the new value of x != y.
	 */
	public static SqlBoolean op_Inequality_SqlBoolean(SqlInt32 x, SqlInt32 y) // SqlBoolean
	{
		return NotEquals(x, y);
	}

	/**
	 * This logically "xors" one SqlInt32 with another.
	 * @returns SqlInt32 with the xord value.
	 */
	public static SqlInt32 op_ExclusiveOr_SqlInt32(SqlInt32 x, SqlInt32 y) // SqlInt32
	{
		return Xor(x, y);
	}

	/**
	 * Compares if one SqlInt32 instance is less than another SqlInt32 instance.  The value of 
	 * each instance is an int.
	 * @returns SqlBoolean with the new value of x < y.
	 */
	public static SqlBoolean op_LessThan_SqlBoolean(SqlInt32 x, SqlInt32 y) // SqlBoolean
	{
		return LessThan(x, y);
	}

	/**
	 * This compares the equality of two SqlInt32 instances.
	 * @returns SqlBoolean with the new value of the comparison.
	 */
	public static SqlBoolean op_Equality_SqlBoolean(SqlInt32 x, SqlInt32 y) // SqlBoolean
	{
		return Equals(x, y);
	}

	/**
	 * This performs a multiplication of two SqlInt32 instances.
	 * @returns SqlInt32 with the new value of x * y.
	 */
	public static SqlInt32 op_Multiply_SqlInt32(SqlInt32 x, SqlInt32 y) // SqlInt32
	{
		return Multiply(x, y);
	}

	/**
	 * This logically "nots" one SqlInt32.
	 * @returns SqlInt32 with the complemented value.
	 */
	public static SqlInt32 op_OnesComplement_SqlInt32(SqlInt32 x) // SqlInt32
	{
		return OnesComplement(x);
	}

	/**
	 * This performs a subtraction of two SqlInt32 instances.
	 * @returns SqlInt32 with the new value of x - y.
	 */
	public static SqlInt32 op_Subtraction_SqlInt32(SqlInt32 x, SqlInt32 y) // SqlInt32
	{		
			return Subtract(x, y);
	}

	/**
	 * This logically "ors" one SqlInt32 with another.
	 * @returns SqlInt32 with the ord value.
	 */
	public static SqlInt32 op_BitwiseOr_SqlInt32(SqlInt32 x, SqlInt32 y) // SqlInt32
	{
		return BitwiseOr(x, y);
	}

	/**
	 * This performs a negation of one SqlInt32.
	 * @returns SqlInt32 with the negated value.
	 * 
	 */
	public static SqlInt32 op_UnaryNegation_SqlInt32(SqlInt32 x) // SqlInt32
	{
		return(x.get_IsNull() ? Null : new SqlInt32(-x.currentValue));
	}

	/**
	 * This converts this SqlInt32 to a SqlMoney value.
	 * @returns the SqlMoney resulting from the conversion.
	 */
	public SqlMoney ToSqlMoney() // SqlMoney
	{
		return SqlMoney.op_Implicit_SqlMoney(this);
	}

	/**
	 * This converts this SqlInt32 to a SqlInt16.
	 * @returns the SqlInt16 resulting from the conversion.  Overflow exception is thrown if the 
	 * conversion is not possible.
	 */
	public SqlInt16 ToSqlInt16() // SqlInt16
	{
		int tmpIntVar = 0;

		if (get_IsNull())
			return SqlInt16.Null;
		tmpIntVar = get_Value();
		// The range is checked before the (short) cast, which would keep only the low 16 bits; for
		// example, 65536 would become 0.
		if (tmpIntVar > 32767 ||
				tmpIntVar < -32768)
			throw new OverflowException("SqlMisc_ArithOverflowMessage");
		
		return new SqlInt16((short) tmpIntVar);
	}

	/**
	 * This converts this SqlInt32 to a SqlInt64.
	 * @returns the SqlInt64 resulting from the conversion.
	 */
	public SqlInt64 ToSqlInt64() // SqlInt64
	{
		return(get_IsNull() ? SqlInt64.Null : new SqlInt64(get_Value()));
	}

	/**
	 * This converts this SqlInt32 to a SqlSingle.
	 * @returns the SqlSingle resulting from the conversion.
	 */
	public SqlSingle ToSqlSingle() // SqlSingle
	{
		return(get_IsNull() ? SqlSingle.Null : new SqlSingle(get_Value()));
	}

	/**
	 * This converts this SqlInt32 to a SqlString.
	 * @returns the SqlString resulting from the conversion.
	 */
	public SqlString ToSqlString() // SqlString
	{
		int tmpIntVar = 0;

		if(!get_IsNull())
		{			
			tmpIntVar = get_Value();
			return new SqlString(Int32.ToString(tmpIntVar)); 
		}
		else
			return(SqlString.Null);
	}

	/**
	 * This converts this SqlInt32 to a string.
	 * @returns the string form of the value, or "Null" if this SqlInt32 is null.
	 */
	public String ToString()
	{
		if(!get_IsNull())
		{
			return Int32.ToString(currentValue);
		}
		// A null instance prints the literal text Null instead of throwing.
		return "Null";
	}

	/**
	 * This converts this SqlInt32 to a SqlBoolean.
	 * @returns the SqlBoolean resulting from the conversion; true for any non-zero value.
	 */
	public SqlBoolean ToSqlBoolean() // SqlBoolean
	{
		if(get_IsNull())
		{
			return SqlBoolean.Null;
		}
		else
			return new SqlBoolean((get_Value() == 0)?false:true);
		
	}

	/**
	 * This converts this SqlInt32 to a SqlByte.
	 * @returns the SqlByte resulting from the conversion.  Overflow exception is thrown if the 
	 * conversion is not possible.
	 */
	public SqlByte ToSqlByte() // SqlByte
	{
		if(get_IsNull()) return SqlByte.Null;
		// Only 0..255 is accepted; negative values throw as well.
		if (get_Value()> 255||
		     get_Value() < 0)
			throw new OverflowException("SqlMisc_ArithOverflowMessage");
		
		// The (byte) cast stores 128..255 as negative Java bytes, so 200 is held as -56.
		return get_IsNull() ? SqlByte.Null : new SqlByte((byte) get_Value());
	}

	/**
	 * <B>SqlInt32</B> This converts this SqlInt32 to a SqlDecimal value.
	 * @returns the SqlDecimal resulting from the conversion.
	 */
	public SqlDecimal ToSqlDecimal()
	{
		return(get_IsNull() ? SqlDecimal.Null : new SqlDecimal(get_Value()));
	}

	/**
	 * This converts this SqlInt32 to a SqlDouble value.
	 * @returns the SqlDouble resulting from the conversion.
	 */
	public SqlDouble ToSqlDouble() // SqlDouble
	{
		return(get_IsNull() ? SqlDouble.Null : new SqlDouble(get_Value()));
	}

	/**
	 * <B>SqlInt32</B> This compares this SqlInt32 instance with another SqlInt32 instance.
	 * @returns -1, 0 or 1; a null value sorts before any non-null value.
	 */
	
	public int CompareTo_IComparable(Object value) {
		return CompareTo(value);
	}
	
	public int CompareTo(Object value) {
		
		Object obj;
		int returnval = 0;
		// A Java null or any type other than SqlInt32 fails this test and raises
		// ArgumentException.
		if (value instanceof SqlInt32) {
				obj = value;

			// Null sorts before every non-null value, and two nulls compare as 0.
			if (get_IsNull())
			{
				if (!((SqlInt32) obj).get_IsNull())
				{
					returnval = -1;
				}
				return returnval;
			}
			if (((SqlInt32) obj).get_IsNull())
			{
				return(1);
			}
			// Both sides are non-null here, so the SqlBoolean results are never Null and their
			// values can be read. Equal values leave returnval at 0.
			if (LessThan(this, (SqlInt32) obj).get_Value())
				returnval =  -1;
			if (GreaterThan(this, (SqlInt32) obj).get_Value())
				returnval = 1;
		} else {
			throw new ArgumentException();
		}
		return returnval;
	}

	/**
	 * This compares this SqlInt32 instance with the value of an instance of Object.
	 * @returns true if they are equal, false if not.
	 */
	
	public boolean Equals(Object value)
	{
	
		boolean fReturnValue;
		if (!(value instanceof SqlInt32))
			return false;

		// A null on either side gives false, so Null.Equals(Null) is false, whereas CompareTo
		// returns 0 for two nulls.
		if (!get_IsNull() && !(((SqlInt32) value).get_IsNull()))
			return (((SqlInt32) value).currentValue == this.currentValue);
		else
		{
			if (get_IsNull())
				fReturnValue = false;
			else
				fReturnValue = false;
			return fReturnValue;
		}			
	}

	/**
	 * @returns a hashcode for the SqlInt32 instance.
	 */
	
	public int GetHashCode()
	{
		if(!get_IsNull())
		{
			int i = get_Value();
			return Int32.GetHashCode(i);
		}
		else
			return 0;
	}
	
	static
	{
		// These four fields get their values only here, during class initialization. Null comes
		// from the private constructor with false, so its currentValue is 0.
		Null = new SqlInt32(false);
		Zero = new SqlInt32(0);
		MinValue = new SqlInt32(Integer.MIN_VALUE);
		MaxValue = new SqlInt32(Integer.MAX_VALUE);				
	}
	
	public static final String AN_iNET = "system.data";	
}
