/*
 * Stores a site for an attribute as a SiteString built from the string given to set_Site. get_Site
 * returns its text form and throws NullPointerException if no site has been set.
 */
package system.Security.Permissions;

import system.Security.IPermission;
import system.Security.Util.SiteString;

public final class SiteIdentityPermissionAttribute extends CodeAccessSecurityAttribute
{
  public static final String AN_iNET = "mscorlib";
  private SiteString s_site;

  public SiteIdentityPermissionAttribute(SecurityAction action)
{
    super(action);
  }

  public IPermission CreatePermission()
{
   
    return null;
  }

  public String get_Site()
{
    return s_site.ToString();
  }

  public void set_Site(String value)
{
    s_site = new SiteString(value);
  }
}
