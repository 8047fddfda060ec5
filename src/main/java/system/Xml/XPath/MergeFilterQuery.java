/*
 * Runs the step _each once from every node its input yields, so positions inside _each restart at
 * each input node. advance drains _each for one input node, then fetches the next input node and
 * re-aims _each at a clone of it. _started keeps _each from being read before it has its first
 * context. As a pattern, _each finds the node a candidate was reached from, and the input must
 * match that node.
 */
package system.Xml.XPath;

import system.Xml.Xsl.XsltContext;

/** A filtered step run from each node of its input in turn, so that the step's positions count from each node. */
public class MergeFilterQuery extends BaseAxisQuery {
	public static final String AN_iNET = "system.xml";
	public IQuery _each;
	public boolean _started;

	public MergeFilterQuery(IQuery qyInput, IQuery each) {
		m_qyInput = qyInput;
		_each = each;
	}

	public void reset() {
		_started = false;
		super.reset();
	}

	public void SetXsltContext(XsltContext context) {
		m_qyInput.SetXsltContext(context);
		_each.SetXsltContext(context);
	}

	public XPathNavigator advance() {
		while (true) {
			if (_started && (m_eNext = _each.advance()) != null) {
				_position++;
				return m_eNext;
			}
			XPathNavigator input = m_qyInput.advance();
			if (input == null)
				return null;
			_each.setContext(input.Clone());
			_started = true;
		}
	}

	public XPathNavigator MatchNode(XPathNavigator current) {
		XPathNavigator context = _each.MatchNode(current);
		return context == null ? null : m_qyInput.MatchNode(context);
	}

	public IQuery Clone() {
		return new MergeFilterQuery(m_qyInput.Clone(), _each.Clone());
	}
}
