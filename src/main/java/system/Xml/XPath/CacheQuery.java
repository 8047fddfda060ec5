/*
 * Drains its input query on the first advance, stores clones of every node in _Stk, and then hands
 * them out one at a time. reset empties the cache and sets the next advance to refill it.
 * setContext resets before aiming the input at the new node. Matching as a pattern is left
 * entirely to the input.
 */
package system.Xml.XPath;

import system.Collections.arrayList;
import system.Xml.Xsl.XsltContext;

/** Reads all nodes of its input first, then hands them out. */
public class CacheQuery extends IQuery {
	public static final String AN_iNET = "system.xml";
	public IQuery m_qyInput;
	public arrayList _Stk = new arrayList();
	public int _count;
	public boolean _fillStk = true;
	public int _position;
	public XPathNavigator m_eNext;

	public CacheQuery() {
	}

	public CacheQuery(IQuery qyInput) {
		m_qyInput = qyInput;
	}

	public XPathNavigator advance() {
		if (_fillStk) {
			_fillStk = false;
			XPathNavigator n;
			while ((n = m_qyInput.advance()) != null)
				_Stk.Add(n.Clone());
			_count = _Stk.get_Count();
		}
		// _position counts the nodes already handed out, so after the third of three nodes it
		// equals _count and null follows.
		if (_position >= _count)
			return null;
		m_eNext = (XPathNavigator) _Stk.get_Item(_position++);
		return m_eNext;
	}

	public void reset() {
		_Stk.Clear();
		_count = 0;
		_fillStk = true;
		_position = 0;
		if (m_qyInput != null)
			m_qyInput.reset();
	}

	public void setContext(XPathNavigator e) {
		reset();
		m_qyInput.setContext(e);
	}

	public void SetXsltContext(XsltContext context) {
		m_qyInput.SetXsltContext(context);
	}

	public IQuery Clone() {
		return new CacheQuery(m_qyInput.Clone());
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

	public XPathNavigator MatchNode(XPathNavigator context) {
		return m_qyInput.MatchNode(context);
	}

	public Object getValue(IQuery qy) {
		XPathNavigator n = qy.peekElement();
		return n == null ? null : n.Clone();
	}
}
