/*
 * Attribute with no state whose three hooks all return false, unlike most attributes here, whose
 * Apply returns true.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class SecureMethodAttribute
  extends Attribute
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public final boolean IsValidTarget(String target)
  {
    return false;
  }
  
  public final boolean Apply(hashtable cache)
  {
    return false;
  }
  
  public final boolean AfterSaveChanges(hashtable info)
  {
    return false;
  }
}
