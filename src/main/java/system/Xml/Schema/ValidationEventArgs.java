/*
 * Event data wrapping one XmlSchemaException; get_Message reads the message from it on each call.
 */
package system.Xml.Schema;

import system.EventArgs;

public class ValidationEventArgs extends EventArgs {
	public static final String AN_iNET = "system.xml";
	XmlSchemaException ex;

	public ValidationEventArgs(XmlSchemaException ex) {
		this.ex = ex;
	}

	public XmlSchemaException get_Exception() { return ex; }
	public String get_Message() { return ex.get_Message(); }
}
