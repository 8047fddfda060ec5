/*
 * Steps an index over an arrayList, starting before the first item, so Current is valid only after
 * MoveNext has returned true.
 */
package system.Xml;

import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.InvalidOperationException;
import system.Objectpeer;

/** Enumerates the nodes of a list held by a named node map. */
public class XmlNodeEnumerator extends Objectpeer implements IEnumerator {
	public static final String AN_iNET = "system.xml";
	arrayList list;
	int index = -1;

	public XmlNodeEnumerator(arrayList list) {
		this.list = list;
	}

	/**
	 * The index stops one past the last item, so repeated calls keep returning false; with two
	 * items it goes 0, 1, 2 and then stays at 2.
	 */
	public boolean MoveNext_IEnumerator() {
		if (index < list.get_Count())
			index++;
		return index < list.get_Count();
	}

	public void Reset_IEnumerator() {
		index = -1;
	}

	public Object get_Current_IEnumerator() {
		if (index < 0 || index >= list.get_Count())
			throw new InvalidOperationException(Res.GetString("Xml_InvalidOperation"));
		return list.get_Item(index);
	}
}
