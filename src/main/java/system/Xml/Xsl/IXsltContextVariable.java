/*
 * A variable as XsltContext.ResolveVariable returns it, whose value Evaluate gives in a context.
 */
package system.Xml.Xsl;

public interface IXsltContextVariable {
	public static final String AN_iNET = "system.xml";

	Object Evaluate_IXsltContextVariable(XsltContext xsltContext);
}
