/*
 * A SOAP fault subcode as a linked chain: each node holds a qualified code and an optional nested
 * subcode, and the chain ends at null.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Xml.XmlQualifiedName;

public class SoapFaultSubcode extends Objectpeer
{
  public static final String AN_iNET = "system.web.services";
  public XmlQualifiedName code;
  public SoapFaultSubcode subcode;
  
  public SoapFaultSubcode(XmlQualifiedName code)
  {
    this(code, null);
  }
  
  /**
   * The nested subcode is stored as given, so chains are built from the innermost level outward.
   */
  public SoapFaultSubcode(XmlQualifiedName code, SoapFaultSubcode subcode)
  {
    this.code = code;
    this.subcode = subcode;
  }
  
  public XmlQualifiedName get_Code()
  {
    return code;
  }
  
  public SoapFaultSubcode get_Subcode()
  {
    return subcode;
  }
  
  public SoapFaultSubcode() {}
}
