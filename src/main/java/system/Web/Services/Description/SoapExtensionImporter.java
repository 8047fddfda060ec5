package system.Web.Services.Description;

import system.Objectpeer;

/**
 * Base for SOAP extension importers; it only stores the SoapProtocolImporter that serves as their
 * import context.
 */
public abstract class SoapExtensionImporter extends Objectpeer {
    private SoapProtocolImporter protocolImporter;

    public SoapExtensionImporter() {
    }

    public SoapProtocolImporter get_ImportContext() {
        return protocolImporter;
    }

    public void set_ImportContext(SoapProtocolImporter value) {
        this.protocolImporter = value;
    }
    public static final String AN_iNET = "system.web.services";

}
