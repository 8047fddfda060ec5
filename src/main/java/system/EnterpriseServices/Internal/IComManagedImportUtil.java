/*
 * Declares component lookup by assembly path, with ByrefPtr holders for ProgIDs and CLSIDs, and
 * installation of an assembly from its path and two further name strings.
 */
package system.EnterpriseServices.Internal;

import utils.ByrefPtr;

public interface IComManagedImportUtil {
  void GetComponentInfo_IComManagedImportUtil(String assemblyPath, String strProgId, ByrefPtr progIdsRef, String strClsid, ByrefPtr clsidsRef);

  void InstallAssembly_IComManagedImportUtil(String asmpath, String parname, String appname);
  public static final String AN_iNET="system.enterpriseservices";
}
