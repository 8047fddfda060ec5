/*
 * Bundles the settings a fragment reader starts from. XmlTextReader's fragment constructors take
 * the name table and namespace manager from it, and InitContext copies the base URI, xml:lang and
 * xml:space when they are not null.
 */
package system.Xml;

import system.Objectpeer;
import system.Text.Encoding;

/** The context a fragment is read in: name table, namespaces in scope, xml:lang, xml:space and base URI. */
public class XmlParserContext extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	XmlNameTable nt;
	XmlNamespaceManager nsMgr;
	String xmlLang;
	XmlSpace xmlSpace;
	String baseURI = "";
	Encoding encoding;

	public XmlParserContext(XmlNameTable nt, XmlNamespaceManager nsMgr, String xmlLang, XmlSpace xmlSpace) {
		// With no name table given, the namespace manager's table is used. With neither, nt stays
		// null and the fragment reader then builds a new NameTable.
		this.nt = nt != null ? nt : nsMgr != null ? nsMgr.get_NameTable() : null;
		this.nsMgr = nsMgr;
		this.xmlLang = xmlLang;
		this.xmlSpace = xmlSpace;
	}

	public XmlParserContext(XmlNameTable nt, XmlNamespaceManager nsMgr, String xmlLang, XmlSpace xmlSpace, Encoding enc) {
		this(nt, nsMgr, xmlLang, xmlSpace);
		encoding = enc;
	}

	public XmlNameTable get_NameTable() { return nt; }
	public XmlNamespaceManager get_NamespaceManager() { return nsMgr; }
	public String get_XmlLang() { return xmlLang; }
	public XmlSpace get_XmlSpace() { return xmlSpace; }
	public String get_BaseURI() { return baseURI; }
	public void set_BaseURI(String value) { baseURI = value; }
	public Encoding get_Encoding() { return encoding; }
}
