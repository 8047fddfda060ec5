/*
 * Defines an indexed node collection whose subclasses supply Item, get_Count and GetEnumerator;
 * the indexer and the IEnumerable method simply forward to those.
 */
package system.Xml;

import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;

/** An ordered list of nodes. */
public abstract class XmlNodeList extends Objectpeer implements IEnumerable {
	public static final String AN_iNET = "system.xml";

	public XmlNodeList() {
	}

	public abstract XmlNode Item(int index);

	public abstract int get_Count();

	public abstract IEnumerator GetEnumerator();

	public XmlNode get_ItemOf(int i) {
		return Item(i);
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}
}
