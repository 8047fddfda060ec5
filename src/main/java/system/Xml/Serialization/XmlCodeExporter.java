/*
 * Holds no state; both export methods accept a mapping and return without doing anything.
 */
package system.Xml.Serialization;

public class XmlCodeExporter extends system.Objectpeer {

	public void ExportMembersMapping(XmlMembersMapping xmlmembersmapping) {
	}

	public void ExportTypeMapping(XmlTypeMapping xmltypemapping) {
	}

	public XmlCodeExporter() {

	}
	public final static String AN_iNET = "system.xml";

}
