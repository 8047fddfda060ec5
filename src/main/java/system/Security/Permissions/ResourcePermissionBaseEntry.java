/*
 * Pairs an int access value with a string array of access paths, forming one entry of the kind
 * that ResourcePermissionBase's entry methods take.
 */
package system.Security.Permissions;

public class ResourcePermissionBaseEntry
{
  public static final String AN_iNET = "system";

  public ResourcePermissionBaseEntry()
{}  
 
  public ResourcePermissionBaseEntry(int permissionAccess, String[] permissionAccessPath)
  {

  }
  public int get_PermissionAccess()
  {
    return 0;
  }

  public String[] get_PermissionAccessPath()
  {
    return null;
  }
}
