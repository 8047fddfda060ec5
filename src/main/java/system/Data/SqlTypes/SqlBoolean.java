/*
 * Represents a three-state SQL boolean: flagNull marks the null state, and currentValue holds true
 * or false only while flagNull is clear. Logic, equality and comparison helpers check for null
 * first and mostly return the shared Null instance, while value accessors such as get_Value and
 * get_ByteValue throw SqlNullValueException. Conversions to the numeric Sql types pass the 0 or 1
 * from get_ByteValue, and conversions from them map zero to false and any other value to true. The
 * op_ methods are one-line wrappers over the named operations.
 */
package system.Data.SqlTypes;

import system.BOolean;
import system.IComparable;
import system.Int32;
import system.ValueType;

public class SqlBoolean extends ValueType implements  INullable, IComparable {
    public static final String AN_iNET = "system.data";
    /**
     * True and One, and False and Zero, hold the same values but are distinct instances, so
     * compare with Equals or get_Value rather than ==.
     */
    public static SqlBoolean True = new SqlBoolean(true);
    public static SqlBoolean False = new SqlBoolean(false);
    /**
     * Built through the private constructor, so its currentValue stays at the field default,
     * false.
     */
    public static SqlBoolean Null = new SqlBoolean(0, true);
    public static SqlBoolean Zero = new SqlBoolean(false);
    public static SqlBoolean One = new SqlBoolean(true);

    /**
     * Leaves both fields false, giving a non-null false value, not Null.
     */
    public SqlBoolean() {
    }

    public SqlBoolean(boolean value) {
        currentValue = value;
    }

    /**
     * Any nonzero int is true: 5 and -1 give true, and only 0 gives false.
     */
    public SqlBoolean(int value) {
        this(value, false);
    }

    private SqlBoolean(int value, boolean fNull) {
        if (fNull) {
            flagNull = true;
        }
        else {
            currentValue = (value != 0 ? true : false);
        }
    }

    public boolean get_Value() {
        if (flagNull) {
            throw new SqlNullValueException();
        }
        return currentValue;
    }

    /**
     * Throws SqlNullValueException for Null through get_Value rather than returning false.
     */
    public boolean get_IsTrue() {
        if (get_Value()) {
            return true;
        }
        return false;
    }

    /**
     * Throws for Null through get_Value, the same as get_IsTrue.
     */
    public boolean get_IsFalse() {
        if (!get_Value()) {
            return true;
        }
        return false;
    }

    public boolean get_IsNull() {
        if (flagNull) {
            return true;
        }
        return false;
    }

    public boolean get_IsNull_INullable() {
        return get_IsNull();
    }

    /**
     * Maps false to 0 and true to 1, and throws for Null; CompareTo and the numeric conversions
     * rely on this mapping.
     */
    public byte get_ByteValue() {
        byte valbite = 0;
        if (!get_IsNull()) {
            if (!currentValue) {
                valbite = 0;
            }
            else {
                valbite = 1;
            }
            return valbite;
        }
        throw new SqlNullValueException();
    }

    /**
     * Null if either operand is null; otherwise the shared True only when both are true, else the
     * shared False.
     */
    public static SqlBoolean And(SqlBoolean x, SqlBoolean y) {
        if (x.get_IsNull() || y.get_IsNull()) {
            return Null;
        }
        if (x.currentValue && y.currentValue) {
            return True;
        }
        return False;
    }

    /**
     * Returns Null only when both operands are null; otherwise it reads both currentValue fields
     * directly and returns False only when both are false.
     */
    public static SqlBoolean Or(SqlBoolean x, SqlBoolean y) {
        if (x.get_IsNull() && y.get_IsNull()) {
            return Null;
        }
        if (!x.currentValue && !y.currentValue) {
            return False;
        }
        return True;
    }

    /**
     * Null if either side is null; otherwise true when exactly one side is true.
     */
    public static SqlBoolean Xor(SqlBoolean x, SqlBoolean y) {
        if (x.get_IsNull() || y.get_IsNull()) {
            return Null;
        }
        return new SqlBoolean(y.currentValue ^ x.currentValue);
    }

    /**
     * Null when either side is null; otherwise a new instance that is true when both hold the same
     * value.
     */
    public static SqlBoolean Equals(SqlBoolean x, SqlBoolean y) {
        if ((x.get_IsNull()) || (y.get_IsNull())) {
            return Null;
        }
        if (!x.get_IsNull() && !y.get_IsNull()) {
            return new SqlBoolean(y.currentValue == x.currentValue);
        }
        return Null;
    }

    public static SqlBoolean NotEquals(SqlBoolean x, SqlBoolean y) {
        if ((x.get_IsNull()) || (y.get_IsNull())) {
            return Null;
        }
        return new SqlBoolean(y.currentValue != x.currentValue);
    }

    /**
     * Tries Int32.Parse first, so "1" gives true, "0" false and "7" true; any exception from that
     * step is swallowed and the string goes to BOolean.Parse, whose exceptions are not caught
     * here.
     */
    public static SqlBoolean Parse(String s) {
        int tmpInt = 0;
        SqlBoolean tmpSqlBolObj = null;
        try {
            tmpInt = Int32.Parse(s);
            tmpSqlBolObj = new SqlBoolean(tmpInt);
            return tmpSqlBolObj;
        }
        catch (Exception e) {
           ;
        }
        boolean bolflg = false;
        bolflg = BOolean.Parse(s);
        tmpSqlBolObj = new SqlBoolean(bolflg);
        return tmpSqlBolObj;
    }

    /**
     * Logical negation that reads flagNull directly: Null stays Null, and any other value returns
     * the opposite shared constant.
     */
    public static SqlBoolean OnesComplement(SqlBoolean x) {
        if (!x.flagNull) {
            if (!x.currentValue) {
                return True;
            }
            return False;
        }
        return Null;
    }

    /**
     * Null sorts before every non-null value and two nulls compare as 0; otherwise false (0) sorts
     * before true (1) through get_ByteValue. Any other argument type, or a Java null, throws
     * ArgumentException.
     */
    public final int CompareTo(Object value) {
        if (value instanceof SqlBoolean) {
            SqlBoolean tmpCurrObj = (SqlBoolean) value;
            if (get_IsNull()) {
                if (!tmpCurrObj.get_IsNull()) {
                    return -1;
                }
                return 0;
            }
            if (tmpCurrObj.get_IsNull()) {
                return 1;
            }
            if (get_ByteValue() < tmpCurrObj.get_ByteValue()) {
                return -1;
            }
            if (get_ByteValue() > tmpCurrObj.get_ByteValue()) {
                return 1;
            }
            return 0;
        }
        throw new system.ArgumentException();
    }
    // system.IComparable implementation
    public final int CompareTo_IComparable(Object value) {
      return CompareTo(value);
    }
    // override system.Object
    public boolean Equals(Object value) {
        // Returns false whenever either side is null, including when both are, even though
        // CompareTo ranks two nulls as 0.
        if (!(value instanceof SqlBoolean)) {
          return false;
        }
        SqlBoolean tmpCurrObj = (SqlBoolean) value;
        SqlBoolean tmpObj4Return = null;
        if ((tmpCurrObj.get_IsNull()) || (get_IsNull())) {
            if (tmpCurrObj.get_IsNull()) {
                return false;
            }
            return false;
        }
        tmpObj4Return = Equals(this, tmpCurrObj);
        return tmpObj4Return.get_Value();
    }
    // override system.Object
    public int GetHashCode() {
      // Null hashes to 0; otherwise the hash comes from BOolean.GetHashCode of the value.
      BOolean tmpBoolObj = new BOolean();
      if (!get_IsNull()) {
          tmpBoolObj.value = get_Value();
          return BOolean.GetHashCode(tmpBoolObj.value);
      }
      return 0;
    }

    /**
     * Each conversion to a numeric Sql type below passes the 0 or 1 from get_ByteValue to the
     * target constructor and returns the target's Null for a null value.
     */
    public SqlByte ToSqlByte() {
      if (!get_IsNull()) {
          return new SqlByte(get_ByteValue());
      }
      return SqlByte.Null;
    }

    public SqlDouble ToSqlDouble() {
        if (!get_IsNull()) {
            return new SqlDouble(get_ByteValue());
        }
        return SqlDouble.Null;
    }

    public SqlInt16 ToSqlInt16() {
        if (!get_IsNull()) {
            return new SqlInt16(get_ByteValue());
        }
        return SqlInt16.Null;
    }

    public SqlInt32 ToSqlInt32() {
        if (!get_IsNull()) {
            return new SqlInt32(get_ByteValue());
        }
        return SqlInt32.Null;
    }

    public SqlInt64 ToSqlInt64() {
        // The 0 or 1 passes through float and is cast to long, giving 0L or 1L.
        float floatval = 0.0f;
        if (!get_IsNull()) {
            floatval = get_ByteValue();
            return new SqlInt64((long) floatval);
        }
        return SqlInt64.Null;
    }

    public SqlSingle ToSqlSingle() {
      if (!get_IsNull()) {
          return new SqlSingle(get_ByteValue());
      }
      return SqlSingle.Null;
    }

    public SqlString ToSqlString() {
      // Text comes from BOolean.ToString; a null value maps to SqlString.Null, not to the text
      // Null.
      BOolean tmpBoolObj = new BOolean();
      if (!get_IsNull()) {
          tmpBoolObj.value = get_Value();
          return new SqlString(BOolean.ToString(tmpBoolObj.value));
      }
      return SqlString.Null;
    }

    public SqlDecimal ToSqlDecimal() {
      return SqlDecimal.op_Explicit_SqlDecimal(this);
    }
    // override system.Object
    public String ToString() {
        // Unlike ToSqlString, a null value gives the literal text Null.
        BOolean tmpBoolObj = new BOolean();
        if (!get_IsNull()) {
            tmpBoolObj.value = get_Value();
            return BOolean.ToString(tmpBoolObj.value);
        }
        return "Null";
    }

    public static SqlBoolean op_BitwiseAnd_SqlBoolean(SqlBoolean x, SqlBoolean y) {
        return And(x, y);
    }

    public static SqlBoolean op_BitwiseOr_SqlBoolean(SqlBoolean x, SqlBoolean y) {
        return Or(x, y);
    }

    public static SqlBoolean op_Implicit_SqlBoolean(boolean x) {
        return new SqlBoolean(x);
    }

    public static boolean op_Explicit_Boolean(SqlBoolean x) {
        return x.get_Value();
    }

    /**
     * Each op_Explicit_SqlBoolean from here on maps a null source to Null, a source equal to zero
     * to false and anything else to true.
     */
    public static SqlBoolean op_Explicit_SqlBoolean(SqlByte x) {
        if (!x.get_IsNull()) {
            return new SqlBoolean(((byte) 0) != x.get_Value());
        }
        return Null;
    }

    public static SqlBoolean op_Explicit_SqlBoolean(SqlString x) {
        if (!x.get_IsNull()) {
            // Goes through Parse, so numeric text such as 0 or 12 is read as an integer before any
            // other form.
            return Parse(x.get_Value());
        }
        return Null;
    }

    /**
     * True when any of the four parts get_IndexOne to get_IndexFour is nonzero; the fourth is read
     * only when the first three are all zero. Example: parts 0, 0, 0, 0 give false, and 0, 0, 0, 3
     * give true.
     */
    public static SqlBoolean op_Explicit_SqlBoolean(SqlDecimal x) {
        boolean tmpBoolObj;
        if (!x.get_IsNull()) {
            if (x.get_IndexOne() == 0L && x.get_IndexTwo() == 0L && x.get_IndexThree() == 0L)
            {
                tmpBoolObj = 0L != x.get_IndexFour();
            }
            else
                  tmpBoolObj = true;
            return new SqlBoolean(tmpBoolObj);
        }
        return Null;
    }

    /**
     * Uses Java's != on doubles, so -0.0 counts as zero and gives false, while NaN is unequal to
     * 0.0 and gives true.
     */
    public static SqlBoolean op_Explicit_SqlBoolean(SqlDouble x) {
        if (!x.get_IsNull()) {
            return new SqlBoolean((0.0 != x.get_Value()));
        }
        return Null;
    }

    public static SqlBoolean op_Explicit_SqlBoolean(SqlInt16 x) {
        if (!x.get_IsNull()) {
            return new SqlBoolean(((short) 0) != x.get_Value());
        }
        return Null;
    }

    public static SqlBoolean op_Explicit_SqlBoolean(SqlInt32 x) {
        if (!x.get_IsNull()) {
            return new SqlBoolean(0 != x.get_Value());
        }
        return Null;
    }

    public static SqlBoolean op_Explicit_SqlBoolean(SqlInt64 x) {
        if (!x.get_IsNull()) {
            return new SqlBoolean(0L != x.get_Value());
        }
        return Null;
    }

    public static SqlBoolean op_Explicit_SqlBoolean(SqlSingle x) {
        if (!x.get_IsNull()) {
            // The float is widened to double for the comparison with 0.0, so -0.0 and NaN behave
            // as for SqlDouble.
            return new SqlBoolean(0.0 != x.get_Value());
        }
        return Null;
    }

    public static SqlBoolean op_Explicit_SqlBoolean(SqlMoney x) {
        if (x.get_IsNull()) {
            return Null;
        }
        // Delegates the zero test to SqlMoney's inequality operator against SqlMoney.Zero and
        // returns its SqlBoolean result directly.
        return SqlMoney.op_Inequality_SqlBoolean(x, SqlMoney.Zero);
    }

    public static SqlBoolean op_Equality_SqlBoolean(SqlBoolean x, SqlBoolean y) {
        return Equals(x, y);
    }

    public static SqlBoolean op_ExclusiveOr_SqlBoolean(SqlBoolean x, SqlBoolean y) {
        return Xor(x, y);
    }

    public static SqlBoolean op_OnesComplement_SqlBoolean(SqlBoolean x) {
        return OnesComplement(x);
    }

    public static boolean op_False_Boolean(SqlBoolean x) {
        // Throws SqlNullValueException for Null through get_IsFalse rather than returning false.
        return x.get_IsFalse();
    }

    public static SqlBoolean op_Inequality_SqlBoolean(SqlBoolean x, SqlBoolean y) {
        return NotEquals(x, y);
    }

    public static SqlBoolean op_LogicalNot_SqlBoolean(SqlBoolean x) {
        // Same result as op_OnesComplement_SqlBoolean, since both call OnesComplement.
        return OnesComplement(x);
    }

    public SqlMoney ToSqlMoney() {
      return SqlMoney.op_Explicit_SqlMoney(this);
    }

    public static boolean op_True_Boolean(SqlBoolean x) {
        // Throws SqlNullValueException for Null through get_IsTrue rather than returning false.
        return x.get_IsTrue();
    }
    /*
     Instances Members
     */

    private boolean flagNull;
    /**
     * Meaningful only while flagNull is false; the Null instance keeps the default false here, and
     * And, Or, Xor and OnesComplement read this field directly.
     */
    private boolean currentValue;

    }
