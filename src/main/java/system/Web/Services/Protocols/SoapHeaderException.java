/*
 * SOAP exception raised for header problems, and each constructor forwards to the matching
 * SoapException constructor.
 */
package system.Web.Services.Protocols;

import system.Xml.XmlQualifiedName;
import system.exception;

public class SoapHeaderException extends SoapException
{// class

    public final static String AN_iNET = "system.web.services";

    public SoapHeaderException(String message, XmlQualifiedName code, String actor, String role, SoapFaultSubcode subcode, exception innerException) {
        // Passes null for the one SoapException argument this overload does not expose, which sits
        // between role and subcode.
        super(message, code, actor, role, null, subcode, innerException);
    } /* constructor */

    public SoapHeaderException(String message, XmlQualifiedName code, String actor, exception innerException) {
        super(message, code, actor, innerException);
    } /* constructor */

    public SoapHeaderException(String message, XmlQualifiedName code, String actor) {
        super(message, code, actor);
    } /* constructor */

    public SoapHeaderException(String message, XmlQualifiedName code, exception innerException) {
        super(message, code, innerException);
    } /* constructor */

    public SoapHeaderException(String message, XmlQualifiedName code) {
        super(message, code);
    } /* constructor */

    public SoapHeaderException() {
    } /* constructor */

}/* class SoapHeaderException */
