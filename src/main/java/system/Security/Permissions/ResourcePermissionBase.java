/*
 * Base resource permission whose only stored state is the unrestricted flag, which is fixed at
 * construction from a PermissionState. IsUnrestricted reports that flag, and ToXml writes it as an
 * Unrestricted attribute on an IPermission element. Copy returns the very instance it is called on
 * rather than a new object.
 */
package system.Security.Permissions;

import java.security.Permission;

import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Type;

public class ResourcePermissionBase extends CodeAccessPermission
{
  public static final String AN_iNET = "system";

  /**
   * Defaults to false. Only the PermissionState constructor can set it to true, and no setter
   * changes it afterwards.
   */
  private boolean  isUnrestricted;

  
  protected ResourcePermissionBase()
{
    super("ResourcePermissionBase");
  }

  protected ResourcePermissionBase(PermissionState state)
{
    super("ResourcePermissionBase");

    // Compares the underlying value__ numbers rather than object identity, so any PermissionState
    // carrying Unrestricted's value counts as unrestricted.
    if(state.value__ == PermissionState.Unrestricted.value__)
   {
      isUnrestricted = true;
    }
  }

  protected Type get_PermissionAccessTyp()
{
    return null;
  }

  protected void set_PermissionAccessTyp(Type value)
{
  }

  protected String[] get_TagNames()
{
    return null;
  }

  protected void set_TagNames(String[] value)
{
  }

  protected void AddPermissionAccess(ResourcePermissionBaseEntry entry)
{
  }

  protected void Clear()
{
  }

  public IPermission Copy()
{
    // The caller gets this same object back, so the "copy" and the original are one instance.
    return this;
  }

  public void FromXml(SecurityElement esd)
{
  }

  protected ResourcePermissionBaseEntry[] GetPermissionEntries()
{
    return null;
  }

  public IPermission Intersect(IPermission target)
{
    return null;
  }

  public boolean IsSubsetOf(IPermission target)
{
    return false;
  }

  public boolean IsUnrestricted()
{
    return isUnrestricted;
  }

  protected void RemovePermissionAccess(ResourcePermissionBaseEntry entry)
{
  }

  public SecurityElement ToXml()
{
    SecurityElement esd =new SecurityElement("IPermission");  
    ResourcePermissionBase.addClassAttribute("System.Security.Permissions.ResourcePermissionBase","System",esd);
   // The attribute is written only when unrestricted. A restricted instance yields an element that
   // has just the class attribute.
   if(IsUnrestricted())
  {
      esd.AddAttribute("Unrestricted","true");
    }

    return esd;
  }

  public IPermission Union(IPermission target)
{
    return null;
  }


  @Override
  public String getActions()
  {
    return null;
  }

  @Override
  public int hashCode()
  {
    return 0;
  }

  @Override
  public boolean equals(Object obj)
  {
    return false;
  }

  @Override
  public boolean implies(Permission perm)
  {
    return false;
  }
}
