package system.Xml.Xsl;

import static org.junit.Assert.*;

import org.junit.Test;
import system.IO.StringReader;
import system.IO.StringWriter;
import system.Xml.XmlDocument;
import system.Xml.XmlTextReader;

/** J26: a stylesheet applied to a small document. */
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
		args.AddParam("p", "", "v");
		StringWriter sw = new StringWriter();
		t.Transform(d, args, sw);
		assertEquals("<r p=\"v\"><i>1</i><i>2</i></r>", sw.ToString());
	}

	@Test(expected = XsltException.class)
	public void badStylesheetThrows() {
		new XslTransform().Load(new XmlTextReader(new StringReader(
			"<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:template match='['/></xsl:stylesheet>")));
	}
}
