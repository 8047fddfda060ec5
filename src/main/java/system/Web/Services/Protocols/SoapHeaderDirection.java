/*
 * Direction flags for SOAP headers, held as bit values: In is 1, Out is 2, InOut is 3 (both bits)
 * and Fault is 4. Callers test a direction with a bitwise AND, so InOut matches a request for
 * either In or Out.
 */
package system.Web.Services.Protocols;

public class SoapHeaderDirection extends system.Enum
{// class

    public final static String AN_iNET = "system.web.services";
    public static SoapHeaderDirection In = new SoapHeaderDirection(1);
    public static SoapHeaderDirection InOut = new SoapHeaderDirection(3);
    public static SoapHeaderDirection Out = new SoapHeaderDirection(2);
    public static SoapHeaderDirection Fault = new SoapHeaderDirection(4);

    public SoapHeaderDirection() {
    }

    public SoapHeaderDirection(long i) {
        super(i);
    }

}/* class SoapHeaderDirection */
