/*
 * Indexed, enumerable collection of SecurityIdentity callers. GetEnumerator_IEnumerable forwards
 * to GetEnumerator, which returns null. get_Count returns 0, and get_Item returns null for any
 * index, including negative ones.
 */
package system.EnterpriseServices;

import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;

public class SecurityCallers
  extends Objectpeer
  implements IEnumerable
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public int get_Count()
  {
    return 0;
  }
  
  public SecurityIdentity get_Item(int index)
  {
    return null;
  }
  
  public final IEnumerator GetEnumerator()
  {
    return null;
  }
  
  public final IEnumerator GetEnumerator_IEnumerable()
  {
    return GetEnumerator();
  }
}
