/*
 * Wraps a tokenized type that is fixed at construction; there is no setter, so it never changes.
 */
package system.Xml.Schema;

import system.Objectpeer;

/** The datatype of an attribute or simple content. */
public class XmlSchemaDatatype extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	XmlTokenizedType tokenizedType;

	public XmlSchemaDatatype(XmlTokenizedType tokenizedType) {
		this.tokenizedType = tokenizedType;
	}

	public XmlTokenizedType get_TokenizedType() { return tokenizedType; }
}
