/*
 * Holds the help namespace, help string and help keyword for an accessibility help query. Each
 * value can be set through the three-argument constructor, by writing the public field or by
 * calling its setter, and read back through the field or its getter.
 */
package system.Windows.Forms;

import system.EventArgs;

public class QueryAccessibilityHelpEventArgs
    extends EventArgs
{

    /**
     * Writing this field directly and calling set_HelpNamespace have the same effect, and the same
     * holds for the other two fields, since the accessors do nothing but read or write them.
     */
    public String helpNamespace;
    public String helpString;
    public String helpKeyword;

    /**
     * This is the ANI .NET namespace
     */
    public static final String AN_iNET = "system.windows.forms";

    /**
     * This is the constructor
     */
    public QueryAccessibilityHelpEventArgs()
    {
    }

    /**
     * This is the constructor
     * @param HelpNamespace
     * @param HelpString
     * @param HelpKeyword
     */
    public QueryAccessibilityHelpEventArgs( String HelpNamespace,
                                            String HelpString,
                                            String HelpKeyword )
    {
        helpNamespace = HelpNamespace;
        helpString = HelpString;
        helpKeyword = HelpKeyword;
    }

    public String get_HelpNamespace()
    {
        return helpNamespace;
    }

    public void set_HelpNamespace( String HelpNamespace )
    {
        helpNamespace = HelpNamespace;
    }

    public String get_HelpString()
    {
        return helpString;
    }

    public void set_HelpString( String HelpString )
    {
        helpString = HelpString;
    }

    public String get_HelpKeyword()
    {
        return helpKeyword;
    }

    public void set_HelpKeyword( String HelpKeyword )
    {
        helpKeyword = HelpKeyword;
    }

}
