/*
 * Converts primitive values to and from little-endian byte arrays, and formats bytes as
 * dash-separated hex text. The GetBytes and GetBytes_U0 methods store the least significant byte
 * first. The To*_U0 readers check the array and index, then rebuild values in that same byte
 * order, so a value written by GetBytes reads back unchanged. Floats and doubles pass through
 * their IEEE bit patterns by way of the int and long paths. All ToString_U0 overloads lead into
 * the three-argument one.
 */
package system;

public final class BitConverter extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    /**
     * Every writer and reader in this class uses least-significant-byte-first order, which is what
     * this constant reports.
     */
    public static final boolean IsLittleEndian = true;

    private BitConverter(){}


   

    /**
     * Example: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}. Each byte is masked after the shift, so
     * the arithmetic shift's sign bits never leak in. For example, -1 gives four 0xFF bytes.
     */
    public static byte[] GetBytes(int ui)
    {
         byte bt[] = new byte[4];
         bt[0] = (byte)(ui & 0x000000ff);
         bt[1] = (byte)((ui >> 8) & 0x000000ff);
         bt[2] = (byte)((ui >> 16) & 0x000000ff);
         bt[3] = (byte)((ui >> 24) & 0x000000ff);
         
         return bt;
    }
    public static byte[] GetBytes(long l)
    {
         byte bt[] = new byte[8];
         // The mask keeps only the low 8 bits. The shifts are done on a long, so all 64 bits can
         // be reached.
         bt[0] = (byte)(l & 0x00000000000000ff);
         bt[1] = (byte)((l >> 8) & 0x00000000000000ff);
         bt[2] = (byte)((l >> 16) & 0x00000000000000ff);
         bt[3] = (byte)((l >> 24) & 0x00000000000000ff);
         bt[4] = (byte)((l >> 32) & 0x00000000000000ff);
         bt[5] = (byte)((l >> 40) & 0x00000000000000ff);
         bt[6] = (byte)((l >> 48) & 0x00000000000000ff);
         bt[7] = (byte)((l >> 56) & 0x00000000000000ff);
        
         return bt;
    }
    public static byte[] GetBytes(double d)
    {
         // doubleToLongBits turns every NaN into one pattern. Example: 1.0 becomes
         // 0x3FF0000000000000, which is written as six 0x00 bytes, then 0xF0, then 0x3F.
         long dou = Double.doubleToLongBits(d);
         return GetBytes(dou);
    }
    public static byte[] GetBytes(float f)
    {
         // Uses the float's 32-bit pattern, so the result matches GetBytes(int) for that pattern.
         int fltoint = Float.floatToIntBits(f);
         return GetBytes(fltoint);
    }
    public static byte[] GetBytes(short s)
    {
         byte bt[] = new byte[2];
         // The short is promoted with sign extension before the mask, and the mask discards the
         // extension. For example, (short)-2 gives {0xFE, 0xFF}.
         bt[0] = (byte)(s & 0x000000ff);
         bt[1] = (byte)((s >> 8) & 0x000000ff);
         return bt;
    }
    public static byte[] GetBytes(char c)
    {
         byte bt[] = new byte[2];
         // A char is an unsigned 16-bit value, so 'A' gives {0x41, 0x00}.
         bt[0] = (byte)(c & (char)0x000000ff);
         bt[1] = (byte)((c >> 8) & (char)0x000000ff);
         return bt;
    }

    public static byte[] GetBytes(boolean b)
    {
         byte bt[] = new byte[1];
         // One byte: 1 for true and 0 for false.
         bt[0] = (byte)(b ? 1 : 0);
         return bt;
    }

    public static byte[] GetBytes_U0(short shValue)
    {
        // Produces the same two-byte layout as GetBytes(short).
        byte n1 = (byte)(shValue & 0x00ff);
        byte n2 = (byte)((shValue >> 8) & 0x000000ff);
        byte ByteArray[] = new byte[2];
        ByteArray[0] = n1;
        ByteArray[1] = n2;

        return ByteArray;
    }
    public static byte[] GetBytes_U0(int u32Value)
    {
        // Produces the same four-byte layout as GetBytes(int).
        byte n1 = (byte)(u32Value & 0x00ff);
        byte n2 = (byte)((u32Value >> 8) & 0x000000ff);
        byte n3 = (byte)((u32Value >> 16) & 0x000000ff);
        byte n4 = (byte)((u32Value >> 24) & 0x000000ff);

        byte ByteArray[] = new byte[4];
        ByteArray[0] = n1;
        ByteArray[1] = n2;
        ByteArray[2] = n3;
        ByteArray[3] = n4;

        return ByteArray;
    }
    public static byte[] GetBytes_U0(long u64Value)
    {
        // Produces the same eight-byte layout as GetBytes(long).
        byte n1 = (byte)(u64Value & 0x00000000000000ff);
        byte n2 = (byte)((u64Value >> 8) & 0x00000000000000ff);
        byte n3 = (byte)((u64Value >> 16) & 0x00000000000000ff);
        byte n4 = (byte)((u64Value >> 24) & 0x00000000000000ff);
        byte n5 = (byte)((u64Value >> 32) & 0x00000000000000ff);
        byte n6 = (byte)((u64Value >> 40) & 0x00000000000000ff);
        byte n7 = (byte)((u64Value >> 48) & 0x00000000000000ff);
        byte n8 = (byte)((u64Value >> 56) & 0x00000000000000ff);

        byte ByteArray[] = new byte[8];
        ByteArray[0] = n1;
        ByteArray[1] = n2;
        ByteArray[2] = n3;
        ByteArray[3] = n4;
        ByteArray[4] = n5;
        ByteArray[5] = n6;
        ByteArray[6] = n7;
        ByteArray[7] = n8;

        return ByteArray;
    }


    public static boolean ToBoolean_U0(byte val[], int startIndex)
    {
        if(val == null)
            throw new ArgumentNullException("value");

        if(startIndex < 0)
            throw new ArgumentOutOfRangeException("startIndex", "Non-negative number required.");

        // This is the same as startIndex >= val.length. An empty array therefore fails here for
        // any index.
        if(startIndex > val.length - 1)
        throw new ArgumentOutOfRangeException("Index was out of range.  Must be non-negative "+
            "and less than the size of the collection.");

        // Any nonzero byte reads as true, not only 1.
        return val[startIndex] != 0;
    }

    public static char ToChar_U0(byte val[], int startIndex)
    {
        if(val == null)
            throw new ArgumentNullException("byteArray");

        // The start must point inside the array. After that, the next check makes sure there are
        // enough bytes from that point onward.
        if (startIndex<0 || startIndex >= val.length)
            throw new ArgumentOutOfRangeException("startIndex",
            "Index was out of range.  Must be non-negative and less than the size of the collection.");

        // Example: length 5 and startIndex 4 leave one byte, so this throws ArgumentException
        // rather than an out-of-range error.
        if(val.length - startIndex < 2)
            throw new ArgumentException("Combination of Array index plus size was not large enough.");

       // The bytes are read in the GetBytes(char) order, so {0x41, 0x00} becomes 'A'.
       return (char)(((val[startIndex + 1] & 0x00ff) << 8) | (val[startIndex] & 0x00ff));
    }


    public static double ToDouble_U0(byte val[], int startIndex)
    {
        // All validation comes from ToInt64_U0. Only the bit reinterpretation is added here.
        long longValue = ToInt64_U0(val, startIndex);

        return Double.longBitsToDouble(longValue);
    }


    public static short ToInt16_U0(byte val[], int startIndex)
    {
        if(val == null)
            throw new ArgumentNullException("byteArray");

        if(startIndex < 0 || startIndex >= val.length)
            throw new ArgumentOutOfRangeException("startIndex",
            "Index was out of range.  Must be non-negative and less than the size of the collection.");

        if(val.length - startIndex < 2)
            throw new ArgumentException("Combination of Array index plus size was not large enough.");

        // The cast keeps 16 bits, and the high byte's top bit becomes the sign. For example,
        // {0xFE, 0xFF} gives -2.
        return (short)((val[startIndex + 1] & 0x00ff) << 8 | (val[startIndex] & 0x00ff));
    }


    public static int ToInt32_U0(byte val[], int startIndex)
    {
        if(val == null)
            throw new ArgumentNullException("byteArray");

        if(startIndex < 0 || startIndex >= val.length)
            throw new ArgumentOutOfRangeException("startIndex",
            "Index was out of range.  Must be non-negative and less than the size of the collection.");

        if(val.length - startIndex < 4)
            throw new ArgumentException("Combination of Array index plus size was not large enough.");

        int intValue = 0;
        // Masking with 0xff stops a negative byte from sign-extending ones into the upper bits
        // before the OR.
        intValue |= val[startIndex] & 0x00ff;
        intValue |= (val[startIndex + 1] & 0x00ff) << 8;
        intValue |= (val[startIndex + 2] & 0x00ff) << 16;
        intValue |= (val[startIndex + 3] & 0x00ff) << 24;

        return intValue;
    }

    public static long ToInt64_U0(byte val[], int startIndex)
    {
        if(val == null)
            throw new ArgumentNullException("byteArray");

        if(startIndex < 0 || startIndex >= val.length)
            throw new ArgumentOutOfRangeException("startIndex",
            "Index was out of range.  Must be non-negative and less than the size of the collection.");

        if(val.length - startIndex < 8)
            throw new ArgumentException("Combination of Array index plus size was not large enough.");

        long longValue = 0L;
        // The bytes at shifts 0, 8 and 16 stay below bit 24 in int arithmetic, so they are
        // positive and widen to long unchanged.
        longValue |= (val[startIndex] & 0x00ff);
        longValue |= (val[startIndex + 1] & 0x00ff) << 8;
        longValue |= (val[startIndex + 2] & 0x00ff) << 16;
        // From shift 24 on, the mask is a long, so the shift happens in 64 bits. An int shifted
        // into bit 31 would widen as negative, and Java reduces int shift counts modulo 32.
        longValue |= (val[startIndex + 3] & 0x00ffL) << 24;
        longValue |= (val[startIndex + 4] & 0x00ffL) << 32;
        longValue |= (val[startIndex + 5] & 0x00ffL) << 40;
        longValue |= (val[startIndex + 6] & 0x00ffL) << 48;
        longValue |= (val[startIndex + 7] & 0x00ffL) << 56;

        return longValue;
    }

    public static float ToSingle_U0(byte val[], int startIndex)
    {
        // Validation and byte order come from ToInt32_U0. The 32 bits are then read as an IEEE
        // float.
        int intValue = ToInt32_U0(val, startIndex);

        return Float.intBitsToFloat(intValue);
    }

    public static long DoubleToInt64Bits(double d)
    {
        return Double.doubleToLongBits(d);
    }

    public static String ToString_U0(byte val[])
    {
        if(val == null) throw new ArgumentNullException("value");

        // An empty array throws in the three-argument overload, because startIndex 0 is not less
        // than length 0.
        return ToString_U0(val, 0, val.length);
    }

    public static String ToString_U0(byte value[], int startIndex)
    {
        if(value == null)
            throw new ArgumentNullException("value");

        // The length covers everything from startIndex to the end. A bad startIndex is still
        // reported by the three-argument overload.
        return  ToString_U0(value, startIndex, value.length - startIndex);
    }


    public static String ToString_U0(byte val[], int startIndex, int length)
    {
        if(val == null)
            throw new ArgumentNullException("value");
        if (startIndex < 0 || startIndex >= val.length)
            throw new ArgumentOutOfRangeException("startIndex", "StartIndex cannot be less than zero.");
        if (length < 0)
            throw new ArgumentOutOfRangeException("length", "Value must be positive.");
        // sleng is the exclusive end. A length of 0 with a valid startIndex produces an empty
        // string.
        int sleng = startIndex + length;
        if (sleng > val.length)
            throw new ArgumentException("Combination of Array index plus size was not large enough.");

        StringBuffer str = new StringBuffer();
        boolean begin = true;
        // Each byte becomes two uppercase hex digits, and a dash goes between bytes. Example:
        // {0x0A, 0xFF} gives "0A-FF".
        for(int i = startIndex; i < sleng; i++) {
            if (!begin)
                str.append('-');
            else
                begin = false;

            byte bt = val[i];
            // Shifting a negative byte sign-extends it, and the 0x0F mask keeps just the high
            // nibble. Adding 48 maps 0 to 9 onto '0' to '9', and adding 55 maps 10 to 15 onto 'A'
            // to 'F'.
            byte pre = (byte)((bt >> 4) & 0x0F);
            if (pre <= 9)
                str.append((char)(pre + 48));
            else
                str.append((char)(pre + 55));

            pre = (byte)(bt & 0x0F);
            if (pre <= 9)
                str.append((char)(pre + 48));
            else
                str.append((char)(pre + 55));
        }
        return str.toString();
    }

    public static short ToUInt16_U0(byte val[], int startIndex)
    {
        if(val == null)
            throw new ArgumentNullException("byteArray");

        if (startIndex<0 || startIndex>=val.length)
            throw new ArgumentOutOfRangeException("startIndex",
            "Index was out of range.  Must be non-negative and less than the size of the collection.");

        if(val.length - startIndex < 2)
            throw new ArgumentException("Combination of Array index plus size was not large enough.");

        // The result is the same signed short that ToInt16_U0 produces for these bytes.
        return (short)((val[startIndex + 1] & 0x00ff) << 8 | (val[startIndex] & 0x00ff));
    }


    public static int ToUInt32_U0(byte val[], int startIndex)
    {
        if(val == null)
            throw new ArgumentNullException("byteArray");
        if(startIndex < 0 || startIndex >= val.length)
            throw new ArgumentOutOfRangeException("startIndex",
            "Index was out of range.  Must be non-negative and less than the size of the collection.");
        if(val.length - startIndex < 4)
            throw new ArgumentException("Combination of Array index plus size was not large enough.");

        // Same bit assembly as ToInt32_U0, so a high byte of 0x80 or above gives a negative int.
        int intValue = 0;
        intValue |= val[startIndex] & 0x00ff;
        intValue |= (val[startIndex + 1] & 0x00ff) << 8;
        intValue |= (val[startIndex + 2] & 0x00ff) << 16;
        intValue |= (val[startIndex + 3] & 0x00ff) << 24;

        return intValue;
    }

    public static long ToUInt64_U0(byte val[], int startIndex)
    {
        if(val == null)
            throw new ArgumentNullException("byteArray");
        if(startIndex < 0 || startIndex >= val.length)
            throw new ArgumentOutOfRangeException("startIndex",
            "Index was out of range.  Must be non-negative and less than the size of the collection.");
        if(val.length - startIndex < 8)
            throw new ArgumentException("Combination of Array index plus size was not large enough.");

        // Same assembly as ToInt64_U0, including the switch to long masks from shift 24.
        long longValue = 0L;
        longValue |= (val[startIndex] & 0x00ff);
        longValue |= (val[startIndex + 1] & 0x00ff) << 8;
        longValue |= (val[startIndex + 2] & 0x00ff) << 16;
        longValue |= (val[startIndex + 3] & 0x00ffL) << 24;
        longValue |= (val[startIndex + 4] & 0x00ffL) << 32;
        longValue |= (val[startIndex + 5] & 0x00ffL) << 40;
        longValue |= (val[startIndex + 6] & 0x00ffL) << 48;
        longValue |= (val[startIndex + 7] & 0x00ffL) << 56;

        return longValue;
    }

    public static double Int64BitsToDouble(long value)
    {
       return Double.longBitsToDouble(value);
    }
}
