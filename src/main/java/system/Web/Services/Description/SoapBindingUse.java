package system.Web.Services.Description;

/**
 * Enum-like use values 0, 1 and 2; Soap12ProtocolReflector compares value__ and adds an encoding
 * URI only for Encoded.
 */
public final class SoapBindingUse extends system.Enum {

    public SoapBindingUse() {
    }

    public SoapBindingUse(long value) {
        super(value);
    }

    public static SoapBindingUse Default = new SoapBindingUse(0L);
    public static SoapBindingUse Encoded = new SoapBindingUse(1L);
    public static SoapBindingUse Literal = new SoapBindingUse(2L);
    public static final String AN_iNET = "system.web.services";

}
