/*
 * Implements IComManagedImportUtil by forwarding each suffixed interface method to its public
 * final counterpart with the same arguments. GetComponentInfo takes ByrefPtr holders next to the
 * ProgID and CLSID strings but writes nothing to them, and LoadAssembly returns null.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;
import system.Reflection.Assembly;

import utils.ByrefPtr;

public class ComManagedImportUtil extends Objectpeer implements IComManagedImportUtil {
  public final void GetComponentInfo(String assemblyPath, String strProgId, ByrefPtr progIds, String strClsid, ByrefPtr clsids) {

  }

  public final void GetComponentInfo_IComManagedImportUtil(String assemblyPath, String strProgId, ByrefPtr progIds, String strClsid, ByrefPtr clsids) {
  		GetComponentInfo(assemblyPath, strProgId,progIds,strClsid,clsids);
  }

  public Assembly LoadAssembly(String assemblyFile) {
    return null;
  }

  public final void InstallAssembly(String asmpath, String parname, String appname) {
  }

  public final void InstallAssembly_IComManagedImportUtil(String asmpath, String parname, String appname) {
  		InstallAssembly(asmpath,parname,appname);
  }
  public static final String AN_iNET="system.enterpriseservices";
}
