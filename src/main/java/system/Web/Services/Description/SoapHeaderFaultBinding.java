package system.Web.Services.Description;

import system.Xml.XmlQualifiedName;

/**
 * SOAP header-fault extension with the same message, part, use, encoding and namespace properties
 * as the header binding, minus mapToProperty.
 */
public class SoapHeaderFaultBinding extends ServiceDescriptionFormatExtension {
    public SoapBindingUse use = SoapBindingUse.Default;
    public String encoding;
    public String ns;
    public String part;
    public XmlQualifiedName message = XmlQualifiedName.Empty;

    public SoapHeaderFaultBinding() {
    }

    public String get_Encoding() {
        // Encoding and namespace getters turn null into an empty string; part and use are returned
        // as stored.
        return (this.encoding == null) ? "" : this.encoding;
    }

    public void set_Encoding(String value) {
        this.encoding = value;
    }

    public XmlQualifiedName get_Message() {
        // Defaults to XmlQualifiedName.Empty until it is set.
        return message;
    }

    public void set_Message(XmlQualifiedName value) {
        message = value;
    }

    public String get_Namespace() {
        return (this.ns == null) ? "" : this.ns;
    }

    public void set_Namespace(String value) {
        this.ns = value;
    }

    public String get_Part() {
        return this.part;
    }

    public void set_Part(String value) {
        this.part = value;
    }

    public SoapBindingUse get_Use() {
        return this.use;
    }

    public void set_Use(SoapBindingUse value) {
        this.use = value;
    }
    public static final String AN_iNET = "system.web.services";

}
