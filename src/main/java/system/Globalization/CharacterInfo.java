/*
 * Classifies single UTF-16 chars into Unicode general categories by delegating to
 * java.lang.Character. Each IsXxx predicate calls Character.getType once and tests whether the
 * result is in a fixed set of Java category codes. GetUnicodeCategory maps those codes onto
 * UnicodeCategory constants through a chain of comparisons, and IsCombiningCharacter builds on its
 * result.
 */
package system.Globalization;

import system.Objectpeer;

public class CharacterInfo extends Objectpeer {
  public static final String AN_iNET = "mscorlib";
  /**
   * These bounds are the UTF-16 surrogate ranges: a high unit in D800–DBFF followed by a low unit
   * in DC00–DFFF together encode one supplementary code point.
   */
  public static final char HIGH_SURROGATE_START = (char) 0xD800;
  public static final char HIGH_SURROGATE_END = (char) 0xDBFF;
  public static final char LOW_SURROGATE_START = (char) 0xDC00;
  public static final char LOW_SURROGATE_END = (char) 0xDFFF;
  private static short m_pDataTable = 0;
  private static int m_pLevel2WordOffset = 0;
  private static short m_pNumericDataTable = 0;
  private static int m_pNumericLevel2WordOffset = 0;
  private static float m_pNumericFloatData = 0;
  static char[] WhitespaceChars = { 0x0009,0x000a,0x000b,0x000c,0x000d,0x0020,
                                   0x00a0,0x2000,0x2001,0x2002,0x2003,0x2003,0x2004,0x2005,
                                   0x2006,0x2007,0x2008,0x200a,0x200b,0xfeff};

public static boolean IsLetter(char ch) {
  return Character.isLetter(ch);

}

public static boolean IsLower(char c){
  return Character.isLowerCase(c);
}

/**
 * Spacing, non-spacing and enclosing marks all count, so U+0301 (combining acute accent) returns
 * true.
 */
public static boolean IsMark(char ch){
  int value = Character.getType(ch);
  if (value == Character.COMBINING_SPACING_MARK ||
      value == Character.NON_SPACING_MARK ||
      value == Character.ENCLOSING_MARK)
    return true;
  return false;

}

/**
 * Wider than IsDigit: letter numbers such as U+216B and other numbers such as superscript two
 * U+00B2 pass here, but IsDigit accepts only DECIMAL_DIGIT_NUMBER.
 */
public static boolean IsNumber(char ch){
 int value = Character.getType(ch);
if (value == Character.DECIMAL_DIGIT_NUMBER ||
    value == Character.LETTER_NUMBER ||
    value == Character.OTHER_NUMBER)
  return true;
return false;
}

public static boolean IsDigit(char ch){
  int value = Character.getType(ch);
  if (value == Character.DECIMAL_DIGIT_NUMBER)
    return true;
return false;
}

/**
 * Only space, line and paragraph separators qualify; a tab is CONTROL, so IsSeparator('\t') is
 * false.
 */
public static boolean IsSeparator(char ch){
  int value = Character.getType(ch);
  if (value == Character.LINE_SEPARATOR  ||
      value == Character.PARAGRAPH_SEPARATOR ||
      value == Character.SPACE_SEPARATOR)
    return true;
  return false;
}


public static boolean IsControl(char ch){
  int value = Character.getType(ch);
  if (value == Character.CONTROL )
    return true;
return false;
}


/**
 * A single char cannot hold a supplementary code point, so each half of a surrogate pair reports
 * SURROGATE here instead of the pair's real category.
 */
public static boolean IsSurrogate(char ch){
  int value = Character.getType(ch);
  if (value == Character.SURROGATE)
    return true;
  return false;
}

public static boolean IsPrivateUse(char ch){
  int value = Character.getType(ch);
  if (value == Character.PRIVATE_USE)
    return true;
  return false;
}

public static boolean IsPunctuation(char ch){
  int value = Character.getType(ch);
  if (value == Character.DASH_PUNCTUATION ||
      value == Character.OTHER_PUNCTUATION ||
      value == Character.END_PUNCTUATION ||
      value == Character.START_PUNCTUATION ||
      value == Character.CONNECTOR_PUNCTUATION ||
      value == Character.INITIAL_QUOTE_PUNCTUATION ||
      value == Character.FINAL_QUOTE_PUNCTUATION )
    return true;
  return false;
}


public static boolean IsSymbol(char ch){
  int value = Character.getType(ch);
  if (value == Character.OTHER_SYMBOL ||
      value == Character.MATH_SYMBOL ||
      value == Character.MODIFIER_SYMBOL ||
      value == Character.CURRENCY_SYMBOL )
    return true;
  return false;
}


public static boolean IsTitleCase(char c){
 return  Character.isTitleCase(c);
}

public static boolean IsUpper(char c){
 return  Character.isUpperCase(c);
}

/**
 * Tab, LF, VT, FF, CR and U+0085 are checked explicitly because Character.isSpaceChar accepts only
 * SPACE, LINE and PARAGRAPH separators, which excludes these control chars; U+00A0, for example,
 * passes through isSpaceChar.
 */
public static boolean IsWhiteSpace(char c){
  return ((c == 9) ||
          (c == 0xA) ||
          (c == 0xB) ||
          (c == 0xC) ||
          (c == 0xD) ||
          (c == 0x85) ||
          Character.isSpaceChar(c));
}

/**
 * Character.getNumericValue returns an int: -1 when the char has no numeric value and -2 when the
 * value is not a nonnegative integer. So U+00BD (one half) yields -2.0, not 0.5.
 */
public static float GetNumericValue(char ch){
 return (float) Character.getNumericValue(ch);
}

public static UnicodeCategory GetUnicodeCategory(char ch){
 long value = Character.getType(ch);
 if (value == Character.COMBINING_SPACING_MARK)
   return   UnicodeCategory.SpacingCombiningMark ;
 if (value ==  Character.CONNECTOR_PUNCTUATION )
   return   UnicodeCategory.ConnectorPunctuation ;
 // This raw range test is the only way to return Control, because Character.CONTROL is never
 // compared in this chain. The 0–31 and 127–159 ranges already include 0x7F, and ch >= 0 always
 // holds for a char.
 if (ch == 0x7F || (ch >= 0 && ch <= 31) || (ch >= 127 && ch <= 159) )
   return   UnicodeCategory.Control ;
 if (value == Character.CURRENCY_SYMBOL)
   return   UnicodeCategory.CurrencySymbol ;
 if (value == Character.DASH_PUNCTUATION)
   return UnicodeCategory.DashPunctuation;
 if (value ==  Character.DECIMAL_DIGIT_NUMBER)
   return UnicodeCategory.DecimalDigitNumber;
 if (value == Character.ENCLOSING_MARK)
   return   UnicodeCategory.EnclosingMark ;
 if (value == Character.END_PUNCTUATION)
   return   UnicodeCategory.ClosePunctuation ;
 if (value == Character.FINAL_QUOTE_PUNCTUATION)
   return   UnicodeCategory.FinalQuotePunctuation ;
 if (value == Character.FORMAT)
   return   UnicodeCategory.Format ;
 // 29 is the value of Character.INITIAL_QUOTE_PUNCTUATION, so an opening quote such as U+201C maps
 // here.
 if (value == 29)
    return   UnicodeCategory.InitialQuotePunctuation ;
 if (value == Character.LETTER_NUMBER)
    return   UnicodeCategory.LetterNumber ;
 if (value == Character.LINE_SEPARATOR)
   return   UnicodeCategory.LineSeparator ;
 if (value == Character.LOWERCASE_LETTER)
   return  UnicodeCategory.LowercaseLetter;
 if (value == Character.MATH_SYMBOL)
   return   UnicodeCategory.MathSymbol ;
 if (value == Character.MODIFIER_LETTER)
   return   UnicodeCategory.ModifierLetter;
 if (value == Character.MODIFIER_SYMBOL)
   return   UnicodeCategory.ModifierSymbol ;
 if (value == Character.NON_SPACING_MARK)
   return   UnicodeCategory.NonSpacingMark;
 if (value ==  Character.OTHER_LETTER)
   return  UnicodeCategory.OtherLetter;
 if (value ==  Character.OTHER_NUMBER)
   return  UnicodeCategory.OtherNumber;
 if (value == Character.OTHER_PUNCTUATION)
   return  UnicodeCategory.OtherPunctuation;
 if (value == Character.OTHER_SYMBOL)
   return  UnicodeCategory.OtherSymbol;
 if (value == Character.START_PUNCTUATION)
   return  UnicodeCategory.OpenPunctuation;
 if (value == Character.PARAGRAPH_SEPARATOR)
   return  UnicodeCategory.ParagraphSeparator;
 if (value == Character.SPACE_SEPARATOR )
   return  UnicodeCategory.SpaceSeparator;
 if (value == Character.SURROGATE )
   return  UnicodeCategory.Surrogate;
 if (value == Character.TITLECASE_LETTER)
   return  UnicodeCategory.TitlecaseLetter;
 if (value == Character.UNASSIGNED)
   return  UnicodeCategory.OtherNotAssigned;
 if (value == Character.UPPERCASE_LETTER)
   return  UnicodeCategory.UppercaseLetter;
 if (value == Character.PRIVATE_USE)
   return  UnicodeCategory.PrivateUse;

 // Reached only when no branch above matches the Java type. Its value -1 equals no named category,
 // so value__ comparisons against any named category fail.
 return new UnicodeCategory(-1);
}

 /**
  * The cast exposes value__ so that the result can be compared with the three mark categories. For
  * example, U+0301 maps to NonSpacingMark and returns true.
  */
 protected static boolean IsCombiningCharacter(char ch) {
   system.Enum ucode = (system.Enum) GetUnicodeCategory(ch);
   if (ucode.value__ == UnicodeCategory.NonSpacingMark.value__ || ucode.value__ == UnicodeCategory.SpacingCombiningMark.value__ || ucode.value__ == UnicodeCategory.EnclosingMark.value__)
   return true;
   else
     return false;
 }



}
