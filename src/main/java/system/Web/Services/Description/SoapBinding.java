/*
 * Binding-level SOAP extension carrying the binding style and the transport URI, plus shared
 * namespace and HTTP transport constants.
 */
package system.Web.Services.Description;

public class SoapBinding extends ServiceDescriptionFormatExtension {
    public SoapBindingStyle style;
    public String transport;

    public static String Namespace = "http://schemas.xmlsoap.org/wsdl/soap/";
    public static String HttpTransport = "http://schemas.xmlsoap.org/soap/http";

    public SoapBindingStyle get_Style() {
        // An unset style reads as Default, and an unset transport reads as an empty string, so
        // callers never see null from these getters.
        return (this.style == null) ? SoapBindingStyle.Default : this.style;
    }

    public void set_Style(SoapBindingStyle value) {
        this.style = value;
    }

    public String get_Transport() {
        return (this.transport == null) ? "" : this.transport;
    }

    public void set_Transport(String value) {
        this.transport = value;
    }
    public static final String AN_iNET = "system.web.services";

}
