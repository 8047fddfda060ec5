/*
 * Describes the security context of the current call: role checks, caller identities, caller count
 * and minimum authentication level. get_CurrentCall returns null, so callers must null-check it
 * before calling instance methods. The role checks return false, the counts 0 and the identity and
 * caller getters null.
 */
package system.EnterpriseServices;

import system.Objectpeer;

public class SecurityCallContext
  extends Objectpeer
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public static SecurityCallContext get_CurrentCall()
  {
    return null;
  }
  
  public boolean IsCallerInRole(String role)
  {
    return false;
  }
  
  public boolean IsUserInRole(String user, String role)
  {
    return false;
  }
  
  public boolean get_IsSecurityEnabled()
  {
    return false;
  }
  
  public SecurityIdentity get_DirectCaller()
  {
    return null;
  }
  
  public SecurityIdentity get_OriginalCaller()
  {
    return null;
  }
  
  public int get_NumCallers()
  {
    return 0;
  }
  
  public int get_MinAuthenticationLevel()
  {
    return 0;
  }
  
  public SecurityCallers get_Callers()
  {
    return null;
  }
}
