/*
 * Keeps one unmapped SOAP header as its raw XmlElement through a plain getter and setter; the
 * element is null until it is set.
 */
package system.Web.Services.Protocols;

import system.Xml.XmlElement;

/**
 * A header of the SOAP message that no member of the service or proxy is mapped to, kept as its
 * XML element.
 */
public final class SoapUnknownHeader extends SoapHeader {
	public static final String AN_iNET = "system.web.services";
	private XmlElement element;

	public XmlElement get_Element() {
		return element;
	}

	public void set_Element(XmlElement value) {
		element = value;
	}
}
