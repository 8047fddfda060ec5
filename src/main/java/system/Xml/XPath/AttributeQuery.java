/*
 * Walks the attribute axis. For each node its input yields, it steps through that node's
 * attributes and returns those that pass the name test. State between calls lives in attr, which
 * points at the current attribute and is null when the next owner must be fetched.
 */
package system.Xml.XPath;

/** The attribute axis. */
public class AttributeQuery extends BaseAxisQuery {
	public static final String AN_iNET = "system.xml";
	XPathNavigator attr;

	public AttributeQuery(IQuery qyInput, String name, String prefix, String urn, XPathNodeType type) {
		super(qyInput, name, prefix, urn, type);
	}

	public void reset() {
		attr = null;
		super.reset();
	}

	/**
	 * An owner with no attributes, or whose attributes are used up, sets attr back to null so the
	 * loop fetches the next owner; null from the input ends the axis.
	 */
	public XPathNavigator advance() {
		while (true) {
			if (attr == null) {
				XPathNavigator owner = m_qyInput.advance();
				if (owner == null)
					return null;
				attr = owner.Clone();
				if (!attr.MoveToFirstAttribute()) {
					attr = null;
					continue;
				}
			} else if (!attr.MoveToNextAttribute()) {
				attr = null;
				continue;
			}
			if (matches(attr)) {
				_position++;
				m_eNext = attr;
				return attr;
			}
		}
	}

	/**
	 * An empty m_Name matches any local name, but once a name test applies the namespace URI is
	 * always compared.
	 */
	public boolean matches(XPathNavigator e) {
		return e.get_NodeType().value__ == XPathNodeType.Attribute.value__ && (!_fMatchName || ((m_Name.length() == 0 || m_Name.equals(e.get_LocalName())) && m_URN.equals(e.get_NamespaceURI())));
	}

	/**
	 * As a pattern, a matching attribute is mapped to its owner element, which the input step must
	 * then match; with no input step the owner itself is the result.
	 */
	public XPathNavigator MatchNode(XPathNavigator context) {
		if (context != null && matches(context)) {
			XPathNavigator p = context.Clone();
			if (p.MoveToParent())
				return m_qyInput == null ? p : m_qyInput.MatchNode(p);
		}
		return null;
	}

	public IQuery Clone() {
		return new AttributeQuery(m_qyInput == null ? null : m_qyInput.Clone(), m_Name, m_Prefix, m_URN, m_Type);
	}

	public Querytype getName() {
		return Querytype.Attribute;
	}
}
