/*
 * Declares the publishing operations behind one interface: creating and deleting virtual roots and
 * mailboxes, processing server and client type libraries, mapping a ProgID to a type name,
 * registering and unregistering assemblies, adding assemblies to and removing them from the GAC,
 * and resolving an assembly name for the cache. Results and errors travel through ByrefPtr
 * parameters, often paired with a message string, rather than through return values; only
 * GetTypeNameFromProgId returns a value.
 */
package system.EnterpriseServices.Internal;

import utils.ByrefPtr;

public interface IComSoapPublisher {
	/**
	 * ByrefPtr holders and message strings alternate in a fixed order, and many share a type, so
	 * callers must pass them by position exactly as declared.
	 */
	void CreateVirtualRoot_IComSoapPublisher(String rootWeb, String physicalDirectory, String virtualDirectory, ByrefPtr errorRef, String errorMessage1, ByrefPtr errorRef2, String errorMessage2, ByrefPtr nativeErrorRef, String nativeErrorMessage, ByrefPtr errorRef3);

  void DeleteVirtualRoot_IComSoapPublisher(String rootWeb, String physicalDirectory, String virtualDirectory, ByrefPtr errorRef);

	void CreateMailBox_IComSoapPublisher(String mailBoxRoot, String serverType, String mailbox, ByrefPtr errorRef, String errorMessage1, ByrefPtr errorRef2, String errorMessage2, ByrefPtr nativeErrorRef, String nativeErrorMessage, ByrefPtr errorRef3);

  void DeleteMailBox_IComSoapPublisher(String mailBoxRoot, String mailboxName, String TypeLibPath, ByrefPtr errorRef);

  void ProcessServerTlb_IComSoapPublisher(String TypeLibFullPath, String strIdentity, String strInstanceMode, String strTransport, String strCustomMode, ByrefPtr isTypeLibLoadedRef, String isTypeLibLoadedMessage, ByrefPtr errorRef, String errorMessage, ByrefPtr nativeErrorRef);

  void ProcessClientTlb_IComSoapPublisher(String TypeLibFullPath, String typeLibVer, String localeId, String taskBuilderExe, String LibFileName, String wkoMode, String clientID, String clsId, ByrefPtr isTypeLibLoadedByRef, String isTypeLibLoadedMessage, ByrefPtr todoByRef, String errorMessage, ByrefPtr errorRef);

	String GetTypeNameFromProgId_IComSoapPublisher(String strProgId, String strTypeLibPath);

  void RegisterAssembly_IComSoapPublisher(String assemblyPath);

  void UnRegisterAssembly_IComSoapPublisher(String assemblyPath);

  void GacInstall_IComSoapPublisher(String assemblyPath);

  void GacRemove_IComSoapPublisher(String assemblyPath);

  void GetAssemblyNameForCache_IComSoapPublisher(String assemblyPath, String tlbPath, ByrefPtr assemblyOut);
  public static final String AN_iNET="system.enterpriseservices";
}
