/*
 * Holds one culture's number formatting settings: separators, group sizes, signs, symbols and
 * pattern numbers for plain numbers, currency and percent. Each setting is loaded lazily from
 * NumberTable, keyed by m_dataItem and the user-override flag, the first time its getter finds the
 * marker -1 or null. Setters first check that the instance is writable, then check ranges or
 * nulls. The number and currency separator setters then recompute the two parse-validity flags.
 * Number and percent settings that read the same table entry fill each other's cache when either
 * is loaded first. ReadOnly and Clone produce frozen and writable copies, and GetInstance and
 * GetFormat let an IFormatProvider hand out an instance.
 */
package system.Globalization;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.ICloneable;
import system.IFormatProvider;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Threading.thread;
import system.Type;
import system.string;

public final class NumberFormatInfo extends Objectpeer implements ICloneable, IFormatProvider
{

	public static final String AN_iNET = "mscorlib";

	/**
	 * Integer settings use -1 to mean "not loaded yet", which is why the constructor sets them all
	 * to -1. Each getter reads NumberTable only while its field still holds -1, and the setters
	 * reject negatives, so a stored value is never mistaken for the marker.
	 */
	public int currencyDecimalDigits;

	public String currencyDecimalSeparator;

	public String currencyGroupSeparator;

	public int[] currencyGroupSizes;

	public int currencyNegativePattern;

	public int currencyPositivePattern;

	public String currencySymbol;

	/**
	 * Shared instance built in the static initializer from a default instance (data item 0, no
	 * user override); its setters throw while its m_isReadOnly stays true.
	 */
	private static NumberFormatInfo invariantInfo;

	/**
	 * Checked by VerifyWritable at the start of every setter; ReadOnly sets it and Clone clears
	 * it, each on the copy only, so neither changes the instance passed in.
	 */
	public boolean m_isReadOnly;

	public String nanSymbol;

	public String negativeInfinitySymbol;

	public String negativeSign;

	public int numberDecimalDigits;

	public String numberDecimalSeparator;

	public String numberGroupSeparator;

	public int[] numberGroupSizes;

	public int numberNegativePattern;

	public int percentDecimalDigits;

	public String percentDecimalSeparator;

	public String percentGroupSeparator;

	public int[] percentGroupSizes;

	public int percentNegativePattern;

	public int percentPositivePattern;

	public String percentSymbol;

	public String perMilleSymbol;

	public String positiveInfinitySymbol;

	public String positiveSign;

	public String ansiCurrencySymbol;

	/**
	 * Both start true and are recomputed only by UpdateValidParsingState, so until a number or
	 * currency separator setter runs they keep their initial true.
	 */
	public boolean validForParseAsNumber;

	public boolean validForParseAsCurrency;

	/**
	 * Passed to every NumberTable lookup; get_CurrencyDecimalSeparator also retries with false
	 * when the lookup with this flag yields an empty string.
	 */
	public boolean m_useUserOverride;

	/**
	 * Key into NumberTable for every lazy lookup; the public constructor uses 0, and so does the
	 * invariant instance.
	 */
	public int m_dataItem;

	static
	{
		// ReadOnly freezes a copy of the fresh instance, yet unloaded settings of the invariant
		// object still load on first read, because the lazy getters write their fields without
		// calling VerifyWritable.
		NumberFormatInfo.invariantInfo = NumberFormatInfo.ReadOnly(new NumberFormatInfo());
	}

	public NumberFormatInfo()
	{
		this(0, false);
	}

	/**
	 * Only records the data key and override flag, so nothing is read from NumberTable during
	 * construction and each setting is fetched on demand; the per-mille symbol is fixed here
	 * rather than loaded.
	 */
	protected NumberFormatInfo(final int dataitem, final boolean user)
	{
		this.currencyDecimalDigits = -1;
		this.currencyNegativePattern = -1;
		this.currencyPositivePattern = -1;
		this.numberDecimalDigits = -1;
		this.numberNegativePattern = -1;
		this.percentDecimalDigits = -1;
		this.percentNegativePattern = -1;
		this.percentPositivePattern = -1;
		this.perMilleSymbol = "‰";
		this.validForParseAsNumber = true;
		this.validForParseAsCurrency = true;
		this.m_dataItem = dataitem;
		this.m_useUserOverride = user;
	}

	public boolean get_ValidForParseAsNumber()
	{
		return this.validForParseAsNumber;
	}

	public boolean get_ValidForParseAsCurrency()
	{
		return this.validForParseAsCurrency;
	}

	public String get_AnsiCurrencySymbol()
	{
		return this.ansiCurrencySymbol;
	}

	/**
	 * Lazy pattern shared by the other int getters: a stored -1 triggers one lookup, and after
	 * that the cached or set value is returned unchanged.
	 */
	public int get_CurrencyDecimalDigits()
	{
		if (this.currencyDecimalDigits == -1)
		{
			this.currencyDecimalDigits = NumberTable.GetInt32Value(this.m_dataItem, NumberTable.ICURRDIGITS, this.m_useUserOverride);
		}
		return this.currencyDecimalDigits;
	}

	public void set_CurrencyDecimalDigits(final int currDecDigits)
	{
		// VerifyWritable runs before the range check, so a read-only instance throws
		// InvalidOperationException even for a bad value; on a writable one 2 is stored, while 100
		// or -1 throws ArgumentOutOfRangeException.
		this.VerifyWritable();
		if (currDecDigits >= 0 && currDecDigits <= 99)
		{
			this.currencyDecimalDigits = currDecDigits;
			return;
		}
		throw new ArgumentOutOfRangeException("CurrencyDecimalDigits", "Valid values are between 0 and 99, inclusive.");
	}

	public String get_CurrencyDecimalSeparator()
	{
		if (this.currencyDecimalSeparator == null)
		{
			this.currencyDecimalSeparator = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SMONDECIMALSEP, this.m_useUserOverride);
			// If the lookup that honours the user override gives an empty string, the separator is
			// fetched again with the override flag false.
			if (this.currencyDecimalSeparator.length() == 0)
			{
				this.currencyDecimalSeparator = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SMONDECIMALSEP, false);
			}
		}
		return this.currencyDecimalSeparator;
	}

	public void set_CurrencyDecimalSeparator(final String currDecSepara)
	{
		this.VerifyWritable();
		this.VerifyDecimalSeparator(currDecSepara, "CurrencyDecimalSeparator");
		this.currencyDecimalSeparator = currDecSepara;
		// Changing a separator can make a decimal and a group separator equal, so the
		// parse-validity flags are recomputed after the field is stored.
		this.UpdateValidParsingState();
	}

	public String get_CurrencyGroupSeparator()
	{
		if (this.currencyGroupSeparator == null)
		{
			this.currencyGroupSeparator = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SMONTHOUSANDSEP, this.m_useUserOverride);
		}
		return this.currencyGroupSeparator;
	}

	public void set_CurrencyGroupSeparator(final String currGroupSepara)
	{
		this.VerifyWritable();
		this.VerifyGroupSeparator(currGroupSepara, "CurrencyGroupSeparator");
		this.currencyGroupSeparator = currGroupSepara;
		this.UpdateValidParsingState();
	}

	public int[] get_CurrencyGroupSizes()
	{
		// The grouping string from NumberTable is turned into an int array by
		// CultureInfo.ParseGroupString and cached.
		if (this.currencyGroupSizes == null)
			this.currencyGroupSizes = CultureInfo.ParseGroupString(NumberTable.GetStringValue(this.m_dataItem, NumberTable.SMONGROUPING, this.m_useUserOverride));
		// Returns a copy, so a caller editing the array cannot alter the cached sizes.
		return this.currencyGroupSizes.clone ();
	}

	public void set_CurrencyGroupSizes(final int[] currGroupSize)
	{
		this.VerifyWritable();
		this.CheckGroupSize("CurrencyGroupSizes", currGroupSize);
		this.currencyGroupSizes = currGroupSize;
	}

	public int get_CurrencyNegativePattern()
	{
		if (this.currencyNegativePattern == -1)
		{
			this.currencyNegativePattern = NumberTable.GetInt32Value(this.m_dataItem, NumberTable.INEGCURR, this.m_useUserOverride);
		}
		return this.currencyNegativePattern;
	}

	public void set_CurrencyNegativePattern(final int currNegPattern)
	{
		this.VerifyWritable();
		// Accepted range is 0 to 15 inclusive; anything else throws after the writability check.
		if (currNegPattern >= 0 && currNegPattern <= 15)
		{
			this.currencyNegativePattern = currNegPattern;
			return;
		}
		throw new ArgumentOutOfRangeException("CurrencyNegativePattern", "Valid values are between 0 and 15, inclusive.");
	}

	public int get_CurrencyPositivePattern()
	{
		if (this.currencyPositivePattern == -1)
		{
			this.currencyPositivePattern = NumberTable.GetInt32Value(this.m_dataItem, NumberTable.ICURRENCY, this.m_useUserOverride);
		}
		return this.currencyPositivePattern;
	}

	public void set_CurrencyPositivePattern(final int currPosPattern)
	{
		this.VerifyWritable();
		// Accepted range is 0 to 3 inclusive.
		if (currPosPattern >= 0 && currPosPattern <= 3)
		{
			this.currencyPositivePattern = currPosPattern;
			return;
		}
		throw new ArgumentOutOfRangeException("CurrencyPositivePattern", "Valid values are between 0 and 3, inclusive.");
	}

	public String get_CurrencySymbol()
	{
		if (this.currencySymbol == null)
		{
			this.currencySymbol = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SCURRENCY, this.m_useUserOverride);
		}
		return this.currencySymbol;
	}

	public void set_CurrencySymbol(final String currSym)
	{
		this.VerifyWritable();
		// Null symbols are rejected with the property name; an empty string is accepted.
		if (currSym == null)
		{
			throw new ArgumentNullException("CurrencySymbol", "String reference not set to an instance of a String.");
		}
		this.currencySymbol = currSym;
	}

	public static NumberFormatInfo get_CurrentInfo()
	{
		// Resolved on every call through the current thread's current culture, so the result
		// follows culture changes on that thread and is never cached here.
		return thread.get_CurrentThread().get_CurrentCulture().get_NumberFormat();
	}

	public static NumberFormatInfo get_InvariantInfo()
	{
		return NumberFormatInfo.invariantInfo;
	}

	public boolean get_IsReadOnly()
	{
		return this.m_isReadOnly;
	}

	public String get_NaNSymbol()
	{
		if (this.nanSymbol == null)
		{
			this.nanSymbol = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SNAN, this.m_useUserOverride);
		}
		return this.nanSymbol;
	}

	public void set_NaNSymbol(final String nanSym)
	{
		this.VerifyWritable();
		if (nanSym == null)
		{
			throw new ArgumentNullException("NaNSymbol", "String reference not set to an instance of a String.");
		}
		this.nanSymbol = nanSym;
	}

	public String get_NegativeInfinitySymbol()
	{
		if (this.negativeInfinitySymbol == null)
		{
			this.negativeInfinitySymbol = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SNEGINFINITY, this.m_useUserOverride);
		}
		return this.negativeInfinitySymbol;
	}

	public void set_NegativeInfinitySymbol(final String negInfiSym)
	{
		this.VerifyWritable();
		if (negInfiSym == null)
		{
			throw new ArgumentNullException("NegativeInfinitySymbol", "String reference not set to an instance of a String.");
		}
		this.negativeInfinitySymbol = negInfiSym;
	}

	public String get_NegativeSign()
	{
		if (this.negativeSign == null)
		{
			this.negativeSign = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SNEGATIVESIGN, this.m_useUserOverride);
		}
		return this.negativeSign;
	}

	public void set_NegativeSign(final String negSign)
	{
		this.VerifyWritable();
		if (negSign == null)
		{
			throw new ArgumentNullException("NegativeSign", "String reference not set to an instance of a String.");
		}
		this.negativeSign = negSign;
	}

	public int get_NumberDecimalDigits()
	{
		if (this.numberDecimalDigits == -1)
		{
			this.numberDecimalDigits = NumberTable.GetInt32Value(this.m_dataItem, NumberTable.IDIGITS, this.m_useUserOverride);
			// IDIGITS also supplies the percent digits, so an unloaded percent value is filled
			// from the same lookup; a percent value already loaded or set is left alone.
			if (this.percentDecimalDigits == -1)
				this.percentDecimalDigits = this.numberDecimalDigits;
		}
		return this.numberDecimalDigits;
	}

	public void set_NumberDecimalDigits(final int digits)
	{
		this.VerifyWritable();
		if (digits >= 0 && digits <= 99)
		{
			this.numberDecimalDigits = digits;
			return;
		}
		throw new ArgumentOutOfRangeException("NumberDecimalDigits", "Valid values are between 0 and 99, inclusive.");
	}

	public String get_NumberDecimalSeparator()
	{
		if (this.numberDecimalSeparator == null)
		{
			this.numberDecimalSeparator = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SDECIMAL, this.m_useUserOverride);
			// The percent decimal separator shares the SDECIMAL entry and is filled at the same
			// time if it is not yet loaded.
			if (this.percentDecimalSeparator == null)
				this.percentDecimalSeparator = this.numberDecimalSeparator;
		}
		return this.numberDecimalSeparator;
	}

	public void set_NumberDecimalSeparator(final String decSepar)
	{
		this.VerifyWritable();
		this.VerifyDecimalSeparator(decSepar, "NumberDecimalSeparator");
		this.numberDecimalSeparator = decSepar;
		this.UpdateValidParsingState();
	}

	public String get_NumberGroupSeparator()
	{
		if (this.numberGroupSeparator == null)
		{
			this.numberGroupSeparator = NumberTable.GetStringValue(this.m_dataItem, NumberTable.STHOUSAND, this.m_useUserOverride);
			// The percent group separator shares the STHOUSAND entry and is filled at the same
			// time if it is not yet loaded.
			if (this.percentGroupSeparator == null)
				this.percentGroupSeparator = this.numberGroupSeparator;
		}
		return this.numberGroupSeparator;
	}

	public void set_NumberGroupSeparator(final String groupSepar)
	{
		this.VerifyWritable();
		this.VerifyGroupSeparator(groupSepar, "NumberGroupSeparator");
		this.numberGroupSeparator = groupSepar;
		this.UpdateValidParsingState();
	}

	public int[] get_NumberGroupSizes()
	{
		if (this.numberGroupSizes == null)
		{
			this.numberGroupSizes = CultureInfo.ParseGroupString(NumberTable.GetStringValue(this.m_dataItem, NumberTable.SGROUPING, this.m_useUserOverride));
			// The same array object can end up in both fields here; the getters return copies, so
			// callers never receive the shared array.
			if (this.percentGroupSizes == null)
				this.percentGroupSizes = this.numberGroupSizes;
		}
		return this.numberGroupSizes.clone ();
	}

	public void set_NumberGroupSizes(final int[] groupSize)
	{
		this.VerifyWritable();
		this.CheckGroupSize("NumberGroupSizes", groupSize);
		this.numberGroupSizes = groupSize;
	}

	public int get_NumberNegativePattern()
	{
		if (this.numberNegativePattern == -1)
		{
			this.numberNegativePattern = NumberTable.GetInt32Value(this.m_dataItem, NumberTable.INEGNUMBER, this.m_useUserOverride);
		}
		return this.numberNegativePattern;
	}

	public void set_NumberNegativePattern(final int negPattern)
	{
		this.VerifyWritable();
		// Accepted range is 0 to 4 inclusive.
		if (negPattern >= 0 && negPattern <= 4)
		{
			this.numberNegativePattern = negPattern;
			return;
		}
		throw new ArgumentOutOfRangeException("NumberNegativePattern", "Valid values are between 0 and 4, inclusive.");
	}

	public String get_PerMilleSymbol()
	{
		return this.perMilleSymbol;
	}

	public void set_PerMilleSymbol(final String perMill)
	{
		this.VerifyWritable();
		if (perMill == null)
		{
			throw new ArgumentNullException("PerMilleSymbol", "String reference not set to an instance of a String.");
		}
		this.perMilleSymbol = perMill;
	}

	public int get_PercentDecimalDigits()
	{
		if (this.percentDecimalDigits == -1)
		{
			// This loads the same IDIGITS entry as get_NumberDecimalDigits and also fills the
			// number cache if it is not yet loaded.
			this.percentDecimalDigits = NumberTable.GetInt32Value(this.m_dataItem, NumberTable.IDIGITS, this.m_useUserOverride);
			if (this.numberDecimalDigits == -1)
				this.numberDecimalDigits = this.percentDecimalDigits;
		}
		return this.percentDecimalDigits;
	}

	public void set_PercentDecimalDigits(final int perDecDigits)
	{
		this.VerifyWritable();
		if (perDecDigits >= 0 && perDecDigits <= 99)
		{
			this.percentDecimalDigits = perDecDigits;
			return;
		}
		throw new ArgumentOutOfRangeException("PercentDecimalDigits", "Valid values are between 0 and 99, inclusive.");
	}

	public String get_PercentDecimalSeparator()
	{
		if (this.percentDecimalSeparator == null)
		{
			// This loads the same SDECIMAL entry as get_NumberDecimalSeparator and also fills the
			// number cache if it is not yet loaded.
			this.percentDecimalSeparator = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SDECIMAL, this.m_useUserOverride);
			if (this.numberDecimalSeparator == null)
				this.numberDecimalSeparator = this.percentDecimalSeparator;
		}
		return this.percentDecimalSeparator;
	}

	public void set_PercentDecimalSeparator(final String perDecSepara)
	{
		this.VerifyWritable();
		this.VerifyDecimalSeparator(perDecSepara, "PercentDecimalSeparator");
		this.percentDecimalSeparator = perDecSepara;
	}

	public String get_PercentGroupSeparator()
	{
		if (this.percentGroupSeparator == null)
		{
			this.percentGroupSeparator = NumberTable.GetStringValue(this.m_dataItem, NumberTable.STHOUSAND, this.m_useUserOverride);
			// STHOUSAND also supplies the number group separator, which is filled from this lookup
			// if still unset.
			if (this.numberGroupSeparator == null)
				this.numberGroupSeparator = this.percentGroupSeparator;
		}
		return this.percentGroupSeparator;
	}

	public void set_PercentGroupSeparator(final String perGroupSepara)
	{
		this.VerifyWritable();
		this.VerifyGroupSeparator(perGroupSepara, "PercentGroupSeparator");
		this.percentGroupSeparator = perGroupSepara;
	}

	public int[] get_PercentGroupSizes()
	{
		if (this.percentGroupSizes == null)
		{
			// This parses the same SGROUPING entry as get_NumberGroupSizes and also fills the
			// number cache if it is not yet loaded.
			this.percentGroupSizes = CultureInfo.ParseGroupString(NumberTable.GetStringValue(this.m_dataItem, NumberTable.SGROUPING, this.m_useUserOverride));
			if (this.numberGroupSizes == null)
				this.numberGroupSizes = this.percentGroupSizes;
		}
		return this.percentGroupSizes.clone ();
	}

	public void set_PercentGroupSizes(final int[] perGroupSize)
	{
		this.VerifyWritable();
		this.CheckGroupSize("PercentGroupSizes", perGroupSize);
		this.percentGroupSizes = perGroupSize;
	}

	public int get_PercentNegativePattern()
	{
		if (this.percentNegativePattern == -1)
		{
			this.percentNegativePattern = NumberTable.GetInt32Value(this.m_dataItem, NumberTable.INEGATIVEPERCENT, this.m_useUserOverride);
		}
		return this.percentNegativePattern;
	}

	public void set_PercentNegativePattern(final int perNegPattern)
	{
		this.VerifyWritable();
		// Accepted range is 0 to 2 inclusive, as for the positive percent pattern.
		if (perNegPattern >= 0 && perNegPattern <= 2)
		{
			this.percentNegativePattern = perNegPattern;
			return;
		}
		throw new ArgumentOutOfRangeException("PercentNegativePattern", "Valid values are between 0 and 2, inclusive.");
	}

	public int get_PercentPositivePattern()
	{
		if (this.percentPositivePattern == -1)
		{
			this.percentPositivePattern = NumberTable.GetInt32Value(this.m_dataItem, NumberTable.IPOSITIVEPERCENT, this.m_useUserOverride);
		}
		return this.percentPositivePattern;
	}

	public void set_PercentPositivePattern(final int perPosPattern)
	{
		this.VerifyWritable();
		if (perPosPattern >= 0 && perPosPattern <= 2)
		{
			this.percentPositivePattern = perPosPattern;
			return;
		}
		throw new ArgumentOutOfRangeException("PercentPositivePattern", "Valid values are between 0 and 2, inclusive.");
	}

	public String get_PercentSymbol()
	{
		if (this.percentSymbol == null)
		{
			this.percentSymbol = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SPERCENT, this.m_useUserOverride);
		}
		return this.percentSymbol;
	}

	public void set_PercentSymbol(final String perSym)
	{
		this.VerifyWritable();
		if (perSym == null)
		{
			throw new ArgumentNullException("PercentSymbol", "String reference not set to an instance of a String.");
		}
		this.percentSymbol = perSym;
	}

	public String get_PositiveInfinitySymbol()
	{
		if (this.positiveInfinitySymbol == null)
		{
			this.positiveInfinitySymbol = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SPOSINFINITY, this.m_useUserOverride);
		}
		return this.positiveInfinitySymbol;
	}

	public void set_PositiveInfinitySymbol(final String posInfiSym)
	{
		this.VerifyWritable();
		if (posInfiSym == null)
		{
			throw new ArgumentNullException("PositiveInfinitySymbol", "String reference not set to an instance of a String.");
		}
		this.positiveInfinitySymbol = posInfiSym;
	}

	public String get_PositiveSign()
	{
		if (this.positiveSign == null)
		{
			this.positiveSign = NumberTable.GetStringValue(this.m_dataItem, NumberTable.SPOSITIVESIGN, this.m_useUserOverride);
		}
		return this.positiveSign;
	}

	public void set_PositiveSign(final String posSign)
	{
		this.VerifyWritable();
		this.positiveSign = posSign;
	}

	/**
	 * A null array throws ArgumentNullException naming the property. Each element must be 1 to 9,
	 * and only the final element may be 0. For example {3, 2, 0} passes, {3, 0, 2} throws at index
	 * 1, {10} throws, and an empty array passes because the loop never runs.
	 */
	void CheckGroupSize(final String propName, final int[] groupSize)
	{
		if (groupSize == null)
		{
			throw new ArgumentNullException(propName, "Object cannot be null.");
		}
		final int len = groupSize.length;
		for (int i = 0; i < len; ++i)
		{
			if (groupSize[i] < 1)
			{
				// A zero is allowed only in the last position, where it also ends the check.
				if (i == len - 1 && groupSize[i] == 0)
					return;
				throw new ArgumentException("Every element in the value array should be between one and nine, except for the last element, which can be zero.");
			}
			else if (groupSize[i] > 9)
			{
				throw new ArgumentException(propName, "Every element in the value array should be between one and nine, except for the last element, which can be zero.");
			}
		}
	}

	public Object Clone()
	{
		// Copies through MemberwiseClone and clears the read-only flag, so a copy of a frozen
		// instance, such as the invariant one, can be changed without affecting the original.
		final NumberFormatInfo format = (NumberFormatInfo) this.MemberwiseClone();
		format.m_isReadOnly = false;
		return format;
	}

	public Object Clone_ICloneable()
	{
		return this.Clone ();
	}

	public static NumberFormatInfo GetInstance(final IFormatProvider provider)
	{
		Object obj = null;
		if (provider != null)
		{
			// Looks the type up by its assembly-qualified name on each call and asks the provider
			// for that format.
			final Type t = Type.GetType("System.Globalization.NumberFormatInfo,mscorlib", null);
			obj = provider.GetFormat_IFormatProvider(t);
			// A non-null reply is cast directly, so a reply of any other class throws
			// ClassCastException.
			if (obj != null)
				return (NumberFormatInfo) obj;
		}
		// A null provider or a null reply falls back to the current thread culture's instance.
		return NumberFormatInfo.get_CurrentInfo();
	}

	public Object GetFormat(final Type formatType)
	{
		// The Class object is loaded once through loadClass and cached in formatInfoClass; only a
		// request for exactly that class returns this instance, and any other type gets null.
		if (formatType.get_Class() == (NumberFormatInfo.formatInfoClass == null
				? (NumberFormatInfo.formatInfoClass = loadClass("system.Globalization.NumberFormatInfo"))
				: NumberFormatInfo.formatInfoClass))
			return this;
		return null;
	}

	public Object GetFormat_IFormatProvider(final Type formatType)
	{
		return this.GetFormat (formatType);
	}

	public static NumberFormatInfo ReadOnly(final NumberFormatInfo nfi)
	{
		if (nfi == null)
		{
			throw new ArgumentNullException("nfi");
		}
		// An instance that is already frozen is returned as is. Otherwise a copy gets the flag,
		// and the argument stays writable for anyone who holds it.
		if (nfi.get_IsReadOnly())
			return nfi;
		final NumberFormatInfo format = (NumberFormatInfo) nfi.MemberwiseClone();
		format.m_isReadOnly = true;
		return format;
	}

	private void VerifyWritable()
	{
		if (this.m_isReadOnly)
		{
			throw new InvalidOperationException("Instance is read-only.");
		}
	}

	public static void ValidateParseStyle(final NumberStyles style)
	{
		// 515 is HexNumber (AllowHexSpecifier 512 plus white-space flags 1 and 2), and -516 is its
		// bitwise complement, so with the hex flag set any other style bit fails. For example
		// 512|4 (leading sign) throws, while 515 passes.
		if ((style.value__ & NumberStyles.AllowHexSpecifier.value__) != 0 && (style.value__ & -516) != 0)
		{
			throw new ArgumentException("Arg_InvalidHexStyle");
		}
	}

	/**
	 * Decimal separators must be non-null and non-empty; null throws ArgumentNullException with
	 * the property name, and empty throws a plain ArgumentException.
	 */
	private void VerifyDecimalSeparator(final String decSep, final String propertyName)
	{
		if (decSep == null)
		{
			throw new ArgumentNullException(propertyName, "String reference not set to an instance of a String.");
		}
		if (decSep.length() == 0)
		{
			throw new ArgumentException();
		}
	}

	/**
	 * Group separators need only be non-null; an empty string is accepted.
	 */
	private void VerifyGroupSeparator(final String groupSep, final String propertyName)
	{
		if (groupSep == null)
		{
			throw new ArgumentNullException(propertyName, "String reference not set to an instance of a String.");
		}
	}

	/**
	 * Each getter call loads its separator if still unset, so the later direct field reads see
	 * loaded values. Number parsing is valid when the decimal and group separators differ.
	 * Currency parsing also needs the two currency separators to differ from each other and from
	 * the opposite number separator. For example decimal "," with group "," makes both flags
	 * false.
	 */
	private void UpdateValidParsingState()
	{
		this.validForParseAsNumber = string.op_Inequality_Boolean(this.get_NumberDecimalSeparator(), this.get_NumberGroupSeparator());
		this.validForParseAsCurrency = (this.validForParseAsNumber && string.op_Inequality_Boolean(this.numberDecimalSeparator, this.get_CurrencyGroupSeparator()) && string.op_Inequality_Boolean(this.get_CurrencyDecimalSeparator(), this.numberGroupSeparator)
				&& string.op_Inequality_Boolean(this.currencyDecimalSeparator, this.currencyGroupSeparator));
	}

	/**
	 * Cache for the Class object GetFormat compares against; filled on the first GetFormat call.
	 */
	static Class formatInfoClass;

	/**
	 * Turns a missing class into NoClassDefFoundError carrying the original message, so callers
	 * need not handle a checked exception.
	 */
	static Class loadClass(final String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (final ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
