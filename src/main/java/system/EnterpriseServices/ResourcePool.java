/*
 * Pool-shaped API with token and resource accessors plus final Init, Get, SetOption, Put and
 * Shutdown calls. No state is kept: getters return null, PutResource returns false and the void
 * methods do nothing, so a resource that is put in cannot be taken back out.
 */
package system.EnterpriseServices;

import system.IntPtr;
import system.Objectpeer;

public class ResourcePool
  extends Objectpeer
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public IntPtr GetToken()
  {
    return null;
  }
  
  public void ReleaseToken() {}
  
  public boolean PutResource(Object handle)
  {
    return false;
  }
  
  public Object GetResource()
  {
    return null;
  }
  
  public final void Init(Object pool) {}
  
  public final Object Get()
  {
    return null;
  }
  
  public final void SetOption(int option, int dwOption) {}
  
  public final void PutNew(Object resource) {}
  
  public final void PutDeactivated(Object resource) {}
  
  public final void Shutdown() {}
  
  public final void PutEndTx(Object resource) {}
}
