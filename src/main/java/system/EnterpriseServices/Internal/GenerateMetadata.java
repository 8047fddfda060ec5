/*
 * Implements IComSoapMetadata: Generate_IComSoapMetadata and GenerateSigned_IComSoapMetadata pass
 * their arguments straight to Generate and GenerateSigned and return what those return, which is
 * null for every input. GenerateSigned also takes an InstallGac flag, an error string and a
 * ByrefPtr. GetAssemblyName returns null, and so does GenerateMetaData_U2, which also accepts a
 * public key and a StrongNameKeyPair.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;
import system.Reflection.StrongNameKeyPair;

import utils.ByrefPtr;

public class GenerateMetadata extends Objectpeer implements IComSoapMetadata {

  public final String Generate(String strSrcTypeLib, String outPath) {
    return null;
  }

  public final String Generate_IComSoapMetadata(String strSrcTypeLib, String outPath) {
  	return Generate(strSrcTypeLib, outPath);
  }
  public final String GenerateSigned(String strSrcTypeLib, String outPath, boolean InstallGac, String Error, ByrefPtr errorRef) {
  	return null;
  }

  public final String GenerateSigned_IComSoapMetadata(String strSrcTypeLib, String outPath, boolean InstallGac, String Error, ByrefPtr errorRef){
  	return GenerateSigned(strSrcTypeLib, outPath, InstallGac, Error, errorRef);
 }

  public String GetAssemblyName(String strSrcTypeLib, String outPath) {
    return null;
  }

  public String GenerateMetaData_U2(String strSrcTypeLib, String outPath, byte[] PublicKey, StrongNameKeyPair KeyPair) {
    return null;
  }
  public static final String AN_iNET="system.enterpriseservices";
}
