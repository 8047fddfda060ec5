/*
 * Three shared write-mode instances, WriteSchema, IgnoreSchema and DiffGram, each handing the long
 * 0, 1 or 2 to the system.Enum constructor.
 */
package system.Data;

public class XmlWriteMode extends system.Enum
{
    public static XmlWriteMode WriteSchema = new XmlWriteMode(0L);
    public static XmlWriteMode IgnoreSchema = new XmlWriteMode(1L);
    public static XmlWriteMode DiffGram = new XmlWriteMode(2L);

    public static final String AN_iNET = "system.data";

    public XmlWriteMode() {
    }

    public XmlWriteMode(long value) {
        super(value);
    }
}
