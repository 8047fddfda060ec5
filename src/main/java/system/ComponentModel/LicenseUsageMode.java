/*
 * Enum of license usage modes. LicFileLicenseProvider grants licenses only when the context
 * reports Runtime (0), never under Designtime (1).
 */
package system.ComponentModel;

public class LicenseUsageMode extends system.Enum
{
    public static final String AN_iNET = "system";

    public LicenseUsageMode() {
	}

	public LicenseUsageMode(long value) {
		super(value);
	}
	
	public static LicenseUsageMode Runtime = new LicenseUsageMode(0L);
    public static LicenseUsageMode Designtime = new LicenseUsageMode(1L);
}
