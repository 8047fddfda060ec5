package system.Xml.Xsl;

import java.util.Map;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import system.IO.Stream;
import system.IO.TextWriter;
import system.Objectpeer;
import system.Xml.NameTable;
import system.Xml.XPath.IXPathNavigable;
import system.Xml.XPath.QueryBuilder;
import system.Xml.XmlDocument;
import system.Xml.XmlNodeType;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import system.Xml.XmlResolver;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.Xml.XmlUrlResolver;
import system.Xml.XmlWriter;

/** Applies an XSLT 1.0 stylesheet; the JDK's XSLT processor does the transforming. */
public class XslTransform extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	Templates templates;
	XmlResolver resolver = new XmlUrlResolver();

	public XslTransform() {
	}

	public void set_XmlResolver(XmlResolver value) {
		resolver = value;
	}

	public void Load(String url) {
		Load(new XmlTextReader(url), null);
	}

	public void Load(String url, XmlResolver resolver) {
		Load(new XmlTextReader(url), resolver);
	}

	public void Load(XmlReader stylesheet) {
		Load(stylesheet, null);
	}

	public void Load(XmlReader stylesheet, XmlResolver resolver) {
		XmlDocument doc = new XmlDocument(new NameTable());
		doc.set_PreserveWhitespace(true);
		doc.Load(stylesheet);
		Compile(doc.get_OuterXml(), stylesheet.get_BaseURI());
	}

	public void Load(XmlReader stylesheet, XmlResolver resolver, system.Security.Policy.Evidence evidence) {
		Load(stylesheet, resolver);
	}

	public void Load(IXPathNavigable stylesheet) {
		Compile(Serialize(new DOMSource(QueryBuilder.Mirror(stylesheet.CreateNavigator_IXPathNavigable()))), "");
	}

	void Compile(String xslt, String baseUri) {
		try {
			StreamSource src = new StreamSource(new java.io.StringReader(xslt));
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

	/** Runs the stylesheet over the input's tree; returns the result text. */
	String Run(IXPathNavigable input, XsltArgumentList args, boolean omitDeclaration) {
		if (templates == null)
			throw new system.InvalidOperationException(system.Xml.Res.GetString("Xslt_NoStylesheetLoaded"));
		try {
			Transformer t = templates.newTransformer();
			if (omitDeclaration)
				t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			if (args != null)
				for (Map.Entry<XmlQualifiedName, Object> p : args.parameters.entrySet()) {
					String ns = p.getKey().get_Namespace();
					t.setParameter(ns.length() == 0 ? p.getKey().get_Name() : "{" + ns + "}" + p.getKey().get_Name(), p.getValue());
				}
			java.io.StringWriter sw = new java.io.StringWriter();
			t.transform(new DOMSource(QueryBuilder.Mirror(input.CreateNavigator_IXPathNavigable())), new StreamResult(sw));
			return sw.toString();
		} catch (TransformerException e) {
			throw new XsltException("Xslt_TransformError", e.getMessageAndLocation());
		}
	}

	public void Transform(IXPathNavigable input, XsltArgumentList args, XmlWriter output, XmlResolver resolver) {
		Transform(input, args, output);
	}

	/** Writes the result node by node into the writer. */
	public void Transform(IXPathNavigable input, XsltArgumentList args, XmlWriter output) {
		String result = Run(input, args, true);
		XmlTextReader reader = new XmlTextReader(result, XmlNodeType.Element, null);
		reader.Read();
		while (!reader.get_EOF())
			output.WriteNode(reader, false);
		output.Flush();
	}

	public void Transform(IXPathNavigable input, XsltArgumentList args, TextWriter output) {
		output.Write(Run(input, args, false));
		output.Flush();
	}

	public void Transform(IXPathNavigable input, XsltArgumentList args, TextWriter output, XmlResolver resolver) {
		Transform(input, args, output);
	}

	public void Transform(IXPathNavigable input, XsltArgumentList args, Stream output) {
		XmlTextWriter w = new XmlTextWriter(output, null);
		w.WriteRaw(Run(input, args, false));
		w.Flush();
	}

	public void Transform(IXPathNavigable input, XsltArgumentList args, Stream output, XmlResolver resolver) {
		Transform(input, args, output);
	}

	public XmlReader Transform(IXPathNavigable input, XsltArgumentList args) {
		return new XmlTextReader(Run(input, args, true), XmlNodeType.Element, null);
	}

	public void Transform(String inputfile, String outputfile) {
		system.Xml.XPath.XPathDocument doc = new system.Xml.XPath.XPathDocument(inputfile);
		system.IO.StreamWriter sw = new system.IO.StreamWriter(outputfile);
		try {
			Transform(doc, null, sw);
		} finally {
			sw.Close();
		}
	}
}
