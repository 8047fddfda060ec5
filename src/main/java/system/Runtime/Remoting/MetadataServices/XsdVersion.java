/*
 * Enum of XML Schema versions; its value indexes SudsConverter's namespace arrays.
 */
package system.Runtime.Remoting.MetadataServices;

/** The XML Schema version a WSDL document is written in: V1999 0, V2000 1, V2001 2. */
public class XsdVersion extends system.Enum
{
    public static final String AN_iNET = "system.runtime.remoting";

    public XsdVersion()
    {
    }

    public XsdVersion(long value)
    {
        super(value);
    }
}
