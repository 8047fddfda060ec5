/*
 * Declares one method that takes a type library path, its version, a locale and three more
 * strings, and returns nothing.
 */
package system.EnterpriseServices.Internal;

public interface ISoapClientImport {

	public void ProcessClientTlbEx_ISoapClientImport(String TypeLibFullPath, String typeLibVer, String locale, String taskMasterXml, String WorkOrderToDo, String JobFileName);
  public static final String AN_iNET="system.enterpriseservices";
}
