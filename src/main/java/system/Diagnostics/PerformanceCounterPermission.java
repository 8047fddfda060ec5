/*
 * Permission over performance counters keyed by machine and category, built on
 * ResourcePermissionBase. Every constructor sets the tag names to Machine and Category through
 * SetNames. Each entry is converted with GetBaseEntry before it is added to or removed from the
 * base permission.
 */
package system.Diagnostics;

import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.ResourcePermissionBase;
import system.Security.SecurityElement;

public class PerformanceCounterPermission extends ResourcePermissionBase {
	public  static final String AN_iNET = "system";
	
	public PerformanceCounterPermissionEntryCollection innerCollection;
	
	public PerformanceCounterPermission()
	{
		SetNames();
	}
	
	public PerformanceCounterPermission(PermissionState state)
	{
		super(state);
		SetNames();
	}
	
	public PerformanceCounterPermission(PerformanceCounterPermissionAccess permissionAccess, String machineName, String categoryName)
	{
		SetNames();
		AddPermissionAccess(new PerformanceCounterPermissionEntry(permissionAccess, machineName, categoryName));
	}
	
	/**
	 * A null array throws before any names are set; the entries are then added in array order.
	 */
	public PerformanceCounterPermission(PerformanceCounterPermissionEntry[] permissionAccessEntries)
	{
		if (permissionAccessEntries == null)
		{
			throw new ArgumentNullException("permissionAccessEntries");
		}
		
		SetNames();
		for (int i = 0; i < permissionAccessEntries.length; i++)
		{
			AddPermissionAccess(permissionAccessEntries[i]);
		}
	}
	
	public void AddPermissionAccess(PerformanceCounterPermissionEntry entry)
	{
		super.AddPermissionAccess(entry.GetBaseEntry());	
	}
	
	public void Clear_PerformanceCounterPermission()
	{
		super.Clear();
	}
	
	public void RemovePermissionAccess(PerformanceCounterPermissionEntry entry)
	{
		super.RemovePermissionAccess(entry.GetBaseEntry());	
	}
	
	/**
	 * The wrapper over the base entries is built on the first call and the same instance is
	 * returned afterwards.
	 */
	public PerformanceCounterPermissionEntryCollection get_PermissionEntries()
	{
		if (innerCollection == null)
		{
			innerCollection = new PerformanceCounterPermissionEntryCollection(this, super.GetPermissionEntries());
		}
		return innerCollection;
	}

	public void SetNames()
	{
		String[] name = new String[]{"Machine","Category"};
		super.set_TagNames(name);
	}
	
	/**
	 * The XML output holds only the class attribute, plus Unrestricted="true" when the permission
	 * is unrestricted; individual entries are not written.
	 */
	public SecurityElement ToXml()
	{
		SecurityElement se = new SecurityElement("IPermission");
		CodeAccessPermission.addClassAttribute("System.Diagnostics.PerformanceCounterPermission", "System", se);
		if (IsUnrestricted())
		{
			se.AddAttribute("Unrestricted", "true");
		}
		return se;
	}
	
}
