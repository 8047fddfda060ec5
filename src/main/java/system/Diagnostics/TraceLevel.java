/*
 * Ordered trace verbosity levels held as enum values 0 through 4, with Off lowest and Verbose
 * highest; TraceSwitch compares these numbers to decide which kinds of tracing are enabled.
 */
package system.Diagnostics;

public class TraceLevel extends system.Enum
{
   
    public static final String AN_iNET = "system";

    public static TraceLevel Off;
    public static TraceLevel Error;
    public static TraceLevel Warning;
    public static TraceLevel Info;
    public static TraceLevel Verbose;
    static
    {
        Off = new TraceLevel(0L);
        Error = new TraceLevel(1L);
        Warning = new TraceLevel(2L);
        Info = new TraceLevel(3L);
        Verbose = new TraceLevel(4L);
    }

    public TraceLevel()
    {
    }

    public TraceLevel(long value)
    {
        super(value);
    }
}
