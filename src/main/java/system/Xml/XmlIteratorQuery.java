/*
 * Adapts a ResetableIterator to the IQuery interface so XPath evaluation can walk it as a node
 * set. advance moves the iterator and returns its current navigator, or null at the end. reset,
 * Clone and get_Position delegate to the iterator, and both getValue overloads hand back the
 * iterator itself.
 */
package system.Xml;

import system.Xml.XPath.IQuery;
import system.Xml.XPath.ResetableIterator;
import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathNodeIterator;
import system.Xml.XPath.XPathResultType;

public class XmlIteratorQuery extends IQuery {
	public static final String AN_iNET = "system.xml";
	public ResetableIterator  it;

	public XmlIteratorQuery(ResetableIterator it) {
	    this.it = it;
	}

	/**
	 * Reads the current navigator without moving the iterator.
	 */
	public XPathNavigator peekElement() {
	    return it.get_Current();
	}

	public XPathNavigator advance() {
		// Null marks the end, and get_Current is only read after a successful move.
		if (!it.MoveNext()) return null;
	    return it.get_Current();
	}

	/** 结果类型为节点集 */
	public XPathResultType ReturnType()
        { return new XPathResultType(3L); }

	public void reset() { it.Reset(); }

	public IQuery Clone() { return new XmlIteratorQuery( it.MakeNewCopy() ); }

	public int get_Position() { return it.get_CurrentPosition(); }

	public Object getValue(IQuery qy) { return it; }
	public Object getValue(XPathNavigator qy, XPathNodeIterator iterator) { return it; }
}
