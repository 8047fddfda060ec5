/*
 * Declares no methods, only an AN_iNET string constant, and XsltContext.ResolveFunction returns
 * this type.
 */
package system.Xml.Xsl;

public interface IXsltContextFunction {
	public static final String AN_iNET = "system.xml";
}
