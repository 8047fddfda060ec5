/*
 * Transport importer for the SOAP HTTP transport URI.
 */
package system.Web.Services.Description;

public class SoapHttpTransportImporter extends SoapTransportImporter {
    public boolean IsSupportedTransport(String transport) {
        // Exact, case-sensitive string match; a null transport throws NullPointerException.
        return (transport.equals("http://schemas.xmlsoap.org/soap/http"));
    }

    public void ImportClass() {
    }
    public static final String AN_iNET = "system.web.services";

}
