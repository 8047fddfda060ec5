package system.Xml.Xsl;

import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathResultType;

public interface IXsltContextFunction {
	public static final String AN_iNET = "system.xml";

	int get_Minargs_IXsltContextFunction();

	int get_Maxargs_IXsltContextFunction();

	XPathResultType get_ReturnType_IXsltContextFunction();

	XPathResultType[] get_ArgTypes_IXsltContextFunction();

	Object Invoke_IXsltContextFunction(XsltContext xsltContext, Object[] args, XPathNavigator docContext);
}
