package system.Web.Services.Description;

import system.Objectpeer;

/**
 * Base for SOAP extension reflectors; it stores the ProtocolReflector context, and subclasses
 * implement ReflectMethod.
 */
public abstract class SoapExtensionReflector extends Objectpeer {
    private ProtocolReflector protocolReflector;

    public SoapExtensionReflector() {
    }

    public ProtocolReflector get_ReflectionContext() {
        return protocolReflector;
    }

    public void set_ReflectionContext(ProtocolReflector value) {
        this.protocolReflector = value;
    }

    public abstract void ReflectMethod();
    public static final String AN_iNET = "system.web.services";

}
