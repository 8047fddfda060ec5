/*
 * Compares two strings character by character and returns 0 for a match and 1 otherwise, so it
 * gives no ordering. Identical characters always match. Characters that differ match only when one
 * has Unicode category value 0, the other has value 1, and lowering the first gives the second.
 */
package system.Collections.Specialized;

import system.ArgumentException;
import system.Char;
import system.Collections.IComparer;
import system.Globalization.UnicodeCategory;
import system.Objectpeer;

/**
 * Compares two strings for equality, treating an uppercase letter and a
 * lowercase letter as equal when they match case-insensitively.
 * Returns 0 when equal, 1 otherwise.
 */
public class SymbolEqualComparer    extends Objectpeer implements IComparer 
{

	public static final String AN_iNET = "system";

    /* Constructors */
    public SymbolEqualComparer() { 

    }
    /* Methods */
	@Override
	public int Compare_IComparer(Object keyLeft, Object keyRight) {
		// Both arguments must be strings. A null fails the instanceof test and raises
		// ArgumentException naming that side.
		if (keyLeft instanceof String == false)
			throw new  ArgumentException("keyLeft");
		else if (keyRight instanceof String == false)
			throw new  ArgumentException("keyRight");
		String left = (String)keyLeft;
		String right = (String)keyRight;
		int llen = left.length();
		int rlen = right.length();
		// Strings of different length never match. For example, "ab" against "abc" returns 1
		// before any character is read.
		if (llen != rlen)
			return 1;
		for (int i = 0; i < llen; i++) {
			char lch = left.charAt(i);
			char rch = right.charAt(i);
			if (lch != rch) {
				long luc = Char.GetUnicodeCategory(lch).value__;
				long ruc = Char.GetUnicodeCategory(rch).value__;
				if (luc == 0L && ruc == 1L) {
					if (Character.toLowerCase(lch) != rch)
						return 1;
				}
				else if (ruc == 0L && luc == 1L) {
					if (Character.toLowerCase(rch) != lch)
						return 1;
				}
				else
					return 1;
			}
		}
		return 0;
	}

}
