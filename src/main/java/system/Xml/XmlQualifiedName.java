/*
 * A value type for a name plus a namespace URI. Nulls become empty strings, equality compares both
 * parts, and the capitalized and Java-named equals, hashCode and toString methods forward to one
 * another.
 */
package system.Xml;

import system.Objectpeer;

/** A name with its namespace URI. */
public class XmlQualifiedName extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	public static final XmlQualifiedName Empty = new XmlQualifiedName("", "");
	String name;
	String ns;

	public XmlQualifiedName() {
		this("", "");
	}

	public XmlQualifiedName(String name) {
		this(name, "");
	}

	public XmlQualifiedName(String name, String ns) {
		this.name = name == null ? "" : name;
		this.ns = ns == null ? "" : ns;
	}

	public String get_Name() { return name; }
	public String get_Namespace() { return ns; }
	public boolean get_IsEmpty() { return name.length() == 0 && ns.length() == 0; }

	public String ToString() {
		// An empty namespace prints just the name; otherwise namespace "urn:x" with name "a"
		// prints as "urn:x:a".
		return ns.length() == 0 ? name : ns + ":" + name;
	}

	public String toString() {
		return ToString();
	}

	public boolean Equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof XmlQualifiedName)) return false;
		XmlQualifiedName q = (XmlQualifiedName) other;
		return name.equals(q.name) && ns.equals(q.ns);
	}

	public boolean equals(Object other) {
		return Equals(other);
	}

	public int GetHashCode() {
		// The hash uses only the name, so names that differ only by namespace share a hash code
		// while remaining unequal.
		return name.hashCode();
	}

	public int hashCode() {
		return GetHashCode();
	}

	public static boolean op_Equality_Boolean(XmlQualifiedName a, XmlQualifiedName b) {
		// Two nulls compare equal; one null compares unequal.
		if (a == b) return true;
		if (a == null || b == null) return false;
		return a.Equals(b);
	}

	public static boolean op_Inequality_Boolean(XmlQualifiedName a, XmlQualifiedName b) {
		return !op_Equality_Boolean(a, b);
	}
}
