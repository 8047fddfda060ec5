/*
 * Tests whether a string is in a fixed table of sorted string arrays, indexed by length minus one.
 * Contains walks the input one character at a time. FindCharacter binary-searches that character
 * position to narrow the candidates to those sharing every character so far.
 */
package system.Collections.Specialized;

import system.Char;
import system.Objectpeer;

import utils.ByrefPtr;

public class FixedStringLookup extends Objectpeer{
	
	public static final String AN_iNET = "system";

	 FixedStringLookup() 	 {
 }

	private static  boolean Contains(String[] str, String val,
			boolean ignoreCase) {
		int min = 0;
		int max = str.length;
		int len = val.length();

		for (int i = 0; i < len; i++) {
			char c;

			// With ignoreCase only the input is lowercased, so the table strings must already be
			// lowercase.
			if (ignoreCase)
				c = Char.ToLower(val.charAt(i));
			else
				c = val.charAt(i);

			if (max - min <= 1) {
				// Only one candidate string left, so compare this character directly.
				if (c != str[min].charAt(i))
					return false;
				continue;
			}

			
			ByrefPtr minRef = new ByrefPtr(
					min);
			ByrefPtr maxRef = new ByrefPtr(
					max);

			// Find min and max in which 'c' can possibly appear.
			if (!FixedStringLookup.FindCharacter(str, c, i, min, minRef, max,
					maxRef))
				return false;

			min = (int) minRef.value;
			max = (int) maxRef.value;
		}
		return true;
	}
	
	public static  boolean FindCharacter(String[] str, char c, int pos, int min, ByrefPtr minRef,
			int max, ByrefPtr maxRef) {
		int i, j;

		while (min < max) {
			i = (min + max) / 2;
			char c2 = str[i].charAt(pos);

			// On a match the range widens to the whole run of equal characters, because neighbours
			// of the midpoint may share it.
			if (c == c2) {
				for (j = i; j > min && str[j-1].charAt(pos) == c; j--);
				min = j;

				for (j = i+1; j < max && str[j].charAt(pos) == c; j++);
				max = j;

				
				minRef.value = min;
				maxRef.value =max;

				return true;
			} else if (c < c2) {
				max = i;
			} else {
				min = i+1;
			}
		}

		minRef.value = min;
		maxRef.value = max;

		return false;
	}


	static  boolean Contains(String val[][], String val2,
			boolean ignoreCase) {
		int max = val2.length();
		int len = val.length;

		// Length 0 and lengths past the table are rejected; a 3-character input uses val[2].
		if (max == 0 || --max >= len) {
			return false;
		}

		String str[] = val[max];
		if (str == null)
			return false;

		return Contains(str, val2, ignoreCase);
	}

}
