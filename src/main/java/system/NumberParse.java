/*
 * Parses a numeric string in two phases. The constructor strips the affixes allowed by a
 * NumberStyles bit mask from a mutable buffer: white space, signs, parentheses, currency symbols,
 * group and decimal separators, and an exponent. Along the way it records the sign, the decimal
 * point and a power-of-ten exponent in fields. One ParseXxx method then turns the remaining digits
 * into the target type. The affix helpers share the buffer, the logical length and the flags
 * noreplacesign and noreplacecur, so the order of steps in BeginParse decides which layouts are
 * accepted. A ParseXxx call moves start and end and can change excount, so each instance serves
 * one conversion.
 */
package system;

import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;

import utils.ByrefPtr;

public class NumberParse extends Objectpeer {
	public static final String AN_iNET = "mscorlib";
	/**
	 * Powers 10^0 through 10^18, indexed by exponent; 19 entries, so any index 19 or above is out
	 * of range.
	 */
	private static long[] m_10powers = {
			1,
			10,
			100,
			1000,
			10000,
			100000,
			1000000,
			10000000,
			100000000,
			1000000000,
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

	/**
	 * Entry k is the largest value that can be multiplied by 10^k and still fit in 64 unsigned
	 * bits, e.g. entry 1 is (2^64-1)/10 rounded down; ParseUInt64 uses it to bound exponent
	 * scaling.
	 */
	private static long[] maxBits = {
			0,
			1844674407370955161L,
			184467440737095516L,
			18446744073709551L,
			1844674407370955L,
			184467440737095L,
			18446744073709L,
			1844674407370L,
			184467440737L,
			18446744073L,
			1844674407L,
			184467440L,
			18446744L,
			1844674L,
			184467L,
			18446L,
			1844L,
			184L,
			18L,
			1L,
		};

	private NumberFormatInfo nfinfo;

	/**
	 * Working copy of the input; recognized affixes and separators are deleted from it, leaving
	 * digits behind.
	 */
	private StringBuffer data;
	/**
	 * end first holds the number of trimmed trailing white characters (see ParseTrailingWhite),
	 * then ParseTrailingZeros reuses it as the index of the last significant digit; start is the
	 * first digit after leading zeros.
	 */
	private int start, end;
	/**
	 * Logical end of the text, which can be shorter than data.length() because trailing white
	 * space is cut off by shrinking this value rather than deleting it.
	 */
	private int length;
	/**
	 * Index in the digit string where the fraction begins, or -1 when no decimal point with digits
	 * after it was found.
	 */
	private int point = -1;
	/**
	 * Power of ten to apply to the digit string: set by ParseExponent, then reduced in the
	 * constructor by the count of fraction digits.
	 */
	private int excount;

	/**
	 * True while a sign (leading, trailing or parentheses) may still be consumed; cleared once one
	 * is found, so at most one sign is taken.
	 */
	private boolean noreplacesign = true;
	/**
	 * issign means the value is negative.
	 */
	private boolean issign;
	/**
	 * True while a currency symbol is allowed and none has been consumed yet.
	 */
	private boolean noreplacecur;
	private boolean ishex;

	/**
	 * Example: "1.5e3" leaves the digits "15" with point 1 and excount 3, so excount becomes 3 -
	 * (2 - 1) = 2, meaning 15 x 10^2.
	 */
	NumberParse(String str, NumberStyles style, NumberFormatInfo nfinfo) {
		if (str == null)
			throw new ArgumentNullException("String", "Value cannot be null.");
		if (str.length() == 0)
			throw new FormatException("Input string was not in a correct format.");
		data = new StringBuffer(str);
		length = str.length();
		this.nfinfo = nfinfo;
		BeginParse((int)style.value__);
		if (point != -1)
			excount -= length - point;
	}

	/**
	 * Digits are accumulated as a positive long and negated at the end. A fractional part that is
	 * not all zeros leaves excount negative and is reported as OverflowException.
	 */
	int ParseInt32() {
		if (IsEmpty())
			throw new FormatException("Input string was not in a correct format.");
		if (ishex) return (int)ParseHex(8);
		ParseLeadingZeros();
		if (start == length) return 0;
		ParseTrailingZeros();

		// Magnitude limit: 2147483647, or 2147483648 when negative so that int's minimum value can
		// be reached.
		long max = 0x7fffffff;
		if (issign) max += 1;

		long val = 0;
		while (start <= end) {
			char ch = data.charAt(start++);
			if (!isDigit(ch))
				throw new FormatException("Input string was not in a correct format.");
			// Accumulation stops once val passes max, which keeps the long from overflowing on
			// long digit strings. The loop still checks every character is a digit, so a format
			// error wins over overflow.
			if (val <= max)
				val = val*10 + (ch - '0');
		}

		// The loop leaves start at end+1, so the last test amounts to excount > 10, which keeps
		// the m_10powers index in range for the scaling below.
		if (val > max || (excount < 0) || (excount + end - start) > 9)
			throw new OverflowException();
		if (excount > 0) {
			if (val > max / m_10powers[excount])
				throw new OverflowException();
			val *= m_10powers[excount];
			if (val > max)
				throw new OverflowException();
		}
		// For -2147483648, val is 2147483648 and the cast yields int's minimum, which is already
		// negative and is kept by the res > 0 test.
		int res = (int)val;
		if (issign && res > 0)
			res = -res;
		return res;
	}

	/**
	 * Accumulates as a negative number, because long's negative range reaches one further than its
	 * positive range. The result is negated at the end unless the input was signed.
	 */
	long ParseInt64() {
		if (IsEmpty())
			throw new FormatException("Input string was not in a correct format.");
		if (ishex) return ParseHex(16);

		ParseLeadingZeros();
		if (start == length) return 0;
		ParseTrailingZeros();

		boolean isend = false;
		boolean isover = false;

		// limit is -Long.MAX_VALUE, or Long.MIN_VALUE when negative; mulmin is the smallest value
		// that can be multiplied by 10 without passing it.
		long limit = -9223372036854775807L;
		long mulmin = -922337203685477580L;
		if (issign) limit--;

		long val = 0;
		while (start <= end) {
			char ch = data.charAt(start++);
			if (!isDigit(ch))
				throw new FormatException("Input string was not in a correct format.");
			if (isover) continue;

			if (val >= mulmin) {
				val *= 10;
				int digit = (ch - '0');
				// The test val < limit + digit detects that subtracting the digit would go below
				// limit. Example "-9223372036854775808": val reaches -9223372036854775800, limit+8
				// equals it, so the subtraction gives exactly Long.MIN_VALUE.
				if (val<limit + digit) {
					isover = true;
					continue;
				}
				val -= digit;
			} else {
				isover = true;
			}
		}

		// After the loop end - start is -1, so excount is bounded here by the m_10powers length
		// test, i.e. at most 18.
		if (isover || (excount < 0) || (excount + end - start) > 18 || excount >= m_10powers.length)
			throw new OverflowException();

		if (excount > 0) {
			long pow = m_10powers[excount];
			if (val < limit / pow)
				throw new OverflowException();
			val *= pow;
		}
		// Dividing limit by pow beforehand ensures the product stays at or above limit before this
		// negation.
		if (!issign)
			val = -val;
		return val;
	}

	/**
	 * Same scheme as ParseInt32 but with limit 0xffffffff and no negative values; the unsigned
	 * result is returned in the bits of an int.
	 */
	int ParseUInt32() {
		if (IsEmpty())
			throw new FormatException("Input string was not in a correct format.");
		if (ishex) return (int)ParseHex(8);

		ParseLeadingZeros();
		if (start == length) return 0;
		ParseTrailingZeros();

		long max = 0xffffffffL;

		long val = 0;
		while (start <= end) {
			char ch = data.charAt(start++);
			if (!isDigit(ch))
				throw new FormatException("Input string was not in a correct format.");
			if (val <= max)
				val = val*10 + (ch - '0');
		}

		// A sign on a non-zero value is an overflow; an all-zero input returns 0 earlier even with
		// a sign.
		if (val > max || issign || (excount < 0) || (excount + end - start) > 9)
			throw new OverflowException();
		if (excount > 0) {
			if (val > max / m_10powers[excount])
				throw new OverflowException();
			val *= m_10powers[excount];
			if (val > max)
				throw new OverflowException();
		}
		return (int)val;
	}

	/**
	 * Builds the unsigned 64-bit value in a long, which may end up negative when it passes
	 * Long.MAX_VALUE; callers read it as the unsigned bit pattern.
	 */
	long ParseUInt64() {
		if (IsEmpty())
			throw new FormatException("Input string was not in a correct format.");
		if (ishex) return ParseHex(16);

		ParseLeadingZeros();
		if (start == length) return 0;
		ParseTrailingZeros();

		boolean isend = false;
		boolean isover = false;

		long val = 0;
		while (start <= end) {
			char ch = data.charAt(start++);
			if (!isDigit(ch))
				throw new FormatException("Input string was not in a correct format.");
			if (isover) continue;

			int digit = (ch - '0');
			// 1844674407370955161 is (2^64-1)/10 rounded down, and 2^64-1 ends in 5, so at that
			// value only digits 0 to 5 still fit.
			if (!isend && val <= 1844674407370955161L && (val != 1844674407370955161L || digit <= 5)) {
				// Above 184467440737095516 the next step gives at least 1844674407370955170, so no
				// further digit can fit and isend blocks the following one.
				if (val>184467440737095516L) isend = true;
				val = val*10 + digit;
			} else {
				isover = true;
			}
		}

		// Since end - start is -1 here, the maxBits length test is what bounds excount to at most
		// 19.
		if (isover || issign || (excount < 0) || (excount + end - start) > 19 || excount >= maxBits.length)
			throw new OverflowException();
		if (excount > 0) {
			// A negative val already exceeds the signed range and so every maxBits entry;
			// otherwise maxBits[excount] guarantees the product fits in 64 unsigned bits.
			if (val < 0 || val > maxBits[excount])
				throw new OverflowException();
			// 10^19 is not in m_10powers, so that case multiplies by 10^18 and then by 10.
			if (excount < 19) {
				val *= m_10powers[excount];
			} else {
				val *= m_10powers[18];
				val *= 10;
			}
		}
		return val;
	}

	/**
	 * Rebuilds a plain decimal string from the cleaned digits and hands it to Float.parseFloat.
	 */
	float ParseSingle() {
		if (IsEmpty())
			throw new FormatException("Input string was not in a correct format.");
		if (ishex) {
			ParseLeadingZeros();
			float val = 0;
			while (start < length) {
				int vv = HexForDouble(data.charAt(start++));
				if (vv == -1)
					throw new FormatException("Input string was not in a correct format.");
				val = val*10+vv;
			}
			if (issign)
				val = -val;
			return val;
		}

		String str;
		float dou;
		ParseLeadingZeros();
		if (start == length) return 0;
		// Only digits may remain, because the decimal point and exponent text were removed during
		// BeginParse.
		if (!CheckDigit(start, length))
			throw new FormatException("Input string was not in a correct format.");
		str = data.substring(start, length);
		// Example: digits "15" with excount 2 become "15e2", and with a sign "-15e2".
		if (excount != 0) {
			str = str + new String("e" + excount);
		}
		if (issign) {
			str = "-" + str;
		}
		try {
			dou = Float.parseFloat(str);
		} catch (NumberFormatException e) {
			throw new FormatException("Input string was not in a correct format.");
		}
		// A finite input whose magnitude exceeds float's range parses as infinity, which is
		// reported as overflow.
		if ((dou == Float.POSITIVE_INFINITY) || (dou == Float.NEGATIVE_INFINITY))
			throw new OverflowException();
		return dou;
	}

	/**
	 * Same approach as ParseSingle, using Double.parseDouble.
	 */
	double ParseDouble() {
		if (IsEmpty())
			throw new FormatException();
		if (ishex) {
			ParseLeadingZeros();
			double val = 0;
			while (start < length) {
				int vv = HexForDouble(data.charAt(start++));
				if (vv == -1)
					throw new FormatException("Input string was not in a correct format.");
				val = val*10+vv;
			}
			if (issign)
				val = -val;
			return val;
		}

		String str;
		double dou;
		ParseLeadingZeros();
		if (start == length) return 0;
		if (!CheckDigit(start, length))
			throw new FormatException("Input string was not in a correct format.");
		str = data.substring(start, length);
		if (excount != 0) {
			str = str + new String("e" + excount);
		}
		if (issign) {
			str = "-" + str;
		}
		try {
			dou = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			throw new FormatException("Input string was not in a correct format.");
		}
		if ((dou == Double.POSITIVE_INFINITY) || (dou == Double.NEGATIVE_INFINITY))
			throw new OverflowException();
		return dou;
	}

	Decimal ParseDecimal() {
		if (IsEmpty())
			throw new FormatException("Input string was not in a correct format.");

		// Bit 31 of the decimal flags word carries the sign.
		int signBit = 0;
		if (issign)
			signBit = 1 << 31;

		if (ishex) {
			ParseLeadingZeros();
			long val = 0;
			int i = 0;
			int[] res = null;
			boolean isover = false;

			while (start < length) {
				int vv = HexForDouble(data.charAt(start++));
				if (vv == -1)
					throw new FormatException("Input string was not in a correct format.");
				if (isover) continue;
				if (i < 18) {
					val = val*10+vv;
				} else {
					if (res == null) {
						res = new int[]{(int)val, (int)(val>>>32)};
					}
					res = DecimalHelper.MulByInt(res, 10L);
					if (vv > 0)
						res = DecimalHelper.Add(res, vv);
					if (res.length > 3)
						isover = true;
				}
				i++;
			}

			if (isover)
				throw new OverflowException();
			if (res == null)
				return new Decimal(issign ? -val : val);
			return Decimal.IntArrayToDecimal(res, signBit);
		}

		ParseLeadingZeros();
		if (start == length) return new Decimal(0);

		String str = data.substring(start, length);
		int[] res = DecimalHelper.Base10StringToIntArray(str);
		// A positive exponent is folded into the integer digits through DecimalHelper.AddScale,
		// after which the scale is zero.
		if (excount > 0) {
			if (excount > 29)
				throw new OverflowException();
			res = DecimalHelper.AddScale(res, excount);
			excount = 0;
		} else if (excount < 0) {
			excount = -excount;
			if (excount-str.length() >= 29)
				throw new OverflowException();
		}

		// SetScale returns an adjusted scale through nscale, which replaces excount before the
		// flags are built.
		if (res.length >= 4 || excount >= 29) {  // Set scale
			ByrefPtr nscale = new ByrefPtr(0);
			res = Decimal.SetScale(res, excount, 4, nscale);
			excount = (int)nscale.value;
		}
		// The scale goes in bits 16 and up of the flags word, next to the sign in bit 31.
		return Decimal.IntArrayToDecimal(res, signBit|(excount<<16));
	}

	/**
	 * Each step after the leading affixes starts at s, the end of the first run of digits found by
	 * SearchDigit. s == length means nothing is left to strip. A style of 0 accepts no affixes at
	 * all.
	 */
	private void BeginParse(int sty) {
		if (sty == 0) return;

		// 0x100 is AllowCurrencySymbol; 0x2ff covers the bits that need number separators.
		if ((sty & (0x100)) != 0 && !nfinfo.get_ValidForParseAsCurrency())
			throw new ArgumentException("The currency separator information specified in the NumberFormatInfo is ambiguous for parsing.");
		if ((sty & (0x2ff)) != 0 && !nfinfo.get_ValidForParseAsNumber())
			throw new ArgumentException("The number separator information specified in the NumberFormatInfo is ambiguous for parsing.");
		if ((sty & (0x100)) != 0)  // AllowCurrencySymbol
			noreplacecur = true;

		if ((sty & (1)) != 0) { // AllowLeadingWhite
			ParseLeadingWhite();
			if (IsEmpty()) return;
		}
		if ((sty & (2)) != 0) { // AllowTrailingWhite
			ParseTrailingWhite();
			if (IsEmpty()) return;
		}

		if ((sty & (4)) != 0) {  // AllowLeadingSign
			ParseLeadingSign();
			if (IsEmpty()) return;
		}

		// Parentheses are tried only when no leading sign was consumed, so "-(5)" is not read as a
		// double negative.
		if ((sty & (0x10)) != 0 && noreplacesign) { // AllowParentheses
			ParseParentheses();
			if (IsEmpty()) return;
		}
		if (noreplacecur) {
			ParseLeadingCurrency();
			if (IsEmpty()) return;
		}
		// Without AllowTrailingSign the later trailing-sign step is switched off by clearing the
		// flag.
		if (noreplacesign && (sty & (8)) == 0) {  // AllowTrailingSign
			noreplacesign = false;
		}

		// The mask clears the exponent bit, so hex input never has an exponent stripped.
		if ((sty & (0x200)) != 0) {  // AllowHexSpecifier
			ishex = true;
			sty &= 0xff7f;
		}

		int s = 0;
		if ((sty & (0x40)) != 0) { // AllowThousands
			s = SearchDigit(0);
			if (s > 0 && s < length)
				s = ParseThousands(((sty & 0x100) != 0), s);
			if (s == length) return;
		}

		if ((sty & (0x20)) != 0) { // AllowDecimalPoint
			if (s == 0) s = SearchDigit(0);
			if (s < length) {
				ParseDecimalPoint(((sty & 0x100) != 0), s);
				s = SearchDigit(s);
			}
			if (s == length) return;
		}

		// Requires digits before the exponent character and at least one character after it.
		if ((sty & (0x80)) != 0) { // AllowExponent
			if (s == 0) s = SearchDigit(0);
			if (s > 0 && s < length - 1) {
				ParseExponent(s);
			}
			if (s == length) return;
		}

		if (noreplacesign) { // AllowTrailingSign
			if (s == 0) s = SearchDigit(0);
			if (s < length) {
				ParseTrailingSign(s);
			}
			if (s == length) return;
		}

		if (noreplacecur) {
			if (s == 0) s = SearchDigit(0);
			if (s < length) {
				ParseTrailingCurrency(s);
			}
			if (s == length) return;
		}
	}

	/**
	 * Deletes the run of white characters at the front; an all-white input ends up empty.
	 */
	private void ParseLeadingWhite() {
		if (!isWhite(data.charAt(0)))
			return;
		int s = 0;
		do {
			s++;
		} while (s < length && isWhite(data.charAt(s)));
		Delete(0, s, false);
	}

	/**
	 * Shrinks length without touching the buffer and records the number of trimmed characters in
	 * end, which SearchRightParentheses later tests.
	 */
	private void ParseTrailingWhite() {
		int ee = length;
		if (!isWhite(data.charAt(ee-1)))
			return;

		while (--ee > 0 && isWhite(data.charAt(ee-1))) ;

		end = length - ee;
		length = ee;
	}

	/**
	 * Accepts "(n)" or "$(n)" with the currency symbol before the bracket, or a currency symbol
	 * after the closing bracket, and marks the value negative.
	 */
	private void ParseParentheses() {
		int left=0;  // left bracket position
		int right;  // right bracket position

		if (data.charAt(0) != '(') { // Not found left bracket
			String cur = nfinfo.get_CurrencySymbol();
			int curlen = cur.length();
			if (!noreplacecur || curlen == 0 || curlen >= length ||
					data.charAt(curlen) != '(' || !StringCompare(0, cur, curlen))
				return;
			left = curlen;
		}

		// On -2 the text after the bracket cannot be accepted, so length is set to 0 and the
		// constructor's caller gets a FormatException from IsEmpty.
		if ((right=SearchRightParentheses(left+1)) < 0) {
			if (data.charAt(length-1) != ')') {
				// -2 marks an unusable right bracket: reject the whole input
				if (right == -2)
					length = 0;
				return;
			}
			right = length - 1;
		}
		// Something other than the bracket was consumed on either side, which must have been the
		// currency symbol.
		if (left > 0 || (right + 1) < length)
			noreplacecur = false;
		issign = true;
		noreplacesign = false;

		// Truncate at the right bracket first so the left index stays valid for the second delete.
		Delete(right);
		Delete(0, left+1, false);
	}

	/**
	 * The positive sign is tried first, then the negative one; a match may include a currency
	 * symbol before the sign.
	 */
	private void ParseLeadingSign() {
		int ind;
		if ((ind=SearchLeadingSign(nfinfo.get_PositiveSign())) >= 0) {
			noreplacesign = false;
			Delete(0, ind, false);
			return;
		}
		if ((ind=SearchLeadingSign(nfinfo.get_NegativeSign())) >= 0) {
			issign = true;
			noreplacesign = false;
			Delete(0, ind, false);
			return;
		}
	}

	/**
	 * Accepts a sign at s, optionally followed by the currency symbol when one is still allowed,
	 * and truncates everything from s.
	 */
	private void ParseTrailingSign(int s) {
		String pat;
		pat = nfinfo.get_PositiveSign();
		// When the sign does not reach the end, the currency symbol followed it, so currency is
		// marked as consumed.
		if (SearchTrailingSymbol(s, pat, noreplacecur, nfinfo.get_CurrencySymbol())) {
			if (pat.length() + s < length)
				noreplacecur = false;
			noreplacesign = false;
			Delete(s);
			return;
		}
		pat = nfinfo.get_NegativeSign();
		if (SearchTrailingSymbol(s, pat, noreplacecur, nfinfo.get_CurrencySymbol())) {
			if (pat.length() + s < length)
				noreplacecur = false;
			issign = true;
			noreplacesign = false;
			Delete(s);
			return;
		}
	}

	/**
	 * Note that an empty currency symbol matches at position 0 and consumes nothing.
	 */
	private void ParseLeadingCurrency() {
		String currency = nfinfo.get_CurrencySymbol();
		int len = currency.length();
		if (StringCompare(0, currency, len)) {
			noreplacecur = false;
			Delete(0, len, false);
		}
	}

	/**
	 * Accepts the currency symbol at s, optionally followed by a positive or negative sign, and
	 * truncates from s.
	 */
	private void ParseTrailingCurrency(int s) {
		String pat;
		pat = nfinfo.get_CurrencySymbol();
		if (SearchTrailingSymbol(s, pat, noreplacesign, nfinfo.get_PositiveSign())) {
			if (s + pat.length() < length)
				noreplacesign = false;
			noreplacecur = false;
			Delete(s);
			return;
		}
		// Reached only when the currency symbol does not end the text; a match here means a
		// negative sign follows it.
		if (SearchTrailingSymbol(s, pat, noreplacesign, nfinfo.get_NegativeSign())) {
			if (s + pat.length() < length) {
				issign = true;
				noreplacesign = false;
			}
			noreplacecur = false;
			Delete(s);
			return;
		}
	}

	/**
	 * Parses e or E, an optional sign and decimal digits, stores the value in excount and deletes
	 * the exponent text. If no digit follows, the text is left as is and later fails the digit
	 * checks.
	 */
	private void ParseExponent(int s) {
		if (!isExponentChar(data.charAt(s))) return;
		int ind=s++;
		int isneg=1;
		String pat;
		pat = nfinfo.get_PositiveSign();
		if (StringCompare(s, pat)) {
			isneg = 0;
			s += pat.length();
		} else {
			pat = nfinfo.get_NegativeSign();
			if (StringCompare(s, pat)) {
				isneg = -1;
				s += pat.length();
			}
		}
		if (s >= length)
			return;
		char ch;
		if (!isDigit(ch=data.charAt(s)))
			return;
		excount=0;
		do {
			if (excount > 0) excount *= 10;
			excount += ch-'0';
			s++;
		} while (s != length && isDigit(ch=data.charAt(s)));
		if (isneg < 0) excount = -excount;
		Delete(ind, s - ind, false);
	}

	/**
	 * Deletes each group separator found right after a digit run and skips the run that follows.
	 * Group sizes are not checked, so "1,2,345" becomes "12345". With currency allowed, number
	 * group separators are removed afterwards as well.
	 */
	private int ParseThousands(boolean allowcur, int s) {
		String sep;
		int sepleng;
		if (allowcur)
			sep = nfinfo.get_CurrencyGroupSeparator();
		else
			sep = nfinfo.get_NumberGroupSeparator();

		sepleng = sep.length();
		if (sepleng == 0) return s;

		while (StringCompare(s, sep, sepleng)) {
			Delete(s, sepleng, false);
			s = SearchDigit(s);
		}

		if (allowcur) {
			sep = nfinfo.get_NumberGroupSeparator();
			sepleng = sep.length();
			while (StringCompare(s, sep, sepleng)) {
				Delete(s, sepleng, false);
				s = SearchDigit(s);
			}
		}
		return s;
	}

	/**
	 * A separator with nothing after it is deleted without setting point, so "15." parses like
	 * "15".
	 */
	private void ParseDecimalPoint(boolean allowcur, int s) {
		String sep;
		int sepleng;
		if (allowcur)
			sep = nfinfo.get_CurrencyDecimalSeparator();
		else
			sep = nfinfo.get_NumberDecimalSeparator();

		sepleng = sep.length();
		if (sepleng == 0) return;

		if (StringCompare(s, sep, sepleng)) {
			if (s + sepleng < length)
				point = s;
			Delete(s, sepleng, false);
		}

		if (allowcur) {
			sep = nfinfo.get_NumberDecimalSeparator();
			sepleng = sep.length();
			if (StringCompare(s, sep, sepleng)) {
				if (s + sepleng < length)
					point = s;
				Delete(s, sepleng, false);
			}
		}
	}

	private boolean CheckDigit(int s, int ed) {
		while (s < ed)
			if (!isDigit(data.charAt(s++)))
				return false;
		return true;
	}

	/**
	 * Returns s unchanged when it is not on a digit; otherwise the index just past the run. Hex
	 * letters count as digits once ishex is set.
	 */
	private int SearchDigit(int s) {
		if (s>=length || !isValidDigit(data.charAt(s)))
			return s;
		do {
			s++;
		} while (s < length && isValidDigit(data.charAt(s)));
		return s;
	}

	/**
	 * Returns how many leading characters make up the sign, including a currency symbol before it,
	 * or -1 when the sign is not there.
	 */
	private int SearchLeadingSign(String pat) {
		if (pat == null) return -1;
		int len = pat.length();
		if (len == 0) return -1;
		if (StringCompare(0, pat, len)) return len;

		String leftpat = nfinfo.get_CurrencySymbol();
		int clen = leftpat.length();
		if (noreplacecur && clen != 0 && clen + len <= length &&
				StringCompare(clen, pat, len) && StringCompare(0, leftpat, clen)) {
			noreplacecur = false;
			return clen+len;
		}
		return -1;
	}

	/**
	 * The match may run into trimmed trailing white space, since StringCompareWithWhite checks
	 * against the whole buffer. A symbol that stops short of the end is accepted only when
	 * rightpat fills the rest.
	 */
	private boolean SearchTrailingSymbol(int s, String pat,
			boolean allowright, String rightpat) {

		int len = pat.length();
		if (len == 0 || !StringCompareWithWhite(s, pat, len)) return false;
		if ((s+len) >= length) return true;

		int rlen;
		if (allowright && (rlen=rightpat.length()) > 0 && ((s+len+rlen) >= length)) {
			return StringCompareWithWhite(s+len, rightpat, rlen);
		}
		return false;
	}

	/**
	 * Returns the index of the closing bracket, -1 when none is usable but the input may still be
	 * accepted without parentheses, or -2 when the input must be rejected.
	 */
	private int SearchRightParentheses(int s) {
		int right = data.indexOf(")", s);
		if (right < 0) return -1;
		if ((right+1) == length) return right;
		// Text after the bracket can only be a currency symbol, and one was already consumed.
		if (!noreplacecur) return -2;
		// s above 1 means a currency symbol came before the bracket, so none may follow it.
		if (s > 1) return -1;

		String rightpat = nfinfo.get_CurrencySymbol();
		int rlen = rightpat.length();
		if (rlen == 0) return -2;

		// A currency symbol ending in white space may have lost that white space to
		// ParseTrailingWhite, so each later ')' is tried against the untrimmed buffer.
		if (end > 0 && isWhite(rightpat.charAt(rlen-1))) {
			while (!StringCompareWithWhite(right+1, rightpat, rlen)) {
				right = data.indexOf(")", right+1);
				if (right == -1)
					return -2;
			}
			return right;
		}

		// Otherwise the currency symbol must end the text with ')' right before it.
		int clen = length - rlen;
		if (clen>=(s+1) && data.charAt(clen-1) == ')' && StringCompare(clen, rightpat, rlen))
			return clen - 1;
		return -2;
	}


	private boolean IsEmpty() { return length == 0; }

	private void Delete(int s, int ll) { if (length > ll) { data.delete(s, ll+s); length -= ll; } }
	/**
	 * Truncates the text at s; s of 0 or at or past length leaves it unchanged.
	 */
	private void Delete(int s) { if (s > 0 && s < length) { data.delete(s, length); length = s; } }
	private void Delete(int s, int ll, boolean delflag) { data.delete(s, ll+s); length -= ll; }

	private boolean StringCompare(int s, String com) {
		return StringCompare(s, com, com.length());
	}

	/**
	 * Compares only within the logical length, so trimmed trailing white space never matches.
	 */
	private boolean StringCompare(int s, String com, int len) {
		if (len == 1)
			return s < length && data.charAt(s) == com.charAt(0);
		if (len > length-s) return false;
		for (int i=0; i<len; i++) {
			if (data.charAt(s++) != com.charAt(i))
				return false;
		}
		return true;
	}

	// Like StringCompare, but bounded by the whole buffer, including trimmed trailing white space.
	private boolean StringCompareWithWhite(int s, String com, int len) {
		int ll = data.length();
		if (len == 1)
			return s < ll && data.charAt(s) == com.charAt(0);
		if (len > ll-s) return false;
		for (int i=0; i<len; i++) {
			if (data.charAt(s++) != com.charAt(i))
				return false;
		}
		return true;
	}

	/**
	 * start becomes the index of the first non-zero character, or length when all are zeros; it is
	 * reset to 0 on each call.
	 */
	private void ParseLeadingZeros() {
		start = 0;
		if (data.charAt(0) != '0') return;
		do {
			start++;
		} while (start < length && data.charAt(start) == '0');
	}

	/**
	 * Only when there is a fraction (excount < 0) are trailing zeros dropped, each raising excount
	 * by one. Example: "1.00" gives digits "100" with excount -2; two zeros drop, end becomes 0
	 * and excount 0, so the value is 1.
	 */
	private void ParseTrailingZeros() {
		end = length-1;
		if (!(excount<0 && data.charAt(end) == '0'))
			return;

		do { end--; excount++; }
		while (excount < 0 && end > start && data.charAt(end) == '0');
	}

	/**
	 * maxbit is the number of hex digits the target holds (8 or 16). Leading zeros do not count,
	 * and 16 digits may fill all 64 bits of the long.
	 */
	private long ParseHex(int maxbit) {
		ParseLeadingZeros();

		long val = 0;
		int i = 0;
		while (start < length) {
			int vv = Hex(data.charAt(start++));
			if (vv == -1)
				throw new FormatException();
			if (i++ < maxbit)
				val = val*16+vv;
		}

		if (i > maxbit)
			throw new OverflowException();
		return val;
	}

	private static boolean isExponentChar(char ch) { return (ch == 'e' || ch == 'E'); }

	/**
	 * Space plus the control characters 0x9 to 0xd (tab, line feed, vertical tab, form feed,
	 * carriage return).
	 */
	private static boolean isWhite(char ch) {
		return (ch == 0x20) || (ch <= 0xd && ch >= 0x9);
	}

	private static boolean isDigit(char ch) {
		return (ch >= '0' && ch <= '9');
	}

	private boolean isValidDigit(char ch) {
		if (!ishex)
			return (ch >= '0' && ch <= '9');
		else
			return (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f');
	}

	private static int Oct(char ch) {
		return (ch>='0'&&ch<='9') ? (ch-'0') : -1;
	}

	private static int Hex(char ch) {
		if (ch >= '0' && ch <= '9')
			return ch-'0';
		if (ch >= 'A' && ch <= 'F')
			return ch-'A' + 10;
		if (ch >= 'a' && ch <= 'f')
			return ch-'a' + 10;
		return -1;
	}

	private static int HexForDouble(char ch) {
		if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f'))
			return ch-'0';
		return -1;
	}
}
