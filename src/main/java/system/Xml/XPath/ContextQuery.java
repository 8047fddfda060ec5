/*
 * Yields the node given to setContext exactly once, then null until setContext or reset starts it
 * again. As a pattern it accepts any node unchanged.
 */
package system.Xml.XPath;

/** The context node itself: where a relative path starts, and ".". */
public class ContextQuery extends IQuery {
	public static final String AN_iNET = "system.xml";
	public XPathNavigator contextNode;
	public int count;

	public ContextQuery() {
	}

	public void setContext(XPathNavigator e) {
		contextNode = e;
		count = 0;
	}

	public void reset() {
		count = 0;
	}

	public XPathNavigator advance() {
		// count records whether the node was already returned; with no context node, nothing is
		// yielded.
		if (count > 0 || contextNode == null)
			return null;
		count = 1;
		return contextNode;
	}

	public XPathNavigator peekElement() { return contextNode; }
	public IQuery Clone() { return new ContextQuery(); }
	public XPathResultType ReturnType() { return XPathResultType.NodeSet; }
	public Querytype getName() { return Querytype.Self; }
	public XPathNavigator MatchNode(XPathNavigator context) { return context; }
}
