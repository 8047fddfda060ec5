/*
 * License context with fixed answers: the usage mode is always LicenseUsageMode.Runtime,
 * GetSavedLicenseKey returns null for any type and assembly, and ToString returns a fixed
 * qualified name.
 */
package system.ComponentModel.Design;

import system.ComponentModel.LicenseContext;
import system.ComponentModel.LicenseUsageMode;
import system.Reflection.Assembly;
import system.Type;

public class RuntimeLicenseContext extends LicenseContext
{
	public static final String AN_iNET = "system";

	public RuntimeLicenseContext()
	{
	}

	public LicenseUsageMode get_UsageMode()
	{
		return LicenseUsageMode.Runtime;
	}

	public String GetSavedLicenseKey(Type  type, Assembly  resourceAssembly)
	{
		return null;
	}

	public String ToString()  
	{
		return "System.ComponentModel.Design.RuntimeLicenseContext";
	}
}
