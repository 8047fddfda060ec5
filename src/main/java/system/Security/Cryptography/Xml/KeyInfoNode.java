/*
 * Keeps an arbitrary KeyInfo child element as it is; GetXml returns the same element that was
 * given to LoadXml, the constructor or set_Value, with no copying or validation.
 */
package system.Security.Cryptography.Xml;

import system.Xml.XmlElement;

/**
 * Represents an arbitrary KeyInfo node.
 */
public class KeyInfoNode extends KeyInfoClause {
	public static final String AN_iNET = "system.security";

	public XmlElement m_node;

	public KeyInfoNode() {
	}

	public KeyInfoNode(XmlElement node) {
		m_node = node;
	}

	public XmlElement get_Value() {
		return m_node;
	}

	public void set_Value(XmlElement value) {
		m_node = value;
	}

	public XmlElement GetXml() {
		return m_node;
	}

	/**
	 * Null is accepted here, and then GetXml returns null, which KeyInfo.GetXml skips.
	 */
	public void LoadXml(XmlElement value) {
		m_node = value;
	}
}
