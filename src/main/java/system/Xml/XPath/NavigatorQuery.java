/*
 * Returns one fixed navigator once, then null until reset, and reports position 1 once that node
 * has been returned.
 */
package system.Xml.XPath;

/** A single node given as a value, such as a variable holding a navigator. */
public class NavigatorQuery extends IQuery {
	public static final String AN_iNET = "system.xml";
	XPathNavigator nav;
	boolean done;

	public NavigatorQuery(XPathNavigator nav) {
		this.nav = nav;
	}

	public XPathNavigator advance() {
		if (done) return null;
		done = true;
		return nav;
	}

	public void reset() { done = false; }
	/**
	 * The clone gets its own copy of the navigator and starts out not done.
	 */
	public IQuery Clone() { return new NavigatorQuery(nav.Clone()); }
	public XPathResultType ReturnType() { return XPathResultType.NodeSet; }
	public XPathNavigator peekElement() { return nav; }
	public int get_Position() { return done ? 1 : 0; }
}
