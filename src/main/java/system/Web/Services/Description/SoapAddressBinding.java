/*
 * Holds the service address as a SOAP address extension; Soap12ProtocolReflector sets it from the
 * service URL.
 */
package system.Web.Services.Description;

public class SoapAddressBinding extends ServiceDescriptionFormatExtension {
    public String location;

    public SoapAddressBinding() {
    }

    public String get_Location() {
        // An unset or null location reads back as an empty string.
        return (this.location == null) ? "" : this.location;
    }

    public void set_Location(String value) {
        this.location = value;
    }
    public static final String AN_iNET = "system.web.services";

}
