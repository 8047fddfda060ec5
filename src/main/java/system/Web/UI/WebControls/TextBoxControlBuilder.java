/*
 * Parser settings for text box markup: whitespace-only literals are not allowed, and literal text
 * is HTML-decoded.
 */
package system.Web.UI.WebControls;

import system.Web.UI.ControlBuilder;

public class TextBoxControlBuilder extends ControlBuilder {
    public static final String AN_iNET = "system.web";

    public boolean AllowWhitespaceLiterals() {
        return false;
    }

    public boolean HtmlDecodeLiterals() {
        return true;
    }
}
