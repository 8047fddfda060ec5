/*
 * Implements IRegistrationHelper. Each interface-suffixed method forwards to the public overload
 * with the same parameters. Those overloads, and the partition and config-based variants, have
 * empty bodies. get_Timeout returns 0, set_Timeout discards its argument, and get_Value returns
 * null.
 */
package system.EnterpriseServices;

import system.MarshalByRefObject;
import system.string;

import utils.ByrefPtr;

public class RegistrationHelper
  extends MarshalByRefObject
  implements IRegistrationHelper
{
  private boolean value;
  public static final String AN_iNET = "system.enterpriseservices";
  
  public void InstallAssembly(String assembly, String application, ByrefPtr appId, String tlb, ByrefPtr partId, InstallationFlags installFlags) {}
  
  /**
   * Forwards to the six-argument overload. The seven-argument overload differs by an extra
   * partition String between appId and tlb.
   */
  public void InstallAssembly_IRegistrationHelper(String assembly, String application, ByrefPtr appId, String tlb, ByrefPtr partId, InstallationFlags installFlags)
  {
    InstallAssembly(assembly, application, appId, tlb, partId, installFlags);
  }
  
  public void InstallAssembly(String assembly, String application, ByrefPtr appId, String partition, String tlb, ByrefPtr partId, InstallationFlags installFlags) {}
  
  public void InstallAssemblyFromConfig(RegistrationConfig config, ByrefPtr partId) {}
  
  public void UninstallAssembly(String assembly, String application) {}
  
  public void UninstallAssembly_IRegistrationHelper(String assembly, String application)
  {
    UninstallAssembly(assembly, application);
  }
  
  /**
   * Here the partition parameter is system.string, not java.lang.String as in the install
   * overload, so callers must pass that type.
   */
  public void UninstallAssembly(String assembly, String application, string partition) {}
  
  public void UninstallAssemblyFromConfig(RegistrationConfig regConfig, ByrefPtr partId) {}
  
  public void set_Isolation(TransactionIsolationLevel level) {}
  
  /**
   * Returns 0 regardless of any earlier set_Timeout call, because that setter stores nothing.
   */
  public int get_Timeout()
  {
    return 0;
  }
  
  public void set_Timeout(int timeout) {}
  
  public TransactionOption get_Value()
  {
    return null;
  }
}
