package system.Xml.Schema;

import system.EventArgs;

public class ValidationEventArgs extends EventArgs {
	public static final String AN_iNET = "system.xml";
	XmlSchemaException ex;
	XmlSeverityType severity;

	public ValidationEventArgs(XmlSchemaException ex, XmlSeverityType severity) {
		this.ex = ex;
		this.severity = severity;
	}

	public XmlSeverityType get_Severity() { return severity; }
	public XmlSchemaException get_Exception() { return ex; }
	public String get_Message() { return ex.get_Message(); }
}
