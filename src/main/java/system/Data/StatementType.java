/*
 * Enumerates the four statement kinds Select, Insert, Update and Delete as system.Enum instances
 * with fixed long codes 0 through 3, in that order.
 */
package system.Data;

public class StatementType extends system.Enum
{
    public static StatementType Select = new StatementType(0L);
    public static StatementType Insert = new StatementType(1L);
    public static StatementType Update = new StatementType(2L);
    public static StatementType Delete = new StatementType(3L);

    public static final String AN_iNET = "system.data";

    public StatementType() {
    }

    public StatementType(long value) {
        super(value);
    }
}
