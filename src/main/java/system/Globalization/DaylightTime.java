/*
 * Holds a start time, an end time and a delta, set by the constructor and read back through
 * getters.
 */
package system.Globalization;

import system.DateTime;
import system.Objectpeer;
import system.TimeSpan;

public class DaylightTime  extends Objectpeer {
    public static final String AN_iNET = "mscorlib";
    /**
     * The fields are public, so the getters return whatever was last assigned; the no-argument
     * constructor leaves all three null.
     */
    public TimeSpan Delta;
    public DateTime End;
    public DateTime Start;



    public DaylightTime() {
    }
    public DaylightTime(DateTime start, DateTime end, TimeSpan delta) {
        this.Start = start;
        this.End = end;
        this.Delta = delta;
    }

    public TimeSpan get_Delta(){

        return Delta;
    }

    public DateTime get_Start(){

        return Start;
    }
    public DateTime get_End(){

        return End;
    }
}
