/*
 * Read-only view of one caller: account name, authentication service, impersonation level and
 * authentication level. No fields exist, so the getters return null or 0.
 */
package system.EnterpriseServices;

import system.Objectpeer;

public class SecurityIdentity
  extends Objectpeer
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public String get_AccountName()
  {
    return null;
  }
  
  public int get_AuthenticationService()
  {
    return 0;
  }
  
  public ImpersonationLevelOption get_ImpersonationLevel()
  {
    return null;
  }
  
  public AuthenticationOption get_AuthenticationLevel()
  {
    return null;
  }
}
