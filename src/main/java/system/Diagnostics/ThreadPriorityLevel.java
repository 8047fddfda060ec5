/*
 * Defines thread priority levels as shared static instances of an enum-style class, each passing a
 * long value to the system.Enum base. Values run from -15 for Idle to 15 for TimeCritical, with
 * Normal at 0 and the steps between it at -2, -1, 1 and 2.
 */
package system.Diagnostics;

public class ThreadPriorityLevel extends system.Enum
{
    public static final String AN_iNET = "system";

    public static ThreadPriorityLevel Normal        = new ThreadPriorityLevel(0);
    public static ThreadPriorityLevel AboveNormal   = new ThreadPriorityLevel(1);
    public static ThreadPriorityLevel Highest       = new ThreadPriorityLevel(2);
    public static ThreadPriorityLevel TimeCritical  = new ThreadPriorityLevel(15);
    public static ThreadPriorityLevel Idle          = new ThreadPriorityLevel(-15);
    public static ThreadPriorityLevel Lowest        = new ThreadPriorityLevel(-2);
    public static ThreadPriorityLevel BelowNormal   = new ThreadPriorityLevel(-1);

    public ThreadPriorityLevel() {}

    public ThreadPriorityLevel(long value)
    {
        super(value);
    }
}
