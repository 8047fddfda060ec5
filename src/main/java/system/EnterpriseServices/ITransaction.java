/*
 * Declares one commit operation that takes three int arguments and returns nothing.
 */
package system.EnterpriseServices;

public interface ITransaction
{
  String AN_iNET = "system.enterpriseservices";
  
  void Commit_ITransaction(int retaining, int commitType, int reserved);
}
