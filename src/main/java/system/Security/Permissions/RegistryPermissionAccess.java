/*
 * Defines registry access flags as long-backed enum instances. Read, Write and Create use the
 * single bits 1, 2 and 4, so they can be combined with OR and tested with AND, and NoAccess is
 * zero.
 */
package system.Security.Permissions;

public class RegistryPermissionAccess extends system.Enum
{
  public static final String AN_iNET = "mscorlib";

  /**
   * 7 is Read | Write | Create, that is 1 | 2 | 4.
   */
  public static final RegistryPermissionAccess AllAccess = new RegistryPermissionAccess(7L);

  public static final RegistryPermissionAccess Create = new RegistryPermissionAccess(4L);

  public static final RegistryPermissionAccess NoAccess = new RegistryPermissionAccess(0L);

  public static final RegistryPermissionAccess Read  = new RegistryPermissionAccess(1L);

  public static final RegistryPermissionAccess Write  = new RegistryPermissionAccess(2L);

  
  public RegistryPermissionAccess(long val)
{
    super(val);
  }

  public RegistryPermissionAccess()
{
  }
 
}
