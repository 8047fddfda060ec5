/*
 * Exposes a Switch's integer setting as a TraceLevel and answers whether each kind of message is
 * enabled by comparing that number with the level thresholds. Settings outside 0 to 4 are reported
 * through Trace.WriteLine and clamped.
 */
package system.Diagnostics;

import system.ArgumentException;

public class TraceSwitch extends Switch
{

    public static final String AN_iNET = "system";

    public TraceSwitch(String displayName, String description)
    {
        super(displayName, description);
    }

    public TraceLevel get_Level()
    {
        return new TraceLevel(get_SwitchSetting());
    }

    public void set_Level(TraceLevel value)
    {
        // Only values 0 to 4 are accepted; anything else throws ArgumentException without changing
        // the setting.
        if (((system.Enum)value).value__ >= 0L && ((system.Enum)value).value__ <= 4L)
            set_SwitchSetting((int)((system.Enum)value).value__);
        else
            throw new ArgumentException("The Level must be set to a value in the enumeration TraceLevel.");
    }

    public boolean get_TraceError()
    {
        // The thresholds are cumulative: at Warning (2), error and warning tracing are on, while
        // info and verbose are off.
        return ((system.Enum)get_Level()).value__ >= 1L;
    }

    public boolean get_TraceInfo()
    {
        return ((system.Enum)get_Level()).value__ >= 3L;
    }

    public boolean get_TraceVerbose()
    {
        return ((system.Enum)get_Level()).value__ == 4L;
    }

    public boolean get_TraceWarning()
    {
        return ((system.Enum)get_Level()).value__ >= 2L;
    }

    protected void OnSwitchSettingChanged()
    {
        Object args[] = null;
        int set = get_SwitchSetting();
        // A setting of -1 is reported with the display name and reset to 0; a setting of 7 is
        // reported and reset to 4.
        if (set < 0)
        {
            args = (new Object[] {
                get_DisplayName()
            });
            Trace.WriteLine(String.valueOf(String.valueOf("TraceSwitchLevelTooLow:".concat(String.valueOf(String.valueOf(args[0]))))));
            set_SwitchSetting(0);
        } else
        if (set > 4)
        {
            args = (new Object[] {
                get_DisplayName()
            });
            Trace.WriteLine(String.valueOf(String.valueOf("TraceSwitchLevelTooHigh:".concat(String.valueOf(String.valueOf(args[0]))))));
            set_SwitchSetting(4);
        }
    }
}
