/*
 * Formats a number, given as a string of digits plus a count of fraction digits, by a
 * single-letter standard pattern (currency, decimal, exponent, fixed, general, number, percent or
 * hex) and the culture settings in a NumberFormatInfo. A caller builds the object with the pattern
 * letter and precision, then calls a FormatSinglePattern overload. That overload stores srcdata
 * and pointbitcou, strips a leading minus into isneg, and dispatches on the letter to a
 * per-pattern method. Each per-pattern method builds its text in the shared data buffer through
 * rounding, grouping, zero padding, the decimal separator and then sign or symbol placement. data
 * is never cleared, so a second call on one instance appends to the earlier output.
 */
package system;

import system.Globalization.NumberFormatInfo;

public class NumberPattern extends Objectpeer {

	public static final String AN_iNET = "mscorlib";

	/**
	 * Zeros[k] holds k+1 '0' characters for k from 0 to 49, so FormatZerosString can add up to 50
	 * zeros in one step.
	 */
	private static String[] Zeros = { "0", "00", "000", "0000", "00000",
			"000000", "0000000", "00000000", "000000000", "0000000000",
			"00000000000", "000000000000", "0000000000000", "00000000000000",
			"000000000000000", "0000000000000000", "00000000000000000",
			"000000000000000000", "0000000000000000000",
			"00000000000000000000", "000000000000000000000",
			"0000000000000000000000", "00000000000000000000000",
			"000000000000000000000000", "0000000000000000000000000",
			"00000000000000000000000000", "000000000000000000000000000",
			"0000000000000000000000000000", "00000000000000000000000000000",
			"000000000000000000000000000000",
			"0000000000000000000000000000000",
			"00000000000000000000000000000000",
			"000000000000000000000000000000000",
			"0000000000000000000000000000000000",
			"00000000000000000000000000000000000",
			"000000000000000000000000000000000000",
			"0000000000000000000000000000000000000",
			"00000000000000000000000000000000000000",
			"000000000000000000000000000000000000000",
			"0000000000000000000000000000000000000000",
			"00000000000000000000000000000000000000000",
			"000000000000000000000000000000000000000000",
			"0000000000000000000000000000000000000000000",
			"00000000000000000000000000000000000000000000",
			"000000000000000000000000000000000000000000000",
			"0000000000000000000000000000000000000000000000",
			"00000000000000000000000000000000000000000000000",
			"000000000000000000000000000000000000000000000000",
			"0000000000000000000000000000000000000000000000000",
			"00000000000000000000000000000000000000000000000000" };

	NumberFormatInfo nfinfo;

	StringBuffer data = new StringBuffer();

	String format;

	int trace[];

	int tracecount;

	boolean isthousand;

	int divnum;

	int percent;

	int exparsepos = -1;

	int exorginalpos = -1;

	/**
	 * Exponent template such as "E+000", read by FormatExponentString: the first char is the
	 * letter, the '0' run sets the minimum digit count, and a '+' forces a positive sign.
	 */
	String exponent = null;

	int point = -1;

	char singlepat;

	/**
	 * Precision taken from the pattern; -1 makes FormatSinglePattern return null.
	 */
	int numbercount;

	/**
	 * True when the pattern is the bare letter, so several format methods replace numbercount with
	 * a default from nfinfo.
	 */
	boolean isdefault;

	/**
	 * Digits of the value with no decimal point, possibly led by '-'.
	 */
	String srcdata;

	/**
	 * How many trailing digits of srcdata lie after the decimal point; a negative value means that
	 * many zeros must be appended to the integer part.
	 */
	int pointbitcou;

	boolean isneg;

	NumberPattern(int len, NumberFormatInfo finfo) {
		nfinfo = finfo;
		trace = new int[len];
	}

	/**
	 * Only the first char of ch is kept as the pattern letter.
	 */
	NumberPattern(String ch, int number, NumberFormatInfo finfo) {
		nfinfo = finfo;
		singlepat = ch.charAt(0);
		numbercount = number;
		isdefault = ch.length() == 1;
	}

	/**
	 * Builds the exponent digits right to left at index 1, one per '0' in the template, and pads
	 * with zeros once excount runs out. Any remaining digits are added after that, so the width is
	 * a minimum. For "e+00" and -12 the loop gives "e12" and then inserts the negative sign to
	 * make "e-12".
	 */
	protected String FormatExponentString(int excount) {

		if (exponent == null)
			return "";

		int exlen = exponent.length();
		StringBuffer exbuf = new StringBuffer(exlen);

		exbuf.append(exponent.charAt(0));

		boolean neg = false;
		if (excount < 0) {
			neg = true;
			excount = -excount;
		}

		char exch = 0;

		while (--exlen > 0) {
			exch = exponent.charAt(exlen);
			if (exch != '0')
				break;

			if (excount > 0) {
				exbuf.insert(1, (char) (excount % 10 + '0'));
				excount /= 10;
			} else {
				exbuf.insert(1, '0');
			}
		}

		if (excount > 0) {
			do {
				exbuf.insert(1, (char) (excount % 10 + '0'));
				excount /= 10;
			} while (excount > 0);
		}

		if (neg)
			exbuf.insert(1, nfinfo.get_NegativeSign());
		else if (exch == '+')
			exbuf.insert(1, nfinfo.get_PositiveSign());

		return exbuf.toString();
	}

	/**
	 * Rounds away fraction digits beyond numbercount and appends the digits to data. It returns
	 * the count of integer digits, which FormatGroupString needs. For srcdata "12" with
	 * pointbitcou -3 it takes the else branch, giving len 5 and, after padding, data "12000".
	 */
	private int RoundString() {
		int len;

		if (numbercount < pointbitcou) {
			srcdata = NumberPatternGroup
					.RoundString(srcdata, pointbitcou - numbercount);
			if (srcdata.length() == 0)
				srcdata = "0";
			len = srcdata.length() - numbercount;
		} else
			len = srcdata.length() - pointbitcou;

		data.append(srcdata);

		// pointbitcou is reset to 0 so FormatDecimalPointer does not pad the fraction for zeros
		// that were added to the integer part.
		if (pointbitcou < 0) {
			FormatZerosString(-pointbitcou);
			pointbitcou = 0;
		}

		return len;
	}

	/**
	 * Inserts separators moving leftwards from the end of the integer part. Earlier indices stay
	 * valid because each insert lands to their right. The last group size repeats, and a size of 0
	 * stops grouping. For "1234567" with sizes {3}, len goes 4 and then 1, giving "1,234,567".
	 */
	private void FormatGroupString(int[] groupsizes, String groupsep,
			String pointsep) {
		int len = RoundString();

		int groupsize;

		int grouplen = groupsizes.length - 1;
		int i = 0;

		if (grouplen >= 0) {
			while (len > 0) {
				groupsize = groupsizes[i];

				if (groupsize == 0)
					break;

				len -= groupsize;
				if (len <= 0)
					break;

				data.insert(len, groupsep);
				if (i < grouplen)
					i++;
			}
		}

		FormatDecimalPointer(pointsep);
	}

	private void FormatDecimalPointer(String sep) {
		FormatDecimalPointer(sep, true);
	}

	/**
	 * Pads the fraction to numbercount digits when appzero is set, then puts sep numbercount chars
	 * from the end. For data "5" with numbercount 3, len is -2, so it prefixes "00" and then "0."
	 * to get "0.005".
	 */
	private void FormatDecimalPointer(String sep, boolean appzero) {
		if (numbercount > 0) {
			if (appzero && numbercount > pointbitcou)
				FormatZerosString(numbercount - pointbitcou);

			int len = data.length() - numbercount;
			if (len > 0)
				data.insert(len, sep);
			else {
				FormatZerosString(-len, false);

				data.insert(0, "0" + sep);
			}
		}
	}

	/**
	 * Does nothing when zerocount is 0 or less. Larger counts go in chunks of 50: for 120 it adds
	 * 50, 50 and then Zeros[19].
	 */
	static void FormatZerosString(int zerocount, boolean isappend, StringBuffer buf) {
		if (zerocount > 0) {
			if (isappend) {
				while (zerocount > 50) {
					buf.append(Zeros[49]);
					zerocount -= 50;
				}

				buf.append(Zeros[zerocount - 1]);
			} else {
				while (zerocount > 50) {
					buf.insert(0, Zeros[49]);
					zerocount -= 50;
				}

				buf.insert(0, Zeros[zerocount - 1]);
			}
		}
	}
	
	private void FormatZerosString(int zerocount, boolean isappend) {
		FormatZerosString(zerocount, isappend, data);
	}
		
	private void FormatZerosString(int zerocount) {		
		FormatZerosString(zerocount, true, data);
	}

	/**
	 * Each insert(0, ...) pushes earlier text right, so inserts run in the reverse of the shown
	 * order. Case 9 inserts the space, then the currency, then the sign to get "-$ n".
	 */
	private void FormatCurrencyPosNegPattern() {
		String currency = nfinfo.get_CurrencySymbol();

		int pat;

		if (isneg) {
			pat = nfinfo.get_CurrencyNegativePattern();

			// Cases 0 and 14 break out to the shared parenthesis wrap below. Case 14 first inserts
			// the space that ends up between currency and number. Codes not listed, such as 7,
			// reach default.
			switch (pat) {
			case 0: // '($n)'
				break;

			case 9: // '-$ n'
				data.insert(0, ' ');
				// fall through
			case 1: // '-$n'
				data.insert(0, currency);
				data.insert(0, nfinfo.get_NegativeSign());
				return;

			case 2: // '$-n'
				data.insert(0, nfinfo.get_NegativeSign());
				data.insert(0, currency);
				return;

			case 11: // '$ n-'
				data.insert(0, ' ');
				// fall through
			case 3: // '$n-'
				data.insert(0, currency);
				data.append(nfinfo.get_NegativeSign());
				return;

			case 15: // '(n $)'
				data.append(' ');
				// fall through
			case 4: // '(n$)'
				data.insert(0, '(');
				data.append(currency);
				data.append(')');
				return;

			case 8: // '-n $'
				data.append(' ');
				// fall through
			case 5: // '-n$'
				data.insert(0, nfinfo.get_NegativeSign());
				data.append(currency);
				return;

			case 6: // 'n-$'
				data.append(nfinfo.get_NegativeSign());
				data.append(currency);
				return;

			case 10: // 'n $-'
				data.append(' ');
				// fall through
			default: // 'n$-'
				data.append(currency);
				data.append(nfinfo.get_NegativeSign());
				return;

			case 12: // '$ -n'
				data.insert(0, nfinfo.get_NegativeSign());
				data.insert(0, ' ');
				data.insert(0, currency);
				return;

			case 13: // 'n- $'
				data.append(nfinfo.get_NegativeSign());
				data.append(' ');
				data.append(currency);
				return;

			case 14: // '($ n)'
				data.insert(0, ' ');
				break;
			}

			data.insert(0, currency);
			data.insert(0, '(');
			data.append(')');
			return;
		}

		pat = nfinfo.get_CurrencyPositivePattern();

		switch (pat) {

		case 0: // '$n'
			data.insert(0, currency);
			return;

		case 1: // 'n$'
			data.append(currency);
			return;

		case 2: // '$ n'
			data.insert(0, ' ');
			data.insert(0, currency);
			return;

		// Any positive pattern code other than 0, 1 or 2 places the currency after a space.
		default: // 'n $'
			data.append(' ');
			data.append(currency);
			return;
		}
	}

	private void FormatNumberNegPattern() {
		int pat = nfinfo.get_NumberNegativePattern();

		switch (pat) {
		case 0: // '(n)'
			data.insert(0, '(');
			data.append(')');
			return;

		case 1: // '-n'
			data.insert(0, nfinfo.get_NegativeSign());
			return;

		case 2: // '- n'
			data.insert(0, ' ');
			data.insert(0, nfinfo.get_NegativeSign());
			return;

		case 3: // 'n-'
			data.append(nfinfo.get_NegativeSign());
			return;

		// Covers code 4 and any other unlisted code.
		default: // 'n -'
			data.append(' ');
			data.append(nfinfo.get_NegativeSign());
			return;
		}
	}

	private void FormatPercentPosNegPattern() {
		String perc = nfinfo.get_PercentSymbol();

		if (isneg) {
			int pat = nfinfo.get_PercentNegativePattern();

			switch (pat) {
			case 0: // '-number %'
				data.insert(0, nfinfo.get_NegativeSign());
				data.append(' ');
				data.append(perc);
				return;

			case 1: // '-number%'
				data.insert(0, nfinfo.get_NegativeSign());
				data.append(perc);
				return;

			// Any negative percent code other than 0 or 1 gives the sign-then-symbol form.
			default: // '-%number'
				data.insert(0, perc);
				data.insert(0, nfinfo.get_NegativeSign());
				return;
			}
		}

		int pat = nfinfo.get_PercentPositivePattern();

		switch (pat) {
		case 0: // 'number %'
			data.append(' ');
			data.append(perc);
			return;

		case 1: // 'number%'
			data.append(perc);
			return;

		default: // '%number'
			data.insert(0, perc);
			return;
		}
	}

	private void InsertNegSign() {
		if (isneg)
			data.insert(0, nfinfo.get_NegativeSign());
	}

	/**
	 * Passes type -1, which selects the integral paths for d, x and g. pointbitcou keeps whatever
	 * value it already had.
	 */
	String FormatSinglePattern(String src, long v) {
		srcdata = src;
		return FormatSinglePattern(v, -1);
	}

	String FormatSinglePattern(String src, long v, int pointbcou) {
		srcdata = src;
		pointbitcou = pointbcou;
		return FormatSinglePattern(v, 0);
	}

	String FormatSinglePattern(String src, long v, int pointbcou, int type) {
		srcdata = src;
		pointbitcou = pointbcou;
		return FormatSinglePattern(v, type);
	}

	String FormatSinglePattern(long v, int type) {
		// A value of just "0" is given no fraction digits.
		if (pointbitcou != 0 && srcdata.length() == 1
				&& srcdata.charAt(0) == '0')
			pointbitcou = 0;

		isneg = false;

		boolean isupper = false;

		if (srcdata != null && srcdata.charAt(0) == '-') {
			srcdata = srcdata.substring(1);
			// a lone "-0" is not treated as negative
			if (srcdata.length() > 1 || srcdata.charAt(0) > '0')
				isneg = true;
			else if (pointbitcou != 0)
				pointbitcou = 0;
		}

		// For d and x only type below 0 produces output; with other types a precision of 100 or
		// more returns null and any other precision throws FormatException.
		switch (singlepat) {
		case 'D':
		case 'd': {
			if (numbercount == -1)
				break;

			if (type < 0)
				return FormatDPattern();

			if (numbercount == -1 || numbercount >= 100)
				break;

			throw new FormatException();
		}
		case 'X':
			isupper = true;

		case 'x': {
			if (numbercount == -1)
				break;

			if (type < 0)
				return FormatXPattern(isupper, v);

			if (numbercount == -1 || numbercount >= 100)
				break;

			throw new FormatException();
		}

		case 'E':
			isupper = true;

		case 'e': {
			if (numbercount == -1)
				break;

			return FormatEPattern(isupper);

		}

		case 'f':
		case 'F': {
			if (numbercount == -1)
				break;

			return FormatFPattern();
		}
		// With type above 0, r falls into the G case, which sets isupper, so r and R both give an
		// upper-case exponent.
		case 'R':
		case 'r': {
			if (type <= 0) {
				if (numbercount == -1 || numbercount >= 100)
					break;

				throw new FormatException();
			}
			// fall through
		}

		case 'G':
			isupper = true;

		case 'g': {

			if (numbercount == -1)
				break;

			// Type -1 uses the integral general format; other types use FormatGPattern2, which
			// works with fraction digits.
			if (type == -1)
				return FormatGPattern(isupper);

			return FormatGPattern2(isupper, type);

		}

		case 'c':
		case 'C': {
			if (numbercount == -1)
				break;

			return FormatCPattern();
		}
		case 'N':
		case 'n': {
			if (numbercount == -1)
				break;

			return FormatNPattern();
		}

		case 'P':
		case 'p': {
			if (numbercount == -1)
				break;

			return FormatPPattern();
		}

		// An unknown letter returns null for precision -1 or 100 and above, and throws
		// FormatException otherwise.
		default: {
			if (numbercount == -1 || numbercount >= 100)
				break;

			throw new FormatException();
		}
		}

		return null;
	}

	private String FormatCPattern() {
		if (isdefault)
			numbercount = nfinfo.get_CurrencyDecimalDigits();

		FormatGroupString(nfinfo.get_CurrencyGroupSizes(), nfinfo
				.get_CurrencyGroupSeparator(), nfinfo
				.get_CurrencyDecimalSeparator());
		FormatCurrencyPosNegPattern();

		return data.toString();
	}

	/**
	 * Left-pads to numbercount digits, then adds the sign, so "42" with precision 5 and isneg
	 * gives "-00042".
	 */
	private String FormatDPattern() {
		if (numbercount > srcdata.length())
			FormatZerosString(numbercount - srcdata.length());

		data.append(srcdata);
		InsertNegSign();
		return data.toString();
	}

	/**
	 * Scientific form keeps one integer digit and numbercount fraction digits. For "12345" with
	 * pointbitcou 2 (123.45) and the default precision 6, no rounding is needed. The digits become
	 * "1.2345", zero padding makes "1.234500", and the exponent 4-2 gives "1.234500E+002".
	 */
	private String FormatEPattern(boolean isupper) {
		if (isdefault)
			numbercount = 6;

		int excount;

		int srclen = srcdata.length();

		// Exponent as if all digits were integral; pointbitcou is subtracted when the exponent is
		// written.
		excount = srclen - 1;

		if (numbercount < excount) {
			srclen -= excount - numbercount;

			srcdata = NumberPatternGroup.RoundString(srcdata, excount
					- numbercount);

			// rounding carried into a new leading digit
			if (srclen < srcdata.length())
			{
				excount++;
				srcdata = srcdata.substring(0, srclen);
			}
		}

		data.append(srcdata);

		if (numbercount > 0)
			data.insert(1, nfinfo.get_NumberDecimalSeparator());

		if (numbercount > excount)
			FormatZerosString(numbercount - excount);

		exponent = (isupper ? 'E' : 'e') + "+000";

		data.append(FormatExponentString(excount - pointbitcou));
		InsertNegSign();
		return data.toString();
	}

	/**
	 * For "12345" with pointbitcou 2 and precision 4, RoundString returns 3 and pads to "1234500",
	 * and the separator then goes in at index 3 to give "123.4500".
	 */
	private String FormatFPattern() {
		if (isdefault)
			numbercount = nfinfo.get_NumberDecimalDigits();

		RoundString();

		FormatDecimalPointer(nfinfo.get_NumberDecimalSeparator());
		InsertNegSign();
		return data.toString();
	}

	/**
	 * Integral general form: when precision is nonzero and below the digit count, the value is
	 * rounded to numbercount significant digits and shown in scientific form; otherwise the digits
	 * are printed unchanged.
	 */
	private String FormatGPattern(boolean isupper) {
		if (numbercount != 0 && numbercount < srcdata.length()) {
			int excount;

			int srclen = srcdata.length();

			excount = srclen - 1;

			srcdata = NumberPatternGroup.RoundString(srcdata, srclen
					- numbercount);

			// rounding carried into a new leading digit
			if (numbercount < srcdata.length())
				excount++;

			// Trailing zeros are trimmed from the kept digits, so a rounded "120" with excount 5
			// becomes "1.2E+05".
			srclen = numbercount;
			// drop trailing zeros
			if (srcdata.charAt(srclen - 1) == '0')
				while (srcdata.charAt(--srclen - 1) == '0')
					;

			data.append(srcdata.substring(0, srclen));

			if (srclen > 1)
				data.insert(1, nfinfo.get_NumberDecimalSeparator());

			exponent = isupper ? "E+00" : "e+00";

			data.append(FormatExponentString(excount));
			InsertNegSign();
			return data.toString();
		}

		data.append(srcdata);
		InsertNegSign();
		return data.toString();
	}

	private String FormatGPattern2(boolean isupper, int type)
	{
		int excount, ll;

		int srclen = srcdata.length();

		// Count of integer digits, which gives the exponent bit-1 when scientific form is chosen.
		int bit = srclen - pointbitcou;

		if (numbercount > 0 && numbercount < srclen) {
			int rou = (srclen) - numbercount;
			srcdata = NumberPatternGroup.RoundString(srcdata, rou);
			// Each rounded-away digit is one fewer fraction digit. On a carry the extra digit is
			// cut, so the integer digit count rises and the fraction count falls by one more.
			pointbitcou -= rou;
			if (srcdata.length() > numbercount) {
				srcdata = srcdata.substring(0, numbercount);
				bit++;
				pointbitcou--;
			}

			srclen = numbercount;
		}

		// drop trailing zeros
		if (srclen > 1 && (!isdefault || type != 0))
		{
			for (ll = srclen; ll > 1 && srcdata.charAt(ll - 1) == '0'; ll--)
				;
			if (ll < srclen) {
				srcdata = srcdata.substring(0, ll);
				pointbitcou -= srclen - ll;
				srclen = ll;
			}
		}

		data.append(srcdata);

		if (srcdata.charAt(0) == '0' && pointbitcou != 0 && srclen == 1)
			pointbitcou = 0;

		// ll counts the digits including the zeros still to append when pointbitcou is negative.
		ll = srclen;
		if (pointbitcou < 0)
			ll -= pointbitcou;

		// Fixed form is used for the default with type 0, or when precision covers ll, there are
		// at most three zeros between the point and the first digit, and for a nonzero type the
		// integer digits do not exceed type. For "15" with pointbitcou 6 (0.000015) the zero gap
		// is 4, so the result is "1.5E-05". With pointbitcou 3 it is "0.015".
		if (isdefault && type == 0
				|| (numbercount == 0 || numbercount >= ll)
				&& pointbitcou - srclen <= 3
				&& (type == 0 || srclen - pointbitcou <= type))
		{
			if (pointbitcou > 0) {
				numbercount = pointbitcou;
				FormatDecimalPointer(nfinfo.get_NumberDecimalSeparator(), false);
			} else if (pointbitcou < 0)
				FormatZerosString(-pointbitcou);
		} else {
			excount = bit - 1;

			if (srclen > 1)
				data.insert(1, nfinfo.get_NumberDecimalSeparator());

			exponent = isupper ? "E+00" : "e+00";

			data.append(FormatExponentString(excount));
		}

		InsertNegSign();
		return data.toString();
	}

	private String FormatNPattern() {
		if (isdefault)
			numbercount = nfinfo.get_NumberDecimalDigits();

		FormatGroupString(nfinfo.get_NumberGroupSizes(), nfinfo
				.get_NumberGroupSeparator(), nfinfo
				.get_NumberDecimalSeparator());

		if (isneg)
			FormatNumberNegPattern();

		return data.toString();
	}

	private String FormatPPattern() {
		if (isdefault)
			numbercount = nfinfo.get_PercentDecimalDigits();

		// Moving the point two places right multiplies by 100.
		pointbitcou -= 2; // percent

		FormatGroupString(nfinfo.get_PercentGroupSizes(), nfinfo
				.get_PercentGroupSeparator(), nfinfo
				.get_PercentDecimalSeparator());
		FormatPercentPosNegPattern();

		// Keeps one leading '0' and drops the others, so "00.5" would become "0.5".
		int i = 0;
		while (data.charAt(i) == '0')
			i++;

		if (i > 0)
			return data.toString().substring(i - 1);

		return data.toString();
	}

	/**
	 * Emits hex digits from the lowest nibble upwards. The unsigned shift lets a negative v end
	 * after 16 digits. On exit i is the digit count, so 255 with precision 4 gives "00FF". isneg
	 * is not applied; the digits come from v alone.
	 */
	private String FormatXPattern(boolean isupper, long v) {
		int i = 0;

		while (i++ < 64) {
			byte pre = (byte) (v & 0x0F);
			if (pre <= 9)
				data.insert(0, (char) (pre + '0'));
			else if (isupper)
				data.insert(0, (char) (pre + 'A' - 10));
			else
				data.insert(0, (char) (pre + 'a' - 10));

			v >>>= 4; // need unsigned here
			if (v == 0)
				break;
		}

		FormatZerosString(numbercount - i, false);

		return data.toString();
	}

	/**
	 * True for the upper and lower case of c, d, e, f, g, n, p, r and x.
	 */
	static boolean IsSinglePattern(char ch) {
		return (ch == 'c' || ch == 'C' || ch == 'd' || ch == 'D' || ch == 'e'
				|| ch == 'E' || ch == 'f' || ch == 'F' || ch == 'g'
				|| ch == 'G' || ch == 'n' || ch == 'N' || ch == 'p'
				|| ch == 'P' || ch == 'r' || ch == 'R' || ch == 'x' || ch == 'X');
	}
}
