/*
 * Gives the same constant value from every getValue call and selects no nodes.
 */
package system.Xml.XPath;

/** A constant value. */
public class OperandQuery extends IQuery {
	public static final String AN_iNET = "system.xml";
	public Object _Var;
	public XPathResultType _Type;

	public OperandQuery(Object var, XPathResultType type) {
		_Var = var;
		_Type = type;
	}

	public XPathNavigator advance() { return null; }
	public void reset() { }
	/**
	 * Clone can return this because no call changes the query's state.
	 */
	public IQuery Clone() { return this; }
	public XPathResultType ReturnType() { return _Type; }
	public Object getValue(IQuery qy) { return _Var; }
	public Object getValue(XPathNavigator qy, XPathNodeIterator iterator) { return _Var; }
	public Querytype getName() { return Querytype.Constant; }
}
