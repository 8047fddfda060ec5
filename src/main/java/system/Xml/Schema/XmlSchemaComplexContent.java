/*
 * Complex content whose mixed flag is true only when its mixed attribute is exactly true.
 */
package system.Xml.Schema;

public class XmlSchemaComplexContent extends XmlSchemaContentModel {
	public static final String AN_iNET = "system.xml";
	boolean isMixed;

	public boolean get_IsMixed() { return isMixed; }
	public void set_IsMixed(boolean value) { isMixed = value; }
}
