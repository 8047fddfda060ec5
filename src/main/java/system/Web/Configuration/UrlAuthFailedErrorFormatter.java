/*
 * Supplies the access-denied error page text for failed URL authorization and caches the rendered
 * HTML in a static field. GetErrorText builds it once under a lock and returns the same string to
 * every later caller. The property overrides give the title, description and misc section from
 * resources and turn off the colored square and source file info.
 */
package system.Web.Configuration;

import system.Web.ErrorFormatter;
import system.Web.HttpRuntime;

public class UrlAuthFailedErrorFormatter extends ErrorFormatter {
	private static String _strErrorText;
	private static Object _syncObject = new Object();
	public static final String AN_iNET = "system.web";

	/**
	 * Checked once without the lock and again inside it, so only the first caller renders the page
	 * and concurrent first callers do not render it twice.
	 */
	public static String GetErrorText() {
		if (_strErrorText != null) {
			return _strErrorText;
		}
		synchronized (_syncObject) {
			if (_strErrorText == null) {
				UrlAuthFailedErrorFormatter urlAuthFailedErrorFormatter = new UrlAuthFailedErrorFormatter();
				_strErrorText = urlAuthFailedErrorFormatter.GetHtmlErrorMessage();
			}
		}
		return _strErrorText;
	}

	public String get_ErrorTitle() {
		return HttpRuntime.FormatResourceString("Assess_Denied_Title");
	}

	public String get_Description() {
		return HttpRuntime.FormatResourceString("Assess_Denied_Description2");
	}

	public String get_MiscSectionTitle() {
		return HttpRuntime.FormatResourceString("Assess_Denied_Section_Title2");
	}

	public String get_MiscSectionContent() {
		return HttpRuntime.FormatResourceString("Assess_Denied_Misc_Content2");
	}

	public String get_ColoredSquareTitle() {
		return null;
	}

	public String get_ColoredSquareContent() {
		return null;
	}

	public boolean get_ShowSourceFileInfo() {
		return false;
	}
}
