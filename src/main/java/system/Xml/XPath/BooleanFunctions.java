/*
 * Converts its operand to a boolean by XPath's rules. A node-set operand is true when it yields
 * any node from the given context; any other value goes through ToBoolean. It yields no nodes
 * itself, and reset, setContext, SetXsltContext and Clone all pass through to the operand.
 */
package system.Xml.XPath;

import system.Xml.XmlConvert;
import system.Xml.Xsl.XsltContext;

/** The boolean value of its operand, as boolean() gives it. */
public class BooleanFunctions extends IQuery {
	public static final String AN_iNET = "system.xml";
	IQuery _qy;

	public BooleanFunctions(IQuery qy) {
		_qy = qy;
	}

	public XPathNavigator advance() { return null; }
	public void reset() { if (_qy != null) _qy.reset(); }
	public void setContext(XPathNavigator e) { if (_qy != null) _qy.setContext(e); }
	public void SetXsltContext(XsltContext context) { if (_qy != null) _qy.SetXsltContext(context); }
	public IQuery Clone() { return new BooleanFunctions(_qy == null ? null : _qy.Clone()); }
	public XPathResultType ReturnType() { return XPathResultType.Boolean; }

	public Object getValue(IQuery qy) {
		if (_qy.ReturnType().value__ == XPathResultType.NodeSet.value__)
			return getValue(qy.peekElement(), null);
		return ToBoolean(_qy.getValue(qy), _qy);
	}

	public Object getValue(XPathNavigator qy, XPathNodeIterator iterator) {
		if (_qy.ReturnType().value__ == XPathResultType.NodeSet.value__) {
			// The operand is re-aimed at a clone of the node, and only its first node is
			// requested.
			_qy.setContext(qy.Clone());
			return Boolean.valueOf(_qy.advance() != null);
		}
		return ToBoolean(_qy.getValue(qy, iterator), _qy);
	}

	/**
	 * An empty string is false and any other string is true, so "false" is true. A navigator is
	 * true, null is false, and anything else is read as a number that is true unless it is 0 or
	 * NaN.
	 */
	static Boolean ToBoolean(Object v, IQuery qy) {
		if (v instanceof Boolean) return (Boolean) v;
		if (v instanceof String) return Boolean.valueOf(((String) v).length() > 0);
		if (v instanceof XPathNavigator) return Boolean.TRUE;
		if (v == null) return Boolean.FALSE;
		double d = XmlConvert.ToXPathDouble(v);
		return Boolean.valueOf(d != 0 && !Double.isNaN(d));
	}
}
