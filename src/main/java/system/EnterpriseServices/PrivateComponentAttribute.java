/*
 * Marker attribute with no state whose three hooks ignore their argument: IsValidTarget and
 * AfterSaveChanges return false and Apply returns true.
 */
package system.EnterpriseServices;

import system.Attribute;
import system.Collections.hashtable;

public class PrivateComponentAttribute
  extends Attribute
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public final boolean IsValidTarget(String target)
  {
    return false;
  }
  
  public final boolean Apply(hashtable info)
  {
    return true;
  }
  
  public final boolean AfterSaveChanges(hashtable info)
  {
    return false;
  }
}
