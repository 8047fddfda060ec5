/*
 * IEnumerator over security callers in which each _IEnumerator method forwards to its plain
 * counterpart. The constructor discards its enumerator and callers arguments. MoveNext returns
 * false on the first call, so a loop sees zero items, and get_Current returns null.
 */
package system.EnterpriseServices;

import system.Collections.IEnumerator;
import system.Objectpeer;

public class SecurityIdentityEnumerator
  extends Objectpeer
  implements IEnumerator
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public SecurityIdentityEnumerator(IEnumerator enumerator, SecurityCallers callers) {}
  
  public final boolean MoveNext()
  {
    return false;
  }
  
  public final boolean MoveNext_IEnumerator()
  {
    return MoveNext();
  }
  
  public final void Reset() {}
  
  public final void Reset_IEnumerator()
  {
    Reset();
  }
  
  public final Object get_Current()
  {
    return null;
  }
  
  public final Object get_Current_IEnumerator()
  {
    return get_Current();
  }
  
  public SecurityIdentityEnumerator() {}
}
