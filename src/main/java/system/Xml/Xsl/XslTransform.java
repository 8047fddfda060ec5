/*
 * Compiles a stylesheet into JDK Templates and runs it over an IXPathNavigable tree, giving text
 * or replaying it into an XmlWriter; a Load must come before any Transform. Before compiling, Bind
 * rewrites prefixed function calls into calls of the static Invoke methods. Run copies the input
 * into a W3C DOM through Mirror, sets the parameters and puts the XsltArgumentList on its thread,
 * where Invoke looks up extension objects by namespace when the processor calls it during the
 * transform.
 */
package system.Xml.Xsl;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import system.IO.Stream;
import system.IO.TextWriter;
import system.Objectpeer;
import system.Uri;
import system.Xml.NameTable;
import system.Xml.XPath.IXPathNavigable;
import system.Xml.XPath.XPathNamespaceScope;
import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathNodeType;
import system.Xml.XmlDocument;
import system.Xml.XmlNodeType;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import system.Xml.XmlResolver;
import system.Xml.XmlTextReader;
import system.Xml.XmlUrlResolver;
import system.Xml.XmlWriter;

/** Applies an XSLT 1.0 stylesheet; the JDK's XSLT processor does the transforming. */
public class XslTransform extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	Templates templates;
	XmlResolver resolver = new XmlUrlResolver();
	/** The argument list of the transformation running on this thread, whose extension objects Invoke calls. */
	static final ThreadLocal<XsltArgumentList> running = new ThreadLocal<XsltArgumentList>();
	/** A call of a function with a namespace prefix, e.g. ext:Area( or ext:Now(). */
	static final Pattern CALL = Pattern.compile("([\\w.-]+):([\\w.-]+)\\s*\\((\\s*\\))?");

	public XslTransform() {
	}

	public void Load(String url) {
		Load(new XmlTextReader(url), null);
	}

	public void Load(XmlReader stylesheet) {
		Load(stylesheet, null);
	}

	public void Load(XmlReader stylesheet, XmlResolver resolver) {
		XmlDocument doc = new XmlDocument(new NameTable());
		doc.set_PreserveWhitespace(true);
		doc.Load(stylesheet);
		// The reader's base URI becomes the source's system id, so relative hrefs in xsl:import
		// and xsl:include resolve against where the stylesheet was read.
		Compile(doc.get_OuterXml(), stylesheet.get_BaseURI());
	}

	public void Load(XmlReader stylesheet, XmlResolver resolver, system.Security.Policy.Evidence evidence) {
		Load(stylesheet, resolver);
	}

	void Compile(String xslt, String baseUri) {
		try {
			StreamSource src = new StreamSource(new java.io.StringReader(Bind(xslt)));
			if (baseUri != null && baseUri.length() > 0)
				src.setSystemId(baseUri);
			templates = TransformerFactory.newInstance().newTemplates(src);
		} catch (TransformerConfigurationException e) {
			throw new XsltException("Xslt_CompileError", e.getMessageAndLocation());
		}
	}

	static String Serialize(DOMSource source) {
		try {
			java.io.StringWriter sw = new java.io.StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(source, new StreamResult(sw));
			return sw.toString();
		} catch (TransformerException e) {
			throw new XsltException("Xslt_CompileError", e.getMessageAndLocation());
		}
	}

	/**
	 * The stylesheet with each call of a function in a namespace of its own (an extension object's method,
	 * found when it runs) turned into a call of Invoke; the processor's own extension namespaces stay.
	 */
	static String Bind(String xslt) {
		try {
			// Parsing must be namespace-aware so that lookupNamespaceURI can turn each call's
			// prefix into the URI declared in scope at that element.
			Document d = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(xslt)));
			boolean bound = false;
			// Only attribute values, such as select and test expressions, are scanned, so text
			// content is never rewritten.
			NodeList all = d.getElementsByTagName("*");
			for (int i = 0; i < all.getLength(); i++) {
				NamedNodeMap attrs = all.item(i).getAttributes();
				for (int j = 0; j < attrs.getLength(); j++) {
					Matcher m = CALL.matcher(attrs.item(j).getNodeValue());
					StringBuffer sb = new StringBuffer();
					while (m.find()) {
						String ns = all.item(i).lookupNamespaceURI(m.group(1));
						// A prefix with no declaration, or one in the processor's own extension
						// namespaces, is left alone. The assignment in the condition records that
						// at least one call was rewritten. With ext bound to urn:calc,
						// "ext:Area(2, 3)" becomes "iNET-ext:Invoke('urn:calc', 'Area', 2, 3)" and
						// "ext:Now()" becomes "iNET-ext:Invoke('urn:calc', 'Now')".
						if (ns != null && !ns.startsWith("http://xml.apache.org/") && !ns.startsWith("http://exslt.org/") && (bound = true))
							m.appendReplacement(sb, Matcher.quoteReplacement("iNET-ext:Invoke('" + ns + "', '" + m.group(2) + "'" + (m.group(3) == null ? ", " : ")")));
					}
					attrs.item(j).setNodeValue(m.appendTail(sb).toString());
				}
			}
			if (!bound)
				return xslt;
			Element root = d.getDocumentElement();
			// On an xsl:stylesheet root the attribute is unprefixed; on a literal result element
			// root it must be xsl:exclude-result-prefixes in the XSLT namespace.
			String xsl = "http://www.w3.org/1999/XSL/Transform", exclude = xsl.equals(root.getNamespaceURI()) ? "exclude-result-prefixes" : "xsl:exclude-result-prefixes";
			// Declares iNET-ext in the Xalan java-extension form that names this class, so
			// iNET-ext:Invoke(...) reaches the static Invoke methods.
			root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:iNET-ext", "http://xml.apache.org/xalan/java/" + XslTransform.class.getName());
			// Appends iNET-ext to any existing exclusion list so its declaration is not copied to
			// result elements; trim turns an empty list into just "iNET-ext".
			root.setAttributeNS(exclude.startsWith("xsl") ? xsl : null, exclude, (root.getAttribute(exclude) + " iNET-ext").trim());
			return Serialize(new DOMSource(d));
		} catch (Exception e) {
			throw new XsltException("Xslt_CompileError", e.getMessage());
		}
	}

	/** Calls the named method of the running transformation's extension object for the namespace; the compiled stylesheet calls these. */
	public static Object Invoke(String ns, String name) { return Call(ns, name); }
	/**
	 * There is one overload for each argument count from zero to four, counted after the namespace
	 * and name that a rewritten call passes, so a call with five or more arguments has no Invoke
	 * to bind to.
	 */
	public static Object Invoke(String ns, String name, Object a) { return Call(ns, name, a); }
	public static Object Invoke(String ns, String name, Object a, Object b) { return Call(ns, name, a, b); }
	public static Object Invoke(String ns, String name, Object a, Object b, Object c) { return Call(ns, name, a, b, c); }
	public static Object Invoke(String ns, String name, Object a, Object b, Object c, Object d) { return Call(ns, name, a, b, c, d); }

	static Object Call(String ns, String name, Object... values) {
		// The target is the extension object registered under ns in the list Run put on this
		// thread. Outside a Run, or with nothing under ns, no method is tried and the final
		// exception is thrown.
		Object target = running.get() == null ? null : running.get().extensions.get(ns);
		// Public methods, inherited ones included, are tried in getMethods order, and the first
		// with the right name and parameter count wins, whatever its parameter types.
		for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
			if (!m.getName().equals(name) || m.getParameterCount() != values.length)
				continue;
			Object[] args = new Object[values.length];
			for (int i = 0; i < args.length; i++)
				args[i] = Argument(values[i], m.getParameterTypes()[i]);
			try {
				// A void method or a null result yields the empty string, so the expression still
				// receives a value.
				Object r = m.invoke(target, args);
				return r == null ? "" : r;
			} catch (ReflectiveOperationException e) {
				throw new XsltException("Xslt_TransformError", ns + ":" + name + ": " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		throw new XsltException("Xslt_TransformError", ns + ":" + name);
	}

	/** An XPath value (string, number, boolean, node or node-set) as the type of a method's parameter. */
	static Object Argument(Object v, Class<?> type) {
		if (!type.isPrimitive() && type.isInstance(v))
			return v;
		// These are XPath boolean() rules: a number is true unless it is 0 or NaN, a node-set when
		// it is non-empty, a node always, and anything else when its text is non-empty, so the
		// string "false" gives true.
		if (type == boolean.class || type == Boolean.class)
			return v instanceof Boolean ? v : v instanceof Double ? (Double) v != 0 && !((Double) v).isNaN() : v instanceof NodeList ? ((NodeList) v).getLength() > 0 : v instanceof Node || String.valueOf(v).length() > 0;
		// A node-set stands for its first node, or for the empty string when it is empty, before
		// it is read as text.
		if (v instanceof NodeList)
			v = ((NodeList) v).getLength() == 0 ? "" : ((NodeList) v).item(0);
		if (v instanceof Node)
			v = ((Node) v).getTextContent();
		// d is derived for every value: a double as it is, a boolean as 1 or 0, anything else
		// parsed after trimming, and NaN when parsing fails; " 12 " gives 12.0 and "abc" gives
		// NaN.
		double d;
		if (v instanceof Double)
			d = (Double) v;
		else if (v instanceof Boolean)
			d = (Boolean) v ? 1 : 0;
		else
			try { d = Double.parseDouble(String.valueOf(v).trim()); } catch (NumberFormatException e) { d = Double.NaN; }
		// Only numbers are formatted here. A whole finite value loses its fraction, so 3.0 gives
		// "3", while 2.5 gives "2.5" and NaN gives "NaN".
		if (type == String.class)
			return !(v instanceof Double) ? String.valueOf(v) : d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
		if (type == int.class || type == Integer.class)
			return (int) d;
		if (type == long.class || type == Long.class)
			return (long) d;
		if (type == float.class || type == Float.class)
			return (float) d;
		return d;
	}

	/** Runs the stylesheet over the input's tree; returns the result text. */
	String Run(IXPathNavigable input, XsltArgumentList args, boolean omitDeclaration, XmlResolver resolver) {
		if (templates == null)
			throw new system.InvalidOperationException(system.Xml.Res.GetString("Xslt_NoStylesheetLoaded"));
		try {
			Transformer t = templates.newTransformer();
			if (resolver != null)
				t.setURIResolver((href, base) -> {
					Uri uri = resolver.ResolveUri(base == null || base.length() == 0 ? null : new Uri(base), href);
					XmlDocument d = new XmlDocument();
					d.Load((Stream) resolver.GetEntity(uri, null, null));
					return new StreamSource(new java.io.StringReader(d.get_OuterXml()), uri.get_AbsoluteUri());
				});
			if (omitDeclaration)
				t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			if (args != null)
				for (Map.Entry<XmlQualifiedName, Object> p : args.parameters.entrySet()) {
					String ns = p.getKey().get_Namespace();
					// A parameter in a namespace takes the JAXP {uri}local form, so name p in
					// urn:x becomes "{urn:x}p"; one with no namespace stays "p".
					t.setParameter(ns.length() == 0 ? p.getKey().get_Name() : "{" + ns + "}" + p.getKey().get_Name(), p.getValue());
				}
			java.io.StringWriter sw = new java.io.StringWriter();
			// The list is set just before transforming so that Invoke calls made during the
			// transform find it; the finally clears it even on failure, so a later run on this
			// thread sees no leftover extension objects.
			running.set(args);
			t.transform(new DOMSource(Mirror(input.CreateNavigator_IXPathNavigable())), new StreamResult(sw));
			return sw.toString();
		} catch (TransformerException e) {
			// An XsltException from an extension call that arrives as the cause is rethrown
			// unchanged, keeping its resource key.
			if (e.getCause() instanceof XsltException)
				throw (XsltException) e.getCause();
			throw new XsltException("Xslt_TransformError", e.getMessageAndLocation());
		} finally {
			running.remove();
		}
	}

	/** Writes the result node by node into the writer. */
	public void Transform(IXPathNavigable input, XsltArgumentList args, XmlWriter output, XmlResolver resolver) {
		String result = Run(input, args, true, resolver);
		// The result has no XML declaration and is read back as element content, which allows
		// several top-level nodes.
		XmlTextReader reader = new XmlTextReader(result, XmlNodeType.Element, null);
		reader.Read();
		while (!reader.get_EOF())
			output.WriteNode(reader, false);
		output.Flush();
	}

	public void Transform(IXPathNavigable input, XsltArgumentList args, TextWriter output) {
		Transform(input, args, output, resolver);
	}

	public void Transform(IXPathNavigable input, XsltArgumentList args, TextWriter output, XmlResolver resolver) {
		output.Write(Run(input, args, false, resolver));
		output.Flush();
	}

	/** Copies the navigator's tree into a W3C document; returns the copy of the navigator's node. */
	static Node Mirror(XPathNavigator nav) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			XPathNavigator root = nav.Clone();
			root.MoveToRoot();
			Node[] found = new Node[1];
			if (root.get_NodeType().value__ == XPathNodeType.Root.value__) {
				if (root.IsSamePosition(nav))
					found[0] = doc;
				CopyChildren(root, doc, doc, nav, found);
			} else
				CopyNode(root, doc, doc, nav, found);
			return found[0] != null ? found[0] : doc;
		} catch (javax.xml.parsers.ParserConfigurationException e) {
			throw new XsltException("Xslt_TransformError", e.getMessage());
		}
	}

	static void CopyChildren(XPathNavigator parent, Node to, Document doc, XPathNavigator ctx, Node[] found) {
		XPathNavigator c = parent.Clone();
		if (!c.MoveToFirstChild())
			return;
		do {
			CopyNode(c, to, doc, ctx, found);
		} while (c.MoveToNext());
	}

	/** Copies one node with its attributes and children. */
	static void CopyNode(XPathNavigator c, Node to, Document doc, XPathNavigator ctx, Node[] found) {
		Node n;
		// Each handled type number maps to the DOM node kind built in its branch; any other type
		// returns here, so neither it nor its children are copied.
		switch ((int) c.get_NodeType().value__) {
		case 1: {
			String ns = c.get_NamespaceURI();
			String prefix = c.get_Prefix();
			Element el = doc.createElementNS(ns.length() == 0 ? null : ns, prefix.length() == 0 ? c.get_LocalName() : prefix + ":" + c.get_LocalName());
			XPathNavigator a = c.Clone();
			if (a.MoveToFirstAttribute()) {
				do {
					String ans = a.get_NamespaceURI();
					String ap = a.get_Prefix();
					el.setAttributeNS(ans.length() == 0 ? null : ans, ap.length() == 0 ? a.get_LocalName() : ap + ":" + a.get_LocalName(), a.get_Value());
					Node attr = ans.length() == 0 ? el.getAttributeNode(a.get_LocalName()) : el.getAttributeNodeNS(ans, a.get_LocalName());
					if (a.IsSamePosition(ctx))
						found[0] = attr;
				} while (a.MoveToNextAttribute());
			}
			// Namespace declarations made on this element are copied as xmlns attributes, with an
			// empty local name meaning the default namespace.
			XPathNavigator s = c.Clone();
			if (s.MoveToFirstNamespace(XPathNamespaceScope.Local)) {
				do {
					el.setAttributeNS("http://www.w3.org/2000/xmlns/", s.get_LocalName().length() == 0 ? "xmlns" : "xmlns:" + s.get_LocalName(), s.get_Value());
				} while (s.MoveToNextNamespace(XPathNamespaceScope.Local));
			}
			n = el;
			break;
		}
		case 4: case 5: case 6:
			n = doc.createTextNode(c.get_Value());
			break;
		case 7:
			n = doc.createProcessingInstruction(c.get_LocalName(), c.get_Value());
			break;
		case 8:
			n = doc.createComment(c.get_Value());
			break;
		default:
			return;
		}
		if (c.IsSamePosition(ctx))
			found[0] = n;
		to.appendChild(n);
		CopyChildren(c, n, doc, ctx, found);
	}
}
