/*
 * Two-member enum, AllowOnly as 0 and PreventUsage as 1, each a shared instance holding its long
 * in the system.Enum base.
 */
package system.Data;

public class KeyRestrictionBehavior extends system.Enum
{
    public static KeyRestrictionBehavior AllowOnly = new KeyRestrictionBehavior(0L);
    public static KeyRestrictionBehavior PreventUsage = new KeyRestrictionBehavior(1L);

    public static final String AN_iNET = "system.data";

    public KeyRestrictionBehavior() {
    }

    public KeyRestrictionBehavior(long value) {
        super(value);
    }
}
