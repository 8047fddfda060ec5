/*
 * Models a nullable SQL decimal: the magnitude lives in four 32-bit words (indexOne lowest through
 * indexFour highest, read as unsigned), beside a precision, a scale that counts fraction digits,
 * and a status int whose bit 0 marks a non-null value and whose SignMask bit is what
 * get_IsPositive reads. Constructors turn Decimal, int, long, double and BigDecimal input into
 * that form and set length to the number of significant words. The arithmetic operators take the
 * words through get_Fields, align scales with DecimalHelper.AddScale, compute with DecimalHelper
 * routines and rebuild a result with IntArrayToSqlDecimal, which reads the scale from the low byte
 * of a packed int and the sign from its SignMask bit. The comparison operators, CompareTo and
 * Equals all go through Compare, while Abs, the static AdjustScale, ConvertToPrecScale and unary
 * negation change the instance they are given and return that same object.
 */
package system.Data.SqlTypes;

import java.math.BigDecimal;
import java.math.BigInteger;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Decimal;
import system.FloatingDecimal;
import system.DivideByZeroException;
import system.Globalization.NumberFormatInfo;
import system.IComparable;
import system.IFormatProvider;
import system.Int64;
import system.OverflowException;
import system.UInt32;
import system.UInt64;
import system.ValueType;
import system.math;

import utils.ByrefPtr;

/**
 * Satisfies INullable through get_IsNull_INullable and IComparable through CompareTo_IComparable,
 * both of which forward to the plain methods.
 */
public class SqlDecimal extends ValueType implements INullable, IComparable {

	public static final String AN_iNET = "system.data";

	// Static fields
	public static SqlDecimal MaxValue;
	public static SqlDecimal MinValue;
	public static byte MaxScale;
	public static byte MaxPrecision;

	public static SqlDecimal Null;

	private static int x_ulBase10 = 10;
	/**
	 * Byte-sized flags: nullMask and notNull are the non-null bit, and negativeVal is the sign
	 * flag that the double and UInt32[] constructors and SetSignBit set; it is a separate bit from
	 * the int SignMask that get_IsPositive tests.
	 */
	private static byte MAX_NUNERIC_PRECISION = 38, nullMask = 1, isNull = 0, notNull = 1, signMask = 2,
			positiveVal = 0, negativeVal = 2, reverseSignMask = (byte) ~signMask;
	private static double zero = 0.0;
	private static int numMax = 4;
	private static long longInt32Base = 4294967296L;
	private static long unsignedLongInt32Base = 4294967296L;
	private static long unsignedLongInt32BaseForMod = unsignedLongInt32Base - 1;
	private static long x_llMax = Long.MAX_VALUE;
	private static int unsignedLongBase10 = 10;
	/**
	 * The same 2^32 as a double, with its square and cube, for turning words into floating-point
	 * values.
	 */
	private static double decimalUnsignedIntBase = (double) longInt32Base;
	private static double decimalUnsignedIntBase2 = decimalUnsignedIntBase * decimalUnsignedIntBase;
	private static double decimalUnsignedIntBase3 = decimalUnsignedIntBase2 * decimalUnsignedIntBase;
	private static double decimalMaxNum = 1.0e38;
	private static int DBL_DIG = 17;
	private static byte x_cNumeDivScaleMin = 6;
	/**
	 * Power-of-ten tables filled in the static block; x_rgulShiftBase is indexed by exponent minus
	 * one and rgCLenFromPrec by precision minus one.
	 */
	private static long[] x_rgulShiftBase;
	private static byte[] rgCLenFromPrec;
	private static int x_ulT1, x_ulT2, x_ulT3, x_ulT4, x_ulT5, x_ulT6, x_ulT7, x_ulT8, x_ulT9;
	private static long x_dwlT10, x_dwlT11, x_dwlT12, x_dwlT13, x_dwlT14, x_dwlT15, x_dwlT16, x_dwlT17, x_dwlT18, x_dwlT19;

	static {
		// Scale and precision share the same upper limit, 38.
		MaxPrecision = MAX_NUNERIC_PRECISION;
		MaxScale = MAX_NUNERIC_PRECISION;

		x_rgulShiftBase = new long[19];
		rgCLenFromPrec = new byte[MAX_NUNERIC_PRECISION];
		// For each precision p the entry is the number of 32-bit words needed to hold 10^p - 1:
		// for p = 9, 999,999,999 needs 30 bits, so (30 + 31) / 32 = 1 word; for p = 10,
		// 9,999,999,999 needs 34 bits, giving 2 words.
		for (int p = 1; p <= MAX_NUNERIC_PRECISION; p++)
			rgCLenFromPrec[p - 1] = (byte) ((BigInteger.TEN.pow(p).subtract(BigInteger.ONE).bitLength() + 31) / 32);

		// Entry i holds 10^(i + 1), so callers that must remove n digits pass x_rgulShiftBase[n -
		// 1]; for example MakeInteger uses entry 8, 10^9, to remove nine digits at once.
		x_rgulShiftBase[0] = 10L;
		x_rgulShiftBase[1] = 100L;
		x_rgulShiftBase[2] = 1000L;
		x_rgulShiftBase[3] = 10000L;
		x_rgulShiftBase[4] = 100000L;
		x_rgulShiftBase[5] = 1000000L;
		x_rgulShiftBase[6] = 10000000L;
		x_rgulShiftBase[7] = 100000000L;
		x_rgulShiftBase[8] = 1000000000L;
		x_rgulShiftBase[9] = 10000000000L;
		x_rgulShiftBase[10] = 100000000000L;
		x_rgulShiftBase[11] = 1000000000000L;
		x_rgulShiftBase[12] = 10000000000000L;
		x_rgulShiftBase[13] = 100000000000000L;
		x_rgulShiftBase[14] = 1000000000000000L;
		x_rgulShiftBase[15] = 10000000000000000L;
		x_rgulShiftBase[16] = 100000000000000000L;
		x_rgulShiftBase[17] = 1000000000000000000L;
		x_rgulShiftBase[18] = -8446744073709551616L;

		// x_ulTn holds 10^n; these are the thresholds that BGetPrecUI4 and BGetPrecUI8 compare
		// against to count decimal digits.
		x_ulT1 = 10;
		x_ulT2 = 100;
		x_ulT3 = 1000;
		x_ulT4 = 10000;
		x_ulT5 = 100000;
		x_ulT6 = 1000000;
		x_ulT7 = 10000000;
		x_ulT8 = 100000000;
		x_ulT9 = 1000000000;
		x_dwlT10 = 10000000000L;
		x_dwlT11 = 100000000000L;
		x_dwlT12 = 1000000000000L;
		x_dwlT13 = 10000000000000L;
		x_dwlT14 = 100000000000000L;
		x_dwlT15 = 1000000000000000L;
		x_dwlT16 = 10000000000000000L;
		x_dwlT17 = 100000000000000000L;
		x_dwlT18 = 1000000000000000000L;
		x_dwlT19 = -8446744073709551616L;

		// Null comes from the private boolean constructor, which leaves status 0, so get_IsNull
		// reports true for it.
		Null = new SqlDecimal(true);
		// MinValue and MaxValue share the same precision, scale and words and differ only in the
		// positive flag.
		MinValue = new SqlDecimal((byte) 38, (byte) 0, false, -1, 160047679, 1518781562, 1262177448);
		MaxValue = new SqlDecimal((byte) 38, (byte) 0, true, -1, 160047679, 1518781562, 1262177448);
	}
	
	/**
	 * 10^0 through 10^9, indexed directly by the exponent; SetScale uses it in its negative-scale
	 * branch.
	 */
	static int[] Power10 = new int[] { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000 };

	private int indexOne;
	private int indexTwo;
	private int indexThree;
	private int indexFour;
	/**
	 * Number of words in use, from 1 to 4; FZero and LAbsCmp depend on it, so code that adds or
	 * removes a top word must update it.
	 */
	private byte length;
	/**
	 * Bit 0 set means non-null and SignMask marks a negative value; initf and adjustPow also keep
	 * the scale in bits 16 to 23, under ScaleMask.
	 */
	private int status;
	private static int NUMERIC_MAX_PRECISION = 38;
	private byte precision;
	private byte scale = 0;
	private boolean positive = true;
	/**
	 * ScaleMask and ScaleShift locate the scale byte inside a packed int, as adjustPow and
	 * op_Division_SqlDecimal read and build it.
	 */
	public static final int ScaleMask = 0x00FF0000;
	public static final int SignMask = 0x80000000;
	private static final int ScaleShift = 16;
	/**
	 * Set only by the BigDecimal constructor.
	 */
	private boolean fromDB = false;
	/**
	 * Cache of the compressed word array, filled on first use by get_Fields.
	 */
	private int[] _fields = null;

	// Constructors

	public SqlDecimal() {

	}

	/**
	 * Decimal.GetBits yields the low, middle and high words followed by a flags word that carries
	 * the scale in bits 16 to 23; any exception is printed and swallowed, leaving the fields as
	 * far as they had been set.
	 */
	public SqlDecimal(Decimal value) {

		try {
			int[] intArrForBits = new int[4];

			status = notNull;

			if (Decimal.op_LessThan_Boolean(value, Decimal.Zero))
				status |= SignMask;

			intArrForBits = Decimal.GetBits(value);

			indexOne = intArrForBits[0];
			indexTwo = intArrForBits[1];
			indexThree = intArrForBits[2];
			indexFour = 0;

			// length is the index of the highest non-zero word plus one, so zero still has length
			// 1.
			if (intArrForBits[2] != 0)
				length = 3;
			else if (intArrForBits[1] != 0)
				length = 2;
			else
				length = 1;

			scale = (byte) ((intArrForBits[3] & 0xff0000) >> 16);

			// BActualPrec returns 0 when precision is 0, so precision is first set to the maximum
			// to let it actually count the digits.
			precision = MaxPrecision;
			precision = (byte) BActualPrec();

			if (precision < scale)
				precision = scale;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public SqlDecimal(int value) {
		status = notNull;

		int magnitude = value;

		if (value < 0) {
			status |= SignMask;
			// Negating Integer.MIN_VALUE overflows back to itself, so it is kept; read as
			// unsigned, its bit pattern 0x80000000 already equals the magnitude 2147483648.
			if (value != Integer.MIN_VALUE) {
				magnitude = -value;
			}
		}

		indexOne = magnitude;
		indexFour = 0;
		indexThree = 0;
		indexTwo = 0;
		length = 1;

		// Precision is the digit count of the magnitude, for example 5 for 12345.
		precision = BGetPrecUI4(indexOne);
		scale = 0;
	}

	public SqlDecimal(double value) {
		// NaN and infinities have no decimal form and raise OverflowException before any field is
		// set.
		if (Double.isInfinite(value) || Double.isNaN(value))
			throw new OverflowException("Value was either too large or too small for a SqlDecimal.");

		status = notNull;

		if (value < 0)
			status = (byte) (status | negativeVal);

		if (value != 0) {
			FloatingDecimal fd = new FloatingDecimal(value);

			// Scale is 17 minus the FloatingDecimal's decExponent, floored at 0; a decExponent of
			// 3 gives 14, and one of 20 gives 0.
			scale = (byte) (17 - fd.decExponent > 0 ? 17 - fd.decExponent : 0);
			precision = (byte) DBL_DIG;
			initf(fd);
			// The words from initf are then scaled by the difference between the chosen scale and
			// decPoint, or by the whole scale when decPoint is not positive.
			adjustPow(fd.decPoint > 0 ? (scale - fd.decPoint) : scale);
		} else {
			// Zero keeps all words at 0 and is given scale 17 and precision 17.
			this.scale = 17;
			this.precision = 17;
		}

	}

	/**
	 * The BigDecimal the last constructor was built from.
	 */
	protected BigDecimal proBigDecimal = null;

	/**
	 * A null value returns at once with status 0, so the instance reports itself as Null; the
	 * caller's precision is used as given but never left below the scale.
	 */
	public SqlDecimal(BigDecimal value, byte preci) {
		if (value == null) {
			return;
		}
		fromDB = true;
		this.proBigDecimal = value;
		BigInteger magnitude = null;
		status = notNull;
		scale = (byte) proBigDecimal.scale();

		// When the unscaled value equals the integer part times 10^scale, every fraction digit is
		// zero and the scale is dropped: 12.00 has unscaled 1200 = 12 × 100, so it becomes 12 at
		// scale 0, while 12.50 (1250 ≠ 1200) keeps scale 2.
		if (proBigDecimal.unscaledValue()
				.equals(proBigDecimal.toBigInteger().multiply(BigInteger.valueOf((long) Math.pow(10, scale))))) {
			scale = 0;
			magnitude = proBigDecimal.toBigInteger();
		} else {
			magnitude = proBigDecimal.unscaledValue();
		}

		if (magnitude.signum() < 0) {
			status |= SignMask;
			if (magnitude.signum() != 0)
				magnitude = magnitude.negate();
		}

		// BigInteger.intValue keeps the low 32 bits, so the three words are the low 96 bits of the
		// magnitude and indexFour stays 0.
		indexOne = magnitude.intValue();
		indexTwo = magnitude.shiftRight(32).intValue();
		indexThree = magnitude.shiftRight(64).intValue();
		indexFour = 0;

		if (indexFour == 0)
			if (indexThree == 0)
				if (indexTwo == 0)
					length = 1;
				else
					length = 2;
			else
				length = 3;
		else
			length = 4;

		precision = preci;
		if (precision < scale)
			precision = scale;
	}

	/**
	 * A long splits into two words; 5,000,000,000 gives indexTwo 1, length 2, and BGetPrecUI8
	 * yields precision 10.
	 */
	public SqlDecimal(long value) {
		long magnitude = 0;

		status = notNull;
		magnitude = value;

		if (value < 0) {
			status |= SignMask;
			if (value != 0) {
				magnitude = -value;
			}
		}

		indexOne = (int) magnitude;
		indexTwo = ((int) (magnitude >> 32));
		indexFour = 0;
		indexThree = 0;

		if (indexTwo == 0)
			length = 1;
		else
			length = 2;

		precision = (byte) (BGetPrecUI8(magnitude));
		scale = 0;
	}

	public SqlDecimal(byte precision, byte scale, boolean positive, int[] bits) {
		int intCounter = 0;

		// Precision must be 1 to 38 and scale 0 up to the precision; anything else raises
		// SqlTypeException before bits is even checked for null.
		if (precision < 1 || precision > MaxPrecision || scale < 0 || scale > MaxScale || scale > precision) {
			throw new SqlTypeException("SqlMisc_InvalidPrecScaleMessage");
		}

		if (bits == null)
			throw new ArgumentNullException("bits");

		this.precision = precision;
		this.scale = scale;
		indexOne = bits[0];
		indexTwo = bits[1];
		indexThree = bits[2];
		indexFour = bits[3];

		// checkValue rejects words above the fixed limit that MaxValue also uses.
		if (!checkValue(indexTwo, indexThree, indexFour))
			throw new OverflowException("Arithmetic Overflow.");

		length = 1;

		// length ends as one more than the highest index whose word is non-zero.
		for (intCounter = 0; intCounter <= 3; intCounter++)
			if (bits[intCounter] != 0)
				length = (byte) (intCounter + 1);

		status = notNull;

		if (!positive)
			status |= SignMask;

		// The stated precision must cover the real digit count: precision 2 with bits {123, 0, 0,
		// 0} counts 3 digits and raises OverflowException.
		if (precision < BActualPrec())
			throw new OverflowException("SqlMisc_ArithOverflowMessage");
	}

	/**
	 * Unlike the int[] constructor, no range check is made on precision or scale here; only
	 * checkValue guards the upper words, and the positive field is set as well as the sign bit.
	 */
	public SqlDecimal(byte precision, byte scale, boolean positive, int indexOne, int indexTwo, int indexThree,
			int indexFour) {

		if (!checkValue(indexTwo, indexThree, indexFour))
			throw new SqlTypeException("Invalid numeric precision/scale.");

		this.precision = precision;
		this.scale = scale;
		this.positive = positive;
		this.indexOne = indexOne;
		this.indexTwo = indexTwo;
		this.indexThree = indexThree;
		this.indexFour = indexFour;

		length = 1;

		// length is the position of the highest non-zero word, with zero treated as one word.
		if (indexFour == 0)
			if (indexThree == 0)
				if (indexTwo == 0)
					length = 1;
				else
					length = 2;
			else
				length = 3;
		else
			length = 4;

		status = notNull;

		if (!positive)
			status |= SignMask;
	}

	// Methods

	private void initf(FloatingDecimal fd) {
		// decPoint is either non-negative, where the digits are read as they stand with the scale
		// packed into status, or negative, where the digits are multiplied up by 10^-decPoint.
		int point = fd.decPoint;
		if (point >= 0) {
			int scale = point;
			if (scale > 28) {
				// Round to the maximum precision and reset the scale.
				fd.Round(fd.nDigits - (scale - 28));
				if (scale != fd.decPoint)
					scale = fd.decPoint;
			}

			if (fd.nDigits > 1 || fd.digits[0] > '0') {
				
				// The scale moves into bits 16 to 23 and the sign into SignMask, and the final | 1
				// marks the value non-null; adjustPow later reads the scale back from these bits.
				scale <<= 16;
				if (fd.isNegative) scale |= SignMask;

				// The digit characters are parsed as one long and split into the low two words.
				long val = Long.parseLong(new String(fd.digits, 0, fd.nDigits));
				indexOne = (int) val;
				indexTwo = (int) (val >> 32);
				status = scale | 1;
			}
		} else {
			// More than 29 digits once the decimal point is applied raises OverflowException.
			if (fd.nDigits - point > 29) throw new OverflowException();


			long val = Long.parseLong(new String(fd.digits, 0, fd.nDigits));
						

			indexOne = (int) val;
			indexTwo = (int) (val >> 32);
			

			if (fd.isNegative) status |= SignMask;

			int res[];
			if (indexTwo == 0) res = new int[] {indexOne};
			else res = new int[] {indexOne, indexTwo};
			// AddScale multiplies the one- or two-word magnitude by 10^-point; a result over four
			// words raises OverflowException.
			res = DecimalHelper.AddScale(res, -point);
			if (res.length < 5) {
				 indexOne = res[0];
				 // The cases fall through on purpose: a four-word result sets indexFour,
				 // indexThree and indexTwo in turn, and a three-word one starts at indexThree.
				 switch (res.length) {
				 case 4: indexFour = res[3];
				 case 3: indexThree = res[2];
				 case 2: indexTwo = res[1];
				 default:
				 }
			} else {
				 throw new OverflowException();
			}
		}
	}



	/**
	 * The array is built once and the same cached array is returned on later calls; adjustPow
	 * clears _fields after it rewrites the words.
	 */
	private int[] get_Fields() {
		if (_fields == null) {
			_fields = this.DecimalToIntArray(this);
		}
		return _fields;
	}

	/**
	 * DecimalHelper.Compress is applied to the four-word copy from get_Data, so this throws
	 * SqlNullValueException for a null value.
	 */
	static int[] DecimalToIntArray(SqlDecimal dec) {
		return DecimalHelper.Compress(dec.get_Data());
	}

	static int[] subscale(int[] dec, int scale, boolean issign) {
		return subscale(dec, scale, 4, issign);
	}

	/**
	 * Digits are removed in steps of at most nine; the intermediate steps always use mode 7 and
	 * only the last step uses the caller's mode. For scale 20 this is 9 with mode 7, another 9
	 * with mode 7, then 2 with the given mode.
	 */
	static int[] subscale(int[] dec, int scale, int mode, boolean issign) {
		if (scale > 9) {
			do {
				dec = DecimalHelper.SubScale(dec, 9, 7, issign);
				scale -= 9;
			} while (scale > 9);
		}
		return DecimalHelper.SubScale(dec, scale, mode, issign);
	}

	static int[] SetScale(int[] dec, int scale, ByrefPtr nsptr) {
		return SetScale(dec, scale, 4, nsptr);
	}

	static int[] SetScale(int[] dec, int scale, int mode, ByrefPtr nsptr) {
		// newscale is the number of digits to drop: scale - 28 when the scale is at least bit,
		// otherwise bit - 29, both taken from DecimalHelper.ComputeDecBits.
		int bit = DecimalHelper.ComputeDecBits(dec);
		int newscale = 0;

		if (scale >= bit)
			newscale = scale - 28;
		else
			newscale = bit - 29;

		// With nothing to drop the array comes back unchanged and nsptr keeps whatever the caller
		// stored, which is why op_Multiply_SqlDecimal seeds it with the current scale.
		if (newscale < 0)
			return dec;

		// nsptr receives the resulting scale; for scale 30 and bit 20, newscale is 2 and nsptr
		// becomes 28.
		nsptr.value = scale - newscale;

		if (nsptr.value < 0)
			throw new OverflowException();

		if (newscale > 0)
			dec = subscale(dec, newscale, mode, false);

		// If more than three words remain, one more digit is removed and the scale drops by one,
		// and the result must still not go below zero.
		if (dec.length > 3) {

			if (--nsptr.value < 0)
				throw new OverflowException();

			dec = DecimalHelper.SubScale(dec, 1, mode, false);
		}
		return dec;
	}

	/**
	 * The low byte of status is taken as the scale and its SignMask bit as the sign, so callers
	 * pass scale | sign; precision is fixed at 17, and arrays longer than four words raise
	 * OverflowException.
	 */
	private static SqlDecimal IntArrayToSqlDecimal(int[] dec, int status) {
		SqlDecimal that = null;
		byte tScale = (byte) status;
		boolean tPositive = true;

		if ((status & SignMask) != 0)
			tPositive = false;

		int len = dec.length;

		switch (len) {
		case 1:
			that = new SqlDecimal((byte) 17, tScale, tPositive, dec[0], 0, 0, 0);
			break;
		case 2:
			that = new SqlDecimal((byte) 17, tScale, tPositive, dec[0], dec[1], 0, 0);
			break;
		case 3:
			that = new SqlDecimal((byte) 17, tScale, tPositive, dec[0], dec[1], dec[2], 0);
			break;
		case 4:
			// A four-word array must also pass checkValue before it is accepted.
			if (!checkValue(dec[1], dec[2], dec[3]))
				throw new OverflowException("Arithmetic Overflow.");

			that = new SqlDecimal((byte) 17, tScale, tPositive, dec[0], dec[1], dec[2], dec[3]);
			break;
		default:
			throw new OverflowException();
		}
		return that;
	}

	/**
	 * Only as many words as the array holds are overwritten; higher words keep their earlier
	 * values, and an array longer than four raises OverflowException.
	 */
	private void IntArrayToSqlDecimal(int[] dec) {
		int len = dec.length;

		switch (len) {
		case 1:
			indexOne = dec[0];
			break;
		case 2:
			indexOne = dec[0];
			indexTwo = dec[1];
			break;
		case 3:
			indexOne = dec[0];
			indexTwo = dec[1];
			indexThree = dec[2];
			break;
		case 4:
			indexOne = dec[0];
			indexTwo = dec[1];
			indexThree = dec[2];
			indexFour = dec[3];
			break;
		default:
			throw new OverflowException();
		}
	}

	private void adjustPow(int shift) {
		int[] fields1;

		// The magnitude is multiplied by 10^shift, taken from table entry shift - 1, or by 1 when
		// shift is not positive; for shift 3 the factor is 1000.
		if (shift > 0)
			fields1 = new SqlDecimal(x_rgulShiftBase[shift - 1]).get_Fields();
		else
			fields1 = new SqlDecimal(1).get_Fields();

		int[] fields2 = get_Fields();
		// The scale comes from bits 16 to 23 of status, where initf put it.
		int scale = (this.status & ScaleMask) >> ScaleShift;
		int q[] = DecimalHelper.Mul(fields1, fields2);
		if (q.length < 4) {
			IntArrayToSqlDecimal(q);
		}
		ByrefPtr nsptr = new ByrefPtr(0);
		// SetScale then trims the product to fit the scale limit, and a result still above three
		// words raises OverflowException.
		q = SetScale(q, scale, nsptr);
		if (q.length > 3) {
			throw new OverflowException();
		}
		IntArrayToSqlDecimal(q);
		// The words changed, so the cached field array is dropped for get_Fields to rebuild.
		_fields = null;

	}

	/**
	 * Counts the decimal digits of the magnitude on a copy of the words and returns the larger of
	 * that count and the scale.
	 */
	private int BActualPrec() {
		int tlength = 0;
		int l = 0;
		int remainder = 0;

		if (precision == 0)
			return 0;

		int words[] = new int[4];
		words[0] = indexOne;
		words[1] = indexTwo;
		words[2] = indexThree;
		words[3] = indexFour;
		int[] digits = words;

		tlength = length;

		// Up to two words are counted directly; with more, each division by 10^9 adds nine digits
		// and removes one word until two are left, so a three-word value takes one division before
		// the last two words are counted.
		if (tlength <= 2) {
			l = IActualPrec(digits, tlength);
		} else {
			l = 0;
			do {
				MpDiv1(digits, tlength, 1000000000L, remainder);
				l += 9;
			} while (--tlength > 2);
			l += IActualPrec(digits, tlength);
		}

		return (l >= (int) scale) ? l : (int) scale;
	}


	/**
	 * Long division of the first ciulU words by iulD, in place and from the top word down: each
	 * step joins the running remainder, shifted up 32 bits, with the next lower word, stores that
	 * word's quotient and keeps the new remainder. The shifted remainder stays within a long only
	 * while the divisor is below 2^31, as 10^9 is.
	 */
	private static void MpDiv1(int[] rgulU, int ciulU, long iulD, int iulR) {
		long rem = 0, shifted = 0, divisor = 0;
		int i;

		divisor = iulD;
		i = ciulU;
		while (i > 0) {
			--i;
			shifted = (rem << 32) + ((long) rgulU[i] & 0xFFFFFFFFL);
			rgulU[i] = (int) math.Abs(shifted / divisor);
			rem = shifted - ((long) rgulU[i] & 0xFFFFFFFFL) * divisor;
		}

		iulR = (int) rem;
		MpNormalize(rgulU, ciulU);

	}    
	private static void MpNormalize(int[] rgulU, int ciulU) {
		do {
			if (ciulU <= 1) {
				return;
			}
			ciulU--;
		} while (rgulU[ciulU - 1] == 0);
	}

    /**
     * One word is counted with BGetPrecUI4; two words are joined into one long and counted with
     * BGetPrecUI8.
     */
    private static int IActualPrec(int[] piulN, int ciulU)
    {
    	long dwlVal = 0;

        if (ciulU == 1)
        {
        	int lon = piulN[0];
            return BGetPrecUI4 (lon);
        }

        dwlVal = piulN[0] + ((long)piulN[1] << 32);

        return BGetPrecUI8(dwlVal);
    }
    /**
     * Binary search over the powers of ten that returns the decimal digit count of dwlVal:
     * 123,456,789,012 is at least 10^8, below 10^16 and 10^12, at least 10^10 and not below 10^11,
     * giving 12.
     */
    private static short BGetPrecUI8(long dwlVal) {
        int i = 0;
        int j = 0;
        int k = 0;
        int l = 0;
        int m = 0;
        int n = 0;
        int o = 0;
        int p = 0;
        int q = 0;
        int r = 0;
        int s = 0;

        long val = 0L;
        
    val = dwlVal;

    if (val < x_ulT8)
    {
        if (val < x_ulT4)
        {
            if (val < x_ulT2)
            {
                if (val < x_ulT1)
                    i = 1;
                else
                    i = 2;
                s = i;
                return (short) (s);
            }
            if (val < x_ulT3)
                j = 3;
            else
                j = 4;
            s = j;
            return (short) (s);
        }
        if (val < x_ulT6)
        {
            if (val < x_ulT5)
                k = 5;
            else
                k = 6;
            s = k;
            return (short) (s);
        }
        if (val < x_ulT7)
            l = 7;
        else
            l = 8; 
        s = l;
        return (short) (s);

    }
    else if (dwlVal < x_dwlT16)
    {
        if (dwlVal < x_dwlT12)
        {
            if (dwlVal < x_dwlT10)
            {
                if (dwlVal < x_ulT9)
                    m = 9;
                else
                    m = 10;
                s = m;
                return (short) (s);
            }
            if (dwlVal < x_dwlT11)
                n = 11;
            else
                n = 12;
            s = n;
            return (short) (s);
        }
        if (dwlVal < x_dwlT14)
        {
            if (dwlVal < x_dwlT13)
                o = 13;
            else
                o = 14;
            s = o;
            return (short) (s);
        }
        if (dwlVal < x_dwlT15)
            p = 15;
        else
            p = 16;
        s = p;
        return (short) (s);
    }
    else if (dwlVal < x_dwlT18)
    {
        if (dwlVal < x_dwlT17)
            q = 17;
        else
            q = 18;
        s = q;
        return (short) (s);
    }
    else if (dwlVal >= 0 || dwlVal < x_dwlT19)
        r = 19;
    else
        r = 20;
    s = r;
    return (short) (s);
}

    
    
    /**
     * Every field is zero, including status, so the value reports itself as null; the argument is
     * not read.
     */
    private SqlDecimal(boolean fNull) {
        scale = 0;
        precision = 0;		length = 0;
        status = 0;
		indexFour = 0;
       	indexThree = 0;
        indexTwo = 0;
        indexOne = 0;
    }
    /**
     * Same digit-count search for an int, from 1 to 10: 4567 is below 10^4, not below 10^2 and not
     * below 10^3, giving 4.
     */
    private static byte BGetPrecUI4(int value) {
        int i = 0;
        int j = 0;
        if (value < x_ulT4)
        {
            if (value < x_ulT2)
            {
                if (value < x_ulT1)
                    i = 1;
                else
                    i = 2;
                j = i;
                return (byte) j;
            }
            if (value < x_ulT3)
                i = 3;
            else
                i = 4;
            j = i;
            return (byte) j;
        }
        if (value < x_ulT8)
        {
            if (value < x_ulT6)
            {
                if (value < x_ulT5)
                    i = 5;
                else
                    i = 6;
                j = i;
                return (byte)j;
                
            }
            if (value < x_ulT7)
                i = 7;
            else
                i = 8;
            j = i;
            return (byte)j;
        }
        if (value < x_ulT9)
            i = 9;
        else
            i = 10;
        j = i;
        return (byte)j;
        
    }

	public boolean get_IsNull() {
		// A clear bit 0 means null, so an instance from the no-argument constructor, whose status
		// is 0, is null as well.
		return ((status & nullMask) == 0);
	}

	public boolean get_IsNull_INullable() {
		return get_IsNull();
	}

	public byte get_Precision() {
		if (this.get_IsNull()) {
			throw new SqlNullValueException(
					"Data is Null. This method or property cannot be called on Null values.");
		}
		return precision;
	}

	public boolean get_IsPositive() {
		if (this.get_IsNull()) {
			throw new SqlNullValueException(
					" Data is Null. This method or property cannot be called on Null values.");
		}
		return ((status & SqlDecimal.SignMask) == 0);
	}

	/**
	 * Only values whose fourth word is zero and whose scale is at most 28 fit a Decimal; anything
	 * else raises OverflowException.
	 */
	public Decimal get_Value() {
		if (get_IsNull()) {
			throw new SqlNullValueException();
		}

		if (indexFour != 0 || scale > 28) {
			throw new OverflowException("Conversion overflows.");
		}

		int a = indexOne;
		int b = indexTwo;
		int c = indexThree;

		return new Decimal(a, b, c, (false == get_IsPositive()), scale);

	}

	public static SqlDecimal Parse(String s) {
		// Parsing and range rules are those of Decimal.Parse, and the result goes through the
		// Decimal constructor.
		return new SqlDecimal(Decimal.Parse(s));
	}

	/**
	 * Returns a new four-word array, lowest word first, so changes to it do not reach this
	 * instance.
	 */
	public int[] get_Data() {
		int[] bData = new int[4];

		if (get_IsNull()) {
			throw new SqlNullValueException(
					" Data is Null. This method or property cannot be called on Null values.");
		}
		bData[0] = indexOne;
		bData[1] = indexTwo;
		bData[2] = indexThree;
		bData[3] = indexFour;

		return bData;
	}

	public byte[] get_BinData() {

		int one = 0;
		int two = 0;
		int three = 0;
		int four = 0;

		if (get_IsNull()) {
			throw new SqlNullValueException(
					" Data is Null. This method or property cannot be called on Null values.");
		}

		one = indexOne;
		two = indexTwo;
		three = indexThree;
		four = indexFour;

		// Sixteen bytes, little-endian within each word and lowest word first: indexOne 0x01020304
		// gives bytes 04 03 02 01 at the start. Masking with 0xFF after each shift makes the sign
		// extension of >>= irrelevant.
		byte[] bData = new byte[16];
		bData[0] = (byte) (one & 0xFF);
		bData[1] = (byte) ((one >>= 8) & 0xFF);
		bData[2] = (byte) ((one >>= 8) & 0xFF);
		bData[3] = (byte) ((one >>= 8) & 0xFF);
		bData[4] = (byte) (two & 0xFF);
		bData[5] = (byte) ((two >>= 8) & 0xFF);
		bData[6] = (byte) ((two >>= 8) & 0xFF);
		bData[7] = (byte) ((two >>= 8) & 0xFF);
		bData[8] = (byte) (three & 0xFF);
		bData[9] = (byte) ((three >>= 8) & 0xFF);
		bData[10] = (byte) ((three >>= 8) & 0xFF);
		bData[11] = (byte) ((three >>= 8) & 0xFF);
		bData[12] = (byte) (four & 0xFF);
		bData[13] = (byte) ((four >>= 8) & 0xFF);
		bData[14] = (byte) ((four >>= 8) & 0xFF);
		bData[15] = (byte) ((four >>= 8) & 0xFF);
		return bData;
	}

	/**
	 * Changes k itself and returns the same object rather than a copy.
	 */
	public static SqlDecimal Abs(SqlDecimal k) {
		k.SetPositive();
		return k;
	}

	private void SetPositive() {
		// Clearing bit 31 removes the sign, and the byte cast keeps only the low eight status
		// bits, which include the non-null bit.
		status = (byte) (status & 0x7FFFFFFF);
		positive = true;
	}

	private static char ChFromDigit(long uiDigit) {
		// Maps a digit 0 to 9 onto the characters '0' to '9'.
		return (char) (uiDigit + '0');
	}

	public String ToString() {
		if (get_IsNull()) {
			return "Null";
		}
		// A null value prints as "Null"; otherwise formatting uses the current culture's
		// NumberFormatInfo.
		return ToString(null, NumberFormatInfo.get_CurrentInfo());
	}

	public String ToString(String format, IFormatProvider provider) {
		NumberFormatInfo info = null;
		// The provider is used directly when it already is a NumberFormatInfo, resolved with
		// GetInstance otherwise, and the current culture stands in when it is null.
		if (provider == null)
			info = NumberFormatInfo.get_CurrentInfo();
		else if (provider instanceof NumberFormatInfo)
			info = (NumberFormatInfo) provider;
		else
			info = NumberFormatInfo.GetInstance(provider);
		return Dnumber.FormatSqlDecimal(this, format, info);

	}

	/**
	 * Produces the magnitude's digits only, without sign or decimal point.
	 */
	static String InternalToString(SqlDecimal dec) {
		// One word prints through an unsigned long, and two words are joined into one unsigned
		// 64-bit value.
		if (dec.indexThree == 0) {
			if (dec.indexTwo == 0)
				return Long.toString((long) dec.indexOne & 0xFFFFFFFFL);
			return UInt64.ToString(((dec.indexTwo & 0xFFFFFFFFL) << 32) + (dec.indexOne & 0xFFFFFFFFL));
		}

		int[] val = new int[]{dec.indexOne, dec.indexTwo, dec.indexThree, dec.indexFour};

		ByrefPtr mptr = new ByrefPtr(0);
		StringBuffer buf = new StringBuffer(255);

		// Each of four passes divides by 10^9 and prepends the remainder as a chunk; the first two
		// chunks, and any chunk with a non-zero quotient still above it, are padded with leading
		// zeros to nine digits so inner groups keep their zeros.
		for (int i = 0; i < 4; i++) {
			val = DecimalHelper.DivByInt(val, 1000000000, 0, mptr);
			String chunk = Int64.ToString((long) mptr.value);
			buf.insert(0, chunk);
			if (i < 2 || val[0] != 0) {
				int len = chunk.length();
				while (len++ < 9)
					buf.insert(0, '0');
			}
		}
		// Whatever remains of the quotient after four passes becomes the leading digits.
		if (val[0] != 0)
			buf.insert(0, (Int64.ToString((long) val[0] & 0xFFFFFFFFL)));

		if (buf.length() == 0)
			buf.insert(0, '0');
		return buf.toString();

	}

	public static SqlDecimal op_Addition_SqlDecimal(SqlDecimal d1, SqlDecimal d2) {
		if (d1.get_IsNull() || d2.get_IsNull())
			return Null;

		int[] fields1 = d1.get_Fields();
		int[] fields2 = d2.get_Fields();
		int scale1 = d1.scale;
		int scale2 = d2.scale;

		// The operand with the smaller scale is multiplied by 10^difference so both share the
		// larger scale: 1.5 (15, scale 1) plus 0.25 (25, scale 2) becomes 150 + 25 = 175 at scale
		// 2, that is 1.75.
		int scale = scale1;
		if (scale1 < scale2) {
			scale = scale2;
			fields1 = DecimalHelper.AddScale(fields1, scale2 - scale1);
		} else if (scale1 > scale2) {
			scale = scale1;
			fields2 = DecimalHelper.AddScale(fields2, scale1 - scale2);
		}

		int sign1 = d1.status & SignMask;
		int sign2 = d2.status & SignMask;
		int sign;
		int[] res;

		// Equal signs add magnitudes and keep the common sign; otherwise the smaller magnitude is
		// taken from the larger and the larger operand's sign wins, and equal magnitudes give a
		// new zero at scale 0.
		if (d1.get_IsPositive() == d2.get_IsPositive()) {
			res = DecimalHelper.Add(fields1, fields2);
			sign = sign1;
		} else {
			int com = DecimalHelper.Compare(fields1, fields2);
			if (com == 0)
				return new SqlDecimal(0);
			if (com > 0) {
				sign = sign1;
				res = DecimalHelper.Sub(fields1, fields2);
			} else {
				sign = sign2;
				res = DecimalHelper.Sub(fields2, fields1);
			}
		}

		// The result scale is the larger input scale, passed in the low byte with the sign bit
		// beside it.
		if (d1.scale < d2.scale) {

			return IntArrayToSqlDecimal(res, d2.scale | sign);
		}
		if (d1.scale >= d2.scale) {

			return IntArrayToSqlDecimal(res, d1.scale | sign);
		}

		ByrefPtr nsptr = new ByrefPtr(0);
		res = SetScale(res, scale, nsptr);
		return IntArrayToSqlDecimal(res, sign | (int) nsptr.value << ScaleShift);
	}

	/**
	 * Compares the three upper words as unsigned numbers, highest first, against the limit words
	 * used by MaxValue, returning true when they are at or below it; the lowest word is not
	 * compared.
	 */
	private static boolean checkValue(int ttwo, int tthree, int tfour) {
		if ((tfour & 0xFFFFFFFFL) < 1262177448 ) {
			return true;
		}

		if ((tfour & 0xFFFFFFFFL) > 1262177448 ) {
			return false;
		}

		if ((tthree & 0xFFFFFFFFL) < 1518781562) {
			return true;
		}

		if ((tthree & 0xFFFFFFFFL) > 1518781562) {
			return false;
		}

		if ((ttwo & 0xFFFFFFFFL) < 160047679 ) {
			return true;
		}

		if ((ttwo & 0xFFFFFFFFL) > 160047679 ) {
			return false;
		}

		return true;
	}

	private SqlDecimal(UInt32[] rglData, byte bLen, byte prec, byte scale, boolean positive) {

		// Precision and scale are checked first, raising IllegalArgumentException when out of
		// range.
		CheckValidPrecScale(prec, scale);
		length = bLen;
		precision = prec;
		this.scale = scale;
		indexOne = (rglData[0]).value;
		indexTwo = (rglData[1]).value;
		indexThree = (rglData[2]).value;
		indexFour = (rglData[3]).value;
		status = notNull;
		// The negative mark here is negativeVal.
		if (!positive)
			status = (byte) (status | negativeVal);
	}

	/**
	 * Same rule as CheckValidPrecScale: precision 1 to 38 and scale from 0 up to the precision.
	 */
	private static void CheckValidPrecScaleBytes(byte bPrec, byte bScale) {
		if (bPrec < 1 || bPrec > MaxPrecision || bScale < 0 || bScale > MaxScale || bScale > bPrec) {
			throw new IllegalArgumentException("SQLResource.InvalidPrecScaleMessage");
		}
	}

	public static SqlDecimal AdjustScale(SqlDecimal k, int digits, boolean round) {
		// Changes k itself and returns the same object.
		SqlDecimal result = k;
		result.AdjustScale(digits, round);
		return result;
	}

	public void AdjustScale(int adjust, boolean round) {
		// A null value is left untouched; mode 0 is passed to SetScale when rounding and mode 1
		// otherwise.
		if (get_IsNull()) {
			return;
		}
		int afterScale = scale + adjust;
		int type = 0;
		if (!round) {
			type = 1;
		}
		// A result that would need more than 17 digits is silently left unchanged: scale 2,
		// precision 10 and adjust 8 give 10 + 8 = 18 > 17, so nothing happens.
		if (afterScale + (precision - scale) > 17) {
			return;
		}
		if (adjust != 0 || scale != 0) {
			// Only the new scale and the words are copied from the SetScale result; precision,
			// length and status stay as they were.
			SqlDecimal temp = SetScale(afterScale, type);
			this.scale = (byte) afterScale;
			indexOne = temp.indexOne;
			indexTwo  = temp.indexTwo;
			indexThree = temp.indexThree;
			indexFour = temp.indexFour;
		}
	}


	SqlDecimal SetScale(int scale) {
		// Mode 4 is also the default mode that subscale and Round use.
		return SetScale(scale, 4);
	}

	/**
	 * Adds an unsigned amount into the words from the lowest up, carrying as needed. With indexOne
	 * 0xFFFFFFFF, length 1 and ulAdd 1, the sum is 2^32, word 0 becomes 0 with a carry of 1, the
	 * carry goes into word 1 and length grows to 2.
	 */
	private void AddULong(long ulAdd) {
		long carry = ulAdd;
		int i = 0;
		int j = 0;
		j = length;

		int []l = new int[4];

		for (int w = 0; w < l.length; w++) {
			l[w] = 0;
		}
		
		l[0] = indexOne;
		l[1] = indexTwo;
		l[2] = indexThree;
		l[3] = indexFour;
		
		int[] k = l;

		for (i = 0;;) {
			carry = carry + ((long) k[i] & 0xFFFFFFFFL);
			k[i] = (int) carry;
			carry >>=  32;
			if (-1 == carry || 0 == carry)
				break;
			// If < 2^32, no more carrying to do, but do
			// not let i roll over if that is the case.

			if (++i < j)
				continue;

			// For now the implementation does not allow
			// large growing messages like this to bust
			// through the intrinsic type width
			if (i == numMax) throw new ArithmeticException("SQLResource.ArithOverflowMessage");
			// The carry becomes a new top word and length grows by one; a value already using all
			// four words raises ArithmeticException first.
			k[i] = (int) carry;

			length++;

			// Check for overflow of Numeric(38)
			if ( FGt10_38(k)) {
				throw new ArithmeticException("SQLResource.ArithOverflowMessage");
			}

			StoreFromWorkingArray(k);
			return;
		}
		// Every path writes the working array back through StoreFromWorkingArray.
		StoreFromWorkingArray(k);
	}

	/**
	 * Multiplies each word in use by the multiplier with a running carry; a carry left at the end
	 * becomes a new top word and length grows, unless all four words are already used, which
	 * raises ArithmeticException.
	 */
	private void MultByULong(long uiMultiplier) {
		int tLength = 0;
		int i1 = 0;
		long tLong = 0L;
		long lng1 = 0;
		long lng2 = 0;

		tLength = length;

		int []uI1 = new int[4];

		for (int w = 0; w < uI1.length; w++) {
			uI1[w] = 0;
		}

		uI1[0] = indexOne;
		uI1[1] = indexTwo;
		uI1[2] = indexThree;
		uI1[3] = indexFour;

		int[] uI0 = uI1;

		for (; i1 < tLength; i1++) {
			lng2 = (long) uI0[i1];
			lng1 = lng2 * uiMultiplier;

			tLong = (tLong & ~0L) + lng1;

			if (tLong < lng1)
				lng1 = unsignedLongInt32Base;
			else
				lng1 = (long) 0;

			uI0[i1] = (int) tLong;
			tLong = (tLong >> 32) + lng1;
		}

		if (tLong != 0) {
			// If we need to extend the length, check to see if we would go
			// over the top digit and then use up extra intrinsic type size.
			if (tLength == numMax) throw new ArithmeticException("SQLResource.ArithOverflowMessage");
			uI0[i1] = (int) tLong;
			length++;
		}

		// The grown value must still pass the FGt10_38 limit test before it is stored.
		if (FGt10_38(uI0))
			throw new ArithmeticException("SQLResource.ArithOverflowMessage");

		StoreFromWorkingArray(uI0);

	}

	/**
	 * True only when all four words are in use and the top two words are above the limit words
	 * that checkValue uses.
	 */
	private boolean FGt10_38() {
		if (indexFour >= 1262177448L && length == numMax) {
			if (indexFour > 1262177448L || indexThree > 1518781562L) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The same limit test on a word array, without the length condition.
	 */
	private boolean FGt10_38(int[] rglData) {
		if (rglData[3] >= 1.2621774E9F) {
			if (rglData[3] > 1.2621774E9F  || rglData[2] > 1.5187816E9F  ) {
				return true;
			}
			return false;
		}

		return false;
	}

	/**
	 * Copies all four words back; length is left for the caller to keep.
	 */
	private void StoreFromWorkingArray(int[] rguiData) {
		indexOne = rguiData[0];
		 indexTwo = rguiData[1];
		 indexThree = rguiData[2];
		 indexFour = rguiData[3];

	}

	/**
	 * Magnitude comparison returning 1, -1 or 0 for this against snumOp; a different length
	 * decides at once (more words means larger), so both lengths must count only significant
	 * words. Equal lengths compare word by word from the top.
	 */
	private int LAbsCmp(SqlDecimal snumOp) {
		int k = 0;

		int len1 = 0;
		int len2 = 0;

		len1 = snumOp.length;
		len2 = length;

		if (len1 != len2) {
			if (len2 > len1)
				return (1);
			else
				return (-1);
		}

		UInt32[] words = new UInt32[4];

		for (int w = 0; w < words.length; w++) {
			words[w] = new UInt32();
		}

		(words[0]).value = indexOne;
		(words[1]).value = indexTwo;
		(words[2]).value = indexThree;
		(words[3]).value = indexFour;

		UInt32[] left = words;

		words = new UInt32[4];

		words[0] = new UInt32(snumOp.indexOne);
		words[1] = new UInt32(snumOp.indexTwo);
		words[2] = new UInt32(snumOp.indexThree);
		words[3] = new UInt32(snumOp.indexFour);

		UInt32[] right = words;

		k = len1 - 1;

		do {
			if ((left[k]).value != (right[k]).value) {
				if ((left[k]).value <= (right[k]).value) {
					return -1;
				}

				return 1;
			}
		} while (--k >= 0);
		return 0;
	}

	/**
	 * Divides the magnitude in place; a zero divisor raises ArithmeticException.
	 */
	private long DivByULong(long iDivisor) {
		long divisor = 0L;
		long i = 0L;
		long j = 0L;

		int length = 0;

		divisor = iDivisor;

		i = 0;
		j = 0;

		boolean bool = true;

		if (divisor == 0L) throw new ArithmeticException("SQLResource.DivideByZeroMessage");        
		
		int l[] = new int[4];

		for (int w = 0; w < l.length; w++) {
			l[w] = 0;
		}

		l[0] = indexOne;
		l[1] = indexTwo;
		l[2] = indexThree;
		l[3] = indexFour;
		
		int k[] = l;

		// Words are processed from the highest significant one down; while leading quotient words
		// come out zero, this.length shrinks, and an all-zero quotient leaves length 1.
		for (length = this.length; length > 0; length--) {
			i <<= (0x20 + (long) k[length - 1]);
						
			j = Math.abs(i / divisor);

			k[length - 1] = (int) j;
			if (bool)
				bool = (0L == j);
			if (bool)
				this.length--;
		}

		StoreFromWorkingArray(k);

		if (bool)
			this.length = 1;

		return i;
	}
	/**
	 * Zero means a zero lowest word and no more than one word in use, so length must be kept up to
	 * date.
	 */
	private boolean FZero() {
		if (indexOne != 0)
			return false;
		return (length <= 1);
	}

	private void SetSignBit(boolean positive) {
		// Uses negativeVal and reverseSignMask, and the byte cast keeps only the low eight status
		// bits.
		status = positive ? (byte)(status & reverseSignMask) : (byte) (status | negativeVal);
	}
    public static SqlDecimal op_Subtraction_SqlDecimal(SqlDecimal d1, SqlDecimal d2)
    {
        if (d1.get_IsNull() || d2.get_IsNull())
            return Null;

        int[] fields1 = d1.get_Fields();
        int[] fields2 = d2.get_Fields();
        int scale1 = d1.scale;
        int scale2 = d2.scale;

        // Scales are aligned as in op_Addition_SqlDecimal, by multiplying the smaller-scale
        // operand by 10^difference.
        int scale = scale1;
        if (scale1 < scale2)
        {
            scale = scale2;
            fields1 = DecimalHelper.AddScale(fields1, scale2 - scale1);
        }
        else if (scale1 > scale2)
        {
            scale = scale1;
            fields2 = DecimalHelper.AddScale(fields2, scale1 - scale2);
        }

        int sign1 = d1.status & SignMask;
        int sign2 = d2.status & SignMask;
        int sign;
        int[] res;

        // Different signs add the magnitudes and keep d1's sign: 5 - (-3) becomes 5 + 3 = 8,
        // positive.
        if (d1.get_IsPositive() != d2.get_IsPositive())
        {
            res = DecimalHelper.Add(fields1, fields2);
            sign = sign1;
        }
        else
        {
            // Same signs subtract the smaller magnitude from the larger; when d2 is larger the
            // result takes the opposite of d2's sign, so 2 - 5 gives -3 and -2 - (-5) gives 3, and
            // equal magnitudes give zero.
            int com = DecimalHelper.Compare(fields1, fields2);
            if (com == 0)
                return new SqlDecimal(0);
            if (com > 0)
            {
                sign = sign1;
                res = DecimalHelper.Sub(fields1, fields2);
            }
            else
            {
                sign = sign2 != 0 ? 0 : SignMask;
                res = DecimalHelper.Sub(fields2, fields1);
            }
        }

        // The result scale is the larger input scale, with the sign bit beside it.
        if (d1.scale < d2.scale)
        {

            return IntArrayToSqlDecimal(res, d2.scale | sign);
        }
        if (d1.scale >= d2.scale)
        {

            return IntArrayToSqlDecimal(res, d1.scale | sign);
        }

        ByrefPtr nsptr = new ByrefPtr(0);
        res = SetScale(res, scale, nsptr);
        return IntArrayToSqlDecimal(res, sign | (int) nsptr.value << ScaleShift);
    }

	public byte get_Scale() {
		if (get_IsNull()) {
			throw new SqlNullValueException(
					"Data is Null. This method or property cannot be called on Null values.");
		}
		return scale;
	}

	/**
	 * Changes x itself and returns it: a negative value loses its sign, and any other value gets
	 * both positive = false and the SignMask bit.
	 */
	public static SqlDecimal op_UnaryNegation_SqlDecimal(SqlDecimal x) {
		if (x.get_IsNull())
			return Null;

		SqlDecimal result = x;

		if (!result.get_IsPositive()) {
			result.SetPositive();
			return result;
		} else {
			result.positive = false;
			result.status |= SqlDecimal.SignMask;

		}

		return result;
	}

	public static SqlBoolean op_GreaterThan_SqlBoolean(SqlDecimal x, SqlDecimal y) {
		// Null on either side gives SqlBoolean.Null rather than true or false.
		if (x.get_IsNull() || y.get_IsNull())
			return SqlBoolean.Null;
		return new SqlBoolean(Compare(x, y) > 0);
	}

	/**
	 * Anything other than a SqlDecimal, null included, raises IllegalArgumentException; a Null
	 * value orders before every non-null value and two Nulls compare equal.
	 */
	public int CompareTo(Object value) {
		if (!(value instanceof SqlDecimal)) {
			throw new IllegalArgumentException();
		}

		SqlDecimal other = (SqlDecimal) value;
		if (get_IsNull()) {
			if (!other.get_IsNull())
				return -1;
			return 0;
		}

		if (other.get_IsNull())
			return 1;

		if (SqlBoolean.op_True_Boolean(op_LessThan_SqlBoolean(this, other)))
			return -1;

		if (SqlBoolean.op_True_Boolean(op_GreaterThan_SqlBoolean(this, other)))
			return 1;

		return 0;
	 }

	public int CompareTo_IComparable(Object value) {
		return this.CompareTo(value);
	}

	/**
	 * Returns 0 when this is greater, 2 when equal and 4 when this is smaller. Both operands are
	 * changed in place, since AdjustScale raises the smaller scale on this or on snumOp itself.
	 */
	private int CompareNm(SqlDecimal snumOp) {
		int m = 0;
		int n = 0;
		int o = 0;
		int p = 0;
		int q = 0;

		m = get_IsPositive() ? -1 : 1;
		n = snumOp.get_IsPositive() ? -1 : 1;

		// Different signs settle it without looking at magnitudes: a negative this against a
		// positive operand gives 4.
		if (m != n) {
			return m == 1 ? 4 : 0;
		}
		SqlDecimal current = this;
		SqlDecimal other = snumOp;

		p = this.scale - snumOp.scale;

		if (p < 0) {
			// If raising the scale overflows, the operand that could not be raised has more
			// integer digits, so its sign decides the result.
			try {
				current.AdjustScale(-p, true);
			} catch (OverflowException e) {
				return m <= 0 ? 0 : 4;
			}
		}

		if (p > 0) {
			try {
				other.AdjustScale(p, true);
			} catch (OverflowException e) {
				return m <= 0 ? 4 : 0;
			}
		}

		q = current.LAbsCmp(other);

		if (q == 0)
			return 2;

		// Positive operands have m = -1, so a larger magnitude (q = 1) gives o = -1 and the result
		// 0; for negative operands the same q gives 4.
		o = m * q;
		return o < 0 ? 0 : 4;

	}

	public static SqlDecimal op_Implicit_SqlDecimal(Decimal x) {
		return new SqlDecimal(x);
	}

	public static SqlDecimal op_Implicit_SqlDecimal(SqlByte x) {
		// The byte is masked with 0xFF so it counts as unsigned: byte -1 becomes 255.
		if (!x.get_IsNull())
			return new SqlDecimal(x.get_Value() & 0xFF);
		return Null;
	}

	public static SqlDecimal op_Implicit_SqlDecimal(SqlInt16 x) {
		if (!x.get_IsNull())
			return new SqlDecimal(x.get_Value());
		return Null;
	}

	public static SqlDecimal op_Implicit_SqlDecimal(SqlInt32 x) {
		if (!x.get_IsNull())
			return new SqlDecimal(x.get_Value());
		return Null;
	}

	public static SqlDecimal op_Implicit_SqlDecimal(SqlInt64 x) {
		if (!x.get_IsNull())
			return new SqlDecimal(x.get_Value());
		return Null;
	}

	/**
	 * Money converts through its Decimal value.
	 */
	public static SqlDecimal op_Implicit_SqlDecimal(SqlMoney x) {
		if (!x.get_IsNull()) {
			return new SqlDecimal(x.ToDecimal());
		}
		return Null;
	}

	/**
	 * A value with scale 0 is returned as the same object; otherwise the value is truncated toward
	 * zero through Decimal and a positive value with a dropped fraction gets 1 added, so 2.3
	 * becomes 3 and -2.3 becomes -2.
	 */
	public static SqlDecimal Ceiling(SqlDecimal k) {
		boolean hadFraction = false;
		if (k.scale == 0)
			return k;
		Decimal tempD = new Decimal(k.indexOne, k.indexTwo, k.indexThree, (false == k.get_IsPositive()), k.scale);
		Decimal truncD = Decimal.Truncate(tempD);
		hadFraction = Decimal.op_LessThan_Boolean(truncD, tempD);
		k = new SqlDecimal(truncD);
		if (k.get_IsPositive() && hadFraction)
			k.AddULong(1);
		// A result of zero has its sign cleared, so -0.5 becomes 0 rather than a negative zero.
		if (k.FZero())
			k.SetPositive();
		return k;
	}

	/**
	 * Removes every fraction digit, nine at a time: scale 12 divides by 10^9 and then by 10^3, and
	 * the scale becomes 0. The fraction parameter is reset on entry and only set inside the
	 * method.
	 */
	private void MakeInteger(boolean fraction) {
		long iDivisor = 0;
		int scale = 0;
		scale = this.scale;
		fraction = false;
		while (scale > 0) {
			if (scale >= 9) {
				iDivisor = DivByULong(x_rgulShiftBase[9 - 1]);
				scale -= 9;
			} else {
				iDivisor = DivByULong(x_rgulShiftBase[scale - 1]);
				scale = 0;
			}
			if (iDivisor != 0)
				fraction = true;
		}
		this.scale = 0;
	}

	/**
	 * Validates the target, then rounds k in place to the target scale and returns k itself with
	 * the new precision.
	 */
	public static SqlDecimal ConvertToPrecScale(SqlDecimal k, int precision, int scale) {
		int j = 0;
		byte b = 0;

		CheckValidPrecScale(precision, scale);

		SqlDecimal result = k;
		j = scale - result.scale;

		result.AdjustScale(j, true);

		b = CLenFromPrec((byte) precision);

		// When the target precision needs exactly as many words as are in use and the digit count
		// exceeds it, SqlTruncateException is raised; precision 5, for instance, needs one word.
		if (b == result.length && precision < result.BActualPrec())
			throw new SqlTruncateException();

		result.precision = (byte) precision;

		return result;
	}
	
	private static byte CLenFromPrec(byte bPrec)
    {
       // bPrec must be 1 to 38, since the table is indexed by bPrec - 1.
       return rgCLenFromPrec[bPrec - 1];
    }
	private static void CheckValidPrecScale(int iPrec, int iScale) {
		// Precision 1 to 38 and scale from 0 up to the precision; anything else raises
		// IllegalArgumentException.
		if (iPrec < 1 || iPrec > MaxPrecision || iScale < 0 || iScale > MaxScale || iScale > iPrec) {
			throw new IllegalArgumentException("SQLResource.InvalidPrecScaleMessage");
		}
	}

	/**
	 * Named forms of the operator methods; each returns the same result as its operator.
	 */
	public static SqlDecimal Add(SqlDecimal x, SqlDecimal y) {
		return op_Addition_SqlDecimal(x, y);
	}

	public static SqlDecimal Subtract(SqlDecimal x, SqlDecimal y) {
		return op_Subtraction_SqlDecimal(x, y);
	}

	public static SqlDecimal Multiply(SqlDecimal x, SqlDecimal y) {
		return op_Multiply_SqlDecimal(x, y);
	}

	public static SqlDecimal Divide(SqlDecimal x, SqlDecimal y) {
		return op_Division_SqlDecimal(x, y);
	}

	public static SqlBoolean Equals(SqlDecimal x, SqlDecimal y) {
		return op_Equality_SqlBoolean(x, y);
	}

	/**
	 * False for anything that is not a SqlDecimal and whenever either side is Null, even when both
	 * are.
	 */
	public boolean Equals(Object value) {
		if (!(value instanceof SqlDecimal)) {
			return false;
		} else {
			SqlDecimal tmpsqlDecimalObj = (SqlDecimal) value;
			if (!tmpsqlDecimalObj.get_IsNull() && !this.get_IsNull()) {
				return op_Equality_SqlBoolean(this, tmpsqlDecimalObj).get_Value();
			} else {
				if (tmpsqlDecimalObj.get_IsNull())
					return false;

				return false;
			}
		}
	}

	public static SqlBoolean NotEquals(SqlDecimal x, SqlDecimal y) {
		return op_Inequality_SqlBoolean(x, y);
	}

	/**
	 * Null on either side gives SqlBoolean.Null.
	 */
	public static SqlBoolean op_Inequality_SqlBoolean(SqlDecimal x, SqlDecimal y) {
		if (x.get_IsNull() || y.get_IsNull())
			return SqlBoolean.Null;
		return new SqlBoolean(Compare(x, y) != 0);
	}

	public static SqlBoolean LessThan(SqlDecimal x, SqlDecimal y) {
		return op_LessThan_SqlBoolean(x, y);
	}

	public static SqlBoolean op_LessThan_SqlBoolean(SqlDecimal x, SqlDecimal y) {
		if (x.get_IsNull() || y.get_IsNull())
			return SqlBoolean.Null;
		return new SqlBoolean(Compare(x, y) < 0);
	}

	public static SqlBoolean GreaterThan(SqlDecimal x, SqlDecimal y) {
		return op_GreaterThan_SqlBoolean(x, y);
	}

	public static SqlBoolean LessThanOrEqual(SqlDecimal x, SqlDecimal y) {
		return op_LessThanOrEqual_SqlBoolean(x, y);
	}

	public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlDecimal x, SqlDecimal y) {
		if (x.get_IsNull() || y.get_IsNull())
			return SqlBoolean.Null;
		return new SqlBoolean(Compare(x, y) <= 0);
	}

	public static SqlBoolean GreaterThanOrEqual(SqlDecimal x, SqlDecimal y) {
		return op_GreaterThanOrEqual_SqlBoolean(x, y);
	}

	public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlDecimal x, SqlDecimal y) {
		if (x.get_IsNull() || y.get_IsNull())
			return SqlBoolean.Null;

		return new SqlBoolean(Compare(x, y) >= 0);
	}

	/**
	 * Neither operand may be Null, since get_IsPositive throws for it; callers check first.
	 */
	private static int Compare(SqlDecimal d1, SqlDecimal d2) {

		int sign1 = d1.get_IsPositive() ? 1 : -1;

		int sign2 = d2.get_IsPositive() ? 1 : -1;

		// Same signs compare magnitudes and multiply by the sign, so for two negatives the larger
		// magnitude is the smaller value; different signs return d1's sign, 1 for positive against
		// negative.
		if (d1.get_IsPositive() == d2.get_IsPositive())
			return sign1 * InternalCompare(d1, d2);

		return sign1;
	}

	/**
	 * Both copies are brought to the larger scale before comparing: 1.50 (150, scale 2) against
	 * 1.5 (15, scale 1) compares 150 with 150 and returns 0.
	 */
	static int InternalCompare(SqlDecimal d1, SqlDecimal d2) {
		int[] fields1 = d1.get_Data();
		int[] fields2 = d2.get_Data();
		int scale1 = d1.scale;
		int scale2 = d2.scale;
		if (scale1 < scale2)
			fields1 = DecimalHelper.AddScale(fields1, scale2 - scale1);
		else if (scale1 > scale2)
			fields2 = DecimalHelper.AddScale(fields2, scale1 - scale2);

		return DecimalHelper.Compare(DecimalHelper.Compress(fields1), DecimalHelper.Compress(fields2));
	}

	public static SqlDecimal op_Multiply_SqlDecimal(SqlDecimal d1, SqlDecimal d2) {
		if (d1.get_IsNull() || d2.get_IsNull())
			return Null;

		int[] fields2 = d2.get_Fields();

		// A zero d2 returns a new zero at scale 0.
		if (fields2.length == 1 && fields2[0] == 0)
			return new SqlDecimal(0);

		// The product is negative when exactly one SignMask bit is set, and its scale is the sum
		// of both scales: 0.5 × 0.25 is 5 × 25 = 125 at scale 3, that is 0.125.
		boolean issign = (d1.status & SignMask) != (d2.status & SignMask);
		int scale = d1.scale + d2.scale;
		int[] fields1 = d1.get_Fields();
		int[] q = DecimalHelper.Mul(fields1, fields2);
		if (q.length < 4) {
			// A short product whose scale exceeds 28 loses digits until the scale is 28.
			if (scale > 28) {
				q = subscale(q, scale - 28, issign);
				scale = 28;
			}
			return IntArrayToSqlDecimal(q, scale | (issign ? SignMask : 0));
		}
		// A product of four or more words goes through SetScale to fit, and a result still above
		// four words raises OverflowException.
		ByrefPtr nsptr = new ByrefPtr(scale);
		q = SetScale(q, scale, nsptr);
		scale = (int) nsptr.value;
		if (q.length > 4) {
			throw new OverflowException();
		}
		return IntArrayToSqlDecimal(q, scale | (issign ? SignMask : 0));
	}

	/**
	 * Only a zero divisor is checked; a zero d2 raises DivideByZeroException.
	 */
	public static SqlDecimal op_Division_SqlDecimal(SqlDecimal d1, SqlDecimal d2) {
		int[] fields2 = d2.get_Fields();
		if (fields2.length == 1 && fields2[0] == 0)
			throw new DivideByZeroException();

		boolean issign = (d1.status & SignMask) != (d2.status & SignMask);
		int scale1 = d1.scale;
		int scale2 = d2.scale;
		int[] fields1 = d1.get_Fields();

		// A single-word dividend lets the smaller-scale operand be raised to the other's scale:
		// 1.0 (10, scale 1) divided by 4 turns the divisor into 40 at scale 1, then 10 × 10^28 /
		// 40 = 2.5 × 10^27 at scale 28, which is 0.25.
		if (d1.scale < d2.scale && fields1.length == 1) {
			fields1 = DecimalHelper.AddScale(fields1, d2.scale - d1.scale);
			scale1 = scale2;
		}
		if (d2.scale < d1.scale && fields1.length == 1) {
			fields2 = DecimalHelper.AddScale(fields2, d1.scale - d2.scale);
			scale2 = scale1;
		}

		// The dividend is raised by 28 + scale2 - scale1 digits so the quotient carries 28
		// fraction digits. For example, 1 / 3 at scale 0 divides 10^28 by 3, giving 28 threes at
		// scale 28.
		fields1 = DecimalHelper.AddScale(fields1, 28 + scale2 - scale1);

		int[] m = null;

		ByrefPtr mptr = new ByrefPtr(null);
			
		
		// DivMod returns the quotient and places the remainder in mptr.obj; SetMode then adjusts
		// the quotient from that remainder with mode 4.
		int[] q = DecimalHelper.DivMod(fields1, fields2, null, mptr);
		m = (int[]) mptr.obj;
		q = DecimalHelper.SetMode(q, m, fields2, 4, issign);

		if (q.length < 5) {
			// ScaleMask keeps only the scale bits, so the sign goes on beside them.
			byte scales = (byte) (( ( (issign ? SignMask : 0) | (28 << ScaleShift)) & ScaleMask) >> ScaleShift);
			return IntArrayToSqlDecimal(q, scales | (issign ? SignMask : 0));
		}

		// A quotient of five or more words goes through SetScale, and a result still above four
		// words raises OverflowException.
		q = SetScale(q, 28, mptr);
		if (q.length > 4) {
			throw new OverflowException();
		}

		// As above, only the scale bits survive the mask, and the sign goes on beside them.
		byte scales = (byte) (( ( (issign ? SignMask : 0) | ((int)mptr.value << ScaleShift)) & ScaleMask) >> ScaleShift);
		return IntArrayToSqlDecimal(q, scales | (issign ? SignMask : 0));
	}

	/**
	 * Multi-word division on UInt32 arrays: a zero divisor, single words, a divisor longer than
	 * the dividend, a dividend of at most two words and a one-word divisor each take a shortcut,
	 * and only the remaining cases run the word-by-word loop.
	 */
	private static void MpDiv(UInt32[] rgulU, int ciulU, UInt32[] rgulD, int ciulD, UInt32[] rgulQ, int ciulQ,
			UInt32[] rgulR, int ciulR) {
		
		UInt32 remainder = new UInt32();
		
	    UInt32 remainder2 = new UInt32();
	    
		int rLen = 0;
		int qLen = 0;
		int top = 0;

		int idx = 0;
		int pos = 0;
		int tmpIdx = 0;

		long dividend2 = 0L;
		long divisor2 = 0L;
		long quotient2 = 0L;
		long scaleFactor = 0L;
		long topDivisor = 0L;
		long nextDivisor = 0L;
		long qGuess = 0L;
		long qRem = 0L;
		long acc = 0L;
		long carry = 0L;
		long qGuessCopy = 0L;
		long dWord = 0L;
		long carry2 = 0L;

		remainder.value = 0;
		remainder2.value = 0;
		
		if (ciulD == 1 && rgulD[0].value == 0) {
			int temp = 0;
			tmpIdx = temp;
			ciulR = temp;
			ciulQ = tmpIdx;
			return;
		}

		if (ciulU == 1 && ciulD == 1) {
			MpSet(rgulQ, ciulQ, (long) Math.abs(rgulU[0].value / rgulD[0].value));

			MpSet(rgulR, ciulR, rgulU[0].value);

			return;
		}

		// A divisor with more words than the dividend gives quotient 0 and the dividend copied as
		// remainder.
		if (ciulD > ciulU) {
			MpMove(rgulU, ciulU, rgulR, ciulR);

			MpSet(rgulQ, ciulQ, 0L);

			return;
		}

		if (ciulU <= 2) {
			dividend2 = DWL_U01(rgulU[0].value, rgulU[1].value);
			divisor2 = (long) rgulD[0].value;

			if (ciulD > 1) {
				divisor2 += (long) (rgulD[1].value << 32);
			}

			quotient2 = Math.abs(dividend2 / divisor2);

			rgulQ[0].value = (int) (LO(quotient2));

			rgulQ[1].value = (int) (HI(quotient2));

			if (HI(quotient2) == 0)
				qLen = 1;
			else
				qLen = 2;

			ciulQ = qLen;

			rgulR[0].value = (int) (LO(quotient2));
			rgulR[1].value = (int) (HI(quotient2));

			if (HI(quotient2) == 0)
				rLen = 1;
			else
				rLen = 2;

			ciulR = rLen;

			return;
		}

		if (ciulD == 1) {
			MpMove(rgulU, ciulU, rgulQ, ciulQ);
			
			int tempArr5[] = new int[rgulQ.length];
			for (int m=0; m < rgulQ.length; m++) tempArr5[m] = rgulQ[m].value; 
			MpDiv1(tempArr5, ciulQ, (long) rgulD[0].value,remainder.value);
		
			rgulR[0].value = remainder.value;

			ciulR = 1;

			return;
		}

		int zero = 0;
		tmpIdx = zero;
		ciulR = zero;
		ciulQ = tmpIdx;

		if (rgulU != rgulR)
			MpMove(rgulU, ciulU, rgulR, ciulR);

		ciulQ = ciulU - ciulD + 1;
		topDivisor = rgulD[ciulD - 1].value;
		rgulR[ciulU].value = 0;
		top = ciulU;

		// scaleFactor is 2^32 divided by one more than the top divisor word; multiplying divisor
		// and remainder by it enlarges the divisor's top word before the quotient words are
		// estimated.
		scaleFactor = (long) Math.abs(unsignedLongInt32Base / (topDivisor + 1.0F));

		if (scaleFactor > 1) {
			MpMul1(rgulD, ciulD, scaleFactor);
			topDivisor = rgulD[ciulD - 1].value;

			MpMul1(rgulR, ciulR, scaleFactor);
		}

		nextDivisor = rgulD[ciulD - 2].value;

		// Each pass estimates one quotient word from the top two remainder words over topDivisor,
		// lowers the guess while the next divisor word shows it too large, subtracts guess ×
		// divisor from the remainder window starting at top - ciulD, and when no high part remains
		// (HI(acc) is 0) takes one off the quotient word and adds the divisor back.
		do {
			acc = DWL_U01(rgulR[top - 1].value, rgulR[top].value);

			if (topDivisor == rgulR[top].value) {
				qGuess = unsignedLongInt32Base - 1;
			} else
				qGuess = (long) Math.abs((float) acc / topDivisor);
			qGuessCopy = qGuess;

			qRem = (long) (acc - (float) qGuessCopy * topDivisor);

			while (((float) nextDivisor * qGuessCopy) > DWL_U01(rgulR[top - 2].value, qRem)) {
				qGuess -= 1;
			}

			if (qRem < -topDivisor) {
				qRem += topDivisor;
				qGuessCopy = qGuess;
			}

			acc = unsignedLongInt32Base;
			carry = 0L;
			idx = 0;

			for (pos = top - ciulD; idx < ciulD; idx++, pos++) {
				dWord = rgulD[idx].value;

				carry = carry + (qGuess * dWord);

				acc += ((long) rgulR[pos].value - LO(carry));

				carry = HI(carry);

				rgulR[pos].value = (int) (LO(acc));

				acc = unsignedLongInt32Base - 1 + HI(acc);
			}

			acc += (long) rgulR[pos].value - carry;

			rgulR[pos].value = (int) (LO(acc));

			rgulQ[top - ciulD].value = (int) qGuess;

			if (HI(acc) == 0) {
				rgulQ[top - ciulD].value = ((int) qGuess) - 1;
				carry2 = 0L;
				idx = 0;

				for (pos = top - ciulD; idx < ciulD; idx++, pos++) {
					acc = (long) (rgulD[idx].value) + rgulR[pos].value + carry2;
					carry2 = HI(acc);
					rgulR[pos].value = (int) (LO(acc));
				}

				UInt32[] rArr = rgulR;
				UInt32[] rArr2 = rArr;
				int pos2 = pos;
				tmpIdx = pos2;

				rArr[pos2].value = rArr2[tmpIdx].value + (int) carry2;

			}
		} while (--top >= ciulD);

		int[] tempIntArr = new int[rgulQ.length];
		for (int i=0;i<rgulQ.length;i++) {
			tempIntArr[i] = rgulQ[i].value;
		}
		
		MpNormalize(tempIntArr, ciulQ);

		ciulR = ciulD;

		int[] tempIntArr2 = new int[rgulR.length];
		for (int j=0;j<rgulR.length;j++) {
			tempIntArr2[j] = rgulQ[j].value;
		}
		MpNormalize(tempIntArr2, ciulR);

		if (scaleFactor > 1) {
			int[] tempIntArr3 = new int[rgulD.length];
			for (int k=0;k<rgulD.length;k++) {
				tempIntArr3[k] = rgulD[k].value;
			}
			MpDiv1(tempIntArr3, ciulD, scaleFactor, remainder2.value);
			
			int[] tempIntArr4 = new int[rgulR.length];
			for (int l=0;l<rgulR.length;l++) {
				tempIntArr4[l] = rgulR[l].value;
			}
			MpDiv1(tempIntArr4, ciulR, scaleFactor, remainder2.value);
		}
	}

	private static void ZeroToMaxLen(UInt32[] rgulData, int cUI4sCur) {
		// Intentionally a no-op.
	}

	private void ZeroToMaxLen(int cUI4sCur) {
		// Intentionally a no-op.
	}

	/**
	 * Joins two words into one unsigned 64-bit value with lo in the low half: lo 1 and hi 2 give 2
	 * × 2^32 + 1 = 8589934593.
	 */
	public static long DWL_U01(long lo, long hi) {
		return (lo & 0xFFFFFFFFL) | ((hi & 0xFFFFFFFFL) << 32);
	}

	private static long HI(long x) {
		// Arithmetic shift, so a negative argument keeps its sign in the high part.
		return (x >> 32);
	}

	private static long LO(long x) {
		// Returns x as it is; callers cast to int to keep the low 32 bits.
		return x; 
	}

	/**
	 * Writes only the first word; higher words keep their earlier values.
	 */
	private static void MpSet(UInt32[] rgulD, int ciulD, long iulN) {
		ciulD = 1;
		rgulD[0].value = (int) iulN;
	}

	/**
	 * Copies the first ciulS words from source to destination, lowest first.
	 */
	private static void MpMove(UInt32[] rgulS, int ciulS, UInt32[] rgulD, int ciulD) {
		int i = 0;
		
		ciulD = ciulS;
		
		for (i = 0; i < ciulS; i++) {
			rgulD[i].value = rgulS[i].value;
		}
	}

	/**
	 * Multiplies the first ciulD words by iulX with a running carry, and a carry left over is
	 * written into word ciulD, so that slot must exist.
	 */
	private static void MpMul1(UInt32[] piulD, int ciulD, long iulX) {
		long lng0 = 0L;
		long lng1 = 0L;
		long lng3 = 0;
		int i = 0;

		lng0 = 0L;

		for (i = 0; i < ciulD; i++) {
			lng3 = piulD[i].value;
			lng1 = lng0 + (lng3 * iulX);
			lng0 = HI(lng1);
			piulD[i].value = (int) (LO(lng1));
		}

		if (lng0 != 0) {
			piulD[i].value = (int) lng0;
			int newLen = ciulD;
			newLen++;
		}

	}

	/**
	 * Null on either side gives SqlBoolean.Null; otherwise Compare, which aligns scales, decides.
	 */
	public static SqlBoolean op_Equality_SqlBoolean(SqlDecimal x, SqlDecimal y) {
		if (x.get_IsNull() || y.get_IsNull())
			return SqlBoolean.Null;
		return new SqlBoolean(Compare(x, y) == 0);
	}

	public static SqlDecimal Floor(SqlDecimal k) {
		// Drops every fraction digit with mode 3.
		return k.SetScale(0, 3);
	}

	SqlDecimal SetScale(int scale, int mode) {
		int sscale = this.scale;
	
		// An unchanged scale returns this same object rather than a copy.
		if (sscale == scale) return this;
		int[] dec = get_Fields();
		
		
		if (sscale < scale) {
			// Raising the scale adds at most 29 - bit digits: with bit 25 and a requested rise of
			// 6, only 4 are added, and if that leaves no rise at all this is returned.
			int bit = DecimalHelper.ComputeDecBits(this);
			int dif = scale - sscale;
			if (dif + bit > 29) {
				dif = 29 - bit;
				scale = dif + sscale;
				if (scale == sscale) return this;
			}
			int [] res = DecimalHelper.AddScale( dec, dif );
			// If the raised value needs more than three words, it is divided by 10 and the target
			// scale drops by one.
			if (res.length > 3) {
				scale--;
				res = DecimalHelper.DivByInt(res, 10, 0, new ByrefPtr(0));
			}
			int newStatus = (status & ~ScaleMask | ( sscale << ScaleShift ));					
			return IntArrayToSqlDecimal( res, newStatus );
		}

		if (scale < 0) {
			scale = this.scale - scale;
			int adif = sscale - scale;
			dec = subscale(dec, scale, mode, status < 0);
			dec[0] *= Power10[scale];
			return IntArrayToSqlDecimal(dec, sscale);
		}
	
		int adif = sscale - scale;
		// status < 0 tests the SignMask bit, which is the int's sign bit, so subscale knows
		// whether the value is negative.
		dec = subscale(dec, adif, mode, status < 0);
		// A result that fits in one word is multiplied back by 10^adif.
		if (dec.length == 1 && adif > 0) {
			dec = DecimalHelper.AddScale(dec, adif);
		}

		int newStatus = (this.scale & ~ScaleMask | ( sscale << ScaleShift ));	
	    return IntArrayToSqlDecimal(dec, newStatus | (status & SignMask));

	}

	public static SqlDecimal Power(SqlDecimal k, double exp) {
		if (k.get_IsNull()) {
			return Null;
		}
		
		// The & 0xff reads the scale byte as unsigned.
		int scaleBefore = (k.get_Scale() & 0xff);
		double tdouble = Math.pow(k.ToDouble(), exp);
		
		// NaN, and any magnitude below 0.000009, become 0 before conversion back.
		if (Double.isNaN(tdouble) || Math.abs(tdouble) < 0.000009) {
			tdouble = 0.0;
		}
		
		// The double result goes through the double constructor and is then moved back toward the
		// original scale; AdjustScale leaves it as is when that would need more than 17 digits.
		SqlDecimal n = new SqlDecimal(tdouble);
		n.AdjustScale(scaleBefore - (n.get_Scale() & 0xff), true);
		
		return n;
	}

	public double ToDouble()
	{
		double value = 0;
		if (get_IsNull()) {
			throw new SqlNullValueException();
		}
		value = 0;
		
		 // Horner evaluation from the top word, ((w4 × 2^32 + w3) × 2^32 + w2) × 2^32 + w1, then
		 // division by 10^scale: words {5, 0, 0, 0} at scale 1 give 0.5. A double holds 53 bits of
		 // mantissa, so larger magnitudes are rounded.
		 value = (indexFour & 0xFFFFFFFFL);
		 value = value * decimalUnsignedIntBase + (indexThree & 0xFFFFFFFFL);
		
		 value = value * decimalUnsignedIntBase + (indexTwo & 0xFFFFFFFFL);
		 value = value * longInt32Base + (indexOne & 0xFFFFFFFFL);
		
		 value /= math.Pow(10.0, scale);
		 
		 if( ! get_IsPositive()) return -value;
		 return value;
	}

	public static SqlInt32 Sign(SqlDecimal k) {
		if (k.get_IsNull()) {
			return SqlInt32.Null;
		}

		// Zero reports SqlInt32.Zero whatever its sign bit; other values report -1 or 1.
		if ((op_Equality_SqlBoolean(k, new SqlDecimal(0)).get_Value())) {
			return SqlInt32.Zero;
		}

		if (!k.get_IsPositive()) {
			return new SqlInt32(-1);
		} 
	
			return new SqlInt32(1);
		 
	}

	/**
	 * Positions outside 0 to 38 throw. The current scale is read from the scale field, and k
	 * itself is returned when no digits need to go.
	 */
	public static SqlDecimal Round (SqlDecimal k, int position)
	{
	    if (position >= 0 && position <= 38)
	    {
	        int thisScale = k.scale;
	        if (thisScale <= position) return k;
	        // Mode 4 is the same mode SetScale(int) uses.
	        return	k.SetScale(position, 4);           
	    }
	        throw new ArgumentOutOfRangeException("SqlDecimal", "SqlDecimal can only round to between 0 and 38 digits of precision.");
	   
	}

	int get_status()
	{
		// Gives types in the same package the raw status, including the sign and non-null bits.
		return status;
	}

	
	/**
	 * Works on n itself and returns it, and the scale field is not changed here.
	 */
	private static SqlDecimal Round(SqlDecimal n, int lPosition, boolean truncate) {
	 
	    long lng0 = 0;
    	int i0 = 0;

		// A non-negative position is capped at 38 and needs no work when it is at or beyond the
		// scale; a negative position is capped at -38, and one to the left of every digit zeroes
		// the value: scale 2 and precision 5 give scale - precision = -3, so position -4 clears n.
		if (lPosition >= 0) {
	        lPosition = Math.min(MAX_NUNERIC_PRECISION, lPosition);
	        if (lPosition >= n.scale) return n;
	    } else {
	        lPosition = Math.max(-MAX_NUNERIC_PRECISION, lPosition);
	        if (lPosition < n.scale - n.precision) {
	            n.SetToZero();
	            return n;
	        }
	    }
	    // The digits between position and scale are divided out, nine at a time through table
	    // entry 8, then the rest in one step.
	    i0 = math.Abs(lPosition - n.scale);
        while (i0 > 0) {
			if (i0 >= 9) {
				lng0 = n.DivByULong(x_rgulShiftBase[9-1]);
				i0 -= 9;
			} else {
				lng0 = n.DivByULong(x_rgulShiftBase[i0 - 1]);
				i0 = 0;
			}
		}
    	// The returned value is divided by 10 while it is above 10, leaving the digit that decides
    	// the rounding.
    	while (lng0 > 10) {
    		lng0 = Math.abs(lng0 / 10);
    	}
	    if (n.FZero() && (truncate || lng0 < 5)) {
	        n.SetPositive();
	        return n;
	    }
	    //    Do the rounding, the +1 is incremented to any rounded place.
	    if (lng0 >= 5 && !truncate) {
	        n.AddULong(1);
	    }
	    //    Fill in any place values in between rounded and actual position
	    i0 = math.Abs(lPosition - n.scale);
	    // The rounded result is multiplied by 10 once for each of the removed places except one.
	    while (--i0 > 0) {
	        n.MultByULong(unsignedLongBase10);
	    }
    	return n;
	}

	/**
	 * Clears all words to zero with length 1 and marks the value non-null and positive; precision
	 * and scale are kept.
	 */
	private void SetToZero() {
		long i = 0;

		length = 1;
		
		indexFour = 0;
		indexThree = 0;
		indexTwo = 0;
		indexOne = 0;

		status = (byte)(notNull | positiveVal);
	}
	
    public static SqlDecimal Truncate(SqlDecimal k, int position)
    {
        if (k.get_IsNull())
        {
            return Null;
        }
        // Truncate calls Round only when the position exceeds the scale, where Round's first check
        // returns k unchanged.
        if (k.get_Scale() < position)
        {
           return Round(k, position, true);
        }
        // Digits beyond the position are removed with mode 1, the same mode AdjustScale uses when
        // not rounding.
        return k.SetScale(position, 1);
    }

	
	/**
	 * Each conversion delegates to the target type's operator method, which decides how Null and
	 * range are handled.
	 */
	public SqlDouble ToSqlDouble() {
		return SqlDouble.op_Implicit_SqlDouble(this);
	}

	public SqlSingle ToSqlSingle() {
		return SqlSingle.op_Implicit_SqlSingle(this);
	}

	public static Decimal op_Explicit_Decimal(SqlDecimal x) {
		return x.get_Value();
	}

	public static SqlDecimal op_Explicit_SqlDecimal(SqlBoolean x) {
		// A non-null boolean converts through its byte value into the int constructor.
		if (!x.get_IsNull())
			return new SqlDecimal(x.get_ByteValue());
		return Null;
	}

	public static SqlDecimal op_Explicit_SqlDecimal(SqlSingle x) {
		if (!x.get_IsNull())
			return new SqlDecimal(x.get_Value());
		return Null;
	}

	public static SqlDecimal op_Explicit_SqlDecimal(SqlDouble x) {
		if (!x.get_IsNull())
			return new SqlDecimal( x.get_Value());
		return Null;
	}

	public static SqlDecimal op_Explicit_SqlDecimal(SqlString x) {
		if (!x.get_IsNull())
			return Parse(x.get_Value());
		return Null;
	}

	public SqlBoolean ToSqlBoolean() {
		return SqlBoolean.op_Explicit_SqlBoolean(this);
	}

	public SqlByte ToSqlByte() {
		return SqlByte.op_Explicit_SqlByte(this);
	}

	public SqlInt16 ToSqlInt16() {
		return SqlInt16.op_Explicit_SqlInt16(this);
	}

	public SqlInt32 ToSqlInt32() {
		return SqlInt32.op_Explicit_SqlInt32(this);
	}

	public SqlInt64 ToSqlInt64() {
		return SqlInt64.op_Explicit_SqlInt64(this);
	}

	public SqlMoney ToSqlMoney() {
		return SqlMoney.op_Explicit_SqlMoney(this);
	}

	public SqlString ToSqlString() {
		return SqlString.op_Explicit_SqlString(this);
	}

	/**
	 * Each word is returned sign-extended to long, not as unsigned: a word holding 0xFFFFFFFF
	 * comes back as -1.
	 */
	public long get_IndexOne() {
		return indexOne;
	}

	public long get_IndexTwo() {
		return indexTwo;
	}

	public long get_IndexThree() {
		return indexThree;
	}

	public long get_IndexFour() {
		return indexFour;
	}

	/**
	 * Number of words in use, 1 to 4 for values built by the constructors other than the null,
	 * no-argument and double-zero ones, which leave it at 0.
	 */
	public byte get_Length() {
		return length;
	}

}
