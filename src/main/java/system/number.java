/*
 * Formats and parses numbers for the .NET-style numeric types. Each Format method builds a digit
 * string for its value (left null for a lone x or X format), turns a null or empty format into
 * "G", and first tries a standard letter pattern through NumberPattern. When that returns null, or
 * the format is not such a pattern, the custom NumberPatternGroup formats instead; the floating
 * and Decimal paths also pass a decimal-point position. Each Parse method wraps its arguments in a
 * NumberParse and calls the matching type-specific parse, and GetNumberFormatInfo maps a provider
 * to the NumberFormatInfo used.
 */
package system;

import system.Globalization.CultureInfo;
import system.Globalization.DateTimeFormatInfo;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

public class number extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";

	
	public static String FormatInt32(int ui, String format, NumberFormatInfo info)
	{
		String str = null;
		// Decimal text is built for every format except a lone x or X; for those, str stays null
		// and FormatLong works from the numeric value.
		if(format == null || format.length() == 0 || format.length() > 1 || (format.charAt(0) != 'x' && format.charAt(0) != 'X'))
			str = Integer.toString(ui);
	// The value is passed as its unsigned 32-bit reading (-1 becomes 4294967295), while str keeps
	// the signed text.
	return FormatLong(str, ui & 0xffffffffL, format, info);
	}

    public static String FormatUInt32_U0(int ui, String format, NumberFormatInfo info)
    {
		 // Reads the int as unsigned, so -1 formats as 4294967295.
		 long v = ui & 0xffffffffL;
		String str = null;
		if(format == null || format.length() == 0 || format.length() > 1 || (format.charAt(0) != 'x' && format.charAt(0) != 'X'))
			str = Long.toString(v);
		return FormatLong(str, v, format, info);
	}

    public static String FormatInt64(long ul, String format, NumberFormatInfo info)
    {
		String str = null;
		if(format == null || format.length() == 0 || format.length() > 1 || (format.charAt(0) != 'x' && format.charAt(0) != 'X'))
			str = Long.toString(ul);
		return FormatLong(str, ul, format, info);
	}

    public static String FormatUInt64_U0(long ul, String format, NumberFormatInfo info)
    {
		String str = null;
		if(format == null || format.length() == 0 || format.length() > 1 || (format.charAt(0) != 'x' && format.charAt(0) != 'X'))
			str = UInt64.InternalToString(ul);
		return FormatLong(str, ul, format, info);
	}

    static String FormatLong(String src, long v, String format, NumberFormatInfo info)
    {
		if(format == null || format.length() == 0)
			format = "G";
		int len = format.length();
		char formatch = format.charAt(0);
		// Tests ASCII letters: 65..90 is A-Z and 97..122 is a-z.
		boolean isletter = formatch > 64 && formatch < 91 || formatch > 96 && formatch < 123;
		if(isletter)
		{
			int numcount = 0;
			// Precision after the letter, e.g. "N2" gives 2; GetNumber returns -1 if anything
			// after the letter is not a digit or the number exceeds 99.
			if(len > 1)
				numcount = GetNumber(format, len);
			if(NumberPattern.IsSinglePattern(formatch))
			{
	            NumberPattern pat = new NumberPattern(format, numcount, info);
				String ss = pat.FormatSinglePattern(src, v);
				if(ss != null)
					return ss;
			} else
			if(numcount != -1 && numcount < 100)
				throw new FormatException();
		}
        NumberPatternGroup pat = new NumberPatternGroup(format, info);
		return pat.Format(src);
	}

	/**
	 * Returns the digits after the first character as an int, or -1 for a non-digit or a value
	 * above 99; a digit run too long for int makes Integer.parseInt throw NumberFormatException.
	 */
	private static int GetNumber(String format, int len)
	{
		int numcount = HasNumeric(format, 1, len);
		if(numcount != len) {
            return -1;
        }
		numcount = Integer.parseInt(format.substring(1));
		if(numcount > 99) {
            return -1;
        }
		return numcount;
	}

	/**
	 * Returns the index of the first non-digit in [start, end), or end if all are digits; "N2x"
	 * gives 2.
	 */
	private static int HasNumeric(String str, int start, int end)
	{
		while(start < end)
		{
			char ch = str.charAt(start++);
			if(ch < '0' || ch > '9')
				return start - 1;
		}
		return end;
	}

    public static String FormatDouble2(double d, String format, NumberFormatInfo info)
    {
		// Unlike FormatDouble, NaN and infinities get no symbol handling and a null format is not
		// replaced, so format must be non-null.
		FloatingDecimal fd = new FloatingDecimal(d, false);
		int len = format.length();
		int numcount = 0;
		if(len > 1)
			numcount = GetNumber(format, len);
		NumberPattern pat = new NumberPattern(format, numcount, info);
		return pat.FormatSinglePattern(fd.ToString(), 0L, fd.decPoint, 15);
	}

    public static String FormatDouble(double d, String format, NumberFormatInfo info)
    {
		// Only NaN is unequal to itself.
		if(d != d)
			return info.get_NaNSymbol();
		if(d == Double.POSITIVE_INFINITY)
			return info.get_PositiveInfinitySymbol();
		if(d == Double.NEGATIVE_INFINITY)
			return info.get_NegativeInfinitySymbol();
		if(format == null || format.length() == 0)
			format = "G";
		FloatingDecimal fd = new FloatingDecimal(d);
		int pointp = fd.decPoint;
		String str = fd.ToString();
		int len = format.length();
		char formatch = format.charAt(0);
		boolean isletter = formatch > 64 && formatch < 91 || formatch > 96 && formatch < 123;
		if(isletter)
		{
			int numcount = 0;
			if(len > 1)
				numcount = GetNumber(format, len);
			if(NumberPattern.IsSinglePattern(formatch))
			{
	            NumberPattern pat = new NumberPattern(format, numcount, info);
				// 15 is the digit precision passed for double; FormatSingle passes 7.
				String ss = pat.FormatSinglePattern(str, 0L, pointp, 15);
				if(ss != null)
					return ss;
			} else
			if(numcount != -1 && numcount < 100)
				throw new FormatException();
		}
        NumberPatternGroup pat = new NumberPatternGroup(format, info);
		return pat.Format(str, pointp);
	}

	public static String FormatSingle(float f, String format, NumberFormatInfo info) {
        if (f != f)
            return info.get_NaNSymbol();
        if (f == Float.POSITIVE_INFINITY)
            return info.get_PositiveInfinitySymbol();
        if (f == Float.NEGATIVE_INFINITY)
            return info.get_NegativeInfinitySymbol();
        if (format == null || format.length() == 0)
            format = "G";
        FloatingDecimal fd = new FloatingDecimal(f);
        int pointp = fd.decPoint;
        String str = fd.ToString();
        int len = format.length();
        char formatch = format.charAt(0);
        boolean isletter = (formatch > '@' && formatch < '[') || (formatch > '`' && formatch < '{');
        if (isletter) {
            int numcount = 0;
            if (len > 1)
                numcount = GetNumber(format, len);
            if (NumberPattern.IsSinglePattern(formatch)) {
                NumberPattern pat = new NumberPattern(format, numcount, info);
                String ss = pat.FormatSinglePattern(str, 0L, pointp, 7);
                if (ss != null)
                    return ss;
            } else if (numcount != -1 && numcount < 100)
                throw new FormatException();
        }
        NumberPatternGroup pat = new NumberPatternGroup(format, info);
        return pat.Format(str, pointp);
    }
    public static String FormatDecimal(Decimal dec, String format, NumberFormatInfo info)
    {
		if(format == null || format.length() == 0)
			format = "G";
		// Caches the digit text on the Decimal itself, so later formats of the same instance reuse
		// it.
		if(dec.m_String == null)
			dec.m_String = Decimal.InternalToString(dec);
		String src = dec.m_String;
		// A nonzero top byte of flags is shown as a leading minus on the digit text.
		if((dec.flags & 0xff000000) != 0)
			src = "-"+String.valueOf(String.valueOf(src));
		int len = format.length();
		char formatch = format.charAt(0);
		boolean isletter = formatch > 64 && formatch < 91 || formatch > 96 && formatch < 123;
		if(isletter)
		{
			int numcount = 0;
			if(len > 1)
				numcount = GetNumber(format, len);
			if(NumberPattern.IsSinglePattern(formatch))
			{
                NumberPattern pat = new NumberPattern(format, numcount, info);
				// Bits 16..23 of flags are passed as the decimal-point argument, e.g. flags
				// 0x00020000 gives 2.
				String ss = pat.FormatSinglePattern(src,0L,dec.flags>>16 & 0xff);
				if(ss != null)
					return ss;
			} else
			if(numcount != -1 && numcount < 100)
				throw new FormatException();
		}
        NumberPatternGroup pat = new NumberPatternGroup(format, info);
		return pat.Format(src, dec.flags >> 16 & 0xff);
	}

	public static Decimal ParseDecimal(String str, NumberStyles style, NumberFormatInfo info){
		NumberParse par = new NumberParse(str, style, info);
		return par.ParseDecimal();

	}

	public static float ParseSingle(String str, NumberStyles style, NumberFormatInfo info){
		NumberParse par = new NumberParse(str, style, info);
		return par.ParseSingle();

	}

	public static double ParseDouble(String str, NumberStyles style, NumberFormatInfo info){
		NumberParse par = new NumberParse(str, style, info);
		return par.ParseDouble();

	}

	public static int ParseInt32(String str, NumberStyles style, NumberFormatInfo info){
		NumberParse par = new NumberParse(str, style, info);
		return par.ParseInt32();

	}

	public static long ParseInt64(String str, NumberStyles style, NumberFormatInfo info){
		NumberParse par = new NumberParse(str, style, info);
		return par.ParseInt64();

	}

	public static int ParseUInt32(String str, NumberStyles style, NumberFormatInfo info){
		NumberParse par = new NumberParse(str, style, info);
		return par.ParseUInt32();

	}

	public static long ParseUInt64(String str, NumberStyles style, NumberFormatInfo info){
		NumberParse par = new NumberParse(str, style, info);
		return par.ParseUInt64();

	}



    static NumberFormatInfo GetNumberFormatInfo(IFormatProvider provider)
	{
		if(provider == null)
			return NumberFormatInfo.get_CurrentInfo();
		if(provider instanceof NumberFormatInfo)
			return (NumberFormatInfo)provider;
		if(provider instanceof CultureInfo)
			return ((CultureInfo)provider).get_NumberFormat();
		// A DateTimeFormatInfo provider is not asked for number settings; the current culture's
		// info is used instead.
		if(provider instanceof DateTimeFormatInfo)
			return NumberFormatInfo.get_CurrentInfo();
		else
			return NumberFormatInfo.GetInstance(provider);
	}
}
