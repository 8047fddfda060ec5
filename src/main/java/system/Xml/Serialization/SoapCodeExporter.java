/*
 * Accepts a members mapping or a type mapping for export, but both methods return without reading
 * their argument.
 */
package system.Xml.Serialization;

import system.Objectpeer;

public class SoapCodeExporter extends Objectpeer
{
     public static final String AN_iNET = "system.xml";

	public void ExportMembersMapping( XmlMembersMapping xmlMembersMapping)
	{
		// Does nothing.
	}

	public void ExportTypeMapping( XmlTypeMapping xmlTypeMapping)
	{
		// Does nothing.
	}
}
