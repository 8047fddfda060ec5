/*
 * Starts an absolute path at the root of whatever document the context node is in, and as a
 * pattern accepts only a root node.
 */
package system.Xml.XPath;

/** The root of the context node's document: where a path that begins with "/" starts. */
public class AbsoluteQuery extends ContextQuery {
	public static final String AN_iNET = "system.xml";

	public AbsoluteQuery() {
	}

	public void setContext(XPathNavigator e) {
		// The root is reached by moving a clone, so the caller's navigator stays on its own node.
		e = e.Clone();
		e.MoveToRoot();
		super.setContext(e);
	}

	public IQuery Clone() { return new AbsoluteQuery(); }
	public Querytype getName() { return Querytype.Root; }

	public XPathNavigator MatchNode(XPathNavigator context) {
		return context != null && context.get_NodeType().value__ == XPathNodeType.Root.value__ ? context : null;
	}
}
