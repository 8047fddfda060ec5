package system.Web.Services.Description;

/**
 * SOAP fault extension holding use, encoding and namespace, with getters that replace unset values
 * with defaults.
 */
public class SoapFaultBinding extends ServiceDescriptionFormatExtension {
    public SoapBindingUse use = SoapBindingUse.Default;
    public String encoding;
    public String ns;

    public SoapFaultBinding() {
    }

    public String get_Encoding() {
        // A null encoding or namespace reads as an empty string.
        return (this.encoding == null) ? "" : this.encoding;
    }

    public void set_Encoding(String value) {
        this.encoding = value;
    }

    public String get_Namespace() {
        return (this.ns == null) ? "" : this.ns;
    }

    public void set_Namespace(String value) {
        this.ns = value;
    }

    public SoapBindingUse get_Use() {
        // Unlike the body and header bindings, a null use reads back as Default.
        return (this.use == null) ? SoapBindingUse.Default : this.use;
    }

    public void set_Use(SoapBindingUse value) {
        this.use = value;
    }
    public static final String AN_iNET = "system.web.services";

}
