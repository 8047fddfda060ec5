/*
 * ServicedComponent subclass with static calls to install and uninstall a utility application and
 * an instance uninstall. Its bodies are empty, except that the three-argument uninstall forwards
 * with a null partition and IsInTransaction returns false.
 */
package system.EnterpriseServices;

import system.Type;

public class RegistrationHelperTx
  extends ServicedComponent
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public static void InstallUtilityApplication(Type t) {}
  
  public static void UninstallUtilityApplication(Type t) {}
  
  public void UninstallAssembly(String assembly, String application, Object sync)
  {
    UninstallAssembly(assembly, application, null, sync);
  }
  
  public void UninstallAssembly(String assembly, String application, String partition, Object sync) {}
  
  public boolean IsInTransaction()
  {
    return false;
  }
  
  public void Activate() {}
  
  public void Deactivate() {}
}
