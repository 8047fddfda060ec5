/*
 * Declares install and uninstall operations for an assembly within a named application, and
 * RegistrationHelper implements both by forwarding to its same-named overloads.
 */
package system.EnterpriseServices;

import utils.ByrefPtr;

public interface IRegistrationHelper
{
  String AN_iNET = "system.enterpriseservices";
  
  void UninstallAssembly_IRegistrationHelper(String assembly, String application);
  
  void InstallAssembly_IRegistrationHelper(String assembly, String application, ByrefPtr appId, String tlb, ByrefPtr partId, InstallationFlags installFlags);
}
