/*
 * Self-axis step in a query chain. It pulls nodes from its input query and passes on only those
 * that satisfy the inherited node test.
 */
package system.Xml.XPath;

/** The self axis: the input nodes that match the node test. */
public class XPathSelfQuery extends BaseAxisQuery {
	public static final String AN_iNET = "system.xml";

	public XPathSelfQuery(IQuery qyInput, String name, String prefix, String urn, XPathNodeType type) {
		super(qyInput, name, prefix, urn, type);
	}

	public XPathNavigator advance() {
		while ((m_eNext = m_qyInput.advance()) != null)
			if (matches(m_eNext)) {
				// Each node that passes the test is returned with position 1; the position is not
				// counted up across matches.
				_position = 1;
				return m_eNext;
			}
		return null;
	}

	public XPathNavigator MatchNode(XPathNavigator context) {
		// Checks this step's test on the context node first, then hands the same node to the input
		// query to match the rest. The result is null when the context is null or either check
		// fails.
		return context != null && matches(context) ? m_qyInput.MatchNode(context) : null;
	}

	public IQuery Clone() {
		return new XPathSelfQuery(m_qyInput.Clone(), m_Name, m_Prefix, m_URN, m_Type);
	}
}
