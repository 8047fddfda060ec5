/*
 * A type that can hand out an XPathNavigator over itself.
 */
package system.Xml.XPath;

public interface IXPathNavigable {
	public static final String AN_iNET = "system.xml";

	XPathNavigator CreateNavigator_IXPathNavigable();
}
