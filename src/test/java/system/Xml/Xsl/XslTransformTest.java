/*
 * Runs XslTransform on small documents: each test loads a stylesheet from a string through
 * XmlTextReader, loads the input with LoadXml and checks the text written to a StringWriter. The
 * cases cover a top-level parameter from XsltArgumentList, calls to an extension object's methods,
 * document() read through a supplied XmlResolver, and a stylesheet with an unparsable pattern.
 */
package system.Xml.Xsl;

import static org.junit.Assert.*;

import org.junit.Test;
import system.IO.MemoryStream;
import system.IO.StringReader;
import system.IO.StringWriter;
import system.Text.Encoding;
import system.Type;
import system.Uri;
import system.Xml.XmlDocument;
import system.Xml.XmlResolver;
import system.Xml.XmlTextReader;

/** A stylesheet applied to a small document. */
public class XslTransformTest {

	@Test
	public void transformsWithParameter() {
		XslTransform t = new XslTransform();
		t.Load(new XmlTextReader(new StringReader(
			"<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
			+ "<xsl:output method='xml' omit-xml-declaration='yes'/><xsl:param name='p'/>"
			+ "<xsl:template match='/a'><r p='{$p}'><xsl:for-each select='b'><i><xsl:value-of select='.'/></i></xsl:for-each></r></xsl:template>"
			+ "</xsl:stylesheet>")));
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a><b>1</b><b>2</b></a>");
		XsltArgumentList args = new XsltArgumentList();
		// The parameter has an empty namespace; {$p} in the attribute value takes its value v.
		args.AddParam("p", "", "v");
		StringWriter sw = new StringWriter();
		t.Transform(d, args, sw);
		assertEquals("<r p=\"v\"><i>1</i><i>2</i></r>", sw.ToString());
	}

	/**
	 * Extension object whose public methods the stylesheet calls through the prefix bound to
	 * urn:shop.
	 */
	public static class Shop {
		public double Tax(double v) {
			return v * 0.2;
		}

		public String Label(String s, int n) {
			return s + "#" + n;
		}
	}

	@Test
	public void callsTheExtensionObjectsMethods() {
		XslTransform t = new XslTransform();
		t.Load(new XmlTextReader(new StringReader(
			"<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform' xmlns:s='urn:shop' exclude-result-prefixes='s'>"
			+ "<xsl:output omit-xml-declaration='yes'/>"
			+ "<xsl:template match='/a'><r n='{s:Label(b[2], 3)}'><xsl:value-of select='s:Tax(b[1]) + 1'/></r></xsl:template>"
			+ "</xsl:stylesheet>")));
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a><b>10</b><b>2</b></a>");
		XsltArgumentList args = new XsltArgumentList();
		// Binding the object to urn:shop lets s:Tax and s:Label reach Shop's methods.
		args.AddExtensionObject("urn:shop", new Shop());
		StringWriter sw = new StringWriter();
		t.Transform(d, args, sw);
		// Tax(10) is 10 * 0.2 = 2, plus 1 gives 3; Label gets the second b's string 2 and the
		// number 3, giving 2#3; exclude-result-prefixes keeps xmlns:s off r.
		assertEquals("<r n=\"2#3\">3</r>", sw.ToString());
	}

	@Test
	public void documentIsReadThroughTheGivenResolver() {
		XslTransform t = new XslTransform();
		t.Load(new XmlTextReader(new StringReader(
			"<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:output method='text'/>"
			+ "<xsl:template match='/'><xsl:value-of select=\"document('rates.xml')/rates/r\"/></xsl:template></xsl:stylesheet>")));
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a/>");
		StringWriter sw = new StringWriter();
		// Every URI, here rates.xml, gets the same in-memory document, so value-of yields 7.
		t.Transform(d, null, sw, new XmlResolver() {
			public Object GetEntity(Uri uri, String role, Type type) {
				return new MemoryStream(Encoding.get_UTF8().GetBytes("<rates><r>7</r></rates>"));
			}
		});
		assertEquals("7", sw.ToString());
	}

	@Test(expected = XsltException.class)
	public void badStylesheetThrows() {
		// The match pattern [ doesn't parse, so Load throws XsltException.
		new XslTransform().Load(new XmlTextReader(new StringReader(
			"<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:template match='['/></xsl:stylesheet>")));
	}
}
