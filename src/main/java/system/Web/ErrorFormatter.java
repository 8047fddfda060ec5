/*
 * Abstract base for building an HTML error message; the no-argument overload passes true, asking
 * for the form without sensitive information.
 */
package system.Web;

import system.Objectpeer;

public abstract class ErrorFormatter extends Objectpeer {
	// Methods
	public String GetHtmlErrorMessage() {
		return GetHtmlErrorMessage(true);
	}
	public String GetHtmlErrorMessage(boolean dontShowSensitiveInfo) {
		return "";
	}

	public String toString() {
		return "system.Web.ErrorFormatter";
	}
	public static final String AN_iNET = "system.web";
}
