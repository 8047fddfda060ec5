/*
 * Models the XML-DSig Object element, which has an optional Id, MimeType and Encoding and a list
 * of data nodes. Values come from the constructor, the setters or LoadXml. GetXml builds an Object
 * element in the XML-DSig namespace and imports deep copies of the data nodes into a new document.
 * cachedXml holds the element last passed to LoadXml, and each setter clears it. GetXml returns
 * that loaded element unchanged until a property is changed, and after that it builds a fresh
 * element on every call. Edits made through the list returned by get_Data do not clear the cache.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * Represents the Object element in an XML signature.
 */
public class DataObject extends Objectpeer {
	public static final String AN_iNET = "system.security";

	public String strId;
	public String strMimeType;
	public String strEncoding;
	public CanonicalXmlNodeList elData = new CanonicalXmlNodeList();

	/**
	 * Set only by LoadXml; the constructor and setters reset it to null.
	 */
	public XmlElement cachedXml;

	/**
	 * Initializes a new instance of the DataObject class.
	 */
	public DataObject() {
	}

	public DataObject(String id, String mimeType, String encoding,
			XmlElement data) {
		// Data is required here, while the no-arg constructor leaves the three strings null and
		// the data list empty.
		if (data == null)
			throw new ArgumentNullException("data");
		strId = id;
		strMimeType = mimeType;
		strEncoding = encoding;
		elData.Add(data);

		cachedXml = null;
	}

	public XmlNodeList get_Data() {
		return elData;
	}

	public void set_Data(XmlNodeList value) {
		if (value == null)
			throw new ArgumentNullException("value");
		// A new list replaces the old one instead of clearing it, so a list obtained earlier from
		// get_Data keeps its old nodes.
		elData = new CanonicalXmlNodeList();
		IEnumerator enumerator = value.GetEnumerator();
		while (enumerator.MoveNext_IEnumerator()) {
			elData.Add((XmlNode) enumerator.get_Current_IEnumerator());
		}
		cachedXml = null;
	}

	public String get_Encoding() {
		return strEncoding;
	}

	public void set_Encoding(String value) {
		strEncoding = value;
		cachedXml = null;
	}

	public String get_Id() {
		return strId;
	}

	public void set_Id(String value) {
		strId = value;
		cachedXml = null;
	}

	public String get_MimeType() {
		return strMimeType;
	}

	public void set_MimeType(String value) {
		strMimeType = value;
		cachedXml = null;
	}

	public XmlElement GetXml() {
		if (cachedXml != null)
			return cachedXml;
		XmlDocument doc = new XmlDocument();
		XmlElement ele = doc.CreateElement("Object", "http://www.w3.org/2000/09/xmldsig#");
		// An attribute is written only when its value is non-null and non-empty.
		if (strId != null && strId.length() > 0)
			ele.SetAttribute("Id", strId);
		if (strMimeType != null && strMimeType.length() > 0)
			ele.SetAttribute("MimeType", strMimeType);
		if (strEncoding != null && strEncoding.length() > 0)
			ele.SetAttribute("Encoding", strEncoding);
		if (elData != null) {
			IEnumerator enumerator = elData.GetEnumerator();
			while (enumerator.MoveNext_IEnumerator()) {
				// ImportNode with deep set to true copies each node and its subtree, so the stored
				// nodes keep their original owner document.
				ele.AppendChild(doc.ImportNode((XmlNode) enumerator
						.get_Current_IEnumerator(), true));
			}
		}

		return ele;
	}

	public void LoadXml(XmlElement value) {
		if (value == null)
			throw new ArgumentNullException("value");
		// All three fields are overwritten from the element, never merged with earlier values.
		strId = value.GetAttribute("Id");
		strEncoding = value.GetAttribute("Encoding");
		strMimeType = value.GetAttribute("MimeType");
		elData = new CanonicalXmlNodeList();
		// Every child node is kept, including text and whitespace, not only elements.
		XmlNodeList list = value.get_ChildNodes();
		IEnumerator enumerator = list.GetEnumerator();
		while (enumerator.MoveNext_IEnumerator()) {
			elData.Add((XmlNode) enumerator.get_Current_IEnumerator());
		}
		// The very element passed in is cached, so the next GetXml returns this instance rather
		// than a copy.
		cachedXml = value;
	}
}
