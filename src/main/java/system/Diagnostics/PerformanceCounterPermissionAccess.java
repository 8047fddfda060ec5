/*
 * Access levels for performance counter permissions. Each value 0, 2, 6 and 14 contains the bits
 * of the one before it, so Administer includes Instrument, which includes Browse.
 */
package system.Diagnostics;

public class PerformanceCounterPermissionAccess extends system.Enum {
	public  static final String AN_iNET = "system";
	public static PerformanceCounterPermissionAccess None = new PerformanceCounterPermissionAccess(0);
	public static PerformanceCounterPermissionAccess Browse = new PerformanceCounterPermissionAccess(2);
	public static PerformanceCounterPermissionAccess Instrument = new PerformanceCounterPermissionAccess(6);
	public static PerformanceCounterPermissionAccess Administer = new PerformanceCounterPermissionAccess(14);
	
	public PerformanceCounterPermissionAccess()
	{
	}
	
	public PerformanceCounterPermissionAccess(long value)
	{
		super(value);
	}
}
