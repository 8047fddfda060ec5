package system.Web.Services.Description;

/**
 * Operation-level SOAP extension holding the SOAP action and an optional style.
 */
public class SoapOperationBinding extends ServiceDescriptionFormatExtension {
    public SoapBindingStyle style;
    public String soapAction;

    public SoapOperationBinding() {
    }

    public String get_SoapAction() {
        // An unset action reads as an empty string and an unset style as Default, never null.
        return (this.soapAction == null) ? "" : this.soapAction;
    }

    public void set_SoapAction(String value) {
        this.soapAction = value;
    }

    public SoapBindingStyle get_Style() {
        return (this.style == null) ? SoapBindingStyle.Default : this.style;
    }

    public void set_Style(SoapBindingStyle value) {
        this.style = value;
    }
    public static final String AN_iNET = "system.web.services";

}
