package system.Windows.Forms;

import system.Objectpeer;

/**
 * Holds an owner control, and its three getters return fixed strings that do not depend on the
 * owner or on the fields.
 */
class ControlVersionInfo extends Objectpeer
{
	public final static String AN_iNET = "system.windows.forms";
	private String companyName = null;
	private String productName = null;
	private String productVersion = null;
	private Control owner;

	public ControlVersionInfo(Control owner)
	{
		this.owner = owner;
	}

	public String get_CompanyName()
	{
		return "Example Vendor";
	}
	public String get_ProductName()
	{
		return "iNet";
	}
	public String get_ProductVersion()
	{
		return "1.0.0.0";
	}
}
