/*
 * Access levels as numeric enum values: None 0, Browse 2 (binary 0010), Instrument 6 (0110) and
 * Audit 10 (1010), so Instrument and Audit each contain the Browse bit.
 */
package system.Diagnostics;

public class EventLogPermissionAccess extends system.Enum 
{public static final String AN_iNET="system";
public EventLogPermissionAccess() { }
public EventLogPermissionAccess(long value)
{
super(value);
}
public static EventLogPermissionAccess None = new EventLogPermissionAccess(0L);
public static EventLogPermissionAccess Browse = new EventLogPermissionAccess(2L);
public static EventLogPermissionAccess Instrument = new EventLogPermissionAccess(6L);
public static EventLogPermissionAccess Audit = new EventLogPermissionAccess(10L);
}
