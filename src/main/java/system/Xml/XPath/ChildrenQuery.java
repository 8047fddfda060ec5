/*
 * Walks the child axis. For each node its input yields, it moves through that node's children in
 * sibling order and returns those that pass the step's tests. parent and child carry the walk
 * between calls, and a null child means the next parent must be fetched.
 */
package system.Xml.XPath;

/** The child axis. */
public class ChildrenQuery extends BaseAxisQuery {
	public static final String AN_iNET = "system.xml";
	XPathNavigator parent;
	XPathNavigator child;

	public ChildrenQuery(IQuery qyInput, String name, String prefix, String urn, XPathNodeType type) {
		super(qyInput, name, prefix, urn, type);
	}

	public void reset() {
		parent = null;
		child = null;
		super.reset();
	}

	public XPathNavigator advance() {
		while (true) {
			if (child == null) {
				parent = m_qyInput.advance();
				if (parent == null)
					return null;
				child = parent.Clone();
				if (!child.MoveToFirstChild()) {
					child = null;
					continue;
				}
			} else if (!child.MoveToNext()) {
				child = null;
				continue;
			}
			if (matches(child)) {
				_position++;
				// The next call moves this same navigator on, so a caller that keeps the node must
				// clone it.
				m_eNext = child;
				return child;
			}
		}
	}

	public XPathNavigator MatchNode(XPathNavigator context) {
		// an attribute or namespace node is no child
		if (context != null && context.get_NodeType().value__ != XPathNodeType.Attribute.value__ && context.get_NodeType().value__ != XPathNodeType.Namespace.value__ && matches(context)) {
			XPathNavigator p = context.Clone();
			// A matching child is mapped to its parent, which must then match the input step in
			// turn.
			if (p.MoveToParent())
				return m_qyInput == null ? p : m_qyInput.MatchNode(p);
		}
		return null;
	}

	public IQuery Clone() {
		return new ChildrenQuery(m_qyInput == null ? null : m_qyInput.Clone(), m_Name, m_Prefix, m_URN, m_Type);
	}

	public Querytype getName() {
		return Querytype.Child;
	}
}
