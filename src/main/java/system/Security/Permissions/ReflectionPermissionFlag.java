/*
 * Defines reflection permission flags as instances of a long-backed enum base class.
 * TypeInformation, MemberAccess and ReflectionEmit each use one bit, so they can be combined, and
 * NoFlags is zero.
 */
package system.Security.Permissions;

public class ReflectionPermissionFlag extends system.Enum
{
  public static final String AN_iNET = "mscorlib";
  /**
   * 7 is 1 | 2 | 4, the OR of the three single-bit flags.
   */
  public static final ReflectionPermissionFlag AllFlags = new ReflectionPermissionFlag(7L);
  public static final ReflectionPermissionFlag MemberAccess = new ReflectionPermissionFlag(2L);
  public static final ReflectionPermissionFlag NoFlags = new ReflectionPermissionFlag(0L);
  public static final ReflectionPermissionFlag ReflectionEmit = new ReflectionPermissionFlag(4L);
  public static final ReflectionPermissionFlag TypeInformation = new ReflectionPermissionFlag(1L);


  public ReflectionPermissionFlag(long val)
{
    super(val);
  }

  public ReflectionPermissionFlag()
{
  }
 
}
