package system.Security.Cryptography.Xml;

import system.ArgumentNullException;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Security.Cryptography.CryptoConfig;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

public class KeyInfo extends Objectpeer implements IEnumerable {
	public static final String AN_iNET = "system.security";

	public String strId = null;
	public arrayList KeyInfoClauses = new arrayList();

	/**
	 * gets the number of KeyInfo clauses contained within the KeyInfoElement.
	 */
	public int get_Count() {
		return KeyInfoClauses.get_Count();
	}

	/** property that get or set the ID attribute. */
	public String get_Id() {
		return strId;
	}

	public void set_Id(String value) {
		strId = value;
	}

	/** method to add clause. */

	public void AddClause(KeyInfoClause clause) {
		KeyInfoClauses.Add(clause);
	}

	/** Method that returns the enumerator of this KeyInfoElement */
	public IEnumerator GetEnumerator() {
		return KeyInfoClauses.GetEnumerator();
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	/** Method that return the IEnumerator of specified type. */

	public IEnumerator GetEnumerator(Type requestedObjectType) {
		arrayList list = new arrayList();

		IEnumerator enumerator = KeyInfoClauses.GetEnumerator();

		// The requested type's Class is compared by identity, so subclasses of it are not
		// returned.
		Class req = requestedObjectType.get_Class();
		// Selects all KeyInfo clauses of exactly the specified type
		while (enumerator.MoveNext_IEnumerator()) {
			Object ob = enumerator.get_Current_IEnumerator();
			if (req == ob.getClass()) {
				list.Add(ob);
			}
		}
		return list.GetEnumerator();
	}

	/** Method that returns the XML representation of the KeyInfoElement */
	public XmlElement GetXml() {
		XmlDocument doc = new XmlDocument();
		XmlElement ele = doc.CreateElement("KeyInfo",
				"http://www.w3.org/2000/09/xmldsig#");
		if (strId != null)
			ele.SetAttribute("Id", strId);
		// Clauses are emitted in the order they were added. A clause whose GetXml returns null is
		// skipped.
		for (int i = 0, count = KeyInfoClauses.get_Count(); i < count;) {
			XmlElement element = ((KeyInfoClause) KeyInfoClauses.get_Item(i++))
					.GetXml();
			if (element != null) {
				ele.AppendChild(doc.ImportNode(element, true));
			}
		}
		return ele;
	}

	/** Loads the KeyInfoElement state from an XML element. */
	public void LoadXml(XmlElement value) {
		if (value == null)
			throw new ArgumentNullException("value");

		XmlElement ele = value;
		// Id is replaced only when the attribute is present; otherwise an earlier value stays.
		if (ele.HasAttribute("Id"))
			strId = ele.GetAttribute("Id");

		IEnumerator enumerator = ele.get_ChildNodes().GetEnumerator();
		while (enumerator.MoveNext_IEnumerator()) {
			XmlNode nd = (XmlNode) enumerator.get_Current_IEnumerator();
			// Only element children become clauses; text, comments and other nodes are skipped.
			if (nd instanceof XmlElement) {
				XmlElement element = (XmlElement) nd;
				// The lookup name is the namespace URI, a space, and the local name. For KeyValue,
				// a slash and the first child element's local name are added, giving for example
				// "<xmldsig namespace> KeyValue/DSAKeyValue".
				String str = String.valueOf(element.get_NamespaceURI()) + " "
						+ element.get_LocalName();
				if ("http://www.w3.org/2000/09/xmldsig# KeyValue".equals(str)) {
					IEnumerator Ienum = element.get_ChildNodes()
							.GetEnumerator();
					while (Ienum.MoveNext_IEnumerator()) {
						nd = (XmlNode) Ienum.get_Current_IEnumerator();
						if (nd instanceof XmlElement) {
							str += "/" + ((XmlElement) nd).get_LocalName();
							break;
						}
					}
				}

				KeyInfoClause clause = (KeyInfoClause) CryptoConfig
						.CreateFromName(str);

				/** clauses of unknown type are kept as raw nodes */
				if (clause == null)
					clause = new KeyInfoNode();
				// Each clause loads the whole child element, not its inner key element.
				clause.LoadXml(element);
				AddClause(clause);
			}
		}
	}
}
