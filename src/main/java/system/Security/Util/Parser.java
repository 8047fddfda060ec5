/*
 * Parses a string with the JDK DOM parser, with external entities and external DTD loading turned
 * off, then converts the document element recursively into SecurityElements. Conversion copies
 * each attribute, recurses into child elements in document order, and joins trimmed text and CDATA
 * into one escaped text value; comments and processing instructions are dropped. The whole tree is
 * built in the constructor, and GetTopElement only returns it.
 */
package system.Security.Util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Security.SecurityElement;
import system.Security.XmlSyntaxException;

/**
 * Reads XML text into a tree of SecurityElements. Attribute values and text are kept escaped, as
 * SecurityElement stores them; child elements keep their order.
 */
public final class Parser extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	private SecurityElement m_top;

	public Parser(String input) {
		if (input == null)
			throw new ArgumentNullException("input");
		Element root;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// These features stop the parser from fetching external entities or DTDs that the
			// input names.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			root = dbf.newDocumentBuilder()
					.parse(new InputSource(new StringReader(input))).getDocumentElement();
		} catch (Exception e) {
			// Any configuration or parse failure becomes XmlSyntaxException carrying the parser's
			// message.
			throw new XmlSyntaxException(e.getMessage());
		}
		m_top = Convert(root);
	}

	private static SecurityElement Convert(Element el) {
		// The tag name is taken as written, including any namespace prefix.
		SecurityElement sec = new SecurityElement(el.getTagName());
		NamedNodeMap attrs = el.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			Node a = attrs.item(i);
			// DOM hands back unescaped values, so they are escaped again to match what
			// SecurityElement stores.
			sec.AddAttributeSafe(a.getNodeName(), SecurityElement.Escape(a.getNodeValue()));
		}
		// Stays null when no non-blank text is found, so _text is assigned only when there is
		// something to store.
		StringBuffer text = null;
		NodeList children = el.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE)
				sec.AddChild(Convert((Element) n));
			else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
				// Each piece is trimmed before joining, so the whitespace between pieces is lost:
				// "a <x/> b" gives the text "ab".
				String t = n.getNodeValue().trim();
				if (t.length() > 0) {
					if (text == null)
						text = new StringBuffer();
					text.append(t);
				}
			}
		}
		if (text != null)
			sec._text = SecurityElement.Escape(text.toString());
		return sec;
	}

	public SecurityElement GetTopElement() {
		return m_top;
	}
}
