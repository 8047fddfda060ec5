/*
 * Plain holder for one parsed code-access-security section and its source location.
 */
package system.Web.Security;

import system.Objectpeer;

public class CodeAccessSecurityValues extends Objectpeer {

    public static final String AN_iNET = "system.web";
    String filename;
    String level;
    String url;
    int linenumber;
}
