/*
 * Enum-style priority with five shared instances, from Lowest (0) to Highest (4). The value
 * constructor rejects anything outside 0 to 4; for example, new ThreadPriority(5) throws
 * ArgumentOutOfRangeException.
 */
package system.Threading;

import system.ArgumentOutOfRangeException;

public final class ThreadPriority extends system.Enum {public static  final String AN_iNET = "mscorlib";
    public static final ThreadPriority AboveNormal = new ThreadPriority(3);
    public static final ThreadPriority BelowNormal = new ThreadPriority(1);
    public static final ThreadPriority Highest = new ThreadPriority(4);
    public static final ThreadPriority Lowest = new ThreadPriority(0);
    public static final ThreadPriority Normal = new ThreadPriority(2);

    public ThreadPriority()
    {
        type = 3;
    }

    public ThreadPriority(long Value) 
    {
        if (Value < 0 || Value > 4)
            throw new ArgumentOutOfRangeException("Value of flags is invalid.");
        value__ = Value;
        type = 3;
    }
}
