/*
 * Leaves movement and the current node to subclasses, and adds a count that is computed once and
 * then cached.
 */
package system.Xml.XPath;

import system.ICloneable;
import system.Objectpeer;

/** Iterates over a selected set of nodes. */
public abstract class XPathNodeIterator extends Objectpeer implements ICloneable {
	public static final String AN_iNET = "system.xml";
	int count = -1;

	public XPathNodeIterator() {
	}

	public abstract XPathNodeIterator Clone();
	public abstract boolean MoveNext();
	public abstract XPathNavigator get_Current();
	public abstract int get_CurrentPosition();

	/** Counts by running a clone to its end. */
	public int get_Count() {
		// -1 means not yet counted. A clone is run to its end so this iterator's position is
		// untouched, and the position it last reached is the count, which is 0 for an empty set.
		if (count == -1) {
			XPathNodeIterator clone = Clone();
			while (clone.MoveNext()) {
			}
			count = clone.get_CurrentPosition();
		}
		return count;
	}

	public Object Clone_ICloneable() {
		return Clone();
	}
}
