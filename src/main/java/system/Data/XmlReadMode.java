/*
 * Read modes as enum values 0 to 5, from Auto to Fragment, each a shared instance wrapping its
 * number.
 */
package system.Data;

public class XmlReadMode extends system.Enum
{
    public static XmlReadMode Auto = new XmlReadMode(0L);
    public static XmlReadMode ReadSchema = new XmlReadMode(1L);
    public static XmlReadMode IgnoreSchema = new XmlReadMode(2L);
    public static XmlReadMode InferSchema = new XmlReadMode(3L);
    public static XmlReadMode DiffGram = new XmlReadMode(4L);
    public static XmlReadMode Fragment = new XmlReadMode(5L);

    public static final String AN_iNET = "system.data";

    public XmlReadMode() {
    }

    /**
     * The number is stored by the base enum.
     */
    public XmlReadMode(long value) {
        super(value);
    }
}
