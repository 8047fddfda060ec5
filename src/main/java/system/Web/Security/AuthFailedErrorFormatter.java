/*
 * Supplies the content of an access-denied error page by overriding ErrorFormatter's title,
 * description and misc-section getters with resource strings. It turns off the colored-square
 * parts and source-file info. GetErrorText renders the HTML once through GetHtmlErrorMessage and
 * caches it in a static field, so later callers get the same string.
 */
package system.Web.Security;

import system.Web.ErrorFormatter;
import system.Web.HttpRuntime;

public class AuthFailedErrorFormatter extends ErrorFormatter {

    public static final String AN_iNET = "system.web";
    public static String _strErrorText;
    private static Object _syncObject = new Object();

    public AuthFailedErrorFormatter() {
    }

    /**
     * Uses double-checked lazy initialization: the unsynchronized read skips locking once the text
     * exists, and the second check under _syncObject stops two racing threads from both rendering
     * the page.
     */
    public static String GetErrorText() {
        if (_strErrorText != null) {
            return _strErrorText;
        }
        synchronized (_syncObject) {
            if (_strErrorText != null) {
                return _strErrorText;
            }
            _strErrorText = new AuthFailedErrorFormatter().GetHtmlErrorMessage();
            return _strErrorText;
        }
    }

    protected String get_ErrorTitle() {
        return HttpRuntime.FormatResourceString("Assess_Denied_Title");
    }

    protected String get_Description() {
        return HttpRuntime.FormatResourceString("Assess_Denied_Description1");
    }

    protected String get_MiscSectionTitle() {
        return HttpRuntime.FormatResourceString("Assess_Denied_MiscTitle1");
    }

    protected String get_MiscSectionContent() {
        return HttpRuntime.FormatResourceString("Assess_Denied_MiscContent1");
    }

    protected String get_ColoredSquareTitle() {
        return null;
    }

    protected String get_ColoredSquareContent() {
        return null;
    }

    protected boolean get_ShowSourceFileInfo() {
        return false;
    }
}
