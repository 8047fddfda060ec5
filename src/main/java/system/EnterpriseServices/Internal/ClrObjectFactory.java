/*
 * Implements IClrObjectFactory: each method with the _IClrObjectFactory suffix passes its
 * arguments unchanged to the matching public final method, so calls through the interface behave
 * like direct calls. The four creation paths start from an assembly and type name, a virtual root
 * URL, a WSDL URL or a mailbox, each with a mode string, and every one returns null. Url2File is a
 * separate, overridable helper.
 */
package system.EnterpriseServices.Internal;

import system.Objectpeer;

public class ClrObjectFactory extends Objectpeer implements IClrObjectFactory {
  public final Object CreateFromAssembly(String AssemblyName, String TypeName, String Mode) {

    return null;

  }

  public final Object CreateFromAssembly_IClrObjectFactory(String AssemblyName, String TypeName, String Mode) {
    return CreateFromAssembly(AssemblyName, TypeName, Mode);
  }

  public String Url2File(String InUrl) {
    return null;
  }

  public final Object CreateFromVroot(String VrootUrl, String Mode) {

    return null;
  }

  public final Object CreateFromVroot_IClrObjectFactory(String VrootUrl, String Mode) {
		return CreateFromVroot(VrootUrl, Mode);
  }

  public final Object CreateFromWsdl(String WsdlUrl, String Mode) {

    return null;
  }

  public final Object CreateFromWsdl_IClrObjectFactory(String WsdlUrl, String Mode) {
		return CreateFromWsdl(WsdlUrl, Mode);
	  }

 public final Object CreateFromMailbox(String Mailbox, String Mode) {
  return null;
 }

 public final Object CreateFromMailbox_IClrObjectFactory(String Mailbox, String Mode) {
  return CreateFromMailbox(Mailbox, Mode);
 }
 public static final String AN_iNET="system.enterpriseservices";
}
