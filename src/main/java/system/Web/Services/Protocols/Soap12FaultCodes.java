/*
 * Holds the four SOAP 1.2 fault code names as qualified names in the same envelope namespace that
 * SoapServerProtocol accepts as SOAP 1.2.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Xml.XmlQualifiedName;

/**
 * The fault codes of SOAP 1.2, qualified by its envelope namespace.
 */
public final class Soap12FaultCodes extends Objectpeer {
	public static final String AN_iNET = "system.web.services";
	private static final String ns = "http://www.w3.org/2002/06/soap-envelope";
	/**
	 * When SoapServerProtocol answers in SOAP 1.2, it writes Receiver and Sender in place of
	 * Server and Client.
	 */
	public static XmlQualifiedName ReceiverFaultCode = new XmlQualifiedName("Receiver", ns);
	public static XmlQualifiedName SenderFaultCode = new XmlQualifiedName("Sender", ns);
	public static XmlQualifiedName VersionMismatchFaultCode = new XmlQualifiedName("VersionMismatch", ns);
	public static XmlQualifiedName MustUnderstandFaultCode = new XmlQualifiedName("MustUnderstand", ns);
}
