/*
 * Defines the navigation primitives each tree must supply and builds the rest on them: document
 * order and descendant tests by walking parents and siblings, Select* helpers as iterators over a
 * clone, and XPath use through Compile. A compiled expression keeps one query tree, so Select,
 * Evaluate and Matches each work on a clone of that tree. Every node handed out is cloned, because
 * queries move their navigators.
 */
package system.Xml.XPath;

import system.BOolean;
import system.DOuble;
import system.ICloneable;
import system.Objectpeer;
import system.Xml.XmlNameTable;
import system.Xml.XmlNodeOrder;
import utils.ByrefPtr;

/** A cursor over an XML tree, with XPath selection and evaluation. */
public abstract class XPathNavigator extends Objectpeer implements ICloneable, IXPathNavigable {
	public static final String AN_iNET = "system.xml";

	public XPathNavigator() {
	}

	public abstract XPathNavigator Clone();
	public abstract XPathNodeType get_NodeType();
	public abstract String get_LocalName();
	public abstract String get_NamespaceURI();
	public abstract String get_Name();
	public abstract String get_Prefix();
	public abstract String get_Value();
	public abstract String get_BaseURI();
	public abstract String get_XmlLang();
	public abstract boolean get_IsEmptyElement();
	public abstract XmlNameTable get_NameTable();
	public abstract boolean get_HasAttributes();
	public abstract String GetAttribute(String localName, String namespaceURI);
	public abstract boolean MoveToAttribute(String localName, String namespaceURI);
	public abstract boolean MoveToFirstAttribute();
	public abstract boolean MoveToNextAttribute();
	public abstract String GetNamespace(String name);
	public abstract boolean MoveToNamespace(String name);
	public abstract boolean MoveToFirstNamespace(XPathNamespaceScope namespaceScope);
	public abstract boolean MoveToNextNamespace(XPathNamespaceScope namespaceScope);
	public abstract boolean get_HasChildren();
	public abstract boolean MoveToNext();
	public abstract boolean MoveToPrevious();
	public abstract boolean MoveToFirst();
	public abstract boolean MoveToFirstChild();
	public abstract boolean MoveToParent();
	public abstract void MoveToRoot();
	public abstract boolean MoveTo(XPathNavigator other);
	public abstract boolean MoveToId(String id);
	public abstract boolean IsSamePosition(XPathNavigator other);

	public Object Clone_ICloneable() { return Clone(); }
	public XPathNavigator CreateNavigator_IXPathNavigable() { return Clone(); }
	public String ToString() { return get_Value(); }
	public String toString() { return get_Value(); }

	/**
	 * These forms pass XPathNamespaceScope.All to the scoped versions.
	 */
	public boolean MoveToFirstNamespace() { return MoveToFirstNamespace(XPathNamespaceScope.All); }
	public boolean MoveToNextNamespace() { return MoveToNextNamespace(XPathNamespaceScope.All); }

	public boolean IsDescendant(XPathNavigator nav) {
		// True only when this node is a proper ancestor of nav: a copy of nav climbs parent by
		// parent, so nav's own position never counts, and a null nav gives false.
		if (nav == null)
			return false;
		nav = nav.Clone();
		while (nav.MoveToParent())
			if (nav.IsSamePosition(this))
				return true;
		return false;
	}

	/** Orders two positions in one document by walking from their common ancestor. */
	public XmlNodeOrder ComparePosition(XPathNavigator nav) {
		if (nav == null)
			return XmlNodeOrder.Unknown;
		if (IsSamePosition(nav))
			return XmlNodeOrder.Same;
		// Example: with this at depth 4 and nav at depth 2, this is lifted two levels. If it then
		// sits on nav, nav is its ancestor and this comes After; the deeper of the two always
		// comes after.
		int depthThis = Depth(Clone()), depthOther = Depth(nav.Clone());
		int d1 = depthThis, d2 = depthOther;
		XPathNavigator a = Clone(), b = nav.Clone();
		while (d1 > d2) { a.MoveToParent(); d1--; }
		while (d2 > d1) { b.MoveToParent(); d2--; }
		if (a.IsSamePosition(b))
			return depthThis > depthOther ? XmlNodeOrder.After : XmlNodeOrder.Before;
		while (true) {
			XPathNavigator pa = a.Clone(), pb = b.Clone();
			// Parents are compared before moving, so a and b end as the children of the common
			// ancestor that hold each position. Reaching a root without meeting means the two are
			// in different trees, which gives Unknown.
			if (!pa.MoveToParent() || !pb.MoveToParent())
				return XmlNodeOrder.Unknown;
			if (pa.IsSamePosition(pb))
				break;
			a = pa;
			b = pb;
		}
		long ta = a.get_NodeType().value__, tb = b.get_NodeType().value__;
		// Attribute and namespace nodes come before their element's children; when both are of
		// these kinds, AttributeOrder decides.
		if (ta == XPathNodeType.Attribute.value__ || ta == XPathNodeType.Namespace.value__) return tb == XPathNodeType.Attribute.value__ || tb == XPathNodeType.Namespace.value__ ? AttributeOrder(a, b) : XmlNodeOrder.Before;
		if (tb == XPathNodeType.Attribute.value__ || tb == XPathNodeType.Namespace.value__) return XmlNodeOrder.After;
		XPathNavigator s = a.Clone();
		// Otherwise a comes first exactly when b is among a's following siblings.
		while (s.MoveToNext())
			if (s.IsSamePosition(b))
				return XmlNodeOrder.Before;
		return XmlNodeOrder.After;
	}

	static XmlNodeOrder AttributeOrder(XPathNavigator a, XPathNavigator b) {
		// If MoveToNextAttribute from a never reaches b, a counts as After.
		XPathNavigator s = a.Clone();
		while (s.MoveToNextAttribute())
			if (s.IsSamePosition(b))
				return XmlNodeOrder.Before;
		return XmlNodeOrder.After;
	}

	static int Depth(XPathNavigator n) {
		// Counts parent moves up to the root, so the root has depth 0; it moves the navigator it
		// is given, which is why callers pass a clone.
		int d = 0;
		while (n.MoveToParent())
			d++;
		return d;
	}

	public XPathNodeIterator SelectChildren(XPathNodeType type) {
		// Each Select* iterator gets its own clone, so moving this navigator later does not
		// disturb it.
		return new XPathChildIterator(Clone(), type);
	}

	public XPathNodeIterator SelectChildren(String name, String namespaceURI) {
		return new XPathChildIterator(Clone(), name, namespaceURI);
	}

	public XPathNodeIterator SelectDescendants(XPathNodeType type, boolean matchSelf) {
		return new XPathDescendantIterator(Clone(), type, matchSelf);
	}

	public XPathNodeIterator SelectDescendants(String name, String namespaceURI, boolean matchSelf) {
		return new XPathDescendantIterator(Clone(), name, namespaceURI, matchSelf);
	}

	public XPathNodeIterator SelectAncestors(XPathNodeType type, boolean matchSelf) {
		return new XPathAncestorIterator(Clone(), type, matchSelf);
	}

	public XPathNodeIterator SelectAncestors(String name, String namespaceURI, boolean matchSelf) {
		return new XPathAncestorIterator(Clone(), name, namespaceURI, matchSelf);
	}

	public XPathExpression Compile(String xpath) {
		ByrefPtr hasPrefix = new ByrefPtr(0);
		// Every compile uses a new QueryBuilder, because the builder's flags belong to a single
		// build.
		IQuery query = new QueryBuilder().Build(xpath, false, hasPrefix);
		return new CompiledXpathExpr(query, xpath, hasPrefix.value == 1);
	}

	public XPathNodeIterator Select(String xpath) {
		return Select(Compile(xpath));
	}

	/** The nodes the expression selects from this position, in document order. */
	public XPathNodeIterator Select(XPathExpression expr) {
		IQuery query = ((CompiledXpathExpr) expr).get_QueryTree();
		if (query.ReturnType().value__ != XPathResultType.NodeSet.value__)
			throw new XPathException("Xp_NodeSetExpected");
		// The compiled tree is cloned so that running it leaves the expression's own tree and
		// other callers untouched.
		query = query.Clone();
		query.setContext(Clone());
		system.Collections.arrayList list = new system.Collections.arrayList();
		XPathNavigator n;
		while ((n = query.advance()) != null)
			list.Add(n.Clone());
		return new XPathArrayIterator(list);
	}

	public Object Evaluate(String xpath) {
		return Evaluate(Compile(xpath), null);
	}

	public Object Evaluate(XPathExpression expr) {
		return Evaluate(expr, null);
	}

	/** The value of the expression: a number (Double), string, boolean or node iterator. */
	public Object Evaluate(XPathExpression expr, XPathNodeIterator context) {
		IQuery query = ((CompiledXpathExpr) expr).get_QueryTree().Clone();
		// When the iterator has a current node, that node replaces this one as the context; the
		// iterator itself is also passed on to getValue.
		XPathNavigator nav = context != null && context.get_Current() != null ? context.get_Current().Clone() : Clone();
		query.setContext(nav);
		if (query.ReturnType().value__ == XPathResultType.NodeSet.value__)
			return nav.Select(expr);
		Object value = query.getValue(nav, context);
		// The library's wrappers are unboxed to Java Double and Boolean; a string is returned as
		// it is.
		return value instanceof DOuble ? Double.valueOf(((DOuble) value).value)
			: value instanceof BOolean ? Boolean.valueOf(((BOolean) value).value) : value;
	}

	public boolean Matches(String xpath) {
		return Matches(Compile(xpath));
	}

	/** True when this node matches the pattern: the query's MatchNode finds the pattern's context for it. */
	public boolean Matches(XPathExpression expr) {
		IQuery query = ((CompiledXpathExpr) expr).get_QueryTree();
		if (query.ReturnType().value__ != XPathResultType.NodeSet.value__)
			throw new XPathException("Xp_NodeSetExpected");
		// MatchNode is given a clone, so matching never moves this navigator.
		return query.Clone().MatchNode(Clone()) != null;
	}
}
