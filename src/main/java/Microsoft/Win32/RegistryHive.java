/*
 * Enumerates the registry hives as instances holding fixed int codes, which getValue reads back.
 * The hex literals exceed Integer.MAX_VALUE, so in Java they wrap to negative ints: ClassesRoot's
 * getValue returns -2147483648 and DynData's returns -2147483642. These codes are separate from
 * the hive indices 0 to 6 that RegistryKey uses.
 */
package Microsoft.Win32;

import java.io.Serializable;

public final class RegistryHive extends system.Enum implements Serializable
{	  
	public static final String AN_iNET = "mscorlib";
	public static RegistryHive ClassesRoot = new RegistryHive(0x80000000);
	public static RegistryHive CurrentUser = new RegistryHive(0x80000001);
	public static RegistryHive LocalMachine = new RegistryHive(0x80000002);
	public static RegistryHive Users = new RegistryHive(0x80000003);
	public static RegistryHive PerformanceData = new RegistryHive(0x80000004);
	public static RegistryHive CurrentConfig = new RegistryHive(0x80000005);
	public static RegistryHive DynData = new RegistryHive(0x80000006);

	private int value;
  
	public RegistryHive(int val)
    {
		this.value = val;
	}
    public int getValue()
    {
        return value;
    }
};
