/*
 * Returns buffered nodes in stored order. After an optional FillStk, each advance reads _Stk at
 * index _count, then increments it, and returns null once _count reaches the stack size. Unlike
 * DocumentOrderQuery, the list is read front to back.
 */
package system.Xml.XPath;

public class ForwardPositionQuery extends PositionQuery {
    public static final String AN_iNET = "system.xml";

    public ForwardPositionQuery () {
    }

    public ForwardPositionQuery (IQuery qyParent) {
		super (qyParent);
    }

    public XPathNavigator advance () {
		XPathNavigator e;
	
		if (_fillStk) {
			_position = 0;
			FillStk ();
		}
	
		if (_count >= _Stk.get_Count ()) {
			return null;
		}
	
		_position++;
		
		e		= (XPathNavigator) _Stk.get_Item (_count);
		_count++;
	
		m_eNext = e;
		
		return e;
    }
   
    public IQuery Clone () {
		return new ForwardPositionQuery (m_qyInput.Clone ());
    }
}
