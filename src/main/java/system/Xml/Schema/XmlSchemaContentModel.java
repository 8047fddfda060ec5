/*
 * Content model wrapper holding the single restriction or extension that Parse kept.
 */
package system.Xml.Schema;

public class XmlSchemaContentModel extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	XmlSchemaContent content;

	public XmlSchemaContent get_Content() { return content; }
	public void set_Content(XmlSchemaContent value) { content = value; }
}
