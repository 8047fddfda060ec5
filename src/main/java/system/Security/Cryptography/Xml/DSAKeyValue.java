/*
 * Wraps a DSA key as a KeyValue clause. GetXml turns the key's public parameters into XML with
 * ToXmlString(false), wraps them in a KeyValue element in the XML-DSig namespace and parses the
 * result into a new document. LoadXml requires a ds:DSAKeyValue child on the given element, then
 * passes that element's outer XML to the key's FromXmlString, which replaces the key's parameters.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Security.Cryptography.CryptographicException;
import system.Security.Cryptography.DSA;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNameTable;
import system.Xml.XmlNamespaceManager;
import system.Xml.XmlNodeList;

/**
 * Represents a DSA key from an XML signature.
 */
public class DSAKeyValue extends KeyInfoClause {
	public static final String AN_iNET = "system.security";

	public DSA dkey;

	/**
	 * With no key argument, a new key comes from DSA.Create_DSA, so LoadXml has an instance to
	 * fill.
	 */
	public DSAKeyValue() {
		dkey = DSA.Create_DSA();
	}

	public DSAKeyValue(DSA key) {
		dkey = key;
	}

	public XmlElement GetXml() {
		XmlDocument doc = new XmlDocument();
		doc.CreateElement("KeyValue",
				"http://www.w3.org/2000/09/xmldsig#");

		// Passing false leaves out the private parameters, so only public values reach the XML.
		String strKey = dkey.ToXmlString(false);
		String strele = "<KeyValue xmlns=\"http://www.w3.org/2000/09/xmldsig#\">"
				+ strKey + "</KeyValue>";
		// The returned element belongs to this new document, not to any document the caller holds.
		doc.LoadXml(strele);
		return doc.get_DocumentElement();
	}

	public void LoadXml(XmlElement value) {
		if (value == null)
			throw new ArgumentNullException("value");
		XmlNameTable xnt = value.get_OwnerDocument().get_NameTable();
		XmlNamespaceManager nsManager = new XmlNamespaceManager(xnt);
		nsManager.AddNamespace("ds", "http://www.w3.org/2000/09/xmldsig#");
		XmlNodeList list = value.SelectNodes("ds:DSAKeyValue", nsManager);
		// With no DSAKeyValue child, the method throws before touching the key.
		if (list.get_Count() == 0)
			throw new CryptographicException("Cryptography_Xml_InvalidElement",
					"KeyValue");
		// The whole element, KeyValue wrapper included, is what FromXmlString receives.
		String str = value.get_OuterXml();
		dkey.FromXmlString(str);
	}

	public DSA get_Key() {
		return dkey;
	}

	public void set_Key(DSA value) {
		dkey = value;
	}
}
