/*
 * Enum-style thread state whose non-zero members are distinct powers of two, so they can be
 * combined as flags, while Running is 0. The value constructor accepts any number, so Background
 * (4) combined with WaitSleepJoin (32) is stored as 36.
 */
package system.Threading;

public final class ThreadState extends system.Enum {public static  final String AN_iNET = "mscorlib";
    public static ThreadState AbortRequested = new ThreadState(128);
    public static ThreadState Aborted = new ThreadState(256);
    public static ThreadState Background = new ThreadState(4);
    public static ThreadState Running = new ThreadState(0);
    public static ThreadState StopRequested = new ThreadState(1);
    public static ThreadState Stopped = new ThreadState(16);
    public static ThreadState SuspendRequested = new ThreadState(2);
    public static ThreadState Suspended = new ThreadState(64);
    public static ThreadState Unstarted = new ThreadState(8);
    public static ThreadState WaitSleepJoin = new ThreadState(32);

    public ThreadState()
    {
        type = 3;
    }

    public ThreadState(long Value) {
        value__ = Value;
        type = 3;
    }
}
