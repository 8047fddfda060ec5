/*
 * Enum whose members are shared instances, each passing a long to the system.Enum base.
 * Unspecified holds -1; the others run from 16 to 1048576, each higher than the one before.
 */
package system.Data;

public class IsolationLevel extends system.Enum
{
    public static IsolationLevel Unspecified = new IsolationLevel(-1L);
    public static IsolationLevel Chaos = new IsolationLevel(16L);
    public static IsolationLevel ReadUncommitted = new IsolationLevel(256L);
    public static IsolationLevel ReadCommitted = new IsolationLevel(4096L);
    public static IsolationLevel RepeatableRead = new IsolationLevel(65536L);
    public static IsolationLevel Serializable = new IsolationLevel(1048576L);

    public static final String AN_iNET = "system.data";

    public IsolationLevel() {
    }

    public IsolationLevel(long value) {
        super(value);
    }
}
