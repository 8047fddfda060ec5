package system.Globalization;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Char;
import system.Int32;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Runtime.Serialization.IDeserializationCallback;
import system.object;
import system.string;

public class CompareInfo extends Objectpeer implements IDeserializationCallback {

  public int get_LCID() {
    return win32LCID;
  }
  
  /* Fields
   *****************************************************/

  public static final String AN_iNET = "mscorlib";
  public int win32LCID;
  public final char[] space = {'\uFEFF', ' ', '\u3000', '\u00A0', '\t', '\n', '\u000B', '\f', '\r', '\u2000', '\u2001', '\u2002', '\u2003', 
        '\u2004', '\u2005', '\u2006', '\u2007', '\u2008', '\u2009', '\u200A', '\u200B'};

  /* Constructors
   *****************************************************/

  public CompareInfo() {
  }

  public CompareInfo(int culture) {
    this.win32LCID = culture;
  }

  /* Public Methods
   *****************************************************/

  public int Compare(String String1, int offset1, int length1, String String2, int offset2, int length2) {
    return (Compare(String1, offset1, length1, String2, offset2, length2, null));
  }

  public int Compare(String String1, int offset1, int length1, String String2, int offset2, int length2,
          CompareOptions options) {
    if (String1 == null && String2 == null) {
      return 0;
    }
    if (String1 == null) {
      return -1;
    }
    if (String2 == null) {
      return 1;
    }
    int len1 = String1.length();
    int len2 = String2.length();
    if (offset1 > len1) {
      throw new ArgumentOutOfRangeException("length1", "Length cannot be less than zero.");
    }
    if (offset2 > len2) {
      throw new ArgumentOutOfRangeException("length2", "Length cannot be less than zero.");
    }
    if (offset1 < 0) {
      throw new ArgumentOutOfRangeException("offset1", "Index was out of range.  Must be non-negative and less than the size of the collection.");
    }
    if (offset2 < 0) {
      throw new ArgumentOutOfRangeException("offset2", "Index was out of range.  Must be non-negative and less than the size of the collection.");
    }
    if (length1 < 0) {
      throw new ArgumentOutOfRangeException("length1", "Positive number required.");
    }
    if (length2 < 0) {
      throw new ArgumentOutOfRangeException("length2", "Positive number required.");
    }
    if (offset1 + length1 > len1) {
      throw new ArgumentOutOfRangeException("offset1", "Offset and length must refer to a position in the string.");
    }
    if (offset2 + length2 > len2) {
      throw new ArgumentOutOfRangeException("offset2", "Offset and length must refer to a position in the string.");
    }
    String str1 = String1.substring(offset1, offset1 + length1);
    String str2 = String2.substring(offset2, offset2 + length2);
    if (options == null) {
      options = CompareOptions.None;
    }
    if (options.value__ == CompareOptions.None.value__) {
      return Compare(str1, str2);
    } else if ((options.value__ & CompareOptions.IgnoreCase.value__)
            == CompareOptions.IgnoreCase.value__) {
      str1 = str1.toUpperCase();
      str2 = str2.toUpperCase();
      int result = str1.compareTo(str2);
      if (result > 0) {
        return 1;
      } else if (result < 0) {
        return -1;
      } else {
        return 0;
      }
    } else if (options.value__ == CompareOptions.IgnoreSymbols.value__) {
      char[] ch = str1.toCharArray();
      str1 = "";
      for (int i = 0; i < ch.length; i++) {
        if (Character.isLetterOrDigit(ch[i])) {
          str1 += new Character(ch[i]).toString();
        }
      }
      ch = str2.toCharArray();
      str2 = "";
      for (int i = 0; i < ch.length; i++) {
        if (Character.isLetterOrDigit(ch[i])) {
          str2 += new Character(ch[i]).toString();
        }
      }
      int result = string.CompareTo(str1, str2);
      if (result > 0) {
        return 1;
      } else if (result < 0) {
        return -1;
      } else {
        return result;
      }
    }
    int result = string.CompareTo(str1, str2);
    if (result > 0) {
      return 1;
    } else if (result < 0) {
      return -1;
    } else {
      return 0;
    }
  }

  public int Compare(String str1, int offset1, String str2, int offset2) {
    if (str1 == null && str2 == null) {
      return 0;
    }
    if (str1 == null) {
      return -1;
    }
    if (str2 == null) {
      return 1;
    }
    return Compare(str1, offset1, str1.length() - offset1, str2, offset2, str2.length() - offset2, null);
  }

  public int Compare(String str1, int offset1, String str2, int offset2, CompareOptions options) {
    if (str1 == null && str2 == null) {
      return 0;
    }
    if (str1 == null) {
      return -1;
    }
    if (str2 == null) {
      return 1;
    }
    return Compare(str1, offset1, str1.length() - offset1, str2, offset2, str2.length() - offset2, options);
  }

  public int Compare(String str1, String str2) {
    if (str1 == null && str2 == null) {
      return 0;
    }
    if (str1 == null) {
      return -1;
    }
    if (str2 == null) {
      return 1;
    }
    int len1 = str1.length();
    int len2 = str2.length();
    boolean big = len1 < len2;
    int len = big ? len1 : len2;
    int flagbig = 0;
    for (int i = 0; i < len; i++) {
      char ch1 = str1.charAt(i);
      char ch2 = str2.charAt(i);
      if (ch1 != ch2) {
        char uch1 = Character.toUpperCase(ch1);
        char uch2 = Character.toUpperCase(ch2);
        if (uch1 != uch2) {
          return (uch1 > uch2) ? 1 : -1;
        } else {
          if (flagbig == 0) {
            if (Character.isUpperCase(ch1)) {
              flagbig = 1;
            } else {
              flagbig = -1;
            }
          }
        }
      }
    }
    if (len1 == len2) {
      return flagbig;
    }
    return big ? -1 : 1;
  }

  public int Compare(String str1, String str2, CompareOptions options) {
    if (options.value__ == CompareOptions.None.value__) {
      return (Compare(str1, str2));
    }
    if (str1 == null && str2 == null) {
      return 0;
    }
    if (str1 == null) {
      return -1;
    }
    if (str2 == null) {
      return 1;
    }
    return (Compare(str1, 0, str1.length(), str2, 0, str2.length(), options));
  }

  public boolean Equals(object value) {
    if (value == null || !(value instanceof CompareInfo)) {
      return false;
    }
    CompareInfo compareinfo = (CompareInfo) value;
    if (compareinfo.get_LCID() != this.get_LCID()) {
      return false;
    }
    return true;
  }

  public static CompareInfo GetCompareInfo(int culture) {
    // constructing the culture validates the culture id
    new CultureInfo(culture);
    return new CompareInfo(culture);
  }

  public static CompareInfo GetCompareInfo(int culture, Assembly assembly) {
    return (GetCompareInfo(culture));
  }

  public static CompareInfo GetCompareInfo(String name) {
    if (name == null) {
      throw new ArgumentNullException("name");
    }
    CultureInfo cul = new CultureInfo(name);
    if (cul == null) {
      throw new ArgumentException("name");
    }
    return cul.get_CompareInfo();
  }

  public static CompareInfo GetCompareInfo(String name, Assembly assembly) {
    return (GetCompareInfo(name));
  }

  public int GetHashCode() {
    if (this.win32LCID < 0x78) {
      if (this.win32LCID == 4) {
        return 2052;
      }
      return 1024 + this.win32LCID;
    }
    if (this.win32LCID == 0x7C04) {
      return 1028;
    }
    return this.win32LCID;
  }

  public SortKey GetSortKey(String source) {
    if (source == null) {
      throw new ArgumentNullException("str", "Value cannot be null.");
    }
    byte[] keydata = {0};
    return new SortKey(this.win32LCID, keydata, source, CompareOptions.None);
  }

  public SortKey GetSortKey(String source, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("str", "Value cannot be null.");
    }
    byte[] keydata = {0};
    return new SortKey(this.win32LCID, keydata, source, options);
  }

  public int IndexOf(String source, String value) {
    return IndexOf(source, value, null);
  }

  public int IndexOf(String source, char value) {
    return IndexOf(source, value, null);
  }

  public int IndexOf(String source, String value, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("string1", "String reference not set to an instance of a String.");
    }
    if (value == null) {
      throw new ArgumentNullException("string2", "String reference not set to an instance of a String.");
    }
    if (value == "") {
      return 0;
    }
    if (options == null) {
      options = CompareOptions.None;
    }
    if (options.value__ == CompareOptions.None.value__) {
      return source.indexOf(value);
    }
    String src = source;
    String val = value;
    if ((options.value__ & CompareOptions.IgnoreCase.value__) != 0) {
      src = src.toLowerCase();
      val = val.toLowerCase();
    }
    if ((options.value__ & CompareOptions.IgnoreSymbols.value__) != 0) {
      char[] chsour = src.toCharArray();
      char[] chs = new char[src.length()];
      char[] chv = new char[val.length()];
      char[] chpre = val.toCharArray();
      int i = 0;
      int j = 0;
      for (; i < val.length(); i++) {
        if (Character.isLetterOrDigit(chpre[i])) {
          chv[j] = chpre[i];
          j++;
        }
      }
      val = String.valueOf(chv).trim();
      chpre = val.toCharArray();
      int start = 0;
      int end = 0;
      int prv = 0;
      while (i < chsour.length && j < chpre.length) {
        if (Char.IsSymbol(chsour[i])) {
          i++;
        } else {
          if (chsour[i] == chpre[j]) {
            i++;
            j++;
          } else {
            i = prv;
            j = 0;
          }
        }
      }
      i = prv;
      j = 0;
      for (; i < src.length(); i++) {
        if (Character.isLetterOrDigit(chsour[i])) {
          chs[j] = chsour[i];
          j++;
        }
      }
      src = String.valueOf(chs).trim();
    }
    if ((options.value__ & CompareOptions.IgnoreKanaType.value__) != 0) {
      // shift hiragana into the katakana block
      char[] chsour = src.toCharArray();
      char[] chpre = val.toCharArray();
      int i = 0;
      int j = 0;
      for (; i < src.length(); i++) {
        if (chsour[i] <= 12436 && chsour[i] >= 12353) {
          chsour[i] += 96;
        }
      }
      i = 0;
      j = 0;
      for (; i < val.length(); i++) {
        if (chpre[i] <= 12436 && chpre[i] >= 12353) {
          chpre[i] += 96;
        }
      }
      src = String.valueOf(chsour).trim();
      val = String.valueOf(chpre).trim();
    }
    if ((options.value__ & CompareOptions.IgnoreNonSpace.value__) != 0) {
      char[] chsour = src.toCharArray();
      char[] chpre = val.toCharArray();
      StringBuffer srcbf = new StringBuffer();
      StringBuffer valbf = new StringBuffer();
      int i = 0;
      int j = 0;
      for (; i < src.length(); i++) {
        if (Character.getType(chsour[i]) != Character.NON_SPACING_MARK) {
          srcbf.append(chsour[i]);
        }
      }
      i = 0;
      j = 0;
      for (; i < val.length(); i++) {
        if (Character.getType(chpre[i]) != Character.NON_SPACING_MARK) {
          valbf.append(chpre[i]);
        }
      }
      src = srcbf.toString().trim();
      val = valbf.toString().trim();
    }
    if ((options.value__ & CompareOptions.IgnoreWidth.value__) != 0) {
    }
    if ((options.value__ & CompareOptions.Ordinal.value__) != 0) {
    }
    if ((options.value__ & CompareOptions.StringSort.value__) != 0) {
      throw new ArgumentException("Value of flags is invalid.", "flag");
    }
    return src.indexOf(val);
  }

  public int IndexOf(String source, char value, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("string1", "String reference not set to an instance of a String.");
    }
    if (String.valueOf(value) == null) {
      throw new ArgumentNullException("string2", "String reference not set to an instance of a String.");
    }
    int temp = IndexOf(source, new Character(value).toString(), options);
    if (temp == -1) {
      return -1;
    }
    return (IndexOf(source, new Character(value).toString(), options));
  }

  public int IndexOf(String source, String value, int startIndex) {
    if (source == null) {
      throw new ArgumentNullException("string1", "String reference not set to an instance of a String.");
    }
    if (value == null) {
      throw new ArgumentNullException("string2", "String reference not set to an instance of a String.");
    }
    if (startIndex >= 0 && startIndex < source.length()) {
      int temp = IndexOf(source.substring(startIndex), value, null);
      if (temp == -1) {
        return -1;
      }
      return startIndex + IndexOf(source.substring(startIndex), value, null);
    } else {
      throw new ArgumentOutOfRangeException("startIndex", "Must be non-negative and less than the size of the collection.");
    }
  }

  public int IndexOf(String source, char value, int startIndex) {
    if (source == null) {
      throw new ArgumentNullException("string1", "String reference not set to an instance of a String.");
    }
    if (String.valueOf(value) == null) {
      throw new ArgumentNullException("string2", "String reference not set to an instance of a String.");
    }
    if (startIndex >= 0 && startIndex < source.length()) {
      int temp = IndexOf(source.substring(startIndex), new Character(value).toString(), null);
      if (temp == -1) {
        return -1;
      }
      return (startIndex + IndexOf(source.substring(startIndex), new Character(value).toString(), null));
    } else {
      throw new ArgumentOutOfRangeException("startIndex", "Must be non-negative and less than the size of the collection.");
    }
  }

  public int IndexOf(String source, String value, int startIndex, int count) {
    int temp = IndexOf(source.substring(startIndex, startIndex + count), value, null);
    if (temp == -1) {
      return -1;
    }
    return startIndex + IndexOf(source.substring(startIndex, startIndex + count), value, null);
  }

  public int IndexOf(String source, char value, int startIndex, int count) {
    int temp = IndexOf(source.substring(startIndex, startIndex + count), new Character(value).toString(), null);

    if (temp == -1) {
      return -1;
    }
    return (startIndex + IndexOf(source.substring(startIndex, startIndex + count), new Character(value).toString(), null));
  }

  public int IndexOf(String source, char value, int startIndex, int count, CompareOptions options) {
    int temp = IndexOf(source.substring(startIndex, startIndex + count), new Character(value).toString(), options);
    if (temp == -1) {
      return -1;
    }
    return (startIndex + IndexOf(source.substring(startIndex, startIndex + count), new Character(value).toString(), options));
  }

  public int IndexOf(String source, char value, int startIndex, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("string1", "String reference not set to an instance of a String.");
    }
    if (String.valueOf(value) == null) {
      throw new ArgumentNullException("string2", "String reference not set to an instance of a String.");
    }
    if (startIndex >= 0 && startIndex < source.length()) {
      int temp = IndexOf(source.substring(startIndex), new Character(value).toString(), options);
      if (temp == -1) {
        return -1;
      }
      return startIndex + IndexOf(source.substring(startIndex), new Character(value).toString(), options);
    } else {
      throw new ArgumentOutOfRangeException("startIndex", "Must be non-negative and less than the size of the collection.");
    }
  }

  public int IndexOf(String source, String value, int startIndex, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("string1", "String reference not set to an instance of a String.");
    }
    if (value == null) {
      throw new ArgumentNullException("string2", "String reference not set to an instance of a String.");
    }
    if (startIndex >= 0 && startIndex < source.length()) {
      int temp = IndexOf(source.substring(startIndex), value, options);
      if (temp == -1) {
        return -1;
      }
      return startIndex + IndexOf(source.substring(startIndex), value, options);
    } else {
      throw new ArgumentOutOfRangeException("startIndex", "Must be non-negative and less than the size of the collection.");
    }
  }

  public int IndexOf(String source, String value, int startIndex, int count, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("string1", "String reference not set to an instance of a String.");
    }
    if (value == null) {
      throw new ArgumentNullException("string2", "String reference not set to an instance of a String.");
    }
    if (count >= 0 && count <= source.length()) {
      if (startIndex >= 0 && (startIndex + count) >= 0 && (startIndex + count) <= source.length()) {
        int temp = IndexOf(source.substring(startIndex, startIndex + count), value, options);
        if (temp == -1) {
          return -1;
        }
        return (startIndex + IndexOf(source.substring(startIndex, startIndex + count), value, options));
      } else {
        throw new ArgumentOutOfRangeException("startIndex", "Must be non-negative and less than the size of the collection.");
      }
    } else {
      throw new ArgumentOutOfRangeException("count", "Index was out of range.  Must be non-negative and less than the size of the collection.");
    }

  }

  public boolean IsPrefix(String source, String prefix) {
    return IsPrefix(source, prefix, null);
  }

  public boolean IsPrefix(String source, String prefix, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("source", "String reference not set to an instance of a String.");
    }
    if (prefix == null) {
      throw new ArgumentNullException("perfix", "String reference not set to an instance of a String.");
    }
    if (prefix.length() > source.length()) {
      return false;
    }
    if (options == null) {
      options = CompareOptions.None;
    }
    long val = options.value__;
    if (val == CompareOptions.None.value__ || val == CompareOptions.Ordinal.value__ || val == CompareOptions.StringSort.value__
            || val == CompareOptions.IgnoreNonSpace.value__
            || val == CompareOptions.IgnoreKanaType.value__
            || val == CompareOptions.IgnoreWidth.value__) {
      return source.startsWith(prefix);
    } else if ((val & CompareOptions.IgnoreCase.value__)
            == CompareOptions.IgnoreCase.value__) {
      source = source.toUpperCase();
      prefix = prefix.toUpperCase();
    }
    if ((val & CompareOptions.IgnoreSymbols.value__)
            == CompareOptions.IgnoreSymbols.value__) {
      char[] chsour = source.toCharArray();
      char[] chpre = prefix.toCharArray();
      StringBuffer srcbf = new StringBuffer();
      StringBuffer prebf = new StringBuffer();
      char[] chs = new char[source.length()];
      char[] chv = new char[prefix.length()];
      int i = 0;
      int leng = source.length();
      for (; i < leng; i++) {
        if (Character.isLetterOrDigit(chsour[i])) {
          srcbf.append(chsour[i]);
        }
      }
      i = 0;
      leng = prefix.length();
      for (; i < leng; i++) {
        if (Character.isLetterOrDigit(chpre[i])) {
          prebf.append(chpre[i]);
        }
      }
      source = srcbf.toString();
      prefix = prebf.toString();
    }
    return source.startsWith(prefix);
  }

  public boolean IsSuffix(String source, String suffix) {
    return IsSuffix(source, suffix, null);
  }

  public boolean IsSuffix(String source, String suffix, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("source ", "String reference not set to an instance of a String.");
    }
    if (suffix == null) {
      throw new ArgumentNullException("suffix", "String reference not set to an instance of a String.");
    }
    if (suffix.length() > source.length()) {
      return false;
    }
    if (options == null) {
      options = CompareOptions.None;
    }
    long val = options.value__;
    if (val == CompareOptions.None.value__ || val == CompareOptions.Ordinal.value__
            || val == CompareOptions.StringSort.value__
            || val == CompareOptions.IgnoreNonSpace.value__
            || val == CompareOptions.IgnoreKanaType.value__
            || val == CompareOptions.IgnoreWidth.value__) {
      return source.endsWith(suffix);
    }
    if ((val & CompareOptions.IgnoreCase.value__)
            == CompareOptions.IgnoreCase.value__) {
      source = source.toUpperCase();
      suffix = suffix.toUpperCase();
    }
    if ((val & CompareOptions.IgnoreSymbols.value__)
            == CompareOptions.IgnoreSymbols.value__) {
      char[] chsour = source.toCharArray();
      char[] chsuff = suffix.toCharArray();
      StringBuffer srcbf = new StringBuffer();
      StringBuffer sufbf = new StringBuffer();
      int i = 0;
      int len = source.length();
      for (; i < len; i++) {
        if (Character.isLetterOrDigit(chsour[i])) {
          srcbf.append(chsour[i]);
        }
      }
      i = 0;
      len = suffix.length();
      for (; i < len; i++) {
        if (Character.isLetterOrDigit(chsuff[i])) {
          sufbf.append(chsuff[i]);
        }
      }
      source = srcbf.toString();
      suffix = sufbf.toString();
    }
    return source.endsWith(suffix);
  }

  public int LastIndexOf(String source, char value) {
    return LastIndexOf(source, value, null);
  }

  public int LastIndexOf(String source, String value) {
    return LastIndexOf(source, value, source.length() - 1, null);
  }

  public int LastIndexOf(String source, String value, CompareOptions options) {
    return LastIndexOf(source, value, source.length() - 1, options);
  }

  public int LastIndexOf(String source, char value, CompareOptions options) {
    return LastIndexOf(source, value, source.length() - 1, options);
  }

  public int LastIndexOf(String source, char value, int startIndex) {
    return LastIndexOf(source, value, startIndex, null);
  }

  public int LastIndexOf(String source, String value, int startIndex) {
    return LastIndexOf(source, value, startIndex, startIndex + 1, null);
  }

  public int LastIndexOf(String source, char value, int startIndex, int count) {
    return LastIndexOf(source, value, startIndex, count, null);
  }

  public int LastIndexOf(String source, String value, int startIndex, int count) {
    return LastIndexOf(source, value, startIndex, count, null);
  }

  public int LastIndexOf(String source, char value, int startIndex, int count, CompareOptions options) {
    return LastIndexOf(source, new Character(value).toString(), startIndex, count, options);
  }

  public int LastIndexOf(String source, String value, int startIndex, int count, CompareOptions options) {
    if (source == null) {
      throw new ArgumentNullException("source", "Value cannot be null.");
    }
    if (value == null) {
      throw new ArgumentNullException("string2", "String was null.");
    }
    if (startIndex < 0
            || count < 0 || startIndex - count < -1 || startIndex >= source.length()) {
      throw new ArgumentOutOfRangeException("startIndex or count");
    }
    if (options == null) {
      options = CompareOptions.None;
    }
    if (options.value__ != CompareOptions.None.value__
            && options.value__ != CompareOptions.Ordinal.value__
            && options.value__ != CompareOptions.StringSort.value__
            && options.value__ != CompareOptions.IgnoreNonSpace.value__
            && options.value__ != CompareOptions.IgnoreKanaType.value__
            && options.value__ != CompareOptions.IgnoreWidth.value__) {
      if (options.value__ == CompareOptions.IgnoreCase.value__) {
        String str = source.toUpperCase();
        String sval = value.toUpperCase();
        int lastindex = str.lastIndexOf(sval, startIndex);
        if (lastindex + sval.length() - 1 > startIndex || lastindex <= startIndex - count) {
          return -1;
        }
        return str.lastIndexOf(sval, startIndex);
      }
      if (options.value__ == CompareOptions.IgnoreSymbols.value__) {
        int start1 = startIndex;
        int count1 = count;
        char[] chsour = source.toCharArray();
        char[] v = new char[value.length()];
        char[] chval = value.toCharArray();
        int i = 0;
        int j = 0;
        for (; i < value.length(); i++) {
          if (Character.isLetterOrDigit(chval[i])) {
            v[j] = chval[i];
            j++;
          }
        }
        char[] chv = new char[j];
        for (int k = 0; k < chv.length; k++) {
          chv[k] = v[k];
        }
        int vlen = chv.length;
        int matchStart = 0;
        j = vlen - 1;
        for (i = startIndex; i > (startIndex - count); i--) {
          if (Character.isLetterOrDigit(chsour[i])) {
            if (j >= 0) {
              if (chsour[i] == chv[j]) {
                if (j == (vlen - 1)) {
                  matchStart = i;
                }
                j--;
              } else {
                if (j < (vlen - 1)) {
                  j = vlen - 1;
                  i = matchStart;
                }
              }
            }
          }
          if (j == -1) {
            return i;
          }
        }
        if (j == (vlen - 1) && (j + value.length() - 1) <= startIndex && j > (startIndex - count)) {
          return startIndex;
        }
        return -1;
      }
      throw new ArgumentException("options");
    }
    int lastindex = source.substring(0, startIndex + 1).lastIndexOf(value);
    if (lastindex + value.length() - 1 > startIndex || lastindex <= startIndex - count) {
      return -1;
    }
    return lastindex;
  }

  public int LastIndexOf(String source, String value, int startIndex, CompareOptions options) {
    return LastIndexOf(source, value, startIndex, startIndex + 1, options);
  }

  public int LastIndexOf(String source, char value, int startIndex, CompareOptions options) {
    return LastIndexOf(source, value, startIndex, startIndex + 1, options);
  }

  public String ToString() {
    String str = "CompareInfo - ";
    Int32 int32 = new Int32(get_LCID());
    return string.Concat(str, int32);
  }

  public void OnDeserialization_IDeserializationCallback(Object sender) {
  }
}
