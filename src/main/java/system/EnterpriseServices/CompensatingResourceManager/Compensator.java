/*
 * Defines the callbacks a compensator receives while a transaction resolves: a Begin step, a
 * per-record step taking a LogRecord, and an End step for each of the prepare, commit and abort
 * phases. The final methods with an underscore prefix and the column methods sit beside these
 * overridable hooks, and none of them keep state. The TransparentProxy constructor hands the proxy
 * to ServicedComponent.
 */
package system.EnterpriseServices.CompensatingResourceManager;

import system.EnterpriseServices.ServicedComponent;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class Compensator extends ServicedComponent {
  /**
   * Initializes a new instance of <see cref="T:System.EnterpriseServices.CompensatingResourceManager.Compensator"></see> class.
   *
   */
  public Compensator() {
  }

  public Compensator(TransparentProxy tp) {
    super(tp);
  }

  public final void _SetLogControl(IntPtr logControl) {
  }

  public void BeginPrepare() {
  }

  /**
   * Not final, so a subclass can override it; this base version returns false for every record.
   */
  public boolean PrepareRecord(LogRecord rec) {
    return false;
  }

  /**
   * The base EndPrepare returns true, while the final _EndPrepare below returns false.
   */
  public boolean EndPrepare() {
    return true;
  }

  public void BeginCommit(boolean recovery) {
  }

  public boolean CommitRecord(LogRecord rec) {
    return false;
  }

  public void EndCommit() {
  }

  public void BeginAbort(boolean recovery) {
  }

  public boolean AbortRecord(LogRecord rec) {
    return false;
  }

  public void EndAbort() {
  }

  /**
   * Returns the Clerk object associated with this Compensator object.
   *
   */
  public Clerk get_Clerk() {
    return null;
  }

	public final int GetColumnCount(){
	 return 0;
	}

	public final Object GetColumnHeaders(){

    return null;
	}

   public final Object GetColumnVariants(Object logRecord){
    return null;
	}
  public static final String AN_iNET="system.enterpriseservices";
  public final void _BeginPrepare() {}

  public final boolean _EndPrepare() {
    return false;
  }

  public final void _BeginCommit(boolean recovery) {

  }

  public final void _EndCommit() {
  }

  public final void _BeginAbort(boolean recovery) {
  }

  public final void _EndAbort() {
  }

}
