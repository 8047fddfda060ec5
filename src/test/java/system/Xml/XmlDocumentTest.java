/*
 * Checks the DOM: parsing with LoadXml and Load, navigating and editing nodes, escaping in
 * OuterXml, saving to a temporary file, error positions in XmlException, DTD defaults, entities
 * and IDs, the XmlNodeReader walk and node-change events. Each test builds its own document;
 * EventSink collects events for one of them.
 */
package system.Xml;

import static org.junit.Assert.*;

import org.junit.Test;

/** Build, load, edit and save a DOM. */
public class XmlDocumentTest {

	@Test
	public void loadEditSaveAndLoadBack() throws Exception {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a x='1'><b>t</b><b>u</b></a>");
		XmlElement a = d.get_DocumentElement();
		assertEquals("a", a.get_Name());
		assertEquals("1", a.GetAttribute("x"));
		assertEquals(2, a.get_ChildNodes().get_Count());
		// The last b's inner text is u.
		assertEquals("u", a.get_LastChild().get_InnerText());
		// GetElementsByTagName searches the whole document and finds both b.
		assertEquals(2, d.GetElementsByTagName("b").get_Count());

		XmlElement c = d.CreateElement("c");
		// The & in the value and the < in the text are escaped only when written, as &amp; and
		// &lt;.
		c.SetAttribute("k", "v&w");
		c.AppendChild(d.CreateTextNode("z<"));
		a.AppendChild(c);
		// Attributes come out in double quotes although the source used single quotes.
		assertEquals("<a x=\"1\"><b>t</b><b>u</b><c k=\"v&amp;w\">z&lt;</c></a>", a.get_OuterXml());

		java.io.File f = java.io.File.createTempFile("xmldoc", ".xml");
		f.deleteOnExit();
		// Saving to the file and loading it back must reproduce the same markup, appended c
		// included.
		d.Save(f.getPath());
		XmlDocument back = new XmlDocument();
		back.Load(f.getPath());
		assertEquals(a.get_OuterXml(), back.get_DocumentElement().get_OuterXml());
	}

	@Test
	public void unclosedElementThrowsWithPosition() {
		try {
			new XmlDocument().LoadXml("<a>\n  <b>");
			fail();
		} catch (XmlException e) {
			assertEquals(2, e.get_LineNumber());
			assertTrue(e.get_LinePosition() > 0);
		}
	}

	@Test
	public void mismatchedEndTagAndSecondRootAreRejected() {
		try {
			// An end tag naming a different element fails on the first line.
			new XmlDocument().LoadXml("<a></b>");
			fail();
		} catch (XmlException e) {
			assertEquals(1, e.get_LineNumber());
		}
		try {
			// A second root element is rejected.
			new XmlDocument().LoadXml("<a/><a/>");
			fail();
		} catch (XmlException e) {
		}
	}

	@Test
	public void removeAndInsertKeepSiblingOrder() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<r><a/><b/><c/></r>");
		XmlNode r = d.get_DocumentElement();
		XmlNode b = r.get_ChildNodes().Item(1);
		r.RemoveChild(b);
		// Removing b relinks a to c; empty elements print as <name />.
		assertEquals("<r><a /><c /></r>", r.get_OuterXml());
		// The removed node can be reinserted; put before the first child it becomes first, with no
		// previous sibling.
		r.InsertBefore(b, r.get_FirstChild());
		assertEquals("<r><b /><a /><c /></r>", r.get_OuterXml());
		assertNull(r.get_FirstChild().get_PreviousSibling());
		assertEquals("c", r.get_LastChild().get_Name());
	}

	@Test
	public void docTypeMayNotGoAfterTheRoot() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<r/><!--c-->");
		try {
			// A document type must come before the root element, so inserting it before the
			// trailing comment throws.
			d.InsertBefore(d.CreateDocumentType("r", null, null, null), d.get_LastChild());
			fail(d.get_OuterXml());
		} catch (system.InvalidOperationException e) {
		}
	}

	@Test
	public void createdElementGetsDtdDefaultAttribute() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<!DOCTYPE r [<!ATTLIST e k CDATA 'v'>]><r/>");
		// The ATTLIST gives e the attribute k with default v, so even an element made by
		// CreateElement has it.
		assertEquals("v", d.CreateElement("e").GetAttribute("k"));
	}

	@Test
	public void textWithoutParentGetsANavigator() {
		// A text node without a parent still yields a navigator on itself, whose value is its
		// text.
		assertEquals("t", new XmlDocument().CreateTextNode("t").CreateNavigator().get_Value());
	}

	@Test
	public void namespacesAndEntitiesAreLoaded() {
		XmlDocument d = new XmlDocument();
		// The DTD declares entity e and an ID attribute on p:i; r takes the default namespace and
		// p maps i to urn:p.
		d.LoadXml("<!DOCTYPE r [<!ENTITY e 'ent'><!ATTLIST p:i id ID #IMPLIED>]><r xmlns='urn:x' xmlns:p='urn:p'><p:i id='k'>&e;</p:i></r>");
		XmlElement r = d.get_DocumentElement();
		assertEquals("urn:x", r.get_NamespaceURI());
		XmlNode i = r.get_FirstChild();
		assertEquals("urn:p", i.get_NamespaceURI());
		assertEquals("i", i.get_LocalName());
		assertEquals("ent", i.get_InnerText());
		// Because id is declared as ID, GetElementById returns the same node object.
		assertSame(i, d.GetElementById("k"));
	}

	@Test
	public void nodeReaderWalksTheSubtree() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a><b k='1'>t</b><c/></a>");
		// The reader is rooted at the first b, so depth counts from it and c is never reached.
		XmlNodeReader r = new XmlNodeReader(d.get_DocumentElement().get_FirstChild());
		StringBuilder sb = new StringBuilder();
		while (r.Read()) {
			// Each entry is node type number, name, value, / and depth, then @name=value of the
			// first attribute if any.
			sb.append(r.get_NodeType().value__).append(r.get_Name()).append(r.get_Value()).append('/').append(r.get_Depth());
			// MoveToFirstAttribute leaves the reader on the attribute; the next Read still
			// continues into the element's content.
			if (r.MoveToFirstAttribute())
				sb.append('@').append(r.get_Name()).append('=').append(r.get_Value());
			sb.append(' ');
		}
		// 1 is an element, 3 text and 15 an end element; the text sits one level below b, and
		// reading stops once b ends.
		assertEquals("1b/0@k=1 3t/1 15b/0 ", sb.toString());
	}

	@Test
	public void nodeReaderAttributeMovesKeepTheirPlace() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<!DOCTYPE a SYSTEM 'a.dtd'><a xmlns:x='urn' x:b='1' c='2'/>");
		// The declaration goes in front of the doctype, so the reader meets the declaration, the
		// doctype and then the element, each with its own attributes.
		d.InsertBefore(d.CreateXmlDeclaration("1.0", null, null), d.get_FirstChild());
		XmlNodeReader r = new XmlNodeReader(d);
		r.Read();
		r.MoveToAttribute("version");
		// A failed MoveToAttribute leaves the reader where it was, so the name stays version.
		r.MoveToAttribute("nope");
		String s = r.get_Name();
		r.Read();
		r.MoveToAttribute("SYSTEM");
		r.MoveToAttribute("nope");
		s += r.get_Name();
		r.Read();
		// Moves by local name and namespace onto x:b; the next attribute after it is c.
		r.MoveToAttribute("b", "urn");
		r.MoveToNextAttribute();
		assertEquals("versionSYSTEMc", s + r.get_Name());
	}

	@Test
	public void changeEventsReportInsertAndRemove() throws Exception {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a/>");
		EventSink sink = new EventSink();
		// The handler wraps EventSink.On found by reflection, and the same handler serves both
		// insert and remove.
		XmlNodeChangedEventHandler h = new XmlNodeChangedEventHandler(sink, new system.Reflection.MethodInfo(EventSink.class.getMethod("On", Object.class, XmlNodeChangedEventArgs.class)));
		d.add_NodeInserted(h);
		d.add_NodeRemoved(h);
		XmlElement b = d.CreateElement("b");
		d.get_DocumentElement().AppendChild(b);
		d.get_DocumentElement().RemoveChild(b);
		// Action 0 is the insert and 1 the remove, each naming b, in call order.
		assertEquals("[0:b, 1:b]", sink.seen.toString());
	}

	/**
	 * Records each event as the action value, a colon and the node name.
	 */
	public static class EventSink {
		public java.util.List<String> seen = new java.util.ArrayList<String>();

		public void On(Object sender, XmlNodeChangedEventArgs e) {
			seen.add(e.get_Action().value__ + ":" + e.get_Node().get_Name());
		}
	}
}
