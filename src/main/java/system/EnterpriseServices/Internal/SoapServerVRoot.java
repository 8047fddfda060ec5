/*
 * Declares three virtual-root operations: create, delete and status. Each has a final forwarder
 * named for ISoapServerVRoot that passes its arguments unchanged, so both names always share a
 * body. The class has no instance fields. None of the bodies reads or writes its arguments, so
 * every ByrefPtr keeps whatever the caller put in it.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

import utils.ByrefPtr;

  public class SoapServerVRoot extends Objectpeer implements ISoapServerVRoot
  {
	public static final String AN_iNET = "system.enterpriseservices";						// name of .NET assembly

	// each *_ISoapServerVRoot method forwards to the plain method of the same name
	public final void CreateVirtualRootEx(String rootWebServer, String inBaseUrl, String inVirtualRoot, String homePage, String discoFile, String secureSockets, String authentication, String operation, String baseUrl, ByrefPtr baseUrlRef, String virtualRoot, ByrefPtr virtualRootRef, String physicalPath, ByrefPtr physicalPathRef) {
	}
	public final void CreateVirtualRootEx_ISoapServerVRoot(String rootWebServer, String inBaseUrl, String inVirtualRoot, String homePage, String discoFile, String secureSockets, String authentication, String operation, String baseUrl, ByrefPtr baseUrlRef, String virtualRoot, ByrefPtr virtualRootRef, String physicalPath, ByrefPtr physicalPathRef) {
		CreateVirtualRootEx(rootWebServer, inBaseUrl, inVirtualRoot, homePage, discoFile, secureSockets, authentication, operation, baseUrl, baseUrlRef, virtualRoot, virtualRootRef, physicalPath, physicalPathRef);
	}
	/**
	 * Takes only three inputs and no ByrefPtr, unlike the create and status methods, so nothing
	 * can come back through its arguments.
	 */
	public final void DeleteVirtualRootEx(String rootWebServer, String inBaseUrl, String inVirtualRoot) {
	}
	public final void DeleteVirtualRootEx_ISoapServerVRoot(String rootWebServer, String inBaseUrl, String inVirtualRoot) {
		DeleteVirtualRootEx(rootWebServer, inBaseUrl, inVirtualRoot);
	}
	/**
	 * After the three inputs, each status value is a String followed by its ByrefPtr: Exists, SSL,
	 * WindowsAuth, Anonymous, HomePage, DiscoFile, PhysicalPath, BaseUrl and VirtualRoot. That
	 * makes nine pairs and 21 parameters in all, and the body touches none of them.
	 */
	public final void GetVirtualRootStatus(String RootWebServer, String inBaseUrl, String inVirtualRoot, String Exists, ByrefPtr ExistsRef, String SSL, ByrefPtr SSLRef, String WindowsAuth, ByrefPtr WindowsAuthRef, String Anonymous, ByrefPtr AnonymousRef, String HomePage, ByrefPtr HomePageRef, String DiscoFile, ByrefPtr DiscoFileRef, String PhysicalPath, ByrefPtr PhysicalPathRef, String BaseUrl, ByrefPtr BaseUrlRef, String VirtualRoot, ByrefPtr VirtualRootRef) {
	}
	public final void GetVirtualRootStatus_ISoapServerVRoot(String RootWebServer, String inBaseUrl, String inVirtualRoot, String Exists, ByrefPtr ExistsRef, String SSL, ByrefPtr SSLRef, String WindowsAuth, ByrefPtr WindowsAuthRef, String Anonymous, ByrefPtr AnonymousRef, String HomePage, ByrefPtr HomePageRef, String DiscoFile, ByrefPtr DiscoFileRef, String PhysicalPath, ByrefPtr PhysicalPathRef, String BaseUrl, ByrefPtr BaseUrlRef, String VirtualRoot, ByrefPtr VirtualRootRef) {
		// This call must list all 21 arguments in the plain method's order; swapping two
		// same-typed pairs would still compile but would fill the wrong slots.
		GetVirtualRootStatus(RootWebServer, inBaseUrl, inVirtualRoot, Exists, ExistsRef, SSL, SSLRef, WindowsAuth, WindowsAuthRef, Anonymous, AnonymousRef, HomePage, HomePageRef, DiscoFile, DiscoFileRef, PhysicalPath, PhysicalPathRef, BaseUrl, BaseUrlRef, VirtualRoot, VirtualRootRef);
	}
}
