/*
 * Turns a number, given as a decimal digit string plus a count of digits after the point, into
 * text for the one-letter numeric specifiers (C, D, E, F, G, N, P, R, X), using symbols,
 * separators, group sizes and sign layouts from a NumberFormatInfo. A caller builds an instance
 * with the specifier letter and precision, then calls a FormatSinglePattern overload, which stores
 * the digits and scale and dispatches on the letter. The per-letter methods round srcdata, shift
 * pointbitcou and build the result in the shared data buffer. Helpers pad zeros, insert group
 * separators and the decimal separator, write the exponent and apply sign layouts, each working on
 * what earlier steps left. Unsupported letter and precision combinations yield null or a
 * FormatException.
 */
package system.Data.SqlTypes;

import system.FormatException;
import system.Globalization.NumberFormatInfo;
import system.Objectpeer;

class NumberPattern extends Objectpeer {
	public static final String AN_iNET = "system.data";
	/**
	 * Zeros[i] holds i+1 zeros, so any run of up to 50 zeros is added with one append or insert.
	 */
	private static String[] Zeros = new String[50];

	static {
		Zeros[49] = "00000000000000000000000000000000000000000000000000"; // 50 Len
		for (int i = 0; i < 49; i++)
			Zeros[i] = Zeros[49].substring(0, i + 1);
	}

	NumberFormatInfo nfinfo;
	/**
	 * Output is built in place here; nothing in this class empties it between calls.
	 */
	StringBuffer data = new StringBuffer();
	String format;
	int[] trace;
	int tracecount;
	boolean isthousand;
	int divnum;
	int percent;

	int exparsepos = -1;
	int exorginalpos = -1;
	String exponent = null;
	int point = -1;

	char singlepat;
	/**
	 * Precision from the specifier; while it is -1, FormatSinglePattern returns null for every
	 * letter.
	 */
	int numbercount;
	/**
	 * True when the specifier is the bare letter, so C, F, N, P and E swap numbercount for their
	 * own default precision.
	 */
	boolean isdefault;
	/**
	 * Digit string, optionally led by '-', which FormatSinglePattern strips off.
	 */
	String srcdata;
	/**
	 * A negative value means that many zeros follow the digits: "123" with 2 is 1.23, with -2 is
	 * 12300.
	 */
	int pointbitcou; // 点的位数

	NumberPattern() {
	}

	NumberPattern(int len, NumberFormatInfo finfo) {
		nfinfo = finfo;
		trace = new int[len];
	}

	/**
	 * For "N2" this stores 'N', the given count and isdefault false; a lone "N" sets isdefault.
	 */
	NumberPattern(String ch, int number, NumberFormatInfo finfo) {
		nfinfo = finfo;
		singlepat = ch.charAt(0);
		numbercount = number; // -1标准输出
		isdefault = ch.length() == 1;
	}

	/**
	 * Fills the trailing '0's of the template with excount's digits, lowest first, all inserted at
	 * index 1 so they end up in order. For "E+000" and 5 the loop gives "E005", then the plus sign
	 * makes "E+005"; for "e+00" and -12 it gives "e-12".
	 */
	protected String FormatExponentString(int excount) {
		if (exponent == null)
			return "";
		int exlen = exponent.length();
		StringBuffer exbuf = new StringBuffer(exlen);
		exbuf.append(exponent.charAt(0)); // e不变
		// 指数部分插入真正数字,字符
		boolean isneg = false; // 产生指数前符
		if (excount < 0) {
			isneg = true;
			excount = -excount;
		}
		char exch = '\0';
		// Walks back from the end until the sign character; positions left over once excount runs
		// out become padding zeros.
		while (--exlen > 0) {
			exch = exponent.charAt(exlen);
			if (exch != '0')
				break;
			else if (excount > 0) {
				exbuf.insert(1, (char) (excount % 10 + '0'));
				excount /= 10;
			} else
				// 产生0
				exbuf.insert(1, '0');
		}
		// Digits that do not fit the template width still go in, so 1234 with "E+00" becomes
		// "E+1234".
		if (excount > 0) { // 真正数字
			do {
				exbuf.insert(1, (char) (excount % 10 + '0'));
				excount /= 10;
			} while (excount > 0);
		}
		if (isneg)// 负数
			exbuf.insert(1, nfinfo.get_NegativeSign());
		else if (exch == '+') // 正数
			exbuf.insert(1, nfinfo.get_PositiveSign());
		return exbuf.toString();
	}

	/**
	 * Rounds srcdata down to numbercount fraction digits when it has more, appends it to data and
	 * returns how many digits come before the decimal position. A negative scale is written out as
	 * zeros, after which pointbitcou is 0.
	 */
	private int RoundString() {
		int len;
		if (numbercount < pointbitcou) {
			srcdata = NumberPatternGroup.RoundString(srcdata, pointbitcou
					- numbercount);
			len = srcdata.length() - numbercount;
		} else
			len = srcdata.length() - pointbitcou;
		data.append(srcdata);
		if (pointbitcou < 0) {
			FormatZerosString(-pointbitcou);
			pointbitcou = 0;
		}
		return len;
	}

	/**
	 * Inserts the separator every group size digits, counting left from the integer end; inserting
	 * at smaller and smaller indices leaves earlier positions valid. With sizes {3}, "1234567"
	 * becomes "1234,567", then "1,234,567". A size of 0 stops grouping.
	 */
	private void FormatGroupString(int[] groupsizes, String groupsep,
			String pointsep) {
		int len = RoundString();
		int grouplen = groupsizes.length - 1;
		int i = 0;
		if (grouplen >= 0) {
			for (; len > 0;) {
				int groupsize = groupsizes[i];
				if (groupsize == 0)
					break;
				len -= groupsize;
				if (len <= 0)
					break;
				data.insert(len, groupsep);
				// The last size in the array repeats for all remaining groups.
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
	 * Puts sep numbercount characters from the end, first padding fraction zeros when appzero is
	 * set and fewer than numbercount exist.
	 */
	private void FormatDecimalPointer(String sep, boolean appzero) {
		if (numbercount > 0) {
			if (appzero && numbercount > pointbitcou)
				FormatZerosString(numbercount - pointbitcou);
			int len = data.length() - numbercount;
			if (len > 0)
				data.insert(len, sep);
			else {
				// Too few digits for the fraction: "5" with numbercount 3 gets "00" in front, then
				// "0.", giving "0.005".
				FormatZerosString(-len, false);
				data.insert(0, "0" + sep);
			}
		}
	}

	/**
	 * The loop runs while more than 50 remain, so the last chunk is 1 to 50 zeros and the table
	 * index never falls below 0.
	 */
	static void FormatZerosString(int zerocount, boolean isappend,
			StringBuffer buf) {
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
	 * Pieces added before the number are inserted at index 0, so they are placed in reverse order.
	 * Cases with a space add it first, then fall through to the case that has the same layout
	 * without it.
	 */
	private void FormatCurrencyPosNegPattern(boolean isneg) {
		String currency = nfinfo.get_CurrencySymbol();
		if (isneg) {
			int pat = nfinfo.get_CurrencyNegativePattern();
			switch (pat) {
			case 0:// "($n)"
				break;
			case 9:// "-$ n"
				data.insert(0, ' ');
			case 1:// "-$n"
			{
				data.insert(0, currency);
				data.insert(0, nfinfo.get_NegativeSign());
				return;
			}
			case 2:// "$-n"
			{
				data.insert(0, nfinfo.get_NegativeSign());
				data.insert(0, currency);
				return;
			}
			case 11:// "$ n-"
				data.insert(0, ' ');
			case 3:// "$n-"
			{
				data.insert(0, currency);
				data.append(nfinfo.get_NegativeSign());
				return;
			}
			case 15:// "(n $)"
				data.append(' ');
			case 4:// "(n$)"
			{
				data.insert(0, '(');
				data.append(currency);
				data.append(')');
				return;
			}
			case 8:// "-n $"
				data.append(' ');
			case 5:// "-n$"
			{
				data.insert(0, nfinfo.get_NegativeSign());
				data.append(currency);
				return;
			}
			case 6:// "n-$"
			{
				data.append(nfinfo.get_NegativeSign());
				data.append(currency);
				return;
			}
			case 10:// "n $-"
				data.append(' ');
			// Covers pattern 7 and any value not listed; case 10 falls through to it after adding
			// the space.
			default:// "n$-"
			{
				data.append(currency);
				data.append(nfinfo.get_NegativeSign());
				return;
			}
			case 12:// "$ -n"
			{
				data.insert(0, nfinfo.get_NegativeSign());
				data.insert(0, ' ');
				data.insert(0, currency);
				return;
			}
			case 13:// "n- $"
			{
				data.append(nfinfo.get_NegativeSign());
				data.append(' ');
				data.append(currency);
				return;
			}
			// Adds the space, then shares the parenthesis tail below with case 0.
			case 14:// "($ n)"
				data.insert(0, ' ');
				break;
			}
			data.insert(0, currency);
			data.insert(0, '(');
			data.append(')');
			return;
		} else {
			int pat = nfinfo.get_CurrencyPositivePattern();
			switch (pat) {
			case 0:// $n
			{
				data.insert(0, currency);
				return;
			}
			case 1: // n$
			{
				data.append(currency);
				return;
			}
			case 2: // $ n
			{
				data.insert(0, ' ');
				data.insert(0, currency);
				return;
			}
			// Covers pattern 3 and any value not listed.
			default: // n $
			{
				data.append(' ');
				data.append(currency);
				return;
			}
			}
		}
	}

	/**
	 * Only reached for negative values, because FormatNPattern calls it only then.
	 */
	private void FormatNumberNegPattern() {
		int pat = nfinfo.get_NumberNegativePattern();
		switch (pat) {
		case 0: // (n)
			data.insert(0, '(');
			data.append(')');
			return;
		case 1: // -n
			data.insert(0, nfinfo.get_NegativeSign());
			return;
		case 2: // - n
			data.insert(0, ' ');
			data.insert(0, nfinfo.get_NegativeSign());
			return;
		case 3:// n-
			data.append(nfinfo.get_NegativeSign());
			return;
		default:// n -
			data.append(' ');
			data.append(nfinfo.get_NegativeSign());
			return;
		}
	}

	private void FormatPercentPosNegPattern(boolean isneg) {
		String perc = nfinfo.get_PercentSymbol();
		if (isneg) {
			int pat = nfinfo.get_PercentNegativePattern();
			switch (pat) {
			case 0: // -n %
				data.insert(0, nfinfo.get_NegativeSign());
				data.append(' ');
				data.append(perc);
				return;
			case 1: // -n%
				data.insert(0, nfinfo.get_NegativeSign());
				data.append(perc);
				return;
			default: // -%n
				data.insert(0, perc);
				data.insert(0, nfinfo.get_NegativeSign());
				return;
			}
		} else {
			int pat = nfinfo.get_PercentPositivePattern();
			switch (pat) {
			case 0: // n %
				data.append(' ');
				data.append(perc);
				return;
			case 1: // n%
				data.append(perc);
				return;
			default: // %n
				data.insert(0, perc);
				return;
			}
		}
	}

	/**
	 * 0 selects the currency layouts, 1 the number layout and any other value the percent layouts.
	 */
	private void FormatPosNegPatternString(int type, boolean isneg) {
		switch (type) {
		case 0:
			FormatCurrencyPosNegPattern(isneg);
			return;
		case 1:
			FormatNumberNegPattern();
			return;
		default:
			FormatPercentPosNegPattern(isneg);
		}
	}

	private void InsertNegSign(boolean isneg) {
		if (isneg)
			data.insert(0, nfinfo.get_NegativeSign());
	}

	/**
	 * Passes type -1, which keeps D and X available and sends G to FormatGPattern; pointbitcou
	 * keeps whatever it already holds.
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

		// A lone "0" has no fraction digits, whatever scale was passed.
		if (pointbitcou != 0 && srcdata.length() == 1
				&& srcdata.charAt(0) == '0')
			pointbitcou = 0; // 点在前面
		boolean isneg = false;
		boolean isupper = false;
		// "-0" is treated as a plain zero, so no negative sign is written.
		if (srcdata != null && srcdata.charAt(0) == '-') {
			srcdata = srcdata.substring(1);
			if (srcdata.length() <= 1 && srcdata.charAt(0) <= '0') {
				if (pointbitcou != 0)
					pointbitcou = 0;
			} else
				isneg = true;
		}
		// D and X format only when type is negative; otherwise a precision below 100 throws and a
		// larger one returns null.
		switch (singlepat) {
		case 'C': // CurrencyFormat
		case 'c':
			if (numbercount == -1) // 错误 按照无处理
				break;
			return FormatCPattern(isneg);
		case 'D': // Implicit Format
		case 'd':
			if (numbercount == -1) // 错误 按照无处理
				break;
			if (type >= 0) {
				if (numbercount != -1 && numbercount < 100) {
					throw new FormatException();
				}
				break;
			} else
				return FormatDPattern(isneg); // 可能隐式
		case 'E': // Exponential Format
			isupper = true;
		case 'e':
			if (numbercount != -1)
				return FormatEPattern(isupper, isneg);
			break;
		case 'F': // FixedpointFormat
		case 'f':
			if (numbercount == -1) // 错误 按照无处理
				break;
			return FormatFPattern(isneg);
		// With a positive type, R falls through to G, written with an uppercase exponent.
		case 'R': // Round trip Format
		case 'r':
			if (type <= 0) {
				if (numbercount != -1 && numbercount < 100) {
					throw new FormatException();
				}
				break;
			}
			// type > 0: formatted as general with uppercase exponent
		case 'G': // General Format
			isupper = true;
		case 'g':
			if (numbercount == -1) // 错误 按照无处理
				break;
			if (type == -1)
				return FormatGPattern(isupper, isneg);
			return FormatGPattern2(isupper, isneg, type);
		case 'N': // NumberFormat
		case 'n':
			if (numbercount == -1) // 错误 按照无处理
				break;
			return FormatNPattern(isneg);
		case 'P':
		case 'p':
			if (numbercount == -1) // 错误 按照无处理
				break;
			return FormatPPattern(isneg);
		case 'X': // Hexadecimal Format
			isupper = true;
		case 'x':
			if (numbercount == -1) // 错误 按照无处理
				break;
			if (type >= 0) {
				if (numbercount != -1 && numbercount < 100) {
					throw new FormatException();
				}
				break;
			} else
				return FormatXPattern(isupper, v);
		// An unknown letter throws unless numbercount is -1 or at least 100, in which case null is
		// returned.
		default:
			if (numbercount != -1 && numbercount < 100) {
				throw new FormatException();
			}
			break;
		}
		return null;
	}

	private String FormatCPattern(boolean isneg) {
		if (isdefault)
			numbercount = nfinfo.get_CurrencyDecimalDigits();
		FormatGroupString(nfinfo.get_CurrencyGroupSizes(),
				nfinfo.get_CurrencyGroupSeparator(),
				nfinfo.get_CurrencyDecimalSeparator());
		FormatPosNegPatternString(0, isneg);
		return data.toString();
	}

	/**
	 * Left-pads with zeros to numbercount digits, then adds the sign: "42" with D5 gives "00042",
	 * "-42" gives "-00042".
	 */
	private String FormatDPattern(boolean isneg) {
		if (numbercount > srcdata.length())
			FormatZerosString(numbercount - srcdata.length());
		data.append(srcdata);
		InsertNegSign(isneg);
		return data.toString();
	}

	/**
	 * excount starts as the exponent if the point came after the first digit; pointbitcou is
	 * subtracted at the end. For "12345" with scale 2 and E2, two digits are rounded away, and if
	 * the result is "123" the text is "1.23E+002".
	 */
	private String FormatEPattern(boolean isupper, boolean isneg) {
		int srclen, excount;
		if (isdefault)
			numbercount = 6;
		srclen = srcdata.length();
		excount = srclen - 1;
		if (numbercount < excount) {
			srclen -= excount - numbercount;
			srcdata = NumberPatternGroup.RoundString(srcdata, excount
					- numbercount);
			// A rounded string longer than srclen has gained a leading digit, so the exponent
			// grows by one and the string is cut back.
			if (srclen < srcdata.length()) {
				excount++;
				srcdata = srcdata.substring(0, srclen);
			}
		}
		data.append(srcdata);
		if (numbercount > 0) {
			data.insert(1, nfinfo.get_NumberDecimalSeparator());
		}
		// Pads the fraction: "5" with E3 gives "5." then "5.000", and exponent 0 makes
		// "5.000E+000".
		if (numbercount > excount)
			FormatZerosString(numbercount - excount);
		exponent = (isupper ? 'E' : 'e') + "+000";
		data.append(FormatExponentString((excount - pointbitcou)));
		InsertNegSign(isneg);
		return data.toString();
	}

	/**
	 * Rounds or pads to numbercount fraction digits and places the separator, with no grouping.
	 */
	private String FormatFPattern(boolean isneg) {
		if (isdefault)
			numbercount = nfinfo.get_NumberDecimalDigits();
		RoundString();
		FormatDecimalPointer(nfinfo.get_NumberDecimalSeparator());
		InsertNegSign(isneg);
		return data.toString();
	}

	/**
	 * Ignores pointbitcou: digits that fit the precision are written unchanged. Otherwise they are
	 * rounded to numbercount significant digits, trailing zeros are dropped and a two-digit
	 * exponent is used: "123456" with G3 gives "1.23E+05" when rounding yields "123".
	 */
	private String FormatGPattern(boolean isupper, boolean isneg) {
		int srclen, excount;
		if (!(numbercount == 0 || numbercount >= srcdata.length())) {
			srclen = srcdata.length();
			excount = srclen - 1;
			srcdata = NumberPatternGroup.RoundString(srcdata, srclen
					- numbercount);
			if (numbercount < srcdata.length())
				excount++;
			srclen = numbercount;
			if (srcdata.charAt(srclen - 1) == '0') // 去零
			{
				do {
					srclen--;
				} while (srcdata.charAt(srclen - 1) == '0'); // srclen最小为1
			}
			data.append(srcdata.substring(0, srclen));
			if (srclen > 1) // 有小数 循环必然有小数
			{
				data.insert(1, nfinfo.get_NumberDecimalSeparator());
			}
			exponent = isupper ? "E+00" : "e+00";
			data.append(FormatExponentString(excount));
			InsertNegSign(isneg);
		} else {
			data.append(srcdata);
			InsertNegSign(isneg);
		}
		return data.toString();
	}

	/**
	 * bit is the number of integer digits. After rounding to numbercount significant digits and
	 * dropping trailing zeros, with pointbitcou reduced by the same count, the value is written in
	 * fixed or scientific form.
	 */
	private String FormatGPattern2(boolean isupper, boolean isneg, int type) {
		int srclen = srcdata.length();
		int bit = srclen - pointbitcou;
		int rou;
		if (numbercount > 0 && numbercount < srclen) {
			rou = srclen - numbercount;
			srcdata = NumberPatternGroup.RoundString(srcdata, rou);
			pointbitcou -= rou;
			// Rounding carried into a new digit, so the value has one more integer digit and one
			// fewer fraction digit.
			if (srcdata.length() > numbercount) {
				srcdata = srcdata.substring(0, numbercount);
				bit++;
				pointbitcou--;
			}
			srclen = numbercount;
		}
		if (srclen > 1) // 去0
		{
			int ll = srclen;
			for (; ll > 1;) {
				if (srcdata.charAt(ll - 1) == '0')
					ll--;
				else
					break;
			}
			if (ll < srclen) {
				srcdata = srcdata.substring(0, ll);
				pointbitcou -= srclen - ll;
				srclen = ll;
			}
		}

		data.append(srcdata);
		if (srcdata.charAt(0) == '0' && pointbitcou != 0 && srclen == 1)
			pointbitcou = 0;
		// tl counts the digits plus any zeros implied by a negative scale.
		int tl = srclen;
		if (pointbitcou < 0)
			tl -= pointbitcou;
		// Scientific form is used when the integer part needs more digits than the precision
		// allows, when more than three zeros follow the point, or when the integer digits exceed a
		// nonzero type. "5" with scale 5 is 0.00005, so 5-1=4 gives "5E-05"; with scale 4 it stays
		// "0.0005".
		if (((numbercount != 0 && numbercount < tl)) || (pointbitcou - srclen) > 3 
				|| (type != 0 && (srclen - pointbitcou) > type)) {
			int excount = bit - 1;
			if (srclen > 1)
				data.insert(1, nfinfo.get_NumberDecimalSeparator());
			exponent = isupper ? "E+00" : "e+00";
			data.append(FormatExponentString(excount));
		} else {
			// Fixed form: the separator goes in with leading zeros as needed but no trailing
			// padding, or zeros are appended for a negative scale.
			if (pointbitcou > 0) {
				numbercount = pointbitcou;
				FormatDecimalPointer(nfinfo.get_NumberDecimalSeparator(), false);
			} else if (pointbitcou < 0)
				FormatZerosString(-pointbitcou); // 低位
		}
		InsertNegSign(isneg);
		return data.toString();
	}

	/**
	 * Same grouping as C, but positive values get no sign or symbol.
	 */
	private String FormatNPattern(boolean isneg) {
		if (isdefault)
			numbercount = nfinfo.get_NumberDecimalDigits();
		FormatGroupString(nfinfo.get_NumberGroupSizes(),
				nfinfo.get_NumberGroupSeparator(),
				nfinfo.get_NumberDecimalSeparator());
		if (isneg)
			FormatPosNegPatternString(1, isneg);
		return data.toString();
	}

	private String FormatPPattern(boolean isneg) {
		if (isdefault)
			numbercount = nfinfo.get_PercentDecimalDigits();
		// Moving the point two places right multiplies by 100: "125" with scale 3 (0.125) becomes
		// 12.5.
		pointbitcou -= 2;
		FormatGroupString(nfinfo.get_PercentGroupSizes(),
				nfinfo.get_PercentGroupSeparator(),
				nfinfo.get_PercentDecimalSeparator());
		FormatPosNegPatternString(2, isneg);
		return data.toString();
	}

	/**
	 * Emits hex digits from the raw long, lowest nibble first, each inserted at the front. The
	 * unsigned shift makes negative values give their 16-digit two's-complement form, and i ends
	 * as the number of digits written.
	 */
	private String FormatXPattern(boolean isupper, long v) {
		long l = v;
		int i = 0;
		for (; i++ < 64;) {
			byte pre = (byte) (l & 0xF);
			if (pre <= 9)
				data.insert(0, (char) (pre + '0'));
			else if (isupper)
				data.insert(0, (char) ((pre + 'A' - 10)));
			else
				data.insert(0, (char) (pre + 'a' - 10));
			l >>>= 4;
			if (l == 0)
				break;
		}
		// Left-pads to numbercount digits: 255 with X4 gives "FF", then "00FF".
		FormatZerosString(numbercount - i, false);
		return data.toString();
	}

	/**
	 * True only for the 18 letters FormatSinglePattern dispatches on, in either case.
	 */
	static boolean IsSinglePattern(char ch) {
		return ch == 'c' || ch == 'C' || ch == 'd' || ch == 'D' || ch == 'e'
				|| ch == 'E' || ch == 'f' || ch == 'F' || ch == 'g'
				|| ch == 'G' || ch == 'n' || ch == 'N' || ch == 'p'
				|| ch == 'P' || ch == 'r' || ch == 'R' || ch == 'x'
				|| ch == 'X';
	}
}
