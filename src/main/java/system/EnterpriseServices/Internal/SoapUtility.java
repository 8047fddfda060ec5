/*
 * Offers two path queries and a no-argument Present call. Each is final and each can also be
 * reached through a forwarder named for ISoapUtility. The path queries take a String and a
 * ByrefPtr for their result, and neither body writes that ByrefPtr, so callers see its prior
 * contents.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

import utils.ByrefPtr;

  public class SoapUtility extends Objectpeer implements ISoapUtility
  {
	public static final String AN_iNET = "system.enterpriseservices";						// name of .NET assembly

	// each *_ISoapUtility method forwards to the plain method of the same name
	public final void GetServerPhysicalPath(String rootWebServer, String inBaseUrl, String inVirtualRoot, String physicalPath, ByrefPtr physicalPathRef) {
	}
	public final void GetServerPhysicalPath_ISoapUtility(String rootWebServer, String inBaseUrl, String inVirtualRoot, String physicalPath, ByrefPtr physicalPathRef) {
		GetServerPhysicalPath(rootWebServer, inBaseUrl, inVirtualRoot, physicalPath, physicalPathRef);
	}
	/**
	 * Takes the same three inputs as GetServerPhysicalPath (rootWebServer, inBaseUrl,
	 * inVirtualRoot) and differs only in the output pair it is given.
	 */
	public final void GetServerBinPath(String rootWebServer, String inBaseUrl, String inVirtualRoot, String binPath, ByrefPtr binPathRef) {
	}
	public final void GetServerBinPath_ISoapUtility(String rootWebServer, String inBaseUrl, String inVirtualRoot, String binPath, ByrefPtr binPathRef) {
		GetServerBinPath(rootWebServer, inBaseUrl, inVirtualRoot, binPath, binPathRef);
	}
	/**
	 * Takes no arguments and returns nothing; with an empty body it always completes normally.
	 */
	public final void Present() {
	}
	public final void Present_ISoapUtility() {
		Present();
	}
}
