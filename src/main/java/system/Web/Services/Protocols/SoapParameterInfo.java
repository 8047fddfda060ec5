/*
 * Plain holder that pairs a reflected parameter with its SOAP and XML serialization attributes; it
 * has no behavior, and every field starts null.
 */
package system.Web.Services.Protocols;

import system.Objectpeer;
import system.Reflection.ParameterInfo;
import system.Xml.Serialization.SoapAttributes;
import system.Xml.Serialization.XmlAttributes;

class SoapParameterInfo extends Objectpeer{
	
	
	public static final String AN_iNET = "system.web.services";
	public ParameterInfo parameterInfo;
	public SoapAttributes soapAttributes;
	public XmlAttributes xmlAttributes;

	public SoapParameterInfo() {
		
	}

}
