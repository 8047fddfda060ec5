/*
 * Builds match results from java.util.regex and offers .NET-style navigation and substitution over
 * them. FromMatcher turns the matcher's current match into a Match whose group 0 is itself, maps
 * each .NET group number to a Java group through _groupJavaIndex, and collects every capture
 * through Regex.Captures. NextMatch resumes searching at _textpos, which the constructor derives
 * from the match bounds and direction. Result expands replacement tokens against the groups and
 * the full input text.
 */
package system.Text.RegularExpressions;

import java.util.regex.Matcher;

/**
 * One match of a Regex: the whole match as a group, with its groups. Each group holds all the
 * substrings it captured; its value is the last.
 */
public class Match extends Group {
    public static final String AN_iNET = "system";

    /**
     * Shared unsuccessful match with no Regex; NextMatch on it returns itself, and name lookups on
     * its groups give the empty group.
     */
    static final Match _empty = new Match(null, "", new Group[0], 0, 0, false);

    Regex _regex;
    Group[] _groups;
    GroupCollection _groupcoll;
    /**
     * Where NextMatch resumes. After an empty match at an edge it can be -1 or one past the text,
     * which NextMatch treats as the end.
     */
    int _textpos;

    /**
     * Example left to right: a match at 4 of length 3 resumes at 7, and an empty match at 4
     * resumes at 5, so repeated searches cannot stall on the same spot.
     */
    Match(Regex regex, String text, Group[] groups, int index, int length, boolean success) {
        super(text, new int[] {index, length}, success ? 1 : 0);
        _regex = regex;
        _groups = groups;
        // The next search starts after the match, one further after an empty one (right to left:
        // before it).
        if (regex != null && regex.get_RightToLeft()) _textpos = length == 0 ? index - 1 : index;
        else _textpos = length == 0 ? index + 1 : index + length;
    }

    /** Copies the groups of the matcher's current match, in the .NET group numbering. */
    static Match FromMatcher(Regex regex, String text, Matcher m) {
        // Entry i holds the Java group number for .NET group i. Its length sets the group count,
        // and slot 0 is this match itself.
        int[] javaIndex = regex._groupJavaIndex;
        Group[] groups = new Group[javaIndex.length];
        Match match = new Match(regex, text, groups, m.start(), m.end() - m.start(), true);
        groups[0] = match;
        for (int i = 1; i < javaIndex.length; i++) {
            int j = javaIndex[i];
            // Java reports -1 for a group that took no part; such a group gets no captures.
            if (m.start(j) < 0) {
                groups[i] = new Group(text, new int[0], 0);
            } else {
                // The array holds index/length pairs, as the match's own {index, length} does, so
                // the capture count is half its length.
                int[] caps = regex.Captures(text, m, j);
                groups[i] = new Group(text, caps, caps.length / 2);
            }
        }
        return match;
    }

    public GroupCollection get_Groups() {
        if (_groupcoll == null) _groupcoll = new GroupCollection(this);
        return _groupcoll;
    }

    /** The next match in the same text, or an unsuccessful match. */
    public Match NextMatch() {
        // Gives the shared empty match when this match failed, has no Regex, or resumes outside 0
        // to the text length. A resume point equal to the length is still searched, so a trailing
        // empty match can be found.
        if (_regex == null || !get_Success() || _textpos < 0 || _textpos > _text.length()) return _empty;
        return _regex.Run(_text, _textpos);
    }

    /** The replacement pattern with $n, ${name}, $$, $&amp;, $`, $', $+ and $_ filled in. */
    public String Result(String replacement) {
        if (replacement == null) throw new system.ArgumentNullException("replacement");
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < replacement.length()) {
            char c = replacement.charAt(i++);
            // A '$' at the very end, or any character other than '$', is copied as is.
            if (c != '$' || i >= replacement.length()) {
                sb.append(c);
                continue;
            }
            char n = replacement.charAt(i);
            if (n == '$') {
                sb.append('$');
                i++;
            } else if (n == '&') {
                sb.append(get_Value());
                i++;
            } else if (n == '`') {
                // $` inserts the text before the match, $' the text after it, and $_ the whole
                // input.
                sb.append(_text, 0, _index);
                i++;
            } else if (n == '\'') {
                sb.append(_text.substring(_index + _length));
                i++;
            } else if (n == '_') {
                sb.append(_text);
                i++;
            } else if (n == '+') {
                // $+ inserts the highest-numbered group, or nothing when the pattern has only
                // group 0.
                sb.append(_groups.length > 1 ? _groups[_groups.length - 1].get_Value() : "");
                i++;
            } else if (n == '{') {
                int end = replacement.indexOf('}', i);
                int num = end < 0 ? -1 : _regex.GroupNumberFromName(replacement.substring(i + 1, end));
                // With no closing brace, or a negative number from GroupNumberFromName, the '$'
                // stays literal and copying resumes at the '{', so the token is copied unchanged.
                if (num < 0) {
                    sb.append('$');
                } else {
                    sb.append(get_Groups().get_Item(num).get_Value());
                    i = end + 1;
                }
            } else if (Character.isDigit(n)) {
                // The longest number that names a group.
                int end = i, num = -1, stop = i;
                // Digits are read greedily, and the longest prefix below the group count wins.
                // With 12 groups, "$115" uses group 11 and leaves "5" as text; with 2 groups,
                // "$15" uses group 1 followed by "5".
                while (end < replacement.length() && Character.isDigit(replacement.charAt(end))) {
                    int v = Integer.parseInt(replacement.substring(i, end + 1));
                    end++;
                    if (v < _groups.length) {
                        num = v;
                        stop = end;
                    }
                }
                // When no prefix names a group, such as "$9" with 3 groups, the '$' and the digits
                // are copied literally.
                if (num < 0) {
                    sb.append('$');
                } else {
                    sb.append(_groups[num].get_Value());
                    i = stop;
                }
            } else {
                sb.append('$');
            }
        }
        return sb.toString();
    }
}
