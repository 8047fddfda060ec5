package system.EnterpriseServices.Internal;

import system.Objectpeer;

  /**
   * Peer for SoapClientImport; every parameter of ProcessClientTlbEx is a plain String, with no
   * ByrefPtr pairs.
   */
  public class SoapClientImport extends Objectpeer implements ISoapClientImport
  {
	public static final String AN_iNET = "system.enterpriseservices";						// name of .NET assembly

	// the *_ISoapClientImport method forwards to the plain method of the same name
	public final void ProcessClientTlbEx(String progId, String virtualRoot, String baseUrl, String authentication, String assemblyName, String typeName) {
	}
	public final void ProcessClientTlbEx_ISoapClientImport(String progId, String virtualRoot, String baseUrl, String authentication, String assemblyName, String typeName) {
		ProcessClientTlbEx(progId, virtualRoot, baseUrl, authentication, assemblyName, typeName);
	}

	/**
	 * Static, so it needs no instance and sits outside ISoapClientImport.
	 */
	public static java.lang.String  GetClientPhysicalPath(boolean createDir) {
	     return null;
	}
}
