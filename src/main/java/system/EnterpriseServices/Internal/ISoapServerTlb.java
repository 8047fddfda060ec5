package system.EnterpriseServices.Internal;

import utils.ByrefPtr;

/**
 * Method names carry the interface suffix, and implementors forward each one to a plain method
 * with the same stem.
 */
public interface ISoapServerTlb {
  void AddServerTlb_ISoapServerTlb(String progId, String classId, String interfaceId, String srcTlbPath, String rootWebServer, String baseUrl, String virtualRoot, String clientActivated, String wellKnown, String discoFile, String operation, String assemblyName, ByrefPtr assemblyNameRef, String typeName, ByrefPtr typeNameRef);

  void DeleteServerTlb_ISoapServerTlb(String progId, String classId, String interfaceId, String srcTlbPath, String rootWebServer, String baseUrl, String virtualRoot, String operation, String assemblyName, String typeName);
  public static final String AN_iNET="system.enterpriseservices";
}
