/*
 * Each option is its own bit, so options combine by OR of their values: AlwaysIncludeTypes with
 * EmbedAll is 1 | 4 = 5, and None (0) sets no bit.
 */
package system.Runtime.Remoting.Metadata;

/** SOAP options of a type (flags). */
public class SoapOption extends system.Enum
{
    public static final String AN_iNET = "mscorlib";

    public static final SoapOption None = new SoapOption(0);
    public static final SoapOption AlwaysIncludeTypes = new SoapOption(1);
    public static final SoapOption XsdString = new SoapOption(2);
    public static final SoapOption EmbedAll = new SoapOption(4);
    public static final SoapOption Option1 = new SoapOption(8);
    public static final SoapOption Option2 = new SoapOption(16);

    public SoapOption()
    {
    }

    public SoapOption(long value)
    {
        super(value);
    }
}
