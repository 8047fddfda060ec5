/*
 * Description attribute whose text comes from a fixed table. The constructor keeps the given key,
 * and get_Description returns the entry in _values at the same position as the matching entry in
 * _keys. When no key matches, it returns an empty string.
 */
package system.Timers;

import system.ComponentModel.DescriptionAttribute;

public class TimersDescriptionAttribute extends DescriptionAttribute
{
    public static final String AN_iNET="system";

    public TimersDescriptionAttribute(){}

    public TimersDescriptionAttribute(String description)
    {
        super(description);
        _description=description;
    }

    public String get_Description()
    {
        int sizeK=_keys.length;
        int sizeV=_values.length;
        for(int i=0;i<sizeK;i++)
        {
            // Keys are matched exactly and case-sensitively, so "TimerInterval" yields the
            // milliseconds text. A null key simply finds no match, because equals is called on the
            // table entry.
            if(_keys[i].equals(_description))return _values[i];
        }
        return "";
    }
    private String _description;
    private static final String[] _keys=
    {
        "Elapsed", "TimerAutoReset", "TimerEnabled", "TimerInterval", 
        "TimerIntervalElapsed", "TimerInvalidInterval", 
        "TimerSynchronizingObject", "ThreadBasePriority", "ProcessThreads"
    };
    /**
     * Must stay in step with _keys by position; the first key, Elapsed, maps to an empty
     * description.
     */
    private static final String[] _values=
    {
        "",
        "Indicates whether the timer will be restarted when it is enabled.",
        "Indicates whether the timer is enabled to fire events at a defined interval.",
        "The number of milliseconds between timer events.",
        "Occurs when the Interval has elapsed.",
        "'{0}' is not a valid value for 'Interval'. 'Interval' must be greater than {1}.",
        "The object used to marshal the event handler calls issued when an interval has elapsed.",
        "The current base priority of the thread.", 
        "The threads running in the associated process."
    };
}
