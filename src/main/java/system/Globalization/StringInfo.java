/*
 * Splits strings into text elements: a base character with the combining characters that follow
 * it, a high/low surrogate pair with the combining characters that follow it, or any other single
 * char. GetNextTextElementLen measures one element. GetNextTextElement, ParseCombiningCharacters
 * and TextElementEnumerator all share it, and each passes the last valid index as endIndex.
 */
package system.Globalization;

public class StringInfo extends system.Objectpeer
{
	public static final String AN_iNET = "mscorlib";
	
	public StringInfo()
	{
		
	}
	
	public static boolean IsHighSurrogate(char c)
	{
		return c >= '\uD800' && c <= '\uDBFF';
	}
	
	public static boolean IsLowSurrogate(char c)
	{
		return c >= '\uDC00' && c <= '\uDFFF';
	}
	
	public static boolean IsSurrogate(char c)
	{
		// Covers both the high and the low range above in a single test.
		return c >= '\uD800' && c <= '\uDFFF';
	}
	
	public static String GetNextTextElement(String str)
	{
		return GetNextTextElement(str, 0);
	}
	
	public static String GetNextTextElement(String str, int index)
    {
        if (str == null) {
			throw new system.ArgumentNullException("str");
        }
        int leng = str.length();
        // An empty string is returned before the index check, so any index is accepted for it.
        if (leng == 0) {
            return str;
        }
        if (index < 0 || index >= leng) {
			throw new system.ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        }
        return str.substring(index, index + GetNextTextElementLen(str, index, leng - 1));
    }
    
    public static system.Globalization.TextElementEnumerator GetTextElementEnumerator(String str)
	{
		if(str == null)
		{
			throw new system.ArgumentNullException("str");
		}
		// For an empty string endIndex is -1, so the enumerator's first MoveNext returns false.
		return new system.Globalization.TextElementEnumerator(str, 0, str.length() - 1);
	}
	
	public static system.Globalization.TextElementEnumerator GetTextElementEnumerator(String str, int index)
    {
        if (str == null) {
            throw new system.ArgumentNullException("str");
        }
        int leng = str.length();
        // Index 0 is allowed even when the string is empty.
        if (index < 0 || (index >= leng && index != 0)) {
			throw new system.ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection.");
        }
        return new system.Globalization.TextElementEnumerator(str, index, leng - 1);
    }
    
    public static int[] ParseCombiningCharacters(String str)
    {
        if (str == null) {
			throw new system.ArgumentNullException("str", "Value cannot be null.");
        }
        int leng = str.length();
        if (leng == 0) {
            // An empty string gives null, not an empty array.
            return null;
        }
        int[] chs = new int[leng];
        int p = 0;
        // Each pass records where one element starts and jumps ahead by its length; for "a", a
        // combining mark, then "b", the starts are 0 and 2.
        for (int start = 0; start < leng; start += GetNextTextElementLen(str, start, leng - 1)) {
            chs[p++] = start;
        }
        // Fewer elements than chars leaves unused slots at the tail, so the filled part is copied
        // into an array of exact size.
        if (p < leng) {
            int[] rets = new int[p];
            for (int i = 0; i < p; i++) {
                rets[i] = chs[i];
            }
            return rets;
        }
        return chs;
    }
    
    /**
     * endIndex is the inclusive last index; when index is at or past it only one char remains, so
     * 1 is returned.
     */
    static int GetNextTextElementLen(String str, int index, int endIndex)
    {
        if (index < endIndex) {
            char ch = str.charAt(index + 1);
            // A low surrogate that does not follow a high surrogate becomes a one-char element on
            // its own.
            if (StringInfo.IsLowSurrogate(ch)) {
                if (StringInfo.IsHighSurrogate(str.charAt(index))) {
                    int ind;
                    for (ind = index + 2; ind <= endIndex && CharacterInfo.IsCombiningCharacter(str.charAt(ind)); ind++) {
                    }
                    return ind - index;
                }
                return 1;
            }
            if (CharacterInfo.IsCombiningCharacter(ch)) {
                char ch2 = str.charAt(index);
                long cate;
                // 15 = Format, 14 = Control
                if (!CharacterInfo.IsCombiningCharacter(ch2) && !StringInfo.IsSurrogate(ch2) && (cate = CharacterInfo.GetUnicodeCategory(ch2).value__ ) != 15 && cate != 14) {
                    int ind2;
                    for (ind2 = index + 2; ind2 <= endIndex && CharacterInfo.IsCombiningCharacter(str.charAt(ind2)); ind2++) {
                    }
                    return ind2 - index;
                }
            }
        }
        return 1;
    }
}
