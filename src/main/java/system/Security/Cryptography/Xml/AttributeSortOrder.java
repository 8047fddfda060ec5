/*
 * Orders two XML nodes by namespace URI first and by local name only when the namespaces match,
 * both compared ordinally, so it can serve as an IComparer.
 */
package system.Security.Cryptography.Xml;

import system.ArgumentException;
import system.Collections.IComparer;
import system.Objectpeer;
import system.Xml.XmlNode;
import system.string;

public class AttributeSortOrder extends Objectpeer implements IComparer {
	public static final String AN_iNET = "system.security";

	public int Compare(Object first_obj, Object second_obj) {
		XmlNode first = null;
		XmlNode second = null;
		int iCmp = 0;
		if (first_obj instanceof XmlNode)
			first = (XmlNode) first_obj;
		if (second_obj instanceof XmlNode)
			second = (XmlNode) second_obj;

		// A null on either side throws ArgumentException before any names are read.
		if ((first_obj == null) || (second_obj == null)) {
			throw new ArgumentException();
		}

		// The prefix is never consulted; for example, "Id" and "id" in the same namespace differ
		// by their first characters, and 'I' sorts before 'i'.
		iCmp = string.CompareOrdinal(first.get_NamespaceURI(), second
				.get_NamespaceURI());
		if (iCmp != 0) {
			return iCmp;
		} else {
			return string.CompareOrdinal(first.get_LocalName(), second
					.get_LocalName());
		}
	}

	public int Compare_IComparer(Object first_obj, Object second_obj) {
		return Compare(first_obj, second_obj);
	}
}
