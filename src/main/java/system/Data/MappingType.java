/*
 * Enum of four members, Element 1, Attribute 2, SimpleContent 3 and Hidden 4, each a shared
 * instance holding its long in the system.Enum base.
 */
package system.Data;

public class MappingType extends system.Enum
{
    public static MappingType Element = new MappingType(1L);
    public static MappingType Attribute = new MappingType(2L);
    public static MappingType SimpleContent = new MappingType(3L);
    public static MappingType Hidden = new MappingType(4L);

    public static final String AN_iNET = "system.data";

    public MappingType() {
    }

    public MappingType(long value) {
        super(value);
    }
}
