package system.Web.Configuration;

import system.ArgumentException;
import system.Collections.arrayList;
import system.Int32;
import system.Objectpeer;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.Regex;
import system.Web.HttpRuntime;

/*
 *
 * This class represents a pattern that can be expanded during the
 * evaluation phase. The pattern is broken up into literals, match
 * references, and variables (rule codes 0, 1 and 2), which are
 * resolved into a string during the expand operation.
 */

public class CapabilitiesPattern extends Objectpeer {

    static  int Literal;
    static  int Reference;
    static  int Variable;

    static  Regex refPat = new Regex("\\G\\$(?:(?<name>\\d+)|\\{(?<name>\\w+)\\})");
    static  Regex varPat = new Regex("\\G\\%\\{(?<name>\\w+)\\}");
    static  Regex textPat = new Regex("\\G[^$%\\\\]*(?:\\.[^$%\\\\]*)*");
    /**
     * This only supplies up to 8 characters of context for the error message.
     */
    static  Regex errorPat = new Regex(".{0,8}");

    /**
     * A single variable rule with no literal text.
     */
    static  CapabilitiesPattern Default = new CapabilitiesPattern();


    String[] _strings;
    int[] _rules;
    public static final String AN_iNET = "system.web";


    CapabilitiesPattern()
    {
        _strings = new String[] { "" };
        _rules = new int[] { 2 };
    }
    /**
     * Literal runs and references or variables alternate. An empty literal match adds nothing.
     * Empty text gives zero parts, and such a pattern expands to "".
     */
    CapabilitiesPattern(String text) {
        Match match = null;
        int count;
        int i = 0;

        arrayList mlist = new arrayList();
        arrayList rulelist = new arrayList();

        int tlen = text.length();

        while (true) {


            // Try to match anything but reference or variable

            match = null;

            if ((match = textPat.Match(text, i)).get_Success() && match.get_Length() > 0)
            {
                {
                    rulelist.Add(new Int32(0));  // Add for every Match
                }

                // Escapes in literal text are resolved once, here, not on every Expand.
                mlist.Add(Regex.Unescape(match.ToString()));

                i = match.get_Index() + match.get_Length();

            }

            // Exit the loop if done

            if (i == tlen)
                break;

            // Try to match a reference

            if ((match = refPat.Match(text, i)).get_Success())
            {
                {
                    // refPat is tried before varPat. The two cannot both match at the same
                    // position, because they start with "$" and "%".
                    rulelist.Add(new Int32(1)); // Add for every Match
                }
                mlist.Add(match.get_Groups().get_Item("name").get_Value());
            }

                // Try to match a variable

            else if ((match = varPat.Match(text, i)).get_Success())
            {
                {
                    rulelist.Add(new Int32(2)); // Add for every Match
                }

                mlist.Add(match.get_Groups().get_Item("name").get_Value());
            }

                // Throw an exception

            else
            {
                match = errorPat.Match(text, i);

                // An unrecognised construct makes the whole pattern invalid. No partial pattern is
                // kept.
                throw new ArgumentException(HttpRuntime.FormatResourceString("Unrecognized_construct_in_pattern", match.ToString(), text));
            }


            // This advances past the reference or variable just consumed. The next iteration then
            // picks up any literal that follows it.
            i = match.get_Index() + match.get_Length();

        }

        // Now transfer the results into the instance

        count = mlist.get_Count();

            _strings = new String[count];
            _rules = new int[count];

        for (i = 0; i < count; i++) {
            _rules[i] = ((Int32) rulelist.get_Item(i)).value;

            _strings[i] = (String) mlist.get_Item(i);
        }

    }

    /*
     * The Expand method takes a CapabilitiesState object
     * as an argument, which provides the variable and match resolution
     * context. Each literal, reference, and variable is resolved, and
     * the pattern is returned as a string.
     */

    String Expand(CapabilitiesState matchstate) {
        StringBuffer buf = null;
        String pat = null;

        for (int i = 0; i < _rules.length; i++) {

            if ((buf == null) && (pat != null)) {
                buf = new StringBuffer(pat);
            }

            switch (_rules[i]) {
                case 0: /*Literal*/
                    pat = _strings[i];
                    break;

                case 1: /*Reference*/
                    pat = matchstate.ResolveReference(_strings[i]);
                    break;

                case 2: /*Variable*/
                    pat = matchstate.ResolveVariable(_strings[i]);
                    break;
            }

            if ((buf != null) && (pat != null))
                buf.append(pat);
        }

        if (buf != null)
            return buf.toString();

        // This is reached only with zero parts or a null sole value, so the result is never null.
        if (pat == null)
            return "";

        return pat;
    }
}
