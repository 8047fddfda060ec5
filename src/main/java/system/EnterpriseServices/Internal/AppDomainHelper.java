/*
 * Accepts IntPtr handles for initialization and callback dispatch and offers an OnDomainUnload
 * handler with the sender and EventArgs event signature; each method body is empty.
 */
package system.EnterpriseServices.Internal;

import system.EventArgs;
import system.IntPtr;
import system.Objectpeer;

public class AppDomainHelper extends Objectpeer {

  public final void Initialize(IntPtr pUnkAD, IntPtr pfnShutdownCB, IntPtr punkPool) {
  }

  public final void DoCallback(IntPtr pUnkAD, IntPtr pfnCallbackCB, IntPtr data) {
  }

  public void OnDomainUnload(Object sender, EventArgs e) {
  }

  public void Finalize() {
  }
  public static final String AN_iNET="system.enterpriseservices";
}
