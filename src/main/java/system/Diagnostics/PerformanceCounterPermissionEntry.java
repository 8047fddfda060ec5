/*
 * Holds one access level for one machine and category, and converts to and from a
 * ResourcePermissionBaseEntry. In that base entry the access path is a two-element array with the
 * machine name at index 0 and the category at index 1. Both constructors and GetBaseEntry keep to
 * that order, so a round trip returns the same names.
 */
package system.Diagnostics;

import system.Objectpeer;
import system.Security.Permissions.ResourcePermissionBaseEntry;

public class PerformanceCounterPermissionEntry extends Objectpeer
{

	public static final String AN_iNET = "system";
	 private String categoryName;
	    private String machineName;
	    private PerformanceCounterPermissionAccess permissionAccess;

	    public PerformanceCounterPermissionEntry(PerformanceCounterPermissionAccess permissionAccess, String machineName, String categoryName) 
	    {
	        this.permissionAccess = permissionAccess;
	        this.categoryName = categoryName;
	        this.machineName = machineName;
	    }

	    /**
	     * The base entry's path must have at least two elements, or the index 1 read throws
	     * ArrayIndexOutOfBoundsException. Its integer access value is wrapped in a new
	     * PerformanceCounterPermissionAccess.
	     */
	    public PerformanceCounterPermissionEntry(ResourcePermissionBaseEntry baseEntry) 
	    {
	        this.permissionAccess = new PerformanceCounterPermissionAccess(baseEntry.get_PermissionAccess());
	        this.machineName = baseEntry.get_PermissionAccessPath()[0];
	        this.categoryName = baseEntry.get_PermissionAccessPath()[1];
	    }

	    public String get_CategoryName() 
	    {
	        return this.categoryName;
	    }

	    public String get_MachineName() 
	    {
	        return this.machineName;
	    }

	    public PerformanceCounterPermissionAccess get_PermissionAccess() 
	    {
	        return this.permissionAccess;
	    }

	    public ResourcePermissionBaseEntry GetBaseEntry() 
	    {
	        String[] name = new String[]{
	            this.get_MachineName(),this.get_CategoryName()
	        };
	        ResourcePermissionBaseEntry entry = null;
	        // The access level is read through system.Enum's value__ field and narrowed to int for
	        // the base entry, which is the inverse of the wrapping done in the base-entry
	        // constructor.
	        entry = new ResourcePermissionBaseEntry((int)((system.Enum)this.get_PermissionAccess()).value__, name);

	        return entry;
	    }

}
