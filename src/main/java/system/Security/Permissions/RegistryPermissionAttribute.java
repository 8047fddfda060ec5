/*
 * Holds the read, write and create path strings for a registry permission attribute and passes the
 * security action to the base attribute. The paths can be set one at a time or all together
 * through set_All.
 */
package system.Security.Permissions;

import system.Security.IPermission;

public class RegistryPermissionAttribute extends CodeAccessSecurityAttribute
{
  public static final String AN_iNET = "mscorlib";
  private String s_read;
  private String s_write;
  private String s_create;
 
  public RegistryPermissionAttribute(SecurityAction action)
{
    super(action);
  }

  public IPermission CreatePermission()
{
   
    return null;
  }

  /**
   * Gives all three fields the same string. A later set_Read, set_Write or set_Create then
   * replaces only that one field.
   */
  public void set_All(String value)
{
    s_create = value;
    s_read = value;
    s_write = value;
  }

  public String get_Create()
{
    return s_create;
  }

  public void set_Create(String value)
{
    s_create = value;
  }

  public String get_Read()
{
    return s_read;
  }

  public void set_Read(String value)
{
    s_read = value;
  }

  public String get_Write()
{
    return s_write;
  }

  public void set_Write(String value)
{
    s_write = value;
  }
}
