/*
 * Enumerates type codes as shared constant instances, each holding its number in the inherited
 * value__; no constant uses 17, so DateTime is 16 and String is 18.
 */
package system;

public final class TypeCode extends Enum {
    public static final String AN_iNET = "mscorlib";
    public static final TypeCode Empty = new TypeCode(0);
    public static final TypeCode Object = new TypeCode(1);
    public static final TypeCode DBNull = new TypeCode(2);
    public static final TypeCode Boolean = new TypeCode(3);
    public static final TypeCode Char = new TypeCode(4);
    public static final TypeCode SByte = new TypeCode(5);
    public static final TypeCode Byte = new TypeCode(6);
    public static final TypeCode Int16 = new TypeCode(7);
    public static final TypeCode UInt16 = new TypeCode(8);
    public static final TypeCode Int32 = new TypeCode(9);
    public static final TypeCode UInt32 = new TypeCode(10);
    public static final TypeCode Int64 = new TypeCode(11);
    public static final TypeCode UInt64 = new TypeCode(12);
    public static final TypeCode Single = new TypeCode(13);
    public static final TypeCode Double = new TypeCode(14);
    public static final TypeCode Decimal = new TypeCode(15);
    public static final TypeCode DateTime = new TypeCode(16);
    public static final TypeCode String = new TypeCode(18);

    public TypeCode() {
    }

    /**
     * A TypeCode built here with the same number as a constant is a separate object, so a
     * reference comparison only matches the shared constants themselves.
     */
    public TypeCode(long i) {
        value__ = i;
    }
}
