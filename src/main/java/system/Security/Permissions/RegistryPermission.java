/*
 * Models a registry permission as a CodeAccessPermission that implements IUnrestrictedPermission.
 * Every constructor passes the fixed name "RegistryPermission" to the base class. ToXml builds an
 * IPermission element that carries the class attribute, and ToString renders that element, so the
 * text form shows the element name and class attribute. The IUnrestrictedPermission bridge method
 * forwards to IsUnrestricted, so both report the same answer.
 */
package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;

public class RegistryPermission extends CodeAccessPermission implements IUnrestrictedPermission
{
  public static final String AN_iNET = "mscorlib";

  public RegistryPermission()
{
  super("RegistryPermission");
  
  }

  public RegistryPermission(RegistryPermissionAccess access, String pathList)
{
  super("RegistryPermission");
  }

  public RegistryPermission(PermissionState state) throws ArgumentException
{
  super("RegistryPermission");
  }

  public void AddPathList(RegistryPermissionAccess access, String pathList)
{
  }

  public IPermission Copy()
{
  
  return null;
  }

  private void ExclusiveAccess(RegistryPermissionAccess access)
{
  }

  public void FromXml(SecurityElement esd)
{
  }

  public String GetPathList(RegistryPermissionAccess access)
{
  
  return null;
  }

  public static int GetTokenIndex()
{
  
  return 5;
  }

  public IPermission Intersect(IPermission target) throws ArgumentException
{
  
  return null;
  }

  private boolean isEmpty()
{
  
  return false;
  }

  public boolean IsSubsetOf(IPermission target) throws ArgumentException
{
  
  return false;
  }

  public boolean IsUnrestricted()
{
  
  return false;
  }

  private void verifyAccess(RegistryPermissionAccess access) throws ArgumentException
{    
  }

  public void SetPathList(RegistryPermissionAccess access, String pathList)
{
   }

  public SecurityElement ToXml()
{
  SecurityElement root = new SecurityElement("IPermission");
  // Passes the fully qualified type name and the AN_iNET constant to the inherited helper, which
  // attaches them to root.
  addClassAttribute("System.Security.Permissions.RegistryPermission", AN_iNET, root);
  return root;
  }

  public IPermission Union(IPermission other) throws ArgumentException
{
  
  return null;
  }

  public String ToString()
{
  // Goes through ToXml, so any attribute added there also shows up in the string form.
  return ToXml().ToString();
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

  @Override
  public int hashCode()
  {
    return 0;
  }

  @Override
  public String getActions()
  {
    return null;
  }


  @Override
  public boolean IsUnrestricted_IUnrestrictedPermission()
  {
    return IsUnrestricted();
  }


  
}
