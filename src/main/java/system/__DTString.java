/*
 * Walks an input string with a cursor, Index, that starts at -1 before the first character.
 * Callers must therefore advance it with GetNext or a Match method before reading with GetChar or
 * GetDigit. The Match, Skip and quote methods move Index, while the Peek, StartsWith and
 * MatchSpecifiedWord checks leave it alone. The trim methods rewrite Value and len together. Text
 * comparisons use the culture CompareInfo captured by the string constructor and ignore case,
 * except in Match(String), which compares ordinally.
 */
package system;

import system.Globalization.CompareInfo;
import system.Globalization.CompareOptions;
import system.Threading.thread;

public class __DTString extends Objectpeer {
	public static final String AN_iNET = "mscorlib";


	String	Value;
	int	Index;
	int	len;
	CompareInfo	m_info;




	/**
	 * Leaves m_info null, so the comparing methods need an instance made with the string
	 * constructor.
	 */
	public __DTString() {
		Index = -1;
		len = 0;
		this.Value = "";
	}




	public __DTString(String str) {
		Index = -1;
		len = 0;
		this.Value = str;
		this.len = str.length();
		this.m_info = thread.get_CurrentThread().get_CurrentCulture().get_CompareInfo();
	}




	public CompareInfo get_CompareInfo() {
		return this.m_info;
	}




	/**
	 * Moves first, then tests: on "ab" successive calls leave Index at 0, 1, 2 and return true,
	 * true, false, so Index ends past the end.
	 */
	public boolean GetNext() {
		this.Index++;
		return this.Index < this.len;
	}




	/**
	 * Does not move Index; for "May 5" with Index 0 it stops at the space and returns 3, and with
	 * no delimiter it returns len.
	 */
	public int FindEndOfCurrentWord() {
		int ind;
		for (ind = this.Index; ind < this.len; ind++) {
			char ch = this.Value.charAt(ind);
			if ((ch == ' ') || (ch == ',') || (ch == '\'') || (Char.IsDigit(ch))) {
				return ind;
			}
		}
		return ind;
	}




	public String PeekCurrentWord() {
		int end = FindEndOfCurrentWord();
		return this.Value.substring(this.Index, end);
	}




	public boolean MatchSpecifiedWord(String target) {
		// endIndex is chosen so the length check below always passes; only the bound check can
		// fail.
		return MatchSpecifiedWord(target, target.length() + this.Index);
	}




	public boolean MatchSpecifiedWord(String target, int endIndex) {
		int count = endIndex - this.Index;
		if (count != target.length()) {
			return false;
		}
		if (this.Index + count > this.len) {
			return false;
		}
		return (this.m_info.Compare(this.Value, this.Index, count, target, 0, count, CompareOptions.IgnoreCase) == 0);
	}




	public boolean StartsWith(String target, boolean checkWordBoundary) {
		int tlen = target.length();
		if (tlen > this.len - this.Index) {
			return false;
		}
		if (this.m_info.Compare(this.Value, this.Index, tlen, target, 0, tlen, CompareOptions.IgnoreCase) != 0) {
			return false;
		}
		if (!checkWordBoundary) {
			return true;
		}
		tlen = tlen + this.Index;
		// Word boundary: "May" at the start of "Mayo" fails because 'o' is a letter, while at the
		// start of "May 5" it succeeds.
		if ((tlen < this.len) && (Char.IsLetter(this.Value.charAt(tlen)))) {
			return false;
		}
		return true;
	}




	public boolean Match(String str) {
		this.Index++;
		if (this.Index >= this.len) {
			return false;
		}
		int leng = str.length();
		if (leng > this.len - this.Index) {
			return false;
		}
		if (this.m_info.Compare(this.Value, this.Index, leng, str, 0, leng, CompareOptions.Ordinal) == 0) {
			// Leaves Index on the last matched character, so the next advance steps past it; on
			// failure Index stays one past where it began.
			this.Index = this.Index + leng - 1;
			return true;
		}
		return false;
	}




	public boolean Match(char ch) {
		this.Index++;
		return (this.Index < this.len) && (this.Value.charAt(this.Index) == ch);
	}




	public boolean MatchWords(String[] words) {
		if (words == null) {
			return true;
		}
		if (this.Index >= this.len) {
			return false;
		}
		int leng = words.length;
		for (int i = 0; i < leng; i++) {
			int leng2 = words[i].length();
			// Words are tried in array order and the first match wins, so with {"P", "PM"} the
			// input "PM" matches "P". Index then moves to the character after the match, not onto
			// its last character as Match(String) does.
			if ((leng2 <= this.len - this.Index) && (this.m_info.Compare(this.Value, this.Index, leng2, words[i], 0, leng2, CompareOptions.IgnoreCase) == 0)) {
				this.Index = this.Index + leng2;
				return true;
			}
		}
		return false;
	}




	public int GetRepeatCount() {
		char current = this.Value.charAt(this.Index);
		int index;
		for (index = this.Index + 1; index < this.len && this.Value.charAt(index) == current; index++) ;

		int cou = index - this.Index;
		// For "yyyy-" at Index 0 the scan stops at 4, returns 4 and leaves Index on the last 'y'
		// at 3.
		this.Index = index - 1;
		return cou;
	}




	public boolean GetNextDigit() {
		this.Index++;
		return (this.Index < this.len) && DateTimeParse.IsDigit(this.Value.charAt(this.Index));
	}




	public String GetQuotedString(char quoteChar) {
		this.Index++;
		int index = this.Index;
		while (this.Index < this.len && this.Value.charAt(this.Index) != quoteChar) {
			this.Index++;
		}
		// Index starts on the opening quote and ends on the closing one; with no closing quote
		// Index equals len and null is returned.
		if (this.Index != this.len) {
			return this.Value.substring(index, this.Index);
		}
		return null;
	}




	public char GetChar() {
		return this.Value.charAt(this.Index);
	}




	public int GetDigit() {
		return (this.Value.charAt(this.Index) - '0');
	}




	public void SkipWhiteSpaces() {
		// Looks one ahead and stops on the last whitespace, so the next GetNext lands on the first
		// non-space. SkipWhiteSpaceComma instead examines Index itself and therefore needs Index
		// of at least 0.
		while (this.Index + 1 < this.len) {
			char ch = this.Value.charAt(this.Index + 1);
			if (!Char.IsWhiteSpace(ch)) {
				return;
			}
			this.Index++;
		}
	}




	public boolean SkipWhiteSpaceComma() {
		if (this.Index >= this.len) {
			return false;
		}
		do {
			char ch = this.Value.charAt(this.Index);
			if (!Char.IsWhiteSpace(ch) && ch != ',') {
				return true;
			}
			this.Index++;
		} while (this.Index < this.len);
		return false;
	}




	public void TrimTail() {
		int end;
		for (end = this.len - 1; end >= 0 && Char.IsWhiteSpace(this.Value.charAt(end)); end--) ;

		this.len = end + 1;
		this.Value = this.Value.substring(0, this.len);
	}




	public void RemoveTrailingInQuoteSpaces() {
		int end = this.len - 1;
		if (end <= 1) {
			return;
		}
		char ch = this.Value.charAt(end);
		if (ch == '"' || ch == '\'') {
			while (end >= 1 && Char.IsWhiteSpace(this.Value.charAt(end - 1))) {
				end--;
			}
			// Fetches the quote with the old len before len shrinks: "'ab  '" becomes "'ab'" with
			// len 4.
			this.Value = this.Value.substring(0, end).concat(String.valueOf(this.Value.charAt(this.len - 1)));
			this.len = end + 1;
		}
	}




	public void RemoveLeadingInQuoteSpaces() {
		if (this.len <= 2) {
			return;
		}
		int index = 0;
		char ch = this.Value.charAt(index);
		if (ch != '\'' && ch != '"') {
			return;
		}
		while (index + 1 < this.len && Char.IsWhiteSpace(this.Value.charAt(index + 1))) {
			index++;
		}
		if (index == 0) {
			return;
		}
		// Keeps the opening quote and drops the spaces after it: "' ab'" becomes "'ab'" and len
		// falls by one.
		this.Value = String.valueOf(this.Value.charAt(0)).concat(this.Value.substring(index + 1));
		this.len -= index;
	}
}
