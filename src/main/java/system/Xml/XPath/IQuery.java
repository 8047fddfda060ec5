/*
 * Base of every compiled query. Callers aim a query with setContext, then pull nodes with advance
 * until it returns null, or read a value with getValue. The defaults yield nothing: advance and
 * both getValue forms return null, the position is 0, and setContext only resets.
 */
package system.Xml.XPath;

import system.Objectpeer;
import system.Xml.Xsl.XsltContext;

/** One step of a compiled XPath expression: yields nodes through advance() or a value through getValue(). */
public abstract class IQuery extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public IQuery() {
	}

	public XPathNavigator advance() {
		return null;
	}

	public void reset() {
	}

	public abstract IQuery Clone();
	public abstract XPathResultType ReturnType();

	public void setContext(XPathNavigator e) {
		reset();
	}

	public void SetXsltContext(XsltContext context) {
	}

	public Object getValue(IQuery qy) {
		return null;
	}

	public Object getValue(XPathNavigator qy, XPathNodeIterator iterator) {
		return null;
	}

	public int get_Position() {
		return 0;
	}

	/**
	 * Subclasses that keep a current node, or that can act as a pattern, override these; all
	 * others throw.
	 */
	public XPathNavigator peekElement() {
		throw new XPathException("Xp_InvalidPattern");
	}

	public Querytype getName() {
		return Querytype.None;
	}

	public XPathNavigator MatchNode(XPathNavigator current) {
		throw new XPathException("Xp_InvalidPattern");
	}

	public XPathNavigator advancefordescendant() {
		return advance();
	}

	public boolean get_Merge() {
		return false;
	}
}
