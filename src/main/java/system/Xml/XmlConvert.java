/*
 * Converts between XML names and arbitrary strings, and between XML Schema lexical text and typed
 * values. Name encoding escapes every character that may not appear in an XML name, and every
 * underscore that already begins an _xHHHH_ or _xHHHHHHHH_ sequence, so DecodeName restores the
 * exact original text. Both passes share the two regexes and c_EncodedCharLength, which the static
 * initializer sets up once. The Verify methods check names and tokens and throw on the first bad
 * character. The ToString and To* methods format and parse with invariant culture, mapping
 * infinities to INF and -INF, and ToTimeSpan reads its digit runs through _parseCount.
 */
package system.Xml;

import system.ArgumentNullException;
import system.BOolean;
import system.BYte;
import system.Char;
import system.Collections.IEnumerator;
import system.Convert;
import system.DOuble;
import system.DateTime;
import system.Decimal;
import system.FormatException;
import system.Globalization.DateTimeFormatInfo;
import system.Globalization.DateTimeStyles;
import system.Globalization.NumberFormatInfo;
import system.Globalization.NumberStyles;
import system.Guid;
import system.IO.Path;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Objectpeer;
import system.SByte;
import system.Single;
import system.Text.StringBuilder;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.MatchCollection;
import system.Text.RegularExpressions.Regex;
import system.TimeSpan;
import system.Type;
import system.UInt16;
import system.UInt32;
import system.UInt64;
import system.Uri;
import system.exception;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;



public class XmlConvert extends Objectpeer {
  
  public static final String AN_iNET = "system.xml";
  /**
   * Length of the short escape _xHHHH_, which is 7; the long escape _xHHHHHHHH_ is this plus 4, so
   * 11.
   */
  public static int c_EncodedCharLength;
  /**
   * The lookbehind keeps the underscore out of the match, so a match index points at the x and
   * EncodeName subtracts 1 to reach the underscore.
   */
  public static Regex c_EncodeCharPattern;
  /**
   * Matches a whole short or long escape, including both underscores, so a match index is the
   * position of the leading underscore.
   */
  public static Regex c_DecodeCharPattern;
  /**
   * XML Schema lexical forms tried in turn by ToDateTime(String). They cover dateTime, time, date,
   * year-month, year, month-day, day and month, each with no zone, a Z, or a numeric offset, and
   * dateTime and time with zero to seven fraction digits.
   */
  public static String[] allDateTimeFormats;

  static {
    static_inet();
  }

  /**
   * Runs once from the static block, before any method can use the patterns or the format list.
   */
  static void static_inet() {
    c_EncodedCharLength = string.get_Length("_xFFFF_");
    c_EncodeCharPattern = new Regex("(?<=_)[Xx]([0-9a-fA-F]{4}|[0-9a-fA-F]{8})_");
    c_DecodeCharPattern = new Regex("_[Xx]([0-9a-fA-F]{4}|[0-9a-fA-F]{8})_");
    allDateTimeFormats = new String[] {
      "yyyy-MM-ddTHH:mm:ss", "yyyy-MM-ddTHH:mm:ss.f", "yyyy-MM-ddTHH:mm:ss.ff", "yyyy-MM-ddTHH:mm:ss.fff", "yyyy-MM-ddTHH:mm:ss.ffff", "yyyy-MM-ddTHH:mm:ss.fffff", "yyyy-MM-ddTHH:mm:ss.ffffff", "yyyy-MM-ddTHH:mm:ss.fffffff",
      "yyyy-MM-ddTHH:mm:sszzzzzz", "yyyy-MM-ddTHH:mm:ss.fzzzzzz", "yyyy-MM-ddTHH:mm:ss.ffzzzzzz", "yyyy-MM-ddTHH:mm:ss.fffzzzzzz", "yyyy-MM-ddTHH:mm:ss.ffffzzzzzz", "yyyy-MM-ddTHH:mm:ss.fffffzzzzzz", "yyyy-MM-ddTHH:mm:ss.ffffffzzzzzz", "yyyy-MM-ddTHH:mm:ss.fffffffzzzzzz",
      "yyyy-MM-ddTHH:mm:ssZ", "yyyy-MM-ddTHH:mm:ss.fZ", "yyyy-MM-ddTHH:mm:ss.ffZ", "yyyy-MM-ddTHH:mm:ss.fffZ", "yyyy-MM-ddTHH:mm:ss.ffffZ", "yyyy-MM-ddTHH:mm:ss.fffffZ", "yyyy-MM-ddTHH:mm:ss.ffffffZ", "yyyy-MM-ddTHH:mm:ss.fffffffZ",
      "HH:mm:ss", "HH:mm:ss.f", "HH:mm:ss.ff", "HH:mm:ss.fff", "HH:mm:ss.ffff", "HH:mm:ss.fffff", "HH:mm:ss.ffffff", "HH:mm:ss.fffffff",
      "HH:mm:ssZ", "HH:mm:ss.fZ", "HH:mm:ss.ffZ", "HH:mm:ss.fffZ", "HH:mm:ss.ffffZ", "HH:mm:ss.fffffZ", "HH:mm:ss.ffffffZ", "HH:mm:ss.fffffffZ",
      "HH:mm:sszzzzzz", "HH:mm:ss.fzzzzzz", "HH:mm:ss.ffzzzzzz", "HH:mm:ss.fffzzzzzz", "HH:mm:ss.ffffzzzzzz", "HH:mm:ss.fffffzzzzzz", "HH:mm:ss.ffffffzzzzzz", "HH:mm:ss.fffffffzzzzzz",
      "yyyy-MM-dd", "yyyy-MM-ddzzzzzz", "yyyy-MM-ddZ", "yyyy-MM", "yyyy-MMzzzzzz", "yyyy-MMZ", "yyyy", "yyyyZ",
      "yyyyzzzzzz", "--MM-dd", "--MM-ddZ", "--MM-ddzzzzzz", "---dd", "---ddZ", "---ddzzzzzz", "--MM--",
      "--MM--Z", "--MM--zzzzzz"
    };
  }

  /**
   * Encodes a full name: the first character must be a name-start character, and colons are kept.
   */
  public static String EncodeName(String name) {
    return EncodeName(name, true, false);
  }

  /**
   * Encodes a name token: there is no first-character rule, and an empty input throws.
   */
  public static String EncodeNmToken(String name) {
    return EncodeName(name, false, false);
  }

  /**
   * Encodes a local name: the NCName rules apply, so a colon is escaped as well.
   */
  public static String EncodeLocalName(String name) {
    return EncodeName(name, true, true);
  }

  /**
   * Scans once, copies the text between escapes unchanged, and turns each matched escape back into
   * its character. It returns the input itself when nothing was replaced.
   */
  public static String DecodeName(String name) {
    if (name != null && (!name.equals("") )) {
        StringBuilder bufBld = null;
        char[] chars = null;
        int i = 0;
        int startIndex = 0;
        chars = name.toCharArray();
        int charCount = string.get_Length(name);
        int matchPos = -1;
        // A string without any underscore cannot contain an escape, so the regex is run only from
        // the first underscore on.
        matchPos = string.IndexOf(name, '_');
        Match match = null;
        IEnumerator en = null;
        if (matchPos >= 0) {
          MatchCollection matches = c_DecodeCharPattern.Matches(name, matchPos);
          en = matches.GetEnumerator();
          // The -1 stays if no escape matched, so the test in the loop never fires.
          matchPos = -1;
          if (en != null && en.MoveNext_IEnumerator()) {
            match = (Match) en.get_Current_IEnumerator();
            matchPos = match.get_Index();
          }

          // The last position where a full short escape can still start is charCount - 7.
          for (i = 0; i < charCount - c_EncodedCharLength + 1; i++) {

              if (i == matchPos) {
                  // Moves to the next match before consuming this one, so matchPos always names
                  // the next escape ahead of i.
                  if (en.MoveNext_IEnumerator()) {
                      match = (Match) en.get_Current_IEnumerator();
                      matchPos = match.get_Index();
                  }

                  if (bufBld == null)
                      bufBld = new StringBuilder(charCount + 20);

                  // Flushes the plain text between the previous escape and this one.
                  bufBld.Append(chars, startIndex, i - startIndex);

                  // Position i+6 holds the closing underscore of a short escape; anything else
                  // means the eight-digit form.
                  if (chars[i + 6] != '_') {
                      int utf32Value = FromHex(chars[i + 2]) * 0x10000000
                          + FromHex(chars[i + 3]) * 0x1000000
                          + FromHex(chars[i + 4]) * 0x100000
                          + FromHex(chars[i + 5]) * 0x10000
                          + FromHex(chars[i + 6]) * 0x1000
                          + FromHex(chars[i + 7]) * 0x100
                          + FromHex(chars[i + 8]) * 0x10
                          + FromHex(chars[i + 9]);

                      // Code points from 0x10000 need a surrogate pair. For 0x1F600, the high unit
                      // is (0xF600 / 0x400) + 0xD800 = 0xD83D and the low unit is 0xF600 - 0xF400
                      // + 0xDC00 = 0xDE00.
                      if (utf32Value >= 0x10000) {
                          // values above 0x10ffff are left unconverted
                          if (utf32Value <= 0x10ffff) {
                              // Eleven characters are consumed (7 + 4).
                              startIndex = i + c_EncodedCharLength + 4;
                              char high = (char) (((utf32Value - 0x10000) / 0x400 + 0xd800) & 0xffff);
                              char low = (char) ((utf32Value - ((high - 0xd800) * 0x400) - 0x10000 + 0xdc00) & 0xffff);
                              bufBld.Append(high);
                              bufBld.Append(low);
                          }
                      }
                      else {
                          startIndex = i + c_EncodedCharLength + 4;
                          bufBld.Append((char) (utf32Value & 0xffff));
                      }
                      // The loop's own i++ adds the last 1, so i lands just past the
                      // eleven-character escape. This also happens for values above 0x10FFFF,
                      // whose startIndex was not moved, so their text is copied later as it
                      // stands.
                      i += c_EncodedCharLength - 1 + 4;
                  }
                  else {
                      // Short form: four hex digits become one UTF-16 unit.
                      startIndex = i + c_EncodedCharLength;
                      int u16Value = FromHex(chars[i + 2]) * 0x1000
                          + FromHex(chars[i + 3]) * 0x100
                          + FromHex(chars[i + 4]) * 0x10
                          + FromHex(chars[i + 5]);
                      bufBld.Append((char) (u16Value & 0xffff));
                      i += c_EncodedCharLength - 1;                        
                  }
              }
          }

          // startIndex still 0 means no escape was decoded, so the untouched input is returned.
          if (startIndex == 0) {
            return name;
          }
          else if (startIndex >= charCount) {
            return bufBld.ToString();
          }
          else {
              bufBld.Append(chars, startIndex, charCount - startIndex);
              return bufBld.ToString();
          }
        }
        else {
          return name;
        }                                           

    }
    else {
      return name;
    }
  }

  /**
   * first applies the start-character rule to chars[0]; local selects the NCName character rules
   * instead of the Name rules. A null name is returned as is. An empty name is returned when first
   * is true and throws otherwise.
   */
  public static String EncodeName(String name, boolean first, boolean local) {
    if (name == null)
      return name;

    if (name.length() == 0) { 
        if (!first)
          throw new XmlException("Xml_InvalidNmToken", name);
        return name; 
    }

    StringBuilder bufBld = null;
    char[] chars = name.toCharArray();
    int charCount = string.get_Length(name);
    int i = 0;
    int startIndex = 0;
    // Escape lookalikes can only start at an underscore, so regex matching starts at the first
    // one.
    int matchPos = name.indexOf('_');
    MatchCollection matches = null;
    IEnumerator en = null;
    if (matchPos >= 0) {
      matches = c_EncodeCharPattern.Matches(name, matchPos);
      en = matches.GetEnumerator();
    }
    matchPos = -1;
    if (en != null && en.MoveNext_IEnumerator()) {
      Match match = (Match) en.get_Current_IEnumerator();
      // Subtracting 1 moves from the x back to the underscore, which is the character that gets
      // escaped. For example, "a_x0041_b" encodes to "a_x005F_x0041_b", and decoding that gives
      // "a_x0041_b" back.
      matchPos = match.get_Index() - 1;
    }

    // The first character is escaped when it is not a valid start character for the selected
    // rules, or when it is the underscore of an escape lookalike. For example, EncodeName("1abc")
    // gives "_x0031_abc".
    if (first && (local && (!XmlCharType.IsStartNCNameChar(chars[0])) ||
      (!local && (!XmlCharType.IsStartNameChar(chars[0])) || 
      matchPos == 0))){

      if (bufBld == null)
          bufBld = new StringBuilder(charCount + 20);

      bufBld.Append("_x");

      // A valid surrogate pair is escaped as one eight-digit code point. For example, 0xD83D
      // followed by 0xDE00 gives (0x3D * 0x400) + 0x200 + 0x10000 = 0x1F600, written as
      // _x0001F600_.
      if (charCount > 1 && 
        ((chars[0] >= 0xD800) && (chars[0] <= 0xDBFF)) &&
        ((chars[1] >= 0xDC00) && (chars[1] <= 0xDFFF))) {
        startIndex = 2;
        int utf32Value = chars[0];
        int lowSurrogate = chars[1];
        utf32Value = ((utf32Value - 0xD800) * 0x400) + (lowSurrogate - 0xDC00) + 0x10000;
        bufBld.Append(Int32.ToString(utf32Value, "X8"));
        i++;
      }
      else {
        startIndex = 1;
        int utf32Value = chars[0];
        bufBld.Append(Int32.ToString(utf32Value, "X4"));
      }

      bufBld.Append("_");
      // Starts the main loop after the character or characters already escaped.
      i++;

      // If the escaped first character was a lookalike underscore, the next match is needed so the
      // loop does not see matchPos 0 again.
      if ((matchPos == 0) && en.MoveNext_IEnumerator()) {
        Match match = (Match) en.get_Current_IEnumerator();
        matchPos = match.get_Index() - 1;
      }                                           

    }

    for (; i < charCount; i++) {
      // Each character failing the selected name rules, or each lookalike underscore, is replaced
      // by its hex escape; all other characters are copied in bulk later.
      if (local && (!XmlCharType.IsNCNameChar((chars[i]))) ||
        (!local && (!XmlCharType.IsNameChar((chars[i])))) ||
        matchPos == i) {
        if (bufBld == null)
          bufBld = new StringBuilder(charCount + 20);

        // Advances to the next lookalike before this one is escaped, so matchPos stays ahead of i.
        if (matchPos == i && en.MoveNext_IEnumerator()) {
          Match match = (Match) en.get_Current_IEnumerator();
          matchPos = match.get_Index() - 1;
        }                                           

        bufBld.Append(chars, startIndex, i - startIndex);
        bufBld.Append("_x");

        if (charCount > i + 1 && 
          ((chars[i] >= 0xD800) && (chars[i] <= 0xDBFF)) &&
          ((chars[i + 1] >= 0xDC00) && (chars[i + 1] <= 0xDFFF))) {
          startIndex = i + 2;
          int utf32Value = chars[i];
          int lowSurrogate = chars[i + 1];
          utf32Value = ((utf32Value - 0xD800) * 0x400) + (lowSurrogate - 0xDC00) + 0x10000;
          bufBld.Append(Int32.ToString(utf32Value, "X8"));
          // Skips the low surrogate that was just folded into the code point.
          i++;
        }
        else {
          startIndex = i + 1;
          int utf32Value = chars[i];
          bufBld.Append(Int32.ToString(utf32Value, "X4"));
        }

        bufBld.Append("_");
      }

    }
    
    // startIndex still 0 means nothing was escaped, so the input string itself is returned.
    if (startIndex == 0) {
      return name;
    }
    else if (startIndex >= charCount) {
      return bufBld.ToString();
    }
    else {
      bufBld.Append(chars, startIndex, charCount - startIndex);
      return bufBld.ToString();
    }

  }

  /**
   * Turns one hex digit of either case into its value, for example '7' gives 7, 'B' gives 11 and
   * 'b' gives 11. The caller must pass a hex digit, since no check is made; DecodeName passes only
   * characters its pattern matched as hex.
   */
  public static int FromHex(char digit) {
      int res = 0;

      if (digit <= '9')
          return digit - '0';

      res = digit > 'F' ? digit - 'a' : digit - 'A';
      return res + 10;
  }

  public static
  byte[] FromBinHexString(String s) {
      BinHexDecoder decoder = null;

      decoder = new BinHexDecoder();
      return decoder.DecodeBinHex(string.ToCharArray(s), 0, true);
  }

  public static
  String ToBinHexString_U0(byte[] inArray) {
      // inArray.length is read here, so a null array throws before the encoder is called.
      return BinHexEncoder.EncodeToBinHex_U0(inArray, 0, inArray.length);
  }

  /**
   * An empty name counts as missing and throws the same ArgumentNullException as null. On success
   * the same string is returned, so the call can be used inline.
   */
  public static String VerifyName(String name) {
    if (name == null || (name.equals("") ))
      throw new ArgumentNullException("name");

    if (!XmlCharType.IsStartNameChar(string.get_Chars(name,0)))
      throw new XmlException("Xml_BadStartNameChar", XmlException.BuildCharExceptionStr(string.get_Chars(name,0)));

    int len = string.get_Length(name);
    for (int i = 1; i < len; i++) {
      if (!XmlCharType.IsNameChar(string.get_Chars(name,i)))
        throw new XmlException("Xml_BadNameChar", XmlException.BuildCharExceptionStr(string.get_Chars(name,i)));
    }

    return name;
  }

  /**
   * Same checks as VerifyName, but with the NCName character rules, so a colon is rejected.
   */
  public static String VerifyNCName(String name) {
    if (name == null || (name.equals("") ))
      throw new ArgumentNullException("name");

    if (!XmlCharType.IsStartNCNameChar(string.get_Chars(name,0)))
      throw new XmlException("Xml_BadStartNameChar", XmlException.BuildCharExceptionStr(string.get_Chars(name,0)));

    int len = string.get_Length(name);
    for (int i = 1; i < len; i++) {
      if (!XmlCharType.IsNCNameChar(string.get_Chars(name,i)))
        throw new XmlException("Xml_BadNameChar", XmlException.BuildCharExceptionStr(string.get_Chars(name,i)));
    }

    return name;
  }



  /**
   * Null and empty tokens pass through. Otherwise the token fails on a leading or trailing space,
   * any tab, LF or CR, or two spaces in a row: "a b" passes, while "a  b" and " a" throw.
   */
  public static String VerifyTOKEN(String token) {
    char []  c = null;
    c = new char[] {'\t', '\n', '\r'};
    if (token == null || (token.equals("") ))
      return token;

    if (string.get_Chars(token,0) == ' ' || string.get_Chars(token,string.get_Length(token)-1) == ' ' ||
      string.IndexOfAny(token,c) != -1 || string.IndexOf(token,"  ") != -1) {
      throw new XmlException("Sch_NotTokenString", token);
    }

    return token;
  }

  /**
   * Unlike VerifyName, there is no start-character rule, so "1a" passes; null and empty fail with
   * different exceptions.
   */
  public static String VerifyNMTOKEN(String name) {
    if (name == null)
      throw new ArgumentNullException("name");

    if (name.equals("") )
      throw new XmlException("Xml_InvalidNmToken", name);

    int len = string.get_Length(name);
    for (int i = 0; i < len; i++) {
      if (!XmlCharType.IsNameChar(string.get_Chars(name,i)))
        throw new XmlException("Xml_BadNameChar", XmlException.BuildCharExceptionStr(string.get_Chars(name,i)));
    }

    return name;
  }


  public static
  String ToString(boolean value) {
      return value ? "true" : "false";
  }

  public static String ToString(char value) {
    return Char.ToString(value, null);
  }

  public static String ToString(Decimal value) {
    return value.ToString(null, NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString(byte value) {
    return SByte.ToString(value, null, NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString(short value) {
    return Int16.ToString(value, null, NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString(int value) {
    return Int32.ToString(value, null, NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString(long value) {
    return Int64.ToString(value, null, NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString_U0(byte value) {
    return BYte.ToString(value, null, NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString_U0(short value) {
    return UInt16.ToString(value, null, NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString_U0(int value) {
    return UInt32.ToString(value, null, NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString_U0(long value) {
    return UInt64.ToString(value, null, NumberFormatInfo.get_InvariantInfo());
  }

  /**
   * Infinities get the XML spellings INF and -INF; all other values use round-trip "R" formatting,
   * so ToSingle reads back the same float.
   */
  public static String ToString(float value) {
      return Single.IsNegativeInfinity(value) ? "-INF"
                 : Single.IsPositiveInfinity(value) ? "INF"
                 : Single.ToString(value, "R", NumberFormatInfo.get_InvariantInfo());
  }

  public static String ToString(double value) {
      return DOuble.IsNegativeInfinity(value) ? "-INF"
                 : DOuble.IsPositiveInfinity(value) ? "INF"
                 : DOuble.ToString(value, "R", NumberFormatInfo.get_InvariantInfo());
  }

  /**
   * Writes the duration form P[nD][T[nH][nM][s[.fff]S]]. For example, 1 day, 2 h, 30 min and 5.5 s
   * gives "P1DT2H30M5.500S", a zero span gives "PT0S", and exactly one day gives "P1D".
   */
  public static String ToString(TimeSpan value) {
    int days; 
    int hours;
    int minutes;
    int seconds;
    int ms;
    StringBuilder sb = new StringBuilder(20);
    boolean isNegative = false;

    if (value.get_Ticks() < 0) {
      sb.Append("-");
      isNegative = true;
    }

    days = value.get_Days();
    hours = value.get_Hours();
    minutes= value.get_Minutes();
    seconds = value.get_Seconds();
    ms = value.get_Milliseconds();

    // The sign is written once up front, so each component is negated; for a span whose components
    // share its sign, this leaves positive digits after the minus.
    if (isNegative) {
        days *= -1;
        hours *= -1;
        minutes *= -1;
        seconds *= -1;
        ms *= -1;
    }
    
    sb.Append("P");
    if (days != 0) {
      sb.Append(ToString(days));
      sb.Append("D");
    }

    // The T part is written whenever there is a time component, and also when days is zero, so a
    // zero span still gets at least "T0S".
    if (hours !=0 || minutes != 0 || seconds !=0 || ms != 0 || days == 0) {
      sb.Append("T");
      if (hours !=0) {
        sb.Append(ToString(hours));
        sb.Append("H");
      }
      if (minutes != 0) {
        sb.Append(ToString(minutes));
        sb.Append("M");
      }
      
      // Seconds are omitted only when hours or minutes were already written and there are no
      // seconds or milliseconds. For example, two hours gives "PT2H".
      if (seconds !=0 || ms != 0 || hours == 0 && minutes == 0) {
        sb.Append(ToString(seconds));
        if (ms != 0) {
          sb.Append(".");
          // Milliseconds always take three digits, so 5 ms gives ".005" and not ".5".
          sb.Append(Int32.ToString(ms, "D3", NumberFormatInfo.get_InvariantInfo()));
        }
        sb.Append("S");
      }
    }
    return sb.ToString();
  }


  public static
  String ToString(DateTime value) {
    // Uses the widest form, with seven fraction digits and a numeric offset, on a memberwise copy
    // of the value.
    return ToString((DateTime) value.MemberwiseClone(), "yyyy-MM-ddTHH:mm:ss.fffffffzzzzzz");
  }

  public static
  String ToString(DateTime value, String format) {
    return value.ToString(format, DateTimeFormatInfo.get_InvariantInfo());
  }

  public static
  String ToString(Guid value) {
      return value.ToString();
  }


  public static
  boolean ToBoolean(String s) {
      // Surrounding whitespace is trimmed first. After that only "1", "true", "0" and "false" are
      // accepted; any other text throws FormatException.
      s = string.Trim(s);

      if (string.op_Equality_Boolean(s, "1") || string.op_Equality_Boolean(s, "true"))
          return true;
      else if (string.op_Equality_Boolean(s, "0") || string.op_Equality_Boolean(s, "false"))
        return false;

      throw new FormatException(Res.GetString("XmlConvert_BadBoolean"));
  }

  public static char ToChar(String s) {
    return Char.Parse(s);
  }

  public static
  Decimal ToDecimal(String s) {
    return Decimal.Parse(s, new NumberStyles(39L), NumberFormatInfo.get_InvariantInfo());
  }

  /**
   * Parses integer text into a Decimal instead of a fixed-width integer type.
   */
  public static
  Decimal ToInteger(String s) {
    return Decimal.Parse(s, NumberStyles.Integer, NumberFormatInfo.get_InvariantInfo());
  }

  public static
  byte ToSByte(String s) {
    return SByte.Parse(s, NumberStyles.Integer, NumberFormatInfo.get_InvariantInfo());
  }

  public static
  short ToInt16(String s) {
    return Int16.Parse(s, NumberStyles.Integer, NumberFormatInfo.get_InvariantInfo());
  }

  public static
  int ToInt32(String s) {
    return Int32.Parse(s, NumberStyles.Integer, NumberFormatInfo.get_InvariantInfo());
  }

  public static
  long ToInt64(String s) {
    return Int64.Parse(s, NumberStyles.Integer, NumberFormatInfo.get_InvariantInfo());
  }

  public static
  byte ToByte(String s) {
    return BYte.Parse(s, new NumberStyles(3L), NumberFormatInfo.get_InvariantInfo());
  }

  public static
  short ToUInt16(String s) {
    return UInt16.Parse(s, new NumberStyles(3L), NumberFormatInfo.get_InvariantInfo());
  }

  public static
  int ToUInt32(String s) {
    return UInt32.Parse(s, new NumberStyles(3L), NumberFormatInfo.get_InvariantInfo());
  }

  public static
  long ToUInt64(String s) {
    return UInt64.Parse(s, new NumberStyles(3L), NumberFormatInfo.get_InvariantInfo());
  }

  /**
   * INF and -INF must match exactly, as ToString(float) writes them; all other text goes to the
   * invariant float parser.
   */
  public static
  float ToSingle(String s) {
      float f = 0;
      if (string.op_Equality_Boolean(s, "-INF"))
          f = Single.NegativeInfinity;
      else if (string.op_Equality_Boolean(s, "INF"))
          f = Single.PositiveInfinity;
      else
          f = Single.Parse(s, NumberStyles.Float, NumberFormatInfo.get_InvariantInfo());
      return f;
  }

  public static
  double ToDouble(String s) {
      double d = 0;
      if (string.op_Equality_Boolean(s, "-INF"))
          d = DOuble.NegativeInfinity;
      else if (string.op_Equality_Boolean(s, "INF"))
          d = DOuble.PositiveInfinity;
      else
          d = DOuble.Parse(s, NumberStyles.Float, NumberFormatInfo.get_InvariantInfo());
      return d;
  }

  public static double ToXPathDouble(Object o) {
      double res;

      try {
          // 3 = TypeCode.Boolean, 14 = TypeCode.Double, 18 = TypeCode.String
          switch ((int) Type.GetTypeCode(Objectpeer.GetType(o)).value__) {
          case 3:  res = ((BOolean)sysinfo.unbox("System.Boolean", o)).value? (double)1: (double)0; break;
          case 14: res = ((DOuble)  sysinfo.unbox("System.Double", o)).value;        break;
          case 18:  
              try {
                  // Only leading whitespace is trimmed here. A leading '+' is treated as not a
                  // number and gives NaN, while other text goes to the parser.
                  String tmp = string.TrimStart((String)o, new char[] {' ', '\t', '\n', '\r'});
                  if (string.get_Chars(tmp, 0) != '+')
                      res = DOuble.Parse(tmp, new NumberStyles(38L), NumberFormatInfo.get_InvariantInfo());
                  else
                      res = DOuble.NaN;
              } catch (Exception ex) {
                  exception.GetException(ex);
                  res = DOuble.NaN;
              }
              break;
          default: res = Convert.ToDouble(o, NumberFormatInfo.get_InvariantInfo());   break;
          }

          return res;

      } catch (Exception _unused_Ex) { exception.GetException(_unused_Ex);
          return DOuble.NaN;
      }
  }

  /**
   * Boolean becomes lowercase true or false, Double uses round-trip formatting, and other types go
   * through Convert.ToString. Any exception gives the empty string.
   */
  public static String ToXPathString(Object value) {
      String res;
      double d;

      try {
          // 3 = TypeCode.Boolean, 14 = TypeCode.Double
          switch ((int) Type.GetTypeCode(Objectpeer.GetType(value)).value__) {
          case 3:  res = ((BOolean)sysinfo.unbox("System.Boolean", value)).value? "true": "false"; break;
          case 14: d = ((DOuble)sysinfo.unbox("System.Double", value)).value; res = DOuble.ToString(d, "R", NumberFormatInfo.get_InvariantInfo());  break;
          default: res = Convert.ToString(value, NumberFormatInfo.get_InvariantInfo());  break;
          }

          return res;

      } catch (Exception _unused_Ex) { exception.GetException(_unused_Ex);
          return "";
      }

  }


  /**
   * Parses [-]PnYnMnDTnHnMnS in a single pass. Each designator is optional, but they must come in
   * that order. For example, "P1Y2M3DT4H5M6.7S" yields 428 days, 4 h, 5 min, 6 s and 700 ms.
   */
  public static TimeSpan ToTimeSpan(String s) {
    int i = 0;
    int length = 0;
    boolean span_is_negative = false;
    TimeSpan tsSpan = new TimeSpan();
      int month = 0;
     int years = 0;
    int day = 0;
    int hour = 0;
    int minute = 0;
    int second = 0;
    int tmpParseNum = 0;
    int ms = 0;

	s = s.trim();
	i = 0;
    length = s.length();
    // single pass; break leaves early once the whole string has been read
    while (true) {
    // Every failure inside, including a charAt past the end such as "P" or "P5" with no
    // designator, is turned into the same FormatException.
    try {

        if (s.charAt(i) == '-') {
            i++;
            span_is_negative = true;
        }
        if (s.charAt(i++) != 'P') {
            throw new FormatException(Res.GetString("XmlConvert_BadTimeSpan"));
        }
	    { ByrefPtr ibp = new ByrefPtr(i); tmpParseNum = _parseCount(s, i, ibp); i = (int)ibp.value; }
	    if (s.charAt(i) == 'Y') {
          years = tmpParseNum;
          if (++i == length) break;
          { ByrefPtr ibp = new ByrefPtr(i); tmpParseNum = _parseCount(s, i, ibp); i = (int)ibp.value; }
	    }

	    if (s.charAt(i) == 'M') {
          month = tmpParseNum;
          if (++i == length) break;
          { ByrefPtr ibp = new ByrefPtr(i); tmpParseNum = _parseCount(s, i, ibp); i = (int)ibp.value; }
	    } 

	    if (s.charAt(i) == 'D') {
          day = tmpParseNum;
          if (++i == length) break;
	    }
	    
	    if (s.charAt(i) == 'T') {
          ++i;
          { ByrefPtr ibp = new ByrefPtr(i); tmpParseNum = _parseCount(s, i, ibp); i = (int)ibp.value; }
          if (s.charAt(i) == 'H') {
            hour = tmpParseNum;
            if (++i == length) break;
            { ByrefPtr ibp = new ByrefPtr(i); tmpParseNum = _parseCount(s, i, ibp); i = (int)ibp.value; }
          }
          if (s.charAt(i) == 'M') {
              minute = tmpParseNum;
              if (++i == length) break;
              { ByrefPtr ibp = new ByrefPtr(i); tmpParseNum = _parseCount(s, i, ibp); i = (int)ibp.value; }
          }
          if (s.charAt(i) == '.') {
            second = tmpParseNum;
            if (++i == length) {
                throw new FormatException(Res.GetString("XmlConvert_BadTimeSpan"));
            }
            { ByrefPtr ibp = new ByrefPtr(i); ms = _parseCount(s, i, ibp, 4); for (int d = (int)ibp.value - i; d > 0 && d < 3; d++) ms *= 10; i = (int)ibp.value; }
            if (s.charAt(i)!= 'S') {
                throw new FormatException(Res.GetString("XmlConvert_BadTimeSpan"));
            }
            if (++i == length) break;
          } 

          if (s.charAt(i) == 'S') {
            second = tmpParseNum;
            ++i;
          }
	    }

        // Any character left over after the last recognized designator makes the text invalid.
        if (i != length) {
            throw new FormatException(Res.GetString("XmlConvert_BadTimeSpan"));
        }
        } catch (Exception _unused_ex) { exception.GetException(_unused_ex);
                throw new FormatException(Res.GetString("XmlConvert_BadTimeSpan"));
        }

	    // A value of -1 from _parseCount marks a designator with no digits before it. This check
	    // runs only when the pass reached here without an early break.
	    if (month == -1 || years == -1 || day == -1 || hour == -1 || minute == -1 || second == -1)
	    {
            throw new FormatException(Res.GetString("XmlConvert_BadTimeSpan"));
	    }
	    break;
    }
	    
	    // The single leading minus applies to every component.
	    if (span_is_negative) {
            years *= -1;
            month *= -1;
            day *= -1;
            hour *= -1;
            minute *= -1;
            second *= -1;
            ms *= -1;
        }


	    // Months fold into years first and then become 30 days each, with each year counted as 365
	    // days. For example, 14 months becomes 1 year and 2 months, that is 425 days.
	    years += month / 12;
	    month %= 12;
	    tsSpan = new TimeSpan(years * 365 + month * 30 + day,hour,minute,second,ms );
	    return tsSpan;
  }

  public static
  DateTime ToDateTime(String s) {
    // Tries each listed XML Schema form until one matches the whole string.
    return ToDateTime(s, allDateTimeFormats);
  }


  public static
  DateTime ToDateTime(String s, String format) {
    return DateTime.ParseExact(s, format, DateTimeFormatInfo.get_InvariantInfo(), new DateTimeStyles(3L));
  }

  public static
  DateTime ToDateTime(String s, String[] formats) {
      return DateTime.ParseExact(s, formats, DateTimeFormatInfo.get_InvariantInfo(), new DateTimeStyles(3L));
  }



  public static
  Guid ToGuid(String s) {
      return new Guid(s);
  }

  public static
  Uri ToUri(String s) {
    // A doubled hash is rejected before any parsing.
    if (string.IndexOf(s, "##") != -1)
      throw new FormatException(Res.GetString(("XmlConvert_BadUri" )));
    try {
      return new Uri(s, true);
    }
    catch (Exception e) { exception.GetException(e);
      // Text that does not parse as a URI is resolved as a file path and tried again; an exception
      // from this second attempt propagates.
      return new Uri(Path.GetFullPath(s), true);
    }
  }

  /**
   * Reads the run of decimal digits starting at iRef.value; the i argument is overwritten by it.
   * It returns -1 when no digit is present, else the value, and leaves iRef at the first
   * non-digit. Long digit runs wrap around in int arithmetic.
   */
  public static int _parseCount(String s, int i, ByrefPtr iRef) {
    i = (int)iRef.value;
      int cnt = 0;
      int oi = 0;
    cnt = -1;
    while (('0' <= s.charAt(i)) && (s.charAt(i) <= '9')) {
      if (cnt == -1) cnt = 0;
      else cnt *= 10;
      oi = i++;
      cnt += s.charAt(oi) - '0';
    }
    iRef.value = i;
    return cnt;
  }

  /**
   * Like the other overload, but only the first len - 1 digits count toward the value; every digit
   * is still consumed, so iRef ends after the whole run.
   */
  public static int _parseCount(String s, int i, ByrefPtr iRef, int len) {
    i = (int)iRef.value;
      int cnt = 0;
    cnt = -1;
    while (('0' <= s.charAt(i)) && (s.charAt(i) <= '9')) {
      if (--len > 0) {
        if (cnt == -1) cnt = 0;
        else cnt *= 10;
        cnt += s.charAt(i) - '0';
      }
      i++;
    }
    iRef.value = i;
    return cnt;
  }

}
