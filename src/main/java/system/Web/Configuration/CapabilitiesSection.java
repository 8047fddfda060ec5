package system.Web.Configuration;

import system.Collections.arrayList;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.Regex;

/*
 * This type contains the base class functionality for both filters
 * and section operations. In both cases, we must test the regular
 * expression and evaluate the enclosed rules if the match succeeds.
 */

public class CapabilitiesSection extends CapabilitiesRule {


    /**
     * This pattern is expanded to get the input for _regex. It is only used when _regex is not
     * null.
     */
    CapabilitiesPattern _expr;

    Regex _regex;

    CapabilitiesRule[] _rules;

    public static final String AN_iNET = "system.web";

    /**
     * The rules are copied into an array once, so the list can change later without affecting this
     * section.
     */
    public CapabilitiesSection(int type, Regex regex, CapabilitiesPattern expr, arrayList rulelist)
    {
        _type = type;
        _regex = regex;
        _expr = expr;
        {
            int count;

            count = rulelist.get_Count();

            CapabilitiesRule[] rules = new CapabilitiesRule[count];
            for (int i = 0; i < count; i++)
            {
                rules[i] = (CapabilitiesRule) rulelist.get_Item(i);
            }
            _rules = rules;


        }
    }
    @Override
    public void Evaluate(CapabilitiesState state) {
        Match match;

        // Exit is cleared first, so a failed match returns with Exit false and the parent goes on
        // with its next rule.
        state.set_Exit(false);

        // Test the regular expression, if appropriate

        if (_regex != null)
        {
            match = _regex.Match(_expr.Expand(state));

            if (!match.get_Success())
                return;  // Failed match

            // Add the match to the state stack

            state.AddMatch(_regex, match);
        }

        // Walk the rules

        for (int i = 0; i < _rules.length; i++)
        {

            _rules[i].Evaluate(state);

            // A nested Case that ran stops the rest of this section.
            if (state.get_Exit())
            {
                break;
            }
        }

        // Remove this match from the state stack

        if (_regex != null)
        {
            state.PopMatch();
        }
        // A Case that got this far stops its parent. A filter lets the parent continue. A section
        // whose match failed returned earlier with Exit false.
        state.set_Exit(get_Type() == Case);

    }
}
