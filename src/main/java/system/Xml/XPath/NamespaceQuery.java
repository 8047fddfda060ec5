/*
 * Yields the namespace nodes of each node its input query returns, walking one owner at a time and
 * keeping the walk's cursor in ns between advance calls.
 */
package system.Xml.XPath;

/** The namespace axis. */
public class NamespaceQuery extends BaseAxisQuery {
	public static final String AN_iNET = "system.xml";
	XPathNavigator ns;

	public NamespaceQuery(IQuery qyInput, String name, String prefix, String urn, XPathNodeType type) {
		super(qyInput, name, prefix, urn, type);
	}

	public void reset() {
		ns = null;
		super.reset();
	}

	public XPathNavigator advance() {
		while (true) {
			// A null ns means no owner is being walked. The owner is cloned so the input's own
			// navigator is not moved, and an owner with no namespace nodes is skipped.
			if (ns == null) {
				XPathNavigator owner = m_qyInput.advance();
				if (owner == null)
					return null;
				ns = owner.Clone();
				if (!ns.MoveToFirstNamespace()) {
					ns = null;
					continue;
				}
			} else if (!ns.MoveToNextNamespace()) {
				ns = null;
				continue;
			}
			// With no name test every namespace node counts; the navigator returned is the cursor
			// itself, which the next call moves on.
			if (!_fMatchName || m_Name.equals(ns.get_LocalName())) {
				_position++;
				m_eNext = ns;
				return ns;
			}
		}
	}

	public IQuery Clone() {
		return new NamespaceQuery(m_qyInput == null ? null : m_qyInput.Clone(), m_Name, m_Prefix, m_URN, m_Type);
	}
}
