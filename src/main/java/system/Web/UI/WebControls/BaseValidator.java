/*
 * Abstract base for validators that render as a label showing an error message, red by default. A
 * validator joins the page's validator list in OnInit and leaves it in OnUnload; Validate marks
 * hidden, disabled or misconfigured validators valid and otherwise stores the subclass's
 * EvaluateIsValid result. Property checking is lazy: get_PropertiesValid runs
 * ControlPropertiesValid once and caches the result until OnPreRender or Validate clears the flag.
 * OnPreRender decides whether client script is used and registers the shared script; Render then
 * uses that decision, the display setting and current validity to choose tags, style and text.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Collections.Specialized.NameValueCollection;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.TypeDescriptor;
import system.Drawing.color;
import system.EventArgs;
import system.Type;
import system.Version;
import system.Web.HttpException;
import system.Web.UI.Control;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IValidator;
import system.Web.UI.Page;
import system.Web.UI.PropertyConverter;
import system.Web.UI.ValidationPropertyAttribute;
import system.string;

public abstract class BaseValidator extends Label implements IValidator {

    public BaseValidator() {
        super.set_ForeColor(color.get_Red());
    }
    /**
     * Set by OnPreRender; Render treats false as rendering without a prior pre-render step.
     */
    public boolean preRenderCalled;
    public boolean isValid = true;
    /**
     * Cache used by get_PropertiesValid; propertiesValid is meaningful only while
     * propertiesChecked is true.
     */
    public boolean propertiesChecked = false;
    public boolean propertiesValid = true;
    public boolean renderUplevel = true;

    public void AddAttributesToRender(HtmlTextWriter writer) {
        boolean saveEnabledState;

        // Enabled is switched on for the duration of the base call so its attributes are written
        // as for an enabled control; the real state is reported through the enabled attribute and
        // restored at the end.
        if (!super.get_Enabled()) {
           saveEnabledState = true;
           super.set_Enabled(true);
        } else {
           saveEnabledState = false;
        }
        super.AddAttributesToRender(writer);
        if (get_RenderUplevel()) {
           // The id attribute is added only when no ID was set; RegisterValidatorDeclaration
           // refers to the element by its client ID.
           if (super.get_ID() == null) {
              writer.AddAttribute("id", super.get_ClientID());
           }
           if (get_ControlToValidate().length() > 0) {
              writer.AddAttribute("controltovalidate", GetControlRenderID(get_ControlToValidate()));
            }
            if (get_ErrorMessage().length() > 0) {
              writer.AddAttribute("errormessage", get_ErrorMessage(), true);
            }
            ValidatorDisplay display = get_Display();
            // Display value 1 is the default and is not written; any other value is written by its
            // enum name.
            if (display.value__ != 1L) {
               writer.AddAttribute("display", PropertyConverter.EnumToString(Type.GetType("System.Web.UI.WebControls.ValidatorDisplay,system.web", null), display));
            }
            if (!get_IsValid()) {
               writer.AddAttribute("isvalid", "False");
           }
           if (saveEnabledState) {
               writer.AddAttribute("enabled", "False");

           }
        }
        if (saveEnabledState) {
           super.set_Enabled(false);
        }
    }

    public void CheckControlValidationProperty(String controlToValidate,
            String controlToValidatePropertyName) {
        Control ctrlToValidate = super.get_NamingContainer().FindControl(controlToValidate);
        if (ctrlToValidate == null) {
            String id = this.get_ID();
            if (id == null) {
                id = "";
            }
        }
    }

    public boolean ControlPropertiesValid() {
        String controlToValidate = "";
        controlToValidate = get_ControlToValidate();
        // An empty target control ID throws HttpException with the validator ID appended;
        // otherwise the method returns true.
        if (controlToValidate.length() == 0) {
            throw new HttpException("Validator_control_blank" + super.get_ID());
        }
        CheckControlValidationProperty(controlToValidate, "ControlToValidate");
        return true;
    }

    /**
     * Returns true only with a page and request, client script enabled, a browser DOM major
     * version of at least 4 and an ECMAScript version not below 1.2.
     */
    public boolean DetermineRenderUplevel() {
        Page page = super.get_Page();
        if ((page == null) || (page.get_Request() == null)) {
            return false;
        }
        boolean clientScriptEnabled = get_EnableClientScript();
        if (!clientScriptEnabled) {
            return false;
        }
        if (!(page.get_Request().get_Browser().get_MSDomVersion().get_Major() >= 4)) {
            return false;
        }
       return ((page.get_Request().get_Browser().get_EcmaScriptVersion().CompareTo(new Version(1, 2)) < 0) == false);
    }

    public abstract boolean EvaluateIsValid();

    public String GetControlRenderID(String name) {
        // Searches from this control rather than from the naming container, and gives an empty
        // string when nothing is found.
        Control ctrl = super.FindControl(name);
        if (ctrl == null) {
            return "";
        }
        return ctrl.get_ClientID();
    }

    /**
     * Returns null when the control is missing, the posted value under its unique ID when present,
     * and an empty string otherwise, including when the page has no request values.
     */
    public String GetControlValidationValue(String name) {
        Control ctrl = super.get_NamingContainer().FindControl(name);
        if (ctrl == null) {
            return null;
        }
        NameValueCollection coll = super.get_Page().get_RequestValueCollection();
        if (coll != null) {
            String sOut = coll.get_Item(ctrl.get_UniqueID());
            if (sOut != null) {
                return sOut;
            }
        }
        return "";
    }

    /**
     * Reads the ValidationPropertyAttribute of the component and returns the descriptor of the
     * property it names, or null when the attribute or its name is missing.
     */
    public static PropertyDescriptor GetValidationProperty(Object component) {
        ValidationPropertyAttribute prop = (ValidationPropertyAttribute) TypeDescriptor.GetAttributes(component).get_Item(
                Type.GetType("System.Web.UI.ValidationPropertyAttribute,system.web", null));
        if ((prop == null) || (prop.get_Name() == null)) {
            return null;
        }
        return TypeDescriptor.GetProperties(component, null).get_Item(prop.get_Name());
    }

    public void OnInit(EventArgs e) {
        super.OnInit(e);
        super.get_Page().get_Validators().Add(this);
    }

    public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        this.preRenderCalled = true;
        // Cleared so the next get_PropertiesValid call checks the properties again.
        this.propertiesChecked = false;

        // Client-side rendering is chosen by type alone: every validator except RangeValidator
        // gets it, and only those register the common script.
        if (!(this instanceof RangeValidator)) {
            renderUplevel = true;
        } else {
            renderUplevel = false;
        }
        if (renderUplevel) {
            RegisterValidatorCommonScript();
        }
    }

    public void OnUnload(EventArgs e) {
        // The page may be null by unload time, so removal is guarded.
        if (super.get_Page() != null) {
            super.get_Page().get_Validators().Remove(this);
        }
        super.OnUnload(e);
    }

    public void RegisterValidatorCommonScript() {
        String scriptDir = "";
        String scriptFile = "";
        String patternRoot = "";
        
        String clientScriptTemplate = "";
        
        // Kontroluje, zda již byl během generování kódu na straně serveru
        //registrován klientský skript
        boolean registered = super.get_Page().IsClientScriptBlockRegistered("ValidatorIncludeScript");

        // Returns early when a client script block under this key is already registered, which
        // keeps repeated validators from adding the script again.
        if (registered) {
            return;
        }

        scriptDir = "../../commonjs/";

        // The three arguments fill the {0}, {1} and {2} placeholders of the template: the
        // missing-library alert, the expected script version compared with Page_ValidationVer, and
        // the mismatch alert.
        Object[] args = new Object[3];
        for (int i = 0; i < args.length; i++) {
            args[i] = new Object();
        }
        args[0] = "No entontre to find script library '/aspnet_client/system_web/1_0_3705_0/WebUIValidation.js'. Try placing this file manually, or reinstall by running 'aspnet_regiis -c'.";
        args[1] = "125";
        args[2] = "This page uses an incorrect version of WebUIValidation.js. The page expects version 125. The script library is 125.";

        // Doubled braces stand for literal JavaScript braces under the Format placeholder syntax;
        // only the single-brace placeholders are replaced by args.
        clientScriptTemplate = "\r\n" + "<script language=\"javascript\">\r\n"
                + "<!--\r\n"
                + "var Page_ValidationActive = false;\r\n"
                + "if (typeof(clientInformation) != \"undefined\" && clientInformation.appName.indexOf(\"Explorer\") != -1) {{\r\n"
                + "    if (typeof(Page_ValidationVer) == \"undefined\")\r\n"
                + "        alert(\"{0}\");\r\n"
                + "    else if (Page_ValidationVer != \"{1}\")\r\n"
                + "        alert(\"{2}\");\r\n"
                + "    else\r\n"
                + "        ValidatorOnLoad();\r\n"
                + "}}\r\n"
                + "\r\n"
                + "function ValidatorOnSubmit() {{\r\n"
                + "    if (Page_ValidationActive) {{\r\n"
                + "        ValidatorCommonOnSubmit();\r\n"
                + "    }}\r\n"
                + "}}\r\n"
                + "// -->\r\n"
                + "</script>\r\n        ";

        String script = string.Format(clientScriptTemplate, args);

        // The library file, the startup block and a submit statement are registered; the submit
        // statement calls ValidatorOnSubmit, which the startup block defines.
        super.get_Page().RegisterClientScriptFileInternal("ValidatorIncludeScript", "javascript", scriptDir, "WebUIValidation.js");
        super.get_Page().RegisterStartupScript("ValidatorIncludeScript", script);
        super.get_Page().RegisterOnSubmitStatement("ValidatorOnSubmit", "ValidatorOnSubmit();");
    }

    public void RegisterValidatorDeclaration() {
        String clientID = "";
        // Adds this element's lookup expression to the page's Page_Validators array; for a client
        // ID of v1 the entry is document.all["v1"].
        clientID = string.Concat("document.all[\"", super.get_ClientID(), "\"]");
        super.get_Page().RegisterArrayDeclaration("Page_Validators", clientID);
    }

    public void Render(HtmlTextWriter writer) {
        boolean preRenderValidEnabled;
        // Without a pre-render step, properties count as checked and valid, client script is off
        // and the text is due to be shown.
        if (!preRenderCalled) {
            propertiesChecked = true;
            propertiesValid = true;
            renderUplevel = false;
            preRenderValidEnabled = true;
        } else {
            if (super.get_Enabled()) {
                // Otherwise text is due only for an enabled validator that is currently invalid.
                preRenderValidEnabled = (get_IsValid() == false);
            } else {
                preRenderValidEnabled = false;
            }
        }

        if (!get_PropertiesValid()) {
            return;
        }

        ValidatorDisplay currentDisplay = get_Display();
        boolean endTagRendered;
        boolean renderText;
        // Uplevel always writes the tags and shows text unless display is 0; downlevel writes tags
        // and text only when display is not 0 and text is due, e.g. display 1 with a valid
        // validator gives no tags and no text.
        if (get_RenderUplevel()) {
            endTagRendered = true;
            renderText = ((currentDisplay.value__ == 0L) == false);
        } else {
            if (!(currentDisplay.value__ != 0L)) {
                renderText = false;
            } else {
                renderText = preRenderValidEnabled;
            }
            endTagRendered = renderText;
        }
        // Uplevel elements are declared to the script; the element is hidden with visibility when
        // valid, but when display is 0, or display is 2 and the validator is valid, display none
        // is set instead.
        if (endTagRendered && get_RenderUplevel()) {
            RegisterValidatorDeclaration();
            if ((currentDisplay.value__ != 0L) && (preRenderValidEnabled || (currentDisplay.value__ != 2L))) {
                if (!preRenderValidEnabled) {
                    super.get_Style().set_Item("visibility", "hidden");
                } else if (super.get_Style().get_Item("visibility") != null) {
                    super.get_Style().Remove("visibility");
                }
            } else {
                super.get_Style().set_Item("display", "none");
            }
        }
        if (endTagRendered) {
            super.RenderBeginTag(writer);
        }

        if (renderText) {
            // Non-blank Text takes priority over ErrorMessage as the shown content.
            if (string.get_Length(string.Trim(super.get_Text())) > 0) {

                super.RenderContents(writer);
            } else {
                writer.Write(get_ErrorMessage());
            }
        } else if ((!get_RenderUplevel()) && (currentDisplay.value__ == 1L)) {
            // Downlevel with display 1 and nothing to show still writes a non-breaking space, with
            // no surrounding tag.
            writer.Write("&nbsp;");
        }

        if (endTagRendered) {
            super.RenderEndTag(writer);
        }
    }

    public final void Validate() {
        Control ctl = null;
  
        // Disabled or invisible validators, those inside an invisible ancestor, and those whose
        // property check fails are marked valid without calling EvaluateIsValid.
        if (!(get_Visible()) || !(get_Enabled())) {
           set_IsValid_IValidator(true);
           return;
        }

        // A validator inside a hidden parent is always valid
        for (ctl = super.get_Parent();
            ctl != null;
            ctl = ctl.get_Parent()) {
            if (!(ctl.get_Visible())) {
                set_IsValid_IValidator(true);
                return;
            }
        }

        // Forces a fresh property check for this pass; an empty ControlToValidate makes that check
        // throw rather than return false.
        propertiesChecked = false;

        if (!(get_PropertiesValid())) {
            set_IsValid_IValidator(true);
            return;
        }

        set_IsValid_IValidator(EvaluateIsValid());
    }

    public final void Validate_IValidator() {
        this.Validate();
    }

    public String get_ControlToValidate() {
        Object temp = super.get_ViewState().get_Item("ControlToValidate");
        if (temp != null) {
            return (String) temp;
        } else {
            return "";
        }
    }

    public ValidatorDisplay get_Display() {
        Object temp = super.get_ViewState().get_Item("Display");
        if (temp != null) {
            return (ValidatorDisplay) temp;
        } else {
            // Defaults to value 1 when unset, the same value that AddAttributesToRender leaves
            // out.
            return new ValidatorDisplay(1L);
        }
    }

    public boolean get_EnableClientScript() {
        Object temp = super.get_ViewState().get_Item("EnableClientScript");
        if (temp != null) {
            return (Boolean) temp;
        } else {
            // Client script is on unless explicitly turned off.
            return true;
        }
    }

    public boolean get_Enabled() {
        return super.get_Enabled();
    }

    public final String get_ErrorMessage() {
        Object temp = null;
        temp = super.get_ViewState().get_Item("ErrorMessage");
        if (temp != null) {
            return (String) temp;
        } else {
            return "";
        }
    }

    public final String get_ErrorMessage_IValidator() {
        return this.get_ErrorMessage();
    }

    public system.Drawing.color get_ForeColor() {
        return (super.get_ForeColor());
    }

    public final boolean get_IsValid() {
        return this.isValid;
    }

    public final boolean get_IsValid_IValidator() {
        return this.get_IsValid();
    }

    public boolean get_PropertiesValid() {
        // The check runs only once until the flag is cleared again.
        if (!propertiesChecked) {
            propertiesValid = ControlPropertiesValid();
            propertiesChecked = true;
        }
        return propertiesValid;
    }

    public boolean get_RenderUplevel() {
        return renderUplevel;
    }

    public void set_ControlToValidate(String Value) {
        super.get_ViewState().set_Item("ControlToValidate", Value);
    }

    public void set_Display(ValidatorDisplay Value) {
        // Only values 0 to 2 are accepted; any other throws ArgumentException before anything is
        // stored.
        if ((Value.value__ < 0L) || (Value.value__ > 2L)) {
            throw new ArgumentException();
        }
        super.get_ViewState().set_Item("Display", Value);
    }

    public void set_EnableClientScript(boolean Value) {
        super.get_ViewState().set_Item("EnableClientScript", new Boolean(Value));
    }

    public void set_Enabled(boolean Value) {
        super.set_Enabled(Value);
        // Disabling also sets validity back to true, clearing any earlier failed result.
        if (!Value) {
            isValid = true;
        }
    }

    public final void set_ErrorMessage(String Value) {
        super.get_ViewState().set_Item("ErrorMessage", Value);
    }

    public final void set_ErrorMessage_IValidator(String Value) {
        this.set_ErrorMessage(Value);
    }

    public void set_ForeColor(system.Drawing.color Value) {
        super.set_ForeColor(Value);
    }

    public final void set_IsValid(boolean Value) {
        this.isValid = Value;
    }

    public final void set_IsValid_IValidator(boolean Value) {
        this.set_IsValid(Value);
    }

    public String toString() {
        return "system.Web.UI.WebControls.BaseValidator";
    }
    public static final String AN_iNET = "system.web";
}
