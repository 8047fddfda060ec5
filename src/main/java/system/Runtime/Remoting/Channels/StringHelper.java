/*
 * ASCII-only prefix tests that lower-case characters by arithmetic rather than by locale rules.
 */
package system.Runtime.Remoting.Channels;

import system.Objectpeer;
import system.string;

public class StringHelper extends Objectpeer{
  public static final String AN_iNET="system.runtime.remoting";
  
  public static boolean StartsWithDoubleUnderscore(String str){
    if (string.get_Length(str) < 2)
    {
      return false;
    }

    if (string.get_Chars(str, 0) != '_')
    {
      return false;
    }
    return string.get_Chars(str, 1) == '_';
  }

  /**
   * Only str is lowered, so asciiPrefix must already be lowercase. "Content-Length" matches
   * "content" but never "Content", and an empty prefix always matches.
   */
  public static boolean StartsWithAsciiIgnoreCasePrefixLower(String str, String asciiPrefix){
    int len;

    len = string.get_Length(asciiPrefix);
    if (string.get_Length(str) < len)
    {
      return false;
    }

    for(int i = 0; i < len; i++)
    {
      if (ToLowerAscii(string.get_Chars(str, i)) != string.get_Chars(asciiPrefix, i))
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Shifts A to Z by 32, so 'Q' (81) becomes 'q' (113). Every other character, including non-ASCII
   * letters, is returned unchanged.
   */
  public static char ToLowerAscii(char ch){
    if (ch >= 'A' && ch <= 'Z'){
      return (char)(ch + ('a' - 'A'));
    }
    else{
      return ch;
    }
  }

}
