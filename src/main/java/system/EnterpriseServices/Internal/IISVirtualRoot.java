/*
 * Implements IComSoapIISVRoot by forwarding Create_IComSoapIISVRoot and Delete_IComSoapIISVRoot to
 * Create and Delete with identical arguments; both bodies are empty, so neither the error string
 * nor the ByrefPtr is touched.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

import utils.ByrefPtr;

public class IISVirtualRoot extends Objectpeer implements IComSoapIISVRoot {

  public final void Create(String RootWeb, String inPhysicalDirectory, String VirtualDirectory, String Error, ByrefPtr errorRef) {
  }

  public final void Create_IComSoapIISVRoot(String RootWeb, String inPhysicalDirectory, String VirtualDirectory, String Error, ByrefPtr errorRef) {
  	Create(RootWeb, inPhysicalDirectory, VirtualDirectory, Error, errorRef);
}

  public final void Delete(String RootWeb, String PhysicalDirectory, String VirtualDirectory, String Error, ByrefPtr errorRef) {
  }

  public final void Delete_IComSoapIISVRoot(String RootWeb, String PhysicalDirectory, String VirtualDirectory, String Error, ByrefPtr errorRef){
  	Delete(RootWeb, PhysicalDirectory, VirtualDirectory, Error, errorRef);
}

	/**
	 * An overridable existence check for a virtual directory under a root web; this version
	 * answers false for every input.
	 */
	public boolean CheckIfExists(String RootWeb, String VirtualDirectory) {
		return false;
	}
  public static final String AN_iNET="system.enterpriseservices";
}
