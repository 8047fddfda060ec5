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
    /** The pattern anchored at the end of the region, for a right-to-left search. */
    Pattern _rtlPattern;
    /** By .NET group number: the JDK group number, and the group's name. */
    int[] _groupJavaIndex;
    String[] _groupNames;
    /** The pattern in the JDK's syntax, and its flags. */
    String _translated;
    int _flags;
    /**
     * By JDK group number: the innermost repeated construct that holds the group, as its start and
     * end in _translated, where its quantifier ends, the quantifier's least and most count (-1:
     * no most) and the construct with its groups made non-capturing; null when there is none.
     */
    Object[][] _repeat;
    java.util.Map _capturePatterns = new java.util.concurrent.ConcurrentHashMap();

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
            _translated = Translate(pattern, (o & RegexOptions.ExplicitCapture.value__) != 0);
            _flags = flags;
            _pattern = Pattern.compile(_translated, flags);
            _rtlPattern = RightToLeftPattern(_translated);
        } catch (PatternSyntaxException e) {
            throw new ArgumentException("parsing \"" + pattern + "\" - " + e.getDescription());
        }
    }

    Pattern RightToLeftPattern(String translated) {
        return Pattern.compile("(?:" + translated + ((_flags & Pattern.COMMENTS) != 0 ? "\n" : "") + ")\\z", _flags);
    }

    /** Rewrites the .NET-only syntax and records the capturing groups. */
    String Translate(String p, boolean explicitCapture) {
        StringBuffer sb = new StringBuffer();
        ArrayList names = new ArrayList();   // per JDK group: its .NET name, or null
        ArrayList open = new ArrayList();    // per open construct: its start in sb, and the groups before it
        ArrayList closed = new ArrayList();  // per closed construct: its start and end in sb, the groups before it and in it
        ArrayList capOpens = new ArrayList(); // per JDK group: where its opening stands in sb, and its length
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
                if (n >= '1' && n <= '9' && !inClass) {
                    int end = i + 1, num = 0, g = 0;
                    while (end < p.length() && p.charAt(end) >= '0' && p.charAt(end) <= '9'
                            && num * 10 + (p.charAt(end) - '0') <= names.size()) num = num * 10 + (p.charAt(end++) - '0');
                    if (num > 0) {
                        while (g < names.size() && (names.get(g) != null || --num > 0)) g++;
                        if (g < names.size()) {
                            sb.append("(?:\\").append(g + 1).append(')');
                            i = end;
                            continue;
                        }
                    }
                }
                sb.append(c).append(n);
                i += 2;
                continue;
            }
            if (inClass) {
                if (c == ']') inClass = false;
                if (c == '[') sb.append('\\');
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
            if (c == ')' && open.size() > 0) {
                int[] o = (int[]) open.remove(open.size() - 1);
                closed.add(new int[] {o[0], sb.length() + 1, o[1], names.size()});
            }
            if (c != '(') {
                sb.append(c);
                i++;
                continue;
            }
            open.add(new int[] {sb.length(), names.size()});
            if (i + 1 >= p.length() || p.charAt(i + 1) != '?') {
                if (explicitCapture) {
                    sb.append("(?:");
                } else {
                    names.add(null);
                    capOpens.add(new int[] {sb.length(), 1});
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
                int at = sb.length();
                sb.append("(?<g").append(names.size()).append('>');
                capOpens.add(new int[] {at, sb.length() - at});
                i = end + 1;
                continue;
            }
            if (k == '#') {
                open.remove(open.size() - 1);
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
                if (p.charAt(j) == ')') open.remove(open.size() - 1);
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
        // Constructs close inner first, so the first repeated one that holds a group is its innermost.
        _repeat = new Object[names.size() + 1][];
        Matcher q = Pattern.compile("(?:\\*|\\+|\\{(\\d+)(,(\\d*))?\\})[?+]?").matcher(sb);
        for (int c = 0; c < closed.size(); c++) {
            int[] u = (int[]) closed.get(c);
            if (!q.region(u[1], sb.length()).lookingAt()) continue;
            int min = q.group(1) == null ? (sb.charAt(u[1]) == '+' ? 1 : 0) : Integer.parseInt(q.group(1));
            int max = q.group(1) == null || q.group(3) != null && q.group(3).length() == 0 ? -1
                    : Integer.parseInt(q.group(3) == null ? q.group(1) : q.group(3));
            if (max >= 0 && max < 2) continue;
            StringBuffer nc = new StringBuffer(sb.substring(u[0], u[1]));
            for (int g = u[3]; g > u[2]; g--) {
                int[] at = (int[]) capOpens.get(g - 1);
                nc.replace(at[0] - u[0], at[0] - u[0] + at[1], "(?:");
            }
            for (int g = u[2] + 1; g <= u[3]; g++) {
                if (_repeat[g] == null) _repeat[g] = new Object[] {new int[] {u[0], u[1], q.end(), min, max}, nc.toString()};
            }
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

    /** The first match at or after startat, or an unsuccessful match. */
    Match Run(String input, int startat) {
        if (input == null) throw new ArgumentNullException("input");
        if (startat < 0 || startat > input.length()) throw new ArgumentOutOfRangeException("startat", "Start index cannot be less than 0 or greater than input length.");
        Matcher m = GetPattern().matcher(input);
        if (get_RightToLeft()) {
            // The match that ends nearest before startat, reaching as far left as it can.
            m = _rtlPattern.matcher(input).useTransparentBounds(true);
            for (int end = startat; end >= 0; end--) {
                if (m.region(0, end).find()) return Match.FromMatcher(this, input, m);
            }
            return Match._empty;
        }
        if (!m.find(startat)) return Match._empty;
        return Match.FromMatcher(this, input, m);
    }

    /** Finds with pattern p the way Run found m (null when m is right to left and p's match ends elsewhere). */
    Matcher Find(Pattern p, String input, int start, int end) {
        Matcher m = p.matcher(input);
        if (!get_RightToLeft()) return m.find(start) ? m : null;
        m.useTransparentBounds(true).region(0, end);
        return m.find() ? m : null;
    }

    /**
     * Every capture of JDK group j in match m, in order, as index and length pairs. The JDK keeps
     * only the last capture of a repeated group, so the t-th repeat of its construct is found by a
     * pattern that makes the repeats before it non-capturing: the first match of that pattern takes
     * the same path as m while m has t repeats or more.
     */
    int[] Captures(String input, Matcher m, int j) {
        Object[] r = _repeat[j];
        int[] last = {m.start(j), m.end(j) - m.start(j)};
        if (r == null) return last;
        int[] at = (int[]) r[0];
        String unit = _translated.substring(at[0], at[1]), nc = "(?:" + r[1] + ")";
        // A lazy or possessive quantifier keeps its mark on the repeats after the t-th.
        String quantifier = _translated.substring(at[1], at[2]);
        String mark = quantifier.length() > 1 && "?+".indexOf(quantifier.charAt(quantifier.length() - 1)) >= 0
                ? quantifier.substring(quantifier.length() - 1) : "";
        ArrayList caps = new ArrayList();
        for (int t = 1; t <= input.length() + 1; t++) {
            Long key = Long.valueOf(((long) j << 32) + t);
            Pattern p = (Pattern) _capturePatterns.get(key);
            if (p == null) {
                String rest = "{" + Math.max(0, at[3] - t) + "," + (at[4] < 0 ? "" : String.valueOf(at[4] - t)) + "}";
                String text = _translated.substring(0, at[0]) + nc + "{" + (t - 1) + "}" + unit + nc + rest + mark
                        + _translated.substring(at[2]);
                try {
                    p = get_RightToLeft() ? RightToLeftPattern(text) : Pattern.compile(text, _flags);
                } catch (PatternSyntaxException e) {
                    break;   // a construct this reading did not see as one: the last capture stands
                }
                _capturePatterns.put(key, p);
            }
            Matcher mt = Find(p, input, m.start(), m.end());
            if (mt == null || mt.start() != m.start() || mt.end() != m.end()) break;
            if (mt.start(j) >= 0) caps.add(new int[] {mt.start(j), mt.end(j) - mt.start(j)});
            if (mt.start(j) == last[0] && mt.end(j) == last[0] + last[1]) break;
        }
        if (caps.isEmpty() || ((int[]) caps.get(caps.size() - 1))[0] != last[0]) caps.add(last);
        int[] pairs = new int[caps.size() * 2];
        for (int c = 0; c < caps.size(); c++) {
            System.arraycopy((int[]) caps.get(c), 0, pairs, c * 2, 2);
        }
        return pairs;
    }

    /** Where a search without a start begins: the end of the text when right to left. */
    int Start(String input) {
        return input != null && get_RightToLeft() ? input.length() : 0;
    }

    public boolean IsMatch(String input) {
        return Run(input, Start(input)).get_Success();
    }

    public static boolean IsMatch(String input, String pattern) {
        return new Regex(pattern).IsMatch(input);
    }

    public Match Match(String input) {
        return Run(input, Start(input));
    }

    public Match Match(String input, int startat) {
        return Run(input, startat);
    }

    public MatchCollection Matches(String input, int startat) {
        if (input == null) throw new ArgumentNullException("input");
        if (startat < 0 || startat > input.length()) throw new ArgumentOutOfRangeException("startat", "Start index cannot be less than 0 or greater than input length.");
        return new MatchCollection(this, input, startat);
    }

    /** Replaces every match by the replacement, its $ substitutions filled from the match. */
    public String Replace(String input, String replacement) {
        if (replacement == null) throw new ArgumentNullException("replacement");
        return Replace(input, replacement, null);
    }

    /** Replaces every match by what the evaluator returns for it. */
    public String Replace(String input, MatchEvaluator evaluator) {
        if (evaluator == null) throw new ArgumentNullException("evaluator");
        return Replace(input, null, evaluator);
    }

    String Replace(String input, String replacement, MatchEvaluator evaluator) {
        ArrayList matches = InTextOrder(Matches(input, Start(input)));
        StringBuffer sb = new StringBuffer();
        int prev = 0;
        for (int i = 0; i < matches.size(); i++) {
            Match m = (Match) matches.get(i);
            sb.append(input, prev, m.get_Index());
            String text = evaluator != null ? evaluator.Invoke(m) : m.Result(replacement);
            if (text != null) sb.append(text);
            prev = m.get_Index() + m.get_Length();
        }
        sb.append(input.substring(prev));
        return sb.toString();
    }

    /** The matches, in the order they stand in the text. */
    ArrayList InTextOrder(MatchCollection matches) {
        ArrayList list = new ArrayList();
        for (int i = 0; matches.GetMatch(i) != null; i++) list.add(matches.GetMatch(i));
        if (get_RightToLeft()) java.util.Collections.reverse(list);
        return list;
    }

    /** The pieces between matches; the text of the groups a match captured goes in between. */
    public String[] Split(String input) {
        ArrayList matches = InTextOrder(Matches(input, Start(input)));
        ArrayList pieces = new ArrayList();
        int prev = 0;
        for (int i = 0; i < matches.size(); i++) {
            Match m = (Match) matches.get(i);
            pieces.add(input.substring(prev, m.get_Index()));
            for (int g = 1; g < m._groups.length; g++) {
                if (m._groups[g].get_Success()) pieces.add(m._groups[g].get_Value());
            }
            prev = m.get_Index() + m.get_Length();
        }
        pieces.add(input.substring(prev));
        return (String[]) pieces.toArray(new String[pieces.size()]);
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
