package system.Xml.Xsl;

import system.Xml.XPath.XPathResultType;

public interface IXsltContextVariable {
	public static final String AN_iNET = "system.xml";

	Object Evaluate_IXsltContextVariable(XsltContext xsltContext);

	boolean get_IsLocal_IXsltContextVariable();

	boolean get_IsParam_IXsltContextVariable();

	XPathResultType get_VariableType_IXsltContextVariable();
}
