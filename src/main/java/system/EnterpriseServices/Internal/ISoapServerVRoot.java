/*
 * Declares creating, deleting and querying a virtual root. The create and status calls report
 * their outcomes through ByrefPtr holders mixed in among the string parameters, so argument
 * position matters; the status query pairs most of its strings with their own ByrefPtr, such as
 * AssemblyName with assemblyNameRef. Deletion takes only the root web, the virtual directory and
 * the type library file name.
 */
package system.EnterpriseServices.Internal;

import utils.ByrefPtr;

public interface ISoapServerVRoot {
	public  void CreateVirtualRootEx_ISoapServerVRoot(String rootWeb, String physicalDirectory, String virtualDirectory, String TypeLibFilePath, String SoapAppName, String dllName, String wkoMode, String instancing, String roles, ByrefPtr rVRootCreated, String rAppCreated, ByrefPtr rAppUsed, String rDllCopied, ByrefPtr rTlbCreated);

  public void DeleteVirtualRootEx_ISoapServerVRoot(String rootWeb, String virtualDirectory, String TypeLibFileName);

	public void GetVirtualRootStatus_ISoapServerVRoot(String rootWeb, String virtualDirectory, String TypeLibFilePath, String AssemblyName, ByrefPtr assemblyNameRef, String TypeLibFileName, ByrefPtr typeLibFileNameRef, String ProgID, ByrefPtr progIdRef, String SamplePath, ByrefPtr samplePathRef, String rVRootExists, ByrefPtr rVRootExistsRef, String rAppExists, ByrefPtr rAppExistsRef, String rAppName, ByrefPtr rAppNameRef, String rDllExists, ByrefPtr rDllExistsRef, String rTlbExists, ByrefPtr rTlbExistsRef);
	public static final String AN_iNET="system.enterpriseservices";
	}
