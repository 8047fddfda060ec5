/*
 * Tests string keys for equality only, ignoring case for letter pairs. It returns 0 when the keys
 * are equal and 1 otherwise, never a negative value, so it can decide lookups but cannot order
 * keys. A shared instance is created in the static initializer as Default.
 */
package system.Web.Util;

import system.ArgumentNullException;
import system.Char;
import system.Collections.IComparer;
import system.Objectpeer;

public class SymbolEqualComparer extends Objectpeer
    implements IComparer
{

    public SymbolEqualComparer()
    {
    }

    /**
     * A null or non-string argument throws ArgumentNullException. Strings of different lengths
     * return 1 before any character is read. "Abc" against "aBC" returns 0, because each differing
     * pair is the upper and lower form of one letter.
     */
    public final int Compare_IComparer(Object keyLeft, Object keyRight)
    {
        String left = null;
        if(keyLeft instanceof String)
        {
            left = (String)keyLeft;
        }
        String right = null;
        if(keyRight instanceof String)
        {
            right = (String)keyRight;
        }
        if(left == null)
        {
            throw new ArgumentNullException("keyLeft");
        }
        if(right == null)
        {
            throw new ArgumentNullException("keyRight");
        }
        int leftLength = left.length();
        int rightLength = right.length();
        if(leftLength != rightLength)
        {
            return 1;
        }
        char leftChar = ' ';
        char rightChar = ' ';
        for(int i = 0; i < leftLength; i++)
        {
            leftChar = left.charAt(i);
            rightChar = right.charAt(i);
            if(leftChar != rightChar)
            {
                int leftCategory = (int)Char.GetUnicodeCategory(leftChar).value__;
                int rightCategory = (int)Char.GetUnicodeCategory(rightChar).value__;
                // Categories 0 and 1 are upper- and lower-case letters; only an upper/lower pair of the same letter is equal.
                if(leftCategory == 0 && rightCategory == 1 ? Char.ToLower(leftChar) != rightChar : rightCategory != 0 || leftCategory != 1 || Char.ToLower(rightChar) != leftChar)
                {
                    return 1;
                }
            }
        }

        return 0;
    }

    public static IComparer Default;
    public static final String AN_iNET = "system.web";

    static 
    {
        Default = new SymbolEqualComparer();
    }
}
