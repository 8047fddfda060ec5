/*
 * Declares four creation entry points, each taking a mode string plus a source: an assembly and
 * type name, a virtual root URL, a WSDL URL or a mailbox.
 */
package system.EnterpriseServices.Internal;

public interface IClrObjectFactory {
  Object CreateFromAssembly_IClrObjectFactory(String AssemblyName, String TypeName, String Mode);

  Object CreateFromVroot_IClrObjectFactory(String VrootUrl, String Mode);

  Object CreateFromWsdl_IClrObjectFactory(String WsdlUrl, String Mode);

  Object CreateFromMailbox_IClrObjectFactory(String Mailbox, String Mode);
  public static final String AN_iNET="system.enterpriseservices";
}
