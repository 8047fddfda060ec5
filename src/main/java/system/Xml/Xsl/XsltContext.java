/*
 * Extends the namespace manager with abstract hooks that an XPath evaluator can call to resolve
 * variables and functions by prefix and name, decide whitespace handling and order documents.
 * Subclasses supply all of them.
 */
package system.Xml.Xsl;

import system.Xml.NameTable;
import system.Xml.XmlNamespaceManager;
import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathResultType;

/** The context XPath expressions resolve prefixes, variables and functions in. */
public abstract class XsltContext extends XmlNamespaceManager {
	public static final String AN_iNET = "system.xml";

	public XsltContext() {
	}

	public XsltContext(NameTable table) {
		super(table);
	}

	public abstract IXsltContextVariable ResolveVariable(String prefix, String name);
	/**
	 * argTypes lets an implementation choose among overloads by argument type.
	 */
	public abstract IXsltContextFunction ResolveFunction(String prefix, String name, XPathResultType[] argTypes);
	public abstract boolean get_Whitespace();
	public abstract boolean PreserveWhitespace(XPathNavigator node);
	public abstract int CompareDocument(String baseUri, String nextbaseUri);
}
