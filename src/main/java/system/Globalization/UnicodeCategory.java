package system.Globalization;

/**
 * Enum-style class with one shared instance per Unicode general category, numbered 0 to 29.
 */
public class UnicodeCategory extends system.Enum
{
	public static final String AN_iNET = "mscorlib";
	
	public UnicodeCategory()
	{
		// type is set to the same value in both constructors. The no-argument form sets no value__
		// here.
		type = 3;
	}
	
	public UnicodeCategory(long i)
	{
		// value__ holds the category number. StringInfo.GetNextTextElementLen compares it with 14
		// (Control) and 15 (Format), so these numbers must not change.
		value__ = i;
		type = 3;
	}
	
    /// <summary>Uppercase letter.</summary>
	public final static UnicodeCategory UppercaseLetter = new UnicodeCategory(0);

    /// <summary>Lowercase letter.</summary>
	public final static UnicodeCategory LowercaseLetter = new UnicodeCategory(1);

    /// <summary>Titlecase letter.</summary>
	public final static UnicodeCategory TitlecaseLetter = new UnicodeCategory(2);

    /// <summary>A modifier letter. This is a spacing character that indicates modifications of a preceding letter.</summary>
	public final static UnicodeCategory ModifierLetter = new UnicodeCategory(3);

    /// <summary>Other letters, including syllables, ideographs, ligatures, and other ideographs.</summary>
	public final static UnicodeCategory OtherLetter = new UnicodeCategory(4);

    /// <summary>Non-spacing Mark. A non-spacing character that indicates modifications of a base character.</summary>
	public final static UnicodeCategory NonSpacingMark = new UnicodeCategory(5);

    /// <summary>A spacing combining mark. A spacing character that indicates modifications of a base character and affects the width of that character.</summary>
	public final static UnicodeCategory SpacingCombiningMark = new UnicodeCategory(6);

    /// <summary>An enclosing mark. A non-spacing spacing character which indicates that the character is a combining mark which encloses the previous character, or the base character.</summary>
	public final static UnicodeCategory EnclosingMark = new UnicodeCategory(7);

    /// <summary>A decimal digit number.</summary>
	public final static UnicodeCategory DecimalDigitNumber = new UnicodeCategory(8);

    /// <summary>A letter-like numeric character.</summary>
	public final static UnicodeCategory LetterNumber = new UnicodeCategory(9);

    /// <summary>Other number, which are number or digit characters that are not decimal digits, such as Roman numerals.</summary>
	public final static UnicodeCategory OtherNumber = new UnicodeCategory(10);

    /// <summary>Space separator.</summary>
	public final static UnicodeCategory SpaceSeparator = new UnicodeCategory(11);

    /// <summary>Line Separator.</summary>
	public final static UnicodeCategory LineSeparator = new UnicodeCategory(12);

    /// <summary>Paragraph separator.</summary>
	public final static UnicodeCategory ParagraphSeparator = new UnicodeCategory(13);

    /// <summary>C0 or C1 control code.</summary>
	public final static UnicodeCategory Control = new UnicodeCategory(14);

    /// <summary>Format control character, which are characters that control the layout of text.</summary>
	public final static UnicodeCategory Format = new UnicodeCategory(15);

    /// <summary>Surrogate. A surrogate code unit of a UTF-16 surrogate pair. Surrogate code units have values from 0xd800 to 0xdfff.</summary>
	public final static UnicodeCategory Surrogate = new UnicodeCategory(16);

    /// <summary>Private Use. A private-use character. Valid values are 0xe000 to 0xf8ff, 0xf0000 to 0xffffd, and 0x100000 to 0x10fffd.</summary>
	public final static UnicodeCategory PrivateUse = new UnicodeCategory(17);

    /// <summary>Connector punctuation.</summary>
	public final static UnicodeCategory ConnectorPunctuation = new UnicodeCategory(18);

    /// <summary>Dash or hyphen punctuation.</summary>
	public final static UnicodeCategory DashPunctuation = new UnicodeCategory(19);

    /// <summary>Opening character of one of the paired punctuation marks, such as parentheses, square brackets, and braces.</summary>
	public final static UnicodeCategory OpenPunctuation = new UnicodeCategory(20);

    /// <summary>Closing character of one of the paired punctuation marks, such as parentheses, square brackets, and braces.</summary>
	public final static UnicodeCategory ClosePunctuation = new UnicodeCategory(21);

    /// <summary>Initial quote marks.</summary>
	public final static UnicodeCategory InitialQuotePunctuation = new UnicodeCategory(22);

    /// <summary>Final quote marks.</summary>
	public final static UnicodeCategory FinalQuotePunctuation = new UnicodeCategory(23);

    /// <summary>Other punctuation.</summary>
	public final static UnicodeCategory OtherPunctuation = new UnicodeCategory(24);

    /// <summary>A Math symbol.</summary>
	public final static UnicodeCategory MathSymbol = new UnicodeCategory(25);

    /// <summary>A currency sign.</summary>
	public final static UnicodeCategory CurrencySymbol = new UnicodeCategory(26);

    /// <summary>Modifier symbol is a character that indicates modifications of surrounding characters.</summary>
	public final static UnicodeCategory ModifierSymbol = new UnicodeCategory(27);

    /// <summary>A dingbat.</summary>
	public final static UnicodeCategory OtherSymbol = new UnicodeCategory(28);

    /// <summary>Other_NotAssigned</summary>
	public final static UnicodeCategory OtherNotAssigned = new UnicodeCategory(29);
}
