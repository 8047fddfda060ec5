/*
 * Checks XmlTextReader's node stream and XmlTextWriter's output. The Walk helper flattens any
 * XmlReader into one string, so expected streams compare as text and the writer's indented output
 * can be compared with the same markup stripped of whitespace. Other tests cover namespace scope,
 * depth and line tracking, errors and entity references.
 */
package system.Xml;

import static org.junit.Assert.*;

import org.junit.Test;
import system.IO.StringReader;
import system.IO.StringWriter;

/** XmlTextReader reports each node; XmlTextWriter writes an indented document that reads back. */
public class XmlTextReaderWriterTest {

	static String Walk(XmlReader r) {
		StringBuilder sb = new StringBuilder();
		while (r.Read()) {
			sb.append(r.get_NodeType().value__).append(':').append(r.get_Name());
			if (r.get_HasValue())
				sb.append('=').append(r.get_Value());
			if (r.get_NodeType().value__ == 1L) {
				if (r.get_IsEmptyElement())
					sb.append("/");
				while (r.MoveToNextAttribute())
					sb.append(" @").append(r.get_Name()).append('{').append(r.get_NamespaceURI()).append("}=").append(r.get_Value());
				// MoveToElement leaves the attributes so the next Read continues from the element.
				r.MoveToElement();
			}
			sb.append('|');
		}
		return sb.toString();
	}

	@Test
	public void readerReportsEveryNode() throws Exception {
		java.io.File f = java.io.File.createTempFile("xmltext", ".xml");
		f.deleteOnExit();
		java.nio.file.Files.write(f.toPath(), "<?xml version=\"1.0\"?><p:a xmlns:p=\"urn:p\" k=\"1\"><e/><!--c--><![CDATA[<x>]]>t&amp;u</p:a>".getBytes("UTF-8"));
		XmlTextReader r = new XmlTextReader(f.getPath());
		// With whitespace handling None, no whitespace nodes appear in the walk.
		r.set_WhitespaceHandling(WhitespaceHandling.None);
		// The declaration (17) comes first; the namespace declaration shows up as an attribute in
		// the xmlns namespace; CDATA (4) keeps <x> raw and &amp; is expanded in the text node.
		assertEquals("17:xml=version=\"1.0\"|1:p:a @xmlns:p{http://www.w3.org/2000/xmlns/}=urn:p @k{}=1|1:e/|8:=c|4:=<x>|3:=t&u|15:p:a|", Walk(r));
		// Once Read has returned false the reader is at end of file.
		assertTrue(r.get_EOF());
	}

	@Test
	public void readerTracksNamespacesDepthAndLines() {
		XmlTextReader r = new XmlTextReader(new StringReader("<a xmlns='urn:d'>\n <b:c xmlns:b='urn:b'><d/></b:c>\n</a>"));
		// MoveToContent skips to a, whose default namespace is urn:d.
		r.MoveToContent();
		assertEquals("urn:d", r.get_NamespaceURI());
		r.Read();
		r.MoveToContent();
		assertEquals("urn:b", r.get_NamespaceURI());
		assertEquals("c", r.get_LocalName());
		assertEquals(1, r.get_Depth());
		assertEquals(2, r.get_LineNumber());
		r.Read();
		// d has no prefix, so it takes the default namespace from a, two levels down.
		assertEquals("urn:d", r.get_NamespaceURI());
		assertEquals(2, r.get_Depth());
	}

	@Test
	public void unknownPrefixAndUndeclaredEntityThrow() {
		try {
			// Prefix x is never declared, so reading b fails.
			Walk(new XmlTextReader(new StringReader("<a><x:b/></a>")));
			fail();
		} catch (XmlException e) {
		}
		try {
			Walk(new XmlTextReader(new StringReader("<a>&nope;</a>")));
			fail();
		} catch (XmlException e) {
			assertEquals(1, e.get_LineNumber());
		}
	}

	@Test
	public void entityReferenceIsResolvedThroughEntityReader() {
		XmlTextReader r = new XmlTextReader(new StringReader("<!DOCTYPE a [<!ENTITY e '<b>x</b>'>]><a>&e;</a>"));
		r.MoveToContent();
		r.Read();
		// The reader is on &e;, reported as an entity reference (5) rather than expanded.
		assertEquals(5L, r.get_NodeType().value__);
		// ResolveEntity makes the next reads walk the replacement text one level deeper, then an
		// end entity node (16) before a closes.
		r.ResolveEntity();
		StringBuilder sb = new StringBuilder();
		while (r.Read())
			sb.append(r.get_NodeType().value__).append(r.get_Name()).append(r.get_Value()).append('/').append(r.get_Depth()).append(' ');
		assertEquals("1b/2 3x/3 15b/2 16e/1 15a/0 ", sb.toString());
	}

	@Test
	public void indentedWriterOutputReadsBack() {
		StringWriter sw = new StringWriter();
		XmlTextWriter w = new XmlTextWriter(sw);
		// Indented output puts each child on its own line, two spaces per level, so the reread
		// must skip whitespace.
		w.set_Formatting(Formatting.Indented);
		w.WriteStartDocument();
		// p:a binds p to urn:p; b in the same namespace reuses p without a new declaration.
		w.WriteStartElement("p", "a", "urn:p");
		w.WriteAttributeString("k", "1<");
		w.WriteElementString("b", "urn:p", "t");
		w.WriteStartElement("c");
		w.WriteEndElement();
		w.WriteEndElement();
		w.Close();
		String xml = sw.ToString();
		// The attribute comes before the namespace declaration with < escaped; lineSeparator keeps
		// the check independent of the platform.
		assertTrue(xml, xml.contains("<p:a k=\"1&lt;\" xmlns:p=\"urn:p\">" + System.lineSeparator() + "  <p:b>t</p:b>"));
		assertTrue(xml, xml.contains("  <c />"));
		XmlTextReader r = new XmlTextReader(new StringReader(xml));
		r.set_WhitespaceHandling(WhitespaceHandling.None);
		// Stripping the whitespace between tags of the same text must give the same node walk.
		assertEquals(Walk(new XmlTextReader(new StringReader(xml.replaceAll(">\\s+<", "><")))), Walk(r));
	}

	@Test
	public void entityReferenceInAnAttributeStaysAReference() {
		StringWriter sw = new StringWriter();
		XmlTextWriter w = new XmlTextWriter(sw);
		w.WriteStartElement("a");
		w.WriteStartAttribute("k", "");
		w.WriteString("1<");
		// Inside an attribute the entity reference stays unescaped after the escaped text.
		w.WriteEntityRef("e");
		w.WriteEndAttribute();
		w.Close();
		assertEquals("<a k=\"1&lt;&e;\" />", sw.ToString());
	}
}
