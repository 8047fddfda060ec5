/*
 * Pairs AddServerTlb and DeleteServerTlb with final forwarders named for ISoapServerTlb, so both
 * names run one body, and adds a non-final GetTypeName with no twin. The add operation takes
 * fifteen parameters, two of them ByrefPtr (after strAssemblyName and after typeName). The delete
 * operation takes ten plain strings. Neither body reads its arguments.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

import utils.ByrefPtr;

  public class SoapServerTlb extends Objectpeer implements ISoapServerTlb
  {
	public static final String AN_iNET = "system.enterpriseservices";						// name of .NET assembly

	// each *_ISoapServerTlb method forwards to the plain method of the same name
	public final void AddServerTlb(String progId, String classId, String interfaceId, String srcTlbPath, String rootWebServer, String inBaseUrl, String inVirtualRoot, String clientActivated, String wellKnown, String discoFile, String operation, String strAssemblyName, ByrefPtr strAssemblyNameRef, String typeName, ByrefPtr typeNameRef) {
	}
	/**
	 * The fifteen arguments must stay in the plain method's order; most are Strings, so a swap
	 * would still compile but would route values to the wrong parameters.
	 */
	public final void AddServerTlb_ISoapServerTlb(String progId, String classId, String interfaceId, String srcTlbPath, String rootWebServer, String inBaseUrl, String inVirtualRoot, String clientActivated, String wellKnown, String discoFile, String operation, String strAssemblyName, ByrefPtr strAssemblyNameRef, String typeName, ByrefPtr typeNameRef) {
		AddServerTlb(progId, classId, interfaceId, srcTlbPath, rootWebServer, inBaseUrl, inVirtualRoot, clientActivated, wellKnown, discoFile, operation, strAssemblyName, strAssemblyNameRef, typeName, typeNameRef);
	}
	/**
	 * The first seven parameters line up by position with AddServerTlb's, with baseUrl and
	 * virtualRoot in place of inBaseUrl and inVirtualRoot.
	 */
	public final void DeleteServerTlb(String progId, String classId, String interfaceId, String srcTlbPath, String rootWebServer, String baseUrl, String virtualRoot, String operation, String assemblyName, String typeName) {
	}
	public final void DeleteServerTlb_ISoapServerTlb(String progId, String classId, String interfaceId, String srcTlbPath, String rootWebServer, String baseUrl, String virtualRoot, String operation, String assemblyName, String typeName) {
		DeleteServerTlb(progId, classId, interfaceId, srcTlbPath, rootWebServer, baseUrl, virtualRoot, operation, assemblyName, typeName);
	}

	/**
	 * Returns null for every assemblyPath, progId and classId, so callers must allow for a null
	 * type name; it is not final, so a subclass can override it.
	 */
	public String GetTypeName(java.lang.String  assemblyPath, java.lang.String  progId, java.lang.String  classId) {
		return null;
	}
}
