/*
 * Runs a descendant step of an XPath query, in two modes. In forward mode, advance pulls each
 * context node from the input query and walks its descendants. In pattern mode, MatchNode checks a
 * node by looking back up through its ancestors. The shared `_first` flag decides when the next
 * input node must be fetched, and `reset` sets it again so a new evaluation starts from the input.
 */
package system.Xml.XPath;

public class XPathDescendantQuery extends BaseAxisQuery {
	public static final String AN_iNET = "system.xml";
	public boolean _first = true;
	public boolean abbrAxis;
	public XPathNodeIterator iterator;
	public boolean _fMatchSelf;

	public XPathDescendantQuery() {
	}

	public /* override */ Querytype getName() {
		return Querytype.Descendant;
	}

	public XPathDescendantQuery(IQuery qyParent, boolean matchSelf,
			String Name, String Prefix, String URN, XPathNodeType Type) {
		super(qyParent, Name, Prefix, URN, Type);
		this._fMatchSelf = matchSelf;
	}

	public XPathDescendantQuery(IQuery qyParent, boolean matchSelf,
			String Name, String Prefix, String URN, XPathNodeType Type,
			boolean abbrAxis) {
		this(qyParent, matchSelf, Name, Prefix, URN, Type);
		this.abbrAxis = abbrAxis;
	}

	/**
	 * For each input node, builds a descendant iterator filtered by name or node type and returns
	 * its hits one by one, with `_position` counting from 1 for each input node. When that
	 * iterator runs out, `_first` goes back to true and the loop pulls the next input node. Null
	 * is returned only once the input is exhausted.
	 */
	public /* override */ XPathNavigator advance() {
		XPathNavigator nav = null;
		while (true) {
			if (_first) {
				_position = 0;
				if (m_qyInput instanceof XPathAncestorQuery)
					nav = m_qyInput.advancefordescendant();
				else
					nav = m_qyInput.advance();
				if (nav == null)
					return null;
				_first = false;
				if (_fMatchName) {
					// Processing instructions are selected by type and then narrowed by `m_Name`
					// through `IteratorFilter`, instead of using the name and namespace overload.
					if (((system.Enum) m_Type).value__ == XPathNodeType.ProcessingInstruction.value__)
						iterator = new IteratorFilter(
								nav.SelectDescendants(m_Type, _fMatchSelf),
								m_Name);
					else
						iterator = nav
								.SelectDescendants(m_Name, m_URN, _fMatchSelf);
				} else
					iterator = nav.SelectDescendants(m_Type, _fMatchSelf);
			}
			if (iterator.MoveNext()) {
				_position++;
				m_eNext = iterator.get_Current();
				return m_eNext;
			}
			_first = true;
		}
	}

	public /* override */ void reset() {
		_first = true;
		super.reset();
	}

	/**
	 * Used only for abbreviated `//` patterns; any other form throws. After `context` itself
	 * passes the name/type test, the input must match an ancestor, or `context` itself when
	 * `_fMatchSelf` is set. The first match found going upward is returned.
	 */
	public /* override */ XPathNavigator MatchNode(XPathNavigator context) {
		if (context == null)
			return null;
		if (!abbrAxis)
			throw new XPathException("Xp_InvalidPattern");
		XPathNavigator e;
		if (!matches(context))
			return null;
		if (m_qyInput != null) {
			if (_fMatchSelf && (e = m_qyInput.MatchNode(context)) != null)
				return e;
			XPathNavigator parent = context.Clone();
			while (parent.MoveToParent()) {
				if ((e = m_qyInput.MatchNode(parent)) != null)
					return e;
			}
		} else {
			// With no input step, any matching node is accepted and its parent is returned;
			// `context` is cloned first so the caller's navigator is not moved.
			e = context.Clone();
			e.MoveToParent();
			return e;
		}
		return null;
	}

	public /* override */ IQuery Clone() {
		if (m_qyInput == null) {
			return new XPathDescendantQuery(null, _fMatchSelf, m_Name,
					m_Prefix, m_URN, m_Type, abbrAxis);
		} else {
			return new XPathDescendantQuery(m_qyInput.Clone(), _fMatchSelf,
					m_Name, m_Prefix, m_URN, m_Type, abbrAxis);
		}
	}
}
