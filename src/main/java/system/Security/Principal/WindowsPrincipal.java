/*
 * Wraps a WindowsIdentity and answers role questions from the static role table in WindowsIdentity
 * rather than from the stored identity.
 */
package system.Security.Principal;

import java.util.Hashtable;

public class WindowsPrincipal implements IPrincipal {
  public static final String AN_iNET = "mscorlib";
  public WindowsIdentity _winIdentity;

  public WindowsPrincipal() {
    super();
  }

  public WindowsPrincipal(WindowsIdentity ntIdentity) {
    super();
    _winIdentity = ntIdentity;
  }

//========================================== 
//  public method 
//========================================== 
  public IIdentity get_Identity() {
    return  _winIdentity;
  }

  public IIdentity get_Identity_IPrincipal() {
    return  get_Identity();
  }

  public boolean IsInRole(int rid) { //returns false;

    Hashtable roleList = WindowsIdentity.getRolesBelongs();
    // The relative identifier is turned into its decimal text and matched against the table's
    // keys, so 544 is looked up as "544".
    return  roleList.containsKey(String.valueOf(rid));
  }

  public boolean IsInRole(String role) {
    Hashtable roleList = WindowsIdentity.getRolesBelongs();
    // Hashtable.contains checks values, not keys, so role names are matched against table values,
    // unlike the integer overload.
    return  roleList.contains(role);
  }

  public boolean IsInRole_IPrincipal(String role) {
    return  IsInRole(role);
  }

  public boolean IsInRole(WindowsBuiltInRole role) {
    return  IsInRole( (int) role.value__);
  }
}
