/*
 * Tests handler lookup by building HandlerMap levels from XML with the section handler, each level
 * given its parent, and asking FindMapping for a verb and path. A null result means no handler.
 */
package system.Web.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import system.Configuration.ConfigurationException;
import system.Xml.XmlDocument;
import system.Xml.XmlNode;

/**
 * The httpHandlers section as HttpApplication.GetHandlerMapping finds handlers through it: a
 * level's own entries come before the ones it inherits, remove and clear take entries away, and
 * a wrong entry is a configuration error.
 */
public class HandlerMapTest {
	/**
	 * Parses the XML and returns its root element, the node the section handler reads.
	 */
	static XmlNode Section(String xml) {
		XmlDocument doc = new XmlDocument();
		doc.LoadXml(xml);
		return doc.get_DocumentElement();
	}

	/**
	 * Passes null as the handler's second argument; the result is a new map built over the parent.
	 */
	static HandlerMap Create(HandlerMap parent, String xml) {
		return (HandlerMap) new HttpHandlersSectionHandler().Create(parent, null, Section(xml));
	}

	@Test
	public void childEntriesComeFirstAndRemoveOrClearTakeThemAway() {
		HandlerMap machine = Create(null, "<httpHandlers><add verb='*' path='*.aspx' type='Page'/>"
				+ "<add verb='GET,HEAD' path='*' type='Static'/></httpHandlers>");
		assertEquals("Page", machine.FindMapping("POST", "/demo/a.aspx").get_TypeName());
		assertEquals("Static", machine.FindMapping("GET", "/demo/a.gif").get_TypeName());
		// The GET,HEAD entry does not match POST, and *.aspx does not match a gif, so nothing is
		// found.
		assertNull(machine.FindMapping("POST", "/demo/a.gif"));

		HandlerMap app = Create(machine, "<httpHandlers><add verb='*' path='*.aspx' type='Own'/>"
				+ "<remove verb='GET,HEAD' path='*'/></httpHandlers>");
		// The level's own *.aspx entry wins over the inherited one, even for GET.
		assertEquals("Own", app.FindMapping("GET", "/demo/a.aspx").get_TypeName());
		assertNull(app.FindMapping("GET", "/demo/a.gif"));
		// Removing at the app level leaves the parent map unchanged.
		assertEquals("Static", machine.FindMapping("GET", "/demo/a.gif").get_TypeName());

		// clear drops inherited entries too, so even *.aspx finds nothing.
		assertNull(Create(app, "<httpHandlers><clear/></httpHandlers>").FindMapping("GET", "/demo/a.aspx"));
	}

	@Test(expected = ConfigurationException.class)
	public void removingAMissingMappingIsAnError() {
		// Neither an inherited entry nor an entry of this level has this verb and path, so remove
		// has nothing to take.
		Create(null, "<httpHandlers><remove verb='*' path='*.asmx'/></httpHandlers>");
	}

	@Test(expected = ConfigurationException.class)
	public void unknownAttributeIsAnError() {
		Create(null, "<httpHandlers><add verb='*' path='*.aspx' type='Page' colour='red'/></httpHandlers>");
	}
}
