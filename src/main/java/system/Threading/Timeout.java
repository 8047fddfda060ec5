/*
 * Holds the Infinite timeout constant, where 0xFFFFFFFF as an int equals -1.
 */
package system.Threading;

import system.Objectpeer;

public class Timeout extends Objectpeer {public static  final String AN_iNET = "mscorlib";
    public static final int Infinite = 0xFFFFFFFF;

    private Timeout()
    {
    }
}
