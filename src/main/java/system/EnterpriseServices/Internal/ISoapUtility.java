/*
 * Declares lookups of a server's physical path and bin path, each built from the root web, virtual
 * name, type library path and mode and returned through a ByrefPtr, plus a Present call.
 */
package system.EnterpriseServices.Internal;

import utils.ByrefPtr;

public interface ISoapUtility {
  void GetServerPhysicalPath_ISoapUtility(String RootWeb, String Virtual, String TypeLibPath, String wkoMode, ByrefPtr physicalPathRef);

  void GetServerBinPath_ISoapUtility(String RootWeb, String Virtual, String TypeLibPath, String wkoMode, ByrefPtr serverBinPathRef);

  void Present_ISoapUtility();
  public static final String AN_iNET="system.enterpriseservices";
  }
