/*
 * Enum-like type whose three static instances carry the numeric values 0, 1 and 2 for Default,
 * Document and Rpc.
 */
package system.Web.Services.Description;

public final class SoapBindingStyle extends system.Enum {

    public SoapBindingStyle() {
    }

    public SoapBindingStyle(long value) {
        super(value);
    }

    public static SoapBindingStyle Default = new SoapBindingStyle(0L);
    public static SoapBindingStyle Document = new SoapBindingStyle(1L);
    public static SoapBindingStyle Rpc = new SoapBindingStyle(2L);
    public static final String AN_iNET = "system.web.services";

}
