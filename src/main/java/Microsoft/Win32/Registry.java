/*
 * Exposes each registry hive as a static key, built by RegistryKey.GetBaseKey from a hive index
 * and pointed at that hive's top-level element in the XML registry file. All of them share one
 * loaded document, so any save writes them all.
 */
package Microsoft.Win32;

import system.Objectpeer;

public class Registry extends Objectpeer
{
	public static RegistryKey CurrentUser = RegistryKey.GetBaseKey(RegistryKey.HKEY_CURRENT_USER);
	public static RegistryKey LocalMachine = RegistryKey.GetBaseKey(RegistryKey.HKEY_LOCAL_MACHINE);
	public static RegistryKey ClassesRoot = RegistryKey.GetBaseKey(RegistryKey.HKEY_CLASSES_ROOT);
	public static RegistryKey Users = RegistryKey.GetBaseKey(RegistryKey.HKEY_USERS);
	public static RegistryKey PerformanceData = RegistryKey.GetBaseKey(RegistryKey.HKEY_PERFORMANCE_DATA);
	public static RegistryKey CurrentConfig = RegistryKey.GetBaseKey(RegistryKey.HKEY_CURRENT_CONFIG);
	public static RegistryKey DynData = RegistryKey.GetBaseKey(RegistryKey.HKEY_DYN_DATA); 
	public static final String AN_iNET = "mscorlib";
}
