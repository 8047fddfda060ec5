/*
 * Buffers every node of the input query, drops duplicates and returns the nodes in document order.
 * The first advance while the fill flag is set drains the input through FillStk. Later calls hand
 * out the buffered navigators one by one from the end of _Stk.
 */
package system.Xml.XPath;

import system.Xml.XmlNodeOrder;

public class DocumentOrderQuery extends CacheQuery
{
    public static final String AN_iNET = "system.xml";

    public DocumentOrderQuery () {
    }

    public DocumentOrderQuery (IQuery qyParent) {
		super (qyParent);
    }

    public XPathNavigator advance () {
		if (_fillStk) {
			_position = 0;
			FillStk ();
		}
		
		// _count holds how many buffered nodes are still to be returned, counting down to zero.
		if (_count <= 0) {
			return null;
		}
	
		_position++;
		_count--;
	
		m_eNext = (XPathNavigator) _Stk.get_Item (_count);
	
		return m_eNext;
    }

    // collects the input nodes into _Stk ordered by document position
    public void FillStk () {
		boolean fInserted;
		int i;
		XPathNavigator e;
		XmlNodeOrder cmp;
	
		while ((m_eNext = m_qyInput.advance ()) != null) {
		    fInserted = true;
		    // _Stk stays sorted with later nodes first: a new node goes in ahead of the first
		    // stored node reported as Before it, or is appended. E.g. input B, A, C gives [B],
		    // then [B, A], then [C, B, A], and reading from the end yields A, B, C.
		    for (i = 0; i < _Stk.get_Count (); i++) {
				e = _Stk.get_Item (i) instanceof XPathNavigator ? (XPathNavigator) _Stk.get_Item (i) : null;
				cmp = e.ComparePosition (m_eNext);
				if (cmp.value__ == XmlNodeOrder.Same.value__) {
				    //this node has already inserted.
				    fInserted = false;
				    break;
				} else 
				if (cmp.value__ == XmlNodeOrder.Before.value__) {
				    //find the position.
				    _Stk.Insert(i, m_eNext.Clone());
				    fInserted = false;
				    break;
				} 
		    }
		    if (fInserted) {//put into last.
		    	_Stk.Add(m_eNext.Clone());
			}
	    }
	
		_fillStk = false;
		_count   = _Stk.get_Count ();
    }
    
    public IQuery Clone () {
		return new DocumentOrderQuery (m_qyInput.Clone ());
    }
}
