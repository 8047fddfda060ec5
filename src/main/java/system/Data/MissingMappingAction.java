/*
 * Three-member enum, Passthrough 1, Ignore 2 and Error 3, each a shared instance passing its long
 * to the system.Enum base.
 */
package system.Data;

public class MissingMappingAction extends system.Enum
{
    public static MissingMappingAction Passthrough = new MissingMappingAction(1L);
    public static MissingMappingAction Ignore = new MissingMappingAction(2L);
    public static MissingMappingAction Error = new MissingMappingAction(3L);

    public static final String AN_iNET = "system.data";

    public MissingMappingAction() {
    }

    public MissingMappingAction(long value) {
        super(value);
    }
}
