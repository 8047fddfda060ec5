/*
 * Exercises XPath over XmlDocument nodes and over read-only XPathDocument navigators. Most tests
 * parse a small tree, run an expression through SelectNodes, Select, Evaluate, Compile or Matches,
 * and compare counts, values or the id attributes of the selected nodes; the ids helper and the
 * shared TREE string serve the ordering and position tests. Other tests cover namespace resolution
 * through XmlNamespaceManager, variables supplied by an XsltContext, number results and
 * compile-time errors.
 */
package system.Xml.XPath;

import static org.junit.Assert.*;

import org.junit.Test;
import system.IO.StringReader;
import system.Xml.XmlDocument;
import system.Xml.XmlNamespaceManager;
import system.Xml.NameTable;
import system.Xml.XmlNodeList;
import system.Xml.Xsl.IXsltContextFunction;
import system.Xml.Xsl.IXsltContextVariable;
import system.Xml.Xsl.XsltContext;

/** XPath over the DOM and over an XPathDocument. */
public class XPathTest {

	@Test
	public void selectNodesOnTheDom() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a><b k='1'>x</b><b k='2'>y</b><b k='2'>z</b></a>");
		// Two b elements carry k='2'; they come back in document order, so item 0 is y.
		XmlNodeList list = d.SelectNodes("//b[@k='2']");
		assertEquals(2, list.get_Count());
		assertEquals("y", list.Item(0).get_InnerText());
		// XPath positions start at 1, so b[1] is the first b, with text x.
		assertEquals("x", d.SelectSingleNode("/a/b[1]").get_InnerText());
		// The relative path @k runs from the first b and selects its attribute node, named k.
		assertEquals("k", d.get_DocumentElement().get_FirstChild().SelectSingleNode("@k").get_Name());
		// No match gives null rather than an exception.
		assertNull(d.SelectSingleNode("//c"));
	}

	@Test
	public void prefixesResolveThroughTheNamespaceManager() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a xmlns='urn:x'><b>1</b></a>");
		XmlNamespaceManager ns = new XmlNamespaceManager(d.get_NameTable());
		ns.AddNamespace("x", "urn:x");
		// a and b sit in the default namespace urn:x, so a prefix bound to it through the manager
		// is needed to match them.
		assertEquals(1, d.SelectNodes("/x:a/x:b", ns).get_Count());
		// Unprefixed names in XPath mean no namespace, so they miss elements in a default
		// namespace.
		assertEquals(0, d.SelectNodes("/a/b").get_Count());
	}

	@Test
	public void evaluateOnXPathDocument() {
		XPathDocument doc = new XPathDocument(new StringReader("<a><b>2</b><b>3.5</b></a>"));
		XPathNavigator nav = doc.CreateNavigator();
		// Number results come back as Double: two b elements.
		assertEquals(2.0, (Double) nav.Evaluate("count(//b)"), 0);
		// sum converts each string value to a number: 2 + 3.5 = 5.5.
		assertEquals(5.5, (Double) nav.Evaluate("sum(//b)"), 0);
		// A node set equals a number when any node's value does; the first b is 2.
		assertEquals(Boolean.TRUE, nav.Evaluate("//b = 2"));
		XPathNodeIterator it = nav.Select("/a/b");
		assertTrue(it.MoveNext());
		assertEquals("2", it.get_Current().get_Value());
		// The navigator starts at the root node, so its first child is the a element.
		assertTrue(nav.MoveToFirstChild());
		assertEquals("a", nav.get_Name());
	}

	@Test
	public void operatorAfterAPredicateMakesANumber() {
		XPathNavigator nav = new XPathDocument(new StringReader("<r><v>1</v><v>4.5</v></r>")).CreateNavigator();
		// A token after ] is an operator: //v[2] is 4.5, minus 1 gives 3.5.
		assertEquals(3.5, (Double) nav.Evaluate("//v[2]-1"), 0);
		// div right after ] is read as the operator without a space: 4.5 div 2 = 2.25.
		assertEquals(2.25, (Double) nav.Evaluate("//v[2]div 2"), 0);
		// Here div is followed by a path: 4.5 divided by the first v, 1, gives 4.5.
		assertEquals(4.5, (Double) nav.Evaluate("//v[2]div//v[1]"), 0);
	}

	@Test
	public void namespaceAxisSeesTheDeclarations() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<r xmlns:a='urn:a' xmlns:b='urn:b'/>");
		// a, b and the xml namespace that every element has
		assertEquals(3.0, (Double) d.CreateNavigator().Evaluate("count(/r/namespace::*)"), 0);
	}

	@Test(expected = XPathException.class)
	public void prefixWithoutNamespaceManagerThrows() {
		XmlDocument d = new XmlDocument();
		d.LoadXml("<a/>");
		// Prefix x is bound nowhere without a manager, so selection throws XPathException.
		d.SelectNodes("/x:a");
	}

	@Test(expected = XPathException.class)
	public void badExpressionThrows() {
		// An unclosed predicate fails already at compile time.
		new XPathDocument(new StringReader("<a/>")).CreateNavigator().Compile("//b[");
	}

	/**
	 * Selects xpath from nav and joins the id attribute of each result with single spaces, in
	 * iteration order; nothing selected gives an empty string.
	 */
	static String ids(XPathNavigator nav, String xpath) {
		StringBuilder sb = new StringBuilder();
		XPathNodeIterator it = nav.Select(xpath);
		while (it.MoveNext())
			sb.append(it.get_Current().GetAttribute("id", "")).append(' ');
		return sb.toString().trim();
	}

	/**
	 * Two a elements with two b each; only b2 has a child, c.
	 */
	static final String TREE = "<r id='r'><a id='a1'><b id='b1'/><b id='b2'><c id='c'/></b></a><a id='a2'><b id='b3'/><b id='b4'/></a></r>";

	@Test
	public void unionIsInDocumentOrderWithoutRepeats() {
		XPathNavigator nav = new XPathDocument(new StringReader(TREE)).CreateNavigator();
		// The union holds each node once and in document order, whatever the order of its
		// operands.
		assertEquals("r a1 b1 b2 c a2 b3 b4", ids(nav, "//c | //b | /r | //a | //b[1]"));
		// c's two nearest ancestors are b2 and a1; the a ancestors of the second b's are a1 and
		// a2; merged without repeats and ordered this gives a1 b2 a2.
		assertEquals("a1 b2 a2", ids(nav, "//c/ancestor::*[position() < 3] | //b[2]/ancestor::a[1]"));
		nav = new XPathDocument(new StringReader("<r><a><x id='x'/><y id='y'/><z id='z'/></a><b id='b'/></r>")).CreateNavigator();
		// x yields y and z, y yields z and a yields b; repeats drop, leaving y z b.
		assertEquals("y z b", ids(nav, "//*/following-sibling::*"));
	}

	@Test
	public void positionsCountFromEachContextNodeAndBackwardsOnReverseAxes() {
		XPathNavigator nav = new XPathDocument(new StringReader(TREE)).CreateNavigator();
		// The predicate counts b children per a, so each a gives its first: b1 and b3.
		assertEquals("b1 b3", ids(nav, "//a/b[1]"));
		assertEquals("b2 b4", ids(nav, "//b[last()]"));
		// The parentheses apply the predicate to the whole set, giving only the first b in the
		// document.
		assertEquals("b1", ids(nav, "(//b)[1]"));
		// ancestor is a reverse axis, so [1] is the nearest ancestor b2 and [2] the next one, a1.
		assertEquals("b2", ids(nav, "//c/ancestor::*[1]"));
		assertEquals("a1", ids(nav, "//c/ancestor::*[2]"));
		// Every b passes not(@x); the nearest earlier b sibling is b1 for b2 and b3 for b4, while
		// b1 and b3 have none.
		assertEquals("b1 b3", ids(nav, "//b[not(@x)]/preceding-sibling::b[1]"));
		// preceding leaves out ancestors, so from c the nearest earlier node is b1, not b2 or a1.
		assertEquals("b1", ids(nav, "//c/preceding::*[1]"));
		// //b[1] selects b1 and b3; the last following b is b4 for both, and the union keeps one.
		assertEquals("b4", ids(nav, "//b[1]/following::b[last()]"));
		XPathExpression e = nav.Compile("//c/ancestor::*[position() = last()]");
		// The expression uses no prefixes, so a manager with no bindings is enough.
		e.SetContext(new XmlNamespaceManager(new NameTable()));
		XPathNodeIterator it = nav.Select(e);
		assertTrue(it.MoveNext());
		// On the reverse ancestor axis last() is the farthest ancestor, the root element r, and it
		// is the only result.
		assertEquals("r", it.get_Current().GetAttribute("id", ""));
		assertFalse(it.MoveNext());
	}

	@Test
	public void variablesComeFromTheXsltContext() {
		XPathNavigator nav = new XPathDocument(new StringReader(TREE)).CreateNavigator();
		XPathExpression e = nav.Compile("//b[$n] | //a[@id = $id]");
		// ResolveVariable answers n with the number 2 and every other name with the string a1.
		e.SetContext(new XsltContext(new NameTable()) {
			public IXsltContextVariable ResolveVariable(String prefix, String name) {
				// IXsltContextVariable is written as a lambda; its one method returns the value
				// chosen by the name captured here.
				return c -> name.equals("n") ? (Object) new system.DOuble(2) : "a1";
			}
			public IXsltContextFunction ResolveFunction(String prefix, String name, XPathResultType[] argTypes) { return null; }
			public boolean get_Whitespace() { return false; }
			public boolean PreserveWhitespace(XPathNavigator node) { return false; }
			public int CompareDocument(String baseUri, String nextbaseUri) { return 0; }
		});
		XPathNodeIterator it = nav.Select(e);
		StringBuilder sb = new StringBuilder();
		while (it.MoveNext())
			sb.append(it.get_Current().GetAttribute("id", "")).append(' ');
		// A numeric $n acts as a position and picks b2 and b4; $id is compared with @id and picks
		// a1.
		assertEquals("a1 b2 b4", sb.toString().trim());
	}

	@Test
	public void evaluateStartsAtTheIteratorsNodeAndKeepsNegativeZero() {
		XPathNavigator nav = new XPathDocument(new StringReader(TREE)).CreateNavigator();
		XPathNodeIterator it = nav.Select("//a");
		it.MoveNext();
		it.MoveNext();
		// Two MoveNext calls leave the iterator on a2, so the relative path b is evaluated from
		// there and finds b3 first.
		XPathNodeIterator r = (XPathNodeIterator) nav.Evaluate(nav.Compile("b"), it);
		assertTrue(r.MoveNext());
		assertEquals("b3", r.get_Current().GetAttribute("id", ""));
		// //c exists, so or is true even though //x is empty.
		assertEquals(Boolean.TRUE, nav.Evaluate("//c or //x"));
		// round(-0.5) is negative zero, and 1 divided by it is negative infinity, so the sign must
		// survive rounding.
		assertEquals(Double.NEGATIVE_INFINITY, (Double) nav.Evaluate("1 div round(-0.5)"), 0);
	}

	@Test
	public void pathsAndNodeSetFunctionsOverOtherValuesThrow() {
		XPathNavigator nav = new XPathDocument(new StringReader(TREE)).CreateNavigator();
		// Each expression applies a node-set function, a union, a path or a predicate to a number
		// or string, and must be rejected at compile time.
		for (String bad : new String[] {"count(1)", "//b | 1", "'a'/b", "1[1]"}) {
			try {
				nav.Compile(bad);
				fail(bad);
			} catch (XPathException expected) {
			}
		}
	}

	@Test
	public void patternsMatchThroughTheQueries() {
		XPathNavigator nav = new XPathDocument(new StringReader(TREE)).CreateNavigator();
		XPathNodeIterator it = nav.Select("//* | //@id");
		StringBuilder sb = new StringBuilder();
		while (it.MoveNext())
			if (it.get_Current().Matches("a[2]/b[2] | /r/a[1]/b[not(c)] | c/@id | a[b][2]"))
				sb.append(it.get_Current().get_Value().length() > 0 ? it.get_Current().get_Value() : it.get_Current().GetAttribute("id", "")).append(' ');
		assertEquals("b1 c a2 b4", sb.toString().trim());
		it = nav.Select("//c/@id");
		it.MoveNext();
		// node() as a pattern matches on the child axis, so an attribute node does not match.
		assertFalse(it.get_Current().Matches("node()"));
	}

	@Test
	public void moveToIdFromANamespaceNodeLeavesIt() {
		// The internal subset declares id on e as type ID, which MoveToId needs in order to find
		// e.
		XPathNavigator nav = new XPathDocument(new StringReader("<!DOCTYPE r [<!ATTLIST e id ID #IMPLIED>]><r xmlns:p='urn:p'><s><e id='e'/></s></r>")).CreateNavigator();
		nav.MoveToFirstChild();
		// The navigator now stands on the p namespace node of r.
		assertTrue(nav.MoveToNamespace("p"));
		// MoveToId leaves the namespace node, so MoveToParent afterwards reaches e's parent s.
		assertTrue(nav.MoveToId("e"));
		assertTrue(nav.MoveToParent());
		assertEquals("s", nav.get_Name());
	}
}
