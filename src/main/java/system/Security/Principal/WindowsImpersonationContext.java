/*
 * Impersonation handle returned by WindowsIdentity.Impersonate. It keeps no state: the token
 * constructor discards its argument, and Undo and Finalize do nothing.
 */
package system.Security.Principal;

import system.IntPtr;
import system.Objectpeer;

public class WindowsImpersonationContext extends Objectpeer {
  public static final String AN_iNET = "mscorlib";

  public WindowsImpersonationContext() {
    super();
  }

  public WindowsImpersonationContext(IntPtr token) {
    super();
  }

  public void Undo() {
  }

  public void Finalize() {
  }
}
