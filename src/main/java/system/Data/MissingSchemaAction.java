/*
 * Enum of four actions, Add 1, Ignore 2, Error 3 and AddWithKey 4. Merger compares them by value__
 * and treats Add and AddWithKey alike.
 */
package system.Data;

public class MissingSchemaAction extends system.Enum
{
    public static MissingSchemaAction Add = new MissingSchemaAction(1L);
    public static MissingSchemaAction Ignore = new MissingSchemaAction(2L);
    public static MissingSchemaAction Error = new MissingSchemaAction(3L);
    public static MissingSchemaAction AddWithKey = new MissingSchemaAction(4L);

    public static final String AN_iNET = "system.data";

    public MissingSchemaAction() {
    }

    public MissingSchemaAction(long value) {
        super(value);
    }
}
