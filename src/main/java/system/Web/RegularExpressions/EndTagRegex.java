/*
 * Declares a Regex subclass whose only member is a package-name constant.
 */
package system.Web.RegularExpressions;

import system.Text.RegularExpressions.Regex;

public class EndTagRegex extends Regex {

    public static final String AN_iNET = "system.web.regularexpressions";
}
