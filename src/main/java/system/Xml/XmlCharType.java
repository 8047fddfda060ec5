/*
 * Static character tests for XML names, built on java.lang.Character classes. The NC forms exclude
 * the colon and the plain forms add it.
 */
package system.Xml;

/** Character classes of the XML 1.0 name productions. */
public class XmlCharType {
	public static final String AN_iNET = "system.xml";

	public static boolean IsLetter(char ch) {
		return Character.isLetter(ch);
	}

	public static boolean IsStartNCNameChar(char ch) {
		return ch == '_' || Character.isLetter(ch);
	}

	public static boolean IsNCNameChar(char ch) {
		// Besides the start characters, digits, '.', '-', the middle dot and the mark and
		// modifier-letter categories are allowed after the first character. For example, "a-1"
		// passes but "-a" fails the start test.
		return IsStartNCNameChar(ch) || Character.isDigit(ch) || ch == '.' || ch == '-' || ch == '\u00b7'
			|| Character.getType(ch) == Character.NON_SPACING_MARK || Character.getType(ch) == Character.COMBINING_SPACING_MARK
			|| Character.getType(ch) == Character.MODIFIER_LETTER;
	}

	public static boolean IsStartNameChar(char ch) {
		return ch == ':' || IsStartNCNameChar(ch);
	}

	public static boolean IsNameChar(char ch) {
		return ch == ':' || IsNCNameChar(ch);
	}

	public static boolean IsWhiteSpace(char ch) {
		// Only space, tab, line feed and carriage return count as whitespace.
		return ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r';
	}
}
