/*
 * Declares creation and deletion of a virtual directory under a root web; each call takes a
 * physical directory, an error string and a ByrefPtr.
 */
package system.EnterpriseServices.Internal;

import utils.ByrefPtr;

public interface IComSoapIISVRoot {

	public void Create_IComSoapIISVRoot(String RootWeb, String inPhysicalDirectory, String VirtualDirectory, String Error, ByrefPtr errorRef);

	public void Delete_IComSoapIISVRoot(String RootWeb, String PhysicalDirectory, String VirtualDirectory, String Error, ByrefPtr errorRef);
  public static final String AN_iNET="system.enterpriseservices";
}
