/*
 * Holds the whole input as a char array, read from start to end through a shared index pos that
 * the text reader also moves directly as it parses. The helpers peek, match literals, skip
 * whitespace, scan names and read up to terminators. On failure they throw XmlException carrying
 * the line and column of pos. Line starts are computed once in the constructor, so LineOf and
 * ColOf can map any offset by binary search.
 */
package system.Xml;

import system.IO.TextReader;
import system.Objectpeer;

/**
 * The character level of the text reader: the whole input in one buffer, a read position, name
 * atomization and line/column positions.
 */
public class XmlScanner extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	char[] buf;
	int pos;
	int end;
	XmlNameTable nameTable;
	/** Offsets at which each line starts; line n (1-based) starts at lineStarts[n-1]. */
	int[] lineStarts;

	public XmlScanner(TextReader reader, XmlNameTable nt) {
		this(reader.ReadToEnd(), nt);
	}

	public XmlScanner(String text, XmlNameTable nt) {
		buf = text.toCharArray();
		end = buf.length;
		nameTable = nt;
		// A leading U+FEFF is skipped by starting pos at 1; offsets and line counting still
		// include it.
		if (end > 0 && buf[0] == '\ufeff')
			pos = 1;
		// A line ends at \n or at a \r not followed by \n, so \r\n counts once. The first pass
		// counts lines and the second records where each following line begins.
		int lines = 1;
		for (int i = 0; i < end; i++)
			if (buf[i] == '\n' || (buf[i] == '\r' && (i + 1 >= end || buf[i + 1] != '\n')))
				lines++;
		lineStarts = new int[lines];
		int l = 1;
		for (int i = 0; i < end; i++)
			if (buf[i] == '\n' || (buf[i] == '\r' && (i + 1 >= end || buf[i + 1] != '\n')))
				lineStarts[l++] = i + 1;
	}

	public String GetTextAtom(String str) {
		return nameTable.Add(str);
	}

	public String GetTextAtom(int offset, int len) {
		return nameTable.Add(buf, offset, len);
	}

	public String GetText(int offset, int len) {
		return new String(buf, offset, len);
	}

	public XmlNameTable get_NameTable() { return nameTable; }

	public int LineOf(int offset) {
		int lo = 0, hi = lineStarts.length - 1;
		while (lo < hi) {
			int mid = (lo + hi + 1) >>> 1;
			if (lineStarts[mid] <= offset) lo = mid; else hi = mid - 1;
		}
		return lo + 1;
	}

	public int ColOf(int offset) {
		return offset - lineStarts[LineOf(offset) - 1] + 1;
	}

	boolean AtEnd() { return pos >= end; }

	char Peek() { return pos < end ? buf[pos] : '\0'; }

	boolean StartsWith(String s) {
		if (pos + s.length() > end)
			return false;
		for (int i = 0; i < s.length(); i++)
			if (buf[pos + i] != s.charAt(i))
				return false;
		return true;
	}

	XmlException Error(String res, String arg) {
		int at = Math.min(pos, end);
		return new XmlException(res, arg == null ? null : new String[]{arg}, LineOf(at), ColOf(at));
	}

	void Expect(String s) {
		if (!StartsWith(s))
			throw pos >= end ? Error("Xml_UnexpectedEOF", s) : Error("Xml_ExpectingWhiteSpace", s);
		pos += s.length();
	}

	boolean SkipWhitespace() {
		int start = pos;
		while (pos < end && XmlCharType.IsWhiteSpace(buf[pos]))
			pos++;
		return pos > start;
	}

	/** Scans a name at the read position; returns its length and leaves the colon offset in colon[0] (-1 if none). */
	int ScanName(int[] colon) {
		int start = pos;
		colon[0] = -1;
		if (pos >= end || !XmlCharType.IsStartNameChar(buf[pos]))
			throw pos >= end ? Error("Xml_UnexpectedEOF", null) : Error("Xml_BadStartNameChar", String.valueOf(buf[pos]));
		while (pos < end && XmlCharType.IsNameChar(buf[pos])) {
			// Only the first colon is recorded, as an offset from the name's start; later colons
			// stay part of the name.
			if (buf[pos] == ':' && colon[0] < 0)
				colon[0] = pos - start;
			pos++;
		}
		return pos - start;
	}

	/** The text up to the terminator; the read position moves past it. */
	String ReadUntil(String terminator, String what) {
		int start = pos;
		while (pos < end && !StartsWith(terminator))
			pos++;
		if (pos >= end)
			throw Error("Xml_UnexpectedEOF", what);
		String s = new String(buf, start, pos - start);
		pos += terminator.length();
		return s;
	}
}
