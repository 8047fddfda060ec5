/*
 * Static numeric helpers with .NET-style names: absolute value, min/max (signed, plus variants
 * that compare the bits as unsigned), sign, rounding, trigonometric and hyperbolic functions, and
 * range-checked narrowing from double. Most floating operations delegate to java.lang.Math after a
 * few special cases are intercepted, and Decimal overloads delegate to Decimal. Round(double,int)
 * shares the static powers-of-ten table built in the static initializer and reuses Log10 and
 * Round(double). The check methods throw OverflowException before casting, and CastType resolves a
 * type name against the AN_iNET assembly name.
 */
package system;

public class math extends Objectpeer{
    public static final String AN_iNET = "mscorlib";
    public static final double E = 2.7182818284590452354;
	public static final double PI = 3.14159265358979323846;

    /**
     * Natural log of 10, computed once so Log10 can divide by it instead of recomputing.
     */
    private static double log10;
    /**
     * Index n holds 10^n for n from 0 to 15, so the 0..15 digit check in Round(double,int) keeps
     * every index in range.
     */
    private static long m_10powers[];

    static {
        log10 = Math.log(10D);
		long power1 = 1L;
				m_10powers = (new long [] {
					power1, 10L, 100L, 1000L, 10000L, 100000L, 1000000L, 10000000L, 100000000L,
					1000000000L, 10000000000L, 100000000000L, 1000000000000L, 10000000000000L, 100000000000000L,
					1000000000000000L
				});
    }

    public math()
    {
    }

	public static long Abs(long value)
	{
		// -Long.MIN_VALUE wraps back to itself in two's complement, so without this check the
		// result would stay negative.
		if(value == 0x8000000000000000L)
			throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
		return value >= 0L ? value : -value;
	}

	public static int Abs(int value)
	{
		if(value == 0x80000000)
			throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
		return value >= 0 ? value : -value;
	}

	public static short Abs(short value)
	{
		if(value == -32768)
			throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
		// Negation promotes to int, so the result is cast back; the -32768 check keeps it within
		// short range.
		return value >= 0 ? value : (short)-value;
	}

	public static byte Abs(byte value)
	{
		if(value == -128)
			throw new OverflowException("Negating the minimum value of a twos complement number is invalid.");
		return value >= 0 ? value : (byte)-value;
	}

	public static float Abs(float value)
	{
		// NaN fails the comparison and is negated, staying NaN; -0.0F compares equal to 0 and is
		// returned unchanged.
		return value >= 0.0F ? value : -value;
	}

	public static double Abs(double value)
	{
		return value >= 0.0D ? value : -value;
	}

	public static Decimal Abs(Decimal value)
	{
		return Decimal.Abs(value);
	}


	public static double Acos(double d)
	{
		return Math.acos(d);
	}

	public static double Asin(double d)
	{
		return Math.asin(d);
	}

	public static double Atan(double d)
	{
		return Math.atan(d);
	}

	public static double Atan2(double y, double x)
	{
		// Both arguments infinite yields NaN here, whereas Math.atan2 would return an odd multiple
		// of pi/4.
		if(Double.isInfinite(y) && Double.isInfinite(x))
			return Double.NaN;
		else
			return Math.atan2(y, x);
	}

	public static double Ceiling(double d)
	{
		return Math.ceil(d);
	}

	public static double Cos(double d)
	{
		return Math.cos(d);
	}

	public static double Cosh(double d)
	{
		// Built directly from exp, so for large |d| the result reaches infinity, which Tanh checks
		// for.
		return (Math.exp(d) + Math.exp(-d)) / 2D;
	}

	public static double Exp(double d)
	{
		return Math.exp(d);
	}

	public static double Floor(double d)
	{
		return Math.floor(d);
	}

	public static double IEEERemainder(double x, double y)
	{
		// An infinite divisor yields NaN here; Math.IEEEremainder would return x for a finite x.
		if(Double.isInfinite(y))
			return Double.NaN;
		else
			return Math.IEEEremainder(x, y);
	}

	public static double Log(double a, double newBase)
	{
		// Change of base: Log(8, 2) is log 8 / log 2, about 3; a base of 1 divides by zero.
		return Math.log(a) / Math.log(newBase);
	}

	public static double Log(double d)
	{
		return Math.log(d);
	}

	public static double Log10(double d)
	{
		return Math.log(d) / log10;
	}

	public static double Max(double a, double b)
	{
		return Math.max(a, b);
	}

	public static Decimal Max(Decimal a, Decimal b)
	{
		return Decimal.Max(a, b);
	}

	public static float Max(float a, float b)
	{
		return Math.max(a, b);
	}

	public static byte Max(byte a, byte b)
	{
		if(a < b)
			return b;
		else
			return a;
	}

	public static byte Max_U01(byte a, byte b)
	{
		// Masking reads both bytes as 0..255, so a = -1 (255) beats b = 1 and a is returned with
		// its original signed bits.
		if((a & 0xff) < (b & 0xff))
			return b;
		else
			return a;
	}

	public static short Max(short a, short b)
	{
		if(a < b)
			return b;
		else
			return a;
	}

	public static short Max_U01(short a, short b)
	{
		if((a & 0xffff) < (b & 0xffff))
			return b;
		else
			return a;
	}

	public static int Max(int a, int b)
	{
		if(a < b)
			return b;
		else
			return a;
	}

	public static int Max_U01(int a, int b)
	{
		if((a & 0xffffffffL) < (b & 0xffffffffL))
			return b;
		else
			return a;
	}

	public static long Max(long a, long b)
	{
		if(a < b)
			return b;
		else
			return a;
	}

	public static long Max_U01(long a, long b)
	{
		// Read as unsigned, a negative long exceeds every non-negative one; when both are
		// negative, signed order matches unsigned order. Example: a = -1 (2^64-1), b = 5 returns
		// a.
		if(a < 0L)
		{
			if(b >= 0L)
				return a;
			if(a >= b)
				return a;
			else
				return b;
		}
		// Here a is non-negative, so a negative b is the larger unsigned value.
		if(b < 0L || a < b)
			return b;
		else
			return a;
	}

	public static double Min(double a, double b)
	{
		return Math.min(a, b);
	}

	public static Decimal Min(Decimal a, Decimal b)
	{
		return Decimal.Min(a, b);
	}

	public static float Min(float a, float b)
	{
		return Math.min(a, b);
	}

	public static byte Min(byte a, byte b)
	{
		if(a < b)
			return a;
		else
			return b;
	}

	public static byte Min_U01(byte a, byte b)
	{
		if((a & 0xff) < (b & 0xff))
			return a;
		else
			return b;
	}

	public static short Min(short a, short b)
	{
		if(a < b)
			return a;
		else
			return b;
	}

	public static short Min_U01(short a, short b)
	{
		if((a & 0xffff) < (b & 0xffff))
			return a;
		else
			return b;
	}

	public static int Min(int a, int b)
	{
		if(a < b)
			return a;
		else
			return b;
	}

	public static int Min_U01(int a, int b)
	{
		if((a & 0xffffffffL) < (b & 0xffffffffL))
			return a;
		else
			return b;
	}

	public static long Min(long a, long b)
	{
		if(a < b)
			return a;
		else
			return b;
	}

	public static long Min_U01(long a, long b)
	{
		// Mirror of Max_U01(long): a negative a is the larger unsigned value, so a non-negative b
		// is the minimum.
		if(a < 0L)
		{
			if(b >= 0L)
				return b;
			if(a < b)
				return a;
			else
				return b;
		}
		if(b < 0L || a < b)
			return a;
		else
			return b;
	}

	public static double Pow(double x, double y)
	{
		// A NaN base gives NaN even when y is 0, where Math.pow would return 1.0.
		if(Double.isNaN(x))
			return Double.NaN;
		else
			return Math.pow(x, y);
	}

	public static double Round(double a)
	{
		// rint rounds halves to the even neighbour: 2.5 gives 2.0 and 3.5 gives 4.0.
		return Math.rint(a);
	}

	/**
	 * Scales by 10^n, rounds with rint and scales back, capping digits so the integer part plus
	 * fraction stays within about 15 significant digits. Example: a = 123.456, n = 2 gives log 2,
	 * power 100, 12345.6 rounds to 12346, result 123.46.
	 */
	public static double Round(double a, int n)
	{
		if(n > 15 || n < 0)
			throw new ArgumentOutOfRangeException("Rounding digits must be between 0 and 15, inclusive.");
		double dou;
		dou = a;
		// Zero is returned directly because Log10(0) would be negative infinity.
		if (a == 0) { return a; }
		if (a < 0) { dou = -a; }
		dou = Log10(dou);
		// NaN input gives a NaN log and infinite input gives positive infinity; both are returned
		// unchanged.
		if(Double.isNaN(dou) || dou == Double.POSITIVE_INFINITY)
			return a;
		// For magnitudes below 1, decrementing before the truncating cast shifts the estimate
		// down, e.g. 0.05 gives -1.30, then -2.30, then log -2.
		if (dou < 0) { dou--; }
		int log = (int)dou;
		// Magnitudes of 10^14 and above are returned unchanged, leaving no fraction digits to
		// round.
		if (log >= 14) { return a; }
		// Clamps n so log + n stays at most 14, e.g. log 10 with n 8 becomes n 4.
		if (log + n > 14) { n = 14 - log; }
		if (n == 0) { return Round(a); }
		double power = (double) m_10powers[n];
		dou = a * power;
		// Calls Round(double), so the scaled value is rounded half-to-even as well.
		dou = Round(dou);
		return dou / power;
	}

	public static Decimal Round(Decimal value)
	{
		return Decimal.Round(value, 0);
	}

	public static Decimal Round(Decimal value, int n)
	{
		return Decimal.Round(value, n);
	}

	public static int Sign(long value)
	{
		if(value == 0L)
			return 0;
		else
			return value >= 0L ? 1 : -1;
	}

	public static int Sign(short value)
	{
		if(value == 0)
			return 0;
		else
			return value >= 0 ? 1 : -1;
	}

	public static int Sign(int value)
	{
		if(value == 0)
			return 0;
		else
			return value >= 0 ? 1 : -1;
	}

	public static int Sign(byte value)
	{
		if(value == 0)
			return 0;
		else
			return value >= 0 ? 1 : -1;
	}

	public static int Sign(Decimal value)
	{
		int com = Decimal.Compare(value, Decimal.Zero);
		return com == 0 ? 0 : (com > 0 ? 1 : -1);
	}

	/**
	 * NaN fails all three comparisons and reaches the throw; -0.0 compares equal to 0 and gives 0.
	 */
	public static int Sign(double value)
	{
		if(value > 0)
			return 1;
		if(value == 0)
			return 0;
		if(value < 0)
			return -1;
		else
			throw new arithmeticException("Function does not accept floating point Not-a-Number values.");
	}

	public static int Sign(float value)
	{
		if(value > 0.0F)
			return 1;
		if(value == 0.0F)
			return 0;
		if(value < 0.0F)
			return -1;
		else
			throw new arithmeticException("Function does not accept floating point Not-a-Number values.");
	}

	public static double Sin(double a)
	{
		return Math.sin(a);
	}

	public static double Sinh(double value)
	{
		return (Math.exp(value) - Math.exp(-value)) / 2D;
	}

	public static double Sqrt(double d)
	{
		return Math.sqrt(d);
	}

	public static double Tan(double d)
	{
		return Math.tan(d);
	}

	public static double Tanh(double value)
	{
		// Infinite input would give infinity/infinity = NaN from Sinh and Cosh, so the limit is
		// returned directly.
		if(Double.isInfinite(value))
		{
			if(value > 0.0D)
				return 1.0D;
			else
				return -1D;
		}
		double sinh = Sinh(value);
		double cosh = Cosh(value);
		// For large finite inputs cosh overflows before the quotient is taken; the sign of sinh
		// then picks the limit.
		if(Double.isInfinite(cosh))
		{
			if(sinh > 0.0D)
				return 1D;
			else
				return -1D;
		}
		value = sinh / cosh;
		if(value > 0.0D)
		{
			// If nudging by 5E-16 reaches 1.0 the quotient is snapped to exactly 1; otherwise the
			// unadjusted quotient is returned. sinh is reused as scratch.
			sinh = value + 5E-16D;
			if(sinh >= 1.0D)
				return 1D;
			else
				return value;
		} else
		{
			sinh = value - 5E-16D;
			if(sinh <= -1D)
				return -1D;
			else
				return value;
		}
	}

	public static byte checkUToSByte(double value){
		// Accepts 0..127; the cast truncates toward zero, so 3.9 gives 3.
		if (value > 127 || value < 0) throw new OverflowException();
		return (byte)value;
	}
	public static byte checkSByte(double value){
		if (value > 127 || value < -128) throw new OverflowException();
		return (byte)value;
	}


	/**
	 * Accepts 0..255 and stores it in a signed byte: 200 narrows via int to -56, keeping the
	 * unsigned bits.
	 */
	public static byte checkUToByte(double value){
		if (value > 255 || value < 0) throw new OverflowException();
		return (byte)value;
	}

	public static byte checkByte(double value){
		if (value > 255 || value < 0) throw new OverflowException();
		return (byte)value;
	}


	public static short checkUToInt16(double value){
		if (value > 32767 || value < 0) throw new OverflowException();
		return (short)value;
	}

	public static short checkInt16(double value){
		if (value > 32767 || value < -32768) throw new OverflowException();
		return (short)value;
	}

	/**
	 * Accepts 0..65535 in a short's bits, so 40000 comes back as -25536.
	 */
	public static short checkUToUInt16(double value){
		if (value > 65535 || value < 0) throw new OverflowException();
		return (short)value;
	}

	public static short checkedUInt16(double value){
		if (value > 65535 || value < 0) throw new OverflowException();
		return (short)value;
	}

	public static short checkUInt16(double value){
		if (value > 65535 || value < 0) throw new OverflowException();
		return (short)value;
	}

	public static int checkUToUInt32(double value){
		// The bound 2*Integer.MAX_VALUE+1 is 4294967295. Going through long keeps the low 32 bits
		// (3000000000 gives -1294967296), where a direct double-to-int cast would saturate at
		// Integer.MAX_VALUE.
		if (value > ((long)2*Integer.MAX_VALUE+1) || value < 0) throw new OverflowException();
		return (int)(long)value;
	}


	public static int checkUInt32(double value){
		if (value > ((long)2*Integer.MAX_VALUE+1) || value < 0) throw new OverflowException();
		return (int)(long)value;
	}


	public static int checkUInt32(long value){
		if (value > ((long)2*Integer.MAX_VALUE+1) || value < 0) throw new OverflowException();
		return (int)(value & 0xFFFFFFFF);
	}


	public static int checkUToInt32(double value){
		if (value > Integer.MAX_VALUE || value < 0) throw new OverflowException();
		return (int)value;
	}

	public static int checkInt32(double value){
		if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE) throw new OverflowException();
		return (int)value;
	}
	public static long checkUToInt64(double value){
		if (value > Long.MAX_VALUE || value < 0) throw new OverflowException();
		return (long)value;
	}



	public static long checkInt64(double value){
		if (value > Long.MAX_VALUE || value < Long.MIN_VALUE) throw new OverflowException();
		return (long)value;
	}
	/**
	 * The upper bound is Long.MAX_VALUE, so only the lower half of the unsigned 64-bit range
	 * passes the check.
	 */
	public static long checkUToUInt64(double value){
		if (value > Long.MAX_VALUE || value < 0) throw new OverflowException();
		return (long)value;
	}
	public static long checkUInt64(double value){
		if (value > Long.MAX_VALUE || value < 0) throw new OverflowException();
		return (long)value;
	}



	/**
	 * Returns obj itself when its runtime type is assignable to the named type, otherwise throws
	 * InvalidCastException; a null obj fails at getClass with a NullPointerException.
	 */
	public static Object CastType (String type, Object obj) throws InvalidCastException {
		Type t1 = Type.GetType(type, AN_iNET);
		Type t2 = Type.GetType(obj.getClass());

		if (t1.IsAssignableFrom(t2))
			return obj;
		else
			throw new InvalidCastException();
	}




}
