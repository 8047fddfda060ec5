/*
 * Declares a Regex subclass with a package-name constant plus two package-private fields, capslist
 * and capnames.
 */
package system.Web.RegularExpressions;

import system.Collections.hashtable;
import system.Text.RegularExpressions.Regex;

public class TagRegex extends Regex {

    public static final String AN_iNET = "system.web.regularexpressions";
    String[] capslist;
    hashtable capnames;
}
