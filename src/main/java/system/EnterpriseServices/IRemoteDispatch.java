/*
 * Declares two dispatch calls that each take a message string and return a string.
 */
package system.EnterpriseServices;

public interface IRemoteDispatch
{
  String AN_iNET = "system.enterpriseservices";
  
  String RemoteDispatchAutoDone_IRemoteDispatch(String message);
  
  String RemoteDispatchNotAutoDone_IRemoteDispatch(String message);
}
