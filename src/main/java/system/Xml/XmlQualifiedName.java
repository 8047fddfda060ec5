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

	public void Init(String name, String ns) {
		this.name = name == null ? "" : name;
		this.ns = ns == null ? "" : ns;
	}

	public String ToString() {
		return ns.length() == 0 ? name : ns + ":" + name;
	}

	public String toString() {
		return ToString();
	}

	public static String ToString(String name, String ns) {
		return ns == null || ns.length() == 0 ? name : ns + ":" + name;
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
		return name.hashCode();
	}

	public int hashCode() {
		return GetHashCode();
	}

	public static boolean op_Equality_Boolean(XmlQualifiedName a, XmlQualifiedName b) {
		if (a == b) return true;
		if (a == null || b == null) return false;
		return a.Equals(b);
	}

	public static boolean op_Inequality_Boolean(XmlQualifiedName a, XmlQualifiedName b) {
		return !op_Equality_Boolean(a, b);
	}

	public static XmlQualifiedName Parse(String s, XmlNamespaceManager nsmgr) {
		int colon = s.indexOf(':');
		String prefix = colon < 0 ? "" : s.substring(0, colon);
		String local = colon < 0 ? s : s.substring(colon + 1);
		String ns = nsmgr.LookupNamespace(nsmgr.get_NameTable().Add(prefix));
		if (ns == null)
			throw new XmlException("Xml_UnknownNs", prefix);
		return new XmlQualifiedName(local, ns);
	}
}
