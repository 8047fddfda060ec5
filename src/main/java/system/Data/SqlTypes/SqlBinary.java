/*
 * Wraps a byte array as a nullable SQL binary value, where a null array is the SQL null state and
 * the static Null field is one such instance. Construction copies the caller's array, and the
 * value accessors, comparisons and concatenations check get_IsNull first, then either throw
 * SqlNullValueException or return Null or SqlBoolean.Null. All ordering operators go through
 * compareTheByteArrays, which compares bytes as unsigned values and treats trailing zero bytes on
 * the longer array as padding. The op_ methods are thin static wrappers over the named operations,
 * and conversions to and from SqlGuid go through SqlGuid's own methods.
 */
package system.Data.SqlTypes;

import system.IComparable;
import system.IndexOutOfRangeException;
import system.Int32;
import system.ValueType;
import system.string;

public class SqlBinary extends ValueType implements  INullable, IComparable {
    public static final String AN_iNET = "system.data";
    /**
     * Shared null instance that Concat, op_Addition_SqlBinary and the SqlGuid conversions return
     * for null input, so test get_IsNull rather than comparing identity with other null instances.
     */
    public static SqlBinary Null = new SqlBinary(true);

    /**
     * Leaves currentValue null, so a default-constructed instance reports get_IsNull true.
     */
    public SqlBinary() {
    }

    /**
     * Copies the argument byte by byte, so later changes to the caller's array do not affect this
     * value; a null argument gives a null instance, and an empty array gives a non-null value of
     * length 0.
     */
    public SqlBinary(byte[] value) {
        int lenValueArg = 0;
        if(value == null) {
            currentValue = null;
            return;
        }
        lenValueArg = value.length;
        currentValue = new byte[lenValueArg];
        for(int i = 0; i < lenValueArg; i++) {
            currentValue[i] = value[i];
        }
    }
    /**
     * The flag is not read; this always produces the null state, and the Null field is built with
     * it.
     */
    private SqlBinary(boolean fNull) {
        currentValue = null;
    }

    public final boolean get_IsNull() {
        return (currentValue == null);
    }

    public final boolean get_IsNull_INullable() {
        return get_IsNull();
    }

    /**
     * Builds a new array of x's length plus y's length and copies x, then y, into it; if either
     * side is null the result is Null.
     */
    public static SqlBinary Concat(SqlBinary x, SqlBinary y) {
        byte[] byteArray4Collection = null;
        int xLen = 0, yLen= 0;
        if (x.get_IsNull() || y.get_IsNull()) {
            return Null;
        }
        try {
            xLen = x.get_Value().length;
            yLen = y.get_Value().length;
            byteArray4Collection = new byte[xLen + yLen];
        }catch (system.OverflowException e) {
            System.out.println(new StringBuffer().append("Exception in SqlBinary.Concat ----> ").append(e)
                    .toString());
        }
        for(int i = 0; i < xLen; i++) {
            byteArray4Collection[i] = x.get_Value()[i];
        }
        // xLen serves as the write cursor here: for x of 2 bytes and y of 1 byte, y's byte lands
        // at index 2 and xLen ends at 3.
        for(int i = 0; i < yLen; i++ ) {
            byteArray4Collection[xLen] = y.get_Value()[i];
            xLen++;
        }
        return new SqlBinary(byteArray4Collection);

    }

    /**
     * Returns the internal array itself, not a copy, so writing into the result changes this
     * value; throws SqlNullValueException when null.
     */
    public byte[] get_Value() {
        if(get_IsNull()) {
            throw new SqlNullValueException();
        }
        return currentValue;
    }

    /**
     * Valid indexes run from 0 to length - 1; null is checked before the range, so a null value
     * throws SqlNullValueException even for a bad index.
     */
    public byte get_Item(int index) {
        if(get_IsNull()) {
            throw new SqlNullValueException();
        }
        if((index >= currentValue.length) || (index < 0)) {
            throw new IndexOutOfRangeException("Index was outside the bounds of the array.");
        }
        return currentValue[index];
    }

    /**
     * Throws for a null value rather than returning 0.
     */
    public int get_Length() {
        if(!get_IsNull()) {
            return currentValue.length;
        }
        throw new SqlNullValueException();
    }

    /**
     * Gives SqlBoolean.Null, not false, when either operand is null; otherwise equality follows
     * compareTheByteArrays, so {1} and {1, 0} are equal.
     */
    public static SqlBoolean Equals(SqlBinary x, SqlBinary y) {
        if (x.get_IsNull() || y.get_IsNull()) {
            return SqlBoolean.Null;
        }
        return new SqlBoolean((EQ == compareTheByteArrays(x.get_Value(), y.get_Value())));
    }

    public static SqlBoolean LessThan(SqlBinary x, SqlBinary y) {
        if (x.get_IsNull() || y.get_IsNull()) {
            return SqlBoolean.Null;
        }
        return new SqlBoolean((LT == compareTheByteArrays(x.get_Value(), y.get_Value())));
    }

    public static SqlBoolean GreaterThan(SqlBinary x, SqlBinary y) {
        if (x.get_IsNull() || y.get_IsNull()) {
            return SqlBoolean.Null;
        }
        return new SqlBoolean((GT == compareTheByteArrays(x.get_Value(), y.get_Value())));
    }

    public static SqlBoolean GreaterThanOrEqual(SqlBinary x, SqlBinary y) {
        boolean bolflg = false;
        int intVal = 0;
        if (x.get_IsNull() || y.get_IsNull()) {
            return SqlBoolean.Null;
        }
        intVal = compareTheByteArrays(x.get_Value(), y.get_Value());
        // True for GT or EQ: a GT result short-circuits to true, and any other result is true only
        // when it is EQ.
        bolflg = (intVal != GT?(EQ == intVal):true);
        return new SqlBoolean(bolflg);
    }

    public static SqlBoolean NotEquals(SqlBinary x, SqlBinary y) {
        if (x.get_IsNull() || y.get_IsNull()) {
            return SqlBoolean.Null;
        }
        return new SqlBoolean(!(EQ == compareTheByteArrays(x.get_Value(), y.get_Value())));
    }

    public static SqlBoolean LessThanOrEqual(SqlBinary x, SqlBinary y) {
        int intVal = 0;
        boolean bolflg = false;
        if (x.get_IsNull() || y.get_IsNull()) {
            return SqlBoolean.Null;
        }
        intVal = compareTheByteArrays(x.get_Value(), y.get_Value());
        // True for LT or EQ, by the same short-circuit as GreaterThanOrEqual with LT in place of
        // GT.
        bolflg = (intVal != LT?(EQ == intVal):true);
        return new SqlBoolean(bolflg);
    }

    /**
     * Returns LT, EQ or GT, comparing bytes as unsigned values over the shorter length, then
     * requiring the longer array's extra bytes to be zero for equality. Example: {0xFF} vs {0x7F}
     * is GT because 255 > 127, where signed bytes would give -1 < 127; {0x01} vs {0x01, 0x00} is
     * EQ; {0x01} vs {0x01, 0x05} is LT.
     */
    private static int compareTheByteArrays(byte[] x, byte[] y) {
        int lengthFirstArg = 0, lengthSecondArg = 0, arg4GreaterValue = 0,
                iterator = 0;
        boolean bolflg = false;
        byte forCompare = 0;
        lengthFirstArg = x.length;
        lengthSecondArg = y.length;
        // bolflg records whether x is the shorter array, and arg4GreaterValue receives the shorter
        // of the two lengths, the bound of the common prefix.
        bolflg = (lengthFirstArg < lengthSecondArg);
        arg4GreaterValue = (bolflg?lengthFirstArg:lengthSecondArg);
        while(iterator < arg4GreaterValue) {
            if ((x[iterator] & 0x000000ff) != (y[iterator] & 0x000000ff)) {
                if ((x[iterator] & 0x000000ff) < (y[iterator] & 0x000000ff)) {
                    return LT;
                }
                return GT;
            }
            iterator++;
        }
        if(lengthFirstArg == lengthSecondArg) {
            return EQ;
        }
        // x is the shorter array: any nonzero byte in y's tail makes x smaller, otherwise the tail
        // is zero padding and the arrays compare equal.
        if (bolflg) {
            iterator = arg4GreaterValue;
            while(iterator < lengthSecondArg) {
                if ((y[iterator] & 0x000000ff) != (forCompare & 0x000000ff)) {
                    return LT;
                }
                iterator++;
            }
            return EQ;
        }
        // y is the shorter array: the same tail check runs on x, giving GT at the first nonzero
        // byte.
        iterator = arg4GreaterValue;
        while(iterator < lengthFirstArg) {
            if ((x[iterator] & 0x000000ff) != (forCompare & 0x000000ff)) {
                return GT;
            }
            iterator++;
        }
        return EQ;
    }

    /**
     * Orders null before any non-null value and ranks two nulls as 0; an argument that is not a
     * SqlBinary, including a Java null, throws ArgumentException. LessThan and GreaterThan cannot
     * return SqlBoolean.Null here because both sides were already checked.
     */
    public final int CompareTo(Object value) {
        if(value instanceof SqlBinary) {
            SqlBinary sqlBinObj = (SqlBinary) value;
            if (get_IsNull()) {
                if (!sqlBinObj.get_IsNull()) {
                    return -1;
                }
                return 0;
            }
            if (sqlBinObj.get_IsNull()) {
                return 1;
            }
            if (LessThan(this, sqlBinObj).get_Value()) {
                return -1;
            }
            if (GreaterThan(this, sqlBinObj).get_Value()) {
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
        if (!(value instanceof SqlBinary)) {
            return false;
        }
        SqlBinary sqlBinObj = (SqlBinary) value;
        if((sqlBinObj.get_IsNull()) || (get_IsNull())) {
            if(sqlBinObj.get_IsNull()) {
                return false;
            }
            return false;
        }
        SqlBoolean sqlBolObj = Equals(this, sqlBinObj);
        return sqlBolObj.get_Value();
    }
    // override system.Object
    public int GetHashCode() {
        // Trims trailing zero bytes first, so values equal under compareTheByteArrays, such as {1,
        // 2} and {1, 2, 0}, hash alike. Each step keeps tmpIntVal >> 28 & 0xff, shifts left 4
        // bits, and XORs in the byte (sign-extended by Java to int) and the kept bits. Example for
        // {1, 2}: 0 becomes 1, then 1 << 4 = 16 and 16 ^ 2 = 18. Null, empty and all-zero arrays
        // hash to 0.
        int lengthCurrentValue = 0, tmpIntVal = 0, tmp4ShiftOper = 0,
            iterator = 0;
        if(get_IsNull()) {
            return 0;
        }
        lengthCurrentValue = currentValue.length;
        if(0x0 < lengthCurrentValue) {
            while(lengthCurrentValue > 0) {
                if(currentValue[lengthCurrentValue - 1] != 0) {
                    break;
                }
                lengthCurrentValue--;
            }
        }
        while(iterator < lengthCurrentValue) {
            tmp4ShiftOper = tmpIntVal >> 28 & 0xff;
            tmpIntVal = tmpIntVal << 4;
            tmpIntVal = (tmpIntVal ^ (currentValue[iterator])) ^ tmp4ShiftOper;
            iterator++;
        }
        return tmpIntVal;
    }
    // override system.Object
    public String ToString() {
        // Reports only the length, as SqlBinary(n), never the bytes; a null value gives the text
        // Null.
        Int32 intObj = new Int32();
        if(!get_IsNull()) {
            intObj.value = currentValue.length;
            return string.Concat("SqlBinary(", Int32.ToString(intObj.value),
                                 ")");
        }
        return "Null";
    }

    /**
     * Same result as Concat: x's bytes at indexes 0 to x.length - 1, followed by y's bytes, or
     * Null if either side is null.
     */
    public static SqlBinary op_Addition_SqlBinary(SqlBinary x, SqlBinary y) {
        byte[] tmpbyteArray = null;
        if (x.get_IsNull() || y.get_IsNull()) {
            return Null;
        }
        try {
            tmpbyteArray = new byte[x.get_Value().length + y.get_Value().length];
        }catch (system.OverflowException e ) {
            System.out.println(e);
        }
        for(int i = 0; i < x.get_Value().length; i++) {
            tmpbyteArray[i] = x.get_Value()[i];
        }
        // j indexes the destination, and j minus x's length maps it back into y, so for x of 3
        // bytes, j = 3 reads y[0].
        for(int j = x.get_Value().length; j < x.get_Value().length + y.get_Value().length; j++) {
            tmpbyteArray[j] = y.get_Value()[j - x.get_Value().length];
        }
        return new SqlBinary(tmpbyteArray);
    }

    /**
     * Wraps through the copying constructor, so a null array gives a null instance rather than an
     * exception.
     */
    public static SqlBinary op_Implicit(byte[] x)
    {
        return new SqlBinary(x);
    }

    public static SqlBinary op_Implicit_SqlBinary_U0(byte[] x) {
        return op_Implicit(x);
    }

    public static SqlBoolean op_Equality_SqlBoolean(SqlBinary x, SqlBinary y) {
        return Equals(x, y);
    }

    public static SqlBoolean op_GreaterThan_SqlBoolean(SqlBinary x, SqlBinary y) {
        return GreaterThan(x, y);
    }

    public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlBinary x, SqlBinary y) {
        return GreaterThanOrEqual(x, y);
    }

    public static SqlBoolean op_Inequality_SqlBoolean(SqlBinary x, SqlBinary y) {
        return NotEquals(x, y);
    }

    public static SqlBoolean op_LessThan_SqlBoolean(SqlBinary x, SqlBinary y) {
        return LessThan(x, y);
    }

    public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlBinary x, SqlBinary y) {
        return LessThanOrEqual(x, y);
    }

    public SqlGuid ToSqlGuid() {
        return SqlGuid.op_Explicit_SqlGuid(this);
    }

    /**
     * Converts a SqlGuid to the bytes from its ToByteArray, giving Null for a null guid; same
     * result as op_Explicit_SqlBinary.
     */
    public static SqlBinary op_Addition_SqlBinary(SqlGuid x) {
        if (!x.get_IsNull()) {
            return new SqlBinary(x.ToByteArray());
        }
        return Null;
    }

    /**
     * Throws SqlNullValueException for a null value and otherwise returns the internal array, not
     * a copy.
     */
    public static byte[] op_Explicit_Byte_(SqlBinary x) {
        return x.get_Value();
    }

    public static SqlBinary op_Explicit_SqlBinary(SqlGuid x) {
        if (x.get_IsNull()) {
            return Null;
        }
        return new SqlBinary(x.ToByteArray());
    }
    /*Instance Members*/
    private byte[] currentValue;

    /**
     * Result codes of compareTheByteArrays; callers only test them with == and !=, so just their
     * distinctness matters.
     */
    private static final int GT = 4;
    private static final int EQ = 2;
    private static final int LT = 0;

}
