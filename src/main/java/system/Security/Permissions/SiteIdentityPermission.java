/*
 * Represents a permission for one site, held as a SiteString, where a null site is the empty
 * permission. Intersect, IsSubsetOf and Union compare two instances through SiteString.IsSubsetOf.
 * When one site contains the other, they return a new instance for the narrower or the wider site.
 * ToXml and FromXml carry the site in a Site attribute on an IPermission element, and ToString
 * renders that element.
 */
package system.Security.Permissions;

import java.security.Permission;

import system.ArgumentException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;
import system.Security.Util.SiteString;

public final class SiteIdentityPermission extends CodeAccessPermission
{
  public static final String AN_iNET = "mscorlib";
  public SiteString s_site;

  public SiteIdentityPermission()
{
    super("SiteIdentityPermission");
  }

  public SiteIdentityPermission(PermissionState state)
{
    super("SiteIdentityPermission");

    // Only None is accepted. Unrestricted, and any other state value, throws ArgumentException, so
    // an instance is either empty or bound to one site.
    if(state.value__ == PermissionState.Unrestricted.value__)
   {
      throw new ArgumentException("Unrestricted IdentityPermission");
    }

   if(state.value__ == PermissionState.None.value__)
   {
      s_site = null;
  }
  else
  {
      throw new ArgumentException("Invalid PermissionState");
    }
  }

  public SiteIdentityPermission(String site)
{
    super("SiteIdentityPermission");

   s_site = new SiteString(site);
  }

  /**
   * Throws NullPointerException when the permission is empty and s_site is null.
   */
  public String get_Site()
{
    return s_site.ToString();
  }

  public void set_Site(String value)
{
    s_site = new SiteString(value);

  }

  public IPermission Copy()
{
   if (s_site == null)
  {
      return new SiteIdentityPermission(PermissionState.None);
    }
  else
  {
      // Goes through the string constructor, which builds a new SiteString, so the copy does not
      // share s_site with this instance.
      return new SiteIdentityPermission(s_site.ToString());
    }
  }

  public void FromXml(SecurityElement esd)
{
   // The element is validated before the attribute is read. A missing Site attribute resets the
   // permission to empty rather than keeping the old site.
   validElement(esd,this);
    String s = esd.Attribute("Site");
   s_site= (s == null)?null:new SiteString(s);
  }

  public IPermission Intersect(IPermission target)
{
    if (target == null)
  {
      return null;
    }
   if (!verifyType(target))
  {
      throw new ArgumentException("Wrong type.");
    }

    SiteIdentityPermission targetPerm = (SiteIdentityPermission)target;
   // If either side is empty, the intersection is empty and is returned as null.
   if ((targetPerm.s_site == null) || (s_site == null))
  {
      return null;
    }

   // The narrower site is the intersection. If this site lies within the target's site, this site
   // is returned; if neither site contains the other, the result is null.
   if (s_site.IsSubsetOf(targetPerm.s_site))
  {
      return new SiteIdentityPermission(s_site.ToString());
    }
    if (targetPerm.s_site.IsSubsetOf(s_site))
   {
      return new SiteIdentityPermission(targetPerm.s_site.ToString());
    }

    return null;
  }

  public boolean IsSubsetOf(IPermission target)
{
   if (target == null)
   {
     // A null target counts as empty, so only an empty permission is a subset of it.
     return s_site == null;
   }

    if (!verifyType(target))
  {
      throw new ArgumentException("Wrong type.");
    }

    //An empty permission is a subset of everything.
   if (s_site == null)
  {
      return true;
    }

    SiteIdentityPermission targetPerm = (SiteIdentityPermission)target;
    return s_site.IsSubsetOf(targetPerm.s_site);
  }

  public SecurityElement ToXml()
{
    SecurityElement root = new SecurityElement("IPermission");
    SiteIdentityPermission.addClassAttribute("System.Security.Permissions.SiteIdentityPermission", "mscorlib", root);
    if (s_site != null)
    {
      root.AddAttribute("Site", s_site.ToString());
    }

    return root;
  }

  public String ToString()
{
    return ToXml().ToString();
  }

 public IPermission Union(IPermission target)
{
    if (target == null)
  {
      // The union with null is a copy of this instance, or null when this instance is empty too.
      return (s_site == null)?null:this.Copy();
    }

   if (!verifyType(target))
   {
      throw new ArgumentException("Wrong type.");
    }

    SiteIdentityPermission targetPerm = (SiteIdentityPermission)target;
   if (targetPerm.s_site != null)
    {
      if (s_site != null)
     {
        // The wider site wins: if this site lies within the target's site, the union is a copy of
        // the target. If neither site contains the other, the result is null, because one instance
        // holds only one site.
        if (s_site.IsSubsetOf(targetPerm.s_site))
        {
          return targetPerm.Copy();
        }

        if (targetPerm.s_site.IsSubsetOf(s_site))
       {
          return this.Copy();
        }

        return null;
      }
    else
    {
        // This instance is empty, so the union is just a copy of the target.
        return targetPerm.Copy();
      }
 }
    else
    {
      // The target is empty, so the union is a copy of this instance, or null when both are empty.
      return (s_site == null)?null:this.Copy();
    }
  }

 @Override
  public String getActions() {
    return null;
  }

 @Override
  public int hashCode() {
    return 0;
  }

 @Override
  public boolean equals(Object obj) {
    return false;
  }

 @Override
  public boolean implies(Permission perm) {
    return false;
  }

}
