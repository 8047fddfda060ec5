/*
 * An exception that carries a SOAP fault code, plus an optional actor, role, detail node and a
 * chain of subcodes. Static fields hold the SOAP 1.1 envelope fault code names. The Is…FaultCode
 * helpers accept either the 1.1 name or its Soap12FaultCodes counterpart. The constructors set
 * only the fields they take and leave the rest null.
 */
package system.Web.Services.Protocols;

import system.SystemException;
import system.Xml.XmlNode;
import system.Xml.XmlQualifiedName;
import system.exception;

public class SoapException extends SystemException
{
  public static final String AN_iNET = "system.web.services";
  public static XmlQualifiedName ServerFaultCode;
  public static XmlQualifiedName ClientFaultCode;
  public static XmlQualifiedName VersionMismatchFaultCode;
  public static XmlQualifiedName MustUnderstandFaultCode;
  public static XmlQualifiedName DetailElementName;
  public XmlQualifiedName code;
  public String actor;
  public String role;
  public XmlNode detail;
  public SoapFaultSubcode subcode;
  
  static
  {
    static_inet();
  }
  
  /**
   * Runs from the static initializer, so the code constants exist before any Is…FaultCode call
   * compares against them.
   */
  static void static_inet()
  {
    ServerFaultCode = new XmlQualifiedName("Server", "http://schemas.xmlsoap.org/soap/envelope/");
    ClientFaultCode = new XmlQualifiedName("Client", "http://schemas.xmlsoap.org/soap/envelope/");
    VersionMismatchFaultCode = new XmlQualifiedName("VersionMismatch", 
      "http://schemas.xmlsoap.org/soap/envelope/");
    MustUnderstandFaultCode = new XmlQualifiedName("MustUnderstand", 
      "http://schemas.xmlsoap.org/soap/envelope/");
    // The detail element name has an empty namespace, unlike the four fault codes.
    DetailElementName = new XmlQualifiedName("detail", "");
  }
  
  /**
   * True for the 1.1 Server code or the 1.2 Receiver code. Matching is by qualified name equality,
   * so both the local name and the namespace must match.
   */
  public static boolean IsServerFaultCode(XmlQualifiedName code)
  {
    if (XmlQualifiedName.op_Equality_Boolean(code, ServerFaultCode)) {
      return true;
    }
    return XmlQualifiedName.op_Equality_Boolean(code, Soap12FaultCodes.ReceiverFaultCode);
  }
  
  /**
   * True for the 1.1 Client code or the 1.2 Sender code.
   */
  public static boolean IsClientFaultCode(XmlQualifiedName code)
  {
    if (XmlQualifiedName.op_Equality_Boolean(code, ClientFaultCode)) {
      return true;
    }
    return XmlQualifiedName.op_Equality_Boolean(code, Soap12FaultCodes.SenderFaultCode);
  }
  
  public static boolean IsVersionMismatchFaultCode(XmlQualifiedName code)
  {
    if (XmlQualifiedName.op_Equality_Boolean(code, VersionMismatchFaultCode)) {
      return true;
    }
    return XmlQualifiedName.op_Equality_Boolean(code, Soap12FaultCodes.VersionMismatchFaultCode);
  }
  
  public static boolean IsMustUnderstandFaultCode(XmlQualifiedName code)
  {
    if (XmlQualifiedName.op_Equality_Boolean(code, MustUnderstandFaultCode)) {
      return true;
    }
    return XmlQualifiedName.op_Equality_Boolean(code, Soap12FaultCodes.MustUnderstandFaultCode);
  }
  
  public SoapException(String message, XmlQualifiedName code, String actor)
  {
    super(message);
    this.code = code;
    this.actor = actor;
  }
  
  public SoapException(String message, XmlQualifiedName code, String actor, exception innerException)
  {
    super(message, innerException);
    this.code = code;
    this.actor = actor;
  }
  
  public SoapException(String message, XmlQualifiedName code)
  {
    super(message);
    this.code = code;
  }
  
  public SoapException(String message, XmlQualifiedName code, exception innerException)
  {
    super(message, innerException);
    this.code = code;
  }
  
  public SoapException(String message, XmlQualifiedName code, String actor, XmlNode detail)
  {
    super(message);
    this.code = code;
    this.actor = actor;
    this.detail = detail;
  }
  
  public SoapException(String message, XmlQualifiedName code, String actor, XmlNode detail, exception innerException)
  {
    super(message, innerException);
    this.code = code;
    this.actor = actor;
    this.detail = detail;
  }
  
  public SoapException(String message, XmlQualifiedName code, SoapFaultSubcode subcode)
  {
    super(message);
    this.code = code;
    this.subcode = subcode;
  }
  
  public SoapException(String message, XmlQualifiedName code, String actor, String role, XmlNode detail, SoapFaultSubcode subcode, exception innerException)
  {
    super(message, innerException);
    this.code = code;
    this.actor = actor;
    this.role = role;
    this.detail = detail;
    this.subcode = subcode;
  }
  
  /**
   * A null actor is returned as an empty string.
   */
  public String get_Actor()
  {
    if (actor == null) {
      return "";
    }
    return actor;
  }
  
  /**
   * Reads the same actor field as get_Actor, so both always agree.
   */
  public String get_Node()
  {
    if (actor == null) {
      return "";
    }
    return actor;
  }
  
  /**
   * A null role is returned as an empty string.
   */
  public String get_Role()
  {
    if (role == null) {
      return "";
    }
    return role;
  }
  
  public XmlQualifiedName get_Code()
  {
    return code;
  }
  
  public XmlNode get_Detail()
  {
    return detail;
  }
  
  public SoapFaultSubcode get_Subcode()
  {
    return subcode;
  }
  
  /**
   * Drops the outermost subcode level. For example, a chain A→B becomes B, and a further call
   * leaves null. With no subcode it does nothing.
   */
  public void ClearSubcode()
  {
    if (subcode == null) {
      return;
    }
    subcode = subcode.get_Subcode();
  }
  
  public SoapException() {}
}
