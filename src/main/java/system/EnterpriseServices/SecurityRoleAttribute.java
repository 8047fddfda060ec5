/*
 * Attribute naming a security role, together with an everyone-access switch and a description,
 * each with a getter and setter. Unlike the other attributes here, IsValidTarget, Apply and
 * AfterSaveChanges all return true regardless of input. EnsureRole and AddRoleFor do nothing, and
 * get_EveryoneAccount returns null.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class SecurityRoleAttribute
  extends Attribute
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public static String get_EveryoneAccount()
  {
    return null;
  }
  
  public SecurityRoleAttribute(String role)
  {
    // Delegates with setEveryoneAccess false. For example, new SecurityRoleAttribute("Admins")
    // yields role Admins, SetEveryoneAccess false and Description null.
    this(role, false);
    this._Role = role;
  }
  
  public SecurityRoleAttribute(String role, boolean setEveryoneAccess)
  {
    this._Role = role;
    this._SetEveryoneAccess = setEveryoneAccess;
  }
  
  public String _Role;
  
  public String get_Role()
  {
    return this._Role;
  }
  
  public void set_Role(String val)
  {
    this._Role = val;
  }
  
  public boolean _SetEveryoneAccess;
  
  public boolean get_SetEveryoneAccess()
  {
    return this._SetEveryoneAccess;
  }
  
  public void set_SetEveryoneAccess(boolean val)
  {
    this._SetEveryoneAccess = val;
  }
  
  /**
   * No constructor sets the description, so only set_Description changes it from null.
   */
  public String _Description;
  
  public String get_Description()
  {
    return this._Description;
  }
  
  public void set_Description(String val)
  {
    this._Description = val;
  }
  
  public final boolean IsValidTarget(String targets)
  {
    return true;
  }
  
  public void EnsureRole(hashtable targetstash) {}
  
  public void AddRoleFor(String targets, hashtable targetstash) {}
  
  public final boolean Apply(hashtable info)
  {
    return true;
  }
  
  public final boolean AfterSaveChanges(hashtable info)
  {
    return true;
  }
  
  /**
   * Leaves the role and description null and SetEveryoneAccess false.
   */
  public SecurityRoleAttribute() {}
}
