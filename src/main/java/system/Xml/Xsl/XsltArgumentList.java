/*
 * Holds named parameters and one extension object per namespace URI, both in insertion order. Run
 * passes the parameters to the processor and puts the list on its thread so that Invoke can find
 * the objects.
 */
package system.Xml.Xsl;

import java.util.LinkedHashMap;
import system.Objectpeer;
import system.Xml.XmlQualifiedName;

/** Parameters and extension objects handed to a transformation. */
public class XsltArgumentList extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	LinkedHashMap<XmlQualifiedName, Object> parameters = new LinkedHashMap<XmlQualifiedName, Object>();
	LinkedHashMap<String, Object> extensions = new LinkedHashMap<String, Object>();

	public XsltArgumentList() {
	}

	public void AddParam(String name, String namespaceUri, Object parameter) {
		XmlQualifiedName qname = new XmlQualifiedName(name, namespaceUri);
		// The name and the namespace together are the key, so only a repeat of both is rejected.
		if (parameters.containsKey(qname))
			throw new system.ArgumentException(system.Xml.Res.GetString("Xslt_DupParam", new Object[]{qname.ToString()}));
		parameters.put(qname, parameter);
	}

	public void AddExtensionObject(String namespaceUri, Object extension) {
		// A later object for the same URI replaces the earlier one.
		extensions.put(namespaceUri, extension);
	}
}
