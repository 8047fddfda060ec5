/*
 * Models a nullable unsigned 8-bit value held in a Java byte whose bits stand for 0 to 255, with
 * null tracked by a separate flag. Every arithmetic, bitwise and comparison method first returns
 * Null (or SqlBoolean.Null) if either operand is null; otherwise it masks with 0xFF so bytes 128
 * to 255, stored as negative Java bytes, act as unsigned. Add, Subtract and Multiply throw when
 * the result leaves 0 to 255, and Divide and Mod throw on a zero divisor. The op_ methods forward
 * to the named methods, and the conversion methods map to and from the other Sql types.
 */
package system.Data.SqlTypes;

import system.ArgumentException;
import system.BYte;
import system.DivideByZeroException;
import system.IComparable;
import system.Int32;
import system.OverflowException;
import system.SByte;
import system.ValueType;

public class SqlByte extends  ValueType implements INullable, IComparable
{
    public static final String AN_iNET = "system.data";
    public  static SqlByte MaxValue;
    public  static SqlByte MinValue;
    public  static SqlByte Null;
    public  static SqlByte Zero;
    /**
     * Mask of every int bit above the low byte; a subtraction result outside 0 to 255 has at least
     * one of these bits set.
     */
    private static int bitNotByteMax = 0xFFFFFF00;

static{
   // Zero and MinValue both hold 0; MaxValue stores byte -1, which this class reads as 255.
   Null= new SqlByte(true);
   Zero = new SqlByte((byte)0);
   MinValue = new SqlByte((byte)0);
   MaxValue = new SqlByte((byte)0xFF);
}

    private byte currentValue;
    /**
     * True only for a value that holds a number; false marks SQL null.
     */
    private boolean flagForNotNull;

    /**
     * Fields keep their Java defaults here, so an instance built this way is null, not zero.
     */
    public SqlByte()
    {
    }

    public SqlByte(byte value)
    {
        currentValue = value;
        flagForNotNull = true;
    }

    /**
     * The argument is ignored: this constructor always builds the null instance, used only for the
     * static Null field.
     */
    private SqlByte(boolean fNull)
    {
        flagForNotNull = false;
        currentValue = 0;
    }

    public boolean get_IsNull()
    {
        return !flagForNotNull;
    }
    public boolean get_IsNull_INullable()
    {
        return get_IsNull();
    }


    /**
     * Returns the raw signed byte, so 255 comes back as -1 and callers must mask with 0xFF to read
     * it as unsigned; throws SqlNullValueException on null.
     */
    public byte get_Value()
    {
        if (flagForNotNull)
        {
            return currentValue;
        }
        throw new SqlNullValueException();
    }

    public static SqlByte Add(SqlByte x, SqlByte y)
    {
        int tmpIntVar = 0;
        if (x.get_IsNull() || y.get_IsNull())
        {
            return  Null;
        }
        // Both bytes are masked before adding, e.g. 200 + 100 = 300, which fails the range test
        // and throws, while 100 + 50 = 150 is stored as byte -106.
        tmpIntVar = (x.currentValue & 0xFF) + (y.currentValue & 0xFF);
        if(tmpIntVar <= 0xFF && tmpIntVar >= 0x00)
        {
            return new SqlByte((byte)tmpIntVar);
        }
        throw new RuntimeException("Arithmetic Overflow.");
    }

    public static SqlByte Subtract(SqlByte x, SqlByte y)
    {
        int tmpIntVar = 0;
        if (x.get_IsNull() || y.get_IsNull())
        {
            return  Null;
        }

        // A negative difference such as 3 - 5 = -2 (0xFFFFFFFE) shares bits with bitNotByteMax and
        // throws OverflowException; 5 - 3 = 2 passes.
        tmpIntVar = (x.currentValue & 0xFF) - (y.currentValue & 0xFF);
        if ((tmpIntVar & bitNotByteMax) != 0)
        {
            throw new OverflowException("Arithmetic Overflow.");
        }
        return new SqlByte((byte)tmpIntVar);
    }

    public static SqlByte Multiply(SqlByte x, SqlByte y)
    {
        int tmpIntVar = 0;
        if (x.get_IsNull() || y.get_IsNull())
        {
            return Null;
        }
        // The unsigned product is range-checked in an int, e.g. 16 * 16 = 256 throws, 15 * 17 =
        // 255 fits.
        tmpIntVar = (x.currentValue & 0xFF) * (y.currentValue & 0xFF);
        if(tmpIntVar <= 0xFF && tmpIntVar >= 0x00)
        {
            return new SqlByte((byte)tmpIntVar);
        }
        throw new RuntimeException("Arithmetic Overflow.");
    }

    public static SqlByte Divide(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return  Null;
        }
        // A zero stored byte is the only zero divisor; other divisors are masked, so 200 / 10
        // gives 20 rather than a signed result.
        if (y.currentValue != 0)
        {
            return new SqlByte((byte)((x.currentValue & 0xFF) / (y.currentValue & 0xFF)));
        }
        throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
    }

    public static SqlByte Mod(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return  Null;
        }
        if (y.currentValue != 0)
        {
            return new SqlByte((byte)((x.currentValue & 0xFF) % (y.currentValue & 0xFF)));
        }
        throw new DivideByZeroException("SqlMisc_DivideByZeroMessage");
    }

    public static SqlByte BitwiseAnd(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return  Null;
        }
        // The bytes widen to int with sign extension, but the cast back keeps only the low 8 bits,
        // which are the correct bitwise result; BitwiseOr and Xor rely on the same cast.
        return new SqlByte((byte)(x.currentValue & y.currentValue));
    }

    public static SqlByte BitwiseOr(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return  Null;
        }
        return new SqlByte((byte)(x.currentValue | y.currentValue));
    }

    public static SqlByte Xor(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return  Null;
        }
        return new SqlByte((byte)(x.currentValue ^ y.currentValue));
    }

    public static SqlBoolean Equals(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return SqlBoolean.Null;
        }
        // Compares raw bytes, which is equal exactly when the unsigned values are equal, so no
        // mask is needed here.
        return new SqlBoolean(y.currentValue == x.currentValue);
    }

    public static SqlBoolean NotEquals(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return SqlBoolean.Null;
        }
        return new SqlBoolean((x.currentValue & 0xFF) != (y.currentValue & 0xFF));
    }

    public static SqlBoolean LessThan(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return SqlBoolean.Null;
        }
        // Without the mask, 200 (stored as -56) would count as less than 10.
        return new SqlBoolean((x.currentValue & 0xFF) < (y.currentValue & 0xFF));
    }

    public static SqlBoolean GreaterThan(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return SqlBoolean.Null;
        }
        return new SqlBoolean((x.currentValue & 0xFF) > (y.currentValue & 0xFF));
    }

    public static SqlBoolean LessThanOrEqual(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return SqlBoolean.Null;
        }
        return new SqlBoolean((x.currentValue & 0xFF) <= (y.currentValue & 0xFF));
    }

    public static SqlBoolean GreaterThanOrEqual(SqlByte x, SqlByte y)
    {
        if (x.get_IsNull() || y.get_IsNull())
        {
            return SqlBoolean.Null;
        }
        return new SqlBoolean((x.currentValue & 0xFF) >= (y.currentValue & 0xFF));
    }

    public static SqlByte OnesComplement(SqlByte x)
    {
        if (x.get_IsNull())
        {
            return Null;
        }
        // The cast back to byte keeps the low 8 bits of the inverted int, e.g. 0x0F becomes 0xF0,
        // read as 240.
        SqlByte sqlbyt = new SqlByte((byte)~x.currentValue);
        byte st =  (byte)(sqlbyt.get_Value() & 0xFF);
        return new SqlByte(st);
    }

    public static SqlByte Parse(String s)
    {
        return new SqlByte(BYte.Parse(s));
    }

    /**
     * Orders null before every non-null value and two nulls as equal, then uses the unsigned
     * LessThan and GreaterThan; any argument that is not a SqlByte, including a Java null
     * reference, throws ArgumentException.
     */
    public final int CompareTo(Object value)
    {
        if (value instanceof SqlByte)
        {
            SqlByte sqlByteObj = (SqlByte) value;
            if (get_IsNull())
            {
                if (!sqlByteObj.get_IsNull())
                {
                    return -1;
                }
                else
                {
                    return 0;
                }
            }
            if (sqlByteObj.get_IsNull())
            {
                return 1;
            }
            if (LessThan(this, sqlByteObj).get_Value())
            {
                return -1;
            }
            if (GreaterThan(this, sqlByteObj).get_Value())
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

    public boolean Equals(Object value)
    {
        if (!(value instanceof SqlByte))
        {
            return false;
        }
        SqlByte sqlByteObj = (SqlByte) value;
        // When either side is null, both branches return false, so a null SqlByte is never equal
        // to anything here, even to Null.
        if (sqlByteObj.get_IsNull() || this.get_IsNull())
        {
            if (!sqlByteObj.get_IsNull())
            {
                return false;
            }
            return false;
        }
        SqlBoolean sqlBooleanObj = SqlByte.Equals(this, sqlByteObj);
        return sqlBooleanObj.get_Value();
    }

    /**
     * Null hashes to 0; otherwise the signed byte is passed to SByte.GetHashCode.
     */
    public int GetHashCode()
    {
    	if (!get_IsNull()) {
        byte tmpByteVar = get_Value();
        return SByte.GetHashCode(tmpByteVar);
    	}
    	return 0;
    }

    public SqlBoolean ToSqlBoolean()
    {
        if(!get_IsNull())
        {
            // Any nonzero byte maps to true, e.g. 255 gives true and 0 gives false.
            return new SqlBoolean((0 != get_Value()));
        }
        return SqlBoolean.Null;
    }

    public SqlDouble ToSqlDouble()
    {
        if(!get_IsNull())
        {
            return new SqlDouble(get_Value() & 0xFF);
        }
        return SqlDouble.Null;
    }

    public SqlInt16 ToSqlInt16()
    {
        if(!get_IsNull())
        {
            return new SqlInt16((short)(get_Value() & 0xFF));
        }
        return SqlInt16.Null;
    }

    public SqlInt32 ToSqlInt32()
    {
        if(!get_IsNull())
        {
            return new SqlInt32(get_Value() & 0xFF);
        }
        return SqlInt32.Null;
    }

    public SqlInt64 ToSqlInt64()
    {
        if(!get_IsNull())
        {
            return new SqlInt64((long)(get_Value() & 0xFF));
        }
        return SqlInt64.Null;
    }

    public SqlDecimal ToSqlDecimal()
    {
        return SqlDecimal.op_Implicit_SqlDecimal(this);
    }

    public SqlSingle ToSqlSingle()
    {
        if(!get_IsNull())
        {
            return new SqlSingle(get_Value() & 0xFF);
        }
        return SqlSingle.Null;
    }

    public SqlString ToSqlString()
    {
        if(!get_IsNull())
        {
            byte tmpByteVar = get_Value();
            // Masking first makes the text unsigned, e.g. stored -1 becomes "255".
            return new SqlString(Int32.ToString(tmpByteVar & 0xFF));
        }
        return SqlString.Null;
    }

    public static SqlByte op_Addition_SqlByte(SqlByte x, SqlByte y)
    {
        return Add(x, y);
    }

    public static SqlByte op_BitwiseAnd_SqlByte(SqlByte x, SqlByte y)
    {
        return BitwiseAnd(x, y);
    }

    public static SqlByte op_BitwiseOr_SqlByte(SqlByte x, SqlByte y)
    {
    	return BitwiseOr(x, y);
    }

    /**
     * Takes its byte straight from the boolean's get_ByteValue, with no range check.
     */
    public static SqlByte op_Explicit_SqlByte(SqlBoolean x)
    {
        if (!x.get_IsNull())
        {
            return new SqlByte(x.get_ByteValue());
        }
        return  Null;
    }

    public static SqlByte op_Explicit_SqlByte(SqlMoney x)
    {
        if (!x.get_IsNull())
        {
            // The money value is first turned into an int, then must lie in 0 to 255 or the call
            // throws.
            int val = x.ToInt32();
            if(val <= 0xFF && val >= 0x00)
            {
                return new SqlByte((byte)val);
            }
            throw new RuntimeException("Arithmetic Overflow.");
        }
        return  Null;
    }

    public static SqlByte op_Implicit_SqlByte_U0(byte x)
    {
        return new SqlByte(x);
    }

    public static SqlByte op_Explicit_SqlByte(SqlDecimal x)
    {
    	// Goes through SqlInt32, so a null decimal gives Null and an out-of-range one throws in
    	// the SqlInt32 overload below.
    	return op_Explicit_SqlByte(SqlInt32.op_Explicit_SqlInt32(x));
    }

    public static SqlByte op_Explicit_SqlByte(SqlDouble x)
    {
        if(x.get_IsNull())
        {
            return Null;
        }
        // Range check on the double before narrowing, e.g. 255.5 throws while 200.7 truncates to
        // 200, stored as byte -56.
        if((x.get_Value() > 255) || (x.get_Value() < 0))
        {
            throw new RuntimeException("Arithmetic Overflow.");
        }
        if(!x.get_IsNull())
        {
            return new SqlByte((byte)x.get_Value());
        }
        return Null;

    }

    public String ToString()
    {
        if(!get_IsNull())
        {
            int st = currentValue & 0xFF;
            return Integer.toString(st);
        }
        // Null renders as the literal text "Null"; other values render as unsigned decimal.
        return "Null";
    }

    public static SqlByte op_Division_SqlByte(SqlByte x, SqlByte y)
    {
    	return Divide(x, y);
    }

    public static SqlBoolean op_Equality_SqlBoolean(SqlByte x, SqlByte y)
    {
    	return Equals(x, y);
    }

    public static SqlBoolean op_GreaterThan_SqlBoolean(SqlByte x, SqlByte y)
    {
    	return GreaterThan(x, y);
    }

    public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlByte x, SqlByte y)
    {
    	return GreaterThanOrEqual(x, y);
    }

    public static SqlByte op_ExclusiveOr_SqlByte(SqlByte x, SqlByte y)
    {
    	return Xor(x, y);
    }

    public static SqlBoolean op_LessThan_SqlBoolean(SqlByte x, SqlByte y)
    {
    	return LessThan(x, y);
    }

    public static SqlByte op_Explicit_SqlByte(SqlInt32 x)
    {
        if (x.get_IsNull())
        {
            return  Null;
        }
        // Values above 255 or below 0 throw; in range, the cast keeps the low 8 bits, e.g. 255
        // becomes byte -1.
        if ((x.get_Value() > 0xFF) || (x.get_Value() < 0))
        {
            throw new RuntimeException("Arithmetic Overflow.");
        }
        if(!x.get_IsNull())
        {
            return new SqlByte((byte)x.get_Value());
        }
        return  Null;
    }

    public static SqlByte op_Explicit_SqlByte(SqlInt16 x)
    {
        if (x.get_IsNull())
        {
            return  Null;
        }
        if ((x.get_Value() > 0xFF) || (x.get_Value() < 0))
        {
            throw new RuntimeException("Arithmetic Overflow.");
        }
        if(!x.get_IsNull())
        {
            return new SqlByte((byte)x.get_Value());
        }
        return  Null;
    }

    public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlByte x, SqlByte y)
    {
    	return LessThanOrEqual(x, y);
    }

    public static SqlBoolean op_Inequality_SqlBoolean(SqlByte x, SqlByte y)
    {
    	return NotEquals(x, y);
    }

    public static SqlByte op_Explicit_SqlByte(SqlInt64 x)
    {
        if (x.get_IsNull())
        {
            return  Null;
        }
        // Same 0 to 255 bounds as the int overloads, compared as long.
        if ((x.get_Value() > 0xFFL) || (x.get_Value() < 0))
        {
            throw new RuntimeException("Arithmetic Overflow.");
        }
        if(!x.get_IsNull())
        {
            return new SqlByte((byte)x.get_Value());
        }
        return  Null;
    }

    public static SqlByte op_Modulus_SqlByte(SqlByte x, SqlByte y)
    {
    	return Mod(x, y);
    }

    public static SqlByte op_Explicit_SqlByte(SqlString x)
    {
        if(!x.get_IsNull())
        {
            // The parsed byte is taken as is, so any range checking is left to BYte.Parse.
            return new SqlByte(BYte.Parse(x.get_Value()));
        }
        return  Null;
    }

    public static byte op_Explicit_Byte(SqlByte x)//强制转换为基本类型byte，应与构造函数SqlByte(byte b)对应
    {
        // On a null argument get_Value throws SqlNullValueException rather than returning a value.
        return x.get_Value();
    }

    public static SqlByte op_Subtraction_SqlByte(SqlByte x, SqlByte y)
    {
  
    	return Subtract(x, y);
    }

    public static SqlByte op_OnesComplement_SqlByte(SqlByte x)
    {
    	return OnesComplement(x);
    }

    public static SqlByte op_Explicit_SqlByte(SqlSingle x)
    {
        if (x.get_IsNull())
        {
            return  Null;
        }
        // Bounds test on the float before the narrowing cast, mirroring the SqlDouble overload.
        if ((x.get_Value() > 255.0F) || (x.get_Value() < 0.0F))
        {
            throw new RuntimeException("Arithmetic Overflow.");
        }
        if(!x.get_IsNull())
        {
            return new SqlByte((byte)x.get_Value());
        }
        return  Null;
    }

    public static SqlByte op_Multiply_SqlByte(SqlByte x, SqlByte y)
    {
    	return Multiply(x, y);
    }

    public SqlMoney ToSqlMoney()
    {
        return SqlMoney.op_Implicit_SqlMoney(this);
    }

}
