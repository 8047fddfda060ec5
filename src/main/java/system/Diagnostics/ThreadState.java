/*
 * Lists thread states as shared static instances of an enum-style class, numbered from 0 for
 * Initialized through 7 for Unknown, each value passed as a long to the system.Enum base
 * constructor.
 */
package system.Diagnostics;

public class ThreadState extends system.Enum
{
    public static final String AN_iNET = "system";

    public static ThreadState Initialized   = new ThreadState(0);
    public static ThreadState Ready         = new ThreadState(1);
    public static ThreadState Running       = new ThreadState(2);
    public static ThreadState Standby       = new ThreadState(3);
    public static ThreadState Terminated    = new ThreadState(4);
    public static ThreadState Wait          = new ThreadState(5);
    public static ThreadState Transition    = new ThreadState(6);
    public static ThreadState Unknown       = new ThreadState(7);

    public ThreadState() {}

    public ThreadState(long value)
    {
        super(value);
    }
}
