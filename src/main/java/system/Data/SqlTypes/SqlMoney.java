package system.Data.SqlTypes;

import system.ArgumentException;
import system.Decimal;
import system.Globalization.NumberStyles;
import system.IComparable;
import system.IFormatProvider;
import system.Int64;
import system.OverflowException;
import system.ValueType;
import system.math;

public class SqlMoney extends ValueType implements INullable, IComparable
{
	public static final String AN_iNET = "system.data";
	/**
	 * Amount in ten-thousandths of a unit, so 12.345 is stored as 123450; it has no meaning while
	 * flagForNotNull is false.
	 */
	private long currentValue;
	private float constructvalue;
	/**
	 * True once a value is set; its default false is what makes the no-argument and the private
	 * boolean constructors produce a null instance.
	 */
	private boolean flagForNotNull;

	public final boolean get_IsNull() {
		return !flagForNotNull;
	}
	
	public final boolean get_IsNull_INullable() {
		return get_IsNull();
	}

	public static SqlMoney Null;
	public static SqlMoney Zero;
	public static SqlMoney MinValue;
	public static SqlMoney MaxValue;

	private static int moneyScale = 4;
	/**
	 * Factor between whole units and stored ticks, matching moneyScale's four decimal places.
	 */
	private static long tickBase = 10000;
	private static double dTickBase = tickBase;
	/**
	 * Whole-unit limits for the long constructor, chosen so that value * tickBase cannot overflow;
	 * maxLong is 922337203685477.
	 */
	private static long minLong = Long.MIN_VALUE / tickBase;
	private static long maxLong = Long.MAX_VALUE / tickBase;

	static
	{
		Null = new SqlMoney(true);
		Zero = new SqlMoney(0);
		// MinValue and MaxValue take the raw tick extremes through the (long, int) constructor, so
		// MaxValue is 922337203685477.5807.
		MinValue = new SqlMoney(Long.MIN_VALUE, 0);
		MaxValue = new SqlMoney(Long.MAX_VALUE, 0);
	}

	/**
	 * Leaves flagForNotNull false, so the result is a null value, not zero.
	 */
	public SqlMoney()
	{
	}

	public SqlMoney(Decimal value)
	{
		// Range bounds; amounts beyond them would not fit into a long count of ten-thousandths.
		Decimal maxValue = new Decimal(922337203685477.6d);
		Decimal minValue = new Decimal(-922337203685477.6d);

		if ((Decimal.op_GreaterThan_Boolean(value,maxValue)) ||
			(Decimal.op_LessThan_Boolean(value,minValue)))
		{
			throw new OverflowException(
				"SQLResource.ArithOverflowMessage");
		}

		long signedValue = 0;
		SqlDecimal sqlDec = new SqlDecimal();
		boolean positive = false;
		long magnitude = 0;

		// Rounds to four places first so the scale change below never has to drop digits; e.g.
		// 12.34567 becomes 12.3457.
		sqlDec = new SqlDecimal(Decimal.Round(value, 4));

		// Requests a scale change of four minus the current scale, so 12.345 at scale 3 is shifted
		// one place and read back below as 123450 ticks.
		sqlDec.AdjustScale(moneyScale - 
			(sqlDec.get_Scale() & 0xff),
			true);

		// The third and fourth 32-bit words must be empty, otherwise the magnitude needs more than
		// 64 bits.
		if ((sqlDec.get_IndexThree() != 0) ||
			(sqlDec.get_IndexFour() != 0))
		{
			throw new OverflowException(
				"SQLResource.ArithOverflowMessage");
		}

		positive = sqlDec.get_IsPositive();
		// Joins the low two 32-bit words into one 64-bit magnitude; the masks stop the int words
		// from sign-extending.
		magnitude =
				((sqlDec.get_IndexOne() & 0xFFFFFFFFL) & 0xFFFFFFFFL) 
				+ (((sqlDec.get_IndexTwo() & 0xFFFFFFFFL) & 0xFFFFFFFFL) << 32);


		boolean tPositive = sqlDec.get_IsPositive();
		// A magnitude with the top bit set reads as negative; that is accepted only for a negative
		// amount whose magnitude is exactly 2^63, which negation maps to Long.MIN_VALUE.
		if ((tPositive && (magnitude < 0)) ||
			((!tPositive) && (magnitude < 0) && (magnitude != Long.MIN_VALUE)))
		{
			throw new OverflowException(
				"SQLResource.ArithOverflowMessage");
		}

		if (!positive)
		{
			signedValue = -magnitude;
		}
		else
		{
			signedValue = magnitude;
		}
				
		currentValue = signedValue;
						
		this.flagForNotNull = true;
	}

	public SqlMoney(double value)
	{
		this(new Decimal(value));
	}

	public SqlMoney(int value)
	{	
		// Widening to long before multiplying means every int fits; Integer.MAX_VALUE * 10000
		// stays well inside the long range.
		currentValue = (long)(value) * tickBase;
		flagForNotNull = true;
	}

	public SqlMoney(long value)
	{
		// Rejects whole-unit values whose tick count would overflow, with a plain RuntimeException
		// rather than OverflowException.
		if (value >= minLong && value <= maxLong)
		{
			currentValue = value * tickBase;
			flagForNotNull = true;
		}
		else
		{
			throw new RuntimeException ("Arithmetic Overflow.");
		}
	}

	/**
	 * The argument is ignored; this only builds the shared Null instance.
	 */
	private SqlMoney(boolean fNull)
	{
		flagForNotNull = false;
		currentValue = 0;
	}

	/**
	 * Takes an already scaled tick count with no range check; the int argument only tells this
	 * apart from the whole-unit long constructor.
	 */
	public SqlMoney(long value, int ignored)
	{
		currentValue = value;
		flagForNotNull = true;
	}

	public Decimal get_Value()
	{
		if (flagForNotNull)
			return ToDecimal();
		throw new SqlNullValueException();
	}

	public Decimal ToDecimal()
	{		
		boolean negative = false;
		long magnitude = 0;

		if (this.get_IsNull())
		{
			throw new SqlNullValueException();
		}

		// Splits the magnitude into the low and middle words of a Decimal with scale 4, so -123450
		// ticks yields -12.3450.
		magnitude = currentValue;
		if (currentValue >= 0)
		{
			return new Decimal((int)(magnitude),
				(int)(magnitude>>32), 0, negative,
				(byte)(((byte)moneyScale) & 0xFFFFFFFFL));
		}
		else
		{
			negative = true;
			magnitude = (-currentValue);
			return new Decimal((int)(magnitude), 
				(int)(magnitude>>32),
				0, negative,
				(byte)(((byte)moneyScale) & 0xFFFFFFFFL));
		}
	}

	public long ToInt64()
	{
		long units = 0;
		long remainder = 0;
		boolean isPositive = false;

		if (this.get_IsNull())
		{
			throw new SqlNullValueException();
		}
		// Dividing by 1000 keeps one decimal digit and truncates the rest toward zero, so 2.4999
		// (24999 ticks) becomes 24 and then rounds to 2.
		units = currentValue / (tickBase/10);
		isPositive = (units < 0 ? true : false) ^ true;
		// The remainder carries the sign of units; e.g. -2.5 gives units -25, remainder -5, units
		// -2, and the result -3.
		remainder = units % 10;
		units /= 10;

		// round half away from zero to the nearest integer
		if (Math.abs(remainder) < 5L)
		{
			return units;
		}
		else
		{
			if (isPositive)
			{
				return units + 1L;
			}
			else
			{
				return units - 1L;
			}
		}
	}
	
	public int ToInt32()
	{
		// Rounds through ToInt64 first, then narrows with math.checkInt32.
		return math.checkInt32(ToInt64());
	}

	public double ToDouble()
	{
		Decimal temp = ToDecimal();		
		return Decimal.ToDouble(temp);
	}

	public static SqlMoney op_Implicit_SqlMoney(Decimal x)
	{
		return new SqlMoney(x);
	}

	public static Decimal op_Explicit_Decimal(SqlMoney x)
	{
		return x.get_Value();
	}
	
	public String ToString()
	{
		if (!this.get_IsNull())
		{
			Decimal tmpDecObj = ToDecimal();
			return (tmpDecObj.ToString());
		}
		return "Null";
	}

	public static SqlMoney Parse(String s)
	{
		// Parses with a fixed NumberStyles mask and no format provider, then rounds and
		// range-checks through the Decimal constructor.
		return new SqlMoney(Decimal.Parse(s, new NumberStyles(383L), (IFormatProvider) null));
	}

	public static SqlMoney op_UnaryNegation_SqlMoney(SqlMoney x)
	{
		if (x.get_IsNull())
			return Null;

		// Long.MIN_VALUE has no positive counterpart in a long, so negating MinValue throws.
		if (x.currentValue == Long.MIN_VALUE)
		{
			throw new RuntimeException(
				"OverflowException(" + 
				"SQLResource.ArithOverflowMessage" + 
				")");
		}

		return new SqlMoney(-x.currentValue, 0);
	}

	public static SqlMoney op_Addition_SqlMoney(SqlMoney x,
		SqlMoney y)
	{		
		SqlMoney result = null;
		SqlMoney copy = new SqlMoney();

		long addVal = 0;
		try
		{			
			if (x.get_IsNull() || y.get_IsNull())
			{				
				result = Null;
			}
			else
			{
				addVal = x.currentValue + y.currentValue;
				// Overflow is only possible when both operands share a sign, and then the wrapped
				// sum has the opposite sign; e.g. MaxValue plus one tick wraps to Long.MIN_VALUE
				// and is rejected.
				boolean sameSign = ((x.currentValue ^ y.currentValue) & 0x8000000000000000L) == 0;
				boolean resultSameSign = ((x.currentValue ^ addVal) & 0x8000000000000000L) == 0;
				if (sameSign && !resultSameSign)
					throw new OverflowException ("SqlMisc_ArithOverflowMessage");
				result = new SqlMoney(addVal, 0);				
			}
			// Returns a member-wise copy, so even a null result is a new object rather than the
			// shared Null instance.
			copy = (SqlMoney)result.MemberwiseClone();			
			return copy;
		}
		catch (OverflowException ex)
		{
			// The inner overflow is rethrown with another message, without attaching the caught
			// exception.
			throw new OverflowException(
				"ArithOverflowMessage");
		}
	}

	public static SqlMoney op_Subtraction_SqlMoney(SqlMoney x,
		SqlMoney y)
	{	
		SqlMoney sqlMonObj = new SqlMoney();
		SqlMoney result = null;
		try
		{
			if (x.get_IsNull() || y.get_IsNull())
			{
				result = Null;
			}
			else
			{
				long deductVal = x.currentValue - y.currentValue;
				result = new SqlMoney(deductVal, 0);
				// Subtraction overflows only when the operands differ in sign and the wrapped
				// result takes y's sign; e.g. MaxValue minus -1 tick wraps to Long.MIN_VALUE,
				// negative like y. The result built above is discarded when this throws.
				boolean sameSign = ((x.currentValue ^ y.currentValue) & 0x8000000000000000L) == 0;
				boolean resultSameSignAsY = ((y.currentValue ^ deductVal) & 0x8000000000000000L) == 0;
				if (sameSign == false && resultSameSignAsY == true)    
					throw new OverflowException("SqlMisc_ArithOverflowMessage");							
			}
		}		
		catch (OverflowException ovEx)
		{
			throw new OverflowException();			
		}
		sqlMonObj = result;
		return sqlMonObj;
	}

	public static SqlMoney op_Multiply_SqlMoney(SqlMoney x,
		SqlMoney y)
	{
		if (x.get_IsNull() || y.get_IsNull())
		{
			return Null;
		}
		else
		{
			// Multiplies as Decimals and lets the Decimal constructor round to four places and
			// range-check the product.
			return new SqlMoney(Decimal.Multiply(x.ToDecimal(), y.ToDecimal()));
		}
	}

	public static SqlMoney op_Division_SqlMoney(SqlMoney x,
		SqlMoney y)
	{
		if (x.get_IsNull() || y.get_IsNull())
		{
			return Null;
		}
		else
		{
			// The quotient is rounded to four places by the Decimal constructor, so 1 divided by 3
			// becomes 0.3333.
			return new SqlMoney(Decimal.Divide(x.ToDecimal(), y.ToDecimal()));
		}
	}

	public static SqlMoney op_Explicit_SqlMoney(SqlBoolean x)
	{
		if (!x.get_IsNull())
		{
			if (x.get_Value())
				return new SqlMoney(1);
			else
				return new SqlMoney(0);
		}
		else
		{
			return Null;
		}
	}

	public static SqlMoney op_Implicit_SqlMoney(SqlByte x)
	{
		if (!x.get_IsNull())
		{
			// Masks to 0..255 so the byte is read as unsigned.
			return new SqlMoney((x.get_Value() & 0xFF));
		}
		else
		{
			return Null;
		}
	}

	public static SqlMoney op_Implicit_SqlMoney(SqlInt16 x)
	{
		if (!x.get_IsNull())
		{
			return new SqlMoney(x.get_Value());
		}
		else
		{
			return Null;
		}
	}
	
	public static SqlMoney op_Implicit_SqlMoney(SqlInt32 x)
	{
		if (!x.get_IsNull())
		{
			return new SqlMoney(x.get_Value());
		}
		else
		{
			return Null;
		}
	}

	public static SqlMoney op_Implicit_SqlMoney(SqlInt64 x)
	{
		if (!x.get_IsNull())
		{
			return new SqlMoney(x.get_Value());
		}
		else
		{
			return Null;
		}
	}
	

	public static SqlMoney op_Explicit_SqlMoney(SqlSingle x)
	{
		if (!x.get_IsNull_INullable())
		{
			return new SqlMoney(x.get_Value());
		}
		else
		{
			return Null;
		}
	}

	public static SqlMoney op_Explicit_SqlMoney(SqlDouble x)
	{
		if (!x.get_IsNull())
		{
			Long v1=new Long((long) x.get_Value());
			return new SqlMoney(x.get_Value());
		}
		else
		{
			return Null;
		}
	}

	public static SqlMoney op_Explicit_SqlMoney(SqlDecimal x)
	{
		if (!x.get_IsNull())
		{
			return new SqlMoney(x.get_Value());
		}
		else
		{
			return Null;
		}
	}

	public static SqlMoney op_Explicit_SqlMoney(SqlString x)
	{
		if (!x.get_IsNull_INullable())
		{
			// Uses the same parsing rules as Parse.
			return new SqlMoney(Decimal.Parse(x.get_Value(), new NumberStyles(383L), (IFormatProvider) null));
		}
		else
		{
			return Null;
		}
	}

	public static SqlBoolean op_Equality_SqlBoolean(SqlMoney x,
		SqlMoney y)
	{
		if (!x.get_IsNull() && !y.get_IsNull())
		{
			// Compares raw ticks, so amounts equal to four decimal places are equal however they
			// were built.
			return new SqlBoolean(y.currentValue == x.currentValue);
		}
		else
		{
			return SqlBoolean.Null;
		}
	}

	public static SqlBoolean op_Inequality_SqlBoolean(SqlMoney x,
		SqlMoney y)
	{
		return SqlBoolean.op_LogicalNot_SqlBoolean(
			op_Equality_SqlBoolean(x,
			y));
	}

	public static SqlBoolean op_LessThan_SqlBoolean(SqlMoney x,
		SqlMoney y)
	{
		if (!x.get_IsNull() && !y.get_IsNull())
		{
			return new SqlBoolean(x.currentValue < y.currentValue);
		}
		else
		{
			return SqlBoolean.Null;
		}
	}

	public static SqlBoolean op_GreaterThan_SqlBoolean(SqlMoney x,
		SqlMoney y)
	{
		if (!x.get_IsNull() && !y.get_IsNull())
		{
			return new SqlBoolean(x.currentValue > y.currentValue);
		}
		else
		{
			return SqlBoolean.Null;
		}
	}

	public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlMoney x,
		SqlMoney y)
	{
		if (!x.get_IsNull() && !y.get_IsNull())
		{
			// Less-than-or-equal is computed as not greater-than on the ticks, which is exact
			// because both operands are non-null here.
			return new SqlBoolean(false == (x.currentValue > y.currentValue));
		}
		else
		{
			return SqlBoolean.Null;
		}
	}

	public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlMoney x,
		SqlMoney y)
	{
		if (!x.get_IsNull() && !y.get_IsNull())
		{
			return new SqlBoolean(false == (x.currentValue < y.currentValue));
		}
		else
		{
			return SqlBoolean.Null;
		}
	}

	public static SqlMoney Add(SqlMoney x,
		SqlMoney y)
	{
		return op_Addition_SqlMoney(x, y);
	}

	public static SqlMoney Subtract(SqlMoney x,
		SqlMoney y)
	{
		return op_Subtraction_SqlMoney(x, y);
	}

	public static SqlMoney Multiply(SqlMoney x,
		SqlMoney y)
	{
		return op_Multiply_SqlMoney(x, y);
	}

	public static SqlMoney Divide(SqlMoney x,
		SqlMoney y)
	{
		return op_Division_SqlMoney(x, y);
	}

	public static SqlBoolean Equals(SqlMoney x,
		SqlMoney y)
	{
		return op_Equality_SqlBoolean(x, y);
	}

	public static SqlBoolean NotEquals(SqlMoney x,
		SqlMoney y)
	{
		return op_Inequality_SqlBoolean(x, y);
	}

	public static SqlBoolean LessThan(SqlMoney x,
		SqlMoney y)
	{
		return op_LessThan_SqlBoolean(x, y);
	}

	public static SqlBoolean GreaterThan(SqlMoney x,
		SqlMoney y)
	{
		return op_GreaterThan_SqlBoolean(x, y);
	}

	public static SqlBoolean LessThanOrEqual(SqlMoney x,
		SqlMoney y)
	{
		return op_LessThanOrEqual_SqlBoolean(x, y);
	}

	public static SqlBoolean GreaterThanOrEqual(SqlMoney x,
		SqlMoney y)
	{
		return op_GreaterThanOrEqual_SqlBoolean(x, y);
	}

	/**
	 * Each ToSqlX method returns the target type's Null for a null instance and otherwise
	 * delegates to that type's conversion operator.
	 */
	public SqlBoolean ToSqlBoolean()
	{
		if (this.get_IsNull())
		{
			return SqlBoolean.Null;
		}
		else
		{
			return SqlBoolean.op_Explicit_SqlBoolean(this);
		}
	}

	public SqlByte ToSqlByte()
	{
		if (this.get_IsNull())
		{
			return SqlByte.Null;
		}
		else
		{
			return SqlByte.op_Explicit_SqlByte(this);
		}
	}

	public SqlDouble ToSqlDouble()
	{
		if (this.get_IsNull())
		{
			return SqlDouble.Null;
		}
		else
		{
			return SqlDouble.op_Implicit_SqlDouble(this);
		}
	}

	public SqlInt16 ToSqlInt16()
	{
		if (this.get_IsNull())
		{
			return SqlInt16.Null;
		}
		else
		{
			return SqlInt16.op_Explicit_SqlInt16(this);
		}
	}

	public SqlInt32 ToSqlInt32()
	{
		if (this.get_IsNull())
		{
			return SqlInt32.Null;
		}
		else
		{
			return SqlInt32.op_Explicit_SqlInt32(this);
		}
	}

	public SqlInt64 ToSqlInt64()
	{
		if (this.get_IsNull())
		{
			return SqlInt64.Null;
		}
		else
		{
			return SqlInt64.op_Explicit_SqlInt64(this);
		}
	}

	public SqlDecimal ToSqlDecimal()
	{
		if (this.get_IsNull())
			return SqlDecimal.Null;

		return SqlDecimal.op_Implicit_SqlDecimal(this);
	}

	public SqlSingle ToSqlSingle()
	{
		if (this.get_IsNull())
			return SqlSingle.Null;

		return SqlSingle.op_Implicit_SqlSingle(this);
	}

	public SqlString ToSqlString()
	{
		if (this.get_IsNull())
			return SqlString.Null;
		
		return SqlString.op_Explicit_SqlString(this);
	}

	public final int CompareTo(Object value)
	{
		// Any argument that is not a SqlMoney, including a null reference, throws
		// ArgumentException.
		if (!(value instanceof SqlMoney))
		{
			throw new ArgumentException();
		}
		SqlMoney sqlMonObj = (SqlMoney) value;
		// Null sorts before every non-null value and two nulls compare equal, unlike the
		// operators, which return SqlBoolean.Null.
		if (this.get_IsNull())
		{
			if (!sqlMonObj.get_IsNull())
			{
				return -1;
			}
			return 0;
		}
		else
		{
			if (sqlMonObj.get_IsNull())
			{
				return 1;
			}
			if (op_LessThan_SqlBoolean(this,sqlMonObj).get_Value())
			{
				return -1;
			}
			if (op_GreaterThan_SqlBoolean(this,sqlMonObj).get_Value())
			{
				return 1;
			}
			return 0;
		}
	}

	public final int CompareTo_IComparable(Object value)
	{
		return CompareTo(value);
	}

	public boolean Equals(Object value)
	{
		if ((value instanceof SqlMoney?(SqlMoney)value:null) == null)
		{
			return false;
		}

		SqlMoney sqlMonObj = (SqlMoney)value;

		// Unlike op_Equality_SqlBoolean, two null instances count as equal here, and a null never
		// equals a non-null.
		if (true != this.get_IsNull() && false == sqlMonObj.get_IsNull())
		{
			SqlBoolean sqlBoolObj = SqlMoney.op_Equality_SqlBoolean(this, sqlMonObj);
			return sqlBoolObj.get_Value();
		}
		return sqlMonObj.get_IsNull() && this.get_IsNull();
	}

	public int GetHashCode()
	{		
		if (!this.get_IsNull())
		{
			// Hashes the ticks, which agrees with Equals because equal non-null values share the
			// same ticks.
			return Int64.GetHashCode(this.currentValue);
		}
		return 0;
	}
}
