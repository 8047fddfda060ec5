/*
 * Holds a category name, a machine name and an access level set through its setters, and turns
 * them into a PerformanceCounterPermission when CreatePermission is called. An untouched attribute
 * builds a permission for category "*", machine "." and Browse access. If the inherited
 * unrestricted flag is set, these three values are ignored and an unrestricted permission is built
 * from PermissionState.Unrestricted instead.
 */
package system.Diagnostics;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ComponentModel.SyntaxCheck;
import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.SecurityAction;

public class PerformanceCounterPermissionAttribute extends CodeAccessSecurityAttribute 
{
	public static final String AN_iNET = "system";

    /**
     * The three initial values are what CreatePermission passes on when the matching setters are
     * never called.
     */
    private String categoryName = "*";
    private String machineName = ".";
    private PerformanceCounterPermissionAccess permissionAccess = PerformanceCounterPermissionAccess.Browse;

    public PerformanceCounterPermissionAttribute(SecurityAction action)
    {
       super(action);
    }

    public String get_CategoryName()
    {
        return this.categoryName;
    }

    public void set_CategoryName(String value)
    {
        // A null category is rejected here, but a null machine name is accepted by
        // set_MachineName.
        if (value == null) 
        {
            throw new ArgumentNullException("value");
        }
        this.categoryName = value;
    }

    public String get_MachineName()
    {
        return this.machineName;
    }

    public void set_MachineName(String value)
    {
        // A null name skips the syntax check and is stored, so get_MachineName can then return
        // null. A non-null name that fails SyntaxCheck.CheckMachineName throws before the
        // assignment, so the old value stays.
        if (value != null && !SyntaxCheck.CheckMachineName(value)) 
        {
            throw new ArgumentException("InvalidParameter");
        }
        this.machineName = value;
    }

    public PerformanceCounterPermissionAccess get_PermissionAccess()
    {
        return this.permissionAccess;
    }

    public void set_PermissionAccess(PerformanceCounterPermissionAccess value)
    {
        this.permissionAccess = value;
    }

    @Override
    public IPermission CreatePermission()
    {
        // The restricted permission takes its arguments in the order access, machine, category,
        // which differs from the order of the getters above.
        if (!super.get_Unrestricted()) 
        {
            return new PerformanceCounterPermission(this.get_PermissionAccess(), this.get_MachineName(), this.get_CategoryName());
        }
        return new PerformanceCounterPermission(PermissionState.Unrestricted);
    }
}
