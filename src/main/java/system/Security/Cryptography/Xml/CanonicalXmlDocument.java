/*
 * An XmlDocument whose node factory methods are overridden so that each one returns the matching
 * Canonical* subtype, which carries an int canonicalization state. Each override passes its
 * arguments unchanged to that subtype's constructor and supplies this document as the owner. Node
 * types without an override here keep the base document's behavior. Anything that reads or sets
 * C14N state on nodes needs them to come from these factories, because base node types have no
 * such field.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlAttribute;
import system.Xml.XmlCDataSection;
import system.Xml.XmlComment;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlEntityReference;
import system.Xml.XmlProcessingInstruction;
import system.Xml.XmlSignificantWhitespace;
import system.Xml.XmlText;
import system.Xml.XmlWhitespace;

public class CanonicalXmlDocument extends XmlDocument {
	public static final String AN_iNET = "system.security";

	public XmlAttribute CreateAttribute(String strPrefix, String strLName,
			String strNSURI) {
		return new CanonicalXmlAttribute(strPrefix, strLName, strNSURI, this);
	}

	public XmlCDataSection CreateCDataSection(String strData) {
		return new CanonicalXmlCDataSection(strData, this);
	}

	public XmlComment CreateComment(String strData) {
		return new CanonicalXmlComment(strData, this);
	}

	/**
	 * Default attributes get the same CanonicalXmlAttribute type as explicit ones, so their state
	 * can be read the same way.
	 */
	public XmlAttribute CreateDefaultAttribute(String strPrefix,
			String strLName, String strNSURI) {
		return new CanonicalXmlAttribute(strPrefix, strLName, strNSURI, this);
	}

	public XmlElement CreateElement(String strPrefix, String strLName,
			String strNSURI) {
		return new CanonicalXmlElement(strPrefix, strLName, strNSURI, this);
	}

	public XmlEntityReference CreateEntityReference(String strName) {
		return new CanonicalXmlEntityReference(strName, this);
	}

	public XmlProcessingInstruction CreateProcessingInstruction(String strName,
			String strData) {
		return new CanonicalXmlProcessingInstruction(strName, strData, this);
	}

	/**
	 * Significant and ordinary whitespace map to two different subtypes, which keeps the base
	 * distinction between them.
	 */
	public XmlSignificantWhitespace CreateSignificantWhitespace(String strData) {
		return new CanonicalXmlSignificantWhitespace(strData, this);
	}

	public XmlText CreateTextNode(String strData) {
		return new CanonicalXmlText(strData, this);
	}

	public XmlWhitespace CreateWhitespace(String strData) {
		return new CanonicalXmlWhitespace(strData, this);
	}
}
