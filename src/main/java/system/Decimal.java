package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

import utils.ByrefPtr;

public final class Decimal extends ValueType
        implements IComparable, IFormattable, IConvertible
{
    /**
     * Bit 31 is the sign and bits 16 to 23 the scale, the count of decimal digits after the point;
     * the checking constructors keep the scale within 0 to 28, and the int[] constructor rejects
     * any other bit.
     */
    public int flags;
    /**
     * Top 32 bits of the unsigned 96-bit magnitude; mid and lo hold the middle and lowest 32 bits,
     * each read as unsigned.
     */
    public int hi;
    public int lo;
    public int mid;
    /**
     * Filled lazily by get_Fields; instances built by MemberwiseClone and by the arithmetic
     * methods start with it null, so each computes its own.
     */
    public int[] _fields = null;
    public String m_String = null;

    public static final String AN_iNET = "mscorlib";

    /**
     * Every magnitude bit set gives 2^96 - 1 at scale 0; MinValue is the same magnitude with the
     * sign set.
     */
    public static final Decimal MaxValue = new Decimal(-1, -1, -1, false, (byte) 0);
    public static final Decimal MinusOne = new Decimal(1, 0, 0, true, (byte) 0);
    public static final Decimal MinValue = new Decimal(-1, -1, -1, true, (byte) 0);
    public static final Decimal One = new Decimal(1, 0, 0, false, (byte) 0);
    public static final Decimal Zero = new Decimal(0, 0, 0, false, (byte) 0);
    /**
     * Equals 0xFF0000, the eight scale bits of flags; much of the code writes that literal
     * instead.
     */
    public static final int ScaleMask = 16711680;
    /**
     * Only bit 31 is set, so flags < 0 is an equivalent test for a negative sign and is used that
     * way throughout.
     */
    public static final int SignMask = -1 << 31;
    private static final int ScaleShift = 16;

    /**
     * Powers 10^0 through 10^18, the largest that fit in a long; divpower and mulpower combine two
     * entries for exponents above 18.
     */
    public static long[] m_10powers = {
            1L,
            10L,
            100L,
            1000L,
            10000L,
            100000L,
            1000000L,
            10000000L,
            100000000L,
            1000000000L,
            10000000000L,
            100000000000L,
            1000000000000L,
            10000000000000L,
            100000000000000L,
            1000000000000000L,
            10000000000000000L,
            100000000000000000L,
            1000000000000000000L,
    };

    public Decimal() {
        init(0, 0);
    }

    public Decimal(int value) {
        init(value, 0);
    }

    /**
     * Stores the sign in flags and the magnitude in lo. For Integer.MIN_VALUE the negation wraps
     * back to the same bits, 0x80000000, which read unsigned is 2^31, the correct magnitude.
     */
    private void init(int Value, int scale) {
        if (Value >= 0) {
            this.flags = 0;
            this.lo = Value;
        }
        else {
            this.flags = SignMask;
            this.lo = -Value;
        }
        this.mid = 0;
        this.hi = 0;
    }

    public Decimal(long value) {
        init(value, 0);
    }

    /**
     * Splits the magnitude of a long into lo and mid; Long.MIN_VALUE negates to itself, and its
     * bits read unsigned give 2^63, so lo is 0 and mid is 0x80000000. hi is not written, so it
     * must already be zero, as in a new object or after assign clears it.
     */
    private void init(long Value, int scale) {
        if (Value < 0L) {
            this.flags = SignMask;
            Value = -Value;
        }
        else {
            this.flags = 0;
        }
        this.lo = (int) Value;
        this.mid = (int) (Value >> 32);
    }

    public Decimal(double Value) {
        init(Value);
    }

    /**
     * Infinity and NaN have no decimal form and throw; zero leaves the fields as they are, so no
     * FloatingDecimal is built for it.
     */
    private void init(double Value) {
        if (Double.isInfinite(Value) || Double.isNaN(Value)) {
            throw new OverflowException("Value was either too large or too small for a Decimal.");
        }
        if (Value != 0.0D) {
            FloatingDecimal fd = new FloatingDecimal(Value);
            init(fd);
        }
    }

    /**
     * A non-negative decPoint is used as the scale of the digit string read as an integer; a
     * negative decPoint means that integer must be multiplied by 10^-decPoint. Only the words and
     * flags it needs are written, so the object must start zeroed.
     */
    private void init(FloatingDecimal fd) {
        int point = fd.decPoint;
        if (point >= 0) {
            int scale = point;
            // Scales above 28 cannot be stored, so Round drops the extra trailing digits and the
            // scale is read back from decPoint in case rounding changed it.
            if (scale > 28) {
                fd.Round(fd.nDigits - (scale - 28));
                if (scale != fd.decPoint) {
                    scale = fd.decPoint;
                }
            }
            // A single '0' digit means the value is zero, so the fields stay zero.
            if ((fd.nDigits > 1) || (fd.digits[0] > '0')) {
                scale <<= 16;
                if (fd.isNegative) {
                    scale |= SignMask;
                }
                long val = 0L;
                for (int i = 0; i < fd.nDigits; i++) {
                    // Subtracting 48, the code of '0', turns each digit character into its value;
                    // the digits accumulate as a base-10 integer in a long.
                    val = val * 10L + fd.digits[i] - 48L;
                }
                this.lo = ((int) val);
                this.mid = ((int) (val >> 32));
                this.flags = scale;
            }
            return;
        }
        // Here the integer has nDigits digits followed by -point zeros; more than 29 digits in all
        // cannot fit, since 2^96 - 1 has 29 digits.
        if (fd.nDigits - point > 29) {
            throw new OverflowException();
        }
        long val = 0L;
        for (int i = 0; i < fd.nDigits; i++) {
            val = val * 10L + fd.digits[i] - 48L;
        }
        this.lo = ((int) val);
        this.mid = ((int) (val >> 32));
        // Only the sign is set and the scale stays 0, which relies on flags being zero on entry.
        if (fd.isNegative) {
            this.flags |= SignMask;
        }
        int[] res;
        // A zero mid word is left out so AddScale works on the shortest array.
        if (this.mid == 0) {
            res = new int[]{this.lo};
        }
        else {
            res = new int[]{this.lo, this.mid};
        }
        // AddScale multiplies by 10^-point here; digits 12 with point -3 become a magnitude of
        // 12000.
        res = DecimalHelper.AddScale(res, -point);
        if (res.length < 4) {
            this.lo = res[0];
            // The cases fall through, so three words set hi and then mid, two words set only mid,
            // and lo is already stored.
            switch (res.length) {
                case 3:
                    this.hi = res[2];
                case 2:
                    this.mid = res[1];
                case 1:
                    break;
            }
        }
        else {
            throw new OverflowException();
        }
    }

    public Decimal(float value) {
        init(value);
    }

    /**
     * The float widens to double for the infinity and NaN tests, which keep their meaning after
     * widening.
     */
    private void init(float Value) {
        if ((Double.isInfinite(Value)) || (Double.isNaN(Value))) {
            throw new OverflowException(
                    "Value was either too large or too small for a Decimal.");
        }
        if (Value != 0.0F) {
            FloatingDecimal fd = new FloatingDecimal(Value);
            init(fd);
        }
    }

    /**
     * value.value holds the 32 unsigned bits, which go into lo unchanged.
     */
    public Decimal(UInt32 value) {
        this.flags = 0;
        this.lo = value.value;
        this.mid = 0;
        this.hi = 0;
    }

    /**
     * The unsigned shift moves the top 32 bits of the 64-bit value into mid without sign
     * extension.
     */
    public Decimal(UInt64 value) {
        this.flags = 0;
        long l = value.value;
        this.lo = ((int) l);
        this.mid = ((int) (l >>> 32));
        this.hi = 0;
    }

    /**
     * Unwraps the int array held by an array object, rejecting null before the cast.
     */
    private static int[] arraytoint(array bits) {
        if (bits == null) {
            throw new ArgumentNullException("bits");
        }
        return (int[]) bits.value;
    }

    public Decimal(array bits) {
        this(arraytoint(bits));
    }

    /**
     * Takes the layout GetBits produces: lo, mid, hi, then flags. Only the sign bit and the scale
     * byte may be set in flags, and the scale must be at most 28; anything else throws
     * ArgumentException.
     */
    public Decimal(int[] bits) {
        if (bits == null) {
            throw new ArgumentNullException("bits");
        }
        if (bits.length != 4) {
            throw new ArgumentException("Arg_DecBitCtor");
        }
        this.flags = bits[3];
        int scale = (this.flags & 0xFF0000) >> 16;
        if (scale > 28) {
            throw new ArgumentException("Arg_DecBitCtor");
        }
        if ((this.flags & 0x7F00FFFF) != 0) {
            throw new ArgumentException("Arg_DecBitCtor");
        }
        this.lo = bits[0];
        this.mid = bits[1];
        this.hi = bits[2];
    }

    /**
     * byte is signed in Java, so a scale above 127 arrives negative and the first test rejects it
     * as well.
     */
    public Decimal(int l, int m, int h, boolean isNegative, byte scale) {
        if (scale < 0 || scale > 28) {
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_DecimalScale");
        }
        int flagBits = scale << 16;
        initDecimal(l, m, h, isNegative, flagBits);
    }

    /**
     * Stores the four words as given, with no range checks on flags.
     */
    private Decimal(int lo, int mid, int hi, int flagBits) {
        this.lo = lo;
        this.mid = mid;
        this.hi = hi;
        this.flags = flagBits;
    }

    private void initDecimal(int lo, int mid, int hi, boolean isNegative, int flagBits) {
        this.lo = lo;
        this.mid = mid;
        this.hi = hi;
        if (isNegative) {
            this.flags = (flagBits | SignMask);
        }
        else {
            this.flags = flagBits;
        }
    }

    /**
     * Returns the compressed magnitude, low word first, computing it once. Only assign resets
     * it.
     */
    int[] get_Fields() {
        if (this._fields == null) {
            this._fields = DecimalToIntArray(this);
        }
        return this._fields;
    }

    /**
     * Clearing bit 31 keeps the scale, so the absolute value of -1.50 is 1.50 with scale 2.
     */
    public static Decimal Abs(Decimal d) {
        return new Decimal(d.lo, d.mid, d.hi, d.flags & 0x7FFFFFFF);
    }

    /**
     * Brings both magnitudes to the larger scale before combining them. For 1.5 + 0.25 the words
     * hold 15 at scale 1 and 25 at scale 2; 15 is scaled to 150, the sum is 175 at scale 2, giving
     * 1.75.
     */
    public static Decimal Add(Decimal d1, Decimal d2) {
        int[] int1 = d1.get_Fields();
        int[] int2 = d2.get_Fields();
        int scale1 = (d1.flags & 0xFF0000) >> 16;
        int scale2 = (d2.flags & 0xFF0000) >> 16;
        int scale = scale1;
        if (scale1 < scale2) {
            scale = scale2;
            int1 = DecimalHelper.AddScale(int1, scale2 - scale1);
        }
        else if (scale1 > scale2) {
            scale = scale1;
            int2 = DecimalHelper.AddScale(int2, scale1 - scale2);
        }
        int sign1 = d1.flags & SignMask;
        int sign2 = d2.flags & SignMask;
        int[] res;
        int sign;
        if (sign1 == sign2) {
            res = DecimalHelper.Add(int1, int2);
            sign = sign1;
        }
        else {
            // The signs differ, so the smaller magnitude is taken from the larger and the larger
            // operand's sign wins; equal magnitudes give positive zero at scale 0.
            int com = DecimalHelper.Compare(int1, int2);
            if (com == 0) {
                return new Decimal(0);
            }
            if (com > 0) {
                res = DecimalHelper.Sub(int1, int2);
                sign = sign1;
            }
            else {
                res = DecimalHelper.Sub(int2, int1);
                sign = sign2;
            }
        }
        // A result of up to three words fits directly; otherwise the static SetScale drops low
        // digits and reports the reduced scale through nsptr.
        if (res.length < 4) {
            return IntArrayToDecimal(res, sign | scale << 16);
        }
        ByrefPtr nsptr = new ByrefPtr(0);
        res = SetScale(res, scale, nsptr);
        return IntArrayToDecimal(res, sign | (int) nsptr.value << 16);
    }

    /**
     * A null argument counts as smaller than any Decimal, and any other type throws
     * ArgumentException.
     */
    public int CompareTo(Object Value) {
        if (Value == null) {
            return 1;
        }
        if ((Value instanceof Decimal)) {
            return Compare(this, (Decimal) Value);
        }
        throw new ArgumentException();
    }

    public int CompareTo_IComparable(Object Value) {
        return CompareTo(Value);
    }

    /**
     * A set sign bit counts as negative only when the magnitude is non-zero, so negative zero
     * compares equal to zero. With different signs the positive value is greater; with both
     * negative, multiplying by -1 reverses the magnitude order.
     */
    public static int Compare(Decimal d1, Decimal d2) {
        int sign1 = (d1.flags < 0 && (d1.lo | d1.mid | d1.hi) != 0) ? -1 : 1;
        int sign2 = (d2.flags < 0 && (d2.lo | d2.mid | d2.hi) != 0) ? -1 : 1;
        if (sign1 == sign2) {
            return sign1 * InternalCompare(d1, d2);
        }
        return sign1;
    }

    /**
     * Compares magnitudes only; the operand with the lower scale is multiplied up so both count in
     * the same unit.
     */
    static int InternalCompare(Decimal d1, Decimal d2) {
        int[] int1 = d1.get_Fields();
        int[] int2 = d2.get_Fields();
        int scale1 = (d1.flags & 0xFF0000) >> 16;
        int scale2 = (d2.flags & 0xFF0000) >> 16;
        if (scale1 < scale2) {
            int1 = DecimalHelper.AddScale(int1, scale2 - scale1);
        }
        else if (scale1 > scale2) {
            int2 = DecimalHelper.AddScale(int2, scale1 - scale2);
        }
        return DecimalHelper.Compare(int1, int2);
    }

    /**
     * Produces a quotient at scale 28: multiplying d1's magnitude by 10^(28 + scale2 - scale1)
     * before integer division yields (m1 / 10^scale1) / (m2 / 10^scale2) times 10^28. The exponent
     * is never negative because scale1 is at most 28. For 1 / 4 the dividend becomes 10^28 and the
     * quotient 25 x 10^26 at scale 28, that is 0.25.
     */
    public static Decimal Divide(Decimal d1, Decimal d2) {
        int[] m = null;
        int[] int2 = d2.get_Fields();
        // Zero shows up as the one-word array holding 0.
        if ((int2.length == 1) && (int2[0] == 0)) {
            throw new DivideByZeroException();
        }
        boolean issign = (d1.flags & SignMask) != (d2.flags & SignMask);
        int scale1 = (d1.flags & 0xFF0000) >> 16;
        int scale2 = (d2.flags & 0xFF0000) >> 16;
        int[] int1 = d1.get_Fields();
        int1 = DecimalHelper.AddScale(int1, 28 + scale2 - scale1);
        ByrefPtr mptr = new ByrefPtr(m);
        // DivMod returns the quotient and places the remainder in mptr.obj; SetMode then uses that
        // remainder and the divisor to adjust the quotient with mode 4, the mode the one-argument
        // SetScale also uses.
        int[] q = DecimalHelper.DivMod(int1, int2, null, mptr);
        m = (int[]) mptr.obj;
        q = DecimalHelper.SetMode(q, m, int2, 4, issign);
        // 0x1C0000 is 28 shifted into the scale bits.
        if (q.length < 4) {
            return IntArrayToDecimal(q, (issign ? SignMask : 0) | 0x1C0000);
        }
        // mptr is reused to receive the reduced scale; three words is the most a Decimal holds, so
        // a longer result still overflows.
        q = SetScale(q, 28, mptr);
        if (q.length > 3) {
            throw new OverflowException();
        }
        return IntArrayToDecimal(q, (issign ? SignMask : 0) | (int) mptr.value << 16);
    }

    public static boolean Equals(Decimal d1, Decimal d2) {
        return Compare(d1, d2) == 0;
    }

    /**
     * Values of other types, including null, are never equal; equality is numeric, so 1.0 equals
     * 1.00.
     */
    public boolean Equals(Object Value) {
        if ((Value instanceof Decimal)) {
            return Compare(this, (Decimal) Value) == 0;
        }
        return false;
    }

    /**
     * Drops every fractional digit through SetScale with mode 3; Truncate and Round pass modes 1
     * and 6 along the same path.
     */
    public static Decimal Floor(Decimal d) {
        return d.SetScale(0, 3);
    }

    /**
     * Returns lo, mid, hi and flags in that order, the layout the int[] constructor accepts, so
     * the two round-trip.
     */
    public static int[] GetBits(Decimal d) {
        int[] ret = new int[4];
        ret[0] = d.lo;
        ret[1] = d.mid;
        ret[2] = d.hi;
        ret[3] = d.flags;
        return ret;
    }

    /**
     * Writes 16 bytes little-endian, lo first and flags last, so buffer must hold at least 16
     * entries; ToDecimal_U0 reads the same layout back.
     */
    public static void GetBytes_U1(Decimal d, byte[] buffer) {
        buffer[0] = ((byte) (d.lo & 0xFF));
        buffer[1] = ((byte) (d.lo >>> 8 & 0xFF));
        buffer[2] = ((byte) (d.lo >>> 16 & 0xFF));
        buffer[3] = ((byte) (d.lo >>> 24 & 0xFF));
        buffer[4] = ((byte) (d.mid & 0xFF));
        buffer[5] = ((byte) (d.mid >>> 8 & 0xFF));
        buffer[6] = ((byte) (d.mid >>> 16 & 0xFF));
        buffer[7] = ((byte) (d.mid >>> 24 & 0xFF));
        buffer[8] = ((byte) (d.hi & 0xFF));
        buffer[9] = ((byte) (d.hi >>> 8 & 0xFF));
        buffer[10] = ((byte) (d.hi >>> 16 & 0xFF));
        buffer[11] = ((byte) (d.hi >>> 24 & 0xFF));
        buffer[12] = ((byte) (d.flags & 0xFF));
        buffer[13] = ((byte) (d.flags >>> 8 & 0xFF));
        buffer[14] = ((byte) (d.flags >>> 16 & 0xFF));
        buffer[15] = ((byte) (d.flags >>> 24 & 0xFF));
    }

    /**
     * Hashes the value rather than its representation, matching the numeric Equals, by first
     * stripping trailing zeros that the scale covers. 1.50 gives digits 150 at scale 2, reduced to
     * 15 at scale 1, the same as 1.5. Zero hashes to 0 whatever its sign or scale, and a negative
     * value complements the hash.
     */
    public int GetHashCode() {
        String digits = InternalToString(this);
        if (digits.equals("0")) {
            return 0;
        }
        int scale = (this.flags & 0xFF0000) >> 16;
        int end = digits.length();
        // Stripping stops at scale 0 so integer zeros stay: 100 at scale 0 keeps all three digits.
        while (scale > 0 && digits.charAt(end - 1) == '0') {
            end--;
            scale--;
        }
        int h = digits.substring(0, end).hashCode() * 31 + scale;
        return this.flags < 0 ? ~h : h;
    }

    public TypeCode GetTypeCode() {
        return TypeCode.Decimal;
    }

    public TypeCode GetTypeCode_IConvertible() {
        return GetTypeCode();
    }

    /**
     * On a tie d1 is returned, while Min returns d2 on a tie; with equal values of different scale
     * this decides which representation comes back.
     */
    public static Decimal Max(Decimal d1, Decimal d2) {
        return Compare(d1, d2) >= 0 ? d1 : d2;
    }

    public static Decimal Min(Decimal d1, Decimal d2) {
        return Compare(d1, d2) < 0 ? d1 : d2;
    }

    /**
     * Multiplies magnitudes and adds scales: 0.5 x 0.5 is 5 x 5 = 25 at scale 2, or 0.25. A zero
     * d2 returns positive zero at once; a zero d1 goes through the general path.
     */
    public static Decimal Multiply(Decimal d1, Decimal d2) {
        int[] int2 = d2.get_Fields();
        if ((int2.length == 1) && (int2[0] == 0)) {
            return new Decimal(0);
        }
        boolean issign = (d1.flags & SignMask) != (d2.flags & SignMask);
        int scale = ((d1.flags & 0xFF0000) >> 16) + ((d2.flags & 0xFF0000) >> 16);

        int[] int1 = d1.get_Fields();
        int[] q = DecimalHelper.Mul(int1, int2);
        if (q.length < 4) {
            // The product fits but its scale is above 28, so SubScale removes scale - 28 low
            // digits, given the result's sign.
            if (scale > 28) {
                q = DecimalHelper.SubScale(q, scale - 28, issign);
                scale = 28;
            }
            return IntArrayToDecimal(q, (issign ? SignMask : 0) | scale << 16);
        }
        // A product of four or more words is cut back by the static SetScale, which can still
        // leave too many words when the integer part is too large, hence the check below.
        ByrefPtr nsptr = new ByrefPtr(0);
        q = SetScale(q, scale, nsptr);
        if (q.length > 3) {
            throw new OverflowException();
        }
        return IntArrayToDecimal(q, (issign ? SignMask : 0) | (int) nsptr.value << 16);
    }

    /**
     * The result takes d1's sign. If the aligned magnitude of d1 is smaller than that of d2, d1
     * itself is returned; equal magnitudes give zero.
     */
    public static Decimal Remainder(Decimal d1, Decimal d2) {
        if (Compare(d2, Zero) == 0) {
            throw new DivideByZeroException();
        }
        int scale = 0;
        int scale1 = (d1.flags & 0xFF0000) >> 16;
        int scale2 = (d2.flags & 0xFF0000) >> 16;
        int[] int1 = d1.get_Fields();
        int[] int2 = d2.get_Fields();
        int scale3 = 0;
        // d1 has fewer fractional digits and must be scaled up; bb is the headroom, 29 minus the
        // ComputeDecBits count. When the gap exceeds it, the result scale stops at scale1 + bb and
        // the excess goes into scale3, whose digits SubScale later removes from the remainder. If
        // the first scaling already exceeds three words, one more digit moves from scale to
        // scale3.
        if (scale1 < scale2) {
            int bit = DecimalHelper.ComputeDecBits(d1);
            int dif = scale2 - scale1;
            int bb = 29 - bit;
            if (dif > bb) {
                scale = bb + scale1;
                dif -= bb;
                scale3 = dif;
                if (bb > 0) {
                    int1 = DecimalHelper.AddScale(int1, bb);
                    if (int1.length > 3) {
                        scale--;
                        scale3++;
                    }
                }
            }
            else {
                scale = scale2;
            }
            int1 = DecimalHelper.AddScale(int1, dif);
        }
        else if (scale1 > scale2) {
            scale = scale1;
            int2 = DecimalHelper.AddScale(int2, scale1 - scale2);
        }

        int com = DecimalHelper.Compare(int1, int2);
        if (com == 0) {
            return new Decimal(0);
        }
        if (com < 0) {
            return d1;
        }
        int[] m = DecimalHelper.Mod(int1, int2);
        if (scale3 > 0) {
            m = DecimalHelper.SubScale(m, scale3, d1.flags < 0);
        }
        if (scale3 < 0) {
            throw new OverflowException();
        }
        if ((m.length == 1) && (m[0] == 0)) {
            return new Decimal(0);
        }
        return IntArrayToDecimal(m, d1.flags & SignMask | scale << 16);
    }

    /**
     * Flips bit 31 and keeps the scale; negating zero gives negative zero, which Compare still
     * treats as equal to zero.
     */
    public static Decimal Negate(Decimal d) {
        int flag = d.flags & 0x7FFFFFFF;
        if ((d.flags & SignMask) == 0) {
            flag |= SignMask;
        }
        return new Decimal(d.lo, d.mid, d.hi, flag);
    }

    public static Decimal Parse(String s) {
        return Parse(s, NumberStyles.Number, null);
    }

    public static Decimal Parse(String s, NumberStyles style) {
        return Parse(s, style, null);
    }

    public static Decimal Parse(String s, IFormatProvider provider) {
        return Parse(s, NumberStyles.Number, provider);
    }

    /**
     * Tries the number parser with the provider's format info; on any exception the string is
     * parsed again with Double.parseDouble and converted through the double constructor, and a
     * failure there propagates.
     */
    public static Decimal Parse(String s, NumberStyles style, IFormatProvider provider) {
        try {
            return number.ParseDecimal(s, style, number.GetNumberFormatInfo(provider));
        }
        catch (Exception ex) {
            return new Decimal(Double.parseDouble(s));
        }
    }

    /**
     * A value that already has at most decimals fractional digits is returned unchanged, so Round
     * never adds trailing zeros; otherwise SetScale lowers the scale with mode 6.
     */
    public static Decimal Round(Decimal d, int decimals) {
        if ((decimals < 0) || (decimals > 28)) {
            throw new ArgumentOutOfRangeException("decimals", "Decimal can only round to between 0 and 28 digits of precision.");
        }
        int scale = (d.flags & 0xFF0000) >> 16;
        if (scale <= decimals) {
            return d;
        }
        return d.SetScale(decimals, 6);
    }

    /**
     * Uses the same alignment as Add. With equal signs the magnitudes are subtracted: for 3 - 5
     * the magnitude 3 is smaller, so the result is 5 - 3 = 2 with the sign opposite to d2, giving
     * -2. With different signs the magnitudes add and d1's sign is kept, so -3 - 5 is -8.
     */
    public static Decimal Subtract(Decimal d1, Decimal d2) {
        int[] int1 = d1.get_Fields();
        int[] int2 = d2.get_Fields();
        int scale1 = (d1.flags & 0xFF0000) >> 16;
        int scale2 = (d2.flags & 0xFF0000) >> 16;
        int scale = scale1;
        if (scale1 < scale2) {
            scale = scale2;
            int1 = DecimalHelper.AddScale(int1, scale2 - scale1);
        }
        else if (scale1 > scale2) {
            scale = scale1;
            int2 = DecimalHelper.AddScale(int2, scale1 - scale2);
        }
        int sign1 = d1.flags & SignMask;
        int sign2 = d2.flags & SignMask;
        int sign;
        int[] res;
        if (sign1 == sign2) {
            int com = DecimalHelper.Compare(int1, int2);
            if (com == 0) {
                return new Decimal(0);
            }
            if (com > 0) {
                sign = sign1;
                res = DecimalHelper.Sub(int1, int2);
            }
            else {
                sign = sign2 != 0 ? 0 : SignMask;
                res = DecimalHelper.Sub(int2, int1);
            }
        }
        else {
            res = DecimalHelper.Add(int1, int2);
            sign = sign1;
        }
        if (res.length < 4) {
            return IntArrayToDecimal(res, sign | scale << 16);
        }
        ByrefPtr nsptr = new ByrefPtr(0);
        res = SetScale(res, scale, nsptr);
        return IntArrayToDecimal(res, sign | (int) nsptr.value << 16);
    }

    public boolean ToBoolean_IConvertible(IFormatProvider provider) {
        return Convert.ToBoolean(this);
    }

    public byte ToByte_IConvertible(IFormatProvider provider) {
        return Convert.ToByte(this);
    }

    /**
     * Converts through ToUInt32, which truncates fractions and rejects negatives, then requires
     * the top 24 bits to be clear, allowing 0 to 255.
     */
    public static byte ToByte(Decimal d) {
        int ret = ToUInt32(d);
        if ((ret & 0xFFFFFF00) != 0) {
            throw new OverflowException("Value was either too large or too small for an unsigned byte.");
        }

        return (byte) ret;
    }

    public char ToChar_IConvertible(IFormatProvider provider) {
        throw new InvalidCastException();
    }

    public static char ToChar(Decimal d) {
        throw new InvalidCastException("Invalid cast from Decimal to Char.");
    }

    public DateTime ToDateTime_IConvertible(IFormatProvider provider) {
        throw new InvalidCastException();
    }

    public Decimal ToDecimal_IConvertible(IFormatProvider provider) {
        return this;
    }

    public double ToDouble_IConvertible(IFormatProvider provider) {
        return ToDouble(this);
    }

    /**
     * A value held in lo alone is divided by 10^scale directly. Larger magnitudes are first cut
     * with SubScale until the ComputeDecBits count is 15, and the dropped count comes off the
     * scale; the two low words then form the integer, and a scale that has turned negative is
     * applied by mulpower. The sign is applied last.
     */
    public static double ToDouble(Decimal d) {
        double result = 0.0D;
        if ((d.hi == 0) && (d.mid == 0)) {
            // Masking with 0xFFFFFFFFL reads lo as unsigned: a lo of -1 becomes 4294967295.
            result = d.lo & 0xFFFFFFFFL;
            int scale = d.flags >> 16 & 0xFF;
            if (scale > 0) {
                result = divpower(result, scale);
            }
        }
        else {
            int bit = DecimalHelper.ComputeDecBits(d);
            if (bit > 15) {
                bit -= 15;
            }
            else {
                bit = 0;
            }
            int scale = (d.flags >> 16 & 0xFF) - bit;
            int[] nBits = d.get_Fields();
            if (bit > 0) {
                nBits = DecimalHelper.SubScale(nBits, bit, d.flags < 0);
            }
            result = ((nBits[1] & 0xFFFFFFFFL) << 32) + (nBits[0] & 0xFFFFFFFFL);
            if (scale > 0) {
                result = divpower(result, scale);
            }
            else if (scale < 0) {
                result = mulpower(result, -scale);
            }
        }
        if (d.flags < 0) {
            result = -result;
        }
        return result;
    }

    public short ToInt16_IConvertible(IFormatProvider provider) {
        return Convert.ToInt16(this);
    }

    public static short ToInt16(Decimal d) {
        int ret = ToInt32(d);
        if ((ret < -32768) || (ret > 32767)) {
            throw new OverflowException("Value was either too large or too small for an Int16.");
        }
        return (short) ToInt32(d);
    }

    public int ToInt32_IConvertible(IFormatProvider provider) {
        return Convert.ToInt32(this);
    }

    /**
     * Truncates any fraction first. A positive value fits when lo has bit 31 clear; a negative one
     * fits when -lo is at most 0, which also admits lo = 0x80000000, whose negation is
     * Integer.MIN_VALUE, and negative zero.
     */
    public static int ToInt32(Decimal d) {
        if ((d.flags & 0xFF0000) != 0) {
            d = Truncate(d);
        }
        if ((d.hi == 0) && (d.mid == 0)) {
            int ret = d.lo;
            if (d.flags >= 0) {
                if (ret >= 0) {
                    return ret;
                }
            }
            else {
                ret = -ret;
                if (ret <= 0) {
                    return ret;
                }
            }
        }
        throw new OverflowException("Value was either too large or too small for an Int32.");
    }

    public long ToInt64_IConvertible(IFormatProvider provider) {
        return Convert.ToInt64(this);
    }

    /**
     * Same rules as ToInt32 applied to the 64 bits of lo and mid, so a magnitude of 2^63 is
     * accepted only when negative.
     */
    public static long ToInt64(Decimal d) {
        if ((d.flags & 0xFF0000) != 0) {
            d = Truncate(d);
        }
        if (d.hi == 0) {
            long ret = d.lo & 0xFFFFFFFFL | (d.mid & 0xFFFFFFFFL) << 32;
            if (d.flags >= 0) {
                if (ret >= 0L) {
                    return ret;
                }
            }
            else {
                ret = -ret;
                if (ret <= 0L) {
                    return ret;
                }
            }
        }
        throw new OverflowException("Value was either too large or too small for an Int64.");
    }

    public static long ToOACurrency(Decimal value) {
        return ToCurrency(value).ToOACurrency();
    }

    public byte ToSByte_IConvertible(IFormatProvider provider) {
        return Convert.ToSByte(this);
    }

    public static byte ToSByte(Decimal d) {
        int ret = ToInt32(d);
        if ((ret < -128) || (ret > 127)) {
            throw new OverflowException("Value was either too large or too small for a signed byte.");
        }
        return (byte) ret;
    }

    public float ToSingle_IConvertible(IFormatProvider provider) {
        return Convert.ToSingle(this);
    }

    public static float ToSingle(Decimal d) {
        return (float) ToDouble(d);
    }

    public short ToUInt16_IConvertible(IFormatProvider provider) {
        return Convert.ToUInt16(this);
    }

    /**
     * Range-checks through ToUInt32 and returns the low 16 bits in a short; 65535 comes back as
     * -1, which op_Explicit_UInt16 masks back to an int.
     */
    public static short ToUInt16(Decimal value) {
        int ret = ToUInt32(value);
        if ((ret & 0xFFFF0000) != 0) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return (short) (ret & 0xFFFF);
    }

    public int ToUInt32_IConvertible(IFormatProvider provider) {
        return Convert.ToUInt32(this);
    }

    /**
     * Returns the 32 unsigned bits in an int, so values from 2^31 up read as negative in Java. A
     * negative value is accepted only when its magnitude after truncation is 0.
     */
    public static int ToUInt32(Decimal d) {
        if ((d.flags & 0xFF0000) != 0) {
            d = Truncate(d);
        }
        if ((d.hi == 0) && (d.mid == 0)) {
            int ret = d.lo;
            if ((d.flags >= 0) || (ret == 0)) {
                return ret;
            }
        }
        throw new OverflowException("Value was either too large or too small for an UInt32.");
    }

    public long ToUInt64_IConvertible(IFormatProvider provider) {
        return Convert.ToUInt64(this);
    }

    public static long ToUInt64(Decimal d) {
        if ((d.flags & 0xFF0000) != 0) {
            d = Truncate(d);
        }
        if (d.hi == 0) {
            long ret = d.lo & 0xFFFFFFFFL | (d.mid & 0xFFFFFFFFL) << 32;
            if ((d.flags >= 0) || (ret == 0L)) {
                return ret;
            }
        }
        throw new OverflowException("Value was either too large or too small for an UInt64.");
    }

    public Object ToType_IConvertible(Type type, IFormatProvider provider) {
        return Convert.DefaultToType(this, type, provider);
    }

    public Currency ToCurrency(IFormatProvider provider) {
        return ToCurrency(this);
    }

    /**
     * Rescales to four fractional digits with SetScale, then requires the magnitude to fit a
     * signed long: a negative magnitude up to 2^63 passes because its negation stays at
     * Long.MIN_VALUE, and a positive one must stay below 2^63.
     */
    public static Currency ToCurrency(Decimal d) {
        d = d.SetScale(4);
        if (d.hi != 0) {
            throw new OverflowException();
        }
        long cy = d.lo & 0xFFFFFFFFL | (d.mid & 0xFFFFFFFFL) << 32;
        if (d.flags < 0) {
            if ((cy = -cy) > 0L) {
                throw new OverflowException();
            }
        }
        else if (cy < 0L) {
            throw new OverflowException();
        }
        return new Currency(cy, 0);
    }

    public static Decimal Truncate(Decimal d) {
        return d.SetScale(0, 1);
    }

    public String ToString() {
        return ToString(null, NumberFormatInfo.get_CurrentInfo());
    }

    public String ToString(String format) {
        return ToString(format, NumberFormatInfo.get_CurrentInfo());
    }

    public String ToString(IFormatProvider provider) {
        return ToString(null, provider);
    }

    public String ToString_IConvertible(IFormatProvider provider) {
        return ToString(provider);
    }

    /**
     * Every ToString overload ends here; the others supply a null format or the current culture's
     * info as defaults.
     */
    public String ToString(String format, IFormatProvider provider) {
        return number.FormatDecimal(this, format, number.GetNumberFormatInfo(provider));
    }

    public String ToString_IFormattable(String format, IFormatProvider provider) {
        return ToString(format, provider);
    }

    public static Decimal FromOACurrency(long cy) {
        return Currency.ToDecimal(Currency.FromOACurrency(cy));
    }

    public static Decimal op_Implicit_Decimal(short value) {
        return new Decimal(value);
    }

    /**
     * The _U0 variants read their argument as unsigned: (short) -1 masks to 65535 before the int
     * constructor.
     */
    public static Decimal op_Implicit_Decimal_U0(short value) {
        return new Decimal(value & 0xFFFF);
    }

    public static Decimal op_Implicit_Decimal(byte value) {
        return new Decimal(value);
    }

    public static Decimal op_Implicit_Decimal_U0(byte value) {
        return new Decimal(value & 0xFF);
    }

    public static Decimal op_Implicit_Decimal(int value) {
        return new Decimal(value);
    }

    /**
     * Masking into a long selects the long constructor, so (int) -1 becomes 4294967295 rather than
     * -1.
     */
    public static Decimal op_Implicit_Decimal_U0(int value) {
        return new Decimal(value & 0xFFFFFFFFL);
    }

    /**
     * A char widens to a non-negative int.
     */
    public static Decimal op_Implicit_Decimal(char value) {
        return new Decimal(value);
    }

    public static Decimal op_Implicit_Decimal(long value) {
        return new Decimal(value);
    }

    /**
     * UInt64 keeps all 64 bits unsigned, so -1L becomes 2^64 - 1.
     */
    public static Decimal op_Implicit_Decimal_U0(long value) {
        return new Decimal(new UInt64(value));
    }

    public static Decimal op_Explicit_Decimal(double value) {
        return new Decimal(value);
    }

    public static Decimal op_Explicit_Decimal(float value) {
        return new Decimal(value);
    }

    /**
     * Returns the byte's unsigned value, 0 to 255, widened to short.
     */
    public static short op_Explicit_Byte(Decimal value) {
        return (short) (ToByte(value) & 0xFF);
    }

    public static short op_Explicit_SByte(Decimal value) {
        return (short) ToSByte(value);
    }

    /**
     * Goes through ToUInt16, so any value from 0 to 65535 maps to the char with that code.
     */
    public static char op_Explicit_Char(Decimal value) {
        return (char) (ToUInt16(value) & 0xFFFF);
    }

    public static short op_Explicit_Int16(Decimal value) {
        return ToInt16(value);
    }

    public static int op_Explicit_UInt16(Decimal value) {
        return ToUInt16(value) & 0xFFFF;
    }

    public static int op_Explicit_Int32(Decimal value) {
        return ToInt32(value);
    }

    public static int op_Explicit_UInt32(Decimal value) {
        return ToUInt32(value);
    }

    public static long op_Explicit_Int64(Decimal value) {
        return ToInt64(value);
    }

    public static long op_Explicit_UInt64(Decimal value) {
        return ToUInt64(value);
    }

    public static float op_Explicit_Single(Decimal value) {
        return ToSingle(value);
    }

    public static double op_Explicit_Double(Decimal value) {
        return ToDouble(value);
    }

    public static Decimal op_UnaryPlus_Decimal(Decimal d) {
        return d;
    }

    public static Decimal op_UnaryNegation_Decimal(Decimal d) {
        return Negate(d);
    }

    public static Decimal op_Increment_Decimal(Decimal d) {
        return Add(d, One);
    }

    public static Decimal op_Decrement_Decimal(Decimal d) {
        return Subtract(d, One);
    }

    public static Decimal op_Addition_Decimal(Decimal d1, Decimal d2) {
        return Add(d1, d2);
    }

    public static Decimal op_Subtraction_Decimal(Decimal d1, Decimal d2) {
        return Subtract(d1, d2);
    }

    public static Decimal op_Multiply_Decimal(Decimal d1, Decimal d2) {
        return Multiply(d1, d2);
    }

    public static Decimal op_Division_Decimal(Decimal d1, Decimal d2) {
        return Divide(d1, d2);
    }

    public static Decimal op_Modulus_Decimal(Decimal d1, Decimal d2) {
        return Remainder(d1, d2);
    }

    public static boolean op_Equality_Boolean(Decimal d1, Decimal d2) {
        return Compare(d1, d2) == 0;
    }

    public static boolean op_Inequality_Boolean(Decimal d1, Decimal d2) {
        return Compare(d1, d2) != 0;
    }

    public static boolean op_LessThan_Boolean(Decimal d1, Decimal d2) {
        return Compare(d1, d2) < 0;
    }

    public static boolean op_LessThanOrEqual_Boolean(Decimal d1, Decimal d2) {
        return Compare(d1, d2) <= 0;
    }

    public static boolean op_GreaterThan_Boolean(Decimal d1, Decimal d2) {
        return Compare(d1, d2) > 0;
    }

    public static boolean op_GreaterThanOrEqual_Boolean(Decimal d1, Decimal d2) {
        return Compare(d1, d2) >= 0;
    }

    /**
     * Reassembles the little-endian layout of GetBytes_U1, reading each byte unsigned; the flags
     * word is stored through the private constructor exactly as read.
     */
    public static Decimal ToDecimal_U0(byte[] buffer) {
        int lo = (buffer[0] & 0xFF | (buffer[1] & 0xFF) << 8
                | (buffer[2] & 0xFF) << 16 | (buffer[3] & 0xFF) << 24);
        int mid = (buffer[4] & 0xFF | (buffer[5] & 0xFF) << 8
                | (buffer[6] & 0xFF) << 16 | (buffer[7] & 0xFF) << 24);
        int hi = (buffer[8] & 0xFF | (buffer[9] & 0xFF) << 8
                | (buffer[10] & 0xFF) << 16 | (buffer[11] & 0xFF) << 24);
        int flags = (buffer[12] & 0xFF | (buffer[13] & 0xFF) << 8
                | (buffer[14] & 0xFF) << 16 | (buffer[15] & 0xFF) << 24);
        return new Decimal(lo, mid, hi, flags);
    }

    /**
     * Copies the four words into a new instance whose _fields cache starts empty.
     */
    public Object MemberwiseClone() {
        return new Decimal(lo, mid, hi, flags);
    }

    /**
     * Overwrites this instance in place from a boxed value. All words and the cache are cleared
     * first because each init writes only the words it needs and init(FloatingDecimal) ORs the
     * sign into flags. Enum values are converted according to their type code; other codes and
     * other value types throw InvalidCastException.
     */
    public void assign(ValueType value) {
        this._fields = null;
        this.flags = this.lo = this.mid = this.hi = 0;
        if ((value instanceof Int64)) {
            init(((Int64) value).value, 0);
        }
        else if ((value instanceof Int32)) {
            init(((Int32) value).value, 0);
        }
        else if ((value instanceof DOuble)) {
            init(((DOuble) value).value);			
        }
        else if ((value instanceof Single)) {
            init(((Single) value).value);			
        }
        else if ((value instanceof Enum)) {
            Enum e = (Enum)value;
            if(e.type == 3) {
                init((int)e.value__, 0);
            } else if(e.type == 4) {
                init(e.value__, 0);
            } else if(e.type == 9) {
                init(e.value__, 0);
            }
            else if(e.type == 10) {
                init((double)e.value__);
            }
            else {
                throw new InvalidCastException("Specified cast is not valid.");
            }
        } else {
            throw new InvalidCastException("Specified cast is not valid.");
        }
    }

    /**
     * Renders the unsigned magnitude as base-10 digits without sign or decimal point, the form
     * GetHashCode works on. Magnitudes held in lo alone, or in lo and mid, are formatted in one
     * step.
     */
    static String InternalToString(Decimal dec) {
        if (dec.hi == 0) {
            if (dec.mid == 0) {
                return Long.toString(dec.lo & 0xffffffffL);
            }

            return UInt64.ToString((((dec.mid & 0xffffffffL) << 32) + (dec.lo & 0xffffffffL)));
        }

        int[] val = new int[]{dec.lo, dec.mid, dec.hi};
        ByrefPtr mptr = new ByrefPtr(0);
        StringBuffer buf = new StringBuffer(255);
        // Emit the 96-bit value in groups of nine decimal digits.
        for (int i = 0; i < 3; i++) {
            // Each division by 10^9 leaves the next nine low digits in mptr.value and the quotient
            // in val.
            val = DecimalHelper.DivByInt(val, 1000000000L, 0L, mptr);

            String text = Int64.ToString((long) mptr.value);
            buf.insert(0, text);
            // Lower groups are padded to nine digits so inner zeros survive: a remainder of 42
            // becomes 000000042. The top group is left unpadded when nothing remains above it.
            if ((i < 2) || (val[0] != 0)) {
                int len = text.length();
                while (len++ < 9) {
                    buf.insert(0, '0');
                }
            }
        }

        // Three groups cover 27 digits; up to two more leading digits can remain, since 2^96 - 1
        // has 29.
        if (val[0] != 0) {
            buf.insert(0, Int64.ToString(val[0] & 0xffffffffL));
        }
        if (buf.length() == 0) {
            buf.insert(0, '0');
        }

        return buf.toString();
    }

    /**
     * Uses mode 4, which ToCurrency relies on through this overload.
     */
    Decimal SetScale(int scale) {
        return SetScale(scale, 4);
    }

    /**
     * Returns a Decimal with the requested scale and the same sign. Raising the scale multiplies
     * the magnitude, capped so that the ComputeDecBits count plus the added digits stays at most
     * 29; if no room is left, this instance comes back unchanged. For 1.5 to scale 4, 15 becomes
     * 15000, read as 1.5000. Lowering the scale drops digits with SubScale under the given mode.
     */
    Decimal SetScale(int scale, int mode) {
        int sscale = (this.flags & 0xFF0000) >> 16;
        if (sscale == scale) {
            return this;
        }
        int[] dec = get_Fields();

        if (sscale < scale) {
            int bit = DecimalHelper.ComputeDecBits(this);
            int dif = scale - sscale;
            if (dif + bit > 29) {
                dif = 29 - bit;
                scale = dif + sscale;
                if (scale == sscale) {
                    return this;
                }
            }
            int[] res = DecimalHelper.AddScale(dec, dif);
            // Four words means the multiplication passed 96 bits, so one digit is divided back out
            // and the scale lowered by one.
            if (res.length > 3) {
                scale--;
                res = DecimalHelper.DivByInt(res, 10L, 0L, new ByrefPtr(0));
            }

            int flag = (flags & ~0xFF0000) | scale << 16;
            return IntArrayToDecimal(res, flag);
        }
        if (scale < 0) {
            return this;
        }
        int adif = sscale - scale;
        dec = DecimalHelper.SubScale(dec, adif, mode, this.flags < 0);
        int flag = (flags & ~0xFF0000) | scale << 16;
        return IntArrayToDecimal(dec, flag);
    }

    static int[] SetScale(int[] dec, int scale, ByrefPtr nsptr) {
        return SetScale(dec, scale, 4, nsptr);
    }

    /**
     * Shrinks an oversized magnitude by dropping low digits and reports the resulting scale
     * through nsptr. If scale is at least the ComputeDecBits count, scale - 28 digits go and the
     * result scale is 28; otherwise bit - 29 digits go and the scale falls by that much. For scale
     * 10 and a count of 31, two digits are dropped and the scale becomes 8; with scale 1 it would
     * become -1, so OverflowException is thrown.
     */
    static int[] SetScale(int[] dec, int scale, int mode, ByrefPtr nsptr) {
        int bit = DecimalHelper.ComputeDecBits(dec);
        int newscale = 0;
        if (scale >= bit) {
            newscale = scale - 28;
            nsptr.value = Integer.valueOf(28);
        }
        else {
            newscale = bit - 29;
            nsptr.value = Integer.valueOf(scale - newscale);
            if (nsptr.value < 0.0D) {
                throw new OverflowException();
            }
        }
        if (newscale < 0) {
            return dec;
        }
        if (newscale > 0) {
            dec = DecimalHelper.SubScale(dec, newscale, mode, false);
        }
        // Cutting to 29 digits can still leave four words, since some 29-digit numbers exceed 2^96
        // - 1, so one more digit is removed.
        if (dec.length > 3) {
            nsptr.value = Integer.valueOf((int) nsptr.value - 1);
            if (nsptr.value < 0.0D) {
                throw new OverflowException();
            }
            dec = DecimalHelper.SubScale(dec, 1, mode, false);
        }
        return dec;
    }

    /**
     * Maps one to three words onto lo, mid and hi, zero-filling the rest; any other length throws
     * OverflowException.
     */
    static Decimal IntArrayToDecimal(int[] dec, int flag) {
        int len = dec.length;
        switch (len) {
            case 1:
                return new Decimal(dec[0], 0, 0, flag);
            case 2:
                return new Decimal(dec[0], dec[1], 0, flag);
            case 3:
                return new Decimal(dec[0], dec[1], dec[2], flag);
        }
        throw new OverflowException();
    }

    /**
     * Passes the three words low first to Compress, whose result get_Fields caches.
     */
    static int[] DecimalToIntArray(Decimal dec) {
        return DecimalHelper.Compress(new int[]{dec.lo, dec.mid, dec.hi});
    }

    /**
     * The table ends at 10^18, so exponents 19 to 28 use 10^(scale - 18) x 10^18 as one double:
     * scale 28 divides by 10^10 x 10^18.
     */
    private static double divpower(double value, int scale) {
        double divisor;
        if (scale < 19) {
            divisor = m_10powers[scale];
        }
        else {
            divisor = (double) m_10powers[(scale - 18)] * m_10powers[18];
        }
        value /= divisor;
        return value;
    }

    /**
     * Same power-of-ten split as divpower, multiplying instead of dividing.
     */
    private static double mulpower(double value, int scale) {
        double divisor;
        if (scale < 19) {
            divisor = m_10powers[scale];
        }
        else {
            divisor = (double) m_10powers[(scale - 18)] * m_10powers[18];
        }
        value *= divisor;
        return value;
    }
}
