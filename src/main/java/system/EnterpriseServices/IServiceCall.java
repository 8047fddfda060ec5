/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package system.EnterpriseServices;

public interface IServiceCall
{
  String AN_iNET = "system.enterpriseservices";
  
  void OnCall_IServiceCall();
}
