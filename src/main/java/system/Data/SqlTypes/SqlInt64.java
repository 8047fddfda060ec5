/*
 * Holds a 64-bit signed integer that may be SQL null, and provides arithmetic, bitwise, comparison
 * and conversion operations on it. Static methods such as Add or LessThan do the work, and the op_
 * methods forward to them. Each static binary operation first returns Null, or SqlBoolean.Null for
 * comparisons, when either operand is null, and only then reads currentValue_. Add, Subtract,
 * Multiply and Divide check for 64-bit overflow themselves and throw OverflowException instead of
 * wrapping. Conversions to SqlByte, SqlInt16 and SqlInt32 check the range before casting, and
 * conversions from other Sql types map their null to Null.
 */
package system.Data.SqlTypes;

import system.ArgumentException;
import system.DivideByZeroException;
import system.IComparable;
import system.OverflowException;

public class SqlInt64 extends system.ValueType implements INullable
                                                            ,IComparable
{
  public static final String AN_iNET = "system.data";

  /**
   * Leaves isNullValue_ false, so an instance built this way reports IsNull.
   */
  public SqlInt64()
  {
  }

  public SqlInt64(long value)
  {
    currentValue_ = value;
    // Setting the flag to true marks a value as present; get_IsNull negates it.
    isNullValue_ = true;
  }

  /**
   * Passing false gives a null instance, as used for Null; passing true gives a present zero.
   */
  private SqlInt64(boolean fNull)
  {
    currentValue_ = (long) 0;
    isNullValue_ = fNull;
  }
  public boolean get_IsNull()
  {
    return !isNullValue_;
  }

  public boolean get_IsNull_INullable()
  {
    return get_IsNull();
  }

  public long get_Value()
  {
    // Reading a null instance throws, so every caller below checks get_IsNull first.
    if (get_IsNull())
    {
      throw new SqlNullValueException();
    }

    return currentValue_;
  }

  public SqlBoolean ToSqlBoolean()
  {
    if (!get_IsNull())
    {
      // Any non-zero value maps to true, so both 5 and -1 give true.
      return new SqlBoolean(get_Value() != 0);
    }
    else
    {
      return SqlBoolean.Null;
    }
  }

  public SqlByte ToSqlByte()
  {
    if (get_IsNull())
    {
      return SqlByte.Null;
    }
    else if (get_Value() > 255 || get_Value() < 0)
    {
      // A SqlByte holds 0 to 255, so negative values and values above 255 are rejected rather than
      // truncated.
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }
    else
    {
      // The cast keeps the low eight bits, so 200 is stored as the Java byte -56; the SqlByte
      // conversion further down masks with 0xff to read it back as 200.
      return new SqlByte((byte)get_Value());
    }
  }

  public SqlDouble ToSqlDouble()
  {
    if (get_IsNull())
    {
      return SqlDouble.Null;
    }
    return new SqlDouble(get_Value());
  }

  public SqlInt16 ToSqlInt16()
  {
    // assignValue is filled inside the range test, so get_Value runs only after the null check has
    // passed.
    long assignValue = 0;
    if (get_IsNull())
    {
      return SqlInt16.Null;
    }
    else if (((assignValue = get_Value()) > Short.MAX_VALUE) || (assignValue < Short.MIN_VALUE))
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }
    else
    {
      return new SqlInt16((short)assignValue);
    }
  }

  public SqlInt32 ToSqlInt32()
  {
    long assignValue = 0;
    if (get_IsNull())
    {
      return SqlInt32.Null;
    }
    else if (((assignValue = get_Value()) > Integer.MAX_VALUE) || (assignValue < Integer.MIN_VALUE))
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }
    else
    {
      return new SqlInt32((int)assignValue);
    }
  }

  public SqlMoney ToSqlMoney()
  {
    // Null handling and the range check are left to SqlMoney.
    return SqlMoney.op_Implicit_SqlMoney(this);
  }

  public SqlDecimal ToSqlDecimal()
  {
    return SqlDecimal.op_Implicit_SqlDecimal(this);
  }

  public SqlSingle ToSqlSingle()
  {
    if (! get_IsNull())
    {
      return new SqlSingle(get_Value());
    }
    else
    {
      return SqlSingle.Null;
    }
  }

  public SqlString ToSqlString()
  {
    if (! get_IsNull())
    {
      long assignValue = get_Value();
      // Produces plain decimal text, so -42 becomes "-42".
      return new SqlString(Long.toString(assignValue));
    }
    else
    {
      return SqlString.Null;
    }
  }

  public static SqlInt64 Add(SqlInt64 x, SqlInt64 y)
  {
    long addVal = 0;
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlInt64.Null;
    }
    // Java long addition wraps silently, so the sign test below detects overflow: MAX_VALUE + 1
    // wraps to MIN_VALUE, both operands are non-negative but the result is negative, and
    // OverflowException is thrown.
    addVal = x.currentValue_ + y.currentValue_;
    // overflow when both operands share a sign and the result does not
    boolean sameSign = ((x.currentValue_ ^ y.currentValue_)
                                 & 0x8000000000000000L) == (long)0 ? true : false;
    boolean resultSameSign = ((x.currentValue_ ^ addVal)
                                           & 0x8000000000000000L) == (long)0 ? true : false;
    if (sameSign && !resultSameSign)
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }

    return new SqlInt64(addVal);
  }
  public static SqlInt64 Subtract(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlInt64.Null;
    }

    long deductVal = 0;
    // Example: MIN_VALUE - 1. The operands differ in sign, the difference wraps to MAX_VALUE,
    // which shares y's non-negative sign, so it throws. Operands with the same sign can never
    // overflow here.
    deductVal = x.currentValue_ - y.currentValue_;
    // overflow when the operands differ in sign and the result takes y's sign
    boolean sameSign = ((x.currentValue_ ^ y.currentValue_)
                                 & 0x8000000000000000L) == (long)0 ? true : false;
    boolean resultSameSignAsY = ((y.currentValue_ ^ deductVal)
                                           & 0x8000000000000000L) == (long)0 ? true : false;

    if (!sameSign && resultSameSignAsY)
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }

    return new SqlInt64(deductVal);
  }

  public static SqlInt64 Multiply(SqlInt64 x, SqlInt64 y)
  {
    long xAbs = 0;
    long yAbs = 0;
    long product = 0;
    long partial = 0;
    long xLow = 0;
    long xHigh = 0;
    long yHigh = 0;
    long yLow = 0;

    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlInt64.Null;
    }
    boolean negative = false;
    xAbs = x.currentValue_;
    yAbs = y.currentValue_;
    partial = (long)0;

    // Signs are removed and tracked in negative, so the 32-bit pieces below can be multiplied as
    // non-negative magnitudes; two negative operands cancel back to false.
    if (xAbs < 0)
    {
      negative = true;
      xAbs = -xAbs;
    }

    if (yAbs < 0)
    {
      negative = false == negative;
      yAbs = -yAbs;
    }

    // Each magnitude is split into 32-bit halves, x = xHigh*2^32 + xLow. For example, x = 3*2^32 +
    // 5 and y = 7 give xHigh 3, xLow 5, yHigh 0 and yLow 7.
    xLow = xAbs & lowIntMask;
    xHigh = (xAbs >> 32) & lowIntMask;
    yLow = yAbs & lowIntMask;
    yHigh = (yAbs >> 32) & lowIntMask;

    // If both high halves are non-zero, the product is at least 2^64, which a long cannot hold.
    if (xHigh != 0 && yHigh != 0)
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }

    // Both low halves are below 2^32, so their product can come close to 2^64 and run into the
    // sign bit; the check below catches that.
    product = xLow * yLow;

    //the high bit is already set. We don't allow this because negating gets messy
    if (product < 0)
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }

    if (xHigh != 0 || yHigh != 0)
    {
      // At most one high half is non-zero here, so only one cross term counts. Keeping it at or
      // below 0x7fffffff means shifting it left by 32 cannot reach the sign bit. In the example,
      // partial is 3*7 = 21.
      partial = xHigh * yLow;
      if (partial < 0 || partial > 0x7fffffffL)
      {
        throw new OverflowException("SqlMisc_ArithOverflowMessage");
      }
      if (yHigh != 0)
      {
        // When y has the high half, xHigh is zero, so the earlier cross term was 0 and is replaced
        // here.
        partial = xLow * yHigh;
        if (partial < 0 || partial > 0x7fffffffL)
        {
          throw new OverflowException("SqlMisc_ArithOverflowMessage");
        }
      }
      // Adds the cross term as the upper half: 35 + (21<<32) = 21*2^32 + 35, which equals (3*2^32
      // + 5)*7. A carry into the sign bit is caught below.
      product += partial << 32;
      if (product < 0)
      {
        throw new OverflowException("SqlMisc_ArithOverflowMessage");
      }
    }

    if (negative)
    {
      // product is non-negative at this point, so negating it cannot wrap.
      product = -product;
    }

    return new SqlInt64(product);
  }
  public static SqlInt64 Divide(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlInt64.Null;
    }
    if (y.currentValue_ != 0)
    {
      // MIN_VALUE / -1 would be 2^63, one past MAX_VALUE, and Java would wrap it back to
      // MIN_VALUE, so this case is rejected.
      if (x.currentValue_ == Long.MIN_VALUE && y.currentValue_ == -1)
      {
        throw new OverflowException("SqlMisc_ArithOverflowMessage");
      }
      // Java division truncates toward zero, so -7 / 2 gives -3.
      return new SqlInt64(x.currentValue_ / y.currentValue_);
    }
    else
    {
      throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
    }
  }

  /**
   * Binary operations return this shared instance whenever an operand is null.
   */
  public static SqlInt64 Null = new SqlInt64(false);
  public static SqlInt64 Zero = new SqlInt64((long)0);
  public static SqlInt64 MinValue = new SqlInt64(
                                         Long.MIN_VALUE);
  public static SqlInt64 MaxValue = new SqlInt64(
                                         Long.MAX_VALUE);

  /**
   * Comparisons use three-valued logic: a null on either side gives SqlBoolean.Null, not false.
   */
  public static SqlBoolean Equals(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlBoolean.Null;
    }
    return new SqlBoolean(y.currentValue_ == x.currentValue_);
  }

  public static SqlBoolean NotEquals(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlBoolean.Null;
    }
    return new SqlBoolean(y.currentValue_ != x.currentValue_);
  }

  public static SqlInt64 BitwiseAnd(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlInt64.Null;
    }
    return new SqlInt64(x.currentValue_ & y.currentValue_);
  }

  public static SqlInt64 BitwiseOr(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlInt64.Null;
    }
    return new SqlInt64(x.currentValue_ | y.currentValue_);
  }

  public static SqlBoolean LessThan(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlBoolean.Null;
    }
    return new SqlBoolean(x.currentValue_ < y.currentValue_);
  }

  public static SqlBoolean GreaterThan(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlBoolean.Null;
    }

    return new SqlBoolean(x.currentValue_ > y.currentValue_);
  }

  public static SqlBoolean LessThanOrEqual(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlBoolean.Null;
    }
    return new SqlBoolean(x.currentValue_ <= y.currentValue_);
  }

  public static SqlBoolean GreaterThanOrEqual(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlBoolean.Null;
    }
    return new SqlBoolean(x.currentValue_ >= y.currentValue_);
  }

  public static SqlInt64 Mod(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlInt64.Null;
    }
    if (y.currentValue_ != 0)
    {
      if (x.currentValue_ == 0 && y.currentValue_ == -1)
      {
        throw new OverflowException("SqlMisc_ArithOverflowMessage");
      }
      // Java's % takes the sign of the dividend, so -7 % 3 gives -1 and 7 % -3 gives 1.
      return new SqlInt64((x.currentValue_ % y.currentValue_));
    }
    else
    {
      throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
    }
  }

  public static SqlInt64 OnesComplement(SqlInt64 x)
  {
    if (x.get_IsNull())
    {
      return SqlInt64.Null;
    }
    // Flips every bit, so ~0 gives -1 and ~5 gives -6.
    return new SqlInt64(~x.currentValue_);
  }

  public static SqlInt64 Parse(String s)
  {
    // The result is always non-null; handling of unparsable text is left to system.Int64.Parse.
    return new SqlInt64(
      system.Int64.Parse(s));
  }

  public static SqlInt64 Xor(SqlInt64 x, SqlInt64 y)
  {
    if (x.get_IsNull() || y.get_IsNull())
    {
      return SqlInt64.Null;
    }
    return new SqlInt64(x.currentValue_ ^ y.currentValue_);
  }

  //constants
  private static long lowIntMask = 0xffffffffL;
  private static long highIntMask = 0xffffffff00000000L; // to remove digits <= 32nd
  /**
   * Holds the number, and stays 0 in instances built as null.
   */
  private long currentValue_ = 0;
  // true when a value is present, false for SQL null
  private boolean isNullValue_;

  // unary negation operator on SqlInt64
  public static SqlInt64 op_UnaryNegation_SqlInt64(SqlInt64 x)
  {
    if (!x.get_IsNull())
    {
      return new SqlInt64(-x.currentValue_);
    }
    else
    {
      return SqlInt64.Null;
    }
  }

  // binary addition operator for SqlInt64
  public static SqlInt64 op_Addition_SqlInt64(SqlInt64 x, SqlInt64 y)
  {
    return Add(x, y); // Call Add(SQLInt64, SQLInt64)
  }

  // binary subtraction operator for SqlInt64
  public static SqlInt64 op_Subtraction_SqlInt64(SqlInt64 x, SqlInt64 y)
  {
    return Subtract(x, y); // Call Subtract(SQLInt64, SQLInt64)
  }

  // binary multiplication operator for SqlInt64
  public static SqlInt64 op_Multiply_SqlInt64(SqlInt64 x, SqlInt64 y)
  {
    return Multiply(x, y); // Call Multiply(SQLInt64, SQLInt64)
  }

  // binary division operator for SqlInt64
  public static SqlInt64 op_Division_SqlInt64(SqlInt64 x, SqlInt64 y)
  {
    return Divide(x, y); // Call Divide(SQLInt64, SQLInt64)
  }

  /**
   * Wraps a plain long as a present, non-null value.
   */
  public static SqlInt64 op_Implicit_SqlInt64(long x)
  {
    return new SqlInt64(x);
  }

  // Explicit conversions to integer types
  //------------------------------------------------------
  public static long op_Explicit_Int64(SqlInt64 x)
  {
    // Goes through get_Value, so a null argument throws SqlNullValueException instead of returning
    // a number.
    return x.get_Value();
  }

  // Equality operator for SqlInt64
  public static SqlBoolean op_Equality_SqlBoolean(SqlInt64 x, SqlInt64 y)
  {
    return Equals(x, y); // Call Equals(SQLInt64, SQLInt64)
  }

  public static SqlBoolean op_Inequality_SqlBoolean(SqlInt64 x, SqlInt64 y)
  {
    return NotEquals(x, y); // Call NotEquals(SQLInt64, SQLInt64)
  }


  // Less than operator for SqlInt64
  public static SqlBoolean op_LessThan_SqlBoolean(SqlInt64 x, SqlInt64 y)
  {
    return LessThan(x, y);
  }

  // Greater than operator for SqlInt64
  public static SqlBoolean op_GreaterThan_SqlBoolean(SqlInt64 x, SqlInt64 y)
  {
    return GreaterThan(x, y);
  }

  // Less than or equal operator for SqlInt64
  public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlInt64 x, SqlInt64 y)
  {
    return LessThanOrEqual(x, y);
  }

  // Greater than or equal operator for SqlInt64
  public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlInt64 x, SqlInt64 y)
  {
    return GreaterThanOrEqual(x, y);
  }

  // Bitwise AND operator for SqlInt64
  public static SqlInt64 op_BitwiseAnd_SqlInt64(SqlInt64 x, SqlInt64 y)
  {
    return BitwiseAnd(x, y);
  }

  // Bitwise OR operator for SqlInt64
  public static SqlInt64 op_BitwiseOr_SqlInt64(SqlInt64 x, SqlInt64 y)
  {
    return BitwiseOr(x, y);
  }

  // Modulus operator for SqlInt64
  public static SqlInt64 op_Modulus_SqlInt64(SqlInt64 x, SqlInt64 y)
  {
    return SqlInt64.Mod(x, y);
  }

  // Bitwise one's complement operator for SqlInt64
  public static SqlInt64 op_OnesComplement_SqlInt64(SqlInt64 x)
  {
    return OnesComplement(x);
  }

  // Bitwise XOR operator for SqlInt64
  public static SqlInt64 op_ExclusiveOr_SqlInt64(SqlInt64 x, SqlInt64 y)
  {
    return Xor(x, y);
  }

  // Conversion from Boolean
  public static SqlInt64 op_Explicit_SqlInt64(SqlBoolean x)
  {
    // Widens the SqlBoolean's byte form to a long; a null SqlBoolean maps to Null.
    if (!x.get_IsNull())
      return new SqlInt64((long) (x.get_ByteValue()));
    else
      return SqlInt64.Null;
  }


  //----------------------------------------------------------------------
  // Implicit conversions from integer types
  public static SqlInt64 op_Implicit_SqlInt64(SqlInt32 x)
  {
      if (!x.get_IsNull())
        return new SqlInt64((long)x.get_Value());
      else
        return SqlInt64.Null;
  }

  public static SqlInt64 op_Implicit_SqlInt64(SqlInt16 x)
  {
      if (!x.get_IsNull())
        return new SqlInt64((long)x.get_Value());
      else
        return SqlInt64.Null;
  }

  public static SqlInt64 op_Implicit_SqlInt64(SqlByte x)
  {
    // Masking with 0xff reads the Java byte as unsigned, so a stored -56 becomes 200.
    if (!x.get_IsNull())
      return new SqlInt64((long)(x.get_Value() & 0xff));
    else
      return SqlInt64.Null;
  }

  public static SqlInt64 op_Explicit_SqlInt64(SqlMoney x)
  {
    if (!x.get_IsNull_INullable())
    {
      // The whole-number conversion itself is done by SqlMoney.ToInt64.
      return new SqlInt64(x.ToInt64());
    }
    else
    {
      return SqlInt64.Null;
    }
  }


  // Explicit conversions from SqlDouble
  //------------------------------------------------------
  public static SqlInt64 op_Explicit_SqlInt64(SqlDouble x)
  {
    // The bounds are compared as doubles. Values that pass are truncated toward zero by the long
    // cast, so 2.9 becomes 2 and -2.9 becomes -2.
    double assignValue = 0.0;
    if (x.get_IsNull())
    {
      return SqlInt64.Null;
    }
    else if (((assignValue = x.get_Value()) > (double) Long.MAX_VALUE) || (assignValue < (double) Long.MIN_VALUE))
    {
      throw new OverflowException("SqlMisc_ArithOverflowMessage");
    }
    else
    {
      return new SqlInt64((long)x.get_Value());
    }
  }


  // Explicit conversions from SqlDecimal
  //------------------------------------------------------
  public static SqlInt64 op_Explicit_SqlInt64(SqlDecimal x)
  {
    long result = 0;
    long magnitude = 0;

    if (x.get_IsNull())
    {
      return SqlInt64.Null;
    }
    SqlDecimal assignValue = x;
    // The array returned by SqlDecimal.subscale, called with the value's scale, is copied into
    // four 32-bit words. Only the low two words may be non-zero for the result to fit in 64 bits.
    int[] temp = SqlDecimal.subscale(assignValue.get_Data(), ((int) ((assignValue.get_Scale()))), 1, false);
    int[] bits = new int[]
        {
        0, 0, 0, 0
    };
    for (int k = 0; k < temp.length; k++)
    {
      bits[k] = temp[k];
    }

    if (bits[2] == 0 && bits[3] == 0)
    {
      if (bits[1] != 0)
      {
        magnitude = SqlDecimal.DWL_U01(bits[0], bits[1]);
        // A magnitude with the sign bit set fits only as -2^63. That requires a negative value and
        // a magnitude equal to MIN_VALUE, which the negation below leaves as MIN_VALUE, the
        // correct result.
        if ((magnitude < 0) && (assignValue.get_IsPositive() || magnitude != Long.MIN_VALUE))
        {
          throw new RuntimeException("SQLResource.ConversionOverflowMessage");
        }

        result = magnitude;
      }
      else
      {
        // A single word is read as unsigned, so 0x80000000 gives 2147483648 rather than a negative
        // number.
        result = ((long)bits[0]) & 0xffffffffL;
      }
      // The magnitude is built without a sign, and the sign is applied only at the end from
      // get_IsPositive.
      if (!assignValue.get_IsPositive())
      {
        result = -result;
      }
      return new SqlInt64(result);
    }
    else
    {
      // Any bits in the upper two words mean the value needs more than 64 bits.
      throw new RuntimeException("SQLResource.ConversionOverflowMessage");
    }
  }


  // Explicit conversions from SqlSingle
  //------------------------------------------------------
  public static SqlInt64 op_Explicit_SqlInt64(SqlSingle x)
  {
    // Uses the same bound test and truncating cast as the SqlDouble conversion, but with float
    // precision.
    float assignValue = (float) 0.0;
    if (x.get_IsNull_INullable())
    {
      return SqlInt64.Null;
    }
    else if (((assignValue = x.get_Value()) > (float) Long.MAX_VALUE) || (assignValue < (float) Long.MIN_VALUE))
    {
      throw new OverflowException(SQLResource.ArithOverflowMessage);
    }
    else
    {
        System.out.println("...the (long) (assignValue) is.." + (
          (Float.floatToRawIntBits(assignValue) & 0x007fffff)));
      return new SqlInt64((long)x.get_Value());
    }
  }


  // Explicit conversions from SqlString
  //------------------------------------------------------
  public static SqlInt64 op_Explicit_SqlInt64(SqlString x)
  {
    if (!x.get_IsNull_INullable())
    {
      // Parsing is delegated to system.Int64.Parse; a null SqlString maps to Null.
      return new SqlInt64(system.Int64.Parse(x.get_Value()));
    }
    else
    {
      return SqlInt64.Null;
    }
  }


  public String ToString()
  {
    // A null instance prints as the text "Null" and never reads currentValue_.
    return (this.get_IsNull() ? "Null" :
          (Long.toString(currentValue_)));
  }

  public boolean Equals(Object value)
  {
    if (! (value instanceof SqlInt64) )
      return false;
    SqlInt64 assignValue = (SqlInt64)value;
    // Returns true only when both sides are non-null and hold equal numbers. A null on either
    // side, even on both, gives false, and any object that is not a SqlInt64, including a null
    // reference, also gives false.
    if (!assignValue.get_IsNull() && !this.get_IsNull())
    {
      SqlBoolean equal = Equals(this, assignValue);
      return equal.get_Value();
    }
    else
    {
      if (assignValue.get_IsNull())
      {
        return false;
      }
      return false;
    }
  }

  public int GetHashCode()
  {
    // Null instances hash to 0. Others use Long.hashCode, which XORs the two 32-bit halves, so 5
    // hashes to 5.
    if (!this.get_IsNull())
    {
      Long tmplong = new Long(this.get_Value());
      return tmplong.hashCode();
    }
    return 0;
  }

  public final int CompareTo_IComparable(Object value)
  {
    return CompareTo(value);  // Call CompareTo(Object)
  }

  public final int CompareTo(Object value)
  {
    SqlInt64 assignValue;
    // Ordering rules: a null sorts before any value, and two nulls compare equal. Anything that is
    // not a SqlInt64, including a null reference, throws ArgumentException.
    if ((value instanceof SqlInt64))
    {
      assignValue = (SqlInt64) value;
      if (this.get_IsNull())
      {
        if (!assignValue.get_IsNull())
        {
          return -1;
        }
        return 0;
      }
      else if (assignValue.get_IsNull())
      {
        return 1;
      }
      else if (SqlInt64.LessThan(this, assignValue).get_Value())
      {
        return -1;
      }
      else if (SqlInt64.GreaterThan(this, assignValue).get_Value())
      {
        return 1;
      }
      else
      {
        return 0;
      }
    }
    throw new ArgumentException();
  }
}
// End of class SqlInt64
