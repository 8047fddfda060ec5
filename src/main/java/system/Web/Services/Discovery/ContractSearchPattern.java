/*
 * Turns each file matching "*_asmx.java" into a contract reference whose Url is the file name plus
 * "?wsdl" and whose DocRef is the bare name, e.g. "Calc_asmx.java" gives "Calc_asmx.java?wsdl".
 */
package system.Web.Services.Discovery;

import system.string;

public class ContractSearchPattern extends DiscoverySearchPattern
{
  public static final String AN_iNET = "system.web.services";
  public ContractSearchPattern()
  {
  }

  public DiscoveryReference GetDiscoveryReference(String fileName)
  {
    String wsdlPath = string.Concat(fileName, "?wsdl");
    return new ContractReference(wsdlPath, fileName);
  }

  /** @property */
  public String get_Pattern()
  {
    return "*_asmx.java";
  }

}
