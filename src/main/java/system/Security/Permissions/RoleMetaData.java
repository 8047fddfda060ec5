/*
 * Holds an identity's authenticated flag, user name and role name, and converts them to and from
 * an Identity security element. FromXml overwrites only the fields whose attributes are present,
 * so a missing attribute leaves the earlier value in place.
 */
package system.Security.Permissions;

import system.Objectpeer;
import system.Security.SecurityElement;

public class RoleMetaData extends Objectpeer
{
  public static final String AN_iNET = "mscorlib";

  public boolean _isAuthenticated;


  public String _userName;


  public String _roleName;


  public void FromXml(SecurityElement e)
{
    String attr = e.Attribute("Authenticated");
  if (attr != null)
  {
      // parseBoolean gives true only for "true" in any letter case; any other text sets the flag
      // to false.
      _isAuthenticated = Boolean.parseBoolean(attr);
    }

    attr = e.Attribute("ID");
  if (attr != null)
  {
      _userName = attr;
    }

    attr = e.Attribute("Role");
  if (attr != null)
  {
      _roleName = attr;
    }
  
  }


  public SecurityElement ToXml()
{
    SecurityElement root = new SecurityElement("Identity");
  // A false flag writes no attribute. FromXml then leaves the field unchanged, which is false on a
  // fresh instance.
  if (_isAuthenticated)
  {
      root.AddAttribute("Authenticated", "true");
    }
  if (_userName != null)
  {
      root.AddAttribute("ID", SecurityElement.Escape(_userName));
    }
  if (_roleName != null)
  {
      root.AddAttribute("Role", SecurityElement.Escape(_roleName));
    }
    return root;
  }
}
