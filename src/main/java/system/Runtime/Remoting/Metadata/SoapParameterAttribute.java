/*
 * Its whole behaviour is inherited, so parameter-level SOAP changes belong in SoapAttribute.
 */
package system.Runtime.Remoting.Metadata;

/** How a parameter is written in SOAP; it adds nothing to SoapAttribute. */
public class SoapParameterAttribute extends SoapAttribute
{
    public static final String AN_iNET = "mscorlib";
}
