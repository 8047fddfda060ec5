package system.Text.RegularExpressions;

/// <summary>
/// Used with <see cref='Regex'/> to specify certain options:
///<ul><li>RegexOptions.None - Specifies that no options are set.</li>
///<li>RegexOptions.Compiled - Specifies that the Regex object is to be compiled, which results in
///   faster performance at run time (in exchange for slower instantiation time).</li>
///<li>RegexOptions.CultureInvariant - Specifies that cultural differences in language are to be ignored.</li>
///<li>RegexOptions.ECMAScript - Use ECMAScript-compliant behavior for expressions.</li>
///<li>RegexOptions.ExplicitCapture - Specifies that a match is valid only if it is in a pattern-named 
///  or pattern-numbered capturing group.</li>
///<li>RegexOptions.IgnoreCase - Specifies use of case-insensitive matching.</li>
///<li>RegexOptions.IgnorePatternWhitespace - Specifies the elimination of unescaped whitespace from the pattern and 
///  do enable comments marked with #.</li>
///<li>RegexOptions.Multiline - Specifies use of multiple-line mode; ^ and $ match at the beginning and ending of
///  lines instead of the very beginning and ending of the input string.</li>
///<li>RegexOptions.RightToLeft - Specifies that the search matches from right to left (rather than left to right).</li>
///<li>RegexOptions.Singleline - Specifies use of single-line mode; the period (.) matches every character.</li></ul>
/// </summary>
public class RegexOptions extends system.Enum {
	/**
	 * Each option below holds its own single bit and None is zero, so options can be combined
	 * without overlap. 0x0080 is not used by any of these constants.
	 */
	public static final String AN_iNET = "system";

    /// <summary>
    /// There are no options.
    /// </summary>
    public static final RegexOptions None = new RegexOptions(0x0000);

    /// <summary>
    /// Case-insensitive matching.
    /// </summary>
    public static final RegexOptions IgnoreCase = new RegexOptions(0x0001);

    /// <summary>
    /// ^ and $ match at start/end of line.
    /// </summary>
    public static final RegexOptions Multiline = new RegexOptions(0x0002);

    /// <summary>
    /// Only named or numbered groups capture.
    /// </summary>
    public static final RegexOptions ExplicitCapture = new RegexOptions(0x0004);

    /// <summary>
    /// Compiled. When a regular expression will be matched
    /// repeatedly (i.e. in a loop): potentially faster, but
    /// larger constructor overhead.
    /// </summary>
    public static final RegexOptions Compiled = new RegexOptions(0x0008);

    /// <summary>
    /// . matches all characters (instead of all except \n).
    /// </summary>
    public static final RegexOptions Singleline = new RegexOptions(0x0010);

    /// <summary>
    /// Unescaped whitespace in the pattern is ignored and # starts a comment.
    /// </summary>
    public static final RegexOptions IgnorePatternWhitespace = new RegexOptions(0x0020);

    /// <summary>
    /// Backwards matching.
    /// </summary>
    public static final RegexOptions RightToLeft = new RegexOptions(0x0040);

    /// <summary>
    /// ECMAScript-compliant behavior.
    /// </summary>
    public static final RegexOptions ECMAScript = new RegexOptions(0x0100);

    /// <summary>
    /// Cultural differences in language are ignored.
    /// </summary>
    public static final RegexOptions CultureInvariant = new RegexOptions(0x0200);

    /**
     * Any long is accepted, not only the listed values, so a combined set such as IgnoreCase with
     * Multiline is held as 0x0001 | 0x0002 = 0x0003. The value is passed to the base class as
     * given.
     */
    public RegexOptions(long val) {
        super(val);
    }
    /**
     * The value is left to the base class default. Every constant above uses the long constructor
     * instead.
     */
    public RegexOptions(){}
}
