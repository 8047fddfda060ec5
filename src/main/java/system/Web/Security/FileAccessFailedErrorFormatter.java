/*
 * Builds an access-denied error page for a file request, giving ErrorFormatter its title,
 * description and misc-section text from resources. A null file path becomes an empty string. An
 * empty path selects a resource message with no file name, and a non-empty path is formatted into
 * the message.
 */
package system.Web.Security;

import system.Web.ErrorFormatter;
import system.Web.HttpRuntime;

public class FileAccessFailedErrorFormatter extends ErrorFormatter {

    public static final String AN_iNET = "system.web";
    public String _strFile;

    public FileAccessFailedErrorFormatter() {
        _strFile = "";
    }

    public FileAccessFailedErrorFormatter(String strFile) {
        this._strFile = strFile;
        if (_strFile == null) {
            _strFile = "";
        }
    }

    protected String get_ColoredSquareContent() {
        return null;
    }

    protected String get_ColoredSquareTitle() {
        return null;
    }

    protected String get_Description() {
        return HttpRuntime.FormatResourceString("Assess_Denied_Description3");
    }

    protected String get_ErrorTitle() {
        return HttpRuntime.FormatResourceString("Assess_Denied_Title");
    }

    protected String get_MiscSectionContent() {
        // For example, new FileAccessFailedErrorFormatter(null) leaves _strFile empty, so
        // Assess_Denied_Misc_Content3_2 is used and no path appears.
        if (_strFile.length() > 0) {
            return HttpRuntime.FormatResourceString("Assess_Denied_Misc_Content3", _strFile);
        } else {
            return HttpRuntime.FormatResourceString("Assess_Denied_Misc_Content3_2");
        }
    }

    protected String get_MiscSectionTitle() {
        return HttpRuntime.FormatResourceString("Assess_Denied_Section_Title3");
    }

    protected boolean get_ShowSourceFileInfo() {
        return false;
    }
}
