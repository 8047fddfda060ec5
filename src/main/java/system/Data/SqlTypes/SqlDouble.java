/*
 * Wraps a double that may also be SQL null, tracked by flagForNotNull, and rejects infinity and
 * NaN at construction, so every non-null value is finite. Arithmetic and comparison methods return
 * Null or SqlBoolean.Null when either operand is null. Otherwise they compute on the raw doubles,
 * and arithmetic results are checked again for overflow. Conversions to narrower SQL types check
 * the range before casting. The op_ methods are named entry points that forward to the arithmetic
 * and comparison methods.
 */
package system.Data.SqlTypes;

import system.ArgumentException;
import system.DOuble;
import system.DivideByZeroException;
import system.Globalization.CultureInfo;
import system.IComparable;
import system.OverflowException;
import system.ValueType;

public class SqlDouble extends ValueType implements INullable, IComparable
{
  public static SqlDouble MaxValue;
  public static SqlDouble MinValue;
  /**
   * Built by the private flag constructor with false, so flagForNotNull is false and get_IsNull
   * reports true. The operations return this shared instance whenever an input is null.
   */
  public static SqlDouble Null = new SqlDouble(false); 
  public static SqlDouble Zero = new SqlDouble(0);
  
  private double currentValue;
  /**
   * True only for values made by the double constructor. The no-argument constructor leaves it
   * false, so a default instance is null.
   */
  private boolean flagForNotNull;
  public static final String AN_iNET = "system.data";
  public SqlDouble()
  {
  }
  /**
   * Every non-null value passes through here, which lets the arithmetic methods hand their results
   * straight in. Infinity or NaN is rejected with OverflowException.
   */
  public SqlDouble(double d)
  {
    boolean tmpVar;
    tmpVar = Double.isInfinite(d);
    if (tmpVar)
	{
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
	}
    boolean tmpVar2;
    tmpVar2 = Double.isNaN(d);
    if (tmpVar2)
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }
    this.currentValue = d;
    this.flagForNotNull = true;
  }
  /**
   * The flag is stored as given, so false yields a null instance with currentValue 0.
   */
  private SqlDouble(boolean fNull)
  {
    this.flagForNotNull = fNull;
    this.currentValue = 0;
  }
  
  public boolean get_IsNull()
  {
    return !this.flagForNotNull;
  }

  public boolean get_IsNull_INullable()
  {
    return get_IsNull();
  }
  public double get_Value()
  {
    if (this.flagForNotNull)
    {
      return this.currentValue;
    }
    throw new SqlNullValueException();
  }
  public static SqlDouble Add(SqlDouble x, SqlDouble y)
  {
    double tmpdbl;
    if ((!x.get_IsNull()) && (!y.get_IsNull())) {
      // Both operands are finite, so the sum can only fail by overflowing to infinity, e.g.
      // MaxValue + MaxValue. That case throws before construction.
      tmpdbl = x.currentValue + y.currentValue;
      if (Double.isInfinite(tmpdbl))
	   {
        throw new OverflowException("SqlMisc_ArithOverflowMessage");
	   }
      return new SqlDouble(tmpdbl);
    }
    return Null;
  }

  public static SqlDouble Subtract(SqlDouble x, SqlDouble y)
  {
    double tmpdbl;
    if ((!x.get_IsNull()) && (!y.get_IsNull())) {
      tmpdbl = x.currentValue - y.currentValue;
      if (Double.isInfinite(tmpdbl))
	  {
        throw new OverflowException("SqlMisc_ArithOverflowMessage");
	  }
      return new SqlDouble(tmpdbl);
	}
    return Null;
  }

  public static SqlDouble Multiply(SqlDouble x, SqlDouble y)
  {
    double tmpdbl;
    if ((!x.get_IsNull()) && (!y.get_IsNull())) {
      tmpdbl = x.currentValue * y.currentValue;
      if (Double.isInfinite(tmpdbl))
	  {
        throw new OverflowException("SqlMisc_ArithOverflowMessage");
	  }
      // Runs only after the overflow test, and returns the shared Zero instance instead of a new
      // one when either operand matches Zero.
      if ((x.equals(Zero)) || (y.equals(Zero)))
	  {
        return Zero;
	  }
      return new SqlDouble(tmpdbl);
	}
    return Null;
  }

  public static SqlDouble Divide(SqlDouble x, SqlDouble y)
  {
    double tmpdbl;
    if ((!x.get_IsNull()) && (!y.get_IsNull()))
	{
      // Checked before dividing, so a zero divisor throws DivideByZeroException instead of
      // producing infinity, or NaN for 0/0.
      if (y.currentValue == 0.0D)
      {
        throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
      }
      tmpdbl = x.currentValue / y.currentValue;
      // A quotient of finite operands can still overflow, e.g. 1e308 / 1e-10 exceeds the largest
      // double.
      if (Double.isInfinite(tmpdbl))
      {
        throw new OverflowException("SqlMisc_ArithOverflowMessage");
      }
      return new SqlDouble(tmpdbl);
	}
    return Null;
  }

  public static SqlBoolean Equals(SqlDouble x, SqlDouble y)
  {
    if ((!x.get_IsNull()) && (!y.get_IsNull()))
	{
      // Because NaN never gets in, == here agrees with the ordering that the other comparisons
      // use.
      return new SqlBoolean(y.currentValue == x.currentValue);
	}
    return SqlBoolean.Null;
  }

  public static SqlBoolean GreaterThan(SqlDouble x, SqlDouble y)
  {
    if ((!x.get_IsNull()) && (!y.get_IsNull()))
	{
      return new SqlBoolean(x.currentValue > y.currentValue);
	}
    return SqlBoolean.Null;
  }

  public static SqlBoolean LessThan(SqlDouble x, SqlDouble y)
  {
    if ((!x.get_IsNull()) && (!y.get_IsNull()))
	{
      return new SqlBoolean(x.currentValue < y.currentValue);
	}
    return SqlBoolean.Null;
  }

  public static SqlBoolean LessThanOrEqual(SqlDouble x, SqlDouble y)
  {
    if ((!x.get_IsNull()) && (!y.get_IsNull()))
	{
      return new SqlBoolean(x.currentValue <= y.currentValue);
	}
    return SqlBoolean.Null;
  }

  public static SqlBoolean NotEquals(SqlDouble x, SqlDouble y)
  {
    if ((!x.get_IsNull()) && (!y.get_IsNull()))
    {
      return new SqlBoolean(y.currentValue != x.currentValue);
    }
    return SqlBoolean.Null;
  }

  public static SqlBoolean GreaterThanOrEqual(SqlDouble x, SqlDouble y)
  {
    if ((!x.get_IsNull()) && (!y.get_IsNull()))
    {
      return new SqlBoolean(x.currentValue >= y.currentValue);
    }
    return SqlBoolean.Null;
  }

  /**
   * Parses with the invariant culture, so the result does not depend on the current locale. The
   * constructor rejects an infinite or NaN result.
   */
  public static SqlDouble Parse(String s)
  {
    return new SqlDouble(DOuble.Parse(s,CultureInfo.get_InvariantCulture()));
  }

  /**
   * Orders null before any non-null value and treats two nulls as equal. Non-null pairs reuse
   * LessThan and GreaterThan, whose results cannot be null here because both operands are
   * non-null. An argument that is not a SqlDouble, including null, throws ArgumentException.
   */
  public final int CompareTo(Object value)
  {
    if ((value instanceof SqlDouble))
	{
      SqlDouble sqlDblObj = (SqlDouble)value;
      if (get_IsNull())
	  {
        if (!sqlDblObj.get_IsNull())
		{
          return -1;
		}
        return 0;
      }
      if (sqlDblObj.get_IsNull())
	  {
        return 1;
	  }
      if (LessThan(this, sqlDblObj).get_Value())
      {
        return -1;
      }
      if (GreaterThan(this, sqlDblObj).get_Value())
      {
        return 1;
      }
      return 0;
	}
    throw new ArgumentException();
  }

  public final int CompareTo_IComparable(Object value)
  {
    return CompareTo(value);
  }

  /**
   * Returns true only when both values are non-null and numerically equal. A null instance is
   * never equal to anything, not even another null.
   */
  public boolean Equals(Object value)
  {
    if (!(value instanceof SqlDouble))
	{
      return false;
	}
    SqlDouble sqlDblObj = (SqlDouble)value;
    if ((!sqlDblObj.get_IsNull()) && (!get_IsNull()))
	{
      SqlBoolean tmpsqlBooleanObj = Equals(this, sqlDblObj);
      return tmpsqlBooleanObj.get_Value();
	}
    if (sqlDblObj.get_IsNull())
	{
      return false;
	}
    return false;

  }

  /**
   * Null hashes to 0; otherwise the hash is that of the boxed Double.
   */
  public int GetHashCode()
  {
    if (!get_IsNull())
	{
      double tmpdbl = get_Value();
      Double tmpDouble = new Double(tmpdbl);
      return tmpDouble.hashCode();
	}
    return 0;
  }

  public String ToString()
  {
    if (get_IsNull())
	{
      return "Null";
	}
    return Double.toString(this.currentValue);
  }

  public SqlBoolean ToSqlBoolean()
  {
    if (!get_IsNull())
    {
      // The inner test gives 1 for zero and 0 otherwise, so the result is true for any non-zero
      // value. For example, 2.5 gives 0 and so true, while 0.0 gives 1 and so false.
      return new SqlBoolean(0 == ((0.0D == get_Value()) ? 1 : 0));
    }
    return SqlBoolean.Null;
  }

  public SqlByte ToSqlByte()
  {
    if (get_IsNull())
	{
      return SqlByte.Null;
	}
    // Only 0 through 255 pass. The cast then truncates toward zero, so 200.7 becomes int 200,
    // which as a Java byte holds bit pattern 0xC8 (-56 signed).
    if ((get_Value() > 255.0D) || (get_Value() < 0.0D))
	{
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
	}
    if (!get_IsNull())
	{
      return new SqlByte((byte)(int)get_Value());
	}
    return SqlByte.Null;
  }

  public SqlInt16 ToSqlInt16()
  {
    double d = 0.0D;
    if (get_IsNull())
	{
      return SqlInt16.Null;
	}
    d = get_Value();
    // Both bounds are inclusive. After the check, the cast truncates toward zero, so -1.9 becomes
    // -1.
    if ((d < -32768.0D) || (d > 32767.0D))
	{
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
	}
    return new SqlInt16((short)(int)d);
  }

  public SqlInt32 ToSqlInt32()
  {
    double d = 0.0D;
    if (get_IsNull())
	{
      return SqlInt32.Null;
	}
    d = get_Value();
    // Same inclusive check against the int range; the fraction is dropped by the cast.
    if ((d > 2147483647.0D) || (d < -2147483648.0D))
	{
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
	}
    return new SqlInt32((int)d);
  }

  public SqlInt64 ToSqlInt64()
  {
    double d = 0.0D;
    if (get_IsNull())
	{
      return SqlInt64.Null;
	}
    d = get_Value();
    // The bounds are the long range expressed as doubles; within them the cast drops the fraction.
    if ((d > 9.223372036854776E+018D) || (d < -9.223372036854776E+018D))
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }
    return new SqlInt64((long)d);
  }

  public SqlDecimal ToSqlDecimal()
  {
    // Passes this instance, null or not, to SqlDecimal's explicit conversion.
    return SqlDecimal.op_Explicit_SqlDecimal(this);
  }

  public SqlSingle ToSqlSingle()
  {
    if (!get_IsNull())
	{
      return new SqlSingle(get_Value());
	}
    return SqlSingle.Null;
  }

  public SqlMoney ToSqlMoney()
  {
    return SqlMoney.op_Explicit_SqlMoney(this);
  }

  public SqlString ToSqlString()
  {
	String tmpString;
    if (!get_IsNull())
	{
      tmpString = DOuble.ToString(get_Value());
      return new SqlString(tmpString);
	}
    return SqlString.Null;
  }

  public static double op_Explicit_Double(SqlDouble x)
  {
    return x.get_Value();
  }

  public static SqlDouble op_Explicit_SqlDouble(SqlString x)
  {
    if (x.get_IsNull())
	{
      return Null;
	}
    // The text goes through Parse, so malformed, infinite or NaN input fails there.
    return Parse(x.get_Value());
  }

  public static SqlDouble op_Explicit_SqlDouble(SqlBoolean x)
  {
    if (!x.get_IsNull())
	{
      return new SqlDouble(x.get_ByteValue());
	}
    return Null;
  }

  public static SqlDouble op_Division_SqlDouble(SqlDouble x, SqlDouble y)
  {
    return Divide(x, y);
  }

  public static SqlBoolean op_GreaterThan_SqlBoolean(SqlDouble x, SqlDouble y)
  {
    return GreaterThan(x, y);
  }

  public static SqlBoolean op_Equality_SqlBoolean(SqlDouble x, SqlDouble y)
  {
    return Equals(x, y);
  }

  public static SqlDouble op_Addition_SqlDouble(SqlDouble x, SqlDouble y)
  {
    return Add(x, y);
  }

  public static SqlDouble op_Implicit_SqlDouble(SqlByte x)
  {
    if (!x.get_IsNull())
	{
      return new SqlDouble(x.get_Value());
	}
    return Null;
  }

  public static SqlDouble op_Implicit_SqlDouble(SqlInt64 x)
  {
    if (!x.get_IsNull())
	{
      return new SqlDouble(x.get_Value());
	}
    return Null;
  }

  public static SqlDouble op_Implicit_SqlDouble(SqlDecimal x)
  {
    if (!x.get_IsNull())
	{
      return new SqlDouble(x.ToDouble());
	}
    return Null;
  }

  public static SqlDouble op_Implicit_SqlDouble(SqlInt16 x)
  {
    if (!x.get_IsNull())
	{
      return new SqlDouble(x.get_Value());
	}
    return Null;
  }

  public static SqlDouble op_Implicit_SqlDouble(SqlInt32 x)
  {
    if (!x.get_IsNull())
	{
      return new SqlDouble(x.get_Value());
	}
    return Null;
  }

  public static SqlDouble op_Implicit_SqlDouble(double x)
  {
    // Throws OverflowException for infinity or NaN, like the constructor it calls.
    return new SqlDouble(x);
  }

  public static SqlDouble op_Implicit_SqlDouble(SqlSingle x)
  {
    if (!x.get_IsNull())
    {
      return new SqlDouble(x.get_Value());
    }
    return Null;
  }
  public static SqlDouble op_Implicit_SqlDouble(SqlMoney x)
  {
    if (!x.get_IsNull())
	{
      return new SqlDouble(x.ToDouble());
	}
    return Null;
  }
  public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlDouble x, SqlDouble y)
  {
    return LessThanOrEqual(x, y);
  }
  public static SqlBoolean op_Inequality_SqlBoolean(SqlDouble x, SqlDouble y)
  {
    return NotEquals(x, y);
  }
  public static SqlDouble op_Multiply_SqlDouble(SqlDouble x, SqlDouble y)
  {
    return Multiply(x, y);
  }
  public static SqlBoolean op_LessThan_SqlBoolean(SqlDouble x, SqlDouble y)
  {
    return LessThan(x, y);
  }
  public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlDouble x, SqlDouble y)
  {
    return GreaterThanOrEqual(x, y);
  }
  public static SqlDouble op_Subtraction_SqlDouble(SqlDouble x, SqlDouble y)
  {
    return Subtract(x, y);
  }
  public static SqlDouble op_UnaryNegation_SqlDouble(SqlDouble x)
  {
    if (!x.get_IsNull())
    {
      // Negating a finite value stays finite, so this cannot overflow.
      return new SqlDouble(-x.currentValue);
    }
    return Null;
  }
  
static {
	// Runs after the field initializers, so Null and Zero already exist. Both bounds are the
	// largest finite doubles and pass the constructor's checks.
	MinValue = new SqlDouble(-1.7976931348623157E308D);
	MaxValue = new SqlDouble(Double.MAX_VALUE);
}
}
