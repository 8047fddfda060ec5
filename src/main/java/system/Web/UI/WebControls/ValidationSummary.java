package system.Web.UI.WebControls;

import system.ArgumentException;
import system.BOolean;
import system.Drawing.color;
import system.EventArgs;
import system.Version;
import system.Web.HttpRuntime;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.IValidator;
import system.Web.UI.Page;
import system.string;

/**
 * Displays the validation summary on a Web page. The validation summary section can display all of the error messages of the validation controls on the page in a list, a bulleted list, or a single paragraph, or in a pop-up message box.
 */
public class ValidationSummary extends WebControl {
    /**
     * When true, client attributes are emitted and the summary is registered for client script.
     * Render turns it off for good in design mode.
     */
    public boolean uplevelOfRender = true;

    public static final String AN_iNET = "system.web";

    /**
     * Initializes a new instance of the <see cref='System.Web.UI.WebControls.ValidationSummary'/> class.
     */
    public ValidationSummary() {
        super(new HtmlTextWriterTag(25));
        // Red is set here, so it is the foreground default until changed.
        super.set_ForeColor(color.get_Red());
    }

    /**
     * @param writer The writer that receives the attributes.
     */
    public void AddAttributesToRender(HtmlTextWriter writer) {
        super.AddAttributesToRender(writer);

        if (uplevelOfRender) {
            // With no ID set, the client ID is still written as id so the document.all lookup
            // registered in OnPreRender finds the element.
            if (get_ID() == null)
                writer.AddAttribute("id", super.get_ClientID());

            // Only non-default values are emitted. The defaults are no header, showmessagebox
            // false, showsummary true and displaymode 1 (BulletList).
            if (get_HeaderText().length() > 0)
                writer.AddAttribute("headertext", get_HeaderText(), true);

            if (get_ShowMessageBox())
                writer.AddAttribute("showmessagebox", "True");

            if (!get_ShowSummary())
                writer.AddAttribute("showsummary", "False");

            if (get_DisplayMode().value__ != 1)
                writer.AddAttribute("displaymode", get_DisplayMode().ToString());
        }
    }

    /**
     * @param e Event argument
     */
    public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        // A disabled summary is not registered for client script.
        if (!get_Enabled())
            return;

        Page page = super.get_Page();
        if (page != null && page.get_Request() != null) {
            // The same test as BaseValidator.DetermineRenderUplevel.
            uplevelOfRender = get_EnableClientScript()
                    && page.get_Request().get_Browser().get_MSDomVersion().get_Major() >= 4
                    && page.get_Request().get_Browser().get_EcmaScriptVersion().CompareTo(new Version(1, 2)) >= 0;
        }

        if (uplevelOfRender) {
            // Builds a script expression, e.g. document.all["Summary1"], and adds it to the page's
            // Page_ValidationSummaries array.
            String htmlLine = string.Concat("document.all[\"", super.get_ClientID(), "\"]");
            super.get_Page().RegisterArrayDeclaration("Page_ValidationSummaries", htmlLine);
        }
    }

    /**
     * @param writer The writer that receives the rendered summary.
     */
    public void Render(HtmlTextWriter writer) {
        int len = 0;
        int index = 0;
        int indexof = 0;
        int listIndex = 0;

        boolean isNotValid = false;
        boolean isSet;

        String hText = "";
        String uText = "";
        String errText = "";
        String bText = "";
        String text = "";
        String[] errorList;
        IValidator validatorCtrl;
        IValidator iValid;
        String[] errorContainer;

        // In design mode, two sample resource messages are always shown and uplevel output is
        // disabled.
        if (super.get_Site_IComponent() != null && super.get_Site_IComponent().get_DesignMode_ISite()) {
            isNotValid = true;
            errorContainer = new String[]{HttpRuntime.FormatResourceString("ValSummary_error_message_1"), HttpRuntime.FormatResourceString("ValSummary_error_message_2")};
            errorList = errorContainer;
            isSet = true;
            uplevelOfRender = false;
        } else {
            errorList = null;
            // The first pass counts only to size errorList. isNotValid is set even when a failing
            // validator has no message, so a header-only summary can still render.
            for (index = 0; index < super.get_Page().get_Validators().get_Count(); index++) {
                validatorCtrl = super.get_Page().get_Validators().get_Item(index);
                if (!validatorCtrl.get_IsValid_IValidator()) {
                    isNotValid = true;
                    if (validatorCtrl.get_ErrorMessage_IValidator().length() != 0)
                        len++;
                }
            }

            if (len != 0) {
                // The second pass must select exactly the validators counted above, or errorList
                // would be left with null slots or overrun.
                errorList = new String[len];
                indexof = 0;
                for (int i = 0; i < super.get_Page().get_Validators().get_Count(); i++) {
                    iValid = super.get_Page().get_Validators().get_Item(i);
                    if (!iValid.get_IsValid_IValidator() && iValid.get_ErrorMessage_IValidator() != null && string.get_Length(iValid.get_ErrorMessage_IValidator()) != 0) {
                        errorList[indexof++] = string.Copy(iValid.get_ErrorMessage_IValidator());
                    }
                }
            }
            // With ShowSummary false, nothing is written inside the element.
            if (get_ShowSummary())
                isSet = isNotValid;
            else
                isSet = false;

            // Uplevel hides the element rather than omitting it, so client script can reveal it
            // later.
            if (!isSet && uplevelOfRender) {
                super.get_Style().set_Item("display", "none");
            }

        }

        boolean isUplevel;
        // Downlevel writes the element tags only when there is content. Uplevel always writes
        // them, possibly hidden.
        if (!uplevelOfRender)
            isUplevel = isSet;
        else
            isUplevel = uplevelOfRender;

        if (isUplevel)
            super.RenderBeginTag(writer);

        if (isSet) {
            // Each mode picks a header separator, list start, item prefix, item suffix and list
            // end. Two errors A and B give "<ul><li>A</li><li>B</li></ul>" for BulletList,
            // "A<br>B<br>" for List, and "A B <br>" for SingleParagraph.
            switch ((int) get_DisplayMode().value__) {
                case 0:
                    hText = "<br>";
                    uText = "";
                    errText = "";
                    bText = "<br>";
                    text = "";
                    break;
                case 1:
                    hText = "";
                    uText = "<ul>";
                    errText = "<li>";
                    bText = "</li>";
                    text = "</ul>";
                    break;
                case 2:
                    hText = " ";
                    uText = "";
                    errText = "";
                    bText = " ";
                    text = "<br>";
                    break;
                // Unknown codes render as a bulleted list.
                default:
                    hText = "";
                    uText = "<ul>";
                    errText = "<li>";
                    bText = "</li>";
                    text = "</ul>";
                    break;
            }


            if (get_HeaderText().length() > 0) {
                writer.Write(get_HeaderText());
                writer.Write(hText);
            }

            writer.Write(uText);

            if (errorList != null) {
                for (listIndex = 0; listIndex < errorList.length; listIndex++) {
                    writer.Write(errText);
                    writer.Write(errorList[listIndex]);
                    writer.Write(bText);
                }
            }

            writer.Write(text);

        }

        if (isUplevel)
            super.RenderEndTag(writer);
    }

    /**
     * Gets or sets whether the error summary is displayed inline, in a list, or as a bulleted list.
     *
     * @return The display mode; bulleted list when none is set.
     */
    public ValidationSummaryDisplayMode get_DisplayMode() {
        // Unset means BulletList (1), which is why AddAttributesToRender omits the attribute for
        // code 1.
        Object displayMode = get_ViewState().get_Item("DisplayMode");
        if (displayMode != null) {
            return (ValidationSummaryDisplayMode) displayMode;
        }
        return new ValidationSummaryDisplayMode(1);
    }

    /**
     * @param value The display mode to store.
     */
    public void set_DisplayMode(ValidationSummaryDisplayMode value) {
        // Only codes 0 to 2 are stored. Anything else throws ArgumentException and leaves the
        // stored mode unchanged.
        if (value.value__ >= 0 && value.value__ <= 2) {
            get_ViewState().set_Item("DisplayMode", value);
            return;
        }
        throw new ArgumentException();
    }

    /**
     * Gets or sets a value indicating whether client script is enabled.
     *
     * @return true if client script is enabled; otherwise, <see langword='false'/>. The default is <see langword='true'/>.
     */
    public boolean get_EnableClientScript() {
        Object enableClientScript = get_ViewState().get_Item("EnableClientScript");
        if (enableClientScript != null) {
            // Boolean.valueOf reads anything other than "true" (in any case) as false.
            return Boolean.valueOf(enableClientScript.toString());
        }
        return true;
    }

    /**
     * @param value Whether client script is enabled.
     */
    public void set_EnableClientScript(boolean value) {
        get_ViewState().set_Item("EnableClientScript", new Boolean(value));
    }

    /**
     * Gets or sets the foreground color (typically the color of the text) of the Web server control.
     *
     * @return A <see cref='System.Drawing.Color'/> that represents the color of the control. The default is <see cref='System.Drawing.Color.Red'/>.
     */
    public color get_ForeColor() {
        return super.get_ForeColor();
    }

    /**
     * @param value The foreground color.
     */
    public void set_ForeColor(color value) {
        super.set_ForeColor(value);
    }

    /**
     * Gets or sets the header text displayed above the validation summary list.
     *
     * @return A <see cref='System.String'/> that contains the message to display above the summary. The default is an empty string.
     */
    public String get_HeaderText() {
        Object headerText = get_ViewState().get_Item("HeaderText");
        if (headerText != null) {
            return (String) headerText;
        }
        return "";
    }

    /**
     * @param value The header text.
     */
    public void set_HeaderText(String value) {
        super.get_ViewState().set_Item("HeaderText", value);
    }

    /**
     * Gets or sets a value indicating whether to display validation summary errors in a pop-up message box.
     *
     * @return true if the validation summary error messages are displayed in a pop-up message box on the client display; otherwise, <see langword='false'/>. The default is <see langword='false'/>.
     */
    public boolean get_ShowMessageBox() {
        Object showMessBox = get_ViewState().get_Item("ShowMessageBox");
        if (showMessBox != null) {
            return BOolean.Parse(showMessBox.toString());
        }
        return false;
    }

    /**
     * @param value Whether to show a message box.
     */
    public void set_ShowMessageBox(boolean value) {
        super.get_ViewState().set_Item("ShowMessageBox", new Boolean(value));
    }

    /**
     * Gets or sets a value indicating whether the validation summary is to be displayed in the form.
     *
     * @return true if the error messages are shown on the page or message box; otherwise, <see langword='false'/>. The default is <see langword='true'/>.
     */
    public boolean get_ShowSummary() {
        Object showSummary = get_ViewState().get_Item("ShowSummary");
        if (showSummary != null) {
            return BOolean.Parse(showSummary.toString());
        }
        // The summary is shown by default.
        return true;
    }

    /**
     * @param value Whether to show the summary.
     */
    public void set_ShowSummary(boolean value) {
        super.get_ViewState().set_Item("ShowSummary", new Boolean(value));
    }
}
