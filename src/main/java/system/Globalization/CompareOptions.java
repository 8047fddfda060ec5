package system.Globalization;

import system.IComparable;
import system.IConvertible;
import system.IFormattable;

// Summary:
// Defines the culture, case, and sort rules to be used with certain System.String
// methods.
public class CompareOptions extends system.Enum implements IComparable,
		IFormattable, IConvertible {
	public static final String AN_iNET = "mscorlib";

	// Summary:
	// Indicates the default option settings for string comparisons.
	public static final CompareOptions None = new CompareOptions(0);

	// Summary:
	// Indicates that the string comparison must ignore the case of the strings.
	public static final CompareOptions IgnoreCase = new CompareOptions(1); // 0x00000001,

	// Summary:
	// Indicates that the string comparison must ignore nonspacing combining characters,
	// such as diacritics.
	public static final CompareOptions IgnoreNonSpace = new CompareOptions(2); // 0x00000002,

	// Summary:
	// Indicates that the string comparison must ignore symbols, such as white-space
	// characters, punctuation, currency symbols, the percent sign, mathematical symbols,
	// the ampersand, and so on.
	public static final CompareOptions IgnoreSymbols = new CompareOptions(4); // 0x00000004,

	// Summary:
	// Indicates that the string comparison must ignore the Kana type. Kana type refers
	// to Japanese hiragana and katakana characters, which represent phonetic sounds
	// in the Japanese language. Hiragana is used for native Japanese expressions and
	// words, while katakana is used for words borrowed from other languages, such as
	// "computer" or "Internet". A phonetic sound can be expressed in both hiragana
	// and katakana. If this value is selected, the hiragana character for a particular
	// sound is considered equal to the katakana character for the same sound.
	public static final CompareOptions IgnoreKanaType = new CompareOptions(8); // 0x00000008,

	// Summary:
	// Indicates that the string comparison must ignore the character width. For example,
	// Japanese katakana characters can be written as full-width or half-width. If this
	// value is selected, the katakana characters written as full-width is considered
	// equal to the same characters written as half-width.
	public static final CompareOptions IgnoreWidth = new CompareOptions(16); // 0x00000010,

	// Summary:
	// Indicates that string sort order is to be used.
	public static final CompareOptions StringSort = new CompareOptions(536870912); // 0x20000000,

	// Summary:
	// Indicates that an ordinal comparison is to be used rather than a linguistic one.
	public static final CompareOptions Ordinal = new CompareOptions(1073741824); // 0x40000000,

	/**
	 * Both constructors set type to 3, so keep them in step when changing either one. This one
	 * does not set value__.
	 */
	public CompareOptions() {
		type = 3;
	}

	/**
	 * The named values are single bits, so a combination is one value built with OR: IgnoreCase |
	 * IgnoreWidth gives new CompareOptions(17). Each call makes a new object, so == against a
	 * constant such as IgnoreCase is false even when value__ matches.
	 */
	public CompareOptions(long v) {
		value__ = v;
		type = 3;
	}

}
