/*
 * Declares no methods, only the same AN_iNET string constant the other types here carry.
 */
package system.EnterpriseServices;

public interface IServicedComponentInfo
{
  String AN_iNET = "system.enterpriseservices";
}
