/*
 * Matches whole strings against a wildcard pattern, where '?' stands for one character, '*' for
 * any run and ',' separates alternatives. The pattern becomes a regex on the first IsMatch, and
 * that regex is kept in _regex and reused.
 */
package system.Web.Util;

import system.Objectpeer;
import system.Text.RegularExpressions.Regex;
import system.Text.RegularExpressions.RegexOptions;
import system.string;

public class Wildcard extends Objectpeer
{

    public Wildcard(String pattern)
    {
        this(pattern, false);
    }

    public Wildcard(String pattern, boolean caseInsensitive)
    {
        _pattern = pattern;
        _caseInsensitive = caseInsensitive;
    }

    public boolean IsMatch(String input)
    {
        boolean matched = false;
        EnsureRegex();
        matched = _regex.IsMatch(input);
        return matched;
    }

    public String get_Pattern()
    {
        return _pattern;
    }

    public void EnsureRegex()
    {
        if(_regex != null)
        {
            return;
        } else
        {
            _regex = RegexFromWildcard(_pattern, _caseInsensitive);
            return;
        }
    }

    /**
     * Escaping runs first so that the '.' characters added for '?' and '*' are not escaped. Each
     * ',' closes one alternative and opens the next, and the whole pattern is wrapped in \A and \z
     * so each alternative must match the entire input. For example, "*.aspx,*.asmx" becomes
     * \A.*\.aspx\z|\A.*\.asmx\z.
     */
    public Regex RegexFromWildcard(String pattern, boolean caseInsensitive)
    {
        RegexOptions options = null;
        options = new RegexOptions(0L);
        // A leading '*' adds right-to-left matching to the single-line option.
        if(string.get_Length(pattern) > 0 && string.get_Chars(pattern, 0) == '*')
        {
            options = new RegexOptions(80L);
        } else
        {
            options = new RegexOptions(16L);
        }
        if(caseInsensitive)
        {
            options = new RegexOptions(options.value__ | 1);
        }
        pattern = metaRegex.Replace(pattern, "\\$0");
        pattern = questRegex.Replace(pattern, ".");
        pattern = starRegex.Replace(pattern, ".*");
        pattern = commaRegex.Replace(pattern, "\\z|\\A");
        return new Regex((new StringBuffer("\\A")).append(pattern).append("\\z").toString(), options);
    }

    public String _pattern;
    public boolean _caseInsensitive;
    public Regex _regex;
    /**
     * Lists the regex metacharacters to escape, leaving out '*', '?' and ',' so the later steps
     * can rewrite them.
     */
    public static Regex metaRegex = new Regex("[\\+\\{\\\\\\[\\|\\(\\)\\.\\^\\$]");
    public static Regex questRegex = new Regex("\\?");
    public static Regex starRegex = new Regex("\\*");
    public static Regex commaRegex = new Regex(",");
    public static Regex slashRegex = new Regex("(?=/)");
    public static Regex backslashRegex = new Regex("(?=[\\\\:])");
    public static final String AN_iNET = "system.web";

}
