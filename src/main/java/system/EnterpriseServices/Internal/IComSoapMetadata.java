/*
 * Declares metadata generation from a source type library into an output path, either unsigned or
 * signed with a flag for installing into the GAC.
 */
package system.EnterpriseServices.Internal;

import utils.ByrefPtr;

public interface IComSoapMetadata {
  String Generate_IComSoapMetadata(String strSrcTypeLib, String outPath);

  String GenerateSigned_IComSoapMetadata(String strSrcTypeLib, String outPath,boolean InstallGac,String Error, ByrefPtr errorRef);
  public static final String AN_iNET="system.enterpriseservices";
}
