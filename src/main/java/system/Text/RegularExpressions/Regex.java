package system.Text.RegularExpressions;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Objectpeer;

/**
 * A regular expression run by java.util.regex. The pattern is read as .NET writes it: named
 * groups (?&lt;name&gt;..) and (?'name'..), \k&lt;name&gt;, (?#comments) and the n (explicit
 * capture) option are turned into the JDK's forms; groups are numbered as in .NET, the unnamed
 * ones first, then the named ones.
 */
public class Regex extends Objectpeer {
    public static final String AN_iNET = "system";

    protected String pattern;
    protected RegexOptions roptions;
    Pattern _pattern;
    /** By .NET group number: the JDK group number, and the group's name. */
    int[] _groupJavaIndex;
    String[] _groupNames;

    /** For a subclass that sets pattern (and roptions) itself; the pattern is compiled on first use. */
    protected Regex() {
    }

    public Regex(String pattern) {
        this(pattern, RegexOptions.None);
    }

    public Regex(String pattern, RegexOptions options) {
        if (pattern == null) throw new ArgumentNullException("pattern");
        if (options == null) options = RegexOptions.None;
        if ((options.value__ & ~0x37FL) != 0) throw new ArgumentOutOfRangeException("options");
        this.pattern = pattern;
        this.roptions = options;
        Compile();
    }

    void Compile() {
        if (roptions == null) roptions = RegexOptions.None;
        long o = roptions.value__;
        int flags = 0;
        if ((o & RegexOptions.IgnoreCase.value__) != 0) flags |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        if ((o & RegexOptions.Multiline.value__) != 0) flags |= Pattern.MULTILINE;
        if ((o & RegexOptions.Singleline.value__) != 0) flags |= Pattern.DOTALL;
        if ((o & RegexOptions.IgnorePatternWhitespace.value__) != 0) flags |= Pattern.COMMENTS;
        try {
            _pattern = Pattern.compile(Translate(pattern, (o & RegexOptions.ExplicitCapture.value__) != 0), flags);
        } catch (PatternSyntaxException e) {
            throw new ArgumentException("parsing \"" + pattern + "\" - " + e.getDescription());
        }
    }

    /** Rewrites the .NET-only syntax and records the capturing groups. */
    String Translate(String p, boolean explicitCapture) {
        StringBuffer sb = new StringBuffer();
        ArrayList names = new ArrayList();   // per JDK group: its .NET name, or null
        boolean inClass = false;
        int i = 0;
        while (i < p.length()) {
            char c = p.charAt(i);
            if (c == '\\' && i + 1 < p.length()) {
                char n = p.charAt(i + 1);
                if (n == 'k' && i + 2 < p.length() && (p.charAt(i + 2) == '<' || p.charAt(i + 2) == '\'')) {
                    int end = p.indexOf(p.charAt(i + 2) == '<' ? '>' : '\'', i + 3);
                    if (end > 0) {
                        String name = p.substring(i + 3, end);
                        int idx = names.indexOf(name);
                        sb.append(idx >= 0 ? "\\" + (idx + 1) : "\\k<" + name + ">");
                        i = end + 1;
                        continue;
                    }
                }
                sb.append(c).append(n);
                i += 2;
                continue;
            }
            if (inClass) {
                if (c == ']') inClass = false;
                sb.append(c);
                i++;
                continue;
            }
            if (c == '[') {
                inClass = true;
                sb.append(c);
                i++;
                if (i < p.length() && p.charAt(i) == '^') sb.append(p.charAt(i++));
                if (i < p.length() && p.charAt(i) == ']') sb.append(p.charAt(i++));
                continue;
            }
            if (c != '(') {
                sb.append(c);
                i++;
                continue;
            }
            if (i + 1 >= p.length() || p.charAt(i + 1) != '?') {
                if (explicitCapture) {
                    sb.append("(?:");
                } else {
                    names.add(null);
                    sb.append('(');
                }
                i++;
                continue;
            }
            char k = i + 2 < p.length() ? p.charAt(i + 2) : 0;
            if ((k == '<' && i + 3 < p.length() && p.charAt(i + 3) != '=' && p.charAt(i + 3) != '!') || k == '\'') {
                int end = p.indexOf(k == '<' ? '>' : '\'', i + 3);
                if (end < 0) throw new ArgumentException("parsing \"" + p + "\" - Unrecognized grouping construct.");
                names.add(p.substring(i + 3, end));
                sb.append("(?<g").append(names.size()).append('>');
                i = end + 1;
                continue;
            }
            if (k == '#') {
                int end = p.indexOf(')', i);
                if (end < 0) throw new ArgumentException("parsing \"" + p + "\" - Unterminated (?#...) comment.");
                i = end + 1;
                continue;
            }
            // Inline options: the JDK has no 'n', so it is dropped.
            int j = i + 2;
            while (j < p.length() && "imnsx-".indexOf(p.charAt(j)) >= 0) j++;
            if (j > i + 2 && j < p.length() && (p.charAt(j) == ')' || p.charAt(j) == ':')) {
                String opts = p.substring(i + 2, j).replace("n", "");
                if (opts.equals("-")) opts = "";
                if (opts.length() == 0 && p.charAt(j) == ')') {
                    i = j + 1;
                    continue;
                }
                sb.append("(?").append(opts).append(p.charAt(j));
                i = j + 1;
                continue;
            }
            sb.append("(?");
            i += 2;
        }
        // .NET numbers the unnamed groups first, then the named ones in order of appearance.
        int count = names.size() + 1;
        _groupJavaIndex = new int[count];
        _groupNames = new String[count];
        _groupNames[0] = "0";
        int net = 1;
        for (int g = 0; g < names.size(); g++) {
            if (names.get(g) == null) {
                _groupJavaIndex[net] = g + 1;
                _groupNames[net] = Integer.toString(net);
                net++;
            }
        }
        for (int g = 0; g < names.size(); g++) {
            if (names.get(g) != null) {
                _groupJavaIndex[net] = g + 1;
                _groupNames[net] = (String) names.get(g);
                net++;
            }
        }
        return sb.toString();
    }

    Pattern GetPattern() {
        if (_pattern == null) Compile();
        return _pattern;
    }

    public RegexOptions get_Options() {
        return roptions;
    }

    public boolean get_RightToLeft() {
        return (roptions.value__ & RegexOptions.RightToLeft.value__) != 0;
    }

    public String ToString() {
        return pattern;
    }

    public String toString() {
        return pattern;
    }

    /** The number of the group with this name (a number names itself), or -1. */
    public int GroupNumberFromName(String name) {
        if (name == null) throw new ArgumentNullException("name");
        GetPattern();
        for (int i = 0; i < _groupNames.length; i++) {
            if (_groupNames[i].equals(name)) return i;
        }
        try {
            int n = Integer.parseInt(name);
            return n >= 0 && n < _groupNames.length ? n : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String GroupNameFromNumber(int i) {
        GetPattern();
        return i >= 0 && i < _groupNames.length ? _groupNames[i] : "";
    }

    /** The first match at or after startat, or an unsuccessful match. */
    Match Run(String input, int startat) {
        if (input == null) throw new ArgumentNullException("input");
        if (startat < 0 || startat > input.length()) throw new ArgumentOutOfRangeException("startat", "Start index cannot be less than 0 or greater than input length.");
        Matcher m = GetPattern().matcher(input);
        if (!m.find(startat)) return Match._empty;
        return Match.FromMatcher(this, input, m);
    }

    public boolean IsMatch(String input) {
        return Run(input, 0).get_Success();
    }

    public boolean IsMatch(String input, int startat) {
        return Run(input, startat).get_Success();
    }

    public static boolean IsMatch(String input, String pattern) {
        return new Regex(pattern).IsMatch(input);
    }

    public static boolean IsMatch(String input, String pattern, RegexOptions options) {
        return new Regex(pattern, options).IsMatch(input);
    }

    public Match Match(String input) {
        return Run(input, 0);
    }

    public Match Match(String input, int startat) {
        return Run(input, startat);
    }

    public static Match Match(String input, String pattern) {
        return new Regex(pattern).Match(input);
    }

    public MatchCollection Matches(String input) {
        return Matches(input, 0);
    }

    public MatchCollection Matches(String input, int startat) {
        if (input == null) throw new ArgumentNullException("input");
        if (startat < 0 || startat > input.length()) throw new ArgumentOutOfRangeException("startat", "Start index cannot be less than 0 or greater than input length.");
        return new MatchCollection(this, input, startat);
    }

    public static MatchCollection Matches(String input, String pattern) {
        return new Regex(pattern).Matches(input);
    }

    public String Replace(String input, String replacement) {
        return Replace(input, replacement, -1, 0);
    }

    public String Replace(String input, String replacement, int count) {
        return Replace(input, replacement, count, 0);
    }

    /** Replaces up to count matches (all when count is -1) from startat on. */
    public String Replace(String input, String replacement, int count, int startat) {
        if (replacement == null) throw new ArgumentNullException("replacement");
        return Replace(input, replacement, null, count, startat);
    }

    public String Replace(String input, MatchEvaluator evaluator) {
        if (evaluator == null) throw new ArgumentNullException("evaluator");
        return Replace(input, null, evaluator, -1, 0);
    }

    public static String Replace(String input, String pattern, String replacement) {
        return new Regex(pattern).Replace(input, replacement);
    }

    String Replace(String input, String replacement, MatchEvaluator evaluator, int count, int startat) {
        if (count < -1) throw new ArgumentOutOfRangeException("count", "Count cannot be less than -1.");
        MatchCollection matches = Matches(input, startat);
        StringBuffer sb = new StringBuffer();
        int prev = 0;
        for (int i = 0; count < 0 || i < count; i++) {
            Match m = matches.GetMatch(i);
            if (m == null) break;
            sb.append(input, prev, m.get_Index());
            sb.append(evaluator != null ? evaluator.Invoke(m) : m.Result(replacement));
            prev = m.get_Index() + m.get_Length();
        }
        sb.append(input.substring(prev));
        return sb.toString();
    }

    public String[] Split(String input) {
        return Split(input, 0, 0);
    }

    public String[] Split(String input, int count) {
        return Split(input, count, 0);
    }

    /**
     * The pieces between matches; the text of the groups a match captured goes in between. A
     * count above 0 stops after count - 1 splits.
     */
    public String[] Split(String input, int count, int startat) {
        if (count < 0) throw new ArgumentException("Count cannot be less than -1.", "count");
        MatchCollection matches = Matches(input, startat);
        ArrayList pieces = new ArrayList();
        int prev = 0;
        for (int i = 0; count == 0 || i < count - 1; i++) {
            Match m = matches.GetMatch(i);
            if (m == null) break;
            pieces.add(input.substring(prev, m.get_Index()));
            for (int g = 1; g < m._groups.length; g++) {
                if (m._groups[g].get_Success()) pieces.add(m._groups[g].get_Value());
            }
            prev = m.get_Index() + m.get_Length();
        }
        pieces.add(input.substring(prev));
        return (String[]) pieces.toArray(new String[pieces.size()]);
    }

    public static String[] Split(String input, String pattern) {
        return new Regex(pattern).Split(input);
    }

    /** Puts a backslash before the characters that have a meaning in a pattern. */
    public static String Escape(String str) {
        if (str == null) throw new ArgumentNullException("str");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if ("\\*+?|{[()^$.# ".indexOf(c) >= 0) sb.append('\\');
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Turns the escapes of a pattern (n, t, x and u with hex digits, octal, cX, a backslash) into characters. */
    public static String Unescape(String str) {
        if (str == null) throw new ArgumentNullException("str");
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i++);
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            if (i >= str.length()) throw new ArgumentException("parsing \"" + str + "\" - Illegal \\ at end of pattern.");
            char n = str.charAt(i++);
            switch (n) {
                case 'a': sb.append('\u0007'); break;
                case 'b': sb.append('\b'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'v': sb.append('\u000B'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'e': sb.append('\u001B'); break;
                case 'x':
                case 'u': {
                    int len = n == 'x' ? 2 : 4;
                    if (i + len > str.length()) throw new ArgumentException("parsing \"" + str + "\" - Insufficient hex digits.");
                    try {
                        sb.append((char) Integer.parseInt(str.substring(i, i + len), 16));
                    } catch (NumberFormatException e) {
                        throw new ArgumentException("parsing \"" + str + "\" - Insufficient hex digits.");
                    }
                    i += len;
                    break;
                }
                case 'c':
                    if (i >= str.length()) throw new ArgumentException("parsing \"" + str + "\" - Missing control character.");
                    sb.append((char) (Character.toUpperCase(str.charAt(i++)) ^ 0x40));
                    break;
                default:
                    if (n >= '0' && n <= '7') {
                        int v = n - '0', k = 1;
                        while (k < 3 && i < str.length() && str.charAt(i) >= '0' && str.charAt(i) <= '7') {
                            v = v * 8 + (str.charAt(i++) - '0');
                            k++;
                        }
                        sb.append((char) v);
                    } else {
                        sb.append(n);
                    }
            }
        }
        return sb.toString();
    }
}
