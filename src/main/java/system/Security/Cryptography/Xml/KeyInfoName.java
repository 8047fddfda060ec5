/*
 * Holds a key name as a plain string. GetXml writes it as the text of a KeyName element in the
 * XML-DSig namespace, and LoadXml takes the whole inner text of the element it is given without
 * checking that element's name.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/**
 * Represents the KeyName element in the clause.
 */
public class KeyInfoName extends KeyInfoClause {
	public static final String AN_iNET = "system.security";

	public String strKeyName;

	public XmlElement GetXml() {
		XmlDocument doc = new XmlDocument();
		XmlElement ele = doc.CreateElement("KeyName", "http://www.w3.org/2000/09/xmldsig#");
		ele.AppendChild(doc.CreateTextNode(strKeyName));
		return ele;
	}

	public void LoadXml(XmlElement value) {
		if (value == null)
			throw new ArgumentNullException("value");
		// Inner text joins the text of all descendants, so any markup inside the element is
		// flattened away.
		strKeyName = value.get_InnerText();
	}

	public String get_Value() {
		return strKeyName;
	}

	public void set_Value(String value) {
		strKeyName = value;
	}
}
