/*
 * Canonicalizes like its parent but keeps comments, and reports the WithComments algorithm
 * identifier.
 */
package system.Security.Cryptography.Xml;

public class XmlDsigC14NWithCommentsTransform extends XmlDsigC14NTransform {

	public static final String AN_iNET = "system.security";
	public XmlDsigC14NWithCommentsTransform()
	{
		super(true);
		super.set_Algorithm("http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments");
	}
}
