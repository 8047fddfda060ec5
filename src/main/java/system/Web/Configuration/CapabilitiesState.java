/*
 * Holds the state for evaluating browser capability rules: the request, a shared variable
 * dictionary, and two parallel lists of regex and match objects. AddMatch pushes a pair and
 * PopMatch removes one, so index i in one list always pairs with index i in the other.
 * ResolveReference searches these pairs from the newest back, so a group in an inner section
 * shadows one of the same name in an outer section. Rules read and write variables through the
 * dictionary, and they set the exit flag to stop their parent section's loop.
 */
package system.Web.Configuration;

import system.Collections.IDictionary;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Text.RegularExpressions.Group;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.Regex;
import system.Web.HttpRequest;

/*
 * This class maintains the state for a Match operation. It stores
 * the regex and match objects that are pushed and popped at section
 * boundaries, and resolves match references, server variables and
 * variables against them.
 */

public class CapabilitiesState extends Objectpeer {

    HttpRequest _request;

    IDictionary _values;

    arrayList _matchlist;
    arrayList _regexlist;

    boolean _exit;

    public static final String AN_iNET = "system.web";

    public CapabilitiesState(HttpRequest request, IDictionary values) {

        _request = request;
        _values = values;
        {
            _matchlist = new arrayList();
            _regexlist = new arrayList();
        }
    }

    public void ClearMatch() {

        if (_matchlist == null) {
            {
                _regexlist = new arrayList();
                _matchlist = new arrayList();
            }
            return;
        }

        {
            _regexlist.Clear();
            _matchlist.Clear();
        }
    }

    public void AddMatch(Regex regex, Match match) {
        {
            _regexlist.Add(regex);
            _matchlist.Add(match);
        }
    }

    public void PopMatch() {
        {
            // Must follow a matching AddMatch. Both lists shrink together so their indices stay
            // paired.
            _regexlist.RemoveAt(_regexlist.get_Count() - 1);
            _matchlist.RemoveAt(_matchlist.get_Count() - 1);
        }
    }

    public String ResolveReference(String refname) {
        if (_matchlist == null)
            return "";

        Group group = null;

        // Walk the list of match objects backwards to resolve the match

        {
            // Walks from the newest pair to the oldest. A regex without the named group (negative
            // group number) is skipped. A group that did not take part in its match is also
            // skipped, so an older match can still supply the value.
            for (int i = _matchlist.get_Count(); i > 0; ) {
                int gnum;

                i--;

                if ((gnum = ((Regex) _regexlist.get_Item(i)).GroupNumberFromName(refname)) < 0)
                    continue;

                group = ((Match) _matchlist.get_Item(i)).get_Groups().get_Item(gnum);

                if (group.get_Success())
                    return group.ToString();
            }
        }

        // An empty stack, or no successful group anywhere, yields "" rather than null.
        return "";
    }

    public String ResolveServerVariable(String varname) {
        String ServerVariable = "";

        if ((varname.length() == 0) || (varname.equals("HTTP_USER_AGENT")) == true) {

            // Empty name or HTTP_USER_AGENT resolves to the request's user agent

            return HttpCapabilitiesEvaluator.GetUserAgent(_request);
        }

        // Any other name is looked up in the request's server variables. An unset name gives "".
        ServerVariable = _request.get_ServerVariables().get_Item(varname);

        if (ServerVariable != null) {
            return ServerVariable;
        }

        return "";
    }

    public String ResolveVariable(String varname) {

        String value;

        // A missing or null entry becomes "", so a pattern expands an unset variable to empty
        // text.
        if ((value = (String) _values.get_Item_IDictionary(varname)) != null) {
            return value;
        }

        return "";
    }

    public void SetVariable(String varname, String value) {

        _values.set_Item_IDictionary(varname, value);
    }

    public boolean get_Exit() {
        return _exit;
    }

    public void set_Exit(boolean value) {
        _exit = value;
    }
}
