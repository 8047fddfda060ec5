/*
 * Event data carrying one exception; the no-argument constructor leaves it null, so get_Exception
 * then returns null.
 */
package system.Threading;

import system.EventArgs;
import system.exception;

public class ThreadExceptionEventArgs extends EventArgs {public static  final String AN_iNET = "system";
    public exception excep;

    public ThreadExceptionEventArgs() {
    }

    public ThreadExceptionEventArgs(exception ex) {
        excep = ex;
    }

    public exception get_Exception() {
        return excep;
    }
}
