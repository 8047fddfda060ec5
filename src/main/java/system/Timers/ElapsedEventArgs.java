/*
 * Carries the time a timer tick fired, stamped by the timer before it raises Elapsed.
 */
package system.Timers;

import system.DateTime;
import system.EventArgs;

public class ElapsedEventArgs extends EventArgs
{
    public static final String AN_iNET="system";

    protected DateTime _SignalTime;
    public DateTime get_SignalTime(){return _SignalTime;}
}
