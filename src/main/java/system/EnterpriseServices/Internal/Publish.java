/*
 * Defines a set of public operations, nearly all paired with an interface-named forwarder that
 * calls the plain method with the same arguments in the same order. Both members of each pair are
 * final, so the two names always run one body. The class declares no instance fields, so calls
 * share no state here and need no order. The string-returning members return null and the boolean
 * member returns false for any input, and no method writes to any ByrefPtr it is given.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

import utils.ByrefPtr;

  /**
   * Because every paired method is final, no subclass can make the interface-named entry point and
   * the plain one behave differently.
   */
  public class Publish extends Objectpeer implements IComSoapPublisher
  {
	/**
	 * Repeated with the same value in ServerWebConfig, SoapClientConfig, SoapServerTlb,
	 * SoapServerVRoot and SoapUtility, so a change here must be made in each of them.
	 */
	public static final String AN_iNET = "system.enterpriseservices";						// name of .NET assembly

	// each *_IComSoapPublisher method forwards to the plain method of the same name
	public final void RegisterAssembly(String AssemblyPath) {
	}
	public final void RegisterAssembly_IComSoapPublisher(String AssemblyPath) {
		// Arguments are passed by position, so if the plain method's parameter list changes, this
		// call must change with it.
		RegisterAssembly(AssemblyPath);
	}
	public final void UnRegisterAssembly(String AssemblyPath) {
	}
	public final void UnRegisterAssembly_IComSoapPublisher(String AssemblyPath) {
		UnRegisterAssembly(AssemblyPath);
	}
	public final void GacInstall(String AssemblyPath) {
	}
	public final void GacInstall_IComSoapPublisher(String AssemblyPath) {
		GacInstall(AssemblyPath);
	}
	public final void GacRemove(String AssemblyPath) {
	}
	public final void GacRemove_IComSoapPublisher(String AssemblyPath) {
		GacRemove(AssemblyPath);
	}
	/**
	 * Each result-like String is followed by a ByrefPtr of the same stem (CachePath, then
	 * CachePathRef); this body leaves both untouched, so CachePathRef holds whatever it held
	 * before the call.
	 */
	public final void GetAssemblyNameForCache(String TypeLibPath, String CachePath, ByrefPtr CachePathRef) {
	}
	public final void GetAssemblyNameForCache_IComSoapPublisher(String TypeLibPath, String CachePath, ByrefPtr CachePathRef) {
		GetAssemblyNameForCache(TypeLibPath, CachePath, CachePathRef);
	}

	/**
	 * Static, so it needs no instance; it returns null whatever CreateDir is, so callers must be
	 * ready for a null path.
	 */
	public static String GetClientPhysicalPath(boolean CreateDir) {
		return null;
	}

	/**
	 * The only non-final instance method in the class, so a subclass may override it; as written
	 * it returns false for any input and writes neither PhysicalPathRef nor BinDirectoryRef.
	 */
	public boolean GetVRootPhysicalPath(String VirtualRoot, String PhysicalPath, ByrefPtr PhysicalPathRef, String BinDirectory, ByrefPtr BinDirectoryRef, boolean CreateDir) {
		return false;
	}

	/**
	 * Static and with no interface-named twin; the empty body leaves BaseUrlRef and VirtualRootRef
	 * as the caller passed them.
	 */
	public static void ParseUrl(String FullUrl, String BaseUrl, ByrefPtr BaseUrlRef, String VirtualRoot, ByrefPtr VirtualRootRef) {
	}

	/**
	 * Four String and ByrefPtr pairs follow Operation and FullUrl: BaseUrl, VirtualRoot,
	 * PhysicalPath and Error, each with its Ref.
	 */
	public final void CreateVirtualRoot(String Operation, String FullUrl, String BaseUrl, ByrefPtr BaseUrlRef, String VirtualRoot, ByrefPtr VirtualRootRef, String PhysicalPath, ByrefPtr PhysicalPathRef, String Error, ByrefPtr ErrorRef) {
	}
	public final void CreateVirtualRoot_IComSoapPublisher(String Operation, String FullUrl, String BaseUrl, ByrefPtr BaseUrlRef, String VirtualRoot, ByrefPtr VirtualRootRef, String PhysicalPath, ByrefPtr PhysicalPathRef, String Error, ByrefPtr ErrorRef) {
		CreateVirtualRoot(Operation, FullUrl, BaseUrl, BaseUrlRef, VirtualRoot, VirtualRootRef, PhysicalPath, PhysicalPathRef, Error, ErrorRef);
	}
	public final void DeleteVirtualRoot(String RootWebServer, String FullUrl, String Error, ByrefPtr ErrorRef) {
	}
	public final void DeleteVirtualRoot_IComSoapPublisher(String RootWebServer, String FullUrl, String Error, ByrefPtr ErrorRef) {
		DeleteVirtualRoot(RootWebServer, FullUrl, Error, ErrorRef);
	}
	/**
	 * Same pairing pattern as CreateVirtualRoot, with SmtpName, Domain, PhysicalPath and Error
	 * each followed by a Ref.
	 */
	public final void CreateMailBox(String RootMailServer, String MailBox, String SmtpName, ByrefPtr SmtpNameRef, String Domain, ByrefPtr DomainRef, String PhysicalPath, ByrefPtr PhysicalPathRef, String Error, ByrefPtr ErrorRef) {
	}
	public final void CreateMailBox_IComSoapPublisher(String RootMailServer, String MailBox, String SmtpName, ByrefPtr SmtpNameRef, String Domain, ByrefPtr DomainRef, String PhysicalPath, ByrefPtr PhysicalPathRef, String Error, ByrefPtr ErrorRef) {
		CreateMailBox(RootMailServer, MailBox, SmtpName, SmtpNameRef, Domain, DomainRef, PhysicalPath, PhysicalPathRef, Error, ErrorRef);
	}
	public final void DeleteMailBox(String RootMailServer, String MailBox, String Error, ByrefPtr ErrorRef) {
	}
	public final void DeleteMailBox_IComSoapPublisher(String RootMailServer, String MailBox, String Error, ByrefPtr ErrorRef) {
		DeleteMailBox(RootMailServer, MailBox, Error, ErrorRef);
	}
	public final void ProcessServerTlb(String ProgId, String SrcTlbPath, String PhysicalPath, String Operation, String strAssemblyName, ByrefPtr strAssemblyNameRef, String TypeName, ByrefPtr TypeNameRef, String Error, ByrefPtr ErrorRef) {
	}
	public final void ProcessServerTlb_IComSoapPublisher(String ProgId, String SrcTlbPath, String PhysicalPath, String Operation, String strAssemblyName, ByrefPtr strAssemblyNameRef, String TypeName, ByrefPtr TypeNameRef, String Error, ByrefPtr ErrorRef) {
		ProcessServerTlb(ProgId, SrcTlbPath, PhysicalPath, Operation, strAssemblyName, strAssemblyNameRef, TypeName, TypeNameRef, Error, ErrorRef);
	}
	/**
	 * Returns null for every AssemblyPath and ProgId, and the forwarder below hands that null
	 * straight back to its caller.
	 */
	public final String GetTypeNameFromProgId(String AssemblyPath, String ProgId) {
		return null;
	}
	public final String GetTypeNameFromProgId_IComSoapPublisher(String AssemblyPath, String ProgId) {
		return GetTypeNameFromProgId(AssemblyPath, ProgId);
	}
	/**
	 * Thirteen parameters: only AssemblyName, TypeName and Error have a matching ByrefPtr, while
	 * VRoot, BaseUrl, Mode and Transport are plain inputs; the body uses none of them.
	 */
	public final void ProcessClientTlb(String ProgId, String SrcTlbPath, String PhysicalPath, String VRoot, String BaseUrl, String Mode, String Transport, String AssemblyName, ByrefPtr AssemblyNameRef, String TypeName, ByrefPtr TypeNameRef, String Error, ByrefPtr ErrorRef) {
	}
	public final void ProcessClientTlb_IComSoapPublisher(String ProgId, String SrcTlbPath, String PhysicalPath, String VRoot, String BaseUrl, String Mode, String Transport, String AssemblyName, ByrefPtr AssemblyNameRef, String TypeName, ByrefPtr TypeNameRef, String Error, ByrefPtr ErrorRef) {
		ProcessClientTlb(ProgId, SrcTlbPath, PhysicalPath, VRoot, BaseUrl, Mode, Transport, AssemblyName, AssemblyNameRef, TypeName, TypeNameRef, Error, ErrorRef);
	}
}
