/*
 * Shared base for axis steps. It keeps the input query, the name test and the node type test, and
 * provides the matching rule that subclasses apply while walking their axis. setContext resets
 * this step and passes the context on to the input, so the whole chain is re-aimed from its first
 * step. SetXsltContext resolves the prefix to a namespace URI before evaluation, while _position
 * and m_eNext record how many nodes have been returned and which one came last.
 */
package system.Xml.XPath;

import system.Xml.Xsl.XsltContext;

/** A step along an axis from the nodes of its input, keeping those that match a name and node type. */
public abstract class BaseAxisQuery extends IQuery {
	public static final String AN_iNET = "system.xml";
	public IQuery m_qyInput;
	public String m_Name = "";
	public String m_Prefix = "";
	public String m_URN = "";
	public XPathNodeType m_Type;
	public XPathNavigator m_eNext;
	public int _position;
	public boolean _fMatchName;
	public XsltContext _XsltContext;

	public BaseAxisQuery() {
	}

	public BaseAxisQuery(IQuery qyInput, String name, String prefix, String urn, XPathNodeType type) {
		m_qyInput = qyInput;
		m_Name = name;
		m_Prefix = prefix;
		m_URN = urn;
		m_Type = type;
		// A name test applies unless both prefix and name are empty, so prefix:* keeps it on with
		// an empty name.
		_fMatchName = !(prefix.length() == 0 && name.length() == 0);
	}

	public boolean matches(XPathNavigator e) {
		long t = m_Type.value__;
		long et = e.get_NodeType().value__;
		// A text() test also accepts whitespace and significant-whitespace nodes, and All accepts
		// any node type.
		if (t != XPathNodeType.All.value__ && t != et && !(t == XPathNodeType.Text.value__ && (et == XPathNodeType.SignificantWhitespace.value__ || et == XPathNodeType.Whitespace.value__)))
			return false;
		if (!_fMatchName)
			return true;
		// For a processing instruction only the target name is compared, never the namespace.
		if (t == XPathNodeType.ProcessingInstruction.value__)
			return m_Name.equals(e.get_LocalName());
		if (m_Name.length() > 0 && !m_Name.equals(e.get_LocalName()))
			return false;
		return m_URN.equals(e.get_NamespaceURI());
	}

	public void setContext(XPathNavigator e) {
		reset();
		if (m_qyInput != null)
			m_qyInput.setContext(e);
	}

	public void reset() {
		_position = 0;
		m_eNext = null;
		if (m_qyInput != null)
			m_qyInput.reset();
	}

	public void SetXsltContext(XsltContext context) {
		_XsltContext = context;
		if (m_Prefix != null && m_Prefix.length() > 0)
			m_URN = context.LookupNamespace(m_Prefix);
		if (m_qyInput != null)
			m_qyInput.SetXsltContext(context);
	}

	public XPathResultType ReturnType() {
		return XPathResultType.NodeSet;
	}

	public int get_Position() {
		return _position;
	}

	public XPathNavigator peekElement() {
		return m_eNext;
	}

	public Object getValue(IQuery qy) {
		XPathNavigator n = qy.peekElement();
		return n == null ? null : n.Clone();
	}
}
