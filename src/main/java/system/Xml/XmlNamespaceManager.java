/*
 * Declarations sit in one flat list, newest last. scopes holds the list size at each PushScope, so
 * PopScope truncates the list back to that mark. Lookups scan from the end, so inner declarations
 * hide outer ones with the same prefix. The constructor seeds the xmlns, xml and empty-prefix
 * bindings below the first mark, so they can never be popped.
 */
package system.Xml;

import java.util.ArrayList;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.ArgumentException;
import system.Objectpeer;

/** The prefix to namespace bindings in scope, kept in a stack of scopes. */
public class XmlNamespaceManager extends Objectpeer implements IEnumerable {
	public static final String AN_iNET = "system.xml";
	static final String XmlNs = "http://www.w3.org/XML/1998/namespace";
	static final String XmlnsNs = "http://www.w3.org/2000/xmlns/";
	XmlNameTable nameTable;
	/** Flat list of declarations: prefix, uri and the scope depth they were made at. */
	ArrayList<String[]> decls = new ArrayList<String[]>();
	/**
	 * Each entry is the size of decls when its scope began.
	 */
	ArrayList<Integer> scopes = new ArrayList<Integer>();

	public XmlNamespaceManager() {
	}

	public XmlNamespaceManager(XmlNameTable nameTable) {
		this.nameTable = nameTable;
		nameTable.Add("");
		nameTable.Add("xmlns");
		nameTable.Add("xml");
		decls.add(new String[]{nameTable.Add("xmlns"), nameTable.Add(XmlnsNs)});
		decls.add(new String[]{nameTable.Add("xml"), nameTable.Add(XmlNs)});
		decls.add(new String[]{nameTable.Add(""), nameTable.Add("")});
		scopes.add(decls.size());
	}

	public XmlNameTable get_NameTable() { return nameTable; }

	public String get_DefaultNamespace() {
		String ns = LookupNamespace("");
		return ns == null ? "" : ns;
	}

	public void PushScope() {
		scopes.add(decls.size());
	}

	public boolean PopScope() {
		// The first scope, which holds the built-in bindings, is never removed; trying to pop it
		// returns false.
		if (scopes.size() <= 1)
			return false;
		int mark = scopes.remove(scopes.size() - 1);
		while (decls.size() > mark)
			decls.remove(decls.size() - 1);
		return true;
	}

	public void AddNamespace(String prefix, String uri) {
		if (prefix == null) throw new system.ArgumentNullException("prefix");
		if (uri == null) throw new system.ArgumentNullException("uri");
		if (prefix.equals("xml") || prefix.equals("xmlns"))
			throw new ArgumentException(Res.GetString("Xml_InvalidPrefix"));
		// Both strings are put through the name table before being stored.
		prefix = nameTable.Add(prefix);
		uri = nameTable.Add(uri);
		int mark = scopes.get(scopes.size() - 1);
		// Redeclaring a prefix in the current scope overwrites its entry. A prefix from an outer
		// scope is shadowed by a new entry instead, so popping brings the outer binding back.
		for (int i = decls.size() - 1; i >= mark; i--)
			if (decls.get(i)[0].equals(prefix)) {
				decls.get(i)[1] = uri;
				return;
			}
		decls.add(new String[]{prefix, uri});
	}

	public String LookupNamespace(String prefix) {
		for (int i = decls.size() - 1; i >= 0; i--)
			if (decls.get(i)[0].equals(prefix))
				return decls.get(i)[1];
		return null;
	}

	public String LookupPrefix(String uri) {
		for (int i = decls.size() - 1; i >= 0; i--)
			if (decls.get(i)[1].equals(uri)) {
				String prefix = decls.get(i)[0];
				// Skips a prefix that an inner declaration has rebound: with outer p to A and
				// inner p to B, LookupPrefix(A) finds p, but LookupNamespace(p) gives B, so p is
				// not returned.
				if (LookupNamespace(prefix).equals(uri))
					return prefix;
			}
		return null;
	}

	/** The prefixes in scope, each once. */
	public IEnumerator GetEnumerator() {
		arrayList list = new arrayList();
		// Walks oldest first, so the built-in prefixes come first, and a prefix declared in
		// several scopes appears once.
		for (int i = 0; i < decls.size(); i++)
			if (!list.Contains(decls.get(i)[0]))
				list.Add(decls.get(i)[0]);
		return list.GetEnumerator();
	}

	public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}
}
